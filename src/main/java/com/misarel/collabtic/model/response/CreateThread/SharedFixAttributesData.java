/*
 * Option lists for a shared fix: difficulty level names plus hour and minute values. Each getter
 * returns the parsed list itself, or null if the key is missing.
 */
package com.misarel.collabtic.model.response.CreateThread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SharedFixAttributesData {

    @SerializedName("difficultyLevel")
    @Expose
    private List<String> difficultyLevel;
    @SerializedName("hours")
    @Expose
    private List<Integer> hours;
    @SerializedName("minutes")
    @Expose
    private List<Integer> minutes;

    public List<String> getDifficultyLevel() {
        return difficultyLevel;
    }

    public List<Integer> getHours() {
        return hours;
    }

    public List<Integer> getMinutes() {
        return minutes;
    }
}
