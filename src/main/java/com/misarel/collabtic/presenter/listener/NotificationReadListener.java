package com.misarel.collabtic.presenter.listener;

/**
 * Listener of NotificationReadPresenter, which reports nothing.
 */
public interface NotificationReadListener {
}
