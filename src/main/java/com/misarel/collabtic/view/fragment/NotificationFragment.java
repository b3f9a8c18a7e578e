/*
 * Shows the user's notification feed in a paged list, falls back to a paged list of recent threads
 * when the feed is empty, and keeps the badges on the host activity's bottom bar current. The
 * first onCreateView inflates the layout and runs init_v1, which wires the views and scroll
 * paging, fetches the profile (driving the upgrade popup, the new-feature screen, the profanity
 * word sync and the e-mail verification dialogs), posts the push token, and starts view model
 * requests for local tables that hold no rows. Later onCreateView calls reuse the cached view and
 * only reload data. Feed pages flow from getDisplayNotificationData into differentDataList and
 * NotificationDisplayAdapter, with OFFSET_NOTIFICATION and currentPage as the paging cursors and
 * mTotalListCount shared by both lists. Row taps route through MainActivity.switchFragment or new
 * activities, and the static instance set in onResume lets onPushNotificationReceived refresh the
 * live fragment.
 */
package com.misarel.collabtic.view.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.database.DatabaseRunner;
import com.misarel.collabtic.database.daos.GroupMessageDao;
import com.misarel.collabtic.database.daos.MyStuffDataDao;
import com.misarel.collabtic.database.daos.ProfanityDao;
import com.misarel.collabtic.database.daos.WorkstreamDatumDao;
import com.misarel.collabtic.database.entities.ProfanityEntity;
import com.misarel.collabtic.model.response.DisplayNotificationMobile.Datainfo;
import com.misarel.collabtic.model.response.Display_Notification.GroupsNames;
import com.misarel.collabtic.model.response.Display_Notification.Notification_Display_Data;
import com.misarel.collabtic.model.response.Display_Notification.Notification_Values;
import com.misarel.collabtic.model.response.Display_Notification.ThreadPost;
import com.misarel.collabtic.model.response.Display_Notification.Userlist;
import com.misarel.collabtic.model.response.Display_Notification.Workstream;
import com.misarel.collabtic.model.response.Notific_Count.Notification_Count_Data;
import com.misarel.collabtic.model.response.Notific_Count.Notification_Count_Response;
import com.misarel.collabtic.model.response.NotificationFilter;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Tech_Data_Datum;
import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Tech_Data_Model_Response;
import com.misarel.collabtic.model.response.Tech_Data_Detail_Page_Call;
import com.misarel.collabtic.model.response.ThreadImages;
import com.misarel.collabtic.model.response.ThreadList.ThreadResponse;
import com.misarel.collabtic.model.response.ThreadModel;
import com.misarel.collabtic.model.response.language.LanguageItem;
import com.misarel.collabtic.model.response.new_thread.VinDetail;
import com.misarel.collabtic.model.response.profile.AndroidUpdates;
import com.misarel.collabtic.model.response.profile.ProfileLandData;
import com.misarel.collabtic.model.response.profile.ProfileLandingPage;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.ocr.OcrCaptureActivity;
import com.misarel.collabtic.ocr.models.OdoReading;
import com.misarel.collabtic.presenter.AnnouncementCountPresenter;
import com.misarel.collabtic.presenter.DisplayNotificationPresenter;
import com.misarel.collabtic.presenter.NotificationCountPresenter;
import com.misarel.collabtic.presenter.Tech_Data__Folder_Presenter;
import com.misarel.collabtic.presenter.ThreadPresenter;
import com.misarel.collabtic.presenter.TokenKeyPresenter;
import com.misarel.collabtic.presenter.UserVerificationPresenter;
import com.misarel.collabtic.presenter.listener.AnnouncementCountListerner;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.presenter.listener.DisplayNotificationListener;
import com.misarel.collabtic.presenter.listener.DisplayNotificationMobileListener;
import com.misarel.collabtic.presenter.listener.NotificationCountListener;
import com.misarel.collabtic.presenter.listener.NotificationDeleteListener;
import com.misarel.collabtic.presenter.listener.Tech_Data_Folder_Listener;
import com.misarel.collabtic.presenter.listener.ThreadListener;
import com.misarel.collabtic.presenter.listener.TokenListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.FragmentUtil;
import com.misarel.collabtic.utility.ThemeChange;
import com.misarel.collabtic.view.activity.EscalationChatActivity;
import com.misarel.collabtic.view.activity.EscalationDetailActivity;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.MyThreadsActivity;
import com.misarel.collabtic.view.adapter.NotificationDisplayAdapter;
import com.misarel.collabtic.view.adapter.NotificationPagerAdapter;
import com.misarel.collabtic.view.adapter.ThreadAdapterKot;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.customview.RecyclerItemTouchHelper;
import com.misarel.collabtic.view.dialog.DialogVinDetailFragment;
import com.misarel.collabtic.viewmodels.GroupChatViewModel;
import com.misarel.collabtic.viewmodels.MyStuffDataViewModel;
import com.misarel.collabtic.viewmodels.WorkStreamViewModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment implements ThreadAdapterKot.OnClickListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, NotificationDisplayAdapter.OnClickListener ,SwipeRefreshLayout.OnRefreshListener{
    /**
     * Profile picture in the version-1 header. Tapping it opens ProfileFragment for mUserId.
     * Picasso loads it in getUserInfo, but only on calls made with bMangerOption false.
     */
    @BindView(R.id.imageView_Notification_ProfileLand)
    ImageView imageViewProfile;
    @BindView(R.id.textView_Notification_UserName)
    MyTextView_Roboto_Medium textView_UserName;
    /**
     * Notification feed. The onScrolled listener in listeners() pages it, and init() attaches
     * left-swipe removal to it.
     */
    @BindView(R.id.recyclerview_Display_Notification)
    RecyclerView recyclerViewNotification;
    /**
     * Pull-to-refresh for the feed, with this fragment as its listener. The spinner is stopped
     * only when a page with rows arrives in getDisplayNotificationData.
     */
    @BindView(R.id.swipe_refresh_layout_Notification)
    SwipeRefreshLayout swipeRefreshLayoutNotification;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Container of the feed. notificationMenu reads its visibility to decide whether the Clear
     * action is active, and the empty-feed path hides it.
     */
    @BindView(R.id.linearLayoutDisplayNotification)
    LinearLayout linearLayoutDisplayNotification;
    /**
     * Its scroll listener pages recyclerViewItems. That list has nested scrolling turned off, so
     * this outer view does the scrolling and reports when the bottom is reached.
     */
    @BindView(R.id.nestedScrollViewNotification)
    NestedScrollView nestedScrollView;
    @BindView(R.id.imageViewNotificationFilter)
    public ImageView imageViewFilterNotification;
    @BindView(R.id.textViewDomain)
    MyTextView_Roboto_Bold textView_Domain_Name;
    @BindView(R.id.imageViewPlusDrawer)
    ImageView imageViewPlus;

    @BindView(R.id.llMain)
    LinearLayout llMain;

    /**
     * Recent thread list shown when the feed is empty. getRecentFixes fills it through threadList,
     * and the NestedScrollView listener pages it.
     */
    @BindView(R.id.recyclerview_Item_Notification)
    RecyclerView recyclerViewItems;

    @BindView(R.id.editTextNotificationSearch)
    EditText editTextNotificationSearch;

    /**
     * layoutManagerNotification drives the feed and linearLayoutManager drives the recent thread
     * list. Both are created in init() and read by the scroll listeners to detect the last loaded
     * row.
     */
    LinearLayoutManager layoutManagerNotification;
    LinearLayoutManager linearLayoutManager;

    /**
     * Written by the NestedScrollView listener from linearLayoutManager on each bottom-reaching
     * scroll, then compared to decide whether another recent thread page is needed.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItemNotification;
    /**
     * Feed counterparts of the values above, written in onScrolled of the feed listener.
     */
    private int visibleItemCountNotification;
    private int totalItemCountNotification;
    private int totalNotificationCount;
    private int firstVisibleItem;
    private int totalPages;
    /**
     * Read from preferences on first creation and passed with mUserId to the server calls made in
     * this class.
     */
    public String domainId;
    /**
     * Server total for whichever list answered last, feed or recent threads. Both paging listeners
     * compare their loaded count with it, so a response from one list moves the stop point of the
     * other.
     */
    public int mTotalListCount;
    public String mUserId;
    /**
     * Static flag set by newInstance2DelayChat. init_v1 consumes it once, clearing it and waiting
     * 2000 ms before the first feed request.
     */
    static boolean bDelayApi;
    public String business_Name;
    /**
     * Row count of the last feed page. 0 selects the empty path in getDisplayNotificationData, and
     * onPause then saves the scroll position from the recent thread list instead of the feed.
     */
    public int currentCount;
    /**
     * The inflated layout is cached here and kept across onCreateView calls. A fragment that
     * returns therefore rebinds the same views instead of inflating again, which is how
     * onCreateView tells first creation from a return.
     */
    private View view;
    Context context;
    /**
     * Rebuilt by updateNotificationAdapter in init and whenever a refresh points differentDataList
     * at a new list object.
     */
    NotificationDisplayAdapter notificationDisplayAdapter;
    /**
     * Holds the single default filter built in init(); jsonArrayFilters is its serialised form.
     */
    List<NotificationFilter> notificationFilters;
    ThreadAdapterKot threadAdapter;
    List<ThreadImages> imageslist;
    List<String> listAndroidNotes;
    List<String> trimList;
    List<ThreadModel> threadModels;
    String threadType;
    @BindView(R.id.notify_tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.header1)
    View header1;
    @BindView(R.id.header2)
    View header2;
    @BindView(R.id.frag_notification_rl_no_fix)
    RelativeLayout rlNoFix;
    /**
     * Tabbed layout. init_v2 shows it and hides ll_Version1.
     */
    @BindView(R.id.frag_notification_rl_v2)
    RelativeLayout rl_Version2;
    @BindView(R.id.toolbar_header2_ivSearch)
    ImageView ivSearch;
    @BindView(R.id.toolbar_header2_ivScan)
    ImageView ivScan;
    @BindView(R.id.ivAnnounceSettings)
    ImageView ivMyThread;
    @BindView(R.id.imageView_plus)
    ImageView ivPlus;
    /**
     * Shown only while the push mute preference is true. getPushMuteStatus keeps it in step with
     * the stored value.
     */
    @BindView(R.id.notify_iv_mute)
    ImageView ivNotifyMute;
    @BindView(R.id.notify_tvTitle)
    TextView tvTitle;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.frag_notification_ll_v1)
    LinearLayout ll_Version1;
    @BindView(R.id.notify_ivClear)
    ImageView ivNotifyClear;
    /**
     * Tabs and pages of the tabbed layout, wired together in setUpViewPager.
     */
    @BindView(R.id.frag_notification_tabs)
    TabLayout tabLayout;
    @BindView(R.id.frag_notification_view_pager)
    ViewPager viewPager;

     /**
      * Display mode read from preferences. "2" routes thread opens to ThreadContentFragment and
      * shows the scan button; any other value routes them to ThreadDetailsFragmentKot.
      */
     public String displayType = "";

    /**
     * Recent threads backing threadAdapter. getRecentFixes replaces it on offset 0 and appends to
     * it otherwise.
     */
    List<com.misarel.collabtic.model.response.ThreadList.Thread> threadList = new ArrayList<>();
    Gson gson = new Gson();
    List<Notification_Values> notification_values = new ArrayList<>();
    /**
     * Feed rows shown by notificationDisplayAdapter. onItemClickPost, onProfileClickPost and
     * onSwiped index it by adapter position, so it has to be the list the adapter is displaying.
     */
    List<Notification_Display_Data> differentDataList = new ArrayList<>();

    public boolean isLoading;
    int mEachPageitemCount = 0;
    Notification_Count_Data count_data;
    AndroidUpdates androidUpdates;
    Notification_Count_Response count_response;
    /**
     * When true, the next feed page with rows scrolls the list to scrollPosition (saved in
     * onPause) and then clears the flag.
     */
    boolean isBackPrssed = false;
    String type = "recentthread";
    /**
     * typeNew is the list type sent to getAllThreadNew for the recent thread list.
     */
    String typeNew = "recentfixes";

    /**
     * Holds at most one upgrade dialog. upgradePopup dismisses a showing one before building a new
     * one, and getUserInfo dismisses it when the server has no newer version.
     */
    Dialog dialogUpgrade = null;
    /**
     * isdialogVerificationCreated is true from verificationPopUp until cancelVerificationDialog.
     * verificationStatus is "1" after the server reports the address verified and "0" otherwise;
     * the popup buttons branch on it.
     */
    Dialog dialogVerification;
    boolean isdialogVerificationCreated = false;
    String verificationStatus = "";

     /**
      * Resend link inside the verification popup. checkEmailVerificationStatus relabels it once
      * the address is verified.
      */
     MyTextView_Roboto_Regular textViewVerification;

    UserVerificationPresenter userVerificationPresenter;
    UserVerificationPresenter userVerificationPresenterEmailVerify;
    UserVerificationPresenter userVerificationPresenterResend;

    JSONArray optionFilterArray = new JSONArray();

     int syncWithThreadFromDocValue = 0;

    /**
     * Static flag that other code can set. The next onCreateView or push refresh that sees it true
     * reloads the feed from offset 0 and clears it. While it is true, getDisplayNotificationData
     * leaves the empty-state panel as it is.
     */
    public static boolean toRefresh;

    static String searchText = "";

    private int PAGE_START = 0;

    /**
     * Item offset, not page number, of the recent thread list. It grows by LIMIT (10) per request,
     * so the third request starts at item 20. getRecentFixes replaces threadList when it is 0.
     */
    public int currentPage = 0  ;
    private int LIMIT = 10;

    /**
     * Item offset of the feed. The scroll listener adds LIMIT_NOTIFICATION per page (0, 10, 20,
     * …), and any request that shows progress rewinds it to 0 before sending.
     */
    public int OFFSET_NOTIFICATION = 0;
    public int LIMIT_NOTIFICATION = 10;
    /**
     * Copied from the latest profile response and passed to AccountVerifiedFragment as
     * KEY_MANAGER_OPTION.
     */
    int showManagerListOption = 0;
    /**
     * Blocks duplicate feed page requests. It is cleared when a page is requested and set again on
     * the next scroll state change, so one fling can trigger at most one request.
     */
    private boolean userScrolled = true;
    /**
     * Static handle read by onPushNotificationReceived; null until a fragment has resumed.
     */
    public static NotificationFragment instance;

    /**
     * Set true once any recent thread response arrives.
     */
    public static boolean isRecentFix;
    /**
     * Request code that pairs the VIN scan started from ivScan with its result in
     * onActivityResult.
     */
    public static int REQUEST_OCR_CAPTURE = 123;

    /**
     * Set when a tapped row is marked read locally. onResume then clears the recycled view pool
     * and redraws the feed so the read state shows.
     */
    boolean bReadStatus = false;
    boolean sDisableFragmentAnimations;
    /**
     * Feed or recent thread position saved in onPause and restored by the next feed page when
     * isBackPrssed is set.
     */
    int scrollPosition;
    /**
     * Guards the version-1 feed logic in onRefresh, onResume and onPause. Each assignment in this
     * class sets it to false.
     */
    boolean bNotificationVersion2 = false;
    public NotificationCountPresenter notificationCountPresenter;
    /**
     * Injected through the application component during first creation. Every presenter and direct
     * call in this class uses it, so init_v1 must run after the injection.
     */
    @Inject
    public IAPIServiceInterface iapiServiceInterface;
    DisplayNotificationPresenter displayNotificationMobilePresenter;
    String tokenKey = "";
    String tokenKeyNew = "";
     /**
      * -1 means no new-feature screen. The profile response sets it, and checkFeatureUpdate opens
      * NewFeatureFragment only when it is 0. A newer app version forces it back to -1 so the
      * upgrade popup takes precedence.
      */
     static int featurePopupUpdate = -1;
    ProfileLandData profileLandData ;
    BottomSheetDialog dialogNotificationMenu = null;
    Unbinder unbinder;
    private Handler mHandler = new Handler();
    /**
     * Tab pages created together with this fragment, so getDisplayNotificationMobile can hand the
     * same data to each of them, even before their views exist.
     */
    NotificationAllFragment notificationAllFragment = new NotificationAllFragment();
    NotificationAnnounceFragment notificationAnnounceFragment = new NotificationAnnounceFragment();
    NotificationChatFragment notificationChatFragment = new NotificationChatFragment();
    NotificationReplyFragment notificationReplyFragment = new NotificationReplyFragment();
    NotificationThreadFragment notificationThreadFragment = new NotificationThreadFragment();
    NotificationPagerAdapter notificationPagerAdapter;
    /**
     * Empty public constructor, which the framework needs to re-create the fragment.
     */
    public NotificationFragment() {
    }
    /**
     * The factories differ only in global side effects. appVersion in the application class
     * selects header1 (1) or header2 (2) in initHeader, and the delay variant also sets bDelayApi.
     */
    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        CollabticApplication.appVersion = 1;
        return fragment;
    }

    public static NotificationFragment newInstance2() {
        NotificationFragment fragment = new NotificationFragment();
        CollabticApplication.appVersion = 2;
        return fragment;
    }

    public static NotificationFragment newInstance2DelayChat() {
        NotificationFragment fragment = new NotificationFragment();
        CollabticApplication.appVersion = 2;
        bDelayApi = true;
        return fragment;
    }
    static String mEncodedUserId = "";
    /**
     * Stores encodedUserId in a static field, which checkEmailVerificationStatus sends with each
     * status request. The value therefore outlives this instance and is reused by later fragments.
     */
    public static NotificationFragment verifyEmailInstance(String encodedUserId) {
        mEncodedUserId = encodedUserId;
        NotificationFragment fragment = new NotificationFragment();
        CollabticApplication.appVersion = 2;
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every creation, so a value left by an earlier instance cannot open
        // NewFeatureFragment before this instance's profile answers.
        featurePopupUpdate = -1;
    }

    /**
     * Has two paths. A cached view means the fragment is returning, so the views are rebound and
     * data reloads. A null view means first creation, which inflates, opens the DAOs, reads
     * preferences, injects dependencies and runs init_v1 and checkDbApis.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            Log.d("Corvanta","onCreateView view != null bUserApiStatus "+bUserApiStatus);
             ThemeChange.changeStatusBarColor(context, R.color.colorPrimaryDark);
             // Re-read because upgradePopup may have stored a dismissal while this fragment was
             // away.
             bUpgradePopupShown = (boolean)UniversalPreferences.getInstance().get("SharedPref_UpgradePopup", false);
             // The search bar is hidden and disabled on every entry, on both paths.
             llSearch.setVisibility(View.GONE);
             edSearch.setEnabled(false);
             unbinder = ButterKnife.bind(this, view);
             context = getActivity();

             getPushMuteStatus();
              // Both branches set bNotificationVersion2 to false. Only the non-2 branch also
              // refreshes the activity's notification history and the filter icon.
              if (CollabticApplication.appVersion == 2) {
                 bNotificationVersion2 = false;
               }else{
                  bNotificationVersion2 = false;
                  if (getActivity() != null) {
                      ((MainActivity) getActivity()).historyNotificationUpdate();
                      // The filter icon turns yellow when the activity holds a non-empty thread
                      // filter array; otherwise it shows the plain icon.
                      if(((MainActivity) getActivity()).jsonArrayThreadFilterValues != null && ((MainActivity) getActivity()).jsonArrayThreadFilterValues.length() != 0)
                         imageViewFilterNotification.setImageResource(R.drawable.forum_filter_icon_select_yellow);
                      else
                        imageViewFilterNotification.setImageResource(R.drawable.forum_filter);
                  }
              }

            // bUserApiStatus prevents a second profile request: onPause clears it, and this path
            // and onResume set it before calling. With bFirstTime false, the upgrade popup appears
            // only for a mandatory update or when it has not been dismissed yet.
            if(!bUserApiStatus) {
                Log.d("Corvanta", "onCreateView bUserApiStatus "+bUserApiStatus+" call getUserInfo");
                    bUserApiStatus = true;
                    getUserInfo(true,false);
            }

              // A "title" extra on the activity's intent counts as a reason to reload, just like
              // toRefresh.
              Bundle bundle = getActivity().getIntent().getExtras();
              Object value = null;
              if (bundle != null) {
                  value = bundle.get("title");
              }

              // The reload path shows progress (which rewinds OFFSET_NOTIFICATION to 0), replaces
              // the list through bRefresh, and sets isBackPrssed so the saved position is
              // restored. The other path requests without progress at the current offset and hands
              // the page to the adapter's updateList.
              if (toRefresh || value != null) {
                  toRefresh = false;
                  isBackPrssed = true;
                  getDisplayNotificationData(true, false, true);
                  notificationCountUpdate();
                  collapsingToolbarLayout.setTitleEnabled(false);
              } else {
                  notificationCountUpdate();
                  getDisplayNotificationData(false, true, false);
              }

        } else {
            Log.d("Corvanta","onCreateView null ");
            view = inflater.inflate(R.layout.fragment_notification, container, false);
            unbinder = ButterKnife.bind(this, view);
            context = getActivity();
            ThemeChange.changeStatusBarColor(context, R.color.colorPrimaryDark);

            // If the database cannot be opened, the DAOs stay null. checkProfanityCount and
            // getProfanityFilter test for null, and checkDbApis catches the failing count call,
            // leaving every count at 0.
            try {
                AppDatabase mDatabase = AppDatabase.Companion.getInstance();
                mProfanityDao = mDatabase.getProfanityDao();
                mWorkstreamDatumDao = mDatabase.getWorkStreamDao();
                mMyStuffDataDao = mDatabase.getMyStuffDataDao();
                mGroupMessageDao = mDatabase.getGroupMessageDao();
            } catch (Exception e) {
                e.printStackTrace();
            }

            toRefresh = false;
            llSearch.setVisibility(View.GONE);
            edSearch.setEnabled(false);
            // User, domain, display mode and business name come from preferences written
            // elsewhere. An absent key yields "".
            mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
            domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
            displayType = (String) UniversalPreferences.getInstance().get("SharedPref_DisplayType", "");
            business_Name = (String) UniversalPreferences.getInstance().get("SharedPref_business_Name", "");

            bUpgradePopupShown = (boolean)UniversalPreferences.getInstance().get("SharedPref_UpgradePopup", false);
            textView_Domain_Name.setText(business_Name);


            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);

            bNotificationVersion2 = false;

            // Sets the mute icon from the stored preference before the header is built.
            getPushMuteStatus();

            // init_v1 needs the injected service and the preference values read above, so it stays
            // after them.
            init_v1();
            // Runs after the DAOs were assigned above; it reads their counts on the database
            // thread.
            checkDbApis();
        }
        Log.d("Corvanta","onCreateView bUpgradePopupShown "+bUpgradePopupShown);
        return view;
    }

    /**
     * First-inflation setup for the version-1 screen. It sets up the lists and listeners, loads
     * tech data and the profile with the first-time flag, fetches notifications, registers the
     * push token, and then checks badge counts; email verification is checked once the profile answers.
     */
    private void init_v1() {
        // Reports the user online with the same user and domain ids used for the rest of the
        // setup.
        CollabticApplication.onlineStatusUpdate(iapiServiceInterface, mUserId, domainId);
        ((MainActivity) getActivity()).historyNotificationUpdate();
        // init() creates the layout managers and adapters that the listeners registered by
        // listeners() read on every scroll event.
        init();
        listeners();
        techData_Folder_Initial_Load();
        swipeRefreshLayoutNotification.setOnRefreshListener(this);

        // Set before the call so that onResume, which checks this flag, does not start a second
        // profile request.
        bUserApiStatus = true;
        // bMangerOption true and bFirstTime true: the response drives the feature flag, profanity
        // sync, language, version data and an upgrade popup shown for any newer version, and it
        // triggers the e-mail check.
        getUserInfo(true,true);

        // With bDelayApi set, the first feed request is posted 2000 ms later on a new main-thread
        // Handler; otherwise it is sent at once. Either way it shows progress and rewinds to
        // offset 0.
        if(bDelayApi){
            bDelayApi = false;
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDisplayNotificationData(true, false, false);
                }
            }, 2000);
        }else{
            getDisplayNotificationData(true, false, false);
        }

        collapsingToolbarLayout.setTitleEnabled(false);

        // Both token callbacks are empty, so the outcome of the registration does not change the
        // screen.
        TokenKeyPresenter tokenKeyPresenter = new TokenKeyPresenter(iapiServiceInterface, new TokenListener() {
            @Override
            public void success() {
            }

            @Override
            public void failure() {
            }
        });

        try {
            tokenKey = (String) UniversalPreferences.getInstance().get("shared_token_Id", "");
            tokenKeyNew = (String) UniversalPreferences.getInstance().get("Shared_Pref_Token_id", "");

            // Device label sent with the token, for example manufacturer "Acme" and model "X1"
            // give "Acme X1".
            String deviceName = Build.MANUFACTURER + " " + Build.MODEL;

            // When no token is stored under the new key, Firebase Messaging fetches one
            // asynchronously and the listener stores it under both keys. A failed task only logs.
            if(DeviceUtil.isEmptyString(tokenKeyNew)){
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(task1 -> {
                            try {
                                if (!task1.isSuccessful()) {
                                    Log.d("Corvanta", "onComplete Fetching FCM registration token failed", task1.getException());
                                    return;
                                }
                                // Get new FCM registration token
                                tokenKey = task1.getResult();
                                tokenKeyNew = tokenKey;
                                UniversalPreferences.getInstance().put("shared_token_Id", tokenKey);
                                UniversalPreferences.getInstance().put("Shared_Pref_Token_id", tokenKeyNew);
                                Log.e("Corvanta", tokenKey);
                            }catch (Exception e){
                                e.printStackTrace();
                                Log.e("Corvanta", "FirebaseMessaging onComplete Exception "+task1.getException());
                            }
                        });
            }

            // Installed version code and device id go to the server with the token and the user
            // and domain ids.
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            String macId = DeviceUtil.getDeviceId(context);

            tokenKeyPresenter.sendTokentoServer(tokenKeyNew, mUserId, deviceName, versionCode, macId ,domainId,1);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Same filter icon rule as on the returning path of onCreateView.
        if (getActivity() != null)
            if(((MainActivity) getActivity()).jsonArrayThreadFilterValues != null && ((MainActivity) getActivity()).jsonArrayThreadFilterValues.length() != 0)
                imageViewFilterNotification.setImageResource(R.drawable.forum_filter_icon_select_yellow);
            else
                imageViewFilterNotification.setImageResource(R.drawable.forum_filter);

        // Badge counts are checked only when online (the e-mail verification once the profile has
        // answered). Offline gets a toast and no request is made.
        if (CollabticApplication.isNetworkConnected(context)) {
              notificationCountUpdate();
        } else {
            Toast.makeText(context, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server to resend the verification mail. A response containing status closes the
     * popup and, unless isVerified is 1, shows dialogEmailSent with the server's text, whose OK
     * rebuilds the popup. Parse errors and failures are ignored, and offline only a toast is
     * shown.
     */
    private void resendVerificationEmail() {
        if (CollabticApplication.isNetworkConnected(context)) {
            userVerificationPresenterResend = new UserVerificationPresenter(iapiServiceInterface, new CommonListener() {
                @Override
                public void success(Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("status")) {
                                String status = jsonObject.getString("status");
                                // getInt throws when isVerified is absent. The empty catch then
                                // leaves the popup open and shows nothing.
                                int isVerified = jsonObject.getInt("isVerified");
                                String result = jsonObject.getString("result");
                                cancelVerificationDialog();
                                if (isVerified != 1) {
                                    dialogEmailSent(result);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void failure() {
                }
            });
            userVerificationPresenterResend.resendVerificationEmail(mUserId, domainId);
        } else {
            Toast.makeText(context, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queries the verification state. Success records "1" and either opens the account-verified
     * screen (popupVerified 0) or, with the popup open and bAlert set, replaces it with
     * dialogEmailVerified. Afterwards, waitingforApproval 1 opens the screen in waiting mode if
     * nothing was opened. Any other status records "0" and opens the popup unless one is already
     * showing.
     */
    private void checkEmailVerificationStatus(boolean bAlert) {
        if (CollabticApplication.isNetworkConnected(context)) {
            userVerificationPresenterEmailVerify = new UserVerificationPresenter(iapiServiceInterface, new CommonListener() {
                @Override
                public void success(Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("status")) {
                                String status = jsonObject.getString("status");
                                String result = jsonObject.getString("result");
                                int popupVerified = jsonObject.getInt("popupVerified");
                                // optInt gives 0 for a missing key, so an answer without the field
                                // counts as not waiting for approval.
                                int waitingforApproval = jsonObject.optInt("waitingforApproval");

                                // Only user-triggered checks (bAlert) toast the server's result
                                // text; background checks stay silent.
                                if(bAlert)
                                    Toast.makeText(context, "" + result, Toast.LENGTH_SHORT).show();
                                boolean bAlreadyCalled = false;
                                if (status.equalsIgnoreCase("Success")) {
                                    verificationStatus = "1";
                                    if (popupVerified == 0) {
                                        callAccountVerfiedManagerScreen(false);
                                        bAlreadyCalled = true;
                                    } else{
                                        // Without bAlert, an open popup only has its link
                                        // relabelled to "Mail Verified" and stays up, so a
                                        // background check does not close it.
                                        if(isdialogVerificationCreated){
                                            textViewVerification.setText("Mail Verified");
                                            if(bAlert) {
                                                cancelVerificationDialog();
                                                dialogEmailVerified();
                                                bAlreadyCalled = true;
                                            }
                                        }
                                    }
                                    Log.d("Corvanta","checkEmailVerificationStatus bAlreadyCalled "+bAlreadyCalled+" waitingforApproval "+waitingforApproval);
                                    if(!bAlreadyCalled && waitingforApproval == 1){
                                        callAccountVerfiedManagerScreen(true);
                                    }
                                } else {
                                    verificationStatus = "0";
                                    // The popup is rebuilt only when none is marked open, which
                                    // keeps repeated checks from stacking dialogs.
                                    if (!isdialogVerificationCreated) {
                                        cancelVerificationDialog();
                                        verificationPopUp();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void failure() {
                }
            });
            userVerificationPresenterEmailVerify.emailVerificationStatus(mUserId, domainId, mEncodedUserId, "");

        } else {
            Toast.makeText(context, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches to the tabbed layout. It hides the version-1 container, sets the header for the
     * current appVersion, then builds the pager, which also starts the tab data request.
     */
    private void init_v2() {
        ll_Version1.setVisibility(View.GONE);
        rl_Version2.setVisibility(View.VISIBLE);

        initHeader();
        setUpViewPager();
    }

    /**
     * Builds both lists over empty data before any response arrives, so the scroll listeners and
     * click handlers always have adapters to read. It also attaches left-swipe removal to the feed
     * and builds the default filter array.
     */
    private void init() {
        ivNotifyClear.setVisibility(View.VISIBLE);

        layoutManagerNotification = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewNotification.setLayoutManager(layoutManagerNotification);
        recyclerViewNotification.setHasFixedSize(true);
        recyclerViewNotification.setItemAnimator(new DefaultItemAnimator());
        differentDataList = new ArrayList<>();
        updateNotificationAdapter();

        // No drag directions and LEFT only as the swipe direction: rows can be swiped left only,
        // which ends in onSwiped.
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerViewNotification);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewItems.setLayoutManager(linearLayoutManager);
        recyclerViewItems.setHasFixedSize(true);
        recyclerViewItems.setItemAnimator(new DefaultItemAnimator());
        // Turning nested scrolling off lets the outer NestedScrollView scroll this list as part of
        // the page, which is why its paging listener sits on the outer view.
        recyclerViewItems.setNestedScrollingEnabled(false);

        threadList = new ArrayList<>();
        initThreadAdapter();

        notificationFilters = new ArrayList<>();
        NotificationFilter notificationFilter = new NotificationFilter();
        notificationFilter.setMake("");
        notificationFilter.setModel("");
        notificationFilter.setYearfrom("");
        notificationFilter.setYearto("");
        // The single filter has empty make, model and year fields and status "FHfix". Each entry
        // is serialised with getJSONObject into jsonArrayFilters.
        notificationFilter.setStatus("FHfix");
        notificationFilters.add(notificationFilter);
        jsonArrayFilters = new JSONArray();
        for (int i = 0; i < notificationFilters.size(); i++) {
            jsonArrayFilters.put(notificationFilters.get(i).getJSONObject());
        }
        initHeader();
    }

    /**
     * Builds a new adapter over the current differentDataList and sets this fragment as its click
     * listener. Called in init and whenever a refresh assigns a new list.
     */
    private void updateNotificationAdapter() {
        notificationDisplayAdapter = new NotificationDisplayAdapter(getActivity(), differentDataList, this);
        recyclerViewNotification.setAdapter(notificationDisplayAdapter);
        notificationDisplayAdapter.setOnClickListener(this);
    }

    /**
     * appVersion 1 shows header1 on the thread background colour. Any other value shows header2,
     * with the title placed left or centred by checkDomainV2, plus the my-threads and search
     * buttons, and the scan button only when displayType is "2".
     */
    private void initHeader() {

        if (CollabticApplication.appVersion == 1) {
            header1.setVisibility(View.VISIBLE);
            header2.setVisibility(View.GONE);
            llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.thread_background_color));
        } else {
            header1.setVisibility(View.GONE);
            header2.setVisibility(View.VISIBLE);
            if(DeviceUtil.checkDomainV2(domainId)){
                tvTitleLeft.setText("Notifications");
                tvTitle.setText("");
            } else{
                tvTitleLeft.setText("");
                tvTitle.setText("Notifications");
            }
            ivMyThread.setImageResource(R.drawable.ic_tool_my_thread_svg);
            ivMyThread.setVisibility(View.VISIBLE);


            if (displayType.equalsIgnoreCase("2"))
                ivScan.setVisibility(View.VISIBLE);

            ivSearch.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Registers the two paging listeners and the header button actions. It must run after init(),
     * which creates the layout managers they read.
     */
    private void listeners() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The last child of the NestedScrollView is its content. The bottom is reached
                // when scrollY ≥ content height − viewport height, so 2400 px of content in an
                // 1800 px viewport triggers at scrollY 600 or more, and only while scrolling down.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {

                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalItemCount = linearLayoutManager.getItemCount();
                        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                        if (CollabticApplication.isNetworkConnected(context)) {

                            // Paging starts only once a full first page (LIMIT 10) is loaded and
                            // stops when the loaded count reaches mTotalListCount. For example,
                            // with 10 of 35 loaded and all 10 on screen, currentPage becomes 10
                            // and items 10 to 19 are requested.
                            if (totalItemCount >= LIMIT) {

                                if ((visibleItemCount + firstVisibleItem) == totalItemCount && totalItemCount < mTotalListCount) {
                                    currentPage += LIMIT;
                                    getRecentFixes(false);
                                    isLoading = true;
                                }
                            }
                        } else {
                            Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        ivPlus.setOnClickListener(v -> {
            ((MainActivity) context).newThread2("","");
        });

        // Starts VIN capture with the extras shown, including a 17-character VIN length and field
        // name vinNo. The result comes back to onActivityResult under REQUEST_OCR_CAPTURE.
        ivScan.setOnClickListener(v -> {
            if (displayType.equalsIgnoreCase("2")) {
                Intent intent = new Intent(context, OcrCaptureActivity.class);
                intent.putExtra("EXTRA_VIN_FRAME_NUMBER", "");
                intent.putExtra("EXTRA_SHOW_MANUAL", false);
                intent.putExtra("EXTRA_IS_ODO_METER", false);
                intent.putExtra("EXTRA_IS_MILES", false);
                intent.putExtra("EXTRA_FIELD_NAME", "vinNo");
                intent.putExtra("EXTRA_VIN_LENGTH", "17");
                intent.putExtra("EXTRA_SCAN_CONTENT", false);
                startActivityForResult(intent, REQUEST_OCR_CAPTURE);
            }
        });

        // Opens EnhancedSearchFragment created with argument 1. A failure only logs.
        ivSearch.setOnClickListener(v -> {
            try {
                EnhancedSearchFragment enhancedSearchFragment = EnhancedSearchFragment.newInstance(1);
                ((MainActivity) getActivity()).switchFragment(enhancedSearchFragment, true, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        ivMyThread.setOnClickListener(v -> {
            startActivity(new Intent(context, MyThreadsActivity.class));
        });
        // Both the left title and the clear icon open the same notification action sheet.
        tvTitleLeft.setOnClickListener(v -> notificationMenu());
        ivNotifyClear.setOnClickListener(v -> notificationMenu());
        // The profileImageUpdate marker is set to "notification" before opening the profile, as
        // the other profile entry points here also do.
        imageViewProfile.setOnClickListener(v -> {
            CollabticApplication.profileImageUpdate = "notification";
            ((MainActivity) getActivity()).switchFragment(ProfileFragment.newInstanceProfileId(mUserId), true, true);
        });


        recyclerViewNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                userScrolled = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                visibleItemCountNotification = recyclerView.getChildCount();
                totalItemCountNotification = layoutManagerNotification.getItemCount();
                firstVisibleItemNotification = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItem = firstVisibleItemNotification + visibleItemCountNotification;
                if (CollabticApplication.isNetworkConnected(context)) {

                    // Example: with 10 rows loaded, first visible 3 and 7 on screen, 3 + 7 = 10
                    // equals the count. If mTotalListCount is above 10, OFFSET_NOTIFICATION
                    // becomes 10 and, with all flags false, the page is appended.
                    if (totalItemCountNotification >= LIMIT_NOTIFICATION) {
                        if (!userScrolled)
                            return;
                        // userScrolled is cleared before the request, so later onScrolled calls
                        // return early until the user starts a new scroll gesture.
                        if (userScrolled && (visibleItemCountNotification + firstVisibleItemNotification) == totalItemCountNotification && totalItemCountNotification < mTotalListCount) {
                            userScrolled = false;
                            OFFSET_NOTIFICATION += LIMIT_NOTIFICATION;
                            getDisplayNotificationData(false, false, false);
                        }
                    }

                } else {
                    Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    /**
     * Static entry for push handling. It does nothing while no fragment is registered in instance.
     */
    public static void onPushNotificationReceived(int topicType) {
        if (NotificationFragment.instance != null) {
            NotificationFragment.instance.refreshNotifications(topicType);
        }
    }
    /**
     * topicType 1 (or a pending toRefresh) reloads the feed from offset 0 and the badges;
     * topicType 0 updates only the badges. isBackPrssed is set in every case, so the next page
     * with rows restores scrollPosition.
     */
    private void refreshNotifications(int topicType) {
        isBackPrssed =true;
        if (toRefresh || topicType ==1 ) {
            getDisplayNotificationData(true, false, true);
            notificationCountUpdate();
            collapsingToolbarLayout.setTitleEnabled(false);
            toRefresh = false;
        } else if (topicType == 0){
            notificationCountUpdate();
        }
    }
    /**
     * Creates the mute preference with false on first use, then mirrors it into bPushMuteStatus
     * and the mute icon. notificationMenu calls it before and after toggling so the field and icon
     * follow the stored value.
     */
    private void getPushMuteStatus() {
        try {
            if (!UniversalPreferences.getInstance().contains("SharedPref_Push_Mute")) {
                UniversalPreferences.getInstance().put("SharedPref_Push_Mute", false);
            }

            bPushMuteStatus = (boolean) UniversalPreferences.getInstance().get("SharedPref_Push_Mute", false);
            if (bPushMuteStatus) {
                ivNotifyMute.setVisibility(View.VISIBLE);
            } else {
                ivNotifyMute.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bScreenLaunched is set in onPause when the screen is on and cleared in onDestroy.
     * bUserApiStatus marks that a profile request was started since the last pause. onResume uses
     * both to re-check saved upgrade notes.
     */
    boolean bUpgradePopupShown = false;
    boolean bScreenLaunched = false;
    boolean bUserApiStatus = false;
    /**
     * Builds the full-screen, non-cancellable verification dialog and fills the name, e-mail and
     * user name from a fresh profile request. Both buttons branch on verificationStatus: "0"
     * resends the mail or re-checks with an alert, and any other value closes the dialog, with
     * Continue also opening the account-verified screen.
     */
    private void verificationPopUp() {

        try {
            // Set at the start so checkEmailVerificationStatus sees a popup as open and does not
            // build another.
            isdialogVerificationCreated = true;
            dialogVerification = new Dialog(context, R.style.DialogGreyBg);
            dialogVerification.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogVerification.setContentView(R.layout.user_verification_popup);
            dialogVerification.setCancelable(false);
            // The status bar turns grey to match the dialog; cancelVerificationDialog restores the
            // primary colour.
            ThemeChange.changeStatusBarColor(context, R.color.grey84);

            ImageView imageViewProfile = (ImageView) dialogVerification.findViewById(R.id.imageViewProfileVerification);
            MyTextView_Roboto_Medium tv_FirstName = (MyTextView_Roboto_Medium) dialogVerification.findViewById(R.id.user_verify_tv_firstName);
            MyTextView_Roboto_Medium textViewEmail = (MyTextView_Roboto_Medium) dialogVerification.findViewById(R.id.textViewEmail);
            MyTextView_Roboto_Medium textViewStageName = (MyTextView_Roboto_Medium) dialogVerification.findViewById(R.id.textViewStageName);

              textViewVerification = (MyTextView_Roboto_Regular) dialogVerification.findViewById(R.id.textViewVerificationEmail);
            MyTextView_Roboto_Regular textViewContinue = (MyTextView_Roboto_Regular) dialogVerification.findViewById(R.id.textViewContinue);

            SpannableString content = new SpannableString("Resend Verification Email");
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            textViewVerification.setText(content);

            textViewVerification.setOnClickListener(view -> {
                if(verificationStatus.equalsIgnoreCase("0"))
                    resendVerificationEmail();
                else
                    cancelVerificationDialog();
            });

            textViewContinue.setOnClickListener(view -> {
                if(verificationStatus.equalsIgnoreCase("0"))
                     checkEmailVerificationStatus(true);
                else{
                        cancelVerificationDialog();
                        callAccountVerfiedManagerScreen(false);
                }
            });

            if (CollabticApplication.isNetworkConnected(context)) {
                CollabticApplication.showProgress(context);

                 String versionCodeName = DeviceUtil.getCurrentVersionCode(context);

                 // Fetches the profile again to fill the dialog, and refreshes
                 // showManagerListOption, which Continue passes to the account-verified screen.
                 // The progress spinner shown above is closed on a successful response or on
                 // failure.
                 iapiServiceInterface.getProfilePageLand("dG9wZml4MTIz", mUserId, domainId, 1, versionCodeName).enqueue(new Callback<ProfileLandingPage>() {
                    @Override
                    public void onResponse(Call<ProfileLandingPage> call, Response<ProfileLandingPage> response) {

                        if (response.isSuccessful()) {

                            CollabticApplication.closeProgress();
                            ProfileLandingPage profileLandingPage = response.body();
                            showManagerListOption = response.body() != null ? response.body().getShowManagerListOption() : 0;
                            profileLandData = response.body().getData();
                            String emailAddress = profileLandData.getEmailAdress();
                            textViewEmail.setText(emailAddress);

                            String userName = profileLandData.getUsername();
                            UniversalPreferences.getInstance().put("SharedPref_UserName", userName);

                            textViewStageName.setText(userName);

                            String lastName = profileLandData.getLastName();
                            String firstName = profileLandData.getFirstName() + " " + lastName;
                            tv_FirstName.setText(firstName);

                                String urlKey = profileLandingPage.getVonageApiKey();
                                UniversalPreferences.getInstance().put("SharedPref_VonageApiKey", urlKey);


                            }
                    }

                    @Override
                    public void onFailure(Call<ProfileLandingPage> call, Throwable t) {
                        t.printStackTrace();
                        CollabticApplication.closeProgress();
                    }
                });
            } else {
                Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }


            // The window takes the full display pixel width and height, so the dialog covers the
            // whole screen.
            WindowManager.LayoutParams lp3 = new WindowManager.LayoutParams();
            lp3.copyFrom(dialogVerification.getWindow().getAttributes());
            int width = (getResources().getDisplayMetrics().widthPixels);
            int height = (getResources().getDisplayMetrics().heightPixels);
            lp3.width = width;
            lp3.height = height;
            dialogVerification.getWindow().setAttributes(lp3);
            dialogVerification.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Restores the status bar, marks no popup open and dismisses the dialog if one was built. A
     * null dialog is skipped, and any exception is ignored.
     */
    private void cancelVerificationDialog() {
        try {
            ThemeChange.changeStatusBarColor(context, R.color.colorPrimaryDark);
            isdialogVerificationCreated = false;
            if(dialogVerification != null)
                dialogVerification.dismiss();
        } catch (Exception e) {
        }
    }
    /**
     * Opens AccountVerifiedFragment with the manager-list option from the latest profile response
     * and the waiting-for-approval flag.
     */
    private void callAccountVerfiedManagerScreen(boolean bWaitingForApproval) {
        cancelVerificationDialog(); // the blocking verification popup must not stay over the next screen

        Bundle args = new Bundle();
        args.putInt("KEY_MANAGER_OPTION", showManagerListOption);
        args.putBoolean("KEY_WAITING_APPROVAL", bWaitingForApproval);
        AccountVerifiedFragment fragment = new AccountVerifiedFragment();
        fragment.setArguments(args);
        ((MainActivity) getActivity()).switchFragment(fragment , true,true);
    }
    /**
     * Confirmation after a resend, showing the server text on grey. OK dismisses it, then cancels
     * and rebuilds the verification popup, which issues another profile request.
     */
    public void dialogEmailSent(String result) {
        try {
            final Dialog dialogSuccess = new Dialog(context, R.style.Dialog);
            dialogSuccess.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogSuccess.setContentView(R.layout.dialog_success);
            dialogSuccess.setCancelable(true);
            dialogSuccess.setCanceledOnTouchOutside(false);

            RelativeLayout dialog_success_rl_main = (RelativeLayout) dialogSuccess.findViewById(R.id.dialog_success_rl_main);
            LinearLayout dialog_success_ll_bg = (LinearLayout) dialogSuccess.findViewById(R.id.dialog_success_ll_bg);
            MyTextView_Roboto_Regular dialog_success_tv_1 = (MyTextView_Roboto_Regular) dialogSuccess.findViewById(R.id.dialog_success_tv_1);
            MyTextView_Roboto_Regular dialog_success_tv_ok = (MyTextView_Roboto_Regular) dialogSuccess.findViewById(R.id.dialog_success_tv_ok);

            dialog_success_rl_main.setBackgroundColor(context.getResources().getColor(R.color.grey84));
            dialog_success_ll_bg.setBackgroundColor(Color.TRANSPARENT);

            dialog_success_tv_1.setVisibility(View.VISIBLE);
            dialog_success_tv_1.setText(result);
            dialog_success_tv_1.setTextColor(context.getResources().getColor(R.color.white_color));

            dialog_success_tv_ok.setOnClickListener(v -> {
                dialogSuccess.dismiss();
                cancelVerificationDialog();
                verificationPopUp();
            });

            WindowManager.LayoutParams lp3 = new WindowManager.LayoutParams();
            lp3.copyFrom(dialogSuccess.getWindow().getAttributes());
            lp3.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp3.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogSuccess.getWindow().setAttributes(lp3);
            dialogSuccess.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when a user-triggered check finds the address verified. OK moves on to the
     * account-verified screen with waiting set to false.
     */
    public void dialogEmailVerified() {
        try {
            final Dialog dialogSuccess = new Dialog(context, R.style.Dialog);
            dialogSuccess.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogSuccess.setContentView(R.layout.dialog_success);
            dialogSuccess.setCancelable(true);
            dialogSuccess.setCanceledOnTouchOutside(false);

            RelativeLayout dialog_success_rl_main = (RelativeLayout) dialogSuccess.findViewById(R.id.dialog_success_rl_main);
            LinearLayout dialog_success_ll_bg = (LinearLayout) dialogSuccess.findViewById(R.id.dialog_success_ll_bg);
            ImageView dialog_success_iv = (ImageView) dialogSuccess.findViewById(R.id.dialog_success_iv);
            MyTextView_Roboto_Regular dialog_success_tv_1 = (MyTextView_Roboto_Regular) dialogSuccess.findViewById(R.id.dialog_success_tv_1);
            MyTextView_Roboto_Regular dialog_success_tv_ok = (MyTextView_Roboto_Regular) dialogSuccess.findViewById(R.id.dialog_success_tv_ok);

            dialog_success_rl_main.setBackgroundColor(Color.BLACK);
            dialog_success_ll_bg.setBackgroundColor(Color.TRANSPARENT);
            dialog_success_iv.setImageResource(R.drawable.ic_tick_circle_green_svg);

            dialog_success_tv_1.setVisibility(View.VISIBLE);
            dialog_success_tv_1.setText("Your email address has been verified.");
            dialog_success_tv_1.setTextColor(context.getResources().getColor(R.color.white_color));

            dialog_success_tv_ok.setOnClickListener(v -> {
                dialogSuccess.dismiss();
                callAccountVerfiedManagerScreen(false);
            });

            WindowManager.LayoutParams lp3 = new WindowManager.LayoutParams();
            lp3.copyFrom(dialogSuccess.getWindow().getAttributes());
            lp3.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp3.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogSuccess.getWindow().setAttributes(lp3);
            dialogSuccess.show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Corvanta", "dialogVerified Exception "+e);
        }

    }
    /**
     * Pull-to-refresh. It asks the activity to refresh its filter data for mUserId, then reloads
     * the badges and replaces the feed from offset 0 (bRefresh).
     */
    @Override
    public void onRefresh() {
        if(!bNotificationVersion2) {
            if (getActivity() != null)
                ((MainActivity) getActivity()).apiCallforFilter(mUserId);
            swipeRefreshLayoutNotification.setRefreshing(true);
            notificationCountUpdate();
            getDisplayNotificationData(true, false, true);
            collapsingToolbarLayout.setTitleEnabled(false);
        }
    }

    /**
     * Serialised form of notificationFilters, built in init().
     */
    JSONArray jsonArrayFilters;


    /**
     * Registers this as the instance that receives push refreshes. The static instance is
     * cleared in onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        instance = this;

        // Makes the activity's bottom bar and its divider line visible each time this screen
        // resumes.
        if (getActivity() != null){
            ((MainActivity) getActivity()).viewLine.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).bottombar.setVisibility(View.VISIBLE);
        }

        if(!bNotificationVersion2) {
            if ((differentDataList != null) && (!differentDataList.isEmpty())) {
                scheduleDataRefresh();
            }
        }

        // After a row was marked read, the recycled view pool is cleared so that no cached row
        // view keeps the unread look, and then the whole feed is redrawn.
        if(bReadStatus) {
            try {
                recyclerViewNotification.getRecycledViewPool().clear();
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                notificationDisplayAdapter.notifyDataSetChanged();
            }catch (Exception e){
            }
        }

        // The app-update badge on tab 4 and the new-feature screen are re-evaluated on each
        // resume.
        updateAppUpdateMenu();
        checkFeatureUpdate();

         try {

            // onPause clears bUserApiStatus, so this branch runs when the fragment resumes without
            // a new onCreateView (for example, when another activity closes) while the screen is
            // interactive. The upgrade notes saved by getUserInfo then decide whether the popup
            // appears.
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean bScreenStatus = powerManager.isInteractive();

            if (bScreenLaunched && bScreenStatus && !bUserApiStatus) {
                bUserApiStatus = true;
                String upgradeNotes = (String) UniversalPreferences.getInstance().get("SharedPref_UpgradeNotes", "");
                if (!DeviceUtil.isEmptyString(upgradeNotes)) {
                    AndroidUpdates androidUpdate = DeviceUtil.getArrayListFromString(upgradeNotes);
                    // The popup needs notes to show and a newer version reported by
                    // checkVersionUpdate. An empty notes list shows nothing.
                    if(androidUpdate.getNotes() != null && androidUpdate.getNotes().size() > 0 && CollabticApplication.checkVersionUpdate(context))
                        upgradePopup(androidUpdate);
                }
            }
        } catch (Exception e) {
             e.printStackTrace();
        }

    }

    /**
     * Sets a badge of 1 on bottom tab 4 when checkVersionUpdate reports a newer version, otherwise
     * 0. context must be the MainActivity, and any exception, including a failed cast, is ignored.
     */
    private void updateAppUpdateMenu() {
        try {
            if (CollabticApplication.checkVersionUpdate(context)) {
                ((MainActivity) context).bottombar.getTabAtPosition(4).setBadgeCount(1);
                ((MainActivity) context).bottombar.getTabAtPosition(4).setBadgeBackgroundColor(getResources().getColor(R.color.notification_icon_color));
                ((MainActivity) context).bottombar.getTabAtPosition(4).setBadgeHidesWhenActive(false);
            } else {
                ((MainActivity) context).bottombar.getTabAtPosition(4).setBadgeCount(0);
                ((MainActivity) context).bottombar.getTabAtPosition(4).setBadgeBackgroundColor(getResources().getColor(R.color.notification_icon_color));
                ((MainActivity) context).bottombar.getTabAtPosition(4).setBadgeHidesWhenActive(false);
            }
        } catch (Exception e) {
        }
    }

    private void scheduleDataRefresh() {
        isVisible();
    }

    /**
     * Fetches the profile and stores its settings in preferences. bMangerOption false fills the
     * welcome text and avatar. true instead runs the follow-ups: feature flag, profanity count
     * check, search priority count, language, version data, and then either the upgrade popup or
     * the feature screen. Offline, only a toast is shown.
     */
    private void getUserInfo(boolean bMangerOption , boolean bFirstTime) {
        if (CollabticApplication.isNetworkConnected(getActivity())) {

            String versionCodeName = DeviceUtil.getCurrentVersionCode(context);

            iapiServiceInterface.getProfilePageLand("dG9wZml4MTIz", mUserId, domainId, 1, versionCodeName).enqueue(new Callback<ProfileLandingPage>() {
                @Override
                public void onResponse(Call<ProfileLandingPage> call, Response<ProfileLandingPage> response) {
                    // The first check of the e-mail verification waits for this answer, which holds the
                    // manager-list option that the account-verified screen is opened with.
                    if (bFirstTime) checkEmailVerificationStatus(false);

                    if (response.isSuccessful()) {
                        // The body is null-checked for the option only; the lines below
                        // dereference it directly, and any exception they throw escapes to the
                        // Retrofit callback.
                        showManagerListOption = response.body() != null ? response.body().getShowManagerListOption() : 0;
                        ProfileLandingPage profileLandingPage = response.body();
                        profileLandData = response.body().getData();
                        androidUpdates = response.body().getAndroidUpdates();
                        // This local shadows the displayType field. The field keeps the value read
                        // at creation; the new value reaches it only through the saved preference
                        // on the next creation.
                        String displayType = response.body().getDisplayType();
                        String userName = profileLandData.getUsername();
                        UniversalPreferences.getInstance().put("SharedPref_UserName", userName);
                        UniversalPreferences.getInstance().put("SharedPref_ProfileUrl", profileLandData.getProfileImage());

                        String urlKey = profileLandingPage.getVonageApiKey();
                        UniversalPreferences.getInstance().put("SharedPref_VonageApiKey", urlKey);
                        UniversalPreferences.getInstance().put("SharedPref_DisplayType", displayType);
                        UniversalPreferences.getInstance().put("SharedPref_SubDomainUrl", profileLandingPage.getSubDomainUrl());

                        UniversalPreferences.getInstance().put("SharedPref_IsVonageEnabled", profileLandingPage.getIsVonageEnabled());

                        if(!bMangerOption) {
                            // The welcome line capitalises only the first letter of each name:
                            // "welcome" and "back" would become "Welcome Back".
                            String firstNameCapital = capitalizeString(profileLandData.getFirstName());
                            String lastNameCapital = capitalizeString(profileLandData.getLastName());
                            textView_UserName.setText("Welcome "+firstNameCapital + " " + lastNameCapital);
                            try {
                                Picasso.get()
                                        .load(profileLandData.getProfileImage())
                                        .fit().centerInside().noFade()
                                        .transform(new CircleTransform())
                                        .into(imageViewProfile);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            try {
                                // The server flag is copied first, and a newer app version below
                                // resets it to -1 before checkFeatureUpdate can act on it.
                                featurePopupUpdate = profileLandingPage.getFeaturePopupUpdate();
                                int countProfanity = profileLandingPage.getProfanityDataCount();
                                checkProfanityCount(countProfanity);
                                UniversalPreferences.getInstance().put("SharedPref_SearchPriorityCount", profileLandingPage.getSearchPriorityIndexCount());
                                LanguageItem languageObj = profileLandingPage.getUserLanguage();
                                if (languageObj != null && !DeviceUtil.isEmptyString(languageObj.getLanguageCode()) && !DeviceUtil.isEmptyString(languageObj.getName())) {
                                    UniversalPreferences.getInstance().put("SharedPref_LanguageCode", languageObj.getLanguageCode());
                                    UniversalPreferences.getInstance().put("SharedPref_LanguageName", languageObj.getName());
                                }

                                // Installed version code, compared with the server's version code
                                // to decide between the upgrade popup and the feature screen.
                                int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;

                                UniversalPreferences.getInstance().put("SharedPref_AndroidVersion", "" + androidUpdates.getVersion());
                                UniversalPreferences.getInstance().put("SharedPref_VersionCode", "" + androidUpdates.getVersionCode());
                                updateAppUpdateMenu();
                                // The whole update object is stored as a string, and onResume
                                // reads it back with getArrayListFromString.
                                String ss = DeviceUtil.getStringFromList(androidUpdates);
                                UniversalPreferences.getInstance().put("SharedPref_UpgradeNotes", ss);
                                // If the server's version code is higher than the installed one,
                                // the feature screen is suppressed and the popup shows on first
                                // load, for a mandatory update, or until the user dismisses it.
                                // Example: installed 40, server 41, flag 0, already dismissed and
                                // not first load means no popup.
                                if (androidUpdates.getVersionCode() > versionCode) {
                                    featurePopupUpdate = -1;
                                    Log.d("Corvanta", "getUserInfo bFirstTime "+bFirstTime+" getMandatoryFlag "+androidUpdates.getMandatoryFlag()+" bUpgradePopupShown "+bUpgradePopupShown);
                                    if(bFirstTime || androidUpdates.getMandatoryFlag() == 1 || !bUpgradePopupShown)
                                        upgradePopup(androidUpdates);
                                } else {
                                    // When the app is current, a showing upgrade dialog is closed
                                    // and the feature screen check runs.
                                    try {
                                        if (dialogUpgrade != null && dialogUpgrade.isShowing()) {
                                            dialogUpgrade.dismiss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    checkFeatureUpdate();
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                                Log.e("Corvanta", "getUserInfo Exception "+e);
                            }

                        }


                    }
                }

                @Override
                public void onFailure(Call<ProfileLandingPage> call, Throwable e) {
                    Log.e("Corvanta", "getUserInfo onFailure "+e.getMessage());
                    e.printStackTrace();
                    // On failure, the e-mail check still runs on first load, so verification does
                    // not depend on the profile answering.
                    if (bFirstTime) checkEmailVerificationStatus(false);
                }
            });
        } else {
            Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Upper-cases the first character, so "welcome" becomes "Welcome". An empty string makes
     * substring throw and a null makes the call throw; either is caught and the input is returned
     * unchanged.
     */
    public static String capitalizeString(String string) {
        try {
           string = string.substring(0, 1).toUpperCase() + string.substring(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }
    /**
     * Opens NewFeatureFragment only when featurePopupUpdate is 0. The reset value -1 and any other
     * value do nothing.
     */
    private void checkFeatureUpdate() {
        try {
            if(featurePopupUpdate == 0){
                ((MainActivity)getActivity()).switchFragment(new NewFeatureFragment(), false, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Corvanta", "getUserInfo Exception "+e);
        }

    }

    /**
     * On the database thread, compares the server's word count with the local row count and
     * downloads the list only when the server has more. Example: server 120 and local 100 means a
     * fetch, while 100 and 100 means nothing. A null DAO skips the check, and errors are only
     * logged.
     */
    private void checkProfanityCount(int countProfanity) {
        try {
            DatabaseRunner.INSTANCE.post(() -> {
                try {
                    if(mProfanityDao != null && countProfanity > (mProfanityDao.getCount())) {
                        getProfanityFilter();
                    }
                } catch (Exception e) {
                    Log.e("Corvanta", "checkProfanityCount Exception " + e);
                }
            });
        } catch (Exception e) {
            Log.e("Corvanta", "getProfanityFilter Exception " + e);
        }

    }

    /**
     * Downloads the profanity words, passing 0 and 20 as given, and writes each word on the
     * database thread. A word that selectProfanityWord finds is updated in place; otherwise it is
     * inserted. Offline, only a toast is shown.
     */
    private void getProfanityFilter() {
        if (CollabticApplication.isNetworkConnected(context)) {
            UserVerificationPresenter userVerifyPresenter = new UserVerificationPresenter(iapiServiceInterface, new CommonListener() {
                @Override
                public void success(Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            JSONObject mainObject = new JSONObject(response.body().string());
                            if (mainObject.has("status")) {
                                String status = mainObject.getString("status");
                                if (status.equalsIgnoreCase("Success")) {
                                    JSONArray jsonArray = mainObject.getJSONArray("ProfanityData");
                                    DatabaseRunner.INSTANCE.post(() -> {
                                        try {
                                            if (mProfanityDao != null) {
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    List<ProfanityEntity> profanityEntityList = mProfanityDao.selectProfanityWord(jsonArray.getString(i));
                                                    if (profanityEntityList.isEmpty()) {
                                                        // mProfanityEntity is shared, but it is written only
                                                        // inside this loop on the database thread.
                                                        mProfanityEntity = new ProfanityEntity();
                                                    } else {
                                                        mProfanityEntity = profanityEntityList.get(0);
                                                    }
                                                    mProfanityEntity.setProfanityWord(jsonArray.getString(i));
                                                    if (profanityEntityList.isEmpty())
                                                        mProfanityDao.insert(mProfanityEntity);
                                                    else
                                                        mProfanityDao.update(mProfanityEntity);
                                                }
                                            }
                                        } catch (Exception e) {
                                            Log.e("Corvanta", "getProfanityFilter Exception " + e);
                                        }
                                    });

                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Corvanta", "getProfanityFilter Exception " + e);
                    }
                }

                @Override
                public void failure() {
                }
            });
            userVerifyPresenter.getProfanityFilterData(mUserId, domainId,0,20);
        } else {
            Toast.makeText(context, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the non-cancellable upgrade dialog at 85% of the screen: the title comes from the
     * update when it is not empty, each note gets one text row, and the close icon is hidden for a
     * mandatory update. On a 1080×2340 display the dialog is 918×1989 px.
     */
    private void upgradePopup(AndroidUpdates updates) {
        try {
            if (dialogUpgrade != null && dialogUpgrade.isShowing()) {
                dialogUpgrade.dismiss();
            }
            dialogUpgrade = new Dialog(context, R.style.Dialog);
            dialogUpgrade.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogUpgrade.setContentView(R.layout.upgrade_popup_new);
            dialogUpgrade.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogUpgrade.setCancelable(false);

            ImageView dialog_upgrade_iv_close = (ImageView) dialogUpgrade.findViewById(R.id.dialog_upgrade_iv_close);
            MyTextView_Roboto_Bold dialog_upgrade_tv_title = (MyTextView_Roboto_Bold) dialogUpgrade.findViewById(R.id.dialog_upgrade_tv_title);
            LinearLayout dialog_upgrade_updateNow = (LinearLayout) dialogUpgrade.findViewById(R.id.dialog_upgrade_updateNow);
            LinearLayout dialog_upgrade_ll_moreInfoNotes = (LinearLayout) dialogUpgrade.findViewById(R.id.dialog_upgrade_ll_moreInfoNotes);

            if (!DeviceUtil.isEmptyString(updates.getUpdatePopupTitle()))
                dialog_upgrade_tv_title.setText(updates.getUpdatePopupTitle());

            listAndroidNotes = updates.getNotes();
            if (updates.getMandatoryFlag() == 1)
                dialog_upgrade_iv_close.setVisibility(View.INVISIBLE);

            // Closing a mandatory update finishes the activity. Closing an optional one stores the
            // dismissal, which getUserInfo and onCreateView read as bUpgradePopupShown.
            dialog_upgrade_iv_close.setOnClickListener(v -> {
                try {
                    dialogUpgrade.dismiss();
                    if (updates.getMandatoryFlag() == 1) {
                        getActivity().finish();
                    } else {
                        UniversalPreferences.getInstance().put("SharedPref_UpgradePopup", true);
                        bUpgradePopupShown = (boolean) UniversalPreferences.getInstance().get("SharedPref_UpgradePopup", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // A null notes list throws here, and the catch logs it before show is reached, so no
            // dialog appears.
            for (int i = 0; i < listAndroidNotes.size(); i++) {
                LinearLayout noteLayout = new LinearLayout(context);
                noteLayout.setOrientation(LinearLayout.VERTICAL);
                noteLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                TextView noteText = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 20, 20, 0);
                noteText.setLayoutParams(params);
                noteText.setTextColor(context.getResources().getColor(R.color.grey54));
                noteText.setTextSize(14);
                noteLayout.addView(noteText);
                noteText.setText(listAndroidNotes.get(i));
                dialog_upgrade_ll_moreInfoNotes.addView(noteLayout);
            }

            // Update Now finishes the activity and then opens the store listing through
            // ACTION_VIEW. If no app handles it, a second address built with the package name is
            // tried.
            dialog_upgrade_updateNow.setOnClickListener(v -> {
                dialogUpgrade.dismiss();
                getActivity().finish();
                String packageName = context.getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.misarel.collabtic")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.misarel.collabtic=" + packageName)));
                }
            });

            WindowManager.LayoutParams lp3 = new WindowManager.LayoutParams();
            lp3.copyFrom(dialogUpgrade.getWindow().getAttributes());
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
            lp3.width = width;
            lp3.height = height;
            dialogUpgrade.getWindow().setAttributes(lp3);
            dialogUpgrade.show();
        } catch (Exception e) {
            Log.e("Corvanta", "upgradePopup Exception " + e);
            e.printStackTrace();
        }
    }

    /**
     * Sends three independent requests that set badges on bottom tabs 0 (notification total), 2
     * (announcements, red) and 3 (unread chats, red). A zero count sets that badge to 0. Each
     * callback swallows its own exceptions.
     */
    public void notificationCountUpdate() {
        notificationCountPresenter = new NotificationCountPresenter(iapiServiceInterface, new NotificationCountListener() {
            @Override
            public void success(Notification_Count_Response response) {

                if (response.getStatus().equalsIgnoreCase("Success")) {

                    count_data = response.getData();
                    // Version data from the count response overwrites the stored values, so
                    // updateAppUpdateMenu below works with the newest numbers.
                    UniversalPreferences.getInstance().put("SharedPref_AndroidVersion", count_data.getAndroidVersion());
                    UniversalPreferences.getInstance().put("SharedPref_VersionCode", count_data.getVersionCode());

                    updateAppUpdateMenu();
                    if (getActivity() != null) {


                        ((MainActivity) context).bottombar.getTabAtPosition(0).setBadgeCount(count_data.getTotalCount());
                        ((MainActivity) getActivity()).bottombar.getTabAtPosition(0).setBadgeBackgroundColor(getResources().getColor(R.color.notification_icon_color));
                        ((MainActivity) getActivity()).bottombar.getTabAtPosition(0).setBadgeHidesWhenActive(false);
                    }
                }


            }
            @Override
            public void failure() {

            }
        });
        notificationCountPresenter.getNotificationCount(mUserId, domainId);

        new AnnouncementCountPresenter(iapiServiceInterface,new AnnouncementCountListerner() {
            @Override
            public void success(Response<ResponseBody> response) {
                try {
                    JSONObject mainObject = new JSONObject(response.body().string());
                    if (mainObject.has("status")) {
                        JSONObject dataObject = mainObject.getJSONObject("data");
                        // total_count is read as a string and parsed with Integer.valueOf. "0"
                        // takes the zero-badge branch, and a non-numeric value throws into the
                        // catch.
                        String announcement_Count = dataObject.getString("total_count");
                        if (!announcement_Count.equalsIgnoreCase("0")){
                            ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeCount(Integer.valueOf(announcement_Count));
                            ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeBackgroundColor(getResources().getColor(R.color.status_red_color));
                            ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeHidesWhenActive(false);
                        }else{

                            ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeCount(0);
                            ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeBackgroundColor(getResources().getColor(R.color.status_red_color));
                            ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeHidesWhenActive(false);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {

            }
        }).announcementCount(mUserId, domainId);

        new NotificationCountPresenter(iapiServiceInterface,new CommonListener() {
            @Override
            public void success(Response<ResponseBody> response) {
                try {
                    JSONObject mainObject = new JSONObject(response.body().string());
                    if (mainObject.has("status")) {

                      // optInt returns 0 for a missing total, which takes the zero-badge branch.
                      int followCount = mainObject.optInt("total");
                            if (followCount > 0){
                                ((MainActivity) getActivity()).bottombar.getTabAtPosition(3).setBadgeCount(followCount);
                                ((MainActivity) getActivity()).bottombar.getTabAtPosition(3).setBadgeBackgroundColor(getResources().getColor(R.color.status_red_color));
                                ((MainActivity) getActivity()).bottombar.getTabAtPosition(3).setBadgeHidesWhenActive(false);
                            }else{
                                ((MainActivity) getActivity()).bottombar.getTabAtPosition(3).setBadgeCount(0);
                                ((MainActivity) getActivity()).bottombar.getTabAtPosition(3).setBadgeBackgroundColor(getResources().getColor(R.color.status_red_color));
                                ((MainActivity) getActivity()).bottombar.getTabAtPosition(3).setBadgeHidesWhenActive(false);
                            }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure() {

            }
        }).getChatUnreadCount(mUserId,domainId);
    }


    /**
     * Tapping the search field sets searchCloseText to "notification_search" on the activity and
     * opens ThreadSearchFragment.
     */
    @OnClick({R.id.editTextNotificationSearch})
    public void onClick(EditText view) {
        switch (view.getId()) {
            case R.id.editTextNotificationSearch:
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).searchCloseText = "notification_search";
                    ((MainActivity) getActivity()).switchFragment(ThreadSearchFragment.newInstance(), true, true);
                }
                break;
        }
    }

    /**
     * The feed filter icon opens the activity's filter UI when the fragment is attached.
     */
    @OnClick({R.id.imageViewNotificationFilter, R.id.imageViewFilter})
    public void onClick(ImageView view) {
        switch (view.getId()) {

            case R.id.imageViewNotificationFilter:
                if (getActivity() != null)
                    ((MainActivity) getActivity()).FilterFunctionality();
                break;
        }
    }

    /**
     * When either disable flag is set, returns an empty animation lasting 0 ms so the transition
     * is instant. Only the shared FragmentUtil flag is cleared, which limits it to a single
     * transition.
     */
    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        if (sDisableFragmentAnimations || FragmentUtil.sDisableFragmentAnimations) {
            FragmentUtil.sDisableFragmentAnimations = false;
            Animation a = new Animation() {
            };
            a.setDuration(0);
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Hides the soft keyboard once the activity is created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeviceUtil.hideKeyboard1(getActivity());
    }

    /**
     * Loads one recent thread page at currentPage and LIMIT. Offset 0 replaces threadList and
     * rebuilds the adapter; any other offset appends. mTotalListCount takes the server total, and
     * the no-result panel shows when it is 0. Offline, nothing is sent, no callback fires, and the
     * spinner is not shown.
     */
    public void getRecentFixes(boolean isShowProgess) {
        ThreadPresenter threadPresenter = new ThreadPresenter(iapiServiceInterface, new ThreadListener() {
            @Override
            public void success(ThreadResponse response) {
                isRecentFix = true;
                CollabticApplication.closeProgress();
                if (response != null) {
                    try {
                        List<com.misarel.collabtic.model.response.ThreadList.Thread> tempList = response.getData().getThread();
                        if (currentPage == 0) {
                            threadList = tempList;
                            initThreadAdapter();
                        } else {
                            threadList.addAll(tempList);
                        }
                        mTotalListCount = response.getData().getTotal();
                        updateThreadAdapter();
                        if (mTotalListCount == 0) {
                            rlNoFix.setVisibility(View.VISIBLE);
                        }else {
                            rlNoFix.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Velmora", "getRecentFixes Exception "+e);
                    }
                }
            }

            @Override
            public void failure(Throwable e) {
                CollabticApplication.closeProgress();
            }
        });
        if (CollabticApplication.isNetworkConnected(context)) {
            if (isShowProgess)
                CollabticApplication.showProgress(context);

            JSONArray jsonArray = new JSONArray();
            JSONArray jsonArrayGroupsId = new JSONArray();

            // Sends scope "all", list type typeNew, display value "2", zero flags and two empty
            // JSON arrays, all passed as given.
            threadPresenter.getAllThreadNew(mUserId, domainId, currentPage, LIMIT, "all", typeNew, "", "", "2", 0,0 ,0 ,0,jsonArray,jsonArrayGroupsId);

        }
    }

    /**
     * Creates the thread adapter over the current threadList and total, and registers this
     * fragment both as click listener and as owning fragment. A failure only logs.
     */
    private void initThreadAdapter() {
        try {
            threadAdapter = new ThreadAdapterKot(context, threadList, mTotalListCount, false, 2);
            recyclerViewItems.setAdapter(threadAdapter);
            threadAdapter.setOnClickListener(this);
            threadAdapter.setNotificationFragment(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Redraws the thread list and passes the latest total to the adapter.
     */
    private void updateThreadAdapter() {
        threadAdapter.notifyDataSetChanged();
        threadAdapter.updateTotalList(mTotalListCount);
    }

    /**
     * Requests one feed page at OFFSET_NOTIFICATION. The page is merged by mode: bUpdate passes it
     * to adapter.updateList, bRefresh replaces differentDataList and rebuilds the adapter, and
     * neither appends it. The modes are checked in that order, so bUpdate wins when both are set.
     */
    public void getDisplayNotificationData(boolean isShowProgess, boolean bUpdate, boolean bRefresh) {
        // The empty-state panel is hidden before the request unless toRefresh is set.
        if (!toRefresh)
            view.findViewById(R.id.no_notifications_container).setVisibility(View.GONE);

        DisplayNotificationPresenter displayNotificationPresenter = new DisplayNotificationPresenter(iapiServiceInterface, new DisplayNotificationListener() {
            @Override
            public void success(Response<ResponseBody> response) {
                try {

                    scheduleDataRefresh();

                    if (response.isSuccessful()) {
                        JSONObject mainObject = new JSONObject(response.body().string());
                        if (mainObject.has("status")) {
                            String status = mainObject.getString("status");
                            if (status.equalsIgnoreCase("Success")) {
                                JSONObject jsonObject = mainObject.getJSONObject("data");
                                mTotalListCount = jsonObject.getInt("total");

                                currentCount = jsonObject.getInt("current_count");
                                String data = jsonObject.getJSONArray("datas").toString();

                                // Gson converts the "datas" array into display rows; the "total"
                                // and "current_count" fields were read above.
                                List<Notification_Display_Data> temp = gson.fromJson(data, new TypeToken<List<Notification_Display_Data>>() {
                                }.getType());
                                if (bUpdate)
                                    notificationDisplayAdapter.updateList(temp);
                                else if (bRefresh) {
                                    differentDataList = temp;
                                    updateNotificationAdapter();
                                    notificationDisplayAdapter.notifyDataSetChanged();
                                } else{
                                    differentDataList.addAll(temp);
                                }
                                // current_count 0 at offset 0 with no rows means the user has no
                                // notifications. The empty panel shows, the header refreshes
                                // (bMangerOption false), and recent threads load from offset 0. An
                                // empty later page changes nothing.
                                if (currentCount == 0) {
                                    if (OFFSET_NOTIFICATION == 0 && differentDataList.size() == 0) {
                                        linearLayoutDisplayNotification.setVisibility(View.GONE);
                                        view.findViewById(R.id.no_notifications_container).setVisibility(View.VISIBLE);

                                        getUserInfo(false ,false);
                                        currentPage = 0;
                                        getRecentFixes(isShowProgess);
                                    }
                                } else {
                                    if (DeviceUtil.checkDomainV2(domainId))
                                        view.findViewById(R.id.no_notifications_container).setVisibility(View.GONE);
                                    else
                                        view.findViewById(R.id.no_notifications_container).setVisibility(View.GONE);
                                    linearLayoutDisplayNotification.setVisibility(View.VISIBLE);
                                    // For a page with rows, the feed is shown, pull-to-refresh
                                    // stops, and the recycled views are cleared so rebound rows
                                    // redraw.
                                    swipeRefreshLayoutNotification.setRefreshing(false);
                                    try {
                                        recyclerViewNotification.getRecycledViewPool().clear();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    notificationDisplayAdapter.notifyDataSetChanged();
                                    // The saved position is applied once and then reset to 0, so
                                    // later pages keep the user's place.
                                    if (isBackPrssed) {
                                        recyclerViewNotification.getLayoutManager().scrollToPosition(scrollPosition);
                                        scrollPosition = 0;
                                        isBackPrssed = false;
                                    }
                                    CollabticApplication.closeProgress();
                                }
                            }
                        }
                    } else {
                        CollabticApplication.closeProgress();
                    }


                } catch (Exception e) {
                    CollabticApplication.closeProgress();
                    e.printStackTrace();
                    Log.e("Corvanta", "getDisplayNotificationData Exception "+e);
                }

            }

            @Override
            public void failure() {
                scheduleDataRefresh();
                CollabticApplication.closeProgress();
            }
        });
        // Showing progress also rewinds the feed to offset 0, so any progress-showing call starts
        // a fresh list.
        if (isShowProgess) {
            CollabticApplication.showProgress(context);
            OFFSET_NOTIFICATION = 0;
        }
        displayNotificationPresenter.getDisplayNotification(mUserId, domainId, OFFSET_NOTIFICATION, LIMIT_NOTIFICATION);
    }
    /**
     * Asks the server to clear all notifications. On success it empties the local list, shows the
     * empty panel, refreshes the header and loads recent threads with progress.
     */
    private void clearNotificationData() {
        DisplayNotificationPresenter displayNotificationPresenter = new DisplayNotificationPresenter(iapiServiceInterface, new DisplayNotificationListener() {
            @Override
            public void success(Response<ResponseBody> response) {
                try {
                    CollabticApplication.closeProgress();
                    if (response.isSuccessful()) {
                        differentDataList.clear();

                        try {
                            recyclerViewNotification.getRecycledViewPool().clear();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notificationDisplayAdapter.notifyDataSetChanged();
                        linearLayoutDisplayNotification.setVisibility(View.GONE);
                        view.findViewById(R.id.no_notifications_container).setVisibility(View.VISIBLE);

                        getUserInfo(false ,false);
                        currentPage = 0;
                        getRecentFixes(true);

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
                CollabticApplication.closeProgress();
            }
        });
        CollabticApplication.showProgress(context);
        displayNotificationPresenter.getClearNotification(mUserId, domainId, "clear");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Corvanta","onDestroy ");
        // Clearing bScreenLaunched keeps a later instance's onResume from acting on this
        // instance's pause.
        bScreenLaunched = false;
        if (instance == this)
            instance = null;
    }

    /**
     * Saves state for the next resume. bScreenLaunched is set only if the screen is on, and
     * bUserApiStatus is cleared. The scroll position comes from the feed (first fully visible row)
     * when the last page had rows, otherwise from the recent thread list (first visible row).
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean bScreenStatus = powerManager.isInteractive();
            if(bScreenStatus){
                bScreenLaunched = true;
            }
            bUserApiStatus = false;
        }catch (Exception e){
            e.printStackTrace();
        }

        if(!bNotificationVersion2 ) {
            if (currentCount != 0) {
                scrollPosition = ((LinearLayoutManager) recyclerViewNotification.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            } else {
                scrollPosition = ((LinearLayoutManager) recyclerViewItems.getLayoutManager()).findFirstVisibleItemPosition();
            }
        }
    }

    /**
     * Handles a feed row tap. It reports the view to the server, resets the tab 0 badge and marks
     * the row read locally. The destination is chosen by display type (userfollow, announce,
     * groupchat, new_workstream), then action name newapprelease, then action type
     * (newescalationchatmessage, new_escalation), otherwise the thread or reply. Exceptions are
     * swallowed.
     */
    @Override
    public void onItemClickPost(int position, boolean isReply) {

        try {
            if (getActivity() != null) {

                Notification_Display_Data displayData = (Notification_Display_Data) differentDataList.get(position);
                ThreadPost thread_post = displayData.getThreadpost();
                Notification_Values notification_values = displayData.getNotification();

                DisplayNotificationPresenter presenter = new DisplayNotificationPresenter(iapiServiceInterface, new NotificationDeleteListener() {
                    @Override
                    public void success(Response<ResponseBody> response) {
                        response.isSuccessful();
                    }

                    @Override
                    public void failure() {

                    }
                });

                // chatType is "0" for userfollow and reply, "1" for thread, announce, groupchat
                // and new_workstream, and empty for anything else. It is sent with the view
                // report.
                String chatType = "";
                if (notification_values.getDisplayType().equalsIgnoreCase("userfollow") || notification_values.getDisplayType().equalsIgnoreCase("reply"))
                    chatType = "0";
                else if (notification_values.getDisplayType().equalsIgnoreCase("thread") || notification_values.getDisplayType().equalsIgnoreCase("announce") || notification_values.getDisplayType().equalsIgnoreCase("groupchat") || notification_values.getDisplayType().equalsIgnoreCase("new_workstream"))
                    chatType = "1";

                presenter.postNotificationDeleteRead(mUserId, domainId, thread_post.getPostId(), thread_post.getThreadId(), "view", notification_values.getNotifierType(), notification_values.getActionType(), notification_values.getNotifierType(), chatType, notification_values.getId(), notification_values.getActionName(), notification_values.getUserName());
                notificationCountReset();

                // Only rows not already fully read are rewritten. For example, countReset "1" with
                // readStatus "0" still counts as unread, so it is updated and bReadStatus is set.
                if (!notification_values.getCountReset().equalsIgnoreCase("1") || !notification_values.getReadStatus().equalsIgnoreCase("1")) {
                    notification_values.setCountReset("1");
                    notification_values.setReadStatus("1");
                    displayData.setNotification(notification_values);
                    differentDataList.set(position, displayData);
                    bReadStatus = true;
                }

                if (notification_values.getDisplayType().equalsIgnoreCase("userfollow")) {
                    Userlist userlist = notification_values.getUserlist();
                    ((MainActivity) getActivity()).switchFragment(ProfileFragment.newInstanceProfileId(userlist.getUserid()), true, true);

                } else if (notification_values.getDisplayType().equalsIgnoreCase("announce")) {

                    // The announcement id travels as a sticky EventBus event, so
                    // SpeakerDetailFragment can receive it after it is created.
                    Tech_Data_Detail_Page_Call tech_data_detail_page_call = new Tech_Data_Detail_Page_Call();
                    tech_data_detail_page_call.setResourceId(thread_post.getThreadId());
                    tech_data_detail_page_call.setCurrentTechDataType("");
                    CollabticApplication.activityResumed();
                    EventBus.getDefault().postSticky(tech_data_detail_page_call);
                    ((MainActivity) getActivity()).switchFragment(SpeakerDetailFragment.newInstance(), true, true);

                } else if (notification_values.getDisplayType().equalsIgnoreCase("groupchat")) {

                    WorkstreamDatum workstreamDatum = new WorkstreamDatum();
                    List<GroupsNames> groupsNames = thread_post.getGroupsNames();
                    boolean bGroupChat = false;
                    // chatType 1 binds the chat to the first group's id and name; other values use
                    // workstream id "0". groupsNames.get(0) is read in both cases, so an empty
                    // list throws and the tap does nothing.
                    if (thread_post.getChatType() == 1){
                        workstreamDatum.setWorkstreamId(groupsNames.get(0).getId());
                        workstreamDatum.setWorkstreamName(groupsNames.get(0).getName());
                        bGroupChat = true;
                    }else{
                        workstreamDatum.setWorkstreamId("0");
                    }

                    String workStreamName = groupsNames.get(0).getName();
                    String workStreamThumb = groupsNames.get(0).getImgNameWhite();

                    String mPostId = displayData.getThreadpost().getThreadId();

                    WorkStreamGroupChatFragment workStreamGroupChatFragment = WorkStreamGroupChatFragment.Companion.newInstance(workstreamDatum,mPostId,null,false,bGroupChat,thread_post.getChatGroupId(),thread_post.getChatType(),workStreamName,workStreamThumb,0);

                    ((MainActivity) context).switchFragment(workStreamGroupChatFragment,true,true);

                } else if (notification_values.getDisplayType().equalsIgnoreCase("new_workstream")) {
                        // Only the first workstream is opened, after selecting bottom tab 1. An
                        // empty list does nothing.
                        List<Workstream> workstreamList = thread_post.getWorkstreamList();
                    if (workstreamList.size() > 0) {
                        WorkstreamDatum workstreamDatum = new WorkstreamDatum();
                        workstreamDatum.setWorkstreamId(workstreamList.get(0).getId());
                        workstreamDatum.setWorkstreamName(workstreamList.get(0).getName());
                        WorkstreamFragment workstreamFragment = new WorkstreamFragment();
                        Bundle n = new Bundle();
                        n.putParcelable("EXTRA_WORKSTREAM", workstreamDatum);
                        n.putString("message", "");
                        n.putBoolean("KEY_NEW_WORKSTREAM", true);
                        n.putBoolean("KEY_NEW_THREAD", false);
                        workstreamFragment.setArguments(n);

                        ((MainActivity) getActivity()).bottombar.selectTabAtPosition(1);
                        ((MainActivity) getActivity()).switchFragment(workstreamFragment, false, true);

                    }
                }
                else if(notification_values.getActionName().equalsIgnoreCase("newapprelease")){
                    try {
                        // The store address comes from the post; a missing or unparseable address
                        // is caught and only logs.
                        Uri uri = Uri.parse(thread_post.getAndroidStoreUrl());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(notification_values.getActionType().equalsIgnoreCase("newescalationchatmessage")){
                    // The escalation chat opens only when the post carries a threadInfoId. The
                    // thread id is sent as the message id.
                    if(!DeviceUtil.isEmptyString(thread_post.getThreadInfoId())){
                        Intent intent = new Intent(context, EscalationChatActivity.class);
                        intent.putExtra("KEY_THREAD_ID",thread_post.getThreadInfoId());
                        intent.putExtra("EXTRA_MESSAGE_ID",thread_post.getThreadId());
                        context.startActivity(intent);
                    }
                }else if(notification_values.getActionType().equalsIgnoreCase("new_escalation")){

                    Intent intent = new Intent(context, EscalationDetailActivity.class);
                    intent.putExtra("thread_id", thread_post.getThreadId());
                    intent.putExtra("post_id", thread_post.getPostId());
                    intent.putExtra("make", thread_post.getModelMake());
                    intent.putExtra("model", thread_post.getModelName());
                    intent.putExtra("EscalationType", thread_post.getEscalateStatus());
                    context.startActivity(intent);

                }else {
                    // Other rows open the thread at the post. displayType "2" uses
                    // ThreadContentFragment, and isReply is passed through unchanged.
                    if (displayType.equalsIgnoreCase("2")) {
                        ((MainActivity) getActivity()).switchFragment(ThreadContentFragment.newInstanceReply("" + thread_post.getThreadId(), thread_post.getPostId(), isReply), true, true);
                    } else {
                        ((MainActivity) getActivity()).switchFragment(ThreadDetailsFragmentKot.newInstanceReply("" + thread_post.getThreadId(), thread_post.getPostId(), isReply), true, true);
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Opens the profile of the user behind the row: the followed user's id for userfollow, the
     * contributor for announce, and the post author otherwise.
     */
    @Override
    public void onProfileClickPost(int position) {
        if (getActivity() != null) {
            CollabticApplication.profileImageUpdate = "notification";
            Notification_Display_Data displayData = (Notification_Display_Data) differentDataList.get(position);
            ThreadPost thread_post = displayData.getThreadpost();
            Notification_Values notification_values = displayData.getNotification();

            if (notification_values.getDisplayType().equalsIgnoreCase("userfollow")) {
                Userlist userlist = notification_values.getUserlist();
                ((MainActivity) getActivity()).switchFragment(ProfileFragment.newInstanceProfileId(userlist.getUserid()), true, true);

            } else if (notification_values.getDisplayType().equalsIgnoreCase("announce")) {
                ((MainActivity) getActivity()).switchFragment(ProfileFragment.newInstanceProfileId(thread_post.getContributorId()), true, true);

            } else {
                ((MainActivity) getActivity()).switchFragment(ProfileFragment.newInstanceProfileId(thread_post.getUserId()), true, true);
            }
        }
    }

    @Override
    public void onPinButtonClick(int position, ThreadModel item) {

    }

    @Override
    public void onLinkButtonClick(int position, ThreadModel item) {

    }

    @Override
    public Lifecycle getLifecycle() {
        return super.getLifecycle();
    }

    @Override
    public void onShareClickThread(int position, com.misarel.collabtic.model.response.ThreadList.Thread thread) {

    }

    /**
     * Share button click thread
     *
     * @param position
     */
    @Override
    public void onShareChatClick(int position,ThreadPost thread) {
        try {

            // shareData is a JSON string whose threadId selects the target. shareType 2 opens a
            // thread, 4 opens a tech data item through a sticky event, and other types do nothing.
            // Without shareData the id stays empty.
            String threadId = "";
            if (!DeviceUtil.isEmptyString(thread.getShareData())) {
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(thread.getShareData());
                threadId = jsonObject.optString("threadId");
            }
            if (thread.getShareType() == 2) {
                if (displayType.equalsIgnoreCase("2")) {
                    ((MainActivity) getActivity()).switchFragment(ThreadContentFragment.newInstanceShare(threadId), true, true);
                } else {
                    ((MainActivity) getActivity()).switchFragment(ThreadDetailsFragmentKot.newInstanceShare(threadId), true, true);
                }
            } else if (thread.getShareType() == 4) {
                Tech_Data_Detail_Page_Call tech_data_detail_page_call = new Tech_Data_Detail_Page_Call();
                tech_data_detail_page_call.setResourceId(threadId);
                tech_data_detail_page_call.setCurrentTechDataType("");
                CollabticApplication.activityResumed();
                EventBus.getDefault().postSticky(tech_data_detail_page_call);
                ((MainActivity) getActivity()).switchFragment(TechDataDetailsFragment.newInstanceShare(), true, true);
            }
        } catch (Exception e) {
            Log.e("Corvanta", "onShareButtonClick Exception " + e);
        }
    }

    /**
     * Removes the row at the holder's current adapter position through the adapter. Only feed view
     * holders are handled, and no server call is made.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        try {
            if (viewHolder instanceof NotificationDisplayAdapter.MyViewHolder) {
                Notification_Display_Data notification_display_data = differentDataList.get(viewHolder.getAdapterPosition());
                int pos = viewHolder.getAdapterPosition();
                notificationDisplayAdapter.removeItem(viewHolder.getAdapterPosition());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to reset the notification count and removes the tab 0 badge on success.
     * Offline it does nothing and shows nothing.
     */
    public void notificationCountReset() {
        if (CollabticApplication.isNetworkConnected(context)) {

            NotificationCountPresenter presenter = new NotificationCountPresenter(iapiServiceInterface, new NotificationCountListener() {

                @Override
                public void success(Notification_Count_Response response) {

                    try {
                        if (response.getStatus().equalsIgnoreCase("Success")) {

                            ((MainActivity) getActivity()).bottombar.getTabAtPosition(0).removeBadge();
                            ((MainActivity) getActivity()).bottombar.getTabAtPosition(0).setBadgeBackgroundColor(getResources().getColor(R.color.status_red_color));
                            ((MainActivity) getActivity()).bottombar.getTabAtPosition(0).setBadgeHidesWhenActive(false);

                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }


                }

                @Override
                public void failure() {

                }
            });
            presenter.resetNotificationCount(mUserId, domainId);
        }
    }

    /**
     * Loads the tech data folders, copies the "All Files" make count into the application class,
     * and caches the whole list as JSON in preferences under Shared_Pref_Tech_Data. Failures are
     * ignored.
     */
    public void techData_Folder_Initial_Load() {
        Tech_Data__Folder_Presenter tech_data__folder_presenter = new Tech_Data__Folder_Presenter(iapiServiceInterface, new Tech_Data_Folder_Listener() {
            @Override
            public void success(Response<Tech_Data_Model_Response> response) {
                try {
                    if (response.isSuccessful()) {
                        String status = response.body().getStatus();
                        List<Tech_Data_Datum> tech_data_datum = response.body().getData();
                        if (status.equalsIgnoreCase("Success")) {
                            for (Tech_Data_Datum temp : tech_data_datum) {

                                if (temp.getMake().equalsIgnoreCase("All Files")) {
                                    CollabticApplication.techdata_total_count_make = temp.getTotal_count_make();
                                }
                            }
                            Gson gson = new Gson();
                            String jsondata = gson.toJson(tech_data_datum);
                            UniversalPreferences.getInstance().put("Shared_Pref_Tech_Data", jsondata);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure() {

            }
        });
        tech_data__folder_presenter.getTechDataValues(domainId, "", "", "", mUserId);
    }

    /**
     * Fetches one combined list for the tabbed layout, passing "2", "0", "0", "0" as given. The
     * same parsed list goes to each of the five tab fragments. Progress closes on every response
     * or failure.
     */
    public void getDisplayNotificationMobile() {

        displayNotificationMobilePresenter = new DisplayNotificationPresenter(iapiServiceInterface, new DisplayNotificationMobileListener() {
            @Override
            public void success(Response<ResponseBody> response) {
                Log.d("Corvanta","getDisplayNotificationMobile success ");
                try {
                    CollabticApplication.closeProgress();
                    if (response.isSuccessful()) {
                        JSONObject mainObject = new JSONObject(response.body().string());
                        if (mainObject.has("status")) {

                            String status = mainObject.getString("status");
                            Log.d("Corvanta","getDisplayNotificationMobile status "+status);
                            if (status.equalsIgnoreCase("Success")) {
                                JSONArray datainfoArray = mainObject.getJSONArray("datainfo");

                                Log.d("Corvanta","getDisplayNotificationMobile jsonArray length "+datainfoArray.length());
                                String jsonString = datainfoArray.toString();


                                List<Datainfo> dataInfoList = gson.fromJson(jsonString, new TypeToken<List<Datainfo>>() {
                                }.getType());

                                Log.d("Corvanta","getDisplayNotificationMobile dataInfoList "+dataInfoList.size());

                                notificationAllFragment.updateNotificationAdapter(dataInfoList);

                                notificationAnnounceFragment.updateNotificationAdapter(dataInfoList);

                                notificationReplyFragment.updateNotificationAdapter(dataInfoList);

                                notificationChatFragment.updateNotificationAdapter(dataInfoList);

                                notificationThreadFragment.updateNotificationAdapter(dataInfoList);
                            }
                        }
                    }

                } catch (Exception e) {
                    Log.d("Corvanta","getDisplayNotificationMobile Exception "+e);
                }

            }

            @Override
            public void failure() {
                Log.d("Corvanta","getDisplayNotificationMobile failure ");
                CollabticApplication.closeProgress();
            }

        });
        CollabticApplication.showProgress(context);
        displayNotificationMobilePresenter.displayNotificationMobile(mUserId, domainId, "2", "0", "0", "0");
    }

    /**
     * The order of fragmentList is the tab order: All, Announce, Chat, Reply, Thread. The
     * offscreen limit equals the page count, so every tab stays created and can receive data. The
     * data request runs after the try, even if setup failed.
     */
    private void setUpViewPager() {
        try {
            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(notificationAllFragment);
            fragmentList.add(notificationAnnounceFragment);
            fragmentList.add(notificationChatFragment);
            fragmentList.add(notificationReplyFragment);
            fragmentList.add(notificationThreadFragment);

            notificationPagerAdapter = new NotificationPagerAdapter(context, getFragmentManager(), fragmentList);
            tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);

             tabLayout.setupWithViewPager(viewPager);
            viewPager.setAdapter(notificationPagerAdapter);
            viewPager.setOffscreenPageLimit(fragmentList.size());

            updateTabTitle();
            // Tab views are restyled on every scroll callback, so their look follows the swipe as
            // it happens.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    updateTabTitle();
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } catch (Exception e) {
            Log.e("Corvanta", "setUpViewPager Exception "+e);
        }
        getDisplayNotificationMobile();
    }
    /**
     * Gives each tab the custom item_notification_tab view once, then lets the pager adapter style
     * it for the current page. A failure only logs.
     */
    private void updateTabTitle() {

        try {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_notification_tab);
                }
                notificationPagerAdapter.updateTabView(i, tab.getCustomView(), viewPager);
            }
        }catch (Exception e){
            Log.e("Corvanta", "updateTabTitle Exception "+e);
        }
    }

    /**
     * Starts true, but getPushMuteStatus overwrites it from preferences before each read in this
     * class.
     */
    boolean bPushMuteStatus = true;

    /**
     * Opens the contributor's profile from a recent thread row, setting the same
     * profileImageUpdate marker as the header avatar.
     */
    @Override
    public void onProfileClickThread(int position, String mContributorId) {
        try {
            CollabticApplication.profileImageUpdate = "notification";
            ((MainActivity) getActivity()).switchFragment(ProfileFragment.newInstanceProfileId(mContributorId), true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a recent thread. displayType "2" uses ThreadContentFragment; any other value uses
     * ThreadDetailsFragmentKot.
     */
    @Override
    public void onItemClickThread(int position, com.misarel.collabtic.model.response.ThreadList.Thread thread) {
        try {
            if (displayType.equalsIgnoreCase("2")) {
                ((MainActivity) getActivity()).switchFragment(ThreadContentFragment.newInstance(""+thread.getThreadId()), true, true);
            } else {
                 ((MainActivity) getActivity()).switchFragment(ThreadDetailsFragmentKot.newInstance(""+thread.getThreadId()), true, true);
            }
        } catch (Exception e) {
           e.printStackTrace();
        }

    }

    /**
     * Handles only the VIN scan. With result code 0 and data present, a result that is not an
     * odometer reading for field vinNo opens DialogVinDetailFragment as a bottom sheet with the
     * returned VinDetail.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_OCR_CAPTURE) {
                if (resultCode == 0) {
                    if (data != null) {
                        try {
                            String String = data.getStringExtra("String");
                            boolean bEdited = data.getBooleanExtra("EXTRA_EDITED", false);
                            OdoReading result = data.getParcelableExtra("extra_odo");
                            boolean bIsOdo = data.getBooleanExtra("EXTRA_IS_ODO", false);
                            String mEXTRAFIELDNAME = data.getStringExtra("EXTRA_FIELD_NAME");
                            boolean bIsMILES = data.getBooleanExtra("EXTRA_IS_MILES", false);
                            if (!bIsOdo) {
                                if (mEXTRAFIELDNAME.equalsIgnoreCase("vinNo")) {
                                    VinDetail vin_DetailIntent = data.getParcelableExtra("EXTRA_VIN_DETAIL");
                                    BottomSheetDialogFragment dialogFragment = DialogVinDetailFragment.newInstance(vin_DetailIntent, 1);
                                    dialogFragment.show(getParentFragmentManager(), dialogFragment.getTag());
                                }

                            }
                        } catch (Exception e) {
                            Log.e("Corvanta", "onActivityResult Exception "+e);
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Bottom sheet offering the push mute toggle, Clear and Settings. The labels follow the
     * current mute state: muted shows UNMUTE in green, otherwise MUTE in orange. Clear is dimmed
     * to 50% and ignores taps while the feed container is hidden.
     */
    public void notificationMenu(){
        try {
            dialogNotificationMenu = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            View sheetView1 = LayoutInflater.from(context).inflate(R.layout.dialog_notification_action, null);
            dialogNotificationMenu.setContentView(sheetView1);
            dialogNotificationMenu.show();

            MyTextView_Roboto_Medium dialog_notification_action_tv_push = (MyTextView_Roboto_Medium) sheetView1.findViewById(R.id.dialog_notification_action_tv_push);
            MyTextView_Roboto_Medium dialog_notification_action_tv_push_mute = (MyTextView_Roboto_Medium) sheetView1.findViewById(R.id.dialog_notification_action_tv_push_mute);
            MyTextView_Roboto_Medium dialog_notification_action_tv_clear = (MyTextView_Roboto_Medium) sheetView1.findViewById(R.id.dialog_notification_action_tv_clear);
            MyTextView_Roboto_Medium dialog_notification_action_tv_settings = (MyTextView_Roboto_Medium) sheetView1.findViewById(R.id.dialog_notification_action_tv_settings);

            getPushMuteStatus();

            if (bPushMuteStatus) {
                dialog_notification_action_tv_push_mute.setText("UNMUTE");
                dialog_notification_action_tv_push_mute.setTextColor(context.getResources().getColor(R.color.green5));
                dialog_notification_action_tv_push_mute.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_unmute_green_svg), null, null, null);
                dialog_notification_action_tv_push.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_push_notification_mute_red_svg), null, null, null);
            } else {
                dialog_notification_action_tv_push_mute.setText("MUTE");
                dialog_notification_action_tv_push_mute.setTextColor(context.getResources().getColor(R.color.orange11));
                dialog_notification_action_tv_push_mute.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_mute_orange_svg), null, null, null);
                dialog_notification_action_tv_push.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_push_notification_red_svg), null, null, null);
            }

            if (linearLayoutDisplayNotification.getVisibility() == View.VISIBLE)
                dialog_notification_action_tv_clear.setAlpha(1);
            else
                dialog_notification_action_tv_clear.setAlpha((float) 0.5);


            // Flips the stored mute preference, then re-reads it so the mute icon and
            // bPushMuteStatus match the new value.
            dialog_notification_action_tv_push.setOnClickListener(view1 -> {
                dialogNotificationMenu.dismiss();
                    getPushMuteStatus();
                    if (bPushMuteStatus) {
                        UniversalPreferences.getInstance().put("SharedPref_Push_Mute", false);
                    } else {
                        UniversalPreferences.getInstance().put("SharedPref_Push_Mute", true);
                    }
                    getPushMuteStatus();
            });
            dialog_notification_action_tv_clear.setOnClickListener(view1 -> {
                if(linearLayoutDisplayNotification.getVisibility() == View.VISIBLE) {
                    dialogNotificationMenu.dismiss();

                    clearNotificationData();
                }
            });

            dialog_notification_action_tv_settings.setOnClickListener(view1 -> {
                dialogNotificationMenu.dismiss();
                    ((MainActivity) context).switchFragment(SettingsFragment.newInstance(), true, true);
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Opened during first creation; they stay null if the database could not be opened.
     */
    private GroupMessageDao mGroupMessageDao;
    private WorkstreamDatumDao mWorkstreamDatumDao;
    private MyStuffDataDao mMyStuffDataDao;
    private ProfanityEntity mProfanityEntity;
    private ProfanityDao mProfanityDao;

    /**
     * Table row counts. checkDbApis reads them on the database thread, and callDbApis uses them to
     * decide which data to request.
     */
    int workstreamCount = 0;
    int myStuffCount = 0;
    int groupChatCount = 0;
    /**
     * Posts two runnables to DatabaseRunner. The first reads the three table counts; the second
     * calls callDbApis, which uses those counts.
     */
    public void checkDbApis() {
        try {
            DatabaseRunner.INSTANCE.post(() -> {
                try {
                    workstreamCount = mWorkstreamDatumDao.getCount();
                    myStuffCount = mMyStuffDataDao.getCount();
                    groupChatCount = mGroupMessageDao.getCount();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Corvanta", "checkDbApis post Exception 1 " + e);
                }

            }, () -> {
                try {
                    callDbApis();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Corvanta", "checkDbApis Exception 1 " + e);
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Corvanta", "checkDbApis Exception " + e);
        }
    }
    GroupChatViewModel mGroupChatViewModel = null;
    /**
     * For each table that counts zero rows, gets the matching view model, gives it the service and
     * starts its request, observing the LiveData with the view lifecycle owner. The observer
     * bodies are empty.
     */
    private void callDbApis() {
        try {
            if (workstreamCount == 0) {
                WorkStreamViewModel mWorkStreamViewModel = ViewModelProviders.of(this).get(WorkStreamViewModel.class);
                mWorkStreamViewModel.setApiServiceInterface(iapiServiceInterface);
                mWorkStreamViewModel.setWorkstreamId("");
                mWorkStreamViewModel.getWorkStreamList("",false).observe(getViewLifecycleOwner(), workstreamDataList -> {

                });
            }
            if (myStuffCount == 0) {
                MyStuffDataViewModel mMyStuffDataViewModel = ViewModelProviders.of(this).get(MyStuffDataViewModel.class);

                mMyStuffDataViewModel.setApiServiceInterface(iapiServiceInterface);
                mMyStuffDataViewModel.getMyStuffDataList(false).observe(getViewLifecycleOwner(), MyStuffDataList -> {

                });
            }
            if (groupChatCount == 0) {
                // The group chat view model is kept in a field, and its LiveData is observed
                // before the service is set and the listing request starts.
                mGroupChatViewModel = ViewModelProviders.of(this).get(GroupChatViewModel.class);
                mGroupChatViewModel.getGroupMessageLiveData().observe(getViewLifecycleOwner(),groupMessageList -> {

                });
                mGroupChatViewModel.setApiServiceInterface(iapiServiceInterface);
                mGroupChatViewModel.getChatListingApi();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Corvanta", "callDbApis Exception 1 " + e);
        }

    }

    // Shows make, model and year joined by chevron images
    private void updateHtmlTextContentImage(MyTextView_Roboto_Regular regular_Model, VinDetail vinDetail) {
        // Builds HTML such as make, chevron, model, chevron, year, skipping empty parts. Each img
        // source is a drawable resource name resolved by the ImageGetter. Example: with make and
        // year only, the result is make, one chevron, year.
        String input = "";
        if (!DeviceUtil.isEmptyString(vinDetail.getMake()))
            input = input + vinDetail.getMake();

        if (!DeviceUtil.isEmptyString(vinDetail.getModel()))
            input = input + " <img src='ic_chevron_right_yellow_19dp' style=\"vertical-align: middle;\"> " + vinDetail.getModel();

        if (!DeviceUtil.isEmptyString(vinDetail.getYear()))
            input = input + " <img src='ic_chevron_right_yellow_19dp' style=\"vertical-align: middle;\"> " + vinDetail.getYear();

        try {
            if (!DeviceUtil.isEmptyString(input)) {
                // API 24 and later take the flags overload of Html.fromHtml; older versions use
                // the two-argument form with the same image resolver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    regular_Model.setText(Html.fromHtml(input, Html.FROM_HTML_MODE_COMPACT, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id;
                            id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                            Drawable d = context.getApplicationContext().getResources().getDrawable(id);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    }, null));
                } else {
                    regular_Model.setText(Html.fromHtml(input, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id;
                            id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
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

    private void getNotificationdata() {
    }

    private void vinDetailDialog(VinDetail data) {
    }
    @Override
    public ViewModelStore getViewModelStore() {
        return super.getViewModelStore();
    }

}
