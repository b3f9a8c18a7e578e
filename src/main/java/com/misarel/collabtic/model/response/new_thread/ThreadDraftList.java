/*
 * Holds one saved new-thread draft as Gson reads it from JSON or writes it to JSON. Five plain
 * string fields carry the draft's identifiers and flags, and every other form entry is held as its
 * own ThreadDraft object under a fixed JSON key. Gson fills an instance through the no-argument
 * constructor and then sets the public fields by reflection, so the getters and setters are only a
 * second way to reach the same fields and add no checks or copies. The long constructor builds a
 * draft in code but leaves the draft id, draft date and isDynamic to be set afterwards. No method
 * depends on another, so calls may come in any order.
 */
package com.misarel.collabtic.model.response.new_thread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is public and also reachable through a getter and setter pair, so a value written
 * one way is read back the other way. Nothing here validates, copies or defaults a value, and a
 * key missing from the JSON leaves its field null.
 */
public class ThreadDraftList {
  @SerializedName("draftDate")
  @Expose
  public String draftDate;
  @SerializedName("draftId")
  @Expose
  public String draftId;
  /**
   * Stored as text rather than a boolean, so code that branches on it must compare strings, and
   * null means the key was absent.
   */
  @SerializedName("isDynamic")
  @Expose
  public String isDynamic;
  @SerializedName("userId")
  @Expose
  public String userId;
  @SerializedName("domainId")
  @Expose
  public String domainId;
  /**
   * From here on every entry is typed ThreadDraft, so Gson maps each key's JSON value through that
   * class rather than onto a plain string or number. The accepted shape of all these values is
   * therefore set by ThreadDraft, and every one of these keys shares it.
   */
  @SerializedName("workstreamInfo")
  @Expose
  public ThreadDraft workstreamInfo;
  @SerializedName("threadCategoryData")
  @Expose
  public ThreadDraft threadCategoryData;
  @SerializedName("newThreadTypeSelect")
  @Expose
  public ThreadDraft newThreadTypeSelect;
  @SerializedName("helpType")
  @Expose
  public ThreadDraft helpType;
  @SerializedName("vinNo")
  @Expose
  public ThreadDraft vinNo;
  @SerializedName("odometer")
  @Expose
  public ThreadDraft odometer;
  @SerializedName("miles")
  @Expose
  public ThreadDraft miles;
  @SerializedName("genericProductNameData")
  @Expose
  public ThreadDraft genericProductNameData;
  @SerializedName("modelDataInfo")
  @Expose
  public ThreadDraft modelDataInfo;
  @SerializedName("year")
  @Expose
  public ThreadDraft year;
  /**
   * The trim entries run trimValue1, trimValue2, trimValue4, trimValue5, trimValue6 and then trim3
   * under its own key. There is no trimValue3 key, so code that builds trim keys by number from
   * one pattern will miss trim3.
   */
  @SerializedName("trimValue1")
  @Expose
  public ThreadDraft trimValue1;
  @SerializedName("trimValue2")
  @Expose
  public ThreadDraft trimValue2;
  @SerializedName("trimValue4")
  @Expose
  public ThreadDraft trimValue4;
  @SerializedName("trimValue5")
  @Expose
  public ThreadDraft trimValue5;
  @SerializedName("trimValue6")
  @Expose
  public ThreadDraft trimValue6;
  @SerializedName("trim3")
  @Expose
  public ThreadDraft trim3;
  @SerializedName("prodappId")
  @Expose
  public ThreadDraft prodappId;
  @SerializedName("prodcatId")
  @Expose
  public ThreadDraft prodcatId;
  @SerializedName("prodtypeId")
  @Expose
  public ThreadDraft prodtypeId;
  @SerializedName("regions")
  @Expose
  public ThreadDraft regions;
  @SerializedName("threadTitle")
  @Expose
  public ThreadDraft threadTitle;
  @SerializedName("workOrder")
  @Expose
  public ThreadDraft workOrder;
  @SerializedName("systemSelection")
  @Expose
  public ThreadDraft systemSelection;
  @SerializedName("dtcEnabled")
  @Expose
  public ThreadDraft dtcEnabled;
  @SerializedName("currentDtc")
  @Expose
  public ThreadDraft currentDtc;
  @SerializedName("historicDtc")
  @Expose
  public ThreadDraft historicDtc;
  @SerializedName("content")
  @Expose
  public ThreadDraft content;
  @SerializedName("threadDescFix")
  @Expose
  public ThreadDraft threadDescFix;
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
  @SerializedName("tags")
  @Expose
  public ThreadDraft tags;
  @SerializedName("difficultyLevelData")
  @Expose
  public ThreadDraft difficultyLevelData;
  @SerializedName("hoursforFixInfo")
  @Expose
  public ThreadDraft hoursforFixInfo;
  @SerializedName("minforFixInfo")
  @Expose
  public ThreadDraft minforFixInfo;
  @SerializedName("uploadContents")
  @Expose
  public ThreadDraft uploadContents;

