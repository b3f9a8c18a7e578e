/*
 * Shows a paged list of technical documents from the service and lets the user narrow it by
 * folder, make, model, document type, pin state, selected workstreams and option filters returned
 * by FilterActivity. Most pickers first write into shared filter fields, several of them static,
 * such as folder_value, make_Value and soc_Model. They then reset OFFSET, clear the threads list
 * and call getTechData, whose callback appends each page to threads, the list the adapters draw
 * from. Static fields set by searchInstance survive until clearSearch or a fresh non-search view
 * clears them, so they reach whichever instance builds its view next. The inflated view is cached
 * in a field and reused when the fragment comes back from the back stack. After the detail screen,
 * getTechDataDetail refetches only the opened document and patches its row in place.
 */
package com.misarel.collabtic.view.fragment;

import android.app.Activity;
import android.app.Dialog;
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
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.AdditionalFilter.AdditionalFilterData;
import com.misarel.collabtic.model.response.Notific_Count.Notification_Count_Data;
import com.misarel.collabtic.model.response.Notific_Count.Notification_Count_Response;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamResponse;
import com.misarel.collabtic.model.response.TechData.Data;
import com.misarel.collabtic.model.response.TechData.TechDataResponse;
import com.misarel.collabtic.model.response.TechData.TechThread;
import com.misarel.collabtic.model.response.TechDataFolder.Category;
import com.misarel.collabtic.model.response.TechDataFolder.DataFolder;
import com.misarel.collabtic.model.response.TechDataFolder.FolderResponse;
import com.misarel.collabtic.model.response.TechDataFolder.TechDataMode.MakeData;
import com.misarel.collabtic.model.response.TechDataFolder.TechDataMode.TechDataMake;
import com.misarel.collabtic.model.response.TechDataFolder.TechDataMode.TechDataMakeResponse;
import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Folderdatum;
import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Folderslist;
import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Tech_Data_Datum;
import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Tech_Data_Model;
import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Tech_Data_Model_Response;
import com.misarel.collabtic.model.response.TechDataMakeFolder;
import com.misarel.collabtic.model.response.TechDataModel;
import com.misarel.collabtic.model.response.Tech_Data_Detail_Page_Call;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.NotificationCountPresenter;
import com.misarel.collabtic.presenter.Tech_Data__Folder_Presenter;
import com.misarel.collabtic.presenter.listener.NotificationCountListener;
import com.misarel.collabtic.presenter.listener.Tech_Data_Folder_Listener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.FragmentUtil;
import com.misarel.collabtic.view.activity.FilterActivity;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.FolderAdapter;
import com.misarel.collabtic.view.adapter.FolderSubFolder;
import com.misarel.collabtic.view.adapter.TechDataAdapter;
import com.misarel.collabtic.view.adapter.TechData_Folder_Model_Adapter;
import com.misarel.collabtic.view.adapter.TechData_Folder_Model_Sub_Adapter;
import com.misarel.collabtic.view.adapter.Tech_Data_Folder_Adapter;
import com.misarel.collabtic.view.adapter.Tech_Data_Search_Manual_Adapter;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tooltip.Tooltip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click callback for three adapters: document rows and avatars from TechDataAdapter,
 * models from TechData_Folder_Model_Adapter and document types from
 * TechData_Folder_Model_Sub_Adapter. Both folder adapter interfaces are named Tech_Data_Click, and
 * their clicks arrive in onItem_Tech_Click and onItem_Tech_Sub_Click respectively.
 */
