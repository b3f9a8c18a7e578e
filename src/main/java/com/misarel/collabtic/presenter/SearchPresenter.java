/*
 * Runs the app's search requests: search history, quick search, enhanced search, user search and
 * clearing history. Each method enqueues one call on the API service and reports to one of five
 * listener fields, and each constructor sets just one of them, so an instance only works for the
 * methods whose listener it was given; the others would hit a null field in the callback.
 * ClearSearchHistory is the one chain: after a successful clear it calls getEnhancedSearchHistory,
 * so it needs the EnhancedSearchHistoryListener constructor.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.SearchResponse.HistorySearchBaseResponse;
import com.misarel.collabtic.model.response.SearchResponse.QuickSearchResponse;
import com.misarel.collabtic.model.response.SearchResponse.SearchUserResponse;
import com.misarel.collabtic.model.response.enhanced_search.EnhancedSearchHistoryResponse;
import com.misarel.collabtic.model.response.enhanced_search.EnhancedSearchResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.EnhancedSearchHistoryListener;
import com.misarel.collabtic.presenter.listener.EnhancedSearchListener;
import com.misarel.collabtic.presenter.listener.SearchHistoryListener;
import com.misarel.collabtic.presenter.listener.SearchListener;
import com.misarel.collabtic.presenter.listener.SearchUserListener;
import com.misarel.collabtic.root.CollabticApplication;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPresenter {
    SearchListener searchListener;
    SearchHistoryListener historyListener;
    SearchUserListener userListener;
    EnhancedSearchHistoryListener enhancedSearchHistoryListener;
    EnhancedSearchListener enhancedSearchListener;
    private IAPIServiceInterface iapiServiceInterface;

    /**
     * Serves QuickSearchResult; the other four listener fields stay null.
     */
    public SearchPresenter(IAPIServiceInterface iapiServiceInterface, SearchListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.searchListener = listener;
    }
    /**
     * Serves showSearchHistoryandUpdataeKeyword.
     */
    public SearchPresenter(IAPIServiceInterface iapiServiceInterface, SearchHistoryListener historyListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.historyListener = historyListener;
    }
    /**
     * Serves getUserSearchData.
     */
    public SearchPresenter(IAPIServiceInterface iapiServiceInterface, SearchUserListener userListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.userListener = userListener;
    }

    /**
     * Serves getEnhancedSearchHistory and ClearSearchHistory.
     */
    public SearchPresenter(IAPIServiceInterface iapiServiceInterface,EnhancedSearchHistoryListener enhancedSearchHistoryListener)
    {
        this.iapiServiceInterface = iapiServiceInterface;
        this.enhancedSearchHistoryListener = enhancedSearchHistoryListener;
    }

    /**
     * Serves getEnhancedSearch.
     */
    public SearchPresenter(IAPIServiceInterface iapiServiceInterface,EnhancedSearchListener enhancedSearchListener)
    {
        this.iapiServiceInterface = iapiServiceInterface;
        this.enhancedSearchListener = enhancedSearchListener;
    }

    public void showSearchHistoryandUpdataeKeyword(String userId, String domainId, String prodType, String historyId, String searchMoreOpt,String searchString,RequestBody requestBodyUserFilterArray) {
        // The paging arguments are fixed at "0" and "10", passed as strings; the two empty strings
        // before domainId are sent as given.
        iapiServiceInterface.getSearchHistory("dG9wZml4MTIz", userId, "", "", domainId,prodType,historyId,"0", "10",searchMoreOpt,searchString,requestBodyUserFilterArray).enqueue(new Callback<HistorySearchBaseResponse>() {
            @Override
            public void onResponse(Call<HistorySearchBaseResponse> call, Response<HistorySearchBaseResponse> response) {
                // The progress indicator closes on every reply, even when the listener is not
                // called.
                CollabticApplication.closeProgress();
                // Only a request with historyId 0 (compared ignoring case) reaches the listener;
                // for example, historyId 5 still sends the request, but its reply is discarded.
                if (response.isSuccessful() && historyId.equalsIgnoreCase("0")) {
                    historyListener.success(response.body());
                }
            }
            @Override
            public void onFailure(Call<HistorySearchBaseResponse> call, Throwable t) {
                CollabticApplication.closeProgress();
                historyListener.failure();

            }
        });
    }

    public void getEnhancedSearchHistory(String userId, String domainId,String searchKeyword,String historyId, String prodType,String searchMoreOpt,RequestBody requestBodyUserFilterArray,String searchOptionFilter,JSONArray searchOptionFilterArray)
    {
        // Calls the getQuickSearch endpoint with fixed int arguments 0 and 20; historyId is not
        // sent, only checked in the reply handler.
        iapiServiceInterface.getQuickSearch("dG9wZml4MTIz", userId, domainId,"","",searchKeyword,"",0,20,prodType,searchMoreOpt,requestBodyUserFilterArray,searchOptionFilter,searchOptionFilterArray).enqueue(new Callback<EnhancedSearchHistoryResponse>() {
            @Override
            public void onResponse(Call<EnhancedSearchHistoryResponse> call, Response<EnhancedSearchHistoryResponse> response) {
                CollabticApplication.closeProgress();
                // As with the plain history, results reach the listener only when historyId is 0;
                // failures always call failure after closing progress.
                if (response.isSuccessful() && historyId.equalsIgnoreCase("0")) {
                    enhancedSearchHistoryListener.success(response.body());
                }
            }
            @Override
            public void onFailure(Call<EnhancedSearchHistoryResponse> call, Throwable t) {
                CollabticApplication.closeProgress();
                enhancedSearchHistoryListener.failure();

            }
        });
    }

    /**
     * start and limit are passed straight through as ints, so paging is the caller's job.
     */
    public void QuickSearchResult(String userId, String domainId, String prodType, int start, int limit, JSONArray filterArray,String searchMoreOpt,String searchString,RequestBody requestBodyUserFilterArray) {
        iapiServiceInterface.getQuickSearchResult("dG9wZml4MTIz", userId, "", "", filterArray, domainId, prodType, "", start, limit,searchMoreOpt,searchString,requestBodyUserFilterArray).enqueue(new Callback<QuickSearchResponse>() {
            @Override
            public void onResponse(Call<QuickSearchResponse> call, Response<QuickSearchResponse> response) {
                // A non-2xx reply neither notifies the listener nor closes any progress indicator.
                if (response.isSuccessful()) {
                    searchListener.success(response.body());

                }
            }

            @Override
            public void onFailure(Call<QuickSearchResponse> call, Throwable t) {
                searchListener.failure();

            }
        });
    }


    /**
     * Only userId and domain_id go to the clear call; the remaining arguments are kept for the
     * refresh that follows.
     */
    public void ClearSearchHistory(String userId, final String domain_id, final String prodType,String searchMoreOpt,RequestBody requestBodyOptionFilterArrayApply,String searchString,JSONArray searchOptionFilterArray) {
        iapiServiceInterface.clearSearch("dG9wZml4MTIz", userId, domain_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The follow-up always asks for history id 0 with an empty keyword, so its
                    // reply passes the historyId check and refreshes the enhanced history
                    // listener.
                    getEnhancedSearchHistory( userId,domain_id, "", "0",prodType,searchMoreOpt,requestBodyOptionFilterArrayApply,searchString,searchOptionFilterArray);
                }
            }

            // A non-2xx or failed clear triggers no refresh and no callback.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    public void getUserSearchData(String userId, String domainid, String string, int start, int limit,RequestBody requestBodyOptionFilterArrayApply) {

        iapiServiceInterface.getUserSearch("dG9wZml4MTIz", userId, string, domainid, start, limit,requestBodyOptionFilterArrayApply).enqueue(new Callback<SearchUserResponse>() {
            @Override
            public void onResponse(Call<SearchUserResponse> call, Response<SearchUserResponse> response) {
                // Called for every HTTP reply: on a non-2xx status Retrofit's body() is null, so
                // the listener receives null.
                userListener.success(response.body());
            }

            @Override
            public void onFailure(Call<SearchUserResponse> call, Throwable t) {

            }
        });
    }
    /**
     * skip, take, sortField and sortOrder are sent unchanged as ints.
     */
    public void getEnhancedSearch(String userId,String domainId,int skip,int take,String prdTypeArr,String searchMoreOpt,String searchString,String searchKeyword,JSONArray filterArray,String filterBy,JSONArray optionFilter,int sortField,int sortOrder)
    {
        iapiServiceInterface.enhancedSearchAPI("dG9wZml4MTIz",userId,domainId,skip,take,prdTypeArr,searchMoreOpt,searchString,searchKeyword,filterArray,filterBy,optionFilter,sortField,sortOrder).enqueue(new Callback<EnhancedSearchResponse>() {
            @Override
            public void onResponse(Call<EnhancedSearchResponse> call, Response<EnhancedSearchResponse> response) {
                // Likewise, any HTTP reply reaches success, with a null body when the status is
                // non-2xx; transport failures pass the Throwable on.
                enhancedSearchListener.success(response.body());
            }

            @Override
            public void onFailure(Call<EnhancedSearchResponse> call, Throwable t) {
                enhancedSearchListener.failure(t);
            }
        });

    }
}
