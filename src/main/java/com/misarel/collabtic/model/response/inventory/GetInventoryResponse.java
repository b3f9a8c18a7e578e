package com.misarel.collabtic.model.response.inventory;

public class GetInventoryResponse {
}
