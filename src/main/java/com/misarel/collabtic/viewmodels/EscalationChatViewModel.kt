/*
 * Keeps one draft chat row per thread in the local database and exposes it to the UI.
 * registerLiveObserver subscribes to the DAO's live query for a thread, and each emission is
 * reduced to its first row, or to an empty entity, and posted to escalationChatEntity. The two
 * update methods run on DatabaseRunner: each reads the current row, changes it, then inserts or
 * updates it. onCleared detaches the observer from the lateinit live query, so it relies on
 * registerLiveObserver having run first.
 */
package com.misarel.collabtic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.database.entities.EscalationChatEntity
import com.misarel.collabtic.model.request.Addfiles

class EscalationChatViewModel : ViewModel() {
    private val mEscalationChatDao = AppDatabase.getInstance().escalationChatDao
    private lateinit var escalationChatLive: LiveData<List<EscalationChatEntity>>
    /**
     * Typed as MutableLiveData but built as a MediatorLiveData with no sources, so it behaves as a
     * plain holder filled by observe.
     */
    val escalationChatEntity: MutableLiveData<EscalationChatEntity> = MediatorLiveData()

    // Same instance is needed to detach the observer again in onCleared
    private val chatObserver = Observer<List<EscalationChatEntity>> {
        observe(it)
    }

    fun registerLiveObserver(threadId: String?) {
        escalationChatLive = mEscalationChatDao.getEscalationChatLive(threadId)

        // observeForever has no lifecycle owner, so emissions keep arriving until onCleared
        // removes this exact observer.
        escalationChatLive.observeForever(chatObserver)
    }

    private fun observe(dbEntityList: List<EscalationChatEntity>?) {
        // A null or empty result yields a fresh entity, so observers always get a non-null value.
        val eachEntity = dbEntityList?.firstOrNull() ?: EscalationChatEntity()
        // postValue hands the value to the main thread, and quick successive posts may merge so
        // that only the last one is delivered.
        escalationChatEntity.postValue(eachEntity)
    }

    fun updateDownloadStarted(threadId: String?) {
        DatabaseRunner.post {
            val dbChatEntity =
                mEscalationChatDao.getEscalationChat(threadId).firstOrNull() ?: EscalationChatEntity()
            dbChatEntity.threadId = threadId
            dbChatEntity.isUploading = true
            // A null rowId means no stored row was found and the entity is new, so it is inserted;
            // otherwise the existing row is updated in place.
            if (dbChatEntity.rowId == null) {
                mEscalationChatDao.insert(dbChatEntity)
            } else {
                mEscalationChatDao.update(dbChatEntity)
            }
        }
    }

    fun update(
        threadId: String?,
        message: String?,
        threadImages: ArrayList<Addfiles>?
    ) {
        DatabaseRunner.post {
            val dbChatEntity =
                mEscalationChatDao.getEscalationChat(threadId).firstOrNull() ?: EscalationChatEntity()

            // The attachments and the message overwrite the stored values, even with null, while
            // other fields such as isUploading keep their stored values.
            dbChatEntity.attachmentList = threadImages
            dbChatEntity.threadId = threadId
            dbChatEntity.message = message
            if (dbChatEntity.rowId == null) {
                mEscalationChatDao.insert(dbChatEntity)
            } else {
                mEscalationChatDao.update(dbChatEntity)
            }
        }
    }

    override fun onCleared() {
        escalationChatLive.removeObserver(chatObserver)
        super.onCleared()
    }
}
