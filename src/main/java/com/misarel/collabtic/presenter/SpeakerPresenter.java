/*
 * Loads speaker list pages and a speaker's detail through the API service, queuing each call
 * asynchronously. The two list methods report the whole Retrofit Response to speakerListener, and
 * the detail method reports to speakerDetailListener. Each constructor sets only one of these, so
 * the presenter must be built for the kind of call it will make. Only 2xx responses reach a
 * listener, and failed calls report nothing.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.SpeakerList.SpeakerListResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.SpeakerDetailListener;
import com.misarel.collabtic.presenter.listener.SpeakerListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpeakerPresenter {
    IAPIServiceInterface iapiServiceInterface;
    SpeakerListener speakerListener;
    SpeakerDetailListener speakerDetailListener;

    public SpeakerPresenter(IAPIServiceInterface iapiServiceInterface, SpeakerListener speakerListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.speakerListener = speakerListener;
    }

    public SpeakerPresenter(IAPIServiceInterface iapiServiceInterface, SpeakerDetailListener speakerDetailListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.speakerDetailListener = speakerDetailListener;
    }

    /**
     * Passes limit and skip as strings and pageSize as an int, all unchanged. The listener gets
     * the full Response, so it reads the body and status itself.
     */
    public void getSpeakerListData(String userId, String domainId,
                                   String wsType, String limit, String skip, String sortby, int pageSize) {
        String encToken = "dG9wZml4MTIz";
        Call<SpeakerListResponse> call = iapiServiceInterface.callGetSpeakerData(encToken, userId, domainId, wsType, limit, skip, sortby, pageSize);
        call.enqueue(new Callback<SpeakerListResponse>() {
            @Override
            public void onResponse(Call<SpeakerListResponse> call, Response<SpeakerListResponse> response) {
                if (response.isSuccessful()) {
                    speakerListener.success(response);
                }
            }

            @Override
            public void onFailure(Call<SpeakerListResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches older entries through the announcements endpoint with the fixed final argument
     * "dismiss". It reports to the same speakerListener as getSpeakerListData, so the listener
     * cannot tell from the callback which call answered.
     */
    public void getOldSpeakerListData(String userId, String domainId,
                               String wsType, String limit, String skip) {
        String encToken = "dG9wZml4MTIz";
        Call<SpeakerListResponse> call = iapiServiceInterface.getOldAnnouncements(encToken, userId, domainId, wsType, limit, skip, "dismiss");
        call.enqueue(new Callback<SpeakerListResponse>() {
            @Override
            public void onResponse(Call<SpeakerListResponse> call, Response<SpeakerListResponse> response) {
                if (response.isSuccessful()) {
                    speakerListener.success(response);
                }
            }

            @Override
            public void onFailure(Call<SpeakerListResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Requests one speaker's detail for the given date. The raw ResponseBody is handed on
     * unparsed, so speakerDetailListener must read it.
     */
    public void getSpeakerDetailData(String userid, String domainId,
                                     String speakerId, String date) {
        String encToken = "dG9wZml4MTIz";
        Call<ResponseBody> call = iapiServiceInterface.callGetSpeakerDataDetail(encToken, userid, domainId,
                speakerId, date);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    speakerDetailListener.success(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
