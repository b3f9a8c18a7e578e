/*
 * Drives a search screen that shows one of three result views by hiding the others: a keyword
 * history list, a paged thread result list and a paged user list. Typing is debounced: each edit
 * cancels the pending runnable and posts it again, and after about four seconds with no edits the
 * runnable resets the list and asks a SearchPresenter for the first page. Scrolling to the end of
 * a list, or the adapter's load-more callback, asks for the next offset. Three presenters are
 * built after dependency injection, and each reports back through its own listener, which fills
 * the shared lists, notifies the adapters and closes the progress indicator. The offset, page
 * size, query text, search option and mode flags are shared by all these paths, so each new query
 * resets the offset and page size before it calls.
 */
package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.SearchResponse.HistorySearchBaseResponse;
import com.misarel.collabtic.model.response.SearchResponse.HistorySearchDataResponse;
import com.misarel.collabtic.model.response.SearchResponse.HistorySearchResponse;
import com.misarel.collabtic.model.response.SearchResponse.QuickSearchDataResponse;
import com.misarel.collabtic.model.response.SearchResponse.QuickSearchResponse;
import com.misarel.collabtic.model.response.SearchResponse.QuickSearchThreadResponse;
import com.misarel.collabtic.model.response.SearchResponse.SearchUserDataResponse;
import com.misarel.collabtic.model.response.SearchResponse.SearchUserResponse;
import com.misarel.collabtic.model.response.SearchResponse.SearchUserThreadResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.SearchPresenter;
import com.misarel.collabtic.presenter.listener.SearchHistoryListener;
import com.misarel.collabtic.presenter.listener.SearchListener;
import com.misarel.collabtic.presenter.listener.SearchUserListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.QuickSearchAdapter;
import com.misarel.collabtic.view.adapter.SearchUserAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * Fragment holding the search UI; it is also the load-more listener of its QuickSearchAdapter, so
 * the adapter can ask it for the next page through onLoadMoreData.
 */
public class ThreadSearchFragment extends Fragment implements QuickSearchAdapter.OnLoadMoreListener {
    private static final String TAG = "Collabtic";
    @BindView(R.id.imageViewThreadSearchClear)
    ImageView imageViewClear;
    @BindView(R.id.relativeLayoutSearch)
    RelativeLayout relativeLayoutSearchHistoryView;
    @BindView(R.id.textViewEnterValidSearch)
    TextView textView_Error_Message;
    @BindView(R.id.editTextThreadPageSearch)
    EditText editTextSearch;
    @BindView(R.id.imageViewThreadSearchIcon)
    ImageView imageViewSearchIcon;
    @BindView(R.id.listViewSearchHistory)
    ListView listViewSearchHistory;
    @BindView(R.id.linearLayoutClearHistory)
    LinearLayout linearLayoutClearHistory;
    @BindView(R.id.imageViewSearchUpDown)
    ImageView imageViewSearchUpDown;
    @BindView(R.id.listViewSearchResult)
    ListView listViewSearchResult;
    @BindView(R.id.listViewSearchUser)
    ListView listViewUserSearchResult;
    @BindView(R.id.textViewNoSearchResult)
    TextView myTextView_roboto_regularNoSearchResult;
    @Inject
    IAPIServiceInterface iapiServiceInterface;
    QuickSearchAdapter quickSearchAdapter;
    SearchPresenter searchPresenter;
    SearchPresenter searchPresenterUser;
    /**
     * An item offset, not a page number: each load adds the current LIMIT to it, so after a first
     * page of 20 rows the next request starts at 20.
     */
    public int currentPage = 0;
    /**
     * Debounce interval in milliseconds between the last edit and the automatic search.
     */
    long delay = 4000;
    /**
     * Time of the most recent non-empty edit, read by input_finish_checker to confirm the user has
     * stopped typing.
     */
    long last_text_edit = 0;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the fragment; the
     * posted runnables change views, so that has to be the main thread.
     */
    Handler handler = new Handler();
    /**
     * Thread results gathered across pages; the thread adapter reads this same list object, so it
     * must be replaced together with the adapter, never on its own.
     */
    List<QuickSearchThreadResponse> threadResponses;
    /**
     * Kept so a tap on a history row can map its position back to the keyword it shows.
     */
    List<HistorySearchResponse> historySearchResponses;
    /**
     * User results gathered across pages and shared with userAdapter; userSearchHideandShow
     * replaces both at the same time.
     */
    List<SearchUserThreadResponse> threadResponseUserList;
    SearchUserAdapter userAdapter;
    Context context;
    /**
     * When true, the next fresh view creation skips forcing the keyboard open, then clears the
     * flag, so it affects one creation only.
     */
    public static boolean hideKeypad;
    SearchPresenter searchPresenterHistory;

