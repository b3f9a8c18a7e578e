/*
 * Queries contentTypes/darft for up to the last 100 entries whose userId matches and wraps the
 * query in FcmDraftLiveData. getFcmDraftLiveData feeds those snapshots into a MediatorLiveData.
 * Each snapshot is parsed on a background thread, and only drafts with isDynamic equal to "yes"
 * are kept. removeOldObserver builds a query for another user id. getFcmDraftLiveData must then be
 * called again before the new source feeds the mediator.
 */
package com.misarel.collabtic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.misarel.collabtic.model.response.new_thread.ThreadDraftList
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query

class FcmDraftViewModel(private var userId: String, private var domainId: String) : ViewModel() {
    private val LOG_TAG = "Collabtic"
    var databaseReference: DatabaseReference? = null
    var query: Query
    private var liveData: FcmDraftLiveData

    init {
        //contentTypes - draft
        val firebaseDatabase: FirebaseDatabase = if (domainId == "165") {
            //this domain uses its own database
            FirebaseDatabase.getInstance("https://tenant-db.example/")
        } else {
            FirebaseDatabase.getInstance("https://default-db.example/")
        }
        databaseReference = firebaseDatabase.getReference("contentTypes")

        // orderByChild with equalTo filters on userId on the server, and limitToLast(100) keeps
        // the last 100 matches in that ordering.
        query =
            databaseReference!!.child("darft").orderByChild("userId").equalTo(userId)
                .limitToLast(100)

        liveData = FcmDraftLiveData(query)
    }

    private val groupMessageLiveData = MediatorLiveData<List<ThreadDraftList>>()

    fun getFcmDraftLiveData(): LiveData<List<ThreadDraftList>> {
        // Each call passes a new lambda, and addSource throws if the same source is already
        // registered with a different observer, so the old registration is removed first.
        groupMessageLiveData.removeSource(liveData)
        groupMessageLiveData.addSource(liveData) { dataSnapshot ->
            if (dataSnapshot != null) {
                Thread {
                    val allThreadList = ArrayList<ThreadDraftList>()
                    for (draftChild in dataSnapshot.children) {
                        val draftList =
                            draftChild.getValue(ThreadDraftList::class.java)!!
                        // For example, children with isDynamic "yes", "no" and null yield a list
                        // holding only the first.
                        if (draftList.isDynamic != null && draftList.isDynamic == "yes") {
                            allThreadList.add(draftList)
                        }
                    }
                    // postValue moves the parsed list from the worker thread back to the main
                    // thread.
                    groupMessageLiveData.postValue(allThreadList)
                }.start()
            } else {
                // A null snapshot clears the list synchronously, since this callback already runs
                // on the main thread.
                groupMessageLiveData.value =
                    arrayListOf<ThreadDraftList>()
            }
        }
        return groupMessageLiveData
    }


    //Remove the draft live data source
    fun removeOldObserver(userIdTemp: String) {
        try {
            // Detaching the old source stops the previous user's drafts from reaching the
            // mediator, and the new liveData stays unattached until getFcmDraftLiveData runs
            // again.
            groupMessageLiveData.removeSource(liveData)
            userId = userIdTemp
            query =
                databaseReference!!.child("darft").orderByChild("userId").equalTo(userId)
                    .limitToLast(100)
            liveData = FcmDraftLiveData(query)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
