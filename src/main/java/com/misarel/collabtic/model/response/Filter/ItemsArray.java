/*
 * Selectable filter entry that Gson fills from JSON, that can also be built directly through the
 * public constructor, and that is passed between Android components as a Parcelable. The Parcel
 * constructor reads exactly the sequence writeToParcel writes (id, name, isChecked byte,
 * availability, profileImg, modelCount, isAllModels byte, then the ModelItem list), so the two
 * must change together. Each Boolean travels as one byte, 1 for true and 0 for false.
 */
package com.misarel.collabtic.model.response.Filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ItemsArray implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("isChecked")
    @Expose
    private Boolean isChecked=false;
    @SerializedName("availability")
    @Expose
    private Integer availability = 0;
    @SerializedName("profileImg")
    @Expose
    private String profileImg = "";
    @SerializedName("modelCount")
    @Expose
    private Integer modelCount = 0;
    @SerializedName("isAllModels")
    @Expose
    private Boolean isAllModels = false;
    @SerializedName("models")
    @Expose
    private List<ModelItem> models = new ArrayList<>();

    /**
     * Gives Gson a no-argument constructor to call, so the field initializers run and any key
     * missing from the JSON keeps its declared default rather than null.
     */
    private ItemsArray() {
    }

    /**
     * Reads with the same unboxed types that writeToParcel uses, so isChecked, availability,
     * modelCount and isAllModels always come back non-null after a round trip.
     */
    protected ItemsArray(Parcel in) {
        id = in.readString();
        name = in.readString();
        isChecked = in.readByte() != 0;
        availability = in.readInt();
        profileImg = in.readString();
        modelCount = in.readInt();
        isAllModels = in.readByte() != 0;
        models = in.createTypedArrayList(ModelItem.CREATOR);
    }

    /**
     * Takes every field as given and applies none of the defaults, so null arguments stay null.
     */
    public ItemsArray(String id, String name, Boolean isChecked, Integer availability, String profileImg, Integer modelCount, Boolean isAllModels, List<ModelItem> models) {
        this.id = id;
        this.name = name;
        this.isChecked = isChecked;
        this.availability = availability;
        this.profileImg = profileImg;
        this.modelCount = modelCount;
        this.isAllModels = isAllModels;
        this.models = models;
    }

    public static final Creator<ItemsArray> CREATOR = new Creator<ItemsArray>() {
        @Override
        public ItemsArray createFromParcel(Parcel in) {
            return new ItemsArray(in);
        }

        @Override
        public ItemsArray[] newArray(int size) {
            return new ItemsArray[size];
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

    public Boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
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

    public Integer getModelCount() {
        return modelCount;
    }

    public void setModelCount(Integer modelCount) {
        this.modelCount = modelCount;
    }

    public Boolean getIsAllModels() {
        return isAllModels;
    }

    public void setIsAllModels(Boolean isAllModels) {
        this.isAllModels = isAllModels;
    }

    /**
     * These accessors are named for selected models, but they read and write the list from the
     * "models" JSON key.
     */
    public List<ModelItem> getSelectedModels() {
        return models;
    }

    public void setSelectedModels(List<ModelItem> models) {
        this.models = models;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // This unboxes isChecked, availability, modelCount and isAllModels, so each must be
        // non-null when the object is written; a null in any of them throws NullPointerException
        // here.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(availability);
        dest.writeString(profileImg);
        dest.writeInt(modelCount);
        dest.writeByte((byte) (isAllModels ? 1 : 0));
        dest.writeTypedList(models);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
