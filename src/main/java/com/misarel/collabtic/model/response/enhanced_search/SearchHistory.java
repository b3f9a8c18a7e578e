/*
 * Holds one past search keyword from the history list, mapped from the JSON key "searchKeyword"
 * and read through getSearchKeyword.
 */
package com.misarel.collabtic.model.response.enhanced_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchHistory {

    @SerializedName("searchKeyword")
    @Expose
    private String searchKeyword;

    public String getSearchKeyword() {
        return searchKeyword;
    }
}
