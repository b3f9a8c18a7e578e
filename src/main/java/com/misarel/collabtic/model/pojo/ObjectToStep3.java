/*
 * Serializable holder of form values as plain Strings: a title, description and fix text, two
 * part-and-description pairs, difficulty, hour and minute levels each with a separate
 * selected-item value, three values named as arrays but stored as single Strings, a work order and
 * tags. Only workOrder and tags have initializers, so a new object returns null from every other
 * getter until its setter runs, while those two return "". There is only the default constructor
 * and no validation.
 */
package com.misarel.collabtic.model.pojo;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole object, with every String field, go through Java object
 * serialization as one value.
 */
public class ObjectToStep3 implements Serializable {

    private  String title;
    private  String description;
    private  String fixForProblem;

    /**
     * Exactly two part slots exist, each with its own description; a third part has no field.
     */
    private  String part1;
    private  String description1;
    private  String part2;
    private  String description2;

    /**
     * Difficulty, hour and minute each have both a level and a selected-item String, set by
     * separate setters, so this class does not keep the two in step.
     */
    private  String difficultyLevel;
    private  String hourLevel;
    private  String minuteLevel;
    private  String difficultySelectedItem;
    private  String hourSelectedItem;
    private  String minuteSelectedItem;


    /**
     * These three hold one String each, so any list they carry must be encoded into that String
     * and decoded by the code that reads it.
     */
    private String linksArray;
    private String imageArray;
    private String currentDtcArray;
    /**
     * Defaults to "" unlike the fields above, so getWorkOrder and getTags return "" rather than
     * null on a new object.
     */
    private String workOrder="";


    private String tags="";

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

    public String getFixForProblem() {
        return fixForProblem;
    }

    public void setFixForProblem(String fixForProblem) {
        this.fixForProblem = fixForProblem;
    }

    public String getPart1() {
        return part1;
    }

    public void setPart1(String part1) {
        this.part1 = part1;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public String getPart2() {
        return part2;
    }

    public void setPart2(String part2) {
        this.part2 = part2;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getHourLevel() {
        return hourLevel;
    }

    public void setHourLevel(String hourLevel) {
        this.hourLevel = hourLevel;
    }

    public String getMinuteLevel() {
        return minuteLevel;
    }

    public void setMinuteLevel(String minuteLevel) {
        this.minuteLevel = minuteLevel;
    }

    public String getDifficultySelectedItem() {
        return difficultySelectedItem;
    }

    public void setDifficultySelectedItem(String difficultySelectedItem) {
        this.difficultySelectedItem = difficultySelectedItem;
    }

    public String getHourSelectedItem() {
        return hourSelectedItem;
    }

    public void setHourSelectedItem(String hourSelectedItem) {
        this.hourSelectedItem = hourSelectedItem;
    }

    public String getMinuteSelectedItem() {
        return minuteSelectedItem;
    }

    public void setMinuteSelectedItem(String minuteSelectedItem) {
        this.minuteSelectedItem = minuteSelectedItem;
    }

    public String getLinksArray() {
        return linksArray;
    }

    public void setLinksArray(String linksArray) {
        this.linksArray = linksArray;
    }

    public String getImageArray() {
        return imageArray;
    }

    public void setImageArray(String imageArray) {
        this.imageArray = imageArray;
    }

    public String getCurrentDtcArray() {
        return currentDtcArray;
    }

    public void setCurrentDtcArray(String currentDtcArray) {
        this.currentDtcArray = currentDtcArray;
    }

    public String getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(String workOrder) {
        this.workOrder = workOrder;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
