/*
 * Holds one thread post or notification record read from a JSON response. Gson fills each private
 * field from the key named in its @SerializedName annotation, and the rest of the app reads or
 * replaces values through plain getter and setter pairs. No method computes anything: each getter
 * returns its field as stored and each setter overwrites it, so there is no shared state beyond
 * the fields and no required call order. Types without an import, such as Workstream, EditHistory
 * and GroupsNames, resolve to this same package.
 */
package com.misarel.collabtic.model.response.Display_Notification;

import com.misarel.collabtic.model.response.Thread.CurrentDtc;
import com.misarel.collabtic.model.response.Thread.Image;
import com.misarel.collabtic.model.response.Thread.Link;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class declares no constructor, so Java supplies a public no-argument one. Gson uses that
 * constructor when it creates an instance, which is why the field initializers below take effect
 * before any JSON values are copied in. A key missing from the JSON leaves its field at that
 * initial value.
 */
public class ThreadPost {

    /**
     * The JSON key is capitalized and plural ("WorkstreamsList") while the field and its accessors
     * say workstreamList. Only the annotation string decides the key, so renaming the field is
     * harmless. Changing the string is not: Gson ignores keys that match no field, and this list
     * would then stay null without any error.
     */
    @SerializedName("WorkstreamsList")
    private List<Workstream> workstreamList;

    /**
     * This key is separate from the one above even though both hold Workstream lists. Its
     * accessors drop the plural "s", so the pair is getThreadWorkstreamList and
     * setThreadWorkstreamList, not getThreadWorkstreamsList.
     */
    @SerializedName("threadWorkstreamsList")
    private List<Workstream> threadWorkstreamsList;

    /**
     * The all-lowercase key is kept verbatim in the field name, so its accessors are
     * getNewthreadtypeselect and setNewthreadtypeselect.
     */
    @SerializedName("newthreadtypeselect")
    private String newthreadtypeselect;

    /**
     * Identifiers here are Strings. If the server sends a JSON number, Gson's String handling
     * stores the number's text, so 42 arrives as "42". Comparisons against these ids must
     * therefore be string comparisons, not numeric ones.
     */
    @SerializedName("contributor_id")
    private String contributorId;

    @SerializedName("contributor_domain_id")
    private String contributorDomainId;

    @SerializedName("created_on_mobile")
    private String createdOnMobile;

    @SerializedName("thread_id")
    private String threadId;

    @SerializedName("thread_title")
    private String threadTitle;

    /**
     * The field name starts with a capital letter to mirror the key. Because of that, its setter
     * assigns ProdTypeName = prodTypeName without "this.", relying on the case difference between
     * the field and the parameter.
     */
    @SerializedName("ProdTypeName")
    private String ProdTypeName;

    @SerializedName("model_make")
    private String modelMake;

    @SerializedName("model_name")
    private String modelName;

    @SerializedName("model_year")
    private String modelYear;

    @SerializedName("trouble_system")
    private String troubleSystem;

    @SerializedName("trouble_system_other")
    private String troubleSystemOther;

    /**
     * Both odometer and miles are held as raw text. Any arithmetic or unit handling is left to
     * callers, which must parse the values and cope with null when a key is absent.
     */
    @SerializedName("odometer")
    private String odometer;

    @SerializedName("miles")
    private String miles;

    @SerializedName("vin_no")
    private String vinNo;

    /**
     * techTags is a single String. If the JSON carried an array or object under this key, Gson's
     * String adapter would reject it and the whole parse would fail, rather than just this field.
     */
    @SerializedName("tech_tags")
    private String techTags;

    @SerializedName("auto_post_id")
    private String autoPostId;

    @SerializedName("thread_type")
    private String threadType;

    @SerializedName("vehiclecarimage")
    private String vehiclecarimage;

    /**
     * The explicit "= null" matches Java's default, so an absent "trim" key leaves the list null
     * rather than empty. Callers must null-check before iterating. The same holds for currentDtc,
     * historicDtc, links, image and editHistory below.
     */
    @SerializedName("trim")
    private List<String> trim = null;

    @SerializedName("current_dtc")
    private List<CurrentDtc> currentDtc = null;

