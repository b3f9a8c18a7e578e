/*
 * Holds the data for one thread and carries it without changing it. The fields cover the author
 * and badge, the vehicle make, model, year and trim, the title and body, the counters, the current
 * user's like, pin, flag and plus-one state, close, fix and escalation status with colour values,
 * images, workstreams and current DTC entries. An instance is either built empty through the
 * no-argument constructor and filled field by field, which suits Gson deserialization through the
 * @SerializedName keys, or filled in one step by the all-fields constructor. The accessors read
 * and write the fields directly, with no validation or conversion, and nothing is shared between
 * instances.
 */
package com.misarel.collabtic.model.response;

import com.misarel.collabtic.model.response.Display_Notification.Workstream;
import com.misarel.collabtic.model.response.Thread.CurrentDtc;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field starts at its Java default (null for objects and lists, 0 for ints) until it is set,
 * so readers must expect null for any key that a response left out.
 */
public class ThreadModel {

    private String image;
    private String badge_image;
    private String userName;
    private String badgestatus;
    private String data_time;
    private String ProdTypeName;
    private String model_make;
    private String model_name;
    private String model_year;
    /**
     * trim is a list of strings, while make, model and year beside it are single strings.
     */
    private List<String> trim;
    private String thread_title;
    private String content;
    /**
     * like_count and pin_count are Strings, so callers must parse them before doing arithmetic,
     * while plusOneCount further down is an int.
     */
    private String like_count;
    private String pin_count;
    private String comment;
    private String view;

    private String user_id;
    private String thread_id;
    private String domain_id;
    /**
     * These int status fields read 0 when the response lacks their key, so a real 0 cannot be told
     * apart from a missing value.
     */
    private int like_status;
    private int pin_status;
    private int flag_status;
    private int post_id;
    /**
     * Unlike the other fields, this one has default access and no setter, so code outside this
     * package can supply it only through the full constructor or through reflective filling.
     */
    int mFlagId;
    private String odometer;
    private String miles;
    private String close_status;
    private String fix_status;
    private String fix_post_status;
    /**
     * Each element is a ThreadImages object, not a plain URL string.
     */
    private List<ThreadImages> imageList;
    private String edit_updated_on_flag;

    private String availability;

    private String newthreadtypeselect;

    private String escalateStatus;
    /**
     * The two fields are declared on one line but map to separate keys, escColorCodes and
     * escColorCodesValue.
     */
    private String escColorCodes, escColorCodesValue;

    private String escalateStatusLand;
    private String escImageURL;

    private String created_on_new;
    private String close_date_new;
    private int plusOneCount;
    private int plusOneStatus;

    /**
     * The annotation fixes the JSON key as postedFrom, so this field can be renamed freely, and
     * its accessors drop the m prefix.
     */
    @SerializedName("postedFrom")
    private String mPostedFrom;

    /**
     * Stored as an int, not a boolean, so the deleted state arrives as a number that callers must
     * compare themselves.
     */
    @SerializedName("isThreadDeleted")
    private int isThreadDeleted;

    @SerializedName("threadStatus")
    private String threadStatus;

    @SerializedName("threadStatusBgColor")
    private String threadStatusBgColor;

    @SerializedName("threadStatusColorValue")
    private String threadStatusColorValue;
    /**
     * The key is WorkstreamsList, with a capital W and an s, while the field is workstreamList, so
     * the annotation must stay if either name changes.
     */
    @SerializedName("WorkstreamsList")
    private List<Workstream> workstreamList;

    @SerializedName("vehiclecarimage")
    private String vehiclecarimage;

    /**
     * The explicit null is the same as the default, so a response without current_dtc leaves this
     * list null rather than empty, and it needs a null check before iteration.
     */
    @SerializedName("current_dtc")
    private List<CurrentDtc> currentDtc = null;

    /**
     * Lets a reflective deserializer create an instance with every field at its default before it
     * fills the keys that are present.
     */
    public ThreadModel() {

    }

