/*
 * Builds its view in code, not from a layout: a black vertical LinearLayout with an optional white
 * title and a PhotoView that Glide fills. newInstance puts the URL and title into the arguments,
 * and onCreateView reads them from there, so both survive the fragment being recreated.
 */
package com.misarel.collabtic.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import uk.co.senab.photoview.PhotoView

/**
 * Full-screen zoomable image (pinch, double tap) for EXTRA_IMAGE_URL, a URL or a local path, with
 * EXTRA_TITLE above it when one is given.
 */
class SubSamplingScaleImageViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.BLACK)
        }
        // A missing or null title becomes empty and adds no TextView, so the image gets the whole
        // screen.
        val title = arguments?.getString(EXTRA_TITLE).orEmpty()
        if (title.isNotEmpty()) {
            root.addView(TextView(context).apply {
                text = title
                setTextColor(Color.WHITE)
                setPadding(32, 32, 32, 32)
            })
        }
        val imageView = PhotoView(context)
        // Height 0 with weight 1 gives the image all the space left below the title.
        root.addView(imageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // Glide.with(this) ties the load to the fragment's lifecycle, so it stops when the
        // fragment is destroyed.
        Glide.with(this).load(arguments?.getString(EXTRA_IMAGE_URL)).into(imageView)
        return root
    }

    companion object {
        private const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        @JvmStatic
        fun newInstance(imageUrl: String?, title: String?): SubSamplingScaleImageViewFragment {
            val fragment = SubSamplingScaleImageViewFragment()
            // Both values are stored even when null; the title is then treated as empty.
            fragment.arguments = Bundle().apply {
                putString(EXTRA_IMAGE_URL, imageUrl)
                putString(EXTRA_TITLE, title)
            }
            return fragment
        }
    }
}