    /**
     * Declared as List<Object>, so Gson has no element type to target. Each element becomes Gson's
     * generic form: objects become maps, arrays become lists, text becomes String and numbers
     * become Double. A code sent as 12 therefore reads back as 12.0.
     */
    @SerializedName("historic_dtc")
    private List<Object> historicDtc = null;

    @SerializedName("created_on")
    private String createdOn;

    @SerializedName("updated_on")
    private String updatedOn;

    @SerializedName("created_on_new")
    private String createdOnNew;

    @SerializedName("view")
    private String view;

    /**
     * Typed as Object, so the same generic rule applies. A JSON string yields a String, a number
     * yields a Double and an object yields a map. Callers must check the runtime type before
     * casting.
     */
    @SerializedName("subscription_view")
    private Object subscriptionView;

    @SerializedName("comment")
    private String comment;

    @SerializedName("last_post_created_on")
    private String lastPostCreatedOn;

    @SerializedName("post_id")
    private String postId;

    @SerializedName("domain_id")
    private String domainId;

    @SerializedName("content")
    private String content;

    @SerializedName("post_type")
    private String postType;

    @SerializedName("post_status")
    private String postStatus;

    @SerializedName("upload_count")
    private String uploadCount;

    /**
     * likeStatus, pinStatus and flagStatus are boxed Integers. They are null when the key is
     * absent, so unboxing them into int throws NullPointerException. A quoted numeric string such
     * as "1" still parses, but a decimal like 1.5 or non-numeric text fails the whole parse.
     */
    @SerializedName("like_status")
    private Integer likeStatus;

    @SerializedName("pin_status")
    private Integer pinStatus;

    @SerializedName("flag_status")
    private Integer flagStatus;

    @SerializedName("post_created_on")
    private String postCreatedOn;

    @SerializedName("post_updated_on")
    private String postUpdatedOn;

    @SerializedName("upload_status")
    private String uploadStatus;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("owner")
    private String owner;

    @SerializedName("user_manager_id")
    private String userManagerId;

    @SerializedName("business_name")
    private String businessName;

    @SerializedName("badgestatus")
    private String badgestatus;

    @SerializedName("badge_image")
    private String badgeImage;

    @SerializedName("user_city")
    private String userCity;

    @SerializedName("user_state")
    private String userState;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("user_email")
    private String userEmail;

    /**
     * likeCount and pinCount are Strings while subscriptionPinCount just below is an Integer.
     * Combining them, such as adding a pin count to a subscription pin count, requires parsing the
     * String first.
     */
    @SerializedName("like_count")
    private String likeCount;

    @SerializedName("pin_count")
    private String pinCount;

    @SerializedName("subscription_pin_count")
    private Integer subscriptionPinCount;

    /**
     * Both fix and helpful counters are boxed Integers. As with the status flags, they are null
     * when the key is missing, so unboxing needs a null check.
     */
    @SerializedName("thread_count_status_fix")
    private Integer threadCountStatusFix;

    @SerializedName("thread_count_status_helpful")
    private Integer threadCountStatusHelpful;

    @SerializedName("close_status")
    private String closeStatus;

    @SerializedName("close_date")
    private String closeDate;

    @SerializedName("close_post_status")
    private String closePostStatus;

    @SerializedName("close_date_new")
    private String closeDateNew;

    @SerializedName("fix_status")
    private String fixStatus;

    @SerializedName("fix_post_status")
    private String fixPostStatus;

    /**
     * links and image are element types from the Thread response package, shared with other
     * response models rather than defined here. Each starts null and is replaced wholesale by Gson
     * when its key is present.
     */
    @SerializedName("links")
    private List<Link> links = null;

    @SerializedName("image")
    private List<Image> image = null;

    @SerializedName("bulb_fix_count")
    private String bulbFixCount;

    @SerializedName("bulb_helpful_count")
    private String bulbHelpfulCount;

    @SerializedName("auto_post_count")
    private String autoPostCount;

    /**
     * Like the other lists, this starts null. Unlike editHistory, the editUpdatedOnFlag beside it
     * is an Integer, so the flag can be absent while the history is present, and each needs its
     * own null check.
     */
    @SerializedName("edit_history")
    private List<EditHistory> editHistory = null;

    @SerializedName("edit_updated_on")
    private String editUpdatedOn;

    @SerializedName("edit_updated_on_flag")
    private Integer editUpdatedOnFlag;

