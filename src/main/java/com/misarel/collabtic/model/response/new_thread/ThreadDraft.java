/*
 * Stores a pair of strings, a selected value and its selected data, which Gson reads from and
 * writes to JSON under the same key names.
 */
package com.misarel.collabtic.model.response.new_thread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadDraft {

@SerializedName("selectedValue")
@Expose
private String selectedValue="";
@SerializedName("selectedData")
@Expose
private String selectedData="";

/**
 * Gson uses this no-argument constructor, so a key absent from the JSON keeps the initial empty
 * string, while an explicit JSON null still sets the field to null.
 */
public ThreadDraft() {
        }

public ThreadDraft(String selectedValue, String selectedData) {
        this.selectedValue = selectedValue;
        this.selectedData = selectedData;
        }

public String getSelectedValue() {
        return selectedValue;
        }

public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        }

public String getSelectedData() {
        return selectedData;
        }

public void setSelectedData(String selectedData) {
        this.selectedData = selectedData;
        }

}
