/*
 * Declares no fields, so Gson maps any JSON object to an empty instance.
 */
package com.misarel.collabtic.model.response.TechData;

public class Workstream {
}
