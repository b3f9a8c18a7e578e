/*
 * Gson envelope whose "articlesData" array becomes a list of ArticleDetail; the detail reply still
 * arrives as a list, not a single object.
 */
package com.misarel.collabtic.model.response.knowledge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GetArticleDetailResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("articlesData")
    @Expose
    private List<ArticleDetail> articlesData;

    public List<ArticleDetail> getArticlesData() {
        return articlesData;
    }
}
