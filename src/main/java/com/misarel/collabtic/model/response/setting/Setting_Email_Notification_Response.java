package com.misarel.collabtic.model.response.setting;

public class Setting_Email_Notification_Response {
}
