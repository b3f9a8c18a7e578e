/*
 * Holds the application section of a part: a title, make-model text and a list of structured
 * make-model entries, each read by Gson from its own JSON key.
 */
package com.misarel.collabtic.model.response.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Application {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * makeModels is one String while makeModelsNew is a list. They come from separate keys, and
     * nothing here keeps them in step.
     */
    @SerializedName("makeModels")
    @Expose
    private String makeModels;
    /**
     * Null when the response omits the key.
     */
    @SerializedName("makeModelsNew")
    @Expose
    private List<MakeModelsNew> makeModelsNew = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMakeModels() {
        return makeModels;
    }

    public void setMakeModels(String makeModels) {
        this.makeModels = makeModels;
    }

    public List<MakeModelsNew> getMakeModelsNew() {
        return makeModelsNew;
    }

    public void setMakeModelsNew(List<MakeModelsNew> makeModelsNew) {
        this.makeModelsNew = makeModelsNew;
    }


}
