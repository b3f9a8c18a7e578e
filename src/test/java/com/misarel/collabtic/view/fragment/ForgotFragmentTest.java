/*
 * Drives the password-reset screen through the real login flow and judges the outcome from the UI
 * alone. openForgot reaches the login screen through BusinessLoginFragmentTest.openLogin, taps the
 * forgot-password link, waits for ForgotFragment and hands back its e-mail field. Each test then
 * fills that field and submits it. A known address must produce a success dialog with the expected
 * text; an unknown one must turn the field's background red.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Forgot Password?" on the login screen opens the screen that asks the server to e-mail a reset link. */
@RunWith(RobolectricTestRunner.class)
public class ForgotFragmentTest extends AppTestSupport {
    /**
     * Set by openForgot, and every test reads its buttons through it, so openForgot must run
     * first.
     */
    private MainActivity main;

    private EditText openForgot() {
        main = BusinessLoginFragmentTest.openLogin(false);
        click(main.findViewById(R.id.forgot_password));
        waitFor(() -> shownFragment(main) instanceof ForgotFragment);
        return main.findViewById(R.id.input_email_forgotpasswrod);
    }


    @Test
    public void registeredEmailGetsTheResetLinkMessage() {
        EditText email = openForgot();
        email.setText("tech@example.com "); // a trailing space, as a keyboard's suggestion leaves it
        click(main.findViewById(R.id.frag_forgot_rl_send));

        Dialog sent = waitFor(() -> shownDialogWith(R.id.dialog_success_tv_1));
        // The expected text has no trailing space, so the address must be trimmed before it is
        // sent and shown.
        assertEquals("A link to reset your password was sent to tech@example.com",
                ((TextView) sent.findViewById(R.id.dialog_success_tv_1)).getText().toString());
    }

    @Test
    public void unknownEmailMarksTheFieldRedAndShowsNoDialog() {
        EditText email = openForgot();
        email.setText("nobody@example.com");
        click(main.findViewById(R.id.frag_forgot_rl_send));

        // The red rounded background is the only sign of refusal. Waiting on the drawable's source
        // resource id lets the asynchronous reply arrive before the no-dialog check below.
        waitFor(() -> shadowOf(email.getBackground()).getCreatedFromResId() == R.drawable.round_rect_grey85_red_40);
        assertNull(shownDialogWith(R.id.dialog_success_tv_1));
    }
}
