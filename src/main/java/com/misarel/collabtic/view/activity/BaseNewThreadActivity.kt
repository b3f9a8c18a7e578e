/*
 * Draws a three-stage progress header for activities that extend this class: two progress bars
 * between three check icons, each stage with a check text and a label. A subclass sets its layout,
 * then calls initCommonViews with the current step (1 to 3) and the label texts. The step decides
 * which bar is reset, recoloured or animated to full. Earlier stages get the red icon and the
 * colorPrimaryDark label, the current stage yellow, and later stages grey. No state is kept
 * between calls, and every view is looked up again by id each time.
 */
package com.misarel.collabtic.view.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.misarel.collabtic.R
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold

abstract class BaseNewThreadActivity : AppCompatActivity() {

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    /**
     * The content view must already hold every item_state_progress id used below, because each
     * lookup is used at once and a missing view throws. The context must be non-null, or the !!
     * below throws NullPointerException. A step other than 1, 2 or 3 changes no bar, icon or
     * colour, and only the label text step runs.
     */
    protected fun initCommonViews(context: Context?, step : Int, topbarList : List<String>) {
        val white = ContextCompat.getColor(context!!, R.color.white_color)

        /*** Handle progress bar + icons by step ***/
        when (step) {
            // Step 1 is a fresh start. Both bars go back to 0, so fill left by an earlier
            // animation is cleared, and only the first icon and label take yellow.
            1 -> {
                /*** FIRST STEP ***/
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_1).progress = 0
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_2).progress = 0
                // Only the first bar gets a white tint list here; the second keeps the tint from
                // its layout.
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_1).progressTintList = ColorStateList.valueOf(Color.WHITE)

                findViewById<ImageView>(R.id.item_state_progress_iv_1).setImageResource(R.drawable.ic_check_yellow_svg)
                findViewById<ImageView>(R.id.item_state_progress_iv_2).setImageResource(R.drawable.ic_check_grey_svg)
                findViewById<ImageView>(R.id.item_state_progress_iv_3).setImageResource(R.drawable.ic_check_grey_svg)

                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck1).setTextColor(ContextCompat.getColor(context, R.color.white_color))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck2).setTextColor(ContextCompat.getColor(context, R.color.grey69))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck3).setTextColor(ContextCompat.getColor(context, R.color.grey69))

                // All three check texts are visible at this step. Later steps hide the ones for
                // earlier stages with INVISIBLE, which keeps their space so the row does not
                // shift.
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck1).visibility = android.view.View.VISIBLE
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck2).visibility = android.view.View.VISIBLE
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck3).visibility = android.view.View.VISIBLE

                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv1).setTextColor(ContextCompat.getColor(context, R.color.yellow13))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv2).setTextColor(ContextCompat.getColor(context, R.color.grey69))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv3).setTextColor(ContextCompat.getColor(context, R.color.grey69))
            }

            2 -> {
                /*** SECOND STEP ***/
                // First progress solid YELLOW
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_1).apply {
                    // SRC_IN paints the drawable in this single colour while keeping its alpha.
                    // The filter is set on the progress drawable itself, not through the tint list
                    // used elsewhere.
                    progressDrawable.setColorFilter(
                        Color.parseColor("#ed9209"),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                // The second bar is emptied and tinted white, so going back from step 3 to step 2
                // clears its fill.
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_2).progress = 0
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_2).progressTintList = ColorStateList.valueOf(Color.WHITE)

                // Animate filling
                ObjectAnimator.ofInt(findViewById<ProgressBar>(R.id.item_state_progress_progressBar_1), "progress", findViewById<ProgressBar>(R.id.item_state_progress_progressBar_1).progress, 100).apply {
                    // Animates from the bar's current progress to 100 over 4000 ms, slowing near
                    // the end. Starting from 0 it fills the whole bar; starting at 100 nothing
                    // visibly moves.
                    duration = 4000
                    interpolator = DecelerateInterpolator()
                    start()
                }

                // The first stage now shows the red icon, the second the yellow one, and the third
                // stays grey.
                findViewById<ImageView>(R.id.item_state_progress_iv_1).setImageResource(R.drawable.ic_check_red_svg)
                findViewById<ImageView>(R.id.item_state_progress_iv_2).setImageResource(R.drawable.ic_check_yellow_svg)
                findViewById<ImageView>(R.id.item_state_progress_iv_3).setImageResource(R.drawable.ic_check_grey_svg)

                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck1).setTextColor(ContextCompat.getColor(context, R.color.white_color))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck2).setTextColor(ContextCompat.getColor(context, R.color.white_color))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck3).setTextColor(ContextCompat.getColor(context, R.color.grey69))

                // Hiding the first check text leaves only the second and third visible.
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck1).visibility = android.view.View.INVISIBLE
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck2).visibility = android.view.View.VISIBLE
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck3).visibility = android.view.View.VISIBLE

                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv1).setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv2).setTextColor(ContextCompat.getColor(context, R.color.yellow13))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv3).setTextColor(ContextCompat.getColor(context, R.color.grey69))
            }

            // Step 3 leaves the first bar's progress and colour as they were. That bar only looks
            // full if its progress was already raised, for example by a step 2 call on these views
            // or by the layout.
            3 -> {
                /*** THIRD STEP ***/
                // Second progress solid YELLOW
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_2).apply {
                    progressDrawable.setColorFilter(
                        Color.parseColor("#ed9209"),
                        PorterDuff.Mode.SRC_IN
                    )
                }

                // Same animation as in step 2, applied to the second bar: from its current
                // progress to 100 over 4 seconds, decelerating.
                ObjectAnimator.ofInt(findViewById<ProgressBar>(R.id.item_state_progress_progressBar_2), "progress", findViewById<ProgressBar>(R.id.item_state_progress_progressBar_2).progress, 100).apply {
                    duration = 4000
                    interpolator = DecelerateInterpolator()
                    start()
                }

                // Icons one and two are red and the third is yellow; all check texts turn white,
                // and only the third stays visible.
                findViewById<ImageView>(R.id.item_state_progress_iv_1).setImageResource(R.drawable.ic_check_red_svg)
                findViewById<ImageView>(R.id.item_state_progress_iv_2).setImageResource(R.drawable.ic_check_red_svg)
                findViewById<ImageView>(R.id.item_state_progress_iv_3).setImageResource(R.drawable.ic_check_yellow_svg)

                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck1).setTextColor(ContextCompat.getColor(context, R.color.white_color))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck2).setTextColor(ContextCompat.getColor(context, R.color.white_color))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck3).setTextColor(ContextCompat.getColor(context, R.color.white_color))

                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck1).visibility = android.view.View.INVISIBLE
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck2).visibility = android.view.View.INVISIBLE
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck3).visibility = android.view.View.VISIBLE

                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv1).setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv2).setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv3).setTextColor(ContextCompat.getColor(context, R.color.yellow13))
            }
        }

        // Labels are replaced only when the list has at least three entries. Entries past the
        // third are ignored, and a shorter list leaves the layout's own label texts. This runs for
        // any step value, including ones the when block skips.
        if (topbarList.size > 2) {
            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv1).text = topbarList[0]
            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv2).text = topbarList[1]
            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv3).text = topbarList[2]
        }
    }
}
