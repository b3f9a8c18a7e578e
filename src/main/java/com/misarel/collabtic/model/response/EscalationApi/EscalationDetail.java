/*
 * Aggregates the full view of one escalation. Gson fills the scalar status and colour fields and
 * builds each nested section (thread details, form details, users, chat, timeline, completion)
 * from its own key. A nested reference is null whenever its key is absent, so readers check each
 * section before use. Accessors only read or replace stored references, and replacing one section
 * leaves the others untouched.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscalationDetail {

    /**
     * Thread id as text, the same key that EscalateThread and EditEscalationData read.
     */
    @SerializedName("threadId")
    @Expose
    private String threadId;
    /**
     * Owner reference, independent of any user data inside escalatedUsers.
     */
    @SerializedName("threadOwner")
    @Expose
    private String threadOwner;
    /**
     * Post id as text. Missing means null.
     */
    @SerializedName("postId")
    @Expose
    private String postId;
    /**
     * Creation time as raw text, with no date parsing here.
     */
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    /**
     * Boxed Integer, so null means the key was absent. Unboxing without a check throws
     * NullPointerException.
     */
    @SerializedName("escalateStatus")
    @Expose
    private Integer escalateStatus;
    /**
     * A text form sent alongside escalateStatus. Nothing here derives one from the other or checks
     * that they agree.
     */
    @SerializedName("escalateStatusText")
    @Expose
    private String escalateStatusText;
    /**
     * Another status field, parsed independently of escalateStatus and escalateStatusText.
     */
    @SerializedName("escalateStatusLand")
    @Expose
    private String escalateStatusLand;
    /**
     * Separate from escBgColorCodes and escColorCodesValue. Each comes only from its own key.
     */
    @SerializedName("escColorCodes")
    @Expose
    private String escColorCodes;
    /**
     * Present in this class but not in EscalateThread or EditEscalationData.
     */
    @SerializedName("escBgColorCodes")
    @Expose
    private String escBgColorCodes;
    /**
     * Image reference as text. Nothing here loads it.
     */
    @SerializedName("escImageURL")
    @Expose
    private String escImageURL;
    /**
     * Filled from its own key and never computed from escColorCodes.
     */
    @SerializedName("escColorCodesValue")
    @Expose
    private String escColorCodesValue;
    /**
     * A nested object built by Gson as EscalationThreadDetails. It is null when the key is
     * missing.
     */
    @SerializedName("escalationThreadDetails")
    @Expose
    private EscalationThreadDetails escalationThreadDetails;
    /**
     * Built as EscalationFormDetails, independent of the thread details above.
     */
    @SerializedName("escalationFormDetails")
    @Expose
    private EscalationFormDetails escalationFormDetails;
    /**
     * A single EscalatedUsers object under this key, not a list at this level.
     */
    @SerializedName("escalatedUsers")
    @Expose
    private EscalatedUsers escalatedUsers;
    /**
     * Null when the response carries no "escalationChat" key.
     */
    @SerializedName("escalationChat")
    @Expose
    private EscalationChat escalationChat;
    /**
     * Timeline section, parsed separately from the chat section.
     */
    @SerializedName("escalationTimeLine")
    @Expose
    private EscalationTimeLine escalationTimeLine;
    /**
     * Parsed into CompleteEscalation, whose "ownerDetails" key maps to its details field.
     */
    @SerializedName("completeEscalation")
    @Expose
    private CompleteEscalation completeEscalation;

    /**
     *
     * @return
     * The createdOn
     */
    public String getCreatedOn() {
        // Returns the raw creation text, or null when absent.
        return createdOn;
    }

    /**
     *
     * @param createdOn
     * The createdOn
     */
    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * 
     * @return
     *     The threadOwner
     */
    public String getThreadOwner() {
        return threadOwner;
    }

    /**
     * 
     * @param threadOwner
     *     The threadOwner
     */
    public void setThreadOwner(String threadOwner) {
        this.threadOwner = threadOwner;
    }

    /**
     * 
     * @return
     *     The threadId
     */
    public String getThreadId() {
        return threadId;
    }

    /**
     * 
     * @param threadId
     *     The threadId
     */
    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    /**
     * 
     * @return
     *     The postId
     */
    public String getPostId() {
        return postId;
    }

    /**
     * 
     * @param postId
     *     The postId
     */
    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * 
     * @return
     *     The escalateStatus
     */
    public Integer getEscalateStatus() {
        // May return null, so compare with equals or check for null before unboxing.
        return escalateStatus;
    }

    /**
     * 
     * @param escalateStatus
     *     The escalateStatus
     */
    public void setEscalateStatus(Integer escalateStatus) {
        this.escalateStatus = escalateStatus;
    }

    /**
     * 
     * @return
     *     The escalateStatusText
     */
    public String getEscalateStatusText() {
        return escalateStatusText;
    }

    /**
     * 
     * @param escalateStatusText
     *     The escalateStatusText
     */
    public void setEscalateStatusText(String escalateStatusText) {
        this.escalateStatusText = escalateStatusText;
    }

    /**
     * 
     * @return
     *     The escalateStatusLand
     */
    public String getEscalateStatusLand() {
        return escalateStatusLand;
    }

    /**
     * 
     * @param escalateStatusLand
     *     The escalateStatusLand
     */
    public void setEscalateStatusLand(String escalateStatusLand) {
        this.escalateStatusLand = escalateStatusLand;
    }

    /**
     * 
     * @return
     *     The escColorCodes
     */
    public String getEscColorCodes() {
        return escColorCodes;
    }

    /**
     * 
     * @param escColorCodes
     *     The escColorCodes
     */
    public void setEscColorCodes(String escColorCodes) {
        this.escColorCodes = escColorCodes;
    }

    /**
     * 
     * @return
     *     The escBgColorCodes
     */
    public String getEscBgColorCodes() {
        return escBgColorCodes;
    }

    /**
     * 
     * @param escBgColorCodes
     *     The escBgColorCodes
     */
    public void setEscBgColorCodes(String escBgColorCodes) {
        this.escBgColorCodes = escBgColorCodes;
    }

    /**
     * 
     * @return
     *     The escImageURL
     */
    public String getEscImageURL() {
        return escImageURL;
    }

    /**
     * 
     * @param escImageURL
     *     The escImageURL
     */
    public void setEscImageURL(String escImageURL) {
        this.escImageURL = escImageURL;
    }

    /**
     * 
     * @return
     *     The escColorCodesValue
     */
    public String getEscColorCodesValue() {
        return escColorCodesValue;
    }

    /**
     * 
     * @param escColorCodesValue
     *     The escColorCodesValue
     */
    public void setEscColorCodesValue(String escColorCodesValue) {
        this.escColorCodesValue = escColorCodesValue;
    }

    /**
     * 
     * @return
     *     The escalationThreadDetails
     */
    public EscalationThreadDetails getEscalationThreadDetails() {
        // Returns the nested section reference, or null when the key was absent.
        return escalationThreadDetails;
    }

    /**
     * 
     * @param escalationThreadDetails
     *     The escalationThreadDetails
     */
    public void setEscalationThreadDetails(EscalationThreadDetails escalationThreadDetails) {
        this.escalationThreadDetails = escalationThreadDetails;
    }

    /**
     * 
     * @return
     *     The escalationFormDetails
     */
    public EscalationFormDetails getEscalationFormDetails() {
        return escalationFormDetails;
    }

    /**
     * 
     * @param escalationFormDetails
     *     The escalationFormDetails
     */
    public void setEscalationFormDetails(EscalationFormDetails escalationFormDetails) {
        this.escalationFormDetails = escalationFormDetails;
    }

    /**
     * 
     * @return
     *     The escalatedUsers
     */
    public EscalatedUsers getEscalatedUsers() {
        return escalatedUsers;
    }

    /**
     * 
     * @param escalatedUsers
     *     The escalatedUsers
     */
    public void setEscalatedUsers(EscalatedUsers escalatedUsers) {
        this.escalatedUsers = escalatedUsers;
    }

    /**
     * 
     * @return
     *     The escalationChat
     */
    public EscalationChat getEscalationChat() {
        return escalationChat;
    }

    /**
     * 
     * @param escalationChat
     *     The escalationChat
     */
    public void setEscalationChat(EscalationChat escalationChat) {
        this.escalationChat = escalationChat;
    }

    /**
     * 
     * @return
     *     The escalationTimeLine
     */
    public EscalationTimeLine getEscalationTimeLine() {
        return escalationTimeLine;
    }

    /**
     * 
     * @param escalationTimeLine
     *     The escalationTimeLine
     */
    public void setEscalationTimeLine(EscalationTimeLine escalationTimeLine) {
        this.escalationTimeLine = escalationTimeLine;
    }

    /**
     * 
     * @return
     *     The completeEscalation
     */
    public CompleteEscalation getCompleteEscalation() {
        return completeEscalation;
    }

    /**
     * 
     * @param completeEscalation
     *     The completeEscalation
     */
    public void setCompleteEscalation(CompleteEscalation completeEscalation) {
        // Stores the given reference, which Java assignment does not copy, so later changes to
        // that object show through this getter.
        this.completeEscalation = completeEscalation;
    }

}
