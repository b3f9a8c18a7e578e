/*
 * Read-only Gson target for the share data of a thread: its title, product name, model name and
 * year, the current codes and a list of BannerImage. The model year is kept as a string.
 */
package com.misarel.collabtic.model.response.content_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misarel.collabtic.model.response.common.ErrorCode;
import java.util.List;

public class ThreadShare {

    @SerializedName("threadTitle")
    @Expose
    private String threadTitle;
    @SerializedName("genericProductName")
    @Expose
    private String genericProductName;
    @SerializedName("modelName")
    @Expose
    private String modelName;
    @SerializedName("modelYear")
    @Expose
    private String modelYear;
    /**
     * The currentDtc key is read as ErrorCode objects rather than any CurrentDtc class, so each
     * entry exposes an id, a code and a desc.
     */
    @SerializedName("currentDtc")
    @Expose
    private List<ErrorCode> currentDtc;
    @SerializedName("bannerImage")
    @Expose
    private List<BannerImage> bannerImage;

    public String getThreadTitle() {
        return threadTitle;
    }

    public String getGenericProductName() {
        return genericProductName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelYear() {
        return modelYear;
    }

    public List<ErrorCode> getCurrentDtc() {
        return currentDtc;
    }

    public List<BannerImage> getBannerImage() {
        return bannerImage;
    }
}
