/*
 * Holds shared string and integer constants for other code to use instead of repeating literals.
 * They cover relative endpoint paths, default values, request and form field names, field type
 * tags, selection modes and key strings. Every member is public static final and set from a
 * literal, so each one is a compile-time constant that the Java compiler copies into any class
 * that reads it. A changed value therefore reaches those classes only after they are recompiled.
 * The class has no methods and no mutable state, so no call order applies.
 */
package com.misarel.collabtic.constants;

public class ThreadConstants {

    //API name
    public static final String API_NAME_Make = "Productmatrix/getproductmakeList";
    /**
     * These paths carry no host and no leading slash. Their letter case differs from entry to
     * entry, for example "Productmatrix" above and "productmatrix" here, so each path must be kept
     * exactly as written.
     */
    public static final String API_NAME_Model = "productmatrix/getproductmatrixModelsbyMake";
    public static final String API_NAME_SaveModel = "productmatrix/SaveproductMatrix";
    public static final String API_NAME_SaveTags = "parts/SaveprodTags";
    public static final String API_NAME_ErrorCodes = "forum/ErrorCodes";
    public static final String API_NAME_saveErrorCode = "parts/saveErrorCode";
    public static final String API_NAME_AdditionalInfo = "vehicle/GetAdditionalInfo";
    public static final String API_NAME_GetTagsLists = "resources/gettagslists";
    public static final String API_NAME_GetworkstreamsList = "forum/GetworkstreamsList";
    public static final String API_NAME_GetRecentVin = "vehicle/GetRecentVin";
    public static final String API_NAME_CommonAttributeValues = "forum/CommonAttributeValues";
    public static final String API_NAME_SystemSelections = "forum/SystemSelections";
    public static final String API_NAME_ThreadCategory = "forum/GetThreadCategory";

    //Default Value
    public static final String API_VALUE_SHARE = "share";
    /**
     * Both values are lowercase single words, and String.equals is case-sensitive, so a value such
     * as "Thread" would not match API_VALUE_THREAD.
     */
    public static final String API_VALUE_THREAD = "thread";

    /**
     * Unlike the values above, these three labels are whole phrases with spaces and a capital
     * letter. A comparison must match the full phrase character for character.
     */
    public static final String API_VALUE_HELP_URGENT = "Urgent request";
    public static final String API_VALUE_HELP_ASSISTANCE = "Assitance request";
    public static final String API_VALUE_HELP_INFORMATION = "Information request";

    //API key object
    public static final String ApiFieldKey_miles = "miles";
    /**
     * ApiFieldKey_miles holds the bare word "miles", while the parts and tools keys are camelCase.
     * Each value is the literal text of a key, not a display label.
     */
    public static final String ApiFieldKey_partsUsedParts = "partsUsedParts";
    public static final String ApiFieldKey_specialToolsUsed = "specialToolsUsed";
    public static final String ApiFieldKey_specialToolsPart = "specialToolsPart";
    public static final String ApiFieldKey_partUserDesc = "partUserDesc";


    //Dialog
    public static final String DIALOG_ITEM_LIST = "DIALOG_ITEM_LIST";
    public static final String DIALOG_ITEM_SELECTED = "DIALOG_ITEM_SELECTED";
    public static final String DIALOG_NAME_OBJECT = "DIALOG_NAME_OBJECT";
    public static final String KEY_DIALOG_TYPE = "KEY_DIALOG_TYPE";


    /**
     * FIELD_NAME_MAKE ("makeItems") and FIELD_NAME_MAKE_V1 ("make") are different strings, and so
     * are the two model names. Data stored under one name is not found by a lookup with the other.
     */
    public static final String FIELD_NAME_MAKE = "makeItems";
    public static final String FIELD_NAME_SERIAL = "serial";
    public static final String FIELD_NAME_YEAR = "year";
    public static final String FIELD_NAME_MODEL = "modelItems";
    public static final String FIELD_NAME_MAKE_V1 = "make";
    public static final String FIELD_NAME_MODEL_V1 = "model";
    public static final String FIELD_NAME_WORKSTREAM = "workstreams";
    public static final String FIELD_NAME_TAGS = "tags";
    public static final String FIELD_NAME_THREAD_TYPE = "threadType";
    public static final String FIELD_NAME_HELP_TYPE = "helpType";
    public static final String FIELD_NAME_vinNo = "vinNo";
    public static final String FIELD_NAME_dtcToggle = "dtcToggle";
    public static final String FIELD_NAME_dtcErrorCode = "dtcErrorCode";

    /**
     * Case is mixed in this group, with "UsageNumber" and "Warehouse" beside "location" and
     * "status". Values must be copied exactly rather than derived from the constant names.
     */
    public static final String FIELD_NAME_UsageNumber = "UsageNumber";
    public static final String FIELD_NAME_SubcategoryId = "SubcategoryId";
    public static final String FIELD_NAME_CategoryId = "CategoryId";
    public static final String FIELD_NAME_Location = "location";
    public static final String FIELD_NAME_AssetTag = "AssetTag";
    public static final String FIELD_NAME_STATUS = "status";
    public static final String FIELD_NAME_WAREHOUSE = "Warehouse";
    public static final String FIELD_NAME_MinutesSection = "MinutesSection";
    public static final String FIELD_NAME_Notes = "Notes";
    public static final String FIELD_NAME_Description = "Description";
    public static final String FIELD_NAME_ThreadCategory = "ThreadCategory";
    public static final String FIELD_NAME_SystemSelection = "SystemSelection";
    public static final String FIELD_NAME_WorkOrder = "WorkOrder";
    public static final String FIELD_NAME_EquipmentNumber = "EquipmentNumber";
    public static final String FIELD_NAME_DifficultyLevel = "DifficultyLevel";
    /**
     * This value is the same string as FIELD_TYPE_BannerAttributes below. Editing one without the
     * other makes the two compare unequal.
     */
    public static final String FIELD_NAME_bannerAttributes = "CommonBannerWithImageandAttibutes";
    /**
     * Each TEMPLATE_n equals n for n from 1 to 9. For example, a parsed template number 3 matches
     * TEMPLATE_3 with ==, and being int constants they can serve as switch case labels.
     */
    public static final int TEMPLATE_1 = 1;
    public static final int TEMPLATE_2 = 2;
    public static final int TEMPLATE_3 = 3;
    public static final int TEMPLATE_4 = 4;
    public static final int TEMPLATE_5 = 5;
    public static final int TEMPLATE_6 = 6;
    public static final int TEMPLATE_7 = 7;
    public static final int TEMPLATE_8 = 8;
    public static final int TEMPLATE_9 = 9;

