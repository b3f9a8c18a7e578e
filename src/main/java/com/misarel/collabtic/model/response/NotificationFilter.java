/*
 * Write-side model of a notification filter. Callers set make, model, year range and status, then
 * call getJSONObject to build the matching org.json object. The same keys are declared for Gson
 * too, so the class can be serialized either way.
 */
package com.misarel.collabtic.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFilter {

    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("yearfrom")
    @Expose
    private String yearfrom;
    @SerializedName("yearto")
    @Expose
    private String yearto;
    @SerializedName("status")
    @Expose
    private String status;

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setYearfrom(String yearfrom) {
        this.yearfrom = yearfrom;
    }

    public void setYearto(String yearto) {
        this.yearto = yearto;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Builds a new object on each call. JSONObject.put with a null value removes the key, so a
     * field still unset is left out rather than written as null.
     */
    public JSONObject getJSONObject() {
        JSONObject jsonObject = new JSONObject();
        // put throws only for a null name or a non-finite number, and neither can occur with these
        // string values, so the catch swallows the exception and the object is still returned.
        try {
            jsonObject.put("make", make);
            jsonObject.put("model", model);
            jsonObject.put("yearfrom", yearfrom);
            jsonObject.put("yearto", yearto);
            jsonObject.put("status", status);
        } catch (JSONException ignore) {
        }
        return jsonObject;
    }
}