    @SerializedName("post_status_desc")
    private String postStatusDesc;

    @SerializedName("post_status_by")
    private String postStatusBy;

    @SerializedName("post_status_by_email")
    private String postStatusByEmail;

    @SerializedName("auto_post_domain_id")
    private String autoPostDomainId;

    @SerializedName("auto_post_thread_id")
    private String autoPostThreadId;

    @SerializedName("auto_post_thread_posted_by")
    private String autoPostThreadPostedBy;

    @SerializedName("created_on_app_update")
    private String createdOnAppUpdate;

    /**
     * Initialized to the empty string, so a response without this key yields "" from
     * getMediaDescription rather than null. Because the value is non-null, a default Gson will
     * also write it back out when the object is serialized.
     */
    @SerializedName("mediaDescription")
    private String mediaDescription = "";

    /**
     * Starts at 0, so a response lacking this key still unboxes safely to int. Other Integer
     * fields in this class have no such default.
     */
    @SerializedName("attachmentCounts")
    private Integer attachmentCounts = 0;


    @SerializedName("text_show_title")
    private String textShowTitle;

    @SerializedName("text_show_content")
    private String textShowContent;

    @SerializedName("android_notes")
    private String androidNotes;

    @SerializedName("android_store_url")
    private String androidStoreUrl;
    @SerializedName("availability")
    private String availability;


    @SerializedName("urgency_level")
    private String urgencyLevel;

    @SerializedName("bgStartColor")
    private String bgStartColor;

    @SerializedName("bgEndColor")
    private String bgEndColor;

    /**
     * messageType is boxed, like chatType, chatGroupId and forwardChatId further down. Unlike the
     * String ids above, these fail the parse if the JSON number exceeds the int range, for example
     * 3000000000.
     */
    @SerializedName("messageType")
    private Integer messageType;

    public String getContributorId() {
        return contributorId;
    }

    public void setContributorId(String contributorId) {
        this.contributorId = contributorId;
    }

    public String getContributorDomainId() {
        return contributorDomainId;
    }

    public void setContributorDomainId(String contributorDomainId) {
        this.contributorDomainId = contributorDomainId;
    }

    public String getNewthreadtypeselect() {
        return newthreadtypeselect;
    }

    public void setNewthreadtypeselect(String newthreadtypeselect) {
        this.newthreadtypeselect = newthreadtypeselect;
    }

    public String getCreatedOnMobile() {
        return createdOnMobile;
    }

