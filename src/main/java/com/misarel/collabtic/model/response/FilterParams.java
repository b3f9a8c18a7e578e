/*
 * Holds a make name, a make id and a date. Gson reads them through the keys make_name, make_id and
 * date, and the two builder methods write them back out as org.json objects.
 */
package com.misarel.collabtic.model.response;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterParams {
    @SerializedName("make_name")
    private String makeName;
    /**
     * An int, so a response without make_id leaves it at 0 rather than absent.
     */
    @SerializedName("make_id")
    private int make_id;


    public int getMake_id() {
        return make_id;
    }

    public void setMake_id(int make_id) {
        this.make_id = make_id;
    }

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Declared after its accessors, which has no effect; Gson maps the field by its annotation.
     */
    @SerializedName("date")
    private String date;

    /**
     * Puts all three values, with make_id as an int. A JSONException is swallowed, and a null
     * string leaves its key out.
     */
    public JSONObject getJSONObject() {
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("make_name", makeName);
            jsonObject.put("date", date);
            jsonObject.put("make_id", make_id);
        } catch (JSONException ingore) {
        }
        return jsonObject;
    }

    /**
     * Same as getJSONObject but without make_id, so the result holds only make_name and date.
     */
    public JSONObject jsonObjectSetting() {
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("make_name", makeName);
            jsonObject.put("date", date);
        } catch (JSONException ingore) {
        }
        return jsonObject;
    }

}
