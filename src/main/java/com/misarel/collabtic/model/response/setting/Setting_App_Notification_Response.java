package com.misarel.collabtic.model.response.setting;

public class Setting_App_Notification_Response {
}
