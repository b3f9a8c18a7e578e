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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<ArticlesDatum> getArticlesData() {
        return articlesData;
    }

    public void setArticlesData(List<ArticlesDatum> articlesData) {
        this.articlesData = articlesData;
    }
}
