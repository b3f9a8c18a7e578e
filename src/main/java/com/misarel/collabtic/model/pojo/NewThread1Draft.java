/*
 * Mutable holder pairing a workstream list with a thread-type string; values are stored and
 * returned as given, with no checks and no copying.
 */
package com.misarel.collabtic.model.pojo;

import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;

import java.util.ArrayList;
import java.util.List;

public class NewThread1Draft {

    /**
     * Starts as an empty list and "" so a draft built with the no-arg constructor never returns
     * null until a setter or the full constructor stores one.
     */
    private List<WorkstreamDatum> workstreamList = new ArrayList<>();
    private String threadType="";

    public NewThread1Draft(List<WorkstreamDatum> workstreamList, String threadType) {
        this.workstreamList = workstreamList;
        this.threadType = threadType;
    }

    public NewThread1Draft() {

    }

    public List<WorkstreamDatum> getWorkstreamList() {
        return workstreamList;
    }

    public void setWorkstreamList(List<WorkstreamDatum> workstreamList) {
        this.workstreamList = workstreamList;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }
}
