package com.misarel.collabtic.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.database.DatabaseRunner;
import com.misarel.collabtic.database.daos.GroupMessageDao;
import com.misarel.collabtic.database.daos.WorkstreamDatumDao;
import com.misarel.collabtic.model.response.AdditionalFilter.AdditionalFilterData;
import com.misarel.collabtic.model.response.AdditionalFilter.AdditionalFilterResponse;
import com.misarel.collabtic.model.response.DismissDocumentResponse;
import com.misarel.collabtic.model.response.Display_Notification.Workstream;
import com.misarel.collabtic.model.response.FilterParams;
import com.misarel.collabtic.model.response.FilterThreadParamsJson;
import com.misarel.collabtic.model.response.GroupChat.GetChatListingResponse;
import com.misarel.collabtic.model.response.GroupChat.GroupMessage;
import com.misarel.collabtic.model.response.Notific_Count.Notification_Count_Data;
import com.misarel.collabtic.model.response.Notific_Count.Notification_Count_Response;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamResponse;
import com.misarel.collabtic.model.response.SpeakerDataAll.SpeakerDataAllResponse;
import com.misarel.collabtic.model.response.SpeakerList.SpeakerListData;
import com.misarel.collabtic.model.response.SpeakerList.SpeakerListResponse;
import com.misarel.collabtic.model.response.SpeakerList.Speaker_Thread;
import com.misarel.collabtic.model.response.Tech_Data_Detail_Page_Call;
import com.misarel.collabtic.model.response.Thread.CurrentDtc;
import com.misarel.collabtic.model.response.ThreadFilterItemSelect;
import com.misarel.collabtic.model.response.ThreadImages;
import com.misarel.collabtic.model.response.ThreadItemsUserSelected;
import com.misarel.collabtic.model.response.ThreadModel;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.ChatPresenter;
import com.misarel.collabtic.presenter.NotificationCountPresenter;
import com.misarel.collabtic.presenter.SpeakerPresenter;
import com.misarel.collabtic.presenter.ThreadFilterPresenter;
import com.misarel.collabtic.presenter.listener.ChatListingListener;
import com.misarel.collabtic.presenter.listener.NotificationCountListener;
import com.misarel.collabtic.presenter.listener.SpeakerListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.FilterUtils;
import com.misarel.collabtic.utility.FragmentUtil;
import com.misarel.collabtic.view.activity.FilterActivity;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.FilterAdapter;
import com.misarel.collabtic.view.adapter.PaginationAdapterLoading;
import com.misarel.collabtic.view.adapter.SpeakerAdapter;
import com.misarel.collabtic.view.adapter.ThreadSortByAdapter;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Meidum;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.customview.CustomRecyclerItemTouchHelper;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the thread adapter, the announcement adapter and the
 * share-sheet chat adapter, and as the swipe listener for the announcement list; the upload
 * progress callbacks have empty bodies.
 */
