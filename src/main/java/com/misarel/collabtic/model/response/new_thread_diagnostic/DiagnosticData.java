/*
 * Payload of the diagnostic reply: a total and the Diagnostic list.
 */
package com.misarel.collabtic.model.response.new_thread_diagnostic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DiagnosticData {

    /**
     * Primitive int, so a missing or JSON-null "total" leaves it at 0 instead of null.
     */
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("diagnostics")
    @Expose
    private List<Diagnostic> diagnostics;

    public int getTotal() {
        return total;
    }

    public List<Diagnostic> getDiagnostics() {
        return diagnostics;
    }
}
