/*
 * Gson target wrapping the "category" array as a list of Category, which is null if the key is
 * absent.
 */
package com.misarel.collabtic.model.response.TechDataFolder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DataFolder {

    @SerializedName("category")
    @Expose
    private List<Category> category;

    public List<Category> getCategory() {
        return category;
    }
}
