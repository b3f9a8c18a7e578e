/*
 * Lets a ViewModelProvider build a MessageViewModel from the sort value and the fragment's
 * mDomainId; the requested class is ignored and the result is cast unchecked to T.
 */
package com.misarel.collabtic.view.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.misarel.collabtic.viewmodels.MessageViewModel

internal class MessageViewModelFactory(private val sortByValues: String,
                                       private val fragment: WorkStreamGroupChatFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(aClass: Class<T>): T {
        return MessageViewModel(sortByValues, fragment.mDomainId) as T
    }
}
