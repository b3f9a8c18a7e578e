package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.GroupChat.GetAlldomainUsersAPIResponse;

/**
 * Callback for a page of the domain users.
 */
public interface GetAllDomainUsersAPIListener {
    void success(GetAlldomainUsersAPIResponse response);
    void failure(Throwable t);
}
