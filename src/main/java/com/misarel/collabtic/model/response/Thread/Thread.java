/*
 * Models one thread record as Gson builds it from a response: identity and title, vehicle details,
 * author data, engagement counts and flags, close, fix and escalation status, and nested lists of
 * links, images, DTC entries, reminders and tags. Each field is bound to a JSON key, mostly
 * through @SerializedName. Every accessor only returns or assigns its own field, so there is no
 * shared logic and no required call order. Fields are declared in several places across the class,
 * so find a field by its name rather than by looking near its accessors.
 */
package com.misarel.collabtic.model.response.Thread;

import com.misarel.collabtic.model.response.CreateThread.Tags;
import com.misarel.collabtic.model.response.content_detail.RemindersData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Inside this package the simple name Thread refers to this class, not java.lang.Thread, because
 * package members shadow the implicit java.lang import.
 */
public class Thread {

@SerializedName("thread_id")
@Expose
private String threadId;
@SerializedName("thread_title")
@Expose
private String threadTitle;

@SerializedName("model_make")
@Expose
private String modelMake;
@SerializedName("model_name")
@Expose
private String modelName;
@SerializedName("model_year")
@Expose
private String modelYear;
/**
 * The null initializer is the same as the default. When the "trim" key is absent Gson leaves the
 * list null, and iterating it then throws NullPointerException.
 */
@SerializedName("trim")
@Expose
private List<String> trim = null;
@SerializedName("current_dtc")
@Expose
private List<CurrentDtc> currentDtc = null;

@SerializedName("serial_no")
private String serialNo;

@SerializedName("causeOfProblem")
@Expose
private String causeOfProblem;

@SerializedName("thread_desc_fix")
@Expose
private String threadDescFix;

@SerializedName("newthreadtypeselect")
private String newthreadtypeselect;

/**
 * Minutes and hours are kept as two separate strings, and nothing in this class combines or parses
 * them.
 */
@SerializedName("min_select_thread")
private String minSelectThread;

@SerializedName("hour_select_thread")
private String hourSelectThread;

@SerializedName("difficulty_level")
private String difficultyLevel;

@SerializedName("special_tools_desc")
private String specialToolsDesc;

@SerializedName("special_tools_part")
private String specialToolsPart;

@SerializedName("part_user_part")
private String partUserPart;

@SerializedName("part_user_desc")
private String partUserDesc;


@SerializedName("post_id")
@Expose
private String postId;
@SerializedName("domain_id")
@Expose
private String domainId;
@SerializedName("content")
@Expose
private String content;
/**
 * The field name keeps the JSON key's underscore, while its accessors are named getContentStrips
 * and setContentStrips.
 */
@SerializedName("content_strips")
@Expose
private String content_strips;

@SerializedName("user_id")
@Expose
private String userId;
@SerializedName("user_name")
@Expose
private String userName;
@SerializedName("profile_image")
@Expose
private String profileImage;
@SerializedName("user_email")
@Expose
private String userEmail;
/**
 * "created_on_new" is stored as text; the setter's parameter is named createdOn but it writes
 * createdOnNew.
 */
@SerializedName("created_on_new")
@Expose
private String createdOnNew;
/**
 * If a status or count key is missing, these int fields stay at 0. A quoted numeric value is still
 * parsed into the int, while a non-numeric value makes Gson throw during parsing.
 */
@SerializedName("like_status")
@Expose
private int likeStatus;

@SerializedName("pin_status")
@Expose
private int pinStatus;

@SerializedName("flag_status")
@Expose
private int flagStatus;

@SerializedName("view")
@Expose
private int view;

@SerializedName("comment")
@Expose
private int comment;


@SerializedName("like_count")
@Expose
private int likeCount;

@SerializedName("pin_count")
@Expose
private int pinCount;

@SerializedName("badge_image")
@Expose
private String badgeImage;

/**
 * The JSON key is "badgestatus", with no underscore, unlike "badge_image" above.
 */
@SerializedName("badgestatus")
@Expose
private String badgeStatus;

/**
 * links and image are lists of nested objects that Gson builds element by element; each Link
 * element takes its keys from the Link model in this package.
 */
@SerializedName("links")
@Expose
private List<Link> links;
@SerializedName("image")
@Expose
private List<Image> image;

public List<String> getTrim() {
return trim;
}

public void setTrim(List<String> trim) {
this.trim = trim;
}
/**
 * getCloseStatus and several accessors after it read fields that are declared further down the
 * class, which Java allows because field position does not matter to instance methods.
 */
public String getCloseStatus() {
return closeStatus;
}

public String getClose_date_new() {
return close_date_new;
}

public void setClose_date_new(String close_date_new) {
this.close_date_new = close_date_new;
}

public String getOwner() {
return owner;
}

public void setOwner(String owner) {
this.owner = owner;
}

public String getLastPost() {
return lastPost;
}

public void setLastPost(String lastPost) {
this.lastPost = lastPost;
}

@SerializedName("owner")
@Expose
private String owner;
/**
 * This field is public and has no annotation, so Gson binds it to a JSON key spelled exactly
 * "lastPost". Callers can also assign it directly, bypassing setLastPost.
 */
public String lastPost;





public void setCloseStatus(String closeStatus) {
this.closeStatus=closeStatus;
}
public String getFixStatus() {
return fixStatus;
}

public void setFixStatus(String fixStatus) {
this.fixStatus=fixStatus;
}

public String getFixPostStatus() {
return fixPostStatus;
}
/**
 * The assignment needs no "this." because the parameter is named fix and does not shadow
 * fixPostStatus.
 */
public void setFixPostStatus(String fix) {
fixPostStatus=fix;
}

public String getOdometer() {
return odometer;
}

public void setOdometer(String odometer) {
this.odometer=odometer;
}

public String getMiles() {
return miles;
}

public void setMiles(String miles) {
this.miles=miles;
}

public String getTag() {
return tag;
}

public void setTag(String tag) {
this.tag=tag;
}

public String getVehiclecarimage() {
return vehiclecarimage;
}


public void setVehiclecarimage(String vehiclecarimage) {
this.vehiclecarimage=vehiclecarimage;
}

public String getBadgeStatus() {
return badgeStatus;
}

public void setBadgeStatus(String badgeStatus) {
this.badgeStatus=badgeStatus;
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

/**
 * Returns the stored list itself rather than a copy, so changes a caller makes to it show up in
 * this object.
 */
public List<CurrentDtc> getCurrentDtc() {
return currentDtc;
}

public void setCurrentDtc(List<CurrentDtc> currentDtc) {
this.currentDtc = currentDtc;
}


public String getCreatedOnNew() {
return createdOnNew;
}

public void setCreatedOnNew(String createdOn) {
this.createdOnNew = createdOn;
}


public int getView() {
return view;
}

public void setView(int view) {
this.view = view;
}

public int getComment() {
return comment;
}

public void setComment(int comment) {
this.comment = comment;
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

public String getContentStrips() {
return content_strips;
}

public void setContentStrips(String content_strips) {
this.content_strips = content_strips;
}
public int getLikeStatus() {
return likeStatus;
}

public void setLikeStatus(int likeStatus) {
this.likeStatus = likeStatus;
}


public int getPinStatus() {
return pinStatus;
}

public void setPinStatus(int pinStatus) {
this.pinStatus = pinStatus;
}


public int getFlagStatus() {
return flagStatus;
}

public void setFlagStatus(int flagStatus) {
this.flagStatus= flagStatus;
}

public String getUserId() {
return userId;
}

public void setUserId(String userId) {
this.userId = userId;
}

public String getBadgeImage() {
return badgeImage;
}

public void setBadgeImage(String badgeImage) {
this.badgeImage = badgeImage;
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

public int getLikeCount() {
return likeCount;
}

public void setLikeCount(int likeCount) {
this.likeCount = likeCount;
}

public int getPinCount() {
return pinCount;
}

public void setPinCount(int pinCount) {
this.pinCount = pinCount;
}

public List<Link> getLinks() {
return links;
}

public void setLinks(List<Link> links) {
this.links = links;
}

public List<Image> getImage() {
return image;
}

public void setImage(List<Image> image) {
this.image = image;
}

public String getNewthreadtypeselect() {
    return newthreadtypeselect;
}

public void setNewthreadtypeselect(String newthreadtypeselect) {
    this.newthreadtypeselect = newthreadtypeselect;
}

public String getMinSelectThread() {
    return minSelectThread;
}

public void setMinSelectThread(String minSelectThread) {
    this.minSelectThread = minSelectThread;
}

public String getHourSelectThread() {
    return hourSelectThread;
}

public void setHourSelectThread(String hourSelectThread) {
    this.hourSelectThread = hourSelectThread;
}

public String getSpecialToolsDesc() {
    return specialToolsDesc;
}

public void setSpecialToolsDesc(String specialToolsDesc) {
    this.specialToolsDesc = specialToolsDesc;
}

public String getCauseOfProblem() {
    return causeOfProblem;
}

public void setCauseOfProblem(String causeOfProblem) {
    this.causeOfProblem = causeOfProblem;
}

public String getSerialNo() {
    return serialNo;
}

public void setSerialNo(String serialNo) {
    this.serialNo = serialNo;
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

public String getPartUserPart() {
    return partUserPart;
}

public void setPartUserPart(String partUserPart) {
    this.partUserPart = partUserPart;
}

public String getPartUserDesc() {
    return partUserDesc;
}

public void setPartUserDesc(String partUserDesc) {
    this.partUserDesc = partUserDesc;
}

public String getThreadDescFix() {
    return threadDescFix;
}

public void setThreadDescFix(String threadDescFix) {
    this.threadDescFix = threadDescFix;
}

public String getAvailability() {
    return availability;
}

public void setAvailability(String availability) {
    this.availability = availability;
}

public String getEditUpdatedOnFlag() {
    return editUpdatedOnFlag;
}

public void setEditUpdatedOnFlag(String editUpdatedOnFlag) {
    this.editUpdatedOnFlag = editUpdatedOnFlag;
}

public String getStatusCurrentThreadType() {
    return statusCurrentThreadType;
}

public void setStatusCurrentThreadType(String statusCurrentThreadType) {
    this.statusCurrentThreadType = statusCurrentThreadType;
}

/**
 * Held as a String, not an int like likeCount, even though the key names a count. Gson stores
 * whatever the key carries, number or text, as text without parsing it.
 */
@SerializedName("bulb_fix_count")
@Expose
private String bulbFixCount;

public String getBulbFixCount() {
return bulbFixCount;
}

public void setBulbFixCount(String bulbFixCount) {
this.bulbFixCount = bulbFixCount;
}

@SerializedName("availability")
@Expose
private String availability;
@SerializedName("edit_updated_on_flag")
@Expose
private String editUpdatedOnFlag;
private String statusCurrentThreadType;
@SerializedName("close_status")
@Expose
private String closeStatus;
/**
 * The field and its accessors keep the underscored name close_date_new, unlike createdOnNew.
 */
@SerializedName("close_date_new")
@Expose
private String close_date_new;

@SerializedName("fix_status")
@Expose
private String fixStatus;
@SerializedName("fix_post_status")
@Expose
private String fixPostStatus;


@SerializedName("odometer")
@Expose
private String odometer;
@SerializedName("miles")
@Expose
private String miles;

/**
 * Like lastPost, this field is public and unannotated, so its JSON key is "tag". It is separate
 * from tagList, which holds the "tags" array.
 */
public String tag;
@SerializedName("vehiclecarimage")
@Expose
private String vehiclecarimage;


/**
 * escalate_status and escalated_date are plain strings; no date parsing happens in this class.
 */
@SerializedName("escalate_status")
private String escalateStatus;

public String getEscalateStatus() {
return escalateStatus;
}

public void setEscalateStatus(String  escalateStatus) {
this.escalateStatus=escalateStatus;
}


@SerializedName("escalated_date")
private String escalatedDate;

public String getEscalatedDate() {
return escalatedDate;
}

public void setEscalatedDate(String escalatedDate) {
this.escalatedDate=escalatedDate;
}


/**
 * similarThreadCount, plusOneCount and plusOneStatus use camelCase keys, unlike the snake_case
 * keys earlier, so the JSON must spell them exactly this way.
 */
@SerializedName("similarThreadCount")
private int similarThreadCount;

public int getSimilarThreadCount() {
return similarThreadCount;
}

public void setSimilarThreadCount(int similarThreadCount) {
this.similarThreadCount=similarThreadCount;
}

@SerializedName("plusOneCount")
private int plusOneCount;

public int getPlusOneCount() {
return plusOneCount;
}

public void setPlusOneCount(int plusOneCount) {
this.plusOneCount=plusOneCount;
}

@SerializedName("plusOneStatus")
private int plusOneStatus;

public int getPlusOneStatus() {
return plusOneStatus;
}

public void setPlusOneStatus(int plusOneStatus) {
this.plusOneStatus=plusOneStatus;
}


@SerializedName("postedFrom")
private String postedFrom;

public String getPostedFrom() {
return postedFrom;
}

public void setPostedFrom(String postedFrom) {
this.postedFrom=postedFrom;
}

/**
 * Holds RemindersData elements from the content_detail model package, just as tagList below holds
 * Tags from the CreateThread package.
 */
@SerializedName("remindersData")
@Expose
private List<RemindersData> remindersData;

public List<RemindersData> getRemindersData() {
return remindersData;
}

public void setRemindersData(List<RemindersData> remindersData) {
this.remindersData = remindersData;
}


@SerializedName("workOrder")
@Expose
private String workOrder;
public String getWorkOrder() {
return workOrder;
}

public void setWorkOrder(String workOrder) {
this.workOrder = workOrder;
}


@SerializedName("tags")
private List<Tags> tagList;

public List<Tags> getTagList() {
return tagList;
}

public void setTagList(List<Tags> tagList) {
this.tagList=tagList;
}

/**
 * If "badgeTopUser" is missing, this stays at 0, as with the other int fields.
 */
@SerializedName("badgeTopUser")
private int badgeTopUser;

public int getBadgeTopUser() {
return badgeTopUser;
}

public void setBadgeTopUser(int badgeTopUser) {
this.badgeTopUser=badgeTopUser;
}


}
