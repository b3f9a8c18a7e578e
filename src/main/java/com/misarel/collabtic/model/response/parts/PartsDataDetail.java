/*
 * Models the full detail of one part as Gson reads it from JSON. It holds ids for the part,
 * thread, post and domain, placeholder text and colour, tags and workstreams, and like, pin and
 * view numbers. It also holds nested objects for common data, description, type, alternates,
 * system, assembly, figure, reference, application, uploads, error codes and related threads. Gson
 * fills each field, including the nested ones, in one pass from its @SerializedName key, so any
 * missing key leaves that field null.
 */
package com.misarel.collabtic.model.response.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartsDataDetail {

    /**
     * Numeric fields are boxed Integers, so an absent or JSON-null key gives null instead of 0,
     * and callers must null-check before unboxing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("threadId")
    @Expose
    private Integer threadId;
    /**
     * groups is a single String, while tagsNames and workstreamsIds below are lists.
     */
    @SerializedName("groups")
    @Expose
    private String groups;
    @SerializedName("domainId")
    @Expose
    private Integer domainId;
    /**
     * Stored as the raw Integer from the response; no method here turns it into a flag.
     */
    @SerializedName("isFromThread")
    @Expose
    private Integer isFromThread;
    @SerializedName("placeHolderText")
    @Expose
    private String placeHolderText;
    @SerializedName("placeHolderBgColor")
    @Expose
    private String placeHolderBgColor;
    @SerializedName("tagsNames")
    @Expose
    private List<String> tagsNames = null;
    /**
     * The creation time stays an unparsed String; no format is enforced here.
     */
    @SerializedName("threadCreatedOn")
    @Expose
    private String threadCreatedOn;
    @SerializedName("postId")
    @Expose
    private Integer postId;
    /**
     * This key starts with a capital W, unlike the others. Gson matches keys case-sensitively, so
     * changing the key to match the field name would leave this list unfilled.
     */
    @SerializedName("WorkstreamsList")
    @Expose
    private List<WorkstreamsList> workstreamsList = null;
    /**
     * These ids are Strings, and nothing here keeps them consistent with the workstreamsList
     * entries.
     */
    @SerializedName("workstreamsIds")
    @Expose
    private List<String> workstreamsIds = null;
    /**
     * Part number, description, banner and contributor sit inside this nested object here, whereas
     * PartsDatum carries them at top level.
     */
    @SerializedName("commonData")
    @Expose
    private CommonData commonData;
    @SerializedName("partDescription")
    @Expose
    private PartDescription partDescription;
    /**
     * partType is an object here, but PartsDatum maps the same key to a String. If a response
     * sends a plain string under this key, Gson throws a JsonSyntaxException when parsing this
     * class.
     */
    @SerializedName("partType")
    @Expose
    private PartType partType;
    /**
     * The status arrives as a number and separately as a name under partStatusName; the two are
     * independent and never cross-checked.
     */
    @SerializedName("partStatus")
    @Expose
    private Integer partStatus;
    @SerializedName("partStatusName")
    @Expose
    private String partStatusName;
    @SerializedName("alternatePartNo")
    @Expose
    private AlternatePartNo alternatePartNo;
    @SerializedName("partSystem")
    @Expose
    private PartSystem partSystem;
    @SerializedName("partAssembly")
    @Expose
    private PartAssembly partAssembly;
    @SerializedName("partFig")
    @Expose
    private PartFig partFig;
    @SerializedName("partRef")
    @Expose
    private PartRef partRef;
    @SerializedName("application")
    @Expose
    private Application application;
    @SerializedName("uploadContents")
    @Expose
    private List<UploadContent> uploadContents = null;
    /**
     * This object is the wrapper, and its own errorCode key carries the list, so the JSON nests
     * errorCode inside errorCode.
     */
    @SerializedName("errorCode")
    @Expose
    private ErrorCode errorCode;
    @SerializedName("relatedThreads")
    @Expose
    private RelatedThreads relatedThreads;
    /**
     * likeStatus and pinStatus are raw numbers from the response. Changing them through the
     * setters leaves likeCount and pinCount untouched, so the counts must be updated separately to
     * stay consistent.
     */
    @SerializedName("likeStatus")
    @Expose
    private Integer likeStatus;
    @SerializedName("pinStatus")
    @Expose
    private Integer pinStatus;
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;
    @SerializedName("pinCount")
    @Expose
    private Integer pinCount;
    @SerializedName("viewCount")
    @Expose
    private Integer viewCount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getThreadId() {
        return threadId;
    }

    public void setThreadId(Integer threadId) {
        this.threadId = threadId;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public Integer getDomainId() {
        return domainId;
    }

    public void setDomainId(Integer domainId) {
        this.domainId = domainId;
    }

    public Integer getIsFromThread() {
        return isFromThread;
    }

    public void setIsFromThread(Integer isFromThread) {
        this.isFromThread = isFromThread;
    }

    public String getPlaceHolderText() {
        return placeHolderText;
    }

    public void setPlaceHolderText(String placeHolderText) {
        this.placeHolderText = placeHolderText;
    }

    public String getPlaceHolderBgColor() {
        return placeHolderBgColor;
    }

    public void setPlaceHolderBgColor(String placeHolderBgColor) {
        this.placeHolderBgColor = placeHolderBgColor;
    }

    public List<String> getTagsNames() {
        return tagsNames;
    }

    public void setTagsNames(List<String> tagsNames) {
        this.tagsNames = tagsNames;
    }

    public String getThreadCreatedOn() {
        return threadCreatedOn;
    }

    public void setThreadCreatedOn(String threadCreatedOn) {
        this.threadCreatedOn = threadCreatedOn;
    }

    public Integer getPostId() {
        return postId;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public List<WorkstreamsList> getWorkstreamsList() {
        return workstreamsList;
    }

    public void setWorkstreamsList(List<WorkstreamsList> workstreamsList) {
        this.workstreamsList = workstreamsList;
    }

    public List<String> getWorkstreamsIds() {
        return workstreamsIds;
    }

    public void setWorkstreamsIds(List<String> workstreamsIds) {
        this.workstreamsIds = workstreamsIds;
    }

    public CommonData getCommonData() {
        return commonData;
    }

    public void setCommonData(CommonData commonData) {
        this.commonData = commonData;
    }

    public PartDescription getPartDescription() {
        return partDescription;
    }

    public void setPartDescription(PartDescription partDescription) {
        this.partDescription = partDescription;
    }

    public PartType getPartType() {
        return partType;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
    }

    public Integer getPartStatus() {
        return partStatus;
    }

    public void setPartStatus(Integer partStatus) {
        this.partStatus = partStatus;
    }

    public String getPartStatusName() {
        return partStatusName;
    }

    public void setPartStatusName(String partStatusName) {
        this.partStatusName = partStatusName;
    }

    public AlternatePartNo getAlternatePartNo() {
        return alternatePartNo;
    }

    public void setAlternatePartNo(AlternatePartNo alternatePartNo) {
        this.alternatePartNo = alternatePartNo;
    }

    public PartSystem getPartSystem() {
        return partSystem;
    }

    public void setPartSystem(PartSystem partSystem) {
        this.partSystem = partSystem;
    }

    public PartAssembly getPartAssembly() {
        return partAssembly;
    }

    public void setPartAssembly(PartAssembly partAssembly) {
        this.partAssembly = partAssembly;
    }

    public PartFig getPartFig() {
        return partFig;
    }

    public void setPartFig(PartFig partFig) {
        this.partFig = partFig;
    }

    public PartRef getPartRef() {
        return partRef;
    }

    public void setPartRef(PartRef partRef) {
        this.partRef = partRef;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public List<UploadContent> getUploadContents() {
        return uploadContents;
    }

    public void setUploadContents(List<UploadContent> uploadContents) {
        this.uploadContents = uploadContents;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public RelatedThreads getRelatedThreads() {
        return relatedThreads;
    }

    public void setRelatedThreads(RelatedThreads relatedThreads) {
        this.relatedThreads = relatedThreads;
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

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }


}
