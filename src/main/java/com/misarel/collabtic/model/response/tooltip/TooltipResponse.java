/*
 * Holds no fields, so Gson parsing JSON into it keeps no values.
 */
package com.misarel.collabtic.model.response.tooltip;

public class TooltipResponse {
}
