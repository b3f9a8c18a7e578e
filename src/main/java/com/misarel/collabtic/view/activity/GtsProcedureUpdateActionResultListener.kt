/*
 * Applies the response of a check-action update to a procedure step. A non-null response normally
 * goes to the section's updateActionResult with the action name and id held in the two atomic
 * references and false as the last argument. Only when both isConditionBase and refreshMode are 1
 * does it instead rebuild the activity's adapter and reload the current process. A null response
 * or a failure closes the progress indicator.
 */
package com.misarel.collabtic.view.activity

import android.util.Log
import android.widget.TextView

import com.misarel.collabtic.model.response.gts.GtsUpdateCheckActionsResponse
import com.misarel.collabtic.model.response.gts.ProcessStep
import com.misarel.collabtic.presenter.listener.GtsUpdateCheckActionsListener
import com.misarel.collabtic.root.CollabticApplication

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import java.util.concurrent.atomic.AtomicReference

class GtsProcedureUpdateActionResultListener(
    private val activity: GtsActivity,
    private val section: GtsActivity.ProcedureSection,
    private val tvResult: TextView,
    private val processStepTemp: ProcessStep,
    private val mActionName: AtomicReference<String?>,
    private val mActionId: AtomicReference<Int?>
) : GtsUpdateCheckActionsListener {

    override fun success(response: GtsUpdateCheckActionsResponse?) {
        if (response != null) {
            Log.d(
                activity.TAG,
                "gtsUpdateCheckActions1 getIsConditionBase " + response.isConditionBase!!.toInt() + " getRefreshMode " + response.refreshMode
            )
            if (response.isConditionBase == 1) {
                if (response.refreshMode != 1) {
                    section.updateActionResult(
                        tvResult, processStepTemp, mActionName.get()!!, mActionId.get()!!,
                        response, false
                    )
                } else {
                    // refresh mode: rebuild the adapter and reload the current process
                    activity.adapter = SectionedRecyclerViewAdapter()
                    activity.updateAdapter()
                    // The current id is copied into mPreviousProcessId and mNextProcessIdFromBack
                    // is cleared before loadCurrentProcess runs, so the reload sees both values.
                    activity.mPreviousProcessId = activity.mCurrentProcessId
                    activity.mNextProcessIdFromBack = ""
                    activity.loadCurrentProcess(activity.mProcessId)
                }
            } else {
                // Any isConditionBase other than 1 takes the same plain update path as a
                // non-refresh response.
                section.updateActionResult(
                    tvResult, processStepTemp, mActionName.get()!!, mActionId.get()!!,
                    response, false
                )
            }
        } else CollabticApplication.closeProgress()
    }

    override fun failure(throwable: Throwable) {
        Log.d(activity.TAG, "gtsUpdateCheckActions1 failure " + throwable.message)
        CollabticApplication.closeProgress()
        throwable.printStackTrace()
    }
}
