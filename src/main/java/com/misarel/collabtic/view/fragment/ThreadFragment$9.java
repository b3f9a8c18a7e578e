package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.model.response.SpeakerList.SpeakerListData;
import com.misarel.collabtic.model.response.SpeakerList.SpeakerListResponse;
import com.misarel.collabtic.presenter.listener.SpeakerListener;

import retrofit2.Response;

/**
 * Listener for the speaker list request. It appends the returned page to speaker_threads and
 * unblocks the adapter's load-more.
 */
class ThreadFragment$9 implements SpeakerListener {
    final ThreadFragment this$0;

    ThreadFragment$9(ThreadFragment threadfragment) {
        this$0 = threadfragment;
    }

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
                this$0.mTotleListCount = data.getTotal();
                // Results are appended, not replaced, so repeated responses for the same page
                // produce duplicate entries.
                this$0.speaker_threads.addAll(data.getThread());
                this$0.speakerAdapter.notifyDataSetChanged();
                this$0.speakerAdapter.setLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
