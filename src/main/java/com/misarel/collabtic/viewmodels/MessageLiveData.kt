/*
 * Exposes a Firebase query as LiveData of DataSnapshot, holding a value event listener only while
 * observed. When the last observer leaves, removal of the listener is delayed by 2000 ms. An
 * observer that returns within that window cancels the removal and keeps the existing listener, so
 * a short gap in observation does not detach and reattach it.
 */
package com.misarel.collabtic.viewmodels

import android.os.Handler
import android.util.Log
import androidx.lifecycle.LiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class MessageLiveData : LiveData<DataSnapshot> {
    private lateinit var query: Query
    private val listener: MyValueEventListener = MyValueEventListener()
    private val handler: Handler = Handler()
    /**
     * True from when onInactive schedules removeListener until that runnable runs or onActive
     * cancels it. onActive uses this flag to avoid adding the listener a second time.
     */
    private var listenerRemovePending = false
    private val removeListener = Runnable {
        Log.d(LOG_TAG, "DraftLiveData removeListener removeEventListener")
        query.removeEventListener(listener)
        listenerRemovePending = false
    }

    /**
     * Create a new LiveData object that listens to a Firebase database location.
     *
     * @param ref The reference to listen to.
     */
    constructor(ref: DatabaseReference) : this(ref as Query) {}

    /**
     * Create a new LiveData object that listens to a Firebase database location.
     *
     * @param query The live query to listen to.
     */
    constructor(query: Query) {
        this.query = query
    }

    override fun onActive() {
        if (listenerRemovePending) {
            handler.removeCallbacks(removeListener)
        } else {
            query.addValueEventListener(listener)
        }
        listenerRemovePending = false
    }

    override fun onInactive() {
        handler.postDelayed(removeListener, 2000)
        listenerRemovePending = true
    }

    private inner class MyValueEventListener : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            Log.e(LOG_TAG, "MessageLiveData onDataChange ")
            // Each snapshot replaces the value, so observers receive the full data at the location
            // rather than a change set.
            value = dataSnapshot
        }

        override fun onCancelled(databaseError: DatabaseError) {
            Log.e(
                LOG_TAG,
                "MessageLiveData Can't listen to query $query", databaseError.toException()
            )
        }
    }

    companion object {
        private const val LOG_TAG = "TeamHub"
    }
}
