/*
 * Holds one thread-detail record that Gson fills from a JSON response and can write back out, with
 * one private field per JSON key and a getter and setter pair for each. Gson matches each field by
 * the key named in @SerializedName, so the wire name, not the Java field name, is what must agree
 * with the payload; several keys differ from their fields in case or underscores. A key left out
 * of the JSON keeps the field's initial value, which is null for most fields and an empty string
 * for the two translation fields. Nested arrays become lists of the element types named in each
 * declaration. The accessors store and return those list references directly, and no method
 * depends on another or on call order.
 */
package com.misarel.collabtic.model.response.thread_detail;

import com.misarel.collabtic.model.response.common.CommonItemApi;
import com.misarel.collabtic.model.response.common.CurrentDtc;
import com.misarel.collabtic.model.response.common.UploadContent;
import com.misarel.collabtic.model.response.common.WorkstreamsInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The simple name matches java.lang.Thread. Inside this package, Thread means this class, because
 * package members shadow the implicit java.lang import. Code in other packages needs a single-type
 * import or the full name, and that import hides java.lang.Thread for the whole file. No
 * constructor is declared, so Gson can use the implicit no-argument one, and field initializers
 * run before JSON values are applied. No equals, hashCode or toString is declared, so two
 * instances holding identical data compare unequal and print as identity strings.
 */
public class Thread {

    @SerializedName("reminderFlag")
    @Expose
    private Integer reminderFlag;

    /**
     * Gson's integer adapter accepts a plain number or a quoted numeric string such as "42". A
     * value outside the int range, such as 3000000000, or a fraction such as 2.5, makes Gson throw
     * JsonSyntaxException. That abandons the whole parse of the response, not just this field.
     */
    @SerializedName("threadId")
    @Expose
    private Integer threadId;
    @SerializedName("threadTitle")
    @Expose
    private String threadTitle;

    /**
     * Starts as an empty string, so when the key is absent the getter returns "" instead of null.
     * An explicit JSON null still overwrites it with null, because Gson assigns null to any
     * non-primitive field it reads. On output the empty string is written, whereas null fields are
     * dropped under Gson's default settings.
     */
    @SerializedName("translateTitle")
    @Expose
    private String translateTitle = "";
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("threadCategory")
    @Expose
    private Integer threadCategory;
    /**
     * The JSON key starts with a capital W while the field name does not. Renaming either one
     * alone breaks the mapping. The getter and setter follow the field name, not the key.
     */
    @SerializedName("WorkOrder")
    @Expose
    private String workOrder;
    @SerializedName("tagsNames")
    @Expose
    private String tagsNames;
    /**
     * Gson builds this list from a JSON array using the element type declared here. An empty array
     * yields an empty list, while an absent key leaves the explicit null initializer, so callers
     * have to handle both an empty list and null.
     */
    @SerializedName("tags")
    @Expose
    private List<CommonItemApi> tags = null;
    @SerializedName("summitFix")
    @Expose
    private Integer summitFix;
    @SerializedName("scorePoint")
    @Expose
    private Integer scorePoint;
    @SerializedName("summitFixWorkstream")
    @Expose
    private String summitFixWorkstream;
    @SerializedName("kaizenCategory")
    @Expose
    private String kaizenCategory;
    /**
     * Flags with an is prefix are stored as Integer, not Boolean. Gson therefore accepts JSON
     * numbers such as 0 or 1 here, but a JSON true or false fails with JsonSyntaxException.
     */
    @SerializedName("isPPFRAvailable")
    @Expose
    private Integer isPPFRAvailable;
    @SerializedName("isPPFRAccess")
    @Expose
    private Integer isPPFRAccess;
    @SerializedName("isThreadDeleted")
    @Expose
    private Integer isThreadDeleted;
    @SerializedName("prodTypesId")
    @Expose
    private String prodTypesId;
    @SerializedName("genericProductName")
    @Expose
    private String genericProductName;
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("troubleSystem")
    @Expose
    private String troubleSystem;
    @SerializedName("troubleSystemOther")
    @Expose
    private String troubleSystemOther;
    /**
     * Kept as text even if a number arrives. Gson's string adapter turns a JSON number such as
     * 12345 into the string "12345", so no numeric parsing or range check happens here; the same
     * holds for miles below.
     */
    @SerializedName("odometer")
    @Expose
    private String odometer;
    @SerializedName("miles")
    @Expose
    private String miles;
    @SerializedName("vinNo")
    @Expose
    private String vinNo;
    @SerializedName("serialNo")
    @Expose
    private String serialNo;
    @SerializedName("techTags")
    @Expose
    private String techTags;
    @SerializedName("productType")
    @Expose
    private String productType;

