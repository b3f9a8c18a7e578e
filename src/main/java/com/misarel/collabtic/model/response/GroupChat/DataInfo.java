/*
 * Carries one user entry parsed from JSON (id, name, selection flag, availability, image and
 * title) and lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel stores no field names;
 * the platform calls the CREATOR field to rebuild an instance.
 */
package com.misarel.collabtic.model.response.GroupChat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataInfo implements Parcelable {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("isSelected")
    @Expose
    private Integer isSelected;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("availability")
    @Expose
    private Integer availability;
    @SerializedName("profileImg")
    @Expose
    private String profileImg;
    @SerializedName("title")
    @Expose
    private String title;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Integer isSelected) {
        this.isSelected = isSelected;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DataInfo(String userId, Integer isSelected, String userName, Integer availability, String profileImg, String title) {
        this.userId = userId;
        this.isSelected = isSelected;
        this.userName = userName;
        this.availability = availability;
        this.profileImg = profileImg;
        this.title = title;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. For each Integer, a
     * leading byte of 0 means null and no int follows, so an unconditional readInt would shift
     * every later field. For example, an isSelected of 1 is written as byte 1 then int 1, while
     * null is written as byte 0 alone.
     */
    protected DataInfo(Parcel in) {
        userId = in.readString();
        if (in.readByte() == 0) {
            isSelected = null;
        } else {
            isSelected = in.readInt();
        }
        userName = in.readString();
        if (in.readByte() == 0) {
            availability = null;
        } else {
            availability = in.readInt();
        }
        profileImg = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString carries null strings itself, so only the two Integers need an explicit flag
        // byte.
        dest.writeString(userId);
        if (isSelected == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isSelected);
        }
        dest.writeString(userName);
        if (availability == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(availability);
        }
        dest.writeString(profileImg);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android needs this to unparcel instances; newArray supplies typed arrays when a list of
     * DataInfo is rebuilt.
     */
    public static final Creator<DataInfo> CREATOR = new Creator<DataInfo>() {
        @Override
        public DataInfo createFromParcel(Parcel in) {
            return new DataInfo(in);
        }

        @Override
        public DataInfo[] newArray(int size) {
            return new DataInfo[size];
        }
    };
}