public class TechDataFragment extends Fragment implements TechDataAdapter.onClickTechData,
        TechData_Folder_Model_Adapter.Tech_Data_Click, TechData_Folder_Model_Sub_Adapter.Tech_Data_Click {
    private static final String TAG = "Collabtic";
    /**
     * Root view kept for the fragment's whole life. When it is still set, onCreateView reuses it
     * instead of inflating again, so list contents, breadcrumbs and scroll state survive a trip
     * through the back stack.
     */
    private View view;
    /**
     * Static so it is shared by every instance. It is set only when a document type with no models
     * is picked from a make whose fromGoogleDrive value is 2. It goes out with the next
     * getTechData request and is reset to "" at the start of each list response.
     */
    static String contributor = "";
    String Select_Type;
    @BindView(R.id.horizontal_scroll_view_tech_data)
    HorizontalScrollView horizontalScrollView_TechData;
    @Inject
    IAPIServiceInterface iapiServiceInterface;
    @BindView(R.id.recyclerViewTechData)
    RecyclerView recyclerViewTechData;
    @BindView(R.id.recyclerViewTechData_Folder)
    RecyclerView recyclerView_Tech_Data_Folder;
    @BindView(R.id.swipeRefreshTechData)
    SwipeRefreshLayout swipeRefreshLayouttechData;
    TextView header_text;
    TextView header_text_Make;
    @BindView(R.id.textViewTechDataTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewTechDataMake)
    TextView textViewMakeTextData;
    @BindView(R.id.textView_Document_View)
    TextView textView_Document_View;
    @BindView(R.id.textView_Model_View)
    TextView textView_Model_View;
    @BindView(R.id.textViewNoTechData)
    TextView textViewNoTechData;
    @BindView(R.id.toolbar_thread_tvTitle2)
    TextView tvTitle2;
    RelativeLayout closeLandmark;
    RelativeLayout closeView;
    @BindView(R.id.linearLayoutTechDatasearch)
    LinearLayout linearLayoutTechDataSearchtoolbar;
    @BindView(R.id.linearLayoutBackButtonTechData_Search)
    LinearLayout linearLayoutTechDataBackButton;
    @BindView(R.id.editTextTechDataSearch)
    EditText editTextSearch;
    @BindView(R.id.relativeLayoutTechData)
    RelativeLayout relativeLayoutNoData;
    @BindView(R.id.relativeLayoutTechDataFilter)
    RelativeLayout relativeLayoutTechDataFilter;
    @BindView(R.id.header2)
    View header2;
    @BindView(R.id.frag_techData_AppBarLayout_search)
    AppBarLayout appBarLayoutSearch;
    @BindView(R.id.toolbar_thread_ivPlus)
    ImageView ivPlus;
    @BindView(R.id.toolbar_thread_ivBack)
    ImageView ivBack;
    @BindView(R.id.imageViewTechDataFolder)
    ImageView imageViewFileSearch;
    @BindView(R.id.imageView_Document_Icon)
    ImageView imageViewDocument_Icon;
    ImageView imageViewMake_Sub;
    TextView textViewSubMakeFolder;
    @BindView(R.id.imageViewMakeIcon)
    ImageView imageViewMakeIcon;
    @BindView(R.id.imageView_Model_Icon)
    ImageView imageView_Model_Icon;
    @BindView(R.id.imageViewTechDataPin)
    ImageView imageViewPin;
    @BindView(R.id.imageView_Tech_Data_Close)
    ImageView imageViewClose;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.imgFilterArrow)
    ImageView imgFilterArrow;
    @BindView(R.id.imgFilterRightArrow)
    ImageView imgFilterRightArrow;
    @BindView(R.id.tvFilter)
    MyTextView_Roboto_Regular tvFilter;
    /**
     * Sent as the text/plain optionFilter body of every list request. updateOptionFilter rebuilds
     * it before each getTechData call; for checkDomainV2 domains element 0 carries the selected
     * workstream ids under prod_type.
     */
    JSONArray mOptionFilterApply = new JSONArray(); //empty filter at start
    /**
     * Set only from the FilterActivity result. While it is null or empty, getTechData and
     * getTechDataDetail send no optionFilterSave body at all.
     */
    String mOptionFilterSave = null;
    @BindView(R.id.filter_threads)
    public ImageView filterThreadsIV;
    @BindView(R.id.filter_threads_applied)
    public ImageView filterThreadsOptionsApplied;


    TechDataAdapter techDataAdapter;
    TechData_Folder_Model_Adapter techDataFolderModelAdapter;
    Tech_Data_Search_Manual_Adapter tech_data_search_manual_adapter;
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager linearLayoutManagerTechData;


    @BindView(R.id.toolbar_thread_tvTruncate)
    TextView tvTruncate;

    private int totalItemCount;
    private int visibleItemCount;
    private int firstVisibleItem;
    /**
     * Total number of documents the server reports for the current query. The scroll listener
     * stops requesting pages once the loaded count reaches it.
     */
    private int totalTechDataCount;
    private int totalPages;
    /**
     * Dialog built by folderPopup. The make breadcrumb's click shows it again, which requires
     * folderPopup to have run first so that it and its list views exist.
     */
    Dialog diaTechData;
    Notification_Count_Data count_data;
    @BindView(R.id.edSearch)
    EditText edSearch;
    Context context;
    @BindView(R.id.toolbar_thread_llTitle2)
    LinearLayout llTitle2;
    @BindView(R.id.rlFilterHeader)
    RelativeLayout rlFilterHeader;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Start index of the next page. Every new query sets it to 0, the scroll listener raises it by
     * LIMIT before each further page, and a failed page request lowers it again.
     */
    public int OFFSET = 0;
    /**
     * Page size of every list request. The handlers in this class only ever set it back to 10.
     */
    public int LIMIT = 10;
    @BindView(R.id.toolbar_thread_tvTitle)
    TextView tvTitle;

    //variables
    List<TechThread> threads;
    /**
     * Selected workstream ids as a JSON array, or null when none are selected. It is rebuilt
     * before each request from selectedWorkstreamList.
     */
    JSONArray groups;
    List<TechDataMake> techDataMakes;
    List<Tech_Data_Model> modelList;
    List<TechDataModel> techDataModels;
    List<TechDataMakeFolder> techDataMakeFolders;

    String mUserId;
    String domainId;
    List<Folderdatum> folderdatumList;
    List<Tech_Data_Datum> data_Values = new ArrayList<Tech_Data_Datum>();
    List<Category> categories;
    /**
     * The static strings from here down hold the active search and breadcrumb filters. They are
     * static so searchInstance can fill them before any instance exists. Whichever instance builds
     * a view next reads them, and they keep their values across instances until cleared.
     */
    static String folder_value = "";
    String type = "";
    static String make_Value = "";
    static String soc_Model = "";
    /**
     * Set by searchInstance and cleared by clearSearch. When onCreateView inflates a fresh view,
     * this flag decides whether the static filters are kept for a search or wiped.
     */
    static boolean isSearchText;
    static String soc_Thread_Type = "";
    static String model = "";
    static String model_Data = "";
    Dialog dia = null;
    Dialog dialogMake = null;
    static String manuals_search = "";
    ListView list_alert = null;
    ListView listViewMake = null;
    String thread_Type = "";
    /**
     * Copied from the make picked in folderPopup. A value of 1 routes the make name into
     * make_Value, any other value routes it into folder_value, and 2 also fills contributor when a
     * document type is picked.
     */
    int fromGoogleDriveVal = 1;
    String makeFolderSelectedValue = "";
    /**
     * Shared by the ivPlus toggle and the imageViewTechDataPin toggle; it is true exactly while
     * type is "pinned" after either of them runs.
     */
    boolean isImageViewPinClicked = false;
    String makeValue = "";
    String subModel_Value = "";
    Gson gson = new Gson();
    ListView listView_TechData;
    List<Folderslist> folderslist;
    String Model_Type;
    String Make_Type;
    String Document_Type;
    String model_Value = "";
    boolean isDialogCreated = false;
    boolean isFiltered = false;
    static String searchText = "";
    String prodType = "";
    /**
     * Workstream ids parsed from the "WorkstreamsList" argument. addDefaultWorkstream preselects
     * them, and while a search text is set their JSON replaces the optionFilter body.
     */
    JSONArray groupsReceived = new JSONArray();
    /**
     * Lets one scroll gesture start at most one page load. It is cleared when a page is requested
     * and set again on the next scroll state change.
     */
    private boolean userScrolled = true;
    /**
     * Workstream passed in the "EXTRA_WORKSTREAM" argument. It is always preselected by
     * addDefaultWorkstream and names the title at start.
     */
    private WorkstreamDatum workstream;
    /**
     * Full workstream list from the service. filteredList below is the subset matching the
     * dialog's search text, and selectedWorkstreamList is the current choice that feeds groups and
     * prod_type.
     */
    private ArrayList<WorkstreamDatum> workstreamList = new ArrayList<>();
    private ArrayList<WorkstreamDatum> selectedWorkstreamList = new ArrayList<>();
    private ArrayList<WorkstreamDatum> filteredList = new ArrayList<>();
    private ArrayList<AdditionalFilterData> additionalFilterDataList = new ArrayList<>();
    /**
     * Set when onCreateView reuses the cached view, which makes onCreateAnimation return a
     * zero-length animation. Nothing in this class clears it again.
     */
    boolean sDisableFragmentAnimations;

    public TechDataFragment() {

    }

    /**
     * Writes the global CollabticApplication.appVersion rather than an argument. That global picks
     * the layout branch in onCreateView, the pin button's action and the bottom bar visibility for
     * whichever screen reads it next.
     */
    public static TechDataFragment newInstance() {
        TechDataFragment fragment = new TechDataFragment();
        CollabticApplication.appVersion = 1;
        return fragment;
    }

    /**
     * Same as newInstance but sets appVersion 2. That brings in the second header, the back arrow,
     * the pin toggle on ivPlus, a hidden bottom bar and the filter button.
     */
    public static TechDataFragment newInstance2() {
        TechDataFragment fragment = new TechDataFragment();
        CollabticApplication.appVersion = 2;
        return fragment;
    }

    /**
     * Stores the search and breadcrumb values in the static fields instead of in arguments, and
     * sets isSearchText so onCreateView keeps them. It also forces appVersion 1; clearSearch
     * switches a checkDomainV2 domain back to 2 when the search ends.
     */
    public static TechDataFragment searchInstance(
            String search_Text,
            String folder_Value,
            String make_Value,
            String soc_Model1,
            String new_model,
            String model_Data,
            String manuals_Search) {
        TechDataFragment fragment = new TechDataFragment();
        CollabticApplication.appVersion = 1;
        searchText = search_Text;
        folder_value = folder_Value;
        TechDataFragment.make_Value = make_Value;
        soc_Model = soc_Model1;
        model = new_model;
        TechDataFragment.model_Data = model_Data;
        manuals_search = manuals_Search;
        isSearchText = true;
        return fragment;
    }

    /**
     * Resource id of the document last opened from the list. A non-empty value on the reused-view
     * path triggers getTechDataDetail, and its success clears the value again.
     */
    String resourceIdViewed = "";
    /**
     * Row index of that document when it was opened, or -1 for none. getTechDataDetail uses it as
     * a hint before scanning the list.
     */
    int resourceIdPosition = -1;
    /**
     * Read from FilterActivity in updateOptionFilter and passed as the last argument of both
     * getTechData calls. It stays 0 until a checkDomainV2 domain builds a request.
     */
    int syncWithThreadFromDocValue = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through a clone with AppThemePrivacy styles this layout with that theme
        // whatever theme the activity uses.
        LayoutInflater mInflater = inflater.cloneInContext(
                new ContextThemeWrapper(getActivity(), R.style.AppThemePrivacy));
        if (view != null) {
            sDisableFragmentAnimations = true;
            // A view can have only one parent, and adding it to the new container while still
            // attached to the old one throws IllegalStateException. It is therefore detached
            // first, even though onDestroyView normally did so already.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);

            // onDestroyView released the earlier binding, so the @BindView fields and @OnClick
            // handlers are attached to the reused view again here.
            unbinder = ButterKnife.bind(this, view);
            context = getActivity();

            if (getActivity() != null) {
                ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
                mUserId = (String) UniversalPreferences.getInstance().get(
                        "_SharedUserId", "");
                domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
            }


            // Lays out the screen for appVersion 2. The legacy filter row is hidden, and the
            // second header, back arrow and search bar are shown. The filter header appears only
            // for domain "22", and ivPlus becomes the white pin icon.
            if (CollabticApplication.appVersion == 2) {
                relativeLayoutTechDataFilter.setVisibility(View.GONE);
                header2.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                appBarLayoutSearch.setVisibility(View.VISIBLE);
                if (domainId.equalsIgnoreCase("22")) {
                    rlFilterHeader.setVisibility(View.VISIBLE);
                } else {
                    rlFilterHeader.setVisibility(View.GONE);
                }
                ivPlus.setImageResource(R.drawable.ic_tool_pin_white_svg);
            } else {
                relativeLayoutTechDataFilter.setVisibility(View.VISIBLE);
                header2.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
                appBarLayoutSearch.setVisibility(View.GONE);
                rlFilterHeader.setVisibility(View.VISIBLE);
            }

            // Restores the pin icon from type, because a reused view may return while the pinned
            // filter is still active.
            updatePinState();

            // A search was started while the fragment sat in the back stack, so paging restarts at
            // 0, the old rows are dropped and the list reloads with the static search values.
            if (!searchText.equalsIgnoreCase("")) {
                OFFSET = 0;
                threads.clear();
                updateFilter();
                getTechData();
                CollabticApplication.onlineStatusUpdate(iapiServiceInterface, mUserId, domainId);
                if (searchText.equalsIgnoreCase("")) {
                    relativeLayoutTechDataFilter.setVisibility(View.VISIBLE);
                    linearLayoutTechDataSearchtoolbar.setVisibility(View.GONE);


                } else {
                    linearLayoutTechDataSearchtoolbar.setVisibility(View.VISIBLE);
                    relativeLayoutTechDataFilter.setVisibility(View.GONE);

                }
            } else {
                if (CollabticApplication.appVersion == 1) {
                    relativeLayoutTechDataFilter.setVisibility(View.VISIBLE);
                    linearLayoutTechDataSearchtoolbar.setVisibility(View.GONE);
                }
                // A non-empty resourceIdViewed means the user is coming back from the detail
                // screen. Only that one document is refetched, so the rest of the list and its
                // scroll position are kept.
                if (!DeviceUtil.isEmptyString(resourceIdViewed)) {
                    // this is after going back from Tech-Data Page Screen
                    getTechDataDetail();
                }
            }
        } else {
            view = mInflater.inflate(R.layout.fragment_techdata, container, false);
            unbinder = ButterKnife.bind(this, view);
            context = getActivity();
            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);

            mUserId = (String) UniversalPreferences.getInstance().get(
                    "_SharedUserId", "");
            domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

            if (CollabticApplication.appVersion == 2) {
                relativeLayoutTechDataFilter.setVisibility(View.GONE);
                header2.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                appBarLayoutSearch.setVisibility(View.VISIBLE);
                if (domainId.equalsIgnoreCase("22")) {
                    rlFilterHeader.setVisibility(View.VISIBLE);
                } else {
                    rlFilterHeader.setVisibility(View.GONE);
                }
                ivPlus.setImageResource(R.drawable.ic_tool_pin_white_svg);
            } else {
                relativeLayoutTechDataFilter.setVisibility(View.VISIBLE);
                header2.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
                appBarLayoutSearch.setVisibility(View.GONE);
                rlFilterHeader.setVisibility(View.VISIBLE);
            }

            // A plain entry without a search wipes the breadcrumb statics left by an earlier
            // session. manuals_search and model_Data are not reset here; clearSearch and
            // updateSearch_Data_Values clear manuals_search.
            if (getActivity() != null) {
                if (!isSearchText) {
                    folder_value = "";
                    make_Value = "";
                    soc_Model = "";
                    model = "";
                    soc_Thread_Type = "";
                } else {
                    // Search entries for domain "22" restore the make, model and folder
                    // breadcrumbs through updateSearch_Data_Values. Other domains use
                    // updateSearchData, which only distinguishes make, folder and ALL FILES.
                    if (domainId.equalsIgnoreCase("22")) {
                        // check out here for Manuals
                        if (domainId.equalsIgnoreCase("22") && manuals_search.equalsIgnoreCase("1")) {
                            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerViewTechData.setLayoutManager(linearLayoutManager);
                            recyclerViewTechData.setItemViewCacheSize(9);
                            recyclerViewTechData.setItemAnimator(new DefaultItemAnimator());
                            threads = new ArrayList<>();
                            updateSearch_Data_Values();
                        } else {
                            updateSearch_Data_Values();
                        }
                    } else {
                        updateSearchData();
                    }
                }


                // Drops the stored folder and make names, so the next folder and make popups start
                // with no entry marked as clicked.
                UniversalPreferences.getInstance().remove("_Shared_Pref_Folder");
                UniversalPreferences.getInstance().remove("shared_pref_sub_folder");

                // init creates threads, the adapter and the first request, so it must run before
                // listeners, whose handlers clear threads. The request answers asynchronously,
                // after init has set up the adapter.
                init();

                updateFilter();
                CollabticApplication.onlineStatusUpdate(iapiServiceInterface, mUserId, domainId);
                listeners();
                // Passing true also shows the "Filter is On" tooltip when a FilterActivity filter
                // is already active on first display.
                updateFilterIcon(true);
            }
        }

        //calling api to reset the count of the notifications.
        NotificationCountPresenter notificationCountPresenter = new NotificationCountPresenter(iapiServiceInterface, new NotificationCountListener() {
            @Override
            public void success(Notification_Count_Response notification_count_response) {
                if (notification_count_response.getStatus().equalsIgnoreCase("Success")) {
                    count_data = notification_count_response.getData();
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).bottombar.getTabAtPosition(0).removeBadge();
                        ((MainActivity) getActivity()).bottombar.getTabAtPosition(0)
                                .setBadgeBackgroundColor(getResources()
                                        .getColor(R.color.status_red_color));
                        ((MainActivity) getActivity()).bottombar.getTabAtPosition(0).setBadgeHidesWhenActive(false);                   }
                }
            }

            @Override
            public void failure() {

            }
        });
        notificationCountPresenter.resetNotificationCount(mUserId, domainId);

        //Binding the views using butter knife.
        unbinder1 = ButterKnife.bind(this, view);
        // Hides any keyboard left open by the previous screen. Any exception here, such as a null
        // context, is ignored, because the view is returned either way.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ignored) {

        }


        return view;
    }

    /**
     * For checkDomainV2 domains the first request waits until postWorkstreamList has loaded the
     * workstreams and the default selection. Other domains request the list at once. In both cases
     * the call answers asynchronously, so the threads list and adapter created below exist before
     * the first response arrives.
     */
    public void init() {

        if (DeviceUtil.checkDomainV2(domainId)) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            if (domainId.equalsIgnoreCase("22")) {
                rlFilterHeader.setVisibility(View.VISIBLE);
            } else {
                rlFilterHeader.setVisibility(View.GONE);
            }

            // Arguments are optional. When present, "EXTRA_WORKSTREAM" is read unchecked and its
            // name becomes the title, so a bundle without it makes getWorkstreamName fail.
            if (getArguments() != null) {
                if (getArguments().containsKey("WorkstreamsList")) {
                    try {
                        groupsReceived = new JSONArray(getArguments().getString("WorkstreamsList"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                workstream = getArguments().getParcelable("EXTRA_WORKSTREAM");
                tvTitle.setText(workstream.getWorkstreamName());
            }

            // The title is cut to its first 12 characters and tvTruncate is shown. A 15-character
            // workstream name, for example, shows its first 12 characters plus the truncation
            // marker; 12 or fewer characters show in full.
            if (tvTitle.getText().length() > 12) {
                tvTitle.setText(tvTitle.getText().toString().substring(0, 12));
                tvTruncate.setVisibility(View.VISIBLE);
            } else {
                tvTruncate.setVisibility(View.GONE);
            }
            postWorkstreamList();
            getAdditionalThreadFilter();
        } else {
            getTechData();
        }
        showHideBottomBar();

        // The header search field never takes typed input. A tap reaches onClick, which opens
        // EnhancedSearchFragment instead.
        edSearch.setInputType(InputType.TYPE_NULL);
        edSearch.setFocusable(false);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewTechData.setLayoutManager(linearLayoutManager);

        linearLayoutManagerTechData = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView_Tech_Data_Folder.setLayoutManager(linearLayoutManagerTechData);


        recyclerView_Tech_Data_Folder.setItemViewCacheSize(9);
        recyclerView_Tech_Data_Folder.setItemAnimator(new DefaultItemAnimator());


        recyclerViewTechData.setItemViewCacheSize(9);
        recyclerViewTechData.setItemAnimator(new DefaultItemAnimator());
        threads = new ArrayList<>();
        techDataAdapter = new TechDataAdapter(getActivity(), threads);
        recyclerViewTechData.setAdapter(techDataAdapter);

        // Endless scrolling: when the last loaded row becomes visible and the server still has
        // more, OFFSET moves one page forward and getTechData appends that page.
        recyclerViewTechData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                userScrolled = true;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with 10 rows loaded, the first visible row at 4 and 6 rows on screen, 4
                // + 6 equals 10. With a server total of 25, OFFSET becomes 10 and rows 10 to 19
                // are requested.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                final int lastItem = firstVisibleItem + visibleItemCount;

                if (CollabticApplication.isNetworkConnected(context)) {
                    // A first page shorter than LIMIT already holds everything, so no further page
                    // is requested.
                    if (totalItemCount >= LIMIT) {
                        if (userScrolled) {
                            if ((visibleItemCount + firstVisibleItem) == totalItemCount) {
                                if (totalItemCount < totalTechDataCount) {
                                    // Cleared before the request, so the many onScrolled events
                                    // that follow cannot fire it again before the next scroll
                                    // state change.
                                    userScrolled = false;
                                    OFFSET += LIMIT;
                                    getTechData();
                                }
                            }
                        }
                    }
                } else {
                    // Shown on every scroll event while offline, not just once.
                    Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        techDataAdapter.setOnClickListener(TechDataFragment.this);
        // A pull resets paging. Because isRefreshing is still true when the answer arrives,
        // onResponse clears threads before adding, and getTechData skips the progress dialog while
        // the spinner shows.
        swipeRefreshLayouttechData.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                OFFSET = 0;
                LIMIT = 10;
                getTechData();
            }
        });
    }

    private void listeners() {
        // The choice made in FilterActivity comes back through onActivityResult.
        filterThreadsIV.setOnClickListener(view -> {
            FilterActivity.Companion.startActivityForResultTechData(getActivity());
        });

        // Reopens the model list from modelList in the folder recycler in place of the document
        // list. The document-type breadcrumb is hidden because a new model invalidates it.
        textView_Model_View.setOnClickListener(view -> {
            techDataFolderModelAdapter = new TechData_Folder_Model_Adapter(context, TechDataFragment.this.modelList);
            recyclerView_Tech_Data_Folder.setAdapter(techDataFolderModelAdapter);
            techDataFolderModelAdapter.setOnClickListener(TechDataFragment.this);
            textView_Document_View.setVisibility(View.GONE);
            imageViewDocument_Icon.setVisibility(View.GONE);
            textView_Model_View.setText("Select Model");
            swipeRefreshLayouttechData.setVisibility(View.GONE);
            recyclerView_Tech_Data_Folder.setVisibility(View.VISIBLE);
        });

        // Shows the document types of the model last picked in onItem_Tech_Click, in the same
        // folder recycler.
        textView_Document_View.setOnClickListener(view -> {
            TechData_Folder_Model_Sub_Adapter adapter1 = new TechData_Folder_Model_Sub_Adapter(context, folderslist);
            recyclerView_Tech_Data_Folder.setAdapter(adapter1);
            adapter1.setOnClickListener(TechDataFragment.this);
            swipeRefreshLayouttechData.setVisibility(View.GONE);
            recyclerView_Tech_Data_Folder.setVisibility(View.VISIBLE);
        });

        // For domain "22" this reopens diaTechData at its second level, listing categories for the
        // current make. Other domains reload the folder categories from the service and show
        // showFolderPopup.
        textViewMakeTextData.setOnClickListener(view -> {
            if (domainId.equalsIgnoreCase("22")) {
                diaTechData.show();
                textView_Document_View.setVisibility(View.GONE);
                imageViewDocument_Icon.setVisibility(View.GONE);
                listView_TechData.setVisibility(View.VISIBLE);
                list_alert.setVisibility(View.GONE);
                FolderAdapter folderAdapter = new FolderAdapter(getActivity(), categories);
                listView_TechData.setAdapter(folderAdapter);
            } else {
                getFolderValues();
            }

        });

        // With a make chosen, domain "22" reopens diaTechData at its first level so a different
        // make can be picked. It does nothing while the title reads "ALL FILES"; other domains
        // show the folder popup.
        textViewTitle.setOnClickListener(view -> {
            if (domainId.equalsIgnoreCase("22")) {
                if (!textViewTitle.getText().toString().equalsIgnoreCase("ALL FILES")) {
                    diaTechData.show();
                    textViewSubMakeFolder.setVisibility(View.GONE);
                    imageViewMake_Sub.setVisibility(View.GONE);
                    listView_TechData.setVisibility(View.GONE);
                    list_alert.setVisibility(View.VISIBLE);
                    header_text.setText("Select Make");
                }
            } else {
                getFolderValues();
            }
        });

        // All three header views open the same two-choice category popup.
        rlFilterHeader.setOnClickListener(view -> menuFilterPopup());
        imgFilter.setOnClickListener(view -> menuFilterPopup());
        tvFilter.setOnClickListener(view -> menuFilterPopup());

        // The cast requires MainActivity as host. popBackStackImmediate removes this fragment
        // synchronously.
        ivBack.setOnClickListener(v -> ((MainActivity) context).getSupportFragmentManager().popBackStackImmediate());
        // With appVersion 2 this toggles the pinned filter and reloads from offset 0. Otherwise
        // ivPlus starts a new thread through MainActivity instead.
        ivPlus.setOnClickListener(v -> {
            if (CollabticApplication.appVersion == 2) {
                if (!isImageViewPinClicked) {
                    isImageViewPinClicked = true;
                    ivPlus.setImageResource(R.drawable.ic_tool_pin_orange_svg);
                    OFFSET = 0;
                    LIMIT = 10;
                    type = "pinned";
                    threads.clear();
                    getTechData();
                } else {
                    isImageViewPinClicked = false;
                    ivPlus.setImageResource(R.drawable.ic_tool_pin_white_svg);
                    OFFSET = 0;
                    type = "";
                    threads.clear();
                    getTechData();
                }

            } else {
                ((MainActivity) context).newThread2("", "");
            }
        });

        // Opens the workstream picker, but only for checkDomainV2 domains.
        tvTitle.setOnClickListener(view -> {
            if (DeviceUtil.checkDomainV2(domainId))
                menuFilterPopup2();
        });

        // Domain "22" uses the cached make tree when the count on its "ALL FILES" entry matches
        // CollabticApplication.techdata_total_count_make; on a mismatch the tree is refetched. If
        // the cache has no "ALL FILES" entry, the loop ends and nothing opens.
        tvTitle2.setOnClickListener(view -> {
            if (domainId.equalsIgnoreCase("22")) {
                manuals_search = "";
                String tech_data = (String) UniversalPreferences.getInstance().get("Shared_Pref_Tech_Data", "");
                Type type = new TypeToken<List<Tech_Data_Datum>>() {
                }.getType();
                // Gson gives null for an empty cache string, so a device without a cached tree
                // takes the fetch branch.
                List<Tech_Data_Datum> tech_data_values = gson.fromJson(tech_data, type);
                if (tech_data_values != null) {
                    for (Tech_Data_Datum data1 : tech_data_values) {
                        if (data1.getMake().equalsIgnoreCase("ALL FILES")) {
                            if (data1.getTotal_count_make() == CollabticApplication.techdata_total_count_make) {
                                showSharedPrefValues(false, tech_data_values);
                            } else
                                tech_data_folder_values(false);
                            break;
                        }
                    }
                } else {
                    tech_data_folder_values(false);
                }
            } else {
                getFolderValues();
            }
        });
    }

    /**
     * The check boxes edit selectedWorkstreamList live, so a copy is taken first to let Cancel put
     * the old selection back.
     */
    private void menuFilterPopup2() {
        final List<WorkstreamDatum> selectedBefore = new ArrayList<>(selectedWorkstreamList);
        imgFilterArrow.setImageResource(R.drawable.arrowup);
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_filter2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        final RelativeLayout layoutRoot = dialog.findViewById(R.id.rel_lay_layoutroot);
        final LinearLayout llDummy = dialog.findViewById(R.id.llDummy);
        final TextView tvClearAll = dialog.findViewById(R.id.tvClearAll);
        final TextView tvDefaultWorkstream = dialog.findViewById(R.id.tvDefaultWorkstream);
        final EditText edSearch = dialog.findViewById(R.id.edSearch);
        final LinearLayout llCheckBoxList = dialog.findViewById(R.id.llCheckBoxList);
        final Button btnApply = dialog.findViewById(R.id.btnApply);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        // Moves the initial focus onto a dummy view so the search field does not start focused.
        llDummy.requestFocus();
        populateCheckBoxList(llCheckBoxList, btnApply);

        //adding text watcher to the editText
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke refilters filteredList and rebuilds every check box, keeping
                // checked states from selectedWorkstreamList.
                updateCheckBoxList(llCheckBoxList, edSearch, charSequence, btnApply);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Resets the selection to the argument workstream plus the ids from groupsReceived, then
        // redraws the boxes to match.
        tvDefaultWorkstream.setOnClickListener(view -> {
            addDefaultWorkstream();
            populateCheckBoxList(llCheckBoxList, btnApply);
        });

        // Apply uses the current selectedWorkstreamList. Check-box changes edit the list directly, so
        // Cancel puts back the selection the dialog opened with.
        btnApply.setOnClickListener(view -> {
            updateTvFilter();
            OFFSET = 0;
            threads.clear();
            getTechData();
            imgFilterArrow.setImageResource(R.drawable.arrowdown);
            dialog.dismiss();
            CollabticApplication.hideKeyboardFromDialog(context, layoutRoot);
        });
        btnCancel.setOnClickListener(view -> {
            selectedWorkstreamList.clear();
            selectedWorkstreamList.addAll(selectedBefore);
            imgFilterArrow.setImageResource(R.drawable.arrowdown);
            dialog.dismiss();
            CollabticApplication.hideKeyboardFromDialog(context, layoutRoot);
        });
        // Copies the window attributes so only width and height change, which stretches the dialog
        // over the whole screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Works on a copy of filteredList so each box's position keeps pointing at the same workstream
     * even if filteredList changes later. Each box's id is its index in that copy.
     */
    private void populateCheckBoxList(LinearLayout layout, Button button) {
        List<WorkstreamDatum> list = new ArrayList<>(filteredList);
        layout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final CheckBox checkBox = new CheckBox(context);
            checkBox.setText(list.get(i).getWorkstreamName());
            checkBox.setId(i);
            checkBox.setTextColor(Color.WHITE);
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.rgb(187, 187, 187)));
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            layout.addView(checkBox);
            // The checked state is set before the listener is attached, so preselected workstreams
            // are not added to the selection a second time.
            if (selectedWorkstreamList.contains(list.get(i))) {
                checkBox.setChecked(true);
            }
            final int position = i;
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    selectedWorkstreamList.add(list.get(position));
                } else {
                    selectedWorkstreamList.remove(list.get(position));
                }
                // Apply is disabled and greyed as soon as the last box is unchecked, and enabled
                // in red once at least one is checked. Before any toggle the button keeps its
                // layout state.
                if (selectedWorkstreamList.size() == 0) {
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.light_grey_gradient);
                    button.setTextColor(ContextCompat.getColor(context, R.color.black_color));
                } else {
                    button.setEnabled(true);
                    button.setBackgroundResource(R.drawable.red_gradient);
                    button.setTextColor(ContextCompat.getColor(context, R.color.white_color));
                }
            });
        }
    }

    /**
     * Matching is a case-insensitive substring test on name or id. An empty query matches every
     * workstream, so clearing the field shows the full list again; "ab" matches both "Lab" and an
     * id containing "AB".
     */
    private void updateCheckBoxList(LinearLayout layout, EditText editText, CharSequence charSequence, Button button) {
        filteredList.clear();
        for (WorkstreamDatum workstream : workstreamList) {
            if (workstream.getWorkstreamName().toLowerCase().contains(charSequence.toString().toLowerCase()) || workstream.getWorkstreamId().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                filteredList.add(workstream);
            }
        }
        populateCheckBoxList(layout, button);
    }

    /**
     * One selected workstream shows its name as the title. Zero, several or a null single entry
     * show "Multiple", and the title is then cut to 12 characters as in init.
     */
    private void updateTvFilter() {
        try {
            if (DeviceUtil.checkDomainV2(domainId)) {
                imgFilter.setVisibility(View.GONE);
                llTitle2.setVisibility(View.VISIBLE);
                if (selectedWorkstreamList.size() == 1) {
                    if (selectedWorkstreamList.get(0) != null) {
                        tvTitle.setText(selectedWorkstreamList.get(0).getWorkstreamName());
                    } else {
                        tvTitle.setText("Multiple");
                    }
                } else {
                    tvTitle.setText("Multiple");
                }
                if (tvTitle.getText().length() > 12) {
                    tvTitle.setText(tvTitle.getText().toString().substring(0, 12));
                    tvTruncate.setVisibility(View.VISIBLE);
                } else {
                    tvTruncate.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilt before every list request. For checkDomainV2 domains it is one object whose
     * prod_type is the selected ids as a JSON array string, for example ids 5 and 9 giving
     * "[\"5\",\"9\"]", with three empty arrays. Other domains send an empty array.
     */
    private void updateOptionFilter() {
        try {
            mOptionFilterApply = new JSONArray();
            if (DeviceUtil.checkDomainV2(domainId)) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < selectedWorkstreamList.size(); i++) {
                    WorkstreamDatum workstreamDatum = selectedWorkstreamList.get(i);
                    if (workstreamDatum != null) {
                        jsonArray.put(workstreamDatum.getWorkstreamId());
                    }
                }
                JSONArray equipment_array = new JSONArray();
                JSONArray make_array = new JSONArray();
                JSONArray errorcode_array = new JSONArray();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("prod_type", jsonArray.toString());
                    jsonObject.put("equipment_type", equipment_array);
                    jsonObject.put("make_name", make_array);
                    jsonObject.put("error_code", errorcode_array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mOptionFilterApply.put(jsonObject);


                // Read again before each request so a change made in FilterActivity reaches the
                // next call.
                syncWithThreadFromDocValue = FilterActivity.Companion.getSyncThreadFromDocValue();

                // An active FilterActivity filter replaces the object built above with its saved
                // options. loadSavedFilterOptionsWithWorkStream then writes the current workstream
                // ids into prod_type.
                if (FilterActivity.Companion.isTechDataFilterActive()) {
                    try {
                        String mSelectedSorts = FilterActivity.Companion.getTechDataSavedFilterOptions();
                        mOptionFilterApply = new JSONArray(mSelectedSorts);
                        loadSavedFilterOptionsWithWorkStream();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only resets the category title to "ALL FILES".
     */
    private void getAdditionalThreadFilter() {

        tvTitle2.setText("ALL FILES");
    }

    private void postWorkstreamList() {
        // Progress opened here stays up until the callback: failure and non-2xx responses close
        // it, and a success leaves it for getTechData's response to close.
        Call<WorkstreamResponse> call = iapiServiceInterface.postWorkstreamResponse("dG9wZml4MTIz", mUserId, domainId, "", "", "1");
        CollabticApplication.showProgress(context);
        call.enqueue(new Callback<WorkstreamResponse>() {
            @Override
            public void onResponse(Call<WorkstreamResponse> call, Response<WorkstreamResponse> response) {
                // An unsuccessful HTTP response closes the progress dialog, as onFailure does.
                // After a successful one the later getTechData closes it.
                if (response.isSuccessful()) {
                    // Order matters here: the list is replaced, the default selection is made from
                    // it and the title is updated before getTechData runs. getTechData builds
                    // groups and prod_type from that selection.
                    workstreamList.clear();
                    WorkstreamResponse workstreamResponse = response.body();
                    workstreamList.addAll(workstreamResponse.getData());

                    addDefaultWorkstream();
                    updateTvFilter();
                    filteredList.clear();
                    filteredList.addAll(workstreamList);
                    getTechData();
                } else {
                    CollabticApplication.closeProgress();
                }
            }

            @Override
            public void onFailure(Call<WorkstreamResponse> call, Throwable t) {
                t.printStackTrace();
                CollabticApplication.closeProgress();
            }
        });
    }

    /**
     * Rebuilds the selection from scratch. Nothing is selected when no argument workstream was
     * given; otherwise every workstream whose id matches it, or any id in groupsReceived,
     * case-insensitively, is selected. With ids A, B and C, argument B and received ["c"], the
     * selection is B and C.
     */
    private void addDefaultWorkstream() {
        try {
            selectedWorkstreamList.clear();
            if (workstream != null) {
                for (int i = 0; i < workstreamList.size(); i++) {
                    if (workstreamList.get(i).getWorkstreamId().equalsIgnoreCase(workstream.getWorkstreamId())) {
                        selectedWorkstreamList.add(workstreamList.get(i));
                    } else {
                        try {
                            for (int k = 0; groupsReceived.length() > k; k++) {
                                if (workstreamList.get(i).getWorkstreamId().equalsIgnoreCase(groupsReceived.getString(k))) {
                                    selectedWorkstreamList.add(workstreamList.get(i));
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "addDefaultWorkstream Exception " + e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "addDefaultWorkstream " + e);
        }
    }

    /**
     * Offers two fixed categories. The chosen label goes into CollabticApplication.techDataFilter
     * and the title. isFiltered makes the next response clear threads before adding, so old rows
     * stay visible until the new page arrives.
     */
    private void menuFilterPopup() {
        imgFilterArrow.setImageResource(R.drawable.arrowup);
        final Dialog dialog = new Dialog(context, R.style.Dialog);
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
        llHardware.setOnClickListener(view -> {
            isFiltered = true;
            imgFilter.setImageResource(R.drawable.ic_copier_printer_forum);
            CollabticApplication.techDataFilter = tvHardware.getText().toString();
            tvTitle2.setText(tvHardware.getText().toString());
            imgFilterArrow.setImageResource(R.drawable.arrowdown);
            dialog.dismiss();
            OFFSET = 0;
            LIMIT = 10;
            recyclerViewTechData.scrollToPosition(0);
            updateFilter();
            getTechData();
        });
        llNetworking.setOnClickListener(view -> {
            isFiltered = true;
            imgFilter.setImageResource(R.drawable.ic_networking_forum);
            CollabticApplication.techDataFilter = tvNetworking.getText().toString();
            tvTitle2.setText(tvNetworking.getText().toString());
            imgFilterArrow.setImageResource(R.drawable.arrowdown);
            dialog.dismiss();
            OFFSET = 0;
            LIMIT = 10;
            recyclerViewTechData.scrollToPosition(0);
            updateFilter();
            getTechData();
        });
        tvClose.setOnClickListener(view -> {
            imgFilterArrow.setImageResource(R.drawable.arrowdown);
            dialog.dismiss();
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Hides all four filter indicators in the header. Only updateFilterIcon shows any of this
     * class's filter icons again.
     */
    private void updateFilter() {
        imgFilter.setVisibility(View.GONE);
        tvFilter.setVisibility(View.GONE);
        imgFilterRightArrow.setVisibility(View.GONE);
        imgFilterArrow.setVisibility(View.GONE);
    }

    /**
     * Restores the breadcrumbs for a domain "22" search from the static values; each crumb appears
     * only when its value is non-empty. A non-empty model shows model_Data in the make slot,
     * soc_Model fills the model slot and folder_value fills the document slot.
     */
    private void updateSearch_Data_Values() {
        if (searchText.equalsIgnoreCase("")) {
            relativeLayoutTechDataFilter.setVisibility(View.VISIBLE);
            linearLayoutTechDataSearchtoolbar.setVisibility(View.GONE);
            manuals_search = "";
        } else {
            linearLayoutTechDataSearchtoolbar.setVisibility(View.VISIBLE);
            relativeLayoutTechDataFilter.setVisibility(View.GONE);
        }

        if (make_Value != null && !make_Value.equalsIgnoreCase("")) {
            tvTitle2.setText(make_Value);
            textViewTitle.setText(make_Value);
            textViewTitle.setTextColor(getResources().getColor(R.color.tech_data_folder));
        }
        if (model != null && !model.equalsIgnoreCase("")) {
            textViewMakeTextData.setText(model_Data);
            textViewMakeTextData.setVisibility(View.VISIBLE);
            textViewMakeTextData.setTextColor(getResources().getColor(R.color.tech_data_folder));
            imageViewMakeIcon.setVisibility(View.VISIBLE);
            imageViewMakeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_yellow));
        }
        if (soc_Model != null && !soc_Model.equalsIgnoreCase("")) {
            textView_Model_View.setText(soc_Model);
            textView_Model_View.setVisibility(View.VISIBLE);
            textView_Model_View.setTextColor(getResources().getColor(R.color.tech_data_folder));
            imageView_Model_Icon.setVisibility(View.VISIBLE);
            imageView_Model_Icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_yellow));
        }
        if (folder_value != null && !folder_value.equalsIgnoreCase("")) {
            textView_Document_View.setText(folder_value);
            textView_Document_View.setVisibility(View.VISIBLE);
            textView_Document_View.setTextColor(getResources().getColor(R.color.tech_data_folder));
            imageViewDocument_Icon.setVisibility(View.VISIBLE);
            imageViewDocument_Icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_yellow));
        }
    }

    /**
     * Breadcrumbs for other domains' searches. With neither folder nor make set the title reads
     * "ALL FILES". A make shows the title "Makes" plus the make crumb. A folder alone becomes the
     * title, with the selected-folder icon.
     */
    private void updateSearchData() {
        if (searchText.equalsIgnoreCase("")) {
            manuals_search = "";
            relativeLayoutTechDataFilter.setVisibility(View.VISIBLE);
            linearLayoutTechDataSearchtoolbar.setVisibility(View.GONE);
        } else {
            linearLayoutTechDataSearchtoolbar.setVisibility(View.VISIBLE);
            relativeLayoutTechDataFilter.setVisibility(View.GONE);
        }
        if (folder_value.equalsIgnoreCase("") && make_Value.equalsIgnoreCase("")) {
            textViewMakeTextData.setVisibility(View.GONE);
            imageViewMakeIcon.setVisibility(View.GONE);
            textViewTitle.setText("ALL FILES");
            tvTitle2.setText("ALL FILES");
        } else {
            if (!make_Value.equalsIgnoreCase("")) {
                textViewTitle.setText("Makes");
                tvTitle2.setText("Makes");
                textViewMakeTextData.setText(make_Value);
                textViewMakeTextData.setVisibility(View.VISIBLE);
                imageViewMakeIcon.setVisibility(View.VISIBLE);
            } else {
                textViewMakeTextData.setVisibility(View.GONE);
                imageViewMakeIcon.setVisibility(View.GONE);
                textViewTitle.setText(folder_value);
                tvTitle2.setText(folder_value);
                imageViewFileSearch.setImageResource(R.drawable.techinfo_folder_yellow_selected);
            }
        }
    }

    /**
     * Each resume refreshes the filter icon without the tooltip and reapplies the bottom bar
     * visibility.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateFilterIcon(false);
        if (getActivity() != null) {
            showHideBottomBar();
        }

        try {
            if (getView() == null) {
                return;
            }

            // Requesting focus lets the key listener receive the back key. It returns false so the
            // normal back handling still runs after clearSearch.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        clearSearch();
                    }
                    return false;
                }
            });
        } catch (Exception ignored) {
        }


    }

    /**
     * The filter button exists only with appVersion 2. The applied marker follows FilterActivity's
     * active flag, and delay adds the tooltip.
     */
    private void updateFilterIcon(boolean delay) {
        if (CollabticApplication.appVersion == 2) {
            filterThreadsIV.setVisibility(View.VISIBLE);
            if (FilterActivity.Companion.isTechDataFilterActive()) {
                filterThreadsOptionsApplied.setVisibility(View.VISIBLE);
                if (delay)
                    showFilterTooltip();
            } else {
                filterThreadsOptionsApplied.setVisibility(View.GONE);
            }
        } else {
            filterThreadsIV.setVisibility(View.GONE);
        }
    }

    /**
     * Anchors a "Filter is On" tooltip to the filter button and dismisses it after 2000 ms through
     * a Handler on the calling thread's looper. Any failure just skips the tooltip.
     */
    private void showFilterTooltip() {
        try {
            final Tooltip mTooltip = new Tooltip.Builder((View) view.findViewById(R.id.filter_threads), R.style.Tooltip)
                    .setDismissOnClick(true)
                    .setGravity(Gravity.BOTTOM)
                    .setText("Filter is On")
                    .show();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mTooltip.dismiss();
                }
            }, 2000);
        } catch (Exception e) {

        }
    }


    /**
     * The bottom bar and its divider are hidden with appVersion 2 or for a checkDomainV2 domain,
     * and shown in every other case. Errors, such as a host that is not MainActivity, are only
     * logged.
     */
    private void showHideBottomBar() {
        try {
            if (CollabticApplication.appVersion == 2) {
                ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
                ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
            } else {
                if (DeviceUtil.checkDomainV2(domainId)) {
                    ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
                    ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
                } else {
                    ((MainActivity) getActivity()).viewLine.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).bottombar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Optional
    @OnClick({R.id.imageViewTechDataFolder, R.id.imageViewTechDataPin, R.id.imageView_Tech_Data_Close})
    public void onImageClick(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.imageViewTechDataPin:
                // The legacy pin toggle. It matches the V2 ivPlus toggle but uses other icons.
                if (!isImageViewPinClicked) {
                    isImageViewPinClicked = true;
                    imageViewPin.setImageResource(R.drawable.pin_fill_active);
                    OFFSET = 0;
                    LIMIT = 10;
                    type = "pinned";
                    threads.clear();
                    getTechData();
                } else {
                    isImageViewPinClicked = false;
                    imageViewPin.setImageResource(R.drawable.ic_pin_stroke);
                    OFFSET = 0;
                    type = "";
                    threads.clear();
                    getTechData();
                }
                break;
            // Same logic as the tvTitle2 handler: cached make tree when its count matches,
            // otherwise a refetch; non-"22" domains get the folder popup.
            case R.id.imageViewTechDataFolder:
                if (domainId.equalsIgnoreCase("22")) {
                    manuals_search = "";
                    String tech_data = (String) UniversalPreferences.getInstance().get("Shared_Pref_Tech_Data", "");
                    Type type = new TypeToken<List<Tech_Data_Datum>>() {
                    }.getType();
                    List<Tech_Data_Datum> tech_data_values = gson.fromJson(tech_data, type);

                    if (tech_data_values != null) {
                        for (Tech_Data_Datum data1 : tech_data_values) {
                            if (data1.getMake().equalsIgnoreCase("ALL FILES")) {
                                if (data1.getTotal_count_make() == CollabticApplication.techdata_total_count_make) {
                                    showSharedPrefValues(false, tech_data_values);
                                } else
                                    tech_data_folder_values(false);
                                break;
                            }
                        }
                    } else {
                        tech_data_folder_values(false);
                    }
                } else {
                    getFolderValues();
                }
                break;
            // Ends the search: the static search values are cleared, the toolbars are swapped
            // back, then the fragment back stack is popped and the activity's back handling also
            // runs.
            case R.id.imageView_Tech_Data_Close:
                if (getActivity() != null) {
                    clearSearch();
                    linearLayoutTechDataSearchtoolbar.setVisibility(View.GONE);
                    relativeLayoutTechDataFilter.setVisibility(View.VISIBLE);
                    getActivity().getSupportFragmentManager().popBackStack();
                    ((Activity) TechDataFragment.this.context).onBackPressed();
                }
                break;
        }
    }

    /**
     * Keeps the ivPlus icon in step with type after the view is reused.
     */
    private void updatePinState() {
        if (type.equalsIgnoreCase("pinned")) {
            ivPlus.setImageResource(R.drawable.ic_tool_pin_orange_svg);
        } else {
            ivPlus.setImageResource(R.drawable.ic_tool_pin_white_svg);
        }
    }

    @OnClick(R.id.linearLayoutBackButtonTechData_Search)
    public void linearDataclick(LinearLayout linearLayout) {
        switch (linearLayout.getId()) {
            case R.id.linearLayoutBackButtonTechData_Search:
                if (getActivity() != null) {
                    clearSearch();
                    getActivity().onBackPressed();
                }
                break;
        }
    }


    /**
     * A search had forced appVersion 1 through searchInstance. Leaving a non-empty search in a
     * checkDomainV2 domain switches it back to 2 before the search values are cleared.
     */
    private void clearSearch() {
        if (!DeviceUtil.isEmptyString(searchText) && DeviceUtil.checkDomainV2(domainId)) {
            CollabticApplication.appVersion = 2;
        }
        searchText = "";
        manuals_search = "";
        isSearchText = false;
    }

    /**
     * Both search fields open EnhancedSearchFragment with 2 instead of accepting typed input. An
     * "ALL FILES" folder choice is reset to "" first.
     */
    @OnClick({R.id.editTextTechDataSearch, R.id.edSearch})
    public void onClick(EditText editText) {
        switch (editText.getId()) {
            case R.id.edSearch:
            case R.id.editTextTechDataSearch:
                if (getActivity() != null) {
                    if (makeFolderSelectedValue.equalsIgnoreCase("ALL FILES")) {
                        makeFolderSelectedValue = "";
                    }
                    EnhancedSearchFragment searchFragment = EnhancedSearchFragment.newInstance(2);
                    ((MainActivity) getActivity()).switchFragment(searchFragment, true, true);
                }
                break;
        }
    }


    /**
     * Fetches the folder categories for the selected workstreams; groups is null when none are
     * selected, and the loop then does not run. On a "Success" status the category stored as the
     * last pick is marked clicked, unless it is "all files", and the popup opens.
     */
    public void getFolderValues() {
        if (CollabticApplication.isNetworkConnected(context)) {
            if (selectedWorkstreamList.size() > 0) {
                groups = new JSONArray();
            } else {
                groups = null;
            }
            for (int i = 0; i < selectedWorkstreamList.size(); i++) {
                WorkstreamDatum workstreamDatumTemp = selectedWorkstreamList.get(i);
                groups.put(workstreamDatumTemp.getWorkstreamId());
            }

            CollabticApplication.showProgress(context);
            iapiServiceInterface.getFolderValues("dG9wZml4MTIz", mUserId, domainId, prodType, groups).
                    enqueue(new Callback<FolderResponse>() {
                        @Override
                        public void onResponse(Call<FolderResponse> call, Response<FolderResponse> response) {
                            CollabticApplication.closeProgress();
                            try {
                                if (response.isSuccessful()) {
                                    String status = response.body().getStatus();
                                    if (status.equalsIgnoreCase("Success")) {
                                        try {
                                            DataFolder data = response.body().getData();
                                            categories = data.getCategory();

                                            // showing the getFolderValues clicked value to user
                                            String folder_Value = (String) UniversalPreferences.getInstance().get("_Shared_Pref_Folder", "");
                                            for (Category category : categories) {
                                                String categoryName = category.getCatName();
                                                if (categoryName.equalsIgnoreCase(folder_Value) && !categoryName.equalsIgnoreCase("all files")) {
                                                    category.setItemClicked(true);
                                                }
                                            }
                                            showFolderPopup();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<FolderResponse> call, Throwable t) {
                            t.printStackTrace();
                            CollabticApplication.closeProgress();
                        }
                    });
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the makes and marks the one stored as the last pick. The popup opens on any 2xx
     * response; when the status is not "Success", techDataMakes keeps whatever it held before.
     */
    public void getFolderValueSub() {
        if (CollabticApplication.isNetworkConnected(context)) {
            CollabticApplication.showProgress(context);
            try {
                iapiServiceInterface.getFolderMakeValues("dG9wZml4MTIz", mUserId, domainId).
                        enqueue(new Callback<TechDataMakeResponse>() {
                            @Override
                            public void onResponse(Call<TechDataMakeResponse> call, Response<TechDataMakeResponse> response) {
                                CollabticApplication.closeProgress();
                                try {
                                    if (response.isSuccessful()) {
                                        String status = response.body().getStatus();
                                        if (status.equalsIgnoreCase("Success")) {
                                            MakeData data = response.body().getData();
                                            techDataMakes = data.getMake();
                                        }
                                        String sub_Folder_Value = (String) UniversalPreferences.getInstance().get("shared_pref_sub_folder", "");
                                        for (TechDataMake techDataMakesList : techDataMakes) {
                                            if (techDataMakesList.getMake().equalsIgnoreCase(sub_Folder_Value)) {
                                                techDataMakesList.setItemClicked(true);
                                            }
                                        }
                                        showFolderMakePopup();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<TechDataMakeResponse> call, Throwable t) {
                                t.printStackTrace();
                                CollabticApplication.closeProgress();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Category picker for non-"22" domains. Choosing "Makes" chains into the make popup. Any other
     * category sets folder_value, with "all files" clearing it, and clears the make; the list then
     * reloads from offset 0.
     */
    public void showFolderPopup() {
        try {
            dia = new Dialog(context, R.style.Dialog);
            dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dia.setContentView(R.layout.dialog_item_tech_data_folder);
            dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dia.setCancelable(false);
            list_alert = dia.findViewById(R.id.listViewFolderResult);
            header_text = dia.findViewById(R.id.textViewFolderTitle);
            closeLandmark = dia.findViewById(R.id.footerTechData);
            final FolderAdapter adapter = new FolderAdapter(getActivity(), categories);
            list_alert.setAdapter(adapter);
            list_alert.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        dia.dismiss();
                        make_Value = "";
                        Category category = categories.get(position);
                        MyTextView_Roboto_Regular textView_folderName = view.findViewById(R.id.textViewFolderName);
                        UniversalPreferences.getInstance().put("_Shared_Pref_Folder", category.getCatName());
                        makeFolderSelectedValue = category.getCatName();

                        if (category.getCatName().equalsIgnoreCase("Makes")) {
                            makeFolderSelectedValue = "";
                            textViewTitle.setText(category.getCatName());
                            tvTitle2.setText(category.getCatName());
                            getFolderValueSub();
                        } else {
                            textViewMakeTextData.setVisibility(View.GONE);
                            imageViewMakeIcon.setVisibility(View.GONE);
                            makeValue = "";
                            if (category.getCatName().equalsIgnoreCase("all files")) {
                                folder_value = "";
                                textViewTitle.setText(category.getCatName());
                                tvTitle2.setText(category.getCatName());
                                imageViewFileSearch.setImageResource(R.drawable.techinfo_folder_selection);
                            } else {
                                folder_value = category.getCatName();
                                textViewTitle.setText(category.getCatName());
                                tvTitle2.setText(category.getCatName());
                            }

                            // The icon depends on position, not name: the first row gets the plain
                            // folder icon and every other row the yellow one.
                            if (position == 0) {
                                imageViewFileSearch.setImageResource(R.drawable.techinfo_folder_selection);
                            } else {
                                imageViewFileSearch.setImageResource(R.drawable.techinfo_folder_yellow_selected);
                            }
                            OFFSET = 0;
                            LIMIT = 10;
                            threads.clear();
                            getTechData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            list_alert.setItemsCanFocus(false);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dia.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dia.getWindow().setAttributes(layoutParams);
            dia.show();
            closeLandmark.setOnClickListener(view -> dia.dismiss());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Choosing a make sets make_Value and makeValue, clears folder_value and shows the make crumb.
     * The name is stored so the next make popup marks it, and the list reloads from offset 0.
     */
    public void showFolderMakePopup() {
        try {
            dialogMake = new Dialog(context, R.style.Dialog);
            dialogMake.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogMake.setContentView(R.layout.item_tech_data_folder_sub_popup);
            dialogMake.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogMake.setCancelable(false);
            listViewMake = dialogMake.findViewById(R.id.listViewTechDataMake);
            header_text_Make = dialogMake.findViewById(R.id.textViewTechDataMakeTitle);
            closeView = dialogMake.findViewById(R.id.footerTechDataModel);
            FolderSubFolder fold = new FolderSubFolder(getActivity(), techDataMakes);
            listViewMake.setAdapter(fold);
            listViewMake.setItemsCanFocus(false);
            listViewMake.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        dialogMake.dismiss();
                        TechDataMake techDataMake = techDataMakes.get(i);
                        UniversalPreferences.getInstance().put("shared_pref_sub_folder", techDataMake.getMake());
                        imageViewFileSearch.setImageResource(R.drawable.techinfo_folder_yellow_selected);
                        folder_value = "";
                        make_Value = techDataMake.getMake();
                        makeValue = techDataMake.getMake();
                        textViewMakeTextData.setText(make_Value);
                        textViewMakeTextData.setVisibility(View.VISIBLE);
                        imageViewMakeIcon.setVisibility(View.VISIBLE);
                        OFFSET = 0;
                        LIMIT = 10;
                        threads.clear();
                        getTechData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogMake.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogMake.getWindow().setAttributes(layoutParams);
            dialogMake.show();
            closeView.setOnClickListener(view -> dialogMake.dismiss());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With false this opens the make dialog from the given tree. With true, used after a model
     * pick, it walks the tree to the entry for make_Value, then soc_Thread_Type, then soc_Model,
     * and shows that model's document types. When no make matches, the previous folderdatumList is
     * walked.
     */
    public void showSharedPrefValues(boolean on_Device_Back_Pressed, List<Tech_Data_Datum> tech_data_values) {
        if (!on_Device_Back_Pressed) {
            folderPopup(tech_data_values);
        } else {
            for (Tech_Data_Datum folder : tech_data_values) {
                if (folder.getMake().equalsIgnoreCase(make_Value)) {
                    folderdatumList = folder.getFolderdata();
                    make_Value = folder.getMake();
                }
            }
            for (Folderdatum modeldata : folderdatumList) {
                if (modeldata.getThreadType().equalsIgnoreCase(soc_Thread_Type)) {
                    modelList = modeldata.getModel();
                    for (Tech_Data_Model tech_data_model : modelList) {
                        if (tech_data_model.getModel().equalsIgnoreCase(soc_Model)) {
                            folderslist = tech_data_model.getFolderslist();
                            TechData_Folder_Model_Sub_Adapter techDataFolderModelSubAdapter = new TechData_Folder_Model_Sub_Adapter(context, folderslist);
                            recyclerView_Tech_Data_Folder.setAdapter(techDataFolderModelSubAdapter);
                            techDataFolderModelSubAdapter.setOnClickListener(TechDataFragment.this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the make tree for the current thread type, make and model, caches it as JSON under
     * "Shared_Pref_Tech_Data" and passes it on. The progress dialog closes on a 2xx response or on
     * failure.
     */
    public void tech_data_folder_values(boolean on_Device_Back_Pressed) {
        Tech_Data__Folder_Presenter tech_data__folder_presenter = new Tech_Data__Folder_Presenter(iapiServiceInterface, new Tech_Data_Folder_Listener() {
            @Override
            public void success(Response<Tech_Data_Model_Response> response) {
                try {
                    if (response.isSuccessful()) {
                        CollabticApplication.closeProgress();
                        String status = response.body().getStatus();
                        List<Tech_Data_Datum> tech_data_values = response.body().getData();
                        if (status.equalsIgnoreCase("Success")) {
                            String data_Pref = gson.toJson(tech_data_values);
                            UniversalPreferences.getInstance().put("Shared_Pref_Tech_Data", data_Pref);
                            showSharedPrefValues(on_Device_Back_Pressed, tech_data_values);
                        }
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
        tech_data__folder_presenter.getTechDataValues(domainId, thread_Type, make_Value, soc_Model, mUserId);
    }


    /**
     * Two-level picker in one dialog. list_alert lists makes, and picking one fills
     * listView_TechData with that make's document types. Tapping the header returns to the make
     * level. These views are kept in fields so the breadcrumb handlers can reopen either level.
     */
    public void folderPopup(List<Tech_Data_Datum> folder_data) {
        try {
            diaTechData = new Dialog(context, R.style.Dialog);
            diaTechData.requestWindowFeature(Window.FEATURE_NO_TITLE);
            diaTechData.setContentView(R.layout.dialog_item_tech_data_folder);
            diaTechData.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            diaTechData.setCancelable(false);
            list_alert = diaTechData.findViewById(R.id.listViewFolderResult);
            header_text = diaTechData.findViewById(R.id.textViewFolderTitle);
            closeLandmark = diaTechData.findViewById(R.id.footerTechData);
            listView_TechData = diaTechData.findViewById(R.id.listView_Tech_Data_FolderValues);
            imageViewMake_Sub = diaTechData.findViewById(R.id.imageView_Sub_Make_Folder);
            textViewSubMakeFolder = diaTechData.findViewById(R.id.textView_Sub_Make_Folder);
            Tech_Data_Folder_Adapter folderAdapter = new Tech_Data_Folder_Adapter(getActivity(), folder_data);
            list_alert.setAdapter(folderAdapter);
            header_text.setText("Select Make");
            header_text.setTextColor(getResources().getColor(R.color.tech_data_folder));

            header_text.setOnClickListener(view -> {
                textViewSubMakeFolder.setVisibility(View.GONE);
                imageViewMake_Sub.setVisibility(View.GONE);
                listView_TechData.setVisibility(View.GONE);
                list_alert.setVisibility(View.VISIBLE);
                header_text.setText("Select Make");
            });

            list_alert.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    try {
                        Tech_Data_Datum tech_data_datum = folder_data.get(position);
                        folderdatumList = tech_data_datum.getFolderdata();
                        categories = new ArrayList<>();
                        fromGoogleDriveVal = tech_data_datum.getFromGoogleDrive();
                        // A make with fromGoogleDrive 1 is stored as make_Value; any other source
                        // is stored as folder_value. Picking "Brand X" with value 2 therefore
                        // sends folder_value "Brand X" and an empty make.
                        if (fromGoogleDriveVal == 1) {
                            make_Value = tech_data_datum.getMake();
                            folder_value = "";
                        } else {
                            make_Value = "";
                            folder_value = tech_data_datum.getMake();
                        }
                        makeValue = tech_data_datum.getMake();
                        // Reached only for makes stored in make_Value. Choosing "ALL FILES" wipes
                        // every make, model and document breadcrumb along with their values.
                        if (make_Value.equalsIgnoreCase("ALL FILES")) {
                            make_Value = "";
                            subModel_Value = "";
                            model_Value = "";
                            makeValue = "";
                            model_Data = "";
                            makeFolderSelectedValue = "";
                            textView_Document_View.setVisibility(View.GONE);
                            imageViewDocument_Icon.setVisibility(View.GONE);
                            imageView_Model_Icon.setVisibility(View.GONE);
                            imageViewMakeIcon.setVisibility(View.GONE);
                            textViewMakeTextData.setVisibility(View.GONE);
                            textView_Model_View.setVisibility(View.GONE);
                            textViewTitle.setTextColor(getResources().getColor(R.color.white_color));
                        } else {
                            textViewTitle.setTextColor(getResources().getColor(R.color.tech_data_folder));
                        }
                        if (fromGoogleDriveVal == 1) {
                            textViewTitle.setText(make_Value);
                            tvTitle2.setText(make_Value);
                        } else {
                            textViewTitle.setText(folder_value);
                            tvTitle2.setText(folder_value);
                        }
                        for (Folderdatum folderdatum : folderdatumList) {
                            Category category = new Category();
                            category.setItemClicked(false);
                            category.setCatName(folderdatum.getTypename());
                            category.setCatCount(folderdatum.getTypename_count());
                            categories.add(category);
                        }
                        // A make with document types moves the dialog to its second level. A make
                        // without any resets the model and thread type and loads the list straight
                        // away.
                        if (categories.size() != 0) {
                            header_text.setText(tech_data_datum.getMake());
                            imageViewMake_Sub.setVisibility(View.VISIBLE);
                            textViewSubMakeFolder.setVisibility(View.VISIBLE);
                            listView_TechData.setVisibility(View.VISIBLE);
                            list_alert.setVisibility(View.GONE);
                            FolderAdapter folderAdapter = new FolderAdapter(getActivity(), categories);
                            listView_TechData.setAdapter(folderAdapter);
                        } else {
                            imageViewDocument_Icon.setVisibility(View.GONE);
                            imageView_Model_Icon.setVisibility(View.GONE);
                            imageViewMakeIcon.setVisibility(View.GONE);
                            textView_Document_View.setVisibility(View.GONE);
                            textView_Model_View.setVisibility(View.GONE);
                            textViewMakeTextData.setVisibility(View.GONE);
                            soc_Model = "";
                            if (tech_data_datum.getFromGoogleDrive() == 1) {
                                folder_value = "";
                            }

                            soc_Thread_Type = "";
                            diaTechData.dismiss();
                            FolderItemClick();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // hide, not dismiss, keeps the dialog so the breadcrumbs can show it again. The chosen
            // type sets soc_Thread_Type and modelList. With models present, the model list
            // replaces the document list; with none, the list loads at once.
            listView_TechData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                    diaTechData.hide();
                    Folderdatum folderdatum = folderdatumList.get(i);
                    Select_Type = folderdatum.getTypename();
                    thread_Type = folderdatum.getThreadType();
                    textViewMakeTextData.setText(Select_Type);
                    imageViewMakeIcon.setVisibility(View.VISIBLE);
                    textViewMakeTextData.setTextColor(getResources().getColor(R.color.tech_data_folder));
                    textViewMakeTextData.setVisibility(View.VISIBLE);
                    imageViewMakeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_yellow));
                    soc_Thread_Type = folderdatum.getThreadType();
                    modelList = folderdatum.getModel();
                    folder_value = "";
                    model_Value = folderdatum.getThreadType();
                    model_Data = folderdatum.getTypename();
                    if (modelList.size() != 0) {
                        textView_Model_View.setVisibility(View.VISIBLE);
                        imageView_Model_Icon.setVisibility(View.VISIBLE);
                        // After each layout change the breadcrumb strip scrolls to its right end,
                        // so the newest crumb stays visible.
                        horizontalScrollView_TechData.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                horizontalScrollView_TechData.fullScroll(View.FOCUS_RIGHT);
                            }
                        });
                        swipeRefreshLayouttechData.setVisibility(View.GONE);
                        recyclerView_Tech_Data_Folder.setVisibility(View.VISIBLE);
                        techDataFolderModelAdapter = new TechData_Folder_Model_Adapter(context, modelList);
                        recyclerView_Tech_Data_Folder.setAdapter(techDataFolderModelAdapter);
                        techDataFolderModelAdapter.setOnClickListener(TechDataFragment.this);
                        textView_Model_View.setText("Select Model");
                        textView_Model_View.setTextColor(getResources().getColor(R.color.tech_data_folder));
                        imageView_Model_Icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_yellow));
                        diaTechData.hide();
                    } else {
                        // This is needed to fetch contributor value to be send to the server.
                        if (fromGoogleDriveVal == 2) {
                            contributor = folderdatum.getTypename();
                        } else {
                            contributor = "";
                        }

                        diaTechData.dismiss();
                        FolderItemClick();
                    }
                }

            });
            list_alert.setItemsCanFocus(false);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(diaTechData.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            diaTechData.show();
            diaTechData.getWindow().setAttributes(layoutParams);
            diaTechData.show();
            closeLandmark.setOnClickListener(view -> {
                diaTechData.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The id and row are remembered so that returning from the detail screen refreshes just this
     * row. The event is posted sticky so TechDataDetailsFragment can read it after it is created.
     */
    @Override
    public void onItemClick(int position) {
        if (getActivity() != null) {
            TechThread thread = threads.get(position);
            Tech_Data_Detail_Page_Call event = new Tech_Data_Detail_Page_Call();
            resourceIdViewed = thread.getResourceID();
            resourceIdPosition = position;
            event.setResourceId(thread.getResourceID());
            event.setCurrentTechDataType("");
            CollabticApplication.activityResumed();
            EventBus.getDefault().postSticky(event);
            ((MainActivity) getActivity()).switchFragment(TechDataDetailsFragment.newInstance(), true, true);
        }
    }

    /**
     * Sets CollabticApplication.profileImageUpdate to "tech_data" before opening the contributor's
     * profile.
     */
    @Override
    public void profileClick(int position) {
        if (getActivity() != null) {
            TechThread thread = threads.get(position);
            CollabticApplication.profileImageUpdate = "tech_data";
            ((MainActivity) getActivity()).switchFragment(ProfileFragment.newInstanceProfileId(thread.getContributerid()), true, true);
        }
    }

    /**
     * Central list request. The filters, workstream groups and option bodies are rebuilt from the
     * current fields, and one page at OFFSET and LIMIT is requested. The response either replaces
     * threads (refresh or a new filter) or appends to them, and drives the empty-state message.
     */
    public void getTechData() {
        updateOptionFilter();
        if (CollabticApplication.isNetworkConnected(context)) {
            // During a pull to refresh the spinner already shows, so no progress dialog is opened.
            if (!swipeRefreshLayouttechData.isRefreshing()) {
                CollabticApplication.showProgress(context);
            }
            if (selectedWorkstreamList.size() > 0) {
                groups = new JSONArray();
            } else {
                groups = null;
            }
            for (int i = 0; i < selectedWorkstreamList.size(); i++) {
                WorkstreamDatum workstreamDatumTemp = selectedWorkstreamList.get(i);
                if (workstreamDatumTemp != null)
                    groups.put(workstreamDatumTemp.getWorkstreamId());
            }


            Log.d(TAG, "getTechData mOptionFilterApply " + mOptionFilterApply);
            Log.d(TAG, "getTechData mOptionFilterSave " + mOptionFilterSave);
            String sampleString = mOptionFilterApply.toString();
            RequestBody optionFilter = RequestBody.create(
                    MediaType.parse("text/plain"),
                    sampleString);
            // While a search text is set, the received workstream ids are sent as the option
            // filter in place of mOptionFilterApply.
            if(!DeviceUtil.isEmptyString(searchText) && groupsReceived != null){
                optionFilter = RequestBody.create(
                        MediaType.parse("text/plain"),
                        groupsReceived.toString());
            }

            RequestBody optionFilterSave = null;
            if (!TextUtils.isEmpty(mOptionFilterSave)) {
                optionFilterSave = RequestBody.create(
                        MediaType.parse("text/plain"),
                        mOptionFilterSave);
            }

            // The offset this call asked for, kept so a failed request can be rolled back.
            final int requestedOffset = OFFSET;
            // The empty resource id and 0 ask for a normal page; getTechDataDetail reuses the same
            // endpoint with a resource id, 1 and a page of one.
            iapiServiceInterface.getTechData("dG9wZml4MTIz", mUserId, OFFSET, LIMIT,
                    searchText, make_Value, model, contributor, type, folder_value.toLowerCase(), domainId, soc_Model, soc_Thread_Type, "", manuals_search, prodType, groups, "", 0, optionFilter, optionFilterSave, syncWithThreadFromDocValue).enqueue(new Callback<TechDataResponse>() {
                @Override
                public void onResponse(Call<TechDataResponse> call, Response<TechDataResponse> response) {
                    CollabticApplication.closeProgress();
                    try {

                        // Removing the global variable for the contributor.
                        contributor = "";

                        if (response.isSuccessful()) {
                            if (!swipeRefreshLayouttechData.isRefreshing()) {
                                CollabticApplication.closeProgress();
                            }
                            // Rows are cleared only for a refresh or a new filter; otherwise the
                            // page is appended. With OFFSET 10, for example, rows 10 to 19 follow
                            // the first ten.
                            if (swipeRefreshLayouttechData.isRefreshing() || isFiltered) {
                                threads.clear();
                                isFiltered = false;
                            }
                            int pevVersion = CollabticApplication.appVersion;

                            String status = response.body().getStatus();

                            if (status.equalsIgnoreCase("Success")) {
                                Data data = response.body().getData();
                                totalTechDataCount = data.getTotal();

                                // A total of 0 empties the list and shows a message, which is
                                // worded differently when only pinned documents were requested.
                                if (totalTechDataCount == 0 && type.equalsIgnoreCase("pinned")) {
                                    relativeLayoutNoData.setVisibility(View.VISIBLE);
                                    textViewNoTechData.setText("No Documents pinned yet");
                                    threads.clear();
                                } else {
                                    if (totalTechDataCount == 0) {
                                        relativeLayoutNoData.setVisibility(View.VISIBLE);
                                        textViewNoTechData.setText("No Documents Available.");
                                        threads.clear();
                                    } else {
                                        relativeLayoutNoData.setVisibility(View.GONE);
                                    }
                                }
                                threads.addAll(data.getThread());
                                // For manual searches the manual adapter replaces the list's
                                // adapter when the first page arrives, and later pages notify
                                // whichever adapter is set. OFFSET is read when the answer
                                // arrives, not when the request was sent.
                                if (manuals_search.equalsIgnoreCase("1")) {
                                    if (OFFSET == 0) {
                                        tech_data_search_manual_adapter = new Tech_Data_Search_Manual_Adapter(getActivity(), threads);
                                        recyclerViewTechData.setAdapter(tech_data_search_manual_adapter);
                                    } else {
                                        recyclerViewTechData.getAdapter().notifyDataSetChanged();
                                    }
                                } else {
                                    techDataAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // Ends the refresh spinner after a processed response, successful or not.
                        swipeRefreshLayouttechData.setRefreshing(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<TechDataResponse> call, Throwable t) {
                    t.printStackTrace();
                    CollabticApplication.closeProgress();
                    // The binding is cleared when the view is destroyed before the answer comes.
                    if (swipeRefreshLayouttechData != null) {
                        swipeRefreshLayouttechData.setRefreshing(false);
                    }
                    // Steps back only if no newer page request has moved OFFSET since. For
                    // example, a failed page at 20 returns OFFSET to 10, so the next scroll to the
                    // end asks for 20 again.
                    if (requestedOffset > 0 && OFFSET == requestedOffset) {
                        OFFSET -= LIMIT;
                    }
                }
            });
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests just the document in resourceIdViewed, with the same filters as the list, to update
     * its row after the detail screen. A page of one at offset 0 with the flag 1 asks the service
     * for that single item.
     */
    public void getTechDataDetail() {
        if (CollabticApplication.isNetworkConnected(context)) {
            CollabticApplication.showProgress(context);

            if (selectedWorkstreamList.size() > 0) {
                groups = new JSONArray();
            } else {
                groups = null;
            }
            for (int i = 0; i < selectedWorkstreamList.size(); i++) {
                WorkstreamDatum workstreamDatumTemp = selectedWorkstreamList.get(i);
                if (workstreamDatumTemp != null)
                    groups.put(workstreamDatumTemp.getWorkstreamId());
            }
            String sampleString = mOptionFilterApply.toString();
            RequestBody optionFilter = RequestBody.create(
                    MediaType.parse("text/plain"),
                    sampleString);
            if(!DeviceUtil.isEmptyString(searchText) && groupsReceived != null){
                optionFilter = RequestBody.create(
                        MediaType.parse("text/plain"),
                        groupsReceived.toString());
            }

            RequestBody optionFilterSave = null;
            if (!TextUtils.isEmpty(mOptionFilterSave)) {
                optionFilterSave = RequestBody.create(
                        MediaType.parse("text/plain"),
                        mOptionFilterSave);
            }

            iapiServiceInterface.getTechData("dG9wZml4MTIz", mUserId, 0, 1, searchText,
                    make_Value, model, contributor, type, folder_value.toLowerCase(), domainId,
                    soc_Model, soc_Thread_Type, "", manuals_search, prodType, groups, resourceIdViewed, 1, optionFilter, optionFilterSave, syncWithThreadFromDocValue)
                    .enqueue(new Callback<TechDataResponse>() {
                        @Override
                        public void onResponse(Call<TechDataResponse> call, Response<TechDataResponse> response) {
                            CollabticApplication.closeProgress();
                            try {
                                if (response.isSuccessful()) {
                                    String status = response.body().getStatus();
                                    if (status.equalsIgnoreCase("Success")) {
                                        List<TechThread> techThreadList = response.body().getData().getThread();

                                        int correctIndex = -1;
                                        // The stored row index is trusted only if that row still
                                        // carries the same id. Otherwise the list is scanned and
                                        // the last matching row wins.
                                        if (resourceIdPosition != -1 && resourceIdPosition < threads.size() && threads.get(resourceIdPosition).getResourceID().equalsIgnoreCase(resourceIdViewed)) {
                                            correctIndex = resourceIdPosition;
                                        }
                                        if (correctIndex == -1) {
                                            for (int i = 0; i < threads.size(); i++) { // checking to get the correct position of the updated thread.
                                                if (resourceIdViewed.equalsIgnoreCase(threads.get(i).getResourceID())) {
                                                    correctIndex = i;
                                                }
                                            }
                                        }
                                        if (correctIndex != -1 && correctIndex < threads.size()) {
                                            // One returned item replaces the row. An empty answer
                                            // removes the row only in pinned mode, since the
                                            // document no longer matches that filter, and
                                            // otherwise keeps it.
                                            if (techThreadList.size() == 1) {
                                                threads.set(correctIndex, techThreadList.get(0));
                                                techDataAdapter.notifyDataSetChanged();
                                            } else if (techThreadList.size() == 0) {
                                                if (type.equalsIgnoreCase("pinned")) {
                                                    threads.remove(correctIndex);
                                                }
                                                techDataAdapter.notifyDataSetChanged();
                                                if (threads.size() == 0 && type.equalsIgnoreCase("pinned")) {
                                                    relativeLayoutNoData.setVisibility(View.VISIBLE);
                                                    textViewNoTechData.setText("No Documents pinned yet");
                                                    threads.clear();
                                                } else {
                                                    if (threads.size() == 0) {
                                                        relativeLayoutNoData.setVisibility(View.VISIBLE);
                                                        textViewNoTechData.setText("No Documents Available.");
                                                        threads.clear();
                                                    } else {
                                                        relativeLayoutNoData.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        }
                                        // Cleared so a later reuse of the view does not refresh
                                        // the same row again.
                                        resourceIdViewed = "";
                                        resourceIdPosition = -1;
                                    }
                                }
                                CollabticApplication.closeProgress();
                            } catch (Exception e) {
                                e.printStackTrace();
                                CollabticApplication.closeProgress();
                            }
                        }

                        @Override
                        public void onFailure(Call<TechDataResponse> call, Throwable t) {
                            t.printStackTrace();
                            CollabticApplication.closeProgress();
                        }
                    });
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A zero-length animation makes the transition instant, either when this fragment's view was
     * reused or when FragmentUtil asks for it. Only the FragmentUtil flag is reset here.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (sDisableFragmentAnimations || FragmentUtil.sDisableFragmentAnimations) {
            Animation a = new Animation() {
            };
            a.setDuration(0);
            FragmentUtil.sDisableFragmentAnimations = false;//reset for next time
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Releases the ButterKnife binding and detaches the cached view. The view itself is kept so
     * the next onCreateView can reuse it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
    }

    /**
     * Hides any keyboard once the host activity exists.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeviceUtil.hideKeyboard1(getActivity());
    }

    /**
     * A picked model becomes soc_Model and clears the folder. With document types, the tree is
     * refetched with true so showSharedPrefValues fills the folder list for this model; without
     * them, the documents load directly.
     */
    @Override
    public void onItem_Tech_Click(int module_position) {
        Tech_Data_Model tech_data_model = modelList.get(module_position);
        soc_Model = tech_data_model.getModel();
        folderslist = tech_data_model.getFolderslist();
        textView_Model_View.setText(tech_data_model.getModel());
        folder_value = "";
        subModel_Value = tech_data_model.getModel();
        if (folderslist.size() != 0) {
            imageViewDocument_Icon.setVisibility(View.VISIBLE);
            textView_Document_View.setVisibility(View.VISIBLE);
            textView_Document_View.setText("Select DOCUMENT TYPE");
            horizontalScrollView_TechData.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    horizontalScrollView_TechData.fullScroll(View.FOCUS_RIGHT);
                }
            });
            tech_data_folder_values(true);
        } else {
            FolderItemClick();
        }
    }

    /**
     * A picked document type becomes folder_value and its crumb. The folder recycler is hidden so
     * the reload shows the documents.
     */
    @Override
    public void onItem_Tech_Sub_Click(int category_folder_position) {
        Folderslist folderslist = this.folderslist.get(category_folder_position);
        makeFolderSelectedValue = folderslist.getTechtagName();
        textView_Document_View.setVisibility(View.VISIBLE);
        textView_Document_View.setText(folderslist.getTechtagName());
        folder_value = folderslist.getTechtagName();
        recyclerView_Tech_Data_Folder.setVisibility(View.GONE);
        FolderItemClick();
    }

    /**
     * Common end of every picker: the document list is shown, paging restarts at 0 and the old
     * rows are dropped before the fetch.
     */
    public void FolderItemClick() {
        swipeRefreshLayouttechData.setVisibility(View.VISIBLE);
        OFFSET = 0;
        LIMIT = 10;
        threads.clear();
        getTechData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The filter screen's result. The selected options are parsed, the current workstream ids
        // are merged in and the save string is stored, then the list clears and reloads.
        // updateOptionFilter rebuilds mOptionFilterApply at the start of getTechData from
        // FilterActivity's saved options.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                String response = data.getStringExtra("EXTRA_SELECTED_FILTER");
                mOptionFilterApply = new JSONArray(response);
                loadSavedFilterOptionsWithWorkStream();
                mOptionFilterSave = data.getStringExtra("EXTRA_TECH_SELECTED_FILTER_TO_SAVE");
                isFiltered = true;
                techDataAdapter.clearAllAndNotify();
                updateFilterIcon(true);
                OFFSET = 0;
                getTechData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the current workstream ids into prod_type of the first filter object, as a JSON array
     * string. An empty array, or a first element that is not an object, throws JSONException,
     * which is only printed.
     */
    private void loadSavedFilterOptionsWithWorkStream() {
        try {
            JSONObject jsonObject = mOptionFilterApply.getJSONObject(0);
            JSONArray jsonArray = new JSONArray();
            for (WorkstreamDatum workstreamDatum : selectedWorkstreamList) {
                jsonArray.put(workstreamDatum.getWorkstreamId());
            }
            jsonObject.put("prod_type", jsonArray.toString());
            mOptionFilterApply.put(0, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