    @SerializedName("autoPostId")
    @Expose
    private String autoPostId;
    /**
     * One of several wire keys that use underscores or a leading capital while the Java names are
     * camel case; others are updated_on, lastPostCreated_on and IsEdited. The annotation value
     * carries the exact key, and Gson matches it case-sensitively.
     */
    @SerializedName("help_type")
    @Expose
    private String helpType;
    @SerializedName("prodRegion")
    @Expose
    private String prodRegion;
    @SerializedName("prodApplicationId")
    @Expose
    private String prodApplicationId;
    @SerializedName("prodApplicationName")
    @Expose
    private String prodApplicationName;
    @SerializedName("prodCategoryId")
    @Expose
    private String prodCategoryId;
    @SerializedName("prodCategoryName")
    @Expose
    private String prodCategoryName;
    @SerializedName("threadDescFix")
    @Expose
    private String threadDescFix;
    @SerializedName("newThreadTypeSelect")
    @Expose
    private String newThreadTypeSelect;
    @SerializedName("minforFixInfo")
    @Expose
    private String minforFixInfo;
    @SerializedName("hoursforFixInfo")
    @Expose
    private String hoursforFixInfo;
    @SerializedName("minforFix")
    @Expose
    private String minforFix;
    @SerializedName("hoursforFix")
    @Expose
    private String hoursforFix;
    @SerializedName("specialToolsUsed")
    @Expose
    private String specialToolsUsed;
    @SerializedName("difficultyLevel")
    @Expose
    private String difficultyLevel;
    @SerializedName("specialToolsPart")
    @Expose
    private String specialToolsPart;
    @SerializedName("partsUsedParts")
    @Expose
    private String partsUsedParts;
    @SerializedName("partUserDesc")
    @Expose
    private String partUserDesc;
    @SerializedName("groups")
    @Expose
    private String groups;
    @SerializedName("threadType")
    @Expose
    private String threadType;
    @SerializedName("vehicleCarImage")
    @Expose
    private String vehicleCarImage;
    /**
     * Gson expects a JSON array of strings here, and a bare string or object in its place makes
     * the parse fail. Numeric array elements are read into their text form, so [2, "LX"] becomes
     * ["2", "LX"].
     */
    @SerializedName("trim")
    @Expose
    private List<String> trim = null;
    @SerializedName("currentDtc")
    @Expose
    private List<CurrentDtc> currentDtc = null;

    /**
     * Timestamps in this class are raw strings, so Gson does no date parsing or time-zone
     * handling. Any formatting or ordering has to be done on the text by whoever reads these
     * fields.
     */
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    @SerializedName("updated_on")
    @Expose
    private String updatedOn;
    @SerializedName("createdOnNew")
    @Expose
    private String createdOnNew;
    /**
     * Read from a different key than viewCount below. The two are stored independently, and
     * nothing in this class keeps them in step.
     */
    @SerializedName("view")
    @Expose
    private Integer view;
    @SerializedName("viewCount")
    @Expose
    private Integer viewCount;
    @SerializedName("comment")
    @Expose
    private Integer comment;
    @SerializedName("lastPostCreated_on")
    @Expose
    private String lastPostCreatedOn;
    /**
     * The element type lives in this package rather than in the common package imported above. Its
     * JSON shape is therefore defined next to this class, and changing it affects only responses
     * mapped through this package.
     */
    @SerializedName("systemSelection")
    @Expose
    private List<SystemSelection> systemSelection = null;

