/*
 * Holds a category name, an int count and a clicked flag, each with a getter and setter.
 */
package com.misarel.collabtic.model.response;

public class TechDataMakeFolder{
    private String catName;

    /**
     * Starts false, and only setItemClicked changes it.
     */
    boolean isItemClicked = false;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getCatCount() {
        return catCount;
    }

    public void setCatCount(int catCount) {
        this.catCount = catCount;
    }

    /**
     * No initializer, so the count is 0 until setCatCount is called.
     */
    private int catCount;

    public boolean isItemClicked() {
        return isItemClicked;
    }

    public void setItemClicked(boolean itemClicked) {
        isItemClicked = itemClicked;
    }
}
