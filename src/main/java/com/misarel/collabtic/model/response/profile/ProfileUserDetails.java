/*
 * Gson-mapped follow figures (followers, following, follow) as boxed Integers, plus badge-image
 * and email-notification strings. The boxed types let a missing key read as null instead of 0.
 */
package com.misarel.collabtic.model.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileUserDetails {

    @SerializedName("followers")
    @Expose
    private Integer followers;
    @SerializedName("following")
    @Expose
    private Integer following;
    @SerializedName("follow")
    @Expose
    private Integer follow;
    @SerializedName("badgeImage")
    @Expose
    private String badgeImage;
    /**
     * A String field keeps any JSON scalar as text, so a numeric flag such as 1 arrives as "1" and
     * a JSON boolean as "true" or "false".
     */
    @SerializedName("emailNotifications")
    @Expose
    private String emailNotifications;

    public Integer getFollowers() {
        return followers;
    }

    public Integer getFollowing() {
        return following;
    }

    public Integer getFollow() {
        return follow;
    }

    public String getBadgeImage() {
        return badgeImage;
    }

    public String getEmailNotifications() {
        return emailNotifications;
    }
}
