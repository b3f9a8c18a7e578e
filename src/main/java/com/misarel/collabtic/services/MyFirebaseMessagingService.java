/*
 * Receives Firebase Cloud Messaging tokens and data messages and turns them into chat screen
 * refreshes, local notifications and incoming-call alerts. onNewToken saves each new token in two
 * preference stores and announces it with a local broadcast. onMessageReceived reads the data
 * payload twice. A first pass handles messages with a "title" key: it refreshes an open chat
 * screen or posts a notification through sendNotificationNew. A second pass uses a numeric typeId,
 * where 1 is a chat update and 2 is a call start or cancel. Screen state comes from static members
 * of the chat, direct-message, notification and video-call screens, and a shared
 * "SharedPref_RefreshChatListing" flag tells the chat list to reload later when it is not visible.
 */
package com.misarel.collabtic.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.CallConstants;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.database.DatabaseRunner;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.NotificationUtils;
import com.misarel.collabtic.view.fragment.DirectMessageFragment;
import com.misarel.collabtic.view.fragment.NotificationFragment;
import com.misarel.collabtic.view.fragment.WorkStreamGroupChatFragment;
import com.misarel.collabtic.vonage.VideoChatActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Runs outside any screen, so every screen update goes through static companion members or
 * preference flags rather than references to live screens.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Local broadcast action sent by callEndReceiver when a cancelled call arrives while
     * VideoChatActivity.userInVideoCall is true; it is public so receivers elsewhere can register
     * for the same string.
     */
    public final static String ACTION_FINISH = "com.misarel.collabtic.ACTION_FINISH";
    /**
     * Log tag used for every message this service writes.
     */
    private static final String TAG = "Collabtic";

    private NotificationUtils notificationUtils;

    /**
     * Called with each new registration token. The token is written under three keys: "regId" in
     * the "ah_firebase" preferences and two keys in UniversalPreferences, so a reader of any of
     * them sees the same value. A "registrationComplete" local broadcast then carries the token in
     * its "token" extra. Any failure is printed and otherwise ignored.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        try {
            Log.d(TAG, "onNewToken");
            storeRegIdInPref(token);
            UniversalPreferences.getInstance().put("shared_token_Id", token);
            UniversalPreferences.getInstance().put("Shared_Pref_Token_id", token);
            Intent registrationComplete = new Intent("registrationComplete");
            registrationComplete.putExtra("token", token);
            LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
        } catch (Exception refreshedToken) {
            refreshedToken.printStackTrace();
        }
    }

    /**
     * Uses commit rather than apply, so the value is on storage before this returns and before the
     * broadcast is sent; mode 0 is the private mode.
     */
    private void storeRegIdInPref(String token) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        editor.commit();
    }

    /**
     * Both passes below run for every message. Each has its own try block, so an exception in the
     * first, such as a missing "customid", does not stop the typeId pass. FirebaseMessagingService
     * calls this off the main thread, which lets the call path block while it loads the caller
     * icon.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(TAG, "onMessageReceived From: " + remoteMessage.getFrom());
        if (remoteMessage == null) return;

        // Set when the payload says the current user was removed; it is passed to the chat screen
        // refresh calls.
        boolean bUserRemove = false;
        try {
            if (remoteMessage.getData() != null) {
                Map<String, String> payload = remoteMessage.getData();
                // First pass: only payloads with a "title" key are handled here, and all others go
                // only to the typeId pass.
                if (payload != null && payload.size() > 0) {
                    if (payload.containsKey("title")) {
                        // customid is required once title is present: requireNonNull throws when
                        // it is absent, and the outer catch logs the error and abandons this pass.
                        String customId = Objects.requireNonNull(payload.get("customid"));
                        // Optional keys default to "0", or "" for chatType, so the string
                        // comparisons below never see null.
                        String removeuser = payload.containsKey("removeUser") ? Objects.requireNonNull(payload.get("removeUser")) : "0";
                        String profileupdate = payload.containsKey("profileUpdate") ? Objects.requireNonNull(payload.get("profileUpdate")) : "0";
                        String strChatType = payload.containsKey("chatType") ? Objects.requireNonNull(payload.get("chatType")) : "";
                        String strRefreshNotification = payload.containsKey("refreshNotification") ? Objects.requireNonNull(payload.get("refreshNotification")) : "0";
                        // A removal with chatType "3" also deletes the group from the local
                        // database; other chat types only set the flag. For example, removeUser
                        // "1", chatType "3" and customid "42" delete group 42.
                        if (removeuser.equalsIgnoreCase("1")) {
                            if (strChatType.equalsIgnoreCase("3") && !DeviceUtil.isEmptyString(customId)) {
                                deleteChatGroup(Integer.parseInt(customId));
                            }
                            bUserRemove = true;
                        }
                        // When the open chat screen shows this group, the screen is refreshed in
                        // place, readDeleteNotification is called and no system notification is
                        // posted. The empty-id check stops an empty customid from matching an
                        // empty screen id.
                        if (userInChatPage(customId) && !customId.equalsIgnoreCase("")) {
                            WorkStreamGroupChatFragment.Companion.getLatestMessage(profileupdate, bUserRemove);
                            UniversalPreferences.getInstance().put("SharedPref_RefreshChatListing", true);
                            WorkStreamGroupChatFragment.Companion.readDeleteNotification(customId, strChatType);
                        } else {
                            // A screen held in standby for this group is refreshed, and the system
                            // notification below is still posted.
                            if (userInStandby(customId) && !customId.equalsIgnoreCase("")) {
                                WorkStreamGroupChatFragment.Companion.refreshStandByMode(profileupdate, bUserRemove);
                                UniversalPreferences.getInstance().put("SharedPref_RefreshChatListing", true);
                            }
                            // toRefreshList becomes 1 only when refreshNotification is "1", and
                            // the static NotificationFragment.toRefresh flag is set at the same
                            // time.
                            int toRefreshList = 0;
                            if (strRefreshNotification.equalsIgnoreCase("1")) {
                                toRefreshList = 1;
                                NotificationFragment.toRefresh = true;
                            }
                            NotificationFragment.onPushNotificationReceived(toRefreshList);
                            // Posts the system notification from the raw title and body;
                            // sendNotificationNew reads the payload again for its tap routing.
                            sendNotificationNew(payload.get("title"), payload.get("body"), payload, false);
                            // The chat list is refreshed at once when visible, otherwise the
                            // shared flag records that a reload is due. A failure here is logged
                            // on its own, so the notification above stays posted.
                            if (!DeviceUtil.isEmptyString(customId)) {
                                try {
                                    if (userInChatListing()) {
                                        DirectMessageFragment.Companion.refreshChatListing();
                                    } else {
                                        UniversalPreferences.getInstance().put("SharedPref_RefreshChatListing", true);
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "Exception: bUserInChatListing  " + e.getMessage());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "onMessageReceived Exception1 " + e.getMessage());
        }
        // Only the keys are logged: the payload can carry call session tokens
        Log.e(TAG, "onMessageReceived Data Payload: " + remoteMessage.getData().keySet());
        // Second pass, keyed on typeId. new JSONObject(Map) holds the string values, and optInt
        // converts numeric strings, so "42" becomes 42; a missing or non-numeric key gives 0.
        if (remoteMessage.getData().size() > 0) {
            try {
                Map<String, String> updatePayload = remoteMessage.getData();
                JSONObject jsonObject = new JSONObject(updatePayload);
                int typeId = jsonObject.optInt("typeId");
                if (typeId == 1) {
                    // Because optInt gives 0 for a missing key, a payload without chatGroupId
                    // yields customId "0" rather than an empty string, and the emptiness checks
                    // below accept it.
                    String customId = "" + jsonObject.optInt("chatGroupId");
                    // Values pass through optInt, so "01" and "1" both compare as "1" below.
                    String removeUser = jsonObject.has("removeUser") ? "" + jsonObject.optInt("removeUser") : "0";
                    String strChatType = jsonObject.has("chatType") ? "" + jsonObject.optInt("chatType") : "";
                    String userIdToUpdate1 = jsonObject.has("profileUpdate") ? "" + jsonObject.optInt("profileUpdate") : "0";
                    boolean userRemoved = false;
                    if (removeUser.equalsIgnoreCase("1")) {
                        if (strChatType.equalsIgnoreCase("3") && !DeviceUtil.isEmptyString(customId)) {
                            deleteChatGroup(Integer.parseInt(customId));
                        }
                        userRemoved = true;
                    }
                    // Same screen routing as the first pass, but this pass posts no system
                    // notification and does not call readDeleteNotification.
                    if (userInChatPage(customId) && !DeviceUtil.isEmptyString(customId)) {
                        WorkStreamGroupChatFragment.Companion.getLatestMessage(userIdToUpdate1, userRemoved);
                        UniversalPreferences.getInstance().put("SharedPref_RefreshChatListing", true);
                    } else {
                        if (userInStandby(customId) && !DeviceUtil.isEmptyString(customId)) {
                            WorkStreamGroupChatFragment.Companion.refreshStandByMode(userIdToUpdate1, userRemoved);
                            UniversalPreferences.getInstance().put("SharedPref_RefreshChatListing", true);
                        }
                        if (userInChatListing()) {
                            DirectMessageFragment.Companion.refreshChatListing();
                        } else {
                            UniversalPreferences.getInstance().put("SharedPref_RefreshChatListing", true);
                        }
                    }
                } else if (typeId == 2) {
                    // typeId 2 carries call control. cancelCall 0 or absent raises the
                    // incoming-call alert, and cancelCall 1 with a nonzero chatGroupId tears it
                    // down. Any other combination does nothing.
                    int cancelCall = 0;
                    if (jsonObject.has("cancelCall")) {
                        cancelCall = jsonObject.optInt("cancelCall", 0);
                    }
                    int chatGroupId = 0;
                    if (jsonObject.has("chatGroupId")) {
                        chatGroupId = jsonObject.optInt("chatGroupId", 0);
                    }
                    if (cancelCall == 0) {
                        // "Incoming Call" is the fallback caller name; incomingCallNotification
                        // replaces it with groupName when the payload has one.
                        incomingCallNotification("Incoming Call", "Call from ", updatePayload, true);
                    } else if (cancelCall == 1 && chatGroupId != 0) {
                        // The ringtone is stopped before the call notification is removed, and the
                        // in-call screen is told to finish only when it reports itself open.
                        stopRingtoneService();
                        cancelCallNotification();
                        if (userInVideoCall()) {
                            callEndReceiver();
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "onMessageReceived Exception2 " + e.getMessage());
            }
        }
    }

    /**
     * Sends ACTION_FINISH through LocalBroadcastManager, so only receivers in this app process get
     * it.
     */
    private void callEndReceiver() {
        try {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(ACTION_FINISH));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and posts a high-priority notification whose tap goes to NotificationReceiver with
     * routing extras. For a "chat" payload with removeUser "0", the extras carry
     * viewpager_position 3, the customid, chatType and data_id. Other payloads leave position -1
     * and empty strings. title and message may contain HTML markup.
     */
    private void sendNotificationNew(String title, String message, Map<String, String> payload, boolean mCallNotificationType) {
        try {
            String dataId = "";
            String chatType = "";
            String customId = "";

            int viewpagerPosition = -1;
            if (payload.containsKey("type")) {
                if (Objects.requireNonNull(payload.get("type")).equalsIgnoreCase("chat") && payload.containsKey("customid")) {
                    String removeuser = "0";

                    if (payload.containsKey("removeUser")) {
                        removeuser = Objects.requireNonNull(payload.get("removeUser"));
                    }
                    customId = Objects.requireNonNull(payload.get("customid"));
                    if (payload.containsKey("chatType")) {
                        chatType = Objects.requireNonNull(payload.get("chatType"));
                    }
                    if (payload.containsKey("data_id")) {
                        dataId = Objects.requireNonNull(payload.get("data_id"));
                    }
                    // Only a non-removal message routes to page 3. A removal with chatType "3"
                    // deletes the local group and keeps position -1.
                    if (removeuser.equalsIgnoreCase("0")) {
                        viewpagerPosition = 3;
                        if (payload.containsKey("chatType")) {
                            chatType = Objects.requireNonNull(payload.get("chatType"));
                        }
                    } else if (removeuser.equalsIgnoreCase("1") && chatType.equalsIgnoreCase("3") && !DeviceUtil.isEmptyString(customId)) {
                        deleteChatGroup(Integer.parseInt(customId));
                    }
                }
            }

            // When the push-mute preference is true, nothing is shown; the routing and any group
            // deletion above have already run.
            boolean mute = (Boolean) UniversalPreferences.getInstance().get("SharedPref_Push_Mute", false);
            if (!mute) {
                try {
                    PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                    // The timed acquire releases the lock by itself after 3000 ms, so no release
                    // call follows. An error here only skips the wake-up.
                    if (!powerManager.isInteractive()) {// if screen is not already on, turn it on (get wake_lock)
                        PowerManager.WakeLock wl = powerManager.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "myApp:notificationLock");
                        wl.acquire(3000);
                    }
                } catch (Exception powerEx) {
                    Log.e(TAG, "sendNotificationNew PowerManager Exception: " + powerEx.getMessage());
                }

                // Either value is null when its text is empty, and the builder accepts null
                // content.
                Spanned notifyTitle = getHtmlStyleContent(title);
                Spanned notifyBody = getHtmlStyleContent(message);

                UniversalPreferences.getInstance().put("SharedPref_UpgradePopup", false);
                String defaultChannelID = getString(R.string.default_notification_channel_id);
                String channelId = getString(R.string.notification_channel_id);

                Uri uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notification_sound);

                // Casting the millisecond clock to int gives an id that differs between
                // notifications posted in different milliseconds, so each one is added rather than
                // replacing the last.
                int notifyId = (int) System.currentTimeMillis();
                int uniqueInt = (int) (System.currentTimeMillis());

                Intent notificationIntent = new Intent(this, NotificationReceiver.class);
                notificationIntent.setAction(Constants.NotificationReceiver);
                // The unique data URI makes this intent differ under filterEquals from earlier
                // ones. As a result, FLAG_CANCEL_CURRENT with the fixed request code 2 does not
                // cancel the tap targets of notifications still on screen.
                notificationIntent.setData(Uri.parse("content://" + uniqueInt));
                notificationIntent.putExtra("KEY_NOTIFY_TITLE", message);
                notificationIntent.putExtra("KEY_NOTIFY_ID", notifyId);
                notificationIntent.putExtra("viewpager_position", viewpagerPosition);
                notificationIntent.putExtra("id", customId);
                notificationIntent.putExtra("EXTRA_CHAT_TYPE", chatType);
                notificationIntent.putExtra("EXTRA_CHAT_DATA_ID", dataId);
                // Android 12 and later require a mutability flag on every PendingIntent, and
                // FLAG_IMMUTABLE meets that.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 2, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                Bitmap mGroupIconUrl = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_co);

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.push_icon)
                        .setLargeIcon(mGroupIconUrl)
                        .setContentTitle(notifyTitle)
                        .setContentText(notifyBody)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notifyBody))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setSound(uri)
                        .setPriority(NotificationCompat.PRIORITY_HIGH);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // From Android 8, sound and lights come from the channel rather than the builder.
                // Creating a channel that already exists does not change the sound or lights it
                // was first given.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // USAGE_ALARM plays the notification sound on the alarm stream.
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build();
                    NotificationChannel channel = new NotificationChannel(channelId, "Collabtic Notifications", NotificationManager.IMPORTANCE_HIGH);
                    //Configure the notification channel.
                    channel.enableLights(true);
                    channel.setLightColor(Color.RED);
                    channel.enableVibration(false);
                    channel.setVibrationPattern(new long[]{0});
                    channel.setSound(uri, audioAttributes);
                    mBuilder.setChannelId(channelId);
                    notificationManager.createNotificationChannel(channel);

                    // Removes the channel under the default id on every post; a failure here is
                    // logged and does not stop the notify below.
                    try {
                        notificationManager.deleteNotificationChannel(defaultChannelID);
                    } catch (Exception e5) {
                        Log.e(TAG, "sendNotificationNew deleteNotificationChannel Exception: " + e5.getMessage());
                        e5.printStackTrace();
                    }
                }
                notificationManager.notify(notifyId, mBuilder.build());
            }
        } catch (Exception e) {
            Log.e(TAG, "sendNotificationNew Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns null for text that DeviceUtil.isEmptyString treats as empty, otherwise the text
     * parsed as HTML. From Android 7 it uses compact mode, because the one-argument form is
     * deprecated there.
     */
    private Spanned getHtmlStyleContent(String message) {
        Spanned notifyMessage = null;
        if (!DeviceUtil.isEmptyString(message)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notifyMessage = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT);
            } else {
                notifyMessage = Html.fromHtml(message);
            }
        }
        return notifyMessage;
    }

    /**
     * The delete runs inside a task handed to DatabaseRunner.post. The catch covers only the
     * posting, not errors thrown later inside that task.
     */
    private void deleteChatGroup(int chatGroupId) {
        try {
            DatabaseRunner.INSTANCE.post(() -> AppDatabase.Companion.getInstance().getGroupMessageDao().deleteGroupChatById(0, chatGroupId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads and decodes an image over the network on the calling thread. Any exception,
     * including a malformed URL, returns null, and BitmapFactory also returns null for data it
     * cannot decode. Android rejects network access on the main thread.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Besides returning the small icon id, sets the builder's accent colour from colorPrimary on
     * Android 5 and later; the call notification relies on that side effect.
     */
    private int getNotificationIcon(NotificationCompat.Builder mBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary);
            mBuilder.setColor(color);
        }
        return R.drawable.push_icon;
    }

    /**
     * True when the open chat screen's group id equals customId, ignoring case; a null screen id
     * gives false.
     */
    private boolean userInChatPage(String customId) {
        return customId.equalsIgnoreCase(WorkStreamGroupChatFragment.Companion.getWorkstreamOrChatGroupId());
    }

    /**
     * True when the group held in standby has this id, ignoring case; a null standby id gives
     * false.
     */
    private boolean userInStandby(String customId) {
        return customId.equalsIgnoreCase(WorkStreamGroupChatFragment.Companion.getScreenInStandbyId());
    }

    /**
     * Reads the static visibility flag of the direct-message screen.
     */
    private boolean userInChatListing() {
        return DirectMessageFragment.Companion.getUserInChatListing();
    }

    /**
     * Reads a static flag held by VideoChatActivity; any exception gives false.
     */
    private boolean userInVideoCall() {
        try {
            return VideoChatActivity.userInVideoCall;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Raises the incoming-call alert in this order: wake the screen, start the ringtone service,
     * start VideoCallService with the session, then post a full-screen notification with custom
     * views. The full-screen intent opens VideoChatActivity with the session id, token, stream,
     * group and chat type. The Answer and Decline buttons send the same data to VideoCallReceiver.
     */
    private void incomingCallNotification(String title, String message, Map<String, String> payload, boolean mCallNotificationType) {
        try {
            notificationSettings();
            playRingtone();
            RemoteViews customCallView = new RemoteViews(getPackageName(), R.layout.notification_call);
            RemoteViews customCallBigView = new RemoteViews(getPackageName(), R.layout.notification_call_expand);

            Intent mCallHeadsUpIntent = new Intent(this, VideoChatActivity.class);
            JSONObject jsonObject = new JSONObject(payload);
            // optString gives "" for a missing token or session id and optInt gives 0 for missing
            // numbers, so the call continues with those defaults.
            String mTokenValue = jsonObject.optString("tokenValue");
            String mSessionId = jsonObject.optString("sessionId");
            String mCallName = title;
            int mChatGroupId = jsonObject.optInt("chatGroupId", 0);
            int mChatType = jsonObject.optInt("chatType", 0);
            int mCallStream = jsonObject.optInt("callStreamId", 0);
            if (jsonObject.has("groupName")) {
                mCallName = jsonObject.optString("groupName");
            }
            String mGroupIconUrl = "";
            if (jsonObject.has("groupIcon")) {
                mGroupIconUrl = jsonObject.optString("groupIcon");
            }

            // VideoCallService is started before the notification is built, so it is already
            // running if a later step fails.
            updateCallStatusBackground(mSessionId, mCallStream + "", mChatGroupId, mChatType);

            mCallHeadsUpIntent.putExtra("KEY_REOPEN_CALL", false);
            mCallHeadsUpIntent.putExtra("KEY_CALL_TYPE", true);
            mCallHeadsUpIntent.putExtra("KEY_CALL_ATTEND", false);
            mCallHeadsUpIntent.putExtra("KEY_SESSION_ID", mSessionId);
            mCallHeadsUpIntent.putExtra("KEY_TOKEN", mTokenValue);
            mCallHeadsUpIntent.putExtra("KEY_CALLSTREAM_ID", mCallStream + "");
            mCallHeadsUpIntent.putExtra("KEY_GROUP_ID", mChatGroupId);
            mCallHeadsUpIntent.putExtra("KEY_CHAT_TYPE", mChatType);
            mCallHeadsUpIntent.putExtra("KEY_CALLER_TYPE", 2);
            mCallHeadsUpIntent.putExtra("EXTRA_GROUP_ICON", mGroupIconUrl);
            mCallHeadsUpIntent.putExtra("EXTRA_GROUP_NAME", mCallName);

            // Glide's submit().get() blocks until the 40x40 circle-cropped icon is ready, which is
            // allowed here because this code runs off the main thread. If the load fails, the
            // layout keeps its default image and the notification is still posted.
            if (!DeviceUtil.isEmptyString(mGroupIconUrl)) {
                try {
                    Log.e(TAG, "incomingCallNotification mGroupIconUrl " + mGroupIconUrl);
                    URL url = new URL(mGroupIconUrl);
                    Bitmap notifyIcon = Glide.with(getApplicationContext()).asBitmap().apply(new RequestOptions().circleCrop()).load(url).submit(40, 40).get();
                    customCallBigView.setImageViewBitmap(R.id.notification_call_iv, notifyIcon);
                    customCallView.setImageViewBitmap(R.id.notification_call_iv, notifyIcon);
                } catch (Exception glideException) {
                    Log.e(TAG, "incomingCallNotification Glide Exception " + glideException);
                    glideException.printStackTrace();
                }
            }

            // Using the millisecond clock as the request code gives each call its own full-screen
            // PendingIntent. FLAG_UPDATE_CURRENT only replaces extras on an exact match.
            PendingIntent mCallIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), mCallHeadsUpIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String notificationChannelId = getString(R.string.default_notification_channel_id2);
            NotificationCompat.Builder mBuilder1 = new NotificationCompat.Builder(this, notificationChannelId)
                    .setSmallIcon(R.drawable.push_icon)
                    .setTicker(title)
                    .setAutoCancel(true)
                    .setFullScreenIntent(mCallIntent, true)
                    .setCustomContentView(customCallView)
                    .setCustomBigContentView(customCallBigView)
                    .setCustomHeadsUpContentView(customCallBigView)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            customCallView.setTextViewText(R.id.notification_call_tv_name, mCallName);
            customCallBigView.setTextViewText(R.id.notification_call_tv_name, mCallName);

            // Decline and answer share one data URI but have different actions, so their
            // PendingIntents stay distinct. The URI also keeps them apart from those of earlier
            // calls.
            int uniqueInt = (int) (System.currentTimeMillis());
            Intent declineIntent = new Intent(this, VideoCallReceiver.class);
            declineIntent.setAction(CallConstants.CallDecline);
            declineIntent.setData(Uri.parse("content://" + uniqueInt));
            declineIntent.putExtra("KEY_SESSION_ID", mSessionId);
            declineIntent.putExtra("KEY_TOKEN", mTokenValue);
            declineIntent.putExtra("KEY_CALLSTREAM_ID", mCallStream + "");
            declineIntent.putExtra("KEY_GROUP_ID", mChatGroupId);
            declineIntent.putExtra("KEY_CHAT_TYPE", mChatType);
            declineIntent.putExtra("KEY_CALLER_TYPE", 2);
            declineIntent.putExtra("EXTRA_GROUP_ICON", mGroupIconUrl);
            declineIntent.putExtra("EXTRA_GROUP_NAME", mCallName);
            PendingIntent pendingIntentDecline = PendingIntent.getBroadcast(this, 1, declineIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent answerIntent = new Intent(this, VideoCallReceiver.class);
            answerIntent.setAction(CallConstants.CallAnswer);
            answerIntent.setData(Uri.parse("content://" + uniqueInt));
            answerIntent.putExtra("KEY_SESSION_ID", mSessionId);
            answerIntent.putExtra("KEY_TOKEN", mTokenValue);
            answerIntent.putExtra("KEY_CALLSTREAM_ID", mCallStream + "");
            answerIntent.putExtra("KEY_GROUP_ID", mChatGroupId);
            answerIntent.putExtra("KEY_CHAT_TYPE", mChatType);
            answerIntent.putExtra("KEY_CALLER_TYPE", 2);
            answerIntent.putExtra("EXTRA_GROUP_ICON", mGroupIconUrl);
            answerIntent.putExtra("EXTRA_GROUP_NAME", mCallName);
            PendingIntent pendingIntentAnswer = PendingIntent.getBroadcast(this, 2, answerIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Only the expanded view, which also serves as the heads-up view, gets the buttons;
            // the collapsed view has none.
            customCallBigView.setOnClickPendingIntent(R.id.notification_call_tv_decline, pendingIntentDecline);
            customCallBigView.setOnClickPendingIntent(R.id.notification_call_tv_answer, pendingIntentAnswer);
            // Calls getNotificationIcon for its colour side effect and sets the icon level to 1.
            mBuilder1.setSmallIcon(getNotificationIcon(mBuilder1), 1);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The call channel is created with default settings at high importance and is separate
            // from the message channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel channel = new NotificationChannel(notificationChannelId, "Collabtic Video Call", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);

            }

            long notificationId = System.currentTimeMillis();
            // With a fixed id, a new call notification replaces any earlier one, and
            // cancelCallNotification can remove it by the same id.
            manager.notify(CallConstants.callNotificationId, mBuilder1.build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "incomingCallNotification Exception " + e);
        }
    }

    /**
     * The same timed screen wake as in sendNotificationNew, run before the call alert; the 3000 ms
     * timeout releases the lock.
     */
    private void notificationSettings() {
        try {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            if (!powerManager.isInteractive()) {// if screen is not already on, turn it on (get wake_lock)
                PowerManager.WakeLock wl = powerManager.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "myApp:notificationLock");
                wl.acquire(3000);
            }
        } catch (Exception powerEx) {
            Log.e(TAG, "notificationSettings PowerManager Exception: " + powerEx.getMessage());
        }
    }

    /**
     * Starts RingtonePlayingService. stopRingtoneService stops the same component, which is how a
     * cancelled call silences the ringtone.
     */
    private void playRingtone() {
        try {
            Intent musicIntent = new Intent(getApplicationContext(), RingtonePlayingService.class);
            getApplicationContext().startService(musicIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopRingtoneService() {
        try {
            Intent musicIntent = new Intent(getApplicationContext(), RingtonePlayingService.class);
            getApplicationContext().stopService(musicIntent);
        } catch (Exception ex) {
            Log.e(TAG, "MyFirebaseMessagingService stopRingtoneService Exception " + ex);
            ex.printStackTrace();
        }
    }

    private void sendNotification(String title, String message, Map<String, String> payload, boolean mCallNotificationType) {

    }

    /**
     * Starts VideoCallService with the ACTION_START action and the session, stream, group and chat
     * type; the token is not passed to it.
     */
    private void updateCallStatusBackground(String mSessionId, String mCallStream, int mChatGroupId, int mChatType) {
        try {
            Intent serviceIntent = new Intent(getApplicationContext(), VideoCallService.class);
            serviceIntent.setAction("com.misarel.collabtic.services.VideoCallService.ACTION_START");
            serviceIntent.putExtra("KEY_SESSION_ID", mSessionId);
            serviceIntent.putExtra("KEY_CALLSTREAM_ID", mCallStream + "");
            serviceIntent.putExtra("KEY_GROUP_ID", mChatGroupId);
            serviceIntent.putExtra("KEY_CHAT_TYPE", mChatType);
            serviceIntent.putExtra("KEY_CALLER_TYPE", 2);
            getApplicationContext().startService(serviceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the call notification by the fixed id used when it was posted; cancelling an id with
     * nothing shown does nothing.
     */
    private void cancelCallNotification() {
        try {
            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(CallConstants.callNotificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
