/*
 * Holds one JSON object whose keys map one-to-one onto public fields, each typed as ThreadDraft,
 * so Gson can fill or write it by reflection. Every field carries @SerializedName for its JSON key
 * and @Expose, so a Gson instance built to honour @Expose still includes all of them. Callers can
 * read the public fields directly or go through the getter and setter pairs. Both routes reach the
 * same field, and no method here checks or copies what is stored.
 */
package com.misarel.collabtic.model.response.new_thread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies the no-argument one that Gson calls. Every field
 * therefore starts as null, and a key missing from the JSON leaves its field null, so readers must
 * null-check each value they use.
 */
public class ThreadDraftListOld {

    @SerializedName("userId")
    @Expose
    public ThreadDraft userId;
    @SerializedName("domainId")
    @Expose
    public ThreadDraft domainId;
    @SerializedName("workstreams")
    @Expose
    public ThreadDraft workstreams;
    @SerializedName("threadCategory")
    @Expose
    public ThreadDraft threadCategory;
    @SerializedName("threadType")
    @Expose
    public ThreadDraft threadType;
    @SerializedName("helpType")
    @Expose
    public ThreadDraft helpType;
    @SerializedName("vinNo")
    @Expose
    public ThreadDraft vinNo;
    @SerializedName("usageNumber")
    @Expose
    public ThreadDraft usageNumber;
    @SerializedName("miles")
    @Expose
    public ThreadDraft miles;
    @SerializedName("makeItems")
    @Expose
    public ThreadDraft makeItems;
    @SerializedName("modelItems")
    @Expose
    public ThreadDraft modelItems;
    @SerializedName("year")
    @Expose
    public ThreadDraft year;
    /**
     * additionalInfo and additionalInfo1 through additionalInfo5 are six separate keys and fields,
     * each read and written on its own with no link between them.
     */
    @SerializedName("additionalInfo")
    @Expose
    public ThreadDraft additionalInfo;
    @SerializedName("additionalInfo1")
    @Expose
    public ThreadDraft additionalInfo1;
    @SerializedName("additionalInfo2")
    @Expose
    public ThreadDraft additionalInfo2;
    @SerializedName("additionalInfo3")
    @Expose
    public ThreadDraft additionalInfo3;
    @SerializedName("additionalInfo4")
    @Expose
    public ThreadDraft additionalInfo4;
    @SerializedName("additionalInfo5")
    @Expose
    public ThreadDraft additionalInfo5;
    @SerializedName("categoryId")
    @Expose
    public ThreadDraft categoryId;
    @SerializedName("subCategoryId")
    @Expose
    public ThreadDraft subCategoryId;
    @SerializedName("productType")
    @Expose
    public ThreadDraft productType;
    @SerializedName("regions")
    @Expose
    public ThreadDraft regions;
    @SerializedName("threadTitle")
    @Expose
    public ThreadDraft threadTitle;
    /**
     * The JSON key starts with a capital W while the field and its accessors use workOrder. Gson
     * matches keys case-sensitively, so a payload that sends workOrder in lower case leaves this
     * field null.
     */
    @SerializedName("WorkOrder")
    @Expose
    public ThreadDraft workOrder;
    @SerializedName("systemSelection")
    @Expose
    public ThreadDraft systemSelection;
    @SerializedName("dtcToggle")
    @Expose
    public ThreadDraft dtcToggle;
    @SerializedName("errorCode")
    @Expose
    public ThreadDraft errorCode;
    @SerializedName("dtcErrorCode")
    @Expose
    public ThreadDraft dtcErrorCode;
    @SerializedName("content")
    @Expose
    public ThreadDraft content;
    /**
     * The explicit null initializer gives the same starting value every other field gets by
     * default, so tags stays null until Gson or setTags assigns it.
     */
    @SerializedName("tags")
    @Expose
    public ThreadDraft tags = null;
    @SerializedName("fixcontent")
    @Expose
    public ThreadDraft fixcontent;
    @SerializedName("partsUsedParts")
    @Expose
    public ThreadDraft partsUsedParts;
    @SerializedName("partUserDesc")
    @Expose
    public ThreadDraft partUserDesc;
    @SerializedName("specialToolsPart")
    @Expose
    public ThreadDraft specialToolsPart;
    @SerializedName("specialToolsUsed")
    @Expose
    public ThreadDraft specialToolsUsed;
    @SerializedName("difficultyLevel")
    @Expose
    public ThreadDraft difficultyLevel;
    @SerializedName("hoursSection")
    @Expose
    public ThreadDraft hoursSection;
    @SerializedName("minutesSection")
    @Expose
    public ThreadDraft minutesSection;
    /**
     * Like tags, this starts as null, and a response without an uploadContents key keeps it null.
     */
    @SerializedName("uploadContents")
    @Expose
    public ThreadDraft uploadContents = null;

