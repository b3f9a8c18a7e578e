/*
 * Holds one user record that Gson decodes from a JSON object. Each field is bound to the key named
 * in its @SerializedName and is reachable through a plain getter and setter pair. DashboardList
 * groups these records in its user list. Gson fills the fields by reflection, so the setters serve
 * code that builds or edits records by hand.
 */
package com.misarel.collabtic.model.response.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnnouncementUser {

	/**
	 * The numeric fields use Integer rather than int, so a key missing from the JSON leaves them
	 * null instead of 0. Callers that unbox them must check for null first.
	 */
	@SerializedName("loginId")
	@Expose
	private Integer loginId;
	@SerializedName("email")
	@Expose
	private String email;
	@SerializedName("userName")
	@Expose
	private String userName;
	@SerializedName("badgeStatus")
	@Expose
	private String badgeStatus;
	@SerializedName("following")
	@Expose
	private Integer following;
	@SerializedName("firstLastname")
	@Expose
	private String firstLastname;
	@SerializedName("profileImg")
	@Expose
	private String profileImg;
	@SerializedName("availability")
	@Expose
	private Integer availability;

	public Integer getLoginId() {
		return loginId;
	}

	public void setLoginId(Integer loginId) {
		this.loginId = loginId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getBadgeStatus() {
		return badgeStatus;
	}

	public void setBadgeStatus(String badgeStatus) {
		this.badgeStatus = badgeStatus;
	}

	public Integer getFollowing() {
		return following;
	}

	public void setFollowing(Integer following) {
		this.following = following;
	}

	public String getFirstLastname() {
		return firstLastname;
	}

	public void setFirstLastname(String firstLastname) {
		this.firstLastname = firstLastname;
	}

	public String getProfileImg() {
		return profileImg;
	}

	public void setProfileImg(String profileImg) {
		this.profileImg = profileImg;
	}

	public Integer getAvailability() {
		return availability;
	}

	public void setAvailability(Integer availability) {
		this.availability = availability;
	}

}
