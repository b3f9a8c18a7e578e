/*
 * Carries four values for opening a thread detail page: a search-or-thread flag, a current
 * thread-type status, a thread id and a display type. Each is set and read through plain
 * accessors, with no checks or defaults beyond Java's.
 */
package com.misarel.collabtic.model.response;

public class Thread_Detail_Page_Call {

    private boolean isSearchorThread;

    private String statusCurrentThreadType;

    private String thread_Id;

    private String display_type;

    /**
     * Under bean naming this accessor pair gives the property searchorThread, while the field
     * keeps its is prefix.
     */
    public boolean isSearchorThread() {
        return isSearchorThread;
    }

    public void setSearchorThread(boolean searchorThread) {
        isSearchorThread = searchorThread;
    }

    public String getStatusCurrentThreadType() {
        return statusCurrentThreadType;
    }

    public void setStatusCurrentThreadType(String statusCurrentThreadType) {
        this.statusCurrentThreadType = statusCurrentThreadType;
    }

    public String getThread_Id() {
        return thread_Id;
    }

    public void setThread_Id(String thread_Id) {
        this.thread_Id = thread_Id;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }
}
