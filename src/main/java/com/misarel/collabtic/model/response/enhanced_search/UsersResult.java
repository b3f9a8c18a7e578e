/*
 * Models one user hit in a search response. Gson fills each field from the JSON key in its
 * @SerializedName, and a getter and setter pair exposes it.
 */
package com.misarel.collabtic.model.response.enhanced_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsersResult {

	@SerializedName("userId")
	@Expose
	private String userId;
	@SerializedName("userName")
	@Expose
	private String userName;
	@SerializedName("availability")
	@Expose
	private Integer availability;
	@SerializedName("profileImg")
	@Expose
	private String profileImg;
	/**
	 * badgeTopUser is a primitive int, unlike the Integer availability above, so it reads 0 rather
	 * than null when the key is absent, and its getter can never return null.
	 */
	@SerializedName("badgeTopUser")
	@Expose
	private int badgeTopUser;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getAvailability() {
		return availability;
	}

	public void setAvailability(Integer availability) {
		this.availability = availability;
	}

	public String getProfileImg() {
		return profileImg;
	}

	public void setProfileImg(String profileImg) {
		this.profileImg = profileImg;
	}

	public int getBadgeTopUser() {
		return badgeTopUser;
	}

	public void setBadgeTopUser(int badgeTopUser) {
		this.badgeTopUser = badgeTopUser;
	}

}
