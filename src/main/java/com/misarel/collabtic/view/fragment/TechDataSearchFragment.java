/*
 * Keeps two lists on one screen, recent searches and results, and showHistory switches which of
 * them is visible. onCreateView binds the views, injects the API interface, reads the user and
 * domain ids and asks the presenter for the history, which historyListener writes into history.
 * search trims the text, hides the history and fills results through an inline listener. Tapping a
 * result posts a sticky detail event and then switches to TechDataDetailsFragment. The adapters
 * share the same list objects as the fields, so the lists are cleared and refilled, never
 * replaced.
 */
package com.misarel.collabtic.view.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.SearchResponse.HistorySearchBaseResponse;
import com.misarel.collabtic.model.response.SearchResponse.HistorySearchResponse;
import com.misarel.collabtic.model.response.TechDataSearch.TechDataSearchResponse;
import com.misarel.collabtic.model.response.TechDataSearch.TechDataSearchThread;
import com.misarel.collabtic.model.response.Tech_Data_Detail_Page_Call;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.TechDataSearchPresenter;
import com.misarel.collabtic.presenter.listener.SearchHistoryListener;
import com.misarel.collabtic.presenter.listener.TechDataSearchListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.QuickTechDataSearchAdapter;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Searches tech data (resources/techinfoSearch) with the user's recent searches below the field;
 * a result opens TechDataDetailsFragment.
 */
public class TechDataSearchFragment extends Fragment {
    @Inject
    IAPIServiceInterface iapiServiceInterface;

    EditText editTextSearch;
    ImageView imageViewClear;
    ImageView imageViewSearchIcon;
    ListView listViewSearchResultShow;
    ListView listViewSearchHistory;
    MyTextView_Roboto_Regular textView_ErrorMessage;
    MyTextView_Roboto_Regular myTextView_roboto_regularNoSearchResult;
    RelativeLayout relativeLayoutSearchHistoryView;
    LinearLayout linearLayoutTechDataClearHistory;
    MyTextView_Roboto_Regular textView_Manuals_Search;
    ImageView imageViewSearchUpDown;

    private Unbinder unbinder;
    private String mUserId, domainId;
    /**
     * Sent empty with every presenter call; nothing on this screen adds to it.
     */
    private final JSONArray groups = new JSONArray();
    /**
     * Final and shared with the adapters; changes show up once notifyDataSetChanged is called.
     */
    private final List<TechDataSearchThread> results = new ArrayList<>();
    private final List<String> history = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tech_data_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((CollabticApplication) requireActivity().getApplication()).getComponent().inject(this);
        mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

