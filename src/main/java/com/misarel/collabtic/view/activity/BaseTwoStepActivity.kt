/*
 * Styles a shared two-step progress header for subclass activities. initCommonViews finds the
 * header's progress bar, two check icons, two check labels and two step titles by id. It recolors
 * them for step 1 or step 2, then may replace the titles. The subclass must set a content view
 * containing those ids before calling it; otherwise findViewById finds nothing and the calls
 * throw.
 */
package com.misarel.collabtic.view.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.misarel.collabtic.R
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold

abstract class BaseTwoStepActivity : AppCompatActivity() {
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

    }
    /**
     * Step values other than 1 and 2 change no styling and only reach the title update below. The
     * context must be non-null, because it is force-unwrapped and then used for every color
     * lookup.
     */
    protected fun initCommonViews(context: Context?, step: Int, topbarList: List<String>) {
        var white_color = ContextCompat.getColor(context!!, R.color.white_color)


        // Step 1 resets the bar to empty with a white tint, marks the first icon and title as
        // current, and greys out the second.
        if(step == 1)
        {
            findViewById<ProgressBar>(R.id.item_state_progress2_progressBar_1).setProgress(0)

            findViewById<ProgressBar>(R.id.item_state_progress2_progressBar_1).setProgressTintList(
                ColorStateList.valueOf(
                    Color.WHITE
                )
            )

            findViewById<ImageView>(R.id.item_state_progress2_iv_1).setImageResource(R.drawable.ic_check_yellow_svg)
            findViewById<ImageView>(R.id.item_state_progress2_iv_2).setImageResource(R.drawable.ic_check_grey_svg)

            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tvCheck1).setTextColor(
                white_color
            )
            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tvCheck2).setTextColor(
                ContextCompat.getColor(context, R.color.grey69)
            )

            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tvCheck1).setVisibility(
                View.VISIBLE
            )
            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tvCheck2).setVisibility(
                View.VISIBLE
            )

            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tv1).setTextColor(
                ContextCompat.getColor(context, R.color.yellow13)
            )

            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tv2).setTextColor(
                ContextCompat.getColor(context, R.color.grey69)
            )
        }


        else if(step == 2){

            // Step 2 tints the bar's drawable with a fixed color and fills the bar by animation
            // instead of setting progress directly.
            findViewById<ProgressBar>(R.id.item_state_progress2_progressBar_1).progressDrawable.setColorFilter(
                Color.parseColor( "#ed9209"),
                PorterDuff.Mode.SRC_IN
            )
            // Animates the "progress" property from whatever value the bar holds now up to 100. A
            // second step-2 call therefore starts from 100 and shows no motion.
            var animation: ObjectAnimator = ObjectAnimator.ofInt(
                findViewById<ProgressBar>(
                    R.id.item_state_progress2_progressBar_1
                ),
                "progress",
                findViewById<ProgressBar>(R.id.item_state_progress2_progressBar_1).progress,
                100
            )
            // Runs for four seconds with deceleration, so most of the fill happens early and slows
            // near 100.
            animation.duration = 4000
            animation.interpolator = DecelerateInterpolator()
            animation.start()

            findViewById<ImageView>(R.id.item_state_progress2_iv_1).setImageResource(R.drawable.ic_check_red_svg)
            findViewById<ImageView>(R.id.item_state_progress2_iv_2).setImageResource(R.drawable.ic_check_yellow_svg)

            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tvCheck1).setTextColor(
                white_color
            )
            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tvCheck2).setTextColor(
                white_color
            )

            // Hides the first check label while the second stays visible, whereas step 1 shows
            // both.
            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tvCheck1).setVisibility(
                View.INVISIBLE
            )
            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tvCheck2).setVisibility(
                View.VISIBLE
            )

            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tv1).setTextColor(
                ContextCompat.getColor(context, R.color.colorPrimaryDark)
            )

            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tv2).setTextColor(
                ContextCompat.getColor(context, R.color.yellow13)
            )
        }


        // Replaces the titles only when at least two are given. An empty or one-item list keeps
        // the layout's text, and entries past the second are ignored.
        if(topbarList.size > 1) {
            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tv1).setText(topbarList[0])

            findViewById<MyTextView_Roboto_Bold>(R.id.item_state_progress2_tv2).setText(topbarList[1])
        }
    }

}
