/*
 * Update callback whose success delivers a plain String; failure carries no error.
 */
package com.misarel.collabtic.presenter.listener;

public interface ThreadUpdateListner {
    public void success(String response);

    public void failure();
}
