/*
 * Holds one category name and count read by Gson from cat_name and cat_count, plus an unannotated
 * clicked flag.
 */
package com.misarel.collabtic.model.response.TechDataFolder;

import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("cat_name")
    private String catName;
    @SerializedName("cat_count")
    private int catCount;

    /**
     * Package-private and not transient: same-package code can write it directly, and Gson still
     * maps it under the key "isItemClicked". It starts false.
     */
    boolean isItemClicked;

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

    public boolean isItemClicked() {
        return isItemClicked;
    }

    public void setItemClicked(boolean itemClicked) {
        isItemClicked = itemClicked;
    }
}
