package com.misarel.collabtic.model.response.setting;

public class SettingsMakeFilterResponse {
}
