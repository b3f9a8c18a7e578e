/*
 * Runs tech data searches and manages their history. getSearchTechData posts a query and returns
 * the results to techDataSearchListener. getTechDataHistory loads recent searches for
 * historyListener. closeSearchtechData clears the history on the server and then reloads it. Each
 * constructor sets only one listener, so search and history need separate presenter instances, and
 * each request carries the fixed scope "techdata".
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.SearchResponse.HistorySearchBaseResponse;
import com.misarel.collabtic.model.response.TechDataSearch.TechDataSearchResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.SearchHistoryListener;
import com.misarel.collabtic.presenter.listener.TechDataSearchListener;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TechDataSearchPresenter {
    IAPIServiceInterface iapiServiceInterface;
    TechDataSearchListener techDataSearchListener;
    SearchHistoryListener historyListener ;

    public TechDataSearchPresenter(IAPIServiceInterface iapiServiceInterface, TechDataSearchListener techDataSearchListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.techDataSearchListener = techDataSearchListener;
    }
    public TechDataSearchPresenter(IAPIServiceInterface iapiServiceInterface, SearchHistoryListener  historyListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.historyListener = historyListener;
    }

    /**
     * The label "All Files", in any letter case, becomes an empty string so that no file-type
     * filter is sent; any other value passes unchanged. fileType must not be null, because
     * equalsIgnoreCase is called on it.
     */
    public void getSearchTechData(String searchText, String userId, String domainId, String details_id,
                                  String current_folder, String dateFrom, String fileType,
                                  int cupage, int suggestion, String dateStart, String dateEnd, String folderIndex, JSONArray groupArray){
        if (fileType.equalsIgnoreCase("All Files")){
            fileType="";
        }
        String encToken = "dG9wZml4MTIz";
        Call<TechDataSearchResponse> call = iapiServiceInterface.postTechDataSearch(encToken,searchText, userId, domainId, details_id, current_folder, dateFrom, fileType,
                "techdata", cupage, suggestion, dateStart, dateEnd, folderIndex, groupArray);
        call.enqueue(new Callback<TechDataSearchResponse>() {
            @Override
            public void onResponse(Call<TechDataSearchResponse> call, Response<TechDataSearchResponse> response) {
                if (response.isSuccessful()) {
                    techDataSearchListener.success(response.body());
                }
            }

            @Override
            public void onFailure(Call<TechDataSearchResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Fixes some arguments itself: two empty strings after userid, the scope "techdata", and the
     * strings "0" and "10" after date. The caller supplies the rest, and type is sent after those
     * fixed strings.
     */
    public void getTechDataHistory(String userid, String details_id, String domainid, String date, String type ,JSONArray groupArray){
        String encToken = "dG9wZml4MTIz";
        Call<HistorySearchBaseResponse> historyCall = iapiServiceInterface.getTechDataSearchHistory(encToken, userid, "", "", details_id, domainid, "techdata", date, "0", "10", type, groupArray);
        historyCall.enqueue(new Callback<HistorySearchBaseResponse>() {
            @Override
            public void onResponse(Call<HistorySearchBaseResponse> call, Response<HistorySearchBaseResponse> response) {
                // Results go on only when date equals "0" in any case, so a history request with
                // another date never reaches historyListener. date is captured by the callback, so
                // it must stay effectively final.
                if (response.isSuccessful() && date.equalsIgnoreCase("0")) {
                    historyListener.success(response.body());

                }
            }

            @Override
            public void onFailure(Call<HistorySearchBaseResponse> call, Throwable t) {
            }
        });

    }

    /**
     * Clears the stored searches, then reloads the history after a 2xx response.
     */
    public void closeSearchtechData(String userId, String domainId, String dates, JSONArray groupArray){
        String encToken = "dG9wZml4MTIz";
        Call<ResponseBody> call = iapiServiceInterface.techdataClearSearch(encToken,userId, domainId, "techdata");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Passes an empty details id and date "0", the one value getTechDataHistory
                    // reports on, so historyListener receives the reloaded list. The dates
                    // argument fills the type position.
                    getTechDataHistory(userId,"",domainId, "0", dates, groupArray);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
