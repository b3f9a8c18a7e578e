/*
 * Handles the server reply to a plus-one toggle on the content adapter's main thread. When the
 * reply's status is "Success", it sets threadMain's plus-one flag from likePinApiStatus, reads
 * only the plus-one count from the data object, and has the adapter redraw the captured row.
 * Failures in parsing are printed and stop the update at that point.
 */
package com.misarel.collabtic.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.presenter.listener.LikePinListener
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class ThreadContentAdapterPlusOneListener(
    private val adapter: ThreadContentAdapter,
    private val holder: RecyclerView.ViewHolder):LikePinListener {

    override fun success(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                val responseJSON = JSONObject(response.body()!!.string())
                val status = responseJSON.getString("status")
                if (status.equals("Success", true)) {

                    // "Yes", ignoring case, is the status for an added plus-one and is the only
                    // case that fires the push notification call.
                    if (adapter.likePinApiStatus.equals("Yes", true)) {

                        adapter.callPushNotificationApi()
                        adapter.threadMain?.plusOneStatus = 1
                    }
                    else {
                        adapter.threadMain?.plusOneStatus = 0

                    }


                    val data = responseJSON.getJSONObject("data")

                    // The key is camel case "threadPlusOne"; when absent it falls back to "0",
                    // giving a count of 0.
                    val threadPlusOne = data.optString("threadPlusOne", "0")

                    adapter.threadMain?.plusOneCount = threadPlusOne.toInt()


                    // Because threadMain is a shared adapter field, this redraw shows whatever
                    // that field holds now, including writes from the like and pin listeners.
                    adapter.updateLikePin(adapter.threadMain, holder.itemView)
                }
            }
        }
        catch (exp: java.lang.Exception) {
            exp.printStackTrace()
        }
    }

    override fun failure() {

    }
}
