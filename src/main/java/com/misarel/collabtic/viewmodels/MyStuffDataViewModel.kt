/*
 * Keeps a Room table of MyStuffData in step with a server by polling, while callers observe that
 * table through LiveData. getMyStuffDataList returns the table's live query and posts a fetch to a
 * private HandlerThread. Every fetch schedules the next one on mHandler when bContinue is true,
 * whether it succeeds, fails or finds no network. Successful responses are upserted row by row on
 * the background thread, and onCleared stops both polling and the thread.
 */
package com.misarel.collabtic.viewmodels

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.misarel.collabtic.constants.Constants
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.daos.MyStuffDataDao
import com.misarel.collabtic.model.response.GetMyStuff.MyStuffData
import com.misarel.collabtic.model.response.GetMyStuff.MyStuffResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyStuffDataViewModel : ViewModel() {

    private val myStuffDataDao: MyStuffDataDao = AppDatabase.getInstance().myStuffDataDao
    /**
     * lazy creates the live query once, so every call to getMyStuffDataList returns the same
     * LiveData.
     */
    private val data : LiveData<List<MyStuffData> > by lazy {
        return@lazy myStuffDataDao.selectAllLive()
    }
    /**
     * Delay between polls in milliseconds. For example, a rate of 30 gives 30 × 1000 = 30000.
     */
    private val mDelayMillis = Constants.DATA_REFRESH_RATE * Constants.ONE_SECOND_IN_MILLIS
    /**
     * While this is null, no request is sent and no further poll is scheduled, so polling stops.
     */
    var apiServiceInterface: IAPIServiceInterface? = null

    private val mHandlerThread: HandlerThread = HandlerThread("MyStuffDataViewModel")
    private val mHandlerBackground: Handler
    private val mHandler: Handler = Handler()
    @Volatile
    private var mCleared = false

    init {
        mHandlerThread.start()
        mHandlerBackground = Handler(mHandlerThread!!.getLooper())
    }


    fun getMyStuffDataList(bContinue: Boolean): LiveData<List<MyStuffData> >? {
        mHandlerBackground.post(Runnable {
            // Cancelling pending delayed polls first means a repeated call restarts the cycle
            // instead of running a second one alongside it.
            mHandler.removeCallbacksAndMessages(null)
            getMyStuffFromServer(bContinue)
        })
        return data
    }

    private fun getMyStuffFromServer(bContinue: Boolean) {
        if (CollabticApplication.isNetworkConnected(CollabticApplication.getInstance() as Context)) {
            val domainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String
            val userId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
            val call = apiServiceInterface?.getMyStuff("dG9wZml4MTIz", userId,domainId)
            call?.enqueue(object: Callback<MyStuffResponse?>{
                override fun onFailure(call: Call<MyStuffResponse?>, t: Throwable) {
                    callApiWithDelay(bContinue)
                }

                override fun onResponse(call: Call<MyStuffResponse?>, response: Response<MyStuffResponse?>) {
                    if (response.isSuccessful) {
                        mHandlerBackground.post(Runnable {
                            val myStuffResponse: MyStuffResponse? = response.body()
                            mHandlerBackground.post(Runnable {
                                if (myStuffResponse !=null && myStuffResponse.myStuffDataList !=null) {
                                    for (myStuffData in myStuffResponse.myStuffDataList!!) {
                                        // update returns the number of rows changed, and 0 means
                                        // no row matched. The item is then looked up by id: if
                                        // none is found it is inserted, otherwise the stored rowId
                                        // is copied in so the second update hits that row.
                                        if ( myStuffDataDao.update(myStuffData) == 0) {
                                            val myStuffList = myStuffDataDao.selectStuff(myStuffData.id.toString())
                                            if (myStuffList.isEmpty()) {
                                                myStuffDataDao.insert(myStuffData)
                                            } else {
                                                myStuffData.rowId = myStuffList.first().rowId
                                                myStuffDataDao.update(myStuffData)
                                            }
                                        }
                                    }
                                }
                            })
                        })
                    }
                    // The next poll is scheduled even when the response was unsuccessful.
                    callApiWithDelay(bContinue)
                }

            })
        }else{
            callApiWithDelay(bContinue)
        }
    }

    //Polling Code
    private fun callApiWithDelay(bContinue: Boolean) {
        // A false bContinue makes this a single fetch, and mCleared stops polls once onCleared has
        // run.
        if (bContinue && !mCleared) {
            mHandler.postDelayed(Runnable { getMyStuffFromServer(bContinue) }, mDelayMillis)
        }
    }


    override fun onCleared() {
        super.onCleared()
        mCleared = true
        mHandler.removeCallbacksAndMessages(null)
        // quitSafely lets background tasks that are already due finish before the thread stops.
        mHandlerThread.quitSafely()
    }

}
