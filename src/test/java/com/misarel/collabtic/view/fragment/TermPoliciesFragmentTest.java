/*
 * Walks from the Menu tab (tab 4), as user 101, into the terms-and-policies screen. It opens the
 * terms page, closes it, then opens the privacy page. Each page's text is compared, trimmed, with
 * the text the server returns.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Menu tab's "Terms and policies" row opens the terms and the privacy policy, both loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class TermPoliciesFragmentTest extends AppTestSupport {

    @Test
    public void termsAndPrivacyShowTheServerTexts() {
        signIn("101");
        MainActivity main = startTab(4);
        // The wait returns the label; the click goes to its parent, the row view, rather than the
        // text itself.
        click((View) waitFor(() -> onScreen(main, "Terms and policies")).getParent());
        waitFor(() -> shownFragment(main) instanceof TermPolicies_Fragment);
        click(main.findViewById(R.id.relativeLayoutTermsandConditions));
        TextView terms = waitFor(() -> main.findViewById(R.id.textViewTermsAndConditions));
        // The text view exists before the server text arrives, so the test waits for it to be
        // non-empty before comparing; trim drops surrounding whitespace.
        waitFor(() -> terms.getText().length() > 0);
        assertEquals("Terms and Conditions\n\nUse this service for professional purposes only.", terms.getText().toString().trim());

        // Closing must return to the policies screen before the privacy row can be clicked.
        click(main.findViewById(R.id.layoutcloseIconTermsConditions));
        waitFor(() -> shownFragment(main) instanceof TermPolicies_Fragment);
        click(main.findViewById(R.id.relativeLayoutPrivacyPolicy));
        TextView privacy = waitFor(() -> main.findViewById(R.id.textViewPrivacyPolicy));
        waitFor(() -> privacy.getText().length() > 0);
        assertEquals("Privacy Policy\n\nWe store only what the service needs to work.", privacy.getText().toString().trim());
    }
}
