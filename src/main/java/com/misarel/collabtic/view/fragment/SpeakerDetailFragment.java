package com.misarel.collabtic.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.SpeakerData.Speaker_Content;
import com.misarel.collabtic.model.response.SpeakerData.Workstream;
import com.misarel.collabtic.model.response.Tech_Data_Detail_Page_Call;
import com.misarel.collabtic.model.response.Tech_Data_Zoom;
import com.misarel.collabtic.model.response.dashboard.AnnouncementUser;
import com.misarel.collabtic.model.response.dashboard.DashboardAnnouncementResponse;
import com.misarel.collabtic.model.response.dashboard.DashboardList;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.SpeakerPresenter;
import com.misarel.collabtic.presenter.TechDataLikePinPresenter;
import com.misarel.collabtic.presenter.listener.LikePinListener;
import com.misarel.collabtic.presenter.listener.SpeakerDetailListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.RoundedCornersTransformation;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.TechDataDetailsZoomPage;
import com.misarel.collabtic.view.activity.WebViewActivity;
import com.misarel.collabtic.view.adapter.DashboardAnnouncementPagerAdapter;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.customview.CompoundDrawableClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpeakerDetailFragment extends Fragment implements OnKeyboardVisibilityListener
{

    private static final String TAG = "Collabtic";
    Unbinder unbinder;
    View view;
    Context mContext;
    @BindView(R.id.linearLayoutBackButtonSpeakerDetail)
    LinearLayout linearLayout;

    String mUserId, domainId;
    @BindView(R.id.speaker_detail_iv_menu)
    ImageView ivMenu;
    @BindView(R.id.frag_speaker_det_llDim)
    LinearLayout llDim;

    @BindView(R.id.recyclerview_Speaker_Detail)
    RecyclerView recyclerViewItemViews;

    @Inject
    IAPIServiceInterface iapiServiceInterface;

    private SectionedRecyclerViewAdapter sectionAdapter;
    GridLayoutManager glm;

    String status = "";

    String resourceId;

    //Dashboard view variables------------------------------------------------
    @BindView(R.id.bottom_sheet_announcement_ll_main)
    View llBottomSheetAnnounceDashboard;
    @BindView(R.id.bottom_sheet_announcement_iv_close)
    ImageView ivAnnounceDashboardClose;
    BottomSheetBehavior<View> dashboardBehavior;
    @BindView(R.id.bottom_sheet_announcement_et_search)
    AppCompatEditText etAnnounceSearch;
    @BindView(R.id.bottom_sheet_announcement_tv_title)
    TextView tvAnnounceDashboardTitle;
    @BindView(R.id.bottom_sheet_announcement_tabs)
    TabLayout tabLayout;
    @BindView(R.id.bottom_sheet_announcement_viewPager)
    ViewPager viewPager;
    //Dashboard view variables-----------------------------------------------
    DashboardAnnouncementPagerAdapter myPagerAdapter;
    boolean bShowDashboard = false, bCalledDashboardApi = false, bCalledDetailApi = false, bProfileClicked = false;
    private List<AnnouncementUser> readList = new ArrayList<>();
    private List<AnnouncementUser> unReadList = new ArrayList<>();
    private List<AnnouncementUser> likedList = new ArrayList<>();

    private List<DashboardList> dashboardList = new ArrayList<>();
    private List<DashboardList> filteredList = new ArrayList<>();
    int showReadUnRead = 0, tabPosition = 0;
    ClipboardManager mClipboardManager;
    BottomSheetDialog dialogShare = null;

    public SpeakerDetailFragment()
    {
        // Required empty public constructor
    }

    public static SpeakerDetailFragment newInstance()
    {
        return new SpeakerDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment

        if (view != null)
        {
            unbinder = ButterKnife.bind(this, view);
            mContext = getActivity();
            if (getActivity() != null)
            {
                ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
                mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
            }
            init();
        } else
        {
            view = inflater.inflate(R.layout.fragment_speaker_detail, container, false);
            unbinder = ButterKnife.bind(this, view);
            mContext = getActivity();
            if (getActivity() != null)
            {
                ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
                mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
            }
            init();
            this.setKeyboardVisibilityListener(this);
        }


        return view;
    }

    private void init()
    {
        dashboardBehavior = BottomSheetBehavior.from(llBottomSheetAnnounceDashboard);
        //              back button handle
        linearLayout.setOnClickListener((View view1) ->
        {
            ((Activity) mContext).onBackPressed();


        });
        dashboardBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
        {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState)
            {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                {
                    llDim.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset)
            {

            }
        });

        etAnnounceSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                updateSearchFilter(editable.toString());
            }
        });

        etAnnounceSearch.setOnClickListener((clickedView) ->
                etAnnounceSearch.setCursorVisible(true));

        etAnnounceSearch.setOnTouchListener(new CompoundDrawableClickListener(50)
        {
            @Override
            protected void onDrawableClick(View view, int position)
            {
                if (position == 2) //right
                {
                    etAnnounceSearch.setText("");
                }
            }
        });
        etAnnounceSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                etAnnounceSearch.setCursorVisible(true);
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                {
                    InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(etAnnounceSearch.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                tabPosition = i;
                myPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });
    }

    private void updateSearchFilter(String query)
    {
        for (int i = 0; i < dashboardList.size(); i++)
        {
            List<AnnouncementUser> userList = dashboardList.get(i).getUserList();
            List<AnnouncementUser> tempUsersList = new ArrayList<>();
            if (DeviceUtil.isEmptyString(query))
            {
                tempUsersList.addAll(userList);
            } else
            {

                for (AnnouncementUser user : userList)
                {
                    if (user.getFirstLastname().toLowerCase().contains(query.toLowerCase()))
                    {
                        tempUsersList.add(user);
                    }
                }

            }

            filteredList.set(i, new DashboardList(dashboardList.get(i).getType(),
                    dashboardList.get(i).getTitle(),
                    tempUsersList));

        }


        updateDashboardAdapter();

    }

    private void updateDashboardAdapter()
    {
        myPagerAdapter = new DashboardAnnouncementPagerAdapter(mContext, (List<DashboardList>) filteredList, dashboardBehavior);
        viewPager.setAdapter(myPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        myPagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(tabPosition);

    }

    private View keyboardParentView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener)
    {
        try
        {
            final View parentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
            keyboardParentView = parentView;
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
            {
                private boolean alreadyOpen;
                private final int defaultKeyboardHeightDP = 100;
                private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= 21 ? 48 : 0);
                private final Rect rect = new Rect();

                @Override
                public void onGlobalLayout()
                {
                    int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(rect);
                    int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                    boolean isShown = heightDiff >= estimatedKeyboardHeight;

                    if (isShown == alreadyOpen)
                    {
                        return;
                    }
                    alreadyOpen = isShown;
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown);
                }
            });
        } catch (Exception e)
        {
            Log.e(TAG, "setKeyboardVisibilityListener Exception " + e);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (!bProfileClicked && !EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.speaker_detail_iv_menu})
    public void onClick(ImageView view)
    {


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void speakerDataonEvent(Tech_Data_Detail_Page_Call event)
    {
        resourceId = event.getResourceId();
        bCalledDetailApi = true;

        SpeakerDetailListener speakerDetailListener = new SpeakerDetailListener()
        {
            @Override
            public void success(Response<ResponseBody> response)
            {
                bCalledDetailApi = false;
                try
                {
                    CollabticApplication.closeProgress();
                    if (response.isSuccessful())
                    {

                        glm = new GridLayoutManager(mContext, 2);
                        sectionAdapter = new SectionedRecyclerViewAdapter();
                        JSONObject jsonObject1 = new JSONObject(response.body().string());
                        if (jsonObject1.has("status"))
                        {
                            String status1 = jsonObject1.getString("status");
                            JSONObject data = jsonObject1.getJSONObject("data");
                            JSONArray JSonArrayConcernList = data.getJSONArray("contents");
                            for (int i = 0; i < JSonArrayConcernList.length(); i++)
                            {
                                JSONObject JSonConcern = JSonArrayConcernList.getJSONObject(i);

                                Speaker_Content tech_data_content = new Speaker_Content();
                                tech_data_content.setResourceID(JSonConcern.getString("resourceID"));
                                tech_data_content.setTitle(JSonConcern.getString("title"));
                                tech_data_content.setBadgeImage(JSonConcern.getString("badge_image"));
                                tech_data_content.setBadgestatus(JSonConcern.getString("badgestatus"));
                                tech_data_content.setProfileImage(JSonConcern.getString("profile_image"));
                                tech_data_content.setDescription("<body style=\"margin:0;padding:0\">" + JSonConcern.getString("description"));
                                tech_data_content.setThreadType(JSonConcern.getString("thread_type"));
                                tech_data_content.setContributorId(JSonConcern.getString("contributor_id"));
                                tech_data_content.setMake(JSonConcern.getString("make"));
                                tech_data_content.setModel(JSonConcern.getString("model"));
                                tech_data_content.setYear(JSonConcern.getString("year"));
                                tech_data_content.setUserName(JSonConcern.getString("user_name"));
                                tech_data_content.setContentType(JSonConcern.getString("content_type"));
                                tech_data_content.setLikeCount(JSonConcern.getInt("like_count"));
                                tech_data_content.setPinCount(JSonConcern.getInt("pin_count"));
                                tech_data_content.setViewCount(JSonConcern.getString("view_count"));
                                tech_data_content.setShareCount(JSonConcern.getInt("share_count"));
                                tech_data_content.setCreatedOnMobile(JSonConcern.getString("created_on_mobile"));
                                tech_data_content.setLikeStatus(JSonConcern.getInt("like_status"));
                                tech_data_content.setPinStatus(JSonConcern.getInt("pin_status"));
                                tech_data_content.setUrgencyLevel(JSonConcern.getString("urgencyLevel"));
                                tech_data_content.setAvailability(JSonConcern.getString("availability"));
                                JSONArray jsonArrayEditHistory = JSonConcern.getJSONArray("edit_history");
                                JSONArray jsonArrayimages = JSonConcern.getJSONArray("images");
                                JSONArray jsonArrayUploadContents = JSonConcern.getJSONArray("uploadContents");
                                JSONArray jsonArrayLinks = JSonConcern.getJSONArray("links");
                                JSONArray jsonArrayWorkstreamsList = JSonConcern.getJSONArray("WorkstreamsList");
                                List<Workstream> workstreamList = new ArrayList<>();
                                for (int j = 0; j < jsonArrayWorkstreamsList.length(); j++)
                                {
                                    JSONObject objWorkstream = jsonArrayWorkstreamsList.getJSONObject(j);

                                    Workstream wModel = new Workstream();
                                    wModel.setId(objWorkstream.getString("id"));
                                    wModel.setName(objWorkstream.getString("name"));
                                    workstreamList.add(wModel);

                                }


                                tech_data_content.setWorkstreamList(workstreamList);

                                // data to be used in recyclerview
                                List<ImagePath> detailPathList = new ArrayList<>();

                                for (int k = 0; k < jsonArrayimages.length(); k++)
                                {
                                    // getting files from single announcement
                                    ImagePath imagePath = new ImagePath();
                                    imagePath.setFileCaption(jsonArrayimages.getJSONObject(k).getString("file_caption"));
                                    imagePath.setFileName(jsonArrayimages.getJSONObject(k).getString("file_name"));
                                    imagePath.setFilePath(jsonArrayimages.getJSONObject(k).getString("file_path"));
                                    imagePath.setFileType(jsonArrayimages.getJSONObject(k).getString("file_type"));
                                    imagePath.setFileSize(jsonArrayimages.getJSONObject(k).getString("file_size"));

                                    // flag_id = 1 means image
                                    imagePath.setFlagId(jsonArrayimages.getJSONObject(k).getInt("flag_id"));


                                    //adding all this to the list that we are gonna pass to adapter
                                    detailPathList.add(imagePath);

                                }

                                for (int k = 0; k < jsonArrayLinks.length(); k++)
                                {
                                    // getting links from single announcement
                                    ImagePath imagePath = new ImagePath();
                                    imagePath.setFileCaption(jsonArrayLinks.getJSONObject(k).getString("link_caption"));
                                    imagePath.setFilePath(jsonArrayLinks.getJSONObject(k).getString("link_url"));
                                    imagePath.setFileType(jsonArrayLinks.getJSONObject(k).getString("link_type"));


                                    imagePath.setFlagId(jsonArrayLinks.getJSONObject(k).getInt("flag_id"));


                                    //adding all this to the list that we are gonna pass to adapter
                                    detailPathList.add(imagePath);

                                }

                                sectionAdapter.addSection(new SpeakerDataDetailsSection(tech_data_content, detailPathList));
                                glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
                                {
                                    @Override
                                    public int getSpanSize(int position)
                                    {
                                        switch (sectionAdapter.getSectionItemViewType(position))
                                        {

                                            case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                                            case SectionedRecyclerViewAdapter.VIEW_TYPE_FOOTER:
                                                return 2;

                                            case SectionedRecyclerViewAdapter.VIEW_TYPE_ITEM_LOADED:
                                            default:
                                                return 2;
                                        }
                                    }
                                });
                                recyclerViewItemViews.setLayoutManager(glm);
                                recyclerViewItemViews.setAdapter(sectionAdapter);
                            }


                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure()
            {
                bCalledDetailApi = false;
                CollabticApplication.closeProgress();


            }
        };

        SpeakerPresenter request = new SpeakerPresenter(iapiServiceInterface, speakerDetailListener);
        CollabticApplication.showProgress(mContext);
        request.getSpeakerDetailData(resourceId, mUserId, domainId,"announcements");

        if (readList.size() <= 0 && unReadList.size() <= 0 && likedList.size() <= 0)
            getAnnouncementDashboard(resourceId);

    }



    /*----------------------- Update Like and Pin view ---------------------------*/
    public void update_Like_Pin(String likeCount, MyTextView_Roboto_Regular speakerlikeList)
    {
        if (likeCount != null && !likeCount.equalsIgnoreCase(""))
        {
            if (likeCount.equalsIgnoreCase("0"))
            {
                speakerlikeList.setVisibility(View.GONE);
            } else if (likeCount.equalsIgnoreCase("1"))
            {
                speakerlikeList.setVisibility(View.VISIBLE);
                speakerlikeList.setText(likeCount + " Like   ");

            } else
            {
                speakerlikeList.setVisibility(View.VISIBLE);
                speakerlikeList.setText(likeCount + " Likes   ");
            }

        }

    }



//-------------------------------------------  Images/Vedio/Audio/Doc arrylist covert -------------------------------------------------------------

    public class ImagePath
    {

        @SerializedName("file_path")
        private String filePath;
        @SerializedName("file_name")
        private String fileName;
        @SerializedName("file_type")
        private String fileType;
        @SerializedName("file_size")
        private String fileSize;
        @SerializedName("original_name")
        private String originalName;
        @SerializedName("file_caption")
        private String fileCaption;

        @SerializedName("flag_id")
        private Integer flagId;

        public Integer getFlagId()
        {
            return flagId;
        }

        public void setFlagId(Integer flagId)
        {
            this.flagId = flagId;
        }

        public String getFilePath()
        {
            return filePath;
        }

        public void setFilePath(String filePath)
        {
            this.filePath = filePath;
        }

        public String getFileName()
        {
            return fileName;
        }

        public void setFileName(String fileName)
        {
            this.fileName = fileName;
        }

        public String getFileType()
        {
            return fileType;
        }

        public void setFileType(String fileType)
        {
            this.fileType = fileType;
        }

        public String getFileSize()
        {
            return fileSize;
        }

        public void setFileSize(String fileSize)
        {
            this.fileSize = fileSize;
        }

        public String getOriginalName()
        {
            return originalName;
        }

        public void setOriginalName(String originalName)
        {
            this.originalName = originalName;
        }

        public String getFileCaption()
        {
            return fileCaption;
        }

        public void setFileCaption(String fileCaption)
        {
            this.fileCaption = fileCaption;
        }

    }

// ------------------------------------------------------  upload content ---------------------------------------------------------

    public class UploadContent
    {

        @SerializedName("file_path")
        private String filePath;
        @SerializedName("file_name")
        private String fileName;
        @SerializedName("file_type")
        private String fileType;
        @SerializedName("file_size")
        private String fileSize;
        @SerializedName("original_name")
        private String originalName;
        @SerializedName("file_caption")
        private String fileCaption;

        @SerializedName("flag_id")
        private Integer flagId;

        public Integer getFlagId()
        {
            return flagId;
        }

        public void setFlagId(Integer flagId)
        {
            this.flagId = flagId;
        }

        public String getFilePath()
        {
            return filePath;
        }

        public void setFilePath(String filePath)
        {
            this.filePath = filePath;
        }

        public String getFileName()
        {
            return fileName;
        }

        public void setFileName(String fileName)
        {
            this.fileName = fileName;
        }

        public String getFileType()
        {
            return fileType;
        }

        public void setFileType(String fileType)
        {
            this.fileType = fileType;
        }

        public String getFileSize()
        {
            return fileSize;
        }

        public void setFileSize(String fileSize)
        {
            this.fileSize = fileSize;
        }

        public String getOriginalName()
        {
            return originalName;
        }

        public void setOriginalName(String originalName)
        {
            this.originalName = originalName;
        }

        public String getFileCaption()
        {
            return fileCaption;
        }

        public void setFileCaption(String fileCaption)
        {
            this.fileCaption = fileCaption;
        }

    }

    //-------------------------------------------

    private class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        MyTextView_Roboto_Regular textViewTitle, textViewUserName, textViewBadgeStatus, textViewDateTime;
        WebView textViewContent;
        ImageView imageViewProfile, imageViewBadgeImage, ivUrgent;
        ImageView techData_Detail_OnlineStatusShow;
        RelativeLayout linearLayoutProfileClick;
        LinearLayout llWorkstream;

        HeaderViewHolder(View view)
        {
            super(view);

            textViewTitle = view.findViewById(R.id.thread_title_speaker_details);
            textViewContent = view.findViewById(R.id.content_speaker_details);
            textViewUserName = view.findViewById(R.id.user_name_speaker_details);
            textViewBadgeStatus = view.findViewById(R.id.badgestatus_speaker_details);
            textViewDateTime = view.findViewById(R.id.data_time_speaker_details);
            imageViewProfile = view.findViewById(R.id.image_speaker_details);
            imageViewBadgeImage = view.findViewById(R.id.badge_image_speaker_details);
            techData_Detail_OnlineStatusShow = view.findViewById(R.id.speaker_Detail_OnlineStatusShow);
            linearLayoutProfileClick = view.findViewById(R.id.relativeLayoutProfile);

            llWorkstream = view.findViewById(R.id.llWorkstream);
            ivUrgent = view.findViewById(R.id.ivUrgent);

        }

    }

    private class ItemViewHolder extends RecyclerView.ViewHolder
    {
        private final View rootView;
        private final ImageView image1;
        private final ImageView image_vedio_play1;
        private final MyTextView_Roboto_Regular textItem;
        RelativeLayout relativeLayoutParent, relativeLayoutFileData;
        TextView textViewFileName, textViewFileSize, textViewFileCreationdata;
        ImageView imageViewFileView;
        TextView textViewCaptionName;

        ItemViewHolder(View view)
        {
            super(view);

            rootView = view;
            image1 = (ImageView) view.findViewById(R.id.image1_tech_data);
            image_vedio_play1 = (ImageView) view.findViewById(2131363778);
            textItem = (MyTextView_Roboto_Regular) view.findViewById(2131365343);
            relativeLayoutParent = (RelativeLayout) view.findViewById(R.id.relative_Layout_Tech_Data_Asset_Row);
            relativeLayoutFileData = (RelativeLayout) view.findViewById(R.id.relativeLayoutFileDetails);
            textViewFileName = (TextView) view.findViewById(R.id.textViewTechDataFileName);
            textViewFileSize = (TextView) view.findViewById(R.id.textViewTechDataFileSize);
            textViewFileCreationdata = (TextView) view.findViewById(R.id.textViewTechDataFileCreationDate);
            imageViewFileView = (ImageView) view.findViewById(R.id.imageViewTechDataDoc);
            textViewCaptionName = (TextView) view.findViewById(R.id.textViewFileCaptionName);

        }

    }

    private class FooterViewHolder extends RecyclerView.ViewHolder
    {

        MyTextView_Roboto_Regular  textViewLikeCount, textViewViewCount;
        ImageView imageViewLike;
        LinearLayout  llLikeView;
        LinearLayout linearlayout_like, linearlayout_share,linearLayoutFlag;

        FooterViewHolder(View view)
        {
            super(view);

            textViewLikeCount = (MyTextView_Roboto_Regular) view.findViewById(
                    R.id.speaker_det_like_list);

            textViewViewCount = (MyTextView_Roboto_Regular) view.findViewById(
                    R.id.speaker_det_view_count);
            imageViewLike = (ImageView) view.findViewById(R.id.speaker_det_like_image);
            llLikeView = (LinearLayout) view.findViewById(R.id.speaker_det_ll_LikeView);

            linearlayout_like = (LinearLayout) view.findViewById(R.id.linearlayout_Speaker_like);
            linearlayout_share = (LinearLayout) view.findViewById(R.id.linearlayout_Speaker_share);
            linearLayoutFlag = (LinearLayout) view.findViewById(R.id.linearlayout_Speaker_Flag);


        }

    }

    public class SpeakerDataDetailsSection extends StatelessSection
    {
        Speaker_Content tech_data_content;
        List<ImagePath> imagePaths;

        SpeakerDataDetailsSection(Speaker_Content tech_data_content, List<ImagePath> detailPathlist)
        {
            super(new SectionParameters.Builder(R.layout.fragment_speaker_details_item)
                    .headerResourceId(R.layout.fragment_speaker_details_header)
                    .footerResourceId(R.layout.fragment_speaker_details_footer)
                    .build());

            this.tech_data_content = tech_data_content;
            this.imagePaths = detailPathlist;
        }

        @Override
        public int getContentItemsTotal()
        {
            return imagePaths.size();
        }


        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view)
        {

            ItemViewHolder itemViewHolder2 = new ItemViewHolder(view);


            return itemViewHolder2;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position)
        {

            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            //getting required values from our images
            String mFileType = imagePaths.get(position).getFileType();
            String mFilePath = imagePaths.get(position).getFilePath();
            //flag id here denotes what type of data it is like image audio link etc
            int mFlageId = imagePaths.get(position).getFlagId();
            String fileCaption = imagePaths.get(position).getFileCaption();
            String mFilePathThumnail = imagePaths.get(position).getFilePath();

            String mFilePathUrl = imagePaths.get(position).getFilePath();
            itemHolder.rootView.setTag(mFlageId);

            // if flag id = 6 it is link
            if (mFlageId == 6)
            {
                itemHolder.relativeLayoutFileData.setVisibility(View.VISIBLE);
                itemHolder.relativeLayoutParent.setVisibility(View.GONE);

                if (!DeviceUtil.isEmptyString(mFilePath))
                {
                    if (!DeviceUtil.isEmptyString(fileCaption))
                        itemHolder.textViewCaptionName.setText(fileCaption);
                    else
                        itemHolder.textViewCaptionName.setText("Link");

                    String getLinePath = imagePaths.get(position).getFilePath();

                    String getfileSize = imagePaths.get(position).getFileSize();

                    if (getLinePath != null && !getLinePath.equalsIgnoreCase(""))
                    {
                        itemHolder.textViewFileName.setText(getLinePath);

                    }
                    itemHolder.textViewFileSize.setVisibility(View.GONE);
                    itemHolder.textViewFileCreationdata.setVisibility(View.GONE);

                    try
                    {
                        Picasso.get().load(R.drawable.ic_link_108).fit().centerInside()
                                .noFade().into(itemHolder.imageViewFileView);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                } else
                {
                    try
                    {
                        Picasso.get().load(R.drawable.ic_link_108).fit().centerInside().noFade()
                                .into(itemHolder.imageViewFileView);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }


            }
            //if flag id == 1 it is image
            if (mFlageId == 1)
            {
                itemHolder.relativeLayoutFileData.setVisibility(View.GONE);
                itemHolder.relativeLayoutParent.setVisibility(View.VISIBLE);


                if (!DeviceUtil.isEmptyString(mFilePathUrl))
                {
                    itemHolder.image_vedio_play1.setVisibility(View.GONE);
                    itemHolder.image1.setVisibility(View.VISIBLE);
                    if (!fileCaption.equalsIgnoreCase(""))
                    {
                        itemHolder.textItem.setText(fileCaption);
                    } else
                    {
                        itemHolder.textItem.setText(imagePaths.get(position).getFileName());
                    }
                    loadImageUrl(mContext, mFilePathUrl, itemHolder.image1, mFlageId);
                }
            }
            if (mFlageId == 2)
            {
                itemHolder.relativeLayoutFileData.setVisibility(View.GONE);
                itemHolder.relativeLayoutParent.setVisibility(View.VISIBLE);
                if (!DeviceUtil.isEmptyString(mFilePath))
                {
                    String getUrlForVedio = mFilePathUrl.lastIndexOf(".") < 0 ? mFilePathUrl : mFilePathUrl.substring(0, mFilePathUrl.lastIndexOf("."));
                    String vedioUrl = getUrlForVedio + "-thumb-00001.png";
                    itemHolder.image_vedio_play1.setVisibility(View.VISIBLE);
                    itemHolder.image1.setVisibility(View.VISIBLE);
                    if (!fileCaption.equalsIgnoreCase(""))
                    {
                        itemHolder.textItem.setText(fileCaption);
                    } else
                    {
                        itemHolder.textItem.setText(imagePaths.get(position).getFileName());
                    }

                    loadImageUrl(mContext, vedioUrl, itemHolder.image1, mFlageId);
                } else
                {
                    itemHolder.image1.setImageResource(R.drawable.video_thumb);
                    itemHolder.image_vedio_play1.setVisibility(View.VISIBLE);
                    itemHolder.image1.setVisibility(View.VISIBLE);
                    itemHolder.textItem.setText(fileCaption);
                }

            }
            if (mFlageId == 3)
            {
                itemHolder.relativeLayoutFileData.setVisibility(View.VISIBLE);
                itemHolder.relativeLayoutParent.setVisibility(View.GONE);
                if (!DeviceUtil.isEmptyString(mFilePath))
                {
                    if (!fileCaption.equalsIgnoreCase(""))
                        itemHolder.textViewCaptionName.setText(fileCaption);
                    else
                        itemHolder.textViewCaptionName.setText(imagePaths.get(position).getFileName());
                    String getFileName = imagePaths.get(position).getFileName();
                    String getfileSize = imagePaths.get(position).getFileSize();
                    if (getFileName != null && !getFileName.equalsIgnoreCase(""))
                        itemHolder.textViewFileName.setText(getFileName);
                    if (getfileSize != null && !getfileSize.equalsIgnoreCase(""))
                        itemHolder.textViewFileSize.setText(getfileSize);

                    try
                    {
                        Picasso.get().load(R.drawable.ic_audio_108).fit()
                                .noFade().into(itemHolder.imageViewFileView);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                } else
                {
                    try
                    {
                        Picasso.get().load(R.drawable.ic_audio_108).fit().centerCrop().noFade()
                                .into(itemHolder.imageViewFileView);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            }
            if (mFlageId == 4)
            {
                itemHolder.relativeLayoutFileData.setVisibility(View.VISIBLE);
                itemHolder.relativeLayoutParent.setVisibility(View.GONE);

                updateDocumentIcon(itemHolder.imageViewFileView, mFilePathUrl);
                if (!DeviceUtil.isEmptyString(mFilePath))
                {

                    if (!fileCaption.equalsIgnoreCase(""))
                        itemHolder.textViewCaptionName.setText(fileCaption);
                    else
                        itemHolder.textViewCaptionName.setText(imagePaths.get(position).getFileName());

                    String getFileName = imagePaths.get(position).getFileName();

                    String getfileSize = imagePaths.get(position).getFileSize();
                    if (getFileName != null && !getFileName.equalsIgnoreCase(""))
                        itemHolder.textViewFileName.setText(getFileName);
                    if (getfileSize != null && !getfileSize.equalsIgnoreCase(""))
                        itemHolder.textViewFileSize.setText(CollabticApplication.getFileSize(Long.parseLong(getfileSize)));

                }

            }
            if (mFlageId == 5)
            {
                itemHolder.relativeLayoutFileData.setVisibility(View.VISIBLE);
                itemHolder.relativeLayoutParent.setVisibility(View.GONE);

                updateDocumentIcon(itemHolder.imageViewFileView, mFilePathUrl);
                if (!DeviceUtil.isEmptyString(mFilePath))
                {

                    if (!fileCaption.equalsIgnoreCase(""))
                        itemHolder.textViewCaptionName.setText(fileCaption);
                    else
                        itemHolder.textViewCaptionName.setText(imagePaths.get(position).getFileName());


                    try
                    {
                        String getFileName = imagePaths.get(position).getFileName();

                        String type = getFileName.substring(getFileName.lastIndexOf(".") + 1);

                        String getfileSize = imagePaths.get(position).getFileSize();
                        if (getFileName != null && !getFileName.equalsIgnoreCase(""))
                            itemHolder.textViewFileName.setText(getFileName);
                        if (getfileSize != null && !getFileName.equalsIgnoreCase(""))
                            itemHolder.textViewFileSize.setText(CollabticApplication.getFileSize(Long.parseLong(getfileSize)));
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                }

            }

            itemHolder.rootView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    if (SpeakerDetailFragment.this.getActivity() != null)
                    {
                        Tech_Data_Zoom mTech_data_zoom = new Tech_Data_Zoom();
                        mTech_data_zoom.setMuserId(mUserId);
                        mTech_data_zoom.setmResourceId(resourceId);
                        mTech_data_zoom.setMdomainId(domainId);
                        mTech_data_zoom.setmFlageId(mFlageId);

                        if (mFlageId == 4 || mFlageId == 5)
                        {
                            Intent intent = new Intent(SpeakerDetailFragment.this.getActivity(),WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("webUrl", mFilePathUrl);
                            intent.putExtras(bundle);
                            SpeakerDetailFragment.this.getActivity().startActivity(intent);
                        } else
                        {

                            Intent detailsZoomPageIntent = new Intent(SpeakerDetailFragment.this.getActivity(), TechDataDetailsZoomPage.class);
                            detailsZoomPageIntent.putExtra("TechDataClass", mTech_data_zoom);
                            detailsZoomPageIntent.putExtra("fileId", position);
                            SpeakerDetailFragment.this.getActivity().startActivity(detailsZoomPageIntent);
                        }
                    }
                }
            });

        }


        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view)
        {
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder)
        {

            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            /*------------------------------for updaing OnlineStatus visibility----------*/
            String availability = tech_data_content.getAvailability();
            if (availability.equalsIgnoreCase("0"))
            {
                headerHolder.techData_Detail_OnlineStatusShow.setImageResource(R.drawable.user_status_offline);
            } else if (availability.equalsIgnoreCase("1"))
            {
                headerHolder.techData_Detail_OnlineStatusShow.setImageResource(R.drawable.user_status_online);
            } else if (availability.equalsIgnoreCase("2"))
            {
                headerHolder.techData_Detail_OnlineStatusShow.setImageResource(R.drawable.user_status_inactive);
            }

            headerHolder.linearLayoutProfileClick.setOnClickListener((View proFileClick) ->
            {
                bProfileClicked = true;
                Fragment fragment = ProfileFragment.newInstanceProfileId(tech_data_content.getContributorId());
                ((MainActivity) getActivity()).switchFragment(fragment, true, true);
            });


            if (!DeviceUtil.isEmptyString(tech_data_content.getProfileImage()))
            {
                try
                {
                    Picasso.get().load(tech_data_content.getProfileImage())
                            .fit().centerCrop().noFade().transform(new CircleTransform()).into(headerHolder.imageViewProfile);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            if (!DeviceUtil.isEmptyString(tech_data_content.getBadgeImage()))
            {
                try
                {
                    Picasso.get().load(tech_data_content.getBadgeImage())
                            .fit().centerCrop().noFade().into(headerHolder.imageViewBadgeImage);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
            headerHolder.textViewUserName.setText(tech_data_content.getUserName());
            String createdOnMobile = DeviceUtil.convertToCurrentTimeZone(tech_data_content.getCreatedOnMobile());
            headerHolder.textViewDateTime.setText(createdOnMobile);
            if (tech_data_content.getUrgencyLevel().equalsIgnoreCase("2"))
            {
                headerHolder.ivUrgent.setVisibility(View.VISIBLE);
            } else
            {
                headerHolder.ivUrgent.setVisibility(View.GONE);
            }
            updateHtmlTextContent(headerHolder.textViewTitle, tech_data_content.getTitle());
            headerHolder.textViewBadgeStatus.setText(tech_data_content.getBadgestatus());
            if (tech_data_content.getDescription() != null)
            {

                headerHolder.textViewContent.getSettings().setJavaScriptEnabled(false);
                headerHolder.textViewContent.loadDataWithBaseURL(null, tech_data_content.getDescription(), "text/html", "utf-8", null);

            }

            if (DeviceUtil.checkDomainV2(domainId))
            {
                headerHolder.llWorkstream.setVisibility(View.VISIBLE);

                headerHolder.llWorkstream.removeAllViews();
                List<Workstream> workstreamList = tech_data_content.getWorkstreamList();

                if (workstreamList.size() > 3)
                {
                    TextView tv = new TextView(mContext);
                    tv.setBackground(ContextCompat.getDrawable(mContext,
                                    R.drawable.bg_announcement_detail_workstream));
                    tv.setPadding(20, 10, 20, 10);
                    tv.setText("Multiple");
                    tv.setTextColor(Color.WHITE);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    headerHolder.llWorkstream.addView(tv);

                } else
                {
                    for (int k = 0; k < workstreamList.size(); k++)
                    {
                        Workstream workstreamModel = workstreamList.get(k);
                        TextView tv = new TextView(mContext);
                        LinearLayout.LayoutParams layoutParams =
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.rightMargin = 20;
                        tv.setLayoutParams(layoutParams);
                        tv.setBackground(ContextCompat.getDrawable(mContext,
                                R.drawable.bg_announcement_detail_workstream));
                        tv.setPadding(20, 10, 20, 10);
                        tv.setText(workstreamModel.getName());
                        tv.setTextColor(Color.WHITE);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                        headerHolder.llWorkstream.addView(tv);
                    }
                }
            }
        }

        private void updateHtmlTextContent(TextView tvDescription, String title)
        {
            if (!DeviceUtil.isEmptyString(title))
            {
                Spanned spanned = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    spanned = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT);
                } else
                {
                    spanned = Html.fromHtml(title);
                }

                tvDescription.setText(spanned);
                Spanned finalSpanned = spanned;
                tvDescription.setOnLongClickListener((clickedView) ->
                {
                    showCopyMenu(tvDescription, finalSpanned);
                    return true;
                });
            }
        }

        private void updateDocumentIcon(ImageView imgDocIcon, String filePath)
        {
            try
            {
                if (DeviceUtil.isEmptyString(filePath))
                {
                    Picasso.get().load(R.drawable.res_others_preview).fit().centerInside().noFade()
                            .into(imgDocIcon);
                } else
                {
                    String type = filePath.substring(filePath.lastIndexOf(".") + 1);
                    int fileExtensionType = DeviceUtil.getFileExtensionType(type);
                    if (fileExtensionType == 1)
                    {
                        Picasso.get().load(R.drawable.res_doc_preview).fit().centerInside().noFade()
                                .into(imgDocIcon);
                    } else if (fileExtensionType == 2)
                    {
                        Picasso.get().load(R.drawable.res_xls_preview).fit().centerInside().noFade()
                                .into(imgDocIcon);
                    } else if (fileExtensionType == 3)
                    {
                        Picasso.get().load(R.drawable.res_ppt_preview).fit().centerInside().noFade()
                                .into(imgDocIcon);
                    } else if (fileExtensionType == 4)
                    {
                        Picasso.get().load(R.drawable.res_pdf_preview).fit().centerInside().noFade()
                                .into(imgDocIcon);
                    } else if (fileExtensionType == 5)
                    {
                        Picasso.get().load(R.drawable.ic_tiff_preview).fit().centerInside().noFade()
                                .into(imgDocIcon);
                    } else
                    {
                        Picasso.get().load(R.drawable.res_others_preview).fit().centerInside().noFade()
                                .into(imgDocIcon);
                    }

                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        private void loadImageUrl(final Context context, String url, ImageView imageView, int flageId)
        {
            int imgResouces = R.drawable.image_thumb;
            if (flageId == 2)
            {
                imgResouces = R.drawable.video_thumb;
            }
            try
            {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(imgResouces)
                        .error(imgResouces)
                        .skipMemoryCache(true)
                        .transforms(new CenterCrop(), new RoundedCornersTransformation(20, 0,
                                RoundedCornersTransformation.CornerType.ALL));
                Glide.with(context).load(url).apply(requestOptions).into(imageView);
            } catch (Exception e)
            {
            }


        }

        @Override
        public RecyclerView.ViewHolder getFooterViewHolder(View view)
        {
            return new FooterViewHolder(view);
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder)
        {

            FooterViewHolder footerHolder = (FooterViewHolder) holder;


            int likeCount = tech_data_content.getLikeCount();
            int pinCount = tech_data_content.getPinCount();
            String viewCount = tech_data_content.getViewCount();
            if (likeCount == 0 && pinCount == 0 && (viewCount.equalsIgnoreCase("") || viewCount.equalsIgnoreCase("0")))
            {
                footerHolder.textViewLikeCount.setVisibility(View.GONE);
                footerHolder.textViewViewCount.setVisibility(View.GONE);

            } else
            {
                if (likeCount == 0)
                {
                    footerHolder.textViewLikeCount.setVisibility(View.GONE);
                } else
                {
                    footerHolder.textViewLikeCount.setVisibility(View.VISIBLE);
                    if (likeCount == 1)
                        footerHolder.textViewLikeCount.setText(likeCount + " Like");
                    else
                        footerHolder.textViewLikeCount.setText(likeCount + " Likes");
                }

                if (viewCount.equalsIgnoreCase("") || viewCount.equalsIgnoreCase("0"))
                {
                    footerHolder.textViewViewCount.setVisibility(View.GONE);

                } else
                {

                    if (viewCount.equalsIgnoreCase("1"))
                        footerHolder.textViewViewCount.setText(viewCount + " View");
                    else
                        footerHolder.textViewViewCount.setText(viewCount + " Views");


                    footerHolder.textViewViewCount.setVisibility(View.VISIBLE);

                }
            }


            if (mUserId.equalsIgnoreCase(tech_data_content.getContributorId()))
            {
                footerHolder.imageViewLike.setClickable(false);
                footerHolder.imageViewLike.setImageResource(R.drawable.ic_thread_like_disable_svg);
            } else
            {

                if (tech_data_content.getLikeStatus() == 1)
                {
                    footerHolder.imageViewLike.setImageResource(R.drawable.ic_thread_like_select_svg);
                } else
                {
                    footerHolder.imageViewLike.setImageResource(R.drawable.ic_thread_like_unselect_svg);
                }
            }


            footerHolder.linearlayout_share.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    shareAnnouncementPopup();
                }
            });

            footerHolder.imageViewLike.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    if (!mUserId.equalsIgnoreCase(tech_data_content.getContributorId()))
                    {

                        TechDataLikePinPresenter techDataLikePinPresenter = new TechDataLikePinPresenter(iapiServiceInterface, new LikePinListener()
                        {
                            @Override
                            public void success(Response<ResponseBody> response)
                            {
                                try
                                {
                                    if (response.isSuccessful())
                                    {
                                        JSONObject object = new JSONObject(response.body().string());
                                        String likeStatusStr = object.getString("status");

                                        if (likeStatusStr.equalsIgnoreCase("Success"))
                                        {
                                            if (status.equalsIgnoreCase("Liked"))
                                            {
                                                tech_data_content.setLikeStatus(1);
                                                footerHolder.imageViewLike.setImageResource(R.drawable.ic_thread_like_select_svg);
                                            } else
                                            {
                                                tech_data_content.setLikeStatus(0);
                                                footerHolder.imageViewLike.setImageResource(R.drawable.ic_thread_like_unselect_svg);
                                            }
                                            JSONObject jsonObject = object.getJSONObject("data");
                                            String threadLikeCount = jsonObject.getString("thread_like");
                                            String threadPinCount = jsonObject.getString("thread_pin");

                                            update_Like_Pin(threadLikeCount, footerHolder.textViewLikeCount);
                                        }
                                    }
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void failure()
                            {

                            }
                        });

                        if (tech_data_content.getLikeStatus() == 1)
                        {
                            status = "Disliked";
                            techDataLikePinPresenter.getLikeStatus(tech_data_content.getResourceID(), mUserId, domainId, status, "like", "1");
                        } else
                        {
                            status = "Liked";

                            techDataLikePinPresenter.getLikeStatus(tech_data_content.getResourceID(), mUserId, domainId, status, "like", "1");
                        }
                    }


                }
            });

            footerHolder.llLikeView.setOnClickListener((clickedView) ->
            {
                if (bCalledDashboardApi)
                {
                    CollabticApplication.showProgress(mContext);
                    bShowDashboard = true;
                } else if (readList.size() <= 0 && unReadList.size() <= 0 && likedList.size() <= 0)
                {
                    CollabticApplication.showProgress(mContext);
                    bCalledDetailApi = false;
                    bShowDashboard = true;
                    getAnnouncementDashboard(tech_data_content.getResourceID());
                } else
                    showDashboardPopupAnnounce();
            });

        }
    }


    private void getAnnouncementDashboard(String resourceId)
    {
        bCalledDashboardApi = true;
        IAPIServiceInterface service = iapiServiceInterface;

        Call<DashboardAnnouncementResponse> call = service.getAnnouncementDashboard(
                "dG9wZml4MTIz",
                mUserId,
                domainId,
                resourceId);

        call.enqueue(new Callback<DashboardAnnouncementResponse>()
        {
            @Override
            public void onResponse(Call<DashboardAnnouncementResponse> call, Response<DashboardAnnouncementResponse> response)
            {
                bCalledDashboardApi = false;
                if (!bCalledDetailApi)
                    CollabticApplication.closeProgress();
                try
                {
                    if (response.isSuccessful())
                    {
                        readList.clear();
                        unReadList.clear();
                        likedList.clear();
                        DashboardAnnouncementResponse dashModel = response.body();
                        showReadUnRead = dashModel.getShowunreadread();
                        if (showReadUnRead == 1)
                        {
                            readList.addAll(dashModel.getReadUsers());
                            unReadList.addAll(dashModel.getUnreadUsers());
                        }

                        likedList.addAll(dashModel.getLikes());

                        if ((readList.size() > 0 || unReadList.size() > 0 || likedList.size() > 0) && bShowDashboard)
                            showDashboardPopupAnnounce();

                    }

                } catch (Exception e)
                {
                    Log.e(TAG, "onResponse Exception " + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DashboardAnnouncementResponse> call, Throwable t)
            {
                Log.e(TAG, "onFailure Throwable " + t);
                bCalledDashboardApi = false;
                t.printStackTrace();
                if (!bCalledDetailApi)
                    CollabticApplication.closeProgress();
            }
        });
    }


    private void showDashboardPopup()
    {

    }

    private void showDashboardPopupAnnounce()
    {
        llDim.setVisibility(View.VISIBLE);
        dashboardBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ivAnnounceDashboardClose.setOnClickListener((View view) ->
        {
            CollabticApplication.hideKeyboard(mContext);
            dashboardBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });


        dashboardList = new ArrayList<>();
        filteredList = new ArrayList<>();
        if (readList.size() > 0)
        {
            DashboardList dList1 = new DashboardList(1, "Read User", readList);
            dashboardList.add(dList1);
        }
        if (unReadList.size() > 0)
        {
            DashboardList dList2 = new DashboardList(2, "Unread User", unReadList);
            dashboardList.add(dList2);
        }
        if (likedList.size() > 0)
        {
            DashboardList dList3 = new DashboardList(3, "Likes", likedList);
            dashboardList.add(dList3);
        }
        filteredList.addAll(dashboardList);
        myPagerAdapter = new DashboardAnnouncementPagerAdapter(mContext, (List<DashboardList>) filteredList, dashboardBehavior);
        viewPager.setAdapter(myPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        myPagerAdapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        DeviceUtil.hideKeyboard1(getActivity());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null)
                {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

            }
        }, 1*1000);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (keyboardParentView != null)
            keyboardParentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        super.onDestroy();
    }


    @Override
    public void onVisibilityChanged(boolean visible)
    {
        if (!visible)
        {
            try
            {
                etAnnounceSearch.setCursorVisible(false);

            } catch (Exception e)
            {
                Log.e(TAG, "onVisibilityChanged Exception " + e);
            }
        }
    }


    private void showCopyMenu(TextView tvDescription, Spanned finalSpanned)
    {
        PopupMenu popup = new PopupMenu(getContext(), tvDescription);
        popup.inflate(R.menu.menu_thread_details_copy);
        popup.setOnMenuItemClickListener((MenuItem menuItem) ->
        {
            switch (menuItem.getItemId())
            {
                case R.id.menu_thread_details_copy:
                    copyToClipboard(finalSpanned.toString(), "Copied.");
                    return true;
            }

            return false;
        });
        popup.show();
    }

    private void copyToClipboard(String html, String copiedMessage)
    {
        if (mClipboardManager == null)
        {
            mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        mClipboardManager.setPrimaryClip(ClipData.newHtmlText(html, html, html));
        Toast.makeText(mContext, copiedMessage, Toast.LENGTH_SHORT).show();
    }


    public void shareAnnouncementPopup()
    {
        try
        {
            dialogShare = new BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme);
            View bottomSheetView = LayoutInflater.from(mContext)
                    .inflate(R.layout.dialog_share_thread, null);
            dialogShare.setContentView(bottomSheetView);
            dialogShare.show();

            MyTextView_Roboto_Medium buttonTechIdShare = bottomSheetView.findViewById(R.id.dialog_share_thread_tv_id);
            MyTextView_Roboto_Medium buttonChatShare = bottomSheetView.findViewById(R.id.dialog_share_thread_tv_chat);
            MyTextView_Roboto_Medium buttonOthersShare = bottomSheetView.findViewById(R.id.dialog_share_thread_tv_other);
            MyTextView_Roboto_Medium buttonCopyText = bottomSheetView.findViewById(R.id.dialog_share_thread_tv_copy);


            // chat share is shown as disabled
            buttonChatShare.setTextColor(ResourcesCompat.getColor(mContext.getResources(),
                    R.color.grey44_30_opacity, null));
            buttonChatShare.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(mContext.getResources(),
                            R.drawable.ic_chat_share_disable_svg, null),
                    null, null, null);

            buttonTechIdShare.setText("Share");

            buttonChatShare.setOnClickListener((View clickView) ->
            {
            });

            buttonOthersShare.setOnClickListener((View clickView) ->
            {
                dialogShare.dismiss();
                String linkRedirect = DeviceUtil.getShareLink( "23", resourceId);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, linkRedirect);
                sendIntent.setType("text/plain");
                mContext.startActivity(Intent.createChooser(sendIntent, mContext.getResources().getText(R.string.send_to)));
            });

            buttonCopyText.setOnClickListener((View clickView) ->
            {
                dialogShare.dismiss();
                String linkRedirect = DeviceUtil.getShareLink( "23", resourceId);
                copyToClipboard(linkRedirect, "Link Copied");
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
//-------------------------------------------
}