    /**
     * The arguments are positional and mostly adjacent Strings, so swapping two of them still
     * compiles but stores the values in the wrong fields; callers must follow this exact order.
     * The lists are stored as the given references, not copies.
     */
    public ThreadModel(String image, String badge_image, String userName, String badgestatus,
                       String data_time, String prodTypeName, String model_make, String model_name,
                       String model_year, List<String> trim, String thread_title, String content,
                       String like_count, String pin_count, String comment, String view, String user_id,
                       String thread_id, String domain_id, int like_status, int pin_status,
                       int flag_status, int post_id, int mFlagId, String odometer, String miles,
                       String close_status, String fix_status, String fix_post_status,
                       List<ThreadImages> imageList, String edit_updated_on_flag, String availability,
                       String newthreadtypeselect, String escalateStatus, String escColorCodes,
                       String escColorCodesValue, String escalateStatusLand, String escImageURL,
                       String created_on_new, String close_date_new, int plusOneCount, int plusOneStatus, String mPostedFrom, int isThreadDeleted, String threadStatus, String threadStatusBgColor, String threadStatusColorValue, List<Workstream> workstreamList, String vehiclecarimage, List<CurrentDtc> currentDtc) {

        this.image = image;
        this.badge_image = badge_image;
        this.userName = userName;
        this.badgestatus = badgestatus;
        this.data_time = data_time;
        // The parameter is lower-case prodTypeName, but the field, and so its JSON key, starts
        // with a capital P.
        this.ProdTypeName = prodTypeName;
        this.model_make = model_make;
        this.model_name = model_name;
        this.model_year = model_year;
        this.trim = trim;
        this.thread_title = thread_title;
        this.content = content;
        this.like_count = like_count;
        this.pin_count = pin_count;
        this.comment = comment;
        this.view = view;
        this.user_id = user_id;
        this.thread_id = thread_id;
        this.domain_id = domain_id;
        this.like_status = like_status;
        this.pin_status = pin_status;
        this.domain_id = domain_id;
        this.flag_status = flag_status;
        this.post_id = post_id;
        this.mFlagId = mFlagId;
        this.odometer = odometer;
        this.miles = miles;
        this.close_status = close_status;
        this.fix_status = fix_status;
        this.fix_post_status = fix_post_status;
        this.imageList = imageList;
        this.edit_updated_on_flag = edit_updated_on_flag;

        this.availability = availability;

        this.newthreadtypeselect = newthreadtypeselect;

        this.escalateStatus = escalateStatus;
        this.escColorCodes = escColorCodes;
        this.escColorCodesValue = escColorCodesValue;

        this.escalateStatusLand = escalateStatusLand;
        this.escImageURL = escImageURL;

        this.created_on_new = created_on_new;
        this.close_date_new = close_date_new;
        this.plusOneCount = plusOneCount;
        this.plusOneStatus = plusOneStatus;
        this.mPostedFrom = mPostedFrom;
        this.isThreadDeleted = isThreadDeleted;
        this.threadStatus=threadStatus;
        this.threadStatusBgColor=threadStatusBgColor;
        this.threadStatusColorValue=threadStatusColorValue;
        this.workstreamList = workstreamList;
        this.vehiclecarimage = vehiclecarimage;
        this.currentDtc = currentDtc;

    }

    public String getNewthreadtypeselect() {
        return newthreadtypeselect;
    }

