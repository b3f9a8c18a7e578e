/*
 * Holds one search response as Gson decodes it, with one section per kind of hit: threads,
 * documents, users, parts, ArticlesDatum entries under the ka keys, and attachments. Most sections
 * pair a result list with a count, and some add an id list. The class stores each value as sent
 * and never checks that a count matches the size of its list. Each field is bound to the JSON key
 * in its @SerializedName and is read or replaced through a getter and setter pair.
 */
package com.misarel.collabtic.model.response.enhanced_search;

import com.misarel.collabtic.model.response.knowledge.ArticlesDatum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResults {

	/**
	 * The lists start as null, so when a key is missing the getter returns null rather than an
	 * empty list, and callers must check before iterating.
	 */
	@SerializedName("threadResult")
	@Expose
	private List<ThreadResult> threadResult = null;
	@SerializedName("threadCount")
	@Expose
	private Integer threadCount;
	/**
	 * Thread ids arrive as Integer values, while the document, part and KA id lists hold String
	 * values. Code that merges or compares ids across sections must convert one side.
	 */
	@SerializedName("threadIdArray")
	@Expose
	private List<Integer> threadIdArray = null;
	@SerializedName("docResult")
	@Expose
	private List<DocResult> docResult = null;
	@SerializedName("docCount")
	@Expose
	private Integer docCount;
	@SerializedName("docIdArray")
	@Expose
	private List<String> docIdArray = null;
	@SerializedName("usersResult")
	@Expose
	private List<UsersResult> usersResult = null;
	@SerializedName("usersCount")
	@Expose
	private Integer usersCount;
	@SerializedName("partsList")
	@Expose
	private List<PartsList> partsList = null;
	@SerializedName("partsCount")
	@Expose
	private Integer partsCount;
	@SerializedName("partIdArray")
	@Expose
	private List<String> partIdArray = null;
	@SerializedName("kaList")
	@Expose
	private List<ArticlesDatum> kaList = null;
	@SerializedName("KAIdArray")
	@Expose
	private List<String> KAIdArray = null;
	@SerializedName("kaCount")
	@Expose
	private Integer kaCount;

	@SerializedName("attachments")
	@Expose
	private List<Attachment> attachments = null;

	@SerializedName("attachmentsCount")
	@Expose
	private Integer attachmentsCount;

	/**
	 * Unlike the other fields, these two have starting values. Those values stay in place when the
	 * JSON lacks the key and also apply to objects built with new, so a fresh instance reports a
	 * currentPriorityCount of 0 and a priorityIndex of 1.
	 */
	@SerializedName("currentPriorityCount")
	@Expose
	private Integer currentPriorityCount = 0;

	@SerializedName("priorityIndex")
	@Expose
	private Integer priorityIndex = 1;


	public Integer getThreadCount() {
		return threadCount;
	}

	public void setThreadCount(Integer threadCount) {
		this.threadCount = threadCount;
	}

	public List<ThreadResult> getThreadResult() {
		return threadResult;
	}

	public void setThreadResult(List<ThreadResult> threadResult) {
		this.threadResult = threadResult;
	}

	public List<Integer> getThreadIdArray() {
		return threadIdArray;
	}

	public void setThreadIdArray(List<Integer> threadIdArray) {
		this.threadIdArray = threadIdArray;
	}

	public Integer getDocCount() {
		return docCount;
	}

	public void setDocCount(Integer docCount) {
		this.docCount = docCount;
	}

	public List<DocResult> getDocResult() {
		return docResult;
	}

	public void setDocResult(List<DocResult> docResult) {
		this.docResult = docResult;
	}

	public List<String> getDocIdArray() {
		return docIdArray;
	}

	public void setDocIdArray(List<String> docIdArray) {
		this.docIdArray = docIdArray;
	}

	public Integer getUsersCount() {
		return usersCount;
	}

	public void setUsersCount(Integer usersCount) {
		this.usersCount = usersCount;
	}

	public List<UsersResult> getUsersResult() {
		return usersResult;
	}

	public void setUsersResult(List<UsersResult> usersResult) {
		this.usersResult = usersResult;
	}

	public Integer getPartsCount() {
		return partsCount;
	}

	public void setPartsCount(Integer partsCount) {
		this.partsCount = partsCount;
	}

	public List<PartsList> getPartsList() {
		return partsList;
	}

	public void setPartsList(List<PartsList> partsList) {
		this.partsList = partsList;
	}

	public List<String> getPartIdArray() {
		return partIdArray;
	}

	public void setPartIdArray(List<String> partIdArray) {
		this.partIdArray = partIdArray;
	}

	public Integer getKaCount() {
		return kaCount;
	}

	public void setKaCount(Integer kaCount) {
		this.kaCount = kaCount;
	}

	public List<ArticlesDatum> getKaList() {
		return kaList;
	}

	public void setKaList(List<ArticlesDatum> kaList) {
		this.kaList = kaList;
	}

	public List<String> getKAIdArray() {
		return KAIdArray;
	}

	public void setKAIdArray(List<String> KAIdArray) {
		this.KAIdArray = KAIdArray;
	}

	public Integer getAttachmentsCount() {
		return attachmentsCount;
	}

	public void setAttachmentsCount(Integer attachmentsCount) {
		this.attachmentsCount = attachmentsCount;
	}

	public List<Attachment> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<Attachment> attachments) {
		this.attachments = attachments;
	}

	public Integer getCurrentPriorityCount() {
		return currentPriorityCount;
	}

	/**
	 * Accepts null, which replaces the default of 0 and makes an unchecked unboxing of the getter
	 * throw.
	 */
	public void setCurrentPriorityCount(Integer currentPriorityCount) {
		this.currentPriorityCount = currentPriorityCount;
	}

	public Integer getPriorityIndex() {
		return priorityIndex;
	}

	public void setPriorityIndex(Integer priorityIndex) {
		this.priorityIndex = priorityIndex;
	}
}