    /**
     * Returns the stored reference as is, which may be null; every getter that follows works the
     * same way for its own field.
     */
    public ThreadDraft getUserId() {
        return userId;
    }

    /**
     * Replaces the field without any check, so passing null clears it. Because the field is
     * public, assigning it directly has the same effect as calling this setter.
     */
    public void setUserId(ThreadDraft userId) {
        this.userId = userId;
    }

    public ThreadDraft getDomainId() {
        return domainId;
    }

    public void setDomainId(ThreadDraft domainId) {
        this.domainId = domainId;
    }

    public ThreadDraft getWorkstreams() {
        return workstreams;
    }

    public void setWorkstreams(ThreadDraft workstreams) {
        this.workstreams = workstreams;
    }

    public ThreadDraft getThreadCategory() {
        return threadCategory;
    }

    public void setThreadCategory(ThreadDraft threadCategory) {
        this.threadCategory = threadCategory;
    }

    public ThreadDraft getThreadType() {
        return threadType;
    }

    public void setThreadType(ThreadDraft threadType) {
        this.threadType = threadType;
    }

    public ThreadDraft getHelpType() {
        return helpType;
    }

    public void setHelpType(ThreadDraft helpType) {
        this.helpType = helpType;
    }

    public ThreadDraft getVinNo() {
        return vinNo;
    }

    public void setVinNo(ThreadDraft vinNo) {
        this.vinNo = vinNo;
    }

    public ThreadDraft getUsageNumber() {
        return usageNumber;
    }

    public void setUsageNumber(ThreadDraft usageNumber) {
        this.usageNumber = usageNumber;
    }

    public ThreadDraft getMiles() {
        return miles;
    }

    public void setMiles(ThreadDraft miles) {
        this.miles = miles;
    }

    public ThreadDraft getMakeItems() {
        return makeItems;
    }

    public void setMakeItems(ThreadDraft makeItems) {
        this.makeItems = makeItems;
    }

    public ThreadDraft getModelItems() {
        return modelItems;
    }

    public void setModelItems(ThreadDraft modelItems) {
        this.modelItems = modelItems;
    }

    public ThreadDraft getYear() {
        return year;
    }

    public void setYear(ThreadDraft year) {
        this.year = year;
    }

