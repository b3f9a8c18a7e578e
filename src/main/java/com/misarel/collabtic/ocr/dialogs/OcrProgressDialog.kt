/*
 * A progress dialog for image analysis. It opens with the analyzing message. Each time setMessage
 * receives that same message, it schedules a switch to the gathering-data message five seconds
 * later, and any newer message cancels that switch. It sizes its window to wrap its content
 * instead of using the base width.
 */
package com.misarel.collabtic.ocr.dialogs

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.WindowManager

import com.misarel.collabtic.R
import com.misarel.collabtic.databinding.OcrProgressLayoutView

class OcrProgressDialog(private val activity: Activity) : OcrBaseDialog(activity) {
    private lateinit var ocrProgressLayoutView: OcrProgressLayoutView
    /**
     * Tied to the looper of the thread that builds the dialog, so the delayed runnable runs on
     * that thread.
     */
    private val mHandler = Handler()
    private val mGatheringDataRunnable = Runnable {
        // Does nothing if the dialog closed before the delay ran out.
        if (isShowing) {
            ocrProgressLayoutView.setMessage(activity.getString(R.string.gathering_data))
        }
    }

    init {
        ocrProgressLayoutView = OcrProgressLayoutView.inflate(activity.layoutInflater)
        setContentView(ocrProgressLayoutView.root)
        // Setting the text here schedules no switch; only setMessage starts the five-second timer.
        ocrProgressLayoutView.setMessage(activity.getString(R.string.analyzing_image))
    }

    fun setMessage(message: String?) {
        ocrProgressLayoutView.setMessage(message)
        // Cancels any pending switch so a later message is not overwritten by it.
        mHandler.removeCallbacks(mGatheringDataRunnable)
        if (message == activity.getString(R.string.analyzing_image)) {
            mHandler.postDelayed(mGatheringDataRunnable, 5000)
        }
    }

    override fun show() {
        super.show()
        context.resources.displayMetrics
        // Replaces the base class's four-fifths width with wrap-content in both directions.
        window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