    @SerializedName("viewppfr")
    @Expose
    private Integer viewppfr;
    @SerializedName("viewppfrlink")
    @Expose
    private String viewppfrlink;
    @SerializedName("repairOrder")
    @Expose
    private String repairOrder;
    /**
     * An Integer, while autoPostId above is a String. The two come from separate keys, and nothing
     * here relates or converts one to the other.
     */
    @SerializedName("postId")
    @Expose
    private Integer postId;
    @SerializedName("postedFrom")
    @Expose
    private String postedFrom;
    @SerializedName("domainId")
    @Expose
    private Integer domainId;
    @SerializedName("makeId")
    @Expose
    private String makeId;
    @SerializedName("dealerInfo")
    @Expose
    private List<DealerInfo> dealerInfo = null;
    @SerializedName("productCoordinator")
    @Expose
    private List<ProductCoordinator> productCoordinator = null;
    /**
     * Uses the same element type as productCoordinator, so both JSON arrays are read with one
     * mapping. A change to that type changes how both lists are parsed.
     */
    @SerializedName("territoryManager")
    @Expose
    private List<ProductCoordinator> territoryManager = null;
    @SerializedName("supportFeedbackList")
    @Expose
    private List<SupportFeedback> supportFeedbackList = null;
    @SerializedName("isDealer")
    @Expose
    private Integer isDealer;
    @SerializedName("dealerCode")
    @Expose
    private String dealerCode;
    @SerializedName("causeOfProblem")
    @Expose
    private String causeOfProblem;
    @SerializedName("additionalInfo1")
    @Expose
    private String additionalInfo1;
    @SerializedName("additionalInfo2")
    @Expose
    private String additionalInfo2;
    @SerializedName("additionalInfo3")
    @Expose
    private String additionalInfo3;
    @SerializedName("faultCategory1")
    @Expose
    private String faultCategory1;
    @SerializedName("faultCategory2")
    @Expose
    private String faultCategory2;
    @SerializedName("faultCode")
    @Expose
    private String faultCode;
    @SerializedName("productMatrix")
    @Expose
    private List<ProductMatrix> productMatrix = null;
    @SerializedName("workstreamInfo")
    @Expose
    private List<WorkstreamsInfo> workstreamInfo = null;
    /**
     * Held separately from workstreamInfo. Nothing here keeps the id list and the info list
     * aligned in length or order, so index i of one need not describe index i of the other.
     */
    @SerializedName("workstreamsIds")
    @Expose
    private List<String> workstreamsIds = null;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Shares the empty-string default with translateTitle. The two translation fields therefore
     * read as "" when absent, while content and threadTitle read as null.
     */
    @SerializedName("translateContent")
    @Expose
    private String translateContent = "";
    @SerializedName("postType")
    @Expose
    private String postType;
    @SerializedName("postStatus")
    @Expose
    private Integer postStatus;
    @SerializedName("uploadCount")
    @Expose
    private Integer uploadCount;
    @SerializedName("contributors")
    @Expose
    private Integer contributors;
    @SerializedName("likeStatus")
    @Expose
    private Integer likeStatus;
    @SerializedName("pinStatus")
    @Expose
    private Integer pinStatus;
    @SerializedName("flagStatus")
    @Expose
    private Integer flagStatus;
    @SerializedName("plusOneStatus")
    @Expose
    private Integer plusOneStatus;
    @SerializedName("postCreatedOn")
    @Expose
    private String postCreatedOn;
    @SerializedName("postUpdatedOn")
    @Expose
    private String postUpdatedOn;
    @SerializedName("uploadStatus")
    @Expose
    private String uploadStatus;
    /**
     * A String, while userManagerId and postId are Integer. Comparing identifiers across these
     * fields needs an explicit conversion, since "7".equals(7) is false.
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("owner")
    @Expose
    private String owner;
    @SerializedName("userManagerId")
    @Expose
    private Integer userManagerId;
    @SerializedName("businessName")
    @Expose
    private String businessName;
    @SerializedName("badgeStatus")
    @Expose
    private String badgeStatus;
    @SerializedName("badgeImage")
    @Expose
    private String badgeImage;
    @SerializedName("userCity")
    @Expose
    private String userCity;
    @SerializedName("userState")
    @Expose
    private String userState;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("userEmail")
    @Expose
    private String userEmail;
    /**
     * The counts and their matching status fields (likeStatus, pinStatus, plusOneStatus) are
     * independent Integers. Setting a status through its setter leaves the corresponding count
     * unchanged.
     */
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;
    @SerializedName("pinCount")
    @Expose
    private Integer pinCount;
    @SerializedName("plusOneCount")
    @Expose
    private Integer plusOneCount;
    /**
     * The Boolean wrapper has three states: true, false, and null when the key is absent. Gson's
     * boolean adapter also reads a JSON string through Boolean.parseBoolean, so "true" gives true
     * and any other text, such as "yes", gives false.
     */
    @SerializedName("currentDtcEnabled")
    @Expose
    private Boolean currentDtcEnabled;
    @SerializedName("isDefaultBanner")
    @Expose
    private Integer isDefaultBanner;

