/*
 * Carries one entry read from JSON by Gson: an id, a name, an integer flag and a list of part
 * identifier strings. Each field is bound through its SerializedName key.
 */
package com.misarel.collabtic.model.response.gts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GTSProdCategoryAndTypeData {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mfgFlag")
    @Expose
    private Integer mfgFlag;
    /**
     * Starts as null, not as an empty list, so callers get null whenever the response omits
     * partIdentifier and must check before iterating.
     */
    @SerializedName("partIdentifier")
    @Expose
    private List<String> partIdentifier = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getMfgFlag() {
        return mfgFlag;
    }

    public void setMfgFlag(Integer mfgFlag) {
        this.mfgFlag = mfgFlag;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<String> getPartIdentifier() {
        return partIdentifier;
    }

    public void setPartIdentifier(List<String> partIdentifier) {
        this.partIdentifier = partIdentifier;
    }

}
