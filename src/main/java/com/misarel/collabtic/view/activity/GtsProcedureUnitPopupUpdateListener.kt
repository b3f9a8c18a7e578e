/*
 * Handles a check-actions update response for a procedure unit popup. A non-null response is
 * logged and passed to the section's updateActionResult with the activity's voltage text, the
 * number 0 and true. A null response or a failure only closes the progress indicator, and a
 * failure is also logged.
 */
package com.misarel.collabtic.view.activity

import android.util.Log
import android.widget.TextView

import com.misarel.collabtic.model.response.gts.GtsUpdateCheckActionsResponse
import com.misarel.collabtic.model.response.gts.ProcessStep
import com.misarel.collabtic.presenter.listener.GtsUpdateCheckActionsListener
import com.misarel.collabtic.root.CollabticApplication

class GtsProcedureUnitPopupUpdateListener(
    private val activity: GtsActivity,
    private val section: GtsActivity.ProcedureSection,
    private val tvResult: TextView,
    private val processStepTemp: ProcessStep
) : GtsUpdateCheckActionsListener {
    override fun success(response: GtsUpdateCheckActionsResponse?) {

        if (response != null) {
            Log.d(
                activity.TAG,
                "gtsUpdateCheckActions2 getIsConditionBase " + response.isConditionBase!!.toInt() + " getRefreshMode " + response.refreshMode
            )
            section.updateActionResult(
                tvResult,
                processStepTemp,
                activity.etVoltage?.text.toString(),
                0,
                response,
                true
            )
        } else CollabticApplication.closeProgress()
    }

    override fun failure(throwable: Throwable) {
        Log.d(activity.TAG, "gtsUpdateCheckActions2 onFailure " + throwable.message)
        CollabticApplication.closeProgress()
        throwable.printStackTrace()
    }
}
