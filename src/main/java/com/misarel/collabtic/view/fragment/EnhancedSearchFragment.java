/*
 * Runs a search screen over six result types (threads, tech data, users, attachments, parts and
 * knowledge articles). The screen shows either the search history list or one type's results in a
 * shared RecyclerView. initSearch decides whether to fetch, getEnhancedSearch sends a page request
 * through SearchPresenter, and displaySearchData appends the page to that type's list. For
 * threads, tech data, parts and articles it may also chain a request for the next priority tier.
 * Each type keeps its own offset, server total, list, tier and last query and filter text, so
 * returning to an unchanged type reuses its list. Filters are read from shared preferences before
 * each request, and a filter result from FilterFragment re-runs initSearch.
 */
package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.Tech_Data_Detail_Page_Call;
import com.misarel.collabtic.model.response.directoryWorkstreamUserParticipants.DirectoryWorkstreamUsersDataX;
import com.misarel.collabtic.model.response.enhanced_search.Attachment;
import com.misarel.collabtic.model.response.enhanced_search.DocResult;
import com.misarel.collabtic.model.response.enhanced_search.EnhancedSearchHistoryResponse;
import com.misarel.collabtic.model.response.enhanced_search.EnhancedSearchResponse;
import com.misarel.collabtic.model.response.enhanced_search.PartsList;
import com.misarel.collabtic.model.response.enhanced_search.SearchHistory;
import com.misarel.collabtic.model.response.enhanced_search.SearchResults;
import com.misarel.collabtic.model.response.enhanced_search.ThreadResult;
import com.misarel.collabtic.model.response.enhanced_search.UsersResult;
import com.misarel.collabtic.model.response.knowledge.ArticlesDatum;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.SearchPresenter;
import com.misarel.collabtic.presenter.listener.EnhancedSearchHistoryListener;
import com.misarel.collabtic.presenter.listener.EnhancedSearchListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.DirectoryWorkstreamAdapter;
import com.misarel.collabtic.view.adapter.EnhancedAttachmentAdapter;
import com.misarel.collabtic.view.adapter.EnhancedPartsAdapter;
import com.misarel.collabtic.view.adapter.EnhancedTechDataAdapter;
import com.misarel.collabtic.view.adapter.EnhancedThreadAdapter;
import com.misarel.collabtic.view.adapter.HistorySearchAdapter;
import com.misarel.collabtic.view.adapter.KnowledgeArticleAdapter;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Meidum;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.gallaryview.MediaPlayerFragment;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item clicks from the thread, tech data, parts, attachment and article adapters come back to this
 * fragment through the listener interfaces it implements. Keyboard visibility changes come back
 * through onVisibilityChanged.
 */
