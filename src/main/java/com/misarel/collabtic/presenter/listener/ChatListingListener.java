/*
 * ChatPresenter calls failure with an HttpException for non-2xx replies, or with the network
 * Throwable.
 */
package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.GroupChat.GetChatListingResponse;

/**
 * Callback for a page of the chat listing.
 */
public interface ChatListingListener {
    void success(GetChatListingResponse response);
    void failure(Throwable t);
}
