/*
 * Runs a video call between users 101 and 103 in one process, building each side's
 * VideoChatActivity with Robolectric from the intent the app started, so both screens run at once.
 * The caller's screen starts from the chat menu, and the callee's starts from the full-screen
 * intent of the notification that MyFirebaseMessagingService posts for a push built in ring.
 * VideoCallService status reports are replayed by report, and their effect is read back from user
 * 103's chat listing on the server. Order matters: the CALL_STARTED report carries the session and
 * call stream ids that the callee's push needs, and signIn switches the signed-in user between the
 * two sides.
 */
package com.misarel.collabtic.vonage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.messaging.RemoteMessage;
import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.services.MyFirebaseMessagingService;
import com.misarel.collabtic.services.VideoCallService;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.fragment.WorkStreamGroupChatFragment;
import com.opentok.accelerator.annotation.AnnotationsView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/**
 * A video call: started from a chat's menu it joins the server's session and publishes; the other member answers the
 * ringing push and each side shows the other; the camera swaps and turns off and on (the other side shows the avatar
 * meanwhile), annotations lie on the other side's view, and the states reach the chat list on the server.
 * Declining a ringing call is reported too. Native graphics, so that text measures as on a phone (the other side's name
 * lies clear of the Sound toggle).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoChatActivityTest extends AppTestSupport {

    @Test
    public void callFromAChatConnectsShowsTheAnsweringMemberAndEnds() throws Exception {
        String group = directChat();
        signIn("101");
        // These preferences set the name the other side shows (alexm) and the Vonage flag for the
        // caller.
        UniversalPreferences.getInstance().put("SharedPref_UserName", "alexm");
        UniversalPreferences.getInstance().put("SharedPref_IsVonageEnabled", 1);
        MainActivity main = startTab(3);
        click(waitFor(() -> onScreen(main, "Sam Rivera")).findViewById(R.id.item_workstream_chat_rl_tile));
        waitFor(() -> shownFragment(main) instanceof WorkStreamGroupChatFragment && shownFragment(main).getView() != null);
        click(shownFragment(main).requireView().findViewById(R.id.ivPlus));
        pickMenuItem("Video call");
        VideoChatActivity caller = Robolectric.buildActivity(VideoChatActivity.class, nextStartedActivity()).setup().visible().get();
        ViewGroup callerOther = caller.findViewById(R.id.video_chat_subscriberview0);
        // Waiting for Front camera makes sure the caller's preview is up before the start report
        // is run.
        waitFor(() -> shows(caller.findViewById(R.id.video_chat_rl_publisher), "Front camera"));
        // report runs the service start that the call screen made with CALL_STARTED, and its
        // extras give the session and call stream ids for the callee's push below.
        Intent started = report(VideoCallService.CALL_STARTED);
        waitFor(() -> listing("103").contains("\"callStatus\":4"));
        click(caller.findViewById(R.id.video_chat_iv_SwapCamera));
        assertTrue(shows(caller.findViewById(R.id.video_chat_rl_publisher), "Back camera"));

        // Sam Rivera's phone rings with the call's session and his token, and he answers.
        signIn("103");
        UniversalPreferences.getInstance().put("SharedPref_UserName", "samr");
        VideoChatActivity callee = ring(Map.of("typeId", "2", "sessionId", started.getStringExtra("KEY_SESSION_ID"), "tokenValue",
                "token-103", "callStreamId", started.getStringExtra("KEY_CALLSTREAM_ID"), "chatGroupId", group, "chatType", "2",
                "groupName", "Alex Morgan"));
        click(callee.findViewById(R.id.video_chat_incoming_iv_answer));
        waitFor(() -> shows(callerOther, "samr"));
        // This geometry check relies on the native graphics mode, so the name's height is measured
        // as it would be on a device.
        assertTrue("Sam's name lies above the Sound toggle", onScreen(caller, "samr").getBottom()
                <= caller.findViewById(R.id.video_chat_toggleAudioSubscriber0).getTop());
        waitFor(() -> shows(callee.findViewById(R.id.video_chat_subscriberview0), "alexm"));
        assertEquals(View.GONE, caller.findViewById(R.id.video_chat_ivEmpty0).getVisibility());
        // The AnnotationsView must be a direct child of the caller's subscriber view, because
        // childOf checks only one level.
        assertTrue(childOf(callerOther, AnnotationsView.class));

        // Camera off: the caller's own preview goes and the video stops, so Sam's side shows the avatar; Camera on brings both back.
        click(caller.findViewById(R.id.video_chat_toggleVideo));
        assertFalse(shows(caller.findViewById(R.id.video_chat_rl_publisher), "Back camera"));
        waitFor(() -> callee.findViewById(R.id.video_chat_ivEmpty0).getVisibility() == View.VISIBLE);
        click(caller.findViewById(R.id.video_chat_toggleVideo));
        assertTrue(shows(caller.findViewById(R.id.video_chat_rl_publisher), "Back camera"));
        waitFor(() -> callee.findViewById(R.id.video_chat_ivEmpty0).getVisibility() == View.GONE);
        click(caller.findViewById(R.id.video_chat_iv_annotation_menu));
        assertEquals(View.VISIBLE, caller.findViewById(R.id.video_chat_annotationsBar).getVisibility());

        click(caller.findViewById(R.id.video_chat_iv_cancel));
        click(caller.findViewById(R.id.dialog_call_rl_end));
        assertTrue(caller.isFinishing());
        // Ending the call on the caller's side must remove alexm from the callee's view before the
        // end is reported.
        waitFor(() -> !shows(callee.findViewById(R.id.video_chat_subscriberview0), "alexm"));
        report(VideoCallService.CALL_ENDED);
        waitFor(() -> listing("103").contains("\"callStatus\":6"));
    }

    @Test
    public void ringingCallDeclinedIsReportedToTheCaller() throws Exception {
        String group = directChat();
        // Here user 103 creates the session and is the caller, and user 101 is rung with the
        // returned session, token and call stream.
        JSONObject session = api("forum/ManageTokBoxsession?domainId=1&userId=103&chatType=2&type=1&chatGroupId=" + group)
                .getJSONObject("data");
        signIn("101");
        VideoChatActivity call = ring(Map.of("typeId", "2", "sessionId", session.getString("sessionId"),
                "tokenValue", session.getString("tokenValue"), "callStreamId", session.getString("callStreamId"),
                "chatGroupId", group, "chatType", "2", "groupName", "Sam Rivera"));
        // While the call rings, only the incoming panel shows, with the caller's name taken from
        // the push's groupName.
        assertEquals(View.VISIBLE, call.findViewById(R.id.video_chat_rl_incoming).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.video_chat_rl_controls).getVisibility());
        assertTrue(shows(call.findViewById(R.id.video_chat_rl_incoming), "Sam Rivera"));

        click(call.findViewById(R.id.video_chat_incoming_iv_decline));
        assertTrue(call.isFinishing());
        report(VideoCallService.CALL_DECLINED);
        waitFor(() -> listing("103").contains("\"callStatus\":3") && listing("103").contains("\"callerType\":1"));
    }

    /** The call push arrives; answers the call screen that its notification opens full screen. */
    private static VideoChatActivity ring(Map<String, String> push) {
        // The service is created and handed the push directly, as Firebase would deliver it.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(push).build());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Of the notifications that have a full-screen intent, the last in the list is taken; if
        // there are none, the test fails with an AssertionError.
        Notification ringing = shadowOf(nm).getAllNotifications().stream().filter(n -> n.fullScreenIntent != null).reduce((a, b) -> b)
                .orElseThrow(() -> new AssertionError("no ringing call"));
        // The PendingIntent's shadow holds the intent it wraps, which is the one that opens the
        // call screen.
        Intent open = shadowOf(ringing.fullScreenIntent).getSavedIntent();
        return Robolectric.buildActivity(VideoChatActivity.class, open).setup().visible().get();
    }

    /** Runs the status report the call screen started, as the system would run the service; answers its intent. */
    private static Intent report(int status) {
        Intent service;
        // getNextStartedService removes each intent it returns, so earlier service starts are
        // skipped and lost. The loop ends at the first VideoCallService start with this status.
        do service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!service.getComponent().getClassName().equals(VideoCallService.class.getName())
                || service.getIntExtra(VideoCallService.KEY_CALL_STATUS, 0) != status);
        // The service is created and then given the intent with flags 0 and start id 1.
        Robolectric.buildService(VideoCallService.class, service).create().startCommand(0, 1);
        return service;
    }

    private String listing(String userId) {
        // call gives the raw response text, so the tests match JSON fragments such as "callStatus"
        // within it.
        return call("forum/GetChatListing?domainId=1&userId=" + userId);
    }

    private String directChat() throws Exception {
        // User 103 adds members 101 and 103, sent as the URL-encoded JSON array ["101","103"], to
        // a chat of type 2; the returned chatGroupId is the group used in the pushes.
        return api("forum/AddMembersToChat?domainId=1&userId=103&chatType=2&newMembers=%5B%22101%22,%22103%22%5D").getString("chatGroupId");
    }

    private static boolean childOf(ViewGroup group, Class<?> type) {
        // Only direct children are checked, not deeper descendants.
        for (int i = 0; i < group.getChildCount(); i++) if (type.isInstance(group.getChildAt(i))) return true;
        return false;
    }
}
