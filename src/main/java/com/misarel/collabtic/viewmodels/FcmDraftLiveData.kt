/*
 * Wraps a Firebase Realtime Database query as LiveData of snapshots and attaches the value
 * listener only while observers are active. When the last observer leaves, removal of the listener
 * is delayed by two seconds on a Handler. If an observer returns within that window, the pending
 * removal is cancelled and the attached listener is kept. Each snapshot the listener receives
 * becomes the LiveData value.
 */
package com.misarel.collabtic.viewmodels

import android.os.Handler
import androidx.lifecycle.LiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class FcmDraftLiveData(private val query: Query) : LiveData<DataSnapshot>() {
    private var listenerRemovePending = false
    /**
     * Handler() binds to the looper of the constructing thread, which is also where removeListener
     * later runs.
     */
    private val handler = Handler()

    constructor(ref: DatabaseReference) : this(ref as Query)

    private val removeListener = Runnable {
        query.removeEventListener(listener)
        listenerRemovePending = false
    }

    private val listener = MyValueEventListener()

    //Called when the number of active observers change from 0 to 1.
    override fun onActive() {
        // For example, inactive at 0 s and active again at 1.5 s: the flag is true, so the queued
        // removal is cancelled and the listener is not added a second time.
        if (listenerRemovePending) {
            handler.removeCallbacks(removeListener)
        } else {
            query.addValueEventListener(listener)
        }
        listenerRemovePending = false
    }

    // Keep the listener for a short while so quick re-activation does not reattach it
    override fun onInactive() {
        handler.postDelayed(removeListener, 2000)
        listenerRemovePending = true
    }

    private inner class MyValueEventListener : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // Firebase delivers callbacks on the main thread, which setValue requires.
            value = dataSnapshot
        }

        override fun onCancelled(databaseError: DatabaseError) {

        }
    }

    companion object {
        private const val LOG_TAG = "Collabtic"
    }
}
