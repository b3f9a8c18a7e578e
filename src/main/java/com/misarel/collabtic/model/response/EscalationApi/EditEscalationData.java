/*
 * Mirrors an escalation record as used for editing. Gson sets each private String field from the
 * JSON key named in its @SerializedName, and plain getters and setters expose them. Every value,
 * including ids, dates, flags and the version, stays a String exactly as received, with no parsing
 * or validation. The @Expose marks matter only to a Gson instance built to require them, and under
 * that setting a field without the mark would be skipped both when reading and when writing.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditEscalationData {

    /**
     * Record id as text. A response without an "id" key leaves it null rather than an empty
     * string.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The same key is also declared in EscalateThread and EscalationDetail, and each class parses
     * its own copy independently.
     */
    @SerializedName("threadId")
    @Expose
    private String threadId;
    /**
     * A String rather than a Boolean, so callers compare its text. No conversion happens here.
     */
    @SerializedName("checkPower")
    @Expose
    private String checkPower;
    /**
     * Paired with checkPower only by name, and the class enforces no link between the two values.
     */
    @SerializedName("checkPowerNotes")
    @Expose
    private String checkPowerNotes;
    /**
     * The key is "manuFactCase" while the accessors are getManufactCase and setManufactCase. Gson
     * reads the field directly, so only the annotation value governs parsing.
     */
    @SerializedName("manuFactCase")
    @Expose
    private String manuFactCase;
    /**
     * Stored as received. A JSON number here is read into text, and nothing checks it against a
     * list of facilities.
     */
    @SerializedName("repairFacility")
    @Expose
    private String repairFacility;
    /**
     * Notes text, independent of repairFacility. Either may be null while the other is set.
     */
    @SerializedName("repairFacilityNotes")
    @Expose
    private String repairFacilityNotes;
    /**
     * Deadline as raw text. Any formatting or comparison must parse it first, and an unparseable
     * value is not rejected here.
     */
    @SerializedName("dateDeadline")
    @Expose
    private String dateDeadline;
    /**
     * Contact values from here to userEmail are stored unvalidated. An empty string and null are
     * distinct results of parsing, so a check must cover both.
     */
    @SerializedName("customerName")
    @Expose
    private String customerName;
    /**
     * Filled only from "companyName", with no fallback to customerName when it is missing.
     */
    @SerializedName("companyName")
    @Expose
    private String companyName;
    /**
     * A String rather than a number, so a leading plus sign, spaces or a leading zero survive
     * parsing unchanged.
     */
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * No format check happens here, so any text the server sends is kept.
     */
    @SerializedName("userEmail")
    @Expose
    private String userEmail;
    /**
     * A String keeps leading zeros and letters. For example, "00123" stays "00123", whereas a
     * numeric type would turn it into 123.
     */
    @SerializedName("serialNo")
    @Expose
    private String serialNo;
    /**
     * Free text that may contain line breaks or markup. It is kept verbatim.
     */
    @SerializedName("escalationNotes")
    @Expose
    private String escalationNotes;
    /**
     * Optional text. A missing key gives null.
     */
    @SerializedName("additionalInfo")
    @Expose
    private String additionalInfo;
    /**
     * Plain text, not an enum, so an unexpected value passes through parsing unchanged.
     */
    @SerializedName("escalationType")
    @Expose
    private String escalationType;
    /**
     * Creation timestamp as text. Nothing checks its relation to updatedOn.
     */
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    /**
     * Parsed independently of createdOn, so the class does not ensure that it is not earlier.
     */
    @SerializedName("updatedOn")
    @Expose
    private String updatedOn;
    /**
     * One of three status keys here, alongside escalationStatus and escCompleteStatus. Gson sets
     * each from its own key, and nothing keeps them consistent.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Separate from status, so updating one through its setter leaves the other as it was.
     */
    @SerializedName("escalationStatus")
    @Expose
    private String escalationStatus;
    /**
     * The same key appears in EscalateThread and EscalationDetail, and each class parses it into a
     * String of its own.
     */
    @SerializedName("escalateStatusLand")
    @Expose
    private String escalateStatusLand;
    /**
     * Distinct from escColorCodesValue. Either may be present while the other is null.
     */
    @SerializedName("escColorCodes")
    @Expose
    private String escColorCodes;
    /**
     * Image reference as text. No URL check or loading happens in this class.
     */
    @SerializedName("escImageURL")
    @Expose
    private String escImageURL;
    /**
     * Filled only from the "escColorCodesValue" key and never derived from escColorCodes.
     */
    @SerializedName("escColorCodesValue")
    @Expose
    private String escColorCodesValue;
    /**
     * Domain id as text, not parsed into a number.
     */
    @SerializedName("domainId")
    @Expose
    private String domainId;
    /**
     * A user reference, separate from threadOwner and userManagerId. No relation among the three
     * is enforced.
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * Owner id of the thread, independent of userId. The two may match or differ.
     */
    @SerializedName("threadOwner")
    @Expose
    private String threadOwner;
    /**
     * Post id as text, also declared in EscalateThread and EscalationDetail.
     */
    @SerializedName("postId")
    @Expose
    private String postId;
    /**
     * Stays null when absent. Nothing here derives it from userId.
     */
    @SerializedName("userManagerId")
    @Expose
    private String userManagerId;
    /**
     * Held as text, so comparing versions needs parsing by the caller. As Strings, "10" sorts
     * before "9".
     */
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * Completion status as text, a separate key from the Integer completeFlag in
     * CompleteEscalation.
     */
    @SerializedName("escCompleteStatus")
    @Expose
    private String escCompleteStatus;
    /**
     * Flag kept as text, so a check must compare strings. A null value means the key was absent.
     */
    @SerializedName("dueDateChangeFlag")
    @Expose
    private String dueDateChangeFlag;

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        // Returns the stored reference. A record parsed without an "id" key gives null here.
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        // Stores the given text as is, including null. Gson does not call this setter while
        // parsing.
        this.id = id;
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
     *     The checkPower
     */
    public String getCheckPower() {
        return checkPower;
    }

    /**
     * 
     * @param checkPower
     *     The checkPower
     */
    public void setCheckPower(String checkPower) {
        this.checkPower = checkPower;
    }

    /**
     * 
     * @return
     *     The checkPowerNotes
     */
    public String getCheckPowerNotes() {
        return checkPowerNotes;
    }

    /**
     * 
     * @param checkPowerNotes
     *     The checkPowerNotes
     */
    public void setCheckPowerNotes(String checkPowerNotes) {
        this.checkPowerNotes = checkPowerNotes;
    }

    /**
     * 
     * @return
     *     The manufactCase
     */
    public String getManufactCase() {
        // Reads the manuFactCase field, whose spelling differs from this method's name only in
        // case.
        return manuFactCase;
    }

    /**
     * 
     * @param manufactCase
     *     The manufactCase
     */
    public void setManufactCase(String manufactCase) {
        // Assigns manuFactCase. The parameter spelling differs from the field, which matters only
        // to Java callers, not to the JSON mapping.
        this.manuFactCase = manufactCase;
    }

    /**
     * 
     * @return
     *     The repairFacility
     */
    public String getRepairFacility() {
        return repairFacility;
    }

    /**
     * 
     * @param repairFacility
     *     The repairFacility
     */
    public void setRepairFacility(String repairFacility) {
        this.repairFacility = repairFacility;
    }

    /**
     * 
     * @return
     *     The repairFacilityNotes
     */
    public String getRepairFacilityNotes() {
        return repairFacilityNotes;
    }

    /**
     * 
     * @param repairFacilityNotes
     *     The repairFacilityNotes
     */
    public void setRepairFacilityNotes(String repairFacilityNotes) {
        this.repairFacilityNotes = repairFacilityNotes;
    }

    /**
     * 
     * @return
     *     The dateDeadline
     */
    public String getDateDeadline() {
        // Returns the unparsed deadline text, so callers needing a date must convert and handle
        // failure themselves.
        return dateDeadline;
    }

    /**
     * 
     * @param dateDeadline
     *     The dateDeadline
     */
    public void setDateDeadline(String dateDeadline) {
        // Replaces the deadline without any format check. A later serialization writes back
        // whatever text was given.
        this.dateDeadline = dateDeadline;
    }

    /**
     * 
     * @return
     *     The customerName
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * 
     * @param customerName
     *     The customerName
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * 
     * @return
     *     The companyName
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * 
     * @param companyName
     *     The companyName
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * 
     * @return
     *     The phoneNumber
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * 
     * @param phoneNumber
     *     The phoneNumber
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * 
     * @return
     *     The userEmail
     */
    public String getUserEmail() {
        return userEmail;
    }

    /**
     * 
     * @param userEmail
     *     The userEmail
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     * 
     * @return
     *     The serialNo
     */
    public String getSerialNo() {
        // Returns the serial exactly as stored, with leading zeros intact.
        return serialNo;
    }

    /**
     * 
     * @param serialNo
     *     The serialNo
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * 
     * @return
     *     The escalationNotes
     */
    public String getEscalationNotes() {
        return escalationNotes;
    }

    /**
     * 
     * @param escalationNotes
     *     The escalationNotes
     */
    public void setEscalationNotes(String escalationNotes) {
        this.escalationNotes = escalationNotes;
    }

    /**
     * 
     * @return
     *     The additionalInfo
     */
    public String getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * 
     * @param additionalInfo
     *     The additionalInfo
     */
    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * 
     * @return
     *     The escalationType
     */
    public String getEscalationType() {
        return escalationType;
    }

    /**
     * 
     * @param escalationType
     *     The escalationType
     */
    public void setEscalationType(String escalationType) {
        this.escalationType = escalationType;
    }

    /**
     * 
     * @return
     *     The createdOn
     */
    public String getCreatedOn() {
        return createdOn;
    }

    /**
     * 
     * @param createdOn
     *     The createdOn
     */
    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * 
     * @return
     *     The updatedOn
     */
    public String getUpdatedOn() {
        return updatedOn;
    }

    /**
     * 
     * @param updatedOn
     *     The updatedOn
     */
    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The escalationStatus
     */
    public String getEscalationStatus() {
        return escalationStatus;
    }

    /**
     * 
     * @param escalationStatus
     *     The escalationStatus
     */
    public void setEscalationStatus(String escalationStatus) {
        this.escalationStatus = escalationStatus;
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
     *     The domainId
     */
    public String getDomainId() {
        return domainId;
    }

    /**
     * 
     * @param domainId
     *     The domainId
     */
    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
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
     *     The userManagerId
     */
    public String getUserManagerId() {
        return userManagerId;
    }

    /**
     * 
     * @param userManagerId
     *     The userManagerId
     */
    public void setUserManagerId(String userManagerId) {
        this.userManagerId = userManagerId;
    }

    /**
     * 
     * @return
     *     The version
     */
    public String getVersion() {
        // Returns the version text. Numeric comparison requires the caller to parse it.
        return version;
    }

    /**
     * 
     * @param version
     *     The version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 
     * @return
     *     The escCompleteStatus
     */
    public String getEscCompleteStatus() {
        return escCompleteStatus;
    }

    /**
     * 
     * @param escCompleteStatus
     *     The escCompleteStatus
     */
    public void setEscCompleteStatus(String escCompleteStatus) {
        this.escCompleteStatus = escCompleteStatus;
    }

    /**
     * 
     * @return
     *     The dueDateChangeFlag
     */
    public String getDueDateChangeFlag() {
        return dueDateChangeFlag;
    }

    /**
     * 
     * @param dueDateChangeFlag
     *     The dueDateChangeFlag
     */
    public void setDueDateChangeFlag(String dueDateChangeFlag) {
        // Stores any text for the flag, because no set of allowed values exists here.
        this.dueDateChangeFlag = dueDateChangeFlag;
    }

}
