/*
 * Mutable holder that gathers in one object the fields of NewThread1Draft, NewThread2Draft and
 * NewThread3Draft: the workstream list and thread type, the six make-to-pages text fields, and the
 * title, description, trouble codes, attachments and fix details. Every field starts at "" or an
 * empty list, and the twenty-argument constructor or the setters replace values as given, without
 * validation or copies. Nothing here converts to or from the three separate drafts, so code that
 * moves data between them must copy each field itself.
 */
package com.misarel.collabtic.model.pojo;

import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.request.Trouble_code;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;

import java.util.ArrayList;
import java.util.List;

public class NewThreadDraft_Temp {

    /**
     * Only these two fields are private; the rest have package access, so other classes in this
     * package can read or write them directly without going through the setters.
     */
    private List<WorkstreamDatum> workstreamList = new ArrayList<>();
    private String threadType="";


    /**
     * Year and pages are held as text like the others, so "" and non-numeric input are both
     * accepted.
     */
    String make="";
    String model="";
    String year="";
    String additional_model_info="";
    String serial_no="";
    String pages="";



    String title="";
    String description="";
    /**
     * Lists start empty so a fresh object never returns null from getTroubleCodes or
     * getAttachments; the getters return the stored list itself, not a copy.
     */
    List<Trouble_code> trouble_codes = new ArrayList<Trouble_code>();
    /**
     * Read and written through getAttachments and setAttachments.
     */
    List<Addfiles> threadImages = new ArrayList<Addfiles>();

    String mFixDescription="";
    String mUsedPartNo="";
    String mUsedDescription="";
    String mSpecialToolNo="";
    String mSpecialToolDescription="";
    String mDifficultyLevel="";
    String mHoursLevel="";
    String mMinutesLevel="";

    /**
     * Twenty positional parameters, eighteen of them Strings, in the order workstream list, thread
     * type, make, model, year, additional info, serial number, pages, title, description, trouble
     * codes, attachments, then the eight fix fields; swapping two Strings compiles but stores them
     * in the wrong fields. Lists are kept by reference, and null arguments are stored as null.
     */
    public NewThreadDraft_Temp(List<WorkstreamDatum> workstreamList, String threadType, String make, String model, String year, String additional_model_info, String serial_no, String pages, String title, String description, List<Trouble_code> trouble_codes, List<Addfiles> threadImages, String mFixDescription, String mUsedPartNo, String mUsedDescription, String mSpecialToolNo, String mSpecialToolDescription, String mDifficultyLevel, String mHoursLevel, String mMinutesLevel) {
        this.workstreamList = workstreamList;
        this.threadType = threadType;
        this.make = make;
        this.model = model;
        this.year = year;
        this.additional_model_info = additional_model_info;
        this.serial_no = serial_no;
        this.pages = pages;
        this.title = title;
        this.description = description;
        this.trouble_codes = trouble_codes;
        this.threadImages = threadImages;
        this.mFixDescription = mFixDescription;
        this.mUsedPartNo = mUsedPartNo;
        this.mUsedDescription = mUsedDescription;
        this.mSpecialToolNo = mSpecialToolNo;
        this.mSpecialToolDescription = mSpecialToolDescription;
        this.mDifficultyLevel = mDifficultyLevel;
        this.mHoursLevel = mHoursLevel;
        this.mMinutesLevel = mMinutesLevel;
    }

    /**
     * Leaves every field at its "" or empty-list default.
     */
    public NewThreadDraft_Temp() {

    }


    public List<WorkstreamDatum> getWorkstreamList() {
        return workstreamList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here; passing null
     * makes the getter return null.
     */
    public void setWorkstreamList(List<WorkstreamDatum> workstreamList) {
        this.workstreamList = workstreamList;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getAdditionalModelInfo() {
        return additional_model_info;
    }

    public void setAdditionalModelInfo(String additional_model_info) {
        this.additional_model_info = additional_model_info;
    }

    public String getSerialNo() {
        return serial_no;
    }

    public void setSerialNo(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Trouble_code> getTroubleCodes() {
        return trouble_codes;
    }

    public void setTroubleCodes(List<Trouble_code> trouble_codes) {
        this.trouble_codes = trouble_codes;
    }

    public List<Addfiles> getAttachments() {
        return threadImages;
    }

    public void setAttachments(List<Addfiles> threadImages) {
        this.threadImages = threadImages;
    }

    public String getFixDescription() {
        return mFixDescription;
    }

    public void setFixDescription(String mFixDescription) {
        this.mFixDescription = mFixDescription;
    }

    public String getUsedPartNo() {
        return mUsedPartNo;
    }

    public void setUsedPartNo(String mUsedPartNo) {
        this.mUsedPartNo = mUsedPartNo;
    }

    public String getUsedDescription() {
        return mUsedDescription;
    }

    public void setUsedDescription(String mUsedDescription) {
        this.mUsedDescription = mUsedDescription;
    }

    public String getSpecialToolNo() {
        return mSpecialToolNo;
    }

    public void setSpecialToolNo(String mSpecialToolNo) {
        this.mSpecialToolNo = mSpecialToolNo;
    }

    public String getSpecialToolDescription() {
        return mSpecialToolDescription;
    }

    public void setSpecialToolDescription(String mSpecialToolDescription) {
        this.mSpecialToolDescription = mSpecialToolDescription;
    }

    public String getDifficultyLevel() {
        return mDifficultyLevel;
    }

    public void setDifficultyLevel(String mDifficultyLevel) {
        this.mDifficultyLevel = mDifficultyLevel;
    }

    public String getHoursLevel() {
        return mHoursLevel;
    }

    /**
     * Hours and minutes are separate strings; nothing here combines them into a total duration or
     * checks that minutes stay below 60.
     */
    public void setHoursLevel(String mHoursLevel) {
        this.mHoursLevel = mHoursLevel;
    }

    public String getMinutesLevel() {
        return mMinutesLevel;
    }

    public void setMinutesLevel(String mMinutesLevel) {
        this.mMinutesLevel = mMinutesLevel;
    }
}
