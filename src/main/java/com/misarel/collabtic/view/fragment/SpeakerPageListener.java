/*
 * Receives the speaker list response for a ThreadFragment and writes the result straight into that
 * fragment's fields: the total count, the appended threads and the adapter's refresh and loaded
 * state. A failed request or a response other than Success changes none of them.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.model.response.SpeakerList.SpeakerListData;
import com.misarel.collabtic.model.response.SpeakerList.SpeakerListResponse;
import com.misarel.collabtic.presenter.listener.SpeakerListener;

import retrofit2.Response;

/**
 * Listener for the speaker list request. It appends the returned page to speaker_threads and
 * unblocks the adapter's load-more.
 */
class SpeakerPageListener implements SpeakerListener {
    final ThreadFragment fragment;

    SpeakerPageListener(ThreadFragment threadfragment) {
        fragment = threadfragment;
    }

    /**
     * Nothing is done on failure, so the list and the adapter stay as they were.
     */
    @Override
    public void failure() {
    }

    @Override
    public void success(Response<SpeakerListResponse> response) {
        // Any exception in this block is only logged, for example a null body or status, or a null
        // thread list passed to addAll.
        try {
            // The status is compared case-insensitively, and a body that is not a success is
            // silently ignored.
            if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("Success")) {
                SpeakerListData data = response.body().getData();
                // The server's total is stored on the fragment for its paging.
                fragment.mTotleListCount = data.getTotal();
                // Results are appended, not replaced, so repeated responses for the same page
                // produce duplicate entries.
                fragment.speaker_threads.addAll(data.getThread());
                fragment.speakerAdapter.notifyDataSetChanged();
                // Called after the refresh, so the adapter is marked loaded only once the new rows
                // are in place.
                fragment.speakerAdapter.setLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
