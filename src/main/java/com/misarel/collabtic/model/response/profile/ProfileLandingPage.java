/*
 * Models the profile landing response: Gson maps each @SerializedName key onto a field and nests a
 * LanguageItem, an AndroidUpdates and a ProfileLandData object, and callers read the result
 * through getters. Status and result arrive as strings, and the flag and count fields are
 * primitive ints. No field carries @Expose, so a Gson instance set to exclude fields without that
 * annotation would leave every field at its default.
 */
package com.misarel.collabtic.model.response.profile;

import com.misarel.collabtic.model.response.language.LanguageItem;
import com.google.gson.annotations.SerializedName;

public class ProfileLandingPage {

    @SerializedName("status")
    private String status;

    @SerializedName("result")
    private String result;

    /**
     * A primitive int reads as 0 when the key is missing or the JSON value is null, so "absent"
     * cannot be told apart from an explicit 0; a non-numeric string here makes Gson throw
     * JsonSyntaxException.
     */
    @SerializedName("isVerified")
    private int isVerified;

    @SerializedName("isVonageEnabled")
    private int isVonageEnabled;

    /**
     * The JSON key starts with a capital letter and must match exactly, so a payload that sends
     * "profanityDataCount" instead would be ignored and the count would stay 0.
     */
    @SerializedName("ProfanityDataCount")
    private int profanityDataCount;

    public int getProfanityDataCount() {
        return this.profanityDataCount;
    }

    public void setProfanityDataCount(int profanityDataCount) {
        this.profanityDataCount = profanityDataCount;
    }

    @SerializedName("searchPriorityIndexCount")
    private int searchPriorityIndexCount;

    public int getSearchPriorityIndexCount() {
        return this.searchPriorityIndexCount;
    }

    public void setSearchPriorityIndexCount(int searchPriorityIndexCount) {
        this.searchPriorityIndexCount = searchPriorityIndexCount;
    }

    /**
     * Parsed with LanguageItem's own field mappings; stays null if the response omits
     * userLanguage.
     */
    @SerializedName("userLanguage")
    private LanguageItem userLanguage;

    @SerializedName("vonageApiKey")
    private String vonageApiKey;

    @SerializedName("showManagerListOption")
    private int showManagerListOption;

    @SerializedName("featurePopupUpdate")
    private int featurePopupUpdate;

    @SerializedName("displayType")
    private String displayType;

    @SerializedName("subDomainUrl")
    private String subDomainUrl;

    /**
     * Null when the key is missing, so code calling getAndroidUpdates() must check for null before
     * reading versionCode or mandatoryFlag.
     */
    @SerializedName("androidUpdates")
    private AndroidUpdates androidUpdates;

    @SerializedName("data")
    private ProfileLandData data;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public int getShowManagerListOption() {
        return showManagerListOption;
    }

    public void setShowManagerListOption(int showManagerListOption) {
        this.showManagerListOption = showManagerListOption;
    }

    public int getFeaturePopupUpdate() {
        return featurePopupUpdate;
    }

    public void setFeaturePopupUpdate(int featurePopupUpdate) {
        this.featurePopupUpdate = featurePopupUpdate;
    }

    public String getVonageApiKey() {
        return vonageApiKey;
    }

    public void setVonageApiKey(String vonageApiKey) {
        this.vonageApiKey = vonageApiKey;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public AndroidUpdates getAndroidUpdates() {
        return androidUpdates;
    }

    public void setAndroidUpdates(AndroidUpdates androidUpdates) {
        this.androidUpdates = androidUpdates;
    }

    public ProfileLandData getData() {
        return data;
    }

    public void setData(ProfileLandData data) {
        this.data = data;
    }


    public LanguageItem getUserLanguage() {
        return userLanguage;
    }

    public void setUserLanguage(LanguageItem userLanguage) {
        this.userLanguage = userLanguage;
    }

    public int getIsVonageEnabled() {
        return isVonageEnabled;
    }

    public void setIsVonageEnabled(int isVonageEnabled) {
        this.isVonageEnabled = isVonageEnabled;
    }

    public String getSubDomainUrl() {
        return subDomainUrl;
    }

    public void setSubDomainUrl(String subDomainUrl) {
        this.subDomainUrl = subDomainUrl;
    }

}