    public void setNewthreadtypeselect(String newthreadtypeselect) {
        this.newthreadtypeselect = newthreadtypeselect;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public String getEdit_updated_on_flag() {
        return edit_updated_on_flag;
    }

    public void setEdit_updated_on_flag(String edit_updated_on_flag) {
        this.edit_updated_on_flag = edit_updated_on_flag;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this model and
     * in anyone else holding the same list.
     */
    public List<ThreadImages> getImageList() {
        return imageList;
    }

    public void setImageList(List<ThreadImages> imageList) {
        this.imageList = imageList;
    }

    public String getOdometer() {
        return odometer;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    public String getMiles() {
        return miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    /**
     * This getter has no matching setter.
     */
    public int getmFlagId() {
        return mFlagId;
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getThread_id() {
        return thread_id;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    public String getDomain_id() {
        return domain_id;
    }

    public void setDomain_id(String domain_id) {
        this.domain_id = domain_id;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public int getPin_status() {
        return pin_status;
    }

    public void setPin_status(int pin_status) {
        this.pin_status = pin_status;
    }

    public int getFlag_status() {
        return flag_status;
    }

    public void setFlag_status(int flag_status) {
        this.flag_status = flag_status;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBadge_image() {
        return badge_image;
    }

    public void setBadge_image(String badge_image) {
        this.badge_image = badge_image;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBadgestatus() {
        return badgestatus;
    }

    public void setBadgestatus(String badgestatus) {
        this.badgestatus = badgestatus;
    }

    public String getData_time() {
        return data_time;
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public String getProdTypeName() {
        return ProdTypeName;
    }

    public void setProdTypeName(String prodTypeName) {
        this.ProdTypeName = prodTypeName;
    }

    public String getModel_make() {
        return model_make;
    }

    public void setModel_make(String model_make) {
        this.model_make = model_make;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getModel_year() {
        return model_year;
    }

    public void setModel_year(String model_year) {
        this.model_year = model_year;
    }

    /**
     * Returns the stored list reference, so edits made through it change this model.
     */
    public List<String> getTrim() {
        return trim;
    }

    public void setTrim(List<String> trim) {
        this.trim = trim;
    }

    public String getThread_title() {
        return thread_title;
    }

    public void setThread_title(String thread_title) {
        this.thread_title = thread_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getPin_count() {
        return pin_count;
    }

    public void setPin_count(String pin_count) {
        this.pin_count = pin_count;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getClose_status() {
        return close_status;
    }

    public void setClose_status(String close_status) {
        this.close_status = close_status;
    }

    public String getFix_status() {
        return fix_status;
    }

    public void setFix_status(String fix_status) {
        this.fix_status = fix_status;
    }

    public String getFix_post_status() {
        return fix_post_status;
    }

    public void setFix_post_status(String fix_post_status) {
        this.fix_post_status = fix_post_status;
    }

    public String getEscalateStatus() {
        return escalateStatus;
    }

    public void setEscalateStatus(String escalateStatus) {
        this.escalateStatus = escalateStatus;
    }

    public String getEscColorCodes() {
        return escColorCodes;
    }

    public void setEscColorCodes(String escColorCodes) {
        this.escColorCodes = escColorCodes;
    }

    public String getEscColorCodesValue() {
        return escColorCodesValue;
    }

    public void setEscColorCodesValue(String escColorCodesValue) {
        this.escColorCodesValue = escColorCodesValue;
    }

    public String getEscalateStatusLand() {
        return escalateStatusLand;
    }

    public void setEscalateStatusLand(String escalateStatusLand) {
        this.escalateStatusLand = escalateStatusLand;
    }

    public String getEscImageURL() {
        return escImageURL;
    }

    public void setEscImageURL(String escImageURL) {
        this.escImageURL = escImageURL;
    }

    /**
     * The camel-case accessor name has no effect on deserialization, which still uses the key
     * created_on_new from the field name.
     */
    public String getCreatedOnNew() {
        return created_on_new;
    }

    public void setCreatedOnNew(String created_on_new) {
        this.created_on_new = created_on_new;
    }

    /**
     * The key that fills this value is close_date_new, not the accessor's camel-case name.
     */
    public String getCloseDateNew() {
        return close_date_new;
    }

    public void setCloseDateNew(String close_date_new) {
        this.close_date_new = close_date_new;
    }

    public int getPlusOneCount() {
        return plusOneCount;
    }

    public void setPlusOneCount(int plusOneCount) {
        this.plusOneCount = plusOneCount;
    }

    public int getPlusOneStatus() {
        return plusOneStatus;
    }

    public void setPlusOneStatus(int plusOneStatus) {
        this.plusOneStatus = plusOneStatus;
    }

    /**
     * Returns the value read from the postedFrom key, or null if that key was absent.
     */
    public String getPostedFrom() {
        return mPostedFrom;
    }

    public void setPostedFrom(String mPostedFrom) {
        this.mPostedFrom = mPostedFrom;
    }

    /**
     * Returns the raw int, which is 0 when the key was missing.
     */
    public int getIsThreadDeleted() {
        return isThreadDeleted;
    }

    public void setIsThreadDeleted(int isThreadDeleted) {
        this.isThreadDeleted = isThreadDeleted;
    }

    public String getThreadStatus() {
        return threadStatus;
    }
    public void setThreadStatus(String threadStatus) {
        this.threadStatus = threadStatus;
    }
    public String getThreadStatusBgColor() {
        return threadStatusBgColor;
    }
    public void setThreadStatusBgColor(String threadStatusBgColor) {
        this.threadStatusBgColor = threadStatusBgColor;
    }
    public String getThreadStatusColorValue() {
        return threadStatusColorValue;
    }
    public void setThreadStatusColorValue(String threadStatusColorValue) {
        this.threadStatusColorValue = threadStatusColorValue;
    }

    /**
     * May return null when the response had no WorkstreamsList key, and otherwise returns the
     * stored list itself.
     */
    public List<Workstream> getWorkstreamList() {
        return workstreamList;
    }
    public void setWorkstreamList(List<Workstream> workstreamList) {
        this.workstreamList = workstreamList;
    }

    public String getVehiclecarimage() {
        return vehiclecarimage;
    }
    public void setVehiclecarimage(String vehiclecarimage) {
        this.vehiclecarimage = vehiclecarimage;
    }

    /**
     * May return null when the response had no current_dtc key, and otherwise returns the stored
     * list itself.
     */
    public List<CurrentDtc> getCurrentDtc() {
        return currentDtc;
    }
    public void setCurrentDtc(List<CurrentDtc> currentDtc) {
        this.currentDtc = currentDtc;
    }
}
