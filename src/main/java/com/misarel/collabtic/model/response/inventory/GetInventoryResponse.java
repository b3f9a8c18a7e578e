/*
 * Inventory listing reply carrying a status, a total count, the InventoryItem rows and a separate
 * Product list, each returned as Gson parsed it.
 */
package com.misarel.collabtic.model.response.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GetInventoryResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed, so a missing count is null rather than 0.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("items")
    @Expose
    private List<InventoryItem> items;
    @SerializedName("products")
    @Expose
    private List<Product> products;

    public Integer getTotal() {
        return total;
    }

    public List<InventoryItem> getItems() {
        return items;
    }

    public List<Product> getProducts() {
        return products;
    }
}
