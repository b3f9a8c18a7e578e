/*
 * Lists sub-domain ids and content and display type codes as numeric strings, so they are compared
 * by string equality, not as numbers.
 */
package com.misarel.collabtic.constants;

public interface Domain {
    /*SubDomain Id*/
    String COLLABTIC_TEST = "1";
    String INFOWAVE = "2";
    String MARCONET = "4";
    String SMART_OFFICE = "22";
    String Dometic = "32";
    String RAY_MORGAN = "24";
    String SUMNER_ONE = "26";
    String VIATEK = "60";
    String COLLABTIC_AUTO = "63";
    String BOYD = "165";
    String METRO_SALES = "31";

   /*Content Type*/
    interface ContentType {
        String TechData = "4";
        String Announcement = "23";
        String Inventory = "27";
        String InventoryEquipment = "28";
        String Thread = "2";
        String Gts = "42";
        String GtsUserInput = "41";
    }

    /*Display Type*/
    interface DisplayType {
        String DisplayType1_Printer = "1";
        String DisplayType2_Automobile = "2";
    }
}
