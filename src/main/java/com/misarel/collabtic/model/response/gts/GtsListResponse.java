/*
 * Gson envelope with a status, a "total" count and the ProcedureList entries under "data". The
 * total is read as sent and is not checked against the list's size.
 */
package com.misarel.collabtic.model.response.gts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GtsListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("data")
    @Expose
    private List<ProcedureList> data;

    public Integer getTotal() {
        return total;
    }

    public List<ProcedureList> getData() {
        return data;
    }
}
