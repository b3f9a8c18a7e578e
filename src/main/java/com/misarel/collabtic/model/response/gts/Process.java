/*
 * Wraps the "processSteps" array; Gson keeps the JSON array order in the returned list of
 * ProcessStep.
 */
package com.misarel.collabtic.model.response.gts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Process {

    @SerializedName("processSteps")
    @Expose
    private List<ProcessStep> processSteps;

    public List<ProcessStep> getProcessSteps() {
        return processSteps;
    }
}