  /**
   * These accessors return and store the very reference held in the field with no copy, so
   * changing a returned ThreadDraft changes this draft too.
   */
  public String getDraftId() {
    return draftId;
  }

  public void setDraftId(String draftId) {
    this.draftId = draftId;
  }

  public String getDraftDate() {
    return draftDate;
  }

  public void setDraftDate(String draftDate) {
    this.draftDate = draftDate;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getDomainId() {
    return domainId;
  }

  public void setDomainId(String domainId) {
    this.domainId = domainId;
  }

  public String getIsDynamic() {
    return isDynamic;
  }

  public void setIsDynamic(String isDynamic) {
    this.isDynamic = isDynamic;
  }

  /**
   * getWorkstreamInfo through getUploadContents hand back a ThreadDraft or null, so callers must
   * check for null before reading inside one, since any key absent from the parsed JSON leaves its
   * field unset.
   */
  public ThreadDraft getWorkstreamInfo() {
    return workstreamInfo;
  }

  public void setWorkstreamInfo(ThreadDraft workstreamInfo) {
    this.workstreamInfo = workstreamInfo;
  }

  public ThreadDraft getThreadCategoryData() {
    return threadCategoryData;
  }

  public void setThreadCategoryData(ThreadDraft threadCategoryData) {
    this.threadCategoryData = threadCategoryData;
  }

  public ThreadDraft getNewThreadTypeSelect() {
    return newThreadTypeSelect;
  }

  public void setNewThreadTypeSelect(ThreadDraft newThreadTypeSelect) {
    this.newThreadTypeSelect = newThreadTypeSelect;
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

  public ThreadDraft getOdometer() {
    return odometer;
  }

  public void setOdometer(ThreadDraft odometer) {
    this.odometer = odometer;
  }

  public ThreadDraft getMiles() {
    return miles;
  }

  public void setMiles(ThreadDraft miles) {
    this.miles = miles;
  }

  public ThreadDraft getGenericProductNameData() {
    return genericProductNameData;
  }

  public void setGenericProductNameData(ThreadDraft genericProductNameData) {
    this.genericProductNameData = genericProductNameData;
  }

  public ThreadDraft getModelDataInfo() {
    return modelDataInfo;
  }

  public void setModelDataInfo(ThreadDraft modelDataInfo) {
    this.modelDataInfo = modelDataInfo;
  }

  public ThreadDraft getYear() {
    return year;
  }

  public void setYear(ThreadDraft year) {
    this.year = year;
  }

  public ThreadDraft getTrimValue1() {
    return trimValue1;
  }

  public void setTrimValue1(ThreadDraft trimValue1) {
    this.trimValue1 = trimValue1;
  }

  public ThreadDraft getTrimValue2() {
    return trimValue2;
  }

  public void setTrimValue2(ThreadDraft trimValue2) {
    this.trimValue2 = trimValue2;
  }

  public ThreadDraft getTrimValue4() {
    return trimValue4;
  }

  public void setTrimValue4(ThreadDraft trimValue4) {
    this.trimValue4 = trimValue4;
  }

  public ThreadDraft getTrimValue5() {
    return trimValue5;
  }

  public void setTrimValue5(ThreadDraft trimValue5) {
    this.trimValue5 = trimValue5;
  }

  public ThreadDraft getTrimValue6() {
    return trimValue6;
  }

  public void setTrimValue6(ThreadDraft trimValue6) {
    this.trimValue6 = trimValue6;
  }

  public ThreadDraft getTrim3() {
    return trim3;
  }

  public void setTrim3(ThreadDraft trim3) {
    this.trim3 = trim3;
  }

  public ThreadDraft getProdappId() {
    return prodappId;
  }

  public void setProdappId(ThreadDraft prodappId) {
    this.prodappId = prodappId;
  }

  public ThreadDraft getProdcatId() {
    return prodcatId;
  }

  public void setProdcatId(ThreadDraft prodcatId) {
    this.prodcatId = prodcatId;
  }

  public ThreadDraft getProdtypeId() {
    return prodtypeId;
  }

  public void setProdtypeId(ThreadDraft prodtypeId) {
    this.prodtypeId = prodtypeId;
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

  public void setWorkOrder(ThreadDraft workOrder) {
    this.workOrder = workOrder;
  }

  public ThreadDraft getSystemSelection() {
    return systemSelection;
  }

  public void setSystemSelection(ThreadDraft systemSelection) {
    this.systemSelection = systemSelection;
  }

  public ThreadDraft getDtcEnabled() {
    return dtcEnabled;
  }

  public void setDtcEnabled(ThreadDraft dtcEnabled) {
    this.dtcEnabled = dtcEnabled;
  }

  public ThreadDraft getCurrentDtc() {
    return currentDtc;
  }

  public void setCurrentDtc(ThreadDraft currentDtc) {
    this.currentDtc = currentDtc;
  }

  public ThreadDraft getHistoricDtc() {
    return historicDtc;
  }

  public void setHistoricDtc(ThreadDraft historicDtc) {
    this.historicDtc = historicDtc;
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

  public void setTags(ThreadDraft tags) {
    this.tags = tags;
  }

  public ThreadDraft getThreadDescFix() {
    return threadDescFix;
  }

  public void setThreadDescFix(ThreadDraft threadDescFix) {
    this.threadDescFix = threadDescFix;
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

  public ThreadDraft getDifficultyLevelData() {
    return difficultyLevelData;
  }

  public void setDifficultyLevelData(ThreadDraft difficultyLevelData) {
    this.difficultyLevelData = difficultyLevelData;
  }

  public ThreadDraft getHoursforFixInfo() {
    return hoursforFixInfo;
  }

  public void setHoursforFixInfo(ThreadDraft hoursforFixInfo) {
    this.hoursforFixInfo = hoursforFixInfo;
  }

  public ThreadDraft getMinforFixInfo() {
    return minforFixInfo;
  }

  public void setMinforFixInfo(ThreadDraft minforFixInfo) {
    this.minforFixInfo = minforFixInfo;
  }

  public ThreadDraft getUploadContents() {
    return uploadContents;
  }

  public void setUploadContents(ThreadDraft uploadContents) {
    this.uploadContents = uploadContents;
  }

  /**
   * Gson uses this no-argument constructor when it creates the object from JSON and then fills the
   * fields by reflection. Without it, the long constructor alone would leave Gson to build
   * instances without running any constructor at all.
   */
  public ThreadDraftList() {
  }

  /**
   * Assigns each argument straight to the field of the same name. Thirty-seven of the thirty-nine
   * parameters share the ThreadDraft type, so passing two of them in swapped order still compiles
   * and silently stores each value under the other's JSON key. Callers must follow this exact
   * order, which matches the field declarations from workstreamInfo onward.
   */
  public ThreadDraftList(String userId, String domainId, ThreadDraft workstreamInfo,
                         ThreadDraft threadCategoryData,
                         ThreadDraft newThreadTypeSelect, ThreadDraft helpType, ThreadDraft vinNo,
                         ThreadDraft odometer, ThreadDraft miles,
                         ThreadDraft genericProductNameData, ThreadDraft modelDataInfo,
                         ThreadDraft year, ThreadDraft trimValue1, ThreadDraft trimValue2,
                         ThreadDraft trimValue4, ThreadDraft trimValue5, ThreadDraft trimValue6,
                         ThreadDraft trim3, ThreadDraft prodappId,
                         ThreadDraft prodcatId, ThreadDraft prodtypeId, ThreadDraft regions,
                         ThreadDraft threadTitle, ThreadDraft workOrder,
                         ThreadDraft systemSelection, ThreadDraft dtcEnabled,
                         ThreadDraft currentDtc, ThreadDraft historicDtc, ThreadDraft content,
                         ThreadDraft threadDescFix, ThreadDraft partsUsedParts,
                         ThreadDraft partUserDesc, ThreadDraft specialToolsPart,
                         ThreadDraft specialToolsUsed, ThreadDraft tags,
                         ThreadDraft difficultyLevelData, ThreadDraft hoursforFixInfo,
                         ThreadDraft minforFixInfo, ThreadDraft uploadContents) {
    // draftDate, draftId and isDynamic are not parameters, so they stay null here until their
    // setters are called. With Gson's default of skipping nulls, a draft serialized straight after
    // this constructor carries none of those three keys.
    this.userId = userId;
    this.domainId = domainId;
    this.workstreamInfo = workstreamInfo;
    this.threadCategoryData = threadCategoryData;
    this.newThreadTypeSelect = newThreadTypeSelect;
    this.helpType = helpType;
    this.vinNo = vinNo;
    this.odometer = odometer;
    this.miles = miles;
    this.genericProductNameData = genericProductNameData;
    this.modelDataInfo = modelDataInfo;
    this.year = year;
    this.trimValue1 = trimValue1;
    this.trimValue2 = trimValue2;
    this.trimValue4 = trimValue4;
    this.trimValue5 = trimValue5;
    this.trimValue6 = trimValue6;
    this.trim3 = trim3;
    this.prodappId = prodappId;
    this.prodcatId = prodcatId;
    this.prodtypeId = prodtypeId;
    this.regions = regions;
    this.threadTitle = threadTitle;
    this.workOrder = workOrder;
    this.systemSelection = systemSelection;
    this.dtcEnabled = dtcEnabled;
    this.currentDtc = currentDtc;
    this.historicDtc = historicDtc;
    this.content = content;
    this.threadDescFix = threadDescFix;
    this.partsUsedParts = partsUsedParts;
    this.partUserDesc = partUserDesc;
    this.specialToolsPart = specialToolsPart;
    this.specialToolsUsed = specialToolsUsed;
    this.tags = tags;
    this.difficultyLevelData = difficultyLevelData;
    this.hoursforFixInfo = hoursforFixInfo;
    this.minforFixInfo = minforFixInfo;
    // Any argument may be null, since nothing is checked. A null simply leaves that entry empty,
    // and Gson by default omits it on output.
    this.uploadContents = uploadContents;
  }
}
