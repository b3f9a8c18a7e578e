/*
 * Hosts every screen in one container, choosing the first screen from login state, intent extras
 * and link uris. onCreate wires the bottom bar and, only on a fresh start, calls openStartScreen.
 * onNewIntent sends later intents through openRequestedScreen, but only when the user is logged
 * in. Every screen change goes through switchFragment. There the static isFirst, set by
 * openStartScreen and showTab, decides whether the back stack is cleared first. ignoreTabSelect
 * keeps selectTab's programmatic tab change from also triggering the bar's listener. The public
 * search and filter fields hold state for the hosted screens, and this file itself only assigns
 * threadFragment.
 */
package com.misarel.collabtic.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.misarel.collabtic.R;
import com.misarel.collabtic.links.DeepLinkUtil;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.new_thread.VinDetail;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.view.fragment.BusinessFragment;
import com.misarel.collabtic.view.fragment.DirectMessageFragment;
import com.misarel.collabtic.view.fragment.FilterFragment;
import com.misarel.collabtic.view.fragment.MenuFragment;
import com.misarel.collabtic.view.fragment.MyStuffFragment;
import com.misarel.collabtic.view.fragment.NotificationFragment;
import com.misarel.collabtic.view.fragment.ProfileFragment;
import com.misarel.collabtic.view.fragment.ResetPasswordFragment;
import com.misarel.collabtic.view.fragment.ThreadContentFragment;
import com.misarel.collabtic.view.fragment.ThreadDetailsFragmentKot;
import com.misarel.collabtic.view.fragment.ThreadFragmentKot;
import com.misarel.collabtic.view.fragment.WelcomeFragment;
import com.misarel.collabtic.view.fragment.WorkstreamFragment;
import com.roughike.bottombar.BottomBar;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The single host of the app's screens: fragments are switched in R.id.container. Logged out it
 * shows the welcome slides or the business/login screens; logged in, the bottom bar's tabs
 * (0 home, 1 workstreams, 2 my stuff, 3 chats, 4 menu). Intents may ask for a screen with
 * "viewpager_position" (1-4 a tab, 5 a profile, 6 a thread, 7 a thread list, 9 the welcome slides)
 * or carry a shared thread link or an e-mailed link (".../resetpassword?id=CODE" opens the reset
 * screen, ".../verifyemail?id=CODE" the home screen that verifies the e-mail address).
 */
public class MainActivity extends AppCompatActivity {
    /** Set before the first screen of a session (start, login): the next switch clears the back stack. */
    public static boolean isFirst;
    /**
     * True from onCreate until onDestroy. It is static so that code without an instance can check
     * it.
     */
    public static boolean isRunning;

    @Inject
    public IAPIServiceInterface iapiServiceInterface;

    public CoordinatorLayout coordinatorLayout;
    public BottomBar bottombar;
    public View viewLine;

    public String searchText = "";
    public String searchCloseText = "";
    public String threadTypeGlobal = "";
    public String techData_Search = "";
    String selectedStatusPos = "";
    public JSONArray jsonArrayFilter = new JSONArray();
    public JSONArray jsonArrayThreadFilterValues = new JSONArray();
    public int currentPageGlobal;
    public int scrollPositionGlobal;
    public int position;
    public boolean isProfileCancelbutton;
    public boolean isSearchIconClicked;
    /** The threads tab's screen, shown again when a legacy thread screen closes. */
    public Fragment threadFragment;
    public Fragment techDataFragment;

