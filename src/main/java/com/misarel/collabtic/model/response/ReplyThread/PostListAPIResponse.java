/*
 * Gson envelope for a post listing whose data object holds the list of Post entries, read through
 * getData().getPost().
 */
package com.misarel.collabtic.model.response.ReplyThread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PostListAPIResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Inside this class the nested Data hides the package-level Data class, so the data field has
     * the nested type.
     */
    public static class Data {
        @SerializedName("post")
        @Expose
        private List<Post> post;

        public List<Post> getPost() {
            return post;
        }
    }
}