    public ThreadDraft getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(ThreadDraft additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public ThreadDraft getAdditionalInfo1() {
        return additionalInfo1;
    }

    public void setAdditionalInfo1(ThreadDraft additionalInfo1) {
        this.additionalInfo1 = additionalInfo1;
    }

    public ThreadDraft getAdditionalInfo2() {
        return additionalInfo2;
    }

    public void setAdditionalInfo2(ThreadDraft additionalInfo2) {
        this.additionalInfo2 = additionalInfo2;
    }

    public ThreadDraft getAdditionalInfo3() {
        return additionalInfo3;
    }

    public void setAdditionalInfo3(ThreadDraft additionalInfo3) {
        this.additionalInfo3 = additionalInfo3;
    }

    public ThreadDraft getAdditionalInfo4() {
        return additionalInfo4;
    }

    public void setAdditionalInfo4(ThreadDraft additionalInfo4) {
        this.additionalInfo4 = additionalInfo4;
    }

    public ThreadDraft getAdditionalInfo5() {
        return additionalInfo5;
    }

    public void setAdditionalInfo5(ThreadDraft additionalInfo5) {
        this.additionalInfo5 = additionalInfo5;
    }

    public ThreadDraft getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(ThreadDraft categoryId) {
        this.categoryId = categoryId;
    }

    public ThreadDraft getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(ThreadDraft subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public ThreadDraft getProductType() {
        return productType;
    }

    public void setProductType(ThreadDraft productType) {
        this.productType = productType;
    }

    public ThreadDraft getRegions() {
        return regions;
    }

    public void setRegions(ThreadDraft regions) {
        this.regions = regions;
    }

    public ThreadDraft getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(ThreadDraft threadTitle) {
        this.threadTitle = threadTitle;
    }

    public ThreadDraft getWorkOrder() {
        return workOrder;
    }

    /**
     * A value set here is written back under the capitalised WorkOrder key when Gson serialises
     * this object.
     */
    public void setWorkOrder(ThreadDraft workOrder) {
        this.workOrder = workOrder;
    }

    public ThreadDraft getSystemSelection() {
        return systemSelection;
    }

    public void setSystemSelection(ThreadDraft systemSelection) {
        this.systemSelection = systemSelection;
    }

    public ThreadDraft getDtcToggle() {
        return dtcToggle;
    }

    public void setDtcToggle(ThreadDraft dtcToggle) {
        this.dtcToggle = dtcToggle;
    }

    public ThreadDraft getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ThreadDraft errorCode) {
        this.errorCode = errorCode;
    }

    public ThreadDraft getDtcErrorCode() {
        return dtcErrorCode;
    }

    public void setDtcErrorCode(ThreadDraft dtcErrorCode) {
        this.dtcErrorCode = dtcErrorCode;
    }

    public ThreadDraft getContent() {
        return content;
    }

    public void setContent(ThreadDraft content) {
        this.content = content;
    }

    public ThreadDraft getTags() {
        return tags;
    }

    /**
     * Accepts null like the other setters, which returns tags to its initial state.
     */
    public void setTags(ThreadDraft tags) {
        this.tags = tags;
    }

    public ThreadDraft getFixcontent() {
        return fixcontent;
    }

    public void setFixcontent(ThreadDraft fixcontent) {
        this.fixcontent = fixcontent;
    }

    public ThreadDraft getPartsUsedParts() {
        return partsUsedParts;
    }

    public void setPartsUsedParts(ThreadDraft partsUsedParts) {
        this.partsUsedParts = partsUsedParts;
    }

    public ThreadDraft getPartUserDesc() {
        return partUserDesc;
    }

    public void setPartUserDesc(ThreadDraft partUserDesc) {
        this.partUserDesc = partUserDesc;
    }

    public ThreadDraft getSpecialToolsPart() {
        return specialToolsPart;
    }

    public void setSpecialToolsPart(ThreadDraft specialToolsPart) {
        this.specialToolsPart = specialToolsPart;
    }

    public ThreadDraft getSpecialToolsUsed() {
        return specialToolsUsed;
    }

    public void setSpecialToolsUsed(ThreadDraft specialToolsUsed) {
        this.specialToolsUsed = specialToolsUsed;
    }

    public ThreadDraft getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(ThreadDraft difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public ThreadDraft getHoursSection() {
        return hoursSection;
    }

    public void setHoursSection(ThreadDraft hoursSection) {
        this.hoursSection = hoursSection;
    }

    public ThreadDraft getMinutesSection() {
        return minutesSection;
    }

    public void setMinutesSection(ThreadDraft minutesSection) {
        this.minutesSection = minutesSection;
    }

    /**
     * Returns the same ThreadDraft object this instance holds, not a copy.
     */
    public ThreadDraft getUploadContents() {
        return uploadContents;
    }

    /**
     * Last of the setter pairs; like the rest, it stores the given reference unchanged.
     */
    public void setUploadContents(ThreadDraft uploadContents) {
        this.uploadContents = uploadContents;
    }

}