        listViewSearchResultShow.setAdapter(new QuickTechDataSearchAdapter(requireContext(), results));
        listViewSearchHistory.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, history));
        // The position indexes results directly because the adapter was built on this same list.
        listViewSearchResultShow.setOnItemClickListener((parent, v, position, id) -> openResult(results.get(position)));
        // Tapping a past search puts it in the field and runs it, the same as typing it.
        listViewSearchHistory.setOnItemClickListener((parent, v, position, id) -> {
            editTextSearch.setText(history.get(position));
            search();
        });
        editTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's search action or a hardware Enter; only the key-down event
            // counts, so one press does not search twice, and returning true consumes it.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search();
                return true;
            }
            return false;
        });
        // Clearing the text brings the history back; the old results stay in results, only hidden.
        imageViewClear.setOnClickListener(v -> {
            editTextSearch.setText("");
            showHistory(true);
        });
        // Clearing the history goes through the presenter with the same historyListener as the
        // initial fetch.
        linearLayoutTechDataClearHistory.setOnClickListener(v ->
                new TechDataSearchPresenter(iapiServiceInterface, historyListener).closeSearchtechData(mUserId, domainId, "", groups));
        showHistory(true);
        // The history panel is shown before the fetch returns, then filled when historyListener
        // gets the response.
        new TechDataSearchPresenter(iapiServiceInterface, historyListener).getTechDataHistory(mUserId, "", domainId, "0", "", groups);
        return view;
    }

    /**
     * Shared by the history fetch and the clear-history call; a failure leaves the list as it was.
     */
    private final SearchHistoryListener historyListener = new SearchHistoryListener() {
        @Override
        public void success(HistorySearchBaseResponse response) {
            // Cleared before the null checks, so a response without history empties the list.
            history.clear();
            if (response != null && response.getData() != null && response.getData().getSearchHistory() != null) {
                for (HistorySearchResponse item : response.getData().getSearchHistory()) history.add(item.getSearchKeyword());
            }
            // The check covers a response that arrives after onDestroyView has released the bound
            // views.
            if (listViewSearchHistory != null) ((ArrayAdapter<?>) listViewSearchHistory.getAdapter()).notifyDataSetChanged();
        }

        @Override
        public void failure() {
        }
    };

    public boolean onTouch(View view, MotionEvent event) {
        // Lifting a finger from an empty field reopens the history; returning false lets the touch
        // carry on as usual.
        if (event.getAction() == MotionEvent.ACTION_UP && editTextSearch.getText().length() == 0) showHistory(true);
        return false;
    }

    /** The search icon searches; the arrow shows or hides the recent searches. */
    public void techDataSearchImageView(ImageView imageView) {
        // Compared by identity: only the up and down arrow toggles, so a visible history is hidden
        // and a hidden one shown, and any other image runs a search.
        if (imageView == imageViewSearchUpDown) {
            showHistory(listViewSearchHistory.getVisibility() != View.VISIBLE);
        } else {
            search();
        }
    }

    public void onImageClick(MyTextView_Roboto_Regular textView) {
        search();
    }

    /**
     * The history panel and its list always share a visibility, the results list takes the
     * opposite one, and the arrow points up while the history is open.
     */
    private void showHistory(boolean show) {
        relativeLayoutSearchHistoryView.setVisibility(show ? View.VISIBLE : View.GONE);
        listViewSearchHistory.setVisibility(show ? View.VISIBLE : View.GONE);
        listViewSearchResultShow.setVisibility(show ? View.GONE : View.VISIBLE);
        imageViewSearchUpDown.setImageResource(show ? R.drawable.arrowup : R.drawable.arrowdown);
    }

    private void search() {
        String text = editTextSearch.getText().toString().trim();
        myTextView_roboto_regularNoSearchResult.setVisibility(View.GONE);
        // An empty query shows the error and leaves both lists as they were; the no-result text is
        // hidden first, so it never appears together with the error.
        if (text.isEmpty()) {
            textView_ErrorMessage.setVisibility(View.VISIBLE);
            return;
        }
        textView_ErrorMessage.setVisibility(View.GONE);
        DeviceUtil.hideKeyboard1(getActivity());
        showHistory(false);
        CollabticApplication.showprogressSearch(getContext());
        new TechDataSearchPresenter(iapiServiceInterface, (TechDataSearchListener) response -> {
            // The progress is closed before the view check, so it closes even when the view is
            // already gone.
            CollabticApplication.closeProgressSearch();
            // Once the view has been destroyed the results are not touched.
            if (listViewSearchResultShow == null) return;
            results.clear();
            // A null response, data or thread list counts as zero results.
            if (response != null && response.getData() != null && response.getData().getThread() != null) {
                results.addAll(response.getData().getThread());
            }
            ((QuickTechDataSearchAdapter) listViewSearchResultShow.getAdapter()).notifyDataSetChanged();
            // The no-result text appears only after a finished search that returned nothing.
            myTextView_roboto_regularNoSearchResult.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        }).getSearchTechData(text, mUserId, domainId, "", "", "", "All Files", 0, 0, "", "", "", groups);
    }

    private void openResult(TechDataSearchThread thread) {
        Tech_Data_Detail_Page_Call event = new Tech_Data_Detail_Page_Call();
        event.setResourceId(thread.getResourceId());
        event.setCurrentTechDataType("");
        CollabticApplication.activityResumed();
        // postSticky keeps the last event of this type, so a subscriber that registers after this
        // call still receives it; the detail fragment is only created on the next line.
        EventBus.getDefault().postSticky(event);
        ((MainActivity) requireActivity()).switchFragment(TechDataDetailsFragment.newInstance(), true, true);
    }

    @Override
    public void onDestroyView() {
        // The unbinder is null if onCreateView never ran.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }
}
