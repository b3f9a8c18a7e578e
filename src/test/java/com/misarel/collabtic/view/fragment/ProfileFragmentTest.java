/*
 * Drives the profile screen inside a Robolectric-run MainActivity against the backend reached
 * through AppTestSupport. Each test checks both what the screen shows and what the backend holds
 * afterwards. Two helpers open the screen, both after signing in as user 101: profile opens user
 * 103's profile by passing intent extras to MainActivity, and ownProfile goes through the Menu
 * tab. Each test waits for the backend's answer to reach a view before tapping anything. It then
 * confirms each change twice, on screen and by querying the API directly.
 */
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

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** View a profile (call or mail its owner), follow / unfollow, edit the own profile (details, stage name, photo). */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends AppTestSupport {

    /** The shown profile's id is static and outlives its screen; a new start of the app has none. */
    @Before
    public void forgetShownProfile() {
        ProfileFragment.userId = "";
    }

    @Test
    public void anotherUsersProfileShowsDetailsAndCanBeFollowedAndUnfollowed() throws Exception {
        MainActivity main = profile("103");
        // Waiting for both the name and a follower count of "0" makes the follow below start from
        // a known count, whatever order the two values arrive in.
        waitFor(() -> "samr".equals(text(main, R.id.user_profile_name)) && "0".equals(text(main, R.id.textViewFollowerCount)));
        assertEquals("Houston", text(main, R.id.textView_Profile_location_City));
        // Tapping the contact number should launch a call intent whose tel: URI carries the
        // profile's number; nextStartedActivity reads that launched intent back.
        click(main.findViewById(R.id.textView_Profile_contact_number));
        Intent dial = nextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals(Uri.parse("tel:5550102"), dial.getData());
        click(main.findViewById(R.id.textView_Profile_Personal_Email));
        assertEquals(Uri.parse("mailto:sam@example.com"), nextStartedActivity().getData());
        assertEquals("Collabtic Test Motors", text(main, R.id.textView__business_Name));
        // On another user's profile the edit icon stays hidden, and while that user is not
        // followed only the Follow layout is offered.
        assertEquals(View.GONE, main.findViewById(R.id.ivEditProfileInfo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linearLayoutUNFollow).getVisibility());

        // Following swaps the Follow and Unfollow layouts and raises the count from 0 to 1; both
        // arrive after the backend answers, so the wait covers both.
        click(main.findViewById(R.id.linearLayoutFollow));
        waitFor(() -> "1".equals(text(main, R.id.textViewFollowerCount)) && main.findViewById(R.id.linearLayoutUNFollow).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.linearLayoutFollow).getVisibility());
        // The backend must now list the signed-in user 101 as user 103's first follower.
        assertEquals("101", api("accounts/GetuserFollowerFollowing", "userId", "103", "domainId", "1")
                .getJSONObject("response").getJSONArray("followers").getJSONObject(0).getString("userId"));

        // Unfollowing reverses the step: the count drops back to 0 and the backend's follower list
        // for 103 becomes empty.
        click(main.findViewById(R.id.linearLayoutUNFollow));
        waitFor(() -> "0".equals(text(main, R.id.textViewFollowerCount)) && main.findViewById(R.id.linearLayoutFollow).getVisibility() == View.VISIBLE);
        assertEquals(0, api("accounts/GetuserFollowerFollowing", "userId", "103", "domainId", "1").getJSONObject("response").getJSONArray("followers").length());
    }

    @Test
    public void followersSheetListsTheNewFollowerRightAfterTheFollow() {
        MainActivity main = profile("103");
        waitFor(() -> "samr".equals(text(main, R.id.user_profile_name)) && "0".equals(text(main, R.id.textViewFollowerCount)));
        click(main.findViewById(R.id.linearLayoutFollow));
        waitFor(() -> "1".equals(text(main, R.id.textViewFollowerCount)));

        // The lists come in an answer of their own: the sheet opens on a tap once they are in.
        waitFor(() -> {
            // The tap sits inside the polled lambda, so it is repeated on every poll until one
            // lands after the lists have arrived and the follower row appears in the sheet.
            click(main.findViewById(R.id.tvFollowerLabel));
            return row(main.findViewById(R.id.rvFollowingFollower), R.id.rvFollowingFollower, "Alex Morgan");
        });
        // The sheet opened from the follower label is titled for followers, not for following.
        assertEquals("Follower", text(main, R.id.tvDialogTitle));
    }

    @Test
    public void ownDetailsAreSavedAndCancelledEditsAreDropped() throws Exception {
        MainActivity main = ownProfile();
        waitFor(() -> "Austin".equals(text(main, R.id.textView_Profile_location_City)));
        // Putting the details section into edit mode hides the business section's edit icon.
        click(main.findViewById(R.id.ivEditProfileInfo));
        assertEquals(View.GONE, main.findViewById(R.id.ivEditBusinessInfo).getVisibility());
        // type asserts the field is visible first, so this fails if the details editor did not
        // open.
        type(main, R.id.et_Profile_location_City, "San Antonio");
        click(main.findViewById(R.id.btnUpdateBusinessInfo));
        waitFor(() -> "San Antonio".equals(text(main, R.id.textView_Profile_location_City)));
        // The city is read back from the backend, so a change that only reached the label would
        // fail here.
        assertEquals("San Antonio", api("accounts/SelectUserprofile", "userid", "101", "domainId", "1").getJSONObject("data").getString("city"));

        click(main.findViewById(R.id.ivEditBusinessInfo));
        type(main, R.id.et_business_title, "Lead Technician");
        click(main.findViewById(R.id.btnCancelBusinessInfo));
        // The wait reads the edit field itself: after Cancel it must hold the stored title again,
        // not the typed "Lead Technician".
        waitFor(() -> "Technician".equals(((EditText) main.findViewById(R.id.et_business_title)).getText().toString()));
        assertEquals("Technician", text(main, R.id.textView_business_Tile));
        // The cancelled edit must leave the backend's stored businessTitle unchanged.
        assertEquals("Technician", api("accounts/SelectUserprofile", "userid", "101", "domainId", "1").getJSONObject("data").getString("businessTitle"));
    }

    @Test
    public void stageNameTakenByAnotherUserIsRefusedAndAFreeOneIsShown() throws Exception {
        MainActivity main = ownProfile();
        waitFor(() -> "alexm".equals(text(main, R.id.user_profile_name)));
        click(main.findViewById(R.id.linearLayoutEditProfile));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The stage-name dialog opens prefilled with the current username.
        assertEquals("alexm", ((EditText) dialog.findViewById(R.id.editTextProfileStageName)).getText().toString());
        ((EditText) dialog.findViewById(R.id.editTextProfileStageName)).setText("jlee");
        click(dialog.findViewById(R.id.buttonUpdate));
        // "jlee" belongs to another user; the dialog closes, yet the backend username stays
        // "alexm", so the taken name was not saved.
        waitFor(() -> !dialog.isShowing());
        assertEquals("alexm", api("accounts/SelectUserprofile", "userid", "101", "domainId", "1").getJSONObject("data").getString("username"));

        click(main.findViewById(R.id.linearLayoutEditProfile));
        // A new dialog is fetched because the first one has closed.
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.editTextProfileStageName)).setText("alex.m");
        click(again.findViewById(R.id.buttonUpdate));
        // A free name is accepted: the profile header shows it, and the dialog is closed.
        waitFor(() -> "alex.m".equals(text(main, R.id.user_profile_name)));
        assertFalse(again.isShowing());
    }

    @Test
    public void croppedPhotoIsUploadedAndBecomesTheProfileImage() throws Exception {
        MainActivity main = ownProfile();
        waitFor(() -> "alexm".equals(text(main, R.id.user_profile_name)));
        click(main.findViewById(R.id.imageViewProfileIcon));
        // Tapping the profile icon starts the crop screen for a result; only the end of its class
        // name is checked.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(crop.intent.getComponent().getClassName().endsWith("CropImageActivity"));

        // A real 40 by 40 JPEG is written to the cache directory so the URI returned below points
        // to a decodable file.
        File photo = new File(main.getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered under the CROP_IMAGE_EXTRA_RESULT_URI key with RESULT_OK, as a
        // finished crop would return it.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT_URI", Uri.fromFile(photo)));
        // The lambda answers null until the profile's image URL contains "/uploads/", and that URL
        // is what the wait returns; the checked exception from api is rethrown unchecked because
        // the lambda cannot throw it.
        String image = waitFor(() -> {
            try {
                String url = api("accounts/SelectUserprofile", "userid", "101", "domainId", "1").getJSONObject("data").getString("profileImage");
                return url.contains("/uploads/") ? url : null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The URL is used as the assertion message, so a failure shows which image URL was stored.
        assertTrue(image, image.endsWith(".jpg"));
    }

    @Test
    public void ownProfileFromTheMenuAfterAnotherUsersProfileShowsTheOwnOne() {
        MainActivity other = profile("103");
        waitFor(() -> "samr".equals(text(other, R.id.user_profile_name)));
        // The other user's profile is finished before the own one is opened, yet the static userId
        // it used may still hold "103".
        other.finish();

        MainActivity main = ownProfile();
        waitFor(() -> "alexm".equals(text(main, R.id.user_profile_name)));
        // The edit icon, hidden on another user's profile, marks this one as the signed-in user's
        // own profile.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivEditProfileInfo).getVisibility());
    }

    /** Another user's profile, as the escalation screen opens it through MainActivity. */
    private MainActivity profile(String userId) {
        signIn("101");
        // viewpager_position 5 with KEY_ENCODE_USER_ID is how the intent asks MainActivity for a
        // given user's profile.
        MainActivity main = startMain(new Intent().putExtra("viewpager_position", 5).putExtra("KEY_ENCODE_USER_ID", userId));
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ProfileFragment);
        return main;
    }

    /** The own profile, from the Menu tab's profile row. */
    private MainActivity ownProfile() {
        signIn("101");
        MainActivity main = startTab(4);
        // The Menu tab's row may not be inflated yet, so it is waited for before the click.
        click(waitFor(() -> main.findViewById(R.id.linearLayoutProfile)));
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ProfileFragment);
        return main;
    }

    private static void type(Activity activity, int id, String value) {
        EditText field = activity.findViewById(id);
        assertEquals(View.VISIBLE, field.getVisibility());
        field.setText(value);
    }
}
