/*
 * Declares the fields of one tech data entry: title, stage name, ids, description, badge and
 * profile images, counter and status values, contributor details and a Links object. Every field
 * but links is a string, counters included. Only stageName has a getter and setter here.
 */
package com.misarel.collabtic.model.response;

import com.misarel.collabtic.model.response.TechData.Links;

public class TechDataModel {

    private  String title;
    private  String stageName;


    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    private String badge_image;
    private String contentid;
    private String contentType;

    private String created_on;

    private String description;

    private String like_count;
    private String share_count;
    private String pin_count;
    private String view_count;

    private String like_status;
    private String pin_status;

    private String contributername;
    private String badgestatus;
    private String  contributerid;

    private Links links;
    private String resourceID;
    private String profile_image;

}
