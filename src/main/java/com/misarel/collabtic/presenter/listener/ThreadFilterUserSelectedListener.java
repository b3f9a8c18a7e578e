/*
 * Callback pair for a user-selected thread filter result; failure passes no error detail.
 */
package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.Filter.ThreadUserSelectedFilterResponse;

public interface ThreadFilterUserSelectedListener {
     void success(ThreadUserSelectedFilterResponse response);
     void failure();
}
