/*
 * Shows the detail page of one technical-data resource. A sticky EventBus event carries the
 * resource id, a Retrofit call loads the details, and a sectioned RecyclerView draws them: a
 * header with author, title, HTML description, make/model/year path and tags, one row per
 * attachment, and a footer with like, pin and view counts. Attachment taps open a zoom screen, an
 * external viewer or a download dialog backed by AppDownloadManager, whose callbacks redraw the
 * rows. A read-only flag, derived from workstream ids cached in the local database, blocks taps,
 * likes, pins and sharing. Sharing to chat uses a bottom sheet that lists cached chats and
 * searches the server page by page.
 */
package com.misarel.collabtic.view.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.JZVideoPlayer;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.database.DatabaseRunner;
import com.misarel.collabtic.database.daos.GroupMessageDao;
import com.misarel.collabtic.database.daos.WorkstreamDatumDao;
import com.misarel.collabtic.model.pojo.DownloadedFile;
import com.misarel.collabtic.model.response.GroupChat.GetChatListingResponse;
import com.misarel.collabtic.model.response.GroupChat.GroupMessage;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.TechData.Tags;
import com.misarel.collabtic.model.response.Tech_Data_Detail_Page_Call;
import com.misarel.collabtic.model.response.Tech_Data_Zoom;
import com.misarel.collabtic.model.response.common.CommonTag;
import com.misarel.collabtic.model.response.common.UploadContent;
import com.misarel.collabtic.model.response.common.WorkstreamsInfo;
import com.misarel.collabtic.model.response.tech_data_new.ManualDetailsResponse;
import com.misarel.collabtic.model.response.tech_data_new.TechDataDetail;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.network.ApiModuleService;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.ChatPresenter;
import com.misarel.collabtic.presenter.listener.ChatListingListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.AppDownloadManager;
import com.misarel.collabtic.utility.AppDownloadStatusPopupColored;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.CustomTypeFace;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.RoundedCornersTransformation;
import com.misarel.collabtic.utility.ThemeChange;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.TechDataDetailsZoomPage;
import com.misarel.collabtic.view.activity.WebViewActivity;
import com.misarel.collabtic.view.adapter.CreateThreadTagAdapter;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Meidum;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.customview.MyGridView;
import com.misarel.collabtic.view.dialog.DownloadFileAlertDialog;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements WorkstreamChatAdapter.OnClickListener so that the chat list in the share bottom sheet
 * can report row taps back here; shareChatPopup registers this fragment as that adapter's
 * listener.
 */
public class TechDataDetailsFragment extends Fragment implements WorkstreamChatAdapter.OnClickListener {
    /**
     * Keeps the inflated root across onCreateView calls. When the fragment comes back from the
     * back stack, the same hierarchy is rebound instead of being inflated again, so listeners set
     * on it and rows already drawn survive.
     */
    private View view;
    /**
     * Set to the hosting activity in onCreateView. The section, the dialogs and the Toasts all use
     * it, so none of them may run before the first onCreateView.
     */
    Context context;
    @BindView(R.id.imageView_Thread_Detail_Close)
    ImageView imageViewClose;
    @BindView(R.id.linearLayoutBackButtonthread_Det)
    LinearLayout linearLayoutBackButton;
    @BindView(R.id.recyclerview_tech_details_more)
    RecyclerView recyclerViewDetail;
    private SectionedRecyclerViewAdapter sectionAdapter;
    @BindView(R.id.toolbar_title)
    TextView textViewTechData;
    @BindView(R.id.toolbar_header)
    TextView textViewTechDataTitle;
    @BindView(R.id.drawerImage)
    ImageView imageViewBack;
    @BindView(R.id.imgSettings)
    ImageView imgSettings;
    /**
     * Fetched lazily by copyToClipboard on the first copy and reused after that.
     */
    ClipboardManager mClipboardManager;
    Unbinder unbinder;
    @BindView(R.id.tech_details_ll_data)
    LinearLayout llDcoumentData;
    @BindView(R.id.tech_details_rl_deleted)
    RelativeLayout rlDcoumentDeleted;
    @BindView(R.id.tech_details_tv_tech_deleted)
    TextView tvDocumentDeleted;
    @BindView(R.id.toolbar_header_tv_draft)
    TextView tvDraft;
    /**
     * Two-column grid manager. The span lookup set in techDataonEvent makes every position span
     * both columns.
     */
    GridLayoutManager glm;
    @Inject
    IAPIServiceInterface iapiServiceInterface;
    /**
     * Assigned inside shareChatPopup when the chat list gets its layout manager. The scroll
     * listener reads it, so it is null until the share-to-chat sheet has been opened once.
     */
    LinearLayoutManager linearLayoutManagerChat;
    /**
     * Set when the author's profile is opened from the header. onStart then skips re-registering
     * on EventBus, so returning from the profile does not get the sticky detail event delivered
     * again.
     */
    boolean bProfileClicked = false;
    /**
     * resourceId comes from the detail event and is used in every request and share link. mUserId
     * and domainId are read from UniversalPreferences in onCreateView, with an empty string as the
     * default.
     */
    String resourceId, mUserId, domainId;

    /**
     * Lets techDataonEvent load details at most once per fragment instance. onCreate resets it,
     * and the event handler sets it on the first accepted delivery.
     */
    boolean isAttachmentClicked = false;
    /**
     * Created only on the first inflation. Used to schedule the delayed row refresh after a
     * downloaded file is deleted.
     */
    private Handler mHandlerUI;
    /**
     * Built once with onDownload as its callback and released in onDestroy. Rows ask it for each
     * file's download state.
     */
    private AppDownloadManager mAppDownloadManager;

    /**
     * Clears the static shared flag, so checkIsReadOnly leaves bReadOnly untouched for this
     * instance. The flag is static, so whichever factory ran last decides for every instance.
     */
    public static TechDataDetailsFragment newInstance() {
        bSharedTechData = false;
        return new TechDataDetailsFragment();
    }

    /**
     * Marks the next instance as opened from a share. That lets checkIsReadOnly compare the
     * resource's workstreams with the locally cached ones.
     */
    public static TechDataDetailsFragment newInstanceShare() {
        bSharedTechData = true;
        return new TechDataDetailsFragment();
    }

