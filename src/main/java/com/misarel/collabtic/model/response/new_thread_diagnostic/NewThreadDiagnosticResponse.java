/*
 * Envelope whose "data" object becomes a DiagnosticData. getData returns null when the key is
 * missing, so callers check it before reading the total or the diagnostics.
 */
package com.misarel.collabtic.model.response.new_thread_diagnostic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewThreadDiagnosticResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private DiagnosticData data;

    public DiagnosticData getData() {
        return data;
    }
}
