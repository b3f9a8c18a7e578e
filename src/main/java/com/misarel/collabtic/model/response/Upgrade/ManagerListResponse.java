package com.misarel.collabtic.model.response.Upgrade;

public class ManagerListResponse {
}
