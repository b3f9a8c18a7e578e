/*
 * Carries an item with an id, a name, a key and an editAccess integer, which Gson can fill from
 * JSON and Android can pass between components as a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order (id, name, key, editAccess), because a
 * Parcel stores no field names and a mismatch shifts every later value.
 */
package com.misarel.collabtic.model.response.common;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonItemApi implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("editAccess")
    @Expose
    private Integer editAccess;

    public CommonItemApi(String id, String name, String key, Integer editAccess) {
        this.id = id;
        this.name = name;
        this.key = key;
        this.editAccess = editAccess;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    protected CommonItemApi(Parcel in) {
        id = in.readString();
        name = in.readString();
        key = in.readString();
        // readValue pairs with writeValue so that a null editAccess survives the round trip; the
        // class loader lets it rebuild the boxed Integer.
        editAccess = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<CommonItemApi> CREATOR = new Creator<CommonItemApi>() {
        @Override
        public CommonItemApi createFromParcel(Parcel in) {
            return new CommonItemApi(in);
        }

        @Override
        public CommonItemApi[] newArray(int size) {
            return new CommonItemApi[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(key);
        dest.writeValue(editAccess);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
