/*
 * Carries a callback, a presenter, an int and four strings that are all fixed at construction.
 * When the Play services task completes, it hands them to the callback's onTokenTaskComplete in a
 * single call, with the task appended last. Nothing except the task is read at completion time.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.presenter.TokenKeyPresenter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/* Forwards the completed task, together with the captured values, to the login callback. */
public final class LoginFragmentCompleteListener implements OnCompleteListener {
    public final LoginFragment.LoginCallback callback;
    public final TokenKeyPresenter presenter;
    public final String firstText;
    public final String secondText;
    public final int value;
    public final String thirdText;
    public final String fourthText;

    /**
     * Stores each argument unchanged, in the same order in which onTokenTaskComplete later
     * receives them.
     */
    public LoginFragmentCompleteListener(LoginFragment.LoginCallback callback, TokenKeyPresenter tokenKeyPresenter, String firstText, String secondText, int value, String thirdText, String fourthText) {
        this.callback = callback;
        this.presenter = tokenKeyPresenter;
        this.firstText = firstText;
        this.secondText = secondText;
        this.value = value;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public final void onComplete(Task task) {
        // Fires for success, failure and cancellation alike, so onTokenTaskComplete must inspect
        // the task's outcome itself.
        this.callback.onTokenTaskComplete(this.presenter, this.firstText, this.secondText, this.value, this.thirdText, this.fourthText, task);
    }
}
