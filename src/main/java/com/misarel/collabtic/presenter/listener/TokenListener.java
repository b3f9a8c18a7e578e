/*
 * Token callback with no payload either way: only success or failure is signalled.
 */
package com.misarel.collabtic.presenter.listener;

public interface TokenListener {
    void success();
    void failure();
}
