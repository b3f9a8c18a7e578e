/*
 * Models one document hit in a search response as Gson decodes it: each private field is bound to
 * the JSON key in its @SerializedName, and a getter and setter pair exposes it unchanged.
 * SearchResults carries a list of these under docResult, and each one may hold nested Workstream
 * and WorkstreamsList entries. Nothing here checks or converts values, so every field holds
 * whatever the JSON held, or null when the key was absent.
 */
package com.misarel.collabtic.model.response.enhanced_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocResult {

	@SerializedName("resourceID")
	@Expose
	private String resourceID;
	@SerializedName("contentType")
	@Expose
	private String contentType;
	/**
	 * isDraft is a String rather than a boolean, so callers compare its text instead of testing it
	 * as a flag.
	 */
	@SerializedName("isDraft")
	@Expose
	private String isDraft;

	@SerializedName("stageName")
	@Expose
	private String stageName;

	@SerializedName("contentTypeCategory")
	@Expose
	private String contentTypeCategory;
	@SerializedName("make")
	@Expose
	private String make;
	@SerializedName("genericProductName")
	@Expose
	private String genericProductName;
	@SerializedName("model")
	@Expose
	private String model;
	/**
	 * The JSON key starts with a capital letter while the field does not, so this annotation is
	 * what lets Gson match them; changing the annotated name would leave the field null.
	 */
	@SerializedName("ProdCategoryName")
	@Expose
	private String prodCategoryName;
	@SerializedName("folderName")
	@Expose
	private String folderName;
	@SerializedName("year")
	@Expose
	private String year;
	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("groups")
	@Expose
	private String groups;
	/**
	 * Declared as a list of Object, so Gson builds the elements from the JSON shape alone: objects
	 * become maps, arrays become lists and numbers become Double values, which callers must cast.
	 */
	@SerializedName("contentMatch")
	@Expose
	private List<Object> contentMatch = null;
	@SerializedName("description")
	@Expose
	private String description;
	@SerializedName("contributerId")
	@Expose
	private String contributerId;
	@SerializedName("contributerName")
	@Expose
	private String contributerName;
	@SerializedName("readStatus")
	@Expose
	private Integer readStatus;
	@SerializedName("badgeStatus")
	@Expose
	private String badgeStatus;
	@SerializedName("badgeImage")
	@Expose
	private String badgeImage;
	@SerializedName("domainId")
	@Expose
	private String domainId;
	/**
	 * Two separate lists are read from the keys WorkstreamsList and Workstreams, and each has its
	 * own element type. Both start null and stay null when their key is missing, so callers must
	 * check for null before iterating either one.
	 */
	@SerializedName("WorkstreamsList")
	@Expose
	private List<WorkstreamsList> workstreamsList = null;
	@SerializedName("Workstreams")
	@Expose
	private List<Workstream> workstreams = null;
	/**
	 * fileUploadCount holds its count as a String, unlike the Integer counters below, so callers
	 * must parse it before doing arithmetic.
	 */
	@SerializedName("fileUploadCount")
	@Expose
	private String fileUploadCount;
	@SerializedName("createdOnMobile")
	@Expose
	private String createdOnMobile;
	/**
	 * Gson matches fields by key and not by their order in the class, so these later fields decode
	 * the same way as the earlier ones.
	 */
	@SerializedName("availability")
	@Expose
	private Integer availability;

	@SerializedName("profileImage")
	@Expose
	private String profileImage;

	@SerializedName("updatedOnMobile")
	@Expose
	private String updatedOnMobile;

	/**
	 * These counters are Integer, so a missing key gives null rather than 0, and unboxing one into
	 * an int without a check throws NullPointerException.
	 */
	@SerializedName("likeCount")
	@Expose
	private Integer likeCount;

	@SerializedName("pinCount")
	@Expose
	private Integer pinCount;

	@SerializedName("viewCount")
	@Expose
	private Integer viewCount;

	@SerializedName("shareCount")
	@Expose
	private Integer shareCount;

	/**
	 * The JSON keys use underscores while the fields use camel case, so these explicit names are
	 * needed for Gson to fill likeStatus and pinStatus.
	 */
	@SerializedName("like_status")
	@Expose
	private Integer likeStatus;

	@SerializedName("pin_status")
	@Expose
	private Integer pinStatus;

	public String getResourceID() {
		return resourceID;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getIsDraft() {
		return isDraft;
	}

	public void setIsDraft(String isDraft) {
		this.isDraft = isDraft;
	}

	public String getContentTypeCategory() {
		return contentTypeCategory;
	}

	public void setContentTypeCategory(String contentTypeCategory) {
		this.contentTypeCategory = contentTypeCategory;
	}

	public String getMake() {
		return make;
	}

	public void setMake(String make) {
		this.make = make;
	}

	public String getGenericProductName() {
		return genericProductName;
	}

	public void setGenericProductName(String genericProductName) {
		this.genericProductName = genericProductName;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getProdCategoryName() {
		return prodCategoryName;
	}

	public void setProdCategoryName(String prodCategoryName) {
		this.prodCategoryName = prodCategoryName;
	}

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGroups() {
		return groups;
	}

	public void setGroups(String groups) {
		this.groups = groups;
	}

	public List<Object> getContentMatch() {
		return contentMatch;
	}

	public void setContentMatch(List<Object> contentMatch) {
		this.contentMatch = contentMatch;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContributerId() {
		return contributerId;
	}

	public void setContributerId(String contributerId) {
		this.contributerId = contributerId;
	}

	public String getContributerName() {
		return contributerName;
	}

	public void setContributerName(String contributerName) {
		this.contributerName = contributerName;
	}

	public Integer getReadStatus() {
		return readStatus;
	}

	public void setReadStatus(Integer readStatus) {
		this.readStatus = readStatus;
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

	public String getDomainId() {
		return domainId;
	}

	public void setDomainId(String domainId) {
		this.domainId = domainId;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it change this
	 * object too; the other list getters behave the same way.
	 */
	public List<WorkstreamsList> getWorkstreamsList() {
		return workstreamsList;
	}

	public void setWorkstreamsList(List<WorkstreamsList> workstreamsList) {
		this.workstreamsList = workstreamsList;
	}

	public List<Workstream> getWorkstreams() {
		return workstreams;
	}

	public void setWorkstreams(List<Workstream> workstreams) {
		this.workstreams = workstreams;
	}

	public String getFileUploadCount() {
		return fileUploadCount;
	}

	public void setFileUploadCount(String fileUploadCount) {
		this.fileUploadCount = fileUploadCount;
	}

	public String getCreatedOnMobile() {
		return createdOnMobile;
	}

	public void setCreatedOnMobile(String createdOnMobile) {
		this.createdOnMobile = createdOnMobile;
	}

	public String getUpdatedOnMobile() {
		return updatedOnMobile;
	}

	public void setUpdatedOnMobile(String updatedOnMobile) {
		this.updatedOnMobile = updatedOnMobile;
	}

	public Integer getAvailability() {
		return availability;
	}

	public void setAvailability(Integer availability) {
		this.availability = availability;
	}

	public String getProfileImage() {
		return profileImage;
	}

	public void setProfileImage(String profileImage) {
		this.profileImage = profileImage;
	}

	public String getStageName() {
		return stageName;
	}

	public void setStageName(String stageName) {
		this.stageName = stageName;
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

	public Integer getShareCount() {
		return shareCount;
	}

	public void setShareCount(Integer shareCount) {
		this.shareCount = shareCount;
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
}
