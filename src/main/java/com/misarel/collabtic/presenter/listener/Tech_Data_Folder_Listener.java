package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Tech_Data_Model_Response;

import retrofit2.Response;

/**
 * Callback for the tech data folders; success gets the whole Retrofit Response.
 */
public interface Tech_Data_Folder_Listener {
    void success(Response<Tech_Data_Model_Response> response);
    void failure();
}
