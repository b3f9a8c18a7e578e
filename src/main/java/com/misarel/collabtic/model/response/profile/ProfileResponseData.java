/*
 * Gson-mapped full profile. It holds personal fields (names, email, image, availability, badge
 * values, city, state, zip code, phone) and a parallel set of business fields (name, title, email,
 * city, state, zip code, two address lines), all read-only through getters. Every field except
 * badgeTopUser is a String, so a JSON number under such a key arrives as its text; for example,
 * 12345 under "phone" reads as "12345". A key absent from the JSON leaves its field null.
 */
package com.misarel.collabtic.model.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponseData {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("emailAdress")
    @Expose
    private String emailAdress;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    /**
     * Kept as a String here, while Follower and Following hold availability as an Integer, so the
     * same JSON value 1 reads as "1" in this class and as 1 there.
     */
    @SerializedName("availability")
    @Expose
    private String availability;
    /**
     * Boxed Integer, so a missing or null key gives null rather than 0, and a caller that unboxes
     * it into an int then throws NullPointerException. A JSON string such as "3" still reads as 3,
     * while non-numeric text makes parsing of the whole reply fail.
     */
    @SerializedName("badgeTopUser")
    @Expose
    private Integer badgeTopUser;
    @SerializedName("badgestatus")
    @Expose
    private String badgestatus;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Gson matches key names case-sensitively, so "zipCode" here and "businessZipcode" below are
     * distinct keys that differ in case; changing either string stops its field from filling.
     */
    @SerializedName("zipCode")
    @Expose
    private String zipCode;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("businessName")
    @Expose
    private String businessName;
    @SerializedName("businessTitle")
    @Expose
    private String businessTitle;
    @SerializedName("businessEmail")
    @Expose
    private String businessEmail;
    @SerializedName("businessCity")
    @Expose
    private String businessCity;
    @SerializedName("businessState")
    @Expose
    private String businessState;
    @SerializedName("businessZipcode")
    @Expose
    private String businessZipcode;
    /**
     * The two address lines are separate keys, so each one can be null on its own.
     */
    @SerializedName("businessAddress1")
    @Expose
    private String businessAddress1;
    @SerializedName("businessAddress2")
    @Expose
    private String businessAddress2;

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

    public String getAvailability() {
        return availability;
    }

    public Integer getBadgeTopUser() {
        return badgeTopUser;
    }

    public String getBadgestatus() {
        return badgestatus;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessTitle() {
        return businessTitle;
    }

    public String getBusinessEmail() {
        return businessEmail;
    }

    public String getBusinessCity() {
        return businessCity;
    }

    public String getBusinessState() {
        return businessState;
    }

    public String getBusinessZipcode() {
        return businessZipcode;
    }

    public String getBusinessAddress1() {
        return businessAddress1;
    }

    public String getBusinessAddress2() {
        return businessAddress2;
    }
}
