/*
 * Renders a three-stage header with two progress bars, three check icons, check texts and labels,
 * for activities that extend this class. After setting its layout, a subclass calls
 * initCommonViews with the step number and the label list. Each step resets, recolours and
 * animates the bars, so the stages before the current one read as done and the later ones as
 * pending. In step 3, both bars also get a colour filter each. Nothing is stored; every view is
 * fetched by id again on each call.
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

abstract class BaseThreeStepActivity : AppCompatActivity() {

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    /**
     * Call this only after the content view holds all the item_state_progress ids, since each
     * lookup result is used directly and a missing view throws. A null context throws at the !!
     * below. For a step outside 1 to 3, the when matches nothing, so only the labels may change.
     */
    protected fun initCommonViews(context: Context?, step : Int, topbarList : List<String>) {
        val white = ContextCompat.getColor(context!!, R.color.white_color)

        /*** Handle progress bar + icons by step ***/
        when (step) {
            // Step 1 resets both bars to 0, so reopening the first step clears earlier fill. The
            // first stage is marked with the yellow icon and yellow13 label, and the others are
            // grey.
            1 -> {
                /*** FIRST STEP ***/
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_1).progress = 0
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_2).progress = 0
                // Only the first bar's tint list is set to white here; the second keeps its layout
                // tint.
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_1).progressTintList = ColorStateList.valueOf(Color.WHITE)

                findViewById<ImageView>(R.id.item_state_progress_iv_1).setImageResource(R.drawable.ic_check_yellow_svg)
                findViewById<ImageView>(R.id.item_state_progress_iv_2).setImageResource(R.drawable.ic_check_grey_svg)
                findViewById<ImageView>(R.id.item_state_progress_iv_3).setImageResource(R.drawable.ic_check_grey_svg)

                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck1).setTextColor(ContextCompat.getColor(context, R.color.white_color))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck2).setTextColor(ContextCompat.getColor(context, R.color.grey69))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck3).setTextColor(ContextCompat.getColor(context, R.color.grey69))

                // Every check text is shown in step 1. Later steps make passed ones INVISIBLE
                // rather than GONE, so the icons keep their positions.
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
                    // SRC_IN draws the whole progress drawable in this one colour, keeping only
                    // its alpha shape. It acts on the drawable, separately from any tint list.
                    progressDrawable.setColorFilter(
                        Color.parseColor("#ed9209"),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                // The second bar is set back to empty and white, so returning from step 3 to step
                // 2 removes its fill.
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_2).progress = 0
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_2).progressTintList = ColorStateList.valueOf(Color.WHITE)

                // Animate filling
                ObjectAnimator.ofInt(findViewById<ProgressBar>(R.id.item_state_progress_progressBar_1), "progress", findViewById<ProgressBar>(R.id.item_state_progress_progressBar_1).progress, 100).apply {
                    // Animates the first bar from whatever progress it has to 100 over 4000 ms
                    // with deceleration. From 0 this is a full sweep; from 100 it shows no change.
                    duration = 4000
                    interpolator = DecelerateInterpolator()
                    start()
                }

                // Stage one switches to the red icon, stage two to yellow, and stage three stays
                // grey.
                findViewById<ImageView>(R.id.item_state_progress_iv_1).setImageResource(R.drawable.ic_check_red_svg)
                findViewById<ImageView>(R.id.item_state_progress_iv_2).setImageResource(R.drawable.ic_check_yellow_svg)
                findViewById<ImageView>(R.id.item_state_progress_iv_3).setImageResource(R.drawable.ic_check_grey_svg)

                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck1).setTextColor(ContextCompat.getColor(context, R.color.white_color))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck2).setTextColor(ContextCompat.getColor(context, R.color.white_color))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck3).setTextColor(ContextCompat.getColor(context, R.color.grey69))

                // Only the first check text is hidden; the second and third remain on screen.
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck1).visibility = android.view.View.INVISIBLE
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck2).visibility = android.view.View.VISIBLE
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck3).visibility = android.view.View.VISIBLE

                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv1).setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv2).setTextColor(ContextCompat.getColor(context, R.color.yellow13))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv3).setTextColor(ContextCompat.getColor(context, R.color.grey69))
            }

            3 -> {
                /*** THIRD STEP ***/
                //first progress solid RED
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_1).apply {
                    // Unlike step 2, step 3 also puts a colour filter on the first bar, with a
                    // different fixed colour than the second bar. The first bar's progress is not
                    // touched, so its fill comes from an earlier step 2 call or from the layout.
                    progressDrawable.setColorFilter(
                        Color.parseColor("#992e2c"),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                // Second progress solid YELLOW
                findViewById<ProgressBar>(R.id.item_state_progress_progressBar_2).apply {
                    // The second bar takes the same colour filter that step 2 gave the first bar.
                    progressDrawable.setColorFilter(
                        Color.parseColor("#ed9209"),
                        PorterDuff.Mode.SRC_IN
                    )
                }

                // Fills the second bar from its current progress to 100 over 4 seconds, slowing
                // towards the end, just as step 2 does for the first bar.
                ObjectAnimator.ofInt(findViewById<ProgressBar>(R.id.item_state_progress_progressBar_2), "progress", findViewById<ProgressBar>(R.id.item_state_progress_progressBar_2).progress, 100).apply {
                    duration = 4000
                    interpolator = DecelerateInterpolator()
                    start()
                }

                // The first two stages show the red icon and the third the yellow one.
                findViewById<ImageView>(R.id.item_state_progress_iv_1).setImageResource(R.drawable.ic_check_red_svg)
                findViewById<ImageView>(R.id.item_state_progress_iv_2).setImageResource(R.drawable.ic_check_red_svg)
                findViewById<ImageView>(R.id.item_state_progress_iv_3).setImageResource(R.drawable.ic_check_yellow_svg)

                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck1).setTextColor(ContextCompat.getColor(context, R.color.white_color))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck2).setTextColor(ContextCompat.getColor(context, R.color.white_color))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck3).setTextColor(ContextCompat.getColor(context, R.color.white_color))

                // Both earlier check texts are hidden, leaving only the third; all three were set
                // to white just above.
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck1).visibility = android.view.View.INVISIBLE
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck2).visibility = android.view.View.INVISIBLE
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tvCheck3).visibility = android.view.View.VISIBLE

                // The first two labels take colorPrimaryDark and the third takes yellow13,
                // mirroring the icon colours.
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv1).setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv2).setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv3).setTextColor(ContextCompat.getColor(context, R.color.yellow13))
            }
        }

        // Label texts are set only if the list has three or more entries. Extra entries are
        // ignored, and with fewer the layout's default texts stay. This runs for every step value,
        // including ones the when block ignores.
        if (topbarList.size > 2) {
            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv1).text = topbarList[0]
            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv2).text = topbarList[1]
            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress_tv3).text = topbarList[2]
        }
    }
}
