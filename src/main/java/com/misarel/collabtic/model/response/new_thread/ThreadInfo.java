/*
 * Holds one thread record decoded from a JSON response. Each field is bound to its JSON key by
 * Gson's @SerializedName and marked @Expose, so it is kept even by a Gson instance built to skip
 * fields without that annotation. Gson writes the fields directly by reflection, so the setters
 * are not on the parse path, and the getters and the public fields read the same storage
 * afterwards. The class holds no logic: each getter returns the stored value or reference as it
 * is, and each setter replaces it, so any list handed out is shared with the caller. List elements
 * are decoded into CommonItemApi, ErrorCode, UploadContent and VinDetail, while keys typed as
 * Object come back as Gson's generic maps, lists, strings, doubles or booleans.
 */
package com.misarel.collabtic.model.response.new_thread;

import com.misarel.collabtic.model.response.common.CommonItemApi;
import com.misarel.collabtic.model.response.common.ErrorCode;
import com.misarel.collabtic.model.response.common.UploadContent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one and the field initializers
 * run first. Any key absent from the JSON, or present as JSON null, leaves its field null, lists
 * included, so callers must check before iterating. On the way out, a default Gson omits null
 * fields: an instance with only threadId set to 5 serializes as {"threadId":5}.
 */
public class ThreadInfo {
    /**
     * A JSON number fills this directly, and Gson's Integer reading also accepts a quoted numeric
     * string, so 42 and "42" both give 42. A fraction such as 4.5 or non-numeric text stops the
     * whole parse with a JsonSyntaxException.
     */
    @SerializedName("threadId")
    @Expose
    public Integer threadId;
    @SerializedName("helpType")
    @Expose
    public String helpType;
    @SerializedName("threadCategory")
    @Expose
    public Integer threadCategory;
    /**
     * Each element of the JSON array becomes one CommonItemApi, in array order. The explicit null
     * initializer matches Java's default, so a missing key gives null rather than an empty list.
     */
    @SerializedName("threadCategoryData")
    @Expose
    public List<CommonItemApi> threadCategoryData = null;
    @SerializedName("threadTitle")
    @Expose
    public String threadTitle;
    /**
     * The JSON key starts with a capital W while the Java name does not. If either spelling
     * changes alone, the binding is lost without any error and the field simply stays null.
     */
    @SerializedName("WorkOrder")
    @Expose
    public String workOrder;
    /**
     * Boxed Integer, so an omitted key is null rather than 0. Unboxing it into an int comparison
     * throws NullPointerException in that case.
     */
    @SerializedName("isThreadDeleted")
    @Expose
    public Integer isThreadDeleted;
    /**
     * tagsNames is one string while tags below is a list of CommonItemApi. The class keeps the two
     * independent and never derives one from the other.
     */
    @SerializedName("tagsNames")
    @Expose
    public String tagsNames;
    @SerializedName("tags")
    @Expose
    public List<CommonItemApi> tags = null;
    /**
     * Like the other CommonItemApi lists, this is the list Gson built during parsing, and every
     * getter hands out that same reference.
     */
    @SerializedName("systemSelection")
    @Expose
    public List<CommonItemApi> systemSelection = null;
    @SerializedName("summitFix")
    @Expose
    public Integer summitFix;
    @SerializedName("make")
    @Expose
    public String make;
    @SerializedName("model")
    @Expose
    public String model;
    @SerializedName("genericProductName")
    @Expose
    public String genericProductName;
    @SerializedName("year")
    @Expose
    public String year;
    @SerializedName("troubleSystem")
    @Expose
    public String troubleSystem;
    @SerializedName("troubleSystemOther")
    @Expose
    public String troubleSystemOther;
    /**
     * Gson's String reading also accepts a JSON number and keeps its text, so odometer: 120500
     * arrives as "120500". Any arithmetic needs an explicit parse by the caller, which can fail on
     * blank or null text.
     */
    @SerializedName("odometer")
    @Expose
    public String odometer;
    /**
     * Stored as text, like odometer above. The class does nothing to relate the two values or
     * check either one.
     */
    @SerializedName("miles")
    @Expose
    public String miles;
    @SerializedName("vinNo")
    @Expose
    public String vinNo;
    @SerializedName("serialNo")
    @Expose
    public String serialNo;
    @SerializedName("techTags")
    @Expose
    public String techTags;
    @SerializedName("productType")
    @Expose
    public String productType;
    @SerializedName("autoPostId")
    @Expose
    public String autoPostId;
    @SerializedName("threadDescFix")
    @Expose
    public String threadDescFix;
    @SerializedName("newThreadTypeSelect")
    @Expose
    public String newThreadTypeSelect;
    /**
     * Each of these four values is a separate string that the class never parses or checks against
     * its partner. Any one of them can be null, blank or non-numeric on its own.
     */
    @SerializedName("minforFix")
    @Expose
    public String minforFix;
    @SerializedName("hoursforFix")
    @Expose
    public String hoursforFix;
    @SerializedName("minforFixInfo")
    @Expose
    public String minforFixInfo;
    @SerializedName("hoursforFixInfo")
    @Expose
    public String hoursforFixInfo;
    @SerializedName("specialToolsUsed")
    @Expose
    public String specialToolsUsed;
    /**
     * difficultyLevel is a single string, while difficultyLevelData near the end holds a list of
     * CommonItemApi under its own key. Each is filled only from its own key.
     */
    @SerializedName("difficultyLevel")
    @Expose
    public String difficultyLevel;
    @SerializedName("specialToolsPart")
    @Expose
    public String specialToolsPart;
    @SerializedName("partsUsedParts")
    @Expose
    public String partsUsedParts;
    @SerializedName("partUserDesc")
    @Expose
    public String partUserDesc;
    @SerializedName("groups")
    @Expose
    public String groups;
    @SerializedName("threadType")
    @Expose
    public String threadType;
    @SerializedName("vehicleCarImage")
    @Expose
    public String vehicleCarImage;
    /**
     * Each array entry becomes an ErrorCode. The current and historic lists are separate fields
     * with no merging, and each one is null when its key is missing.
     */
    @SerializedName("currentDtc")
    @Expose
    public List<ErrorCode> currentDtc = null;
    @SerializedName("historicDtc")
    @Expose
    public List<ErrorCode> historicDtc = null;
    @SerializedName("createdOn")
    @Expose
    public String createdOn;
    /**
     * The JSON key here is in snake case while createdOn is in camel case. Every date in this
     * class is a plain string with no parsing or time-zone handling, so ordering or arithmetic on
     * them needs a parse by the caller.
     */
    @SerializedName("updated_on")
    @Expose
    public String updatedOn;
    @SerializedName("createdOnNew")
    @Expose
    public String createdOnNew;
    /**
     * view and viewCount come from separate keys and are not linked here. Either one can be null
     * while the other is set.
     */
    @SerializedName("view")
    @Expose
    public Integer view;
    @SerializedName("viewCount")
    @Expose
    public Integer viewCount;
    /**
     * Typed as Object, so Gson chooses the runtime type from the JSON token: an object becomes a
     * LinkedTreeMap, an array an ArrayList, a string a String, true or false a Boolean, and a
     * number a Double, so 3 arrives as 3.0. Callers have to check the type before casting.
     */
    @SerializedName("subscriptionView")
    @Expose
    public Object subscriptionView;
    @SerializedName("comment")
    @Expose
    public Integer comment;
    /**
     * Another key that mixes camel case and snake case. It must match the response exactly, or the
     * field stays null.
     */
    @SerializedName("lastPostCreated_on")
    @Expose
    public String lastPostCreatedOn;
    @SerializedName("postId")
    @Expose
    public Integer postId;
    @SerializedName("postedFrom")
    @Expose
    public String postedFrom;
    @SerializedName("domainId")
    @Expose
    public Integer domainId;
    @SerializedName("additionalInfo1")
    @Expose
    public String additionalInfo1;
    @SerializedName("additionalInfo2")
    @Expose
    public String additionalInfo2;
    @SerializedName("additionalInfo3")
    @Expose
    public String additionalInfo3;
    @SerializedName("causeOfProblem")
    @Expose
    public String causeOfProblem;
    @SerializedName("faultCategory1")
    @Expose
    public String faultCategory1;
    @SerializedName("faultCategory2")
    @Expose
    public String faultCategory2;
    @SerializedName("faultCode")
    @Expose
    public String faultCode;
    /**
     * These three keys start with a capital P. Despite the Id suffix, each holds a list of
     * CommonItemApi, so Gson expects a JSON array here; a bare number or string under any of these
     * keys fails the parse with "Expected BEGIN_ARRAY".
     */
    @SerializedName("ProdappId")
    @Expose
    public List<CommonItemApi> prodappId = null;
    @SerializedName("ProdcatId")
    @Expose
    public List<CommonItemApi> prodcatId = null;
    @SerializedName("ProdtypeId")
    @Expose
    public List<CommonItemApi> prodtypeId = null;
    @SerializedName("regions")
    @Expose
    public List<CommonItemApi> regions = null;
    @SerializedName("fromDraft")
    @Expose
    public String fromDraft;
    @SerializedName("reminderFlag")
    @Expose
    public Integer reminderFlag;
    /**
     * The elements are untyped, so each is whatever Gson's default Object reading produces, for
     * example a LinkedTreeMap for a JSON object or a Double for a number.
     */
    @SerializedName("remindersData")
    @Expose
    public List<Object> remindersData = null;
    @SerializedName("isDefaultBanner")
    @Expose
    public Integer isDefaultBanner;
    /**
     * VinDetail is not imported, so it resolves from this same package. Each array entry is
     * decoded into one VinDetail.
     */
    @SerializedName("modelAttributes")
    @Expose
    public List<VinDetail> modelAttributes = null;
    /**
     * trim1, trim2, trim4, trim5 and trim6 are untyped lists, while trim3 further down is a single
     * String and trim is a List<String>. The JSON under each key must match that key's own shape,
     * or the whole parse fails.
     */
    @SerializedName("trim1")
    @Expose
    public List<Object> trim1 = null;
    @SerializedName("trim2")
    @Expose
    public List<Object> trim2 = null;
    @SerializedName("trim4")
    @Expose
    public List<Object> trim4 = null;
    @SerializedName("trim5")
    @Expose
    public List<Object> trim5 = null;
    @SerializedName("trim6")
    @Expose
    public List<Object> trim6 = null;
    @SerializedName("workstreamInfo")
    @Expose
    public List<CommonItemApi> workstreamInfo = null;
    /**
     * Declared as strings, so numeric ids in the JSON become their text: [4, 7] arrives as ["4",
     * "7"]. Equality checks against an Integer id need a conversion first.
     */
    @SerializedName("workstreamsIds")
    @Expose
    public List<String> workstreamsIds = null;
    @SerializedName("content")
    @Expose
    public String content;
    @SerializedName("postType")
    @Expose
    public String postType;
    /**
     * postStatus is an Integer while uploadStatus further down is a String. A caller comparing
     * them must handle the two types separately.
     */
    @SerializedName("postStatus")
    @Expose
    public Integer postStatus;
    @SerializedName("uploadCount")
    @Expose
    public Integer uploadCount;
    @SerializedName("contributors")
    @Expose
    public Integer contributors;
    /**
     * These status flags and the matching counts further down are stored independently. Setting a
     * status leaves its count untouched, so code that changes one has to update the other itself.
     */
    @SerializedName("likeStatus")
    @Expose
    public Integer likeStatus;
    @SerializedName("pinStatus")
    @Expose
    public Integer pinStatus;
    @SerializedName("flagStatus")
    @Expose
    public Integer flagStatus;
    @SerializedName("plusOneStatus")
    @Expose
    public Integer plusOneStatus;
    @SerializedName("postCreatedOn")
    @Expose
    public String postCreatedOn;
    @SerializedName("postUpdatedOn")
    @Expose
    public String postUpdatedOn;
    @SerializedName("uploadStatus")
    @Expose
    public String uploadStatus;
    /**
     * userId is text while userManagerId below is an Integer, so comparing ids across these fields
     * needs a conversion.
     */
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("owner")
    @Expose
    public String owner;
    /**
     * The JSON key w_207 maps to w207; the underscore appears only on the JSON side.
     */
    @SerializedName("w_207")
    @Expose
    public String w207;
    @SerializedName("filterKeyValue")
    @Expose
    public String filterKeyValue;
    @SerializedName("userManagerId")
    @Expose
    public Integer userManagerId;
    @SerializedName("businessName")
    @Expose
    public String businessName;
    @SerializedName("badgeStatus")
    @Expose
    public String badgeStatus;
    @SerializedName("badgeImage")
    @Expose
    public String badgeImage;
    @SerializedName("userCity")
    @Expose
    public String userCity;
    @SerializedName("userState")
    @Expose
    public String userState;
    @SerializedName("userRoleTitle")
    @Expose
    public String userRoleTitle;
    @SerializedName("userName")
    @Expose
    public String userName;
    @SerializedName("profileImage")
    @Expose
    public String profileImage;
    @SerializedName("userEmail")
    @Expose
    public String userEmail;
    /**
     * Boxed counts: null when the key is absent, and a fraction or non-numeric text fails the
     * parse as it does for threadId.
     */
    @SerializedName("likeCount")
    @Expose
    public Integer likeCount;
    @SerializedName("pinCount")
    @Expose
    public Integer pinCount;
    @SerializedName("plusOneCount")
    @Expose
    public Integer plusOneCount;
    /**
     * A single string, unlike the list-typed trim fields around it. Sending an array under this
     * key fails the parse.
     */
    @SerializedName("trim3")
    @Expose
    public String trim3;
    @SerializedName("trim")
    @Expose
    public List<String> trim = null;
    /**
     * additionalInfoValue1 and additionalInfoValue2 are untyped lists, while additionalInfoValue3
     * is a String. The three additionalInfo fields above, by contrast, are all strings.
     */
    @SerializedName("additionalInfoValue1")
    @Expose
    public List<Object> additionalInfoValue1 = null;
    @SerializedName("additionalInfoValue2")
    @Expose
    public List<Object> additionalInfoValue2 = null;
    @SerializedName("additionalInfoValue3")
    @Expose
    public String additionalInfoValue3;
    /**
     * currentDtcEnabled is a Boolean while dtcEnabled is a String. Gson's Boolean reading also
     * accepts quoted text and runs Boolean.parseBoolean on it, so "true" gives true and any other
     * text gives false, while a number here fails the parse.
     */
    @SerializedName("currentDtcEnabled")
    @Expose
    public Boolean currentDtcEnabled;
    @SerializedName("dtcEnabled")
    @Expose
    public String dtcEnabled;
    /**
     * These two counts are Integers, while bulbFixCount and bulbHelpfulCount further down are
     * Strings. The class never reconciles one pair with the other.
     */
    @SerializedName("threadCountStatusFix")
    @Expose
    public Integer threadCountStatusFix;
    @SerializedName("threadCountStatusHelpful")
    @Expose
    public Integer threadCountStatusHelpful;
    /**
     * prodType and productType above are separate keys with separate values. Nothing here copies
     * one into the other.
     */
    @SerializedName("prodType")
    @Expose
    public String prodType;
    @SerializedName("threadAssignStatus")
    @Expose
    public String threadAssignStatus;
    /**
     * fixStatus is a String and fixPostStatus an Integer; below, closeStatus is an Integer and
     * closePostStatus a String. Each field keeps the type its key is declared with.
     */
    @SerializedName("fixStatus")
    @Expose
    public String fixStatus;
    @SerializedName("fixPostStatus")
    @Expose
    public Integer fixPostStatus;
    @SerializedName("closeStatus")
    @Expose
    public Integer closeStatus;
    @SerializedName("closeDate")
    @Expose
    public String closeDate;
    @SerializedName("closePostStatus")
    @Expose
    public String closePostStatus;
    @SerializedName("escalatedDate")
    @Expose
    public String escalatedDate;
    @SerializedName("escalateStatus")
    @Expose
    public String escalateStatus;
    @SerializedName("escalationType")
    @Expose
    public String escalationType;
    @SerializedName("escalatedBy")
    @Expose
    public String escalatedBy;
    /**
     * The color codes and the image address are passed through as raw strings. Nothing here checks
     * their format before a caller uses them.
     */
    @SerializedName("escBgColorCodes")
    @Expose
    public String escBgColorCodes;
    @SerializedName("escColorCodesValue")
    @Expose
    public String escColorCodesValue;
    @SerializedName("escalateStatusLand")
    @Expose
    public String escalateStatusLand;
    @SerializedName("escImageURL")
    @Expose
    public String escImageURL;
    @SerializedName("escalationAccess")
    @Expose
    public Integer escalationAccess;
    @SerializedName("threadStatus")
    @Expose
    public String threadStatus;
    @SerializedName("searchResType")
    @Expose
    public String searchResType;
    @SerializedName("threadStatusBgColor")
    @Expose
    public String threadStatusBgColor;
    @SerializedName("threadStatusColorValue")
    @Expose
    public String threadStatusColorValue;
    /**
     * links and editHistory are untyped lists whose elements arrive as Gson's generic maps, lists,
     * strings, doubles or booleans.
     */
    @SerializedName("links")
    @Expose
    public List<Object> links = null;
    @SerializedName("editHistory")
    @Expose
    public List<Object> editHistory = null;
    /**
     * uploadContents and the snake-case file_captions list below are separate arrays. The class
     * does not pair a caption with an upload by position.
     */
    @SerializedName("uploadContents")
    @Expose
    public List<UploadContent> uploadContents = null;
    @SerializedName("file_captions")
    @Expose
    public List<Object> fileCaptions = null;
    /**
     * Counts stored as text. Gson turns a JSON number such as 12 into "12", so numeric use needs
     * Integer.parseInt or similar.
     */
    @SerializedName("bulbFixCount")
    @Expose
    public String bulbFixCount;
    @SerializedName("bulbHelpfulCount")
    @Expose
    public String bulbHelpfulCount;
    @SerializedName("autoPostCount")
    @Expose
    public String autoPostCount;
    @SerializedName("IsEdited")
    @Expose
    public Integer isEdited;
    @SerializedName("availability")
    @Expose
    public Integer availability;
    /**
     * From here on the fields are private, so outside code reaches them only through the accessors
     * at the end. Gson still fills them, because its reflective binding ignores access modifiers.
     */
    @SerializedName("trimValue1")
    @Expose
    private List<CommonItemApi> trimValue1 = null;
    @SerializedName("trimValue2")
    @Expose
    private List<CommonItemApi> trimValue2 = null;
    @SerializedName("trimValue4")
    @Expose
    private List<CommonItemApi> trimValue4 = null;
    @SerializedName("trimValue5")
    @Expose
    private List<CommonItemApi> trimValue5 = null;
    @SerializedName("trimValue6")
    @Expose
    private List<CommonItemApi> trimValue6 = null;
    /**
     * genericProductNameData is a list of CommonItemApi held apart from the plain
     * genericProductName string above. Each is filled only from its own key.
     */
    @SerializedName("genericProductNameData")
    @Expose
    private List<CommonItemApi> genericProductNameData = null;
    @SerializedName("modelDataInfo")
    @Expose
    private List<CommonItemApi> modelDataInfo = null;
    @SerializedName("difficultyLevelData")
    @Expose
    private List<CommonItemApi> difficultyLevelData = null;

