/*
 * One selectable language: numeric id, display name and language code.
 */
package com.misarel.collabtic.model.response.language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageItem {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    @SerializedName("default")
    @Expose
    private Integer isDefault;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public Integer getDefault() {
        return isDefault;
    }
}
