/*
 * Exposes the chat messages for one sort key as a list of GroupChatMessage objects read from a
 * Firebase Realtime Database. The init block picks a database by domainId, queries chatMessages
 * whose sortByValues child equals the key, and wraps that query in MessageLiveData. Reading
 * messageLiveData attaches that source to a MediatorLiveData, which turns each snapshot into a
 * list. removeOldObserver detaches the source and builds a query for a new key, but the new source
 * is attached only when messageLiveData is read again.
 */
package com.misarel.collabtic.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query

class MessageViewModel(private var mSortByValues: String, private var domainId: String)
    : ViewModel(){

    private val LOG_TAG = "Collabtic"

    /**
     * Holds the snapshot source for the current query. removeOldObserver replaces it, so the
     * mediator has to drop the old one before this field is reassigned.
     */
    private var liveData: MessageLiveData

    var databaseReference: DatabaseReference? = null

    var query: Query

    private val groupMessageLiveData = MediatorLiveData<List<GroupChatMessage>>()

    val messageLiveData: LiveData<List<GroupChatMessage>>
        get() {
            // observe liveData and set the values to the proper liveData
            (groupMessageLiveData).addSource(liveData) { dataChange ->
                if (dataChange != null){
                    // Each child is deserialized away from the main thread, and postValue then
                    // hands the finished list to observers on the main thread.
                    Thread(Runnable {
                        Log.e(LOG_TAG, "MessageViewModel onChanged return value")
                        val groupMessageList = ArrayList<GroupChatMessage>()
                        for (dataSnapshotTemp in dataChange.children) {
                            val groupMessage = dataSnapshotTemp.getValue(GroupChatMessage::class.java)
                            groupMessageList.add(groupMessage!!)
                        }

                        groupMessageLiveData.postValue(groupMessageList)
                    }).start()
                }else{
                    // A null snapshot gives observers an empty list, which is set directly without
                    // a background thread.
                    Log.e(LOG_TAG, "MessageViewModel onChanged return null value")
                    val groupMessageList = ArrayList<GroupChatMessage>()
                    groupMessageLiveData.value = groupMessageList
                }
            }

            return groupMessageLiveData
        }

    init {
        // domain "165" uses its own database instance
        var firebaseDatabase : FirebaseDatabase? = null
        if (domainId.equals("165")){
            firebaseDatabase = FirebaseDatabase.getInstance("https://chat-db-partner.example/")
        }else{
            firebaseDatabase = FirebaseDatabase.getInstance("https://chat-db-main.example/")
        }
        databaseReference = firebaseDatabase.getReference("contentTypes")
        // limitToLast(20) keeps at most the last 20 matches in sortByValues order, so 25 matching
        // messages yield the final 20.
        query = databaseReference!!.child("chatMessages").orderByChild("sortByValues")
            .equalTo(mSortByValues).limitToLast(20)
        liveData = MessageLiveData(query)
    }

    public fun removeOldObserver(mSortByValuesTemp: String){
        try {
            groupMessageLiveData.removeSource(liveData)
            mSortByValues = mSortByValuesTemp
            query = databaseReference!!.child("chatMessages").orderByChild("sortByValues")
                .equalTo(mSortByValues).limitToLast(20)
            liveData = MessageLiveData(query)
        }
        catch (e:Exception){
            e.printStackTrace()
            Log.e(LOG_TAG, "MessageViewModel removeOldObserver Exception " + e)
        }
    }
}
