/*
 * Empty class; Gson maps any JSON object onto it and keeps no fields.
 */
package com.misarel.collabtic.model.response.Display_Notification;

public class EditHistory {
}
