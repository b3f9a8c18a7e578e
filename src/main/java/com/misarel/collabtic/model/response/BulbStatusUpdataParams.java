/*
 * Carries a bulb int and a name as public fields with no accessors.
 */
package com.misarel.collabtic.model.response;

public class BulbStatusUpdataParams {
    public int bulb;
    public String name;

}
