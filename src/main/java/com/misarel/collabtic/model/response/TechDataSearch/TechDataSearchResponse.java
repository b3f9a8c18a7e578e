package com.misarel.collabtic.model.response.TechDataSearch;

public class TechDataSearchResponse {
}
