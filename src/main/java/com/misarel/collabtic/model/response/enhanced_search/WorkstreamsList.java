/*
 * Declares no fields, so Gson maps any JSON object here to an empty instance.
 */
package com.misarel.collabtic.model.response.enhanced_search;

public class WorkstreamsList {
}
