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
import android.content.Intent;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.AttachmentActivity;
import com.misarel.collabtic.view.activity.AttachmentActivity2;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.dialog.DialogAudioFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import java.io.Serializable;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;
import butterknife.OnClick;
import com.misarel.collabtic.utility.Util;
import com.misarel.collabtic.view.activity.EscalationDetailActivity;
import com.misarel.collabtic.view.activity.EscalationFormActivity;
import com.misarel.collabtic.view.activity.NewThreadStep1Activity;
import com.misarel.collabtic.view.activity.NewThreadStep2Activity;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.misarel.collabtic.model.response.dashboard.DashboardData;
import com.misarel.collabtic.model.response.dashboard.DashboardResponse;
import com.misarel.collabtic.presenter.CloseThreadPresenter;
import com.misarel.collabtic.presenter.PushNotificationPresenter;
import com.misarel.collabtic.presenter.listener.CloseThreadListener;
import com.misarel.collabtic.presenter.listener.PushNotificationListener;
import org.json.JSONArray;
import org.json.JSONObject;
import android.os.CountDownTimer;
import com.misarel.collabtic.model.response.ThreadAttachment.AttachmentStatus;
import com.misarel.collabtic.model.response.content_detail.RemindersData;
import com.misarel.collabtic.presenter.EditPostPresenter;
import com.misarel.collabtic.presenter.ThreadDetailValuePresenter;
import com.misarel.collabtic.presenter.listener.EditPostListener;
import com.misarel.collabtic.presenter.listener.ThreadDetailValueListener;
import java.io.File;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import android.app.Activity;
import android.net.Uri;
import androidx.annotation.Nullable;
import butterknife.Optional;
import com.misarel.collabtic.model.response.CreateThread.Tags;
import com.misarel.collabtic.model.response.Thread.CurrentDtc;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.view.animation.Animation;
import cn.jzvd.JZVideoPlayer;
import com.misarel.collabtic.utility.FragmentUtil;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import butterknife.OnTouch;
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.database.DatabaseRunner;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.view.adapter.ContributorAdapter;
import com.misarel.collabtic.view.adapter.LikeAdapter;
import com.misarel.collabtic.view.adapter.PinAdapter;
import com.misarel.collabtic.view.adapter.PlusOneAdapter;
import com.misarel.collabtic.view.adapter.SolvedByAdapter;
import com.misarel.collabtic.view.adapter.ViewAdapter;
import android.content.ClipData;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.MenuInflater;
import com.misarel.collabtic.model.response.GroupChat.GetChatListingResponse;
import com.misarel.collabtic.presenter.ChatPresenter;
import com.misarel.collabtic.presenter.DisplayNotificationPresenter;
import com.misarel.collabtic.presenter.listener.ChatListingListener;
import com.misarel.collabtic.presenter.listener.NotificationDeleteListener;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Meidum;
import android.text.SpannedString;
import android.widget.ProgressBar;
import android.widget.Space;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold;
import com.misarel.collabtic.view.customview.MySpinner;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import android.content.ActivityNotFoundException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.model.response.ImageZoom;
import com.misarel.collabtic.utility.RoundedCornersTransformation;
import com.misarel.collabtic.view.activity.WebViewActivity;
import com.misarel.collabtic.view.adapter.TagsThreadFlowAdapter;
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.squareup.picasso.Picasso;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.view.activity.ReplyPostActivity;
import android.widget.AdapterView;
import com.misarel.collabtic.model.response.common.UploadContent;
import com.misarel.collabtic.presenter.LikePinPresenter;
import com.misarel.collabtic.presenter.listener.LikePinListener;
import androidx.core.content.ContextCompat;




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
        ThreadDetailsFragmentNew fragment = new ThreadDetailsFragmentNew();
        bEscalationFinish = true;
        bSharedThread = false;
        return fragment;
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
        // disabled. Arguments, adapters and listeners other than the keyboard listener are not set
        // up again in this branch, so they keep their first values.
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
            setKeyboardVisibilityListener(ThreadDetailsFragmentNew.this);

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
                // The keyboard listener is registered here and again when the cached view is
                // reused, and it is attached to the activity's root content view.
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

    private View keyboardParentView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        try {
            // Watches the first child of the activity content view, because its visible frame
            // shrinks when the keyboard covers part of the window.
            final View parentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
            keyboardParentView = parentView;
            keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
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
            };
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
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


    /**
     * Must run after views are bound and before listeners, since the bottom sheet behaviors set
     * here are used there.
     */
    private void init() {
        toolbarTitle.setText("");
        drawerImage.setVisibility(View.VISIBLE);
        drawerImage.setBackgroundResource(R.drawable.back_icon_new);
        reopenThreadBehavior =BottomSheetBehavior.from(llBottomSheetReopenThread);
        threadDashboardBehavior =BottomSheetBehavior.from(llBottomSheetThreadDashboard);
    }


    private void listeners(){


        editTextDescription.setOnClickListener(v -> {
            showHideCameraOverlay(false);
            editTextDescription.setCursorVisible(true);

            // A timing of 0 is restored to the 300 default on the next tap into the reply box.
            if (handlertiming == 0){

                handlertiming = 300;
            }

        });


        // Returns false so the touch still reaches the text field and the cursor and keyboard
        // behave normally.
        editTextDescription.setOnTouchListener((v,e) -> {

            showHideCameraOverlay(false);

            return false;
        });

        editTextDescription.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                showHideCameraOverlay(false);
                editTextDescription.setCursorVisible(true);

                // Only a hardware or IME Enter key event hides the keyboard; an action with a null
                // event leaves it open.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))
                {
                    InputMethodManager in = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(editTextDescription.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false; // pass on to other listeners.
            }
        });

        editTextDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit so the send icon follows the current text.
                showHideReplySend();
            }
        });
        linearLayoutBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on every back press, whichever path follows.
                bSharedThread = false;
                // After an escalation flow the whole activity is finished, and the flag is reset
                // first so the next visit takes the normal back path.
                if(bEscalationFinish)
                {
                    bEscalationFinish = false;
                    getActivity().finish();
                }
                else
                {
                    closeThreadDetail();
                }
            }
        });

        buttonReplyPost.setOnClickListener(v -> replyPostMethod());

        ivReplySend.setOnClickListener(v ->
        {
            showHideCameraOverlay(false);
            // Tells the thread list to refresh when it is shown again after a reply sent from this
            // icon.
            ThreadFragment.bThreadDetailClickRefresh = true;
            replyPostMethod();

        });


        rlReplyAttach.setOnClickListener(v -> {

            showHideCameraOverlay(false);
            isThreadDetailImageZoom = true;
            Intent intent = new Intent(getActivity(), AttachmentActivity.class);
            // The list is cast to Serializable so it can go into the intent; the receiving
            // activity gets a copy, not this list.
            intent.putExtra("ThreadImages", (Serializable) threadImages);
            intent.putExtra("KEY_COMPRESS", false);
            intent.putExtra("KEY_CHAT", false);
            startActivityForResult(intent,Attachment_Code);

        });

        buttonCloseThread.setOnClickListener(v -> {

            isAttachmentClicked = false;

            // Escalate status "1" or "4" sends the close through the escalation path; every other
            // value, including the empty default, uses the plain close.
            if(escalateStatus.equalsIgnoreCase("1") || escalateStatus.equalsIgnoreCase("4"))
            {
                threadCloseEscalate();
            }
            else
            {
                threadClose();
            }
        });

        rlSimilarThreadCount.setOnClickListener(v -> {
            // Read-only threads cannot open the similar-threads list.
            if(!bReadOnly)
            {
                isThreadDetailImageZoom = true;
                ThreadFragmentKot threadFragment = ThreadFragmentKot.
                        newInstance2SimilarThread(1, thread_Id,
                                similarThreadCount);
                ((MainActivity)context).switchFragment(threadFragment, true, true);
            }
        });

        imgSettings.setOnClickListener(v -> {
            // An open reminder tooltip is dismissed first so it does not sit over the popup menu.
            if (mTooltip != null){
                mTooltip.dismiss();
            }
            showPopupMenu(v, true,R.style.MyPopupBlackStyle);
        });


        reopenThreadBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Both bottom sheets remove the dim layer only when fully collapsed; other states
                // leave it as it is.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    hideShowDimOverlay(false);
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        threadDashboardBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    hideShowDimOverlay(false);
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        ivReminderClose.setOnClickListener(view -> {

            DeviceUtil.hideKeyboard1(getActivity());
            etReminderMsg.setText("");
            viewReminderLayout.setVisibility(View.GONE);
        });

        rlReminderSend.setOnClickListener(view -> {

            // An empty reminder becomes "", otherwise the text is trimmed, so a message of only
            // spaces is also sent as "".
            String sReminderMsg = etReminderMsg.getText().toString().isEmpty() ? "" : etReminderMsg.getText().toString().trim();

            viewReminderLayout.setVisibility(View.GONE);

            sendReminder(sReminderMsg);
        });

        rlReplyLayout.setOnClickListener(v->    showHideCameraOverlay(false));
        viewEmptyOverlay.setOnClickListener(v->    showHideCameraOverlay(false));

        ivCameraImage.setOnClickListener(v ->
        {
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(context, this);
            showHideCameraOverlay(false);
        });
        ivCameraVideo.setOnClickListener(v ->
        {
            Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Caps a recorded video at 30 seconds; the result comes back under request code 5.
            video.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
            startActivityForResult(video, VIDEO_RECORD_CAMERA);
            showHideCameraOverlay(false);
        });
        ivCamera.setOnClickListener(v ->
        {
            // The image option being visible is taken as the overlay being open, so the same icon
            // toggles it.
            if(ivCameraImage.getVisibility()==View.VISIBLE)
            {
                showHideCameraOverlay(false);
            }
            else
            {
                showHideCameraOverlay(true);
            }
        });
        ivAudio.setOnClickListener(v ->
        {
            showHideCameraOverlay(false);
            BottomSheetDialogFragment dialogAudioFragment =
                    DialogAudioFragment.newInstance(false, false);
            // requireFragmentManager throws if the fragment is no longer attached.
            dialogAudioFragment.show(requireFragmentManager(),
                    dialogAudioFragment.getTag());
        });

        ivCloseThread.setOnClickListener(v ->
        {
            showHideCameraOverlay(false);
            closeThreadMethod();
        });

    }


    private void callAttachmentScreen2(ArrayList<Addfiles> threadAttachmentList, String cameraTempratURL) {

        isThreadDetailImageZoom = true;
        Intent myIntent = new Intent(context, AttachmentActivity2.class);
        myIntent.putExtra("KEY_ATTACHMENT", threadAttachmentList);
        myIntent.putExtra("KEY_ATTACHMENT_URI", cameraTempratURL);
        // Position -1 is passed as the start position for the attachment screen.
        myIntent.putExtra("KEY_ATTACHMENT_POSITION", -1);
        startActivityForResult(myIntent,ATTACHMENT_2_CODE);
    }

    private void hideShowMenu() {

        if(CollabticApplication.appVersion ==2)
        {

             // Owner check compares user ids ignoring case; it throws if the logged-in user id is
             // null, so both ids must be set before the menu is built.
             boolean isThreadOnwer = mLoginedUserId.equalsIgnoreCase(sectionThreadUserId);
            hideShowReply();
            // A close status of "1" limits the settings icon to the thread owner and to roles "3"
            // and "2"; any other status always shows it.
            if(thread_close_status.equalsIgnoreCase("1")){

                if(isThreadOnwer){
                    imgSettings.setVisibility(View.VISIBLE);
                }
                else if(mRoleId.equalsIgnoreCase("3")){
                    imgSettings.setVisibility(View.VISIBLE);
                }else if(mRoleId.equalsIgnoreCase("2")){
                    imgSettings.setVisibility(View.VISIBLE);
                }
                else
                {
                    imgSettings.setVisibility(View.GONE);
                }
            }else{
                imgSettings.setVisibility(View.VISIBLE);
            }

            if(mRoleId.equalsIgnoreCase("1") && !isThreadOnwer){
                imgSettings.setVisibility(View.GONE);
            }
            else
            {
                imgSettings.setVisibility(View.VISIBLE);
            }
            if(CollabticApplication.appVersion ==2)
            {
                imgSettings.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            imgSettings.setVisibility(View.GONE);
        }
        // Records that menu visibility has been worked out at least once for this screen.
        bCheckHideShowMenu = true;
    }


    private void hideShowDimOverlay(boolean showDim) {
        // Errors while changing visibility are printed and ignored, so a sheet callback never
        // crashes the screen.
        try{
            if(showDim){
                llDim.setVisibility(View.VISIBLE);
            }else{
                llDim.setVisibility(View.GONE);
            }

        }catch (Exception e)
        {
           e.printStackTrace();
        }


    }


    //region ---------------------------reminder Tooltip --------------------------------------------------------
    private void showReminderTooltip() {
        try {
            // Shown only when the reminder flag is 1 and a reminder text is waiting; the stored
            // text is then cleared so the tooltip appears once.
            if (reminderFlag == 1 && !DeviceUtil.isEmptyString(mTooltipReminder) ) {
                mTooltip = new Tooltip.Builder((View) view.findViewById(R.id.imgSettings), R.style.TooltipReminder)
                        .setDismissOnClick(true).setGravity(Gravity.BOTTOM)
                        .setText(mTooltipReminder).show();
                // Tapping the tooltip itself also closes it, in addition to the dismiss-on-click
                // setting.
                mTooltip.setOnClickListener(v -> mTooltip.dismiss());
                UniversalPreferences.getInstance().put("SharedPref_Tooltip_Reminder", "");
                // Reads the value just written back, so this field ends up as the empty string and
                // the check above fails on later calls.
                mTooltipReminder = (String) UniversalPreferences.getInstance().get("SharedPref_Tooltip_Reminder", "");
                updateTooltipConfig();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void closeThreadDetail() {

        // With no network the user stays on this screen and only sees a toast.
        if (CollabticApplication.isNetworkConnected(context)) {

            if (getActivity() != null) {
                // Position 2 on the main activity means this screen was opened from there; going
                // back resets it to 0, selects tab 1 and shows the thread list instead of popping
                // the back stack.
                if (((MainActivity) getActivity()).position == 2) {
                    ((MainActivity) getActivity()).position = 0;
                    ((MainActivity) getActivity()).bottombar.selectTabAtPosition(1);
                    ((MainActivity) getActivity()).switchFragment(((MainActivity) getActivity()).threadFragment, false, false);
                } else {
                    // Clears the shared static search result before leaving, so the next screen
                    // does not see this thread's data.
                    quickSearchThreadResponse = new QuickSearchThreadResponse();
                    getActivity().onBackPressed();
                }
            }
        } else {
            Toast.makeText(context, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
        }
    }


    private void replyPostMethod() {

        // Fresh lists for each attempt, so upload errors from an earlier post never carry over
        // into this one.
        uploadErrorList = new ArrayList<>();
        errorMediaIdList = new ArrayList<>();

        // Set even when the reply is rejected for being empty.
        isPostIconClicked = true;

        // An empty reply stops here with a toast, so no popup opens; text of only spaces is not
        // empty and goes on to the popups.
        if (editTextDescription.getText().toString().isEmpty()) {
            Toast.makeText(context, "Please enter a Reply to Post", Toast.LENGTH_SHORT).show();
        }
        else if (mLoginedUserId.equalsIgnoreCase(sectionThreadUserId)) {
            threadOwnerPopup(new ArrayList<>(), false, false);
        } else if (mRoleId.equalsIgnoreCase("3")) {
            threadOwnerPopup(new ArrayList<>(), false, true);
        } else {
            threadConsumerPopup(new ArrayList<>(), false);
        }


    }


    public class SortWorkstream implements Comparator<WorkstreamDatum> {
        @Override
        public int compare(WorkstreamDatum it1, WorkstreamDatum it2) {
            // Sorts by name with String.compareTo, so the order is case-sensitive and a null name
            // throws.
            return (it1.getWorkstreamName().compareTo(it2.getWorkstreamName()));
        }
    }


    private void showPopupMenu(View v,boolean supportIcons,int menuStyle)
    {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), menuStyle);
        PopupMenu popupMenu = new PopupMenu(contextThemeWrapper,v);
        if(supportIcons)
        {
            // Force the popup helper to show menu icons via reflection
            try {
                // The loop looks up PopupMenu's private mPopup field by name and calls
                // setForceShowIcon on the helper it holds. If the field or method is missing, the
                // exception is only logged and the menu shows without icons.
                Field[] fields = popupMenu.getClass().getDeclaredFields();
                for (Field field : fields) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popupMenu);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        popupMenu.getMenuInflater().inflate(R.menu.menu_thread_details,popupMenu.getMenu());
        Menu menu = popupMenu.getMenu();


        // Escalate and escalation-detail items are only offered when appVersion is 2; every other
        // version hides both. A closed thread (status "1") hides them whatever the role.
        if(CollabticApplication.appVersion == 2) {

            if(thread_close_status.equalsIgnoreCase("1")) {
                hideEscAndDetail(menu);
            } else if(mRoleId.equalsIgnoreCase("1")) {
                if(!mLoginedUserId.equalsIgnoreCase(sectionThreadUserId)) {
                    hideEscAndDetail(menu);
                } else {
                    ShowEscOrDetail(menu);
                }
            } else if(mRoleId.equalsIgnoreCase("2") || mRoleId.equalsIgnoreCase("3")) {
                ShowEscOrDetail(menu);
            }

        } else {
            hideEscAndDetail(menu);
        }

        // Roles "2" and "3" may always edit and delete. Every other role gets edit and delete only
        // when the logged-in user is the thread's author.
        if (mRoleId.equalsIgnoreCase("2") || mRoleId.equalsIgnoreCase("3")) {
            menu.findItem(R.id.item_edit).setVisible(true);
            menu.findItem(R.id.item_delete).setVisible(true);
        }
        else {
            if (!mLoginedUserId.equalsIgnoreCase(sectionThreadUserId)) {
                menu.findItem(R.id.item_edit).setVisible(false);
                menu.findItem(R.id.item_delete).setVisible(false);
            }
            else {
                menu.findItem(R.id.item_edit).setVisible(true);
                menu.findItem(R.id.item_delete).setVisible(true);
            }
        }

        // Shared threads never offer escalation, even if the checks above just showed an
        // escalation item.
        if (threadCommon.getNewthreadtypeselect().equalsIgnoreCase("share")) {
            hideEscAndDetail(menu);
        }


        // Only the author may close or reopen. A closed thread shows reopen instead of close,
        // except for shared threads, which show neither.
        if(mLoginedUserId.equalsIgnoreCase(sectionThreadUserId)) {
            if(thread_close_status.equalsIgnoreCase("1")) {
                menu.findItem(R.id.item_close).setVisible(false);
                if (!threadCommon.getNewthreadtypeselect().equalsIgnoreCase("share")) {
                    menu.findItem(R.id.item_reopen).setVisible(true);
                }
            } else {
                if (threadCommon.getNewthreadtypeselect().equalsIgnoreCase("share")) {
                    menu.findItem(R.id.item_close).setVisible(false);
                } else {
                    menu.findItem(R.id.item_close).setVisible(true);
                }
            }
        } else {
            menu.findItem(R.id.item_close).setVisible(false);
        }


        if(reminderFlag == 1) {
            menu.findItem(R.id.item_send_reminder).setVisible(true);
        } else {
            menu.findItem(R.id.item_send_reminder).setVisible(false);
        }



        // The workstream entries are added as plain text items with no ids, so clicks on them fall
        // through the switch below and still return true. The list is sorted in place, which
        // changes the order of mWorkStreamThreadList itself.
        if (!mWorkStreamThreadList.isEmpty()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("Selected Workstream");
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),0,spannableStringBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menu.add(spannableStringBuilder.toString()).setIcon(R.drawable.menu_workstream);
            Collections.sort(mWorkStreamThreadList,new SortWorkstream());
            for (WorkstreamDatum workstreamName : mWorkStreamThreadList) {
                menu.add("\t\t\t"+workstreamName.getWorkstreamName());
            }
        }

        // This runs last so that a finished escalation or read-only mode overrides every
        // visibility rule set above. The workstream entries it does not touch stay visible.
        if (ThreadDetailsFragmentNew.bEscalationFinish || bReadOnly) {
          hideAllMenu(menu);
        }


        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId())
                {
                    case R.id.item_edit:
                        ThreadFragment.bThreadDetailClickRefresh = true;
                        editThread(threadCommon);
                        return true;
                    case R.id.item_close:
                        closeThreadMethod();
                        return true;
                    case R.id.item_delete:

                        deleteThreadPopup();

                        return true;
                    case R.id.item_reopen:
                        reopenPopup();
                        return true;
                    case R.id.item_escalate:
                        ThreadFragment.bThreadDetailClickRefresh = true;
                        Intent i = new Intent(getActivity(), EscalationFormActivity.class);
                        i.putExtra("thread_id", threadId);
                        i.putExtra("post_id", postId);
                        i.putExtra("make", mMake);
                        i.putExtra("model", mModel);
                        i.putExtra("owner", mOwner);
                        i.putExtra("call_api",false);
                        startActivity(i);
                        return true;
                    // Both escalation intents carry the same thread, post, make, model and owner
                    // extras. Only the form gets call_api=false.
                    case R.id.item_escalate_detail://1 or 4
                        Intent j = new Intent(getActivity(), EscalationDetailActivity.class);
                        j.putExtra("thread_id", threadId);
                        j.putExtra("post_id", postId);
                        j.putExtra("make", mMake);
                        j.putExtra("model", mModel);
                        j.putExtra("owner", mOwner);
                        startActivity(j);
                        return true;
                    case R.id.item_send_reminder:
                        etReminderMsg.setText("");
                        viewReminderLayout.setVisibility(View.VISIBLE);
                        return true;

                }
                return true;
            }
        });

        popupMenu.show();
    }

    /**
     * This dialog reuses the delete-thread layout and only changes the title. Yes dismisses it and
     * then leaves the thread detail; No only dismisses it.
     */
    public void discardReplyPopup(){
        try{
            dialogReply = new Dialog(context, R.style.Dialog);
            dialogReply.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogReply.setContentView(R.layout.item_delete_thread_popup);
            dialogReply.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogReply.setCancelable(true);
            // Back can cancel the dialog, but a touch outside cannot, so an accidental tap does
            // not dismiss the confirmation.
            dialogReply.setCanceledOnTouchOutside(false);
            LinearLayout ll_yes = (LinearLayout)dialogReply.findViewById(R.id.delete_thread_popup_ll_yes);
            LinearLayout ll_no = (LinearLayout)dialogReply.findViewById(R.id.delete_thread_popup_ll_No);
            MyTextView_Roboto_Medium tv_title = (MyTextView_Roboto_Medium)dialogReply.findViewById(R.id.delete_thread_popup_tv_title);
            tv_title.setText("Discard reply?");

            ll_no.setOnClickListener(view -> dialogReply.dismiss() );
            ll_yes.setOnClickListener(view -> {
                dialogReply.dismiss();
                closeThreadDetail();
            });
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogReply.getWindow().getAttributes());
            // The dialog size is taken from the screen, not the layout: 90% of the width and 30%
            // of the height. For example, on a 1080x2340 display it is 972x702 px.
            int dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            int dialogHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.3);
            layoutParams.width = dialogWidth;
            layoutParams.height = dialogHeight;
            dialogReply.getWindow().setAttributes(layoutParams);
            dialogReply.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Same layout and sizing as the reply dialog. Yes sets the list-refresh flag before deleting,
     * so the thread list reloads when the user returns to it.
     */
    public void deleteThreadPopup() {
        try{
            dialogDelete = new Dialog(context, R.style.Dialog);
            dialogDelete.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogDelete.setContentView(R.layout.item_delete_thread_popup);
            dialogDelete.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogDelete.setCancelable(true);
            dialogDelete.setCanceledOnTouchOutside(false);
            LinearLayout ll_yes = (LinearLayout)dialogDelete.findViewById(R.id.delete_thread_popup_ll_yes);
            LinearLayout ll_no = (LinearLayout)dialogDelete.findViewById(R.id.delete_thread_popup_ll_No);
            MyTextView_Roboto_Medium tv_title = (MyTextView_Roboto_Medium)dialogDelete.findViewById(R.id.delete_thread_popup_tv_title);
            tv_title.setText("Delete thread?");

            ll_no.setOnClickListener(view -> dialogDelete.dismiss() );
            ll_yes.setOnClickListener(view -> {
                dialogDelete.dismiss();
                ThreadFragment.bThreadDetailClickRefresh = true;
                deleteThread();
            });
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogDelete.getWindow().getAttributes());
            int dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            int dialogHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.3);
            layoutParams.width = dialogWidth;
            layoutParams.height = dialogHeight;
            dialogDelete.getWindow().setAttributes(layoutParams);
            dialogDelete.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The listeners are set again each time the sheet opens, replacing the old ones, so they
     * always use the current threadId. The notify checkbox is sent as 1 or 0.
     */
    private void reopenPopup() {
        hideShowDimOverlay(true);
        reopenThreadBehavior.setState(STATE_EXPANDED);
        tvReopenTitle.setText("Thread ID #" + threadId + " is re-opened");
        ivReopenClose.setOnClickListener(view -> reopenThreadBehavior.setState(STATE_COLLAPSED));
        btnOk.setOnClickListener(view -> {
            ThreadFragment.bThreadDetailClickRefresh = true;
            reopenThread(chkNotify.isChecked() ? 1 : 0);
            reopenThreadBehavior.setState(STATE_COLLAPSED);
        });
    }



    /**
     * On any response, including an error status, the detail view is rebuilt from detailPageCall
     * through onEvent. A failure is only logged, and the sheet has already collapsed.
     */
    private void reopenThread(int reopenNotification_mode) {
        iapiServiceInterface.reopenThread("dG9wZml4MTIz",threadId,mLoginedUserId,mDomainId,reopenNotification_mode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                onEvent(detailPageCall);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void deleteThread() {
        // The progress indicator is closed in both callbacks. On a non-successful response it
        // closes but nothing else happens, and the user stays on this screen.
        CollabticApplication.showProgress(context);
        iapiServiceInterface.deleteThread("dG9wZml4MTIz",mDomainId,mLoginedUserId,threadId,postId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CollabticApplication.closeProgress();
                if(response.isSuccessful())
                {
                    Toast.makeText(context, "Thread ID # " + threadId + " Deleted", Toast.LENGTH_SHORT).show();
                    // Clearing the thread type and setting the deleted flag lets the thread list
                    // react before back navigation removes this fragment.
                    ThreadFragment.threadTypeNew = "";
                    ThreadFragmentKot.bThreadDeleted = true;
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                CollabticApplication.closeProgress();
            }
        });
    }

    private void hideEscAndDetail(Menu menu) {
        menu.findItem(R.id.item_escalate).setVisible(false);
        menu.findItem(R.id.item_escalate_detail).setVisible(false);
    }


    /**
     * Status "" or "0" and status "2" offer a new escalation. Status "1" and status "4" offer the
     * escalation detail. Any other value leaves both items at their menu defaults.
     */
    private void ShowEscOrDetail(Menu menu) {
        if(escalateStatus.equalsIgnoreCase("")||escalateStatus.equalsIgnoreCase("0"))
        {
            menu.findItem(R.id.item_escalate).setVisible(true);
            menu.findItem(R.id.item_escalate_detail).setVisible(false);
        }
        else if(escalateStatus.equalsIgnoreCase("1"))
        {
            menu.findItem(R.id.item_escalate).setVisible(false);
            menu.findItem(R.id.item_escalate_detail).setVisible(true);
        }
        else if(escalateStatus.equalsIgnoreCase("2"))
        {
            menu.findItem(R.id.item_escalate).setVisible(true);
            menu.findItem(R.id.item_escalate_detail).setVisible(false);
        }
        else if(escalateStatus.equalsIgnoreCase("4"))
        {
            menu.findItem(R.id.item_escalate).setVisible(false);
            menu.findItem(R.id.item_escalate_detail).setVisible(true);
        }
    }

    private void hideAllMenu(Menu menu) {
        menu.findItem(R.id.item_edit).setVisible(false);
        menu.findItem(R.id.item_delete).setVisible(false);
        menu.findItem(R.id.item_reopen).setVisible(false);
        menu.findItem(R.id.item_close).setVisible(false);
        menu.findItem(R.id.item_send_reminder).setVisible(false);
        menu.findItem(R.id.item_escalate).setVisible(false);
        menu.findItem(R.id.item_escalate_detail).setVisible(false);
    }



    /**
     * Only threads tagged "thread" can be edited; other tags do nothing. With selected
     * workstreams, editing starts at step 1 with that list. Without them, it jumps to step 2.
     */
    private void editThread(com.misarel.collabtic.model.response.Thread.Thread thread) {
        try{
            if (thread.getTag().equalsIgnoreCase("thread")) {
                if(selectedWorkstreamList != null && selectedWorkstreamList.size() != 0) {
                    Intent intent = new Intent(getActivity(), NewThreadStep1Activity.class);
                    intent.putExtra("thread_id",thread.getThreadId());
                    intent.putParcelableArrayListExtra("selectedWorkstreamList", selectedWorkstreamList);
                    if (thread.getNewthreadtypeselect().equalsIgnoreCase("share")) {
                        intent.putExtra("thread_type", "share");
                    } else {
                        intent.putExtra("thread_type", "thread");
                    }
                    intent.putExtra("KEY_NEW_THREAD_DRAFT",false);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), NewThreadStep2Activity.class);
                    intent.putExtra("thread_id",thread.getThreadId());
                    if (thread.getNewthreadtypeselect().equalsIgnoreCase("share"))
                    {
                        intent.putExtra("thread_type","share");
                    }
                    else
                    {
                        intent.putExtra("thread_type","thread");
                    }
                    startActivity(intent);
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    private void closeThreadMethod() {

        try {

                    ThreadFragment.bThreadDetailClickRefresh = true;
                    isAttachmentClicked=false;
                    // Escalated threads (status "1" or "4") go through the escalation close path.
                    // All other threads are closed directly.
                    if (escalateStatus.equalsIgnoreCase("1") || escalateStatus.equalsIgnoreCase("4"))
                    {
                        threadCloseEscalate();
                    }
                    else
                    {

                        threadClose();
                    }
                }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }


    @OnClick({R.id.imageView_Thread_Detail_Close, R.id.imageViewLinkCreate})
    public void onClick(ImageView view) {
        switch (view.getId()) {
            case R.id.imageView_Thread_Detail_Close:
                if(getActivity()!=null){
                    ((MainActivity)getActivity()).searchText="";
                        // Two fragments are popped from the back stack in both branches. If the
                        // threads tab (position 1) is already current, the thread list is switched
                        // in directly. Otherwise selecting that tab loads it.
                        if ((((MainActivity) getActivity()).bottombar.getCurrentTabPosition() == 1)) {
                            getActivity().getSupportFragmentManager().popBackStack();
                            getActivity().getSupportFragmentManager().popBackStack();
                            ((MainActivity) getActivity()).switchFragment(new ThreadFragment(), false, false);
                        }else {
                            getActivity().getSupportFragmentManager().popBackStack();
                            getActivity().getSupportFragmentManager().popBackStack();
                            ((MainActivity) getActivity()).bottombar.selectTabAtPosition(1);
                        }
                }
                break;

            case R.id.imageViewLinkCreate:
                if(getActivity()!=null) {
                    // All whitespace is removed before validation, so a URL typed with spaces
                    // inside it is checked and used without them.
                    String urllink = editTextLinkUrl.getText().toString().replaceAll("\\s", "");
                    if (Util.isValidUrl(urllink)) {
                        // Both branches do the same thing, so http, https and scheme-less URLs
                        // that pass Util.isValidUrl are all handled alike. The adapter is rebuilt
                        // from threadImages each time.
                        threadImages.add(new Addfiles(urllink, 6, "", false, "", "", "", "", "", "", "", "", 0));
                        manageAttachmentIndicatorVisibility();
                        if (urllink.startsWith("https://") || urllink.startsWith("http://")) {
                            addFilesAdapter = new AddFilesAdapter(getActivity(), threadImages);
                            recyclerViewPost.setAdapter(addFilesAdapter);
                            editTextLinkUrl.setText("");
                        } else {
                            addFilesAdapter = new AddFilesAdapter(getActivity(), threadImages);
                            recyclerViewPost.setAdapter(addFilesAdapter);
                            editTextLinkUrl.setText("");
                        }

                        relativeLayoutLink.setVisibility(View.GONE);

                    } else {
                        // The URL is not valid
                        if (!urllink.isEmpty()) {
                            relativeLayoutLink.setVisibility(View.VISIBLE);
                            textViewErrorMessage.setVisibility(View.VISIBLE);
                            textViewErrorMessage.setText("Enter valid Url");
                        } else {
                            relativeLayoutLink.setVisibility(View.VISIBLE);
                            textViewErrorMessage.setVisibility(View.VISIBLE);
                            textViewErrorMessage.setText("Please enter the link");

                        }
                    }
                }
                break;

        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // While an image is zoomed, the fragment does not register for events. The isRegistered
        // check stops a second registration, which EventBus would reject with an exception.
        if (!isThreadDetailImageZoom) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

    }



    // <editor-fold defaultdesc="Thread Close">
    public void threadClose() {
        try {
            // Every exception thrown while building or showing the dialog is caught below and only
            // printed, so a failure leaves no dialog and no message.
            dialogThreadClose = new Dialog(context, R.style.Dialog);
            dialogThreadClose.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogThreadClose.setContentView(R.layout.item_close_thread_popup);
            dialogThreadClose.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogThreadClose.setCancelable(true);
            // The back key can dismiss the dialog, but a touch outside cannot.
            dialogThreadClose.setCanceledOnTouchOutside(false);
            LinearLayout linearLayoutCloseThreadYes = dialogThreadClose.findViewById(R.id.linearLayoutCloseThreadYes);
            LinearLayout linearLayoutCloseThreadNo = dialogThreadClose.findViewById(R.id.linearLayoutCloseThreadNo);

            // "No" only dismisses the dialog, and bCloseThreadClicked stays unchanged.
            linearLayoutCloseThreadNo.setOnClickListener(v -> dialogThreadClose.dismiss());
            linearLayoutCloseThreadYes.setOnClickListener(view -> {
                dialogThreadClose.dismiss();
                // The dialog is dismissed before the connectivity check, so an offline tap only
                // shows a toast and the user must reopen the dialog.
                if (CollabticApplication.isNetworkConnected(context)) {
                    // A pending reply is posted first; the thread is closed once the post succeeds
                    if (editTextDescription.getText().toString().isEmpty()) {
                        closeThreadAPI();
                    } else {
                        bCloseThreadClicked = true;
                        replyPostMethod();
                    }

                } else {
                    Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            });

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogThreadClose.getWindow().getAttributes());

            // Sizes the dialog to 90% of screen width and 30% of screen height. For example, on a
            // 1080x2340 screen that gives 972x702 px; the casts truncate.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.3);
            layoutParams.width = width;
            layoutParams.height = height;
            dialogThreadClose.getWindow().setAttributes(layoutParams);
            dialogThreadClose.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes the thread on the server. On success it sends the push notification, raises onEvent
     * with detailPageCall, clears reminder data and calls saveDraft(true).
     */
    private void closeThreadAPI() {
        CloseThreadPresenter closeThreadPresenter = new CloseThreadPresenter(iapiServiceInterface,
                new CloseThreadListener() {

                    @Override
                    public void success(Response<ResponseBody> response) {
                        // The progress is closed on every success callback, including non-2xx
                        // responses. failure() closes it too.
                        CollabticApplication.closeProgress();
                        if (response.isSuccessful()) {
                            callPushNotificationApi();
                            onEvent(detailPageCall);
                            clearThreadReminderNotificationData();
                            // The follow-up steps run only for a 2xx response; any other response
                            // does nothing further.
                            saveDraft(true);
                        }
                    }

                    @Override
                    public void failure() {
                        CollabticApplication.closeProgress();
                        Toast.makeText(context, "Unable to close the thread. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });
        CollabticApplication.showProgress(context);
        closeThreadPresenter.closeThread(mLoginedUserId, thread_Id, mDomainId);
    }


    private void callPushNotificationApi() {
        PushNotificationPresenter pushNotificationPresenter = new PushNotificationPresenter(iapiServiceInterface,
                new PushNotificationListener() {

                    @Override
                    public void scuccess() {

                    }

                    @Override
                    public void failure() {
                    }
                });
        // The result is not observed; both callbacks are empty.
        pushNotificationPresenter.PushNotificationFilters(mLoginedUserId, mDomainId, "pushmessage");
    }

    // </editor-fold>

    // <editor-fold defaultdesc="Escalate After Close Thread">
    public void threadCloseEscalate() {
        try {
            dialogThreadEscalateClose = new Dialog(context, R.style.Dialog);
            dialogThreadEscalateClose.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogThreadEscalateClose.setContentView(R.layout.item_close_thread_escalate_popup);
            dialogThreadEscalateClose.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogThreadEscalateClose.setCancelable(true);
            dialogThreadEscalateClose.setCanceledOnTouchOutside(false);
            LinearLayout linearLayoutCloseThreadEscalateOk = dialogThreadEscalateClose.findViewById(R.id.linearLayoutCloseThreadEscalateOk);


            linearLayoutCloseThreadEscalateOk.setOnClickListener(view -> dialogThreadEscalateClose.dismiss());

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogThreadEscalateClose.getWindow().getAttributes());

            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.3);
            layoutParams.width = width;
            layoutParams.height = height;
            dialogThreadEscalateClose.getWindow().setAttributes(layoutParams);
            dialogThreadEscalateClose.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // </editor-fold>

    public void threadOwnerPopup(ArrayList<Addfiles> images, boolean bImages, boolean bSolvedFlag) {
        try {
            dialogOwner = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_owner_fix, null);
            dialogOwner.setContentView(view);
            // The dialog is shown before its views are looked up. If a lookup throws, the sheet
            // stays visible with no listeners attached.
            dialogOwner.show();
            MyTextView_Roboto_Medium tvReply = view.findViewById(R.id.dialog_owner_fix_tv_reply);
            MyTextView_Roboto_Medium tvProposedFix = view.findViewById(R.id.dialog_owner_fix_tv_proposed_fix);
            MyTextView_Roboto_Medium tvConfirmFix = view.findViewById(R.id.dialog_owner_fix_tv_confirm_fix);
            MyTextView_Roboto_Medium tvPossibleFix = view.findViewById(R.id.dialog_owner_fix_tv_possible_fix);

            View viewLine2 = view.findViewById(R.id.dialog_owner_fix_view_line2);

            // The proposed-fix option and its divider are hidden unless bSolvedFlag is true.
            if (!bSolvedFlag) {
                tvProposedFix.setVisibility(View.GONE);
                viewLine2.setVisibility(View.GONE);
            }

            tvReply.setOnClickListener(v -> {
                dialogOwner.dismiss();
                if (bImages) {
                    uploadDirectFile(images, "Comment", "0");
                } else {
                    replayPostCall("Comment", "0");
                }

            });

            tvProposedFix.setOnClickListener(v -> {
                dialogOwner.dismiss();
                if (bImages) {
                    uploadDirectFile(images, "Fix", "0");
                } else {
                    replayPostCall("Fix", "0");
                }
            });

            tvConfirmFix.setOnClickListener(v -> {
                dialogOwner.dismiss();
                if (bImages) {
                    uploadDirectFile(images, "Fix", "1");
                } else {
                    replayPostCall("Fix", "1");
                }
            });

            tvPossibleFix.setOnClickListener(v -> {
                dialogOwner.dismiss();
                if (bImages) {
                    uploadDirectFile(images, "Fix", "2");
                } else {
                    replayPostCall("Fix", "2");
                }
            });
        } catch (Exception e) {
            Log.e("Collabtic", "threadOwnerPopup Exception " + e);
            e.printStackTrace();
        }
    }


    /**
     * Bottom sheet for a non-owner. It reuses the owner layout but hides the confirm and
     * possible-fix options, leaving only reply ("Comment"/"0") and proposed fix ("Fix"/"0").
     */
    public void threadConsumerPopup(ArrayList<Addfiles> images, boolean bImages) {
        try {
            dialogConsumer = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_owner_fix, null);
            dialogConsumer.setContentView(view);
            dialogConsumer.show();
            MyTextView_Roboto_Medium tvReply = view.findViewById(R.id.dialog_owner_fix_tv_reply);
            MyTextView_Roboto_Medium tvProposedFix = view.findViewById(R.id.dialog_owner_fix_tv_proposed_fix);
            MyTextView_Roboto_Medium tvConfirmFix = view.findViewById(R.id.dialog_owner_fix_tv_confirm_fix);
            MyTextView_Roboto_Medium tvPossibleFix = view.findViewById(R.id.dialog_owner_fix_tv_possible_fix);

            // Line 3 and line 4 of the layout are the dividers hidden here; the local names do not
            // match those ids.
            View viewLine2 = view.findViewById(R.id.dialog_owner_fix_view_line3);
            View viewLine3 = view.findViewById(R.id.dialog_owner_fix_view_line4);

            tvConfirmFix.setVisibility(View.GONE);
            tvPossibleFix.setVisibility(View.GONE);
            viewLine2.setVisibility(View.GONE);
            viewLine3.setVisibility(View.GONE);

            tvReply.setOnClickListener(v -> {
                dialogConsumer.dismiss();
                if (bImages) {
                    uploadDirectFile(images, "Comment", "0");
                } else {
                    replayPostCall("Comment", "0");
                }
            });

            tvProposedFix.setOnClickListener(v -> {
                dialogConsumer.dismiss();
                if (bImages) {
                    uploadDirectFile(images, "Fix", "0");
                } else {
                    replayPostCall("Fix", "0");
                }
            });


        } catch (Exception e) {
            Log.e("Collabtic", "threadConsumerPopup Exception " + e);
            e.printStackTrace();
        }
    }


    // Builds HTML paragraphs from the lines of the text
    public String splitParagraph(String value) {
        // Each line is trimmed and wrapped in <p>…</p> unless it already starts with "<p>". For
        // example, "a\n b" becomes "<p>a</p><p>b</p>".
        String[] lines = value.split("\n");
        String str = "";
        String temp = "";
        for (String line : lines) {
            line = line.trim();
            // A line that starts with "<p>" is appended to temp, which still holds the previous
            // output. That previous fragment is therefore added to str again.
            if (line.startsWith("<p>")) {
                temp = temp + line;
            } else {
                temp = "<p>" + line + "</p>";
            }
            str = str + temp;
        }
        return str;
    }


    private void getDashboardUsers(String fromApi, String postType) {
        CollabticApplication.showProgress(context);
        // Shows the progress before the request, and closes it in both onResponse and onFailure.
        Call<DashboardResponse> call = iapiServiceInterface.showDashboardUsers("dG9wZml4MTIz", threadId, mLoginedUserId, mDomainId, fromApi, postType);
        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, retrofit2.Response<DashboardResponse> response) {
                CollabticApplication.closeProgress();
                try {
                    if (response.isSuccessful()) {
                        contributerList.clear();
                        likeList.clear();
                        pinList.clear();
                        solvedByList.clear();
                        viewList.clear();
                        plusOneList.clear();

                        // An error inside this block, such as a null body or null list, is caught
                        // below. By then the lists have already been cleared, so they stay empty
                        // and the popup is not shown.
                        DashboardData dashboardData = response.body().getDashboardData();
                        contributerList.addAll(dashboardData.getContributers());
                        likeList.addAll(dashboardData.getLikes());
                        pinList.addAll(dashboardData.getPins());
                        solvedByList.addAll(dashboardData.getSolvedby());
                        viewList.addAll(dashboardData.getViews());
                        plusOneList.addAll(dashboardData.getPlusOneUsers());

                        showLikePinPostViewPopup();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                t.printStackTrace();
                CollabticApplication.closeProgress();
            }
        });
    }


    /**
     * Posts a reply with the given post type and isFixed flag. When attachments exist it hands off
     * to FileUpload with the new post id; otherwise it runs the follow-up steps directly.
     */
    public void replayPostCall(String outputObj, String isFixed) {
        if (CollabticApplication.isNetworkConnected(context)) {
            JSONArray jsonArrayVersion = new JSONArray();
            // threadMediaAll is rebuilt as a fresh copy of threadImages, so the post-response
            // branch reads a snapshot. This throws if threadImages is null.
            threadMediaAll = new ArrayList<>();
            for (Addfiles addFile : threadImages) {
                threadMediaAll.add(addFile);
            }

            // isTxt is "true" only when there are no attachments.
            String isTxt = "false";
            if (threadMediaAll.size() == 0)
                isTxt = "true";

            // The description must be non-empty; whitespace-only text still passes this check.
            if (!editTextDescription.getText().toString().isEmpty() && !editTextDescription.getText().toString().equalsIgnoreCase("")) {
                if (!editTextDescription.getText().toString().isEmpty()) {
                    String description = editTextDescription.getText().toString();
                    description = splitParagraph(description);
                    CollabticApplication.showProgress(context);
                    Call<ResponseBody> call = iapiServiceInterface.postReplyPost("dG9wZml4MTIz", mLoginedUserId, thread_Id, description, outputObj, "No", isFixed, isTxt, jsonArrayVersion, mDomainId, "0");
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                            JSONObject jObjError;
                            try {
                                // The body is read before the success check. For a non-2xx
                                // response the body is null, so the exception is caught after the
                                // progress has been closed.
                                CollabticApplication.closeProgress();
                                jObjError = new JSONObject(response.body().string());
                                if (response.isSuccessful()) {
                                    JSONObject jsonObjectData = jObjError.getJSONObject("data");
                                    data = new Data();
                                    data.setPostId(jsonObjectData.getString("post_id"));

                                    if (threadMediaAll.size() != 0) {
                                        Log.d("Collabtic", "replayPostCall if (threadMediaAll.size() != 0) call FileUpload ");
                                        // post_id must parse as an int, or the exception skips the
                                        // remaining steps.
                                        FileUpload(Integer.parseInt(data.getPostId()), "", "");
                                    } else {
                                        callPushNotificationApi();

                                        // The progress is shown again here because loading the
                                        // latest reply or closing the thread follows.
                                        CollabticApplication.showProgress(context);
                                        clearDataAfterPost();
                                        // A pending close continues here only after the reply post
                                        // succeeds. The overlay is made visible before the close
                                        // call, and the latest reply is not fetched.
                                        if (bCloseThreadClicked) {

                                            linearLayoutOverLap.setVisibility(View.VISIBLE);
                                            closeThreadAPI();
                                        } else {
                                            CollabticApplication.showProgress(context);
                                            getLatestReply(data.getPostId(), false);
                                        }
                                    }
                                    editTextLinkUrl.setText("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            t.printStackTrace();
                            CollabticApplication.closeProgress();

                        }
                    });

                }
            } else {
                Toast.makeText(context, "Please enter a Reply to Post", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Waits 2000 ms on the calling thread's Looper, then clears the input and fetches the given
     * post.
     */
    private void callLatestReply(String postId) {
        // new Handler() with no argument needs a Looper on the current thread, so this must be
        // called from the main thread or another Looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                clearDataAfterPost();
                getLatestReply(postId + "", false);

            }
        }, 2000);

    }


    /**
     * This loads replies for the given tag and appends one section per post. When isReminder is
     * true, only the last reminder entry of each post is kept, and the section is tagged
     * "Reminder".
     */
    private void getLatestReply(String tag, boolean isReminder) {
        EditPostPresenter presenter = new EditPostPresenter(iapiServiceInterface, new EditPostListener() {
            @Override
            public void success(Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("Success")) {


                            JSONArray jsonArrayPostData = jsonObject.getJSONObject("data").getJSONArray("post");
                            int lastPostIndex = 0;
                            // lastPostIndex always equals i + 1, so only the final post in the
                            // array is marked as the last post with "1".
                            for (int i = 0; i < jsonArrayPostData.length(); i++) {
                                lastPostIndex++;
                                com.misarel.collabtic.model.response.Thread.Thread thread = new com.misarel.collabtic.model.response.Thread.Thread();
                                List<ItemList> itemList = new ArrayList<>();
                                thread.setTag("replay");
                                thread.setUserId(jsonArrayPostData.getJSONObject(i).getString(Constants.user_id));
                                thread.setThreadId(jsonArrayPostData.getJSONObject(i).getString(Constants.thread_id));
                                thread.setDomainId(jsonArrayPostData.getJSONObject(i).getString(Constants.domain_id));
                                thread.setPostId(jsonArrayPostData.getJSONObject(i).getString(Constants.post_id));
                                // latestReplyId ends up holding the post id of the last post in
                                // the array.
                                latestReplyId = jsonArrayPostData.getJSONObject(i).getString(Constants.post_id);
                                thread.setLikeCount(jsonArrayPostData.getJSONObject(i).getInt("like_count"));
                                thread.setPinCount(jsonArrayPostData.getJSONObject(i).getInt("pin_count"));
                                thread.setBadgeImage(jsonArrayPostData.getJSONObject(i).getString("badge_image"));
                                thread.setUserId(jsonArrayPostData.getJSONObject(i).getString(Constants.user_id));
                                thread.setProfileImage(jsonArrayPostData.getJSONObject(i).getString("profile_image"));
                                thread.setUserName(jsonArrayPostData.getJSONObject(i).getString("user_name"));
                                thread.setBadgeStatus(jsonArrayPostData.getJSONObject(i).getString("badgestatus"));
                                thread.setCreatedOnNew(jsonArrayPostData.getJSONObject(i).getString("created_on_new"));
                                // The content is wrapped in a zero-margin body for HTML rendering.
                                thread.setContent("<body style=\"margin: 0; padding: 0\">" + jsonArrayPostData.getJSONObject(i).getString("content") + "</body>");
                                thread.setContentStrips(jsonArrayPostData.getJSONObject(i).has("content_strips") ? jsonArrayPostData.getJSONObject(i).getString("content_strips") : "");
                                thread.setCloseStatus(jsonArrayPostData.getJSONObject(i).getString("close_status"));
                                thread.setLikeStatus(jsonArrayPostData.getJSONObject(i).getInt(Constants.like_status));
                                thread.setPinStatus(jsonArrayPostData.getJSONObject(i).getInt(Constants.pin_status));
                                thread.setFixStatus(jsonArrayPostData.getJSONObject(i).getString("post_type"));
                                thread.setFixPostStatus(jsonArrayPostData.getJSONObject(i).getString("post_status"));
                                thread.setEditUpdatedOnFlag(jsonArrayPostData.getJSONObject(i).getString("edit_updated_on_flag"));
                                thread.setAvailability(jsonArrayPostData.getJSONObject(i).getString("availability"));
                                thread.setOwner(jsonArrayPostData.getJSONObject(i).getString("owner"));
                                String strPostedFrom = jsonArrayPostData.getJSONObject(i).has("postedFrom") ? jsonArrayPostData.getJSONObject(i).getString("postedFrom") : "";
                                thread.setPostedFrom(strPostedFrom);
                                List<RemindersData> remindersDataList = new ArrayList<>();
                                if (jsonArrayPostData.getJSONObject(i).has("remindersData")) {
                                    JSONArray remindersDataArray = jsonArrayPostData.getJSONObject(i).getJSONArray("remindersData");
                                    for (int j = 0; j < remindersDataArray.length(); j++) {
                                        JSONObject reminderObject = remindersDataArray.getJSONObject(j);
                                        RemindersData remindersData = new RemindersData();
                                        remindersData.setCreatedOn(reminderObject.optString("createdOn"));
                                        remindersData.setTitle(reminderObject.optString("title"));
                                        if (isReminder) {
                                            // For reminders, only the final array element is kept,
                                            // for example entry 2 out of 0..2.
                                            if (j == remindersDataArray.length() - 1) {
                                                remindersDataList.add(remindersData);
                                            }
                                        } else {
                                            remindersDataList.add(remindersData);
                                        }
                                    }
                                }
                                thread.setRemindersData(remindersDataList);
                                thread.setBadgeTopUser(jsonArrayPostData.getJSONObject(i).has("badgeTopUser") ? jsonArrayPostData.getJSONObject(i).getInt("badgeTopUser") : 0);
                                JSONArray imageArray = jsonArrayPostData.getJSONObject(i).getJSONArray("image");
                                JSONArray linkArray = jsonArrayPostData.getJSONObject(i).getJSONArray("links");

                                if (lastPostIndex == jsonArrayPostData.length()) {
                                    thread.setLastPost("1");
                                } else {
                                    thread.setLastPost("0");
                                }
                                for (int j = 0; j < linkArray.length(); j++) {
                                    int flagId = linkArray.getJSONObject(j).getInt("flag_id");
                                    String fileUrl = linkArray.getJSONObject(j).getString(Constants.link_url);
                                    String caption = linkArray.getJSONObject(j).getString(Constants.link_caption);
                                    // link_type is read but not stored. getString still throws if
                                    // the key is absent, which aborts the whole parse.
                                    linkArray.getJSONObject(j).getString("link_type");
                                    // Add link items to itemList
                                    itemList.add(new ItemList(flagId, fileUrl, caption, "", ""));
                                }

                                for (int j = 0; j < imageArray.length(); j++) {
                                    JSONObject imageObj = imageArray.getJSONObject(j);
                                    int flagId = imageObj.getInt("flag_id");
                                    String caption = imageObj.getString("file_caption");
                                    String fileUrl = imageObj.getString("poster_image");
                                    String compressFileUrl = imageObj.getString("thumb_file_path");
                                    String filePath = imageObj.getString("file_path");
                                    String fileId = imageObj.getString("file_id");
                                    String fileSize = imageObj.getString("file_size");
                                    String fileName = imageObj.getString("original_name");
                                    // Add image items to itemList
                                    itemList.add(new ItemList(flagId, null, caption, fileUrl, compressFileUrl, filePath, fileId, fileSize, fileName));
                                }

                                if (isReminder) {
                                    thread.setTag("Reminder");
                                    // randomNum rises with every section added, so section keys
                                    // such as "reply1" and "reply2" never repeat in this fragment.
                                    sectionAdapter.addSection(new MovieSection("Reminder" + randomNum, thread, itemList, new ArrayList<>()));
                                } else {
                                    sectionAdapter.addSection(new MovieSection("reply" + randomNum, thread, itemList, new ArrayList<>()));
                                }
                                randomNum++;
                                itemList.size();
                                // Every position returns a span size of 2.
                                glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        return 2;
                                    }
                                });
                            }
                            linearLayoutReply.setVisibility(View.VISIBLE);
                            linearLayoutOverLap.setVisibility(View.GONE);
                            recyclerView.setLayoutManager(glm);
                            recyclerView.setAdapter(sectionAdapter);
                            sectionAdapter.notifyDataSetChanged();
                            // Scroll to the newest item after the full data refresh.
                            scrollLastPosition(recyclerView.getAdapter().getItemCount() - 1,true);
                        }
                    }
                } catch (Exception exception) {
                    // Only the exception path here closes the progress shown before the request.
                    CollabticApplication.closeProgress();
                    exception.printStackTrace();

                }
            }

            @Override
            public void failure() {
                CollabticApplication.closeProgress();
            }
        });
        // Progress is shown before the request is made. The failure callback closes it.
        CollabticApplication.showProgress(context);
        presenter.EditPostDetail(thread_Id, mDomainId, mLoginedUserId, tag);
    }



    public void FileUpload(int tag,String source_Name,String source_Id) {
        if (CollabticApplication.isNetworkConnected(context)) {
            try {
                // This does nothing once i has passed the last queued file. Callers advance i
                // before calling again.
                if (i < threadMediaAll.size()) {
                    addfiles = threadMediaAll.get(i);
                    // The upload dialog is built once per batch. Later files only change its
                    // title, and isdialogCreated is cleared when the batch ends.
                    if (!isdialogCreated) {
                        uploadDialog(addfiles);
                    }
                    else {
                        // The title shows the text after the last slash, so "/storage/a/b.jpg"
                        // shows as "b.jpg".
                        String fileName = addfiles.getFilePathUrl().substring(addfiles.getFilePathUrl().lastIndexOf("/") + 1);
                        textViewTitle.setText(fileName);
                    }
                    File file = new File(addfiles.getFilePathUrl());
                    if (file.exists() && file.isFile()) {
                        DeviceUtil.getFileSizeMegaBytes(file);
                    }

                    MultipartBody.Part body = null;

                    String REQUEST_TAKE_LINK = "link";

                    String mimeType = "";

                    // Flag 6 is a link. No file is sent, only an empty text/plain part, and the
                    // link itself travels as segmentValue from getFilePathUrl in multipartUpload.
                    if (addfiles.getFlag() == 6) {
                        Log.d("ThreadDetails", "FileUpload getFlag() == 6");
                        body = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("text/plain"), ""));

                        mimeType = REQUEST_TAKE_LINK;
                    } else {
                        mimeType = getMimeType(addfiles.getFlag(), addfiles.getStrFileName());
                        ProgressRequestBody fileBody = new ProgressRequestBody(file, this, mimeType);
                        body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                    }


                    String fileName = addfiles.getCaptionName();
                    // The caption is sent as the part name when present. Otherwise the stored file
                    // name is used.
                    multipartUpload(tag, mimeType, DeviceUtil.isEmptyString(addfiles.getCaptionName()) ? addfiles.getStrFileName() :  fileName, 0, body, addfiles.getFlag(), addfiles.getStrFileName(),source_Name,source_Id,addfiles);

                }
            } catch (Exception exception) {
                exception.printStackTrace();

            }
        }
        else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }


    private String getMimeType(int flag, String strFileName) {
        return DeviceUtil.getMimeType(flag, strFileName);
    }


    /**
     * Links upload with no byte progress, so the bar is animated for a fixed time instead. i is
     * advanced first so that the next FileUpload picks the following item.
     */
    private void addLinkProgress(int tag) {
        textViewTotalItemUploadCount.setText( uploadedcount  + "/" +threadMediaAll.size());
        i++;

        final int timeLimit = 960;

        // The bar ticks every 16 ms over 960 ms, which gives about 60 steps. With 480 ms left, the
        // progress is (960-480)/960*100 = 50.
        CountDownTimer countDownTimer = new CountDownTimer(timeLimit, 16) {

            public void onTick(long millisUntilFinished) {
                roundedHorizontalProgressBar.setProgress((int) ((float) (timeLimit - millisUntilFinished) / timeLimit * 100.0));
            }

            public void onFinish() {


                if (uploadedcount >= threadMediaAll.size()) {
                    Log.d("ThreadDetails","addLinkProgress if uploadedcount >= threadMediaAll.size() cancel dialog " +uploadedcount+" "+threadMediaAll.size());

                    callPushNotificationApi();
                    CollabticApplication.showProgress(context);
                    dialogUpload.dismiss();
                    isdialogCreated=false;
                    // Reset the batch state so the next upload starts again at item 0 with the
                    // count showing 1.
                    i=0;
                    uploadedcount=1;
                    callLatestReply(tag + "");
                } else {
                    Log.d("ThreadDetails","addLinkProgress else upload again " +uploadedcount+" "+threadMediaAll.size());
                    if (uploadedcount < threadMediaAll.size()) {
                        // The guard keeps uploadedcount from going past the list size.
                        uploadedcount++;
                    }
                    FileUpload(tag,"","");
                }
            }
        };
        countDownTimer.start();
    }



    private void multipartUpload(int tag, String strPartMediaType, String strPartFileName, int sequence, MultipartBody.Part body, final int flag, final String mFileNameCheck,String source_name,String source_id,Addfiles addfiles) {

        int bNewTag = 0;
        // Explicit mapping: post id 0 gives new-post flag 1.
        if(tag == 0)
            bNewTag = 1;

        String segmentValue = "";
        // Only links send the path as the segment value. Files send an empty segment value.
        if(flag == 6) {
            segmentValue = addfiles.getFilePathUrl();
        }
        // The tag doubles as the post id. When it is 0, no post exists yet, so the upload is sent
        // with the new-post flag set to 1. Every later file in the batch passes the real post id
        // and the flag stays 0.
        iapiServiceInterface.attachmentUpload("dG9wZml4MTIz", mLoginedUserId, mDomainId, tag + "", threadMediaAll.size(), "true", strPartMediaType, strPartFileName, "2", 1, segmentValue, "", body, "", "", "", "", "", "", "", sequence, threadId, bNewTag,source_name, source_id,0,"",addfiles.getCompressType()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Log.d("ThreadDetails", "multipartUpload onResponse ");
                    if (response.isSuccessful()) {
                        Log.d("ThreadDetails", "multipartUpload response.isSuccessful ");

                        String strResponse = response.body().string();
                        // Any text the server puts before the JSON object is cut off at the first
                        // "{". If there is no brace at all, substring(-1) throws, and the catch
                        // below shows the message as a toast.
                        int position = strResponse.indexOf("{");
                        String strJson = strResponse.substring(position);
                        strJson.trim();
                        Log.d("ThreadDetails", "multipartUpload s1trJson  " + strJson);
                        Gson gson = new Gson();
                        AttachmentStatus attachmentStatus = gson.fromJson(strJson, AttachmentStatus.class);
                        Log.d("ThreadDetails", "multipartUpload strJson " + strJson + " getJobId " + attachmentStatus.getData().getJobId());
                        // The first upload of a batch has tag 0, so the post id the server returns
                        // here becomes the id for all later files. If the server returns no post
                        // id, it stays 0.
                        int mPostId = tag;
                        if(mPostId == 0) {
                            if(attachmentStatus.getData().getPostId() != null)
                                mPostId = Integer.parseInt(attachmentStatus.getData().getPostId());
                        }


                        // Flags 2 and 3 are videos, which need server-side processing first
                        if (flag == 2 || flag == 3) {
                            Log.d("ThreadDetails", "multipartUpload strJson " + strJson + " getJobId " + attachmentStatus.getData().getJobId());
                            // Videos stay on the "Processing..." text until polling reaches a
                            // final status.
                            textView_UpdateProgress.setText("Processing...");
                            checkVideoStatus(mPostId, mFileNameCheck, attachmentStatus, false, "");
                        }
                        else {
                            uploadOrLoadNextPost(mPostId, attachmentStatus);
                        }
                    } else {
                        closeUploadDialog();
                    }


                } catch (Exception exception) {
                    exception.printStackTrace();
                    closeUploadDialog();
                    Toast.makeText(context, exception.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                closeUploadDialog();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    private void closeUploadDialog() {
        if (dialogUpload != null) {
            dialogUpload.dismiss();
        }
        isdialogCreated = false;
        i = 0;
        uploadedcount = 1;
    }


    private void checkVideoStatus(int mPostId, String mFileNameCheck, AttachmentStatus attachmentStatus, boolean bCheckStatus, String mJobStatus) {
        Log.d("ThreadDetails", "checkVideoStatus bCheckStatus " + bCheckStatus + " mJobStatus " + mJobStatus);

        // Any job status other than "Complete" or "Error" polls again after one second. This
        // includes the empty string passed when the status call did not report Success. Polling
        // stops only on those two values, or when the status request fails or throws, since those
        // paths only log.
        if (bCheckStatus) {
            boolean bCheckJobStatusAgain = false;
            if (mJobStatus.equalsIgnoreCase("Complete"))
                bCheckJobStatusAgain = false;
            else if (mJobStatus.equalsIgnoreCase("Error")) {
                bCheckJobStatusAgain = false;

                // Store the file name for the error dialog and the media id for the later
                // deleteMediaInfo call.
                uploadErrorList.add(mFileNameCheck);
                errorMediaIdList.add(attachmentStatus.getData().getMediaId());
            } else {
                bCheckJobStatusAgain = true;
            }
            Log.d("ThreadDetails", "checkVideoStatus  getVideoStatus bCheckJobStatusAgain " + bCheckJobStatusAgain);
            if (!bCheckJobStatusAgain) {
                uploadOrLoadNextPost(mPostId, attachmentStatus);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getVideoStatus(mPostId, mFileNameCheck, attachmentStatus);
                    }
                }, 1000);
            }


        } else {
            // The first check is delayed one second as well, which gives the server time to start
            // the processing job.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getVideoStatus(mPostId, mFileNameCheck, attachmentStatus);
                }
            }, 1000);
        }
    }


    private void uploadOrLoadNextPost(int mPostId, AttachmentStatus attachmentStatus) {
        textView_UpdateProgress.setText("Uploading...");
        // The batch counts as complete once the server-side upload count equals the number of
        // queued files. At that point the dialog is closed, the counters are reset and the replies
        // are reloaded.
        if (attachmentStatus.getStatus().equalsIgnoreCase("Success") && attachmentStatus.getData().getUploadCount() == threadMediaAll.size()) {
            Log.d("ThreadDetails", "uploadOrLoadNextPost if getUploadCount() == threadMediaAll.size() cancel dialog " + uploadedcount + " " + threadMediaAll.size());

            callPushNotificationApi();
            CollabticApplication.showProgress(context);
            dialogUpload.dismiss();
            isdialogCreated = false;
            i = 0;
            uploadedcount = 1;

            // Videos that failed processing are deleted on the server, and an error dialog is
            // shown before the reply list reloads.
            if (uploadErrorList.size() > 0) {
                deleteMediaInfo();
                uploadErrorDialog();
            }

            callLatestReply(mPostId + "");
        } else {
            // If the server count never matches, the local counter decides instead. Once
            // uploadedcount has reached the list size, the batch is finished the same way.
            if (uploadedcount >= threadMediaAll.size()) {
                Log.d("ThreadDetails", "uploadOrLoadNextPost else if getUploadCount() >= threadMediaAll.size() cancel dialog " + uploadedcount + " " + threadMediaAll.size());

                callPushNotificationApi();
                CollabticApplication.showProgress(context);
                dialogUpload.dismiss();
                isdialogCreated = false;
                i = 0;
                uploadedcount = 1;

                if (uploadErrorList.size() > 0) {
                    deleteMediaInfo();
                    uploadErrorDialog();
                }

                callLatestReply(mPostId + "");
            } else {
                // Move to the next file. i is 0-based and indexes threadMediaAll, while
                // uploadedcount is the 1-based number shown as "2/3". The guard keeps the shown
                // count from going past the total.
                Log.d("ThreadDetails", "uploadOrLoadNextPost else getUploadCount() == threadMediaAll.size() upload again " + uploadedcount + " " + threadMediaAll.size());
                i++;
                if (uploadedcount < threadMediaAll.size()) {
                    uploadedcount++;
                }
                // The progress reset runs on the UI thread, because this can be reached from a
                // network callback.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        roundedHorizontalProgressBar.setProgress(0);
                    }
                });

                // The counter is updated after uploadedcount is advanced, so the "2/3" text names
                // the file about to upload.
                textViewTotalItemUploadCount.setText(uploadedcount + "/" + threadMediaAll.size());
                FileUpload(mPostId,"","");
            }
        }
    }


    /**
     * This polls the video processing job using the job id from the upload response. Each result
     * goes back into checkVideoStatus with bCheckStatus set to true.
     */
    public void getVideoStatus(int mPostId, String mFileNameCheck, AttachmentStatus mAttachmentStatus) {
        new ThreadDetailValuePresenter(iapiServiceInterface, new ThreadDetailValueListener() {
            @Override
            public void success(Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.d("ThreadDetails", "getVideoStatus success response " + jsonObject);
                    String jobStatus = "";
                    if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                        jobStatus = jsonObject.getString("jobStatus");
                    }
                    checkVideoStatus(mPostId, mFileNameCheck, mAttachmentStatus, true, jobStatus);
                } catch (Exception exception) {
                    Log.e("ThreadDetails", "getVideoStatus Exception " + exception);
                }
            }

            @Override
            public void failure() {
                Log.d("ThreadDetails", "getVideoStatus failure ");
            }
        }).getAwsVideoJobStatus(mAttachmentStatus.getData().getJobId(), mLoginedUserId, mDomainId);
    }



    /**
     * Only the first element of the given list is uploaded, and an empty list throws. The list of
     * queued files is rebuilt each time, and upload errors are cleared.
     */
    private void uploadDirectFile(ArrayList<Addfiles> mMediaFileList, String strSourceName, String strSourceId) {

        threadImages.clear();
        threadImages.add(mMediaFileList.get(0));
        threadMediaAll = new ArrayList<>();

        for (Addfiles addfiles : threadImages) {
            threadMediaAll.add(addfiles);
        }

        uploadErrorList = new ArrayList<>();

        // Tag 0 means no post exists yet, so the first upload creates one.
        FileUpload(0, strSourceName, strSourceId);
    }



    @Optional
    @OnClick({R.id.linearLayout_Reply_Image, R.id.linearLayout_Reply_Video, R.id.linearLayout_Reply_Audio
            , R.id.linearLayout_Reply_Link
    })
    public void onClickLinearLayout(LinearLayout view) {

        switch (view.getId()) {
            case R.id.linearLayout_Reply_Image:
                isAttachmentClicked = true;
                getContext();
                break;
            case R.id.linearLayout_Reply_Video:
                isAttachmentClicked = true;
                try {
                    final Dialog dialog = new Dialog(context, R.style.Dialog);
                    // requestWindowFeature must come before setContentView; the platform throws if
                    // a window feature is requested after content is set.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.item_video_popup);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);

                    LinearLayout linearLayoutCamera = dialog.findViewById(R.id.linearLayoutCamera);
                    LinearLayout linearLayoutGallery = dialog.findViewById(R.id.linearLayoutGallery);
                    ImageView imageViewCloseView = dialog.findViewById(R.id.imageViewCloseView);
                    imageViewCloseView.setOnClickListener(v -> dialog.dismiss());
                    linearLayoutGallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try {
                                Intent videoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                videoPickerIntent.setType("video/*");
                                startActivityForResult(videoPickerIntent, VIDEO_PICKER_SELECT);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    linearLayoutCamera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try {
                                Intent videoRecordIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                // EXTRA_DURATION_LIMIT is read in seconds, so recordings stop at
                                // 30 seconds.
                                int durationLimit = 30;     //in sec
                                videoRecordIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimit);
                                // Camera recording reuses VIDEO_PICKER_SELECT rather than
                                // VIDEO_RECORD_CAMERA, so a recorded clip is handled by the picker
                                // branch, not the VIDEO_RECORD_CAMERA branch.
                                startActivityForResult(videoRecordIntent, VIDEO_PICKER_SELECT);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    // copyFrom keeps the dialog's existing window attributes, so only width and
                    // height change below.
                    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                    wmlp.copyFrom(dialog.getWindow().getAttributes());
                    // The dialog is sized from the screen: on a 1080 x 2340 display it becomes 864
                    // x 702 pixels (80% of width, 30% of height), and the cast truncates the
                    // fraction.
                    int screenWidth = (int) ((float) getResources().getDisplayMetrics().widthPixels * 0.8);
                    int alertHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.30);
                    wmlp.width = screenWidth;
                    wmlp.height = alertHeight;

                    // Attributes are applied before show so the dialog opens at the computed size.
                    dialog.getWindow().setAttributes(wmlp);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.linearLayout_Reply_Audio:
                isAttachmentClicked = true;
                try {
                    final Dialog dialog = new Dialog(context, R.style.Dialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.item_audio_popup);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    // Attributes are copied before the views are wired up, but width and height
                    // are only set just before show, as in the video dialog.
                    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                    wmlp.copyFrom(dialog.getWindow().getAttributes());
                    LinearLayout linearLayout_audioRecord = dialog.findViewById(R.id.linearLayoutAudioRecord);
                    LinearLayout linearLayout_audioGallery = dialog.findViewById(R.id.linearLayoutAudioGallery);
                    ImageView imageViewCloseView = dialog.findViewById(R.id.imageViewCloseView);
                    imageViewCloseView.setOnClickListener(v -> dialog.dismiss());
                    linearLayout_audioRecord.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try {
                                // Recording and picking audio both report under
                                // AUDIO_PICKER_SELECT and share one result branch.
                                startActivityForResult(new Intent("android.provider.MediaStore.RECORD_SOUND"), AUDIO_PICKER_SELECT);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    linearLayout_audioGallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try {
                                Intent sintent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(sintent, AUDIO_PICKER_SELECT);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                    // Same 80% by 30% sizing as the video chooser.
                    int screenWidth = (int) ((float) getResources().getDisplayMetrics().widthPixels * 0.8);
                    int alertHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.30);
                    wmlp.width = screenWidth;
                    wmlp.height = alertHeight;

                    dialog.getWindow().setAttributes(wmlp);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.linearLayout_Reply_Link:
                relativeLayoutLink.setVisibility(View.VISIBLE);
                textViewErrorMessage.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result whose code matches none of the named branches falls through to the final
        // else, which handles the crop code 203 and the second attachment screen.
        if (requestCode == VIDEO_PICKER_SELECT) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri selectedVideoUri = data.getData();
                    CollabticApplication.getRealPathFromURIPath(selectedVideoUri, getActivity());

                    addFilesAdapter = new AddFilesAdapter(getActivity(), threadImages);
                    recyclerViewPost.setAdapter(addFilesAdapter);
                    isAttachmentClicked = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == AUDIO_PICKER_SELECT) {
            if (resultCode == Activity.RESULT_OK) {

                try {
                    Uri selectedAudioUri = data.getData();
                    CollabticApplication.getRealPathFromURIPath(selectedAudioUri, getActivity());
                    addFilesAdapter = new AddFilesAdapter(getActivity(), threadImages);
                    recyclerViewPost.setAdapter(addFilesAdapter);
                    isAttachmentClicked = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Shown for every non-OK audio result, including a user cancel, not only when no
                // recorder exists.
                Toast.makeText(context, "Looks like Audio recorder is not available for this Android version.", Toast.LENGTH_SHORT).show();

            }
        }
         else if (requestCode == Attachment_Code) {

            try {
                isAttached=true;
                // threadImages is replaced only when the result carries extras; otherwise the
                // previous list is kept and the badge reflects it.
                if (data.getExtras() != null) {

                    threadImages = (List<Addfiles>)data.getSerializableExtra("ThreadImages");
                }

                // Refreshes the badge count after threadImages may have changed.
                manageAttachmentIndicatorVisibility();

                for (int i = 0; i < threadImages.size(); i++) {
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // 203: request code of the crop image screen
                if(requestCode == 203 && resultCode == Activity.RESULT_OK) {
                    Uri imageUri = null;
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    imageUri = result.getUriContent();


                    // The cropped image is resolved to a file path so that its name and size can
                    // be read from disk.
                    String actualPath = CollabticApplication.getFilePathFromUri(context, imageUri);
                    // The name is everything after the last slash: "/a/b/c.jpg" gives "c.jpg"; a
                    // path with no slash is kept whole, since lastIndexOf returns -1.
                    String fileName = actualPath.substring(actualPath.lastIndexOf("/") + 1);
                    // Get the file info start
                    File file = new File(actualPath);
                    // Size stays an empty string when the path does not point to an existing
                    // regular file.
                    String fileSize = "";
                    if (file.exists() && file.isFile()) {
                        fileSize = DeviceUtil.getFileSizeMegaBytesValue(file);
                    }
                    // Cropped images are built with type 1, and the camera video below with type
                    // 2. They are wrapped in a one-item list for the second attachment screen.
                    Addfiles addfiles = new Addfiles(actualPath, 1, "", false, "", "", fileSize, fileName,
                            "", "", "", "", 0);
                    final ArrayList<Addfiles> list = new ArrayList<Addfiles>();
                    list.add(addfiles);
                    // Images pass an empty URI string, while videos pass their content URI.
                    callAttachmentScreen2(list, "");
                }

                else if (requestCode == VIDEO_RECORD_CAMERA && resultCode == Activity.RESULT_OK) {
                    Uri videoUri = null;

                    try {
                        videoUri = data.getData();
                        String actualPath = CollabticApplication.getFilePathFromUri(context, videoUri);
                        String fileName = actualPath.substring(actualPath.lastIndexOf("/") + 1);

                        // Get the file info start
                        File file = new File(actualPath);
                        String fileSize = "";
                        if (file.exists() && file.isFile()) {
                            fileSize = DeviceUtil.getFileSizeMegaBytesValue(file);
                        }
                        final Addfiles addfiles = new Addfiles(actualPath, 2, "", false, "", "", fileSize, fileName,
                                "", "", "", "", 0);
                        final ArrayList<Addfiles> list = new ArrayList<Addfiles>();
                        list.add(addfiles);
                        // The original content URI is forwarded alongside the resolved path.
                        callAttachmentScreen2(list, videoUri.toString());

                    } catch (Exception e) {

                        Log.e("Nordvale", "onActivityResult VIDEO_RECORD_CAMERA Exception $e");
                        e.printStackTrace();

                    }

                }else if (requestCode == ATTACHMENT_2_CODE && resultCode == Activity.RESULT_OK ) {

                    try {
                        // Results without extras are ignored, so no popup appears.
                        if (data.getExtras() != null) {
                            ArrayList<Addfiles> list = (ArrayList<Addfiles>) data.getSerializableExtra("KEY_ATTACHMENT");
                            // The poster of the section thread gets the owner popup without the
                            // second flag. Role "3" gets the owner popup with it, and everyone
                            // else gets the consumer popup.
                            if(mLoginedUserId.equalsIgnoreCase(sectionThreadUserId)){
                                threadOwnerPopup(list,true,false);
                            }else{
                                if(mRoleId.equalsIgnoreCase("3")){
                                    threadOwnerPopup(list,true,true);
                                }else {
                                    threadConsumerPopup(list, true);
                                }
                            }
                        }
                    } catch (Exception e) {

                        Log.e("Nordvale", "onActivityResult ATTACHMENT_2_CODE Exception $e");
                        e.printStackTrace();

                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Updates the reply badge and then the send control. A missing badge view is skipped, but
     * showHideReplySend still runs.
     */
    private void manageAttachmentIndicatorVisibility() {
        try {
            if(tvReplyBadge!=null){
                // The badge is hidden for a null or empty list and shows the item count otherwise.
                if(threadImages!=null && threadImages.size()>0){
                    tvReplyBadge.setText(threadImages.size()+"");
                    tvReplyBadge.setVisibility(View.VISIBLE);
                }else{
                    tvReplyBadge.setVisibility(View.GONE);
                }
            }
            showHideReplySend();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering happens in both onStop and onDestroy. The isRegistered check makes the
        // second call a no-op instead of unregistering a subscriber that is already gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }




    private void postThreadUpdate(com.misarel.collabtic.model.response.Thread.Thread model) {
        // A sticky post keeps the latest thread model in EventBus, so subscribers that register
        // later still receive it.
        EventBus.getDefault().postSticky(model);
    }


    // Loads the thread's details from the server and fills the list, buttons and reply area.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Thread_Detail_Page_Call event) {

        // Guards against running this handler twice. The event is sticky, so it can be delivered
        // again, for example when the fragment re-registers. The flag is cleared only by the
        // network failure path, the exception path and the "share" branch. A later event is
        // ignored until one of those runs.
        if (!isAttachmentClicked) {

            String statusCurrentThreadType = event.getStatusCurrentThreadType();
            if (statusCurrentThreadType.equalsIgnoreCase("Search")) {
            }
            isAttachmentClicked = true;
            glm = new GridLayoutManager(getContext(), 2);
            // An existing detailPageCall is kept unless its thread id is empty. So a redelivered
            // event replaces the stored call only when the stored one has no usable id. threadId
            // below always comes from the stored call, not necessarily from this event.
            if (detailPageCall != null) {
                if (DeviceUtil.isEmptyString(detailPageCall.getThread_Id())) {
                    this.detailPageCall = event;
                }
            } else if (detailPageCall == null) {
                this.detailPageCall = event;
            }

            readDraft();
            // The "reply" display type shows the progress dialog early only for origins other than
            // these four list types. It also sets isPostIconClicked, which stops the second
            // showProgress call further down from running.
            if (!statusCurrentThreadType.equalsIgnoreCase("recentthread") && !statusCurrentThreadType.equalsIgnoreCase("ownthread") && !statusCurrentThreadType.equalsIgnoreCase("recentactivity") && !statusCurrentThreadType.equalsIgnoreCase("popularthread")) {
                if (event.getDisplay_type() != null) {
                    if (event.getDisplay_type().equalsIgnoreCase("reply")) {
                        CollabticApplication.showProgress(context);
                        isPostIconClicked = true;
                    }
                }
            }
            // The toolbar title is blanked and the header shows the thread id from the stored
            // call. A null stored call, or a call with a null id, shows "null" in the header.
            toolbarTitle.setText("");
            textViewTitleView.setText("Thread  ID# " + detailPageCall.getThread_Id());
            sectionAdapter = new SectionedRecyclerViewAdapter();
            threadId = detailPageCall.getThread_Id();
            if (event != null) {
                // If the reply branch above already showed progress, this skips showing it again
                // and keeps the overlap layout hidden.
                if (!isPostIconClicked) {
                    CollabticApplication.showProgress(context);
                    linearLayoutOverLap.setVisibility(View.VISIBLE);
                }
                iapiServiceInterface.getUniqueThreadDetails("dG9wZml4MTIz", threadId, mLoginedUserId, mDomainId).enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {

                            Log.i("ForumApp", "onResponse: status code = " + response.code());
                            if (response.isSuccessful()) {

                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.has("status")) {
                                    String status = jsonObject.getString("status");
                                    if (status.equalsIgnoreCase("Success")) {

                                        JSONArray thrArray = jsonObject.getJSONObject("data").getJSONArray("thread");
                                        List<ItemList> list = new ArrayList<>();
                                        // A fresh list is made for each response, so workstreams
                                        // from an earlier load do not pile up. The loop over
                                        // elements still appends every element's workstreams into
                                        // this one list.
                                        mWorkStreamThreadList = new ArrayList<>();
                                        // Each element of "thread" overwrites the fields that are
                                        // shared across elements, such as thread_Id, postId,
                                        // mOwner, escalateStatus and sharedFix_Type. Each element
                                        // also adds its own section. After the loop, threadCommon
                                        // and those fields hold the values of the last element.
                                        for (int k = 0; k < thrArray.length(); k++) {

                                            JSONObject jsonObject1 = thrArray.getJSONObject(k);
                                            com.misarel.collabtic.model.response.Thread.Thread thread = new com.misarel.collabtic.model.response.Thread.Thread();

                                            /*WorkstreamList Data*/
                                            JSONArray workStream_ArrayList = jsonObject1.getJSONArray("WorkstreamsList");
                                            for (int w = 0; w < workStream_ArrayList.length(); w++) {

                                                JSONObject wark_jsonObject = workStream_ArrayList.getJSONObject(w);
                                                WorkstreamDatum workstreamDatum = new WorkstreamDatum();
                                                workstreamDatum.setWorkstreamId(wark_jsonObject.optString("id"));
                                                workstreamDatum.setWorkstreamName(wark_jsonObject.optString("name"));
                                                mWorkStreamThreadList.add(workstreamDatum);
                                            }

                                            thread.setTag("thread");
                                            thread.setProfileImage(jsonObject1.getString("profile_image"));
                                            thread.setBadgeImage(jsonObject1.getString("badge_image"));
                                            thread.setBadgeStatus(jsonObject1.getString("badgestatus"));
                                            thread.setCreatedOnNew(jsonObject1.getString("created_on_new"));
                                            // Content is wrapped in a body with zero margin and
                                            // padding so the rendered HTML sits flush with the
                                            // surrounding views.
                                            thread.setContent("<body style=\"margin: 0; padding: 0\">" + jsonObject1.getString("content") + "</body>");

                                            String contentStrips = "";
                                            // content_strips, similarThreadCount, plusOneCount,
                                            // plusOneStatus, postedFrom and badgeTopUser are
                                            // optional, and a missing key falls back to "" or 0.
                                            // Most other keys use getString or getInt, so a
                                            // missing key throws and aborts the load through the
                                            // catch block.
                                            if (jsonObject1.has("content_strips")) {
                                                contentStrips = jsonObject1.getString("content_strips");
                                            }
                                            reminderFlag = jsonObject1.optInt("reminderFlag");
                                            thread.setContentStrips(contentStrips);
                                            thread.setUserName(jsonObject1.getString("user_name"));
                                            thread.setModelMake(jsonObject1.getString("model_make"));
                                            thread.setModelName(jsonObject1.getString("model_name"));
                                            mMake = jsonObject1.getString("model_make");
                                            mModel = jsonObject1.getString("model_name");
                                            thread.setModelYear(jsonObject1.getString("model_year"));
                                            JSONArray jsonArray = jsonObject1.getJSONArray("trim");
                                            List<String> trim = new ArrayList<>();
                                            // setTrim is called only when the array has entries.
                                            // An empty "trim" array leaves the thread's trim at
                                            // whatever the model starts with, not at an empty
                                            // list.
                                            if (jsonArray.length() > 0) {
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    trim.add(jsonArray.getString(i));
                                                    thread.setTrim(trim);
                                                }
                                            }
                                            thread.setThreadTitle(jsonObject1.getString("thread_title"));
                                            thread.setLikeCount(jsonObject1.getInt("like_count"));
                                            thread.setPinCount(jsonObject1.getInt("pin_count"));
                                            thread.setComment(jsonObject1.getInt("comment"));
                                            // The server can send the literal string "null" for
                                            // view. Calling getInt on it would throw and jump to
                                            // the catch block, which ends the whole load. In that
                                            // case the view count is left at the model's default.
                                            if (jsonObject1.getString("view").equalsIgnoreCase("null")) {
                                            } else {
                                                thread.setView(jsonObject1.getInt("view"));
                                            }

                                            thread.setUserId(jsonObject1.getString(Constants.user_id));
                                            sectionThreadUserId = jsonObject1.getString(Constants.user_id);
                                            thread.setThreadId(jsonObject1.getString(Constants.thread_id));
                                            thread_Id = jsonObject1.getString(Constants.thread_id);
                                            thread.setDomainId(jsonObject1.getString(Constants.domain_id));
                                            thread.setPostId(jsonObject1.getString(Constants.post_id));
                                            postId = jsonObject1.getString(Constants.post_id);

                                            thread.setLikeStatus(jsonObject1.getInt(Constants.like_status));
                                            thread.setPinStatus(jsonObject1.getInt(Constants.pin_status));
                                            thread.setFlagStatus(jsonObject1.getInt(Constants.flag_status));


                                            thread.setOdometer(jsonObject1.getString("odometer"));
                                            thread.setMiles(jsonObject1.getString("miles"));
                                            thread.setVehiclecarimage(jsonObject1.getString("vehiclecarimage"));
                                            thread.setCloseStatus(jsonObject1.getString("close_status"));
                                            thread_close_status = jsonObject1.getString("close_status");
                                            thread.setFixStatus(jsonObject1.getString("fix_status"));
                                            thread.setFixPostStatus(jsonObject1.getString("fix_post_status"));

                                            thread.setOwner(jsonObject1.getString(Constants.owner));
                                            mOwner = jsonObject1.getString(Constants.owner);

                                            thread.setEditUpdatedOnFlag(jsonObject1.getString("edit_updated_on_flag"));
                                            thread.setAvailability(jsonObject1.getString("availability"));

                                            thread.setCauseOfProblem(jsonObject1.optString("causeOfProblem"));

                                            thread.setThreadDescFix("<body style=\"margin: 0; padding: 0\">" + jsonObject1.getString("thread_desc_fix") + "</body>");

                                            thread.setPartUserPart(jsonObject1.getString("part_user_part"));
                                            thread.setPartUserDesc(jsonObject1.getString("part_user_desc"));
                                            thread.setSpecialToolsPart(jsonObject1.getString("special_tools_part"));
                                            thread.setSpecialToolsDesc(jsonObject1.getString("special_tools_desc"));
                                            thread.setMinSelectThread(jsonObject1.getString("min_select_thread"));
                                            thread.setHourSelectThread(jsonObject1.getString("hour_select_thread"));
                                            thread.setNewthreadtypeselect(jsonObject1.getString("newthreadtypeselect"));
                                            sharedFix_Type = jsonObject1.getString("newthreadtypeselect");
                                            thread.setDifficultyLevel(jsonObject1.getString("difficulty_level"));
                                            thread.setSerialNo(jsonObject1.getString("serial_no"));
                                            thread_Close_Date = jsonObject1.getString(Constants.close_date);

                                            thread.setLastPost("0");

                                            thread.setEscalateStatus(jsonObject1.getString("escalate_status"));
                                            thread.setEscalatedDate(jsonObject1.getString("escalated_date"));

                                            escalateStatus = jsonObject1.getString("escalate_status");
                                            escalatedDate = jsonObject1.getString("escalated_date");

                                            // This local shadows the static similarThreadCount.
                                            // The static one is only updated further down, and
                                            // only when similarThreadType is 0 and the count is
                                            // non-zero.
                                            int similarThreadCount = 0;
                                            if (jsonObject1.has("similarThreadCount")) {
                                                similarThreadCount = jsonObject1.getInt("similarThreadCount");
                                            }

                                            thread.setSimilarThreadCount(similarThreadCount);

                                            int plusOneCount = 0;
                                            if (jsonObject1.has("plusOneCount")) {
                                                plusOneCount = jsonObject1.getInt("plusOneCount");
                                            }

                                            thread.setPlusOneCount(plusOneCount);

                                            int plusOneStatus = 0;
                                            if (jsonObject1.has("plusOneStatus")) {
                                                plusOneStatus = jsonObject1.getInt("plusOneStatus");
                                            }
                                            thread.setPlusOneStatus(plusOneStatus);

                                            String postedFrom = "";
                                            if (jsonObject1.has("postedFrom")) {
                                                postedFrom = jsonObject1.getString("postedFrom");
                                            }
                                            thread.setPostedFrom(postedFrom);

                                            // The selected workstream list is cleared for each
                                            // thread element, so after the loop it holds only the
                                            // last element's workstreams. Unlike the earlier loop,
                                            // this one uses getString, so a missing "imgName"
                                            // throws.
                                            selectedWorkstreamList.clear();
                                            JSONArray array = jsonObject1.getJSONArray("WorkstreamsList");
                                            for (int i = 0; i < array.length(); i++) {

                                                JSONObject jsonObjectWorkStream = array.getJSONObject(i);
                                                WorkstreamDatum workstreamDatum = new WorkstreamDatum();
                                                workstreamDatum.setWorkstreamId(jsonObjectWorkStream.getString("id"));
                                                workstreamDatum.setWorkstreamName(jsonObjectWorkStream.getString("name"));
                                                workstreamDatum.setImgName(jsonObjectWorkStream.getString("imgName"));
                                                selectedWorkstreamList.add(workstreamDatum);
                                            }

                                            List<RemindersData> remindersDataList = new ArrayList<>();
                                            if (jsonObject1.has("remindersData")) {
                                                JSONArray reminderJsonArray = jsonObject1.getJSONArray("remindersData");
                                                for (int i = 0; i < reminderJsonArray.length(); i++) {

                                                    JSONObject reminderJson = reminderJsonArray.getJSONObject(i);
                                                    RemindersData data = new RemindersData();
                                                    data.setCreatedOn(reminderJson.optString("createdOn"));
                                                    data.setTitle(reminderJson.optString("title"));
                                                    remindersDataList.add(data);

                                                }
                                            }
                                            thread.setRemindersData(remindersDataList);
                                            thread.setWorkOrder(jsonObject1.optString("workOrder"));

                                            List<Tags> tagList = new ArrayList<>();
                                            // Tag parsing failures are caught here on their own. A
                                            // bad "tags" value leaves an empty list and does not
                                            // abort the thread load.
                                            try {

                                                if (CollabticApplication.checkJsonKey(jsonObject1, "tags")) {
                                                    JSONArray tagJsonArray = jsonObject1.optJSONArray("tags");
                                                    Type listType = new TypeToken<ArrayList<Tags>>() {
                                                    }.getType();
                                                    tagList = new Gson().fromJson(tagJsonArray.toString(), listType);
                                                }
                                            } catch (Exception listex) {
                                                listex.printStackTrace();
                                                Log.e("ForumApp", "onEvent tagList Exception " + listex);
                                            }
                                            thread.setTagList(tagList);

                                            JSONArray linkArray = jsonObject1.getJSONArray("links");

                                            JSONArray imageArray = jsonObject1.getJSONArray("image");

                                            JSONArray dtcArray = jsonObject1.getJSONArray("current_dtc");
                                            List<CurrentDtc> currentDtcList = new ArrayList<>();
                                            for (int i = 0; i < dtcArray.length(); i++) {

                                                JSONObject dtcObject = dtcArray.getJSONObject(i);
                                                String code = dtcObject.getString("code");
                                                String description = dtcObject.getString("description");
                                                CurrentDtc currentDtc = new CurrentDtc();
                                                currentDtc.setCode(code);
                                                currentDtc.setDescription(description);
                                                currentDtcList.add(currentDtc);
                                            }
                                            thread.setCurrentDtc(currentDtcList);
                                            int badgeTopUser = jsonObject1.has("badgeTopUser") ? jsonObject1.getInt("badgeTopUser") : 0;
                                            thread.setBadgeTopUser(badgeTopUser);

                                            List<ItemList> itemLists = new ArrayList<>();

                                            for (int i = 0; i < linkArray.length(); i++) {

                                                JSONObject j = linkArray.getJSONObject(i);

                                                int flagId = j.getInt("flag_id");
                                                String url = j.getString(Constants.link_url);
                                                String caption = j.getString(Constants.link_caption);
                                                String icolink = j.getString(Constants.link_url);


                                                itemLists.add(new ItemList(flagId, url, caption, "", icolink));

                                            }

                                            for (int j = 0; j < imageArray.length(); j++) {


                                                JSONObject imageObject = imageArray.getJSONObject(j);

                                                int flagId = imageObject.getInt("flag_id");
                                                String caption = imageObject.getString("file_caption");
                                                String posterImage = imageObject.getString("poster_image");
                                                String thumbImagePath = imageObject.getString("thumb_file_path");
                                                String imagePath = imageObject.getString("file_path");
                                                String fileId = imageObject.getString("file_id");
                                                String fileSize = imageObject.getString("file_size");
                                                String originalName = imageObject.getString("original_name");

                                                ItemList item = new ItemList(flagId, null, caption, posterImage, thumbImagePath, imagePath, fileId, fileSize, originalName);
                                                // Images with flag_id 7 go into the separate list
                                                // passed to the section. All other images join the
                                                // links in itemLists.
                                                if (flagId == 7) {
                                                    list.add(item);
                                                } else {
                                                    itemLists.add(item);
                                                }

                                            }

                                            // The escalation date is shown only when a date exists
                                            // and the status is not "2".
                                            if (!DeviceUtil.isEmptyString(thread.getEscalatedDate())) {


                                                if (!escalateStatus.equalsIgnoreCase("2")) {

                                                    tvEscalatedDate.setText("Escalated on " + DeviceUtil.convertToCurrentTimeZone(thread.getEscalatedDate()));
                                                    tvEscalatedDate.setVisibility(View.VISIBLE);

                                                } else {
                                                    tvEscalatedDate.setVisibility(View.GONE);
                                                }

                                            } else {
                                                tvEscalatedDate.setVisibility(View.GONE);
                                            }

                                            // Statuses "1" and "4" give the close button the grey
                                            // background. Every other status, including an empty
                                            // one, gives it the black background.
                                            if (escalateStatus.equalsIgnoreCase("1") || escalateStatus.equalsIgnoreCase("4")) {
                                                buttonCloseThread.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_grey));
                                            } else {
                                                buttonCloseThread.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_black));

                                            }
                                            Log.d("ForumApp", "onEvent similarThreadType " + similarThreadType);

                                            // The similar-threads badge appears only when
                                            // similarThreadType is 0 and the count is non-zero.
                                            // Any other type hides it.
                                            if (similarThreadType == 0) {
                                                if (thread.getSimilarThreadCount() != 0) {
                                                    tvSimilarThreadCount.setText(thread.getSimilarThreadCount() + "");
                                                    ThreadDetailsFragmentNew.similarThreadCount = thread.getSimilarThreadCount();
                                                    rlSimilarThreadCount.setVisibility(View.VISIBLE);
                                                } else {
                                                    rlSimilarThreadCount.setVisibility(View.GONE);
                                                }

                                            } else {

                                                rlSimilarThreadCount.setVisibility(View.GONE);


                                            }


                                            sectionAdapter.addSection(new MovieSection("Thread", thread, itemLists, list));
                                            threadCommon = thread;
                                            // The grid has 2 columns and every position returns a
                                            // span of 2, so every item takes the full row and the
                                            // grid behaves as a single-column list.
                                            GridLayoutManager.SpanSizeLookup customSpanSizeLookup1 = new GridLayoutManager.SpanSizeLookup() {
                                                @Override
                                                public int getSpanSize(int position) {


                                                    return 2;

                                                }
                                            };

                                            int positionReply = itemLists.size();

                                            glm.setSpanSizeLookup(customSpanSizeLookup1);
                                            recyclerView.setLayoutManager(glm);

                                            recyclerView.setAdapter(sectionAdapter);

                                            // Pending attachment images are cleared only when
                                            // nothing is attached. This keeps files a user
                                            // attached to a reply before the reload.
                                            if (!isAttached) {
                                                addFilesAdapter.clear(threadImages);
                                            }

                                            hideShowReply();

                                            hideShowMenu();

                                            showReminderTooltip();

                                            // A close status of "1" triggers saveDraft(true). This
                                            // runs after the reply and menu visibility have been
                                            // updated.
                                            if (thread_close_status.equalsIgnoreCase("1")) {
                                                saveDraft(true);
                                            }

                                            // Threads whose type is "share" finish loading here.
                                            // This branch shows the reply area, hides the overlay,
                                            // closes progress and re-arms the guard flag. Other
                                            // types go on to loadFirstPage with the stored call.
                                            if (!sharedFix_Type.equalsIgnoreCase("share")) {
                                                loadFirstPage(detailPageCall);
                                            } else {
                                                showSendReminder();
                                                isAttachmentClicked = false;
                                                linearLayoutReply.setVisibility(View.VISIBLE);
                                                linearLayoutOverLap.setVisibility(View.GONE);
                                                CollabticApplication.closeProgress();

                                            }

                                        }
                                    } else if (status.equalsIgnoreCase("Failure")) {
                                        // The deleted-thread banner replaces the reply area only
                                        // when deleteFlag is 1, using the server's "result" text.
                                        // Other failures only close the progress dialog. The guard
                                        // flag is not reset in either case.
                                        int deleteFlag = jsonObject.optInt("deleteFlag");
                                        String result = jsonObject.optString("result");
                                        if (deleteFlag == 1) {
                                            rlThreadDeleted.setVisibility(View.VISIBLE);
                                            tvThreadDeleted.setText(result);
                                            rlReplyLayout.setVisibility(View.GONE);
                                        }
                                        CollabticApplication.closeProgress();
                                    }
                                }
                            } else {

                                // On a non-2xx response only the progress dialog is closed.
                                // isAttachmentClicked stays true, so later deliveries of the event
                                // are ignored.
                                CollabticApplication.closeProgress();

                            }

                        } catch (Exception e) {
                            // Clearing the flag lets a later delivery of the event retry the load
                            // after a parse or UI error. Any sections added before the error stay
                            // in sectionAdapter.
                            isAttachmentClicked = false;
                            e.printStackTrace();
                            Log.e("ForumApp", "onEvent Exception " + e);
                            CollabticApplication.closeProgress();

                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure re-arms the guard the same way, so the next event
                        // starts a new request.
                        isAttachmentClicked = false;
                        t.printStackTrace();
                        CollabticApplication.closeProgress();

                    }
                });
            }
        }
    }


    private void showSendReminder() {
        // The reminder panel opens only when both conditions hold. The request flag is cleared so
        // the panel opens once per request, with an emptied message.
        if (bSendReminder && reminderFlag == 1) {
            bSendReminder = false;
            etReminderMsg.setText("");
            viewReminderLayout.setVisibility(View.VISIBLE);
        }
    }


    private void hideShowReply() {
        if (!bReadOnly) {
            // A closed thread (status "1") or a shared fix hides the reply bar. Read-only mode
            // skips this block and keeps the bar as it already is.
            if (thread_close_status.equalsIgnoreCase("1") || sharedFix_Type.equalsIgnoreCase("share")) {
                rlReplyLayout.setVisibility(View.GONE);
            } else
                rlReplyLayout.setVisibility(View.VISIBLE);

            linearLayoutReply.setVisibility(View.GONE);

        }
        // The read-only check runs after the visibility above, so it can hide the reply bar again.
        checkIsReadOnly();
        showHideReplySend();
    }


    private void showHideReplySend() {
        // Send is offered only when there is text or at least one attachment. Otherwise the camera
        // and audio buttons take its place.
        if (editTextDescription.getText().toString().isEmpty() && threadImages.isEmpty()) {
            if (thread_close_status.equalsIgnoreCase("1") || sharedFix_Type.equalsIgnoreCase("share")) {
                ivCloseThread.setVisibility(View.GONE);
                viewEmpty2.setVisibility(View.GONE);
            } else {
                ivCloseThread.setVisibility(View.VISIBLE);
                viewEmpty2.setVisibility(View.VISIBLE);
            }
            ivReplySend.setVisibility(View.GONE);
            ivCamera.setVisibility(View.VISIBLE);
            ivAudio.setVisibility(View.VISIBLE);
        } else {
            ivReplySend.setVisibility(View.VISIBLE);
            ivCamera.setVisibility(View.GONE);
            ivAudio.setVisibility(View.GONE);
            ivCloseThread.setVisibility(View.GONE);
            showHideCameraOverlay(false);
        }
    }


    private void showHideCameraOverlay(boolean show) {
        if (show) {
            viewEmptyOverlay.setVisibility(View.VISIBLE);
            ivCameraImage.setVisibility(View.VISIBLE);
            ivCameraVideo.setVisibility(View.VISIBLE);
            ivCamera.setImageResource(R.drawable.ic_camera_chat_violet_svg);

        } else {
            viewEmptyOverlay.setVisibility(View.GONE);
            ivCameraImage.setVisibility(View.GONE);
            ivCameraVideo.setVisibility(View.GONE);
            ivCamera.setImageResource(R.drawable.ic_camera_chat_white_svg);
        }
    }


    private void checkIsReadOnly() {
        try {
            // This check applies only to shared threads with both id lists non-empty.
            // bValidWorkstream is never reset here, so once any workstream matches, the thread
            // stays writable.
            if (bSharedThread && workstreamIdDb.size() > 0 && mWorkStreamThreadList.size() > 0) {
                for (WorkstreamDatum datum : mWorkStreamThreadList) {
                    if (workstreamIdDb.indexOf(datum.getWorkstreamId()) != -1)
                        bValidWorkstream = true;
                }
                bReadOnly = !bValidWorkstream;
                if (bReadOnly) {
                    showReadOnlyItems();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showReadOnlyItems() {
        rlReplyLayout.setVisibility(View.GONE);
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Skip the transition with a zero-length animation when animations are disabled
        if (!isAttachmentClicked && (sDisableFragmentAnimations || FragmentUtil.sDisableFragmentAnimations)) {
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
        // The draft is saved before the bound views are released, because saving may read them.
        saveDraft(false);
        if (keyboardParentView != null && keyboardLayoutListener != null) {
            keyboardParentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
        super.onDestroyView();
        unbinder.unbind();

        // The cached root view is detached from its old parent so it can be attached again if the
        // view is recreated.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }

    }



    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
        // "finish" is a one-shot signal. It is cleared first, then the thread is reloaded with the
        // post-icon path so the list scrolls to the end.
        if (CollabticApplication.editThreadGlobalValue.equalsIgnoreCase("finish")) {
            CollabticApplication.editThreadGlobalValue = "";
            linearLayoutOverLap.setVisibility(View.VISIBLE);
            CollabticApplication.showProgress(context);
            isPostIconClicked = true;
            onEvent(detailPageCall);
        }

        // The keyboard is hidden after a one-second delay, giving the window time to settle after
        // resuming.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }, 1000);


        try {
            // Without a view there is nothing to take key focus, so the back handler is not
            // installed.
            if (getView() == null) {
                return;
            }

            getView().setFocusableInTouchMode(true);
            getView().requestFocus();

            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Back is handled on key release only. Returning false lets normal back
                    // handling continue after the activity is optionally finished.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // The escalation flag is static and is consumed once, so only the
                            // first back press after it is set finishes the activity.
                            if (bEscalationFinish) {
                                bEscalationFinish = false;
                                getActivity().finish();
                            }
                        }
                    }
                    return false;
                }
            });

        } catch (Exception e) {
        }
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeviceUtil.hideKeyboard1(getActivity());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (getActivity() != null)
            getActivity().onBackPressed();
        return true;
    }


    private void loadFirstPage(Thread_Detail_Page_Call detailPageCall) {
// load the data from api
        String userId = detailPageCall.getThread_Id();
        String key = "dG9wZml4MTIz";
        linearLayoutOverLap.setVisibility(View.VISIBLE);
        Call<ResponseBody> call1 = iapiServiceInterface.getReplay(key, userId, mLoginedUserId, mDomainId);
        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The attachment flag is cleared on both success and failure, so the next fragment
                // transition may again use the zero-length animation.
                isAttachmentClicked = false;
                try {
                    // The progress dialog is closed as soon as any response arrives, even an
                    // unsuccessful one.
                    CollabticApplication.closeProgress();

                    if (response.isSuccessful()) {

                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("status")) {
                            String status = jsonObject.getString("status");
                            if (status.equalsIgnoreCase("Success")) {


                                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                                totalPost = jsonObject2.getInt("total");
                                // A thread with no replies shows the reply bar and drops the
                                // overlay right away. The completion branch below may not run in
                                // that case.
                                if (totalPost == 0) {
                                    linearLayoutOverLap.setVisibility(View.GONE);
                                    hideShowReply();
                                    CollabticApplication.closeProgress();
                                }

                                // An empty "post" value is skipped, so no sections are built and
                                // no scroll happens.
                                if (!jsonObject2.getString("post").isEmpty()) {

                                    JSONArray jsonPostArray = jsonObject2.getJSONArray("post");

                                    // The count from the server is raised by one before the
                                    // completion check further down, so that check passes only
                                    // when the adapter holds one more section than there are
                                    // posts. For example, a total of 3 needs 4 sections.
                                    totalPost = totalPost + 1;
                                    randomNum = 1;
                                    int outCount = 0;
                                    for (int i = 0; i < jsonPostArray.length(); i++) {
                                        outCount++;

                                        com.misarel.collabtic.model.response.Thread.Thread section1 = new com.misarel.collabtic.model.response.Thread.Thread();

                                        List<ItemList> mImagesData = new ArrayList<>();

                                        List<ItemList> mReplyList = new ArrayList<>();
                                        String tag = "replay";
                                        section1.setTag(tag);

                                        String userid = jsonPostArray.getJSONObject(i).getString(Constants.user_id);
                                        section1.setThreadId(jsonPostArray.getJSONObject(i).getString(Constants.thread_id));
                                        section1.setUserId(userid);
                                        section1.setDomainId(jsonPostArray.getJSONObject(i).getString(Constants.domain_id));
                                        String postId = jsonPostArray.getJSONObject(i).getString(Constants.post_id);
                                        section1.setPostId(postId);
                                        latestReplyId = postId;
                                        if (!DeviceUtil.isEmptyString(replyPostIdReceived) && replyPostIdReceived.equalsIgnoreCase(postId)) {
                                            // The adapter's item count is read before this post's
                                            // section is added, so it is the index of the first
                                            // row this post will occupy. The id is then cleared so
                                            // only the first match sets the position.
                                            replyPostPosition = sectionAdapter.getItemCount();
                                            replyPostIdReceived = "";
                                        }
                                        section1.setLikeCount(jsonPostArray.getJSONObject(i).getInt("like_count"));
                                        section1.setPinCount(jsonPostArray.getJSONObject(i).getInt("pin_count"));
                                        section1.setBadgeImage(jsonPostArray.getJSONObject(i).getString("badge_image"));

                                        section1.setUserId(jsonPostArray.getJSONObject(i).getString(Constants.user_id));

                                        section1.setProfileImage(jsonPostArray.getJSONObject(i).getString("profile_image"));
                                        section1.setUserName(jsonPostArray.getJSONObject(i).getString("user_name"));
                                        section1.setBadgeStatus(jsonPostArray.getJSONObject(i).getString("badgestatus"));
                                        section1.setCreatedOnNew(jsonPostArray.getJSONObject(i).getString("created_on_new"));
                                        // The content is wrapped in a body with zero margin and
                                        // padding so the HTML renders flush with the item edges.
                                        section1.setContent("<body style=\"margin: 0; padding: 0\">" + jsonPostArray.getJSONObject(i).getString("content") + "</body>");
                                        // content_strips and postedFrom are optional keys and fall
                                        // back to an empty string. All other keys read with
                                        // getString or getInt throw if absent, which ends parsing
                                        // through the catch below.
                                        section1.setContentStrips(jsonPostArray.getJSONObject(i).has("content_strips") ? jsonPostArray.getJSONObject(i).getString("content_strips") : "");
                                        section1.setCloseStatus(jsonPostArray.getJSONObject(i).getString("close_status"));
                                        section1.setLikeStatus(jsonPostArray.getJSONObject(i).getInt(Constants.like_status));

                                        section1.setPinStatus(jsonPostArray.getJSONObject(i).getInt(Constants.pin_status));
                                        section1.setFixStatus(jsonPostArray.getJSONObject(i).getString("post_type"));
                                        section1.setFixPostStatus(jsonPostArray.getJSONObject(i).getString("post_status"));
                                        section1.setEditUpdatedOnFlag(jsonPostArray.getJSONObject(i).getString("edit_updated_on_flag"));
                                        section1.setAvailability((jsonPostArray.getJSONObject(i).getString("availability")));
                                        section1.setOwner((jsonPostArray.getJSONObject(i).getString("owner")));
                                        section1.setPostedFrom(jsonPostArray.getJSONObject(i).has("postedFrom") ? jsonPostArray.getJSONObject(i).getString("postedFrom") : "");

                                        List<RemindersData> remindersDataList = new ArrayList<>();
                                        // Reminders are optional. optString yields an empty string
                                        // for a missing createdOn or title instead of throwing.
                                        if (jsonPostArray.getJSONObject(i).has("remindersData")) {
                                            JSONArray remindersDataArray = jsonPostArray.getJSONObject(i).getJSONArray("remindersData");
                                            for (int rd = 0; rd < remindersDataArray.length(); rd++) {
                                                JSONObject remindersDataObject = remindersDataArray.getJSONObject(rd);
                                                RemindersData remindersData = new RemindersData();
                                                remindersData.setCreatedOn(remindersDataObject.optString("createdOn"));
                                                remindersData.setTitle(remindersDataObject.optString("title"));
                                                remindersDataList.add(remindersData);
                                            }
                                        }
                                        section1.setRemindersData(remindersDataList);
                                        // badgeTopUser defaults to 0 when the key is absent.
                                        section1.setBadgeTopUser(jsonPostArray.getJSONObject(i).has("badgeTopUser") ? jsonPostArray.getJSONObject(i).getInt("badgeTopUser") : 0);
                                        JSONArray jsonImageArray = jsonPostArray.getJSONObject(i).getJSONArray("image");
                                        JSONArray jsonAttachArray = jsonPostArray.getJSONObject(i).getJSONArray("links");

                                        // outCount always equals i + 1 here, so only the final
                                        // post in the array is flagged "1" as the last post.
                                        if (outCount == jsonPostArray.length()) {
                                            section1.setLastPost("1");
                                        } else {
                                            section1.setLastPost("0");
                                        }

                                        for (int j = 0; j < jsonAttachArray.length(); j++) {
                                            int flagType = jsonAttachArray.getJSONObject(j).getInt("flag_id");
                                            String linkLabel = jsonAttachArray.getJSONObject(j).getString(Constants.link_url);
                                            String webSite = jsonAttachArray.getJSONObject(j).getString(Constants.link_caption);
                                            String link_type = jsonAttachArray.getJSONObject(j).getString("link_type");
                                            ItemList itemList = new ItemList(flagType, linkLabel, webSite, "", "");
                                            mImagesData.add(itemList);
                                        }

                                        for (int count = 0; count < jsonImageArray.length(); count++) {

                                            JSONObject jsonObject1 = jsonImageArray.getJSONObject(count);

                                            int flag = jsonObject1.getInt("flag_id");
                                            String mediaName = jsonObject1.getString("file_caption");
                                            String mediaUrl = jsonObject1.getString("poster_image");
                                            String imageUrl = jsonObject1.getString("thumb_file_path");
                                            String imageUrlpdf = jsonObject1.getString("file_path");
                                            String file_id2 = jsonObject1.getString("file_id");
                                            String file_size = jsonObject1.getString("file_size");
                                            String original_name = jsonObject1.getString("original_name");

                                            ItemList itemList = new ItemList(flag, null, mediaName, mediaUrl, imageUrl, imageUrlpdf, file_id2, file_size, original_name);
                                            mImagesData.add(itemList);
                                        }

                                        // The section tag is rebuilt from a counter that restarts
                                        // at 1 on every load, giving "reply1", "reply2" and so on
                                        // in array order.
                                        MovieSection movieSection = new MovieSection("reply" + randomNum, section1, mImagesData, mReplyList);
                                        sectionAdapter.addSection(movieSection);
                                        randomNum++;
                                        mImagesData.size();

                                        // Every position spans 2 columns, so each row fills the
                                        // full grid width. The lookup is reassigned on every
                                        // iteration with the same result.
                                        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                            @Override
                                            public int getSpanSize(int position) {
                                                return 2;
                                            }
                                        });

                                    }


                                    if (isPostIconClicked) {
                                        isPostIconClicked = false;
                                        linearLayoutOverLap.setVisibility(View.GONE);
                                        // Scroll to the reply that was asked for when it is known
                                        // and still in range. Otherwise scroll to the last item,
                                        // which is item count minus one.
                                        int scrollToPosition = (replyPostPosition == -1 || replyPostPosition >= recyclerView.getAdapter().getItemCount()) ? recyclerView.getAdapter().getItemCount() - 1 : replyPostPosition;
                                        scrollLastPosition(scrollToPosition, false);
                                    } else if (scrollVisiblePosition != 0 && scrollVisiblePosition < recyclerView.getAdapter().getItemCount()) {
                                        scrollLastPosition(scrollVisiblePosition, false);
                                        scrollVisiblePosition = 0;
                                    }

                                    // The list is attached to the RecyclerView only once every
                                    // expected section is present. Until then the overlay stays
                                    // visible.
                                    if (totalPost == sectionAdapter.getCopyOfSectionsMap().size()) {

                                        // The adapter swap is posted to the UI thread, and the
                                        // progress dialog is closed one second later.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {


                                                linearLayoutOverLap.setVisibility(View.GONE);
                                                hideShowReply();


                                                recyclerView.setLayoutManager(glm);
                                                recyclerView.setAdapter(sectionAdapter);
                                                sectionAdapter.notifyDataSetChanged();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        CollabticApplication.closeProgress();
                                                        if (scrollPosition != 0) {

                                                            float y = recyclerView.getY();
                                                            float y1 = recyclerView.getChildAt(scrollPosition).getY();
                                                        }
                                                    }
                                                }, 1000);


                                            }
                                        });
                                    }


                                }
                            }
                        }
                    }

                    // This runs after parsing on every response, whether or not it was successful.
                    // It is skipped only when parsing throws.
                    showSendReminder();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isAttachmentClicked = false;
                t.printStackTrace();
                CollabticApplication.closeProgress();
            }
        });
    }


    /**
     * Consumes any pending reply position so it is not reused on the next load.
     */
    public void scrollLastPosition(int position, boolean bShowProgress) {
        replyPostPosition = -1;
        recyclerView.scrollToPosition(position);
        if (bShowProgress)
            CollabticApplication.closeProgress();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            // Videos are released only when a scroll position was recorded.
            if (scrollPosition != 0) {
                JZVideoPlayer.releaseAllVideos();
            }
        }
        saveDraft(false);
    }


    private String getUrlString(String tempString, String url) {
        String spl[] = tempString.split(url);
        String url_1 = spl[0];
        String url_2 = spl[1];
        String div[] = url_2.split(" ");
        Log.e("SPLIT_1", div.toString());
        Log.e("SPLIT_2", url_1);
        for (String str : div) {
            String url_final = url + str;
            if (tempString.contains(url_final)) {
                tempString = tempString.replace(url_final, "<a href=\"" + url_final + "\">" + url_final + "</a>");
            }
        }
        Log.e("HTML_STRING", tempString);
        return tempString;
    }


    /**
     * type is sent as its decimal string. The push notification call follows only a successful
     * response. When offline, only a toast is shown.
     */
    public void bulbStatusUpdate(int type, String post_id) {

        if (CollabticApplication.isNetworkConnected(context)) {

            Call<ResponseBody> call = iapiServiceInterface.postBulbStatusUpdate("dG9wZml4MTIz", mLoginedUserId, post_id, String.valueOf(type), mDomainId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        callPushNotificationApi();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onProgressUpdate(int percentage) {
        Log.d("ProgressPercentage", String.valueOf(percentage));

        // A report of 99 is treated as a finished file: the bar and label jump to 100%. The dialog
        // is dismissed only when the counter i has reached the number of queued media, so it stays
        // open between files of a batch.
        if (percentage == 99) {
            if (i == threadMediaAll.size()) {
                dialogUpload.dismiss();
            }
            Log.d("progressUploading", "showsomething");
            roundedHorizontalProgressBar.setProgress(100);
            textViewUploadPercentage.setText("100%");
        } else if (percentage >= 1) {
            roundedHorizontalProgressBar.setProgress(percentage);
            textViewUploadPercentage.setText(percentage + "%");
        }
    }


    @Override
    public void onError() {
        Log.d("Kestrelcom", "onError");
    }


    @Override
    public void onFinish() {
        Log.d("Kestrelcom", "onFinish");
    }


    @OnTouch(R.id.thread_detail_reply_message)
    public boolean onTouch(View v, MotionEvent event) {
        int len = editTextDescription.getLineCount();
        isTouched = true;
        editTextDescription.setCursorVisible(true);
        // With more than 7 lines the text can scroll, so the parent is told not to steal the
        // gesture. ACTION_UP below hands touch handling back to the parent.
        if (len > 7)
            v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_DOWN:
                // A touch-down sets handlertiming to 0, replacing the initial 300.
                handlertiming = 0;
                break;
        }
        // Returning false lets the EditText still process the event for cursor placement and its
        // own scrolling.
        return false;
    }


    /**
     * A failure while deleting cached upload files is only logged. The text, attachments and badge
     * are still reset.
     */
    public void clearDataAfterPost() {
        try {
            DeviceUtil.deleteUploadedCache(threadMediaAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editTextDescription.setText("");
        editTextDescription.setCursorVisible(false);
        isAttachmentClicked = false;
        threadMediaAll.clear();
        threadImages.clear();
        addFilesAdapter.notifyDataSetChanged();
        tvReplyBadge.setText("");
        tvReplyBadge.setVisibility(View.GONE);
    }


    /**
     * Fills the status spinner with three fixed options in order: fixed (green), possible fix
     * (yellow), did not fix (red). Each call appends another three.
     */
    private void populateCountries() {
        BulbStatusUpdataParams fixedTheProblem = new BulbStatusUpdataParams();
        fixedTheProblem.name = "Fixed the Problem";
        fixedTheProblem.bulb = R.drawable.ic_fixed_status_green;

        BulbStatusUpdataParams helpfulPossible = new BulbStatusUpdataParams();
        helpfulPossible.name = "Helpful/Possible Fix";
        helpfulPossible.bulb = R.drawable.ic_fixed_status_yellow;

        BulbStatusUpdataParams didNotFix = new BulbStatusUpdataParams();
        didNotFix.name = "Did not Fix the Problem";
        didNotFix.bulb = R.drawable.ic_fixed_status_red;

        countries.add(fixedTheProblem);
        countries.add(helpfulPossible);
        countries.add(didNotFix);

        spinnerAdapter.notifyDataSetChanged();
    }


    public void uploadDialog(Addfiles addfiles) {
        try {
            isdialogCreated = true;
            dialogUpload = new Dialog(context, R.style.Dialog);
            dialogUpload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogUpload.setContentView(R.layout.item_progress_upload);
            dialogUpload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back or outside taps cannot close the dialog while an upload is
            // in progress.
            dialogUpload.setCancelable(false);
            dialogUpload.getWindow().setGravity(Gravity.CENTER);

            textView_UpdateProgress = dialogUpload.findViewById(R.id.textViewUpdateProgress);
            textViewTitle = dialogUpload.findViewById(R.id.textViewUploadFileTitle);
            textViewUploadPercentage = dialogUpload.findViewById(R.id.tvUploadPercentage);
            textViewTotalItemUploadCount = dialogUpload.findViewById(R.id.textViewUploadTotalCount);
            roundedHorizontalProgressBar = dialogUpload.findViewById(R.id.progressBarUploadProgress);
            layoutUploadCompleteOverlap = dialogUpload.findViewById(R.id.layout_UploadCompletedOverLap);

            // The name shown is whatever follows the last '/'. "a/b/photo.jpg" gives "photo.jpg".
            // A path with no '/' gives lastIndexOf -1, so the whole string is shown.
            String fileName = addfiles.getFilePathUrl().substring(addfiles.getFilePathUrl().lastIndexOf("/") + 1);
            textViewTitle.setText(fileName);
            // uploadedcount starts at 1, so the first file of three reads "1/3".
            textViewTotalItemUploadCount.setText(uploadedcount + "/" + threadMediaAll.size());
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogUpload.getWindow().getAttributes());
            // The dialog is sized from the screen: on 1080x1920 pixels it becomes 864x1152 (80%
            // width, 60% height, truncated to int).
            int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            dialogUpload.getWindow().setAttributes(lp);
            dialogUpload.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void uploadErrorDialog() {
        try {
            dialogUploadError = new Dialog(context, R.style.Dialog);
            dialogUploadError.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogUploadError.setContentView(R.layout.dialog_upload_error);
            dialogUploadError.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogUploadError.setCancelable(false);
            dialogUploadError.getWindow().setGravity(Gravity.CENTER);

            ImageView dialog_upload_error_iv_close = dialogUploadError.findViewById(R.id.dialog_upload_error_iv_close);

            MyTextView_Roboto_Regular dialog_upload_error_tv_msg = dialogUploadError.findViewById(R.id.dialog_upload_error_tv_msg);

            MyTextView_Roboto_Medium dialog_upload_error_tv_ok = dialogUploadError.findViewById(R.id.dialog_upload_error_tv_ok);
            StringBuilder fileName = new StringBuilder();
            // With several names, each is wrapped in a font tag and followed by a space. The last
            // one is preceded by " and " and followed by " files". For ["a","b"] that gives: "a"
            // and "b" files. One name gives: a file. An empty list leaves the name part empty.
            if (uploadErrorList.size() > 1) {
                for (int i = 0; i < uploadErrorList.size(); i++) {
                    if (i == uploadErrorList.size() - 1) {
                        fileName.append(" and ");
                        fileName.append("<font color='color:#ff9f47'>\"" + uploadErrorList.get(i) + "\"" + "</font>");
                        fileName.append(" files");
                    } else {
                        fileName.append("<font color='color:#ff9f47'>\"" + uploadErrorList.get(i) + "\"" + "</font>");
                        fileName.append(" ");
                    }
                }
            } else if (uploadErrorList.size() == 1) {
                fileName = new StringBuilder(uploadErrorList.get(0) + " file");
            }

            String errorMsg = "Sorry " + fileName + " didn’t post due to server error.";

            // The flags overload of Html.fromHtml exists only from API 24 (N), so older devices
            // use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dialog_upload_error_tv_msg.setText(Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_COMPACT));
            } else {
                dialog_upload_error_tv_msg.setText(Html.fromHtml(errorMsg));
            }


            // Both the close icon and OK clear the failed names and media ids. This way a later
            // error dialog lists only that batch's failures.
            dialog_upload_error_iv_close.setOnClickListener(view -> {
                uploadErrorList.clear();
                errorMediaIdList.clear();
                dialogUploadError.dismiss();
            });
            dialog_upload_error_tv_ok.setOnClickListener(view -> {
                uploadErrorList.clear();
                errorMediaIdList.clear();
                dialogUploadError.dismiss();
            });
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogUploadError.getWindow().getAttributes());
            int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            dialogUploadError.show();
            dialogUploadError.getWindow().setAttributes(lp);
            dialogUploadError.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void deleteMediaInfo() {
        ThreadDetailValuePresenter threadDetailValuePresenter = new ThreadDetailValuePresenter(iapiServiceInterface, new CommonListener() {
            @Override
            public void success(Response<ResponseBody> response) {

            }

            @Override
            public void failure() {

            }
        });
        // The request is sent only when online and at least one failed media id exists. Its
        // success and failure results are not acted on here.
        if (CollabticApplication.isNetworkConnected(context) && errorMediaIdList.size() > 0) {
            threadDetailValuePresenter.deleteMediaInfo(mDomainId, mLoginedUserId, "23", threadId, errorMediaIdList);
        }
    }


    /**
     * Chooses the configuration accessor by API level, since the locale list exists only from API
     * 24.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }



    /**
     * Each URLSpan is swapped for a ClickableSpan over the same range with the same flags. The
     * span is taken off only after the replacement is set, so the range is read while it still
     * exists. The replacement's onClick is empty, so tapping such a link does nothing here.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }


    protected void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }



    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only a hidden keyboard changes state: the cursor is hidden. Showing the keyboard leaves
        // it as it is.
        if (!visible) {
            try {
                editTextDescription.setCursorVisible(false);
            } catch (Exception e) {
                Log.e("Kestrelcom", "onVisibilityChanged Exception " + e);
            }

        }

    }


    /**
     * Expands the bottom sheet listing who resolved, contributed, liked, pinned, viewed or +1'd
     * the thread. The adapters are rebuilt on every call from the current lists.
     */
    private void showLikePinPostViewPopup() {
        try {
            hideShowDimOverlay(true);
            threadDashboardBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            LinearLayoutManager ResolvedByLayoutManager = new LinearLayoutManager(context);
            rvResolvedBy.setLayoutManager(ResolvedByLayoutManager);
            SolvedByAdapter solvedByAdapter = new SolvedByAdapter(context, threadDashboardBehavior, solvedByList);
            rvResolvedBy.setAdapter(solvedByAdapter);

            LinearLayoutManager ContributorsLayoutManager = new LinearLayoutManager(context);
            rvContributors.setLayoutManager(ContributorsLayoutManager);
            ContributorAdapter contributorAdapter = new ContributorAdapter(context, threadDashboardBehavior, contributerList);
            rvContributors.setAdapter(contributorAdapter);

            LinearLayoutManager likesLayoutManager = new LinearLayoutManager(context);
            rvLikes.setLayoutManager(likesLayoutManager);
            LikeAdapter likeAdapter = new LikeAdapter(context, threadDashboardBehavior, likeList);
            rvLikes.setAdapter(likeAdapter);

            LinearLayoutManager pinsLayoutManager = new LinearLayoutManager(context);
            rvPins.setLayoutManager(pinsLayoutManager);
            PinAdapter pinAdapter = new PinAdapter(context, threadDashboardBehavior, pinList);
            rvPins.setAdapter(pinAdapter);

            LinearLayoutManager viewsLayoutManager = new LinearLayoutManager(context);
            rvViews.setLayoutManager(viewsLayoutManager);
            ViewAdapter viewsAdapter = new ViewAdapter(context, threadDashboardBehavior, viewList);
            rvViews.setAdapter(viewsAdapter);

            LinearLayoutManager plusOneLayoutManager = new LinearLayoutManager(context);
            rvPlusOne.setLayoutManager(plusOneLayoutManager);
            PlusOneAdapter plusOneAdapter = new PlusOneAdapter(context, threadDashboardBehavior, plusOneList);
            rvPlusOne.setAdapter(plusOneAdapter);

            // A section's title and its divider view are hidden whenever its list is empty, so
            // empty sections take no space.
            tvResolvedBy.setVisibility(solvedByList.size() > 0 ? View.VISIBLE : View.GONE);
            tvContributors.setVisibility(contributerList.size() > 0 ? View.VISIBLE : View.GONE);
            tvLikes.setVisibility(likeList.size() > 0 ? View.VISIBLE : View.GONE);
            tvPins.setVisibility(pinList.size() > 0 ? View.VISIBLE : View.GONE);
            tvViews.setVisibility(viewList.size() > 0 ? View.VISIBLE : View.GONE);
            tvPlusOne.setVisibility(plusOneList.size() > 0 ? View.VISIBLE : View.GONE);

            viewResolvedBy.setVisibility(solvedByList.size() > 0 ? View.VISIBLE : View.GONE);
            viewContributors.setVisibility(contributerList.size() > 0 ? View.VISIBLE : View.GONE);
            viewLikes.setVisibility(likeList.size() > 0 ? View.VISIBLE : View.GONE);
            viewPins.setVisibility(pinList.size() > 0 ? View.VISIBLE : View.GONE);
            viewViews.setVisibility(viewList.size() > 0 ? View.VISIBLE : View.GONE);
            viewPlusOne.setVisibility(plusOneList.size() > 0 ? View.VISIBLE : View.GONE);

            // Closing collapses the sheet rather than hiding it.
            ivThreadDashboardClose.setOnClickListener(view -> {
                threadDashboardBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // similarThreadTypeTemp is static, so it is shared by every instance. Its value is
            // copied into this instance once, at creation.
            similarThreadType = similarThreadTypeTemp;
            // The DAOs and cached ids and messages are filled on the database runner, not here.
            // Until that work runs, the DAO fields are null, which is why saveDraft checks
            // mThreadReplyDao.
            DatabaseRunner.INSTANCE.post(() -> {
                AppDatabase appDatabase = AppDatabase.Companion.getInstance();
                mThreadReplyDao = appDatabase.getThreadReplyDao();
                mWorkStreamDao = appDatabase.getWorkStreamDao();
                mGroupMessageDao = appDatabase.getGroupMessageDao();
                workstreamIdDb = mWorkStreamDao.selectAllWorkstreamId();
                mGroupMessageListDB = mGroupMessageDao.selectAll();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Files picked elsewhere arrive under the "KEY_ATTACHMENT" result key as a serialized list
        // under "ThreadImages". An empty list is ignored. A missing one throws and is caught.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("KEY_ATTACHMENT", this, (requestKey, result) -> {
            try {
                ArrayList<Addfiles> files = (ArrayList<Addfiles>) result.getSerializable("ThreadImages");
                if (files.size() > 0) {
                    callAttachmentScreen2(files, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Orvane", "onCreate Exception " + e);
            }
        });
    }


    public void saveDraft(boolean isClear) {
        try {
            // The text is read here on the calling thread before posting, so the background task
            // never touches the view.
            String draft = editTextDescription.getText().toString();
            DatabaseRunner.INSTANCE.post(() -> {
                try {
                    if (mThreadReplyDao != null) {
                        String threadId = detailPageCall.getThread_Id();
                        List<ThreadReplyEntity> savedList = mThreadReplyDao.selectThreadReply(threadId);
                        // At most one draft row per thread is used: the first saved row is reused
                        // and updated. Otherwise a new row is inserted.
                        if (savedList.isEmpty())
                            mThreadReplyEntity = new ThreadReplyEntity();
                        else mThreadReplyEntity = savedList.get(0);
                        mThreadReplyEntity.setMessage(draft);
                        mThreadReplyEntity.setThreadId(threadId);
                        mThreadReplyEntity.setAttachmentList(threadImages);

                        // Clearing, or a draft with empty text and no attachments, deletes the
                        // thread's saved reply instead of storing an empty one.
                        if (isClear || (DeviceUtil.isEmptyString(draft) && threadImages.size() == 0)) {
                            mThreadReplyDao.deleteReplyByThreadId(threadId);
                        } else {
                            if (savedList.isEmpty())
                                mThreadReplyDao.insert(mThreadReplyEntity);
                            else mThreadReplyDao.update(mThreadReplyEntity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // The same condition resets the on-screen input. threadImages is replaced by a new
            // list rather than cleared in place.
            if (isClear || (DeviceUtil.isEmptyString(draft) && threadImages.size() == 0)) {
                editTextDescription.setText("");
                threadImages = new ArrayList<>();
            }
        } catch (Exception ignored) {
        }

    }


    public void readDraft() {
        try {
            DatabaseRunner.INSTANCE.post(() -> {
                // The lookup runs on the database runner. The second runnable applies the result
                // to the views after it completes.
                String threadId = detailPageCall.getThread_Id();
                List<ThreadReplyEntity> savedList = mThreadReplyDao.selectThreadReply(threadId);

                if (savedList.isEmpty()) {
                    mThreadReplyEntity = new ThreadReplyEntity();
                    mThreadReplyEntity.setAttachmentList(new ArrayList<>());
                } else
                    mThreadReplyEntity = savedList.get(0);
            }, () -> {
                // The text and attachments are restored only when an entity was loaded or created.
                // With no saved row, the entity's attachment list is a fresh empty list.
                if (mThreadReplyEntity != null) {
                    editTextDescription.setText(mThreadReplyEntity.getMessage());
                    threadImages = mThreadReplyEntity.getAttachmentList();
                }

                // isAttached is true only for a non-null, non-empty attachment list. It drives the
                // attachment indicator refreshed next.
                isAttached = threadImages != null && !threadImages.isEmpty();
                manageAttachmentIndicatorVisibility();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class SortDateComparator implements Comparator<GroupMessage> {

        @Override
        public int compare(GroupMessage left, GroupMessage right) {
            // Returned when either date cannot be compared, so such an entry sorts before the
            // other.
            int sorted = -1;
            try {
                sorted = left.getCreatedOnMobile().compareTo(right.getCreatedOnMobile());
            } catch (Exception e) {
            }
            return sorted;
        }
    }


    private void showCopyMenu(TextView view, final Spanned value) {
        PopupMenu popup = new PopupMenu(getContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_thread_details_copy, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Returns true only for the copy item, so other items are not treated as handled
                // here.
                boolean returnValue = false;

                if (item.getItemId() == R.id.menu_thread_details_copy) {
                    returnValue = true;

                    copyToClipboard(value.toString(),"Copied");
                }
                return returnValue;
            }
        });
        popup.show();
    }


    private void copyToClipboard(String value, String name) {
        // The clipboard service is fetched once, on first use, and reused after that.
        if (mClipboardManager == null)
            mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The same string is used as the label, the plain text and the HTML text of the clip.
        ClipData clipData = ClipData.newHtmlText(value, value, value);

        mClipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, name, Toast.LENGTH_SHORT).show();
    }


    private void sendReminder(String userIds) {
        ThreadDetailValuePresenter sendReminderPresenter = new ThreadDetailValuePresenter(iapiServiceInterface, new CommonListener() {
            @Override
            public void success(Response<ResponseBody> getRes) {
                Log.d("Collabtic", "sendReminder success");
                // The progress dialog is closed before parsing so it does not stay open if parsing
                // throws.
                CollabticApplication.closeProgress();
                try {
                    if (getRes.isSuccessful()) {
                        // The body can be read only once, so it is parsed straight into JSON.
                        JSONObject jsonObject = new JSONObject(getRes.body().string());
                        Log.d("Collabtic", "sendReminder " + jsonObject.toString());
                        if (jsonObject.has("status")) {
                            String status = jsonObject.getString("status");
                            // Only a "Success" status sends the push, shows the dialog and
                            // refreshes. Any other status is ignored silently.
                            if (status.equalsIgnoreCase("Success")) {
                                int id = jsonObject.getInt("reminderId");
                                callReminderPush(id + "");
                                dialogReminderSent();
                                // With a known latest reply id only that reply is reloaded.
                                // Otherwise the whole thread detail event runs again.
                                if (!DeviceUtil.isEmptyString(latestReplyId))
                                    getLatestReply(latestReplyId, true);
                                else
                                    onEvent(detailPageCall);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("Collabtic", "sendReminder Exception " + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
                Log.d("Collabtic", "sendReminder failure");
                CollabticApplication.closeProgress();
            }
        });
        // The progress dialog is shown before the request and closed in both callbacks.
        CollabticApplication.showProgress(context);
        sendReminderPresenter.sendReminderToUsers(mLoginedUserId, mDomainId, threadId, userIds);
    }


    private void callReminderPush(String remId) {
        PushNotificationPresenter pushNotifyPresenter = new PushNotificationPresenter(iapiServiceInterface, new PushNotificationListener() {
            @Override
            public void scuccess() {
                Log.d("Collabtic", "sendReminder failure");
            }

            @Override
            public void failure() {
            }
        });
        pushNotifyPresenter.sendRemindertBulkPush(mLoginedUserId, mDomainId, threadId, remId);
    }


    public void dialogReminderSent() {
        try {
            final Dialog dialog_success = new Dialog(context, R.style.Dialog);
            dialog_success.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_success.setContentView(R.layout.dialog_login_success);

            dialog_success.setCancelable(true);
            // The dialog can be closed with back but not with an outside tap. The timed dismiss
            // below closes it in any case.
            dialog_success.setCanceledOnTouchOutside(false);

            MyTextView_Roboto_Regular tvFound = (MyTextView_Roboto_Regular) dialog_success.findViewById(R.id.dialog_login_tv_found);
            MyTextView_Roboto_Regular tvUrl = (MyTextView_Roboto_Regular) dialog_success.findViewById(R.id.dialog_login_tv_url);
            MyTextView_Roboto_Regular tvDomain = (MyTextView_Roboto_Regular) dialog_success.findViewById(R.id.dialog_login_tv_domain);
            MyTextView_Roboto_Regular tvOk = (MyTextView_Roboto_Regular) dialog_success.findViewById(R.id.dialog_login_tv_ok);

            tvUrl.setVisibility(View.GONE);
            tvDomain.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);

            tvFound.setText(context.getResources().getText(R.string.reminder_sent));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog_success.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog_success.getWindow().setAttributes(layoutParams);

            dialog_success.show();

            // The dialog closes itself after 2000 ms because its OK view is hidden.
            Handler handle = new Handler();
            handle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog_success.dismiss();
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void clearThreadReminderNotificationData() {
        DisplayNotificationPresenter presenter = new DisplayNotificationPresenter(iapiServiceInterface, new NotificationDeleteListener() {
            @Override
            public void success(Response<ResponseBody> taskResponse) {
                try {
                    if (taskResponse.isSuccessful()) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {

            }
        });
        // Clears reminder notifications for this thread only. The zero and empty arguments are
        // passed as they are.
        presenter.readAndDeleteNotificationAPI(mLoginedUserId, mDomainId, "clear", "", "", threadId, 0, 0, 0, "reminder", "");

    }


    private void updateTooltipConfig() {
        CollabticApplication.getTooltipConfig(iapiServiceInterface, mLoginedUserId, mDomainId, "9");
    }


    public void shareThreadPopup(String value, com.misarel.collabtic.model.response.Thread.Thread thread) {
        try {
            dialogShare = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_share_thread, null);
            dialogShare.setContentView(dialogview);
            dialogShare.show();

            MyTextView_Roboto_Medium tvId = (MyTextView_Roboto_Medium) dialogview.findViewById(R.id.dialog_share_thread_tv_id);
            MyTextView_Roboto_Medium tvChat = (MyTextView_Roboto_Medium) dialogview.findViewById(R.id.dialog_share_thread_tv_chat);
            MyTextView_Roboto_Medium tvOther = (MyTextView_Roboto_Medium) dialogview.findViewById(R.id.dialog_share_thread_tv_other);
            MyTextView_Roboto_Medium tvCopy = (MyTextView_Roboto_Medium) dialogview.findViewById(R.id.dialog_share_thread_tv_copy);

            tvId.setText("Thread ID# " + threadId);

            tvChat.setOnClickListener(v -> {
                String strShareData = "";
                dialogShare.dismiss();

                try {
                    String dtc = "";
                    String dtcDescription = "";
                    // Only the first DTC entry is shared. With no entries, the code and
                    // description stay empty strings.
                    if (thread.getCurrentDtc().size() > 0) {
                        dtc = thread.getCurrentDtc().get(0).getCode();
                        dtcDescription = thread.getCurrentDtc().get(0).getDescription();
                    }
                    JSONObject jsonObject = new JSONObject();
                    // shareType 2 marks the payload as a thread. The same value appears as the
                    // share link type and as EXTRA_MESSAGE_TYPE.
                    jsonObject.put("shareType", 2);//threads
                    jsonObject.put("threadId", threadId);
                    jsonObject.put("threadTitle", thread.getThreadTitle());
                    jsonObject.put("make", thread.getModelMake());
                    jsonObject.put("model", thread.getModelName());
                    jsonObject.put("year", thread.getModelYear());
                    jsonObject.put("errorCode", dtc);
                    jsonObject.put("errorDescription", dtcDescription);
                    jsonObject.put("bannerImage", thread.getVehiclecarimage());

                    strShareData = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when building the JSON failed, in which case the chat share gets an
                // empty string.
                shareChatPopup(strShareData);
            });

            tvOther.setOnClickListener(v -> {
                dialogShare.dismiss();

                String shareValue = DeviceUtil.getShareLink("2", threadId);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareValue);
                intent.setType("text/plain");
                context.startActivity(Intent.createChooser(intent, context.getResources().getText(R.string.send_to)));
            });

            tvCopy.setOnClickListener(v -> {
                dialogShare.dismiss();

                String shareValue = DeviceUtil.getShareLink("2", threadId);
                copyToClipboard(shareValue, "Link Copied");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void shareChatPopup(String shareData) {
        try {
            // Kept in a field because the payload is read later in onItemClickChat, after a chat
            // is picked.
            mShareDataValue = shareData;

            dialogChat = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_share_chat, null);
            dialogChat.setContentView(dialogview);

            // full height
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int deviceHeight = displayMetrics.heightPixels;
            // The peek height is set to the full screen height so the sheet opens fully expanded.
            // It is skipped if the metrics report zero.
            if (deviceHeight > 0)
                BottomSheetBehavior.from(((View) dialogview.getParent())).setPeekHeight(deviceHeight);

            dialogChat.show();

            EditText_Roboto_Meidum edtSearch = (EditText_Roboto_Meidum) dialogview.findViewById(R.id.dialog_share_chat_edt_search);
            RecyclerView recyclerView = (RecyclerView) dialogview.findViewById(R.id.dialog_share_chat_recyclerView);

            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence cs, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Handle Chat List Searching
                    OFFSET_CHAT = 0;
                    LIMIT_CHAT = 10;

                    mSearchText_Chat = editable.toString();
                    last_text_edit_Chat = System.currentTimeMillis();
                    // Each keystroke posts a check with a delay of delay_Chat. last_text_edit_Chat
                    // records the time of the latest edit so the posted check can tell whether
                    // typing has stopped.
                    handler_Chat.postDelayed(input_finish_checker_Chat, delay_Chat);
                }
            });

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Any scroll state change counts as a user scroll
                    userScrolled = true;
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Here get the child count, item count and visibleitems
                    // from layout manager

                    visibleItemCount_Share = recyclerView.getChildCount();
                    totalItemCount_Share = linearLayoutManagerChat.getItemCount();
                    firstVisibleItem_Share = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // Now check if userScrolled is true and also check if
                    // the item is end then load the next page and set
                    // userScrolled to false
                    if (CollabticApplication.isNetworkConnected(context) && !DeviceUtil.isEmptyString(mSearchText_Chat)) {
                        // Paging runs only while the local list is empty and the first page came
                        // back full. A search that returns fewer than LIMIT_CHAT rows never pages.
                        if (mGroupMessageListDB.size() == 0 && totalItemCount_Share >= LIMIT_CHAT) {
                            // Next page when the last visible row is the last loaded row and the
                            // server reports more rows than are loaded. With 10 loaded, 10 visible
                            // from position 0 and a total of 25, the offset moves from 0 to 10.
                            if (userScrolled && (visibleItemCount_Share + firstVisibleItem_Share) == totalItemCount_Share && totalItemCount_Share < totalGroupList) {
                                // Cleared before the request so later scroll callbacks in the same
                                // gesture do not fetch the same page again. Any scroll state
                                // change sets it back to true.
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

            linearLayoutManagerChat = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManagerChat);

            sortGroupChat();
            // The total starts as the local count. It is replaced by the server total once a
            // listing response succeeds.
            totalGroupList = mGroupMessageListDB.size();
            // The server is asked for the first page only when no local entries exist. The adapter
            // below is bound to the same list that the response appends to.
            if (mGroupMessageList.size() == 0) {
                getChatListing(true);
            }

            // The adapter holds mGroupMessageList itself, so the rows that success() adds show up
            // after notifyDataSetChanged.
            dialogShareAdapter = new WorkstreamChatAdapter(context, mGroupMessageList, totalGroupList, true);
            recyclerView.setAdapter(dialogShareAdapter);
            dialogShareAdapter.setOnClickListener(this);
        } catch (Exception e) {
            Log.e("Collabtic", "shareChatPopup Exception " + e);
            e.printStackTrace();
        }
    }


    private void sortGroupChat() {
        try {
            listDate.clear();
            listDateEmpty.clear();

            for (GroupMessage chatGroupData : mGroupMessageListDB) {
                if (!DeviceUtil.isEmptyString(chatGroupData.getCreatedOnMobile())) {
                    listDate.add(chatGroupData);
                } else {
                    listDateEmpty.add(chatGroupData);
                }
            }
            // Only entries with a creation date are sorted, so the comparator never sees an empty
            // date from this list. Sorting ascending and then reversing gives newest first.
            Collections.sort(listDate, new SortDateComparator());
            Collections.reverse(listDate);

            // Dated entries come first, newest first, then undated ones in their original order.
            // mGroupMessageList is rebuilt as a copy so the adapter shows the same order.
            mGroupMessageListDB.clear();
            mGroupMessageListDB.addAll(listDate);
            mGroupMessageListDB.addAll(listDateEmpty);

            mGroupMessageList.clear();
            mGroupMessageList.addAll(mGroupMessageListDB);
        } catch (Exception e) {
            Log.e("Collabtic", "sortGroupChat Exception " + e);
            e.printStackTrace();
        }
    }


    private void getChatListing(boolean isLoaderRequired) {
        ChatPresenter service = new ChatPresenter(iapiServiceInterface, new ChatListingListener() {
            @Override
            public void success(GetChatListingResponse getChatListingResponse) {
                CollabticApplication.closeProgress();
                if (getChatListingResponse.getStatus().equalsIgnoreCase("Success")) {
                    // Rows are appended and never cleared here. The offset decides which page
                    // comes next.
                    totalGroupList = getChatListingResponse.getTotal();
                    List<GroupMessage> listMessages = getChatListingResponse.getMessages();
                    mGroupMessageList.addAll(listMessages);
                    updateChatAdapterDB();
                } else if (getChatListingResponse.getStatus().equalsIgnoreCase("Failure")) {
                    // The server message is shown only for a search that fails on its first page,
                    // so pages past the end stay silent.
                    if (!DeviceUtil.isEmptyString(mSearchText_Chat) && OFFSET_CHAT == 0) {
                        String searchResultMsg = getChatListingResponse.getResult();
                        Toast.makeText(context, searchResultMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(Throwable throwable) {
                CollabticApplication.closeProgress();
            }
        });

        if (CollabticApplication.isNetworkConnected(context)) {
            // The progress dialog is shown only on the first load. Scroll paging loads without it.
            if (isLoaderRequired)
                CollabticApplication.showProgress(context);
            // Offset and limit come from the fields at call time, so the scroll listener must bump
            // OFFSET_CHAT before calling.
            service.getChatListing("dG9wZml4MTIz", mLoginedUserId, mDomainId, OFFSET_CHAT, LIMIT_CHAT, mSearchText_Chat, 0);
        }
    }


    private void updateChatAdapterDB() {
        try {
            // The adapter is created after the first request is sent, so a fast response may
            // arrive before it exists. The catch covers that case.
            dialogShareAdapter.notifyDataSetChanged();
            dialogShareAdapter.updateTotalList(totalGroupList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClickChat(GroupMessage object, boolean isOpenUserMaster) {
        try {
            // The chooser sheet is closed before navigating so it does not remain over the new
            // fragment.
            if (dialogChat != null) {
                dialogChat.dismiss();
            }
            // The ratio is computed once and passed to both branches.
            float ratio = getImageRatio(object);
            // Type 1 opens the chat inside its workstream. Every other type uses workstream id "0"
            // and is flagged as not a workstream.
            if (object.getType() == 1) {
                WorkstreamDatum workstreamDatum = new WorkstreamDatum();
                workstreamDatum.setWorkstreamId("" + object.getWorkstreamId());
                Fragment fragment2 = new WorkStreamGroupChatFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_WORKSTREAM", workstreamDatum);
                bundle.putBoolean("EXTRA_IS_WORKSTREAM", true);
                bundle.putInt("EXTRA_GROUP_ID", object.getChatGroupId());

                bundle.putInt("EXTRA_CHAT_TYPE", object.getType());
                bundle.putString("EXTRA_GROUP_NAME", object.getGroupName());
                bundle.putString("EXTRA_GROUP_ICON", object.getImgNameWhite());
                bundle.putFloat("EXTRA_GROUP_ICON_RATIO", ratio);

                bundle.putInt("EXTRA_MESSAGE_TYPE", 2);// Thread
                bundle.putString("shareData", mShareDataValue);

                // An empty forward id and an empty chat mark this as a share, not a forward. The
                // payload travels in "shareData".
                bundle.putString("EXTRA_FORWARD_ID", "");
                bundle.putParcelable("EXTRA_FORWARD_CHAT", DeviceUtil.getEmptyGroupChat());

                fragment2.setArguments(bundle);
                ((MainActivity) context).switchFragment(fragment2, true, true);
            } else {
                WorkstreamDatum workstreamDatum = new WorkstreamDatum();
                workstreamDatum.setWorkstreamId("0");
                Fragment fragment2 = new WorkStreamGroupChatFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_WORKSTREAM", workstreamDatum);
                bundle.putBoolean("EXTRA_IS_WORKSTREAM", false);
                bundle.putInt("EXTRA_GROUP_ID", object.getChatGroupId());

                bundle.putInt("EXTRA_CHAT_TYPE", object.getType());
                bundle.putString("EXTRA_GROUP_NAME", object.getGroupName());
                bundle.putString("EXTRA_GROUP_ICON", object.getImgNameWhite());
                bundle.putFloat("EXTRA_GROUP_ICON_RATIO", ratio);

                bundle.putInt("EXTRA_MESSAGE_TYPE", 2);// Thread
                bundle.putString("shareData", mShareDataValue);

                bundle.putString("EXTRA_FORWARD_ID", "");
                bundle.putParcelable("EXTRA_FORWARD_CHAT", DeviceUtil.getEmptyGroupChat());

                fragment2.setArguments(bundle);
                ((MainActivity) context).switchFragment(fragment2, true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Ratio of the longer icon side to the shorter one; 0 when a side is missing or not positive.
    private Float getImageRatio(GroupMessage message) {
        float ratio = 0.0f;
        try {
            // Both sides must be positive before dividing, so a zero width or height can never
            // reach the division. Dividing the longer side by the shorter keeps the ratio at 1 or
            // above whenever it is set: a 300 by 200 icon gives 1.5, and so does a 200 by 300 one.
            if (message.getGroupIconHeight() > 0 && message.getGroupIconWidth() > 0) {
                if (message.getGroupIconHeight() > message.getGroupIconWidth()) {
                    ratio = (float) message.getGroupIconHeight() / message.getGroupIconWidth();
                } else {
                    ratio = (float) message.getGroupIconWidth() / message.getGroupIconHeight();
                }
            }

        } catch (Exception e) {
            // Any exception thrown by the getters is only printed, and the method then returns the
            // 0 set above.
            e.printStackTrace();
        }
        // The float is boxed on return, so callers always get a non-null Float.
        return ratio;
    }


    @Override
    public void onItemClickMenu(View view, GroupMessage message) {

    }



    /**
     * Holds the data for one content row of the section: link fields, file fields, and an integer
     * flag stored as given.
     */
    private class ItemList {
        int flagId;
        String linkUrl;
        String linkCaption;
        String posterImage;
        String thumbFilePath;
        String fileId;
        String filePath;
        String fileSize;
        String original_Name;


        /**
         * The parameter order puts filePath before fileId, which is the reverse of the field
         * declarations. Callers must pass the arguments in parameter order, or the two values end
         * up swapped.
         */
        public ItemList(int flagId,
                        String linkUrl,
                        String linkCaption,
                        String posterImage,
                        String thumbFilePath,
                        String filePath,
                        String fileId,
                        String fileSize,
                        String original_Name) {

            this.flagId = flagId;
            this.linkUrl = linkUrl;
            this.linkCaption = linkCaption;
            this.posterImage = posterImage;
            this.thumbFilePath = thumbFilePath;
            this.filePath = filePath;
            this.fileId = fileId;
            this.fileSize = fileSize;
            this.original_Name = original_Name;
        }

        // Only the flag and link fields are kept; the last two arguments are ignored.
        public ItemList(int flagId,
                        String linkUrl,
                        String linkCaption,
                        String posterImage,
                        String thumbFilePath) {
            // posterImage, thumbFilePath and every file field stay null here, so their getters
            // return null for items built this way.
            this.flagId = flagId;
            this.linkUrl = linkUrl;
            this.linkCaption = linkCaption;
        }

        public String getOriginal_Name() {
            return original_Name;
        }

        public void setOriginal_Name(String original_Name) {
            this.original_Name = original_Name;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public int getFlagId() {
            return flagId;
        }

        public void setFlagId(int flagId) {
            this.flagId = flagId;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getLinkCaption() {
            return linkCaption;
        }

        public void setLinkCaption(String linkCaption) {
            this.linkCaption = linkCaption;
        }

        public String getPosterImage() {
            return posterImage;
        }

        public void setPosterImage(String posterImage) {
            this.posterImage = posterImage;
        }

        public String getThumbFilePath() {
            return thumbFilePath;
        }

        public void setThumbFilePath(String thumbFilePath) {
            this.thumbFilePath = thumbFilePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }
    }


    private class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llFooterMain;
        private final MyTextView_Roboto_Regular like_count;
        private final MyTextView_Roboto_Regular pin_count;
        private final MyTextView_Roboto_Regular comment_count;
        private final MyTextView_Roboto_Regular view_count;
        private final MyTextView_Roboto_Regular tvPlusCount;
        private final ImageView like_image;
        private final ImageView pin_image;
        private final ImageView share_image;
        private final ImageView img_close_thread;
        private LinearLayout linearLayoutThreadClose;
        private MySpinner img_white_bulb_image;
        private TextView textViewCloseStatus;
        private final ImageView sharedFix_Bulb;
        private final ImageView img_bulb_status;
        private final ImageView image_view_bulb_status;
        private final View viewLine;
        View viewThread;
        private LinearLayout llLikePinPostView;
        Space spacePin, spaceshare, spaceFlag, spaceBulb;
        private final ImageView ivPlusOne;
        private final ImageView imageViewFlag;
        private LinearLayout llEscalate;
        private Button btnEscalate;
        private TextView tvEscalate;
        private LinearLayout llReminder;

        private final View rootView;

        /**
         * Every child view is looked up once, when the holder is created. An id missing from the
         * inflated layout leaves its field null, and a view of a different type makes its cast
         * throw ClassCastException.
         */
        FooterViewHolder(final View itemView) {
            super(itemView);
            this.rootView = itemView;
            // These ids are expected in the footer layout that MovieSection registers.
            llFooterMain = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_footer_ll_main);
            viewLine = (View) itemView.findViewById(R.id.det_view_like_line);
            llLikePinPostView = (LinearLayout) itemView.findViewById(R.id.llLikePinPostView);
            like_count = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.det_like_list);
            pin_count = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.det_pin_count);
            comment_count = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.det_comment);
            view_count = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.det_view);
            tvPlusCount = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.detail_footer_tv_plusOne);
            like_image = (ImageView) itemView.findViewById(R.id.like_image);
            pin_image = (ImageView) itemView.findViewById(R.id.pin_image);
            share_image = (ImageView) itemView.findViewById(R.id.share_image);
            img_close_thread = (ImageView) itemView.findViewById(R.id.img_thread_detail_close_thread);
            sharedFix_Bulb = (ImageView) itemView.findViewById(R.id.img_thread_detail_sharedFix);
            img_bulb_status = (ImageView) itemView.findViewById(R.id.img_thread_details_bulb_status);
            linearLayoutThreadClose = (LinearLayout) itemView.findViewById(R.id.linearLayoutCloseThread);
            img_white_bulb_image = (MySpinner) itemView.findViewById(R.id.img_white_bulb_image);
            textViewCloseStatus = (TextView) itemView.findViewById(R.id.textViewCloseThread);
            viewThread = itemView.findViewById(R.id.viewThreadItem);
            imageViewFlag = (ImageView) itemView.findViewById(R.id.image_flag);
            ivPlusOne = (ImageView) itemView.findViewById(R.id.detail_footer_iv_plusOne);
            image_view_bulb_status = (ImageView) itemView.findViewById(R.id.image_bulb_status);
            spacePin = (Space) itemView.findViewById(R.id.spacePin);
            spaceshare = (Space) itemView.findViewById(R.id.spaceShare);
            spaceFlag = (Space) itemView.findViewById(R.id.spaceFlag);
            spaceBulb = (Space) itemView.findViewById(R.id.spaceBulb);
            llEscalate = (LinearLayout) itemView.findViewById(R.id.llEscalate);
            btnEscalate = (Button) itemView.findViewById(R.id.btnEscalate);
            tvEscalate = (TextView) itemView.findViewById(R.id.tvEscalate);
            llReminder = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_footer_ll_reminder);

        }
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItemViewMain;
        RelativeLayout relativeLayout_Thread_Details;
        RelativeLayout relativeLayoutFileView;
        private final ImageView image_vedio_play1;
        TextView textViewThreadName;
        TextView textViewThreadSize;
        TextView textViewThreadCreatedDate;
        TextView textViewCaptionName;
        ImageView imageViewDoc;


        private final MyTextView_Roboto_Regular textItem;
        private final ImageView image1;
        ImageView ivLinkThumbnail;
        RelativeLayout rlLinkContent;
        LinearLayout llLinkContent;
        ProgressBar progBarLink;
        TextView tvLinkCaptionName;

        private final View rootView;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // These ids are expected in the item layout that MovieSection registers for content
            // rows.
            llItemViewMain = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_section_item_ll_main);
            image1 = (ImageView) itemView.findViewById(R.id.thread_detail_row_iv_image);
            image_vedio_play1 = (ImageView) itemView.findViewById(R.id.thread_detail_row_iv_play);
            textItem = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.thread_detail_tv_item);
            relativeLayout_Thread_Details = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_Thread_Details);
            relativeLayoutFileView = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutThreadDetails);
            textViewThreadName = (TextView) itemView.findViewById(R.id.textViewThreadFileName);
            textViewThreadSize = (TextView) itemView.findViewById(R.id.textViewThreadFileSize);
            textViewThreadCreatedDate = (TextView) itemView.findViewById(R.id.textViewThreadFileCreationDate);
            textViewCaptionName = (TextView) itemView.findViewById(R.id.textViewThreadCaptionName);
            imageViewDoc = (ImageView) itemView.findViewById(R.id.imageViewThreadDoc);
            ivLinkThumbnail = (ImageView) itemView.findViewById(R.id.thread_details_row_iv_thumbnail);
            rlLinkContent = (RelativeLayout) itemView.findViewById(R.id.thread_detail_assetrow_rl_link);
            llLinkContent = (LinearLayout) itemView.findViewById(R.id.thread_detail_assetrow_ll_link_content);
            progBarLink = (ProgressBar) itemView.findViewById(R.id.thread_detail_assetrow_progressBar_link_content);
            tvLinkCaptionName = (TextView) itemView.findViewById(R.id.thread_detail_assetrow_tv_link_caption);

        }

    }


    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llHeaderMain, llHeaderMain2;
        View viewEmptyTop, viewEmpty;
        LinearLayout linearLayoutDifficultyLevel, linearLayoutPartsUsed, linearLayoutSpecialToolsUsed, linearLayoutTimeToFix;
        private LinearLayout linearLayoutSharedFix;
        private final MyTextView_Roboto_Regular userName, badgestatus,
                data_time, trim, model_make, model_name, model_year, trimAdditionalInfo, odometer_miles;
        private final MyTextView_Roboto_Bold thread_title;
        TextView content;
        MyTextView_Roboto_Regular textView_Serial_Number;
        private final ImageView image, badge_image, model_make_image, model_name_image,
                header_image, additional_info_image;
        ImageView imageViewOnlineStatusUpdate, imageViewEditThread;
        private final RelativeLayout model_parent;
        private final LinearLayout header_ll;
        LinearLayout llCauseOfProblem, linearLayoutFix;
        LinearLayout linearLayoutFixBottomLine, linearLayoutBottomLineSpecialToolsUsed, linearLayoutBottomLinePartsUsed;
        LinearLayout llLinkContent, llDesc, llTags, llAudioDesc, llWorkOrder;
        private LinearLayout linearLayoutCurrentDTC;
        TextView tvPostedFrom, textViewProblem;
        private TextView tvCauseOfProblem, textView_Problem_fix;
        TextView tvWorkOrder, textView_Thread_detail_edited, tvNoErrorCode;
        MyTextView_Roboto_Regular textViewThreadDetailDifficultyLevel,
                textView_Parts_Used, textView_SpecialToolsUsed,
                textView_TimeToFix;
        ProgressBar progBarLink;
        RecyclerView rvTags;

        View viewFixLine1, viewFixLine2;

        /**
         * Like the other holders, this one resolves its views once. Its ids must come from the
         * header layout registered by MovieSection.
         */
        HeaderViewHolder(View itemView) {
            super(itemView);

            llHeaderMain = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_header_ll_main);
            llHeaderMain2 = (LinearLayout) itemView.findViewById(R.id.item_position_ll);
            viewEmptyTop = (View) itemView.findViewById(R.id.frag_thread_detail_header_view_empty_top);
            viewEmpty = (View) itemView.findViewById(R.id.frag_thread_detail_header_view_empty);
            llCauseOfProblem = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_header_ll_causeOfProblem);
            linearLayoutFix = (LinearLayout) itemView.findViewById(R.id.linearLayout_Shared_Fix);
            linearLayoutPartsUsed = (LinearLayout) itemView.findViewById(R.id.linearLayoutPartsUsed);
            linearLayoutSpecialToolsUsed = (LinearLayout) itemView.findViewById(R.id.linearLayoutSpecialToolsUsed);
            linearLayoutTimeToFix = (LinearLayout) itemView.findViewById(R.id.linearLayoutTimetoFix);
            linearLayoutDifficultyLevel = (LinearLayout) itemView.findViewById(R.id.linearLayoutDifficultyLevel);
            linearLayoutSharedFix = (LinearLayout) itemView.findViewById(R.id.layoutSharedFixItem);
            viewFixLine1 = (View) itemView.findViewById(R.id.view_line_sharedFix1);
            viewFixLine2 = (View) itemView.findViewById(R.id.view_line_sharedFix2);
            tvPostedFrom = (TextView) itemView.findViewById(R.id.item_thread_detail_tv_postedFrom);
            textViewProblem = (TextView) itemView.findViewById(R.id.textViewProblem);
            tvCauseOfProblem = (TextView) itemView.findViewById(R.id.frag_thread_detail_header_tv_causeOfProblem);
            textView_Problem_fix = (TextView) itemView.findViewById(R.id.textViewProblemFix);
            textView_Parts_Used = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.textViewPartsUsed);
            textView_SpecialToolsUsed = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.textViewSpecialToolsUsed);
            textView_TimeToFix = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.textViewTimeToFix);
            textViewThreadDetailDifficultyLevel = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.textViewThreadDetailDifficultyLevel);
            textView_Serial_Number = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.textView_serial_number);
            image = (ImageView) itemView.findViewById(R.id.image);
            badge_image = (ImageView) itemView.findViewById(R.id.badge_image);
            model_make_image = (ImageView) itemView.findViewById(R.id.model_make_image);
            model_name_image = (ImageView) itemView.findViewById(R.id.model_name_image);
            header_image = (ImageView) itemView.findViewById(R.id.header_image);
            additional_info_image = (ImageView) itemView.findViewById(R.id.image_view_additional_info);
            userName = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.user_name);
            badgestatus = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.badgestatus);
            data_time = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.data_time);
            model_make = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.model_make);
            model_name = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.model_name);
            model_year = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.model_year);
            trim = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.trim);
            trimAdditionalInfo = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.trimAdditionalInfo);
            odometer_miles = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.odometer_miles);
            thread_title = (MyTextView_Roboto_Bold) itemView.findViewById(R.id.thread_title);
            // A long press on the title opens the copy menu. Returning true consumes the event, so
            // no ordinary click follows the long press.
            thread_title.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The title text is copied into a SpannedString at the moment of the press, so
                    // the menu works on that snapshot even if the view changes afterwards.
                    showCopyMenu(thread_title, new SpannedString(thread_title.getText()));
                    return true;
                }
            });
            tvWorkOrder = (TextView) itemView.findViewById(R.id.thread_detail_header_tvWorkOrder);
            content = (TextView) itemView.findViewById(R.id.content_web_view);
            header_ll = (LinearLayout) itemView.findViewById(R.id.header_ll);
            model_parent = (RelativeLayout) itemView.findViewById(R.id.model_parent);
            llWorkOrder = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_header_ll_workOrder);
            linearLayoutCurrentDTC = (LinearLayout) itemView.findViewById(R.id.linearLayoutCurrentDTC);
            tvNoErrorCode = (TextView) itemView.findViewById(R.id.thread_detail_header_tv_no_CurrentDTC);
            imageViewEditThread = (ImageView) itemView.findViewById(R.id.imageViewEditThread);
            textView_Thread_detail_edited = (TextView) itemView.findViewById(R.id.textViewEditTextThreadDetailEditted);
            imageViewOnlineStatusUpdate = (ImageView) itemView.findViewById(R.id.imageViewOnlineStatusUpdate);
            linearLayoutBottomLinePartsUsed = (LinearLayout) itemView.findViewById(R.id.bottomlinePartsUsed);
            linearLayoutBottomLineSpecialToolsUsed = (LinearLayout) itemView.findViewById(R.id.bottomlineSpecialToolsUsed);
            linearLayoutFixBottomLine = (LinearLayout) itemView.findViewById(R.id.linearLayoutFixBottomLine);
            llLinkContent = (LinearLayout) itemView.findViewById(R.id.thread_detail_header_ll_link_content);
            progBarLink = (ProgressBar) itemView.findViewById(R.id.thread_detail_progressBar_link_content);
            llTags = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_header_ll_tags);
            rvTags = (RecyclerView) itemView.findViewById(R.id.thread_detail_header_rv_tags);
            llDesc = (LinearLayout) itemView.findViewById(R.id.frag_thread_det_ll_desc);
            llAudioDesc = (LinearLayout) itemView.findViewById(R.id.frag_thread_det_ll_audio_desc);

        }

    }


    /**
     * A section with one header, one footer and a content row for each entry in list. The header
     * and footer layouts are set in the constructor.
     */
    private class MovieSection extends StatelessSection {
        com.misarel.collabtic.model.response.Thread.Thread thread;
        List<ItemList> list;
        /**
         * Inside this section, mDomainId names this field. It hides the fragment's field of the
         * same name.
         */
        String treadId, mUserId, mDomainId, mpostId, mTag;

        List<ItemList> itemAudioDesc;
        boolean isBottomLayoutClicked = false;

        MovieSection(String title,
                     com.misarel.collabtic.model.response.Thread.Thread thread,
                     List<ItemList> list,
                     List<ItemList> itemAudioDesc) {
            // Item, header and footer layouts are fixed here. Each one has to contain the ids that
            // its matching holder looks up.
            super(new SectionParameters.Builder(R.layout.fragment_thread_details_item)
                    .headerResourceId(R.layout.fragment_thread_details_header_new)
                    .footerResourceId(R.layout.fragment_thread_details_footer)
                    .build());

            this.thread = thread;
            this.list = list;
            // The thread must not be null, because its getters are called straight away. The ids
            // are copied once, so later changes to the thread are not picked up by these fields.
            this.treadId = thread.getThreadId();
            this.mUserId = thread.getUserId();
            this.mDomainId = thread.getDomainId();
            this.mpostId = thread.getPostId();
            this.mTag = thread.getTag();
            // itemAudioDesc is stored, but it plays no part in the count of content rows.
            this.itemAudioDesc = itemAudioDesc;


        }

        @Override
        public int getContentItemsTotal() {
            // The row count comes from list alone. A null list makes this call throw
            // NullPointerException.
            return list.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            // Every content row gets an ItemViewHolder, whatever kind of ItemList it shows.
            return new ItemViewHolder(view);
        }



        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds one attachment row. Reminder threads hide every row, so their items are never
            // bound or made clickable. Otherwise flag 6 is a link, 1 an image, 2 a video, 3 audio,
            // and 4 and 5 document files; any other flag leaves all three containers as the
            // recycled view last had them.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            if (thread.getTag().equalsIgnoreCase("Reminder")) {
                itemViewHolder.llItemViewMain.setVisibility(View.GONE);
            } else {
                itemViewHolder.llItemViewMain.setVisibility(View.VISIBLE);

                int mFlageId = list.get(position).getFlagId();
                list.get(position).getLinkUrl();
                String mCaption = list.get(position).getLinkCaption();
                String poasterImage = list.get(position).getPosterImage();
                String mThumnailPath, mFilePath;

                // Links keep their address in the link URL, not the file path, and have no
                // thumbnail. mFilePath is therefore the link for flag 6 and the stored file path
                // for every other flag.
                if (list.get(position).getFlagId() == 6) {
                    mFilePath = list.get(position).getLinkUrl();
                    mThumnailPath = "";
                } else {
                    mThumnailPath = list.get(position).getThumbFilePath();
                    mFilePath = list.get(position).getFilePath();
                }

                list.get(position).getFileId();
                String mfileSize = list.get(position).getFileSize();
                String mOriginalName = list.get(position).getOriginal_Name();

                // The flag is kept on the row's root view so code holding only the view can tell
                // which kind of attachment it shows.
                itemViewHolder.rootView.setTag(mFlageId);

                if (mFlageId == 6) {
                    itemViewHolder.relativeLayout_Thread_Details.setVisibility(View.GONE);
                    itemViewHolder.relativeLayoutFileView.setVisibility(View.GONE);
                    itemViewHolder.rlLinkContent.setVisibility(View.VISIBLE);

                    setCaptionVal(mCaption, itemViewHolder.tvLinkCaptionName);

                    String mUrl = DeviceUtil.extractUrls(list.get(position).getLinkUrl());

                    // Preview cards are added at index 0 of llLinkContent, so a child count of 1
                    // means no preview has been added yet. This stops a rebind from crawling the
                    // link again and stacking a second card. If the layout's starting child count
                    // changes, this check must change with it.
                    if (itemViewHolder.llLinkContent.getChildCount() == 1) {
                        updateLinkContent(itemViewHolder.llLinkContent, itemViewHolder.progBarLink, mUrl);
                    }
                }

                if (mFlageId == 1) {
                    itemViewHolder.relativeLayout_Thread_Details.setVisibility(View.VISIBLE);
                    itemViewHolder.relativeLayoutFileView.setVisibility(View.GONE);
                    itemViewHolder.rlLinkContent.setVisibility(View.GONE);

                    // With no thumbnail the image view keeps whatever a recycled row last loaded
                    // into it.
                    if (!DeviceUtil.isEmptyString(mThumnailPath)) {
                        itemViewHolder.image_vedio_play1.setVisibility(View.GONE);
                        itemViewHolder.image1.setVisibility(View.VISIBLE);
                        setCaptionVal(mCaption, itemViewHolder.textItem);
                        loadImageUrl(context, mThumnailPath, itemViewHolder.image1, mFlageId);
                    }
                }

                if (mFlageId == 2) {
                    itemViewHolder.relativeLayout_Thread_Details.setVisibility(View.VISIBLE);
                    itemViewHolder.relativeLayoutFileView.setVisibility(View.GONE);
                    itemViewHolder.rlLinkContent.setVisibility(View.GONE);

                    itemViewHolder.image_vedio_play1.setVisibility(View.VISIBLE);
                    itemViewHolder.image1.setVisibility(View.VISIBLE);

                    setCaptionVal(mCaption, itemViewHolder.textItem);
                    try {
                        String posterImage = list.get(position).getPosterImage();
                        loadImageUrl(context, posterImage, itemViewHolder.image1, mFlageId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (mFlageId == 3) {
                    itemViewHolder.relativeLayout_Thread_Details.setVisibility(View.GONE);
                    itemViewHolder.relativeLayoutFileView.setVisibility(View.VISIBLE);
                    itemViewHolder.rlLinkContent.setVisibility(View.GONE);

                    itemViewHolder.textViewThreadName.setText(mOriginalName);
                    // The size string must parse as a long. An empty or non-numeric size throws
                    // NumberFormatException here, and nothing catches it, so the bind fails.
                    itemViewHolder.textViewThreadSize.setText(CollabticApplication.getFileSize(Long.parseLong(mfileSize)));
                    setCaptionVal(mCaption, itemViewHolder.textViewCaptionName);
                    if (!DeviceUtil.isEmptyString(poasterImage)) {
                        try {
                            Picasso.get()
                                    .load(poasterImage)
                                    .fit()
                                    .noFade()
                                    .error(R.drawable.ic_audio_108)
                                    .into(itemViewHolder.imageViewDoc);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        itemViewHolder.image_vedio_play1.setVisibility(View.GONE);
                        itemViewHolder.image1.setVisibility(View.VISIBLE);
                        setCaptionVal(mCaption, itemViewHolder.textViewCaptionName);
                        try {
                            Picasso.get().load(R.drawable.ic_audio_108)
                                    .fit().centerCrop()
                                    .noFade()
                                    .into(itemViewHolder.imageViewDoc);
                            // The audio placeholder is shrunk to 120 by 120 pixels only when the
                            // thread has more than one attachment. A single attachment keeps the
                            // layout's size.
                            if (list.size() > 1)
                                resizeImage(itemViewHolder.image1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (mFlageId == 4) {
                    itemViewHolder.relativeLayout_Thread_Details.setVisibility(View.GONE);
                    itemViewHolder.relativeLayoutFileView.setVisibility(View.VISIBLE);
                    itemViewHolder.rlLinkContent.setVisibility(View.GONE);

                    itemViewHolder.image_vedio_play1.setVisibility(View.GONE);
                    setCaptionVal(mCaption, itemViewHolder.textViewCaptionName);
                    itemViewHolder.textViewThreadName.setText(mCaption);
                    itemViewHolder.textViewThreadSize.setText(CollabticApplication.getFileSize(Long.parseLong(mfileSize)));

                    // Both branches set the same document icon. The only difference is that a
                    // poster image also makes image1 visible.
                    if (!DeviceUtil.isEmptyString(poasterImage)) {
                        itemViewHolder.image1.setVisibility(View.VISIBLE);
                        try {
                            updateDocumentIcon(itemViewHolder.imageViewDoc, mFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            updateDocumentIcon(itemViewHolder.imageViewDoc, mFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (mFlageId == 5) {
                    itemViewHolder.relativeLayout_Thread_Details.setVisibility(View.GONE);
                    itemViewHolder.relativeLayoutFileView.setVisibility(View.VISIBLE);
                    itemViewHolder.rlLinkContent.setVisibility(View.GONE);

                    setCaptionVal(mCaption, itemViewHolder.textViewCaptionName);
                    itemViewHolder.image_vedio_play1.setVisibility(View.GONE);

                    itemViewHolder.textViewThreadName.setText(mCaption);
                    itemViewHolder.textViewThreadSize.setText(CollabticApplication.getFileSize(Long.parseLong(mfileSize)));

                    if (!DeviceUtil.isEmptyString(poasterImage)) {
                        itemViewHolder.image1.setVisibility(View.VISIBLE);
                        try {
                            updateDocumentIcon(itemViewHolder.imageViewDoc, mFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            updateDocumentIcon(itemViewHolder.imageViewDoc, mFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The listener captures this row's position and flag at bind time. Clicks do
                // nothing while the fragment is read-only or detached.
                itemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!bReadOnly) {
                            if (getActivity() != null) {
                                ImageZoom Thumbnail = new ImageZoom();
                                Thumbnail.setmThreadId(treadId);
                                Thumbnail.setmuserid(mUserId);
                                Thumbnail.setmPostId(mpostId);
                                Thumbnail.setmdomainid(mDomainId);
                                Thumbnail.setmFlageId(mFlageId);
                                Thumbnail.setmTAG(mTag);

                                Log.d("Collabtic", "onBindItemViewHolder onClick mFlageId " + mFlageId);

                                if (mFlageId == 5 || mFlageId == 4) {
                                    String fileUrl = list.get(position).getFilePath();
                                    // The extension is the text after the last dot, or the whole
                                    // path if there is no dot. For example, "a/b/report.TIF" gives
                                    // "TIF", which the case-insensitive check accepts. A null file
                                    // path throws here, before the later null check is reached.
                                    String type = fileUrl.substring(fileUrl.lastIndexOf(".") + 1);

                                    if (type.equalsIgnoreCase("tif")) {// TIF files are opened in an external viewer
                                        if (fileUrl != null && !fileUrl.equalsIgnoreCase("")) {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
                                                context.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else { // Documents are shown in the web view
                                        // This flag is set before leaving for the viewer so the
                                        // fragment can tell when it resumes that it is coming back
                                        // from a detail screen.
                                        isThreadDetailImageZoom = true;
                                        Intent intent = new Intent(ThreadDetailsFragmentNew.this.getActivity(), WebViewActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("webUrl", fileUrl);
                                        bundle.putString("fileSize", mfileSize);
                                        // The title extra carries the fragment's threadId field,
                                        // not the section's treadId.
                                        bundle.putString("title", threadId);
                                        intent.putExtras(bundle);
                                        getActivity().startActivity(intent);
                                    }

                                } else if (mFlageId == 1 || mFlageId == 2) {
                                    String mImagePath = list.get(position).getFilePath();
                                    String type = mImagePath.substring(mImagePath.lastIndexOf(".") + 1);

                                    if (type.equalsIgnoreCase("tif")) {// TIF files are opened in an external viewer
                                        if (mImagePath != null && !mImagePath.equalsIgnoreCase("")) {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mImagePath));
                                                context.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else { // Showing the image gallery zoom here
                                        isThreadDetailImageZoom = true;
                                        Intent imageZoom = new Intent(ThreadDetailsFragmentNew.this.getActivity(),
                                                ThreadDetailsImageZoomFragment.class);
                                        // The zoom screen receives the tapped position as
                                        // "fileId". It relies on this section's list order to pick
                                        // the starting file.
                                        imageZoom.putExtra("KEY_PARTS", false);
                                        imageZoom.putExtra("KEY_CHAT", false);
                                        imageZoom.putExtra("MyClass", Thumbnail);
                                        imageZoom.putExtra("fileId", position);
                                        getActivity().startActivity(imageZoom);
                                    }
                                } else if (mFlageId == 6) {
                                    try {
                                        String mUrl = list.get(position).getLinkUrl();
                                        if (mUrl != null && !mUrl.equalsIgnoreCase("")) {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
                                                context.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.e("Collabtic", "Exception " + e);
                                    }
                                } else { // The rest of the files are shown in the image gallery zoom
                                    String fileUrl = list.get(position).getFilePath();
                                    String type = fileUrl.substring(fileUrl.lastIndexOf(".") + 1);

                                    if (type.equalsIgnoreCase("tif")) {// TIF files are opened in an external viewer
                                        if (fileUrl != null && !fileUrl.equalsIgnoreCase("")) {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
                                                context.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        isThreadDetailImageZoom = true;
                                        Intent imageZoom = new Intent(ThreadDetailsFragmentNew.this.getActivity(),
                                                ThreadDetailsImageZoomFragment.class);
                                        imageZoom.putExtra("KEY_PARTS", false);
                                        imageZoom.putExtra("KEY_CHAT", false);
                                        imageZoom.putExtra("MyClass", Thumbnail);
                                        imageZoom.putExtra("fileId", position);
                                        getActivity().startActivity(imageZoom);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

        /***
         * Updates the post content with "LINK Site" specified url content. This code gives
         * 1) Small summery details
         * 2) Title
         * 3) description
         * 4) URL
         *
         * @param llLinkContent {@link LinearLayout} where we update the post content.
         * @param mContent      URL.
         */
        private void updateLinkContent(final LinearLayout llLinkContent,
                                       final ProgressBar progBarLink, final String mContent) {
            // Each call replaces the fragment-wide crawler, so only the last crawler created is
            // kept in the field.
            textCrawler = new TextCrawler();

            textCrawler.makePreview(new LinkPreviewCallback() {
                @Override
                public void onPre() {
                    progBarLink.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPos(SourceContent sourceContent, boolean b) {
                    String mainImage = "";
                    // The first crawled image is used only when b is false, the final URL is
                    // non-empty and at least one image was found. Otherwise mainImage stays empty
                    // and the card is laid out with no image.
                    if (!b && !sourceContent.getFinalUrl().equals("") &&
                            sourceContent.getImages().size() > 0) {
                        mainImage = (String) sourceContent.getImages().get(0);
                    }
                    postMethod(llLinkContent, progBarLink, mContent, sourceContent, mainImage);
                }
            }, mContent);
        }

        /**
         * Builds one preview card from the crawl result and puts it first in llLinkContent. The
         * crawl finishes asynchronously, so the fragment may already be detached. The early return
         * skips inflating and leaves the progress bar as it is.
         */
        private void postMethod(LinearLayout llLinkContent, ProgressBar progBarLink,
                                String mContent, SourceContent sourceContent, String mainImage) {
            if (!ThreadDetailsFragmentNew.this.isAdded() || (ThreadDetailsFragmentNew.this.getActivity() == null)) {
                return;
            }

            View linkView = ThreadDetailsFragmentNew.this.getLayoutInflater().inflate(R.layout.item_link_content, null);

            LinearLayout llMainLinkContent = linkView.findViewById(R.id.info_wrap);
            final TextView txtContent = linkView.findViewById(R.id.post_content);
            final ImageView imagePreview = linkView.findViewById(R.id.image_post);
            final TextView txtTitle = linkView.findViewById(R.id.title);
            final TextView txtUrl = linkView.findViewById(R.id.url);
            final TextView txtDescription = linkView.findViewById(R.id.description);

            txtContent.setText(TextCrawler.extendedTrim(mContent));
            // The length check repeats the empty-string test. A null or empty image hides the
            // image view and widens the text column.
            if (mainImage != null && !mainImage.equalsIgnoreCase("") && mainImage.length() > 0) {
                Glide.with(context).load(mainImage)
                        .into(imagePreview);
            } else {
                showHideImage(imagePreview, llMainLinkContent, false);
            }

            if (!sourceContent.getTitle().equals("")) {
                txtTitle.setText(sourceContent.getTitle());
            } else {
                txtTitle.setVisibility(View.GONE);
            }

            if (!sourceContent.getDescription().equals("")) {
                txtDescription.setText(sourceContent.getDescription());
            } else {
                txtDescription.setVisibility(View.GONE);
            }

            txtUrl.setText(sourceContent.getCannonicalUrl());

            // Tapping the card opens the final URL after redirects, while the text line shows the
            // canonical URL.
            final String currentUrlLocal = sourceContent.getFinalUrl();
            linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrlLocal));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Index 0 puts the card in front of the existing child, which is what the child-count
            // guard in the bind step relies on.
            llLinkContent.addView(linkView, 0);
            progBarLink.setVisibility(View.GONE);
        }

        /**
         * The text wrapper takes layout weight 2 next to a visible image and weight 3 when the
         * image is hidden, with width 0 so the weight sets the width. Padding is 5 pixels on every
         * side in both cases.
         */
        private void showHideImage(View imageview, View wrapview, boolean shouldShow) {
            if (shouldShow) {
                imageview.setVisibility(View.VISIBLE);
                wrapview.setPadding(5, 5, 5, 5);
                wrapview.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
            } else {
                imageview.setVisibility(View.GONE);
                wrapview.setPadding(5, 5, 5, 5);
                wrapview.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
            }
        }

        /**
         * This method is used to open the OFFICE EXCEL files like .XLS.
         *
         * @param path URL of the file to open
         */
        private void openXLS(String path) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // This catches only the case where no app can handle the URL. Other failures still
                // propagate to the caller.
                Toast.makeText(getActivity(), "Application not found", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * An empty caption shows the word "Link" for every attachment kind, not just links. A null
         * caption throws NullPointerException.
         */
        private void setCaptionVal(String mCaption, TextView caption) {
            if (!mCaption.equalsIgnoreCase(""))
                caption.setText(mCaption);
            else
                caption.setText("Link");
        }

        private void resizeImage(ImageView imageView) {
            // The new size is written into the existing LayoutParams after requestLayout is
            // called. It takes effect on the next layout pass that requestLayout schedules.
            imageView.requestLayout();
            imageView.getLayoutParams().height = 120;
            imageView.getLayoutParams().width = 120;
        }

        /**
         * Videos (flag 2) use the video placeholder, and every other flag uses the image
         * placeholder for both loading and error. The memory cache is skipped, so each bind
         * fetches again. Images are center-cropped, then all corners are rounded with radius 20
         * and margin 0.
         */
        private void loadImageUrl(Context context, String fileUrl, ImageView imageView, int mFilageId) {
            int resource = R.drawable.image_thumb;

            if (mFilageId == 2)
                resource = R.drawable.video_thumb;

            try {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(resource)
                        .error(resource)
                        .skipMemoryCache(true)
                        .transforms(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL));

                // Glide failures while building or starting the request are silently ignored,
                // leaving the placeholder or the previous image in the view.
                Glide.with(context)
                        .load(fileUrl)
                        .apply(requestOptions)
                        .into(imageView);

            } catch (Exception ignored) {
            }
        }

        /**
         * Setting the Tags if we've added any Tags to the Thread Details
         *
         * @param recyclerView list that shows the tags
         * @param mTagsLists   tags of the thread
         */
        private void populateTags(RecyclerView recyclerView, List<Tags> mTagsLists) {
            // The third constructor argument is passed as false. Tags flow left to right and wrap
            // onto new lines, starting from the left edge.
            TagsThreadFlowAdapter adapter = new TagsThreadFlowAdapter(context, mTagsLists, false);

            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View itemView) {
            return new HeaderViewHolder(itemView);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {

            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // A "Reminder" tag hides the whole header body and shows only the empty spacer, so
            // nothing below this branch is bound for reminders.
            if (thread.getTag().equalsIgnoreCase("Reminder")) {
                headerHolder.llHeaderMain2.setVisibility(View.GONE);
                headerHolder.viewEmpty.setVisibility(View.VISIBLE);
            } else {
                headerHolder.llHeaderMain2.setVisibility(View.VISIBLE);
                headerHolder.viewEmpty.setVisibility(View.GONE);

                // Only a "thread" header gets the top spacer. Every other tag also drops the two
                // fix divider lines here, though the shared-fix check near the end can show them
                // again.
                if (thread.getTag().equalsIgnoreCase("thread")) {
                    headerHolder.viewEmptyTop.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.viewEmptyTop.setVisibility(View.GONE);
                    headerHolder.viewFixLine1.setVisibility(View.GONE);
                    headerHolder.viewFixLine2.setVisibility(View.GONE);
                }


                // The current user id falls back to "" when it is not stored, so the ownership
                // checks below never match in that case.
                String currentUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                headerHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In read-only mode, tapping the avatar does not open the profile.
                        if (bReadOnly)
                            return;
                        // getActivity() is null once the fragment is detached, and the cast below
                        // would then fail.
                        if (getActivity() == null) {
                            return;
                        }
                        // This flag is set before switching fragments, so the fragment can tell on
                        // return that it left for a profile zoom.
                        isThreadDetailImageZoom = true;
                        ((MainActivity) getActivity()).isProfileCancelbutton = true;
                        ((MainActivity) getActivity()).switchFragment(com.misarel.collabtic.view.fragment.ProfileFragment.newInstanceProfileId(thread.getUserId()), true, true);
                    }
                });


                headerHolder.llDesc.setVisibility(View.VISIBLE);
                // The problem text view is hidden for empty content, but its text is set later by
                // updateHtmlTextContent, which leaves old text in place when the content is empty.
                if (DeviceUtil.isEmptyString(thread.getContent())) {
                    headerHolder.textViewProblem.setVisibility(View.GONE);
                } else {
                    headerHolder.textViewProblem.setVisibility(View.VISIBLE);
                }


                // The share layout is chosen by the fragment-level sharedFix_Type. The shared-fix
                // container further down is chosen by the thread's own newthreadtypeselect
                // instead.
                if (sharedFix_Type != null && sharedFix_Type.equalsIgnoreCase("share")) {
                    headerHolder.content.setVisibility(View.GONE);
                    updateHtmlTextContent(headerHolder.textViewProblem, thread.getContent());
                    updateHtmlTextContent(headerHolder.textView_Problem_fix, thread.getThreadDescFix());
                    // This provisional text is overwritten by the "Part  #" text below whenever a
                    // part number exists. Otherwise its row is hidden.
                    String PartPartsUsed = "Part" + thread.getPartUserPart() + " - " + thread.getPartUserDesc();
                    headerHolder.textView_Parts_Used.setText(PartPartsUsed);
                    String PartSpecialToolsUsed = "Part" + thread.getSpecialToolsPart() + "-" + thread.getSpecialToolsDesc();
                    headerHolder.textView_SpecialToolsUsed.setText(PartSpecialToolsUsed);

                    if (!DeviceUtil.isEmptyString(thread.getCauseOfProblem())) {
                        // The cause text is wrapped in a zero-margin body before parsing as HTML.
                        String causeFix = "<body style=\"margin: 0; padding: 0\">" + thread.getCauseOfProblem() + "</body>";
                        updateHtmlTextContent(headerHolder.tvCauseOfProblem, causeFix);
                        headerHolder.llCauseOfProblem.setVisibility(View.VISIBLE);
                    } else {
                        headerHolder.llCauseOfProblem.setVisibility(View.GONE);
                    }




                    // The fix row shows only when the fix text is neither null nor empty.
                    if (thread.getThreadDescFix() == null || thread.getThreadDescFix().equalsIgnoreCase("")) {
                        headerHolder.linearLayoutFix.setVisibility(View.GONE);

                    } else {
                        updateHtmlTextContent(headerHolder.textView_Problem_fix, thread.getThreadDescFix());
                        headerHolder.linearLayoutFix.setVisibility(View.VISIBLE);
                    }

                    if (thread.getPartUserPart() == null || thread.getPartUserPart().equalsIgnoreCase("")) {
                        headerHolder.linearLayoutPartsUsed.setVisibility(View.GONE);

                    } else {
                        headerHolder.textView_Parts_Used.setText("Part  #" + thread.getPartUserPart() + " - " + thread.getPartUserDesc());
                        headerHolder.linearLayoutPartsUsed.setVisibility(View.VISIBLE);
                    }

                    if (thread.getSpecialToolsPart() == null || thread.getSpecialToolsPart().equalsIgnoreCase("")) {
                        headerHolder.linearLayoutSpecialToolsUsed.setVisibility(View.GONE);

                    } else {
                        headerHolder.textView_SpecialToolsUsed.setText("Part  #" + thread.getSpecialToolsPart() + " - " + thread.getSpecialToolsDesc());
                        headerHolder.linearLayoutSpecialToolsUsed.setVisibility(View.VISIBLE);
                    }

                    // Hours and minutes count as set only when they are non-null, non-empty and
                    // not "0". Both set gives "2 - 30", minutes only gives "30", hours only gives
                    // "2", and neither hides the row.
                    if (thread.getHourSelectThread() != null && !thread.getHourSelectThread().equalsIgnoreCase("0") &&
                            !thread.getHourSelectThread().equalsIgnoreCase("") && thread.getMinSelectThread() != null && !thread.getMinSelectThread().equalsIgnoreCase("0") && !thread.getMinSelectThread().equalsIgnoreCase("")) {

                        headerHolder.textView_TimeToFix.setText(thread.getHourSelectThread() + " - " + thread.getMinSelectThread());
                        headerHolder.linearLayoutTimeToFix.setVisibility(View.VISIBLE);

                    } else if (thread.getMinSelectThread() != null && !thread.getMinSelectThread().equalsIgnoreCase("0") && !thread.getMinSelectThread().equalsIgnoreCase("")) {
                        headerHolder.textView_TimeToFix.setText(thread.getMinSelectThread());
                        headerHolder.linearLayoutTimeToFix.setVisibility(View.VISIBLE);

                    } else if (thread.getHourSelectThread() != null && !thread.getHourSelectThread().equalsIgnoreCase("0") && !thread.getHourSelectThread().equalsIgnoreCase("")) {
                        headerHolder.textView_TimeToFix.setText(thread.getHourSelectThread());
                        headerHolder.linearLayoutTimeToFix.setVisibility(View.VISIBLE);
                    } else {
                        headerHolder.linearLayoutTimeToFix.setVisibility(View.GONE);
                    }

                    if (!DeviceUtil.isEmptyString(thread.getDifficultyLevel())) {
                        headerHolder.linearLayoutDifficultyLevel.setVisibility(View.VISIBLE);
                        // The first letter is upper-cased and the rest lower-cased, so "HARD" or
                        // "hard" becomes "Hard". The emptiness check above guarantees substring(0,
                        // 1) has a character to take.
                        String newDifficulty = thread.getDifficultyLevel().substring(0, 1).toUpperCase()
                                + thread.getDifficultyLevel().substring(1).toLowerCase();
                        headerHolder.textViewThreadDetailDifficultyLevel.setText(newDifficulty);
                    } else {
                        headerHolder.linearLayoutDifficultyLevel.setVisibility(View.GONE);
                    }

                } else {
                    headerHolder.tvNoErrorCode.setVisibility(View.GONE);
                    headerHolder.viewFixLine1.setVisibility(View.GONE);
                    headerHolder.viewFixLine2.setVisibility(View.GONE);
                    // The tag value "replay" marks a reply throughout this method. Replies show
                    // their body in content instead of the problem/description block.
                    if (thread.getTag().equalsIgnoreCase("replay")) {
                        headerHolder.llDesc.setVisibility(View.GONE);
                        headerHolder.content.setVisibility(View.VISIBLE);
                        updateHtmlTextContent(headerHolder.content, thread.getContent());
                        // The link preview is offered only when the reply body contains "http".
                        // The extracted URLs are what the preview is built from.
                        if (thread.getContent().contains("http")) {
                            headerHolder.llLinkContent.setVisibility(View.VISIBLE);
                            String content = DeviceUtil.extractUrls(thread.getContent());
                            // avoid adding the link preview again on each rebind
                            if (headerHolder.llLinkContent.getChildCount() == 1) {
                                updateLinkContent(headerHolder.llLinkContent, headerHolder.progBarLink, content);
                            }
                        } else {
                            headerHolder.llLinkContent.setVisibility(View.GONE);
                        }
                    } else {
                        headerHolder.content.setVisibility(View.GONE);
                        updateHtmlTextContent(headerHolder.textViewProblem, thread.getContent());
                        headerHolder.llLinkContent.setVisibility(View.GONE);
                    }
                }

                //Audio Description
                if (itemAudioDesc.size() > 0) {
                    // Audio rows are added only while the container is empty, so rebinding the
                    // same holder does not duplicate them.
                    if (headerHolder.llAudioDesc.getChildCount() == 0) {
                        addAudioDescription(headerHolder.llAudioDesc, itemAudioDesc);
                    }
                    headerHolder.llAudioDesc.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.llAudioDesc.setVisibility(View.GONE);
                }


                if (thread.getTag().equalsIgnoreCase("thread")) {
                    String onlineStatus = thread.getAvailability();
                    // Availability "0", "1" and "2" map to offline, online and inactive. Any other
                    // value leaves the previous icon on a recycled holder.
                    if (onlineStatus.equalsIgnoreCase("0") && thread.getTag().equalsIgnoreCase("thread")) {
                        headerHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_offline);
                    } else if (onlineStatus.equalsIgnoreCase("1") && thread.getTag().equalsIgnoreCase("thread")) {
                        headerHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_online);
                    } else if (onlineStatus.equalsIgnoreCase("2") && thread.getTag().equalsIgnoreCase("thread")) {
                        headerHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_inactive);
                    }
                }


                if (thread.getTag().equalsIgnoreCase("replay")) {
                    String onlineStatus = thread.getAvailability();
                    if (onlineStatus.equalsIgnoreCase("0") && thread.getTag().equalsIgnoreCase("replay")) {
                        headerHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_offline);
                    } else if (onlineStatus.equalsIgnoreCase("1") && thread.getTag().equalsIgnoreCase("replay")) {
                        headerHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_online);
                    } else if (onlineStatus.equalsIgnoreCase("2") && thread.getTag().equalsIgnoreCase("replay")) {
                        headerHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_inactive);
                    }
                }

                // The "edited" label shows for both threads and replies when the flag is "1", and
                // is italicised on top of its current typeface.
                if (thread.getEditUpdatedOnFlag().equalsIgnoreCase("1") && thread.getTag().equalsIgnoreCase("thread")) {
                    headerHolder.textView_Thread_detail_edited.setVisibility(View.VISIBLE);
                    headerHolder.textView_Thread_detail_edited.setTypeface(headerHolder.textView_Thread_detail_edited.getTypeface(), Typeface.ITALIC);
                } else if (thread.getEditUpdatedOnFlag().equalsIgnoreCase("1") && thread.getTag().equalsIgnoreCase("replay")) {
                    headerHolder.textView_Thread_detail_edited.setVisibility(View.VISIBLE);
                    headerHolder.textView_Thread_detail_edited.setTypeface(headerHolder.textView_Thread_detail_edited.getTypeface(), Typeface.ITALIC);
                } else {
                    headerHolder.textView_Thread_detail_edited.setVisibility(View.GONE);
                }

                headerHolder.imageViewEditThread.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In read-only mode the edit icon does nothing. Only replies open the
                        // editor.
                        if (bReadOnly)
                            return;
                        if (thread.getTag().equalsIgnoreCase("replay")) {
                            // The post id and the click flag are kept on the fragment before
                            // starting ReplyPostActivity. The extras carry the thread id, the post
                            // id and the section's thread owner.
                            replyPostIdReceived = thread.getPostId();
                            isEditIconIcClicked = true;
                            Intent intent = new Intent(getActivity(), ReplyPostActivity.class);
                            intent.putExtra("reply_thread_id", thread.getThreadId());
                            intent.putExtra("reply_post_id", thread.getPostId());
                            intent.putExtra("thread_owner_id", sectionThreadUserId);
                            startActivity(intent);
                        }
                    }
                });


                //Hide Show Bottom Menu
                if (!bCheckHideShowMenu)
                    hideShowMenu();

                // The edit icon is considered only for the current user's own non-shared threads
                // or own replies. Both branches of the close-status check below give the same
                // result: visible for an own reply, hidden for an own thread.
                if ((currentUserId.equalsIgnoreCase(thread.getUserId()) && thread.getTag().equalsIgnoreCase("thread") && !thread.getNewthreadtypeselect().equalsIgnoreCase("share")) ||
                        (currentUserId.equalsIgnoreCase(thread.getUserId()) && thread.getTag().equalsIgnoreCase("replay"))) {

                    if (!thread.getCloseStatus().equalsIgnoreCase("1")) {
                        if (thread.getTag().equalsIgnoreCase("replay")) {
                            headerHolder.imageViewEditThread.setVisibility(View.VISIBLE);
                        } else {
                            headerHolder.imageViewEditThread.setVisibility(View.GONE);
                        }
                    } else {
                        if ((currentUserId.equalsIgnoreCase(thread.getUserId()) && thread.getTag().equalsIgnoreCase("thread")) || (currentUserId.equalsIgnoreCase(thread.getUserId()) && thread.getTag().equalsIgnoreCase("replay"))) {
                            if (thread.getTag().equalsIgnoreCase("replay")) {
                                headerHolder.imageViewEditThread.setVisibility(View.VISIBLE);
                            } else {
                                headerHolder.imageViewEditThread.setVisibility(View.GONE);
                            }
                        } else {
                            headerHolder.imageViewEditThread.setVisibility(View.GONE);
                        }
                    }
                } else {
                    headerHolder.imageViewEditThread.setVisibility(View.GONE);
                }

                // Picasso calls are wrapped so a bad URL is only logged. When the URL is empty the
                // view keeps whatever image it had before.
                if (!DeviceUtil.isEmptyString(thread.getProfileImage())) {
                    try {
                        Picasso.get().load(thread.getProfileImage()).fit().centerCrop().noFade()
                                .transform(new CircleTransform()).into(headerHolder.image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!DeviceUtil.isEmptyString(thread.getBadgeImage())) {
                    try {
                        Picasso.get().load(thread.getBadgeImage()).fit().centerCrop().noFade().into(headerHolder.badge_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                headerHolder.userName.setText(thread.getUserName());
                // A badge value of 1 puts the crown drawable at the start of the name. Any other
                // value clears compound drawables left from an earlier bind.
                if (thread.getBadgeTopUser() == 1) {
                    headerHolder.userName.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_crown_svg), null, null, null);
                } else {
                    headerHolder.userName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                // The posted-from text is reset to "" so a recycled holder does not show another
                // post's value.
                if (!DeviceUtil.isEmptyString(thread.getPostedFrom())) {
                    headerHolder.tvPostedFrom.setText(thread.getPostedFrom());
                } else {
                    headerHolder.tvPostedFrom.setText("");
                }
                headerHolder.data_time.setText(DeviceUtil.convertToCurrentTimeZone(thread.getCreatedOnNew()));

                headerHolder.thread_title.setText(thread.getThreadTitle());

                headerHolder.badgestatus.setText(thread.getBadgeStatus());

                // Work order and tags apply to threads only. Any other tag hides both.
                if (thread.getTag().equalsIgnoreCase("thread")) {
                    if (!DeviceUtil.isEmptyString(thread.getWorkOrder())) {
                        headerHolder.tvWorkOrder.setText(thread.getWorkOrder());
                        headerHolder.llWorkOrder.setVisibility(View.VISIBLE);
                    } else {
                        headerHolder.llWorkOrder.setVisibility(View.GONE);
                    }

                    if (thread.getTagList() != null && thread.getTagList().size() > 0) {
                        headerHolder.llTags.setVisibility(View.VISIBLE);
                        populateTags(headerHolder.rvTags, thread.getTagList());
                    } else {
                        headerHolder.llTags.setVisibility(View.GONE);
                    }
                } else {
                    headerHolder.llWorkOrder.setVisibility(View.GONE);
                    headerHolder.llTags.setVisibility(View.GONE);
                }
                // Replies hide the vehicle block, the trim and the title. Everything else shows
                // them and binds the vehicle details.
                if (!DeviceUtil.isEmptyString(thread.getTag()) && thread.getTag().equals("replay")) {
                    headerHolder.model_parent.setVisibility(View.GONE);
                    headerHolder.trim.setVisibility(View.GONE);
                    headerHolder.thread_title.setVisibility(View.GONE);
                } else {
                    headerHolder.model_parent.setVisibility(View.VISIBLE);
                    headerHolder.trim.setVisibility(View.VISIBLE);
                    headerHolder.thread_title.setVisibility(View.VISIBLE);

                    if (!DeviceUtil.isEmptyString(thread.getVehiclecarimage())) {
                        try {
                            Picasso.get().load(thread.getVehiclecarimage()).fit().centerCrop().noFade()
                                    .into(headerHolder.header_image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    String year = thread.getModelYear();


                    // getSerialNo, getModelYear, getModelName and getModelMake are compared
                    // without a null check, so these fields must be non-null for threads.
                    if (thread.getSerialNo().equalsIgnoreCase("")) {
                        headerHolder.textView_Serial_Number.setVisibility(View.GONE);
                    } else {
                        headerHolder.textView_Serial_Number.setVisibility(View.VISIBLE);
                        headerHolder.textView_Serial_Number.setText(thread.getSerialNo());
                    }

                    if (thread.getModelYear().equalsIgnoreCase("")) {
                        headerHolder.model_name_image.setVisibility(View.GONE);
                    } else {
                        headerHolder.model_year.setText(thread.getModelYear());
                        headerHolder.model_name_image.setVisibility(View.VISIBLE);
                    }
                    if (thread.getModelName().equalsIgnoreCase("")) {
                        headerHolder.model_make_image.setVisibility(View.GONE);
                    } else {
                        headerHolder.model_name.setText(thread.getModelName());

                        headerHolder.model_make_image.setVisibility(View.VISIBLE);
                    }
                    // An empty make leaves the previous make text in place rather than clearing
                    // it.
                    if (!thread.getModelMake().equalsIgnoreCase("")) {
                        headerHolder.model_make.setText(thread.getModelMake());
                    }
                    if (thread.getTrim() != null && thread.getTrim().size() != 0) {
                        headerHolder.trim.setVisibility(View.VISIBLE);
                        headerHolder.trim.setText((CharSequence) thread.getTrim().get(0));

                        // The first trim entry fills the trim line and a second fills the
                        // additional info. With only one entry, the additional-info icon is
                        // hidden.
                        if (thread.getTrim().size() > 1) {
                            headerHolder.trimAdditionalInfo.setText((CharSequence) thread.getTrim().get(1));
                        } else {
                            headerHolder.additional_info_image.setVisibility(View.GONE);
                        }
                    } else {
                        headerHolder.trim.setVisibility(View.GONE);
                        headerHolder.trimAdditionalInfo.setVisibility(View.GONE);
                        headerHolder.additional_info_image.setVisibility(View.GONE);
                    }
                    // The odometer is shown with its unit appended, for example "52000 miles".
                    if (!DeviceUtil.isEmptyString(thread.getOdometer())) {
                        headerHolder.odometer_miles.setVisibility(View.VISIBLE);
                        headerHolder.odometer_miles.setText(thread.getOdometer() + " " + thread.getMiles());
                    } else {
                        headerHolder.odometer_miles.setVisibility(View.GONE);
                    }
                    headerHolder.thread_title.setText(thread.getThreadTitle());


                    // Old DTC rows are cleared first, because each bind appends one row per code.
                    headerHolder.linearLayoutCurrentDTC.removeAllViews();
                    for (int i = 0; i < thread.getCurrentDtc().size(); i++) {
                        LinearLayout linearSubLayout = new LinearLayout(getActivity());
                        linearSubLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearSubLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        ImageView imageView = new ImageView(getActivity());
                        TextView textView = new TextView(getActivity());
                        // The sizes 40x40 and the left margin 20 are raw pixels, not dp.
                        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(40, 40);
                        imageView.setLayoutParams(imageLp);
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.error_alert_icon));
                        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        textLp.setMargins(20, 0, 0, 0);

                        textView.setLayoutParams(textLp);
                        String dtcCode = thread.getCurrentDtc().get(i).getCode();
                        String dtcDescription = thread.getCurrentDtc().get(i).getDescription();
                        String fullCodeDescription = dtcCode + " - " + dtcDescription;
                        Spannable wordtoSpan = new SpannableString(fullCodeDescription);
                        // The text begins with the code, so indexOf(dtcCode) is 0. For "P0301 -
                        // Misfire" the span colours characters 0 to 5, the code only.
                        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.selected_txt)), fullCodeDescription.indexOf(dtcCode), fullCodeDescription.indexOf(dtcCode) + dtcCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(wordtoSpan);
                        linearSubLayout.addView(imageView);
                        linearSubLayout.addView(textView);

                        headerHolder.linearLayoutCurrentDTC.addView(linearSubLayout);
                        headerHolder.linearLayoutCurrentDTC.setVisibility(View.VISIBLE);
                    }

                    // The "no error code" label shows only when the DTC list is empty. This
                    // overrides the earlier GONE set in the non-share branch.
                    if (thread.getCurrentDtc().size() > 0)
                        headerHolder.tvNoErrorCode.setVisibility(View.GONE);
                    else
                        headerHolder.tvNoErrorCode.setVisibility(View.VISIBLE);
                }


                // A thread whose type is "share" shows the shared-fix container and both divider
                // lines. Any other type hides them, overriding earlier settings in this bind.
                if (thread.getNewthreadtypeselect() != null && thread.getNewthreadtypeselect().equalsIgnoreCase("share")) {
                    headerHolder.linearLayoutSharedFix.setVisibility(View.VISIBLE);
                    headerHolder.viewFixLine1.setVisibility(View.VISIBLE);
                    headerHolder.viewFixLine2.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.linearLayoutSharedFix.setVisibility(View.GONE);
                    headerHolder.viewFixLine1.setVisibility(View.GONE);
                    headerHolder.viewFixLine2.setVisibility(View.GONE);
                }
            }

        }

        /**
         * This parses HTML into a TextView, adds auto-links and sets a long-press copy menu. Empty
         * input returns early and leaves the view's previous text and listeners untouched.
         */
        private void updateHtmlTextContent(TextView textView, String htmlText) {
            if (DeviceUtil.isEmptyString(htmlText)) {
                return;
            }
            Spanned htmlTextSpanned = null;
            // API 24 and later need an explicit mode flag. Compact mode separates block elements
            // with single line breaks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                htmlTextSpanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT);
            } else {
                htmlTextSpanned = Html.fromHtml(htmlText);
            }

            textView.setText(htmlTextSpanned);

            // Linkify runs only when the source has no href, so anchors from the HTML keep their
            // own targets.
            if (!htmlText.contains("href")) {
                textView.setClickable(true);
                Linkify.addLinks(textView, Linkify.ALL);
            }

            // A final copy is needed for the anonymous listener to capture the parsed text.
            Spanned finalHtmlTextSpanned = htmlTextSpanned;
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no other long-click handling
                    // runs.
                    showCopyMenu(textView, finalHtmlTextSpanned);
                    return true;
                }
            });
        }

        /**
         * This picks a preview icon from the file extension. An empty URL or an unknown type falls
         * back to the generic icon, and failures are only logged.
         */
        private void updateDocumentIcon(ImageView ivDoc, String docUrl) {
            try {
                if (DeviceUtil.isEmptyString(docUrl)) {
                    Picasso.get().load(R.drawable.res_others_preview).fit().centerInside().noFade().into(ivDoc);
                    return;
                }
                // The extension is the text after the last dot, for example "pdf" from
                // "files/report.pdf". A URL with no dot yields the whole string.
                String docExtension = docUrl.substring(docUrl.lastIndexOf(".") + 1);
                int fileType = DeviceUtil.getFileExtensionType(docExtension);
                // Types 1 to 5 select the doc, xls, ppt, pdf and tiff icons. Any other value gets
                // the generic icon.
                if (fileType == 1) {
                    Picasso.get().load(R.drawable.res_doc_preview).fit().centerInside().noFade().into(ivDoc);
                } else if (fileType == 2) {
                    Picasso.get().load(R.drawable.res_xls_preview).fit().centerInside().noFade().into(ivDoc);
                } else if (fileType == 3) {
                    Picasso.get().load(R.drawable.res_ppt_preview).fit().centerInside().noFade().into(ivDoc);
                } else if (fileType == 4) {
                    Picasso.get().load(R.drawable.res_pdf_preview).fit().centerInside().noFade().into(ivDoc);
                } else if (fileType == 5) {
                    Picasso.get().load(R.drawable.ic_tiff_preview).fit().centerInside().noFade().into(ivDoc);
                } else {
                    Picasso.get().load(R.drawable.res_others_preview).fit().centerInside().noFade().into(ivDoc);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Adds an audio description row; tapping it opens the first item in the attachment viewer
        private void addAudioDescription(LinearLayout layout, List<ItemList> list) {
            try {
                // Nothing is added for an empty list. The row is appended last, so it is looked up
                // as the final child.
                if (list.size() > 0) {
                    layout.addView(LayoutInflater.from(context).inflate(R.layout.dynamic_item_audio, null), layout.getChildCount());
                    View audioRow = layout.getChildAt(layout.getChildCount() - 1);
                    String title = context.getResources().getString(R.string.audio_description).toString();

                    RelativeLayout audioRoot = (RelativeLayout) audioRow.findViewById(2131362728);
                    MyTextView_Roboto_Medium audioTitle = (MyTextView_Roboto_Medium) audioRow.findViewById(2131362730);
                    ImageView audioIcon = (ImageView) audioRow.findViewById(2131362726);
                    View audioPlay = audioRow.findViewById(2131362731);
                    View audioDuration = audioRow.findViewById(2131362735);
                    View audioPause = audioRow.findViewById(2131362734);
                    RelativeLayout audioClickArea = (RelativeLayout) audioRow.findViewById(2131362729);

                    audioTitle.setText(title);
                    audioIcon.setVisibility(View.GONE);
                    audioPlay.setVisibility(View.VISIBLE);
                    audioDuration.setVisibility(View.VISIBLE);
                    audioPause.setVisibility(View.GONE);

                    audioClickArea.setOnClickListener(clickedView -> {
                        // Only the first item is opened, as a single attachment. That is why
                        // fileId is 0.
                        ItemList audioItem = list.get(0);
                        ArrayList<UploadContent> attachments = new ArrayList<>();
                        attachments.add(new UploadContent(audioItem.getFlagId(), audioItem.getThumbFilePath(), "", "", "", "",
                                audioItem.getFilePath(), "", audioItem.getFileSize(), audioItem.getOriginal_Name(), "", ""));

                        Intent intent = new Intent(context, ThreadDetailsImageZoomFragment.class);
                        intent.putExtra("KEY_COMMON_ATTACHMENTS", true);
                        intent.putExtra("KEY_PARTS", false);
                        intent.putExtra("KEY_CHAT", false);
                        intent.putExtra("fileId", 0);
                        intent.putExtra("KEY_ATTACHMENTS", attachments);
                        context.startActivity(intent);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder getFooterViewHolder(View view) {
            return new FooterViewHolder(view);
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {

            FooterViewHolder footerHolder = (FooterViewHolder) holder;



            // Reminder posts show only their reminder list. The whole like/pin/share footer is
            // hidden and nothing else in this method runs for them.
            if (thread.getTag().equalsIgnoreCase("Reminder")) {
                footerHolder.llFooterMain.setVisibility(View.GONE);

                if (thread.getRemindersData().size() > 0) {
                    footerHolder.llReminder.setVisibility(View.VISIBLE);
                    displayReminders(footerHolder.llReminder, thread.getRemindersData());
                } else
                    footerHolder.llReminder.setVisibility(View.GONE);

            } else {
                footerHolder.llFooterMain.setVisibility(View.VISIBLE);

                int likeCount = thread.getLikeCount();
                int pinCount = thread.getPinCount();
                int plusOneCount = thread.getPlusOneCount();
                int comment = thread.getComment();

                int viewCount = thread.getView();

                // A fresh, empty list and adapter are built on every footer bind.
                // populateCountries then fills the list, which must happen after setAdapter so the
                // adapter sees the entries.
                intialSpinner = true;
                //spinner bulb status
                countries = new ArrayList<>();
                spinnerAdapter = new CustomSpinnerBulbStatusAdapter(getActivity(), countries);
                footerHolder.img_white_bulb_image.setAdapter(spinnerAdapter);

                populateCountries();


                footerHolder.image_view_bulb_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!bReadOnly) {
                            footerHolder.image_view_bulb_status.setVisibility(View.GONE);
                            footerHolder.img_white_bulb_image.setVisibility(View.VISIBLE);
                            Log.e("Pulp Adapter", String.valueOf(2));


                            // performClick opens the spinner's dropdown right away, so one tap on
                            // the bulb both swaps the views and shows the choices.
                            footerHolder.img_white_bulb_image.performClick();
                        }

                    }
                });

                // Shared-fix threads always show the close marker and the shared-fix bulb. Other
                // threads show the close marker only when their close status is "1".
                if (thread.getNewthreadtypeselect() != null && thread.getNewthreadtypeselect().equalsIgnoreCase("share")) {
                    footerHolder.img_close_thread.setVisibility(View.VISIBLE);
                    footerHolder.sharedFix_Bulb.setVisibility(View.VISIBLE);
                    footerHolder.viewLine.setVisibility(View.VISIBLE);
                } else {
                    footerHolder.sharedFix_Bulb.setVisibility(View.GONE);
                    if (thread.getCloseStatus().equalsIgnoreCase("1")) {
                        footerHolder.img_close_thread.setVisibility(View.VISIBLE);
                        footerHolder.viewLine.setVisibility(View.VISIBLE);
                    } else {
                        footerHolder.img_close_thread.setVisibility(View.GONE);
                    }
                }


                // Spinner positions map to the server's status codes by adding one: 0 sends 1
                // (green), 1 sends 2 (yellow), 2 sends 3 (red). Any later position changes
                // nothing. Each pick also hides the spinner and brings back the bulb image.
                footerHolder.img_white_bulb_image.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        Log.e("Pulp Spinner_1", String.valueOf(i));


                        // Fetched before the index checks, so a position beyond the populated list
                        // throws here.
                        BulbStatusUpdataParams bulbStatusUpdataParams = countries.get(i);

                        if (i == 0) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.img_white_bulb_image.setVisibility(View.GONE);
                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_green);
                            bulbStatusUpdate(1, thread.getPostId());
                            thread.setFixPostStatus("1");


                        } else if (i == 1) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.img_white_bulb_image.setVisibility(View.GONE);
                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_yellow);
                            bulbStatusUpdate(2, thread.getPostId());
                            thread.setFixPostStatus("2");

                        } else if (i == 2) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.img_white_bulb_image.setVisibility(View.GONE);
                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_red);
                            bulbStatusUpdate(3, thread.getPostId());
                            thread.setFixPostStatus("3");
                        }


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });



                // Replies hide pin, share, view-thread, escalate and +1. Their fix status uses the
                // word "Fix", whereas top-level posts use "yes". Post status codes: 1 green, 2
                // yellow, 3 red, 0 gray.
                if (!DeviceUtil.isEmptyString(thread.getTag()) && thread.getTag().equals("replay")) {

                    footerHolder.pin_image.setVisibility(View.GONE);
                    footerHolder.share_image.setVisibility(View.GONE);
                    footerHolder.viewThread.setVisibility(View.GONE);
                    footerHolder.share_image.setVisibility(View.GONE);
                    footerHolder.llEscalate.setVisibility(View.GONE);
                    footerHolder.ivPlusOne.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footerHolder.share_image.getLayoutParams();
                    layoutParams.gravity = Gravity.CENTER;
                    footerHolder.share_image.setLayoutParams(layoutParams);

                    String fixstatus = thread.getFixStatus();
                    String fixStatusPost = thread.getFixPostStatus();

                    if (fixstatus.equalsIgnoreCase("Fix") && fixStatusPost.equalsIgnoreCase("1")) {

                        footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_green);
                        footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                        footerHolder.viewLine.setVisibility(View.VISIBLE);

                        // Only the thread owner gets the editable bulb. Everyone else sees the
                        // status icon, with spacers moved so the row stays aligned.
                        if (mLoginedUserId.equalsIgnoreCase(thread.getOwner())) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.spaceBulb.setVisibility(View.VISIBLE);
                            footerHolder.spaceshare.setVisibility(View.GONE);
                            footerHolder.spaceFlag.setVisibility(View.GONE);
                        } else {
                            footerHolder.image_view_bulb_status.setVisibility(View.GONE);
                            footerHolder.spaceBulb.setVisibility(View.GONE);
                            footerHolder.spaceshare.setVisibility(View.VISIBLE);
                            footerHolder.spaceFlag.setVisibility(View.VISIBLE);
                        }

                    } else if (fixstatus.equalsIgnoreCase("Fix") && fixStatusPost.equalsIgnoreCase("2")) {
                        footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_yellow);
                        footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                        footerHolder.viewLine.setVisibility(View.VISIBLE);

                        if (mLoginedUserId.equalsIgnoreCase(thread.getOwner())) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.spaceBulb.setVisibility(View.VISIBLE);
                            footerHolder.spaceshare.setVisibility(View.GONE);
                            footerHolder.spaceFlag.setVisibility(View.GONE);
                        } else {
                            footerHolder.image_view_bulb_status.setVisibility(View.GONE);
                            footerHolder.spaceBulb.setVisibility(View.GONE);
                            footerHolder.spaceshare.setVisibility(View.VISIBLE);
                            footerHolder.spaceFlag.setVisibility(View.VISIBLE);
                        }

                    } else if (fixstatus.equalsIgnoreCase("Fix") && fixStatusPost.equalsIgnoreCase("3")) {
                        footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_red);
                        footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                        footerHolder.viewLine.setVisibility(View.VISIBLE);

                        if (mLoginedUserId.equalsIgnoreCase(thread.getOwner())) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.spaceBulb.setVisibility(View.VISIBLE);
                            footerHolder.spaceshare.setVisibility(View.GONE);
                            footerHolder.spaceFlag.setVisibility(View.GONE);
                        } else {
                            footerHolder.image_view_bulb_status.setVisibility(View.GONE);
                            footerHolder.spaceBulb.setVisibility(View.GONE);
                            footerHolder.spaceshare.setVisibility(View.VISIBLE);
                            footerHolder.spaceFlag.setVisibility(View.VISIBLE);
                        }


                    } else if (fixstatus.equalsIgnoreCase("Fix") && fixStatusPost.equalsIgnoreCase("0")) {
                        footerHolder.img_bulb_status.setBackgroundResource(R.drawable.icon_fixed_status_gray);
                        footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                        footerHolder.viewLine.setVisibility(View.VISIBLE);


                        if (mLoginedUserId.equalsIgnoreCase(thread.getOwner())) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.spaceBulb.setVisibility(View.VISIBLE);
                            footerHolder.spaceshare.setVisibility(View.GONE);
                            footerHolder.spaceFlag.setVisibility(View.GONE);
                        } else {
                            footerHolder.image_view_bulb_status.setVisibility(View.GONE);
                            footerHolder.spaceBulb.setVisibility(View.GONE);
                            footerHolder.spaceshare.setVisibility(View.VISIBLE);
                            footerHolder.spaceFlag.setVisibility(View.VISIBLE);
                        }


                    } else if (fixstatus.equalsIgnoreCase("no") && fixStatusPost.equalsIgnoreCase("0")) {

                        footerHolder.img_bulb_status.setBackgroundResource(0);
                        footerHolder.img_bulb_status.setVisibility(View.GONE);
                    }

                } else {

                    footerHolder.pin_image.setVisibility(View.VISIBLE);
                    footerHolder.share_image.setVisibility(View.VISIBLE);

                    // The view-thread control is hidden whenever the post carries reminders.
                    if (thread.getRemindersData().size() > 0) {
                        footerHolder.viewThread.setVisibility(View.GONE);
                    } else {
                        footerHolder.viewThread.setVisibility(View.VISIBLE);
                    }

                    footerHolder.share_image.setVisibility(View.VISIBLE);
                    footerHolder.ivPlusOne.setVisibility(View.VISIBLE);

                    // Fix-status icons are drawn only when this screen is not a shared fix. Shared
                    // fixes hide escalation instead.
                    if (!sharedFix_Type.equalsIgnoreCase("share")) {


                        String fixstatus = thread.getFixStatus();
                        String fixStatusPost = thread.getFixPostStatus();

                        if (fixstatus.equalsIgnoreCase("yes") && fixStatusPost.equalsIgnoreCase("1")) {

                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_green);
                            footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.viewLine.setVisibility(View.VISIBLE);

                        } else if (fixstatus.equalsIgnoreCase("yes") && fixStatusPost.equalsIgnoreCase("2")) {

                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_yellow);
                            footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.viewLine.setVisibility(View.VISIBLE);

                        } else if (fixstatus.equalsIgnoreCase("yes") && fixStatusPost.equalsIgnoreCase("3")) {

                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_red);
                            footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.viewLine.setVisibility(View.VISIBLE);

                        } else if (fixstatus.equalsIgnoreCase("yes") && fixStatusPost.equalsIgnoreCase("0")) {

                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.icon_fixed_status_gray);
                            footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.viewLine.setVisibility(View.VISIBLE);
                        } else if (fixstatus.equalsIgnoreCase("no") && fixStatusPost.equalsIgnoreCase("0")) {

                            footerHolder.img_bulb_status.setBackgroundResource(0);
                            footerHolder.img_bulb_status.setVisibility(View.GONE);
                        }

                    } else {
                        footerHolder.llEscalate.setVisibility(View.GONE);
                    }

                }

                footerHolder.linearLayoutThreadClose.setOnClickListener(view -> {
                });


                // A tap on the fix-status icon leaves this screen for the dashboard. Any failure,
                // including a host that is not MainActivity, is only logged.
                footerHolder.img_bulb_status.setOnClickListener(view -> {
                    if (!bReadOnly) {
                        try {
                            ((MainActivity) getActivity()).switchFragment(DashBoardFragment.newInstance(), true, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });


                footerHolder.btnEscalate.setOnClickListener(view -> {

                    if (!bReadOnly) {
                        // The escalation form gets the fragment-level ids, make, model and owner,
                        // not the values from this section's thread. call_api is false.
                        Intent intent = new Intent(getActivity(), EscalationFormActivity.class);
                        intent.putExtra("thread_id", thread_Id);
                        intent.putExtra("post_id", postId);
                        intent.putExtra("make", mMake);
                        intent.putExtra("model", mModel);
                        intent.putExtra("owner", mOwner);
                        intent.putExtra("call_api", false);
                        startActivity(intent);
                    }
                });


                if (likeCount == 1) {
                    footerHolder.like_count.setVisibility(View.VISIBLE);
                    footerHolder.like_count.setText(likeCount + " Like");
                } else if (likeCount > 1) {
                    footerHolder.like_count.setVisibility(View.VISIBLE);
                    footerHolder.like_count.setText(likeCount + " Likes");
                } else {
                    footerHolder.like_count.setVisibility(View.GONE);
                }


                if (thread.getTag().equalsIgnoreCase("replay")) {
                    footerHolder.pin_count.setVisibility(View.GONE);
                } else if (pinCount == 1) {
                    footerHolder.pin_count.setVisibility(View.VISIBLE);
                    footerHolder.pin_count.setText(pinCount + " Pin");
                } else if (pinCount > 1) {
                    footerHolder.pin_count.setVisibility(View.VISIBLE);
                    footerHolder.pin_count.setText(pinCount + " Pins");
                }
                else {
                    footerHolder.pin_count.setVisibility(View.GONE);
                }

                if (comment == 1) {

                    footerHolder.comment_count.setVisibility(View.VISIBLE);
                    footerHolder.comment_count.setText(comment + " Post");
                } else if (comment > 1) {

                    footerHolder.comment_count.setVisibility(View.VISIBLE);
                    footerHolder.comment_count.setText(comment + " Posts");
                }
                else {
                    footerHolder.comment_count.setVisibility(View.GONE);
                }

                if (viewCount == 1) {
                    footerHolder.view_count.setVisibility(View.VISIBLE);
                    footerHolder.view_count.setText(viewCount + " View");
                } else if (viewCount > 0) {

                    footerHolder.view_count.setVisibility(View.VISIBLE);
                    footerHolder.view_count.setText(viewCount + " Views");
                } else {
                    footerHolder.view_count.setVisibility(View.GONE);
                }

                // The +1 count is shown as a bare number with no label.
                if (plusOneCount > 0) {
                    footerHolder.tvPlusCount.setVisibility(View.VISIBLE);
                    footerHolder.tvPlusCount.setText("" + plusOneCount);
                } else
                    footerHolder.tvPlusCount.setVisibility(View.GONE);


                // The divider shows when at least one counter is above zero. It is hidden again
                // below for a shared fix with no replies.
                if (likeCount <= 0 && pinCount <= 0 && comment <= 0 && viewCount <= 0 && plusOneCount <= 0) {
                    footerHolder.viewLine.setVisibility(View.GONE);
                } else {
                    footerHolder.viewLine.setVisibility(View.VISIBLE);
                }

                try {
                    if (sharedFix_Type != null && sharedFix_Type.equalsIgnoreCase("share")) {
                        // A null or empty reply list in a shared fix hides the divider whatever
                        // the counters say.
                        if (list == null || list.size() == 0) {
                            footerHolder.viewLine.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                footerHolder.llLikePinPostView.setOnClickListener(view -> {
                    if (!bReadOnly) {
                        String type = "0";
                        // Tag "thread" asks for the users of type "1", and any other tag asks for
                        // type "0".
                        if (thread.getTag().equalsIgnoreCase("thread")) {
                            type = "1";
                        }

                        getDashboardUsers(type, thread.getPostId());
                    }
                });

                // This local value shadows the field of the same name. Everything below, including
                // the click listeners, compares against the id stored in preferences, while the
                // fix-status branch above used the field.
                String mLoginedUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");

                footerHolder.share_image.setImageResource(R.drawable.ic_thread_share_unselect_svg);

                sectionAdapter.getCopyOfSectionsMap();

                // A shared-fix thread is shown as closed at its creation time, converted to the
                // device time zone.
                if (thread.getNewthreadtypeselect() != null && thread.getNewthreadtypeselect().equalsIgnoreCase("share")) {

                    footerHolder.linearLayoutThreadClose.setVisibility(View.VISIBLE);
                    footerHolder.linearLayoutThreadClose.setBackground(context.getResources().getDrawable(R.drawable.shared_fix_close_thread_rounded_rectangle));

                    String dateUtc = thread.getCreatedOnNew();
                    String currentTimeZoneDate = DeviceUtil.convertToCurrentTimeZone(dateUtc);
                    footerHolder.textViewCloseStatus.setText("Thread Closed on " + currentTimeZoneDate);

                } else {
                    // A thread with no posts, or the last post, decides the reply area and close
                    // banner. isBottomLayoutClicked blocks this once the bottom layout has been
                    // used. Any other post hides the reply layout.
                    if (thread.getTag().equalsIgnoreCase("thread") && totalPost == 0)
                    {

                        if (!isBottomLayoutClicked) {

                            hideShowReply();

                            if (mLoginedUserId.equalsIgnoreCase(thread.getUserId())) {

                                // The banner uses thread_Close_Date, which must be set whenever
                                // thread_close_status is "1". Non-owners also lose the close
                                // button when the thread is open.
                                if (thread_close_status.equalsIgnoreCase("1")) {

                                    footerHolder.linearLayoutThreadClose.setVisibility(View.VISIBLE);
                                    String currentTimeZoneDate = DeviceUtil.convertToCurrentTimeZone(thread_Close_Date);
                                    footerHolder.textViewCloseStatus.setText("Thread Closed on " + currentTimeZoneDate);
                                }

                            } else {
                                if (thread_close_status.equalsIgnoreCase("1")) {

                                    footerHolder.linearLayoutThreadClose.setVisibility(View.VISIBLE);
                                    String currentTimeZoneDate = DeviceUtil.convertToCurrentTimeZone(thread_Close_Date);
                                    footerHolder.textViewCloseStatus.setText("Thread Closed on " + currentTimeZoneDate);
                                } else {
                                    buttonCloseThread.setVisibility(View.GONE);
                                }
                            }
                        }


                    } else if (thread.getLastPost().equalsIgnoreCase("1")) {

                        hideShowReply();

                        if (!isBottomLayoutClicked) {
                            // For the last post, ownership is checked against the thread's author
                            // (sectionThreadUserId), not the post's author.
                            if (mLoginedUserId.equalsIgnoreCase(sectionThreadUserId)) {

                                if (thread_close_status.equalsIgnoreCase("1")) {

                                    footerHolder.linearLayoutThreadClose.setVisibility(View.VISIBLE);
                                    String currentTimeZoneDate = DeviceUtil.convertToCurrentTimeZone(thread_Close_Date);
                                    footerHolder.textViewCloseStatus.setText("Thread Closed on " + currentTimeZoneDate);
                                }

                            } else {
                                if (thread_close_status.equalsIgnoreCase("1")) {

                                    footerHolder.linearLayoutThreadClose.setVisibility(View.VISIBLE);
                                    String currentTimeZoneDate = DeviceUtil.convertToCurrentTimeZone(thread_Close_Date);
                                    footerHolder.textViewCloseStatus.setText("Thread Closed on " + currentTimeZoneDate);
                                } else {
                                    buttonCloseThread.setVisibility(View.GONE);
                                }
                            }
                        }

                    } else {
                        linearLayoutReply.setVisibility(View.GONE);
                    }
                }

                // Authors cannot like, pin or +1 their own post. The icons are shown disabled and
                // made unclickable. The click handlers check ownership again as well.
                if (mLoginedUserId.equalsIgnoreCase(thread.getUserId())) {
                    footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_disable_svg);
                    footerHolder.pin_image.setImageResource(R.drawable.ic_thread_pin_disable_svg);
                    footerHolder.imageViewFlag.setImageResource(R.drawable.ic_thread_flag_disable_svg);
                    footerHolder.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_disable_svg);

                    footerHolder.like_image.setClickable(false);
                    footerHolder.pin_image.setClickable(false);
                    footerHolder.ivPlusOne.setClickable(false);
                } else {
                    footerHolder.imageViewFlag.setImageResource(R.drawable.ic_thread_flag_unselect_svg);

                    if (thread.getLikeStatus() == 1) {
                        footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_select_svg);
                    } else {
                        footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_unselect_svg);
                    }

                    if (thread.getPinStatus() == 1) {
                        footerHolder.pin_image.setImageResource(R.drawable.ic_thread_pin_select_svg);
                    } else {
                        footerHolder.pin_image.setImageResource(R.drawable.ic_thread_pin_unselect_svg);
                    }

                    if (thread.getPlusOneStatus() == 1) {
                        footerHolder.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_select_svg);
                    } else {
                        footerHolder.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_unselect_svg);
                    }

                }

                if (thread.getRemindersData().size() > 0) {
                    footerHolder.llReminder.setVisibility(View.VISIBLE);
                    displayReminders(footerHolder.llReminder, thread.getRemindersData());
                } else
                    footerHolder.llReminder.setVisibility(View.GONE);

                footerHolder.share_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!bReadOnly) {
                            String msgtoSend = "https://forum.company.example/thread?thread_id=" + thread.getThreadId();
                            shareThreadPopup(msgtoSend, thread);
                        }
                    }
                });

                footerHolder.like_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!bReadOnly) {

                            // Like, pin and +1 act only when the current user is not the author.
                            // Pin and +1 also require the tag "thread", so taps on replies do
                            // nothing for them.
                            if (thread.getTag().equalsIgnoreCase("thread") && !mLoginedUserId.equalsIgnoreCase(thread.getUserId())) {
                                String token = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                                String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

                                LikePinPresenter loginPresenter = new LikePinPresenter(((MainActivity) context).iapiServiceInterface, new LikePinListener() {
                                    @Override
                                    public void success(Response<ResponseBody> response) {
                                        try {
                                            if (response.isSuccessful()) {
                                                JSONObject jsonObject = new JSONObject(response.body().string());
                                                String status = jsonObject.getString("status");
                                                if (status.equalsIgnoreCase("Success")) {
                                                    // The inner local status (the server's reply)
                                                    // shadows the field, so the field is reached through
                                                    // the outer instance. The field holds the action
                                                    // chosen just before the request ("Liked" or
                                                    // "Disliked"). If another tap changes it before this
                                                    // reply arrives, the newer value decides the icon.
                                                    if (ThreadDetailsFragmentNew.this.status.equalsIgnoreCase("Liked")) {
                                                        callPushNotificationApi();
                                                        thread.setLikeStatus(1);
                                                        footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_select_svg);
                                                    } else {
                                                        thread.setLikeStatus(0);
                                                        footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_unselect_svg);
                                                    }

                                                    postThreadUpdate(thread);

                                                    JSONObject jsonObjectPost = jsonObject.getJSONObject("data");
                                                    // The server returns the count as a string, so "0",
                                                    // "1" and everything else are compared as text. A
                                                    // value such as "01" would fall through to the
                                                    // plural label.
                                                    String likeCount = jsonObjectPost.getString("thread_like");

                                                    if (likeCount.equalsIgnoreCase("0")) {
                                                        footerHolder.like_count.setVisibility(View.GONE);
                                                    } else if (likeCount.equalsIgnoreCase("1")) {
                                                        footerHolder.viewLine.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setText(likeCount + " Like");
                                                    } else {
                                                        footerHolder.viewLine.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setText(likeCount + " Likes");
                                                    }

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

                                // The status field must be set before the request starts, because
                                // the success callback reads it to pick the new icon. The last
                                // argument "1" marks a thread-level like, and the reply is read
                                // from "thread_like".
                                if (thread.getLikeStatus() == 1) {
                                    status = "Disliked";
                                    loginPresenter.getLikeStatus(thread.getThreadId(), token, domainId, status, "like", Integer.parseInt(thread.getPostId()), "1");
                                } else {
                                    status = "Liked";
                                    loginPresenter.getLikeStatus(thread.getThreadId(), token, domainId, status, "like", Integer.parseInt(thread.getPostId()), "1");
                                }

                            } else if (!mLoginedUserId.equalsIgnoreCase(thread.getUserId())) {
                                String token = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                                String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
                                LikePinPresenter loginPresenter = new LikePinPresenter(((MainActivity) context).iapiServiceInterface, new LikePinListener() {
                                    @Override
                                    public void success(Response<ResponseBody> response) {
                                        try {
                                            if (response.isSuccessful()) {
                                                JSONObject jsonObject = new JSONObject(response.body().string());
                                                String status = jsonObject.getString("status");
                                                if (status.equalsIgnoreCase("Success")) {
                                                    // Same rule as the thread branch. The icon follows
                                                    // the requested action in the status field, not a
                                                    // value returned by the server.
                                                    if (ThreadDetailsFragmentNew.this.status.equalsIgnoreCase("Liked")) {
                                                        callPushNotificationApi();
                                                        thread.setLikeStatus(1);
                                                        footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_select_svg);
                                                    } else {
                                                        thread.setLikeStatus(0);
                                                        footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_unselect_svg);
                                                    }

                                                    postThreadUpdate(thread);


                                                    JSONObject jsonObjectPost = jsonObject.getJSONObject("data");
                                                    // The post_pin value is read but not used. getString
                                                    // still throws if the key is missing, and the catch
                                                    // below then skips the count update even though the
                                                    // icon has already changed.
                                                    String likeCount = jsonObjectPost.getString("post_like");
                                                    jsonObjectPost.getString("post_pin");

                                                    if (likeCount.equalsIgnoreCase("0")) {
                                                        footerHolder.like_count.setVisibility(View.GONE);
                                                    } else if (likeCount.equalsIgnoreCase("1")) {
                                                        footerHolder.viewLine.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setText(likeCount + " Like");
                                                    } else {
                                                        footerHolder.viewLine.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setText(likeCount + " Likes");
                                                    }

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

                                // For replies and other non-thread tags, the last argument is "0"
                                // and the count comes from "post_like". The post id must parse as
                                // an integer, or the click throws before any request is sent.
                                if (thread.getLikeStatus() == 1) {
                                    status = "Disliked";
                                    loginPresenter.getLikeStatus(thread.getThreadId(), token, domainId, status, "like", Integer.parseInt(thread.getPostId()), "0");
                                } else {
                                    status = "Liked";
                                    loginPresenter.getLikeStatus(thread.getThreadId(), token, domainId, status, "like", Integer.parseInt(thread.getPostId()), "0");
                                }
                            }

                        }


                    }
                });

                footerHolder.pin_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!bReadOnly) {
                            final String token = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                            String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

                            if (thread.getTag().equalsIgnoreCase("thread") && !mLoginedUserId.equalsIgnoreCase(thread.getUserId()))
                            {
                                LikePinPresenter loginPresenter = new LikePinPresenter(((MainActivity) context).iapiServiceInterface, new LikePinListener() {
                                    @Override
                                    public void success(Response<ResponseBody> response) {
                                        try {
                                            if (response.isSuccessful()) {
                                                JSONObject jsonObject = new JSONObject(response.body().string());
                                                String status = jsonObject.getString("status");
                                                if (status.equalsIgnoreCase("Success")) {
                                                    // The field is "Pined" only when this tap asked to
                                                    // pin. Any other value, including "Dispined" or a
                                                    // value left over from a like or +1 tap, is treated
                                                    // as unpinning.
                                                    if (ThreadDetailsFragmentNew.this.status.equalsIgnoreCase("Pined")) {
                                                        callPushNotificationApi();
                                                        thread.setPinStatus(1);
                                                        footerHolder.pin_image.setImageResource(R.drawable.ic_thread_pin_select_svg);
                                                    } else {
                                                        thread.setPinStatus(0);
                                                        footerHolder.pin_image.setImageResource(R.drawable.ic_thread_pin_unselect_svg);
                                                    }

                                                    postThreadUpdate(thread);

                                                    JSONObject jsonObjectPost = jsonObject.getJSONObject("data");
                                                    // The thread_like value is read only as a key check.
                                                    // A missing key throws here, so the pin count below
                                                    // is not updated.
                                                    jsonObjectPost.getString("thread_like");
                                                    String pinCount = jsonObjectPost.getString("thread_pin");

                                                    if (pinCount.equalsIgnoreCase("0")) {
                                                        footerHolder.pin_count.setVisibility(View.GONE);
                                                    } else if (pinCount.equalsIgnoreCase("1")) {
                                                        footerHolder.pin_count.setVisibility(View.VISIBLE);
                                                        footerHolder.pin_count.setText(pinCount + " Pin");
                                                    } else {
                                                        footerHolder.pin_count.setVisibility(View.VISIBLE);
                                                        footerHolder.pin_count.setText(pinCount + " Pins");
                                                    }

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

                                if (thread.getPinStatus() == 1) {
                                    status = "Dispined";
                                    loginPresenter.getPinStatus(thread.getThreadId(), token, domainId, status, "Pin", Integer.parseInt(thread.getPostId()), "1");
                                } else {
                                    status = "Pined";
                                    loginPresenter.getPinStatus(thread.getThreadId(), token, domainId, status, "Pin", Integer.parseInt(thread.getPostId()), "1");
                                }
                            }
                        }
                    }
                });

                footerHolder.ivPlusOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!bReadOnly) {
                            if (thread.getTag().equalsIgnoreCase("thread") && !mLoginedUserId.equalsIgnoreCase(thread.getUserId())) {

                                final String token = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                                String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

                                LikePinPresenter loginPresenter = new LikePinPresenter(iapiServiceInterface, new LikePinListener() {
                                    @Override
                                    public void success(Response<ResponseBody> response) {
                                        try {
                                            if (response.isSuccessful()) {
                                                JSONObject jsonObject = new JSONObject(response.body().string());

                                                String status = jsonObject.getString("status");
                                                if (status.equalsIgnoreCase("Success")) {
                                                    // "Yes" means this tap asked to add a +1. Any other
                                                    // value in the shared status field clears it.
                                                    if (ThreadDetailsFragmentNew.this.status.equalsIgnoreCase("Yes")) {
                                                        callPushNotificationApi();
                                                        thread.setPlusOneStatus(1);
                                                        footerHolder.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_select_svg);
                                                    } else {
                                                        thread.setPlusOneStatus(0);
                                                        footerHolder.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_unselect_svg);
                                                    }
                                                    JSONObject jsonObjectPost = jsonObject.getJSONObject("data");
                                                    String plusCount = jsonObjectPost.getString("threadPlusOne");
                                                    if (plusCount.equalsIgnoreCase("0")) {
                                                        footerHolder.tvPlusCount.setVisibility(View.GONE);
                                                    } else {
                                                        footerHolder.tvPlusCount.setVisibility(View.VISIBLE);
                                                        footerHolder.tvPlusCount.setText(plusCount);
                                                    }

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

                                // The tooltip is shown only when a +1 is being added, never on
                                // removal. Unlike like and pin, the +1 success path does not call
                                // postThreadUpdate.
                                if (thread.getPlusOneStatus() == 1) {
                                    status = "No";
                                } else {
                                    showFilterTooltip(footerHolder.ivPlusOne);
                                    status = "Yes";
                                }
                                // The +1 request goes through getLikeStatus with the type
                                // "plusone". It uses the injected iapiServiceInterface rather than
                                // the one held by MainActivity.
                                loginPresenter.getLikeStatus(thread.getThreadId(), token, domainId, status, "plusone", Integer.parseInt(thread.getPostId()), "1");
                            }
                        }
                    }
                });
            }
        }

        private void displayReminders(LinearLayout ILayout, List<RemindersData> remindersData) {
            try {
                // Views are cleared first so calling this again for the same layout rebuilds the
                // list instead of appending duplicates; an empty list leaves the layout empty.
                ILayout.removeAllViews();
                // Each reminder becomes one rounded vertical card holding an optional title and a
                // "sent on" line, added in list order.
                for (int reminderIndex = 0; reminderIndex < remindersData.size(); reminderIndex++) {
                    LinearLayout reminderCreateLayout = new LinearLayout(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    RemindersData remindersDatum = remindersData.get(reminderIndex);
                    params.bottomMargin = 20;
                    params.leftMargin = 10;
                    params.rightMargin = 10;
                    reminderCreateLayout.setLayoutParams(params);
                    reminderCreateLayout.setOrientation(LinearLayout.VERTICAL);
                    reminderCreateLayout.setPadding(20, 20, 20, 20);
                    reminderCreateLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_blue6_blue7_10));
                    // The title view is added only when the title is non-empty, so a card may hold
                    // just the date line.
                    if (!DeviceUtil.isEmptyString(remindersDatum.getTitle())) {
                        TextView ml_title = new TextView(context);
                        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        ml_title.setLayoutParams(titleParams);
                        ml_title.setPadding(20, 10, 20, 10);
                        ml_title.setText(remindersDatum.getTitle());
                        ml_title.setTextColor(context.getResources().getColor(R.color.blue8));
                        ml_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                        ml_title.setGravity(Gravity.CENTER_HORIZONTAL);
                        ml_title.setTypeface(null, Typeface.BOLD);
                        reminderCreateLayout.addView(ml_title);
                    }

                    TextView ml_on = new TextView(context);
                    LinearLayout.LayoutParams onParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    onParams.gravity = Gravity.CENTER_HORIZONTAL;
                    ml_on.setLayoutParams(onParams);
                    ml_on.setPadding(20, 10, 20, 10);
                    ml_on.setCompoundDrawablePadding(20);
                    // This default keeps the raw createdOn value in the text; it is replaced by
                    // the converted time only when createdOn is non-empty.
                    String remindertext = "Reminder sent on "+remindersDatum.getCreatedOn();
                    if(!DeviceUtil.isEmptyString(remindersDatum.getCreatedOn())){
                        remindertext = "Reminder sent on " +DeviceUtil.convertToCurrentTimeZoneDot(remindersDatum.getCreatedOn());
                    }
                    ml_on.setText(remindertext);
                    ml_on.setTextColor(context.getResources().getColor(R.color.blue9));
                    ml_on.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                    ml_on.setGravity(Gravity.CENTER_HORIZONTAL);
                    ml_on.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_reminder_blue_svg), null, null, null);
                    reminderCreateLayout.addView(ml_on);
                    ILayout.addView(reminderCreateLayout);
                }
            }catch (Exception e){
                Log.e("Collabtic","displayReminders Exception " + e);
                e.printStackTrace();
            }
        }

        /**
         * Shows a tooltip below the given icon that closes when tapped or after the delayed
         * dismiss below.
         */
        private void showFilterTooltip(ImageView view) {
            try {
                Tooltip alignLeftTip = new Tooltip.Builder(view, R.style.Tooltip)
                        .setDismissOnClick(true)
                        .setGravity(Gravity.BOTTOM)
                        .setText("I had the same problem")
                        .show();
                // Hide the tooltip automatically after two seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alignLeftTip.dismiss();
                    }
                }, 2000);

            }catch (Exception e){

            }
        }
    }
}