public class EnhancedSearchFragment extends Fragment implements OnKeyboardVisibilityListener, EnhancedThreadAdapter.OnClickListener, EnhancedTechDataAdapter.OnClickListener, EnhancedPartsAdapter.OnClickListener, EnhancedAttachmentAdapter.OnClickListener, KnowledgeArticleAdapter.OnClickListener {
    private static final String KeyEnhancedSearchType = "KeyEnhancedSearchType";
    /**
     * Static one-shot flag. newInstance sets it and init clears it, so the history list is
     * requested only on the first view creation of a new instance.
     */
    static boolean bShowHistory = false;
    /**
     * Static handle to the most recently created instance, set in onCreate. refreshFilter uses it
     * to reach the fragment from outside, and each new instance overwrites it.
     */
    public static EnhancedSearchFragment enhancedSearchFragObj;
    /**
     * Set true when a fragment result applies a filter. It is cleared when a search succeeds or
     * fails, and when the filter icon is tapped. While it is true, the static refreshFilter does
     * nothing, so one filter change does not trigger a second search through that path.
     */
    public static boolean isFilterRefreshed = false;
    AnimationDrawable animationProgress;
    EnhancedAttachmentAdapter enhancedAttachmentAdapter;
    EnhancedPartsAdapter enhancedPartsAdapter;
    DirectoryWorkstreamAdapter enhancedProfileAdapter;
    SearchPresenter enhancedSearchPresenter;
    EnhancedTechDataAdapter enhancedTechDataAdapter;
    EnhancedThreadAdapter enhancedThreadAdapter;
    @BindView(R.id.frag_search_tool_et_search)
    EditText_Roboto_Meidum etSearch;
    private int firstVisibleItem;
    GridLayoutManager gridLayoutManager;
    List<SearchHistory> historySearchResponses;
    @Inject
    IAPIServiceInterface iapiServiceInterface;
    @BindView(R.id.frag_search_iv_anim_progress)
    ImageView ivAnimProgress;
    @BindView(R.id.frag_search_iv_attachment)
    ImageView ivAttachment;
    @BindView(R.id.frag_search_tool_iv_drop_down)
    ImageView ivDropDown;
    @BindView(R.id.frag_search_tool_iv_filter)
    ImageView ivFilter;
    @BindView(R.id.frag_search_iv_parts)
    ImageView ivParts;
    @BindView(R.id.frag_search_tool_iv_pin)
    ImageView ivPin;
    @BindView(R.id.frag_search_iv_techdata)
    ImageView ivTechData;
    @BindView(R.id.frag_search_iv_thread)
    ImageView ivThread;
    @BindView(R.id.frag_search_iv_user)
    ImageView ivUser;
    KnowledgeArticleAdapter knowledgeArticleAdapter;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.frag_search_listView)
    ListView listView;
    @BindView(R.id.frag_search_ll_menu_items)
    LinearLayout llMenuItems;
    @BindView(R.id.frag_search_ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.frag_search_by_ll)
    LinearLayout llSearchBy;
    Context mContext;
    private String mDomainId;
    private String mParam1;
    private String mParam2;
    private String mUserId;
    @BindView(R.id.frag_search_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.frag_search_rl_anim_progress)
    RelativeLayout rlAnimProgress;
    @BindView(R.id.frag_search_rl_attachment)
    RelativeLayout rlAttachment;
    @BindView(R.id.frag_search_rl_ka)
    RelativeLayout rlKA;
    @BindView(R.id.frag_search_rl_parts)
    RelativeLayout rlParts;
    @BindView(R.id.frag_search_rl_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.frag_search_rl_techdata)
    RelativeLayout rlTechData;
    @BindView(R.id.frag_search_rl_thread)
    RelativeLayout rlThread;
    @BindView(R.id.frag_search_rl_user)
    RelativeLayout rlUser;
    SearchPresenter searchPresenterHistory;
    private int totalItemCount;
    @BindView(R.id.frag_search_tv_clear_history)
    MyTextView_Roboto_Regular tvClearHistory;
    @BindView(R.id.frag_search_tv_no_data)
    MyTextView_Roboto_Regular tvNoData;
    @BindView(R.id.frag_search_tool_tv_search_hint)
    TextView tvSearchHint;
    @BindView(R.id.frag_search_tv_search_history)
    MyTextView_Roboto_Bold tvSearchHistory;
    Unbinder unbinder;
    View view;
    private int visibleItemCount;
    private String displayType = "";
    private String mSearchText = "";
    private String mSearchTextOld1 = "";
    private String mSearchTextOld2 = "";
    private String mSearchTextOld3 = "";
    private String mSearchTextOld4 = "";
    private String mSearchTextOld5 = "";
    private String mSearchTextOld7 = "";
    String mSearchMoreOpt = "all";
    String mSearchMoreOpt1 = "";
    /**
     * Page size for every type. Offsets advance in steps of this value, and scroll paging starts
     * only after at least this many items are loaded.
     */
    private int LIMIT = 10;
    /**
     * Page offsets for each type number. There is no offset 6; offsetOf maps a type number to its
     * field and returns 0 for any other value.
     */
    private int OFFSET_1 = 0;
    private int OFFSET_2 = 0;
    private int OFFSET_3 = 0;
    private int OFFSET_4 = 0;
    private int OFFSET_5 = 0;
    private int OFFSET_7 = 0;
    private int mEnhancedSearchType = 0; // 1 thread, 2 tech data, 3 users, 4 attachments, 5 parts, 7 knowledge articles
    private int filterCount = 0;
    /**
     * Number of priority tiers, read from preferences with a default of 1. Tiers start at index 1,
     * and chaining needs index < count, so with the default of 1 no tier is ever chained.
     */
    private int searchPriorityCount = 1;
    /**
     * Current tier for threads, articles, parts and tech data. initSearch resets a tier to 1 on a
     * fresh query, and responses overwrite it with the tier the server reports.
     */
    private int priorityIndexThread = 1;
    private int priorityIndexKa = 1;
    private int priorityIndexPart = 1;
    private int priorityIndexDoc = 1;
    /**
     * Rebuilt for every request from the ids already loaded for the requested type, then sent with
     * that request.
     */
    JSONArray threadIdJsonArray = new JSONArray();
    /**
     * Filter payload sent with search and history requests. updateOptionFilter rebuilds it from
     * preferences before each request.
     */
    JSONArray mCommonFilterApply = new JSONArray();
    /**
     * String form of the filter at the last initSearch. It is compared with each type's
     * mFilterTextOldN to tell whether that type's cached list is stale.
     */
    private String mFilterTextCommon = "";
    private String mFilterTextOld1 = "";
    private String mFilterTextOld2 = "";
    private String mFilterTextOld3 = "";
    private String mFilterTextOld4 = "";
    private String mFilterTextOld5 = "";
    private String mFilterTextOld7 = "";
    private String mFilterTextHistory = "";
    /**
     * Totals reported by the server for each type. Scroll paging compares them with the loaded
     * item count to decide whether more pages exist.
     */
    private int mTotalThreadCount = 0;
    private int mTotalTechDataCount = 0;
    private int mTotalPartsCount = 0;
    private int mTotalKACount = 0;
    private int mTotalProfileCount = 0;
    private int mTotalAttachmentCount = 0;
    /**
     * Set on every scroll-state change and cleared when a scroll-driven page request fires. As a
     * result, the first branch of checkNextOffset loads at most one page until the scroll state
     * changes again.
     */
    private boolean userScrolled = true;
    private View keyboardParentView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Set by updatePinIcon to "pined" or "" to match isPinClicked.
     */
    String mPinnedType = "";
    boolean isPinClicked = false;
    /**
     * True while a tier request chained from displaySearchData is pending. Scroll paging for
     * threads is paused until the response resets it.
     */
    boolean isApiBackgroundCall = false;
    /**
     * Accumulated results and returned ids for each type. enableSearchType always replaces a list
     * and builds its adapter in the same call, and displaySearchData appends to the list it finds
     * there and then notifies that adapter.
     */
    List<ThreadResult> threadResult = new ArrayList<>();
    List<Integer> threadIdArray = new ArrayList<>();
    List<DocResult> techDataResult = new ArrayList<>();
    List<String> docIdArray = new ArrayList<>();
    List<PartsList> partsList = new ArrayList<>();
    List<String> partIdArray = new ArrayList<>();
    List<ArticlesDatum> kaList = new ArrayList<>();
    List<DirectoryWorkstreamUsersDataX> profileList = new ArrayList<>();
    List<Attachment> attachmentList = new ArrayList<>();
    List<String> kaIdArray = new ArrayList<>();

    /**
     * Static entry point for refreshing with the current filter. It does nothing when no instance
     * exists or when a fragment result already started a refresh, and it only prints any
     * exception.
     */
    public static void refreshFilter() {
        try {
            if (enhancedSearchFragObj != null && !isFilterRefreshed) {
                enhancedSearchFragObj.refreshFilterData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the starting type from the arguments and registers a listener for FilterFragment
     * results on the parent fragment manager. The listener is tied to this fragment's lifecycle.
     */
    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.mEnhancedSearchType = getArguments().getInt("KeyEnhancedSearchType");
        }
        isFilterRefreshed = false;
        enhancedSearchFragObj = this;
        getParentFragmentManager().setFragmentResultListener("EXTRA_FILTER_APPLY_THREAD", this, new FragmentResultListener() {
            @Override // androidx.fragment.app.FragmentResultListener
            public void onFragmentResult(String requestKey, final Bundle bundle) {
                try {
                    String jsonFilterArray = bundle.getString("EXTRA_MAKE_FILTER");
                    boolean isFilterApply = bundle.getBoolean("EXTRA_FILTER_REFRESH");
                    // Only a result whose refresh flag is true triggers a search. The parsed array
                    // is assigned here, but initSearch calls updateOptionFilter, which rebuilds
                    // mCommonFilterApply from preferences, so the request carries the
                    // preference-based filter.
                    if (isFilterApply) {
                        // Set before refreshFilterData runs, so a static refreshFilter call that
                        // arrives while this search is pending is skipped.
                        isFilterRefreshed = true;
                        mCommonFilterApply = new JSONArray(jsonFilterArray);
                        refreshFilterData();
                    }
                } catch (Exception e) {
                    Log.e("TechApp", "onCreate Exception " + e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the static history flag, so the first view this instance creates loads the search
     * history list.
     */
    public static EnhancedSearchFragment newInstance(int enhancedSearchType) {
        bShowHistory = true;
        EnhancedSearchFragment fragment = new EnhancedSearchFragment();
        Bundle args = new Bundle();
        args.putInt("KeyEnhancedSearchType", enhancedSearchType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The inflated view is kept in this.view and returned again when the fragment comes back from
     * the back stack. In that case only the ButterKnife binding and the context are renewed, so
     * lists, adapters, offsets and listeners survive. Setup runs once per instance.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = this.view;
        if (view != null) {
            this.unbinder = ButterKnife.bind(this, view);
            this.mContext = getActivity();
        } else {
            View inflate = inflater.inflate(R.layout.fragment_enhanced_search, container, false);
            this.view = inflate;
            this.unbinder = ButterKnife.bind(this, inflate);
            // The host must be MainActivity, otherwise this cast throws. Injection on the next
            // line fills iapiServiceInterface before init runs, which matters because init may
            // call searchHistoryResult, and that needs the service.
            MainActivity activity = (MainActivity) getActivity();
            this.mContext = activity;
            ((CollabticApplication) activity.getApplication()).getComponent().inject(this);
            this.mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
            this.mDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
            this.displayType = (String) UniversalPreferences.getInstance().get("SharedPref_DisplayType", "");
            this.searchPriorityCount = ((Integer) UniversalPreferences.getInstance().get("SharedPref_SearchPriorityCount", 1)).intValue();
            init();
            listeners();
            // Passing true shows the "Filter is On" tooltip on first creation when saved filters
            // are active.
            updateFilterIcon(true);
        }
        return this.view;
    }

    /**
     * Order matters here. initRecyclerView installs a layout manager before enableSearchType
     * attaches the adapter for the starting type, and the history views then replace the results
     * view when the flag is set.
     */
    private void init() {
        setKeyboardVisibilityListener(this);
        initRecyclerView();
        enableSearchType(true);
        // The flag is consumed here so a later view creation doesn't reload history.
        if (bShowHistory) {
            bShowHistory = false;
            this.rlSearchHistory.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            searchHistoryResult(true, false);
        }
        // The AnimationDrawable is obtained only after the background is set, and showAnimLoader
        // needs it to be non-null to start. toggleSoftInput is then called with flag 2,
        // InputMethodManager.SHOW_FORCED, and focus is requested, so the keyboard opens over the
        // search box.
        this.ivAnimProgress.setBackgroundResource(R.drawable.animation_progress);
        this.animationProgress = (AnimationDrawable) this.ivAnimProgress.getBackground();
        ((InputMethodManager) this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(2, 0);
        this.etSearch.setCursorVisible(true);
        this.etSearch.requestFocus();
    }

    /**
     * Attachments (type 4) use a two-column grid; every other type uses a vertical list
     * (orientation 1 is LinearLayoutManager.VERTICAL). onScrolled reads gridLayoutManager for type
     * 4 and linearLayoutManager otherwise, so this must run whenever the type changes.
     */
    private void initRecyclerView() {
        if (this.mEnhancedSearchType==4 ) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            this.gridLayoutManager = gridLayoutManager;
            this.recyclerView.setLayoutManager(gridLayoutManager);
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
        this.linearLayoutManager = linearLayoutManager;
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Wires the filter button, search box, history list and scroll paging. It is called once per
     * instance from onCreateView.
     */
    private void listeners() {
        this.ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Clearing the flag lets the coming filter result, or refreshFilter, start a
                // search.
                EnhancedSearchFragment.isFilterRefreshed = false;
                // requireFragmentManager returns the parent fragment manager. That is where
                // onCreate registered the result listener, so FilterFragment's result reaches it.
                BottomSheetDialogFragment filterFragment = FilterFragment.newInstance(new WorkstreamDatum(), 1);
                filterFragment.show(EnhancedSearchFragment.this.requireFragmentManager(), filterFragment.getTag());
            }
        });
        this.etSearch.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                EnhancedSearchFragment.this.etSearch.setCursorVisible(true);
            }
        });
        this.etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View v, MotionEvent event) {
                EnhancedSearchFragment.this.etSearch.setCursorVisible(true);
                return false;
            }
        });
        this.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override // android.widget.TextView.OnEditorActionListener
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                EnhancedSearchFragment.this.etSearch.setCursorVisible(true);
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Any other editor action is left to
                // default handling.
                if (actionId != 3) {
                    return false;
                }
                EnhancedSearchFragment.this.initSearch();
                DeviceUtil.hideKeyboard1(EnhancedSearchFragment.this.getActivity());
                return true;
            }
        });
        this.etSearch.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Emptying the box switches back to the history view and reloads history without
                // the blocking loader.
                if (length == 0) {
                    EnhancedSearchFragment.this.displayHistoryAdapter();
                    EnhancedSearchFragment.this.searchHistoryResult(false, false);
                }
            }
        });
        this.tvClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                EnhancedSearchFragment.this.searchHistoryResult(true, true);
            }
        });
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the chosen keyword as text fires afterTextChanged, but the length is
                // non-zero, so history is not reloaded; initSearch then runs the query.
                if (EnhancedSearchFragment.this.historySearchResponses.size() > 0) {
                    EnhancedSearchFragment.this.etSearch.setText(EnhancedSearchFragment.this.historySearchResponses.get(position).getSearchKeyword());
                    EnhancedSearchFragment.this.initSearch();
                }
            }
        });
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll-state change re-arms scroll paging in checkNextOffset.
                EnhancedSearchFragment.this.userScrolled = true;
            }

            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // visibleItemCount counts the attached child views and totalItemCount comes from
                // the active layout manager. The cast below works for both types because
                // GridLayoutManager extends LinearLayoutManager.
                EnhancedSearchFragment.this.visibleItemCount = recyclerView.getChildCount();
                if (EnhancedSearchFragment.this.mEnhancedSearchType == 4) {
                    EnhancedSearchFragment enhancedSearchFragment = EnhancedSearchFragment.this;
                    enhancedSearchFragment.totalItemCount = enhancedSearchFragment.gridLayoutManager.getItemCount();
                } else {
                    EnhancedSearchFragment enhancedSearchFragment2 = EnhancedSearchFragment.this;
                    enhancedSearchFragment2.totalItemCount = enhancedSearchFragment2.linearLayoutManager.getItemCount();
                }
                EnhancedSearchFragment.this.firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Server total for the shown type. Users and attachments have no tiers, so for
                // them it is just their total.
                int totalDataListCount = 0;
                if (EnhancedSearchFragment.this.mEnhancedSearchType == 1) {
                    totalDataListCount = EnhancedSearchFragment.this.mTotalThreadCount;
                } else if (EnhancedSearchFragment.this.mEnhancedSearchType == 2) {
                    totalDataListCount = EnhancedSearchFragment.this.mTotalTechDataCount;
                } else if (EnhancedSearchFragment.this.mEnhancedSearchType == 5) {
                    totalDataListCount = EnhancedSearchFragment.this.mTotalPartsCount;
                } else if (EnhancedSearchFragment.this.mEnhancedSearchType == 7) {
                    totalDataListCount = EnhancedSearchFragment.this.mTotalKACount;
                } else if (EnhancedSearchFragment.this.mEnhancedSearchType == 3) {
                    totalDataListCount = EnhancedSearchFragment.this.mTotalProfileCount;
                } else if (EnhancedSearchFragment.this.mEnhancedSearchType == 4) {
                    totalDataListCount = EnhancedSearchFragment.this.mTotalAttachmentCount;
                }
                // When offline, a short toast (0 is Toast.LENGTH_SHORT) is shown instead of
                // paging.
                if (!CollabticApplication.isNetworkConnected(EnhancedSearchFragment.this.mContext)) {
                    Toast.makeText(EnhancedSearchFragment.this.mContext, "Please Check Internet Connection", 0).show();
                } else if (EnhancedSearchFragment.this.totalItemCount >= EnhancedSearchFragment.this.LIMIT) {
                    // Threads skip paging while a chained tier request is running, so offsets are
                    // not advanced twice.
                    if (EnhancedSearchFragment.this.mEnhancedSearchType == 1) {
                        if (!EnhancedSearchFragment.this.isApiBackgroundCall) {
                            EnhancedSearchFragment.this.checkNextOffset(totalDataListCount);
                        }
                    } else {
                        EnhancedSearchFragment.this.checkNextOffset(totalDataListCount);
                    }
                }
            }
        });
    }

    /**
     * Chooses the next request from scroll position. Branch one: the last item is visible and
     * fewer items are loaded than the server total. With 20 loaded, 5 visible from position 15,
     * and a total of 35, 15+5 = 20 and 20 < 35, so the offset moves from 10 to 20. Branch two
     * fills a first page when no drag has re-armed paging. The last branches move to the next tier
     * once the current tier is fully loaded.
     */
    private void checkNextOffset(int totalDataListCount) {
        try {
            if (this.userScrolled && this.visibleItemCount + this.firstVisibleItem == this.totalItemCount && this.totalItemCount < totalDataListCount) {
                this.userScrolled = false;
                if (this.mEnhancedSearchType == 1) {
                    this.OFFSET_1 += this.LIMIT;
                } else if (this.mEnhancedSearchType == 2) {
                    this.OFFSET_2 += this.LIMIT;
                } else if (this.mEnhancedSearchType == 5) {
                    this.OFFSET_5 += this.LIMIT;
                } else if (this.mEnhancedSearchType == 7) {
                    this.OFFSET_7 += this.LIMIT;
                } else if (this.mEnhancedSearchType == 3) {
                    this.OFFSET_3 += this.LIMIT;
                } else if (this.mEnhancedSearchType == 4) {
                    this.OFFSET_4 += this.LIMIT;
                }
                // Passing false skips the blocking progress dialog for page loads.
                getEnhancedSearch(false);
            } else if (!this.userScrolled && this.totalItemCount == 10 && this.totalItemCount < totalDataListCount && this.totalItemCount > offsetOf(this.mEnhancedSearchType)) {
                if (this.mEnhancedSearchType == 1) {
                    this.OFFSET_1 += this.LIMIT;
                } else if (this.mEnhancedSearchType == 2) {
                    this.OFFSET_2 += this.LIMIT;
                } else if (this.mEnhancedSearchType == 5) {
                    this.OFFSET_5 += this.LIMIT;
                } else if (this.mEnhancedSearchType == 7) {
                    this.OFFSET_7 += this.LIMIT;
                } else if (this.mEnhancedSearchType == 3) {
                    this.OFFSET_3 += this.LIMIT;
                } else if (this.mEnhancedSearchType == 4) {
                    this.OFFSET_4 += this.LIMIT;
                }
                getEnhancedSearch(false);
            } else if (this.mEnhancedSearchType == 1 && this.totalItemCount == totalDataListCount && this.priorityIndexThread < this.searchPriorityCount) {
                this.priorityIndexThread++;
                this.OFFSET_1 = 0;
                getEnhancedSearch(false);
            } else if (this.mEnhancedSearchType == 2 && this.totalItemCount == totalDataListCount && this.priorityIndexDoc < this.searchPriorityCount) {
                this.priorityIndexDoc++;
                this.OFFSET_2 = 0;
                getEnhancedSearch(false);
            } else if (this.mEnhancedSearchType == 5 && this.totalItemCount == totalDataListCount && this.priorityIndexPart < this.searchPriorityCount) {
                this.priorityIndexPart++;
                this.OFFSET_5 = 0;
                getEnhancedSearch(false);
            } else if (this.mEnhancedSearchType == 7 && this.totalItemCount == totalDataListCount && this.priorityIndexKa < this.searchPriorityCount) {
                this.priorityIndexKa++;
                this.OFFSET_7 = 0;
                getEnhancedSearch(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored offset for a type number, and 0 for any type without an offset field.
     */
    private int offsetOf(int searchType) {
        if (searchType == 1) {
            return this.OFFSET_1;
        } else if (searchType == 2) {
            return this.OFFSET_2;
        } else if (searchType == 3) {
            return this.OFFSET_3;
        } else if (searchType == 4) {
            return this.OFFSET_4;
        } else if (searchType == 5) {
            return this.OFFSET_5;
        } else if (searchType == 7) {
            return this.OFFSET_7;
        }
        return 0;
    }

    /**
     * Keeps the pin icon and mPinnedType in step with isPinClicked: orange and "pined" when set,
     * white and "" otherwise.
     */
    private void updatePinIcon(ImageView ivPin) {
        if (this.isPinClicked) {
            ivPin.setImageResource(R.drawable.ic_tool_pin_orange_svg);
            this.mPinnedType = "pined";
            return;
        }
        ivPin.setImageResource(R.drawable.ic_tool_pin_white_svg);
        this.mPinnedType = "";
    }

    /**
     * Replaces the "groups" entry of the first filter object with a one-element array holding an
     * empty string. If the array has no first object, getJSONObject throws and the JSONException
     * is only printed.
     */
    private void loadSavedFilterOptionsWithWorkStream() {
        try {
            JSONObject rootObject = this.mCommonFilterApply.getJSONObject(0);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put("");
            rootObject.put("groups", jsonArray);
            this.mCommonFilterApply.put(0, rootObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The filter count comes from preferences. Any count above zero shows the applied-filter icon,
     * and the tooltip is shown only when msgTooltip is also true.
     */
    private void updateFilterIcon(Boolean msgTooltip) {
        this.filterCount = ((Integer) UniversalPreferences.getInstance().get("SharedPref_FilterApplied", 0)).intValue();
        if (this.filterCount > 0) {
            this.ivFilter.setImageResource(R.drawable.ic_tool_filter_applied_svg);
            if (msgTooltip.booleanValue()) {
                showFilterTooltip();
                return;
            }
            return;
        }
        this.ivFilter.setImageResource(R.drawable.ic_tool_filter_svg);
    }

    /**
     * The tooltip hides itself after 2000 ms. Any exception, for example if the icon view can't be
     * found, is suppressed so the search flow continues.
     */
    private void showFilterTooltip() {
        try {
            ViewTooltip.on(this, this.view.findViewById(R.id.frag_search_tool_iv_filter)).autoHide(true, 2000L).corner(30).position(ViewTooltip.Position.BOTTOM).text("Filter is On").color(ContextCompat.getColor(this.mContext, R.color.orange)).withShadow(false).show();
        } catch (Exception e) {
        }
    }

    /**
     * Starts from an empty array, so without saved filters the request sends []. The saved JSON is
     * assigned only after it parses, so if parsing fails the array stays empty.
     */
    private void updateOptionFilter() {
        try {
            this.mCommonFilterApply = new JSONArray();
            this.filterCount = ((Integer) UniversalPreferences.getInstance().get("SharedPref_FilterApplied", 0)).intValue();
            if (this.filterCount > 0) {
                try {
                    JSONArray jsonArray = new JSONArray((String) UniversalPreferences.getInstance().get("SharedPref_FilterSave", ""));
                    this.mCommonFilterApply = jsonArray;
                    loadSavedFilterOptionsWithWorkStream();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Watches global layout changes on the activity's root view and calls the listener only when
     * the inferred keyboard state changes. If setup throws, it is logged and no listener is
     * installed.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        try {
            // Child 0 of android.R.id.content is the root of the activity's own layout. That view
            // outlives this fragment, which is why onDestroy unregisters the listener.
            final View parentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
            // This global layout listener infers the soft keyboard from how much the visible frame
            // shrank. It is registered on the activity's content root and removed in onDestroy.
            this.keyboardParentView = parentView;
            this.keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                private boolean alreadyOpen;
                private final int defaultKeyboardHeightDP;
                private final int EstimatedKeyboardDP;
                private final Rect rect;

                {
                    this.defaultKeyboardHeightDP = 100;
                    // Threshold in dp is 148 on API 21 and above, and 100 below.
                    this.EstimatedKeyboardDP = (Build.VERSION.SDK_INT >= 21 ? 48 : 0) + 100;
                    this.rect = new Rect();
                }

                @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
                public void onGlobalLayout() {
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. At a density of 3.0, 148 dp becomes
                    // 444 px.
                    int estimatedKeyboardHeight = (int) TypedValue.applyDimension(1, this.EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(this.rect);
                    // Root height minus the visible frame height. With a root of 2400 px and a
                    // visible frame of 1500 px the difference is 900, which is at least 444, so
                    // the keyboard counts as shown.
                    int heightDiff = parentView.getRootView().getHeight() - (this.rect.bottom - this.rect.top);
                    boolean isShown = heightDiff >= estimatedKeyboardHeight;
                    // Only a change of state is reported, so repeated layout passes don't call
                    // onVisibilityChanged again.
                    if (isShown == this.alreadyOpen) {
                        return;
                    }
                    this.alreadyOpen = isShown;
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown);
                }
            };
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardLayoutListener);
        } catch (Exception e) {
            Log.e("TechApp", "setKeyboardVisibilityListener Exception " + e);
        }
    }

    /**
     * The listener lives on the activity's view and refers to this fragment, so removing it here
     * stops callbacks into a destroyed fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        if (this.keyboardParentView != null && this.keyboardLayoutListener != null) {
            this.keyboardParentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardLayoutListener);
            this.keyboardLayoutListener = null;
        }
        super.onDestroy();
    }

    /**
     * Each type tile sets the type and then rebuilds the layout manager before initSearch.
     * initSearch needs the grid or list already installed, because it attaches the adapter for the
     * new type. The close button hides the keyboard and leaves the screen; the drop-down toggles
     * the search-by menu and its arrow.
     */
    @OnClick({R.id.frag_search_rl_techdata, R.id.frag_search_rl_user, R.id.frag_search_rl_thread, R.id.frag_search_rl_parts, R.id.frag_search_rl_attachment, R.id.frag_search_tool_iv_close, R.id.frag_search_tool_iv_drop_down, R.id.frag_search_rl_ka})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frag_search_rl_ka:
                this.mEnhancedSearchType = 7;
                initRecyclerView();
                initSearch();
                return;
            case R.id.frag_search_rl_parts:
                this.mEnhancedSearchType = 5;
                initRecyclerView();
                initSearch();
                return;
            case R.id.frag_search_rl_techdata:
                this.mEnhancedSearchType = 2;
                initRecyclerView();
                initSearch();
                return;
            case R.id.frag_search_rl_thread:
                this.mEnhancedSearchType = 1;
                initRecyclerView();
                initSearch();
                return;
            case R.id.frag_search_rl_attachment:
                this.mEnhancedSearchType = 4;
                initRecyclerView();
                initSearch();
                return;
            case R.id.frag_search_rl_user:
                this.mEnhancedSearchType = 3;
                initRecyclerView();
                initSearch();
                return;
            case R.id.frag_search_tool_iv_close:
                DeviceUtil.hideKeyboard1(getActivity());
                backMethod();
                return;
            case R.id.frag_search_tool_iv_drop_down:
                if (this.llSearchBy.getVisibility() == View.GONE) {
                    this.llSearchBy.setVisibility(View.VISIBLE);
                    this.ivDropDown.setImageResource(R.drawable.ic_tool_drop_up_red_svg);
                    return;
                } else {
                    this.llSearchBy.setVisibility(View.GONE);
                    this.ivDropDown.setImageResource(R.drawable.ic_tool_drop_down_red_svg);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Every option collapses the menu and sets the search-by value that is sent with each request.
     * Only the thread type searches again at once; its cache check compares mSearchMoreOpt1, so a
     * changed option forces a refetch. Other types pick up the value on their next request.
     */
    @OnClick({R.id.frag_search_by_tv_all, R.id.frag_search_by_tv_ErrorCode, R.id.frag_search_by_tv_Description, R.id.frag_search_by_tv_Tech_Name, R.id.frag_search_by_tv_Thread_Id})
    public void onViewClicked(View view) {
        this.llSearchBy.setVisibility(View.GONE);
        this.ivDropDown.setImageResource(R.drawable.ic_tool_drop_down_red_svg);
        switch (view.getId()) {
            case R.id.frag_search_by_tv_Description:
                this.mSearchMoreOpt = "description";
                this.tvSearchHint.setText("Description..");
                if (this.mEnhancedSearchType == 1) {
                    initSearch();
                    return;
                }
                return;
            case R.id.frag_search_by_tv_ErrorCode:
                this.mSearchMoreOpt = "dtcs";
                this.tvSearchHint.setText("Error Code..");
                if (this.mEnhancedSearchType == 1) {
                    initSearch();
                    return;
                }
                return;
            case R.id.frag_search_by_tv_Tech_Name:
                this.mSearchMoreOpt = "username";
                this.tvSearchHint.setText("Tech Name..");
                if (this.mEnhancedSearchType == 1) {
                    initSearch();
                    return;
                }
                return;
            case R.id.frag_search_by_tv_Thread_Id:
                this.mSearchMoreOpt = "threadid";
                this.tvSearchHint.setText("Thread IDs..");
                if (this.mEnhancedSearchType == 1) {
                    initSearch();
                    return;
                }
                return;
            case R.id.frag_search_by_tv_all:
                this.mSearchMoreOpt = "all";
                this.tvSearchHint.setText("");
                if (this.mEnhancedSearchType == 1) {
                    initSearch();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Pops this screen right away through the activity's support fragment manager.
     */
    private void backMethod() {
        ((MainActivity) this.mContext).getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Builds a new presenter for every call. clearHistory picks between the clear call and the
     * fetch call, and both send the same user, domain, type, search-by and filter values. A
     * workstream filter of "Hardware" maps the directory type to "1", "Networking" maps it to "2",
     * and anything else leaves it "".
     */
    private void searchHistoryResult(boolean loader, boolean clearHistory) {
        this.searchPresenterHistory = new SearchPresenter(this.iapiServiceInterface, new EnhancedSearchHistoryListener() {
            @Override // com.misarel.collabtic.presenter.listener.EnhancedSearchHistoryListener
            public void success(EnhancedSearchHistoryResponse response) {
                CollabticApplication.closeProgress();
                // A null response only closes the progress dialog. A non-empty history is shown in
                // the list. An empty one swaps in the results view and shows "No Search History".
                if (response != null) {
                    EnhancedSearchFragment.this.historySearchResponses = response.getSearchHistory();
                    if (EnhancedSearchFragment.this.historySearchResponses.size() != 0) {
                        EnhancedSearchFragment.this.llNoData.setVisibility(View.GONE);
                        CollabticApplication.closeProgressSearch();
                        EnhancedSearchFragment.this.displayHistoryAdapter();
                        return;
                    }
                    EnhancedSearchFragment.this.recyclerView.setVisibility(View.VISIBLE);
                    EnhancedSearchFragment.this.rlSearchHistory.setVisibility(View.GONE);
                    EnhancedSearchFragment.this.listView.setVisibility(View.GONE);
                    CollabticApplication.closeProgressSearch();
                    EnhancedSearchFragment.this.llNoData.setVisibility(View.VISIBLE);
                    EnhancedSearchFragment.this.tvNoData.setText("No Search History");
                }
            }

            @Override // com.misarel.collabtic.presenter.listener.EnhancedSearchHistoryListener
            public void failure() {
            }
        });
        if (loader) {
            CollabticApplication.showProgress(this.mContext);
        }
        String directoryType = "";
        if (!DeviceUtil.isEmptyString(CollabticApplication.workstreamFilter)) {
            if (CollabticApplication.workstreamFilter.equalsIgnoreCase("Hardware")) {
                directoryType = "1";
            } else if (CollabticApplication.workstreamFilter.equalsIgnoreCase("Networking")) {
                directoryType = "2";
            }
        }
        DeviceUtil.checkDomainV2(this.mDomainId);
        JSONArray groupIds = new JSONArray();
        // The group ids are an empty JSON array, sent as a text/plain body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), groupIds.toString());
        // Refreshes mCommonFilterApply from preferences, so history requests carry the same filter
        // as searches.
        updateOptionFilter();
        if (clearHistory) {
            this.searchPresenterHistory.ClearSearchHistory(this.mUserId, this.mDomainId, directoryType, this.mSearchMoreOpt, requestBody, "", this.mCommonFilterApply);
        } else {
            this.searchPresenterHistory.getEnhancedSearchHistory(this.mUserId, this.mDomainId, "", "0", directoryType, this.mSearchMoreOpt, requestBody, "", this.mCommonFilterApply);
        }
    }

    /**
     * Sets a new history adapter and shows the history views. enableSearchType(true) then clears
     * the active type's list and total, so the next search for that type fetches again. If history
     * has not loaded yet, the list is null and the size check throws, and the catch absorbs it
     * after the views were switched.
     */
    private void displayHistoryAdapter() {
        try {
            HistorySearchAdapter adapter = new HistorySearchAdapter(this.mContext, this.historySearchResponses, true);
            this.listView.setAdapter(adapter);
            this.rlSearchHistory.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            enableSearchType(true);
            if (this.historySearchResponses.size() > 0) {
                this.llNoData.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the filter icon (with tooltip) and re-runs the current search, so the new filter
     * applies.
     */
    private void refreshFilterData() {
        try {
            updateFilterIcon(true);
            initSearch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinds the active type's adapter over its existing list. A fetch is started only if that
     * type has no total or items, the text differs ignoring case, or the filter string (and for
     * threads the search-by option) changed. For example, searching "brake" in threads, moving to
     * parts and back with "Brake" and the same filter shows the kept thread list with no request.
     * An empty query falls back to history.
     */
    private void initSearch() {
        this.mSearchText = this.etSearch.getText().toString().trim();
        updateOptionFilter();
        this.mFilterTextCommon = this.mCommonFilterApply.toString();
        DeviceUtil.hideKeyboard1(getActivity());
        enableSearchType(false);
        if (!DeviceUtil.isEmptyString(this.mSearchText)) {
            this.rlSearchHistory.setVisibility(View.GONE);
            this.listView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            if (this.mEnhancedSearchType == 1) {
                // A refetch resets the offset, saves the text, option and filter used, clears the
                // list and total through enableSearchType(true), and restarts at tier 1.
                if (this.mTotalThreadCount == 0 || this.threadResult.size() == 0 || !this.mSearchTextOld1.equalsIgnoreCase(this.mSearchText) || !this.mSearchMoreOpt.equalsIgnoreCase(this.mSearchMoreOpt1) || !this.mFilterTextOld1.equalsIgnoreCase(this.mFilterTextCommon)) {
                    this.OFFSET_1 = 0;
                    this.mSearchTextOld1 = this.mSearchText;
                    this.mSearchMoreOpt1 = this.mSearchMoreOpt;
                    this.mFilterTextOld1 = this.mFilterTextCommon;
                    enableSearchType(true);
                    this.priorityIndexThread = 1;
                    getEnhancedSearch(true);
                }
                // Passing true means an empty result does not show "No results found" yet; data
                // that is already loaded simply hides the no-data view.
                showHideNoData(this.mTotalThreadCount, this.threadResult.size(), true);
            } else if (this.mEnhancedSearchType == 2) {
                if (this.mTotalTechDataCount == 0 || this.techDataResult.size() == 0 || !this.mSearchTextOld2.equalsIgnoreCase(this.mSearchText) || !this.mFilterTextOld2.equalsIgnoreCase(this.mFilterTextCommon)) {
                    this.OFFSET_2 = 0;
                    this.mSearchTextOld2 = this.mSearchText;
                    this.mFilterTextOld2 = this.mFilterTextCommon;
                    enableSearchType(true);
                    this.priorityIndexDoc = 1;
                    getEnhancedSearch(true);
                }
                showHideNoData(this.mTotalTechDataCount, this.techDataResult.size(), true);
            } else if (this.mEnhancedSearchType == 3) {
                if (this.mTotalProfileCount == 0 || this.profileList.size() == 0 || !this.mSearchTextOld3.equalsIgnoreCase(this.mSearchText) || !this.mFilterTextOld3.equalsIgnoreCase(this.mFilterTextCommon)) {
                    this.OFFSET_3 = 0;
                    this.mSearchTextOld3 = this.mSearchText;
                    this.mFilterTextOld3 = this.mFilterTextCommon;
                    enableSearchType(true);
                    // Users and attachments have no tiers, so only the offset and saved text are
                    // reset.
                    getEnhancedSearch(true);
                }
                showHideNoData(this.mTotalProfileCount, this.profileList.size(), true);
            } else if (this.mEnhancedSearchType == 4) {
                if (this.mTotalAttachmentCount == 0 || this.attachmentList.size() == 0 || !this.mSearchTextOld4.equalsIgnoreCase(this.mSearchText) || !this.mFilterTextOld4.equalsIgnoreCase(this.mFilterTextCommon)) {
                    this.OFFSET_4 = 0;
                    this.mSearchTextOld4 = this.mSearchText;
                    this.mFilterTextOld4 = this.mFilterTextCommon;
                    enableSearchType(true);
                    getEnhancedSearch(true);
                }
                showHideNoData(this.mTotalAttachmentCount, this.attachmentList.size(), true);
            } else if (this.mEnhancedSearchType == 5) {
                if (this.mTotalPartsCount == 0 || this.partsList.size() == 0 || !this.mSearchTextOld5.equalsIgnoreCase(this.mSearchText) || !this.mFilterTextOld5.equalsIgnoreCase(this.mFilterTextCommon)) {
                    this.OFFSET_5 = 0;
                    this.mSearchTextOld5 = this.mSearchText;
                    this.mFilterTextOld5 = this.mFilterTextCommon;
                    enableSearchType(true);
                    this.priorityIndexPart = 1;
                    getEnhancedSearch(true);
                }
                showHideNoData(this.mTotalPartsCount, this.partsList.size(), true);
            } else if (this.mEnhancedSearchType == 7) {
                if (this.mTotalKACount == 0 || this.kaList.size() == 0 || !this.mSearchTextOld7.equalsIgnoreCase(this.mSearchText) || !this.mFilterTextOld7.equalsIgnoreCase(this.mFilterTextCommon)) {
                    this.OFFSET_7 = 0;
                    this.mSearchTextOld7 = this.mSearchText;
                    this.mFilterTextOld7 = this.mFilterTextCommon;
                    enableSearchType(true);
                    this.priorityIndexKa = 1;
                    getEnhancedSearch(true);
                }
                showHideNoData(this.mTotalKACount, this.kaList.size(), true);
            }
        } else {
            // A blank query shows the history list and reloads it without the blocking loader.
            displayHistoryAdapter();
            searchHistoryResult(false, false);
        }
    }

    /**
     * Highlights the active type's tile, and with isTypeChanged set, clears that type's results.
     * It always builds a fresh adapter over the current list. For users and attachments only the
     * list is cleared; their totals stay until the next response replaces them. The article tile
     * uses a dedicated selected drawable instead of the white circle.
     */
    private void enableSearchType(boolean isTypeChanged) {
        if (this.mEnhancedSearchType == 1) {
            resetIcons();
            this.rlThread.setBackgroundResource(R.drawable.circle_white);
            this.ivThread.setImageResource(R.drawable.ic_search_thread_select_svg);
            if (isTypeChanged) {
                this.mTotalThreadCount = 0;
                this.threadResult = new ArrayList<>();
                this.threadIdArray = new ArrayList<>();
            }
            updateThreadAdapter();
        } else if (this.mEnhancedSearchType == 2) {
            resetIcons();
            this.rlTechData.setBackgroundResource(R.drawable.circle_white);
            this.ivTechData.setImageResource(R.drawable.ic_search_techdata_select_svg);
            if (isTypeChanged) {
                this.mTotalTechDataCount = 0;
                this.techDataResult = new ArrayList<>();
                this.docIdArray = new ArrayList<>();
            }
            updateTechDataAdapter();
        } else if (this.mEnhancedSearchType == 3) {
            resetIcons();
            this.rlUser.setBackgroundResource(R.drawable.circle_white);
            this.ivUser.setImageResource(R.drawable.ic_search_user_select_svg);
            if (isTypeChanged) {
                this.profileList = new ArrayList<>();
            }
            updateProfileAdapter();
        } else if (this.mEnhancedSearchType == 4) {
            resetIcons();
            this.rlAttachment.setBackgroundResource(R.drawable.circle_white);
            this.ivAttachment.setImageResource(R.drawable.ic_search_attachment_select_svg);
            if (isTypeChanged) {
                this.attachmentList = new ArrayList<>();
            }
            updateAttachmentAdapter();
        } else if (this.mEnhancedSearchType == 5) {
            resetIcons();
            this.rlParts.setBackgroundResource(R.drawable.circle_white);
            this.ivParts.setImageResource(R.drawable.ic_search_parts_select_svg);
            if (isTypeChanged) {
                this.mTotalPartsCount = 0;
                this.partsList = new ArrayList<>();
                this.partIdArray = new ArrayList<>();
            }
            updatePartsAdapter();
        } else if (this.mEnhancedSearchType == 7) {
            resetIcons();
            this.rlKA.setBackgroundResource(R.drawable.ic_search_ka_select_svg);
            if (isTypeChanged) {
                this.mTotalKACount = 0;
                this.kaList = new ArrayList<>();
                this.kaIdArray = new ArrayList<>();
            }
            updateKaAdapter();
        }
    }

    /**
     * Puts every tile back to its unselected background and icon before enableSearchType
     * highlights the active one.
     */
    private void resetIcons() {
        this.rlThread.setBackgroundResource(R.drawable.circle_white_opacity20);
        this.rlTechData.setBackgroundResource(R.drawable.circle_white_opacity20);
        this.rlUser.setBackgroundResource(R.drawable.circle_white_opacity20);
        this.rlAttachment.setBackgroundResource(R.drawable.circle_white_opacity20);
        this.rlParts.setBackgroundResource(R.drawable.circle_white_opacity20);
        this.rlKA.setBackgroundResource(R.drawable.ic_search_ka_svg);
        this.ivThread.setImageResource(R.drawable.ic_search_thread_svg);
        this.ivTechData.setImageResource(R.drawable.ic_search_techdata_svg);
        this.ivUser.setImageResource(R.drawable.ic_search_user_svg);
        this.ivAttachment.setImageResource(R.drawable.ic_search_attachment_svg);
        this.ivParts.setImageResource(R.drawable.ic_search_parts_svg);
    }

    /**
     * Requests a page for the type currently shown.
     */
    private void getEnhancedSearch(boolean isTypeChanged) {
        getEnhancedSearch(isTypeChanged, this.mEnhancedSearchType);
    }

    /**
     * A tier chained from a response asks for that response's type, which may no longer be the
     * one shown.
     */
    private void getEnhancedSearch(boolean isTypeChanged, final int requestSearchType) {
        // A new presenter replaces the field for each request. The listener captures
        // requestSearchType, so a response that arrives after the user has switched types is still
        // added to the list of the type it was requested for.
        this.enhancedSearchPresenter = new SearchPresenter(this.iapiServiceInterface, new EnhancedSearchListener() {
            @Override // com.misarel.collabtic.presenter.listener.EnhancedSearchListener
            public void success(EnhancedSearchResponse response) {
                EnhancedSearchFragment.isFilterRefreshed = false;
                CollabticApplication.closeProgress();
                // Only a response whose status equals "Success", ignoring case, is displayed; any
                // other status just closes the progress dialog.
                if (response != null && response.getStatus().equalsIgnoreCase("Success")) {
                    EnhancedSearchFragment.this.displaySearchData(response.getSearchResults(), requestSearchType);
                }
            }

            @Override // com.misarel.collabtic.presenter.listener.EnhancedSearchListener
            public void failure(Throwable throwable) {
                CollabticApplication.closeProgress();
                EnhancedSearchFragment.isFilterRefreshed = false;
            }
        });
        // The blocking progress dialog is shown only for first pages and for chained tiers when
        // nothing is on screen yet.
        if (isTypeChanged) {
            CollabticApplication.showProgress(this.mContext);
        }
        this.threadIdJsonArray = new JSONArray();
        // Threads, users and attachments all send the thread id list; tech data, parts and
        // articles send their own id lists.
        if ((requestSearchType == 1 || requestSearchType == 3 || requestSearchType == 4) && this.threadIdArray.size() > 0) {
            for (int i = 0; i < this.threadIdArray.size(); i++) {
                this.threadIdJsonArray.put(this.threadIdArray.get(i));
            }
        }
        if (requestSearchType == 2 && this.docIdArray.size() > 0) {
            for (int i2 = 0; i2 < this.docIdArray.size(); i2++) {
                this.threadIdJsonArray.put(this.docIdArray.get(i2));
            }
        }
        if (requestSearchType == 5 && this.partIdArray.size() > 0) {
            for (int i3 = 0; i3 < this.partIdArray.size(); i3++) {
                this.threadIdJsonArray.put(this.partIdArray.get(i3));
            }
        }
        if (requestSearchType == 7 && this.kaIdArray.size() > 0) {
            for (int i4 = 0; i4 < this.kaIdArray.size(); i4++) {
                this.threadIdJsonArray.put(this.kaIdArray.get(i4));
            }
        }
        // Refreshes the filter from preferences, so the request matches what is saved there.
        updateOptionFilter();
        Log.d("TechApp", "getEnhancedSearch mCommonFilterApply " + this.mCommonFilterApply);
        int enhancedSearchType = requestSearchType;
        // Users and attachments keep tier 1 and a total of 0 in this request, because only the
        // four tiered types set them.
        int offset = offsetOf(enhancedSearchType);
        int currentPriorityInt = 1;
        int totalDataCount = 0;
        if (enhancedSearchType == 1) {
            currentPriorityInt = this.priorityIndexThread;
            totalDataCount = this.mTotalThreadCount;
        } else if (enhancedSearchType == 2) {
            currentPriorityInt = this.priorityIndexDoc;
            totalDataCount = this.mTotalTechDataCount;
        } else if (enhancedSearchType == 5) {
            currentPriorityInt = this.priorityIndexPart;
            totalDataCount = this.mTotalPartsCount;
        } else if (enhancedSearchType == 7) {
            currentPriorityInt = this.priorityIndexKa;
            totalDataCount = this.mTotalKACount;
        }
        // The fourth and fifth arguments are fixed strings, and the type number is sent as text.
        this.enhancedSearchPresenter.getEnhancedSearch(this.mUserId, this.mDomainId, offset, this.LIMIT, "all", "sortthread", this.mSearchText, "" + requestSearchType, this.threadIdJsonArray, this.mSearchMoreOpt, this.mCommonFilterApply, currentPriorityInt, totalDataCount);
    }

    /**
     * Appends a page to the requested type's list, updates its total, ids and adapter, then
     * handles tiers for threads, tech data, parts and articles. With searchPriorityCount 3, if
     * tier 1 reports a current tier count of 4 at offset 0, then 4 < 10, so tier 2 is requested
     * from offset 0. A count of 25 at offset 0 gives 0+10 < 25, so the screen waits for scrolling
     * instead.
     */
    private void displaySearchData(SearchResults searchResults, int enhancedSearchType) {
        try {
            if (enhancedSearchType == 1) {
                this.mTotalThreadCount = searchResults.getThreadCount().intValue();
                this.threadResult.addAll(searchResults.getThreadResult());
                this.threadIdArray.addAll(searchResults.getThreadIdArray());
                this.enhancedThreadAdapter.updateTotalList(this.mTotalThreadCount);
                this.enhancedThreadAdapter.notifyDataSetChanged();
                int priorityIndexInt = searchResults.getPriorityIndex().intValue();
                // The tier index reported by the server replaces the local one, so scroll paging
                // in checkNextOffset continues from the server's tier.
                this.priorityIndexThread = priorityIndexInt;

                Log.d("TechApp", "displaySearchData priorityIndexThread " + priorityIndexInt + " " + this.searchPriorityCount + " getThreadResult " + searchResults.getThreadResult().size() + " getCurrentPriorityCount " + searchResults.getCurrentPriorityCount() + " OFFSET_1 " + this.OFFSET_1);
                Log.d("TechApp", "displaySearchData " + this.mTotalThreadCount + " " + this.threadResult.size());
                // Only the last tier may show "No results found". Earlier tiers pass true so an
                // empty tier doesn't show it while later tiers might still add items.
                if (priorityIndexInt == this.searchPriorityCount) {
                    showAnimLoader(false);
                    showHideNoData(this.mTotalThreadCount, this.threadResult.size(), false);
                } else {
                    showHideNoData(this.mTotalThreadCount, this.threadResult.size(), true);
                }
                if (priorityIndexInt < this.searchPriorityCount) {
                    // Stays on this tier while at least one more full page remains in it. At
                    // offset 20 with a tier count of 25, 30 < 25 fails, so the next tier is
                    // chained.
                    if (searchResults.getCurrentPriorityCount().intValue() >= 10 && this.OFFSET_1 + 10 < searchResults.getCurrentPriorityCount().intValue()) {
                        showAnimLoader(false);
                        this.isApiBackgroundCall = false;
                    } else {
                        showAnimLoader(true);
                        this.priorityIndexThread = priorityIndexInt + 1;
                        this.OFFSET_1 = 0;
                        // The blocking dialog is used for the chained request only while the list
                        // is still empty; otherwise the inline loader is enough.
                        boolean isFilterChanged = this.threadResult.size() <= 0;
                        // Set before the request so scroll paging for threads waits for this
                        // response.
                        this.isApiBackgroundCall = true;
                        getEnhancedSearch(isFilterChanged, enhancedSearchType);
                    }
                } else {
                    showAnimLoader(false);
                    this.isApiBackgroundCall = false;
                }
            } else if (enhancedSearchType == 2) {
                this.mTotalTechDataCount = searchResults.getDocCount().intValue();
                this.techDataResult.addAll(searchResults.getDocResult());
                this.docIdArray.addAll(searchResults.getDocIdArray());
                this.enhancedTechDataAdapter.updateTotalList(this.mTotalTechDataCount);
                this.enhancedTechDataAdapter.notifyDataSetChanged();
                int priorityIndexInt2 = searchResults.getPriorityIndex().intValue();
                this.priorityIndexDoc = priorityIndexInt2;

                Log.d("TechApp", "displaySearchData priorityIndexDoc " + priorityIndexInt2 + " " + this.searchPriorityCount + " getDocResult " + searchResults.getDocResult().size() + " getCurrentPriorityCount " + searchResults.getCurrentPriorityCount() + " OFFSET_2 " + this.OFFSET_2);
                Log.d("TechApp", "displaySearchData " + this.mTotalTechDataCount + " " + this.techDataResult.size());
                if (priorityIndexInt2 == this.searchPriorityCount) {
                    showAnimLoader(false);
                    showHideNoData(this.mTotalTechDataCount, this.techDataResult.size(), false);
                } else {
                    showHideNoData(this.mTotalTechDataCount, this.techDataResult.size(), true);
                }
                if (priorityIndexInt2 < this.searchPriorityCount) {
                    if (searchResults.getCurrentPriorityCount().intValue() >= 10 && this.OFFSET_2 + 10 < searchResults.getCurrentPriorityCount().intValue()) {
                        showAnimLoader(false);
                        this.isApiBackgroundCall = false;
                    } else {
                        showAnimLoader(true);
                        this.priorityIndexDoc = priorityIndexInt2 + 1;
                        this.OFFSET_2 = 0;
                        boolean isFilterChanged2 = this.techDataResult.size() <= 0;
                        this.isApiBackgroundCall = true;
                        getEnhancedSearch(isFilterChanged2, enhancedSearchType);
                    }
                } else {
                    showAnimLoader(false);
                    this.isApiBackgroundCall = false;
                }
            } else if (enhancedSearchType == 3) {
                // Each user result is copied into the directory adapter's row type. A null
                // availability would throw during unboxing; the outer catch then stops the loop
                // and the rows already added stay.
                this.mTotalProfileCount = searchResults.getUsersCount().intValue();
                List<UsersResult> usersResults = searchResults.getUsersResult();
                for (int i = 0; i < usersResults.size(); i++) {
                    this.profileList.add(new DirectoryWorkstreamUsersDataX(usersResults.get(i).getAvailability().intValue(), usersResults.get(i).getProfileImg(), usersResults.get(i).getUserId(), usersResults.get(i).getUserName(), usersResults.get(i).getBadgeTopUser()));
                }
                this.enhancedProfileAdapter.updateTotalList(this.mTotalProfileCount);
                this.enhancedProfileAdapter.notifyDataSetChanged();
                Log.d("TechApp", "displaySearchData " + this.mTotalProfileCount + " " + this.profileList.size());
                showHideNoData(this.mTotalProfileCount, this.profileList.size(), false);
            } else if (enhancedSearchType == 4) {
                // Attachments have no tiers: the page is appended and the no-data state is settled
                // at once.
                this.mTotalAttachmentCount = searchResults.getAttachmentsCount().intValue();
                this.attachmentList.addAll(searchResults.getAttachments());
                this.enhancedAttachmentAdapter.updateTotalList(this.mTotalAttachmentCount);
                this.enhancedAttachmentAdapter.notifyDataSetChanged();
                Log.d("TechApp", "displaySearchData " + this.mTotalAttachmentCount + " " + this.attachmentList.size());
                showHideNoData(this.mTotalAttachmentCount, this.attachmentList.size(), false);
            } else if (enhancedSearchType == 5) {
                this.mTotalPartsCount = searchResults.getPartsCount().intValue();
                int priorityIndexInt3 = searchResults.getPriorityIndex().intValue();
                this.priorityIndexPart = priorityIndexInt3;
                this.partsList.addAll(searchResults.getPartsList());
                this.partIdArray.addAll(searchResults.getPartIdArray());
                this.enhancedPartsAdapter.updateTotalList(this.mTotalPartsCount);
                this.enhancedPartsAdapter.notifyDataSetChanged();

                Log.d("TechApp", "displaySearchData priorityIndexPart " + priorityIndexInt3 + " " + this.searchPriorityCount + " getPartsList " + searchResults.getPartsList().size() + " getCurrentPriorityCount " + searchResults.getCurrentPriorityCount() + " OFFSET_5 " + this.OFFSET_5);
                Log.d("TechApp", "displaySearchData " + this.mTotalPartsCount + " " + this.partsList.size());
                if (priorityIndexInt3 == this.searchPriorityCount) {
                    showAnimLoader(false);
                    showHideNoData(this.mTotalPartsCount, this.partsList.size(), false);
                } else {
                    showHideNoData(this.mTotalPartsCount, this.partsList.size(), true);
                }
                if (priorityIndexInt3 < this.searchPriorityCount) {
                    if (searchResults.getCurrentPriorityCount().intValue() >= 10 && this.OFFSET_5 + 10 < searchResults.getCurrentPriorityCount().intValue()) {
                        showAnimLoader(false);
                        this.isApiBackgroundCall = false;
                    } else {
                        showAnimLoader(true);
                        this.priorityIndexPart = priorityIndexInt3 + 1;
                        this.OFFSET_5 = 0;
                        boolean isFilterChanged3 = this.partsList.size() <= 0;
                        this.isApiBackgroundCall = true;
                        getEnhancedSearch(isFilterChanged3, enhancedSearchType);
                    }
                } else {
                    showAnimLoader(false);
                    this.isApiBackgroundCall = false;
                }
            } else if (enhancedSearchType == 7) {
                Log.d("TechApp", "displaySearchData mEnhancedSearchTypeValue " + enhancedSearchType);
                // Articles follow the same tier flow as threads, using OFFSET_7 and
                // priorityIndexKa.
                this.mTotalKACount = searchResults.getKaCount().intValue();
                Log.d("TechApp", "displaySearchData " + this.mTotalKACount + " " + this.kaList.size());
                this.kaList.addAll(searchResults.getKaList());
                this.kaIdArray.addAll(searchResults.getKAIdArray());
                this.knowledgeArticleAdapter.updateTotalList(this.mTotalKACount);
                this.knowledgeArticleAdapter.notifyDataSetChanged();
                int priorityIndexInt4 = searchResults.getPriorityIndex().intValue();
                this.priorityIndexKa = priorityIndexInt4;

                Log.d("TechApp", "displaySearchData priorityIndexKa " + priorityIndexInt4 + " " + this.searchPriorityCount + " getKaList " + searchResults.getKaList().size() + " getCurrentPriorityCount " + searchResults.getCurrentPriorityCount() + " OFFSET_7 " + this.OFFSET_7);
                Log.d("TechApp", "displaySearchData " + this.mTotalKACount + " " + this.kaList.size());
                if (priorityIndexInt4 == this.searchPriorityCount) {
                    showAnimLoader(false);
                    showHideNoData(this.mTotalKACount, this.kaList.size(), false);
                } else {
                    showHideNoData(this.mTotalKACount, this.kaList.size(), true);
                }
                if (priorityIndexInt4 < this.searchPriorityCount) {
                    if (searchResults.getCurrentPriorityCount().intValue() >= 10 && this.OFFSET_7 + 10 < searchResults.getCurrentPriorityCount().intValue()) {
                        showAnimLoader(false);
                        this.isApiBackgroundCall = false;
                    } else {
                        showAnimLoader(true);
                        this.priorityIndexKa = priorityIndexInt4 + 1;
                        this.OFFSET_7 = 0;
                        boolean isFilterChanged4 = this.kaList.size() <= 0;
                        this.isApiBackgroundCall = true;
                        getEnhancedSearch(isFilterChanged4, enhancedSearchType);
                    }
                } else {
                    showAnimLoader(false);
                    this.isApiBackgroundCall = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TechApp", "displaySearchData Exception " + e);
        }
    }

    /**
     * When both the server total and the list are zero, a final call shows "No results found" and
     * a priority call leaves the view unchanged. Otherwise the no-data view is hidden.
     */
    private void showHideNoData(int totalDataCount, int totalDataListCount, boolean isPriorityCall) {
        if (totalDataCount == 0 && totalDataListCount == 0) {
            if (!isPriorityCall) {
                try {
                    this.llNoData.setVisibility(View.VISIBLE);
                    this.tvNoData.setText("No results found");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            return;
        }
        try {
            this.llNoData.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each adapter is built over the current list and total and reports item clicks back to this
     * fragment.
     */
    private void updateThreadAdapter() {
        this.enhancedThreadAdapter = new EnhancedThreadAdapter(getActivity(), this.threadResult, this.mTotalThreadCount);
        this.recyclerView.setAdapter(this.enhancedThreadAdapter);
        this.enhancedThreadAdapter.setOnClickListener(this);
        this.enhancedThreadAdapter.notifyDataSetChanged();
    }

    private void updateTechDataAdapter() {
        this.enhancedTechDataAdapter = new EnhancedTechDataAdapter(getActivity(), this.techDataResult, this.mTotalTechDataCount);
        this.recyclerView.setAdapter(this.enhancedTechDataAdapter);
        this.enhancedTechDataAdapter.setOnClickListener(this);
        this.enhancedTechDataAdapter.notifyDataSetChanged();
    }

    private void updatePartsAdapter() {
        this.enhancedPartsAdapter = new EnhancedPartsAdapter(getActivity(), this.partsList, this.mTotalPartsCount);
        this.recyclerView.setAdapter(this.enhancedPartsAdapter);
        this.enhancedPartsAdapter.setOnClickListener(this);
        this.enhancedPartsAdapter.notifyDataSetChanged();
    }

    private void updateKaAdapter() {
        this.knowledgeArticleAdapter = new KnowledgeArticleAdapter(getActivity(), this.kaList, this.mTotalKACount);
        this.recyclerView.setAdapter(this.knowledgeArticleAdapter);
        this.knowledgeArticleAdapter.setOnClickListener(this);
        this.knowledgeArticleAdapter.notifyDataSetChanged();
    }

    /**
     * The user adapter gets no click listener, so tapping a user row calls none of this fragment's
     * item handlers.
     */
    private void updateProfileAdapter() {
        this.enhancedProfileAdapter = new DirectoryWorkstreamAdapter(getActivity(), this.profileList, this.mTotalProfileCount);
        this.recyclerView.setAdapter(this.enhancedProfileAdapter);
        this.enhancedProfileAdapter.notifyDataSetChanged();
    }

    private void updateAttachmentAdapter() {
        this.enhancedAttachmentAdapter = new EnhancedAttachmentAdapter(getActivity(), this.attachmentList, this.mTotalAttachmentCount);
        this.recyclerView.setAdapter(this.enhancedAttachmentAdapter);
        this.enhancedAttachmentAdapter.setOnClickListener(this);
        this.enhancedAttachmentAdapter.notifyDataSetChanged();
    }

    /**
     * The inline loader appears only when asked and the shown type already has items. Users and
     * attachments keep listSize at 0, so for them it is always hidden. The shown type is checked,
     * not the type the response belongs to.
     */
    private void showAnimLoader(boolean isShow) {
        try {
            int listSize = 0;
            if (this.mEnhancedSearchType == 1) {
                listSize = this.threadResult.size();
            } else if (this.mEnhancedSearchType == 2) {
                listSize = this.techDataResult.size();
            } else if (this.mEnhancedSearchType == 5) {
                listSize = this.partsList.size();
            } else if (this.mEnhancedSearchType == 7) {
                listSize = this.kaList.size();
            }
            if (isShow && this.animationProgress != null && listSize > 0) {
                this.animationProgress.start();
                this.rlAnimProgress.setVisibility(View.VISIBLE);
            } else {
                this.rlAnimProgress.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the cursor when the keyboard closes; listeners() shows it again on touch, click or
     * editor action.
     */
    @Override // com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
    public void onVisibilityChanged(boolean visible) {
        if (!visible) {
            try {
                this.etSearch.setCursorVisible(false);
            } catch (Exception e) {
                Log.e("TechApp", "onVisibilityChanged Exception " + e);
            }
        }
    }

    /**
     * The detail request is posted as a sticky event so it stays available to a subscriber that
     * registers after the fragment switch.
     */
    @Override // com.misarel.collabtic.view.adapter.EnhancedTechDataAdapter.OnClickListener
    public void onItemClickTechData(DocResult docResult) {
        try {
            DeviceUtil.hideKeyboard1(getActivity());
            Tech_Data_Detail_Page_Call tech_detail_page_call = new Tech_Data_Detail_Page_Call();
            tech_detail_page_call.setResourceId(docResult.getResourceID());
            tech_detail_page_call.setCurrentTechDataType("");
            CollabticApplication.activityResumed();
            EventBus.getDefault().postSticky(tech_detail_page_call);
            ((MainActivity) getActivity()).switchFragment(TechDataDetailsFragment.newInstance(), true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A display type of "2" opens the thread content screen; any other value opens the thread
     * details screen.
     */
    @Override // com.misarel.collabtic.view.adapter.EnhancedThreadAdapter.OnClickListener
    public void onItemClickThread(ThreadResult threadResult) {
        try {
            if (this.displayType.equalsIgnoreCase("2")) {
                ((MainActivity) getActivity()).switchFragment(ThreadContentFragment.newInstance("" + threadResult.getThreadId()), true, true);
            } else {
                ((MainActivity) getActivity()).switchFragment(ThreadDetailsFragmentKot.newInstance("" + threadResult.getThreadId()), true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the part detail screen with the part id and its thread id.
     */
    @Override // com.misarel.collabtic.view.adapter.EnhancedPartsAdapter.OnClickListener
    public void onItemClickPartDetail(PartsList partsList) {
        try {
            DeviceUtil.hideKeyboard1(getActivity());
            ((MainActivity) getActivity()).switchFragment(new PartsDetailFragment(partsList.getId(), partsList.getThreadId()), true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the article detail screen with the article's thread id as text.
     */
    @Override // com.misarel.collabtic.view.adapter.KnowledgeArticleAdapter.OnClickListener
    public void onItemClickArticle(int position, ArticlesDatum articlesDatum) {
        Fragment knowArticleDetailFragment = new KnowArticleDetailFragment(articlesDatum.getThreadId().toString(), "7");
        ((MainActivity) getActivity()).switchFragment(knowArticleDetailFragment, true, true);
    }

    /**
     * A flag id of 1 opens the image viewer fragment with the file path and thread id. Any other
     * value starts MediaPlayerFragment through an Intent with the stream url and file type. A null
     * flag id throws on unboxing and the catch absorbs it, so nothing opens.
     */
    @Override // com.misarel.collabtic.view.adapter.EnhancedAttachmentAdapter.OnClickListener
    public void onItemClickAttachment(Attachment attachmentData) {
        try {
            DeviceUtil.hideKeyboard1(getActivity());
            if (attachmentData.getFlagId().intValue() == 1) {
                SubSamplingScaleImageViewFragment mImageFragment = new SubSamplingScaleImageViewFragment();
                Bundle args = new Bundle();
                args.putString("EXTRA_IMAGE_URL", attachmentData.getFilePath());
                args.putString("EXTRA_TITLE", "");
                args.putString("KEY_THREAD_ID", attachmentData.getThreadId());
                mImageFragment.setArguments(args);
                ((MainActivity) getActivity()).switchFragment(mImageFragment, true, true);
                return;
            }
            Intent videoIntent = new Intent(this.mContext, MediaPlayerFragment.class);
            Bundle b = new Bundle();
            b.putString("StreamUrl", attachmentData.getFilePath());
            b.putString("filetype", attachmentData.getFileType());
            b.putString("KEY_THREAD_ID", attachmentData.getThreadId());
            b.putString("EXTRA_TITLE", "");
            videoIntent.putExtras(b);
            this.mContext.startActivity(videoIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
