/*
 * Holds one workstream entry parsed by Gson and carries it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must move the seventeen fields in exactly
 * the same order with matching write and read calls, because a parcel stores values without names.
 * rowId and isChecked lack @Expose, so a Gson instance that requires that annotation skips them,
 * and they are set through their setters. Every field has a plain getter and setter.
 */
package com.misarel.collabtic.model.response.PostWorkstream;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A workstream of the user; also the row of the `workstream` table (WorkstreamDatumDao_Impl). */
public class WorkstreamDatum implements Parcelable {

    /**
     * Boxed, so it may be null; writeValue and readValue carry that null through the parcel, which
     * writeInt could not.
     */
    private Integer rowId;
    @SerializedName("workstreamId")
    @Expose
    private String workstreamId;
    @SerializedName("workstreamName")
    @Expose
    private String workstreamName;
    @SerializedName("imgName")
    @Expose
    private String imgName;
    @SerializedName("imgNameWhite")
    @Expose
    private String imgNameWhite;
    @SerializedName("defaultImg")
    @Expose
    private Integer defaultImg;
    @SerializedName("groupIconWidth")
    @Expose
    private Integer groupIconWidth;
    @SerializedName("groupIconHeight")
    @Expose
    private Integer groupIconHeight;
    @SerializedName("workstreamIcon")
    @Expose
    private String workstreamIcon;
    @SerializedName("bgcolorCode")
    @Expose
    private String bgcolorCode;
    @SerializedName("chatCreatedOn")
    @Expose
    private String chatCreatedOn;
    /**
     * Boolean rather than boolean, so it has three states: true, false, or null when the key is
     * absent.
     */
    @SerializedName("isNewChat")
    @Expose
    private Boolean isNewChat;
    @SerializedName("chatCount")
    @Expose
    private Integer chatCount;
    /**
     * A list of Parcelable ContentType items, parcelled with writeTypedList and
     * createTypedArrayList, which is why ContentType must supply a CREATOR.
     */
    @SerializedName("contentType")
    @Expose
    private List<ContentType> contentType;
    @SerializedName("isNew")
    @Expose
    private Boolean isNew;
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    /**
     * Selection flag with no Gson annotations; it starts false and is parcelled as a single byte.
     */
    private boolean isChecked;

    /**
     * No-argument constructor, so Gson and other code can create an empty instance and fill it.
     */
    public WorkstreamDatum() {
    }

    /**
     * Rebuilds an instance from a parcel. Each read must match the write at the same position in
     * writeToParcel, or every later field is read from the wrong bytes.
     */
    protected WorkstreamDatum(Parcel in) {
        // readValue restores the boxed value that writeValue stored, including null; the class
        // loader argument lets it resolve the stored type.
        rowId = (Integer) in.readValue(Integer.class.getClassLoader());
        workstreamId = in.readString();
        workstreamName = in.readString();
        imgName = in.readString();
        imgNameWhite = in.readString();
        defaultImg = (Integer) in.readValue(Integer.class.getClassLoader());
        groupIconWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        groupIconHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        workstreamIcon = in.readString();
        bgcolorCode = in.readString();
        chatCreatedOn = in.readString();
        isNewChat = (Boolean) in.readValue(Boolean.class.getClassLoader());
        chatCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList builds an ArrayList with ContentType.CREATOR; a null list written
        // by writeTypedList comes back as null.
        contentType = in.createTypedArrayList(ContentType.CREATOR);
        isNew = (Boolean) in.readValue(Boolean.class.getClassLoader());
        totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any non-zero byte means true, matching the 1 or 0 written for isChecked.
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order mirrors the Parcel constructor exactly; a new field has to be added at
        // the same position in both.
        dest.writeValue(rowId);
        dest.writeString(workstreamId);
        dest.writeString(workstreamName);
        dest.writeString(imgName);
        dest.writeString(imgNameWhite);
        dest.writeValue(defaultImg);
        dest.writeValue(groupIconWidth);
        dest.writeValue(groupIconHeight);
        dest.writeString(workstreamIcon);
        dest.writeString(bgcolorCode);
        dest.writeString(chatCreatedOn);
        dest.writeValue(isNewChat);
        dest.writeValue(chatCount);
        // writeTypedList writes the length and then each item's own fields, with no class name, so
        // the reader must name ContentType.CREATOR.
        dest.writeTypedList(contentType);
        dest.writeValue(isNew);
        dest.writeValue(totalCount);
        // The flag is stored as byte 1 for true and 0 for false.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name to unparcel WorkstreamDatum objects and
     * arrays; removing or renaming it breaks unparcelling.
     */
    public static final Creator<WorkstreamDatum> CREATOR = new Creator<WorkstreamDatum>() {
        @Override
        public WorkstreamDatum createFromParcel(Parcel in) {
            return new WorkstreamDatum(in);
        }

        @Override
        public WorkstreamDatum[] newArray(int size) {
            return new WorkstreamDatum[size];
        }
    };

    /**
     * Getters return the stored fields directly, with no defaults, so boxed and String getters can
     * return null.
     */
    public Integer getRowId() {
        return rowId;
    }

    public void setRowId(Integer rowId) {
        this.rowId = rowId;
    }

    public String getWorkstreamId() {
        return workstreamId;
    }

    public void setWorkstreamId(String workstreamId) {
        this.workstreamId = workstreamId;
    }

    public String getWorkstreamName() {
        return workstreamName;
    }

    public void setWorkstreamName(String workstreamName) {
        this.workstreamName = workstreamName;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgNameWhite() {
        return imgNameWhite;
    }

    public void setImgNameWhite(String imgNameWhite) {
        this.imgNameWhite = imgNameWhite;
    }

    public Integer getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(Integer defaultImg) {
        this.defaultImg = defaultImg;
    }

    public Integer getGroupIconWidth() {
        return groupIconWidth;
    }

    public void setGroupIconWidth(Integer groupIconWidth) {
        this.groupIconWidth = groupIconWidth;
    }

    public Integer getGroupIconHeight() {
        return groupIconHeight;
    }

    public void setGroupIconHeight(Integer groupIconHeight) {
        this.groupIconHeight = groupIconHeight;
    }

    public String getWorkstreamIcon() {
        return workstreamIcon;
    }

    public void setWorkstreamIcon(String workstreamIcon) {
        this.workstreamIcon = workstreamIcon;
    }

    public String getBgcolorCode() {
        return bgcolorCode;
    }

    public void setBgcolorCode(String bgcolorCode) {
        this.bgcolorCode = bgcolorCode;
    }

    public String getChatCreatedOn() {
        return chatCreatedOn;
    }

    public void setChatCreatedOn(String chatCreatedOn) {
        this.chatCreatedOn = chatCreatedOn;
    }

    /**
     * Returns the boxed value, possibly null; a caller using it directly in a condition gets a
     * NullPointerException on unboxing when it is null.
     */
    public Boolean isNewChat() {
        return isNewChat;
    }

    public void setNewChat(Boolean newChat) {
        isNewChat = newChat;
    }

    public Integer getChatCount() {
        return chatCount;
    }

    public void setChatCount(Integer chatCount) {
        this.chatCount = chatCount;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it alter this object.
     */
    public List<ContentType> getContentType() {
        return contentType;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setContentType(List<ContentType> contentType) {
        this.contentType = contentType;
    }

    /**
     * Same as isNewChat: boxed, so null is possible and must be checked before unboxing.
     */
    public Boolean isNew() {
        return isNew;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