    private WorkstreamDatum workstream;
    String mUserId, domainId;
    /**
     * Set by newInstance and consumed once in onCreateView to load the search history on first
     * display.
     */
    static boolean fromThreadFragment;
    /**
     * Root view kept across onCreateView calls, so returning to this fragment rebinds the existing
     * view instead of rebuilding state.
     */
    View view;
    /**
     * Progress row added to a list while a further page is loading and removed when the response
     * arrives.
     */
    View footerView;
    /**
     * Mirrors the edit text; onTextChanged updates it on every change, and every search and
     * history request reads it.
     */
    String search_Text = "";
    /**
     * Thread ids already in threadResponses, used to drop duplicates when pages overlap.
     */
    List<String> threadIdList = new ArrayList<>();
    @BindView(R.id.llSearchBy)
    LinearLayout llSearchBy;
    @BindView(R.id.tvSearchAll)
    TextView tvSearchAll;

    @BindView(R.id.tvSearchDescription)
    TextView tvSearchDescription;
    @BindView(R.id.tvSearchUser)
    TextView tvSearchUser;
    @BindView(R.id.tvSearchErrorCode)
    TextView tvSearchErrorCode;
    @BindView(R.id.textViewSearch_Thread_Id)
    TextView tvSearchThreadId;
    @BindView(R.id.textViewSearch_Tech_Name)
    TextView tvSearchTechName;
    /**
     * Shared by both lists' scroll listeners; onScroll loads a page only after a real scroll-state
     * change has set this.
     */
    boolean userScrolled = false;
    /**
     * Tracks whether the search-by panel is open, so the arrow button and taps on the edit text
     * toggle it.
     */
    boolean isedittextSearchClicked = false;
    /**
     * Once set by choosing a search option or by userSearchHideandShow, text changes go through
     * the mode-aware branch of the watcher; no code in this class sets it back to false.
     */
    boolean ispopupClicked = false;
    /**
     * Selects which debounced runnable runs in option mode: true for thread searches, false for
     * user search.
     */
    boolean isThreadSearched;
    /**
     * Empty unless the application's workstream filter is Hardware ("1") or Networking ("2"), and
     * passed unchanged to every search and history request.
     */
    String prodType= "";
    Unbinder unbinder;
    /**
     * Page size: 20 for the first page of a query, then 10 for each later thread page.
     */
    private int LIMIT = 20;
    /**
     * Total result count given to the thread adapter; it starts at 10 and is replaced by the
     * server's total on each thread response.
     */
    private int totalList = 10;
    /**
     * Search field sent to the server; onViewClicked sets it to one of "all", "username",
     * "threadid", "description" or "dtcs".
     */
    String searchMoreOpt = "all";

    /**
     * Marks the next view creation to load search history, then returns a fresh fragment with no
     * arguments.
     */
    public static ThreadSearchFragment newInstance() {
        fromThreadFragment = true;
        return new ThreadSearchFragment();
    }