    @SerializedName("threadCountStatusFix")
    @Expose
    private Integer threadCountStatusFix;
    @SerializedName("threadCountStatusHelpful")
    @Expose
    private Integer threadCountStatusHelpful;
    @SerializedName("prodType")
    @Expose
    private String prodType;
    /**
     * Element type comes from the common package. uploadCount above is a separate key and is not
     * derived from this list's size, so the two can disagree.
     */
    @SerializedName("uploadContents")
    @Expose
    private List<UploadContent> uploadContents = null;
    @SerializedName("threadAssignStatus")
    @Expose
    private String threadAssignStatus;
    @SerializedName("fixStatus")
    @Expose
    private String fixStatus;
    @SerializedName("fixPostStatus")
    @Expose
    private Integer fixPostStatus;
    /**
     * closeStatus and fixPostStatus are Integer, while closePostStatus and fixStatus are String.
     * Checks against them need the matching type, because an Integer 1 never equals the string
     * "1".
     */
    @SerializedName("closeStatus")
    @Expose
    private Integer closeStatus;
    @SerializedName("closeDate")
    @Expose
    private String closeDate;
    @SerializedName("closePostStatus")
    @Expose
    private String closePostStatus;
    @SerializedName("escalatedDate")
    @Expose
    private String escalatedDate;
    @SerializedName("escalateStatus")
    @Expose
    private String escalateStatus;
    @SerializedName("escalationType")
    @Expose
    private String escalationType;
    @SerializedName("escalatedBy")
    @Expose
    private String escalatedBy;
    @SerializedName("escalateStatusLand")
    @Expose
    private String escalateStatusLand;
    @SerializedName("escColorCodes")
    @Expose
    private String escColorCodes;
    @SerializedName("escImageURL")
    @Expose
    private String escImageURL;
    @SerializedName("escColorCodesvalue")
    @Expose
    private String escColorCodesvalue;
    @SerializedName("searchResType")
    @Expose
    private String searchResType;
    @SerializedName("threadStatus")
    @Expose
    private String threadStatus;
    @SerializedName("threadStatusBgColor")
    @Expose
    private String threadStatusBgColor;
    @SerializedName("threadStatusColorValue")
    @Expose
    private String threadStatusColorValue;

    /**
     * Unlike likeCount and pinCount, these counts (bulbFixCount, bulbHelpfulCount, autoPostCount)
     * are Strings. Arithmetic on them needs Integer.parseInt, which throws NumberFormatException
     * on null or non-numeric text.
     */
    @SerializedName("bulbFixCount")
    @Expose
    private String bulbFixCount;
    @SerializedName("bulbHelpfulCount")
    @Expose
    private String bulbHelpfulCount;
    @SerializedName("autoPostCount")
    @Expose
    private String autoPostCount;
    /**
     * The wire key has a leading capital I. A payload that sends isEdited in lower case leaves
     * this field null.
     */
    @SerializedName("IsEdited")
    @Expose
    private Integer isEdited;
    @SerializedName("availability")
    @Expose
    private Integer availability;
    /**
     * The accessors from here on read or assign a single field with no validation, copying or
     * conversion. A setter accepts null and any value the field type allows.
     */
    public Integer getReminderFlag() {
        return reminderFlag;
    }

    public void setReminderFlag(Integer reminderFlag) {
        this.reminderFlag = reminderFlag;
    }

    public Integer getThreadId() {
        return threadId;
    }

