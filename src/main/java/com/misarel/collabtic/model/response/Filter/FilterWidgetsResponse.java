package com.misarel.collabtic.model.response.Filter;

public class FilterWidgetsResponse {
}
