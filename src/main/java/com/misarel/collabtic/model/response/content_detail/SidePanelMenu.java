/*
 * Gson target for a side panel menu: a boxed Integer id, which is null when absent, and a list of
 * ArrayValue1 entries under "arrayValue".
 */
package com.misarel.collabtic.model.response.content_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SidePanelMenu {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("arrayValue")
    @Expose
    private List<ArrayValue1> arrayValue;

    public Integer getId() {
        return id;
    }

    public List<ArrayValue1> getArrayValue() {
        return arrayValue;
    }
}
