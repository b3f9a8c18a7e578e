/*
 * Hosts a single image fragment in its own activity. showImage packs the caller's fragment
 * arguments into an intent with a private action. onCreate accepts only that action: it builds a
 * fresh fragment from the intent extras and attaches it, and it finishes at once for any other
 * launch.
 */
package com.misarel.collabtic.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.misarel.collabtic.R
import com.misarel.collabtic.view.fragment.SubSamplingScaleImageViewFragment

class FragmentOrientationSupportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_orientation_support)

        val intent = intent
        if (intent?.action == SHOW_IMAGE) {
            val fragment = SubSamplingScaleImageViewFragment()
            fragment.arguments = getIntent().extras
            // On recreation the fragment manager restores the earlier fragment, so adding it again
            // would stack a duplicate.
            if (savedInstanceState == null) {
                addFragment(fragment)
            }
        } else {
            finish()
        }
    }

    private fun addFragment(fragment: Fragment) {
        // Commits synchronously and does not throw if state has already been saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .commitNowAllowingStateLoss()
    }
    companion object {
        private const val SHOW_IMAGE = "SHOW_IMAGE"
        fun showImage(context: Context, fragment: SubSamplingScaleImageViewFragment) {
            val intent = Intent(context, FragmentOrientationSupportActivity::class.java)
            intent.action = SHOW_IMAGE
            val args = fragment.arguments
            if (args != null) {
                intent.putExtras(args)
            }
            context.startActivity(intent)
        }
    }
}
