/*
 * Copies process-navigation flags from an info-check response onto the activity and redraws it.
 * The progress indicator is closed first in every case. On a non-null response,
 * isNextProcessEnabled, nextProcessId and isActionRequired are converted to Int and stored, and
 * the adapter is refreshed if present. updateViews runs last, so it sees the new values.
 */
package com.misarel.collabtic.view.activity

import android.util.Log

import com.misarel.collabtic.model.response.gts.GtsUpdateCheckActionsResponse
import com.misarel.collabtic.presenter.listener.GtsUpdateCheckActionsListener
import com.misarel.collabtic.root.CollabticApplication

class GtsProcedureUpdateInfoCheckListener(private val activity: GtsActivity) :
    GtsUpdateCheckActionsListener {
    override fun success(gtsUpdateCheckActionsResponse: GtsUpdateCheckActionsResponse?) {
        CollabticApplication.closeProgress()
        if (gtsUpdateCheckActionsResponse != null) {
            // All three fields must be present, because each non-null assertion throws otherwise.
            activity.isNextProcessEnabled = gtsUpdateCheckActionsResponse.isNextProcessEnabled!!
                .toInt()
            activity.mNextProcessId = gtsUpdateCheckActionsResponse.nextProcessId!!
                .toInt()
            activity.isActionRequired = gtsUpdateCheckActionsResponse.isActionRequired!!
                .toInt()
            if (activity.adapter != null) {
                activity.adapter!!.notifyDataSetChanged()
            }
            Log.d(
                activity.TAG,
                "updateInfoCheck isActionRequired " + activity.isActionRequired + " isNextProcessEnabled " + activity.isNextProcessEnabled + " mNextProcessId " + activity.mNextProcessId
            )
            activity.updateViews()
        }
    }

    override fun failure(throwable: Throwable) {
        Log.d(activity.TAG, "updateInfoCheck onFailure getMessage " + throwable.message)
        CollabticApplication.closeProgress()
        throwable.printStackTrace()
    }
}