    /**
     * Static, so it outlives instances. The back button and the hardware back key both clear it.
     */
    static boolean bSharedTechData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Fills the two DAO fields and the two cached lists through DatabaseRunner.
            // checkIsReadOnly and shareChatPopup read these lists, and until the lambda has run
            // they still hold their empty initial values.
            DatabaseRunner.INSTANCE.post(() -> {
                AppDatabase database = AppDatabase.Companion.getInstance();
                mWorkStreamDao = database.getWorkStreamDao();
                mGroupMessageDao = database.getGroupMessageDao();
                workstreamIdDb = mWorkStreamDao.selectAllWorkstreamId();
                mGroupMessageListDB = mGroupMessageDao.selectAll();
            });
            // A new instance must be allowed to accept the sticky detail event once.
            isAttachmentClicked = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing view means a return from the back stack. It is rebound with ButterKnife,
        // dependencies are re-injected and preferences re-read, but listeners() and the download
        // manager are not set up again; they were attached on the first pass and the views are
        // unchanged.
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
            context = getActivity();
            if (getActivity() != null) {
                ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
                mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId",
                        "");
            }

            // Resets the toolbar and recomputes the read-only flag with whatever lists are loaded
            // now.
            init();
        } else {
            mHandlerUI = new Handler();
            // First creation. The layout is inflated with attachToRoot false because the fragment
            // manager adds the view itself.
            view = inflater.inflate(R.layout.tech_data_fragment, container, false);
            unbinder = ButterKnife.bind(this, view);
            context = getActivity();

            try {
                // Uses a method reference, so every download state change reaches onDownload. If
                // construction throws, the field stays null.
                mAppDownloadManager = new AppDownloadManager(this::onDownload);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (getActivity() != null) {
                ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
                mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId",
                        "");
            }
            // Starts with the data panel showing. A Failure response with deleteFlag 1 swaps to
            // the deleted panel.
            llDcoumentData.setVisibility(View.VISIBLE);
            rlDcoumentDeleted.setVisibility(View.GONE);
            init();
            listeners();
        }
        // Runs on both paths, so the status bar is recoloured each time the view is handed out.
        ThemeChange.changeStatusBarColor(context, R.color.colorPrimaryDark);
        return view;
    }

    /**
     * Kotlin-typed callback from AppDownloadManager. It redraws every row so updateDownloadStatus
     * shows the new state, then offers the completion popup. It returns null for the Unit result.
     */
    private Unit onDownload(DownloadedFile file) {
        sectionAdapter.notifyDataSetChanged();
        showDownloadStatus(file);
        return null;
    }

    private void showDownloadStatus(DownloadedFile file) {
        // No popup when the fragment is hidden or the manager passed no file, since the popup
        // anchors inside this fragment's view.
        if (!isVisible() || file == null)
            return;

        ViewGroup anchor = view.findViewById(R.id.download_notification_anchor);
        // The popup's second lambda runs when the user deletes the file. The manager drops the
        // file, and the rows are redrawn 900 ms later on the UI handler so their status labels
        // clear.
        new AppDownloadStatusPopupColored(context, anchor, getLayoutInflater()).showDownloadCompleted(file,
                (DownloadedFile f) -> {
                    mAppDownloadManager.delete(f);
                    mHandlerUI.postDelayed(() -> sectionAdapter.notifyDataSetChanged(), 900);
                    return null;
                });
    }

    /**
     * Called on every onCreateView. It clears the subtitle, sets the generic title (the event
     * replaces it with one that carries the resource id), shows the settings icon only when
     * CollabticApplication.appVersion is 2, and refreshes bReadOnly.
     */
    public void init() {
        textViewTechData.setText("");
        textViewTechDataTitle.setText("Detail");

        imageViewBack.setVisibility(View.VISIBLE);
        if (CollabticApplication.appVersion == 2) {
            imgSettings.setVisibility(View.VISIBLE);
        }
        checkIsReadOnly();
    }

    /**
     * Attached only on first inflation, because the views are reused after that.
     */
    private void listeners() {
        linearLayoutBackButton.setOnClickListener(view -> {
            // The page is being left, so the static shared flag is cleared before the next
            // instance is created.
            bSharedTechData = false;
            if (getActivity() != null) {
                // textFrom holds the type carried by the detail event. Only a "Search" origin,
                // compared case-insensitively, stores the marker in MainActivity.techData_Search
                // before going back.
                if (textFrom.equalsIgnoreCase("Search")) {
                    ((MainActivity) getActivity()).techData_Search = "tech_data_search_close";
                    getActivity().onBackPressed();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        // Builds the settings popup each time it opens. The first item from the menu resource is
        // made bold, then one plain item is appended per workstream name of the loaded resource.
        // Before a response arrives, workstreamList is empty and only the resource items show. The
        // click listener returns false for every item.
        imgSettings.setOnClickListener(view -> {
            PopupMenu popupmenu = new PopupMenu(getActivity(), view);
            popupmenu.setOnMenuItemClickListener(item -> false);
            popupmenu.inflate(R.menu.menu_tech_data_details);
            Menu menu = popupmenu.getMenu();
            Typeface customTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
            applyFont(menu.getItem(0), customTypeface);
            for (int i = 0; i < workstreamList.size(); i++) {
                menu.add(workstreamList.get(i).getName());
            }
            popupmenu.show();
        });
    }

    /**
     * Wraps the whole title in a CustomTypeFace span. SPAN_INCLUSIVE_INCLUSIVE covers index 0
     * through the full length, so every character gets the typeface.
     */
    private void applyFont(MenuItem item, Typeface typeface) {
        SpannableString spannableString = new SpannableString(item.getTitle());
        spannableString.setSpan(new CustomTypeFace("", typeface), 0, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(spannableString);
    }

    /**
     * Registration happens here and unregistration in onStop. Because the detail handler is
     * sticky, registering immediately delivers the last posted Tech_Data_Detail_Page_Call.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!bProfileClicked) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * Replaced with the resource's workstreams when details load. The settings menu and
     * checkIsReadOnly read it.
     */
    private List<WorkstreamsInfo> workstreamList = new ArrayList<>();

    /**
     * ButterKnife binds this method to the close icon. It pops two back-stack entries and then
     * asks MainActivity to show its techDataFragment without adding to the back stack.
     */
    @OnClick({R.id.imageView_Thread_Detail_Close})
    public void onClick(ImageView v) {
        switch (v.getId()) {
            case R.id.imageView_Thread_Detail_Close:
                if (getActivity() != null) {
                    if (getActivity() != null) {
                        getActivity().getSupportFragmentManager().popBackStack();
                        getActivity().getSupportFragmentManager().popBackStack();
                        ((MainActivity) getActivity()).switchFragment(((MainActivity) getActivity()).techDataFragment, false,
                                false);
                    }
                }
                break;
        }
    }

    /**
     * Sticky and run on the main thread, so it may touch views directly. It acts only while the
     * app reports an activity as visible and no load has been accepted yet. The flag is set before
     * the network check, so an offline delivery shows the toast and later deliveries are skipped
     * until onCreate resets the flag.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void techDataonEvent(Tech_Data_Detail_Page_Call techDataCall) {
        if (CollabticApplication.isActivityVisible() && !isAttachmentClicked) {
            isAttachmentClicked = true;
            sectionAdapter = new SectionedRecyclerViewAdapter();
            // A fresh adapter and grid for each accepted load. They are attached to the
            // RecyclerView only when the response contains a thread.
            glm = new GridLayoutManager(getContext(), 2);
            glm.isAutoMeasureEnabled();
            if (CollabticApplication.isNetworkConnected(context)) {
                sectionAdapter = new SectionedRecyclerViewAdapter();
                if (techDataCall != null) {
                    // The progress dialog opened here is closed in both onResponse and onFailure.
                    CollabticApplication.showProgress(context);
                    textFrom = techDataCall.getCurrentTechDataType();
                    if (techDataCall.getCurrentTechDataType().equalsIgnoreCase("Search")) {

                        imageViewClose.setVisibility(View.GONE);
                        textViewTechData.setText("");
                        // The title shows the id after a fixed prefix; for example, resource id
                        // "512" gives "Detail  ID# 512". Both branches set the same texts.
                        textViewTechDataTitle.setText("Detail" + "  ID# " + techDataCall.getResourceId());
                    } else {
                        imageViewClose.setVisibility(View.GONE);
                        textViewTechData.setText("");
                        textViewTechDataTitle.setText("Detail" + "  ID# " + techDataCall.getResourceId());
                    }
                    resourceId = techDataCall.getResourceId();
                    // A Retrofit call with a fixed api_key value plus user, domain and resource
                    // ids. enqueue runs the callbacks on Android's main thread, so they update
                    // views directly.
                    iapiServiceInterface.getManualDetails("dG9wZml4MTIz", mUserId, domainId,
                            resourceId).enqueue(new Callback<ManualDetailsResponse>() {
                        @Override
                        public void onResponse(Call<ManualDetailsResponse> call, Response<ManualDetailsResponse> response) {
                            // Closes the progress dialog for every HTTP result, including
                            // unsuccessful ones that skip the body handling.
                            CollabticApplication.closeProgress();
                            try {
                                if (response.isSuccessful()) {
                                    ManualDetailsResponse manualDetailsResponse = response.body();
                                    String responseString = manualDetailsResponse.getStatus();

                                    // Status is compared case-insensitively. A null body or status
                                    // throws inside the try and is only printed.
                                    if (responseString.equalsIgnoreCase("Success")) {
                                        for (int k = 0; k < manualDetailsResponse.getData().getThread().size(); k++) {
                                        }
                                        // Only the first thread entry in the response is shown.
                                        if (manualDetailsResponse.getData().getThread().size() > 0) {
                                            TechDataDetail tech_data_content = manualDetailsResponse.getData().getThread().get(0);

                                            // An isDraft value of "1" shows the DRAFT label in the
                                            // toolbar; any other value hides it.
                                            if (tech_data_content.getIsDraft().equalsIgnoreCase("1")) {
                                                tvDraft.setVisibility(View.VISIBLE);
                                                tvDraft.setText(" DRAFT ");
                                            } else {
                                                tvDraft.setVisibility(View.GONE);
                                            }
                                            // The workstream list must be replaced before
                                            // checkIsReadOnly runs, because that check compares
                                            // these ids with the database ids.
                                            workstreamList = tech_data_content.getWorkstreamInfo();
                                            checkIsReadOnly();
                                            // One section holds the header, one item per upload
                                            // and the footer. The section's positions therefore
                                            // map directly to upload indexes.
                                            sectionAdapter.addSection(new TechDataDetailsSection(tech_data_content, tech_data_content.getUploadContents()));

                                            try {
                                                // Every position asks for 2 of the grid's 2 spans,
                                                // so header, rows and footer each take a full row.
                                                // If the adapter cannot resolve a position, viewType
                                                // stays 0 and the result is the same.
                                                glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                                                    @Override
                                                    public int getSpanSize(int position) {
                                                        int viewType = 0;

                                                        try {
                                                            viewType = sectionAdapter.getSectionItemViewType(position);

                                                        } catch (IndexOutOfBoundsException e) {

                                                        }

                                                        if (viewType == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER
                                                                || viewType == SectionedRecyclerViewAdapter.VIEW_TYPE_FOOTER) {
                                                            return 2;
                                                        } else {
                                                            return 2;
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Set only when a thread exists. With an empty thread
                                            // list the data panel becomes visible but stays empty.
                                            recyclerViewDetail.setLayoutManager(glm);
                                            recyclerViewDetail.setAdapter(sectionAdapter);
                                        }
                                        llDcoumentData.setVisibility(View.VISIBLE);
                                        rlDcoumentDeleted.setVisibility(View.GONE);
                                    } else if (responseString.equalsIgnoreCase("Failure")) {
                                        int deleteFlag = manualDetailsResponse.getDeleteFlag();
                                        String result = manualDetailsResponse.getResult();

                                        if (deleteFlag == 1) {
                                            llDcoumentData.setVisibility(View.GONE);
                                            rlDcoumentDeleted.setVisibility(View.VISIBLE);
                                            tvDocumentDeleted.setText(result);
                                            imgSettings.setVisibility(View.GONE);
                                        }
                                        CollabticApplication.closeProgress();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ManualDetailsResponse> call, Throwable t) {
                            t.printStackTrace();
                            CollabticApplication.closeProgress();
                        }
                    });
                }
            } else {
                Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws any attached rows so download states changed while paused are shown.
        if (sectionAdapter != null) {
            sectionAdapter.notifyDataSetChanged();
        }
        if (getActivity() != null) {
            sectionAdapter = new SectionedRecyclerViewAdapter();
            glm = new GridLayoutManager(getContext(), 2);
            ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
            ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
        }
        try {
            // getView is null when no view exists yet, so there is nothing to attach the key
            // listener to.
            if (this.getView() == null) {
                return;
            }

            // The root view must be focusable and focused to receive key events through its
            // OnKeyListener.
            this.getView().setFocusableInTouchMode(true);
            this.getView().requestFocus();
            this.getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Only the release of the back key clears the shared flag. Returning false
                    // lets the back press continue to the activity as usual.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        bSharedTechData = false;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every JZVideoPlayer playback when the page loses the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * imageUrlresult is sent as bannerImage in chat shares and keeps its empty initial value in
     * this class. status holds the action string of the most recent like or pin request; the
     * response handler reads it to choose the new icon.
     */
    String imageUrlresult = "", status = "";

    /**
     * Section for sectionedrecyclerviewadapter. The three layouts give one header, one row per
     * UploadContent and one footer; the adapter calls the bind methods below with positions
     * relative to this section.
     */
    public class TechDataDetailsSection extends StatelessSection {
        TechDataDetail tech_data_content;
        List<UploadContent> imagePaths;

        TechDataDetailsSection(TechDataDetail tech_data_content, List<UploadContent> imagePaths) {
            super(new SectionParameters.Builder(R.layout.item_fragment_tech_data_details)
                    .headerResourceId(R.layout.item_header_fragment_tech_data_details)
                    .footerResourceId(R.layout.item_footer_fragment_tech_data_details)
                    .build());

            this.tech_data_content = tech_data_content;
            this.imagePaths = imagePaths;
        }

        @Override
        public int getContentItemsTotal() {
            // The row count is the size of the uploads list, which must be non-null.
            return imagePaths.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        /**
         * flagId picks how a row looks. 1 shows the file as a rounded thumbnail, 2 a poster with a
         * play overlay, 3 an audio icon with name and size, 4 and 5 an icon chosen by file
         * extension with name and size, and 6 a link icon with the path as its name. Other values
         * leave both panels as the layout or the recycled holder left them.
         */
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            imagePaths.get(position).getFileType();
            String filePath = imagePaths.get(position).getFilePath();
            int flagId = imagePaths.get(position).getFlagId();
            String caption = imagePaths.get(position).getFileCaption();
            String posterImage = imagePaths.get(position).getPosterImage();
            String image = imagePaths.get(position).getFilePath();

            itemHolder.rootView.setTag(flagId);

            // Link rows use the file panel. The full path is the displayed name, and size and date
            // are hidden because a link has neither.
            if (flagId == 6) {
                itemHolder.relativeLayoutFileData.setVisibility(View.VISIBLE);
                itemHolder.relativeLayoutParent.setVisibility(View.GONE);

                if (!DeviceUtil.isEmptyString(image)) {
                    // The caption goes to the file-panel caption view; updateCaption falls back to
                    // the original name.
                    updateCaption(itemHolder.textViewCaptionName, caption, imagePaths.get(position).getOriginalName());

                    String name = imagePaths.get(position).getFilePath();
                    imagePaths.get(position).getFileSize();

                    if (name != null && !name.equalsIgnoreCase("")) {
                        itemHolder.textViewFileName.setText(name);
                    }
                    itemHolder.textViewFileSize.setVisibility(View.GONE);
                    itemHolder.textViewFileCreationdata.setVisibility(View.GONE);

                    try {
                        Picasso.get().load(R.drawable.ic_link_108).fit().centerInside().noFade().into(itemHolder.imageViewFileView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Picasso.get().load(R.drawable.ic_link_108).fit().centerInside().noFade().into(itemHolder.imageViewFileView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Image rows use the media panel without the play overlay and load the file path
            // itself as the thumbnail.
            if (flagId == 1) {
                itemHolder.relativeLayoutFileData.setVisibility(View.GONE);
                itemHolder.relativeLayoutParent.setVisibility(View.VISIBLE);

                if (!DeviceUtil.isEmptyString(image)) {
                    itemHolder.image_vedio_play1.setVisibility(View.GONE);
                    itemHolder.image1.setVisibility(View.VISIBLE);
                    updateCaption(itemHolder.textItem, caption, imagePaths.get(position).getOriginalName());
                    loadImageUrl(context, image, itemHolder.image1, flagId);
                }
            }

            // Video rows load the poster image rather than the file. Without a file path they show
            // a stock video drawable, but the play overlay and caption are kept.
            if (flagId == 2) {
                itemHolder.relativeLayoutFileData.setVisibility(View.GONE);
                itemHolder.relativeLayoutParent.setVisibility(View.VISIBLE);

                if (!DeviceUtil.isEmptyString(image)) {
                    itemHolder.image_vedio_play1.setVisibility(View.VISIBLE);
                    itemHolder.image1.setVisibility(View.VISIBLE);

                    loadImageUrl(context, posterImage, itemHolder.image1, flagId);
                    updateCaption(itemHolder.textItem, caption, imagePaths.get(position).getOriginalName());
                } else {
                    try {
                        Picasso.get().load(R.drawable.ic_video_108).fit().centerCrop().noFade().into(itemHolder.image1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    itemHolder.image_vedio_play1.setVisibility(View.VISIBLE);
                    itemHolder.image1.setVisibility(View.VISIBLE);
                    updateCaption(itemHolder.textItem, caption, imagePaths.get(position).getOriginalName());
                }
            }

            // Audio rows show the original name and a size formatted from the byte count in
            // fileSize, then the download state, because audio files can be downloaded through the
            // manager.
            if (flagId == 3) {
                itemHolder.relativeLayoutFileData.setVisibility(View.VISIBLE);
                itemHolder.relativeLayoutParent.setVisibility(View.GONE);

                if (!DeviceUtil.isEmptyString(image)) {
                    updateCaption(itemHolder.textViewCaptionName, caption, imagePaths.get(position).getOriginalName());

                    String name = imagePaths.get(position).getOriginalName();
                    String fileSize = imagePaths.get(position).getFileSize();

                    if (name != null && !name.equalsIgnoreCase("")) {
                        itemHolder.textViewFileName.setText(name);
                    }

                    if (!DeviceUtil.isEmptyString(fileSize)) {
                        // fileSize is a string. Long.parseLong turns it into the byte count that
                        // CollabticApplication.getFileSize formats.
                        itemHolder.textViewFileSize.setText(CollabticApplication.getFileSize(Long.parseLong(fileSize)));
                    }

                    updateDownloadStatus(position, itemHolder);

                    try {
                        Picasso.get().load(R.drawable.ic_audio_108).fit().noFade().into(itemHolder.imageViewFileView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Picasso.get().load(R.drawable.ic_audio_108).fit().centerCrop().noFade().into(itemHolder.imageViewFileView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (flagId == 4) {
                itemHolder.relativeLayoutFileData.setVisibility(View.VISIBLE);
                itemHolder.relativeLayoutParent.setVisibility(View.GONE);

                // The icon is chosen before the empty-path check, so a document without a path
                // still gets the generic icon from updateDocumentIcon.
                updateDocumentIcon(itemHolder.imageViewFileView, image);
                if (!DeviceUtil.isEmptyString(image)) {
                    updateCaption(itemHolder.textViewCaptionName, caption, imagePaths.get(position).getOriginalName());

                    String name = imagePaths.get(position).getOriginalName();
                    String fileSize = imagePaths.get(position).getFileSize();

                    if (fileSize != null && !fileSize.equalsIgnoreCase("")) {
                        itemHolder.textViewFileSize.setText(CollabticApplication.getFileSize(Long.parseLong(fileSize)));
                    }

                    if (name != null && !name.equalsIgnoreCase("")) {
                        itemHolder.textViewFileName.setText(name);
                    }
                    updateDownloadStatus(position, itemHolder);
                }
            }


            // Same display as flag 4, but inside a try. A null original name or a non-numeric size
            // stops the rest of this row's setup without stopping the bind.
            if (flagId == 5) {
                itemHolder.relativeLayoutFileData.setVisibility(View.VISIBLE);
                itemHolder.relativeLayoutParent.setVisibility(View.GONE);
                updateDocumentIcon(itemHolder.imageViewFileView, image);
                if (!DeviceUtil.isEmptyString(image)) {
                    updateCaption(itemHolder.textViewCaptionName, caption, imagePaths.get(position).getOriginalName());

                    try {
                        String name = imagePaths.get(position).getOriginalName();
                        name.substring(name.lastIndexOf(".") + 1);

                        String fileSize = imagePaths.get(position).getFileSize();

                        if (name != null && !name.equalsIgnoreCase("")) {
                            itemHolder.textViewFileName.setText(name);
                        }

                        updateDownloadStatus(position, itemHolder);

                        if (fileSize != null && !name.equalsIgnoreCase("")) {
                            itemHolder.textViewFileSize.setText(CollabticApplication.getFileSize(Long.parseLong(fileSize)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // bReadOnly is read at click time, so a read-only decision made after binding still
            // blocks the tap. Tech_Data_Zoom carries the user, resource and domain ids to the zoom
            // screen.
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!bReadOnly) {
                        if (getActivity() != null) {
                            Tech_Data_Zoom techDataZoom = new Tech_Data_Zoom();
                            techDataZoom.setMuserId(mUserId);
                            techDataZoom.setmResourceId(resourceId);
                            techDataZoom.setMdomainId(domainId);

                            // Non-document rows also send their flag. The extension is the text
                            // after the last dot. For example, "x/pump.TIF" gives "TIF", which
                            // matches case-insensitively and opens an ACTION_VIEW intent on the
                            // path. A path with no dot gives index -1 + 1 = 0, so the whole path
                            // is compared.
                            if (flagId != 4 && flagId != 5) {
                                techDataZoom.setmFlageId(flagId);
                                String imageUrl = imagePaths.get(position).getFilePath();
                                if (imageUrl != null) {

                                    String type = imageUrl.substring(imageUrl.lastIndexOf(".") + 1);

                                    if (type.equalsIgnoreCase("tif")) {
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(filePath));
                                            context.startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        Intent intent = new Intent(getActivity(), TechDataDetailsZoomPage.class);
                                        intent.putExtra("TechDataClass", techDataZoom);
                                        // The row position is passed as fileId, so the zoom
                                        // screen's file order must match the uploads order used
                                        // here.
                                        intent.putExtra("fileId", position);
                                        getActivity().startActivity(intent);
                                    }
                                }
                            } else {
                                // Documents take their extension from the original name rather
                                // than the path. Non-TIF files get a prepared WebViewActivity
                                // intent with url, size and the resource id as title. That intent
                                // and its bundle go to DownloadFileAlertDialog, together with one
                                // callback that redraws rows and one that shows the completion
                                // popup.
                                String name = imagePaths.get(position).getOriginalName();
                                String type = name.substring(name.lastIndexOf(".") + 1);
                                if (type.equalsIgnoreCase("tif")) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(filePath));
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("webUrl", filePath);
                                    bundle.putString("fileSize", imagePaths.get(position).getFileSize());
                                    bundle.putString("title", resourceId);
                                    intent.putExtras(bundle);

                                    // Qualified with the outer class because the click parameter
                                    // named view shadows the fragment's root field, and the anchor
                                    // lives in the fragment layout.
                                    ViewGroup viewDownloadAnchor = TechDataDetailsFragment.this.view.findViewById(R.id.download_notification_anchor);
                                    new DownloadFileAlertDialog(TechDataDetailsFragment.this,
                                            getActivity(), intent, bundle, imagePaths.get(position), () -> {
                                        sectionAdapter.notifyDataSetChanged();
                                        return null;
                                    }, file -> {
                                        showDownloadStatus(file);
                                        return null;
                                    }, viewDownloadAnchor, getLayoutInflater());
                                }
                            }
                        }
                    }
                }
            });
        }

        /**
         * Placeholder and error images are the same drawable: the video thumb for flag 2, the
         * image thumb otherwise. Glide skips the memory cache, requests an 800x380 px size,
         * center-crops and then rounds all corners with radius 20. Cropping first means the
         * corners are rounded on the cropped bitmap.
         */
        private void loadImageUrl(Context context, String url, ImageView imageView, int flagIDS) {
            int loadingImage = R.drawable.image_thumb;

            if (flagIDS == 2) {
                loadingImage = R.drawable.video_thumb;
            }
            try {
                RequestOptions option = new RequestOptions()
                        .placeholder(loadingImage)
                        .error(loadingImage)
                        .skipMemoryCache(true)
                        .override(800, 380)
                        .transforms(new CenterCrop(),
                                new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL));
                Glide.with(context).load(url).apply(option).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The extension after the last dot goes to DeviceUtil.getFileExtensionType. Results 1 to 5
         * pick the doc, xls, ppt, pdf and tiff preview drawables; any other result, or an empty
         * path, gets the generic preview.
         */
        private void updateDocumentIcon(ImageView imageViewTechDataDoc, String filePath) {
            try {
                if (DeviceUtil.isEmptyString(filePath)) {
                    Picasso.get().load(R.drawable.res_others_preview).fit().centerInside().noFade().into(imageViewTechDataDoc);
                } else {
                    String type = filePath.substring(filePath.lastIndexOf(".") + 1);
                    int result = DeviceUtil.getFileExtensionType(type);

                    if (result == 1) {
                        Picasso.get().load(R.drawable.res_doc_preview).fit().centerInside().noFade().into(imageViewTechDataDoc);
                    } else if (result == 2) {
                        Picasso.get().load(R.drawable.res_xls_preview).fit().centerInside().noFade().into(imageViewTechDataDoc);
                    } else if (result == 3) {
                        Picasso.get().load(R.drawable.res_ppt_preview).fit().centerInside().noFade().into(imageViewTechDataDoc);
                    } else if (result == 4) {
                        Picasso.get().load(R.drawable.res_pdf_preview).fit().centerInside().noFade().into(imageViewTechDataDoc);
                    } else if (result == 5) {
                        Picasso.get().load(R.drawable.ic_tiff_preview).fit().centerInside().noFade().into(imageViewTechDataDoc);
                    } else {
                        Picasso.get().load(R.drawable.res_others_preview).fit().centerInside().noFade().into(imageViewTechDataDoc);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void updateDocumentIconType(ImageView imageViewTechDataDoc, String name) {
        }

        /**
         * A caption is used unless it is empty or the literal word "Undefined" in any case. For
         * example, caption "undefined" with name "pump.pdf" shows "pump.pdf".
         */
        private void updateCaption(TextView textViewCaptionName, String caption, String name) {
            try {
                if (!DeviceUtil.isEmptyString(caption) && !caption.equalsIgnoreCase("Undefined")) {
                    textViewCaptionName.setText(caption);
                } else {
                    textViewCaptionName.setText(name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Looks the file up by its path in the download manager. No record hides both status
         * views, a finished download shows "Downloaded", and any other record shows
         * "Downloading..." with the progress view.
         */
        private void updateDownloadStatus(int position, ItemViewHolder itemHolder) {
            DownloadedFile file = mAppDownloadManager.getDownloadedFile(imagePaths.get(position).getFilePath());
            if (file == null) {
                itemHolder.textViewDownloadStatus.setVisibility(View.GONE);
                itemHolder.textViewDownloadStatusProgress.setVisibility(View.GONE);
            } else if (file.isDownloaded()) {
                itemHolder.textViewDownloadStatus.setVisibility(View.VISIBLE);
                itemHolder.textViewDownloadStatusProgress.setVisibility(View.GONE);
                itemHolder.textViewDownloadStatus.setText("Downloaded");
            } else {
                itemHolder.textViewDownloadStatus.setVisibility(View.VISIBLE);
                itemHolder.textViewDownloadStatusProgress.setVisibility(View.VISIBLE);
                itemHolder.textViewDownloadStatus.setText("Downloading...");
            }
        }

        private void resizeImage(ImageView image) {
            image.requestLayout();
            image.getLayoutParams().height = 200;
            image.getLayoutParams().width = 170;
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        /**
         * Binds the single header from tech_data_content. Picasso circle-crops the equipment
         * image, or a default document drawable when there is none; both fall back to the group
         * profile drawable on error.
         */
        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            if (!DeviceUtil.isEmptyString(tech_data_content.getEquipmentImg())) {
                Picasso.get().load(tech_data_content.getEquipmentImg())
                        .error(R.drawable.profilegroup2x)
                        .transform(new CircleTransform())
                        .into(headerHolder.imageViewheaderBackground);
            } else {
                Picasso.get().load(R.drawable.default_document)
                        .error(R.drawable.profilegroup2x)
                        .transform(new CircleTransform())
                        .into(headerHolder.imageViewheaderBackground);
            }

            // Availability is turned into a string: "0" shows the offline icon, "1" online and "2"
            // inactive. Any other value leaves the icon unchanged.
            String userOnlineStatus = String.valueOf(tech_data_content.getAvailability());

            String online = userOnlineStatus + "";
            if (online.equalsIgnoreCase("0")) {
                headerHolder.techData_Detail_OnlineStatusShow.setImageResource(R.drawable.user_status_offline);
            } else if (online.equalsIgnoreCase("1")) {
                headerHolder.techData_Detail_OnlineStatusShow.setImageResource(R.drawable.user_status_online);
            } else if (online.equalsIgnoreCase("2")) {
                headerHolder.techData_Detail_OnlineStatusShow.setImageResource(R.drawable.user_status_inactive);
            }
            headerHolder.linearLayoutProfileClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag stops onStart from re-registering for the sticky detail event when
                    // the user returns from the contributor's profile.
                    bProfileClicked = true;
                    ((MainActivity) getActivity()).switchFragment(
                            ProfileFragment.newInstanceProfileId(tech_data_content.getContributerId()), true, true);
                }
            });
            // Profile and badge images load only when a URL is present, so a recycled header may
            // keep the earlier image.
            if (!DeviceUtil.isEmptyString(tech_data_content.getProfileImage())) {
                try {
                    Picasso.get().load(tech_data_content.getProfileImage()).fit().centerCrop().noFade().transform(new CircleTransform()).into(headerHolder.imageViewProfile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!DeviceUtil.isEmptyString(tech_data_content.getBadgeImage())) {
                try {
                    Picasso.get().load(tech_data_content.getBadgeImage()).fit().centerCrop().noFade().into(headerHolder.imageViewBadgeImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            headerHolder.textViewUserName.setText(tech_data_content.getUserName());
            headerHolder.textViewDateTime.setText(DeviceUtil.convertToCurrentTimeZone(tech_data_content.getCreatedOnMobile()));
            updateHtmlTextContent(headerHolder.textViewTitle, tech_data_content.getTitle());
            headerHolder.textViewBadgeStatus.setText(tech_data_content.getBadgeStatus());
            // The description is HTML shown in a WebView, while the title goes through
            // Html.fromHtml into a TextView with a long-press copy menu.
            displayWebData(headerHolder.wvContent, tech_data_content.getDescription());

            // Builds a small HTML path: make, then a chevron image and model, then a chevron and
            // year. When make is "General", model and year are left out. For example, make "Acme",
            // model "X1", empty year gives "Acme <img…> X1". An empty make with a model starts the
            // path with a chevron.
            String path = "";
            if (!DeviceUtil.isEmptyString(tech_data_content.getMake())) {
                path = tech_data_content.getMake();
            }
            if (!DeviceUtil.isEmptyString(tech_data_content.getModel()) && !path.equalsIgnoreCase("General")) {
                path += " <img src='ic_chevron_right_white_24dp' style=\"vertical-align: middle;\"> " + tech_data_content.getModel();
            }

            if (!DeviceUtil.isEmptyString(tech_data_content.getYear()) && !path.equalsIgnoreCase("General")) {
                path += " <img src='ic_chevron_right_white_24dp' style=\"vertical-align: middle;\"> " + tech_data_content.getYear();
            }
            updateHtmlTextContentImage(headerHolder.textViewMake, path);

            // The tag row is added only while the container still has exactly one child. Rebinding
            // the same header view therefore does not stack duplicate tag rows.
            if (tech_data_content.getTags().size() > 0) {
                headerHolder.llTags.setVisibility(View.VISIBLE);
                if (headerHolder.llTags.getChildCount() == 1) {
                    addTags(headerHolder.llTags, tech_data_content.getTags());
                }
            } else {
                headerHolder.llTags.setVisibility(View.GONE);
            }
        }

        /**
         * API 24 and above use compact mode; older versions use the one-argument overload. An
         * empty value leaves the previous text and listener in place. A long press offers copying
         * the plain text of the spans.
         */
        private void updateHtmlTextContent(TextView textView, String value) {
            if (!DeviceUtil.isEmptyString(value)) {
                Spanned mSpanned;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mSpanned = Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT);
                } else {
                    mSpanned = Html.fromHtml(value);
                }

                textView.setText(mSpanned);
                textView.setOnLongClickListener(v -> {
                    showCopyMenu(textView, mSpanned);
                    return true;
                });
            }
        }

        /**
         * Enables JavaScript, script-opened windows, plugins and autoplay without a user gesture
         * so embedded media in the description can play. The HTML is loaded with an empty base URL
         * and UTF-8, and the background is transparent so the page colour shows through.
         */
        private void displayWebData(WebView wvContent, String description) {
            try {
                if (!DeviceUtil.isEmptyString(description)) {
                    wvContent.getSettings().setJavaScriptEnabled(true);
                    wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    wvContent.getSettings().setPluginState(WebSettings.PluginState.ON);
                    wvContent.getSettings().setMediaPlaybackRequiresUserGesture(false);
                    wvContent.setWebChromeClient(new WebChromeClient());
                    wvContent.loadDataWithBaseURL("", description, "text/html", "UTF-8", null);
                    wvContent.setBackgroundColor(Color.TRANSPARENT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The img src values in the path are drawable resource names, which the ImageGetter
         * resolves with getIdentifier. setBounds to the intrinsic size is needed because Html
         * draws images using their bounds. An unknown name yields id 0, getDrawable throws, and
         * the catch leaves the text unset.
         */
        private void updateHtmlTextContentImage(TextView textView, String make) {
            try {
                if (!DeviceUtil.isEmptyString(make)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        textView.setText(Html.fromHtml(make, Html.FROM_HTML_MODE_COMPACT,
                                new Html.ImageGetter() {
                                    @Override
                                    public Drawable getDrawable(String source) {
                                        int resourceId = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                                        Drawable drawable = context.getApplicationContext().getResources().getDrawable(resourceId);
                                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                        return drawable;
                                    }
                                }, null));
                    } else {
                        textView.setText(Html.fromHtml(make, new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                int resourceId = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                                Drawable drawable = context.getApplicationContext().getResources().getDrawable(resourceId);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                return drawable;
                            }
                        }, null));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void populateGridTags(MyGridView gvTags, List<Tags> arrayList) {
            gvTags.setAdapter(new CreateThreadTagAdapter(context, arrayList, gvTags, false));
        }

        /**
         * Inflates one dynamic_item_flow row, appends it, and reads it back as the last child to
         * fill it. Only the "Tags" label with its grey icon and the flex container of chips stay
         * visible; the recycler and both circle views are hidden.
         */
        private void addTags(LinearLayout llTags, List<CommonTag> commonTags) {
            try {
                if (commonTags.size() > 0) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    llTags.addView(inflater.inflate(R.layout.dynamic_item_flow, null),
                            llTags.getChildCount());
                    View view = llTags.getChildAt(llTags.getChildCount() - 1);

                    RecyclerView horizontalRecyclerView = view.findViewById(R.id.horizontal_recycler_view);
                    MyTextView_Roboto_Regular textView = view.findViewById(R.id.mytextView_Tags);
                    View mView_circle_mytextView_addTags = view.findViewById(R.id.mView_circle_mytextView_addTags);
                    View view_circle = view.findViewById(R.id.view_circle);
                    TextView flow_add_Data_myTextView_yag = view.findViewById(R.id.flow_add_Data_myTextView_yag);
                    FlexboxLayout flow_add_Data_drivers = view.findViewById(R.id.drivers);

                    horizontalRecyclerView.setVisibility(View.GONE);
                    textView.setText("Tags");
                    textView.setTextColor(context.getResources().getColor(R.color.grey77));
                    textView.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(context.getResources(),
                            R.drawable.ic_tags_grey_svg, context.getTheme()), null, null,
                            null);

                    mView_circle_mytextView_addTags.setVisibility(View.GONE);
                    view_circle.setVisibility(View.GONE);

                    if (commonTags.size() > 0) {
                        flow_add_Data_myTextView_yag.setVisibility(View.GONE);
                        flow_add_Data_drivers.setVisibility(View.VISIBLE);
                        addFlowData(flow_add_Data_drivers, commonTags);
                    } else {
                        flow_add_Data_myTextView_yag.setVisibility(View.GONE);
                        flow_add_Data_drivers.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Adds one rounded chip per tag to the flexbox. Margins and padding are raw pixels: 20
         * above and right of each chip, and 20/10 padding around the white text.
         */
        private void addFlowData(FlexboxLayout flow_add_Data_drivers, List<CommonTag> commonTags) {
            try {
                for (int i = 0; i < commonTags.size(); i++) {
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    linearLayout.setBackgroundResource(R.drawable.round_rect_blue65_30);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 20, 0);
                    linearLayout.setLayoutParams(params);
                    TextView textView = new TextView(context);

                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    params1.setMargins(0, 0, 20, 0);
                    textView.setLayoutParams(params1);
                    textView.setPadding(20, 10, 20, 10);
                    textView.setText(commonTags.get(i).getName());
                    textView.setTextColor(context.getResources().getColor(R.color.white_color));
                    linearLayout.addView(textView);

                    flow_add_Data_drivers.addView(linearLayout);
                    flow_add_Data_drivers.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder getFooterViewHolder(View view) {
            return new FooterViewHolder(view);
        }

        /**
         * Binds the footer. When likes and pins are 0 and the view count is "0", only the like and
         * pin counts are hidden and the icons are not set. Otherwise, for example, likes 1, pins
         * 3, views 0 gives "1 Like", "3 Pins" and a hidden view count.
         */
        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
            final FooterViewHolder footerHolder = (FooterViewHolder) holder;

            final int likeCount = tech_data_content.getLikeCount();
            final int pinCount = tech_data_content.getPinCount();
            // Turned into a string so it can be compared with "" and "0" below.
            final String viewCount = tech_data_content.getViewCount() + "";

            if (likeCount == 0 && pinCount == 0 && (viewCount.equalsIgnoreCase("")
                    || viewCount.equalsIgnoreCase("0"))) {
                footerHolder.textViewPinCount.setVisibility(View.GONE);
                footerHolder.textViewLikeCount.setVisibility(View.GONE);
            } else {
                if (tech_data_content.getLikeStatus() == 1) {
                    footerHolder.imageViewLike.setImageResource(R.drawable.ic_thread_like_select_svg);
                } else {
                    footerHolder.imageViewLike.setImageResource(R.drawable.ic_thread_like_unselect_svg);
                }

                if (tech_data_content.getPinStatus() == 1) {
                    footerHolder.imageViewPin.setImageResource(R.drawable.ic_thread_pin_select_svg);
                } else {
                    footerHolder.imageViewPin.setImageResource(R.drawable.ic_thread_pin_unselect_svg);
                }

                if (likeCount == 0) {
                    footerHolder.textViewLikeCount.setVisibility(View.GONE);
                } else {
                    footerHolder.textViewLikeCount.setVisibility(View.VISIBLE);
                    if (likeCount == 1) {
                        footerHolder.textViewLikeCount.setText("" + likeCount + " Like");
                    } else {
                        footerHolder.textViewLikeCount.setText("" + likeCount + " Likes");
                    }
                }

                if (pinCount == 0) {
                    footerHolder.textViewPinCount.setVisibility(View.GONE);
                } else {
                    footerHolder.textViewPinCount.setVisibility(View.VISIBLE);
                    if (pinCount == 1) {
                        footerHolder.textViewPinCount.setText("" + pinCount + " Pin");
                    } else {
                        footerHolder.textViewPinCount.setText("" + pinCount + " Pins");
                    }
                }

                if (viewCount.equalsIgnoreCase("") || viewCount.equalsIgnoreCase("0")) {
                    footerHolder.textViewViewCount.setVisibility(View.GONE);
                } else {
                    if (viewCount.equalsIgnoreCase("1")) {
                        footerHolder.textViewViewCount.setText(viewCount + " View");
                    } else {
                        footerHolder.textViewViewCount.setText(viewCount + " Views");
                    }
                    footerHolder.textViewViewCount.setVisibility(View.VISIBLE);
                }
            }

            // Toggles the like from the current model state: an existing like sends "disliked",
            // otherwise "liked". User and domain are re-read from preferences at click time. The
            // request is a GET to resources/addlikepin with type=like and ismain=0.
            footerHolder.linearlayout_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!bReadOnly) {
                        final String userId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                        final String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
                        String url;
                        if (tech_data_content.getLikeStatus() == 1) {
                            status = "disliked";
                            url = ApiModuleService.getBaseUrl() + "resources/addlikepin?api_key=dG9wZml4MTIz&resource_id=" + resourceId + "&user_id=" + userId
                                    + "&status=" + status + "&type=like&ismain=0&domain_id=" + domainId;

                        } else {
                            status = "liked";
                            url = ApiModuleService.getBaseUrl() + "resources/addlikepin?api_key=dG9wZml4MTIz&resource_id=" + resourceId + "&user_id=" + userId
                                    + "&status=" + status + "&type=like&ismain=0&domain_id=" + domainId;
                        }

                        Log.d("TechHub", "linearlayout_like onClick status " + status);
                        // A new Volley queue is created and started for each click. Both the
                        // success and error listeners stop it, so it serves only this one request.
                        final RequestQueue requestQueue = Volley.newRequestQueue(context);
                        StringRequest request = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                requestQueue.stop();
                                Log.d("TechHub", "linearlayout_like onResponse ");
                                if (!DeviceUtil.isEmptyString(response)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        String responseStatus = jsonObject.getString("status");

                                        // Only a Success status changes anything. The model's like
                                        // flag is updated so the next tap sends the opposite
                                        // action, and the count comes from data.thread_like: "0"
                                        // hides it, "1" gives "1 Like", and "5" gives "5 Likes".
                                        if (responseStatus.equalsIgnoreCase("Success")) {
                                            if (status.equalsIgnoreCase("liked")) {
                                                tech_data_content.setLikeStatus(1);
                                                footerHolder.imageViewLike.setImageResource(R.drawable.ic_thread_like_select_svg);
                                            } else {
                                                tech_data_content.setLikeStatus(0);
                                                footerHolder.imageViewLike.setImageResource(R.drawable.ic_thread_like_unselect_svg);
                                            }

                                            JSONObject objData = jsonObject.getJSONObject("data");
                                            String threadLike = objData.getString("thread_like");
                                            objData.getString("thread_pin");

                                            if (threadLike.equalsIgnoreCase("0")) {
                                                footerHolder.textViewLikeCount.setVisibility(View.GONE);
                                            } else if (threadLike.equalsIgnoreCase("1")) {
                                                footerHolder.textViewLikeCount.setVisibility(View.VISIBLE);
                                                footerHolder.textViewLikeCount.setText(threadLike + " Like");
                                            } else {
                                                footerHolder.textViewLikeCount.setVisibility(View.VISIBLE);
                                                footerHolder.textViewLikeCount.setText(threadLike + " Likes");
                                            }
                                        }
                                    } catch (JSONException e) {
                                        Log.e("TechHub", "linearlayout_like JSONException e " + e);
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                requestQueue.stop();
                            }
                        });

                        requestQueue.add(request);
                        // Clears this queue's cache once its request finishes, so a later
                        // identical GET is not answered from the cache.
                        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
                            @Override
                            public void onRequestFinished(Request<Object> request) {
                                requestQueue.getCache().clear();
                            }
                        });
                    }
                }
            });

            // Builds the resource's web address from resourceId and opens the share sheet, unless
            // the page is read-only.
            footerHolder.llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!bReadOnly) {
                        String mDataUrl = "https://forum.techhub.example/manuals-view?dataId=" + resourceId;
                        shareTechDataPopup(mDataUrl, tech_data_content);
                    }
                }
            });

            // Mirrors the like toggle with type=pin and the statuses "dispined" and "pined". The
            // new count comes from data.thread_pin with the same 0, 1 and plural rules.
            footerHolder.linearlayout_pin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!bReadOnly) {
                        final String userId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                        final String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
                        String url;

                        if (tech_data_content.getPinStatus() == 1) {
                            status = "dispined";
                            url = ApiModuleService.getBaseUrl() + "resources/addlikepin?api_key=dG9wZml4MTIz&resource_id=" + resourceId + "&user_id=" + userId
                                    + "&status=" + status + "&type=pin&ismain=0&domain_id=" + domainId;
                        } else {
                            status = "pined";
                            url = ApiModuleService.getBaseUrl() + "resources/addlikepin?api_key=dG9wZml4MTIz&resource_id=" + resourceId + "&user_id=" + userId
                                    + "&status=" + status + "&type=pin&ismain=0&domain_id=" + domainId;
                        }
                        Log.d("TechHub", "linearlayout_pin onClick status " + status);
                        final RequestQueue requestQueue = Volley.newRequestQueue(context);
                        StringRequest request = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                requestQueue.stop();

                                if (!DeviceUtil.isEmptyString(response)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        String responseStatus = jsonObject.getString("status");

                                        if (responseStatus.equalsIgnoreCase("Success")) {
                                            if (status.equalsIgnoreCase("pined")) {
                                                tech_data_content.setPinStatus(1);
                                                footerHolder.imageViewPin.setImageResource(R.drawable.ic_thread_pin_select_svg);
                                            } else {
                                                tech_data_content.setPinStatus(0);
                                                footerHolder.imageViewPin.setImageResource(R.drawable.ic_thread_pin_unselect_svg);
                                            }

                                            JSONObject objData = jsonObject.getJSONObject("data");
                                            objData.getString("thread_like");
                                            String threadPin = objData.getString("thread_pin");

                                            if (threadPin.equalsIgnoreCase("0")) {
                                                footerHolder.textViewPinCount.setVisibility(View.GONE);
                                            } else if (threadPin.equalsIgnoreCase("1")) {
                                                footerHolder.textViewPinCount.setVisibility(View.VISIBLE);
                                                footerHolder.textViewPinCount.setText(threadPin + " Pin");
                                            } else {
                                                footerHolder.textViewPinCount.setVisibility(View.VISIBLE);
                                                footerHolder.textViewPinCount.setText(threadPin + " Pins");
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Log.e("TechHub", "linearlayout_pin JSONException e " + e);
                                    }
                                }
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                requestQueue.stop();
                            }
                        });
                        requestQueue.add(request);
                        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
                            @Override
                            public void onRequestFinished(Request<Object> request) {
                                requestQueue.getCache().clear();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Long-press menu for the title. Its copy item puts the plain text of the spans, not the HTML
     * source, on the clipboard.
     */
    private void showCopyMenu(TextView view, Spanned mSpanned) {
        PopupMenu mPopupMenu = new PopupMenu(getContext(), view);
        mPopupMenu.inflate(R.menu.menu_thread_details_copy);
        mPopupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_thread_details_copy) {
                copyToClipboard(mSpanned.toString(), "Copied.");
                return true;
            } else
                return false;
        });
        mPopupMenu.show();
    }

    /**
     * The same string is used as label, plain text and HTML text of the clip. A confirmation Toast
     * follows every copy.
     */
    private void copyToClipboard(String data, String sMessage) {
        if (mClipboardManager == null)
            mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData mClipData = ClipData.newHtmlText(data, data, data);
        mClipboardManager.setPrimaryClip(mClipData);
        Toast.makeText(context, sMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Gson model. SerializedName maps the snake_case JSON keys onto these fields.
     */
    public class ImagePath {
        @SerializedName("file_path")
        private String filePath;
        @SerializedName("file_name")
        private String fileName;
        @SerializedName("file_type")
        private String fileType;
        @SerializedName("file_size")
        private String fileSize;
        @SerializedName("flag_id")
        private int flagId;
        @SerializedName("original_name")
        private String originalName;
        @SerializedName("file_caption")
        private String fileCaption;
        @SerializedName("poster_image")
        private String posterImage;

        public int getFlagId() {
            return flagId;
        }

        public void setFlagId(int flagId) {
            this.flagId = flagId;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getOriginalName() {
            return originalName;
        }

        public void setOriginalName(String originalName) {
            this.originalName = originalName;
        }

        public String getFileCaption() {
            return fileCaption;
        }

        public void setFileCaption(String fileCaption) {
            this.fileCaption = fileCaption;
        }

        public String getPosterImage() {
            return posterImage;
        }

        public void setPosterImage(String posterImage) {
            this.posterImage = posterImage;
        }
    }

    /**
     * Copied from the detail event. The back button compares it with "Search".
     */
    String textFrom = "";

    /**
     * One holder carries both the media panel and the file panel; onBindItemViewHolder toggles
     * their visibility by flagId.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final MyTextView_Roboto_Regular textItem;
        private final ImageView image1;
        private final ImageView image_vedio_play1;
        RelativeLayout relativeLayoutParent;
        RelativeLayout relativeLayoutFileData;
        TextView textViewFileName;
        TextView textViewFileSize;
        TextView textViewFileCreationdata;
        TextView textViewDownloadStatus;
        View textViewDownloadStatusProgress;
        ImageView imageViewFileView;
        TextView textViewCaptionName;

        ItemViewHolder(View view) {
            super(view);

            rootView = view;
            image1 = view.findViewById(R.id.image1_tech_data);
            image_vedio_play1 = view.findViewById(R.id.image_vedio_play);
            textItem = view.findViewById(R.id.textView1_tech_data);
            relativeLayoutParent = view.findViewById(R.id.relative_Layout_Tech_Data_Asset_Row);
            relativeLayoutFileData = view.findViewById(R.id.relativeLayoutFileDetails);
            textViewFileName = view.findViewById(R.id.textViewTechDataFileName);
            textViewFileSize = view.findViewById(R.id.textViewTechDataFileSize);
            textViewFileCreationdata = view.findViewById(R.id.textViewTechDataFileCreationDate);
            textViewDownloadStatus = view.findViewById(R.id.textViewTechDataFileDownloadStatus);
            textViewDownloadStatusProgress = view.findViewById(R.id.textViewTechDataFileDownloadStatusProgress);
            imageViewFileView = view.findViewById(R.id.imageViewTechDataDoc);
            textViewCaptionName = view.findViewById(R.id.textViewFileCaptionName);
        }
    }

    /**
     * Holds the header views. llTags starts with one child, and addTags relies on that count.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        MyTextView_Roboto_Regular textViewTitle;
        WebView wvContent;
        MyTextView_Roboto_Regular textViewUserName;
        MyTextView_Roboto_Regular textViewBadgeStatus;
        MyTextView_Roboto_Regular textViewDateTime;
        MyTextView_Roboto_Regular textViewMake;
        ImageView imageViewProfile;
        ImageView imageViewBadgeImage;
        ImageView imageViewheaderBackground;
        ImageView techData_Detail_OnlineStatusShow;
        MyGridView gvTags;
        LinearLayout llTags;
        LinearLayout linearLayoutProfileClick;

        HeaderViewHolder(View view) {
            super(view);

            textViewTitle = view.findViewById(R.id.thread_title_tech_data_details);
            wvContent = view.findViewById(R.id.tech_data_details_wv_content);
            textViewUserName = view.findViewById(R.id.user_name_tech_data_details);
            textViewBadgeStatus = view.findViewById(R.id.badgestatus_tech_data_details);
            textViewDateTime = view.findViewById(R.id.data_time_tech_data_details);
            textViewMake = view.findViewById(R.id.make_tech_data_details);
            imageViewProfile = view.findViewById(R.id.image_tech_data_details);
            imageViewBadgeImage = view.findViewById(R.id.badge_image_tech_data_details);
            imageViewheaderBackground = view.findViewById(R.id.header_image_tech_data_details);
            techData_Detail_OnlineStatusShow = view.findViewById(R.id.techData_Detail_OnlineStatusShow);
            gvTags = view.findViewById(R.id.tech_data_details_gv_tags);
            llTags = view.findViewById(R.id.tech_data_details_ll_tags);
            linearLayoutProfileClick = view.findViewById(R.id.header_tech_data_profile_view);
        }
    }

    /**
     * Holds the footer's count labels, like and pin icons, and the like, pin and share click
     * areas.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        MyTextView_Roboto_Regular textViewLikeCount, textViewPinCount, textViewViewCount;
        LinearLayout linearlayout_like, linearlayout_pin, llShare;
        ImageView imageViewLike;
        ImageView imageViewPin;

        FooterViewHolder(View view) {
            super(view);
            textViewLikeCount = view.findViewById(R.id.tech_data_det_like_list);
            textViewPinCount = view.findViewById(R.id.tech_data_det_pin_count);
            textViewViewCount = view.findViewById(R.id.tech_data_det_view_count);
            imageViewLike = view.findViewById(R.id.tech_data_det_like_image);
            imageViewPin = view.findViewById(R.id.tech_data_det_pin_image);
            linearlayout_like = view.findViewById(R.id.linearlayout_tech_data_like);
            linearlayout_pin = view.findViewById(R.id.linearlayout_tech_data_pin);
            llShare = view.findViewById(R.id.linearlayout_tech_data_share);
        }
    }

    /**
     * Pairs with onStart, so the fragment gets sticky events only while started.
     */
    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Unregisters again in case onStop did not run, and releases the download manager created on
     * first inflation.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mAppDownloadManager != null) {
            mAppDownloadManager.release();
        }
        super.onDestroy();
    }

    /**
     * Kept in fields so click handlers and onItemClickChat can dismiss the open sheet.
     */
    BottomSheetDialog dialogShare = null, dialogChat = null;

    /**
     * Shows a bottom sheet with the resource id and three actions: post to a chat, send through
     * another app, or copy the share link. Each action dismisses the sheet first.
     */
    public void shareTechDataPopup(String mDataUrl, TechDataDetail tech_data_content) {
        try {
            dialogShare = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_thread, null);
            dialogShare.setContentView(view);
            dialogShare.show();

            MyTextView_Roboto_Medium textViewID = view.findViewById(R.id.dialog_share_thread_tv_id);
            MyTextView_Roboto_Medium textViewChat = view.findViewById(R.id.dialog_share_thread_tv_chat);
            MyTextView_Roboto_Medium textViewOther = view.findViewById(R.id.dialog_share_thread_tv_other);
            MyTextView_Roboto_Medium textViewCopy = view.findViewById(R.id.dialog_share_thread_tv_copy);
            textViewID.setText("Doc ID# " + resourceId);
            // The chat share payload is JSON with shareType 4, the resource id and title, make,
            // model, year, empty error fields and the banner URL. If building it throws, an empty
            // string is passed on.
            textViewChat.setOnClickListener(v -> {
                String mTech_dataValue = "";
                dialogShare.dismiss();
                try {
                    JSONObject mTech_data = new JSONObject();
                    mTech_data.put("shareType", 4);
                    mTech_data.put("threadId", resourceId);
                    mTech_data.put("threadTitle", tech_data_content.getTitle());
                    mTech_data.put("make", tech_data_content.getMake());
                    mTech_data.put("model", tech_data_content.getModel());
                    mTech_data.put("year", tech_data_content.getYear());
                    mTech_data.put("errorCode", "");
                    mTech_data.put("errorDescription", "");
                    mTech_data.put("bannerImage", imageUrlresult);
                    mTech_dataValue = mTech_data.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                shareChatPopup(mTech_dataValue);
            });

            textViewOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String MIntegerValue = "4";

                    dialogShare.dismiss();
                    // DeviceUtil.getShareLink builds the link from type "4" and the resource id.
                    // It is sent as plain text through the system chooser.
                    String link = DeviceUtil.getShareLink(MIntegerValue, resourceId);
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
                    sharingIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sharingIntent, context.getResources().getText(R.string.send_to)));
                }
            });

            textViewCopy.setOnClickListener(view12 -> {
                String MIntegerValue = "4";
                dialogShare.dismiss();

                copyToClipboard(DeviceUtil.getShareLink(MIntegerValue, resourceId), "Link Copied");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Workstream ids cached in the local database; onCreate fills them through DatabaseRunner.
     */
    List<String> workstreamIdDb = new ArrayList<>();


    /**
     * Runs only for shared instances once both lists have entries; otherwise bReadOnly keeps its
     * value. For example, cached ids ["7","9"] and resource workstreams ["3","9"] match on "9", so
     * the page is not read-only, while ["3"] alone makes it read-only. bValidWorkstream is only
     * set to true here, so after one match this instance stays writable.
     */
    private void checkIsReadOnly() {
        try {
            Log.d("TechHub", "checkIsReadOnly bSharedTechData " + bSharedTechData + " " + workstreamIdDb.size() + " " + workstreamList.size());
            if (bSharedTechData && workstreamIdDb.size() > 0 && workstreamList.size() > 0) {
                for (WorkstreamsInfo model : workstreamList) {
                    int indexPos = workstreamIdDb.indexOf(model.getId());
                    Log.d("TechHub", "checkIsReadOnly indexPos " + indexPos);
                    if (indexPos != -1) {
                        bValidWorkstream = true;
                    }
                }

                if (!bValidWorkstream) {
                    bReadOnly = true;
                } else {
                    bReadOnly = false;
                }

                Log.d("TechHub", "checkIsReadOnly bValidWorkstream " + bValidWorkstream + " bReadOnly " + bReadOnly);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean bValidWorkstream = false;
    boolean bReadOnly = false;

    /**
     * Compares createdOnMobile values with String.compareTo. When either value is null the call
     * throws, and the comparator answers -1.
     */
    public class SortDateComparator implements Comparator<GroupMessage> {
        @Override
        public int compare(GroupMessage msg1, GroupMessage msg2) {
            try {
                return msg1.getCreatedOnMobile().compareTo(msg2.getCreatedOnMobile());
            } catch (Exception e) {
                return -1;
            }
        }
    }

    /**
     * mGroupMessageListDB holds chats cached in the database, and mGroupMessageList is the list
     * the share adapter shows. Searches replace the second list, and clearing the search copies
     * the first one back.
     */
    List<GroupMessage> mGroupMessageListDB = new ArrayList<>();
    ArrayList<GroupMessage> mGroupMessageList = new ArrayList<>();
    private WorkstreamDatumDao mWorkStreamDao;
    private GroupMessageDao mGroupMessageDao;
    WorkstreamChatAdapter dialogShareAdapter;

    /**
     * Payload for the chat the user picks; onItemClickChat forwards it as shareData.
     */
    String mShareDataValue = "";

    /**
     * Opens the chat picker. The sheet's peek height is set to the full screen height, so it opens
     * at its full size. The list starts with cached chats sorted newest first. Typing searches the
     * server after a pause, and scrolling loads more search results.
     */
    public void shareChatPopup(String mShareDataValue) {
        try {
            this.mShareDataValue = mShareDataValue;

            dialogChat = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_chat, null);
            dialogChat.setContentView(view);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            if (height > 0) {
                BottomSheetBehavior layoutParams = BottomSheetBehavior.from((View) view.getParent());
                layoutParams.setPeekHeight(height);
            }
            dialogChat.show();

            EditText_Roboto_Meidum editText_roboto_meidum_searchDoc = view.findViewById(R.id.editText_roboto_meidum_searchDoc);
            RecyclerView recycler_view_Details_attachment_shareDialog = view.findViewById(R.id.recycler_view_Details_attachment_shareDialog);

            editText_roboto_meidum_searchDoc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit restarts paging at offset 0 with a limit of 10, records the edit
                    // time and posts the checker 1000 ms later. Every keystroke posts its own
                    // checker, and input_finish_checker_Chat discards those that fire too soon
                    // after a later edit.
                    OFFSET_CHAT = 0;
                    LIMIT_CHAT = 10;

                    mSearchText_Chat = s.toString();
                    last_text_edit_Chat = System.currentTimeMillis();
                    handler_Chat.postDelayed(input_finish_checker_Chat, delay_Chat);
                }
            });

            recycler_view_Details_attachment_shareDialog.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Any scroll state change marks user scrolling, which the paging test in
                    // onScrolled needs and then clears.
                    userScrolled = true;
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Paging happens only while online, while a search is active and when no chats
                    // were cached. For example, 10 loaded of 25 with 6 visible from position 4
                    // gives 6 + 4 = 10, which is the bottom, so the offset becomes 10 and the next
                    // page is fetched. The second branch fetches whenever the offset is still
                    // below the total.
                    visibleItemCount_Share = recyclerView.getChildCount();
                    totalItemCount_Share = linearLayoutManagerChat.getItemCount();
                    firstVisibleItem_Share = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (!CollabticApplication.isNetworkConnected(context)) {
                        return;
                    }

                    if (DeviceUtil.isEmptyString(mSearchText_Chat)) {
                        return;
                    }

                    if (mGroupMessageListDB.size() == 0) {
                        if (totalItemCount_Share >= LIMIT_CHAT) {
                            if (userScrolled
                                    && (visibleItemCount_Share + firstVisibleItem_Share == totalItemCount_Share)
                                    && (totalItemCount_Share < totalGroupList)) {
                                userScrolled = false;
                                OFFSET_CHAT = (OFFSET_CHAT + LIMIT_CHAT);
                                getChatListing(false);
                            } else if (userScrolled
                                    && (OFFSET_CHAT < totalGroupList)) {
                                userScrolled = false;
                                OFFSET_CHAT = (OFFSET_CHAT + LIMIT_CHAT);
                                getChatListing(false);
                            }
                        }
                    }
                }
            });
            // Assigns the shared layout manager field inline because the scroll listener above
            // reads it by that name.
            recycler_view_Details_attachment_shareDialog.setLayoutManager(linearLayoutManagerChat = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // Sorting fills the displayed list from the cache, and the total starts as the cached
            // count. The first page is fetched only when nothing is cached.
            sortGroupChat();
            totalGroupList = mGroupMessageListDB.size();
            if (mGroupMessageList.size() == 0)
                getChatListing(true);

            // The adapter receives the same list object that searches and pages change, so
            // notifyDataSetChanged in updateChatAdapterDB is enough to show new data.
            dialogShareAdapter = new WorkstreamChatAdapter(context, mGroupMessageList, totalGroupList, true);
            recycler_view_Details_attachment_shareDialog.setAdapter(dialogShareAdapter);
            dialogShareAdapter.setOnClickListener(this);
        } catch (Exception e) {
            Log.e("TechHub", "shareChatPopup Exception " + e);
            e.printStackTrace();
        }
    }

    List<GroupMessage> listDate = new ArrayList<>(), listDateEmpty = new ArrayList<>();

    /**
     * Splits cached chats into dated and undated ones. The dated ones are sorted ascending by
     * string and then reversed, and the undated ones are appended. For example, dates "b", "a",
     * "c" and one empty give c, b, a, then the undated chat. The result replaces both the cache
     * and the displayed list.
     */
    private void sortGroupChat() {
        try {
            listDate.clear();
            listDateEmpty.clear();

            for (GroupMessage groupMessage : mGroupMessageListDB) {
                if (!DeviceUtil.isEmptyString(groupMessage.getCreatedOnMobile())) {
                    listDate.add(groupMessage);
                } else {
                    listDateEmpty.add(groupMessage);
                }
            }

            /*Sort by date*/
            Collections.sort(listDate, new SortDateComparator());
            Collections.reverse(listDate);

            mGroupMessageListDB.clear();

            //add sorted date list
            mGroupMessageListDB.addAll(listDate);

            //add empty date list
            mGroupMessageListDB.addAll(listDateEmpty);

            mGroupMessageList.clear();
            mGroupMessageList.addAll(mGroupMessageListDB);
        } catch (Exception e) {
            Log.e("TechHub", "sortGroupChat Exception " + e);
            e.printStackTrace();
        }
    }

    /**
     * Builds a presenter per call and asks for one page of chats matching the search text. On
     * Success the server total replaces totalGroupList and the page is appended. On Failure the
     * server's message is shown only for the first page of a non-empty search. Offline calls
     * return without a request.
     */
    private void getChatListing(boolean showProgress) {
        ChatPresenter mPresenter = new ChatPresenter(iapiServiceInterface, new ChatListingListener() {
            @Override
            public void success(GetChatListingResponse response) {
                CollabticApplication.closeProgress();
                if (response.getStatus().equalsIgnoreCase("Success")) {
                    totalGroupList = response.getTotal();

                    List<GroupMessage> messageList = response.getMessages();
                    mGroupMessageList.addAll(messageList);

                    updateChatAdapterDB();
                } else if (response.getStatus().equalsIgnoreCase("Failure")) {
                    if (!DeviceUtil.isEmptyString(mSearchText_Chat)) {
                        if (OFFSET_CHAT == 0) {
                            String error = response.getResult();
                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void failure(Throwable errorBody) {
                CollabticApplication.closeProgress();
            }
        });


        if (!CollabticApplication.isNetworkConnected(context)) {
            return;
        }

        // Only the first fetch and new searches show the progress dialog; scroll paging loads
        // silently.
        if (showProgress)
            CollabticApplication.showProgress(context);

        mPresenter.getChatListing("dG9wZml4MTIz", mUserId,
                domainId, OFFSET_CHAT, LIMIT_CHAT, mSearchText_Chat, 0);
    }

    /**
     * Redraws the share list and passes the current total to the adapter. The adapter is null
     * until shareChatPopup has created it, and the catch absorbs that case.
     */
    private void updateChatAdapterDB() {
        try {
            dialogShareAdapter.notifyDataSetChanged();
            dialogShareAdapter.updateTotalList(totalGroupList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int OFFSET_CHAT = 0; //initial offset API-Group/Chat Listing
    private int LIMIT_CHAT = 10;  //fixed limit of API-Group/chat Listing
    private int firstVisibleItem_Share = 0, visibleItemCount_Share = 0, totalItemCount_Share = 0;
    /**
     * Starts true so the first scroll can page; each page request resets it.
     */
    private boolean userScrolled = true;
    /**
     * Holds the cached count at first, then the server's total after each Success response; the
     * scroll paging limit is based on it.
     */
    private int totalGroupList = 0;
    String mSearchText_Chat = "";

    private Handler handler_Chat = new Handler();
    private long last_text_edit_Chat = 0;
    private long delay_Chat = 1000; // 1 seconds after user stops typing

    /**
     * Acts only when at least 900 ms have passed since the last edit, that is, the last edit time
     * plus 1000 minus 100. For example, edits at 0 and 500 ms post checks at 1000 and 1500 ms; the
     * first sees 1000 < 1400 and does nothing, the second runs. A non-empty search clears the list
     * for its first page and fetches. An empty search restores the cached chats without a request.
     */
    private Runnable input_finish_checker_Chat = new Runnable() {
        public void run() {
            try {
                if (System.currentTimeMillis() > (last_text_edit_Chat + delay_Chat - 100)) {

                    if (!mSearchText_Chat.equalsIgnoreCase("")) {
                        if (OFFSET_CHAT == 0)
                            mGroupMessageList.clear();
                        getChatListing(true);
                    } else {
                        mGroupMessageList.clear();
                        mGroupMessageList.addAll(mGroupMessageListDB);
                        updateChatAdapterDB();
                    }
                }
            } catch (Exception e) {
                Log.e("TechHub", "input_finish_checker run Exception " + e);
            }
        }
    };

    /**
     * Returns the longer side of the group icon divided by the shorter, so the result is at least
     * 1. For example, 300 by 150 gives 2.0 and 100 by 400 gives 4.0. If either side is 0 or less,
     * the result stays 0.
     */
    private Float getImageRatio(GroupMessage groupMessage) {
        float finalImageRatio = 0;

        try {
            if (groupMessage.getGroupIconHeight() > 0 && groupMessage.getGroupIconWidth() > 0) {
                if (groupMessage.getGroupIconHeight() > groupMessage.getGroupIconWidth()) {
                    finalImageRatio = groupMessage.getGroupIconHeight() / (float) groupMessage.getGroupIconWidth();
                } else {
                    finalImageRatio = groupMessage.getGroupIconWidth() / (float) groupMessage.getGroupIconHeight();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return finalImageRatio;
    }

    /**
     * Closes the picker and opens WorkStreamGroupChatFragment with the share payload and message
     * type 2. Type 1 chats pass their workstream id and mark the chat as a workstream chat. Other
     * types pass workstream "0" with the flag false. Both pass an empty forward id and
     * DeviceUtil's empty group chat.
     */
    @Override
    public void onItemClickChat(GroupMessage item, boolean showEdit) {
        try {
            if (dialogChat != null)
                dialogChat.dismiss();
            float finalImageRatio = getImageRatio(item);

            if (item.getType() == 1) {
                WorkstreamDatum workstreamsInfo = new WorkstreamDatum();
                workstreamsInfo.setWorkstreamId(item.getWorkstreamId() + "");
                Fragment frag = new WorkStreamGroupChatFragment();
                final Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_WORKSTREAM", workstreamsInfo);
                bundle.putBoolean("EXTRA_IS_WORKSTREAM", true);
                bundle.putInt("EXTRA_GROUP_ID", item.getChatGroupId());
                bundle.putInt("EXTRA_CHAT_TYPE", item.getType());
                bundle.putString("EXTRA_GROUP_NAME", item.getGroupName());
                bundle.putString("EXTRA_GROUP_ICON", item.getImgNameWhite());
                bundle.putFloat("EXTRA_GROUP_ICON_RATIO", finalImageRatio);
                bundle.putInt("EXTRA_MESSAGE_TYPE", 2);
                bundle.putString("shareData", mShareDataValue);
                bundle.putString("EXTRA_FORWARD_ID", "");
                bundle.putParcelable("EXTRA_FORWARD_CHAT", DeviceUtil.getEmptyGroupChat());

                frag.setArguments(bundle);
                ((MainActivity) context).switchFragment(frag, true, true);
            } else {
                WorkstreamDatum workstreamsInfo = new WorkstreamDatum();
                workstreamsInfo.setWorkstreamId("0");

                Fragment frag = new WorkStreamGroupChatFragment();
                final Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_WORKSTREAM", workstreamsInfo);
                bundle.putBoolean("EXTRA_IS_WORKSTREAM", false);
                bundle.putInt("EXTRA_GROUP_ID", item.getChatGroupId());
                bundle.putInt("EXTRA_CHAT_TYPE", item.getType());
                bundle.putString("EXTRA_GROUP_NAME", item.getGroupName());
                bundle.putString("EXTRA_GROUP_ICON", item.getImgNameWhite());
                bundle.putFloat("EXTRA_GROUP_ICON_RATIO", finalImageRatio);
                bundle.putInt("EXTRA_MESSAGE_TYPE", 2);
                bundle.putString("shareData", mShareDataValue);
                bundle.putString("EXTRA_FORWARD_ID", "");
                bundle.putParcelable("EXTRA_FORWARD_CHAT", DeviceUtil.getEmptyGroupChat());

                frag.setArguments(bundle);
                ((MainActivity) context).switchFragment(frag, true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by WorkstreamChatAdapter.OnClickListener; menu taps in the share list do nothing
     * here.
     */
    @Override
    public void onItemClickMenu(View menuView, GroupMessage item) {

    }

    public class EditHistory {
    }

    /**
     * Plain holder for one attachment entry. The three-argument constructor leaves posterImage,
     * filePath and fileId null.
     */
    private class ItemList {
        int flagId;
        String linkUrl;
        String linkCaption;
        String posterImage;
        String filePath;
        String fileId;

        public ItemList(int flagId, String linkUrl, String linkCaption, String posterImage, String filePath, String fileId) {
            this.flagId = flagId;
            this.linkUrl = linkUrl;
            this.linkCaption = linkCaption;
            this.posterImage = posterImage;
            this.filePath = filePath;
            this.fileId = fileId;
        }

        public ItemList(int flagId, String linkUrl, String linkCaption) {
            this.flagId = flagId;
            this.linkUrl = linkUrl;
            this.linkCaption = linkCaption;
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
}
