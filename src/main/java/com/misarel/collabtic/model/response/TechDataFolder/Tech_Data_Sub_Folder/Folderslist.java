/*
 * Holds one leaf folder: a tech-tag name and its count. name_count is an Integer, so it stays null
 * when its key is absent.
 */
package com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder;

import com.google.gson.annotations.SerializedName;

public class Folderslist {

@SerializedName("name_count")
private Integer name_count;
@SerializedName("techtag_name")
private String techtagName;

public Integer getName_count() {
return name_count;
}

public void setName_count(Integer name_count) {
this.name_count = name_count;
}

public String getTechtagName() {
return techtagName;
}

public void setTechtagName(String techtagName) {
this.techtagName = techtagName;
}

}
