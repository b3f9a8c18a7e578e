/*
 * Make list reply whose "data" array is parsed into shared CommonItem entries and returned by
 * getData, which is null when the key is absent.
 */
package com.misarel.collabtic.model.response.new_thread_make_network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misarel.collabtic.model.response.common.CommonItem;
import java.util.List;

public class NewThreadMakeNetwork {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<CommonItem> data;

    public List<CommonItem> getData() {
        return data;
    }
}
