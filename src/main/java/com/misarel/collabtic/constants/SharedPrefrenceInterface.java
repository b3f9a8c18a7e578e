/*
 * Collects string keys, grouped by its comments into user info and optional parameters; interface
 * fields are implicitly public static final, so the modifiers written here change nothing, and any
 * implementing class can use the names without qualifying them.
 */
package com.misarel.collabtic.constants;

public interface SharedPrefrenceInterface {
    public static final String SharedPref_Title = "Collabtic";

    //SHARE PREFERENCE INFO

    public static final String SharedPref_UserId = "_SharedUserId";
    public static final String SharedPref_CategoriesId = "_SharedCategoriesId";
    public static final String SharedPref_MakeName = "_SharedMakeName";
    public static final String SharedPref_email = "_SharedPref_email";
    public static final String SharedPref_password = "_SharedPref_password";
    public static final String SharedPref_domainId = "_SharedPref_domainId";

    /**
     * The folder keys differ in case and separator style ("_Shared_Pref_Folder" against
     * "shared_pref_sub_folder"); keys are compared as exact, case-sensitive strings, so the two
     * never match each other.
     */
    public static final String SharedPref_Folder_Values = "_Shared_Pref_Folder";
    public static final String SharedPref_mSlecetedPage = "_SharedPref_mSlecetedPage";
    public static final String SharedPref_mSelecteInfo = "_SharedPref_mSlecetedInfo";
    public static final String SharedPref_mTotalUse = "_SharedPref_totalUse";
    public static final String SharedPref_mSelectedyear = "_SharedPref_mSlecetedyear";
    public static final String SharedPref_mSelectedModel = "_mSelectedModel";
    public static final String SharedPref_mSelectedSubModel = "_SharedPref_mSelectedSubModel";
    public static final String Shared_Pref_Tech_Data = "Shared_Pref_Tech_Data";
    public static final String Shared_Pref_Token_id = "Shared_Pref_Token_id";
    public static final String SharedPref_Sub_Folder_Values = "shared_pref_sub_folder";
    public static final String SharedPref_SearchPriorityCount = "SharedPref_SearchPriorityCount";

    public static final String SharedPref_roleId = "SharedPref_roleId";
    public static final String SharedPref_SubDomainUrl = "SharedPref_SubDomainUrl";
    public static final String SharedPref_LanguageCode = "SharedPref_LanguageCode";
    public static final String SharedPref_LanguageName = "SharedPref_LanguageName";
    public static final String SharedPref_business_Name = "SharedPref_business_Name";
    public static final String SharedPref_ProfileUrl = "SharedPref_ProfileUrl";
    public static final String SharedPref_VonageApiKey = "SharedPref_VonageApiKey";
    public static final String SharedPref_IsVonageEnabled = "SharedPref_IsVonageEnabled";
    public static final String SharedPref_UserName = "SharedPref_UserName";


    /*Other Optional param*/
    public static final String SharedPref_IntroScreen = "SharedPref_IntroScreen";
    public static final String SharedPref_Tooltip_Scan = "SharedPref_Tooltip_Scan";
    public static final String SharedPref_Tooltip_Reminder = "SharedPref_Tooltip_Reminder";
    public static final String SharedPref_TechDataName = "SharedPref_TechDataName";
    public static final String SharedPref_RefreshChatListing = "SharedPref_RefreshChatListing";
    public static final String SharedPref_VersionCode = "SharedPref_VersionCode";
    public static final String SharedPref_UpgradePopup = "SharedPref_UpgradePopup";
    public static final String SharedPref_UpgradeNotes = "SharedPref_UpgradeNotes";
    public static final String SharedPref_DisplayType = "SharedPref_DisplayType";
    public static final String SharedPref_AndroidVersion = "SharedPref_AndroidVersion";
    public static final String SharedPref_WorkStream = "SharedPref_WorkStream";
    public static final String SharedPref_FilterApplied = "SharedPref_FilterApplied";
    public static final String SharedPref_Push_Mute = "SharedPref_Push_Mute";

    public static final String SharedPref_FilterRefresh = "SharedPref_FilterRefresh";
    public static final String SharedPref_FilterSave = "SharedPref_FilterSave";
    /**
     * Each numbered draft slot has its own fixed key and nothing derives them from an index, so a
     * fourth slot would need a new constant here.
     */
    public static final String SharedPref_NewThread1Draft = "SharedPref_NewThread1Draft";
    public static final String SharedPref_NewThread2Draft = "SharedPref_NewThread2Draft";
    public static final String SharedPref_NewThread3Draft = "SharedPref_NewThread3Draft";

}