    /**
     * CONTENT_TYPE_1 to 5 reuse the values 1 to 5 of TEMPLATE_1 to 5. An int alone cannot tell a
     * content type from a template, so the surrounding context decides which set it belongs to.
     */
    public static final int CONTENT_TYPE_1 = 1;
    public static final int CONTENT_TYPE_2 = 2;
    public static final int CONTENT_TYPE_3 = 3;
    public static final int CONTENT_TYPE_4 = 4;
    public static final int CONTENT_TYPE_5 = 5;

    public static final String CELL_TYPE_AdditionalModelinfo = "AdditionalModelinfo";

    /**
     * FIELD_TYPE_Banner and TYPE_Banner both hold "banner", so a value equal to one is equal to
     * the other.
     */
    public static final String FIELD_TYPE_DROPDOWN = "dropdown";
    public static final String FIELD_TYPE_POPUP = "popup";
    public static final String FIELD_TYPE_toggle = "toggle";
    public static final String FIELD_TYPE_Banner = "banner";
    public static final String FIELD_TYPE_VinInput = "vin-input";
    public static final String FIELD_TYPE_OdoInput = "odo-input";
    public static final String FIELD_TYPE_Input = "input";
    public static final String FIELD_TYPE_InputBox = "inputbox";
    public static final String FIELD_TYPE_Attachments = "attachments";
    public static final String FIELD_TYPE_slider = "slider";
    public static final String FIELD_TYPE_TextArea = "textarea";
    public static final String FIELD_TYPE_helpTypeCollectionCell = "helpTypeCollectionCell";
    public static final String FIELD_TYPE_BannerAttributes = "CommonBannerWithImageandAttibutes";
    public static final String FIELD_TYPE_ThreadTypeSelect = "ThreadTypeSelect";
    public static final String FIELD_TYPE_twoinputs = "twoinputs";
    /**
     * These form two separate pairs of lowercase values, on/off and single/multiple. A mode string
     * should be compared against the pair that fits its field.
     */
    public static final String SELECTION_ON = "on";
    public static final String SELECTION_OFF = "off";
    public static final String SELECTION_Single = "single";
    public static final String SELECTION_Multiple = "multiple";
    public static final String TYPE_Banner = "banner";
    /**
     * Most KEY_ values repeat their constant names, but the inputParam and fieldName keys that
     * follow are camelCase.
     */
    public static final String KEY_ACTION_API_NAME = "KEY_ACTION_API_NAME";
    public static final String KEY_HashMap = "KEY_HashMap";
    public static final String KEY_IS_ACTIVITY = "KEY_IS_ACTIVITY";
    public static final String KEY_ACTION_TYPE = "KEY_ACTION_TYPE";
    public static final String KEY_WORKSTREAM = "KEY_WORKSTREAM";
    public static final String KEY_API_NAME = "KEY_API_NAME";
    /**
     * The three input parameter keys differ only in their final digit, so their values run
     * "inputParam1" to "inputParam3".
     */
    public static final String KEY_InputParam1 = "inputParam1";
    public static final String KEY_InputParam2 = "inputParam2";
    public static final String KEY_InputParam3 = "inputParam3";
    public static final String KEY_FieldName = "fieldName";
    public static final String FIELD_NAME_partInformation = "partInformation";
    public static final String FIELD_NAME_specialToolsInformation = "specialToolsInformation";
    public static final String FIELD_NAME_additionalInfo = "additionalInfo";
    public static final String FIELD_NAME_hoursSection = "hoursSection";
    /**
     * The value "fixcontent" is all lowercase even though the constant name has a capital C.
     * Matching must use the value.
     */
    public static final String FIELD_NAME_fixContent = "fixcontent";
    public static final String FIELD_NAME_regions = "regions";
    public static final String FIELD_NAME_bannerImage = "bannerImage";
    public static final String FIELD_NAME_content = "content";
    public static final String FIELD_NAME_errorCode = "errorCode";
    public static final String FIELD_NAME_productType = "productType";
    public static final String FIELD_NAME_UploadContents = "uploadContents";
    /**
     * The five numbered names are distinct from each other and from "additionalInfo" above. A
     * lookup by "additionalInfo" finds none of them.
     */
    public static final String FIELD_NAME_additionalInfo1 = "additionalInfo1";
    public static final String FIELD_NAME_additionalInfo2 = "additionalInfo2";
    public static final String FIELD_NAME_additionalInfo3 = "additionalInfo3";
    public static final String FIELD_NAME_additionalInfo4 = "additionalInfo4";
    public static final String FIELD_NAME_additionalInfo5 = "additionalInfo5";
    public static final String FIELD_NAME_threadTitle = "threadTitle";
    public static final String FIELD_NAME_PartNumber = "partNumber";

}
