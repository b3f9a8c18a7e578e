package com.misarel.collabtic.model.response.DisplayNotificationMobile;

public class Userlist {
}
