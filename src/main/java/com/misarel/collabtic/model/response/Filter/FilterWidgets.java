/*
 * Filter widget model that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor must walk the fields in the same order (id,
 * name, isMakeModel, widgetsFlag, itemsArray, selectedKey, itemSelected) because Parcel data
 * carries no field names; adding or moving a field means changing both. The two ItemsArray lists
 * are flattened through ItemsArray's own parcel code by way of its CREATOR.
 */
package com.misarel.collabtic.model.response.Filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterWidgets implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("selectedKey")
    @Expose
    private String selectedKey;
    /**
     * These 0 defaults run only when a constructor builds the object; this class has no
     * no-argument constructor, so Gson allocates instances without running field initializers, and
     * an absent key leaves the field null.
     */
    @SerializedName("isMakeModel")
    @Expose
    private Integer isMakeModel = 0;
    @SerializedName("widgetsFlag")
    @Expose
    private Integer widgetsFlag = 0;
    @SerializedName("itemsArray")
    @Expose
    private List<ItemsArray> itemsArray = null;
    @SerializedName("itemSelected")
    @Expose
    private List<ItemsArray> itemSelected=null;

    protected FilterWidgets(Parcel in) {
        id = in.readString();
        name = in.readString();
        // a missing value is read back as 0, not null
        if (in.readByte() == 0) {
            isMakeModel = 0;
        } else {
            isMakeModel = in.readInt();
        }
        if (in.readByte() == 0) {
            widgetsFlag = 0;
        } else {
            widgetsFlag = in.readInt();
        }
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // list survives the round trip as null.
        itemsArray = in.createTypedArrayList(ItemsArray.CREATOR);
        // selectedKey is read after itemsArray, matching the write order rather than the
        // declaration order.
        selectedKey = in.readString();
        itemSelected = in.createTypedArrayList(ItemsArray.CREATOR);
    }

    /**
     * Parcelable requires this static CREATOR: readers of a FilterWidgets from a Parcel go through
     * createFromParcel, and newArray sizes the arrays used for typed-array reads.
     */
    public static final Creator<FilterWidgets> CREATOR = new Creator<FilterWidgets>() {
        @Override
        public FilterWidgets createFromParcel(Parcel in) {
            return new FilterWidgets(in);
        }

        @Override
        public FilterWidgets[] newArray(int size) {
            return new FilterWidgets[size];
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

    public String getSelectedKey() {
        return selectedKey;
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    public Integer getIsMakeModel() {
        return isMakeModel;
    }

    public void setIsMakeModel(Integer isMakeModel) {
        this.isMakeModel = isMakeModel;
    }

    public Integer getWidgetsFlag() {
        return widgetsFlag;
    }

    public void setWidgetsFlag(Integer widgetsFlag) {
        this.widgetsFlag = widgetsFlag;
    }

    public List<ItemsArray> getItemsArray() {
        return itemsArray;
    }

    public void setItemsArray(List<ItemsArray> itemsArray) {
        this.itemsArray = itemsArray;
    }

    public List<ItemsArray> getItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(List<ItemsArray> itemSelected) {
        this.itemSelected = itemSelected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // Each Integer is preceded by a presence byte, so the reader knows whether an int follows:
        // a widgetsFlag of 5 writes 1 and then 5, while null writes only 0.
        if (isMakeModel == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isMakeModel);
        }
        if (widgetsFlag == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(widgetsFlag);
        }
        dest.writeTypedList(itemsArray);
        dest.writeString(selectedKey);
        dest.writeTypedList(itemSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
