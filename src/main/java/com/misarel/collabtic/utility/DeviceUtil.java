/*
 * Static helpers for an Android app with no shared state: keyboard hiding, dp and pixel
 * conversion, null-or-blank checks, conversion of date strings between UTC server formats and the
 * device time zone, short relative-time labels, file-type and MIME lookup, and cache cleanup that
 * spares draft image files. It also builds blank model objects for callers that need a non-null
 * placeholder, checks passwords, abbreviates large numbers, renders HTML with drawable images into
 * a text view, and builds share text from stored preferences. Most methods catch every exception
 * and return a default such as "", -1, 0 or false, so failures show up as empty results rather
 * than crashes. Several methods build on each other: the date methods use isEmptyString,
 * convertDateToTimeAgo first calls convertDateToTimeZone3, and deleteCache drives deleteDir and
 * deleteFileDir.
 */
package com.misarel.collabtic.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.model.pojo.GroupChatMessage;
import com.misarel.collabtic.model.pojo.MentionUserKt;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.response.GroupChat.ChatConfiguration;
import com.misarel.collabtic.model.response.GroupChat.GroupMessage;
import com.misarel.collabtic.model.response.common.CommonItemApi;
import com.misarel.collabtic.model.response.common.ErrorCode;
import com.misarel.collabtic.model.response.content_detail.RowDatum;
import com.misarel.collabtic.model.response.new_thread.DynamicThread;
import com.misarel.collabtic.model.response.new_thread.ItemValue;
import com.misarel.collabtic.model.response.new_thread.Name;
import com.misarel.collabtic.model.response.new_thread.ThreadDraft;
import com.misarel.collabtic.model.response.new_thread.ThreadDraftList;
import com.misarel.collabtic.model.response.new_thread.VinDetail;
import com.misarel.collabtic.model.response.profile.AndroidUpdates;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.apache.commons.lang3.StringEscapeUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so callers never need an instance and the order in
 * which methods are called does not matter.
 */
public class DeviceUtil {