public class ThreadFragment extends Fragment implements PaginationAdapterLoading.OnClickListener,
        SpeakerAdapter.OnClickListener, ProgressRequestBody.UploadCallbacks,
        CustomRecyclerItemTouchHelper.CustomRecyclerItemTouchHelperListener, WorkstreamChatAdapter.OnClickListener {
    /**
     * Set only by newInstanceChart and cleared by the other plain factories; a fresh inflate
     * copies it into bChartFinishTemp, which makes Back finish the activity instead of popping one
     * fragment.
     */
    static boolean bChartFinish = false;
    /**
     * Cleared in onCreate; getThreadDetail reads it once, sends deleted=1 with the request and
     * clears it again, so the flag affects a single refresh.
     */
    static boolean bThreadDeleted;
    /**
     * Set to false just before either search screen opens, so when the retained view is shown
     * again onCreateView skips getThreadDetail for that one return and sets the flag back to true.
     * While it is true, loadFirstPage also shows the loader and both thread callbacks close it.
     */
    static boolean bThreadDetailClickRefresh = true;
    /**
     * Static, so its value carries over to later instances; it is also copied to and restored from
     * MainActivity.threadTypeGlobal. Every comparison against list names such as "Announcements"
     * or "recentthread" ignores case, and the value is sent as the list kind in each thread
     * request.
     */
    public static String threadType = "sortthread";
    /**
     * Taken from the "type" argument, or empty when the key is absent; the value "New
     * Announcement" makes a fresh announcement view open the announcement editor instead of
     * loading the list.
     */
    public static String threadTypeNew = "";
    /**
     * A non-empty value puts the header into search-results mode, swaps the request body for
     * groupsReceived and makes getAllThreadsApi ask for 20 items; clearSearch and the close
     * buttons empty it here and in MainActivity.
     */
    public static String searchText = "";
    /**
     * Passed unchanged as a request parameter to getAllThread from both getThreadList and
     * getThreadDetail.
     */
    public static String searchMoreOpt = "";
    /**
     * From the KEY_THREAD_TYPE_STATUS argument; a non-empty value makes mCommanForAllTab turn on
     * status display in the thread adapter, and it is sent with each thread request.
     */
    public static String threadStatus = "";
    /**
     * Used by updateTitle as the toolbar title for the "ownthread" and "teamthread" lists,
     * overriding any workstream name.
     */
    public static String threadTitle = "";
    /**
     * Together with similarThreadType and similarThreadCount, set only by
     * newInstance2SimilarThread and zeroed by resetSimilarThreadValues; getThreadList sends the
     * type and this id, and a non-zero type switches the header to the similar-threads title.
     */
    static String threadId = "";
    static int similarThreadType = 0;
    static int similarThreadCount = 0;
    /**
     * JSON array text handed over by searchInstance; only a non-empty value replaces it, so an
     * earlier search's groups remain when a later call passes none.
     */
    static String groupsReceivedStatic = "";
    /**
     * Workstream handed over by searchInstance; initView copies it into workstream on the version
     * 1 search path when it is not null.
     */
    private static WorkstreamDatum workstreamStatic;
    /**
     * Total reported by the most recent thread or announcement response; a value of 0 shows
     * linearLayoutNoThreads with the matching empty text.
     */
    public int mTotleListCount;
    /**
     * Back arrow; init shows it only for app version 2, and its click handling is set in
     * listeners.
     */
    @BindView(R.id.toolbar_thread_ivBack)
    ImageView ivBack;
    /**
     * Opens FilterActivity; updateFilterIcon decides whether it is visible at all.
     */
    @BindView(R.id.filter_threads)
    public ImageView filterThreadsIV;
    /**
     * Marker shown next to the filter icon while FilterActivity reports an active filter.
     */
    @BindView(R.id.filter_threads_applied)
    public ImageView filterThreadsOptionsApplied;
    @BindView(R.id.toolbar_thread_tvTitle)
    TextView tvTitle;
    /**
     * Shows the first sort option's display name, or "Latest Threads"; tapping it opens
     * displaySortPopup. onViewCreated hides it on every new view.
     */
    @BindView(R.id.toolbar_thread_tvTitle2)
    TextView tvTitle2;
    /**
     * Shown by updateTitle when the title had to be cut to 24 characters.
     */
    @BindView(R.id.toolbar_thread_tvTruncate)
    TextView tvTruncate;
    /**
     * Tagged "New Thread" or "Settings" by updateAnnouncementMenu; a tap starts a new thread for
     * the current workstream.
     */
    @BindView(R.id.toolbar_thread_ivPlus)
    ImageView ivPlus;
    @BindView(R.id.toolbar_thread_ivAnnounceSettings)
    ImageView ivAnnounceSettings;
    /**
     * Search bar area; hidden for similar-thread lists and for roles "2" and "3" on announcements,
     * and shown by initView only when no search is active.
     */
    @BindView(R.id.frag_thread_AppBarLayout_search)
    AppBarLayout appBarLayoutSearch;
    @BindView(R.id.tvRepairSpeciality)
    MyTextView_Roboto_Regular tvRepairSpeciality;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.tvFilter)
    MyTextView_Roboto_Regular tvFilter;
    @BindView(R.id.imgFilterArrow)
    ImageView imgFilterArrow;
    @BindView(R.id.frag_thread_ProgressBar)
    ProgressBar progressBar;
    @BindView(R.id.rlFilter)
    RelativeLayout rlFilter;
    /**
     * Pull-to-refresh around the thread list; its refreshing state also decides whether loaders
     * are shown and whether a response replaces the list.
     */
    @BindView(R.id.swipeToRefreshThread)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.textViewEmpty)
    MyTextView_Roboto_Regular textView_Search_Empty;
    /**
     * Empty-state container shared by both lists; its text is set to the thread or announcement
     * message by whichever loader finds a total of 0.
     */
    @BindView(R.id.linearLayoutNoThreads)
    RelativeLayout linearLayoutNoThreads;
    @BindView(R.id.imageViewNotificationFilter)
    public ImageView imageViewFilter;
    @BindView(R.id.drawerImage)
    public ImageView drawerImage;
    @BindView(R.id.toolbar_title)
    TextView textViewHistory;
    @BindView(R.id.linearLayoutHistory)
    LinearLayout linearLayoutHistory;
    @BindView(R.id.toolbar_iv_close)
    public ImageView ivClose;
    /**
     * header1 and header2 are the two toolbar variants; init shows header2 for app version 2 and
     * header1 otherwise.
     */
    @BindView(R.id.header1)
    View header1;
    @BindView(R.id.header2)
    View header2;
    /**
     * Pull-to-refresh around the announcement list, shown instead of swipeRefreshLayout when
     * threadType is "Announcements".
     */
    @BindView(R.id.swipeRefreshLayoutSpeaker)
    SwipeRefreshLayout swipeRefreshLayoutSpeaker;
    @BindView(R.id.recyclerview_Speaker)
    RecyclerView recyclerViewSpeaker;
    @BindView(R.id.imageViewThread_History_Icon)
    ImageView imageViewHistoryIcon;
    /**
     * Opens ThreadSearchFragment on tap; it is shown only in the recent-threads header without an
     * active search.
     */
    @BindView(R.id.editTextThreadSearch)
    EditText editTextSearch;
    @BindView(R.id.thread_page_title)
    TextView textViewthreadTitle;
    @BindView(R.id.vieweditTextThreadSearch)
    View viewEditTextLine;
    /**
     * Read-only field whose tap opens EnhancedSearchFragment; onCreateView sets its input type to
     * TYPE_NULL and makes it unfocusable so no keyboard appears.
     */
    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.toolbar_thread_llTitle2)
    LinearLayout llTitle2;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    /**
     * Running count of thread items received since mCommanForAllTab last set it to 0;
     * getThreadList adds each page's array length, so two pages of 10 make it 20.
     */
    int mEachPageitemCount = 0;
    /**
     * Supplied by the application component; every path through onCreateView injects it before
     * anything that makes a request.
     */
    @Inject
    public IAPIServiceInterface iapiServiceInterface;
    WorkstreamChatAdapter dialogShareAdapter;
    /**
     * onDestroyView releases unbinder1, which holds the binding made at the end of onCreateView on
     * both paths.
     */
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Latest notification count data, stored when the reset request in onCreateView succeeds.
     */
    Notification_Count_Data count_data;
    FilterAdapter filterAdapter;
    int offsetPosition;

    /**
     * Role id from preferences; updateAnnouncementMenu and showPopupMenu compare it with "1", "2"
     * and "3".
     */
    String roleId;
    /**
     * User and domain ids are read from preferences on a fresh inflate and again in
     * mCommanForAllTab and go with every request; domainId also decides, through
     * DeviceUtil.checkDomainV2, whether workstream filtering is used.
     */
    String userId;
    String domainId;
    /**
     * Thread RecyclerView, found in mCommanForAllTab; onPause reads its first fully visible row.
     */
    RecyclerView rv;
    SpeakerAdapter speakerAdapter;
    /**
     * Handed to SpeakerAdapter by reference, so the loaders change this list in place and then
     * notify the adapter rather than replacing it.
     */
    List<Speaker_Thread> speaker_threads = new ArrayList<>();

    /**
     * Filter text returned by FilterActivity to be saved; it is sent as a separate body only when
     * not empty, and reset to "" for domains that are not V2.
     */
    String mOptionFilterSave = null;
    /**
     * Makes the next thread response replace the list instead of appending; getThreadList clears
     * it when it acts on it, so only one response is affected.
     */
    boolean isFiltered = false;
    /**
     * Workstreams as a JSON array, from the WorkstreamsList argument or groupsReceivedStatic;
     * while searching it is sent as the request body in place of mOptionFilterApply.
     */
    JSONArray groupsReceived = new JSONArray();
    /**
     * PAGE_START is the first page value; currentPage is the page passed to requests; LIMIT is the
     * page size, 10 normally and 20 for the first search page.
     */
    private int PAGE_START = 0;
    public int currentPage = 0;
    private int LIMIT = 10;

    private static final int VIDEO_PICKER_SELECT = 1;
    private static final int AUDIO_PICKER_SELECT = 2;
    /**
     * Read from the KEY_NEW_THREAD argument on the version 2 path.
     */
    private boolean bNewThread = false;

    /**
     * All workstreams known, from the opening argument, the local database or the server,
     * whichever arrived last with at least one entry.
     */
    private ArrayList<WorkstreamDatum> workstreamList = new ArrayList<>();
    /**
     * Workstreams picked for filtering; they set the title and become the prod_type list in
     * updateOptionFilter. loadWorkstreamList and the dialog's Reset put it back to just the opened
     * workstream.
     */
    private ArrayList<WorkstreamDatum> selectedWorkstreamList = new ArrayList<>();
    /**
     * Subset of workstreamList shown as checkboxes; updateCheckBoxListForSearch narrows it by the
     * dialog's search text.
     */
    private ArrayList<WorkstreamDatum> filteredList = new ArrayList<>();
    /**
     * Sort options from getAdditionalThreadFilter; the first entry's display name labels tvTitle2.
     */
    private ArrayList<AdditionalFilterData> additionalFilterDataList = new ArrayList<>();
    /**
     * Workstream the list was opened for, from EXTRA_WORKSTREAM or the search hand-over; null for
     * lists not tied to one workstream.
     */
    private WorkstreamDatum workstream;

    /**
     * True for "ownthread" and "teamthread" lists or when threadStatus is set; it turns on status
     * display in the adapter and hides the filter icon.
     */
    private boolean isDisplayThreadStatus = false;
    private String viewAnnouncementItem = "Dashboard";
    /**
     * True when a workstream or an own/team list is shown; updateTvFilter, the title tap and
     * updateFilterIcon act only when it is set.
     */
    private boolean isThread;
    /**
     * Once set on the reuse path it stays true, so onCreateAnimation gives this fragment an
     * instant transition every time afterwards.
     */
    boolean sDisableFragmentAnimations;
    BottomSheetDialog dialogShare = null;
    BottomSheetDialog dialogChat = null;

    /**
     * Group chats read from the local database on DatabaseRunner in onCreate; sortGroupChat
     * reorders it and the share sheet lists it while no search text is typed.
     */
    List<GroupMessage> mGroupMessageListDB = new ArrayList<>();
    /**
     * Rows of the share-sheet chat adapter: the sorted database list, or server search results
     * appended page by page.
     */
    ArrayList<GroupMessage> mGroupMessageList = new ArrayList<>();
    /**
     * Scratch lists for sortGroupChat: chats with a creation time and chats without one.
     */
    List<GroupMessage> listDate = new ArrayList<>();
    List<GroupMessage> listDateEmpty = new ArrayList<>();

    /**
     * Kept across onCreateView calls; when it is not null the existing layout is detached from its
     * old parent and reused instead of inflating again.
     */
    private View view;
    private static final String TAG = "Collabtic";
    Context context;
    /**
     * Parses each page's thread array into Thread objects for the thread list.
     */
    Gson gson = new Gson();
    /**
     * Rows of PaginationAdapterLoading, created in mCommanForAllTab; responses clear, append or
     * replace rows in place, and onEvent updates a single row.
     */
    List<ThreadModel> movies;
    /**
     * Thread objects parsed by Gson from the same pages as movies and cleared under the same
     * conditions.
     */
    List<com.misarel.collabtic.model.response.Thread.Thread> thread = new ArrayList<>();

    /**
     * Filter body sent with thread requests: an array holding one filter object, built by
     * updateOptionFilter or taken from FilterActivity's result.
     */
    JSONArray mOptionFilterApply = new JSONArray();
    JSONArray jsonArrayThreadFilter;
    JSONArray jsonArrayFilter;

    List<ThreadFilterItemSelect> filterItemSelects;
    List<String> filtervalues;

    ThreadFilterPresenter presenter;
    List<ThreadItemsUserSelected> userSelectedList;
    List<ThreadImages> imageslist;
    /**
     * Reassigned to a new list for every parsed thread, so each ThreadModel keeps its own trim
     * values.
     */
    List<String> trimList = null;
    String selectedStatusPos = "";
    String status = "";

    /**
     * When true, the next thread response replaces the list and scrolls back to scrollPosition,
     * then clears it.
     */
    boolean isBackPrssed = false;

    List<FilterParams> filterParamsList;
    List<FilterThreadParamsJson> threadParamsJsons;
    FilterThreadParamsJson filterThreadParamsJson;

    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager linearLayoutManagerChat;
    LinearLayoutManager linearLayoutManagerSpeaker;

    /**
     * Fetched on first use in copyToClipboard and kept for later copies.
     */
    ClipboardManager mClipboardManager;

    /**
     * Clears the chart flag, the similar-thread values and the search text and selects app version
     * 1; onCreateView reads these statics when the view is built.
     */
    public static ThreadFragment newInstance() {
        bChartFinish = false;
        ThreadFragment threadFragment = new ThreadFragment();
        resetSimilarThreadValues();
        CollabticApplication.appVersion = 1;
        searchText = "";
        return threadFragment;
    }

    /**
     * Zeroing these makes updateSimilarThreadTitle leave the header alone and getThreadList send
     * type 0 with an empty thread id.
     */
    private static void resetSimilarThreadValues() {
        similarThreadType = 0;
        threadId = "";
        similarThreadCount = 0;
    }

    /**
     * Like newInstance but selects app version 2 and leaves searchText as it was.
     */
    public static ThreadFragment newInstance2() {
        bChartFinish = false;
        ThreadFragment threadFragment = new ThreadFragment();
        resetSimilarThreadValues();
        CollabticApplication.appVersion = 2;
        return threadFragment;
    }

    /**
     * The only factory that sets bChartFinish, so Back from this instance finishes the activity.
     */
    public static ThreadFragment newInstanceChart() {
        bChartFinish = true;
        ThreadFragment threadFragment = new ThreadFragment();
        resetSimilarThreadValues();
        CollabticApplication.appVersion = 2;
        return threadFragment;
    }

    /**
     * Sets the similar-thread values without touching bChartFinish or searchText, so a
     * similar-thread list opened from chart mode still pops back instead of finishing the
     * activity.
     */
    public static ThreadFragment newInstance2SimilarThread(int type, String threadIdValue, int count) {
        similarThreadType = type;
        threadId = threadIdValue;
        similarThreadCount = count;

        ThreadFragment threadFragment = new ThreadFragment();
        CollabticApplication.appVersion = 2;
        return threadFragment;
    }

    /**
     * The "message" argument makes onCreateView set threadType to "Announcements", and
     * EXTRA_SHOW_OLD_ANNOUNCEMENTS makes the loaders call the old-announcement endpoint and leaves
     * swipe-to-dismiss off.
     */
    public static ThreadFragment createOldAnnouncementsThreadFragment() {
        ThreadFragment threadFragment = new ThreadFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_SHOW_OLD_ANNOUNCEMENTS", true);
        bundle.putString("message", "Announcements");
        threadFragment.setArguments(bundle);
        CollabticApplication.appVersion = 2;
        resetSimilarThreadValues();
        return threadFragment;
    }

    /**
     * Stores the search inputs in statics for initView's version 1 search path; the groups text
     * replaces groupsReceivedStatic only when it is not empty.
     */
    public static ThreadFragment searchInstance(String search, String searchMore, String groupsReceivedV1, WorkstreamDatum workstreamDatum) {
        ThreadFragment threadFragment = new ThreadFragment();
        CollabticApplication.appVersion = 1;
        resetSimilarThreadValues();
        searchText = search;
        searchMoreOpt = searchMore;
        if (!DeviceUtil.isEmptyString(groupsReceivedV1)) {
            groupsReceivedStatic = groupsReceivedV1;
        }
        workstreamStatic = workstreamDatum;
        return threadFragment;
    }

    /**
     * Set from arguments in onCreate; it switches every announcement request to
     * getOldSpeakerListData, retitles the screen in onResume and keeps clearAnnouncements from
     * resetting threadType.
     */
    private boolean showOldAnnouncements = false;

    /**
     * Reads the dismissed-announcements flag, clears any deleted-thread flag left by an earlier
     * instance, and starts loading the database objects.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            showOldAnnouncements = bundle.getBoolean("EXTRA_SHOW_OLD_ANNOUNCEMENTS", false);
        }
        bThreadDeleted = false;

        try {
            // Opening the database and reading the DAOs runs on DatabaseRunner, so
            // mGroupMessageListDB is filled after onCreate returns and can still be the empty list
            // if read before that job completes.
            DatabaseRunner.INSTANCE.post(() -> {
                AppDatabase database = AppDatabase.Companion.getInstance();
                mGroupMessageDao = database.getGroupMessageDao();
                mWorkstreamDatumDao = database.getWorkStreamDao();

                mGroupMessageListDB = mGroupMessageDao.selectAll();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two paths: a retained view only reapplies headers and refreshes the row last opened, while a
     * first call inflates, reads arguments, starts all loading and wires every listener. Both end
     * by binding unbinder1 and hiding the keyboard.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (view != null) {

            // Don't animate when reusing views
            sDisableFragmentAnimations = true;

            // A view can have only one parent and the returned view is added to the container
            // again, so it must first be detached from the old one.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

            // The bound fields were released in onDestroyView, so they are bound again to the
            // retained view before use.
            unbinder = ButterKnife.bind(this, view);
            context = getActivity();

            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);

            if (getActivity() != null) {
                // Restored from MainActivity because other screens may have changed the static
                // value while this view was hidden.
                threadType = ((MainActivity) getActivity()).threadTypeGlobal;
                if (additionalFilterDataList != null && additionalFilterDataList.size() > 0) {
                    tvTitle2.setText(additionalFilterDataList.get(0).getDisplayName());
                } else {
                    tvTitle2.setText("Latest Threads");
                }
            }

            // Header visibility depends on the app version, which later factory calls may have
            // changed since the view was first built.
            init();
            //Thread
            linearLayoutHistory.setVisibility(View.VISIBLE);
            drawerImage.setVisibility(View.GONE);
            imageViewFilter.setVisibility(View.GONE);
            editTextSearch.setVisibility(View.GONE);
            viewEditTextLine.setVisibility(View.GONE);
            textViewthreadTitle.setVisibility(View.VISIBLE);
            imageViewHistoryIcon.requestLayout();
            // The history icon is sized to 8% of each screen dimension; on a 1080 by 1920 display
            // the casts truncate 86.4 and 153.6 to 86 and 153 pixels.
            imageViewHistoryIcon.getLayoutParams().width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * (0.08));
            imageViewHistoryIcon.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().heightPixels) * (0.08));

            // roleId must be read before updateAnnouncementMenu, which compares it. After that the
            // title text and history icon are chosen by list kind; kinds not named below keep what
            // the layout or an earlier call set.
            roleId = (String) UniversalPreferences.getInstance().get("SharedPref_roleId", "");
            updateAnnouncementMenu();

            //Set Action Bar Name

            if (threadType.equalsIgnoreCase("recentactivity")) {
                textViewthreadTitle.setText(context.getResources().getString(R.string.thread_your_activity));
                imageViewHistoryIcon.setImageResource(R.drawable.ic_your_activity_img_white);
                imageViewHistoryIcon.setVisibility(View.VISIBLE);
            } else if (threadType.equalsIgnoreCase("Announcements")) {
                textViewthreadTitle.setText(context.getResources().getString(R.string.thread_Announcements));
                imageViewHistoryIcon.setImageResource(R.drawable.ic_history_speaker_white);
                imageViewHistoryIcon.setVisibility(View.VISIBLE);

            } else if (threadType.equalsIgnoreCase("Ownthread")) {
                textViewthreadTitle.setText(context.getResources().getString(R.string.thread_your_thread));
                imageViewHistoryIcon.setImageResource(R.drawable.ic_history_your_threads_white);
                imageViewHistoryIcon.setVisibility(View.VISIBLE);

            } else if (threadType.equalsIgnoreCase("popularthread")) {
                textViewthreadTitle.setText(context.getResources().getString(R.string.thread_most_popular));
                imageViewHistoryIcon.setImageResource(R.drawable.ic_history_most_popular_white);
                imageViewHistoryIcon.setVisibility(View.VISIBLE);

            } else if (threadType.equalsIgnoreCase("Fixes")) {
                textViewthreadTitle.setText(context.getResources().getString(R.string.thread_your_fixes));
                imageViewHistoryIcon.setImageResource(R.drawable.ic_your_fix_img_white);
                imageViewHistoryIcon.setVisibility(View.VISIBLE);

            } else if (threadType.equalsIgnoreCase("yourpin")) {
                textViewthreadTitle.setText(context.getResources().getString(R.string.thread_your_pins));
                imageViewHistoryIcon.setImageResource(R.drawable.ic_history_pin_white);
                imageViewHistoryIcon.setVisibility(View.VISIBLE);

            } else if (threadType.equalsIgnoreCase("recentthread")) {
                // With search text the header shows "Search Results" and a close button; without
                // it the normal search field and drawer button return.
                if (!searchText.equalsIgnoreCase("")) {
                    linearLayoutHistory.setVisibility(View.VISIBLE);
                    drawerImage.setVisibility(View.GONE);
                    textViewthreadTitle.setText("Search Results");
                    editTextSearch.setVisibility(View.GONE);
                    viewEditTextLine.setVisibility(View.GONE);
                    imageViewFilter.setVisibility(View.INVISIBLE);
                    imageViewFilter.setImageDrawable(getResources().getDrawable(R.drawable.close_icon_white));
                    textViewHistory.setText("");
                    ivClose.setVisibility(View.VISIBLE);
                    imageViewHistoryIcon.setVisibility(View.GONE);
                } else {
                    linearLayoutHistory.setVisibility(View.GONE);
                    drawerImage.setVisibility(View.VISIBLE);
                    editTextSearch.setVisibility(View.VISIBLE);
                    viewEditTextLine.setVisibility(View.VISIBLE);
                    imageViewFilter.setVisibility(View.VISIBLE);
                    threadType = "recentthread";
                    textViewthreadTitle.setVisibility(View.GONE);
                    imageViewHistoryIcon.setVisibility(View.GONE);
                }
            } else {
                if (!searchText.equalsIgnoreCase("")) {
                    linearLayoutHistory.setVisibility(View.VISIBLE);
                    drawerImage.setVisibility(View.GONE);
                    textViewthreadTitle.setText("Search Results");
                    editTextSearch.setVisibility(View.GONE);
                    viewEditTextLine.setVisibility(View.GONE);
                    imageViewFilter.setVisibility(View.INVISIBLE);
                    imageViewFilter.setImageDrawable(getResources().getDrawable(R.drawable.close_icon_white));
                    ivClose.setVisibility(View.VISIBLE);
                    imageViewHistoryIcon.setVisibility(View.GONE);
                }
            }

            // Thread lists refresh only the row last opened, on the page the activity remembered,
            // unless the user just came back from a search screen.
            if (!threadType.equalsIgnoreCase("Announcements")) {
                isBackPrssed = false;
                currentPage = ((MainActivity) getActivity()).currentPageGlobal;
                if (bThreadDetailClickRefresh) {
                    getThreadDetail(threadType);
                } else {
                    bThreadDetailClickRefresh = true;
                }
            } else {
                // Announcements reload page 0 after the announcement editor was opened from here;
                // otherwise only the announcement last opened is fetched again.
                llSearch.setVisibility(View.GONE);
                if (bNewAnnouncement) {
                    bNewAnnouncement = false;
                    speaker_threads.clear();
                    currentPage = 0;
                    LIMIT = 10;
                    loadSpeakerData(0);
                } else {
                    if (!DeviceUtil.isEmptyString(resourceIdViewed)) {
                        getSpeakerDetail();
                    }
                }
                swipeRefreshLayout.setVisibility(View.GONE);
                swipeRefreshLayoutSpeaker.setVisibility(View.VISIBLE);
            }

        } else {

            // First build: the refresh flag is reset so the first load shows its loader.
            bThreadDetailClickRefresh = true;
            // bChartFinish is static and changes for later instances, so this instance keeps its
            // own copy.
            if (bChartFinish) {
                bChartFinishTemp = true;
            }
            view = inflater.inflate(R.layout.fragment_thread, container, false);
            unbinder = ButterKnife.bind(this, view);

            context = getActivity();
            // Only the announcement and history entries pass arguments; "message" becomes the list
            // kind and the other keys fall back to empty strings.
            Bundle bundle = getArguments();
            if (bundle != null) {
                threadType = bundle.getString("message");
                if (bundle.containsKey("type")) {
                    threadTypeNew = bundle.getString("type");
                } else {
                    threadTypeNew = "";
                }
                if (bundle.containsKey("KEY_THREAD_TYPE_STATUS")) {
                    threadStatus = bundle.getString("KEY_THREAD_TYPE_STATUS");
                } else {
                    threadStatus = "";
                }

                if (bundle.containsKey("KEY_THREAD_TITLE")) {
                    threadTitle = bundle.getString("KEY_THREAD_TITLE");
                } else {
                    threadTitle = "";
                }
            }

            // Ids are needed here because initView below starts requests before mCommanForAllTab
            // reads them again.
            userId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
            domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
            // init must run before initView because initView starts loads; updateFilterIcon runs
            // after initView so isThread and isDisplayThreadStatus are already decided, and passes
            // true so an active filter shows its tooltip once.
            init();
            initView();
            listeners();
            updateFilterIcon(true);

            imageViewHistoryIcon.requestLayout();
            imageViewHistoryIcon.getLayoutParams().width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * (0.08));
            imageViewHistoryIcon.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().heightPixels) * (0.08));

            // With arguments this is a history-style list, so the search field, drawer button and
            // filter are hidden and the title row is shown.
            if (bundle != null) {

                linearLayoutHistory.setVisibility(View.VISIBLE);
                drawerImage.setVisibility(View.GONE);
                imageViewFilter.setVisibility(View.GONE);
                editTextSearch.setVisibility(View.GONE);
                viewEditTextLine.setVisibility(View.GONE);
                roleId = (String) UniversalPreferences.getInstance().get("SharedPref_roleId", "");
                updateAnnouncementMenu();

                //Set Action Bar Name

                if (threadType.equalsIgnoreCase("recentactivity")) {
                    textViewthreadTitle.setText(context.getResources().getString(R.string.thread_your_activity));
                    imageViewHistoryIcon.setImageResource(R.drawable.ic_your_activity_img_white);
                    imageViewHistoryIcon.setVisibility(View.VISIBLE);
                } else if (threadType.equalsIgnoreCase("Announcements")) {
                    textViewthreadTitle.setText(context.getResources().getString(R.string.thread_Announcements));
                    imageViewHistoryIcon.setImageResource(R.drawable.ic_history_speaker_white);
                    imageViewHistoryIcon.setVisibility(View.VISIBLE);

                } else if (threadType.equalsIgnoreCase("Ownthread")) {
                    textViewthreadTitle.setText(context.getResources().getString(R.string.thread_your_thread));
                    imageViewHistoryIcon.setImageResource(R.drawable.ic_history_your_threads_white);
                    imageViewHistoryIcon.setVisibility(View.VISIBLE);
                    // Own-thread lists set isThread in updateTitle, so updateTvFilter here hides
                    // the old filter row and syncs the current workstream.
                    updateTvFilter();

                } else if (threadType.equalsIgnoreCase("popularthread")) {
                    textViewthreadTitle.setText(context.getResources().getString(R.string.thread_most_popular));
                    imageViewHistoryIcon.setImageResource(R.drawable.ic_history_most_popular_white);
                    imageViewHistoryIcon.setVisibility(View.VISIBLE);

                } else if (threadType.equalsIgnoreCase("Fixes")) {
                    textViewthreadTitle.setText(context.getResources().getString(R.string.thread_your_fixes));
                    imageViewHistoryIcon.setImageResource(R.drawable.ic_your_fix_img_white);
                    imageViewHistoryIcon.setVisibility(View.VISIBLE);

                } else if (threadType.equalsIgnoreCase("yourpin")) {
                    textViewthreadTitle.setText(context.getResources().getString(R.string.thread_your_pins));
                    imageViewHistoryIcon.setImageResource(R.drawable.ic_history_pin_white);
                    imageViewHistoryIcon.setVisibility(View.VISIBLE);

                }
                // The list kind is saved in MainActivity so a retained view or a new instance can
                // restore it.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).threadTypeGlobal = threadType;
                }
            } else {// normal Thread
                // Without arguments the list kind and scroll position come from MainActivity, as
                // saved by earlier instances of this class.
                if (getActivity() != null) {
                    scrollPosition = ((MainActivity) getActivity()).scrollPositionGlobal;
                    threadType = ((MainActivity) getActivity()).threadTypeGlobal;
                }
                drawerImage.setVisibility(View.GONE);
                imageViewFilter.setVisibility(View.GONE);
                editTextSearch.setVisibility(View.GONE);
                viewEditTextLine.setVisibility(View.GONE);
                if (threadType.equalsIgnoreCase("recentactivity")) {
                    textViewthreadTitle.setText(context.getResources().getString(R.string.thread_your_activity));
                    imageViewHistoryIcon.setImageResource(R.drawable.ic_your_activity_img_white);
                    imageViewHistoryIcon.setVisibility(View.VISIBLE);
                } else if (threadType.equalsIgnoreCase("Announcements")) {
                    textViewthreadTitle.setText(context.getResources().getString(R.string.thread_Announcements));
                    imageViewHistoryIcon.setImageResource(R.drawable.ic_history_speaker_white);
                    imageViewHistoryIcon.setVisibility(View.VISIBLE);

                } else if (threadType.equalsIgnoreCase("Ownthread")) {
                    textViewthreadTitle.setText(context.getResources().getString(R.string.thread_your_thread));
                    imageViewHistoryIcon.setImageResource(R.drawable.ic_history_your_threads_white);
                    imageViewHistoryIcon.setVisibility(View.VISIBLE);

                } else if (threadType.equalsIgnoreCase("popularthread")) {
                    textViewthreadTitle.setText(context.getResources().getString(R.string.thread_most_popular));
                    imageViewHistoryIcon.setImageResource(R.drawable.ic_history_most_popular_white);
                    imageViewHistoryIcon.setVisibility(View.VISIBLE);

                } else if (threadType.equalsIgnoreCase("Fixes")) {
                    textViewthreadTitle.setText(context.getResources().getString(R.string.thread_your_fixes));
                    imageViewHistoryIcon.setImageResource(R.drawable.ic_your_fix_img_white);
                    imageViewHistoryIcon.setVisibility(View.VISIBLE);

                } else if (threadType.equalsIgnoreCase("yourpin")) {
                    textViewthreadTitle.setText(context.getResources().getString(R.string.thread_your_pins));
                    imageViewHistoryIcon.setImageResource(R.drawable.ic_history_pin_white);
                    imageViewHistoryIcon.setVisibility(View.VISIBLE);


                } else if (threadType.equalsIgnoreCase("recentthread")) {
                    if (!searchText.equalsIgnoreCase("")) {
                        linearLayoutHistory.setVisibility(View.VISIBLE);
                        drawerImage.setVisibility(View.GONE);
                        textViewthreadTitle.setText("Search Results");
                        editTextSearch.setVisibility(View.GONE);
                        viewEditTextLine.setVisibility(View.GONE);
                        imageViewFilter.setVisibility(View.INVISIBLE);
                        imageViewFilter.setImageDrawable(getResources().getDrawable(R.drawable.close_icon_white));
                        textViewHistory.setText("");
                        ivClose.setVisibility(View.VISIBLE);
                        imageViewHistoryIcon.setVisibility(View.GONE);
                    } else {
                        imageViewFilter.setVisibility(View.VISIBLE);
                        linearLayoutHistory.setVisibility(View.GONE);
                        drawerImage.setVisibility(View.VISIBLE);
                        editTextSearch.setVisibility(View.VISIBLE);
                        viewEditTextLine.setVisibility(View.VISIBLE);
                        textViewthreadTitle.setVisibility(View.GONE);
                        imageViewHistoryIcon.setVisibility(View.GONE);
                    }
                    // For recent threads, updateTvFilter runs only after the header variant has
                    // been chosen.
                    updateTvFilter();
                } else {
                    if (!searchText.equalsIgnoreCase("")) {
                        linearLayoutHistory.setVisibility(View.VISIBLE);
                        drawerImage.setVisibility(View.GONE);
                        textViewthreadTitle.setText("Search Results");
                        editTextSearch.setVisibility(View.GONE);
                        viewEditTextLine.setVisibility(View.GONE);
                        imageViewFilter.setVisibility(View.INVISIBLE);
                        imageViewFilter.setImageDrawable(getResources().getDrawable(R.drawable.close_icon_white));
                        ivClose.setVisibility(View.VISIBLE);
                        imageViewHistoryIcon.setVisibility(View.GONE);
                    }
                }
            }


            // The injection is repeated before the notification presenter uses
            // iapiServiceInterface.
            if (getActivity() != null) {

                ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
                // mCommanForAllTab creates movies and adapter and sets currentPage back to 0; the
                // request queued by initView reads movies only in its callback, which Retrofit
                // delivers on the main thread after this method has finished.
                mCommanForAllTab();
                // Resets the notification count on the server and, on success, clears the badge of
                // the first bottom tab; failures are ignored.
                NotificationCountPresenter presenter = new NotificationCountPresenter(iapiServiceInterface, new NotificationCountListener() {
                    @Override
                    public void success(Notification_Count_Response response) {
                        if (response.getStatus().equalsIgnoreCase("Success")) {
                            count_data = response.getData();
                            if (getActivity() != null) {
                                ((MainActivity) getActivity()).bottombar.getTabAtPosition(0).removeBadge();
                                ((MainActivity) getActivity()).bottombar.getTabAtPosition(0).setBadgeBackgroundColor(getResources().getColor(R.color.status_red_color));
                                ((MainActivity) getActivity()).bottombar.getTabAtPosition(0).setBadgeHidesWhenActive(false);
                            }
                        }
                    }

                    @Override
                    public void failure() {

                    }
                });
                presenter.resetNotificationCount(userId, domainId);

                filterItemSelects = new ArrayList<>();

                // Opening search sets bThreadDetailClickRefresh to false so returning to this view
                // does not refresh a thread row.
                editTextSearch.setOnClickListener(v -> {
                    if (getActivity() != null) {
                        bThreadDetailClickRefresh = false;
                        ThreadSearchFragment fragment = ThreadSearchFragment.newInstance();
                        ((MainActivity) getActivity()).switchFragment(fragment, true, true);
                    }
                });

                // TYPE_NULL together with disabled focus keeps the keyboard from opening, so the
                // field acts only as a button.
                edSearch.setInputType(InputType.TYPE_NULL);
                edSearch.setFocusable(false);
                edSearch.setOnClickListener(v -> {
                    if (getActivity() != null) {
                        bThreadDetailClickRefresh = false;
                        EnhancedSearchFragment fragment = EnhancedSearchFragment.newInstance(1);
                        ((MainActivity) getActivity()).switchFragment(fragment, true, true);
                    }
                });

                if (getActivity() != null) {
                    // Threads and announcements use separate refresh layouts, and only one of them
                    // is shown.
                    if (!threadType.equalsIgnoreCase("Announcements")) {
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        swipeRefreshLayoutSpeaker.setVisibility(View.GONE);
                    } else {
                        llSearch.setVisibility(View.GONE);
                        // "New Announcement" opens the editor straight away and keeps the
                        // announcement list hidden; with no type the list loads from currentPage.
                        if (!DeviceUtil.isEmptyString(threadTypeNew)) {
                            if (threadTypeNew.equalsIgnoreCase("New Announcement")) {
                                swipeRefreshLayoutSpeaker.setVisibility(View.GONE);
                                callNewAnnouncement(true);
                            }
                        } else {
                            loadSpeakerData(currentPage);
                            swipeRefreshLayoutSpeaker.setVisibility(View.VISIBLE);
                        }
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                }


                // V2 domains get the multi-select workstream dialog; other domains get the
                // two-choice dialog.
                rlFilter.setOnClickListener(view1 -> {

                    if (DeviceUtil.checkDomainV2(domainId)) {
                        menuFilterPopup2();
                    } else {
                        menuFilterPopup();
                    }
                });
            }
        }

        // Bound again on both paths so unbinder1 always holds the binding for the view being
        // returned.
        unbinder1 = ButterKnife.bind(this, view);

        // Avoid keyboard auto open
        try {
            // Hiding can fail when the window token is not yet available; any exception is
            // ignored.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
        return view;

    }

    /**
     * Always starts from page 0. A search uses a first page of 20 items. The announcement list loads
     * no threads: their answer would overwrite mTotleListCount, which the announcement list pages by.
     */
    private void getAllThreadsApi() {
        if (getArguments() != null && "Announcements".equalsIgnoreCase(getArguments().getString("message"))) return;

        currentPage = ((MainActivity) getActivity()).currentPageGlobal;
        LIMIT = 10;
        currentPage = 0;
        // The filter body must reflect the current workstream selection before the first page is
        // requested.
        updateOptionFilter();
        if (!DeviceUtil.isEmptyString(searchText)) {
            LIMIT = 20;
        }
        loadFirstPage(currentPage, threadType);
        // Runs right after the request is queued, not after its response: currentPage becomes 0
        // for a normal load and 10 after a 20-item search load. The response still replaces the
        // list, because getThreadList tests the page value it was called with.
        currentPage = LIMIT - 10;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        // tvTitle2 is hidden each time a view is created or reused.
        super.onViewCreated(view, savedInstanceState);
        tvTitle2.setVisibility(View.GONE);
    }

    private void init() {
        // Version 2 uses header2 with a back arrow; version 1 uses header1 without one. The bottom
        // bar is then set to match.
        if (CollabticApplication.appVersion == 2) {
            header1.setVisibility(View.GONE);
            header2.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.VISIBLE);
        } else {
            header1.setVisibility(View.VISIBLE);
            header2.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
        }

        showHideBottomBar();
    }

    /**
     * On version 2 the opened workstream is loaded as a one-item list first, so
     * selectedWorkstreamList already holds it when getAllThreadsApi builds the filter; the
     * database and server lists arrive later and reselect it by id. Version 1 loads threads only,
     * restoring search groups and workstream from statics while searching.
     */
    private void initView() {
        if (CollabticApplication.appVersion == 2) {
            if (getArguments() != null) {

                if (getArguments().containsKey("WorkstreamsList")) {
                    try {
                        // Invalid JSON is logged and groupsReceived keeps its earlier value.
                        groupsReceived = new JSONArray(getArguments().getString("WorkstreamsList"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                workstream = getArguments().getParcelable("EXTRA_WORKSTREAM");
                if (getArguments().containsKey("KEY_NEW_THREAD")) {
                    bNewThread = getArguments().getBoolean("KEY_NEW_THREAD");
                }
                if (DeviceUtil.isEmptyString(searchText)) {
                    appBarLayoutSearch.setVisibility(View.VISIBLE);
                }
                // updateTitle runs only when arguments exist, after workstream and the flags have
                // been read from them.
                updateTitle();
            }

            // Starts FilterActivity's background load of filter options, which updateOptionFilter
            // later asks about.
            getFilterByOptions();

            // An empty list when no workstream was passed; loadWorkstreamList ignores its contents
            // then but still resets the selection and rebuilds the filter.
            ArrayList<WorkstreamDatum> workstreamDatumList = new ArrayList<>();
            if (workstream != null) {
                workstreamDatumList.add(workstream);
            }
            loadWorkstreamList(workstreamDatumList);
            loadWorkstreamListDb();
            getAllThreadsApi();
            postWorkstreamList();
            getAdditionalThreadFilter();
        } else {
            if (!DeviceUtil.isEmptyString(searchText)) {
                if (!DeviceUtil.isEmptyString(groupsReceivedStatic)) {
                    try {
                        groupsReceived = new JSONArray(groupsReceivedStatic);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (workstreamStatic != null) {
                    workstream = workstreamStatic;
                }
                getAllThreadsApi();
                postWorkstreamList();
            } else {
                getAllThreadsApi();
            }
        }
    }

    /**
     * Later rules override earlier ones: the workstream name or "Announcements", then the
     * selection (one name, or "Multiple" for two or more), then threadTitle for own and team
     * lists. When workstream is null and the list is not announcements, the title is left as it
     * was.
     */
    private void updateTitle() {
        if (workstream == null) {
            if (threadType.equalsIgnoreCase("Announcements")) {
                isThread = false;
                tvTitle.setText("Announcements");
                textViewHistory.setText("");
            }
        } else {
            isThread = true;
            tvTitle.setText(workstream.getWorkstreamName());
        }
        if (selectedWorkstreamList.size() > 0) {
            if (selectedWorkstreamList.size() == 1) {
                tvTitle.setText(selectedWorkstreamList.get(0).getWorkstreamName());
            } else {
                tvTitle.setText("Multiple");
            }
        }

        if (threadType.equalsIgnoreCase("ownthread") || threadType.equalsIgnoreCase("teamthread")) {
            isThread = true;
            isDisplayThreadStatus = true;
            tvTitle.setText(threadTitle);
        }
        // Only workstream and own/team lists are cut: a 30-character title keeps its first 24
        // characters and shows tvTruncate, while 24 or fewer hides it.
        if (tvTitle.getText().length() > 24 && isThread) {
            tvTitle.setText(tvTitle.getText().toString().substring(0, 24));
            tvTruncate.setVisibility(View.VISIBLE);
        } else {
            tvTruncate.setVisibility(View.GONE);
        }
    }

    /**
     * Roles "2" and "3" on announcements hide the plus and the search and show settings; role "1"
     * gets settings too but keeps the app bar; every other case shows the plus and search. Own and
     * team lists hide search afterwards, and the similar-thread rule runs last so it wins.
     */
    private void updateAnnouncementMenu() {
        if ((roleId.equalsIgnoreCase("2") || roleId.equalsIgnoreCase("3")) && threadType.equalsIgnoreCase("Announcements")) {
            ivPlus.setVisibility(View.GONE);
            ivAnnounceSettings.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            appBarLayoutSearch.setVisibility(View.GONE);
            ivPlus.setTag("Settings");
        } else if (roleId.equalsIgnoreCase("1") && threadType.equalsIgnoreCase("Announcements")) {
            ivPlus.setVisibility(View.GONE);
            ivAnnounceSettings.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
        } else {
            ivPlus.setVisibility(View.VISIBLE);
            ivAnnounceSettings.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            ivPlus.setTag("New Thread");
        }
        if (threadType.equalsIgnoreCase("ownthread") || threadType.equalsIgnoreCase("teamthread")) {
            llSearch.setVisibility(View.GONE);
        }
        updateSimilarThreadTitle();
    }

    /**
     * A count of 1 gives "1 Similar Thread", 5 gives "5 Similar Threads", and 0 or a negative
     * count gives "Similar Threads". A type of 0 leaves the header alone.
     */
    private void updateSimilarThreadTitle() {
        if (similarThreadType != 0) {
            appBarLayoutSearch.setVisibility(View.GONE);
            ivPlus.setVisibility(View.GONE);
            String title = "";
            if (similarThreadCount == 1) {
                title = similarThreadCount + " Similar Thread";
            } else if (similarThreadCount > 1) {
                title = similarThreadCount + " Similar Threads";
            } else {
                title = "Similar Threads";
            }
            tvTitle.setText(title);
        }
    }

    /**
     * Wired once on a fresh inflate; the retained view keeps these listeners.
     */
    private void listeners() {
        // FilterActivity returns its choice through onActivityResult.
        filterThreadsIV.setOnClickListener(v -> FilterActivity.Companion.startActivityForResult(getActivity()));
        // Back from a chart-mode list that is not a similar-thread list finishes the activity;
        // every other case pops one fragment.
        ivBack.setOnClickListener(v -> {
            if (bChartFinishTemp) {
                if (similarThreadType == 0) {
                    bChartFinishTemp = false;
                    getActivity().finish();
                } else {
                    ((MainActivity) context).getSupportFragmentManager().popBackStackImmediate();
                }
            } else {
                ((MainActivity) context).getSupportFragmentManager().popBackStackImmediate();
            }
            // Static similar-thread, search and announcement state is reset so the next instance
            // starts clean.
            resetSimilarThreadValues();
            clearSearch();
            clearAnnouncements();
        });
        // Passes empty id and name when the list has no workstream.
        ivPlus.setOnClickListener(v -> {
            String workstreamId = "";
            String workstreamName = "";
            if (workstream != null) {
                workstreamId = workstream.getWorkstreamId();
                workstreamName = workstream.getWorkstreamName();
            }
            ((MainActivity) context).newThread2(workstreamId, workstreamName);
        });

        // Settings icon for announcements opens the role-dependent announcement menu.
        ivAnnounceSettings.setOnClickListener(v -> {
            showPopupMenu(v, true, R.style.MyPopupBlackStyle);
        });
        // The title opens the workstream dialog only for V2 domains showing a workstream or
        // own/team list.
        tvTitle.setOnClickListener(v -> {
            if (DeviceUtil.checkDomainV2(domainId)) {
                if (isThread) {
                    menuFilterPopup2();
                }
            }
        });

        tvTitle2.setOnClickListener(v -> {
            displaySortPopup();
        });
    }

    private void showPopupMenu(View view, boolean settings, int theme) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), theme);
        //creating a popup menu
        PopupMenu popup = new PopupMenu(wrapper, view);
        //inflating menu from xml resource
        popup.inflate(R.menu.menu_announcements);
        Menu menu = popup.getMenu();
        // Role "1" hides the New Announcement entry; other roles see both entries.
        if (roleId.equalsIgnoreCase("1")) {
            menu.findItem(R.id.item_new_announcement).setVisible(false);
        } else {
            menu.findItem(R.id.item_new_announcement).setVisible(true);
        }
        //adding click listener
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.item_new_announcement:
                    callNewAnnouncement(false);
                    break;
                case R.id.item_old_announcements:
                    // Opens a new instance with EXTRA_SHOW_OLD_ANNOUNCEMENTS set, which loads
                    // dismissed announcements from the old-announcement endpoint.
                    ThreadFragment fragment = createOldAnnouncementsThreadFragment();
                    ((MainActivity) getActivity()).switchFragment(fragment, false, true);
                    break;
            }
            return false;
        });
        //displaying the popup
        popup.show();
    }

    /**
     * Setting bNewAnnouncement makes onCreateView reload announcement page 0 when this retained
     * view returns. With showDefaultDialog the editor gets KEY_NEW_ANNOUNCEMENT=true; without it
     * the editor gets no arguments.
     */
    private void callNewAnnouncement(boolean showDefaultDialog) {
        bNewAnnouncement = true;
        NewAnnouncementFragment fragment = new NewAnnouncementFragment();
        if (showDefaultDialog) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("KEY_NEW_ANNOUNCEMENT", true);
            fragment.setArguments(bundle);
        }
        ((MainActivity) context).switchFragment(fragment, true, true);
    }

    /* Update EditThread Status */
    public void callThreadDetailPage() {
        // Marks the global edit status as "finish" for other screens to read.
        Log.d("getUploadEditStatus", "step3");
        CollabticApplication.editThreadGlobalValue = "finish";
    }

    /* END Update EditThread Status */

    private void getAdditionalThreadFilter() {
        // Refills the sort options and labels tvTitle2 with the first one, or "Latest Threads"
        // when the list is empty; a failure only logs.
        iapiServiceInterface.getAdditionalFilter("dG9wZml4MTIz", userId, domainId).enqueue(new Callback<AdditionalFilterResponse>() {
            @Override
            public void onResponse(@NotNull Call<AdditionalFilterResponse> call, @NonNull Response<AdditionalFilterResponse> response) {
                if (response.isSuccessful()) {
                    additionalFilterDataList.clear();
                    AdditionalFilterResponse filterResponse = response.body();
                    additionalFilterDataList.addAll(filterResponse.getAdditionalFilterDataList());
                    // ButterKnife sets bound fields to null on unbind, so a reply arriving after
                    // the view was released skips the label.
                    if (tvTitle2 != null) {
                        if (additionalFilterDataList != null && additionalFilterDataList.size() > 0) {
                            tvTitle2.setText(additionalFilterDataList.get(0).getDisplayName());
                        } else {
                            tvTitle2.setText("Latest Threads");
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<AdditionalFilterResponse> call, @NotNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Filter options load through FilterActivity's companion, so they are ready when the filter
     * screen opens or when updateOptionFilter asks whether a filter is active.
     */
    private void getFilterByOptions() {
        FilterActivity.Companion.loadFiltersBackground(iapiServiceInterface);
    }

    /**
     * Server workstream list; workstreamList is emptied before loadWorkstreamList refills it and
     * reselects the opened workstream. Failures only log.
     */
    private void postWorkstreamList() {
        iapiServiceInterface.postWorkstreamResponse("dG9wZml4MTIz", userId, domainId, "", "", "1").enqueue(new Callback<WorkstreamResponse>() {
            @Override
            public void onResponse(@NotNull Call<WorkstreamResponse> call, @NotNull Response<WorkstreamResponse> response) {
                if (response.isSuccessful()) {
                    workstreamList.clear();
                    WorkstreamResponse workstreamResponse = response.body();
                    loadWorkstreamList(workstreamResponse.getData());
                }
            }

            @Override
            public void onFailure(@NotNull Call<WorkstreamResponse> call, @NotNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Both DAOs are assigned in onCreate's database job; loadWorkstreamListDb reads
     * mWorkstreamDatumDao in a later job on the same runner.
     */
    private WorkstreamDatumDao mWorkstreamDatumDao;
    private GroupMessageDao mGroupMessageDao;

    /**
     * The first lambda fills a local list from the database and the second hands that list to
     * loadWorkstreamList. Errors in either are only logged.
     */
    private void loadWorkstreamListDb() {
        try {
            List<WorkstreamDatum> workstreamDatumList = new ArrayList<>();
            DatabaseRunner.INSTANCE.post(() -> {
                try {
                    workstreamDatumList.addAll(mWorkstreamDatumDao.selectAll());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, () -> {
                try {
                    loadWorkstreamList(workstreamDatumList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list leaves workstreamList and filteredList unchanged, yet the selection is still
     * reset to the opened workstream and the title and filter body rebuilt. A dialog selection
     * that was not applied is replaced whenever a list arrives.
     */
    private void loadWorkstreamList(List<WorkstreamDatum> list) {
        try {
            if (list.size() > 0) {
                workstreamList.clear();
                workstreamList.addAll(list);
                filteredList.clear();
                filteredList.addAll(workstreamList);
            }
            addDefaultWorkstream();
            updateTvFilter();

            updateOptionFilter();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "loadWorkstreamList Exception " + e);
        }
    }

    /**
     * The selection becomes every entry whose id matches the opened workstream's id, ignoring
     * case; with no opened workstream it ends empty. Errors are only logged.
     */
    private void addDefaultWorkstream() {
        try {
            selectedWorkstreamList.clear();
            if (workstream != null) {
                for (int i = 0; i < workstreamList.size(); i++) {
                    if (workstreamList.get(i).getWorkstreamId().equalsIgnoreCase(workstream.getWorkstreamId())) {
                        selectedWorkstreamList.add(workstreamList.get(i));
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "addDefaultWorkstream " + e);
        }
    }

    /**
     * Two-choice dialog for non-V2 domains. The current choice is found by comparing tvFilter's
     * text with each option's label; picking one sets the global workstream filter, marks
     * isFiltered so the response replaces the list, and reloads.
     */
    private void menuFilterPopup() {
        imgFilterArrow.setImageResource(R.drawable.arrowup);
        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_filter);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        LinearLayout llHardware = dialog.findViewById(R.id.llHardware);
        ImageView imgHardware = dialog.findViewById(R.id.imgHardware);
        TextView tvHardware = dialog.findViewById(R.id.tvHardware);

        LinearLayout llNetworking = dialog.findViewById(R.id.llNetworking);
        ImageView imgNetworking = dialog.findViewById(R.id.imgNetworking);
        TextView tvNetworking = dialog.findViewById(R.id.tvNetworking);

        TextView tvClose = dialog.findViewById(R.id.tvClose);

        if (tvFilter.getText().toString().equalsIgnoreCase(tvHardware.getText().toString())) {
            imgHardware.setImageResource(R.drawable.ic_copier_printer_active);
            tvHardware.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else if (tvFilter.getText().toString().equalsIgnoreCase(tvNetworking.getText().toString())) {
            imgNetworking.setImageResource(R.drawable.ic_network_active);
            tvNetworking.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        }

        llHardware.setOnClickListener(v -> {
            isFiltered = true;
            imgFilter.setImageResource(R.drawable.ic_copier_printer_forum);
            CollabticApplication.workstreamFilter = tvHardware.getText().toString();
            tvFilter.setText(CollabticApplication.workstreamFilter);
            imgFilterArrow.setImageResource(R.drawable.arrowdown);
            dialog.dismiss();
            updateOptionFilter();
            // Reloads with whatever currentPage holds; isFiltered makes the response replace the
            // rows regardless of that page.
            loadFirstPage(currentPage, threadType);
        });

        llNetworking.setOnClickListener(v -> {
            isFiltered = true;
            imgFilter.setImageResource(R.drawable.ic_networking_forum);
            CollabticApplication.workstreamFilter = tvNetworking.getText().toString();
            tvFilter.setText(CollabticApplication.workstreamFilter);
            imgFilterArrow.setImageResource(R.drawable.arrowdown);
            dialog.dismiss();
            updateOptionFilter();
            loadFirstPage(currentPage, threadType);
        });

        // Closing only resets the arrow; the filter stays as it was.
        tvClose.setOnClickListener(v -> {
            imgFilterArrow.setImageResource(R.drawable.arrowdown);
            dialog.dismiss();

        });
        // The dialog window is stretched to fill the screen in both directions.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * The multi-select workstream dialog. Checking boxes changes selectedWorkstreamList straight
     * away; Cancel puts back the selection the dialog opened with. Apply reloads from page 0.
     */
    private void menuFilterPopup2() {
        imgFilterArrow.setImageResource(R.drawable.arrowup);
        final List<WorkstreamDatum> selectedBefore = new ArrayList<>(selectedWorkstreamList);
        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_filter2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        RelativeLayout rlMain = dialog.findViewById(R.id.rlMain);

        LinearLayout llDummy = dialog.findViewById(R.id.llDummy);

        TextView tvHeaderTitle = dialog.findViewById(R.id.tvHeaderTitle);
        TextView tvHeaderReset = dialog.findViewById(R.id.tvHeaderReset);
        EditText edSearch = dialog.findViewById(R.id.edSearch);
        LinearLayout llCheckBoxList = dialog.findViewById(R.id.llCheckBoxList);
        Button btnApply = dialog.findViewById(R.id.btnApply);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        // Focus goes to an empty view first so the search field does not start focused.
        llDummy.requestFocus();

        // Boxes come from filteredList, which still holds the last search result from an earlier
        // opening until a new workstream list arrives.
        populateCheckBoxList(llCheckBoxList, btnApply, Color.WHITE);

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCheckBoxListForSearch(llCheckBoxList, edSearch, s, btnApply);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Reset puts the selection back to the opened workstream alone and redraws the boxes
        // without closing the dialog.
        tvHeaderReset.setOnClickListener(v -> {
            addDefaultWorkstream();
            populateCheckBoxList(llCheckBoxList, btnApply, Color.WHITE);
        });

        // Order matters: updateTvFilter retitles and may switch the app's current workstream,
        // updateOptionFilter turns the selection into the prod_type filter, and page 0 makes the
        // response replace the list.
        btnApply.setOnClickListener(v -> {
            currentPage = 0;
            updateTvFilter();
            updateOptionFilter();
            loadFirstPage(currentPage, threadType);

            imgFilterArrow.setImageResource(R.drawable.arrowdown);
            dialog.dismiss();
            CollabticApplication.hideKeyboardFromDialog(context, rlMain);
        });

        btnCancel.setOnClickListener(v -> {
            selectedWorkstreamList.clear();
            selectedWorkstreamList.addAll(selectedBefore);
            imgFilterArrow.setImageResource(R.drawable.arrowdown);
            dialog.dismiss();
            CollabticApplication.hideKeyboardFromDialog(context, rlMain);
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Rebuilds all boxes from a copy of filteredList, so later changes to filteredList do not
     * shift the indexes captured by the listeners. Each box's view id is its index in that copy.
     */
    private void populateCheckBoxList(LinearLayout llCheckBoxList, Button btnApply, int color) {
        List<WorkstreamDatum> list = new ArrayList<>(filteredList);
        llCheckBoxList.removeAllViews();
        for (int a = 0; a < list.size(); a++) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(list.get(a).getWorkstreamName());
            checkBox.setId(a);
            checkBox.setTextColor(color);
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.rgb(187, 187, 187)));
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            llCheckBoxList.addView(checkBox);

            // The box is checked before its listener is attached, so restoring the state does not
            // add the workstream to the selection a second time.
            if (selectedWorkstreamList.contains(list.get(a))) {
                checkBox.setChecked(true);
            }

            int finalA = a;
            // Checking adds the entry; unchecking removes one entry equal to it, found through
            // WorkstreamDatum.equals.
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    selectedWorkstreamList.add(list.get(finalA));
                } else {
                    selectedWorkstreamList.remove(list.get(finalA));
                }
                // An empty selection disables and greys out Apply; any selection enables it again.
                // The button's first state comes from the layout.
                if (selectedWorkstreamList.size() == 0) {
                    btnApply.setEnabled(false);
                    btnApply.setBackgroundResource(R.drawable.light_grey_gradient);
                    btnApply.setTextColor(ContextCompat.getColor(context, R.color.black_color));
                } else {
                    btnApply.setEnabled(true);
                    btnApply.setBackgroundResource(R.drawable.red_gradient);
                    btnApply.setTextColor(ContextCompat.getColor(context, R.color.white_color));
                }
            });
        }
    }

    /**
     * Keeps workstreams whose name or id contains the typed text anywhere, ignoring case: typing
     * "net" keeps one named "Networking". Empty text keeps every workstream.
     */
    private void updateCheckBoxListForSearch(LinearLayout llCheckBoxList, EditText edSearch, CharSequence s, Button btnApply) {
        filteredList.clear();
        for (WorkstreamDatum worktream : workstreamList) {
            if (worktream.getWorkstreamName().toLowerCase().contains(s.toString().toLowerCase()) || worktream.getWorkstreamId().toLowerCase().contains(s.toString().toLowerCase())) {
                filteredList.add(worktream);
            }
        }
        populateCheckBoxList(llCheckBoxList, btnApply, Color.WHITE);
    }

    /**
     * Acts only for V2 domains showing a workstream or own/team list: it hides the old filter row,
     * refreshes the matching title and, when something is selected, makes sure the app's current
     * workstream is one of them.
     */
    private void updateTvFilter() {
        try {
            if (DeviceUtil.checkDomainV2(domainId)) {
                if (isThread) {
                    rlFilter.setVisibility(View.GONE);
                    imgFilter.setVisibility(View.GONE);

                    if (similarThreadType == 0) {
                        updateTitle();
                    } else {
                        updateSimilarThreadTitle();
                    }
                    if (selectedWorkstreamList.size() > 0) {
                        switchWorkstream();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "updateTvFilter Exception " + e);
        }
    }

    /**
     * If the app's current workstream is not among the selected ones, the first selected becomes
     * current. With current id "7" and selected ids "3" and "5", the one with id "3" becomes
     * current; with "5" current nothing changes.
     */
    private void switchWorkstream() {
        try {
            WorkstreamDatum categoryName = CollabticApplication.getWorkStream();
            if (categoryName != null) {
                String categoryId = categoryName.getWorkstreamId();
                if (!DeviceUtil.isEmptyString(categoryId)) {
                    boolean isCurrentWorkstreamFound = false;
                    for (int i = 0; i < selectedWorkstreamList.size(); i++) {
                        WorkstreamDatum workstreamDatum = selectedWorkstreamList.get(i);
                        if (workstreamDatum != null && categoryId.equalsIgnoreCase(workstreamDatum.getWorkstreamId())) {
                            isCurrentWorkstreamFound = true;
                        }
                    }
                    if (!isCurrentWorkstreamFound) {
                        CollabticApplication.setWorkStream(selectedWorkstreamList.get(0));
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "switchWorkstream Exception " + e);
        }
    }

    private void displaySortPopup() {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sort_by_thread);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);

        RecyclerView rvSort = (RecyclerView) dialog.findViewById(R.id.rvSort);
        rvSort.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the dialog, tvTitle2 and its current label, so choosing an option and
        // closing the dialog are handled inside ThreadSortByAdapter.
        ThreadSortByAdapter adapter = new ThreadSortByAdapter(context, this, additionalFilterDataList, dialog, tvTitle2, tvTitle2.getText().toString());
        rvSort.setAdapter(adapter);

        ivClose.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Both buttons behave alike: during a search they clear the search text here and in
     * MainActivity, set ThreadSearchFragment.hideKeypad, pop the back stack and press back; with
     * no search they open MainActivity's filter.
     */
    @OnClick({R.id.imageViewNotificationFilter, R.id.toolbar_iv_close})
    public void onImageClick(ImageView view) {
        switch (view.getId()) {
            case R.id.imageViewNotificationFilter:
                if (getActivity() != null) {
                    if (!searchText.equalsIgnoreCase("")) {
                        clearSearch();

                        if (getActivity() != null) {
                            imageViewFilter.setImageDrawable(getResources().getDrawable(R.drawable.forum_filter));
                            searchText = "";
                            ((MainActivity) getActivity()).searchText = "";
                            ThreadSearchFragment.hideKeypad = true;
                            getActivity().getSupportFragmentManager().popBackStack();
                            ((Activity) context).onBackPressed();
                        }
                    } else {
                        ((MainActivity) getActivity()).FilterFunctionality();
                    }
                }
                break;

            case R.id.toolbar_iv_close:
                if (getActivity() != null) {
                    if (!searchText.equalsIgnoreCase("")) {
                        clearSearch();

                        if (getActivity() != null) {
                            imageViewFilter.setImageDrawable(getResources().getDrawable(R.drawable.forum_filter));
                            searchText = "";
                            ((MainActivity) getActivity()).searchText = "";
                            ThreadSearchFragment.hideKeypad = true;
                            getActivity().getSupportFragmentManager().popBackStack();
                            ((Activity) context).onBackPressed();
                        }
                    } else {
                        ((MainActivity) getActivity()).FilterFunctionality();
                    }
                }
                break;
        }
    }

    /**
     * A zero-length animation makes the transition instant; the shared FragmentUtil flag is
     * cleared so it applies once, while this fragment's own flag stays set.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (sDisableFragmentAnimations || FragmentUtil.sDisableFragmentAnimations) {
            FragmentUtil.sDisableFragmentAnimations = false;
            Animation a = new Animation() {
            };
            a.setDuration(0);
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Orders messages by createdOnMobile as strings, so the result is chronological only when
     * every value uses the same fixed-width format.
     */
    public class SortDateComparator implements Comparator<GroupMessage> {

        @Override
        public int compare(GroupMessage left, GroupMessage right) {
            // Any exception, such as a null value, makes the comparison return -1.
            int ret = -1;
            try {
                ret = left.getCreatedOnMobile().compareTo(right.getCreatedOnMobile());
            } catch (Exception e) {

            }
            return ret;
        }
    }

    /**
     * Releases the binding held by unbinder1; the view itself is kept for reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The keyboard is hidden once the host activity is created.
        DeviceUtil.hideKeyboard1(getActivity());
    }


    @Override
    public void onItemClick(int position, String resourseId) {
        // Opens the thread details and passes along similarThreadType.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).switchFragment(ThreadDetailsFragmentKot.newInstanceWorkstream(resourseId, similarThreadType), true, true);
        }
    }

    /**
     * Sticky and on the main thread, so an update posted while this fragment was not registered is
     * still delivered on registration. FilterUtils.updateThread applies it to movies and returns
     * the row index that is redrawn.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(com.misarel.collabtic.model.response.Thread.Thread thread) {
        int position = FilterUtils.INSTANCE.updateThread(thread, movies);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered only in onDestroy, so events still arrive while
        // the fragment is stopped; EventBus throws when a subscriber registers twice, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // No tooltip on resume; only the fresh inflate passes true.
        updateFilterIcon(false);

        showHideBottomBar();
        // Dismissed-announcement screens take their title here and hide the settings icon on every
        // resume.
        if (showOldAnnouncements) {
            tvTitle.setText("Dismissed Announcements");
            ivAnnounceSettings.setVisibility(View.GONE);
        }

        try {
            // Redraws announcements so a row marked read while its details were open shows the
            // change; exceptions are ignored.
            if (threadType.equalsIgnoreCase("Announcements")) {
                speakerAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }

        try {
            if (getView() == null) {
                return;
            }
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // On key release: a chart-mode list that is not a similar-thread list finishes
                    // the activity; statics are reset in every case, and returning false leaves
                    // the normal back handling to run.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (bChartFinishTemp && similarThreadType == 0) {
                            bChartFinishTemp = false;
                            getActivity().finish();
                        }
                        resetSimilarThreadValues();
                        clearSearch();
                        clearAnnouncements();
                        return false;
                    }
                    return false;
                }
            });
        } catch (Exception e) {

        }

        // Close the keyboard after a short delay
        Handler handler = new Handler();
        // Hides the keyboard one second after resume, using the retained view's window token.
        handler.postDelayed(new Runnable() {
            public void run() {

                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }, 1000L);
    }

    /**
     * The filter icon shows only on version 2 workstream or own/team lists without status display;
     * the applied marker shows only while FilterActivity reports an active filter.
     */
    private void updateFilterIcon(boolean showTooltip) {
        if (isThread && !isDisplayThreadStatus && CollabticApplication.appVersion == 2) {
            filterThreadsIV.setVisibility(View.VISIBLE);
            if (FilterActivity.Companion.isFilterActive()) {
                filterThreadsOptionsApplied.setVisibility(View.VISIBLE);
                if (showTooltip)
                    showFilterTooltip();
            } else {
                filterThreadsOptionsApplied.setVisibility(View.GONE);
            }
        } else {
            filterThreadsIV.setVisibility(View.GONE);
        }
    }

    /**
     * Shows "Filter is On" under the filter icon and dismisses it after two seconds; failures are
     * ignored.
     */
    private void showFilterTooltip() {
        try {
            final Tooltip mTooltip = new Tooltip.Builder((View) view.findViewById(R.id.filter_threads), R.style.Tooltip)
                    .setDismissOnClick(true)
                    .setGravity(Gravity.BOTTOM)
                    .setText("Filter is On")
                    .show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTooltip.dismiss();
                }
            }, 2000);
        } catch (Exception e) {

        }
    }

    /**
     * Leaving a search on a V2 domain switches back to app version 2; both copies of the search
     * text are emptied.
     */
    private void clearSearch() {
        if (!DeviceUtil.isEmptyString(searchText)) {
            if (DeviceUtil.checkDomainV2(domainId)) {
                CollabticApplication.appVersion = 2;
            }
            searchText = "";
            ((MainActivity) getActivity()).searchText = "";
        }
    }

    /**
     * The bottom bar and its line are hidden for app version 2 and for V2 domains and shown
     * otherwise; errors are only logged.
     */
    private void showHideBottomBar() {
        try {
            if (CollabticApplication.appVersion == 2) {
                ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
                ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
            } else if (DeviceUtil.checkDomainV2(domainId)) {
                ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
                ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
            } else {
                ((MainActivity) getActivity()).viewLine.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).bottombar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            // Saves the first fully visible thread row so a later instance can restore it;
            // RecyclerView gives -1 (NO_POSITION) when no row is fully visible.
            scrollPosition = ((LinearLayoutManager) rv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            if (getActivity() != null) {
                ((MainActivity) getActivity()).scrollPositionGlobal = scrollPosition;
            }

            Log.e("Frontales", "Pause");
        }
    }

    int scrollPosition;

    @Override
    public void onProfileClick(int position, String user_Id) {
        if (getActivity() != null) {
            // Hides the bottom bar before the profile screen is shown.
            Log.d(TAG, "onProfileClick: bottombar.setVisibility(View.GONE ");
            ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
            ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
            ((MainActivity) getActivity()).switchFragment(ProfileFragment.newInstanceProfileId(user_Id), true, true);
        }
    }

    @Override
    public void onShareButtonClick(int position, ThreadModel movie) {
        shareThreadPopup(movie);
    }

    /**
     * Set on every scroll state change and cleared when a chat page is requested, so further
     * requests wait for a new state change.
     */
    private boolean userScrolled = true;
    private int firstVisibleItem_Share, visibleItemCount_Share, totalItemCount_Share;
    String mShareDataValue = "";

    /**
     * Per-instance copy of bChartFinish; Back clears it when it finishes the activity.
     */
    boolean bChartFinishTemp = false;
    /**
     * Id and cached row of the thread last opened; getThreadDetail uses them to find the row to
     * replace and then clears them.
     */
    String threadIdViewed = "";
    int threadIdPosition = -1;
    /**
     * Id and row of the announcement last opened, set in onItemClickSpeaker and used then cleared
     * by getSpeakerDetail.
     */
    String resourceIdViewed = "";
    int resourceIdPosition = -1;

    /**
     * Resets paging and counts, builds both adapters over fresh lists and wires refresh and
     * load-more for both lists. It runs only on a fresh inflate, so the retained view keeps these
     * objects.
     */
    private void mCommanForAllTab() {
        userId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

        mTotleListCount = 0;
        mEachPageitemCount = 0;
        PAGE_START = 0;
        currentPage = PAGE_START;

        rv = view.findViewById(R.id.recyclerview_shift_more);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        movies = new ArrayList<>();
        // A status filter turns on status display in the new thread adapter.
        if (!DeviceUtil.isEmptyString(threadStatus)) {
            isDisplayThreadStatus = true;
        }
        adapter = new PaginationAdapterLoading(rv, movies, getActivity(), this, isDisplayThreadStatus);
        rv.setAdapter(adapter);

        recyclerViewSpeaker.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewSpeaker.setItemAnimator(new DefaultItemAnimator());
        speakerAdapter = new SpeakerAdapter(recyclerViewSpeaker, context, speaker_threads, this);
        recyclerViewSpeaker.setAdapter(speakerAdapter);
        // Swipe-left to dismiss is attached only for current announcements.
        if (!showOldAnnouncements) {
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new CustomRecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerViewSpeaker);
        }

        // Leaves the history view: search state is cleared first and the activity then handles
        // back.
        linearLayoutHistory.setOnClickListener(v -> {
            clearSearch();
            if (getActivity() != null) {
                if (searchText.equalsIgnoreCase("")) {
                    ((Activity) context).onBackPressed();
                } else {
                    searchText = "";
                    ((Activity) context).onBackPressed();
                }
            }
        });

        adapter.setOnClickListener(this);
        speakerAdapter.setOnClickListener(this);

        // Reloads filter options, asks MainActivity to refresh its filter values and reloads page
        // 0 with 10 items; the response replaces the list because the layout is still refreshing
        // when it arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            Log.d(TAG, "setOnRefreshListener");
            if (getActivity() != null) {
                getFilterByOptions();
                ((MainActivity) getActivity()).apiCallforFilter(userId);
                rv.setVisibility(View.VISIBLE);
                recyclerViewSpeaker.setVisibility(View.GONE);
                currentPage = 0;
                LIMIT = 10;
                updateOptionFilter();
                loadFirstPage(currentPage, threadType);
            }
        });

        // Reloads announcement page 0, but only while the title reads exactly "Announcements",
        // ignoring case.
        swipeRefreshLayoutSpeaker.setOnRefreshListener(() -> {
            if (getActivity() != null) {
                if (tvTitle.getText().toString().equalsIgnoreCase("Announcements")) {
                    rv.setVisibility(View.GONE);
                    recyclerViewSpeaker.setVisibility(View.VISIBLE);
                    currentPage = 0;
                    LIMIT = 10;
                    loadSpeakerData(0);
                }
            }
        });

        // The adapter supplies the page to fetch; a page other than 0, with no refresh under way,
        // is appended by getThreadList.
        adapter.setOnLoadMoreListener(currentPage -> {
            if (getActivity() != null) {
                if (searchText.equalsIgnoreCase("")) {
                    if (((MainActivity) getActivity()).jsonArrayThreadFilterValues != null && ((MainActivity) getActivity()).jsonArrayThreadFilterValues.length() != 0) {
                        imageViewFilter.setImageResource(R.drawable.forum_filter_icon_select_yellow);
                    } else {
                        imageViewFilter.setImageResource(R.drawable.forum_filter);
                    }
                } else {
                    imageViewFilter.setImageResource(R.drawable.close_icon_white);
                }
            }
            getThreadList(currentPage, threadType);
        });

        // The lambda parameter shadows the currentPage field; the request uses the adapter's page
        // and the current LIMIT, and the old-announcement call takes fewer arguments.
        speakerAdapter.setOnLoadMoreListener(currentPage -> {
            Log.d(TAG, "loadSpeakerData: setOnLoadMoreListener " + "");
            SpeakerPresenter presenter = new SpeakerPresenter(iapiServiceInterface, new SpeakerListener() {
                @Override
                public void success(retrofit2.Response<SpeakerListResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            swipeRefreshLayoutSpeaker.setRefreshing(false);
                            CollabticApplication.closeProgress();
                            // A load-more response for the first page replaces the announcement
                            // list. Later pages are added to it.
                            if (currentPage == 0) {
                                speaker_threads.clear();
                            }
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("Success")) {

                                SpeakerListData speakerListData = response.body().getData();
                                // The total is stored even when the page itself is empty.
                                mTotleListCount = speakerListData.getTotal();
                                if (mTotleListCount == 0) {
                                    textView_Search_Empty.setText("No Announcements Available");
                                    linearLayoutNoThreads.setVisibility(View.VISIBLE);
                                } else {
                                    linearLayoutNoThreads.setVisibility(View.GONE);
                                }

                                speaker_threads.addAll(speakerListData.getThread());

                                //Notifying the databinder that data set has changed
                                speakerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Log.e(TAG, " Response Error " + response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure() {

                }
            });
            speakerAdapter.getItemCount();
            if (showOldAnnouncements) {
                presenter.getOldSpeakerListData(String.valueOf(currentPage), String.valueOf(LIMIT), userId, domainId, "forum");
            } else {
                presenter.getSpeakerListData(String.valueOf(currentPage), String.valueOf(LIMIT), userId, domainId, "forum", "", 0);
            }
        });
    }

    /**
     * Always replaces speaker_threads with the page returned, whichever page was asked for. The
     * loader is shown only when the list is empty and is closed on success and on failure; the
     * refresh spinner stops in both cases too.
     */
    public void loadSpeakerData(int currentPage) {
        SpeakerPresenter presenter = new SpeakerPresenter(iapiServiceInterface, new SpeakerListener() {
            @Override
            public void success(retrofit2.Response<SpeakerListResponse> response) {
                try {
                    if (response.isSuccessful()) {

                        if (!swipeRefreshLayoutSpeaker.isRefreshing()) {
                            CollabticApplication.closeProgress();
                        }
                        speaker_threads.clear();
                        String status = response.body().getStatus();
                        if (status.equalsIgnoreCase("Success")) {

                            SpeakerListData speakerListData = response.body().getData();
                            mTotleListCount = speakerListData.getTotal();
                            if (mTotleListCount == 0) {
                                textView_Search_Empty.setText("No Announcements Available");
                                linearLayoutNoThreads.setVisibility(View.VISIBLE);
                            } else {
                                linearLayoutNoThreads.setVisibility(View.GONE);
                            }

                            speaker_threads.addAll(speakerListData.getThread());

                            //Notifying the databinder that data set has changed
                            speakerAdapter.notifyDataSetChanged();
                            swipeRefreshLayoutSpeaker.setRefreshing(false);

                            CollabticApplication.closeProgress();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
                CollabticApplication.closeProgress();
                swipeRefreshLayoutSpeaker.setRefreshing(false);
            }
        });
        // Reloads over existing rows happen without the full-screen loader.
        if (speakerAdapter.getItemCount() == 0) {
            CollabticApplication.showProgress(context); // show loader
        }
        if (showOldAnnouncements) {
            presenter.getOldSpeakerListData(String.valueOf(currentPage), String.valueOf(LIMIT), userId, domainId, "forum");
        } else {
            presenter.getSpeakerListData(String.valueOf(currentPage), String.valueOf(LIMIT), userId, domainId, "forum", "", 0);
        }
    }

    /**
     * Fetches one announcement (offset 0, limit 1); the current-list call also passes
     * resourceIdViewed with flag 1, while the old-announcement call passes no id. The reply
     * replaces the matching row in speaker_threads.
     */
    public void getSpeakerDetail() {
        SpeakerPresenter presenter = new SpeakerPresenter(iapiServiceInterface, new SpeakerListener() {
            @Override
            public void success(retrofit2.Response<SpeakerListResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        String status = response.body().getStatus();
                        if (status.equalsIgnoreCase("Success")) {
                            Log.d(TAG, "getSpeakerDetail Response status " + status);
                            List<Speaker_Thread> speaker_threads_Temp = response.body().getData().getThread();
                            int position = -1;
                            // The cached position is trusted only while that row still holds the
                            // viewed id; otherwise the list is scanned and the last matching row
                            // wins.
                            if (resourceIdPosition != -1 && resourceIdPosition < speaker_threads.size() && speaker_threads.get(resourceIdPosition).getResourceID().equalsIgnoreCase(resourceIdViewed)) {
                                position = resourceIdPosition;
                            }
                            if (position == -1) {
                                for (int i = 0; i < speaker_threads.size(); i++) {
                                    if (resourceIdViewed.equalsIgnoreCase(speaker_threads.get(i).getResourceID())) {
                                        position = i;
                                    }
                                }
                            }
                            if (position != -1 && position < speaker_threads.size()) {
                                // The row is replaced only when exactly one item with the viewed
                                // id comes back. The viewed id and position are cleared in every
                                // successful case.
                                if (speaker_threads_Temp.size() == 1 && resourceIdViewed.equalsIgnoreCase(speaker_threads_Temp.get(0).getResourceID())) {
                                    speaker_threads.set(position, speaker_threads_Temp.get(0));
                                    speakerAdapter.notifyDataSetChanged();
                                }
                            }
                            resourceIdViewed = "";
                            resourceIdPosition = -1;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getSpeakerDetail Response Exception " + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
                Log.e(TAG, "getSpeakerDetail failure ");
            }
        });
        if (showOldAnnouncements) {
            presenter.getOldSpeakerListData(String.valueOf(0), String.valueOf(1), userId, domainId, "forum");
        } else {
            presenter.getSpeakerListData(String.valueOf(0), String.valueOf(1), userId, domainId, "forum", resourceIdViewed, 1);
        }
    }

    /**
     * Shows a loader, empties the list and requests the first 10 announcements with a filter array
     * holding "1"; each returned item is copied field by field into a Speaker_Thread, with
     * availability turned into text. Both outcomes close the loader and stop refreshing.
     */
    private void viewAnnouncements() {
        CollabticApplication.showProgress(context); // show loader
        speaker_threads.clear();
        speakerAdapter.notifyDataSetChanged();
        JSONArray jsonArrayFilter = new JSONArray();
        jsonArrayFilter.put("1");
        Call<SpeakerDataAllResponse> call = iapiServiceInterface.getSpeakerDataAll("dG9wZml4MTIz", userId, 0, 10, "", "", "", "", "announcements", "", domainId, "", "", "", "", "", jsonArrayFilter);
        call.enqueue(new Callback<SpeakerDataAllResponse>() {
            @Override
            public void onResponse(@NotNull Call<SpeakerDataAllResponse> call, @NotNull Response<SpeakerDataAllResponse> response) {
                CollabticApplication.closeProgress();
                swipeRefreshLayoutSpeaker.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (response.isSuccessful()) {
                        List<com.misarel.collabtic.model.response.SpeakerDataAll.Thread> listSpeaker = response.body().getData().getThread();
                        for (int i = 0; i < listSpeaker.size(); i++) {
                            Speaker_Thread speaker_thread = new Speaker_Thread();
                            com.misarel.collabtic.model.response.SpeakerDataAll.Thread temp = listSpeaker.get(i);
                            speaker_thread.setResourceID(temp.getResourceID());
                            speaker_thread.setContentType(temp.getContentType());
                            speaker_thread.setContentTypeCategory(temp.getContentTypeCategory());
                            speaker_thread.setMake(temp.getMake());
                            speaker_thread.setModel(temp.getModel());
                            speaker_thread.setYear(temp.getYear());
                            speaker_thread.setTitle(temp.getTitle());
                            speaker_thread.setDescription(temp.getDescription());
                            speaker_thread.setContributerid(temp.getContributerid());
                            speaker_thread.setContributername(temp.getContributername());
                            speaker_thread.setBadgestatus(temp.getBadgestatus());
                            speaker_thread.setBadgeImage(temp.getBadgeImage());
                            speaker_thread.setDomainId(temp.getDomainId());
                            speaker_thread.setFileUploadCount(temp.getFileUploadCount());
                            speaker_thread.setCreatedOn(temp.getCreatedOn());
                            speaker_thread.setCreatedOnMobile(temp.getCreatedOnMobile());
                            speaker_thread.setCreatedOnDate(temp.getCreatedOnDate());
                            speaker_thread.setCreatedOnTime(temp.getCreatedOnTime());
                            speaker_thread.setUpdatedOn(temp.getUpdatedOn());
                            speaker_thread.setUpdatedOnDate(temp.getUpdatedOnDate());
                            speaker_thread.setUpdatedOnTime(temp.getUpdatedOnTime());
                            speaker_thread.setAvailability(String.valueOf(temp.getAvailability()));
                            speaker_thread.setAnnouncementsCreatedOn(temp.getAnnouncementsCreatedOn());
                            speaker_thread.setProfileImage(temp.getProfileImage());
                            speaker_thread.setStageName(temp.getStageName());
                            speaker_thread.setLikeCount(temp.getLikeCount());
                            speaker_thread.setPinCount(temp.getPinCount());
                            speaker_thread.setViewCount(temp.getViewCount());
                            speaker_thread.setShareCount(temp.getShareCount());
                            speaker_thread.setLikeStatus(temp.getLikeStatus());
                            speaker_thread.setPinStatus(temp.getPinStatus());
                            speaker_thread.setLinks(temp.getLinks());
                            speaker_threads.add(speaker_thread);
                        }
                        clearNewAnnouncementFields();
                        speakerAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<SpeakerDataAllResponse> call, @NotNull Throwable t) {
                CollabticApplication.closeProgress();
                swipeRefreshLayoutSpeaker.setRefreshing(false);
                t.printStackTrace();
            }
        });
    }

    private void dialogUpload(int position) {
    }

    public void fileUpload(int position) {

    }


    private void multipartUpload(int position, String path, String message, MultipartBody.Part body) {

    }

    /**
     * Set by callNewAnnouncement and cleared by onCreateView when the retained view returns and
     * reloads.
     */
    boolean bNewAnnouncement = false;
    /**
     * Taken from FilterActivity in updateOptionFilter and sent as the last argument of every
     * thread request.
     */
    int syncWithThreadFromDocValue = 0;

    /**
     * Only current announcements are cleared: both copies of the list kind are emptied so the next
     * instance does not open as announcements, while dismissed-announcement screens keep theirs.
     */
    private void clearAnnouncements() {
        try {
            if (threadType.equalsIgnoreCase("Announcements") && !showOldAnnouncements) {
                threadType = "";
                threadTypeNew = "";
                ((MainActivity) getActivity()).threadTypeGlobal = "";
                ivAnnounceSettings.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(TAG, "clearAnnouncements Exception " + e);
        }
    }


    PaginationAdapterLoading adapter;

    /**
     * Loads whatever page it is given. A loader appears unless the layout is refreshing or the
     * user is returning, and bThreadDetailClickRefresh forces it; searches also show the inline
     * progress bar, and the filter icon turns yellow when MainActivity holds filter values.
     */
    public void loadFirstPage(int currentPage, String threadType) {

        try {

            if (!swipeRefreshLayout.isRefreshing() && !isBackPrssed) {
                CollabticApplication.showProgress(context); // show loader
            }
            if (bThreadDetailClickRefresh) {
                CollabticApplication.showProgress(context); // show loader
            }

            if (!DeviceUtil.isEmptyString(searchText)) {
                progressBar.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
            }

            if (getActivity() != null) {
                if (searchText.equalsIgnoreCase("")) {
                    if (((MainActivity) getActivity()).jsonArrayThreadFilterValues != null && ((MainActivity) getActivity()).jsonArrayThreadFilterValues.length() != 0) {
                        imageViewFilter.setImageResource(R.drawable.forum_filter_icon_select_yellow);
                    } else {
                        imageViewFilter.setImageResource(R.drawable.forum_filter);
                    }
                } else {
                    imageViewFilter.setImageResource(R.drawable.close_icon_white);
                }
            }
            getThreadList(currentPage, threadType);
        } catch (Exception e) {
            Log.e(TAG, "loadFirstPage: Exception " + e);
        }
    }

    /**
     * Refreshes the single row the user last opened: it asks for page 0 with limit 1 plus
     * threadIdViewed and flag 1, parses the reply like getThreadList and replaces the matching row
     * in movies. Other rows and paging are untouched.
     */
    public void getThreadDetail(String threadType) {
        try {

            // Non-V2 domains send no filters: the activity's values, the filter body and the save
            // text are all reset first.
            if (!DeviceUtil.checkDomainV2(domainId)) {
                ((MainActivity) getActivity()).jsonArrayThreadFilterValues = new JSONArray();
                mOptionFilterApply = new JSONArray();
                mOptionFilterSave = "";
            }

            // The filter body goes as plain text; during a search the workstream groups replace
            // it.
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), mOptionFilterApply.toString());

            if (!DeviceUtil.isEmptyString(searchText) && groupsReceived != null) {
                requestBody = RequestBody.create(MediaType.parse("text/plain"), groupsReceived.toString());
            }

            RequestBody optionFilterSave = null;
            // TextUtils.isEmpty also covers null, so no save body is sent before a filter result
            // has arrived.
            if (!TextUtils.isEmpty(mOptionFilterSave)) {
                optionFilterSave = RequestBody.create(MediaType.parse("text/plain"), mOptionFilterSave);
            }

            // startIndex tells the server how many rows are already shown: 30 rows on screen send
            // 30, and an empty list sends 0.
            int startIndex = 0;
            try {
                if (movies != null && movies.size() > 0) {
                    startIndex = movies.size();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int deleted = 0;
            if (bThreadDeleted) {
                bThreadDeleted = false;
                deleted = 1;
            }
            // Here the similar-thread slot is 0, the id is threadIdViewed and the detail flag is
            // 1, where getThreadList sends the similar-thread values and 0.
            iapiServiceInterface.getAllThread("dG9wZml4MTIz", userId, String.valueOf(0), String.valueOf(1), threadType, threadStatus, ((MainActivity) getActivity()).jsonArrayThreadFilterValues, searchText, domainId, requestBody, searchMoreOpt, optionFilterSave, startIndex, 0, threadIdViewed, 1, deleted, syncWithThreadFromDocValue).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("status")) {
                                String checkStatus = jsonObject.getString("status");
                                if (checkStatus.equalsIgnoreCase("Success")) {
                                    JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                                    JSONArray jsonArray = jsonObject2.getJSONArray("thread");

                                    ThreadImages images;
                                    // The loop keeps only the last ThreadModel it builds, which is
                                    // the one placed into movies below.
                                    ThreadModel movie = new ThreadModel();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                                        String profileimage = jsonObject3.getString("profile_image");
                                        String badgeimage = jsonObject3.getString("badge_image");
                                        String username = jsonObject3.getString("user_name");
                                        String badgestatus = jsonObject3.getString("badgestatus");
                                        String createdonnew = jsonObject3.getString("created_on_new");
                                        String prodtypename = jsonObject3.getString("ProdTypeName");
                                        String make = jsonObject3.getString("model_make");
                                        String name = jsonObject3.getString("model_name");
                                        String year = jsonObject3.getString("model_year");
                                        JSONArray jsonArraytrim = jsonObject3.getJSONArray("trim");
                                        trimList = new ArrayList<>();
                                        if (jsonArraytrim.length() > 0) {
                                            for (int j = 0; j < jsonArraytrim.length(); j++) {
                                                String trim = jsonArraytrim.getString(j);
                                                trimList.add(trim);
                                            }
                                        }
                                        String title = jsonObject3.getString("thread_title");
                                        String content = jsonObject3.getString("content");
                                        String like = jsonObject3.getString("like_count");
                                        String pin = jsonObject3.getString("pin_count");
                                        String commentcount = jsonObject3.getString("comment");
                                        String view = jsonObject3.getString("view");
                                        String userid = jsonObject3.getString(Constants.user_id);
                                        String thread_id = jsonObject3.getString(Constants.thread_id);
                                        String domain_id = jsonObject3.getString(Constants.domain_id);
                                        int post_id = jsonObject3.getInt(Constants.post_id);
                                        int like_status = jsonObject3.getInt(Constants.like_status);
                                        int pin_status = jsonObject3.getInt(Constants.pin_status);
                                        int flag_status = jsonObject3.getInt(Constants.flag_status);

                                        String odometer = jsonObject3.getString("odometer");
                                        String miles = jsonObject3.getString("miles");
                                        String closeStatus = jsonObject3.getString("close_status");
                                        String fixStatus = jsonObject3.getString("fix_status");
                                        String fixPostStatus = jsonObject3.getString("fix_post_status");

                                        String editUpdatedonFlag = jsonObject3.getString("edit_updated_on_flag");
                                        String availability = jsonObject3.getString("availability");
                                        String newthreadtypeselect = jsonObject3.getString("newthreadtypeselect");

                                        String escalateStatus = jsonObject3.getString("escalateStatus");
                                        String escColorCodes = jsonObject3.getString("escColorCodes");
                                        String escColorCodesValue = jsonObject3.getString("escColorCodesValue");
                                        String escalateStatusLand = jsonObject3.getString("escalateStatusLand");
                                        String escImageUrl = jsonObject3.getString("escImageURL");
                                        String createdOn = jsonObject3.getString("created_on_new");
                                        String CloseDateNew = jsonObject3.getString("close_date_new");

                                        // These keys are optional: missing counts and flags become
                                        // 0 and missing strings become "", whereas getString on
                                        // the required keys above throws JSONException and ends
                                        // the parse.
                                        int plusOneCount = jsonArray.getJSONObject(i).has("plusOneCount") ? jsonArray.getJSONObject(i).getInt("plusOneCount") : 0;
                                        int plusOneStatus = jsonArray.getJSONObject(i).has("plusOneStatus") ? jsonArray.getJSONObject(i).getInt("plusOneStatus") : 0;
                                        String postedFrom = jsonArray.getJSONObject(i).has("postedFrom") ? jsonArray.getJSONObject(i).getString("postedFrom") : "";
                                        int isThreadDeleted = jsonArray.getJSONObject(i).has("isThreadDeleted") ? jsonArray.getJSONObject(i).getInt("isThreadDeleted") : 0;

                                        String threadStatus = jsonArray.getJSONObject(i).has("threadStatus") ? jsonArray.getJSONObject(i).getString("threadStatus") : "";
                                        String threadStatusBgColor = jsonArray.getJSONObject(i).has("threadStatusBgColor") ? jsonArray.getJSONObject(i).getString("threadStatusBgColor") : "";
                                        String threadStatusColorValue = jsonArray.getJSONObject(i).has("threadStatusColorValue") ? jsonArray.getJSONObject(i).getString("threadStatusColorValue") : "";
                                        // optString gives "" when the key is missing.
                                        String vehicleCarImage = jsonArray.getJSONObject(i).optString("vehiclecarimage");

                                        // The first link is added, the second is added and the
                                        // loop stops, so links a, b and c keep a and b.
                                        JSONArray jsonLinkArray = jsonObject3.getJSONArray("links");
                                        imageslist = new ArrayList<>();

                                        if (jsonLinkArray.length() > 0) {
                                            for (int j = 0; j < jsonLinkArray.length(); j++) {
                                                String link_url = jsonLinkArray.getJSONObject(j).getString(Constants.link_url);
                                                String link_caption = jsonLinkArray.getJSONObject(j).getString(Constants.link_caption);
                                                String link_type = jsonLinkArray.getJSONObject(j).getString("link_type");
                                                int flag_id = jsonLinkArray.getJSONObject(j).getInt("flag_id");
                                                String file_id = jsonLinkArray.getJSONObject(j).getString("file_id");

                                                images = new ThreadImages(file_id, flag_id, "", "", "", link_type, "", "", link_url, link_caption);
                                                if (imageslist.size() != 0) {
                                                    imageslist.add(images);
                                                    break;
                                                } else {
                                                    imageslist.add(images);
                                                }

                                            }
                                        }

                                        JSONArray jsonArray2 = jsonObject3.getJSONArray("image");


                                        for (int k = 0; k < jsonArray2.length(); k++) {
                                            JSONObject jsonObject33 = jsonArray2.getJSONObject(k);
                                            String file_id = jsonObject33.getString("file_id");

                                            int flag_id = jsonObject33.getInt("flag_id");
                                            String thumb_file_path = jsonObject33.getString("thumb_file_path");
                                            String poster_image = jsonObject33.getString("poster_image");
                                            String file_path = jsonObject33.getString("file_path");
                                            String file_type = jsonObject33.getString("file_type");
                                            String file_size = jsonObject33.getString("file_size");
                                            String original_name = jsonObject33.getString("original_name");
                                            String original_file_name = jsonObject33.getString("original_file_name");
                                            String file_caption = jsonObject33.getString("file_caption");

                                            images = new ThreadImages(file_id, flag_id, thumb_file_path, poster_image, file_path, file_type, file_size, original_name, original_file_name, file_caption);

                                            if (imageslist.size() != 0) {
                                                // A flagged image is added once; unflagged ones are skipped
                                                for (ThreadImages image : imageslist) {
                                                    if (flag_id != 0) {
                                                        image.getFlagId();
                                                        imageslist.add(images);
                                                        break;
                                                    }
                                                }
                                            } else {
                                                imageslist.add(images);
                                            }

                                        }

                                        // The WorkstreamsList and current_dtc lists are optional;
                                        // a malformed entry is logged and the entries read before
                                        // it are kept.
                                        List<Workstream> workstreamList = new ArrayList<>();
                                        try {
                                            if (jsonArray.getJSONObject(i).has("WorkstreamsList")) {
                                                JSONArray workstreamsList = jsonArray.getJSONObject(i).getJSONArray("WorkstreamsList");
                                                for (int j2 = 0; j2 < workstreamsList.length(); j2++) {
                                                    JSONObject jsonObject33 = workstreamsList.getJSONObject(j2);
                                                    String id = jsonObject33.getString("id");
                                                    String name2 = jsonObject33.getString("name");
                                                    String imgName = jsonObject33.getString("imgName");
                                                    String imgNameWhite = jsonObject33.getString("imgNameWhite");
                                                    Workstream workstream = new Workstream();
                                                    workstream.setId(id);
                                                    workstream.setName(name2);
                                                    workstream.setImgName(imgName);
                                                    workstream.setImgNameWhite(imgNameWhite);
                                                    workstreamList.add(workstream);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        List<CurrentDtc> currentDtcList = new ArrayList<>();
                                        try {
                                            if (jsonArray.getJSONObject(i).has("current_dtc")) {
                                                JSONArray workstreamsList = jsonArray.getJSONObject(i).getJSONArray("current_dtc");
                                                for (int j2 = 0; j2 < workstreamsList.length(); j2++) {
                                                    JSONObject jsonObject33 = workstreamsList.getJSONObject(j2);
                                                    String code = jsonObject33.getString("code");
                                                    String description = jsonObject33.getString("description");
                                                    CurrentDtc currentDtc = new CurrentDtc();
                                                    currentDtc.setCode(code);
                                                    currentDtc.setDescription(description);

                                                    currentDtcList.add(currentDtc);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        movie = new ThreadModel(profileimage, badgeimage, username, badgestatus, createdonnew, prodtypename, make, name, year, trimList, title, content, like, pin, commentcount, view, userid, thread_id, domain_id, like_status, pin_status, flag_status, post_id, 0, odometer, miles, closeStatus, fixStatus, fixPostStatus, imageslist, editUpdatedonFlag, availability, newthreadtypeselect, escalateStatus, escColorCodes, escColorCodesValue, escalateStatusLand, escImageUrl, createdOn, CloseDateNew, plusOneCount, plusOneStatus, postedFrom, isThreadDeleted, threadStatus, threadStatusBgColor, threadStatusColorValue, workstreamList, vehicleCarImage, currentDtcList);
                                    }

                                    // The cached position is trusted only while that row still
                                    // holds the viewed id; otherwise the whole list is scanned and
                                    // the last match wins.
                                    int position = -1;
                                    if (threadIdPosition != -1 && threadIdPosition < movies.size() && movies.get(threadIdPosition).getThread_id().equalsIgnoreCase(threadIdViewed)) {
                                        position = threadIdPosition;
                                    }
                                    if (position == -1) {
                                        for (int i = 0; i < movies.size(); i++) {
                                            if (threadIdViewed.equalsIgnoreCase(movies.get(i).getThread_id())) {
                                                position = i;
                                            }
                                        }
                                    }
                                    if (position != -1 && position < movies.size()) {
                                        movies.set(position, movie);
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Cleared after every successful reply, whether or not a row
                                    // was found.
                                    threadIdViewed = "";
                                    threadIdPosition = -1;
                                } else {
                                    Log.e("KeeperAllShiftActivity", " Response Error " + response.code());
                                }
                            }
                        }

                        // Not reached when parsing throws; the progress cleanup below runs either
                        // way.
                        swipeRefreshLayout.setRefreshing(false);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d(TAG, "loadFirstPage: Exception " + e);
                    }

                    // The loader closes unless the layout is still refreshing, and always when
                    // bThreadDetailClickRefresh is true.
                    if (swipeRefreshLayout != null) {
                        if (!swipeRefreshLayout.isRefreshing()) {
                            CollabticApplication.closeProgress();
                        }
                    }
                    if (bThreadDetailClickRefresh) {
                        CollabticApplication.closeProgress();
                    }

                    try {
                        if (progressBar.getVisibility() == View.VISIBLE) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (!DeviceUtil.isEmptyString(searchText)) {
                            ivClose.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    // A failed request only closes the loader; the list and the viewed id stay as
                    // they were.
                    Log.e(TAG, "KeeperAllShiftActivity Response Error " + t.getMessage());
                    CollabticApplication.closeProgress();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "getThreadList: Exception " + e);
            e.printStackTrace();
        }
    }

    /**
     * Queues one page of threads. Its callback decides from the page it was called with, the
     * refresh state and the back and filter flags whether to replace or append, parses each thread
     * by hand into a ThreadModel, drops duplicates and ends the adapter's load.
     */
    private void getThreadList(int currentPage, String threadType) {
        try {

            if (!DeviceUtil.checkDomainV2(domainId)) {
                ((MainActivity) getActivity()).jsonArrayThreadFilterValues = new JSONArray();
                mOptionFilterApply = new JSONArray();
                mOptionFilterSave = "";
            }


            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), mOptionFilterApply.toString());

            if (!DeviceUtil.isEmptyString(searchText) && groupsReceived != null) {
                requestBody = RequestBody.create(MediaType.parse("text/plain"), groupsReceived.toString());
            }


            RequestBody optionFilterSave = null;
            if (!TextUtils.isEmpty(mOptionFilterSave)) {
                optionFilterSave = RequestBody.create(MediaType.parse("text/plain"), mOptionFilterSave);
            }
            int startIndex = 0;
            try {
                if (movies != null && movies.size() > 0) {
                    startIndex = movies.size();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG, "getThreadList mOptionFilterApply " + mOptionFilterApply);
            Log.d(TAG, "getThreadList mOptionFilterSave " + mOptionFilterSave);
            // Sends the page and LIMIT as text, the list kind, status, filter values, search text,
            // body, startIndex and the similar-thread type and id.
            iapiServiceInterface.getAllThread("dG9wZml4MTIz", userId, String.valueOf(currentPage), String.valueOf(LIMIT), threadType, threadStatus, ((MainActivity) getActivity()).jsonArrayThreadFilterValues, searchText, domainId, requestBody, searchMoreOpt, optionFilterSave, startIndex, similarThreadType, threadId, 0, 0, syncWithThreadFromDocValue).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                    try {
                        // currentPage here is this method's parameter, not the field, so the
                        // first-page test ignores changes made to the field after the request was
                        // queued.
                        if (swipeRefreshLayout.isRefreshing() || currentPage == 0) {
                            thread.clear();
                            movies.clear();
                        }
                        // Returning or a freshly applied filter also replaces the rows.
                        if (isBackPrssed || isFiltered) {
                            thread.clear();
                            movies.clear();
                            isFiltered = false;
                        }
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("status")) {
                                String checkStatus = jsonObject.getString("status");

                                if (checkStatus.equalsIgnoreCase("Success")) {
                                    JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                                    // A total of 0 shows the empty state and hides the list; the
                                    // array is still parsed afterwards.
                                    mTotleListCount = jsonObject2.getInt("total");
                                    if (mTotleListCount == 0) {
                                        if (swipeRefreshLayout.isRefreshing()) {
                                            swipeRefreshLayout.setRefreshing(false);
                                        }
                                        thread.clear();
                                        movies.clear();
                                        linearLayoutNoThreads.setVisibility(View.VISIBLE);
                                        textView_Search_Empty.setText("No Threads Available");
                                        rv.setVisibility(View.GONE);
                                    } else {
                                        rv.setVisibility(View.VISIBLE);
                                        linearLayoutNoThreads.setVisibility(View.GONE);
                                    }
                                    JSONArray jsonArray = jsonObject2.getJSONArray("thread");
                                    String threadValue = jsonArray.toString();
                                    // Gson parses the same array into Thread objects before the
                                    // manual parse builds the rows.
                                    List<com.misarel.collabtic.model.response.Thread.Thread> threads = gson.fromJson(threadValue, new TypeToken<List<com.misarel.collabtic.model.response.Thread.Thread>>() {
                                    }.getType());
                                    thread.addAll(threads);
                                    mEachPageitemCount = mEachPageitemCount + jsonArray.length();

                                    ThreadImages images;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                                        String profileimage = jsonObject3.getString("profile_image");
                                        String badgeimage = jsonObject3.getString("badge_image");
                                        String username = jsonObject3.getString("user_name");
                                        String badgestatus = jsonObject3.getString("badgestatus");
                                        String createdonnew = jsonObject3.getString("created_on_new");
                                        String prodtypename = jsonObject3.getString("ProdTypeName");
                                        String make = jsonObject3.getString("model_make");
                                        String name = jsonObject3.getString("model_name");
                                        String year = jsonObject3.getString("model_year");
                                        JSONArray jsonArraytrim = jsonObject3.getJSONArray("trim");
                                        trimList = new ArrayList<>();
                                        if (jsonArraytrim.length() > 0) {
                                            for (int j = 0; j < jsonArraytrim.length(); j++) {
                                                String trim = jsonArraytrim.getString(j);
                                                trimList.add(trim);
                                            }

                                        }

                                        String title = jsonObject3.getString("thread_title");
                                        String content = jsonObject3.getString("content");
                                        String like = jsonObject3.getString("like_count");
                                        String pin = jsonObject3.getString("pin_count");
                                        String comment = jsonObject3.getString("comment");
                                        String view = jsonObject3.getString("view");
                                        String userid = jsonObject3.getString(Constants.user_id);
                                        String thread_id = jsonObject3.getString(Constants.thread_id);
                                        String domain_id = jsonObject3.getString(Constants.domain_id);
                                        int post_id = jsonObject3.getInt(Constants.post_id);
                                        int like_status = jsonObject3.getInt(Constants.like_status);
                                        int pin_status = jsonObject3.getInt(Constants.pin_status);
                                        int flag_status = jsonObject3.getInt(Constants.flag_status);
                                        String odometer = jsonObject3.getString("odometer");
                                        String miles = jsonObject3.getString("miles");
                                        String closeStatus = jsonObject3.getString("close_status");
                                        String fixStatus = jsonObject3.getString("fix_status");
                                        String fixPostStatus = jsonObject3.getString("fix_post_status");

                                        String editUpdatedonFlag = jsonObject3.getString("edit_updated_on_flag");
                                        String availability = jsonObject3.getString("availability");
                                        String newthreadtypeselect = jsonObject3.getString("newthreadtypeselect");

                                        String escalateStatus = jsonObject3.getString("escalateStatus");
                                        String escColorCodes = jsonObject3.getString("escColorCodes");
                                        String escColorCodesValue = jsonObject3.getString("escColorCodesValue");
                                        String escalateStatusLand = jsonObject3.getString("escalateStatusLand");
                                        String escImageUrl = jsonObject3.getString("escImageURL");
                                        String createdOn = jsonObject3.getString("created_on_new");
                                        String CloseDateNew = jsonObject3.getString("close_date_new");

                                        int plusOneCount = jsonArray.getJSONObject(i).has("plusOneCount") ? jsonArray.getJSONObject(i).getInt("plusOneCount") : 0;
                                        int plusOneStatus = jsonArray.getJSONObject(i).has("plusOneStatus") ? jsonArray.getJSONObject(i).getInt("plusOneStatus") : 0;
                                        String postedFrom = jsonArray.getJSONObject(i).has("postedFrom") ? jsonArray.getJSONObject(i).getString("postedFrom") : "";
                                        int isThreadDeleted = jsonArray.getJSONObject(i).has("isThreadDeleted") ? jsonArray.getJSONObject(i).getInt("isThreadDeleted") : 0;

                                        String threadStatus = jsonArray.getJSONObject(i).has("threadStatus") ? jsonArray.getJSONObject(i).getString("threadStatus") : "";
                                        String threadStatusBgColor = jsonArray.getJSONObject(i).has("threadStatusBgColor") ? jsonArray.getJSONObject(i).getString("threadStatusBgColor") : "";
                                        String threadStatusColorValue = jsonArray.getJSONObject(i).has("threadStatusColorValue") ? jsonArray.getJSONObject(i).getString("threadStatusColorValue") : "";
                                        String vehicleCarImage = jsonArray.getJSONObject(i).optString("vehiclecarimage");

                                        JSONArray jsonLinkArray = jsonObject3.getJSONArray("links");
                                        imageslist = new ArrayList<>();

                                        if (jsonLinkArray.length() > 0) {
                                            for (int j = 0; j < jsonLinkArray.length(); j++) {
                                                String link_url = jsonLinkArray.getJSONObject(j).getString(Constants.link_url);
                                                String link_caption = jsonLinkArray.getJSONObject(j).getString(Constants.link_caption);
                                                String link_type = jsonLinkArray.getJSONObject(j).getString("link_type");
                                                int flag_id = jsonLinkArray.getJSONObject(j).getInt("flag_id");
                                                String file_id = jsonLinkArray.getJSONObject(j).getString("file_id");

                                                images = new ThreadImages(file_id, flag_id, "", "", "", link_type, "", "", link_url, link_caption);
                                                if (imageslist.size() != 0) {
                                                    imageslist.add(images);
                                                    break;
                                                } else {
                                                    imageslist.add(images);
                                                }
                                            }
                                        }

                                        JSONArray jsonArray2 = jsonObject3.getJSONArray("image");


                                        for (int k = 0; k < jsonArray2.length(); k++) {
                                            JSONObject jsonObject33 = jsonArray2.getJSONObject(k);
                                            String file_id = jsonObject33.getString("file_id");

                                            int flag_id = jsonObject33.getInt("flag_id");
                                            String thumb_file_path = jsonObject33.getString("thumb_file_path");
                                            String poster_image = jsonObject33.getString("poster_image");
                                            String file_path = jsonObject33.getString("file_path");
                                            String file_type = jsonObject33.getString("file_type");
                                            String file_size = jsonObject33.getString("file_size");
                                            String original_name = jsonObject33.getString("original_name");
                                            String original_file_name = jsonObject33.getString("original_file_name");
                                            String file_caption = jsonObject33.getString("file_caption");

                                            images = new ThreadImages(file_id, flag_id, thumb_file_path, poster_image, file_path, file_type, file_size, original_name, original_file_name, file_caption);

                                            if (imageslist.size() != 0) {
                                                // A flagged image is added once; unflagged ones are skipped
                                                for (ThreadImages image : imageslist) {
                                                    if (flag_id != 0) {
                                                        image.getFlagId();
                                                        imageslist.add(images);
                                                        break;
                                                    }
                                                }
                                            } else {
                                                imageslist.add(images);
                                            }
                                        }

                                        List<Workstream> workstreamList = new ArrayList<>();
                                        try {
                                            if (jsonArray.getJSONObject(i).has("WorkstreamsList")) {
                                                JSONArray workstreamsList = jsonArray.getJSONObject(i).getJSONArray("WorkstreamsList");
                                                for (int j = 0; j < workstreamsList.length(); j++) {
                                                    JSONObject jsonObject33 = workstreamsList.getJSONObject(j);
                                                    String id = jsonObject33.getString("id");
                                                    String name2 = jsonObject33.getString("name");
                                                    String imgName = jsonObject33.getString("imgName");
                                                    String imgNameWhite = jsonObject33.getString("imgNameWhite");
                                                    Workstream workstream = new Workstream();
                                                    workstream.setId(id);
                                                    workstream.setName(name2);
                                                    workstream.setImgName(imgName);
                                                    workstream.setImgNameWhite(imgNameWhite);

                                                    workstreamList.add(workstream);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        List<CurrentDtc> currentDtcList = new ArrayList<>();
                                        try {
                                            if (jsonArray.getJSONObject(i).has("current_dtc")) {
                                                JSONArray workstreamsList = jsonArray.getJSONObject(i).getJSONArray("current_dtc");
                                                for (int j = 0; j < workstreamsList.length(); j++) {
                                                    JSONObject jsonObject33 = workstreamsList.getJSONObject(j);
                                                    String code = jsonObject33.getString("code");
                                                    String description = jsonObject33.getString("description");
                                                    CurrentDtc currentDtc = new CurrentDtc();
                                                    currentDtc.setCode(code);
                                                    currentDtc.setDescription(description);

                                                    currentDtcList.add(currentDtc);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Row built from the parsed fields; the value after
                                        // post_id is always passed as 0.
                                        ThreadModel movie = new ThreadModel(profileimage, badgeimage, username, badgestatus, createdonnew, prodtypename, make, name, year, trimList, title, content, like, pin, comment, view, userid, thread_id, domain_id, like_status, pin_status, flag_status, post_id, 0, odometer, miles, closeStatus, fixStatus, fixPostStatus, imageslist, editUpdatedonFlag, availability, newthreadtypeselect, escalateStatus, escColorCodes, escColorCodesValue, escalateStatusLand, escImageUrl, createdOn, CloseDateNew, plusOneCount, plusOneStatus, postedFrom, isThreadDeleted, threadStatus, threadStatusBgColor, threadStatusColorValue, workstreamList, vehicleCarImage, currentDtcList);
                                        movies.add(movie);
                                    }


                                    // Removes repeated rows while keeping first-seen order; which
                                    // rows count as repeats depends on ThreadModel's equals and
                                    // hashCode.
                                    LinkedHashSet<ThreadModel> uniqueMovies = new LinkedHashSet<>(movies);
                                    movies.clear();
                                    movies.addAll(uniqueMovies);
                                    adapter.notifyDataSetChanged();
                                    // After a return, the list scrolls to the row saved in
                                    // onPause, and the back state is cleared.
                                    if (isBackPrssed) {
                                        rv.getLayoutManager().scrollToPosition(scrollPosition);
                                        scrollPosition = 0;
                                        isBackPrssed = false;
                                    }
                                    // Marks this load as finished in the adapter.
                                    adapter.setLoaded();
                                } else {
                                    Log.e("KeeperAllShiftActivity", " Response Error " + response.code());
                                }
                            }

                        }

                        // Not reached when parsing throws; the cleanup below runs either way.
                        swipeRefreshLayout.setRefreshing(false);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d(TAG, "loadFirstPage: Exception " + e);
                    }

                    if (swipeRefreshLayout != null) {
                        if (!swipeRefreshLayout.isRefreshing()) {
                            CollabticApplication.closeProgress();
                        }
                    }
                    if (bThreadDetailClickRefresh) {
                        CollabticApplication.closeProgress();
                    }
                    try {
                        if (progressBar.getVisibility() == View.VISIBLE) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (!DeviceUtil.isEmptyString(searchText)) {
                            ivClose.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {

                    }
                    // Runs after every reply; it acts only while the adapter still reports
                    // loading.
                    handBackMissedPage();
                }

                /**
                 * A next page that did not arrive hands back the adapter's step of 10 and unblocks
                 * paging, so the next scroll asks for that page again.
                 */
                private void handBackMissedPage() {
                    if (adapter.isLoading) {
                        // The step is undone only when the field still equals this call's page:
                        // with both at 20 the field goes back to 10; if the field has since
                        // changed, it is left alone.
                        if (ThreadFragment.this.currentPage == currentPage) ThreadFragment.this.currentPage -= 10;
                        adapter.setLoaded();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    Log.e(TAG, "KeeperAllShiftActivity Response Error " + t.getMessage());
                    CollabticApplication.closeProgress();
                    // A failed request hands the page back too, so scrolling can ask for it again.
                    handBackMissedPage();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "getThreadList: Exception " + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public Lifecycle getLifecycle() {
        return super.getLifecycle();
    }

    /**
     * Marks the announcement read, remembers its id and row for getSpeakerDetail, and posts the id
     * as a sticky event before switching, so SpeakerDetailFragment receives it when it registers.
     */
    @Override
    public void onItemClickSpeaker(int position) {
        if (getActivity() != null) {
            if (position < speaker_threads.size()) {
                Speaker_Thread speaker_thread = speaker_threads.get(position);
                speaker_thread.setReadStatus("1");
                speaker_threads.set(position, speaker_thread);
                speaker_thread = speaker_threads.get(position);
                Tech_Data_Detail_Page_Call tech_data_detail_page_call = new Tech_Data_Detail_Page_Call();
                resourceIdViewed = speaker_thread.getResourceID();
                resourceIdPosition = position;
                tech_data_detail_page_call.setResourceId(speaker_thread.getResourceID());
                tech_data_detail_page_call.setCurrentTechDataType("");

                CollabticApplication.activityResumed();
                EventBus.getDefault().postSticky(tech_data_detail_page_call);
                ((MainActivity) getActivity()).switchFragment(SpeakerDetailFragment.newInstance(), true, true);
            }
        }
    }

    @Override
    public void onProfileClickSpeaker(int position) {

    }

    private void clearNewAnnouncementFields() {

    }

    private void newAnnouncementFunctionality() {

    }

    public void successPopup(String message) {

    }

    private void postAnnouncementValues() {

    }

    public void menuPopup() {

    }

    public void announcementCloseDialog() {

    }

    public void buttonApplyJsonCreation() {

    }

    private void populateGridForNewAnnouncement(GridView gridView, List<WorkstreamDatum> list) {

    }

    private void selectWorkstream2Dialog(GridView gridView) {

    }

    private void updateCheckBoxListForNewAnnouncement(LinearLayout llCheckBoxList, CharSequence s, Button btnApply) {

    }

    /**
     * For V2 domains builds a one-object array whose prod_type holds the selected ids as JSON text
     * rather than an array: ids "3" and "5" give "[\"3\",\"5\"]", with empty equipment, make and
     * error arrays. Other domains get an empty array.
     */
    private void updateOptionFilter() {
        mOptionFilterApply = new JSONArray();
        if (DeviceUtil.checkDomainV2(domainId)) {

            JSONArray prod_type = new JSONArray();
            for (int i = 0; i < selectedWorkstreamList.size(); i++) {
                WorkstreamDatum workstreamDatum = selectedWorkstreamList.get(i);
                // Null entries in the selection are skipped.
                if (workstreamDatum != null) {
                    prod_type.put(workstreamDatum.getWorkstreamId());
                }
            }

            JSONArray equipment_type = new JSONArray();
            JSONArray make_name = new JSONArray();
            JSONArray error_code = new JSONArray();

            JSONObject jsonObject2 = new JSONObject();
            try {
                jsonObject2.put("prod_type", prod_type.toString());
                jsonObject2.put("equipment_type", equipment_type);
                jsonObject2.put("make_name", make_name);
                jsonObject2.put("error_code", error_code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mOptionFilterApply.put(jsonObject2);
            // Refreshed on every rebuild so each request sends the current value.
            syncWithThreadFromDocValue = FilterActivity.Companion.getSyncThreadFromDocValue();

            // When FilterActivity reports an active filter, its saved filter replaces the object
            // built above and prod_type is rewritten from the selection.
            if (FilterActivity.Companion.isFilterActive()) {
                try {
                    String savedFilter = FilterActivity.Companion.getSavedFilterOptions();
                    mOptionFilterApply = new JSONArray(savedFilter);
                    loadSavedFilterOptionsWithWorkStream();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only request code 999 with RESULT_OK and data is handled. The returned filter and its save
     * text are stored, the adapter cleared, and page 0 loaded with isFiltered set;
     * updateOptionFilter rebuilds the body, using FilterActivity's saved filter when it reports
     * one active.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if (data != null) {
                        String selectedFilterValue = data.getStringExtra("EXTRA_SELECTED_FILTER");
                        mOptionFilterApply = new JSONArray(selectedFilterValue);
                        loadSavedFilterOptionsWithWorkStream();
                        mOptionFilterSave = data.getStringExtra("EXTRA_SELECTED_FILTER_TO_SAVE");
                        isFiltered = true;
                        adapter.clearAllAndNotify();
                        updateOptionFilter();
                        updateFilterIcon(true);
                        currentPage = PAGE_START;
                        loadFirstPage(currentPage, threadType);
                    }
                } catch (JSONException e) {
                    // Invalid filter JSON is logged and nothing is reloaded.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Overwrites prod_type in the first filter object with the selected ids as JSON text, so ids
     * "3" and "5" give "[\"3\",\"5\"]". An empty filter array throws JSONException, which is only
     * logged.
     */
    private void loadSavedFilterOptionsWithWorkStream() {
        try {
            JSONObject jsonObject = mOptionFilterApply.getJSONObject(0);
            JSONArray prod_type = new JSONArray();
            for (WorkstreamDatum workstreamDatum : selectedWorkstreamList) {
                prod_type.put(workstreamDatum.getWorkstreamId());
            }
            jsonObject.put("prod_type", prod_type.toString());
            mOptionFilterApply.put(0, jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rlFilter may already be null after unbinding, hence the check; the EventBus registration
        // made in onStart ends here.
        if (rlFilter != null) {
            rlFilter.setVisibility(View.GONE);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A swipe on a row the adapter does not allow to be removed is undone by redrawing the row.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (speakerAdapter.isRemovable(position)) {
            removeAnnouncement(position);
        } else {
            speakerAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Asks the server to dismiss the announcement by resource id and content type. Success removes
     * the row; a non-success status shows the server's result text and a non-200 reply a fixed
     * message, each redrawing the row to undo the swipe.
     */
    private void removeAnnouncement(int position) {
        Speaker_Thread speakerThread = speakerAdapter.getSpeakerThread(position);
        Call<DismissDocumentResponse> call = iapiServiceInterface.dismissDocument("dG9wZml4MTIz", userId, speakerThread.getResourceID(), domainId, speakerThread.getContentType());
        CollabticApplication.showProgress(context);
        call.enqueue(new Callback<DismissDocumentResponse>() {
            @Override
            public void onResponse(@NotNull Call<DismissDocumentResponse> call, @NotNull Response<DismissDocumentResponse> response) {
                CollabticApplication.closeProgress();
                // A reply arriving after the fragment is no longer visible only closes the loader.
                if (!isVisible()) {
                    return;
                }
                if (response.code() == 200) {
                    DismissDocumentResponse dismissResponse = response.body();
                    String status = "";
                    String result = "";
                    if (dismissResponse != null) {
                        // A null status becomes the text "null" through string concatenation,
                        // which never equals "success".
                        status = ("" + dismissResponse.getStatus()).toLowerCase();
                        result = dismissResponse.getResult();
                    }
                    if (Objects.equals(status, "success")) {
                        speakerAdapter.removeItem(position);
                    } else {
                        Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                        speakerAdapter.notifyItemChanged(position);
                    }
                } else {
                    Toast.makeText(context, "Server not responding!", Toast.LENGTH_SHORT).show();
                    speakerAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(@NotNull Call<DismissDocumentResponse> call, @NotNull Throwable t) {
                CollabticApplication.closeProgress();
                t.printStackTrace();
                if (!isVisible()) {
                    return;
                }
                speakerAdapter.notifyItemChanged(position);
            }
        });
    }

    private void postWorkstreamListForNewAnnouncement(GridView gridAlerts) {

    }

    @Override
    public void onPinButtonClick(int position, ThreadModel movie) {

    }

    @Override
    public void onLinkButtonClick(int position, ThreadModel movie) {

    }

    /**
     * Bottom sheet with three ways to share a thread: into a chat, through the system share
     * chooser, or by copying the link.
     */
    public void shareThreadPopup(ThreadModel movie) {
        try {
            String threadId = movie.getThread_id();
            dialogShare = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_thread, null);

            dialogShare.setContentView(view);
            dialogShare.show();
            MyTextView_Roboto_Medium tv_id = view.findViewById(R.id.dialog_share_thread_tv_id);
            MyTextView_Roboto_Medium tv_chat = view.findViewById(R.id.dialog_share_thread_tv_chat);
            MyTextView_Roboto_Medium tv_other = view.findViewById(R.id.dialog_share_thread_tv_other);
            MyTextView_Roboto_Medium tv_copy = view.findViewById(R.id.dialog_share_thread_tv_copy);
            tv_id.setText("Thread ID# " + movie.getThread_id());
            // The chat payload carries the thread id, title, make, model, year, the first
            // current_dtc entry (empty strings when there is none) and the vehicle image, with
            // shareType 2.
            tv_chat.setOnClickListener(v -> {
                dialogShare.dismiss();
                String mShareData = "";
                try {
                    String currentDtcCode = "";
                    String currentDtcDescription = "";
                    if (movie.getCurrentDtc().size() > 0) {
                        currentDtcCode = movie.getCurrentDtc().get(0).getCode();
                        currentDtcDescription = movie.getCurrentDtc().get(0).getDescription();
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("shareType", 2);
                    jsonObject.put("threadId", movie.getThread_id());
                    jsonObject.put("threadTitle", movie.getThread_title());
                    jsonObject.put("make", movie.getModel_make());
                    jsonObject.put("model", movie.getModel_name());
                    jsonObject.put("year", movie.getModel_year());
                    jsonObject.put("errorCode", currentDtcCode);
                    jsonObject.put("errorDescription", currentDtcDescription);
                    jsonObject.put("bannerImage", movie.getVehiclecarimage());
                    mShareData = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                shareChatPopup(mShareData);
            });
            tv_other.setOnClickListener(v -> {
                dialogShare.dismiss();
                // The link is built for item type "2" and the thread id, then offered through the
                // system chooser.
                String shareLink = DeviceUtil.getShareLink("2", movie.getThread_id());
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
                sendIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(sendIntent, context.getResources().getText(R.string.send_to)));
            });
            tv_copy.setOnClickListener(v -> {
                dialogShare.dismiss();
                String shareLink = DeviceUtil.getShareLink("2", movie.getThread_id());
                copyToClipboard(shareLink);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounce for the chat search: each keystroke posts this after 1000 ms, and a run acts only
     * if no key was typed in the last 900 ms. Typing at 0 and 600 ms: the run at 1000 ms skips
     * because 1000 is not above 1500, and the run at 1600 ms acts.
     */
    private Runnable input_finish_checker_Chat = new Runnable() {
        @Override
        public void run() {
            try {
                if (System.currentTimeMillis() > (last_text_edit_Chat + delay_Chat - 100)) {
                    // Non-empty text searches the server, clearing results first for offset 0;
                    // empty text restores the database list.
                    if (!mSearchText_Chat.equalsIgnoreCase("")) {
                        if (OFFSET_CHAT == 0) {
                            mGroupMessageList.clear();
                        }
                        getChatListing(true);
                    } else {
                        mGroupMessageList.clear();
                        mGroupMessageList.addAll(mGroupMessageListDB);
                        updateChatAdapterDB();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "input_finish_checker run Exception " + e);
            }
        }
    };

    /**
     * Share-sheet state: search text, page offset and size, debounce timing, and the total chat
     * count, taken from the database count or the server's total.
     */
    String mSearchText_Chat = "";
    private int OFFSET_CHAT = 0;
    private int LIMIT_CHAT = 10;
    private Handler handler_Chat = new Handler();
    private long last_text_edit_Chat = 0;
    private long delay_Chat = 1000;
    private int totalGroupList = 0;

    /**
     * Stores the payload for onItemClickChat, opens the sheet at full display height and lists
     * database chats newest first; when the database list is empty the first server page is
     * fetched instead. Search and scroll paging then run through the handlers below.
     */
    public void shareChatPopup(String mShareData) {
        try {
            mShareDataValue = mShareData;
            dialogChat = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_chat, null);

            dialogChat.setContentView(view);
            dialogChat.show();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            // Peek height set to the display height so the sheet opens fully.
            if (height > 0) {
                BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(height);
            }

            EditText_Roboto_Meidum edtSearch = view.findViewById(R.id.dialog_share_chat_edtSearch);
            RecyclerView recyclerView_ = view.findViewById(R.id.dialog_share_chat_recyclerView_);
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each keystroke restarts paging at offset 0 with 10 per page.
                    OFFSET_CHAT = 0;
                    LIMIT_CHAT = 10;
                    mSearchText_Chat = s.toString();
                    last_text_edit_Chat = System.currentTimeMillis();
                    handler_Chat.postDelayed(input_finish_checker_Chat, delay_Chat);
                }
            });
            recyclerView_.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    userScrolled = true;
                }

                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    visibleItemCount_Share = recyclerView.getChildCount();
                    totalItemCount_Share = linearLayoutManagerChat.getItemCount();
                    firstVisibleItem_Share = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Server paging applies only online, during a search, when there are no
                    // database chats and once at least one full page of 10 is shown.
                    if (CollabticApplication.isNetworkConnected(context) && !DeviceUtil.isEmptyString(mSearchText_Chat) && mGroupMessageListDB.size() == 0) {
                        if (totalItemCount_Share >= LIMIT_CHAT) {
                            // A request goes out when the last row is visible and fewer than the
                            // total are loaded, or otherwise while the offset is below the total.
                            // With a total of 25, offset 0 and 10 rows, the next scroll sets
                            // offset 10 and fetches.
                            if (userScrolled && (visibleItemCount_Share + firstVisibleItem_Share) == totalItemCount_Share && totalItemCount_Share < totalGroupList) {
                                userScrolled = false;
                                OFFSET_CHAT = OFFSET_CHAT + LIMIT_CHAT;
                                getChatListing(false);
                            } else if (userScrolled && OFFSET_CHAT < totalGroupList) {
                                userScrolled = false;
                                OFFSET_CHAT = OFFSET_CHAT + LIMIT_CHAT;
                                getChatListing(false);
                            }
                        }
                    }

                }
            });
            // Created after the scroll listener is added but before any scroll, which reads it.
            linearLayoutManagerChat = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView_.setLayoutManager(linearLayoutManagerChat);
            sortGroupChat();
            // The total starts as the database count and is replaced by the server total after a
            // server page.
            totalGroupList = mGroupMessageListDB.size();
            if (mGroupMessageListDB.size() == 0) {
                getChatListing(true);
            }
            // The adapter gets mGroupMessageList by reference, so later clears and appends show
            // after a notify.
            dialogShareAdapter = new WorkstreamChatAdapter(context, mGroupMessageList, totalGroupList, true);
            recyclerView_.setAdapter(dialogShareAdapter);
            dialogShareAdapter.setOnClickListener(this);
        } catch (Exception e) {
            Log.e(TAG, "shareChatPopup Exception " + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClickMenu(View view, GroupMessage group_name) {
    }


    /**
     * Dated chats come first, newest first (ascending sort then reverse), then undated chats in
     * their original order, and both lists take this order. Chats A with an early time, B with no
     * time and C with a later time become C, A, B.
     */
    private void sortGroupChat() {
        try {
            listDate.clear();
            listDateEmpty.clear();
            for (GroupMessage message : mGroupMessageListDB) {
                if (!DeviceUtil.isEmptyString(message.getCreatedOnMobile())) {
                    listDate.add(message);
                } else {
                    listDateEmpty.add(message);
                }
            }
            Collections.sort(listDate, new SortDateComparator());
            Collections.reverse(listDate);
            mGroupMessageListDB.clear();
            mGroupMessageListDB.addAll(listDate);
            mGroupMessageListDB.addAll(listDateEmpty);

            mGroupMessageList.clear();
            mGroupMessageList.addAll(mGroupMessageListDB);
        } catch (Exception e) {
            Log.e(TAG, "sortGroupChat Exception " + e);
            e.printStackTrace();
        }
    }

    /**
     * Appends the server's page to the sheet's list and updates the total; a "Failure" status
     * shows the server text only for the first page of a search.
     */
    private void getChatListing(boolean b) {
        ChatPresenter presenter = new ChatPresenter(iapiServiceInterface, new ChatListingListener() {
            @Override
            public void success(GetChatListingResponse getChatListingResponse) {
                CollabticApplication.closeProgress();
                if (getChatListingResponse.getStatus().equalsIgnoreCase("Success")) {
                    totalGroupList = getChatListingResponse.getTotal();
                    List<GroupMessage> groupMessageList = getChatListingResponse.getMessages();
                    mGroupMessageList.addAll(groupMessageList);
                    updateChatAdapterDB();
                } else if (getChatListingResponse.getStatus().equalsIgnoreCase("Failure")) {
                    Log.d(TAG, "getChatListing Failure ");
                    if (!DeviceUtil.isEmptyString(mSearchText_Chat) && OFFSET_CHAT == 0) {
                        String result = getChatListingResponse.getResult();
                        Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(Throwable e) {
                CollabticApplication.closeProgress();
            }
        });

        // Nothing is sent while offline; the flag decides whether the full-screen loader shows.
        if (CollabticApplication.isNetworkConnected(context)) {
            if (b) {
                CollabticApplication.showProgress(context);
            }
            presenter.getChatListing("dG9wZml4MTIz", userId, domainId, OFFSET_CHAT, LIMIT_CHAT, mSearchText_Chat, 0);
        }
    }

    /**
     * Redraws the share-sheet list and passes the adapter the current total.
     */
    private void updateChatAdapterDB() {
        try {
            Log.d(TAG, "updateChatAdapterDB ");
            dialogShareAdapter.notifyDataSetChanged();
            dialogShareAdapter.updateTotalList(totalGroupList);
        } catch (Exception e) {
            Log.e(TAG, "updateChatAdapterDB Exception " + e);
            e.printStackTrace();
        }
    }

    /**
     * Closes the sheet and opens the chosen chat with the share payload as message type 2. Type 1
     * chats open as a workstream chat with their workstream id; other types use id "0" and are
     * marked as not a workstream.
     */
    @Override
    public void onItemClickChat(GroupMessage item, boolean check) {
        try {
            if (dialogChat != null) {
                dialogChat.dismiss();
            }
            Float ratio = getImageRatio(item);
            if (item.getType() == 1) {
                WorkstreamDatum workstreamDatum = new WorkstreamDatum();
                workstreamDatum.setWorkstreamId(item.getWorkstreamId() + "");
                WorkStreamGroupChatFragment fragment = new WorkStreamGroupChatFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_WORKSTREAM", workstreamDatum);
                bundle.putBoolean("EXTRA_IS_WORKSTREAM", true);
                bundle.putInt("EXTRA_GROUP_ID", item.getChatGroupId());
                bundle.putInt("EXTRA_CHAT_TYPE", item.getType());
                bundle.putString("EXTRA_GROUP_NAME", item.getGroupName());
                bundle.putString("EXTRA_GROUP_ICON", item.getImgNameWhite());
                bundle.putFloat("EXTRA_GROUP_ICON_RATIO", ratio);
                bundle.putInt("EXTRA_MESSAGE_TYPE", 2);
                bundle.putString("shareData", mShareDataValue);
                bundle.putString("EXTRA_FORWARD_ID", "");
                bundle.putParcelable("EXTRA_FORWARD_CHAT", DeviceUtil.getEmptyGroupChat());
                fragment.setArguments(bundle);
                ((MainActivity) context).switchFragment(fragment, true, true);
            } else {
                WorkstreamDatum workstreamDatum = new WorkstreamDatum();
                workstreamDatum.setWorkstreamId("0");
                WorkStreamGroupChatFragment fragment = new WorkStreamGroupChatFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_WORKSTREAM", workstreamDatum);
                bundle.putBoolean("EXTRA_IS_WORKSTREAM", false);
                bundle.putInt("EXTRA_GROUP_ID", item.getChatGroupId());
                bundle.putInt("EXTRA_CHAT_TYPE", item.getType());
                bundle.putString("EXTRA_GROUP_NAME", item.getGroupName());
                bundle.putString("EXTRA_GROUP_ICON", item.getImgNameWhite());
                bundle.putFloat("EXTRA_GROUP_ICON_RATIO", ratio);
                bundle.putInt("EXTRA_MESSAGE_TYPE", 2);
                bundle.putString("shareData", mShareDataValue);
                bundle.putString("EXTRA_FORWARD_ID", "");
                bundle.putParcelable("EXTRA_FORWARD_CHAT", DeviceUtil.getEmptyGroupChat());
                fragment.setArguments(bundle);
                ((MainActivity) context).switchFragment(fragment, true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Long side over short side: a 300 by 150 icon gives 2.0, as does 150 by 300; a zero or
     * negative size gives 0.
     */
    private Float getImageRatio(GroupMessage item) {
        float ratio = 0;
        try {
            if (item.getGroupIconHeight() > 0 && item.getGroupIconWidth() > 0) {
                if (item.getGroupIconHeight() > item.getGroupIconWidth()) {
                    ratio = (float) item.getGroupIconHeight() / item.getGroupIconWidth();
                } else {
                    ratio = (float) item.getGroupIconWidth() / item.getGroupIconHeight();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ratio;
    }

    private void copyToClipboard(String shareLink) {
        if (mClipboardManager == null) {
            mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // The link serves as the clip's label, plain text and HTML text.
        mClipboardManager.setPrimaryClip(ClipData.newHtmlText(shareLink, shareLink, shareLink));
        Toast.makeText(context, "Link Copied", Toast.LENGTH_SHORT).show();
    }
}
