/*
 * Exercises sign-up from the business login screen through the registration form. openSignUp fills
 * the login form in sign-up mode and taps next, and the app then either opens
 * RegistrationStepOneFragment or stays on LoginFragment with a toast. The field main holds the
 * activity each test drives, so openSignUp must run before registrationScreen, pickCountry or any
 * view lookup. The photo step answers the cropper's launch with a result intent directly, and
 * success is confirmed by logging in through the server API and comparing the stored user id.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.canhub.cropper.CropImageActivity;
import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Sign up: e-mail and password on the business's login screen, then name, country and photo. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationStepOneFragmentTest extends AppTestSupport {
    /**
     * Shared by the form and the final API login, so the account is checked with the same password
     * that was typed.
     */
    private static final String PASSWORD = "Secure#Pass1";
    private MainActivity main;

    /** The login screen in sign-up mode, as the business screen's "new account" opens it. */
    private void openSignUp(String email, boolean acceptTerms) {
        // Replaces main on every call with the activity already showing the login screen in
        // sign-up mode.
        main = BusinessLoginFragmentTest.openLogin(true);
        ((EditText) main.findViewById(R.id.input_email)).setText(email);
        ((EditText) main.findViewById(R.id.input_password)).setText(PASSWORD);
        ((CheckBox) main.findViewById(R.id.cb_terms_condition)).setChecked(acceptTerms);
        // The login screen runs its own checks (terms accepted, email not yet registered) on this
        // tap, which is what the negative tests observe.
        click(main.findViewById(R.id.frag_login_rl_next));
    }

    private RegistrationStepOneFragment registrationScreen() {
        // Requires both the fragment type and a created view, so callers can look up its widgets
        // by id straight after this returns.
        return (RegistrationStepOneFragment) waitFor(() -> shownFragment(main) instanceof RegistrationStepOneFragment
                && shownFragment(main).getView() != null ? shownFragment(main) : null);
    }

    private static Intent startedActivity(Class<?> type) {
        Intent intent;
        // Started intents naming any other class are discarded, so only the first start of the
        // wanted class is returned.
        do {
            intent = nextStartedActivity();
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        // Depth-first search: first the view itself, then each child subtree in order, so the
        // first match in layout order is returned, or null when none exists.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void pickCountry(String name) {
        click(main.findViewById(R.id.input_country_code));
        // The picker's dialog is created after the fragment is found, so its window is searched
        // for the list only once getDialog() is non-null.
        DialogFragment picker = waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER"));
        ListView list = waitFor(() -> picker.getDialog() == null ? null : first(picker.getDialog().getWindow().getDecorView(), ListView.class));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows read as the country name followed by " (", so matching on that prefix rules out
            // a longer name that merely begins with the same words.
            if (list.getAdapter().getItem(i).toString().startsWith(name + " (")) {
                // Fires the list's item listener for row i without a row view, then stops at the
                // first match.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no row starts with the requested name.
        throw new AssertionError("no country " + name);
    }

    @Test
    public void signUpWithPhotoCreatesTheAccount() throws Exception {
        openSignUp("nina.ortiz@example.com", true);
        registrationScreen();
        assertEquals("nina.ortiz@example.com", ((TextView) main.findViewById(R.id.frag_reg_step_email)).getText().toString());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        // A small file so the URI returned from the crop below points at something that exists.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        click(main.findViewById(R.id.imageCityCard));
        Intent crop = startedActivity(CropImageActivity.class);
        // Answers the cropper intent as if the crop had finished, passing the file's URI under the
        // cropper's result extra key.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT_URI", Uri.fromFile(photo)));
        // Waits until the dialog raised after the crop result has closed before the form is
        // filled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        ((EditText) main.findViewById(R.id.input_first_name)).setText("Nina");
        ((EditText) main.findViewById(R.id.input_last_name)).setText("Ortiz");
        pickCountry("United States");
        // The picker writes the country's code and dial prefix into the field; for United States
        // that is "US +1".
        assertEquals("US +1", ((TextView) main.findViewById(R.id.input_country_code)).getText().toString());
        tap(onScreen(main, "Sign up"));

        // The end of registration is a new start of MainActivity, which this waits past before the
        // stored user id is read.
        startedActivity(MainActivity.class);
        String userId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        // Logs in through the API at step 2 for subdomain 1. The server must return the user id
        // the app saved and a profile image under its uploads path, which shows the photo was
        // sent.
        JSONObject login = api("accounts/loginApi", "email", "nina.ortiz@example.com", "password", PASSWORD, "step", "2", "subdomainId", "1");
        assertEquals("Success", login.getString("status"));
        assertEquals(userId, login.getString("Userid"));
        assertTrue(login.getJSONObject("data").getString("user_profile_img").startsWith(server.baseUrl() + "uploads/"));
    }

    @Test
    public void existingEmailCannotSignUpAgain() {
        openSignUp("tech@example.com", true);

        // This email is already registered on the test server, so sign-up stops on the login
        // screen with this toast.
        assertEquals("An account with this email already exists. Please log in.", waitFor(ShadowToast::getTextOfLatestToast));
        assertTrue(shownFragment(main) instanceof LoginFragment);
    }

    @Test
    public void termsMustBeAccepted() {
        openSignUp("new.tech@example.com", false);

        // No wait is needed: the terms check fails before any request is made, so the toast is
        // already showing.
        assertEquals("Please accept Terms & Policies", ShadowToast.getTextOfLatestToast());
        assertTrue(shownFragment(main) instanceof LoginFragment);
    }

    @Test
    public void nameAndCountryAreRequired() {
        openSignUp("new.tech@example.com", true);
        registrationScreen();
        // Taps sign up with the first name and country still empty.
        click(main.findViewById(R.id.frag_register_rl_signup));

        assertEquals("Enter first name", ((EditText) main.findViewById(R.id.input_first_name)).getError().toString());
        assertEquals("Select Country", ((TextView) main.findViewById(R.id.input_country_code)).getError().toString());
        // Neither a new activity start nor a stored user id may appear, showing the form stopped
        // before an account was created.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", UniversalPreferences.getInstance().get("_SharedUserId", ""));
    }
}
