/*
 * Carries the details for one vehicle identification number as Gson reads them from JSON, and lets
 * them pass between Android components as a Parcelable. The no-argument constructor fills every
 * string with an empty string and every list with an empty ArrayList. A fresh object, or one Gson
 * builds through that constructor, has no nulls until data or a setter puts one there.
 * writeToParcel and the Parcel constructor walk the same fields in the same order with matching
 * calls. When the platform rebuilds an instance, CREATOR hands the Parcel to that constructor.
 */
package com.misarel.collabtic.model.response.new_thread;

import android.os.Parcel;
import android.os.Parcelable;

import com.misarel.collabtic.model.response.common.CommonItemApi;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Most lists hold CommonItemApi objects, and each element is written and rebuilt through that
 * type's own Parcelable support when this object is parcelled.
 */
public class VinDetail implements Parcelable {
    /**
     * The platform looks up this static field by name to recreate VinDetail objects.
     * createFromParcel defers to the protected Parcel constructor, so the field order is defined
     * only there and in writeToParcel.
     */
    public static final Creator<VinDetail> CREATOR = new Creator<VinDetail>() {
        @Override
        public VinDetail createFromParcel(Parcel in) {
            return new VinDetail(in);
        }

        @Override
        public VinDetail[] newArray(int size) {
            return new VinDetail[size];
        }
    };
    @SerializedName("vinNo")
    @Expose
    private String vinNo;
    @SerializedName("makeName")
    @Expose
    private String makeName;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("makeItems")
    @Expose
    private List<CommonItemApi> makeItems = null;
    @SerializedName("modelItems")
    @Expose
    private List<CommonItemApi> modelItems = null;
    @SerializedName("modelName")
    @Expose
    private String modelName;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("engineSize")
    @Expose
    private String engineSize;
    @SerializedName("additionalInfo")
    @Expose
    private List<CommonItemApi> additionalInfo = null;
    @SerializedName("additionalInfo1")
    @Expose
    private List<CommonItemApi> additionalInfo1 = null;
    @SerializedName("additionalInfo2")
    @Expose
    private List<CommonItemApi> additionalInfo2 = null;
    @SerializedName("additionalInfo3")
    @Expose
    private List<CommonItemApi> additionalInfo3 = null;
    @SerializedName("additionalInfo4")
    @Expose
    private List<CommonItemApi> additionalInfo4 = null;
    @SerializedName("additionalInfo5")
    @Expose
    private List<CommonItemApi> additionalInfo5 = null;
    @SerializedName("uId")
    @Expose
    private String uId;
    @SerializedName("regions")
    @Expose
    private List<CommonItemApi> regions = null;
    @SerializedName("productType")
    @Expose
    private List<CommonItemApi> productType = null;
    /**
     * The JSON keys CategoryId and SubcategoryId begin with capitals, unlike their fields. Gson
     * matches keys case-sensitively, so lowercase keys in a payload leave these lists at their
     * constructor defaults.
     */
    @SerializedName("CategoryId")
    @Expose
    private List<CommonItemApi> categoryId = null;
    @SerializedName("SubcategoryId")
    @Expose
    private List<CommonItemApi> subcategoryId = null;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Typed as List<Object>, so Gson stores whatever JSON values arrive. writeToParcel later has
     * to marshal each of those elements through writeList.
     */
    @SerializedName("updatedOn")
    @Expose
    private List<Object> updatedOn = null;

