/*
 * Holds banner data read by Gson: an Integer isDefaultBanner flag and separate image strings for
 * desktop and mobile, each with a plain getter and setter.
 */
package com.misarel.collabtic.model.response.content_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerImage {

    /**
     * An Integer rather than a boolean, so an absent key leaves null and unboxing it into int
     * throws.
     */
    @SerializedName("isDefaultBanner")
    @Expose
    private Integer isDefaultBanner;
    @SerializedName("bannerImgDesktop")
    @Expose
    private String bannerImgDesktop;
    @SerializedName("bannerImgMobile")
    @Expose
    private String bannerImgMobile;

    public Integer getIsDefaultBanner() {
        return isDefaultBanner;
    }

    public void setIsDefaultBanner(Integer isDefaultBanner) {
        this.isDefaultBanner = isDefaultBanner;
    }

    public String getBannerImgDesktop() {
        return bannerImgDesktop;
    }

    public void setBannerImgDesktop(String bannerImgDesktop) {
        this.bannerImgDesktop = bannerImgDesktop;
    }

    public String getBannerImgMobile() {
        return bannerImgMobile;
    }

    public void setBannerImgMobile(String bannerImgMobile) {
        this.bannerImgMobile = bannerImgMobile;
    }
}