    public void setCreatedOnMobile(String createdOnMobile) {
        this.createdOnMobile = createdOnMobile;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public String getProdTypeName() {
        return ProdTypeName;
    }

    /**
     * The parameter differs from the field only by its first letter's case. The bare name on the
     * left therefore resolves to the field, which is the only reason this assignment works without
     * "this.".
     */
    public void setProdTypeName(String prodTypeName) {
        ProdTypeName = prodTypeName;
    }

    public String getModelMake() {
        return modelMake;
    }

    public void setModelMake(String modelMake) {
        this.modelMake = modelMake;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelYear() {
        return modelYear;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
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

    public String getTechTags() {
        return techTags;
    }

    public void setTechTags(String techTags) {
        this.techTags = techTags;
    }

    public String getAutoPostId() {
        return autoPostId;
    }

    public void setAutoPostId(String autoPostId) {
        this.autoPostId = autoPostId;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    public String getVehiclecarimage() {
        return vehiclecarimage;
    }

    public void setVehiclecarimage(String vehiclecarimage) {
        this.vehiclecarimage = vehiclecarimage;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from it changes
     * this object. The setter likewise keeps the caller's list reference, so later edits by the
     * caller show through here.
     */
    public List<String> getTrim() {
        return trim;
    }

    public void setTrim(List<String> trim) {
        this.trim = trim;
    }

    public List<CurrentDtc> getCurrentDtc() {
        return currentDtc;
    }

    public void setCurrentDtc(List<CurrentDtc> currentDtc) {
        this.currentDtc = currentDtc;
    }

    /**
     * The returned elements follow the generic mapping noted on the field. Numbers come back as
     * Double and objects as maps, not as any model type.
     */
    public List<Object> getHistoricDtc() {
        return historicDtc;
    }

    public void setHistoricDtc(List<Object> historicDtc) {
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

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    /**
     * The result may be a String, Double, Boolean, list or map depending on the JSON, so an
     * unchecked cast can throw ClassCastException.
     */
    public Object getSubscriptionView() {
        return subscriptionView;
    }

    public void setSubscriptionView(Object subscriptionView) {
        this.subscriptionView = subscriptionView;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLastPostCreatedOn() {
        return lastPostCreatedOn;
    }

    public void setLastPostCreatedOn(String lastPostCreatedOn) {
        this.lastPostCreatedOn = lastPostCreatedOn;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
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

    public String getPostStatus() {
        return postStatus;
    }

    public void setPostStatus(String postStatus) {
        this.postStatus = postStatus;
    }

    public String getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(String uploadCount) {
        this.uploadCount = uploadCount;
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

    public String getUserManagerId() {
        return userManagerId;
    }

    public void setUserManagerId(String userManagerId) {
        this.userManagerId = userManagerId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBadgestatus() {
        return badgestatus;
    }

    public void setBadgestatus(String badgestatus) {
        this.badgestatus = badgestatus;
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

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getPinCount() {
        return pinCount;
    }

    public void setPinCount(String pinCount) {
        this.pinCount = pinCount;
    }

    public Integer getSubscriptionPinCount() {
        return subscriptionPinCount;
    }

    public void setSubscriptionPinCount(Integer subscriptionPinCount) {
        this.subscriptionPinCount = subscriptionPinCount;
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

    public String getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(String closeStatus) {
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

    public String getCloseDateNew() {
        return closeDateNew;
    }

    public void setCloseDateNew(String closeDateNew) {
        this.closeDateNew = closeDateNew;
    }

    public String getFixStatus() {
        return fixStatus;
    }

    public void setFixStatus(String fixStatus) {
        this.fixStatus = fixStatus;
    }

    public String getFixPostStatus() {
        return fixPostStatus;
    }

    public void setFixPostStatus(String fixPostStatus) {
        this.fixPostStatus = fixPostStatus;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    /**
     * Returns the list of Image elements under the singular name "image", matching the key, not a
     * single image.
     */
    public List<Image> getImage() {
        return image;
    }

    public void setImage(List<Image> image) {
        this.image = image;
    }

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

    public List<EditHistory> getEditHistory() {
        return editHistory;
    }

    public void setEditHistory(List<EditHistory> editHistory) {
        this.editHistory = editHistory;
    }

    public String getEditUpdatedOn() {
        return editUpdatedOn;
    }

    public void setEditUpdatedOn(String editUpdatedOn) {
        this.editUpdatedOn = editUpdatedOn;
    }

    public Integer getEditUpdatedOnFlag() {
        return editUpdatedOnFlag;
    }

    public void setEditUpdatedOnFlag(Integer editUpdatedOnFlag) {
        this.editUpdatedOnFlag = editUpdatedOnFlag;
    }


    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public String getPostStatusDesc() {
        return postStatusDesc;
    }

    public void setPostStatusDesc(String postStatusDesc) {
        this.postStatusDesc = postStatusDesc;
    }

    public String getPostStatusBy() {
        return postStatusBy;
    }

    public void setPostStatusBy(String postStatusBy) {
        this.postStatusBy = postStatusBy;
    }

    public String getPostStatusByEmail() {
        return postStatusByEmail;
    }

    public void setPostStatusByEmail(String postStatusByEmail) {
        this.postStatusByEmail = postStatusByEmail;
    }

    public String getAutoPostDomainId() {
        return autoPostDomainId;
    }

    public void setAutoPostDomainId(String autoPostDomainId) {
        this.autoPostDomainId = autoPostDomainId;
    }

    public String getAutoPostThreadId() {
        return autoPostThreadId;
    }

    public void setAutoPostThreadId(String autoPostThreadId) {
        this.autoPostThreadId = autoPostThreadId;
    }

    public String getAutoPostThreadPostedBy() {
        return autoPostThreadPostedBy;
    }

    public void setAutoPostThreadPostedBy(String autoPostThreadPostedBy) {
        this.autoPostThreadPostedBy = autoPostThreadPostedBy;
    }

    public String getCreatedOnAppUpdate() {
        return createdOnAppUpdate;
    }

    public void setCreatedOnAppUpdate(String createdOnAppUpdate) {
        this.createdOnAppUpdate = createdOnAppUpdate;
    }

    public String getTextShowTitle() {
        return textShowTitle;
    }

    public void setTextShowTitle(String textShowTitle) {
        this.textShowTitle = textShowTitle;
    }

    public String getTextShowContent() {
        return textShowContent;
    }

    public void setTextShowContent(String textShowContent) {
        this.textShowContent = textShowContent;
    }

    public String getAndroidNotes() {
        return androidNotes;
    }

    public void setAndroidNotes(String androidNotes) {
        this.androidNotes = androidNotes;
    }

    public String getAndroidStoreUrl() {
        return androidStoreUrl;
    }

    public void setAndroidStoreUrl(String androidStoreUrl) {
        this.androidStoreUrl = androidStoreUrl;
    }


    public String getUrgencyLevel() {
        return urgencyLevel;
    }

    public void setUrgencyLevel(String urgencyLevel) {
        this.urgencyLevel = urgencyLevel;
    }


    /**
     * This field is declared among the methods rather than with the others. Field position does
     * not matter to Gson, which matches by annotation, so moving it is safe.
     */
    @SerializedName("groups_names")
    private List<GroupsNames> groupsNames;

    /**
     * Reads the list filled from the capitalized "WorkstreamsList" key, not the
     * "threadWorkstreamsList" one; the latter is reached only through getThreadWorkstreamList.
     */
    public List<Workstream> getWorkstreamList() {
        return workstreamList;
    }

    public void setWorkstreamList(List<Workstream> workstreamList) {
        this.workstreamList = workstreamList;
    }

    @SerializedName("groups_id")
    private String groupsId;

    public String getGroupsId() {
        return groupsId;
    }

    public void setGroupsId(String groupsId) {
        this.groupsId = groupsId;
    }

    public List<GroupsNames> getGroupsNames() {
        return groupsNames;
    }

    public void setGroupsNames(List<GroupsNames> groupsNames) {
        this.groupsNames = groupsNames;
    }

    @SerializedName("escColorCodes")
    private String escColorCodes;

    public String getEscColorCodes() {
        return escColorCodes;
    }

    public void setEscColorCodes(String escColorCodes) {
        this.escColorCodes = escColorCodes;
    }

    @SerializedName("escColorCodesValue")
    private String escColorCodesValue;

    public String getEscColorCodesValue() {
        return escColorCodesValue;
    }

    public void setEscColorCodesValue(String escColorCodesValue) {
        this.escColorCodesValue = escColorCodesValue;
    }

    @SerializedName("escalateStatusLand")
    private String escalateStatusLand;

    public String getEscalateStatusLand() {
        return escalateStatusLand;
    }

    public void setEscalateStatusLand(String escalateStatusLand) {
        this.escalateStatusLand = escalateStatusLand;
    }

    @SerializedName("escImageURL")
    private String escImageURL;

    public String getEscImageURL() {
        return escImageURL;
    }

    public void setEscImageURL(String escImageURL) {
        this.escImageURL = escImageURL;
    }

    /**
     * This setter appears before its field's declaration, which Java allows. It writes the value
     * that getEscalateStatus returns.
     */
    public void setEscalateStatus(String escalateStatus) {
        this.escalateStatus = escalateStatus;
    }

    /**
     * Plain String key matched by Gson like the other escalation fields around it. An absent key
     * leaves it null.
     */
    @SerializedName("escalateStatus")
    private String escalateStatus;

    public String getEscalateStatus() {
        return escalateStatus;
    }

    @SerializedName("chatType")
    private Integer chatType;

    public Integer getChatType() {
        return chatType;
    }

    public void setChatType(Integer chatType) {
        this.chatType = chatType;
    }

    /**
     * A group id typed as Integer, unlike the String ids at the top of the class. Mixing the two
     * kinds of id in a comparison needs an explicit conversion.
     */
    @SerializedName("chatGroupId")
    private Integer chatGroupId;

    public Integer getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(Integer chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    @SerializedName("reminderContent")
    private String reminderContent;

    @SerializedName("threadInfoId")
    private String threadInfoId;

    @SerializedName("threadDataTitle")
    private String threadDataTitle;

    public String getReminderContent() {
        return reminderContent;
    }

    public void setReminderContent(String reminderContent) {
        this.reminderContent = reminderContent;
    }

    public String getThreadInfoId() {
        return threadInfoId;
    }

    public void setThreadInfoId(String threadInfoId) {
        this.threadInfoId = threadInfoId;
    }

    public String getThreadDataTitle() {
        return threadDataTitle;
    }

    public void setThreadDataTitle(String threadDataTitle) {
        this.threadDataTitle = threadDataTitle;
    }

    /**
     * The accessor name lacks the "s" that both the field and the JSON key carry. Searching for
     * "threadWorkstreamsList" will not find this method.
     */
    public List<Workstream> getThreadWorkstreamList() {
        return threadWorkstreamsList;
    }

    public void setThreadWorkstreamList(List<Workstream> threadWorkstreamsList) {
        this.threadWorkstreamsList = threadWorkstreamsList;
    }

    @SerializedName("mentionContent")
    private String mentionContent;

    /**
     * Held as one String despite the "List" in its name. Any list structure inside it is left to
     * callers to decode. A JSON array under this key would make Gson's String adapter fail the
     * parse.
     */
    @SerializedName("mentionUserList")
    private String mentionUserList;

    @SerializedName("mentionColorCode")
    private String mentionColorCode;

    @SerializedName("mentionInActiveColorCode")
    private String mentionInActiveColorCode;

    @SerializedName("mentionUnReadColorCode")
    private String mentionUnReadColorCode;

    public String getMentionContent() {
        return mentionContent;
    }

    public void setMentionContent(String mentionContent) {
        this.mentionContent = mentionContent;
    }

    public String getMentionUserList() {
        return mentionUserList;
    }

    public void setMentionUserList(String mentionUserList) {
        this.mentionUserList = mentionUserList;
    }

    public String getMentionColorCode() {
        return mentionColorCode;
    }

    public void setMentionColorCode(String mentionColorCode) {
        this.mentionColorCode = mentionColorCode;
    }

    public String getMentionInActiveColorCode() {
        return mentionInActiveColorCode;
    }

    public void setMentionInActiveColorCode(String mentionInActiveColorCode) {
        this.mentionInActiveColorCode = mentionInActiveColorCode;
    }

    public String getMentionUnReadColorCode() {
        return mentionUnReadColorCode;
    }

    public void setMentionUnReadColorCode(String mentionUnReadColorCode) {
        this.mentionUnReadColorCode = mentionUnReadColorCode;
    }

    /**
     * shareType is numeric and shareData is text. Any link between a type value and the shape of
     * the data is not enforced here, since both are stored independently.
     */
    @SerializedName("shareType")
    private Integer shareType;

    @SerializedName("shareData")
    private String shareData;

    public Integer getShareType() {
        return shareType;
    }

    public void setShareType(Integer shareType) {
        this.shareType = shareType;
    }

    public String getShareData() {
        return shareData;
    }

    public void setShareData(String shareData) {
        this.shareData = shareData;
    }

    /**
     * Boxed and null when absent, like the other chat identifiers. Callers that need an int must
     * check it first.
     */
    @SerializedName("forwardChatId")
    private Integer forwardChatId;

    public Integer getForwardChatId() {
        return forwardChatId;
    }

    public void setForwardChatId(Integer forwardChatId) {
        this.forwardChatId = forwardChatId;
    }

    public String getBgStartColor() {
        return bgStartColor;
    }

    public void setBgStartColor(String bgStartColor) {
        this.bgStartColor = bgStartColor;
    }

    public String getBgEndColor() {
        return bgEndColor;
    }

    public void setBgEndColor(String bgEndColor) {
        this.bgEndColor = bgEndColor;
    }


    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    /**
     * Returns "" rather than null when the response had no such key, because of the field
     * initializer. That holds only until a caller passes null to the setter below.
     */
    public String getMediaDescription() {
        return mediaDescription;
    }

    public void setMediaDescription(String mediaDescription) {
        this.mediaDescription = mediaDescription;
    }

    /**
     * Returns 0 when the key was missing, because of the field initializer, unless a caller has
     * since stored null through setAttachmentCounts.
     */
    public Integer getAttachmentCounts() {
        return attachmentCounts;
    }

    public void setAttachmentCounts(Integer attachmentCounts) {
        this.attachmentCounts = attachmentCounts;
    }
}