    /**
     * Workstream groups sent with each request; it stays empty unless arguments supply a list and
     * the domain is a V2 domain.
     */
    JSONArray groups = new JSONArray();
    RequestBody requestBodyOptionFilterArrayApply;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained view means the fragment is coming back from the back stack, so only the
        // bindings and context are refreshed and no new requests are made.
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
            context = getActivity();
        } else {
            view = inflater.inflate(R.layout.fragment_thread_search, container, false);
            unbinder = ButterKnife.bind(this, view);
            context = getActivity();

            // Forces the soft keyboard open on first display unless hideKeypad asked to skip it
            // once.
            if (!hideKeypad) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            } else {
                hideKeypad = false;
            }

            // Injection must happen before searchUserResult, searchHistoryResult and
            // searchThreadResult run, because those build the presenters with
            // iapiServiceInterface.
            if (context != null) {
                ((CollabticApplication) ((MainActivity) context).getApplication()).getComponent().inject(this);
                mUserId = (String) (UniversalPreferences.getInstance().get("_SharedUserId", ""));
                domainId = (String) (UniversalPreferences.getInstance().get("_SharedPref_domainId", ""));
                editTextSearch.requestFocus();
            }

            if (getArguments() != null) {
                if (getArguments().containsKey("WorkstreamsList")) {
                    try {
                        // A malformed WorkstreamsList string is logged and leaves groups as it
                        // was.
                        groups = new JSONArray(getArguments().getString("WorkstreamsList"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                workstream = getArguments().getParcelable("EXTRA_WORKSTREAM");
                boolean isDomainV2 = DeviceUtil.checkDomainV2(domainId);
                // For non-V2 domains any groups read from the arguments are discarded and an empty
                // array is sent.
                if (!isDomainV2) {
                    groups = new JSONArray();
                }
            }
            // Always built: the search calls are multipart, and a multipart body needs at least one part.
            requestBodyOptionFilterArrayApply =
                    RequestBody.create(MediaType.parse("text/plain"), groups.toString());

            // baseinit runs first because it creates the adapters, lists and footer view that the
            // listeners and presenter callbacks use.
            baseinit(container);
            listeners();
            searchUserResult();
            searchHistoryResult();
            searchThreadResult();

            // The filter check is case-insensitive; any other value leaves prodType empty.
            if (CollabticApplication.workstreamFilter.equalsIgnoreCase("Hardware")) {
                prodType = "1";
            } else if (CollabticApplication.workstreamFilter.equalsIgnoreCase("Networking")) {
                prodType = "2";
            }

            // Loads the history with the current, empty keyword and flag "0" on the first display
            // after newInstance, then clears the flag so a rebuild does not repeat it.
            if (fromThreadFragment) {
                fromThreadFragment = false;
                CollabticApplication.showprogressSearch(context);
                searchPresenterHistory.showSearchHistoryandUpdataeKeyword(mUserId, search_Text, domainId, "0", prodType,searchMoreOpt,requestBodyOptionFilterArrayApply);
            }
        }
        return view;
    }

    /**
     * Debounced user search: only a non-empty query clears the user list and restarts at offset 0
     * with the current LIMIT.
     */
    private Runnable input_finisher_checkuser = new Runnable() {
        public void run() {
            if (!search_Text.equalsIgnoreCase("")) {
                userSearchHideandShow();
                currentPage = 0;
                searchPresenterUser.getUserSearchData(mUserId, domainId, search_Text, LIMIT, currentPage,requestBodyOptionFilterArrayApply);
            }
        }
    };
    /**
     * Debounced thread search, posted after each edit.
     */
    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            try {
                // The 100 ms slack allows for Handler timing: an edit at t=10000 posts the
                // runnable for about t=14000, and it passes because 14000 > 10000 + 4000 - 100 =
                // 13900.
                if (System.currentTimeMillis() > (last_text_edit + delay - 100) && !search_Text.equalsIgnoreCase("")) {
                    llSearchBy.setVisibility(View.GONE);
                    textView_Error_Message.setVisibility(View.GONE);
                    listViewSearchResult.setVisibility(View.VISIBLE);
                    listViewSearchHistory.setVisibility(View.GONE);
                    relativeLayoutSearchHistoryView.setVisibility(View.GONE);
                    CollabticApplication.showprogressSearch(context);
                    isedittextSearchClicked = false;
                    imageViewSearchUpDown.setImageDrawable(getResources().getDrawable(R.drawable.arrowdown));
                    myTextView_roboto_regularNoSearchResult.setVisibility(View.GONE);
                    // A new list, id set and adapter are created for each query, so results of an
                    // earlier query cannot mix with the new ones.
                    threadResponses = new ArrayList<>();
                    threadIdList = new ArrayList<>();
                    quickSearchAdapter = new QuickSearchAdapter(context, threadResponses, listViewSearchResult,totalList);
                    listViewSearchResult.setAdapter(quickSearchAdapter);
                    quickSearchAdapter.setOnLoadMoreListener(ThreadSearchFragment.this);
                    // Each new query starts again at offset 0 with the first-page size of 20,
                    // whatever earlier paging changed.
                    currentPage = 0;
                    LIMIT = 20;
                    searchPresenter.QuickSearchResult(mUserId, search_Text, domainId, LIMIT, currentPage,
                            ((MainActivity) context).jsonArrayFilter, prodType,searchMoreOpt,requestBodyOptionFilterArrayApply);
                }
            } catch (Exception e) {
                CollabticApplication.closeProgressSearch();
                Log.e(TAG, "input_finish_checker run Exception " + e);
            }
        }
    };

    private void listeners() {
        editTextSearch.addTextChangedListener(new TextWatcher() {
            // onTextChanged has already removed the pending runnable, so posting here leaves only
            // the latest edit's check pending.
            public void afterTextChanged(Editable s) {
                // Before any search option is chosen, every edit drives the thread search, and
                // clearing the text returns to the history view and reloads the history.
                if (!ispopupClicked) {
                    if (s.length() > 0) {
                        imageViewSearchIcon.setVisibility(View.VISIBLE);
                        last_text_edit = System.currentTimeMillis();
                        handler.postDelayed(input_finish_checker, delay);
                    } else {
                        imageViewSearchIcon.setVisibility(View.GONE);
                        if (threadResponses != null) {
                            threadResponses.clear();
                            threadIdList.clear();
                        }
                        listViewSearchHistory.setVisibility(View.VISIBLE);
                        relativeLayoutSearchHistoryView.setVisibility(View.VISIBLE);
                        listViewSearchResult.setVisibility(View.GONE);
                        llSearchBy.setVisibility(View.GONE);
                        searchPresenterHistory.showSearchHistoryandUpdataeKeyword(mUserId, search_Text, domainId, "0", prodType,searchMoreOpt,requestBodyOptionFilterArrayApply);
                    }
                } else {

                    // In option mode the runnable posted depends on isThreadSearched; an empty
                    // field resets the user list and shows the history view, and the runnable then
                    // does nothing because search_Text is empty.
                    if (s.length() > 0) {
                        imageViewSearchIcon.setVisibility(View.VISIBLE);
                        last_text_edit = System.currentTimeMillis();
                        if (isThreadSearched) {
                            handler.postDelayed(input_finish_checker, delay);
                        } else {
                            handler.postDelayed(input_finisher_checkuser, delay);
                        }
                    } else {
                        imageViewSearchIcon.setVisibility(View.GONE);
                        userSearchHideandShow();
                        currentPage = 0;
                        myTextView_roboto_regularNoSearchResult.setVisibility(View.GONE);
                        listViewSearchHistory.setVisibility(View.VISIBLE);
                        relativeLayoutSearchHistoryView.setVisibility(View.VISIBLE);
                        listViewSearchResult.setVisibility(View.GONE);
                        llSearchBy.setVisibility(View.GONE);
                        if (isThreadSearched) {
                            handler.postDelayed(input_finish_checker, delay);
                        } else {
                            handler.postDelayed(input_finisher_checkuser, delay);
                        }

                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // search_Text is updated here, before afterTextChanged, so a setText call has
                // already updated it by the time the next line runs.
                search_Text = s.toString();
                if (!ispopupClicked) {
                    handler.removeCallbacks(input_finish_checker);
                } else {
                    handler.removeCallbacks(input_finisher_checkuser);
                }
            }
        });

        listViewSearchResult.setOnItemClickListener(((parent, view1, position, id) -> {
            // Positions at or past the end of the data belong to the progress footer, so taps on
            // them are ignored.
            if (position >= threadResponses.size()) {
                return;
            }
            QuickSearchThreadResponse quickSearchThreadResponse = threadResponses.get(position);
            ((MainActivity) context).switchFragment(ThreadDetailsFragmentKot.newInstance(quickSearchThreadResponse.getThreadId()), true, true);
        }));

        listViewSearchResult.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                userScrolled = true;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (CollabticApplication.isNetworkConnected(context)) {
                    // Lists shorter than the page size are complete, so they never page; with
                    // LIMIT 20 a 15-row result triggers no further request.
                    if (totalItemCount >= LIMIT) {
                        // Fires when the last row is visible, for example firstVisibleItem 12 +
                        // visibleItemCount 8 == totalItemCount 20; userScrolled is cleared first
                        // so one scroll gesture starts one load.
                        if (userScrolled && (firstVisibleItem + visibleItemCount) == totalItemCount) {
                            userScrolled = false;
                            // The offset grows by the old LIMIT before the size drops to 10: after
                            // a first page of 20 the next request is offset 20 with 10 rows, and
                            // the one after is offset 30.
                            currentPage = currentPage + LIMIT;
                            listViewSearchResult.addFooterView(footerView);
                            LIMIT = 10;
                            searchPresenter.QuickSearchResult(mUserId, search_Text, domainId, LIMIT, currentPage,
                                    ((MainActivity) context).jsonArrayFilter, prodType,searchMoreOpt,requestBodyOptionFilterArrayApply);
                        }
                    }
                } else {
                    Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates the starting lists, adapters and shared footer view; the load-more listener is
     * registered because the adapter can request more rows on its own.
     */
    private void baseinit(ViewGroup container) {
        threadResponseUserList = new ArrayList<>();
        userAdapter = new SearchUserAdapter(context, threadResponseUserList);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.progressbar_item, null, false);

        listViewUserSearchResult.setAdapter(userAdapter);
        threadResponses = new ArrayList<>();
        threadIdList = new ArrayList<>();
        quickSearchAdapter = new QuickSearchAdapter(context, threadResponses, listViewSearchResult,totalList);
        listViewSearchResult.setAdapter(quickSearchAdapter);
        quickSearchAdapter.setOnLoadMoreListener(ThreadSearchFragment.this);
    }

    private void searchThreadResult() {
        // Thread search presenter; success merges a page into threadResponses and chooses between
        // the result list and the "No Record" message.
        searchPresenter = new SearchPresenter(iapiServiceInterface, new SearchListener() {
            @Override
            public void success(QuickSearchResponse searchResponse) {
                CollabticApplication.closeProgressSearch();
                QuickSearchDataResponse quickSearchDataResponse = searchResponse.getData();
                // The footer is removed on every success, whether the request was a first page or
                // a further page.
                listViewSearchResult.removeFooterView(footerView);
                List<QuickSearchThreadResponse> quickSearchThreadResponses = quickSearchDataResponse.getThread();
                totalList = quickSearchDataResponse.getTotal();
                quickSearchAdapter.updateTotalList(totalList);
                // Only threads whose id is not in threadIdList are appended, so a row that comes
                // back on two overlapping pages appears once.
                for (int i = 0; i < quickSearchThreadResponses.size(); i++) {
                    if (!threadIdList.contains(quickSearchThreadResponses.get(i).getThreadId())) {
                        threadResponses.add(quickSearchThreadResponses.get(i));
                        threadIdList.add(quickSearchThreadResponses.get(i).getThreadId());
                    }
                }

                // The check is on the accumulated list, so an empty later page keeps the rows
                // already shown.
                if (threadResponses.size() != 0) {
                    myTextView_roboto_regularNoSearchResult.setVisibility(View.GONE);
                    listViewSearchResult.setVisibility(View.VISIBLE);
                    relativeLayoutSearchHistoryView.setVisibility(View.GONE);
                    quickSearchAdapter.notifyDataSetChanged();
                } else {
                    quickSearchAdapter.notifyDataSetChanged();
                    myTextView_roboto_regularNoSearchResult.setText("No Record");
                    myTextView_roboto_regularNoSearchResult.setTypeface(myTextView_roboto_regularNoSearchResult.getTypeface(), Typeface.ITALIC);
                    myTextView_roboto_regularNoSearchResult.setTextColor(context.getResources().getColor(R.color.post_commet_color));
                    myTextView_roboto_regularNoSearchResult.setVisibility(View.VISIBLE);
                    listViewSearchResult.setVisibility(View.GONE);
                    relativeLayoutSearchHistoryView.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure() {
                CollabticApplication.closeProgressSearch();
            }
        });
    }

    private void searchHistoryResult() {
        // History presenter; success fills the history list with the keywords in server order, or
        // shows "No Search History" when the list is empty.
        searchPresenterHistory = new SearchPresenter(iapiServiceInterface, new SearchHistoryListener() {
            @Override
            public void success(HistorySearchBaseResponse historySearchBaseResponse) {
                CollabticApplication.closeProgressSearch();
                // A null response only closes the progress indicator and leaves the views as they
                // are.
                if (historySearchBaseResponse != null) {
                    HistorySearchDataResponse historySearchResponse = historySearchBaseResponse.getData();
                    historySearchResponses = historySearchResponse.getSearchHistory();
                    if (historySearchResponses.size() != 0) {
                        List<String> keywords = new ArrayList<>();
                        for (HistorySearchResponse item : historySearchResponses) keywords.add(item.getSearchKeyword());
                        listViewSearchHistory.setAdapter(new ArrayAdapter<>(context, R.layout.item_search_history, R.id.my_text_view_Search_History_Text, keywords));
                        myTextView_roboto_regularNoSearchResult.setVisibility(View.GONE);
                        CollabticApplication.closeProgressSearch();
                        relativeLayoutSearchHistoryView.setVisibility(View.VISIBLE);
                        listViewSearchHistory.setVisibility(View.VISIBLE);
                    } else {
                        listViewSearchHistory.setVisibility(View.GONE);
                        CollabticApplication.closeProgressSearch();
                        myTextView_roboto_regularNoSearchResult.setVisibility(View.VISIBLE);
                        myTextView_roboto_regularNoSearchResult.setText("No Search History");
                        myTextView_roboto_regularNoSearchResult.setTypeface(myTextView_roboto_regularNoSearchResult.getTypeface(), Typeface.ITALIC);
                        myTextView_roboto_regularNoSearchResult.setTextColor(context.getResources().getColor(R.color.search_hint_color));
                        relativeLayoutSearchHistoryView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void failure() {
                CollabticApplication.closeProgressSearch();
            }
        });

        // Selecting a keyword puts it into the field and searches at once; setText has already set
        // search_Text through the watcher, so the request uses that keyword.
        listViewSearchHistory.setOnItemClickListener(((parent, view, position, id) -> {

            HistorySearchResponse historySearchResponse = historySearchResponses.get(position);
            editTextSearch.setText(historySearchResponse.getSearchKeyword());
            CollabticApplication.showprogressSearch(context);
            editTextSearch.setSelection(historySearchResponse.getSearchKeyword().length());
            currentPage = 0;
            LIMIT = 20;
            searchPresenter.QuickSearchResult(mUserId, search_Text, domainId, LIMIT, 0,
                    ((MainActivity) context).jsonArrayFilter, prodType,searchMoreOpt,requestBodyOptionFilterArrayApply);
            listViewSearchHistory.setVisibility(View.GONE);
            relativeLayoutSearchHistoryView.setVisibility(View.GONE);
        }));

    }

    public void searchUserResult() {
        // User search presenter; success appends the page to threadResponseUserList, so results
        // build up until userSearchHideandShow replaces the list.
        searchPresenterUser = new SearchPresenter(iapiServiceInterface, new SearchUserListener() {
            @Override
            public void success(SearchUserResponse searchResponse) {
                CollabticApplication.closeProgressSearch();
                SearchUserDataResponse quickSearchDataResponse = searchResponse.getData();
                // getThread is appended as returned, with no de-duplication, unlike the thread
                // results.
                threadResponseUserList.addAll(quickSearchDataResponse.getThread());
                if (threadResponseUserList.size() != 0) {
                    listViewUserSearchResult.removeFooterView(footerView);
                    listViewUserSearchResult.setVisibility(View.VISIBLE);
                    relativeLayoutSearchHistoryView.setVisibility(View.GONE);
                    myTextView_roboto_regularNoSearchResult.setVisibility(View.GONE);
                    userAdapter.notifyDataSetChanged();

                } else {
                    userAdapter.notifyDataSetChanged();
                    myTextView_roboto_regularNoSearchResult.setVisibility(View.VISIBLE);
                    listViewUserSearchResult.setVisibility(View.GONE);
                    relativeLayoutSearchHistoryView.setVisibility(View.GONE);
                    myTextView_roboto_regularNoSearchResult.setText("No Search Results");
                    myTextView_roboto_regularNoSearchResult.setTypeface(myTextView_roboto_regularNoSearchResult.getTypeface(), Typeface.ITALIC);
                    myTextView_roboto_regularNoSearchResult.setTextColor(context.getResources().getColor(R.color.post_commet_color));
                }
            }

            @Override
            public void failure() {

            }
        });
        // Hides the keyboard, then opens the profile of the tapped user's login id through the
        // activity.
        listViewUserSearchResult.setOnItemClickListener(((parent, view1, position, id) -> {
            if (position >= threadResponseUserList.size()) {
                return;
            }
            SearchUserThreadResponse threadResponse = threadResponseUserList.get(position);
            InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view1.getWindowToken(),0);
            }

            if (context != null) {
                ((MainActivity) context).isProfileCancelbutton = true;
                ((MainActivity) context).switchFragment(ProfileFragment.newInstanceProfileId(threadResponse.getLoginID()), true, true);
            }
        }));
        listViewUserSearchResult.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                userScrolled = true;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (CollabticApplication.isNetworkConnected(context)) {
                    // Unlike the thread list, LIMIT is not changed here, so user pages keep the
                    // size set by the last reset.
                    if (totalItemCount >= LIMIT) {
                        if (userScrolled && (firstVisibleItem + visibleItemCount) == totalItemCount) {
                            userScrolled = false;
                            currentPage = currentPage + LIMIT;
                            listViewUserSearchResult.addFooterView(footerView);
                            searchPresenterUser.getUserSearchData(mUserId, domainId, search_Text, LIMIT, currentPage,requestBodyOptionFilterArrayApply);
                        }
                    }
                } else {
                    Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Hides the other result views, closes the search-by panel and gives the user list a new list
     * and adapter, so later user pages start from empty.
     */
    public void userSearchHideandShow() {
        try {
            llSearchBy.setVisibility(View.GONE);
            textView_Error_Message.setVisibility(View.GONE);
            listViewSearchResult.setVisibility(View.GONE);
            listViewSearchHistory.setVisibility(View.GONE);
            relativeLayoutSearchHistoryView.setVisibility(View.GONE);
            isedittextSearchClicked = false;
            // Setting ispopupClicked here moves the text watcher into option mode from then on.
            ispopupClicked = true;
            imageViewSearchUpDown.setImageDrawable(getResources().getDrawable(R.drawable.arrowdown));
            threadResponseUserList = new ArrayList<>();
            userAdapter = new SearchUserAdapter(context, threadResponseUserList);
            listViewUserSearchResult.setAdapter(userAdapter);
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    @OnClick({R.id.imageViewThreadSearchClear, R.id.imageViewThreadSearchIcon, R.id.imageViewSearchUpDown})
    public void onClick(ImageView view) {
        switch (view.getId()) {
            // Hides the keyboard, then leaves the screen: with no saved activity search text it
            // goes back, otherwise it clears that text and shows the thread list, by replacing the
            // fragment on tab 1 or by popping the back stack and selecting tab 1.
            case R.id.imageViewThreadSearchClear:
                if (context != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
                    }
                    if (((MainActivity) context).searchText.equalsIgnoreCase("")) {
                        ((MainActivity) context).onBackPressed();
                    } else {
                        ((MainActivity) context).searchText = "";
                        if (((MainActivity) context).bottombar.getCurrentTabPosition() == 1) {
                            ((MainActivity) context).switchFragment(new ThreadFragment(), false, false);
                        } else {
                            ((MainActivity) context).getSupportFragmentManager().popBackStack();
                            ((MainActivity) context).bottombar.selectTabAtPosition(1);
                        }
                    }
                }
                break;
            // An empty field shows the validation message; otherwise the keyword is recorded in
            // history with flag "1" and a first-page search runs right away without waiting for
            // the debounce.
            case R.id.imageViewThreadSearchIcon:
                if (editTextSearch.getText().toString().equalsIgnoreCase("")) {
                    textView_Error_Message.setVisibility(View.VISIBLE);
                } else {
                    if (context != null) {
                        searchPresenterHistory.showSearchHistoryandUpdataeKeyword(mUserId, search_Text, domainId, "1", prodType,searchMoreOpt,requestBodyOptionFilterArrayApply);
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
                        }
                        ((MainActivity) context).isSearchIconClicked = true;
                        textView_Error_Message.setVisibility(View.GONE);
                        currentPage = 0;
                        LIMIT = 20;
                        searchPresenter.QuickSearchResult(mUserId, search_Text, domainId, LIMIT, currentPage, ((MainActivity) context).jsonArrayFilter,prodType,searchMoreOpt,requestBodyOptionFilterArrayApply);
                    }
                }
                break;
            // Toggles the search-by panel and flips the arrow; onTouch toggles the same state on
            // each tap of the edit text.
            case R.id.imageViewSearchUpDown:
                if (!isedittextSearchClicked) {
                    isedittextSearchClicked = true;
                    llSearchBy.setVisibility(View.VISIBLE);
                    imageViewSearchUpDown.setImageDrawable(getResources().getDrawable(R.drawable.arrowup));
                } else {
                    isedittextSearchClicked = false;
                    llSearchBy.setVisibility(View.GONE);
                    imageViewSearchUpDown.setImageDrawable(getResources().getDrawable(R.drawable.arrowdown));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's bottom bar and divider while this screen is shown.
        if (context != null) {
            ((MainActivity) context).viewLine.setVisibility(View.GONE);
            ((MainActivity) context).bottombar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when leaving; any exception here is ignored.
        try{
            InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }catch (Exception e){

        }
    }

    @OnClick({R.id.textViewSearch_Tech_Name, R.id.textViewSearch_Thread_Id,
            R.id.tvSearchAll, R.id.tvSearchDescription, R.id.tvSearchUser,
            R.id.tvSearchErrorCode})

    public void onViewClicked(View view) {
        // ispopupClicked and isThreadSearched are set before setText("") so that the watcher,
        // which setText calls at once, takes the option-mode branch and posts the right runnable.
        ispopupClicked = true;
        isedittextSearchClicked = false;
        llSearchBy.setVisibility(View.GONE);
        imageViewSearchUpDown.setImageDrawable(getResources().getDrawable(R.drawable.arrowdown));
        switch (view.getId()) {
            case R.id.textViewSearch_Tech_Name:
                currentPage = 0;
                isThreadSearched = true;
                // Each thread option resets the offset, stores its search field, clears the text
                // and reloads history for that field; the visibility changes come after setText so
                // they override the views the watcher just hid.
                searchMoreOpt = "username";
                relativeLayoutSearchHistoryView.setVisibility(View.GONE);
                editTextSearch.setHint("Search Tech Name..");
                editTextSearch.setText("");
                listViewUserSearchResult.setVisibility(View.GONE);
                listViewSearchHistory.setVisibility(View.VISIBLE);
                listViewSearchResult.setVisibility(View.VISIBLE);
                searchPresenterHistory.showSearchHistoryandUpdataeKeyword(mUserId, "", domainId, "0", prodType,searchMoreOpt,requestBodyOptionFilterArrayApply);
                break;
            case R.id.textViewSearch_Thread_Id:
                currentPage = 0;
                isThreadSearched = true;
                searchMoreOpt = "threadid";
                relativeLayoutSearchHistoryView.setVisibility(View.GONE);
                editTextSearch.setHint("Search Thread IDs..");
                editTextSearch.setText("");
                listViewUserSearchResult.setVisibility(View.GONE);
                listViewSearchHistory.setVisibility(View.VISIBLE);
                listViewSearchResult.setVisibility(View.VISIBLE);
                searchPresenterHistory.showSearchHistoryandUpdataeKeyword(mUserId, "", domainId, "0", prodType,searchMoreOpt,requestBodyOptionFilterArrayApply);
                break;
            case R.id.tvSearchAll:
                currentPage = 0;
                isThreadSearched = true;
                searchMoreOpt = "all";
                relativeLayoutSearchHistoryView.setVisibility(View.GONE);
                editTextSearch.setHint("Search All..");
                editTextSearch.setText("");
                listViewUserSearchResult.setVisibility(View.GONE);
                listViewSearchHistory.setVisibility(View.VISIBLE);
                listViewSearchResult.setVisibility(View.VISIBLE);
                searchPresenterHistory.showSearchHistoryandUpdataeKeyword(mUserId, "", domainId, "0", prodType,searchMoreOpt,requestBodyOptionFilterArrayApply);
                break;
            case R.id.tvSearchDescription:
                currentPage = 0;
                isThreadSearched = true;
                searchMoreOpt = "description";
                relativeLayoutSearchHistoryView.setVisibility(View.GONE);
                editTextSearch.setHint("Search Description..");
                editTextSearch.setText("");
                listViewUserSearchResult.setVisibility(View.GONE);
                listViewSearchHistory.setVisibility(View.VISIBLE);
                listViewSearchResult.setVisibility(View.VISIBLE);
                searchPresenterHistory.showSearchHistoryandUpdataeKeyword(mUserId, "", domainId, "0", prodType,searchMoreOpt,requestBodyOptionFilterArrayApply);
                break;
            case R.id.tvSearchUser:
                // User mode shows only the user list and fetches the first user page with an empty
                // query.
                isThreadSearched = false;
                relativeLayoutSearchHistoryView.setVisibility(View.GONE);
                editTextSearch.setHint("Search User..");
                editTextSearch.setText("");
                listViewUserSearchResult.setVisibility(View.VISIBLE);
                listViewSearchHistory.setVisibility(View.GONE);
                listViewSearchResult.setVisibility(View.GONE);
                // User mode restarts at offset 0 with the first-page size, as a new thread query does.
                currentPage = 0;
                LIMIT = 20;
                searchPresenterUser.getUserSearchData(mUserId, domainId, "", LIMIT, currentPage,requestBodyOptionFilterArrayApply);
                break;
            case R.id.tvSearchErrorCode:
                currentPage = 0;
                isThreadSearched = true;
                searchMoreOpt = "dtcs";
                relativeLayoutSearchHistoryView.setVisibility(View.GONE);
                editTextSearch.setHint("Search Error Code..");
                editTextSearch.setText("");
                listViewUserSearchResult.setVisibility(View.GONE);
                listViewSearchHistory.setVisibility(View.VISIBLE);
                listViewSearchResult.setVisibility(View.VISIBLE);
                searchPresenterHistory.showSearchHistoryandUpdataeKeyword(mUserId, "", domainId, "0", prodType,searchMoreOpt,requestBodyOptionFilterArrayApply);
                break;
        }
    }

    @OnTouch(R.id.editTextThreadPageSearch)
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // The cursor is made visible on touch-down, and the panel is toggled on touch-up.
            case MotionEvent.ACTION_DOWN:
                editTextSearch.setCursorVisible(true);
                break;
            case MotionEvent.ACTION_UP:
                if (!isedittextSearchClicked) {
                    isedittextSearchClicked = true;
                    llSearchBy.setVisibility(View.VISIBLE);
                    imageViewSearchUpDown.setImageDrawable(getResources().getDrawable(R.drawable.arrowup));
                } else {
                    isedittextSearchClicked = false;
                    llSearchBy.setVisibility(View.GONE);
                    imageViewSearchUpDown.setImageDrawable(getResources().getDrawable(R.drawable.arrowdown));
                }
                break;
        }
        // Returning false lets the EditText still handle the touch, so focus, cursor placement and
        // the keyboard work as usual.
        return false;
    }

    /**
     * Bound only to linearLayoutClearHistory, so the single case always matches.
     */
    @OnClick(R.id.linearLayoutClearHistory)
    public void onClickHistory(LinearLayout llLayout) {
        switch (llLayout.getId()) {
            case R.id.linearLayoutClearHistory:
                CollabticApplication.showprogressSearch(context);
                // neither workstream branch clears anything yet
                if (CollabticApplication.workstreamFilter.equalsIgnoreCase("Hardware")) {
                } else if (CollabticApplication.workstreamFilter.equalsIgnoreCase("Networking")) {
                }
                break;
        }
    }

    @Override
    public void onLoadMoreData() {
        currentPage = currentPage + LIMIT;
        LIMIT = 10;
        searchPresenter.QuickSearchResult(mUserId, search_Text, domainId, LIMIT, currentPage,
                ((MainActivity) context).jsonArrayFilter, prodType,searchMoreOpt,requestBodyOptionFilterArrayApply);
    }
}