    /**
     * Runs after the field initializers, so these empty lists replace the null initial values.
     * Gson also calls this constructor, so a key absent from the JSON keeps its empty default,
     * while a key present with a JSON null still sets the field to null.
     */
    public VinDetail() {
        this.vinNo = "";
        this.makeName = "";
        this.make = "";
        this.year = "";
        this.makeItems = new ArrayList<>();
        this.modelItems = new ArrayList<>();
        this.modelName = "";
        this.model = "";
        this.engineSize = "";
        this.additionalInfo = new ArrayList<>();
        this.additionalInfo1 = new ArrayList<>();
        this.additionalInfo2 = new ArrayList<>();
        this.additionalInfo3 = new ArrayList<>();
        this.additionalInfo4 = new ArrayList<>();
        this.additionalInfo5 = new ArrayList<>();
        this.uId = "";
        this.regions = new ArrayList<>();
        this.productType = new ArrayList<>();
        this.categoryId = new ArrayList<>();
        this.subcategoryId = new ArrayList<>();
        this.status = "";
        this.updatedOn = new ArrayList<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, pairing readString with
     * writeString and createTypedArrayList with writeTypedList. Inserting, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong data.
     */
    protected VinDetail(Parcel in) {
        vinNo = in.readString();
        makeName = in.readString();
        make = in.readString();
        year = in.readString();
        // A CommonItemApi list written as null comes back null here, unlike updatedOn. The no-null
        // defaults of the public constructor are therefore not guaranteed after a round trip.
        makeItems = in.createTypedArrayList(CommonItemApi.CREATOR);
        modelItems = in.createTypedArrayList(CommonItemApi.CREATOR);
        modelName = in.readString();
        model = in.readString();
        engineSize = in.readString();
        additionalInfo = in.createTypedArrayList(CommonItemApi.CREATOR);
        additionalInfo1 = in.createTypedArrayList(CommonItemApi.CREATOR);
        additionalInfo2 = in.createTypedArrayList(CommonItemApi.CREATOR);
        additionalInfo3 = in.createTypedArrayList(CommonItemApi.CREATOR);
        additionalInfo4 = in.createTypedArrayList(CommonItemApi.CREATOR);
        additionalInfo5 = in.createTypedArrayList(CommonItemApi.CREATOR);
        uId = in.readString();
        regions = in.createTypedArrayList(CommonItemApi.CREATOR);
        productType = in.createTypedArrayList(CommonItemApi.CREATOR);
        categoryId = in.createTypedArrayList(CommonItemApi.CREATOR);
        subcategoryId = in.createTypedArrayList(CommonItemApi.CREATOR);
        status = in.readString();
        // updatedOn is read with readList to match the writeList call in writeToParcel. A list
        // written as null is read back as an empty list.
        updatedOn = new ArrayList<>();
        in.readList(updatedOn, VinDetail.class.getClassLoader());
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Returns the list held by this object, not a copy, so adding to or clearing it changes this
     * VinDetail; the other list getters behave the same way.
     */
    public List<CommonItemApi> getMakeItems() {
        return makeItems;
    }

    /**
     * Stores the given list unchanged, null included; a null list is parcelled as null and read
     * back as null.
     */
    public void setMakeItems(List<CommonItemApi> makeItems) {
        this.makeItems = makeItems;
    }

    public List<CommonItemApi> getModelItems() {
        return modelItems;
    }

    public void setModelItems(List<CommonItemApi> modelItems) {
        this.modelItems = modelItems;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getEngineSize() {
        return engineSize;
    }

    public void setEngineSize(String engineSize) {
        this.engineSize = engineSize;
    }

    public List<CommonItemApi> getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(List<CommonItemApi> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public List<CommonItemApi> getAdditionalInfo1() {
        return additionalInfo1;
    }

    public void setAdditionalInfo1(List<CommonItemApi> additionalInfo1) {
        this.additionalInfo1 = additionalInfo1;
    }

    public List<CommonItemApi> getAdditionalInfo2() {
        return additionalInfo2;
    }

    public void setAdditionalInfo2(List<CommonItemApi> additionalInfo2) {
        this.additionalInfo2 = additionalInfo2;
    }

    public List<CommonItemApi> getAdditionalInfo3() {
        return additionalInfo3;
    }

    public void setAdditionalInfo3(List<CommonItemApi> additionalInfo3) {
        this.additionalInfo3 = additionalInfo3;
    }

    public List<CommonItemApi> getAdditionalInfo4() {
        return additionalInfo4;
    }

    public void setAdditionalInfo4(List<CommonItemApi> additionalInfo4) {
        this.additionalInfo4 = additionalInfo4;
    }

    public List<CommonItemApi> getAdditionalInfo5() {
        return additionalInfo5;
    }

    public void setAdditionalInfo5(List<CommonItemApi> additionalInfo5) {
        this.additionalInfo5 = additionalInfo5;
    }

    /**
     * The accessors are named getuId and setuId after the field uId, with the u kept in lower
     * case.
     */
    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public List<CommonItemApi> getRegions() {
        return regions;
    }

    public void setRegions(List<CommonItemApi> regions) {
        this.regions = regions;
    }

    public List<CommonItemApi> getProductType() {
        return productType;
    }

    public void setProductType(List<CommonItemApi> productType) {
        this.productType = productType;
    }

    public List<CommonItemApi> getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(List<CommonItemApi> categoryId) {
        this.categoryId = categoryId;
    }

    public List<CommonItemApi> getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(List<CommonItemApi> subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Object> getUpdatedOn() {
        return updatedOn;
    }

    /**
     * A null set here is written by writeList and read back as an empty list, so updatedOn is
     * never null after a round trip.
     */
    public void setUpdatedOn(List<Object> updatedOn) {
        this.updatedOn = updatedOn;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor that would need the
        // CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which handles null, and the CommonItemApi lists go
        // through writeTypedList. writeTypedList writes the length, or -1 for null, followed by
        // each element's own parcel data.
        dest.writeString(vinNo);
        dest.writeString(makeName);
        dest.writeString(make);
        dest.writeString(year);
        dest.writeTypedList(makeItems);
        dest.writeTypedList(modelItems);
        dest.writeString(modelName);
        dest.writeString(model);
        dest.writeString(engineSize);
        dest.writeTypedList(additionalInfo);
        dest.writeTypedList(additionalInfo1);
        dest.writeTypedList(additionalInfo2);
        dest.writeTypedList(additionalInfo3);
        dest.writeTypedList(additionalInfo4);
        dest.writeTypedList(additionalInfo5);
        dest.writeString(uId);
        dest.writeTypedList(regions);
        dest.writeTypedList(productType);
        dest.writeTypedList(categoryId);
        dest.writeTypedList(subcategoryId);
        dest.writeString(status);
        // Each element goes through Parcel.writeValue, which throws a RuntimeException for a type
        // it cannot marshal. Entries placed in updatedOn must therefore be values Parcel supports,
        // such as strings, numbers, maps or lists.
        dest.writeList(updatedOn);
    }
}
