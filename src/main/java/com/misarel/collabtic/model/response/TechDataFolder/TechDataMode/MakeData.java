/*
 * Gson target wrapping the "make" array as a list of TechDataMake; getMake() returns null when the
 * key is missing.
 */
package com.misarel.collabtic.model.response.TechDataFolder.TechDataMode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MakeData {

    @SerializedName("make")
    @Expose
    private List<TechDataMake> make;

    public List<TechDataMake> getMake() {
        return make;
    }
}
