package com.misarel.collabtic.model.response.language;

public class LanguageInfoResponse {
}
