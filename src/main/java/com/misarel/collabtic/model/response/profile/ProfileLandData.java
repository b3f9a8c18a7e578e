/*
 * Gson-mapped profile summary of seven strings: username, first and last name, email, profile
 * image, badge status and badge image. Each is read through its own getter. Any key missing from
 * the JSON leaves its field, and so its getter, null.
 */
package com.misarel.collabtic.model.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileLandData {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Gson matches keys by exact spelling, so this field fills only from the key "emailAdress" as
     * written here.
     */
    @SerializedName("emailAdress")
    @Expose
    private String emailAdress;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("badgestatus")
    @Expose
    private String badgestatus;
    @SerializedName("badgeImage")
    @Expose
    private String badgeImage;

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailAdress() {
        return emailAdress;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getBadgestatus() {
        return badgestatus;
    }

    public String getBadgeImage() {
        return badgeImage;
    }
}
