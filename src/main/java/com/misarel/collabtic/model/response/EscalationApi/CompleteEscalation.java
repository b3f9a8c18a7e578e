/*
 * Carries the completion section of an escalation as Gson maps it from JSON, and EscalationDetail
 * holds one instance under "completeEscalation". Gson fills the fields by reflection from the
 * annotated keys, and the accessors only read or replace them.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompleteEscalation {

    /**
     * Boxed Integer, so a missing key leaves null, and unboxing it into an int without a check
     * throws NullPointerException.
     */
    @SerializedName("completeFlag")
    @Expose
    private Integer completeFlag;
    /**
     * Kept as the raw text sent in the response, with no date parsing here.
     */
    @SerializedName("completedDate")
    @Expose
    private String completedDate;
    @SerializedName("completedNotes")
    @Expose
    private String completedNotes;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The JSON key is "ownerDetails" while the field and accessors are named details. Renaming the
     * field leaves parsing unchanged, but changing the annotation value breaks the mapping.
     */
    @SerializedName("ownerDetails")
    @Expose
    private OwnerDetails details=null;

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @return
     *     The completeFlag
     */
    public Integer getCompleteFlag() {
        return completeFlag;
    }

    /**
     * 
     * @param completeFlag
     *     The completeFlag
     */
    public void setCompleteFlag(Integer completeFlag) {
        this.completeFlag = completeFlag;
    }

    /**
     * 
     * @return
     *     The completedDate
     */
    public String getCompletedDate() {
        return completedDate;
    }

    /**
     * 
     * @param completedDate
     *     The completedDate
     */
    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    /**
     * 
     * @return
     *     The completedNotes
     */
    public String getCompletedNotes() {
        return completedNotes;
    }

    /**
     * 
     * @param completedNotes
     *     The completedNotes
     */
    public void setCompletedNotes(String completedNotes) {
        this.completedNotes = completedNotes;
    }

    /**
     *
     * @return
     * The ownerDetails
     */
    public OwnerDetails getDetails() {
        return details;
    }

    /**
     *
     * @param details
     * The details
     */
    public void setDetails(OwnerDetails details) {
        this.details = details;
    }

}