    /**
     * Hides the soft keyboard using the window token of whichever view holds focus at the time of
     * the call. With a null activity or no focused view it does nothing, and any exception from
     * the system service is printed rather than thrown.
     */
    public static void hideKeyboard1(Activity prmActivity) {
        if (prmActivity != null) {
            try {
                View prmView = prmActivity.getCurrentFocus();
                if (prmView != null) {
                    InputMethodManager inputManager = (InputMethodManager) prmActivity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(prmView.getWindowToken(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the input method service to toggle the soft input with the SHOW_IMPLICIT flag, so the
     * outcome depends on the keyboard's state at the moment of the call: a shown keyboard is
     * hidden, while a hidden one may be shown. A null activity raises an exception that is caught
     * and printed.
     */
    public static void hideKeyboard2(Activity prmActivity) {
        try {
            InputMethodManager imm = (InputMethodManager) prmActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike hideKeyboard1, the caller chooses the view whose window token is used, and there are
     * no null checks or catch, so a null activity or view throws to the caller.
     */
    public static void hideKeyboard(Activity prmActivity, View prmView) {
        InputMethodManager inputManager = (InputMethodManager) prmActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(prmView.getWindowToken(), 0);
    }


    //Default keybard hide
    public static void hideKeyboardOnDialogStart(Dialog dialog){
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard hidden whenever this dialog's window
        // gains focus, not only the first time it does.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    /**
     * Scales the value by the display density without rounding; for example, 16 dp on a screen
     * with density 2.0 gives 32.0 px, and 10 dp at density 2.625 gives 26.25 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp,
                metrics);
    }

    /**
     * Treats null, whitespace-only text and the literal word null as empty; the word is compared
     * after trimming and is case-sensitive, so "  null " counts as empty but "NULL" does not.
     */
    public static boolean isEmptyString(String text) {
        return (text == null || text.trim().equals("null") || (text
                .trim().length() <= 0));
    }


    /**
     * unescapeJava turns escaped sequences back into characters; a text that is not a valid Java
     * escape, such as a Windows path with a backslash, is returned as it is.
     */
    public static String unescapeJavaOrRaw(String text) {
        try {
            return StringEscapeUtils.unescapeJava(text);
        } catch (Exception e) {
            // Any exception, not only a malformed escape, falls back to the untouched input, so
            // the caller cannot tell whether unescaping happened.
            return text;
        }
    }

    /**
     * Rewrites a filter date such as "Mar 05, 2021 04:30 PM" as "2021-03-05 16:30:00". Both the
     * parse and the output run in the device zone, so the clock time is only reformatted and never
     * shifted. Unparseable or null input gives "".
     */
    public static String convertFilterDateFormat(String prmDate){
        String strDate = "";
        try {
            // This parser uses the device's default locale, so month and AM/PM names must be
            // spelled in that locale, while the output formatter is fixed to Locale.US.
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy hh:mm aa");
            Date d = formatter.parse(prmDate);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            //Setting the Date Format
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            dateFormat.setTimeZone(TimeZone.getDefault());
            strDate = dateFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Reads a server timestamp as UTC and prints it in the device zone. For example, "2021-03-05
     * 16:30:00" on a device at UTC+05:30 becomes "Mar 05, 2021 10:00 PM". Empty or "null" input
     * skips parsing and gives "".
     */
    public static String convertToCurrentTimeZone(String prmDate) {
        String strDate = "";
        try {
            if (!isEmptyString(prmDate)) {
                //Creating the MySQL datetime string to a Java Date
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // The zone has to be set before parse, because parse reads the text in whatever
                // zone the formatter holds at that moment; set afterwards, the text would be taken
                // as device time.
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date d = formatter.parse(prmDate);
                //Setting the Date Format
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy h:mm aa", Locale.US);
                dateFormat.setTimeZone(TimeZone.getDefault());
                strDate = dateFormat.format(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Reads a comma-separated timestamp as UTC and prints it in device time without seconds. For
     * example, "Mar 05, 2021, 04:30:00 PM" at UTC-05:00 gives "Mar 05, 2021 11:30 AM". There is no
     * empty check, so null or malformed text ends in the catch and gives "".
     */
    public static String convertToCurrentTimeZone2(String prmDate){
        String strDate = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy, hh:mm:ss aa");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = formatter.parse(prmDate);

            //Setting the Date Format
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy h:mm aa", Locale.US);
            dateFormat.setTimeZone(TimeZone.getDefault());
            strDate = dateFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Shifts a UTC timestamp to device time but keeps the same pattern, so the result can be
     * parsed again with that pattern, which convertDateToTimeAgo relies on. For example, "Mar 05,
     * 2021, 04:30:00 PM" at UTC+02:00 gives "Mar 05, 2021, 06:30:00 PM". The output formatter has
     * no zone set, so it uses the device default.
     */
    public static String convertDateToTimeZone3(String prmDate){
        String strDate = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy, hh:mm:ss aa");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = formatter.parse(prmDate);

            //Setting the Date Format
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy, hh:mm:ss aa");
            strDate = dateFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }



    /**
     * Produces a short label for how long ago a local "MMM dd, yyyy, hh:mm:ss aa" timestamp was.
     * On the same calendar day it gives hours, minutes or seconds; one day back gives "Yesterday";
     * two to six days gives "Nd". Seven or more days gives weeks, months or years, each computed
     * from a day count. Parse failures are logged and give "".
     */
    public static String convertDateToTimeAgo(String prmDateString, boolean prmIsPickerDate) {
        String returnVal = "";
        try {

            // Picker dates arrive in UTC, so they are first rewritten in device time, in the exact
            // pattern that the next parse expects. All other input is taken as already being in
            // device time.
            if (prmIsPickerDate) prmDateString=convertDateToTimeZone3(prmDateString);

            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy, hh:mm:ss aa");
            Date dt1 = formatter.parse(prmDateString);

            Date dateNow = new Date();
            // The three values are truncated counts of the same elapsed span. For example, 2 h 59
            // min gives hour 2, mins 179 and secs 10740, and a time in the future gives negative
            // values.
            long secs = TimeUnit.MILLISECONDS.toSeconds(dateNow.getTime() - dt1.getTime());
            long mins = TimeUnit.MILLISECONDS.toMinutes(dateNow.getTime() - dt1.getTime());
            long hour = TimeUnit.MILLISECONDS.toHours(dateNow.getTime() - dt1.getTime());



            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
            Date today = dateNow;
            Date requestDate=dt1;

            // Formatting to day, month and year and then parsing back drops the time of day, so
            // the difference counts calendar-day boundaries crossed rather than 24-hour periods.
            // For example, 23:50 yesterday seen at 00:10 today gives days 1 even though only 20
            // minutes have passed.
            String todayStr = sdf1.format(today);
            String requestDateStr = sdf1.format(requestDate);

            today = sdf1.parse(todayStr);
            requestDate = sdf1.parse(requestDateStr);

            long differenceInMillis = today.getTime() - requestDate.getTime();
            long days = TimeUnit.MILLISECONDS.toDays(differenceInMillis);

            // On the same day the largest whole unit wins: 2 h 59 min gives "2h", 45 minutes gives
            // "45min" and 30 seconds gives "30s".
            if (days == 0) {
                if (hour >= 1) {
                    returnVal = hour + "h";
                } else if (mins >= 1) {
                    returnVal = mins + "min";
                } else {
                    returnVal = secs + "s";
                }
            } else if (days == 1) {
                returnVal = "Yesterday";
            } else if (days > 1 && days < 7) {
                returnVal = days + "d";
            } else if (days >= 7) {

                // Traced examples: days 20 gives dayMon 0.67, below 1, so the week count
                // round(20/7)=3 gives "3w". Days 45 gives dayMon 1.5, which rounds to "2m". Days
                // 30 gives exactly "1m", and days 400 gives year 1, so "1y". Weeks and months are
                // taken from the remainder after whole years, but they are shown only when year is
                // 0.
                float dayCnt = days%365;

                float dayMod = days%365;
                float dayMon = dayMod/30;
                int week = Math.round(dayCnt / 7);
                int month = Math.round(dayMon);
                int year = (int) (days / 365f);

                if (year >= 1){
                    returnVal = year + "y";
                } else {
                    if (dayMon>=1){
                        returnVal = month + "m";
                    } else {
                        returnVal = week + "w";
                    }
                }
            }

            // Removing every minus sign makes future times read as positive. A time five minutes
            // ahead on the same day fails both the hour and minute tests, produces "-300s", and is
            // returned as "300s".
            returnVal=returnVal.replace("-","");
        } catch (Exception e) {
            Log.e("DeviceUtil", "convertDateToTimeAgo Exception "+e);
            e.printStackTrace();
        }
        return returnVal;
    }

    // To format
    public static String convertDateFormatToApi(String prmDate){
        String formatedDate = "";
        try {
            // Turns "MM-dd-yyyy" into "yyyy-MM-dd", for example "03-05-2021" into "2021-03-05",
            // with both sides in the device zone so the day never shifts. The parser is lenient by
            // default, so "13-05-2021" rolls over to "2022-01-05" instead of failing.
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");
            Date d = formatter.parse(prmDate);

            //Setting the Date Format
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dateFormat.setTimeZone(TimeZone.getDefault());
            formatedDate = dateFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatedDate;
    }

    // from formated
    public static String convertDateFormatFromApi(String prmDate){
        String formatedDate = "";
        try {
            // This is the reverse of convertDateFormatToApi, so "2021-03-05" becomes "03-05-2021".
            // The same lenient rollover applies, and unparseable text gives "".
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date d = formatter.parse(prmDate);

            //Setting the Date Format
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            dateFormat.setTimeZone(TimeZone.getDefault());
            formatedDate = dateFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatedDate;
    }

    // date from api
    public static String convertToCurrentTimeZoneDot(String prmDate) {
        String strDate = "";
        try{
            // Reads a UTC server timestamp and prints it in device time with a dot between date
            // and time, so "2021-03-05 16:30:00" on a UTC device gives "Mar 05, 2021 . 4:30 PM".
            // There is no empty check, so null input is caught and gives "".
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = formatter.parse(prmDate);
            //Setting the Date Format
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy . h:mm aa", Locale.US);
            dateFormat.setTimeZone(TimeZone.getDefault());
            strDate = dateFormat.format(d);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Shows only the date after the shift to device time, so the day can differ from the UTC day:
     * "2021-03-05 22:00:00" at UTC+05:30 is 03:30 the next morning and gives "Mar 06, 2021".
     */
    public static String convertToCurrentTimeZoneDate(String prmDate) {
        String strDate = "";
        try {
            if (!isEmptyString(prmDate)) {
                //Creating the MySQL datetime string to a Java Date
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date d = formatter.parse(prmDate);
                //Setting the Date Format
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                dateFormat.setTimeZone(TimeZone.getDefault());
                strDate = dateFormat.format(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }


    /**
     * Returns true only when today's UTC date is strictly later than the given "yyyy-MM-dd" date.
     * Given "2021-03-04", it is true from UTC date 2021-03-05 onward and false on 2021-03-04
     * itself. Because today is taken in UTC, a device at UTC-05:00 already counts that date as
     * past due at 21:00 local time on the same day. Unparseable input gives false.
     */
    public static boolean checkPastDue(String prmGivenDate){

        boolean isPastDue = false;
        try {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            Calendar cal = Calendar.getInstance();
            String currentDateStr = formatter.format(cal.getTime());

            // Formatting and then parsing the current time drops its time of day, so both dates
            // sit at midnight UTC and the comparison is date against date.
            Date d1 = formatter.parse(currentDateStr);
            Date d2 = formatter.parse(prmGivenDate);

            //Past due when today is after the given date
            isPastDue = d1.after(d2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPastDue;
    }



    /**
     * Returns the first run of characters after youtu.be/, watch?v=, /videos/ or embed/, stopping
     * at the next #, & or ?; for example, "watch?v=abc123&t=10" gives "abc123". Text without one
     * of these markers gives "". A null URL is not guarded and throws from matcher().
     */
    public static String extractYTId(String ytUrl) {
        String vId = "";

        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(ytUrl);

        if (matcher.find()) {
            vId=matcher.group();
        }
        return vId;
    }


    //Whether JSon key available or not
    public static boolean checkJsonKey(JSONObject json, String key) {
        // has() reports true even when the key maps to JSON null; a null json object throws inside
        // the try and gives false.
        try {
            return json.has(key);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Matching ignores case but expects the extension without a dot, so ".pdf" gives -1. It
     * returns 1 for the doc/dot group, 2 for the xl group, 3 for the pp/po group, 4 for pdf and 5
     * for tif only, not tiff. Any other value, and null through the caught exception, gives -1.
     * These codes are a separate numbering from getMimeType's fileType, where 1 means image.
     */
    public static int getFileExtensionType(String extension) {
        int prmType = -1;
        try {
            if (extension.equalsIgnoreCase("doc")) {
                prmType = 1;
            } else if (extension.equalsIgnoreCase("docx")) {
                prmType = 1;
            } else if (extension.equalsIgnoreCase("dot")) {
                prmType = 1;
            } else if (extension.equalsIgnoreCase("dotx")) {
                prmType = 1;
            } else if (extension.equalsIgnoreCase("docm")) {
                prmType = 1;
            } else if (extension.equalsIgnoreCase("dotm")) {
                prmType = 1;
            } else if (extension.equalsIgnoreCase("xls")) {
                prmType = 2;
            } else if (extension.equalsIgnoreCase("xlsx")) {
                prmType = 2;
            } else if (extension.equalsIgnoreCase("xlt")) {
                prmType = 2;
            } else if (extension.equalsIgnoreCase("xltx")) {
                prmType = 2;
            } else if (extension.equalsIgnoreCase("xla")) {
                prmType = 2;
            } else if (extension.equalsIgnoreCase("xlam")) {
                prmType = 2;
            } else if (extension.equalsIgnoreCase("xlsm")) {
                prmType = 2;
            } else if (extension.equalsIgnoreCase("xlsb")) {
                prmType = 2;
            } else if (extension.equalsIgnoreCase("xltm")) {
                prmType = 2;
            } else if (extension.equalsIgnoreCase("ppt")) {
                prmType = 3;
            } else if (extension.equalsIgnoreCase("pptx")) {
                prmType = 3;
            } else if (extension.equalsIgnoreCase("pot")) {
                prmType = 3;
            } else if (extension.equalsIgnoreCase("potx")) {
                prmType = 3;
            } else if (extension.equalsIgnoreCase("pps")) {
                prmType = 3;
            } else if (extension.equalsIgnoreCase("ppsx")) {
                prmType = 3;
            } else if (extension.equalsIgnoreCase("ppa")) {
                prmType = 3;
            } else if (extension.equalsIgnoreCase("ppam")) {
                prmType = 3;
            } else if (extension.equalsIgnoreCase("pptm")) {
                prmType = 3;
            } else if (extension.equalsIgnoreCase("potm")) {
                prmType = 3;
            } else if (extension.equalsIgnoreCase("ppsm")) {
                prmType = 3;
            } else if (extension.equalsIgnoreCase("pdf")) {
                prmType = 4;
            } else if (extension.equalsIgnoreCase("tif")) {
                prmType = 5;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return prmType;
    }


    public static String getMimeType(int fileType, String prmContentType) {
        String prmMineType = "application/*";
        try {
            if (fileType == 1) {
                prmMineType = "image/*";
            } else if (fileType == 2) {
                prmMineType = "video/*";
            } else if (fileType == 3) {
                prmMineType = "audio/mp3";
            } else {
                prmMineType = "application/*";
            }

            if (!isEmptyString(prmContentType)) {
                FileNameMap _fileNameMap = URLConnection.getFileNameMap();
                prmMineType = _fileNameMap.getContentTypeFor(prmContentType);
            }

        } catch (Exception e) {
            Log.e("DeviceUtil", "getMimeType Exception "+e);
        }
        return prmMineType;
    }


    public static double getFileSizeMegaBytes(File file) {
        DecimalFormat df = new DecimalFormat("0");
        double fileSize = 0;
        try {
            // file.length() and 1024 are both longs, so the division truncates before widening to
            // double: 1536 bytes give 1.0, 1023 bytes give 0.0, and a missing file has length 0. A
            // null file is caught and gives 0.
            fileSize = file.length() / 1024;
        } catch (Exception e) {
            Log.e("FileUtil", "getFileSizeMegaBytes Exception "+e);
        }
        return fileSize;
    }


    /**
     * Parses a UTC server timestamp and passes it, the current moment and the device zone to
     * daysBetween, returning whatever that helper gives. It returns -1 when parsing fails or
     * prmDate is null.
     */
    public static int getDaysSinceToday(String prmDate){
        int prmDays = -1;
        try{
            //Creating the MySQL datetime string to a Java Date
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d1 = formatter.parse(prmDate);
            Date d2 = new Date();

            prmDays = KotlinExtensionUtilKt.daysBetween(TimeZone.getDefault(),d1,d2);

        }catch (Exception e){
            e.printStackTrace();
        }

        return prmDays;
    }


    //Delete cache files
    public static void deleteCache(Context context, boolean prmForceDelete) {
        try {
            // The cache directory is walked recursively under the force flag. The files directory
            // is then scanned one level deep for draft entries, which are removed whatever the
            // flag. Both calls share one try, so an exception in the first skips the second.
            deleteDir(context.getCacheDir(), prmForceDelete);
            deleteFileDir(context.getFilesDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first and returns whether this entry was removed. Without force, any path
     * containing either draft marker is kept, and keeping it counts as a failure. The loop returns
     * at the first false, so siblings listed after a kept draft are left in place, and every
     * directory above it survives as well. list() can return null for an unreadable directory, and
     * the resulting exception propagates to deleteCache's catch.
     */
    private static boolean deleteDir(File dir, boolean prmForceDelete) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]), prmForceDelete);
                if (!success) {
                    return false;
                }
            }
            // The directory is now empty so delete it
            if (prmForceDelete) {//Delete all
                return dir.delete();
            }else {
                String fileUrl=dir.toString();
                // The test is on the full path text, so an ancestor directory whose name contains
                // either marker protects everything beneath it.
                if (!fileUrl.contains(Constants.DraftImages)&&!fileUrl.contains("DraftCompress")) {
                    return dir.delete();
                }else {
                    return false;
                }
            }
        }else if(dir!= null && dir.isFile()){
            if (prmForceDelete) {//Delete all
                return dir.delete();
            }else {
                String fileUrl=dir.toString();
                if (!fileUrl.contains(Constants.DraftImages)&&!fileUrl.contains("DraftCompress")) {
                    return dir.delete();
                }else {
                    return false;
                }
            }
        }
        // Null, or a path that is neither a file nor a directory, for example one already removed,
        // gives false, which also stops the caller's loop.
        return false;
    }


    //Delete draft image files from the given directory
    private static void deleteFileDir(File dir) {
        try {
            // Only direct children are checked. File.delete does not remove a non-empty directory,
            // so a draft folder that still holds files stays, and the results of delete are
            // ignored. A null listing is caught.
            File[] listFile = dir.listFiles();
            for (File file : listFile) {
                if (file.toString().contains(Constants.DraftImages)||file.toString().contains("DraftCompress")) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Delete uploaded image caches
    public static void deleteUploadedCache(List<Addfiles> addFiles) {
        // For each attachment, it deletes the compressed copy when its path contains
        // "DraftCompress", then deletes the matching uncompressed file. One try wraps the whole
        // loop, so an exception on one entry, such as a null path, skips every later entry.
        try {
            for (int i = 0; i < addFiles.size(); i++) {
                File fileToDelete = new File(addFiles.get(i).getFilePathUrl());
                if (fileToDelete.isFile()) {
                    if (fileToDelete.exists()) {
                        if (fileToDelete.toString().contains("DraftCompress")) {
                            fileToDelete.delete();
                        }
                    }

                }

                //Delete uncompressed file
                String fileUrl=addFiles.get(i).getFilePathUrl();
                // Every "DraftCompress" in the path is swapped for the DraftImages marker, so
                // ".../DraftCompress/img1.jpg" points at ".../<DraftImages>/img1.jpg". When the
                // path lacks "DraftCompress" the string is unchanged, so the original file is
                // deleted if its own path contains the DraftImages marker.
                String DraftImageUrl = fileUrl.replace("DraftCompress", Constants.DraftImages);
                File DraftImageFile = new File(DraftImageUrl);
                if (DraftImageFile.exists()) {
                    if (DraftImageFile.toString().contains(Constants.DraftImages)) {
                        DraftImageFile.delete();
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("DeviceUtil", "deleteUploadedCache Exception "+e);
        }

    }

    //Remove Uncompressed image
    public static void deleteUploadedCacheAttachment(Addfiles addedFileData){

        try {

            // Removes only the given path, and only when it is an existing file whose path
            // contains the DraftImages marker; compressed copies are left in place.
            File fileToDelete = new File(addedFileData.getFilePathUrl());
            if (fileToDelete.isFile()) {
                if (fileToDelete.exists()) {
                    if (fileToDelete.toString().contains(Constants.DraftImages)) {
                        fileToDelete.delete();
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("DeviceUtil", "deleteUploadedCache Exception "+e);
        }

    }

    /**
     * Treats the argument as dp and returns the pixel count, truncated toward zero: 10 at density
     * 2.625 is 26.25 and comes back as 26. A null context is caught and returns the input
     * unchanged.
     */
    public static int getValueInDP(Context context,int valueInPixels) {
        int valueInDp = valueInPixels;
        try {
            valueInDp = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, valueInPixels, context.getResources().getDisplayMetrics());
        } catch (Exception e) {
        }
        return valueInDp;
    }

    /**
     * Returns only the first match, or "" when there is none or the input is null. The scheme may
     * be followed by slashes or backslashes, and a match ends at the first character outside the
     * allowed class, such as a space, comma or quote.
     */
    public static String extractUrls(String input) {
        List<String> result = new ArrayList<String>();
        String prmUrl = "";
        try {
            Pattern pattern = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+\\-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);

            while (matcher.find()) {
                result.add(input.substring(matcher.start(0), matcher.end(0)));
            }


            if (result.size() > 0) {
                prmUrl = result.get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return prmUrl;
    }

    public static String extractOtherUrls(String input) {

        List<String> resultOthers = new ArrayList<String>();
        String prmOtherUrl = "";
        try {
            // The lookbehind skips a URL that immediately follows href=", so links already inside
            // an anchor attribute are not picked up. The last character must come from the final
            // class, so a trailing period, comma, semicolon, colon or exclamation mark is left
            // off.
            Pattern patternOthers = Pattern.compile("(?<!href=\")(\\b(https?|ftp|file):\\/\\/[-A-Z0-9+&@#\\/%?=|!:,.;]*[-A-Z0-9+&@#\\/%=|])", Pattern.CASE_INSENSITIVE);
            Matcher matcher = patternOthers.matcher(input);

            while (matcher.find()) {
                resultOthers.add(input.substring(matcher.start(0), matcher.end(0)));
            }


            if (resultOthers.size() > 0) {
                prmOtherUrl = resultOthers.get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return prmOtherUrl;
    }


    /**
     * Only exact multiples of ten from 10 to 90 map to a two-character hex string, for example 50
     * to "80"; any other value, including 0 and 100, gives "".
     */
    public static String getOpacityValue(int prmOpacity) {
        String prmOpacityValue = "";
        if (prmOpacity == 10) {
            prmOpacityValue = "1A";
        } else if (prmOpacity == 20) {
            prmOpacityValue = "33";
        } else if (prmOpacity == 30) {
            prmOpacityValue = "4D";
        } else if (prmOpacity == 40) {
            prmOpacityValue = "66";
        } else if (prmOpacity == 50) {
            prmOpacityValue = "80";
        } else if (prmOpacity == 60) {
            prmOpacityValue = "99";
        } else if (prmOpacity == 70) {
            prmOpacityValue = "B3";
        } else if (prmOpacity == 80) {
            prmOpacityValue = "CC";
        } else if (prmOpacity == 90) {
            prmOpacityValue = "E6";
        }
        return prmOpacityValue;
    }

    /**
     * Uppercases the first character using the default locale: "hello" gives "Hello", and null
     * gives "". An empty string throws in substring, is caught, and is returned as "".
     */
    public static String capitalizeFirstLetter(String original) {
        try {
            if (original != null) {
                return original.substring(0, 1).toUpperCase() + original.substring(1);
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return original;
    }


    /**
     * Estimates the physical diagonal from pixels and dots per inch on each axis. For example,
     * 1200x1920 px at 224 dpi is 5.36 by 8.57 inches, which gives a diagonal of about 10.1, so the
     * device counts as a tablet; the threshold is 6.8 inches. Any failure gives false.
     */
    public static boolean isDeviceTablet(FragmentActivity prmActivity) {
        boolean prmIsTablet=false;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            prmActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            double x = 0, y = 0;
            x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            y = Math.pow(dm.heightPixels / dm.ydpi, 2);
            double screenInches = Math.sqrt(x + y);
            if (screenInches >= 6.8) {
                prmIsTablet = true;
            }
        } catch (Exception e){}
        return prmIsTablet;
    }

    //Group chat
    //Last message model
    public static GroupMessage getLastGroupMessage(GroupChatMessage prmChatMessage, GroupMessage mGroupMessage) {

        // Builds a new GroupMessage for the group. Row id, mute status, default image, chat
        // configurations, icon size and chat count come from mGroupMessage; message, sender, file
        // and time fields come from prmChatMessage. Arguments are positional, so they must follow
        // GroupMessage's constructor order exactly. getCreatedOn fills two slots and a literal
        // false fills one. The value from getMentionUserListArr must be an ArrayList at runtime or
        // the cast throws ClassCastException, and null inputs throw to the caller.
        GroupMessage prmLastPrmMessage = new GroupMessage(
        mGroupMessage.getRowId(),
        prmChatMessage.getMessageType(),
                mGroupMessage.getMuteStatus(),
        prmChatMessage.getForwardChatId(),
        prmChatMessage.getCallStatus(),
        prmChatMessage.getCallerType(),
        prmChatMessage.getCallSenderId(),
        prmChatMessage.getCallStreamId(),
        prmChatMessage.getImgNameWhite(),
                mGroupMessage.getDefaultImg(),
        prmChatMessage.getId(),
        prmChatMessage.getChatGroupId(),
        prmChatMessage.getGroupName(),
        prmChatMessage.getWorkstreamId(),
                mGroupMessage.getChatConfigurations(),
        prmChatMessage.getType(),
                mGroupMessage.getGroupIconWidth(),
                mGroupMessage.getGroupIconHeight(),
                        prmChatMessage.getMentionContent(),
                        prmChatMessage.getMentionUserList(),


                 (ArrayList)prmChatMessage.getMentionUserListArr(),

                        prmChatMessage.getMentionColorCode(),
                        prmChatMessage.getMentionInActiveColorCode(),
                        prmChatMessage.getMentionUnReadColorCode(),

        prmChatMessage.getShareType(),
        prmChatMessage.getShareData(),

                        prmChatMessage.getBgStartColor(),
                        prmChatMessage.getBgEndColor(),
        prmChatMessage.getContent(),
        prmChatMessage.getDeleteFlag(),
                prmChatMessage.getDeleteIcon(),
                        mGroupMessage.getChatCount(),
                                false,
                        prmChatMessage.getFileName(),
        prmChatMessage.getSystemMessage(),
        prmChatMessage.getFilePath(),
        prmChatMessage.getThumbFilePath(),
        prmChatMessage.getFileType(),
        prmChatMessage.getFileSize(),
        prmChatMessage.getFileOriginalName(),
        prmChatMessage.getFileCaption(),
        prmChatMessage.getFileExt(),
        prmChatMessage.getPosterImage(),
        prmChatMessage.getOrientation(),
        prmChatMessage.getCreatedOn(),
        prmChatMessage.getCreatedOnMobile(),
        prmChatMessage.getCreatedOn(),
        prmChatMessage.getUserId(),
        prmChatMessage.getAvailability(),
        prmChatMessage.getProfileImg(),
        prmChatMessage.getUserName());

        return prmLastPrmMessage;
    }


    public static GroupMessage getEmptyGroupMessage() {

        // Zeros, empty strings, new empty lists and false. Each call builds fresh lists, so
        // placeholders never share mutable state.
        GroupMessage mGroupMessage = new GroupMessage(0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                "",
                0,
                "",
                0,
                "",
                0,
                new ArrayList<ChatConfiguration>(),
                0,
                0,
                0,
                "",
                "",
                new ArrayList<MentionUserKt>(),
                "",
                "",
                "",
                0,
                "",
                "",
                "",
                "",
                0,
                "",
                0,
                false,
                "",
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0,
                "",
                "");

        return mGroupMessage;
    }



    public static GroupChatMessage getEmptyGroupChat() {

        // Follows the same pattern as getEmptyGroupMessage, except one slot receives null rather
        // than an empty value, so code that reads that field from this placeholder must handle
        // null.
        GroupChatMessage prmChatMessage = new GroupChatMessage(
                0,
                0,
                "",
                0,
                "",
                "",
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                "",
                "",
                new ArrayList(),
                "",
                "",
                "",
                0,
                "",
                "",
        "",
        "",
        0,
        "",
        "",
        "",
                "",
                0,
                "",
                0,
                "",
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                null,
                "",
                "",
                "",
                0,
                "",
                "",
                false);

        return prmChatMessage;
    }

    public static Addfiles getEmptyAddFiles() {
        // Builds a new blank Addfiles on each call: text fields are empty, the two numbers are 0
        // and the boolean is false.
        Addfiles mAddFiles = new Addfiles("",0,"",false,"","","","","","","","",0);
        return mAddFiles;
    }

    //Is Android 10
    public static boolean checkIsAndroid10() {
        boolean prmIsAnd10 = false;
        // True on API 29 and every later release, not only on Android 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Build.VERSION_CODES.Q is Android 10
            prmIsAnd10 = true;
        } else {
            prmIsAnd10 = false;
        }
        return prmIsAnd10;
    }


    //Convert AndroidUpdates to string
    public static String getStringFromList(AndroidUpdates mAppUpdate) {

        String prmAllPrmPolls = "";
        try {

            // Gson's default settings omit null fields, and a null object is written as the text
            // "null".
            Gson gson = new Gson();
            prmAllPrmPolls = gson.toJson(mAppUpdate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return prmAllPrmPolls;
    }



    //Convert String to AndroidUpdates
    public static AndroidUpdates getArrayListFromString(String prmPolls) {
        // Starting from a new object means malformed JSON still returns a non-null result. Valid
        // input that Gson reads as null, such as "null", an empty string or a null argument, makes
        // fromJson return null, and that null is what this method returns.
        AndroidUpdates mAppUpdate = new AndroidUpdates();
        try {
            Gson gson = new Gson();
            Type type3 = new TypeToken<List<String>>() {
            }.getType();
            mAppUpdate = gson.fromJson(prmPolls, AndroidUpdates.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAppUpdate;

    }


    public static String getDeviceId(Context context) {
        String deviceID="";
        try {
            if (context!=null) {
                // ANDROID_ID is read from secure settings; from Android 8.0 onward the value
                // differs per app signing key and per user. A null context gives "".
                deviceID= Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }catch (Exception e){
            Log.e("DeviceUtil", "getDeviceId Exception "+e);
        }
        return deviceID;
    }


    public static DynamicThread getEmptyDynamicThread() {
        CommonItemApi mItemApi = new CommonItemApi("","","",0);
        ArrayList<CommonItemApi> mCapList = new ArrayList<>();
        // Builds a DynamicThread from an empty string and two new empty lists.
        DynamicThread mThread = new DynamicThread("",  new ArrayList(),  new ArrayList());
        return mThread;
    }

    //Empty Name
    public static Name getEmptyName() {

        // Positional placeholders whose order must match Name's constructor, so a change to that
        // constructor needs the same change here.
        Name mName  = new Name("",0,"","","","",
                "",
                "",
                0,
                "",
                false,
                "",
                "",
                "",
                "",
                0,
                0,
                "",
                "",
                0,
                0,
                0,
                0,
                0,
                "",
                "",
                0,
                0,
                0,
                0,
                "",
                "",
                0,
                "",
                0,
                0,
                "",
                0,
                "",
                "",
                "",
                0,
                new ArrayList<CommonItemApi>(),
                new ArrayList<CommonItemApi>(),
                0,
                "",
                false,
                "",

                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<ItemValue>(),

                "",

                new ArrayList<CommonItemApi>(),
                0);

        return mName;
    }


    //Item value
    public static ItemValue getEmptyItemValue() {
        // Builds a blank ItemValue: seven empty strings, zeros, a new empty list and a final empty
        // string.
        ItemValue mItemValue= new ItemValue("","","","","","","",
                0,
                0,new ArrayList<>(),0,0,"");
        return mItemValue;
    }


    //Thread Draft List
    public static ThreadDraftList getEmptyThreadDraftList() {

        // The same ThreadDraft instance fills every slot of the list, so code that edits one
        // slot's draft in place edits all of them.
        ThreadDraft mEmpty= new ThreadDraft("","");

        ThreadDraftList mDraftList = new ThreadDraftList("","",
                mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,
                mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,
                mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,
                mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,mEmpty,
                mEmpty,mEmpty);


        return mDraftList;
    }

    //Content value
    public static RowDatum getEmptyRowData() {
        // Builds a blank RowDatum: zeros and empty strings, with a new empty list in each list
        // slot.
        RowDatum mRowDatum= new RowDatum(0,0,"","",0,0,
                "",
                "","","","",0,
                "","","",
                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<>(),
                "","",
                new ArrayList<>());
        return mRowDatum;
    }

    //Get duplicate image name
    public static String getDuplicateImageName(String imageName, int prmThemeMode) {
        try {
            // Maps several resource names onto one shared image name; names not listed are
            // returned unchanged. For example, "dtr_additionalinfo3" becomes
            // "dtr_additionalmodelinfo". A null name makes the switch throw, which is caught, and
            // null is returned.
            switch (imageName) {
                //Dynamic Data
                case "dtr_additionalinfo":
                case "dtr_additionalinfo1":
                case "dtr_additionalinfo2":
                case "dtr_additionalinfo3":
                case "dtr_additionalinfo4":
                case "dtr_additionalinfo5":
                    imageName = "dtr_additionalmodelinfo";
                    break;
                case "dtr_threadtitle":
                case "dtr_content":
                case "dts_threadtitle":
                    imageName = "dtr_threadtitle";
                    break;
                case "dts_partinformation":
                case "dts_additionalinfo":
                    imageName = "dts_additionalmodelinfo";
                    break;
                case "dts_categoryid":
                    imageName = "dts_more_options";
                    break;

                case "dtr_item_modelitems":
                case "dtr_item_year":
                    imageName = "ic_chevron_right_yellow4_19dp";
                    break;

                // Theme mode 1 picks the yellow variant, so "dtr_item_vinno" becomes
                // "dtr_vinno_yellow4"; any other mode gives "dtr_vinno".
                case "dtr_item_vinno":
                    if (prmThemeMode == 1) {
                        imageName = "dtr_vinno_yellow4";
                    } else {
                        imageName = "dtr_vinno";
                    }
                    break;
                case "dtr_item_usagenumber":
                    if (prmThemeMode == 1) {
                        imageName = "dtr_usagenumber_yellow4";
                    } else {
                        imageName = "dtr_usagenumber";
                    }
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return imageName;
    }

    //Convert ErrorCode to CommonItemApi
    public static List<CommonItemApi> getCommonItemApiErrorCode(List<ErrorCode> mCodeList) {

        List<CommonItemApi> mErrorCodeList = new ArrayList<CommonItemApi>();
        // Copies id, code and description into a CommonItemApi in the original order, with 0 as
        // the last argument; a null list throws to the caller.
        for (ErrorCode mErrorCode: mCodeList){
            CommonItemApi mCommonApi = new CommonItemApi(mErrorCode.getId(),
                    mErrorCode.getCode(),
                    mErrorCode.getDesc(),0);
            mErrorCodeList.add(mCommonApi);
        }

        return mErrorCodeList;
    }

    public static String getFileSizeMegaBytesValue(File file) {
        DecimalFormat df = new DecimalFormat("0");
        double fileSize = 0;
        String fileSizeKb="";
        try {
            // Uses the same truncating long division as getFileSizeMegaBytes, then formats with no
            // decimals: 2560 bytes give "2 KB". A null file is caught and gives "".
            fileSize = file.length() / 1024;
            fileSizeKb=df.format(fileSize)+" KB";
        } catch (Exception e) {
            Log.e("DeviceUtil", "getFileSizeMegaBytes Exception "+e);
        }
        return fileSizeKb;
    }

    public static boolean validatePassword(String pwd) {
        Pattern pattern1,pattern2,pattern3;
        boolean isPatternValid=true;
        try{
            pattern3 = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
            pattern1 = Pattern.compile("[A-Z ]");
            pattern2 = Pattern.compile("[a-z ]");
            // Anything shorter than eight characters is rejected before any pattern runs.
            if (pwd.length() < 8)
                return false;
            // The result starts as whether a special character is present, and each later check
            // can only clear it. For text of at least eight characters, it ends true only when a
            // special character, an uppercase letter and a lowercase letter are all found.
            // "Abcdef1!" passes, while "Abcdefg1" fails for lack of a special character; digits
            // are never required.
            isPatternValid = pattern3.matcher(pwd).find(); //special character validation
            if (!pattern1.matcher(pwd).find()) {  //upper case validation
                isPatternValid=false;
            }
            if (!pattern2.matcher(pwd).find()) { //lower case validation
                isPatternValid=false;
            }
            if (!pattern1.matcher(pwd).find() &&
                    !pattern2.matcher(pwd).find()) {//Both Upper, Lower case validation
                isPatternValid=false;
            }
            if (!pattern1.matcher(pwd).find() &&
                    !pattern3.matcher(pwd).find()) {//Both Upper, Special character case validation
                isPatternValid=false;
            }
            if (!pattern2.matcher(pwd).find() &&
                    !pattern3.matcher(pwd).find()) {//Both lower, Special character case validation
                isPatternValid=false;
            }
            if (!pattern3.matcher(pwd).find() &&
                    !pattern1.matcher(pwd).find() &&
                    !pattern2.matcher(pwd).find()) {
                isPatternValid=false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return isPatternValid;}




    //Validate Password
    public static String validatePasswordAlert(Context context,String pwd) {
        // Returns "" when the password passes; otherwise it returns one alert string. Each later
        // if overwrites the earlier ones, so the last matching case wins and names every missing
        // class at once. For example, "abcdefgh" lacks uppercase and special characters, so the
        // upper-and-special alert is returned, and "12345678" gets the alert for all three. Text
        // shorter than eight characters returns the length alert immediately.
        Pattern pattern1,pattern2,pattern3;
        String mAlert="";
        try{
            pattern3 = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
            pattern1 = Pattern.compile("[A-Z ]");
            pattern2 = Pattern.compile("[a-z ]");
            if (pwd.length() < 8) {
                mAlert=context.getResources().getString(R.string.password_alert_min);
                return mAlert;
            }
            else {
                if (!pattern3.matcher(pwd).find()) {  //Special
                    mAlert = context.getResources().getString(R.string.password_alert_sc);
                }
                if (!pattern1.matcher(pwd).find()) {  //Up
                    mAlert = context.getResources().getString(R.string.password_alert_uc);
                }
                if (!pattern2.matcher(pwd).find()) { //Low
                    mAlert = context.getResources().getString(R.string.password_alert_lc);
                }
                if (!pattern1.matcher(pwd).find() &&
                        !pattern2.matcher(pwd).find()) {//Both Upper, Lower case validation
                    mAlert = context.getResources().getString(R.string.password_alert_lc_uc);
                }
                if (!pattern1.matcher(pwd).find() &&
                        !pattern3.matcher(pwd).find()) {//Both Upper, Special character case validation
                    mAlert = context.getResources().getString(R.string.password_alert_uc_sc);
                }
                if (!pattern2.matcher(pwd).find() &&
                        !pattern3.matcher(pwd).find()) {//Both lower, Special character case validation
                    mAlert = context.getResources().getString(R.string.password_alert_lc_sc);
                }
                if (!pattern3.matcher(pwd).find() &&
                        !pattern1.matcher(pwd).find() &&
                        !pattern2.matcher(pwd).find()) {
                    mAlert = context.getResources().getString(R.string.password_alert_uc_lc_sc);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return mAlert;
    }




    //Check deep link to open the partner app or other app
    public static boolean checkBoydDeepLink(String url) {
        boolean isBoydDeepLink = false;
        try {
            // A plain case-sensitive substring test, so the marker anywhere in the URL, including
            // its path or query, counts. A null URL is caught and gives false.
            if (url.contains("partnerco")) {
                isBoydDeepLink = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBoydDeepLink;
    }


    /**
     * floor(log10) gives the digit count minus one, and dividing by 3 picks the suffix. For 1234
     * that is 3 and base 1, giving "1.2K"; 1500000 gives "1.5M"; 999 gives "999". For 0, floor of
     * negative infinity casts to Integer.MIN_VALUE, and for negatives NaN casts to 0, so both use
     * the plain pattern: "0" and "-5,000". The value is truncated to a long first, and separators
     * follow the default locale.
     */
    public static String formatIntValue(Number number) {

        String significantText = "";
        try {
            char[] suffix = {' ', 'K', 'M', 'B', 'T', 'P', 'E'};
            long numValue = number.longValue();
            int prmValue = (int) Math.floor(Math.log10(numValue));
            int base = prmValue / 3;
            if (prmValue >= 3 && base < suffix.length) {
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");

                return decimalFormat.format(numValue / Math.pow(10, base * 3)) + suffix[base];
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("#,##0");
                return decimalFormat.format(numValue);
            }

        } catch (Exception e) {
            significantText = number.toString();
            e.printStackTrace();
        }

        return significantText;
    }



    public static void updateHtmlTextContentImage(Context context, MyTextView_Roboto_Regular textView, VinDetail prmVinDetail){
        String htmlText="";
        // Joins make, model and year, skipping empty parts, with an inline image tag before model
        // and year. A blank make therefore starts the text with the image, and when all three are
        // empty the text view is left unchanged. A null prmVinDetail throws before the try.
        if (!DeviceUtil.isEmptyString(prmVinDetail.getMake())) {
            htmlText = prmVinDetail.getMake();
        }
        if (!DeviceUtil.isEmptyString(prmVinDetail.getModel())) {
            htmlText= htmlText+" <img src='ic_chevron_right_yellow_19dp' style=\"vertical-align: middle;\"> "+prmVinDetail.getModel();
        }
        if (!DeviceUtil.isEmptyString(prmVinDetail.getYear())) {
            htmlText= htmlText+" <img src='ic_chevron_right_yellow_19dp' style=\"vertical-align: middle;\"> "+prmVinDetail.getYear();
        }

        try{
            if (!DeviceUtil.isEmptyString(htmlText)) {
                // The flags overload of fromHtml exists only from API 24. Both branches resolve
                // each img src as a drawable name in this package. An unknown name gives id 0, and
                // getDrawable then throws during parsing, which the outer catch absorbs, leaving
                // the text unset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String prmSource) {

                            int id = context.getResources().getIdentifier(prmSource, "drawable", context.getPackageName());
                            Drawable d = context.getApplicationContext().getResources().getDrawable(id);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    }, null));

                } else {
                    textView.setText(Html.fromHtml(htmlText, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String prmSource) {

                            int id = context.getResources().getIdentifier(prmSource, "drawable", context.getPackageName());
                            Drawable d = context.getApplicationContext().getResources().getDrawable(id);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;

                        }
                    }, null));

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Share Link
    public static String getShareLink(String prmThreadType, String prmObjectRowID) {
        String threadType = "", prmShareLink = "", prmTypeStr = "";
        try {
            // The three preference values are cast to String, and a value of any other type throws
            // ClassCastException, which the catch turns into an empty result.
            String prmUrlName = (String) UniversalPreferences.getInstance().get("SharedPref_SubDomainUrl", "");
            String prmSharedPref_UserName = (String) UniversalPreferences.getInstance().get("SharedPref_UserName", "");
            String prmSharedDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
            if (!prmUrlName.contains("http://") && !prmUrlName.contains("https://")) {
                prmUrlName = "https://" + prmUrlName;
            }

            switch (prmThreadType) {
                case "2"://Thread

                    threadType = "/threads/view/";
                    prmTypeStr = "Thread";
                    break;

                case "4"://Document

                    threadType = "/documents/view/";
                    prmTypeStr = "Document";
                    break;

                case "23"://Announcement

                    threadType = "/announcements/view/";
                    prmTypeStr = "Announcement";
                    break;
            }


            //Unknown types share only the base url
            prmShareLink = prmUrlName;
            if (!threadType.isEmpty()) {
                // For type "2", row "55" and domain id "7", the link is the base followed by
                // "/threads/view/55/0/7/0/1".
                prmShareLink = prmUrlName + "" + threadType + prmObjectRowID + "" + "/0" + "/" +prmSharedDomainId + "" + "/" + "0" + "/" + "1";
            }
            // The result is the message followed by a blank line and the link. An unknown type
            // keeps the bare base and an empty type word, giving "<user> has shared  ID# 55". A
            // null type throws at the switch and gives "".
            prmShareLink = prmSharedPref_UserName + " has shared " + prmTypeStr + " ID# "
                    + prmObjectRowID + "\n\n" + prmShareLink;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return prmShareLink;
    }


    public static String getCurrentVersionCode(Context context) {
        PackageInfo pInfo = null;
        String versionName = "";
        int versionCode = 0;
        try {
            // Reads the int versionCode field and returns it as text; when the package lookup
            // fails it returns "0".
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return String.valueOf(versionCode);
    }


    public static String getCurrentVersionName(Context context) {
        PackageInfo pInfo = null;
        String versionName = "";
        int versionCode = 0;
        try {
            // Returns the manifest version name, or "" when the package lookup fails.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean checkDomainV2(String userid) {
        // Returns true for any input and ignores the argument.
        return true;
    }

    public static void checkKeyboardVisible(Activity activity) {
    }
}
