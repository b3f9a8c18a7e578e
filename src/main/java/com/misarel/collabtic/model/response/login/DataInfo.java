/*
 * Carries the data block of a login response as Gson maps it from JSON: identity, account flags,
 * and business and endpoint strings for the user. Each field is bound to its key through
 * @SerializedName, and the accessors only read and write the fields. With no declared constructor,
 * Gson uses the implicit one, so absent keys leave fields null.
 */
package com.misarel.collabtic.model.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataInfo {

    /**
     * userId is a String here. Gson's string adapter also accepts a JSON number, so 42 is stored
     * as the text "42".
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * The two flag fields are boxed Integers, so a missing key makes the getter return null even
     * though the matching setters accept only int.
     */
    @SerializedName("isUserExist")
    @Expose
    private Integer isUserExist;
    @SerializedName("isNewRegister")
    @Expose
    private Integer isNewRegister;
    @SerializedName("isNewRegisterMessage")
    @Expose
    private String isNewRegisterMessage;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("subDomain")
    @Expose
    private String subDomain;
    @SerializedName("businessDomain")
    @Expose
    private String businessDomain;
    @SerializedName("businessName")
    @Expose
    private String businessName;
    @SerializedName("businessLogo")
    @Expose
    private String businessLogo;
    @SerializedName("sso")
    @Expose
    private String sso;
    @SerializedName("ssowebURL")
    @Expose
    private String ssowebURL;
    /**
     * The URL and domain strings are stored exactly as received, with no trimming or validation.
     * Callers that build requests from them must handle null or malformed text.
     */
    @SerializedName("apiURL")
    @Expose
    private String apiURL;
    @SerializedName("domainId")
    @Expose
    private String domainId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getIsUserExist() {
        return isUserExist;
    }

    /**
     * Takes a primitive int, so this setter cannot store null, and a caller passing a null Integer
     * gets a NullPointerException on unboxing. Gson writes the field directly and is not affected
     * by this.
     */
    public void setIsUserExist(int isUserExist) {
        this.isUserExist = isUserExist;
    }

    public Integer getIsNewRegister() {
        return isNewRegister;
    }

    /**
     * Same int-only rule as setIsUserExist: the field can hold null from parsing but cannot be set
     * back to null here.
     */
    public void setIsNewRegister(int isNewRegister) {
        this.isNewRegister = isNewRegister;
    }

    public String getIsNewRegisterMessage() {
        return isNewRegisterMessage;
    }

    public void setIsNewRegisterMessage(String isNewRegisterMessage) {
        this.isNewRegisterMessage = isNewRegisterMessage;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getSubDomain() {
        return subDomain;
    }

    public void setSubDomain(String subDomain) {
        this.subDomain = subDomain;
    }

    public String getBusinessDomain() {
        return businessDomain;
    }

    public void setBusinessDomain(String businessDomain) {
        this.businessDomain = businessDomain;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getSso() {
        return sso;
    }

    public void setSso(String sso) {
        this.sso = sso;
    }

    public String getSsowebURL() {
        return ssowebURL;
    }

    public void setSsowebURL(String ssowebURL) {
        this.ssowebURL = ssowebURL;
    }

    public String getApiURL() {
        return apiURL;
    }

    public void setApiURL(String apiURL) {
        this.apiURL = apiURL;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }
}
