/*
 * Pairs a sub-model name with additional info, both strings that start empty until the constructor
 * sets them.
 */
package com.misarel.collabtic.model.request;

public class Trim {

    String subModel="";
    String AdditionalInfo="";

    public Trim(String subModel, String additionalInfo) {
        this.subModel = subModel;
        // Assigned without this because the capitalized field name differs from the parameter
        // name.
        AdditionalInfo = additionalInfo;
    }

    public String getSubModel() {
        return subModel;
    }

    public void setSubModel(String subModel) {
        this.subModel = subModel;
    }

    public String getAdditionalInfo() {
        return AdditionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        AdditionalInfo = additionalInfo;
    }


}
