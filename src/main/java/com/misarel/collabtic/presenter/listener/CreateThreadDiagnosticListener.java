/*
 * CreateThreadDiagnosticPresenter calls success only with a non-null body; failure covers HTTP
 * errors and network errors alike, without a cause.
 */
package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.new_thread_diagnostic.NewThreadDiagnosticResponse;

/**
 * Callback for the diagnostic (error code) list of a new thread.
 */
public interface CreateThreadDiagnosticListener {
    void success(NewThreadDiagnosticResponse response);
    void failure();
}
