/*
 * Holds a titled group of error-code entries: Gson reads the title key and a list of ErrorCode_
 * items under the key errorCode.
 */
package com.misarel.collabtic.model.response.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorCode {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Inside a part detail this nests errorCode within errorCode, and the list is null when the
     * inner key is absent.
     */
    @SerializedName("errorCode")
    @Expose
    private List<ErrorCode_> errorCode = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ErrorCode_> getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(List<ErrorCode_> errorCode) {
        this.errorCode = errorCode;
    }

}
