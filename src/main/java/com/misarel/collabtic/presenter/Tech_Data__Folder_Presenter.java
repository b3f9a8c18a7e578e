/*
 * Loads the contents of one tech data folder, sorted by the given column and order, and reports to
 * Tech_Data_Folder_Listener. Two empty strings are sent ahead of the user id. Every outcome
 * reaches the listener: a failed call and a non-2xx status both lead to failure.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Tech_Data_Model_Response;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.Tech_Data_Folder_Listener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Tech_Data__Folder_Presenter {
    private IAPIServiceInterface iapiServiceInterface;
    Tech_Data_Folder_Listener tech_data_folder_listener;

    public Tech_Data__Folder_Presenter(IAPIServiceInterface iapiServiceInterface, Tech_Data_Folder_Listener tech_data_folder_listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.tech_data_folder_listener = tech_data_folder_listener;
    }

    /**
     * folder_id selects the folder. sort and order pass through unchanged.
     */
    public void getTechDataValues(String user_Id,
                                  String domain_id, String folder_id, String sort, String order) {
        String encToken = "dG9wZml4MTIz";
        Call<Tech_Data_Model_Response> call = iapiServiceInterface.postGetTechDatValues(encToken, "", "",
                user_Id, domain_id, folder_id, sort, order);
        call.enqueue(new Callback<Tech_Data_Model_Response>() {
            @Override
            public void onResponse(Call<Tech_Data_Model_Response> call, Response<Tech_Data_Model_Response> response) {
                if (response.isSuccessful()) {
                    // The whole Response is handed on, so the listener reads the body. A failed
                    // call or a non-2xx status reaches the listener's failure.
                    tech_data_folder_listener.success(response);
                } else {
                    tech_data_folder_listener.failure();
                }
            }

            @Override
            public void onFailure(Call<Tech_Data_Model_Response> call, Throwable t) {
                tech_data_folder_listener.failure();
            }
        });
    }

}
