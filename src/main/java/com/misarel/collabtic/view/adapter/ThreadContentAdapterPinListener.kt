/*
 * Handles the server reply to a pin toggle on the content adapter's main thread. On a "Success"
 * status it sets threadMain's pin flag from the adapter's likePinApiStatus, copies only the pin
 * count from the reply, and redraws the captured row through updateLikePin.
 */
package com.misarel.collabtic.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.presenter.listener.LikePinListener
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class ThreadContentAdapterPinListener(
    private val adapter: ThreadContentAdapter,
    private val holder: RecyclerView.ViewHolder):LikePinListener {

    override fun success(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                val responseJSON = JSONObject(response.body()!!.string())
                val status = responseJSON.getString("status")
                if (status.equals("Success", true)) {

                    // A case-insensitive match with "Pined" marks a pin and fires the push
                    // notification call first; any other status clears the flag.
                    if (adapter.likePinApiStatus.equals("Pined", true)) {

                        adapter.callPushNotificationApi()
                        adapter.threadMain?.pinStatus = 1
                    }
                    else {
                        adapter.threadMain?.pinStatus = 0
                    }

                    val data = responseJSON.getJSONObject("data")

                    // A missing key gives "0"; non-numeric text throws in toInt, and the catch
                    // prints it after the flag has changed but before the redraw.
                    val threadPin = data.optString("thread_pin", "0")
                    adapter.threadMain?.pinCount = threadPin.toInt()

                    // A null threadMain is passed on as is; the assignments above were skipped for
                    // it.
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
