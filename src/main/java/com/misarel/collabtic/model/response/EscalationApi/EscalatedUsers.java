/*
 * A titled group of escalated users: getTitle gives the heading and getUsers the list, null if the
 * key is absent.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class EscalatedUsers {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("users")
    @Expose
    private List<User> users;

    public String getTitle() {
        return title;
    }

    public List<User> getUsers() {
        return users;
    }
}
