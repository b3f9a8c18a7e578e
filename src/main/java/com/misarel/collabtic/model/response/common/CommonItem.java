/*
 * Represents a selectable item that Gson reads from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the five fields
 * in the same order (id, name, commonParam, isChecked, editAccess), and CREATOR is the hook
 * Android uses to rebuild instances.
 */
package com.misarel.collabtic.model.response.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonItem implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("commonParam")
    private String commonParam;

    @Expose
    @SerializedName("isChecked")
    private Boolean isChecked = false;

    @Expose
    @SerializedName("editAccess")
    private Integer editAccess;

    public CommonItem(String id, String name, String commonParam, Boolean isChecked, Integer editAccess) {
        this.id = id;
        this.name = name;
        this.commonParam = commonParam;
        this.isChecked = isChecked;
        this.editAccess = editAccess;
    }

    /**
     * Reads fields back in the order writeToParcel wrote them; reordering either side scrambles
     * the values.
     */
    protected CommonItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        commonParam = in.readString();
        byte tmpIsChecked = in.readByte();
        // Byte 0 becomes null, 1 becomes true and anything else false; e.g. false was written as
        // 2, which is neither 0 nor 1, so it reads back as false.
        isChecked = tmpIsChecked == 0 ? null : tmpIsChecked == 1;
        // readValue restores either an Integer or null, matching what writeToParcel wrote.
        editAccess = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<CommonItem> CREATOR = new Creator<CommonItem>() {
        @Override
        public CommonItem createFromParcel(Parcel in) {
            return new CommonItem(in);
        }

        @Override
        public CommonItem[] newArray(int size) {
            return new CommonItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommonParam() {
        return commonParam;
    }

    public void setCommonParam(String commonParam) {
        this.commonParam = commonParam;
    }

    public Boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Boolean checked) {
        isChecked = checked;
    }

    public Integer getEditAccess() {
        return editAccess;
    }

    public void setEditAccess(Integer editAccess) {
        this.editAccess = editAccess;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(commonParam);
        // The three-state byte (0 null, 1 true, 2 false) keeps a null isChecked from collapsing
        // into false.
        dest.writeByte((byte) (isChecked == null ? 0 : isChecked ? 1 : 2));
        // writeValue keeps editAccess boxed, so a null value survives the round trip.
        dest.writeValue(editAccess);
    }
}
