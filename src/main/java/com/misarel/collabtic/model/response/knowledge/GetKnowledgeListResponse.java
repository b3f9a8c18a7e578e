/*
 * Knowledge list reply: a status, the server's "total" count and the ArticlesDatum rows under
 * "articlesData". The same JSON key maps to a different element type than in
 * GetArticleDetailResponse.
 */
package com.misarel.collabtic.model.response.knowledge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GetKnowledgeListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("articlesData")
    @Expose
    private List<ArticlesDatum> articlesData;

    public Integer getTotal() {
        return total;
    }

    public List<ArticlesDatum> getArticlesData() {
        return articlesData;
    }
}