    public void setThreadId(Integer threadId) {
        this.threadId = threadId;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    /**
     * Returns "" only while the initializer is still in place. After setTranslateTitle(null), or a
     * JSON null for this key, it returns null.
     */
    public String getTranslateTitle() {
        return translateTitle;
    }

    public void setTranslateTitle(String translateTitle) {
        this.translateTitle = translateTitle;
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

    public Integer getThreadCategory() {
        return threadCategory;
    }

    public void setThreadCategory(Integer threadCategory) {
        this.threadCategory = threadCategory;
    }

    public String getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(String workOrder) {
        this.workOrder = workOrder;
    }

    public String getTagsNames() {
        return tagsNames;
    }

    public void setTagsNames(String tagsNames) {
        this.tagsNames = tagsNames;
    }

    /**
     * Returns the stored list itself. Adding or removing elements through the result changes this
     * object's tags, and null comes back when no array was set.
     */
    public List<CommonItemApi> getTags() {
        return tags;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes the caller makes to that
     * list show through getTags.
     */
    public void setTags(List<CommonItemApi> tags) {
        this.tags = tags;
    }

    public Integer getSummitFix() {
        return summitFix;
    }

    public void setSummitFix(Integer summitFix) {
        this.summitFix = summitFix;
    }

    public Integer getScorePoint() {
        return scorePoint;
    }

    public void setScorePoint(Integer scorePoint) {
        this.scorePoint = scorePoint;
    }

    public String getSummitFixWorkstream() {
        return summitFixWorkstream;
    }

    public void setSummitFixWorkstream(String summitFixWorkstream) {
        this.summitFixWorkstream = summitFixWorkstream;
    }

    public String getKaizenCategory() {
        return kaizenCategory;
    }

    public void setKaizenCategory(String kaizenCategory) {
        this.kaizenCategory = kaizenCategory;
    }

    public Integer getIsPPFRAvailable() {
        return isPPFRAvailable;
    }

    public void setIsPPFRAvailable(Integer isPPFRAvailable) {
        this.isPPFRAvailable = isPPFRAvailable;
    }

    public Integer getIsPPFRAccess() {
        return isPPFRAccess;
    }

    public void setIsPPFRAccess(Integer isPPFRAccess) {
        this.isPPFRAccess = isPPFRAccess;
    }

    public Integer getIsThreadDeleted() {
        return isThreadDeleted;
    }

    public void setIsThreadDeleted(Integer isThreadDeleted) {
        this.isThreadDeleted = isThreadDeleted;
    }

    public String getProdTypesId() {
        return prodTypesId;
    }

    public void setProdTypesId(String prodTypesId) {
        this.prodTypesId = prodTypesId;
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

    public String getHelpType() {
        return helpType;
    }

    public void setHelpType(String helpType) {
        this.helpType = helpType;
    }

    public String getProdRegion() {
        return prodRegion;
    }

    public void setProdRegion(String prodRegion) {
        this.prodRegion = prodRegion;
    }

    public String getProdApplicationId() {
        return prodApplicationId;
    }

    public void setProdApplicationId(String prodApplicationId) {
        this.prodApplicationId = prodApplicationId;
    }

    public String getProdApplicationName() {
        return prodApplicationName;
    }

    public void setProdApplicationName(String prodApplicationName) {
        this.prodApplicationName = prodApplicationName;
    }

    public String getProdCategoryId() {
        return prodCategoryId;
    }

    public void setProdCategoryId(String prodCategoryId) {
        this.prodCategoryId = prodCategoryId;
    }

    public String getProdCategoryName() {
        return prodCategoryName;
    }

    public void setProdCategoryName(String prodCategoryName) {
        this.prodCategoryName = prodCategoryName;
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

    public List<String> getTrim() {
        return trim;
    }

    public void setTrim(List<String> trim) {
        this.trim = trim;
    }

    /**
     * This list and the currentDtcEnabled flag are set independently. A caller can see a non-empty
     * list while the flag is false or null, so neither should be inferred from the other.
     */
    public List<CurrentDtc> getCurrentDtc() {
        return currentDtc;
    }

    public void setCurrentDtc(List<CurrentDtc> currentDtc) {
        this.currentDtc = currentDtc;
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

    public List<SystemSelection> getSystemSelection() {
        return systemSelection;
    }

    public void setSystemSelection(List<SystemSelection> systemSelection) {
        this.systemSelection = systemSelection;
    }

    public Integer getViewppfr() {
        return viewppfr;
    }

    public void setViewppfr(Integer viewppfr) {
        this.viewppfr = viewppfr;
    }

    public String getViewppfrlink() {
        return viewppfrlink;
    }

    public void setViewppfrlink(String viewppfrlink) {
        this.viewppfrlink = viewppfrlink;
    }

    public String getRepairOrder() {
        return repairOrder;
    }

    public void setRepairOrder(String repairOrder) {
        this.repairOrder = repairOrder;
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

    public String getMakeId() {
        return makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public List<DealerInfo> getDealerInfo() {
        return dealerInfo;
    }

    public void setDealerInfo(List<DealerInfo> dealerInfo) {
        this.dealerInfo = dealerInfo;
    }

    public List<ProductCoordinator> getProductCoordinator() {
        return productCoordinator;
    }

    public void setProductCoordinator(List<ProductCoordinator> productCoordinator) {
        this.productCoordinator = productCoordinator;
    }

    /**
     * Returns ProductCoordinator elements, the same type as getProductCoordinator. The two lists
     * can be told apart only by which getter was called.
     */
    public List<ProductCoordinator> getTerritoryManager() {
        return territoryManager;
    }

    public void setTerritoryManager(List<ProductCoordinator> territoryManager) {
        this.territoryManager = territoryManager;
    }

    public List<SupportFeedback> getSupportFeedbackList() {
        return supportFeedbackList;
    }

    public void setSupportFeedbackList(List<SupportFeedback> supportFeedbackList) {
        this.supportFeedbackList = supportFeedbackList;
    }

    public Integer getIsDealer() {
        return isDealer;
    }

    public void setIsDealer(Integer isDealer) {
        this.isDealer = isDealer;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getCauseOfProblem() {
        return causeOfProblem;
    }

    public void setCauseOfProblem(String causeOfProblem) {
        this.causeOfProblem = causeOfProblem;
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

    public List<ProductMatrix> getProductMatrix() {
        return productMatrix;
    }

    public void setProductMatrix(List<ProductMatrix> productMatrix) {
        this.productMatrix = productMatrix;
    }

    public List<WorkstreamsInfo> getWorkstreamInfo() {
        return workstreamInfo;
    }

    public void setWorkstreamInfo(List<WorkstreamsInfo> workstreamInfo) {
        this.workstreamInfo = workstreamInfo;
    }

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

    /**
     * Behaves like getTranslateTitle: it returns "" when the key was absent and null after an
     * explicit null.
     */
    public String getTranslateContent() {
        return translateContent;
    }

    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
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
     * Returns the wrapper as stored. Boolean.TRUE.equals(getCurrentDtcEnabled()) treats null as
     * false without unboxing, whereas if (getCurrentDtcEnabled()) throws NullPointerException on
     * null.
     */
    public Boolean getCurrentDtcEnabled() {
        return currentDtcEnabled;
    }

    public void setCurrentDtcEnabled(Boolean currentDtcEnabled) {
        this.currentDtcEnabled = currentDtcEnabled;
    }

    public Integer getIsDefaultBanner() {
        return isDefaultBanner;
    }

    public void setIsDefaultBanner(Integer isDefaultBanner) {
        this.isDefaultBanner = isDefaultBanner;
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

    public Integer getFixPostStatus() {
        return fixPostStatus;
    }

    public void setFixPostStatus(Integer fixPostStatus) {
        this.fixPostStatus = fixPostStatus;
    }

    /**
     * Returns the Integer as received, or null when the key was absent. Compare with equals or
     * after a null check rather than with ==, because Integer identity holds only for small cached
     * values; for example, 1000 == 1000 on two boxed values can be false.
     */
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

    public String getEscalateStatusLand() {
        return escalateStatusLand;
    }

    public void setEscalateStatusLand(String escalateStatusLand) {
        this.escalateStatusLand = escalateStatusLand;
    }

    public String getEscColorCodes() {
        return escColorCodes;
    }

    public void setEscColorCodes(String escColorCodes) {
        this.escColorCodes = escColorCodes;
    }

    public String getEscImageURL() {
        return escImageURL;
    }

    public void setEscImageURL(String escImageURL) {
        this.escImageURL = escImageURL;
    }

    public String getEscColorCodesvalue() {
        return escColorCodesvalue;
    }

    public void setEscColorCodesvalue(String escColorCodesvalue) {
        this.escColorCodesvalue = escColorCodesvalue;
    }

    public String getSearchResType() {
        return searchResType;
    }

    public void setSearchResType(String searchResType) {
        this.searchResType = searchResType;
    }

    public String getThreadStatus() {
        return threadStatus;
    }

    public void setThreadStatus(String threadStatus) {
        this.threadStatus = threadStatus;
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

    /**
     * Same live-reference behaviour as the other list getters. Changing the returned list does not
     * update uploadCount.
     */
    public List<UploadContent> getUploadContents() {
        return uploadContents;
    }

    public void setUploadContents(List<UploadContent> uploadContents) {
        this.uploadContents = uploadContents;
    }
    /**
     * Returns the text as received. A JSON number 3 arrives here as "3", and an absent key gives
     * null rather than "0".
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
    /**
     * Returns the raw Integer. Callers testing it should guard against null first, for example
     * with Integer.valueOf(1).equals(getIsEdited()), which yields false for null.
     */
    public Integer getIsEdited() {
        return isEdited;
    }

    public void setIsEdited(Integer isEdited) {
        this.isEdited = isEdited;
    }

    /**
     * Like the other Integer getters, this returns null when the key was absent, so an assignment
     * such as int a = getAvailability() throws NullPointerException in that case.
     */
    public Integer getAvailability() {
        return availability;
    }

    public void setAvailability(Integer availability) {
        this.availability = availability;
    }
}
