package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** D3 view a profile, D4 follow / unfollow, D5 edit the own profile (details, stage name, photo). */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends AppTestSupport {

    @After
    public void forgetShownProfile() {
        ProfileFragment.userId = "";
    }

    @Test
    public void anotherUsersProfileShowsDetailsAndCanBeFollowedAndUnfollowed() throws Exception {
        MainActivity main = profile("103");
        waitFor(() -> "samr".equals(text(main, R.id.user_profile_name)) && "0".equals(text(main, R.id.textViewFollowerCount)));
        saveScreen(main, "D3-profile-other");
        assertEquals("Houston", text(main, R.id.textView_Profile_location_City));
        assertEquals("Collabtic Test Motors", text(main, R.id.textView__business_Name));
        assertEquals(View.GONE, main.findViewById(R.id.ivEditProfileInfo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linearLayoutUNFollow).getVisibility());

        main.findViewById(R.id.linearLayoutFollow).performClick();
        waitFor(() -> "1".equals(text(main, R.id.textViewFollowerCount)) && main.findViewById(R.id.linearLayoutUNFollow).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.linearLayoutFollow).getVisibility());
        assertEquals("101", api("/accounts/GetuserFollowerFollowing?userId=103&domainId=1")
                .getJSONObject("response").getJSONArray("followers").getJSONObject(0).getString("userId"));

        main.findViewById(R.id.linearLayoutUNFollow).performClick();
        waitFor(() -> "0".equals(text(main, R.id.textViewFollowerCount)) && main.findViewById(R.id.linearLayoutFollow).getVisibility() == View.VISIBLE);
        assertEquals(0, api("/accounts/GetuserFollowerFollowing?userId=103&domainId=1").getJSONObject("response").getJSONArray("followers").length());
    }

    @Test
    public void ownDetailsAreSavedAndCancelledEditsAreDropped() throws Exception {
        MainActivity main = profile("101");
        waitFor(() -> "Austin".equals(text(main, R.id.textView_Profile_location_City)));
        main.findViewById(R.id.ivEditProfileInfo).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.ivEditBusinessInfo).getVisibility());
        type(main, R.id.et_Profile_location_City, "San Antonio");
        main.findViewById(R.id.btnUpdateBusinessInfo).performClick();
        waitFor(() -> "San Antonio".equals(text(main, R.id.textView_Profile_location_City)));
        assertEquals("San Antonio", api("accounts/SelectUserprofile?userid=101&domainId=1").getJSONObject("data").getString("city"));

        main.findViewById(R.id.ivEditBusinessInfo).performClick();
        type(main, R.id.et_business_title, "Lead Technician");
        main.findViewById(R.id.btnCancelBusinessInfo).performClick();
        waitFor(() -> "Technician".equals(((EditText) main.findViewById(R.id.et_business_title)).getText().toString()));
        assertEquals("Technician", text(main, R.id.textView_business_Tile));
        assertEquals("Technician", api("accounts/SelectUserprofile?userid=101&domainId=1").getJSONObject("data").getString("businessTitle"));
    }

    @Test
    public void stageNameTakenByAnotherUserIsRefusedAndAFreeOneIsShown() throws Exception {
        MainActivity main = profile("101");
        waitFor(() -> "alexm".equals(text(main, R.id.user_profile_name)));
        main.findViewById(R.id.linearLayoutEditProfile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("alexm", ((EditText) dialog.findViewById(R.id.editTextProfileStageName)).getText().toString());
        ((EditText) dialog.findViewById(R.id.editTextProfileStageName)).setText("jlee");
        dialog.findViewById(R.id.buttonUpdate).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("alexm", api("accounts/SelectUserprofile?userid=101&domainId=1").getJSONObject("data").getString("username"));

        main.findViewById(R.id.linearLayoutEditProfile).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.editTextProfileStageName)).setText("alex.m");
        again.findViewById(R.id.buttonUpdate).performClick();
        waitFor(() -> "alex.m".equals(text(main, R.id.user_profile_name)));
        assertFalse(again.isShowing());
    }

    @Test
    public void croppedPhotoIsUploadedAndBecomesTheProfileImage() throws Exception {
        MainActivity main = profile("101");
        waitFor(() -> "alexm".equals(text(main, R.id.user_profile_name)));
        main.findViewById(R.id.imageViewProfileIcon).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(crop.intent.getComponent().getClassName().endsWith("CropImageActivity"));

        File photo = new File(main.getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT_URI", Uri.fromFile(photo)));
        String image = waitFor(() -> {
            try {
                String url = api("accounts/SelectUserprofile?userid=101&domainId=1").getJSONObject("data").getString("profileImage");
                return url.contains("/uploads/") ? url : null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue(image, image.endsWith(".jpg"));
    }

    private MainActivity profile(String userId) throws Exception {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra("viewpager_position", 5).putExtra("KEY_ENCODE_USER_ID", userId)).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ProfileFragment);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        EditText field = activity.findViewById(id);
        assertEquals(View.VISIBLE, field.getVisibility());
        field.setText(value);
    }

    private JSONObject api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery.replaceFirst("^/", "")).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
