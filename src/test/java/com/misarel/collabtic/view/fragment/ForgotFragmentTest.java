package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A9: "Forgot Password?" on the login screen opens the screen that asks the server to e-mail a reset link. */
@RunWith(RobolectricTestRunner.class)
public class ForgotFragmentTest extends AppTestSupport {
    private MainActivity main;

    private EditText openForgot() {
        UniversalPreferences.getInstance().put("SharedPref_IntroScreen", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        LoginFragment login = LoginFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("KEY_SUB_DOMAIN_ID", "1");
        login.setArguments(args);
        main.switchFragment(login, true, true);
        waitFor(() -> shownFragment(main) instanceof LoginFragment);
        main.findViewById(R.id.forgot_password).performClick();
        waitFor(() -> shownFragment(main) instanceof ForgotFragment);
        return main.findViewById(R.id.input_email_forgotpasswrod);
    }

    private static Dialog shownDialogWith(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(viewId) != null) return d;
        return null;
    }

    @Test
    public void registeredEmailGetsTheResetLinkMessage() throws Exception {
        EditText email = openForgot();
        email.setText("tech@example.com");
        main.findViewById(R.id.frag_forgot_rl_send).performClick();

        Dialog sent = waitFor(() -> shownDialogWith(R.id.dialog_success_tv_1));
        saveScreen(main, "A9-forgot-sent");
        assertEquals("A link to reset your password was sent to tech@example.com",
                ((TextView) sent.findViewById(R.id.dialog_success_tv_1)).getText().toString());
    }

    @Test
    public void unknownEmailMarksTheFieldRedAndShowsNoDialog() {
        EditText email = openForgot();
        email.setText("nobody@example.com");
        main.findViewById(R.id.frag_forgot_rl_send).performClick();

        waitFor(() -> shadowOf(email.getBackground()).getCreatedFromResId() == R.drawable.round_rect_grey85_red_40);
        assertNull(shownDialogWith(R.id.dialog_success_tv_1));
    }

    /** ButterKnife re-enables clicks (a static flag) from a posted task: let it run before the next test. */
    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
