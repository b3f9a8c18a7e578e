/*
 * Fetches one page of folders and documents for the tech data view. The parsed response goes to
 * TechDataFolderDocListener on a 2xx status. On a network or conversion failure the listener
 * receives the Throwable.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.FoldersAndDocuments.FoldersAndDocumentsResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.TechDataFolderDocListener;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TechDataPresenter {
    IAPIServiceInterface iapiServiceInterface;
    TechDataFolderDocListener techDataFolderDocListener;

    public TechDataPresenter(IAPIServiceInterface iapiServiceInterface, TechDataFolderDocListener techDataFolderDocListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.techDataFolderDocListener = techDataFolderDocListener;
    }


    /**
     * All thirteen arguments pass through in order without checks: the page counters as ints and
     * the groups and role settings as JSON arrays. A non-2xx status calls neither success nor
     * failure.
     */
    public void getFolderAndDoc(String userId, String domainId, JSONArray groups, int cuRpage, int temp_cuRpage, String text, String sortColumn, String sortOrder,
                                String parentFolderId, int pageNumber, String parentFolderName, JSONArray roleSettings, int currentTab) {
        String encToken = "dG9wZml4MTIz";
        Call<FoldersAndDocumentsResponse> apiRequest = iapiServiceInterface.getFoldersAndDocuments(encToken,userId, domainId, groups, cuRpage,
                temp_cuRpage, text, sortColumn, sortOrder, parentFolderId, pageNumber, parentFolderName, roleSettings, currentTab);
        apiRequest.enqueue(new Callback<FoldersAndDocumentsResponse>() {
            @Override
            public void onResponse(Call<FoldersAndDocumentsResponse> call, Response<FoldersAndDocumentsResponse> response) {
                if (response.isSuccessful()) {
                    techDataFolderDocListener.success(response.body());
                }
            }

            @Override
            public void onFailure(Call<FoldersAndDocumentsResponse> call, Throwable t) {
                techDataFolderDocListener.failure(t);
            }
        });
    }

}