    private Unbinder unbinder;
    /**
     * True only inside selectTab, so the bar's listeners skip the selection that selectTab makes
     * itself.
     */
    private boolean ignoreTabSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding comes before the bottom bar setup that follows.
        unbinder = ButterKnife.bind(this);
        ((CollabticApplication) getApplication()).getComponent().inject(this);
        isRunning = true;
        bottombar.setItems(R.xml.bottombar_tabs);
        // The false keeps the listener from firing for the tab selected during setup. The start
        // screen comes from openStartScreen instead.
        bottombar.setOnTabSelectListener(tabId -> {
            if (!ignoreTabSelect) showTab(bottombar.findPositionForTabWithId(tabId));
        }, false);
        // Tapping the current tab again also reopens its first screen and drops anything stacked
        // above it.
        bottombar.setOnTabReselectListener(tabId -> {
            if (!ignoreTabSelect) showTab(bottombar.findPositionForTabWithId(tabId));
        });
        // A restored activity keeps its fragments, so the start screen is chosen only on a fresh
        // launch.
        if (savedInstanceState == null) {
            openStartScreen(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // showTab reads the verify-e-mail code through getIntent, so the newest intent has to be
        // stored first.
        setIntent(intent);
        if (isLoggedIn()) {
            // The home tab picks up the verify code itself from getIntent.
            if (linkCode(intent, "verifyemail") != null) selectTab(0);
            else openRequestedScreen(intent);
        }
    }

    @Override
    protected void onDestroy() {
        isRunning = false;
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    /** Filter results come back to this activity; the screen in the container reads them. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilterActivity.REQUEST_CODE_FILTER_ACTIVITY) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Logged in means that a non-empty user id is stored.
     */
    private boolean isLoggedIn() {
        return !TextUtils.isEmpty((String) UniversalPreferences.getInstance().get("_SharedUserId", ""));
    }

    private void openStartScreen(Intent intent) {
        isFirst = true;
        if (!isLoggedIn()) {
            bottombar.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            boolean introShown = (Boolean) UniversalPreferences.getInstance().get("SharedPref_IntroScreen", false);
            // The welcome slides appear until the intro has been shown, or whenever
            // viewpager_position is 9.
            if (!introShown || intent.getIntExtra("viewpager_position", -1) == 9) {
                switchFragment(WelcomeFragment.newInstance(), false, false);
            } else {
                switchFragment(new BusinessFragment(false), false, false);
            }
            String resetId = linkCode(intent, "resetpassword");
            String verifyCode = linkCode(intent, "verifyemail");
            // The first switch above has already cleared isFirst, so this one goes onto the back
            // stack, and Back returns to the welcome or business screen.
            if (resetId != null) switchFragment(ResetPasswordFragment.newInstance(resetId), true, true);
            // The code is kept (statically) for the home screen that the login opens.
            if (verifyCode != null) NotificationFragment.verifyEmailInstance(verifyCode);
            return;
        }
        apiCallforFilter((String) UniversalPreferences.getInstance().get("_SharedUserId", ""));
        // The home tab comes first, and openRequestedScreen then places any requested screen on
        // top. For example, position 6 with KEY_THREAD_ID opens that thread above home.
        selectTab(0);
        openRequestedScreen(intent);
        // Files and text shared from another app go on to the new-thread screen.
        if (intent.getBooleanExtra("KEY_MEDIA_SHARE", false) || !TextUtils.isEmpty(intent.getStringExtra("EXTRA_SEND_TO_INTENT_TEXT"))) {
            // putExtras copies every extra of the incoming intent, so the shared content reaches
            // the new-thread screen.
            startActivity(new Intent(this, NewThreadActivity.class).putExtras(intent));
        }
    }

    /** Opens what the intent asks for on top of the home tab, or the tab it names. */
    private void openRequestedScreen(Intent intent) {
        // -1 when the extra is absent, which sends the intent to the link branch.
        int requested = intent.getIntExtra("viewpager_position", -1);
        if (requested >= 0 && requested <= 4) {
            selectTab(requested);
        } else if (requested == 5) {
            String userId = intent.getStringExtra("KEY_ENCODE_USER_ID");
            if (!TextUtils.isEmpty(userId)) switchFragment(ProfileFragment.newInstanceProfileId(userId), true, true);
        } else if (requested == 6) {
            String threadId = intent.getStringExtra("KEY_THREAD_ID");
            if (!TextUtils.isEmpty(threadId)) switchFragment(threadScreen(threadId), true, true);
        } else if (requested == 7) {
            switchFragment(ThreadFragmentKot.newInstanceChart(valueOf(intent, "KEY_THREAD_TYPE"),
                    valueOf(intent, "KEY_THREAD_TYPE_STATUS"), valueOf(intent, "KEY_THREAD_TITLE")), true, true);
        } else {
            // Link intents without a position: a thread link wins over a reset link, and other
            // links do nothing.
            String threadId = DeepLinkUtil.Companion.getThreadId(intent.getData());
            String resetId = linkCode(intent, "resetpassword");
            if (threadId != null) switchFragment(ThreadContentFragment.newInstanceShare(threadId), true, true);
            else if (resetId != null) switchFragment(ResetPasswordFragment.newInstance(resetId), true, true);
        }
    }

    /** The code of an e-mailed link to the given page (".../PAGE?id=CODE"), or null for any other link. */
    private static String linkCode(Intent intent, String page) {
        Uri link = intent.getData();
        // Opaque uris such as mailto: are rejected because Uri.getQueryParameter throws on them.
        // The page name is matched without regard to case, so ".../ResetPassword?id=ab" gives
        // "ab". A matching link without an id gives null.
        if (link == null || link.isOpaque() || !page.equalsIgnoreCase(link.getLastPathSegment())) return null;
        return link.getQueryParameter("id");
    }

    private static String valueOf(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value != null ? value : "";
    }

    /** The thread screen of the user's display type, as the lists open it. */
    private Fragment threadScreen(String threadId) {
        String displayType = (String) UniversalPreferences.getInstance().get("SharedPref_DisplayType", "");
        // Display type "2" opens the content view. Any other value, including empty, opens the
        // details view.
        return "2".equalsIgnoreCase(displayType) ? ThreadContentFragment.newInstance(threadId)
                : ThreadDetailsFragmentKot.newInstance(threadId);
    }

    /**
     * Selects the bar's tab without triggering its listener, then shows the tab explicitly, so the
     * screen is built exactly once.
     */
    private void selectTab(int tab) {
        ignoreTabSelect = true;
        bottombar.selectTabAtPosition(tab);
        ignoreTabSelect = false;
        showTab(tab);
    }

    /** Shows a tab's first screen, dropping whatever was opened above the previous tab. */
    private void showTab(int tab) {
        // Logged-out users keep their current screen.
        if (!isLoggedIn()) return;
        Fragment fragment;
        switch (tab) {
            case 1:
                fragment = new WorkstreamFragment();
                threadFragment = fragment;
                break;
            case 2:
                fragment = new MyStuffFragment();
                break;
            case 3:
                fragment = new DirectMessageFragment();
                break;
            case 4:
                fragment = MenuFragment.newInstance();
                break;
            default:
                // Covers tab 0 and any unknown position. A verify link in the current intent turns
                // home into the verify screen.
                String verifyCode = linkCode(getIntent(), "verifyemail");
                fragment = verifyCode != null ? NotificationFragment.verifyEmailInstance(verifyCode) : NotificationFragment.newInstance2();
        }
        bottombar.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        // Every tab switch starts a fresh back stack.
        isFirst = true;
        switchFragment(fragment, false, false);
    }

    /**
     * Replaces the screen in the container. The first switch of a session (isFirst) clears the
     * back stack and is not added to it. Callers pass (screen, anim, addToBackStack): screens they
     * later close with popBackStack come as (x, false, true), home after login as (x, true, false).
     */
    public void switchFragment(Fragment fragment, boolean anim, boolean addToBackStack) {
        // Null screens and switches while the activity is finishing are dropped.
        if (fragment == null || isFinishing()) return;
        FragmentManager manager = getSupportFragmentManager();
        // A commit after the state has been saved would throw, so the request is dropped instead.
        if (manager.isStateSaved()) return;
        if (isFirst) {
            isFirst = false;
            addToBackStack = false;
            // Pops every back-stack entry before the replacement.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (anim) transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // The simple class name serves as both the fragment tag and the back-stack entry name.
        String tag = fragment.getClass().getSimpleName();
        transaction.replace(R.id.container, fragment, tag);
        if (addToBackStack) transaction.addToBackStack(tag);
        transaction.commit();
    }

    /** Opens the new-thread screen, for the given workstream or ("", "") for the user to choose. */
    public void newThread2(String workstreamId, String workstreamName) {
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId(workstreamId != null ? workstreamId : "");
        workstream.setWorkstreamName(workstreamName != null ? workstreamName : "");
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_WORKSTREAM", workstream);
        bundle.putString("KEY_THREAD_ID", "");
        bundle.putString("KEY_NEW_DRAFT_ID", "");
        bundle.putBoolean("KEY_VIN_SCAN", false);
        bundle.putParcelable("EXTRA_VIN_DETAIL", new VinDetail());
        Intent intent = new Intent(this, NewThreadActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** Refreshes the user's saved filters from the server into the settings. */
    public void apiCallforFilter(String userId) {
        // Skipped before injection or when no user id is stored.
        if (iapiServiceInterface != null && !TextUtils.isEmpty(userId)) {
            FilterFragment.Companion.loadFiltersBackground(iapiServiceInterface);
        }
    }

    /** Opens the thread filter screen; its result goes to the screen in the container. */
    public void FilterFunctionality() {
        FilterActivity.Companion.startActivityForResult(this);
    }

    /** Updates the my-stuff tab badge with the unread announcement count. */
    public void historyNotificationUpdate() {
        String userId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
        if (iapiServiceInterface == null || TextUtils.isEmpty(userId)) return;
        iapiServiceInterface.getAnnouncementCount(IAPIServiceInterface.APIKEY, userId, domainId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Error responses, empty bodies and a finishing activity leave the badge
                    // unchanged.
                    if (!response.isSuccessful() || response.body() == null || isFinishing()) return;
                    JSONObject data = new JSONObject(response.body().string()).optJSONObject("data");
                    // A missing "data" object counts as 0.
                    int count = data != null ? data.optInt("total_count") : 0;
                    // Position 2 is the my-stuff tab.
                    bottombar.getTabAtPosition(2).setBadgeCount(count);
                    bottombar.getTabAtPosition(2).setBadgeBackgroundColor(getResources().getColor(R.color.status_red_color));
                    bottombar.getTabAtPosition(2).setBadgeHidesWhenActive(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
