package com.misarel.collabtic.view.fragment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.misarel.collabtic.R;
import com.misarel.collabtic.database.daos.GroupMessageDao;
import com.misarel.collabtic.database.daos.ThreadReplyDao;
import com.misarel.collabtic.database.daos.WorkstreamDatumDao;
import com.misarel.collabtic.database.entities.ThreadReplyEntity;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.response.BulbStatusUpdataParams;
import com.misarel.collabtic.model.response.CreateThread.Data;
import com.misarel.collabtic.model.response.GroupChat.GroupMessage;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.SearchResponse.QuickSearchThreadResponse;
import com.misarel.collabtic.model.response.Thread_Detail_Page_Call;
import com.misarel.collabtic.model.response.dashboard.Contributer;
import com.misarel.collabtic.model.response.dashboard.Like;
import com.misarel.collabtic.model.response.dashboard.Pin;
import com.misarel.collabtic.model.response.dashboard.SolvedBy;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleProgressBar;
import com.misarel.collabtic.utility.EditTextTint;
import com.misarel.collabtic.utility.ThemeChange;
import com.misarel.collabtic.view.adapter.AddFilesAdapter;
import com.misarel.collabtic.view.adapter.CustomSpinnerBulbStatusAdapter;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.customview.EditViewAvenirRoman;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.leocardz.link.preview.library.TextCrawler;
import com.tooltip.Tooltip;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener {

    private static final String TAG = "Collabtic";
    private static final String EXTRA_THREAD_LIST = "thread_list";
    private View view;
    boolean isThreadDetailImageZoom = false;
    CircleProgressBar roundedHorizontalProgressBar;

    MyTextView_Roboto_Regular textView_UpdateProgress;

    MyTextView_Roboto_Regular textViewUploadPercentage;

    MyTextView_Roboto_Regular textViewTotalItemUploadCount;

    MyTextView_Roboto_Regular textViewTitle;
    @Inject
    IAPIServiceInterface iapiServiceInterface;
    @BindView(R.id.btnOk)
    Button btnOk;
    Unbinder unbinder;
    @BindView(R.id.layoutThreadDetail_Overlap)
    LinearLayout linearLayoutOverLap;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_header)
    TextView textViewTitleView;

    int replyPostPosition = -1;
    String replyPostIdReceived = "";
    boolean bSendReminder = false;

    @BindView(R.id.imgSettings)
    ImageView imgSettings;

    @BindView(R.id.drawerImage)
    ImageView drawerImage;
    @BindView(R.id.linearLayoutBackButtonthread_Det)
    LinearLayout linearLayoutBackButton;
    @BindView(R.id.thread_detail_reply_rl_attach)
    RelativeLayout rlReplyAttach;
    @BindView(R.id.thread_detail_rl_reply)
    RelativeLayout rlReplyLayout;
    @BindView(R.id.thread_detail_reply_tv_badge)
    TextView tvReplyBadge;
    @BindView(R.id.nestedScrollViewReply)
    LinearLayout linearLayoutReply;
    @BindView(R.id.linearLayoutHeader)
    LinearLayout linearLayoutHeader;
    @BindView(R.id.listViewNonScroll)
    RecyclerView recyclerViewPost;


    @BindView(R.id.editTextLinkUrl)
    EditText editTextLinkUrl;
    @BindView(R.id.relativeLayoutLink)
    RelativeLayout relativeLayoutLink;
    @BindView(R.id.linearLayoutLink)
    LinearLayout linearLayoutLink;
    @BindView(R.id.thread_detail_reply_message)
    EditViewAvenirRoman editTextDescription;
    @BindView(R.id.imageViewLinkCreate)
    ImageView imageViewLinkCreate;
    @BindView(R.id.textViewLinkErrorMessage)
    TextView textViewErrorMessage;

    @BindView(R.id.buttonCloseThread)
    Button buttonCloseThread;
    @BindView(R.id.imageView_Thread_Detail_Close)
    ImageView imageView_Close;
    @BindView(R.id.buttonPostThread)
    Button buttonReplyPost;
    @BindView(R.id.ivReopenClose)
    ImageView ivReopenClose;
    @BindView(R.id.chkNotify)
    CheckBox chkNotify;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    Toolbar appBarLayout;
    @BindView(R.id.recyclerview_shift_more)
    RecyclerView recyclerviewShiftMore;
    @BindView(R.id.thread_detail_rl_deleted)
    RelativeLayout rlThreadDeleted;
    @BindView(R.id.thread_detail_tv_thread_deleted)
    TextView tvThreadDeleted;
    @BindView(R.id.thread_details_rl_similar_threads)
    RelativeLayout rlSimilarThreadCount;

    @BindView(R.id.thread_details_tv_similar_threads_count)
    MyTextView_Roboto_Regular tvSimilarThreadCount;

    @BindView(R.id.thread_details_tv_escalated)
    TextView tvEscalatedDate;

    @BindView(R.id.llBottomSheetThreadDashboard)
    View llBottomSheetThreadDashboard;

    @BindView(R.id.llBottomSheetReopenThread)
    View llBottomSheetReopenThread;

    @BindView(R.id.tvThreadDashboardTitle)
    TextView tvThreadDashboardTitle;

    @BindView(R.id.llDim)
    LinearLayout llDim;

    @BindView(2131363519)
    View viewEmptyOverlay;
    @BindView(2131365673)
    TextView tvPins;
    @BindView(2131365839)
    View viewLikes;
    @BindView(2131365654)
    TextView tvContributors;
    @BindView(2131365846)
    View viewPlusOne;
    @BindView(R.id.tvReopenTitle)
    TextView tvReopenTitle;
    @BindView(2131364375)
    ImageView ivReminderClose;
    @BindView(2131364374)
    EditText_Roboto_Regular etReminderMsg;
    boolean sDisableFragmentAnimations;
    @BindView(2131365849)
    View viewViews;
    @BindView(2131365139)
    RecyclerView rvResolvedBy;
    @BindView(2131365131)
    RecyclerView rvContributors;
    @BindView(2131365138)
    RecyclerView rvPlusOne;
    @BindView(2131365134)
    RecyclerView rvLikes;
    @BindView(2131365664)
    TextView tvLikes;
    @BindView(2131365697)
    TextView tvViews;
    @BindView(2131365141)
    RecyclerView rvViews;
    @BindView(2131365674)
    TextView tvPlusOne;
    @BindView(2131365845)
    View viewPins;
    @BindView(2131365137)
    RecyclerView rvPins;
    @BindView(2131365847)
    View viewResolvedBy;
    @BindView(2131365679)
    TextView tvResolvedBy;
    @BindView(2131365838)
    View viewContributors;
    @BindView(2131363518)
    View viewEmpty2;
    @BindView(2131364377)
    RelativeLayout rlReminderSend;
    @BindView(2131363534)
    View viewReminderLayout;
    @BindView(2131363512)
    AppCompatImageView ivReplySend;

    @BindView(2131363511)
    AppCompatImageView ivCloseThread;

    @BindView(2131363510)
    AppCompatImageView ivCameraVideo;

    @BindView(2131363508)
    AppCompatImageView ivCamera;

    @BindView(2131363509)
    AppCompatImageView ivCameraImage;

    @BindView(2131363507)
    AppCompatImageView ivAudio;

    @BindView(2131364315)
    ImageView ivThreadDashboardClose;

    AddFilesAdapter addFilesAdapter;
    private CustomSpinnerBulbStatusAdapter spinnerAdapter;
    GridLayoutManager glm;
    LinearLayoutManager linearLayoutManagerChat;

    List<Addfiles> threadImages;
    List<Addfiles> threadMediaAll;
    Addfiles addfiles;
    QuickSearchThreadResponse threadResponse;

    public static QuickSearchThreadResponse quickSearchThreadResponse;
    static int similarThreadCount, similarThreadTypeTemp;
    Data data;
    Thread_Detail_Page_Call detailPageCall;
    com.misarel.collabtic.model.response.Thread.Thread threadCommon;
    int scrollPosition;
    String postId, threadId;
    String sectionThreadUserId;
    String thread_Close_Date;
    Context context;
    private List<BulbStatusUpdataParams> countries;
    private SectionedRecyclerViewAdapter sectionAdapter;
    private TextCrawler textCrawler;
    private int ismain;

    private GroupMessageDao mGroupMessageDao;
    private ThreadReplyDao mThreadReplyDao;
    private ThreadReplyEntity mThreadReplyEntity;
    private WorkstreamDatumDao mWorkStreamDao;


    static boolean bEscalationFinish, bSharedThread;

    Dialog dialogReply, dialogDelete, dialogThreadClose, dialogThreadEscalateClose;

    BottomSheetBehavior<View> reopenThreadBehavior;
    BottomSheetBehavior<View> threadDashboardBehavior;

    String filePath;

    int totalPost;
    public static int VIDEO_PICKER_SELECT = 1;
    public static int AUDIO_PICKER_SELECT = 2;
    public static int Attachment_Code = 3;
    public static int ATTACHMENT_2_CODE = 4;
    public static int VIDEO_RECORD_CAMERA = 5;

    boolean isSpinnerTouched = false;
    boolean isPostIconClicked = false;
    boolean isEditIconIcClicked = false;
    boolean isdialogCreated = false;
    boolean bCloseThreadClicked = false;
    String status = "";
    Gson gson = new Gson();
    int randomNum = 1;
    int reminderFlag = 0;
    String thread_close_status = "";
    String escalateStatus = "";
    String escalatedDate = "";

    boolean isAttachmentClicked = false;
    int i = 0;
    int uploadedcount = 1;
    Dialog dialogUpload = null;
    Dialog dialogUploadError = null;
    BottomSheetDialog dialogOwner = null, dialogConsumer = null, dialogShare = null, dialogChat = null;

    boolean isTouched = false;
    int handlertiming = 300;
    boolean intialSpinner = true;

    WorkstreamChatAdapter dialogShareAdapter;

    ClipboardManager mClipboardManager;

    LinearLayout layoutUploadCompleteOverlap;
    RecyclerView recyclerView;

    ArrayList<WorkstreamDatum> selectedWorkstreamList = new ArrayList<>();

    List<String> workstreamIdDb = new ArrayList<>();

    boolean bValidWorkstream = false;
    int scrollVisiblePosition = 0;

    private List<Contributer> contributerList = new ArrayList<>();
    private List<Like> likeList = new ArrayList<>();
    private List<Pin> pinList = new ArrayList<>();
    private List<SolvedBy> solvedByList = new ArrayList<>();
    private List<com.misarel.collabtic.model.response.dashboard.View> viewList = new ArrayList<>();
    private List<Like> plusOneList = new ArrayList<>();

    boolean isAttached = false;
    private List<WorkstreamDatum> mWorkStreamThreadList = new ArrayList<>();
    List<String> uploadErrorList = new ArrayList<>();
    List<String> errorMediaIdList = new ArrayList<>();
    List<GroupMessage> mGroupMessageListDB = new ArrayList<>();
    ArrayList<GroupMessage> mGroupMessageList = new ArrayList<>();
    List<GroupMessage> listDate = new ArrayList<>();
    List<GroupMessage> listDateEmpty = new ArrayList<>();
    private int totalGroupList = 0;
    String mSearchText_Chat = "";
    private int OFFSET_CHAT = 0;
    private int LIMIT_CHAT = 10;
    private Handler handler_Chat = new Handler();
    private long delay_Chat = 1000L;
    private long last_text_edit_Chat = 0L;
    private int firstVisibleItem_Share = 0;
    private int visibleItemCount_Share = 0;
    private int totalItemCount_Share = 0;
    private boolean userScrolled = true;
    String mShareDataValue = "";
    int similarThreadType = 0;
    Tooltip mTooltip = null;

    // Runs after the chat search text has stopped changing: searches the chat list, or restores the stored list when the search is empty
    private Runnable input_finish_checker_Chat = new Runnable() {
        @Override
        public void run() {
            try {
                // Fires only when at least delay_Chat minus 100 ms has passed since the last edit.
                // With a 1000 ms delay and an edit at time t, a check at t + 950 runs the search,
                // while a check queued by an earlier keystroke finds the newer edit time and does
                // nothing. The 100 ms slack lets a check that fires slightly early still count.
                if (System.currentTimeMillis() > (last_text_edit_Chat + delay_Chat - 100L)) {
                    if (!mSearchText_Chat.equalsIgnoreCase("")) {
                        // A nonzero OFFSET_CHAT means a later page is being loaded. The list is
                        // only cleared for the first page, so later pages append to what is
                        // already shown.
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
                Log.e("Collabtic", "input_finish_checker run Exception " + e);
            }
        }
    };

    /**
     * These flags are static, so they are shared by every instance of this fragment. Each factory
     * resets both so a new screen does not inherit the previous screen's mode.
     */
    public static ThreadDetailsFragmentNew newInstance() {
        bEscalationFinish = false;
        bSharedThread = false;
        return new ThreadDetailsFragmentNew();
    }

    public static ThreadDetailsFragmentNew newInstanceShare() {
        bEscalationFinish = false;
        bSharedThread = true;
        return new ThreadDetailsFragmentNew();
    }

    /**
     * Only this factory writes similarThreadTypeTemp. The other factories leave the last stored
     * value in place.
     */
    public static ThreadDetailsFragmentNew newInstanceWorkstream(int scrollIndex) {
        bEscalationFinish = false;
        bSharedThread = false;
        similarThreadTypeTemp = scrollIndex;
        return new ThreadDetailsFragmentNew();
    }

    /**
     * The flags are set after construction, which is equivalent here because they are static. This
     * is the only factory that sets bEscalationFinish to true.
     */
    public static ThreadDetailsFragmentNew newSingleInstance() {
        ThreadDetailsFragmentNew tdfn = new ThreadDetailsFragmentNew();
        bEscalationFinish = true;
        bSharedThread = false;
        return tdfn;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused when the fragment's view is created
        // again, for example on returning from the back stack. In that case the layout is not
        // inflated again, and it is bound, injected and initialised again, with animations
        // disabled. Arguments, adapters and listeners are not set up again in this branch, so they
        // keep their first values.
        if (view != null) {
            sDisableFragmentAnimations = true;
            unbinder = ButterKnife.bind(this, view);

            context = getActivity();

            // Keeps the soft keyboard hidden when the screen opens and pans the window instead of
            // resizing it when the keyboard appears. This pan behaviour is what the keyboard
            // detection below measures.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);

            init();

            mLoginedUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
            mDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
            mRoleId = (String) UniversalPreferences.getInstance().get("SharedPref_roleId", "");
            displayType = (String) UniversalPreferences.getInstance().get("SharedPref_DisplayType", "");

        } else {
            view = inflater.inflate(R.layout.fragment_thread_details_new, container, false);
            Log.d(TAG, "ThreadDetail ");


            // Arguments are read only on the first inflate. A missing KEY_POST_ID leaves
            // replyPostIdReceived as null, and a missing KEY_SEND_REMINDER means false.
            if (getArguments() != null) {
                replyPostIdReceived = this.getArguments().getString("KEY_POST_ID");
                bSendReminder = this.getArguments().getBoolean("KEY_SEND_REMINDER", false);
            }


            // Without an attached activity, nothing is bound or initialised, and the bare inflated
            // view is returned.
            if (getActivity() != null) {
                unbinder = ButterKnife.bind(this, view);

                context = getActivity();
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);

                // init() runs after binding and injection, so bound views and iapiServiceInterface
                // are already set when it runs.
                init();

                recyclerView = view.findViewById(R.id.recyclerview_shift_more);

                // Nested scrolling is turned off so these lists scroll with their parent instead
                // of on their own.
                recyclerView.setNestedScrollingEnabled(false);

                // The user, domain, role and display type are read again on every view creation.
                // Missing values become empty strings, including displayType, whose field default
                // of "1" is overwritten.
                mLoginedUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                mDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
                mRoleId = (String) UniversalPreferences.getInstance().get("SharedPref_roleId", "");
                displayType = (String) UniversalPreferences.getInstance().get("SharedPref_DisplayType", "");
                mTooltipReminder = (String) UniversalPreferences.getInstance().get("SharedPref_Tooltip_Reminder", "");

                mWorkStreamThreadList = new ArrayList<>();

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerViewPost.setHasFixedSize(true);
                recyclerViewPost.setLayoutManager(linearLayoutManager);
                recyclerViewPost.setItemAnimator(new DefaultItemAnimator());
                recyclerViewPost.setNestedScrollingEnabled(false);

                threadImages = new ArrayList<>();

                // The adapter holds threadImages directly. Changes to that list show up after the
                // adapter is notified.
                addFilesAdapter = new AddFilesAdapter(getActivity(), threadImages);

                recyclerViewPost.setAdapter(addFilesAdapter);

                // Setting up scroller
                editTextDescription.setScroller(new Scroller(context));
                editTextDescription.setTextIsSelectable(false);
                editTextDescription.setVerticalScrollBarEnabled(true);


                try {
                    EditTextTint.applyColor(editTextDescription, getResources().getColor(R.color.blackcolor_fifty_percent));
                } catch (EditTextTint.EditTextTintError editTextTintError) {
                    editTextTintError.printStackTrace();
                }


                listeners();
                // The keyboard listener is registered only on the first inflate, and it is
                // attached to the activity's root content view.
                setKeyboardVisibilityListener(ThreadDetailsFragmentNew.this);

                CollabticApplication.onlineStatusUpdate(iapiServiceInterface, mLoginedUserId, mDomainId);
            }
        }

        // Runs on both paths, so the status bar colour is reapplied whenever the view is returned.
        ThemeChange.changeStatusBarColor(context, R.color.colorPrimaryDark);

        return view;
    }

    String mLoginedUserId, mDomainId, mMake = "", mModel = "", mRoleId, displayType = "1", sharedFix_Type = "", mOwner = "", latestReplyId = "";
    boolean bCheckHideShowMenu = false, bReadOnly = false;
    String thread_Id;

    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        try {
            // Watches the first child of the activity content view, because its visible frame
            // shrinks when the keyboard covers part of the window.
            final View parentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private final int defaultKeyboardHeightDP = 100;
                // Threshold in dp: 100, plus 48 on API 21 and above, giving 148 dp. At a density
                // of 2.0 this is 296 px.
                private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= 21 ? 48 : 0);
                private final Rect rect = new Rect();

                private boolean alreadyOpen;

                @Override
                public void onGlobalLayout() {
                    int estimatedKeyboardHeight = (int) TypedValue
                            .applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources()
                                            .getDisplayMetrics()
                            );

                    parentView.getWindowVisibleDisplayFrame(rect);

                    // The part of the root view that the visible frame does not cover. For
                    // example, a 1920 px root with a visible frame from 0 to 1100 gives 820 px,
                    // which counts as a shown keyboard. A gap made only by the system bars stays
                    // under the threshold.
                    int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);

                    boolean isShown = heightDiff >= estimatedKeyboardHeight;

                    // Layout passes happen often, so the listener is called only when the state
                    // actually flips between shown and hidden.
                    if (isShown == alreadyOpen) {
                        return;
                    }
                    alreadyOpen = isShown;

                    onKeyboardVisibilityListener.onVisibilityChanged(isShown);
                }
            });
        } catch (Exception e) {
            Log.e("Collabtic", "setKeyboardVisibilityListener Exception " + e);
        }
    }

    /**
     * Runs the task once, just before the next draw, when the view has its measured size.
     */
    public static void runJustBeforeBeingDrawn(final View view, final Runnable runnable) {
        final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the task runs once even if more draws
                // follow. Returning true lets that draw go ahead.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                runnable.run();
                return true;
            }
        };
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    String mTooltipReminder = "";

}