    /**
     * Returns the boxed value, which is null when the response had no threadId. Unboxing it to int
     * at the call site throws NullPointerException in that case.
     */
    public Integer getThreadId() {
        return threadId;
    }

    /**
     * The accessors only read and write the field. Gson bypasses them when parsing, so logic added
     * to any setter will not run for parsed data.
     */
    public void setThreadId(Integer threadId) {
        this.threadId = threadId;
    }

    public String getHelpType() {
        return helpType;
    }

    public void setHelpType(String helpType) {
        this.helpType = helpType;
    }

    public Integer getThreadCategory() {
        return threadCategory;
    }

    public void setThreadCategory(Integer threadCategory) {
        this.threadCategory = threadCategory;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this object.
     * The result is null when the key was absent.
     */
    public List<CommonItemApi> getThreadCategoryData() {
        return threadCategoryData;
    }

    /**
     * Stores the caller's reference without copying. Later changes the caller makes to that list
     * show through this object.
     */
    public void setThreadCategoryData(List<CommonItemApi> threadCategoryData) {
        this.threadCategoryData = threadCategoryData;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public String getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(String workOrder) {
        this.workOrder = workOrder;
    }

    /**
     * Returns the raw boxed flag. A caller testing it with == 1 after unboxing throws
     * NullPointerException when the key was missing.
     */
    public Integer getIsThreadDeleted() {
        return isThreadDeleted;
    }

    public void setIsThreadDeleted(Integer isThreadDeleted) {
        this.isThreadDeleted = isThreadDeleted;
    }

    public String getTagsNames() {
        return tagsNames;
    }

    public void setTagsNames(String tagsNames) {
        this.tagsNames = tagsNames;
    }

    public List<CommonItemApi> getTags() {
        return tags;
    }

    public void setTags(List<CommonItemApi> tags) {
        this.tags = tags;
    }

    public List<CommonItemApi> getSystemSelection() {
        return systemSelection;
    }

    public void setSystemSelection(List<CommonItemApi> systemSelection) {
        this.systemSelection = systemSelection;
    }

    public Integer getSummitFix() {
        return summitFix;
    }

    public void setSummitFix(Integer summitFix) {
        this.summitFix = summitFix;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getGenericProductName() {
        return genericProductName;
    }

    public void setGenericProductName(String genericProductName) {
        this.genericProductName = genericProductName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTroubleSystem() {
        return troubleSystem;
    }

    public void setTroubleSystem(String troubleSystem) {
        this.troubleSystem = troubleSystem;
    }

    public String getTroubleSystemOther() {
        return troubleSystemOther;
    }

    public void setTroubleSystemOther(String troubleSystemOther) {
        this.troubleSystemOther = troubleSystemOther;
    }

    /**
     * Returns the text exactly as Gson read it, numeric JSON included, with no trimming or
     * validation.
     */
    public String getOdometer() {
        return odometer;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    public String getMiles() {
        return miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTechTags() {
        return techTags;
    }

    public void setTechTags(String techTags) {
        this.techTags = techTags;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getAutoPostId() {
        return autoPostId;
    }

    public void setAutoPostId(String autoPostId) {
        this.autoPostId = autoPostId;
    }

    public String getThreadDescFix() {
        return threadDescFix;
    }

    public void setThreadDescFix(String threadDescFix) {
        this.threadDescFix = threadDescFix;
    }

    public String getNewThreadTypeSelect() {
        return newThreadTypeSelect;
    }

    public void setNewThreadTypeSelect(String newThreadTypeSelect) {
        this.newThreadTypeSelect = newThreadTypeSelect;
    }

    public String getMinforFix() {
        return minforFix;
    }

    public void setMinforFix(String minforFix) {
        this.minforFix = minforFix;
    }

    public String getHoursforFix() {
        return hoursforFix;
    }

    public void setHoursforFix(String hoursforFix) {
        this.hoursforFix = hoursforFix;
    }

    public String getMinforFixInfo() {
        return minforFixInfo;
    }

    public void setMinforFixInfo(String minforFixInfo) {
        this.minforFixInfo = minforFixInfo;
    }

    public String getHoursforFixInfo() {
        return hoursforFixInfo;
    }

    public void setHoursforFixInfo(String hoursforFixInfo) {
        this.hoursforFixInfo = hoursforFixInfo;
    }

    public String getSpecialToolsUsed() {
        return specialToolsUsed;
    }

    public void setSpecialToolsUsed(String specialToolsUsed) {
        this.specialToolsUsed = specialToolsUsed;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getSpecialToolsPart() {
        return specialToolsPart;
    }

    public void setSpecialToolsPart(String specialToolsPart) {
        this.specialToolsPart = specialToolsPart;
    }

    public String getPartsUsedParts() {
        return partsUsedParts;
    }

    public void setPartsUsedParts(String partsUsedParts) {
        this.partsUsedParts = partsUsedParts;
    }

    public String getPartUserDesc() {
        return partUserDesc;
    }

    public void setPartUserDesc(String partUserDesc) {
        this.partUserDesc = partUserDesc;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    public String getVehicleCarImage() {
        return vehicleCarImage;
    }

    public void setVehicleCarImage(String vehicleCarImage) {
        this.vehicleCarImage = vehicleCarImage;
    }

    /**
     * Returns the live ErrorCode list or null. It is never swapped for an empty list.
     */
    public List<ErrorCode> getCurrentDtc() {
        return currentDtc;
    }

    public void setCurrentDtc(List<ErrorCode> currentDtc) {
        this.currentDtc = currentDtc;
    }

    public List<ErrorCode> getHistoricDtc() {
        return historicDtc;
    }

    public void setHistoricDtc(List<ErrorCode> historicDtc) {
        this.historicDtc = historicDtc;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getCreatedOnNew() {
        return createdOnNew;
    }

    public void setCreatedOnNew(String createdOnNew) {
        this.createdOnNew = createdOnNew;
    }

    public Integer getView() {
        return view;
    }

    public void setView(Integer view) {
        this.view = view;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Callers must test the runtime type before casting, because the same key can yield a map, a
     * list, a String, a Double or a Boolean depending on the response.
     */
    public Object getSubscriptionView() {
        return subscriptionView;
    }

    public void setSubscriptionView(Object subscriptionView) {
        this.subscriptionView = subscriptionView;
    }

    public Integer getComment() {
        return comment;
    }

    public void setComment(Integer comment) {
        this.comment = comment;
    }

    public String getLastPostCreatedOn() {
        return lastPostCreatedOn;
    }

    public void setLastPostCreatedOn(String lastPostCreatedOn) {
        this.lastPostCreatedOn = lastPostCreatedOn;
    }

    public Integer getPostId() {
        return postId;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public String getPostedFrom() {
        return postedFrom;
    }

    public void setPostedFrom(String postedFrom) {
        this.postedFrom = postedFrom;
    }

    public Integer getDomainId() {
        return domainId;
    }

    public void setDomainId(Integer domainId) {
        this.domainId = domainId;
    }

    public String getAdditionalInfo1() {
        return additionalInfo1;
    }

    public void setAdditionalInfo1(String additionalInfo1) {
        this.additionalInfo1 = additionalInfo1;
    }

    public String getAdditionalInfo2() {
        return additionalInfo2;
    }

    public void setAdditionalInfo2(String additionalInfo2) {
        this.additionalInfo2 = additionalInfo2;
    }

    public String getAdditionalInfo3() {
        return additionalInfo3;
    }

    public void setAdditionalInfo3(String additionalInfo3) {
        this.additionalInfo3 = additionalInfo3;
    }

    public String getCauseOfProblem() {
        return causeOfProblem;
    }

    public void setCauseOfProblem(String causeOfProblem) {
        this.causeOfProblem = causeOfProblem;
    }

    public String getFaultCategory1() {
        return faultCategory1;
    }

    public void setFaultCategory1(String faultCategory1) {
        this.faultCategory1 = faultCategory1;
    }

    public String getFaultCategory2() {
        return faultCategory2;
    }

    public void setFaultCategory2(String faultCategory2) {
        this.faultCategory2 = faultCategory2;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    /**
     * Returns a list even though the name suggests a single id, so callers iterate it or
     * null-check it rather than reading one value.
     */
    public List<CommonItemApi> getProdappId() {
        return prodappId;
    }

    public void setProdappId(List<CommonItemApi> prodappId) {
        this.prodappId = prodappId;
    }

    public List<CommonItemApi> getProdcatId() {
        return prodcatId;
    }

    public void setProdcatId(List<CommonItemApi> prodcatId) {
        this.prodcatId = prodcatId;
    }

    public List<CommonItemApi> getProdtypeId() {
        return prodtypeId;
    }

    public void setProdtypeId(List<CommonItemApi> prodtypeId) {
        this.prodtypeId = prodtypeId;
    }

    public List<CommonItemApi> getRegions() {
        return regions;
    }

    public void setRegions(List<CommonItemApi> regions) {
        this.regions = regions;
    }

    public String getFromDraft() {
        return fromDraft;
    }

    public void setFromDraft(String fromDraft) {
        this.fromDraft = fromDraft;
    }

    public Integer getReminderFlag() {
        return reminderFlag;
    }

    public void setReminderFlag(Integer reminderFlag) {
        this.reminderFlag = reminderFlag;
    }

    public List<Object> getRemindersData() {
        return remindersData;
    }

    public void setRemindersData(List<Object> remindersData) {
        this.remindersData = remindersData;
    }

    public Integer getIsDefaultBanner() {
        return isDefaultBanner;
    }

    public void setIsDefaultBanner(Integer isDefaultBanner) {
        this.isDefaultBanner = isDefaultBanner;
    }

    /**
     * Returns the VinDetail list decoded from modelAttributes, or null when the key was absent.
     */
    public List<VinDetail> getModelAttributes() {
        return modelAttributes;
    }

    public void setModelAttributes(List<VinDetail> modelAttributes) {
        this.modelAttributes = modelAttributes;
    }

    /**
     * Elements are untyped, so a numeric entry comes back as a Double, for example 2 as 2.0.
     */
    public List<Object> getTrim1() {
        return trim1;
    }

    public void setTrim1(List<Object> trim1) {
        this.trim1 = trim1;
    }

    public List<Object> getTrim2() {
        return trim2;
    }

    public void setTrim2(List<Object> trim2) {
        this.trim2 = trim2;
    }

    public List<Object> getTrim4() {
        return trim4;
    }

    public void setTrim4(List<Object> trim4) {
        this.trim4 = trim4;
    }

    public List<Object> getTrim5() {
        return trim5;
    }

    public void setTrim5(List<Object> trim5) {
        this.trim5 = trim5;
    }

    public List<Object> getTrim6() {
        return trim6;
    }

    public void setTrim6(List<Object> trim6) {
        this.trim6 = trim6;
    }

    public List<CommonItemApi> getWorkstreamInfo() {
        return workstreamInfo;
    }

    public void setWorkstreamInfo(List<CommonItemApi> workstreamInfo) {
        this.workstreamInfo = workstreamInfo;
    }

    /**
     * Returns string ids. Any numeric JSON ids were already turned into their text during parsing.
     */
    public List<String> getWorkstreamsIds() {
        return workstreamsIds;
    }

    public void setWorkstreamsIds(List<String> workstreamsIds) {
        this.workstreamsIds = workstreamsIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public Integer getPostStatus() {
        return postStatus;
    }

    public void setPostStatus(Integer postStatus) {
        this.postStatus = postStatus;
    }

    public Integer getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(Integer uploadCount) {
        this.uploadCount = uploadCount;
    }

    public Integer getContributors() {
        return contributors;
    }

    public void setContributors(Integer contributors) {
        this.contributors = contributors;
    }

    /**
     * Returns the boxed status, which is independent of likeCount; reading one tells nothing about
     * the other.
     */
    public Integer getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(Integer likeStatus) {
        this.likeStatus = likeStatus;
    }

    public Integer getPinStatus() {
        return pinStatus;
    }

    public void setPinStatus(Integer pinStatus) {
        this.pinStatus = pinStatus;
    }

    public Integer getFlagStatus() {
        return flagStatus;
    }

    public void setFlagStatus(Integer flagStatus) {
        this.flagStatus = flagStatus;
    }

    public Integer getPlusOneStatus() {
        return plusOneStatus;
    }

    public void setPlusOneStatus(Integer plusOneStatus) {
        this.plusOneStatus = plusOneStatus;
    }

    public String getPostCreatedOn() {
        return postCreatedOn;
    }

    public void setPostCreatedOn(String postCreatedOn) {
        this.postCreatedOn = postCreatedOn;
    }

    public String getPostUpdatedOn() {
        return postUpdatedOn;
    }

    public void setPostUpdatedOn(String postUpdatedOn) {
        this.postUpdatedOn = postUpdatedOn;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Plain accessor for the field bound to the w_207 key.
     */
    public String getW207() {
        return w207;
    }

    public void setW207(String w207) {
        this.w207 = w207;
    }

    public String getFilterKeyValue() {
        return filterKeyValue;
    }

    public void setFilterKeyValue(String filterKeyValue) {
        this.filterKeyValue = filterKeyValue;
    }

    public Integer getUserManagerId() {
        return userManagerId;
    }

    public void setUserManagerId(Integer userManagerId) {
        this.userManagerId = userManagerId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBadgeStatus() {
        return badgeStatus;
    }

    public void setBadgeStatus(String badgeStatus) {
        this.badgeStatus = badgeStatus;
    }

    public String getBadgeImage() {
        return badgeImage;
    }

    public void setBadgeImage(String badgeImage) {
        this.badgeImage = badgeImage;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public String getUserRoleTitle() {
        return userRoleTitle;
    }

    public void setUserRoleTitle(String userRoleTitle) {
        this.userRoleTitle = userRoleTitle;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getPinCount() {
        return pinCount;
    }

    public void setPinCount(Integer pinCount) {
        this.pinCount = pinCount;
    }

    public Integer getPlusOneCount() {
        return plusOneCount;
    }

    public void setPlusOneCount(Integer plusOneCount) {
        this.plusOneCount = plusOneCount;
    }

    /**
     * Returns the single string bound to trim3, unlike the list getters for the other trim keys.
     */
    public String getTrim3() {
        return trim3;
    }

    public void setTrim3(String trim3) {
        this.trim3 = trim3;
    }

    public List<String> getTrim() {
        return trim;
    }

    /**
     * Stores the list reference as given. Passing null clears the value, and on output a default
     * Gson then drops the key entirely.
     */
    public void setTrim(List<String> trim) {
        this.trim = trim;
    }

    public List<Object> getAdditionalInfoValue1() {
        return additionalInfoValue1;
    }

    public void setAdditionalInfoValue1(List<Object> additionalInfoValue1) {
        this.additionalInfoValue1 = additionalInfoValue1;
    }

    public List<Object> getAdditionalInfoValue2() {
        return additionalInfoValue2;
    }

    public void setAdditionalInfoValue2(List<Object> additionalInfoValue2) {
        this.additionalInfoValue2 = additionalInfoValue2;
    }

    public String getAdditionalInfoValue3() {
        return additionalInfoValue3;
    }

    public void setAdditionalInfoValue3(String additionalInfoValue3) {
        this.additionalInfoValue3 = additionalInfoValue3;
    }

    /**
     * Returns a Boolean that can be null. Using it directly in an if statement unboxes it and
     * throws NullPointerException when the key was missing.
     */
    public Boolean getCurrentDtcEnabled() {
        return currentDtcEnabled;
    }

    public void setCurrentDtcEnabled(Boolean currentDtcEnabled) {
        this.currentDtcEnabled = currentDtcEnabled;
    }

    public String getDtcEnabled() {
        return dtcEnabled;
    }

    public void setDtcEnabled(String dtcEnabled) {
        this.dtcEnabled = dtcEnabled;
    }

    public Integer getThreadCountStatusFix() {
        return threadCountStatusFix;
    }

    public void setThreadCountStatusFix(Integer threadCountStatusFix) {
        this.threadCountStatusFix = threadCountStatusFix;
    }

    public Integer getThreadCountStatusHelpful() {
        return threadCountStatusHelpful;
    }

    public void setThreadCountStatusHelpful(Integer threadCountStatusHelpful) {
        this.threadCountStatusHelpful = threadCountStatusHelpful;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getThreadAssignStatus() {
        return threadAssignStatus;
    }

    public void setThreadAssignStatus(String threadAssignStatus) {
        this.threadAssignStatus = threadAssignStatus;
    }

    public String getFixStatus() {
        return fixStatus;
    }

    public void setFixStatus(String fixStatus) {
        this.fixStatus = fixStatus;
    }

    /**
     * Boxed Integer, so a missing fixPostStatus yields null rather than 0.
     */
    public Integer getFixPostStatus() {
        return fixPostStatus;
    }

    public void setFixPostStatus(Integer fixPostStatus) {
        this.fixPostStatus = fixPostStatus;
    }

    public Integer getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(Integer closeStatus) {
        this.closeStatus = closeStatus;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public String getClosePostStatus() {
        return closePostStatus;
    }

    public void setClosePostStatus(String closePostStatus) {
        this.closePostStatus = closePostStatus;
    }

    public String getEscalatedDate() {
        return escalatedDate;
    }

    public void setEscalatedDate(String escalatedDate) {
        this.escalatedDate = escalatedDate;
    }

    public String getEscalateStatus() {
        return escalateStatus;
    }

    public void setEscalateStatus(String escalateStatus) {
        this.escalateStatus = escalateStatus;
    }

    public String getEscalationType() {
        return escalationType;
    }

    public void setEscalationType(String escalationType) {
        this.escalationType = escalationType;
    }

    public String getEscalatedBy() {
        return escalatedBy;
    }

    public void setEscalatedBy(String escalatedBy) {
        this.escalatedBy = escalatedBy;
    }

    public String getEscBgColorCodes() {
        return escBgColorCodes;
    }

    public void setEscBgColorCodes(String escBgColorCodes) {
        this.escBgColorCodes = escBgColorCodes;
    }

    public String getEscColorCodesValue() {
        return escColorCodesValue;
    }

    public void setEscColorCodesValue(String escColorCodesValue) {
        this.escColorCodesValue = escColorCodesValue;
    }

    public String getEscalateStatusLand() {
        return escalateStatusLand;
    }

    public void setEscalateStatusLand(String escalateStatusLand) {
        this.escalateStatusLand = escalateStatusLand;
    }

    public String getEscImageURL() {
        return escImageURL;
    }

    public void setEscImageURL(String escImageURL) {
        this.escImageURL = escImageURL;
    }

    public Integer getEscalationAccess() {
        return escalationAccess;
    }

    public void setEscalationAccess(Integer escalationAccess) {
        this.escalationAccess = escalationAccess;
    }

    public String getThreadStatus() {
        return threadStatus;
    }

    public void setThreadStatus(String threadStatus) {
        this.threadStatus = threadStatus;
    }

    public String getSearchResType() {
        return searchResType;
    }

    public void setSearchResType(String searchResType) {
        this.searchResType = searchResType;
    }

    public String getThreadStatusBgColor() {
        return threadStatusBgColor;
    }

    public void setThreadStatusBgColor(String threadStatusBgColor) {
        this.threadStatusBgColor = threadStatusBgColor;
    }

    public String getThreadStatusColorValue() {
        return threadStatusColorValue;
    }

    public void setThreadStatusColorValue(String threadStatusColorValue) {
        this.threadStatusColorValue = threadStatusColorValue;
    }

    public List<Object> getLinks() {
        return links;
    }

    public void setLinks(List<Object> links) {
        this.links = links;
    }

    public List<Object> getEditHistory() {
        return editHistory;
    }

    public void setEditHistory(List<Object> editHistory) {
        this.editHistory = editHistory;
    }

    /**
     * Returns the live UploadContent list, so changes the caller makes affect this object.
     */
    public List<UploadContent> getUploadContents() {
        return uploadContents;
    }

    public void setUploadContents(List<UploadContent> uploadContents) {
        this.uploadContents = uploadContents;
    }

    public List<Object> getFileCaptions() {
        return fileCaptions;
    }

    public void setFileCaptions(List<Object> fileCaptions) {
        this.fileCaptions = fileCaptions;
    }

    /**
     * Returns text. A numeric value needs a parse, which throws NumberFormatException for null or
     * blank text.
     */
    public String getBulbFixCount() {
        return bulbFixCount;
    }

    public void setBulbFixCount(String bulbFixCount) {
        this.bulbFixCount = bulbFixCount;
    }

    public String getBulbHelpfulCount() {
        return bulbHelpfulCount;
    }

    public void setBulbHelpfulCount(String bulbHelpfulCount) {
        this.bulbHelpfulCount = bulbHelpfulCount;
    }

    public String getAutoPostCount() {
        return autoPostCount;
    }

    public void setAutoPostCount(String autoPostCount) {
        this.autoPostCount = autoPostCount;
    }

    public Integer getIsEdited() {
        return isEdited;
    }

    public void setIsEdited(Integer isEdited) {
        this.isEdited = isEdited;
    }

    public Integer getAvailability() {
        return availability;
    }

    public void setAvailability(Integer availability) {
        this.availability = availability;
    }

    /**
     * The only way for outside code to reach this private list. It returns the stored reference,
     * or null when the key was absent.
     */
    public List<CommonItemApi> getTrimValue1() {
        return trimValue1;
    }

    /**
     * Replaces the stored reference without copying it.
     */
    public void setTrimValue1(List<CommonItemApi> trimValue1) {
        this.trimValue1 = trimValue1;
    }

    public List<CommonItemApi> getTrimValue2() {
        return trimValue2;
    }

    public void setTrimValue2(List<CommonItemApi> trimValue2) {
        this.trimValue2 = trimValue2;
    }

    public List<CommonItemApi> getTrimValue4() {
        return trimValue4;
    }

    public void setTrimValue4(List<CommonItemApi> trimValue4) {
        this.trimValue4 = trimValue4;
    }

    public List<CommonItemApi> getTrimValue5() {
        return trimValue5;
    }

    public void setTrimValue5(List<CommonItemApi> trimValue5) {
        this.trimValue5 = trimValue5;
    }

    public List<CommonItemApi> getTrimValue6() {
        return trimValue6;
    }

    public void setTrimValue6(List<CommonItemApi> trimValue6) {
        this.trimValue6 = trimValue6;
    }

    /**
     * Returns the list form kept apart from the genericProductName string. The two accessors never
     * fall back on each other.
     */
    public List<CommonItemApi> getGenericProductNameData() {
        return genericProductNameData;
    }

    public void setGenericProductNameData(List<CommonItemApi> genericProductNameData) {
        this.genericProductNameData = genericProductNameData;
    }

    public List<CommonItemApi> getModelDataInfo() {
        return modelDataInfo;
    }

    public void setModelDataInfo(List<CommonItemApi> modelDataInfo) {
        this.modelDataInfo = modelDataInfo;
    }

    /**
     * Returns the list form kept apart from the difficultyLevel string, or null when its own key
     * was absent.
     */
    public List<CommonItemApi> getDifficultyLevelData() {
        return difficultyLevelData;
    }

    /**
     * Stores the reference as given. Gson does not call this method when parsing, so it affects
     * only values set in code.
     */
    public void setDifficultyLevelData(List<CommonItemApi> difficultyLevelData) {
        this.difficultyLevelData = difficultyLevelData;
    }

}
