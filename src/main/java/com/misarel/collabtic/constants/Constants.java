/*
 * Gathers the app's shared string keys, date patterns and default texts in one class, along with a
 * little process-wide state and a thin wrapper over the default SharedPreferences. The keys are
 * bare strings, so a sender and a reader agree only when both use the same field. The static lists
 * and boolean flags are mutable and last for the whole process, shared by any code that touches
 * them. The preference helpers all go through one static handle: initPreference must run before
 * savedData or setPoints, while getFirstName creates the handle itself when it is missing.
 */
package com.misarel.collabtic.constants;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.common.CommonItemApi;
import com.misarel.collabtic.root.CollabticApplication;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    /**
     * The preference helpers below do not use this name; they open the default SharedPreferences,
     * so values written through savedData are not stored in a file named by this constant.
     */
    public static final String MyPREFERENCES = "COLLABTIC";
    public static final String DraftCompress = "DraftCompress";
    /**
     * A relative path, so a caller must resolve it against some base directory; its first segment
     * starts with a dot, which Unix-like file systems hide by convention.
     */
    public static final String CACHE_DIR = ".multipleImage/Cache";

    /*application info*/
    public static final String AppName = "Collabtic...";
    /**
     * Non-final, unlike most fields here, so any code may replace the text and later readers get
     * the replacement.
     */
    public static String InternetNotConnected = "Please check your internet connection";

    public static final String prod_Application_Name = "prodApplicationName";
    public static final String model_name = "model_name";
    public static final String model_year = "model_year";
    public static final String model_make = "model_make";
    public static final String vehiclecarimage = "vehiclecarimage";

    /**
     * Multiplying a count of seconds by this gives milliseconds, e.g. 30 × 1000 = 30000.
     */
    public static final long ONE_SECOND_IN_MILLIS =1000;
    public static final String Loading = "Loading...";
    public static final String Register = "Sign Up";
    public static final String Undefined = "Undefined";
    /**
     * Process-wide selection lists held in static, non-final fields: they outlive any one screen
     * until cleared, any code may mutate or replace them, and as plain ArrayLists they need
     * outside coordination if more than one thread touches them.
     */
    public static ArrayList<WorkstreamDatum> selectedWorkstreamListStatic = new ArrayList<>();
    public static List<CommonItemApi> selectedDynamicWorkstreamList = new ArrayList<>();

    /**
     * Values in the KEY_ and EXTRA_ groups do not always match their names (KEY_PROCESS_ID holds
     * "PROCESS_ID", KEY_MAKE holds "make"), so code must read and write through the same constant
     * rather than rebuild the string from the field name.
     */
    public static final String KEY_SIGN_UP = "KEY_SIGN_UP";
    public static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_CONTENT_TYPE = "KEY_CONTENT_TYPE";
    public static final String KEY_ATTACHMENT = "KEY_ATTACHMENT";
    public static final String KEY_DOC_ATTACHMENT_ID = "KEY_DOC_ATTACHMENT_ID";
    public static final String KEY_DOC_FILE_NAME = "KEY_DOC_FILE_NAME";
    public static final String KEY_DOC_ITEM_ID = "KEY_DOC_ITEM_ID";
    public static final String KEY_DOC_CONTENT_ID = "KEY_DOC_CONTENT_ID";
    public static final String KEY_DOC_FILE_CAPTION = "KEY_DOC_FILE_CAPTION";
    public static final String KEY_DOC_FILE_SIZE = "KEY_DOC_FILE_SIZE";
    public static final String KEY_COMMON_ATTACHMENTS = "KEY_COMMON_ATTACHMENTS";
    public static final String KEY_SHARE_CHAT = "KEY_SHARE_CHAT";
    public static final String EXTRA_SHARE_DATA = "shareData";
    public static final String KEY_GTS = "GTS";
    public static final String KEY_MEDIA_SHARE = "KEY_MEDIA_SHARE";
    public static final String KEY_EMAIL = "KEY_EMAIL";
    public static final String KEY_COMPRESS = "KEY_COMPRESS";
    public static final String KEY_SESSION_ID = "KEY_SESSION_ID";
    public static final String KEY_WAITING_APPROVAL = "KEY_WAITING_APPROVAL";
    public static final String KEY_BUSINESS_NAME = "KEY_BUSINESS_NAME";
    public static final String KEY_BUSINESS_LOGO = "KEY_BUSINESS_LOGO";
    public static final String KEY_MANAGER_OPTION = "KEY_MANAGER_OPTION";
    public static final String KEY_SEND_REMINDER = "KEY_SEND_REMINDER";
    public static final String KEY_NOTIFY_TITLE = "KEY_NOTIFY_TITLE";
    public static final String KEY_NOTIFY_ID = "KEY_NOTIFY_ID";
    /**
     * Holds the same string as SHARE_MAKE, so the two address one key and writing both into a
     * single map or bundle leaves only the last value.
     */
    public static final String KEY_MAKE = "make";
    public static final String KEY_FRAME_NO = "KEY_FRAME_NO";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_ODOMETER = "KEY_ODOMETER";
    public static final String KEY_ODOMETER_UNIT = "KEY_ODOMETER_UNIT";
    public static final String KEY_INVENTORY_ID = "KEY_INVENTORY_ID";
    public static final String KEY_INVENTORY_NAME = "KEY_INVENTORY_NAME";
    public static final String KEY_PROCESS_ID = "PROCESS_ID";
    public static final String KEY_PROCEDURE_ID = "PROCEDURE_ID";
    public static final String KEY_PARTS = "KEY_PARTS";
    public static final String KEY_CHAT_MSG_VALUE = "KEY_CHAT_MSG_VALUE";
    public static final String KEY_CHAT_MSG_TYPE = "KEY_CHAT_MSG_TYPE";
    public static final String KEY_NEW_DRAFT_ID = "KEY_NEW_DRAFT_ID";
    public static final String KEY_NEW_THREAD = "KEY_NEW_THREAD";
    public static final String EXTRA_SEND_TO_INTENT = "EXTRA_SEND_TO_INTENT";
    public static final String EXTRA_SEND_TO_INTENT_TEXT = "EXTRA_SEND_TO_INTENT_TEXT";
    public static final String KEY_NEW_ANNOUNCEMENT = "KEY_NEW_ANNOUNCEMENT";
    public static final String EXTRA_SEND_TO_INTENT_ADD_FILES = "EXTRA_SEND_TO_INTENT_ADD_FILES";
    public static final String KEY_NEW_WORKSTREAM = "KEY_NEW_WORKSTREAM";
    public static final String KEY_GROUP_CHAT = "KEY_GROUP_CHAT";
    public static final String KEY_GTS_ID = "KEY_GTS_ID";
    public static final String KEY_IS_MAIN = "KEY_IS_MAIN";
    public static final String EXTRA_SHARE_VIA_CHAT = "EXTRA_SHARE_VIA_CHAT";
    public static final String KEY_POST_ID = "KEY_POST_ID";
    public static final String KEY_CHAT = "KEY_CHAT";
    public static final String KEY_CHAT_TYPE = "KEY_CHAT_TYPE";
    public static final String KEY_REOPEN_CALL = "KEY_REOPEN_CALL";
    public static final String KEY_MEMBERS_NAME = "KEY_MEMBERS_NAME";
    public static final String KEY_USER_NAME = "KEY_USER_NAME";
    public static final String KEY_THREAD_TYPE = "KEY_THREAD_TYPE";
    public static final String KEY_THREAD_TYPE_STATUS = "KEY_THREAD_TYPE_STATUS";
    public static final String KEY_THREAD_TITLE = "KEY_THREAD_TITLE";
    public static String Reserve = "reserve";
    public static String NotificationReceiver = "com.misarel.collabtic.services.NotificationReceiver.main";
    public static final String KEY_NEW_THREAD_DRAFT = "KEY_NEW_THREAD_DRAFT";
    public static final String KEY_REVIEW_RESOLUTION_GTS = "KEY_REVIEW_RESOLUTION_GTS";
    public static final String KEY_CHAT_IMAGE = "KEY_CHAT_IMAGE";
    public static final String KEY_FILTER_APPLIED = "KEY_FILTER_APPLIED";
    public static final String KEY_SUB_DOMAIN_ID = "KEY_SUB_DOMAIN_ID";
    public static final String KEY_ENCODE_USER_ID = "KEY_ENCODE_USER_ID";
    public static final String KEY_CHAT_MUTE = "KEY_CHAT_MUTE";
    /**
     * Same value as WorkstreamsList further down, so the two constants are interchangeable and
     * refer to a single key.
     */
    public static final String KEY_WORK_STREAM_LIST = "WorkstreamsList";
    public static final String KEY_RESOURCE_ID = "KEY_RESOURCE_ID";
    /**
     * The values "id" and "name" are generic, so in a shared map or bundle they clash with any
     * other key that has the same text.
     */
    public static final String KEY_WORK_STREAM_ID = "id";
    public static final String KEY_WORK_STREAM_NAME = "name";
    public static final String KEY_CALLSTREAM_ID = "KEY_CALLSTREAM_ID";
    public static final String KEY_ATTACHMENT_URI = "KEY_ATTACHMENT_URI";
    public static final String KEY_VIN_SCAN = "KEY_VIN_SCAN";
    public static final String KEY_ATTACHMENT_POSITION = "KEY_ATTACHMENT_POSITION";
    public static final String KEY_ATTACHMENTS = "KEY_ATTACHMENTS";
    public static final String EXTRA_VIEW_PAGER_POSITION = "viewpager_position";
    public static final String KEY_ACTION_MODE = "KEY_ACTION_MODE";
    public static final String KEY_THREAD_ID = "KEY_THREAD_ID";
    public static final String KEY_GROUP_ID = "KEY_GROUP_ID";
    public static final String KEY_CALLER_TYPE = "KEY_CALLER_TYPE";
    public static final String KEY_CALL_ATTEND = "KEY_CALL_ATTEND";
    public static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    public static final String KEY_GROUP_MEMBERS = "KEY_GROUP_MEMBERS";
    /**
     * Both refresh values are bare numbers with no unit stated, so the code that consumes them
     * fixes the unit; the group-chat value is a third of the general one.
     */
    public static final long DATA_REFRESH_RATE = 30;
    public static final long DATA_REFRESH_WORK_STREAM_GROUP_CHAT = 10;
    /**
     * Patterns use the java.text.SimpleDateFormat letter syntax: the input pattern reads a 24-hour
     * HH hour and the output pattern writes a 12-hour h with an aa marker, so 15:05:00 comes out
     * as "3:05 PM" under an English locale.
     */
    public static final String CHAT_DATE_FORMAT = "yyyy-MM-dd";
    public static final String CHAT_DATE_TIME_FORMAT_OUT = "h:mm aa";
    public static final String CHAT_DATE_TIME_FORMAT_IN = "yyyy-MM-dd HH:mm:ss";
    /**
     * The two divider patterns differ only in the year; E gives the short weekday name and MMM the
     * short month name, and both depend on the formatter's locale.
     */
    public static final String CHAT_DATE_TIME_FORMAT_DIVIDER = "E, MMM-dd, yyyy";
    public static final String CHAT_DATE_TIME_FORMAT_DIVIDER2 = "E, MMM-dd";
    /**
     * Non-final, so reassigning either one changes the key for every later reader.
     */
    public static String DraftImages = "DraftImages";
    public static String DraftVideos = "DraftVideos";
    /**
     * The ATTACH_ keys come in pairs: the plain ones carry name, path, size and mime type of the
     * original file, and the ATTACH_C_ ones carry the same fields for the compressed copy.
     */
    public static final String FILE_PROPERTIES = "fileProperties";
    public static final String ATTACH_FILE_NAME = "fileName";
    public static final String ATTACH_FILE_PATH = "filePath";
    public static final String ATTACH_FILE_SIZE = "fileSize";
    public static final String ATTACH_COMPRESS_TYPE = "compressedType";
    public static final String ATTACH_MIME_TYPE = "mimeType";
    public static final String ATTACH_FLAG_TYPE = "flagType";
    public static final String ATTACH_C_FILE_NAME = "compressedFileName";
    public static final String ATTACH_C_FILE_PATH = "compressedFilePath";
    public static final String ATTACH_C_FILE_SIZE = "compressedFileSize";
    public static final String ATTACH_C_MIME_TYPE = "compressedMimeType";
    public static final String ATTACH_FILE_CAPTION = "fileCaption";
    public static final String EXTRA_IS_FORWARD = "EXTRA_IS_FORWARD";

    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_FORWARD_ID = "EXTRA_FORWARD_ID";
    public static final String EXTRA_FORWARD_CHAT = "EXTRA_FORWARD_CHAT";
    public static final String EXTRA_WORKSTREAM = "EXTRA_WORKSTREAM";
    public static final String EXTRA_WORKSTREAM_ID = "EXTRA_WORKSTREAM_ID";
    public static final String WorkstreamsList = "WorkstreamsList";
    public static final String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";
    public static final String EXTRA_GROUP_ICON = "EXTRA_GROUP_ICON";
    public static final String EXTRA_GROUP_ICON_RATIO = "EXTRA_GROUP_ICON_RATIO";
    public static final String EXTRA_GROUP_NAME = "EXTRA_GROUP_NAME";
    public static final String EXTRA_CHAT_DATA_ID = "EXTRA_CHAT_DATA_ID";
    public static final String EXTRA_CHAT_TYPE = "EXTRA_CHAT_TYPE";
    public static final String EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID";
    public static final String EXTRA_MESSAGE_TYPE = "EXTRA_MESSAGE_TYPE";
    public static final String EXTRA_SHOW_OLD_ANNOUNCEMENTS = "EXTRA_SHOW_OLD_ANNOUNCEMENTS";
    public static final String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";
    public static final String EXTRA_IS_WORKSTREAM = "EXTRA_IS_WORKSTREAM";
    public static final String EXTRA_REFRESH_LIST = "EXTRA_REFRESH_LIST";
    public static final String EXTRA_FILTER_WIDGET = "EXTRA_FILTER_WIDGET";
    public static final String EXTRA_FILTER_POSITION = "EXTRA_FILTER_POSITION";
    public static final String EXTRA_FILTER_REFRESH = "EXTRA_FILTER_REFRESH";
    /**
     * The value is "EXTRA_MAKE_FILTER", which is not the field's own name.
     */
    public static final String EXTRA_FILTER_SAVE = "EXTRA_MAKE_FILTER";
    public static final String EXTRA_FILTER_SELECTED = "EXTRA_FILTER_SELECTED";
    public static final String EXTRA_FILTER_APPLY_THREAD = "EXTRA_FILTER_APPLY_THREAD";
    public static final String trim = "trim";
    public static final String image = "image";
    public static final String content = "content";
    public static final String appExistMessage = "Are you sure do you want to exit ";
    public static final String yes = "yes";
    public static final String no = "no";
    public static final String ACTION_MULTIPLE_PICK = "ACTION_MULTIPLE_PICK";
    public static final String ACTION_PICK = "ACTION_PICK";
    /**
     * From here on, many field keys are lowercase, several fields are non-final, and some values
     * differ from their names: file_link_id holds "file_id", created_on holds "created_on_new",
     * close_date holds "close_date_new" and titleName holds "user_name".
     */
    public static String flag_status = "flag_status";
    public static String user_id = "user_id";
    public static String pin_status = "pin_status";
    public static final String causeOfProblem = "causeOfProblem";
    public static final String thread_title = "thread_title";
    public static String file_link_id = "file_id";
    public static String link_url = "link_url";
    public static String link_caption = "link_caption";
    public static String thread_id = "thread_id";
    public static String like_status = "like_status";
    public static final String workOrder = "workOrder";
    public static String post_id = "post_id";
    public static String domain_id = "domain_id";
    public static final String created_on = "created_on_new";
    public static String owner = "owner";
    public static final String thread_type = "thread_type";
    public static final String plusOneCount = "plusOneCount";
    public static final String plusOneStatus = "plusOneStatus";
    public static final String like_count = "like_count";
    public static final String pin_count = "pin_count";
    public static final String postedFrom = "postedFrom";
    public static final String titleName = "user_name";
    public static final String profile_image = "profile_image";
    public static final String badge_image = "badge_image";
    public static final String threadStatus = "threadStatus";
    public static final String threadStatusColorValue = "threadStatusColorValue";
    public static final String isThreadDeleted = "isThreadDeleted";
    public static final String fix_status = "fix_status";
    public static final String similarThreadCount = "similarThreadCount";
    public static final String current_dtc = "current_dtc";
    public static final String odometer = "odometer";
    public static final String miles = "miles";
    public static final String availability = "availability";
    public static final String fix_post_status = "fix_post_status";
    public static final String threadStatusBgColor = "threadStatusBgColor";
    public static final String edit_updated_on_flag = "edit_updated_on_flag";
    public static String close_date = "close_date_new";
    public static final String close_status = "close_status";
    public static final String badgestatus = "badgestatus";
    public static final String badgeTopUser = "badgeTopUser";
    public static final String reminderFlag = "reminderFlag";
    public static final String TAGS = "tags";
    public static final String comment = "comment";
    public static final String view = "view";
    public static final String NOTIFICATION_REMINDER_USER = "reminder_no_reply_users";
    public static final String NOTIFICATION_REMINDER_OWNER = "reminder_no_reply_to_owner";
    public static final String NOTIFICATION_NEW_ESCALATION = "new_escalation";
    public static final String NOTIFICATION_NEW_ESC_CHAT_MSG = "newescalationchatmessage";
    public static final String NOTIFICATION_CHAT_MENTION = "newgroupchatmessage##@mention";
    public static final String SMS_ORIGIN = "DM-NOTICE";
    public static final String OTP_DELIMITER = "";
    public static final String SHARE_YEAR = "year";
    public static final String SHARE_MAKE = "make";
    public static final String SHARE_MODEL = "model";
    public static final String SHARE_TYPE = "shareType";
    public static final String SHARE_ERROR_CODE = "errorCode";
    public static final String SHARE_ERROR_DESCRIPTION = "errorDescription";
    public static final String SHARE_BANNER_IMAGE = "bannerImage";
    public static final String SHARE_THREAD_ID = "threadId";
    public static final String SHARE_THREAD_TITLE = "threadTitle";
    /**
     * Static flags that start false each time the process starts and are shared by every screen;
     * nothing in this class resets them, so code that sets one must clear it again.
     */
    public static boolean bCreateNewThread = false;
    public static boolean bCancelNewAnnouncement = false;

    //Prod_category_on_configration
    public static final String Prod_Category_Id = "ProdCategoryId";
    public static final String Prod_Category_Name = "ProdCategoryName";
    public static final String Prod_Type_Name = "ProdTypeName";
    public static final String Prod_Types_Id = "ProdTypesId";
    public static final String Prod_Application_Id = "ProdApplicationId";

    //YouTube link building internal component
    public static final String Youtube_Link1 = "http://img.youtube.com/vi/";
    public static final String Youtube_Link2 = "/0.jpg";

    /**
     * The single shared handle is null until initPreference runs. It is package-private, so other
     * classes in this package can read it directly and may see null.
     */
    static SharedPreferences preferences;
    /**
     * Opens the default SharedPreferences through the application singleton's context, so no
     * activity is needed as long as CollabticApplication.getInstance() already returns an
     * instance; calling it again only replaces the handle with one for the same default store.
     */
    public static void initPreference() {
        preferences = PreferenceManager.getDefaultSharedPreferences(CollabticApplication.getInstance()
                .getApplicationContext());
    }
    /**
     * The value comes first and the key second, the reverse of SharedPreferences.putString. Unlike
     * getFirstName, this does not create the handle, so initPreference must already have run or
     * the call throws a NullPointerException. commit writes synchronously on the calling thread,
     * and its boolean result is dropped, so a failed write is not reported to the caller.
     */
    public static void savedData(final String data, final String key){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, data);
        editor.commit();
    }
    /**
     * Creates the handle on first use, then reads a fixed literal key that is not among these
     * constants, so any writer must use the same literal; when the key is absent it returns an
     * empty string rather than null.
     */
    public static String getFirstName() {
        if (preferences == null) {
            initPreference();
        }
        return preferences.getString("kFirstNameKey", "");
    }
    /**
     * Writes through savedData under a fixed literal key, so it has the same precondition:
     * initPreference must already have run.
     */
    public static void setPoints(String points) {
        savedData(points, "kLoyalityKey");
    }
}
