/*
 * Keeps a locally stored workstream list in sync with the server and exposes it as LiveData read
 * from the database. getWorkStreamList moves work onto a private background thread, which fetches
 * over the API. Returned items are upserted, local rows missing from a full fetch are deleted, and
 * a tech data name is saved once. When continuing, every fetch outcome schedules the next fetch on
 * the main handler; onCleared ends this through a volatile flag, cleared callbacks and a quit
 * thread.
 */
package com.misarel.collabtic.viewmodels

import android.os.Handler
import android.os.HandlerThread

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.misarel.collabtic.constants.Constants
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WorkStreamViewModel : ViewModel() {
    /**
     * Refresh rate constant times one second in milliseconds, used as the delay between polls.
     */
    private val mDelayMillis = Constants.DATA_REFRESH_RATE * Constants.ONE_SECOND_IN_MILLIS
    /**
     * Bound to the creating thread's looper and holds the pending delayed polls, so clearing its
     * queue cancels polling.
     */
    private val mHandler = Handler()
    /**
     * Written in onCleared and read on other threads, so the next callApiWithDelay check sees the
     * latest value.
     */
    @Volatile
    private var mCleared = false
    private val mHandlerThread = HandlerThread("WorkStreamViewModel")
    private val mWorkStreamDao = AppDatabase.getInstance().workStreamDao
    /**
     * Created on first access and returned to every caller, so all observers share one
     * database-backed stream.
     */
    private val data: LiveData<List<WorkstreamDatum>>  by lazy {
        mWorkStreamDao.selectAllLive()
    }
    var apiServiceInterface: IAPIServiceInterface? = null
    var workstreamId: String? = null

    var isGroupChat: String = ""
    private val mHandlerBackground: Handler

    init {
        mHandlerThread.start()
        mHandlerBackground = Handler(mHandlerThread.looper)
    }

    /**
     * Returns the shared LiveData at once while the fetch runs later. Any earlier scheduled poll
     * is removed first so only one chain stays active, and isGroupChat is replaced before the
     * request reads it.
     */
    fun getWorkStreamList(isGroupChatTemp: String, bContinue: Boolean): LiveData<List<WorkstreamDatum>> {
        mHandlerBackground.post {
            mHandler.removeCallbacksAndMessages(null)
            isGroupChat = isGroupChatTemp
            getWorkStreamFromServer(bContinue)
        }

        return data
    }

    private fun getWorkStreamFromServer(bContinue: Boolean) {

        if (CollabticApplication.isNetworkConnected(CollabticApplication.getInstance())) {
            val userId = UniversalPreferences.getInstance().get("_SharedUserId", "") as String
            val domainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String
            // A null id becomes empty, and only an empty id enables the pruning step below.
            val wId = workstreamId ?: ""
            // With no apiServiceInterface set, request is null, nothing is enqueued and no next
            // poll is scheduled.
            val request = apiServiceInterface?.postWorkstreamResponse("dG9wZml4MTIz", userId, domainId, wId, isGroupChat, "1")
            request?.enqueue(object : Callback<WorkstreamResponse> {
                override fun onResponse(call: Call<WorkstreamResponse>, response: Response<WorkstreamResponse>) {
                    if (response.isSuccessful && response.code() == 200)  {
                        val mApiWorkStreamList = response.body()?.data
                        // Writes run on the background thread; an update count of zero means no
                        // stored row matched the item as given.
                        mHandlerBackground.post {
                            mApiWorkStreamList?.forEach {
                                // If node id doesn't exist in local DB then insert it
                                if (mWorkStreamDao.update(it) == 0) {
                                    val list = mWorkStreamDao.selectWorkStream(it.workstreamId.toString())
                                    if (list.isEmpty()) {
                                        mWorkStreamDao.insert(it)
                                    } else {
                                        // Copying the stored rowId lets the second update hit the
                                        // existing row with the same workstreamId instead of
                                        // inserting a duplicate.
                                        it.rowId = list.first().rowId
                                        mWorkStreamDao.update(it)
                                    }
                                }
                            }
                        }

                        // Remove old workstreams only when all workstreams were requested
                        if (wId.isEmpty()) { removeOldWorkstream(mApiWorkStreamList) }

                        // Update tech data name in shared pref if it isn't set yet
                        val name = UniversalPreferences.getInstance().get("SharedPref_TechDataName", "") as String
                        if (name.isEmpty()) { updateTechDataContentType(mApiWorkStreamList) }
                    }

                    // Reached for every HTTP response, so a server error still keeps polling.
                    callApiWithDelay(bContinue)
                }

                override fun onFailure(call: Call<WorkstreamResponse>, t: Throwable) {
                    callApiWithDelay(bContinue)
                }
            })
        } else {
            callApiWithDelay(bContinue)
        }
    }

    /**
     * With bContinue false a fetch happens only once; the delayed fetch runs on mHandler's thread.
     */
    private fun callApiWithDelay(bContinue: Boolean) {
        // Poll the server again after the delay
        if (bContinue && !mCleared) {
            mHandler.postDelayed({
                getWorkStreamFromServer(bContinue)
            }, mDelayMillis)
        }
    }

    private fun removeOldWorkstream(mApiWorkStreamList: List<WorkstreamDatum>?) {
        try {
            // A null or empty server list skips pruning, so a blank response never empties the
            // local table.
            if (mApiWorkStreamList != null && mApiWorkStreamList.isNotEmpty()) {
                mHandlerBackground.post {
                    val mLocalWorkStreamList = mWorkStreamDao.selectAll()
                    for (workstreamDatum in mLocalWorkStreamList) {
                        var bExist = false
                        for (apiWorkstreamDatum in mApiWorkStreamList) {
                            // Case-sensitive id match; with local ids A, B, C and server ids A, C,
                            // only B is deleted.
                            if (workstreamDatum.workstreamId.equals(apiWorkstreamDatum.workstreamId, false)) {
                                bExist = true
                            }
                        }
                        if (!bExist) {
                            mWorkStreamDao.deleteWorkStream(workstreamDatum.workstreamId.toString())
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Method to sync tech data name.
     * This method takes the name/label of the tech data content type from the service and saves it into the shared preference
     * @param mApiWorkStreamList data list of workstream response
     */
    private fun updateTechDataContentType(mApiWorkStreamList: List<WorkstreamDatum>?) {
        try {
            if (mApiWorkStreamList != null && mApiWorkStreamList.isNotEmpty()) {
                // Only the first item's content types are read; the entry with id 4 supplies the
                // name, a later match overwriting an earlier one, and a null contentType throws
                // into the catch below.
                val wsDatum = mApiWorkStreamList[0]
                wsDatum.contentType!!.forEach {
                    if (it.id == 4) {
                        UniversalPreferences.getInstance().put("SharedPref_TechDataName", it.catName)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Stop polling the server
        mCleared = true
        // Cancels any pending delayed poll; quitSafely lets already-due background writes run
        // before the thread stops.
        mHandler.removeCallbacksAndMessages(null)
        mHandlerThread.quitSafely()
    }
}
