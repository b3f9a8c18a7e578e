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

    public void setDifficultyLevel(List<String> difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public List<Integer> getHours() {
        return hours;
    }

    public void setHours(List<Integer> hours) {
        this.hours = hours;
    }

    public List<Integer> getMinutes() {
        return minutes;
    }

    public void setMinutes(List<Integer> minutes) {
        this.minutes = minutes;
    }
}
