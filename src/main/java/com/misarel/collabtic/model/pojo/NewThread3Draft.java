/*
 * Mutable holder for a thread's title and description, a list of trouble codes, a list of attached
 * files and eight more text fields covering a fix description, a used part, a special tool, a
 * difficulty level and hours and minutes. Each field starts at "" or an empty list, and the
 * twelve-argument constructor and the setters replace values as given, with no validation and no
 * copying.
 */
package com.misarel.collabtic.model.pojo;

import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.request.Trouble_code;

import java.util.ArrayList;
import java.util.List;

public class NewThread3Draft {

    private String title="";
    private String description="";
    /**
     * Both lists begin empty, so getters on a fresh draft return an empty list rather than null;
     * the getters hand back the stored list itself, so adding to it changes this draft.
     */
    private List<Trouble_code> trouble_codes = new ArrayList<Trouble_code>();
    /**
     * Exposed through getAttachments and setAttachments, not through accessors named after the
     * field.
     */
    private List<Addfiles> threadImages = new ArrayList<Addfiles>();

    private String mFixDescription="";
    private String mUsedPartNo="";
    private String mUsedDescription="";
    private String mSpecialToolNo="";
    private String mSpecialToolDescription="";
    /**
     * Difficulty, hours and minutes are plain strings, so "2" and "abc" are stored alike and any
     * number must be parsed by whoever reads it.
     */
    private String mDifficultyLevel="";
    private String mHoursLevel="";
    private String mMinutesLevel="";




    /**
     * Twelve positional parameters, ten of them Strings, so swapping two String arguments compiles
     * and silently stores values in the wrong fields; lists are kept by reference, and a null
     * argument is stored as null.
     */
    public NewThread3Draft(String title, String description, List<Trouble_code> trouble_codes, List<Addfiles> threadImages, String mFixDescription, String mUsedPartNo, String mUsedDescription, String mSpecialToolNo, String mSpecialToolDescription, String mDifficultyLevel, String mHoursLevel, String mMinutesLevel) {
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

    public NewThread3Draft() {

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

    /**
     * Replaces the reference, so a list later changed by the caller also changes here.
     */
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
