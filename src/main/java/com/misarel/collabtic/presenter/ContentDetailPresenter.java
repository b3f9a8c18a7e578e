/*
 * Fetches either a thread's content details or its reply list and reports to the listener that the
 * chosen constructor set. Both methods send the constant key string. Both turn non-2xx replies
 * into an HttpException and pass network errors through, so each listener sees a single
 * failure(Throwable) path. Only the method that matches the set listener may run, because the
 * other listener field stays null.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.ReplyThread.PostListAPIResponse;
import com.misarel.collabtic.model.response.content_detail.ContentDetailResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.ContentDetailListener;
import com.misarel.collabtic.presenter.listener.PostListListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Loads a thread's content details or its reply list; each constructor sets the listener of one
 * of the two methods.
 */
public class ContentDetailPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    /**
     * Exactly one of these two listeners is non-null, depending on which constructor ran.
     */
    private ContentDetailListener contentDetailListener;
    private PostListListener postListListener;

    public ContentDetailPresenter(IAPIServiceInterface iapiServiceInterface, ContentDetailListener contentDetailListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.contentDetailListener = contentDetailListener;
    }

    public ContentDetailPresenter(IAPIServiceInterface iapiServiceInterface, PostListListener postListListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.postListListener = postListListener;
    }

    /**
     * The arguments go to the service in the order given, after the constant key, with platform
     * and apiType kept as ints.
     */
    public void viewContentDetails(String userId, String domainId, String dataId, int platform, int apiType) {
        iapiServiceInterface.viewContentDetails("dG9wZml4MTIz", userId, domainId, dataId, platform, apiType).enqueue(new Callback<ContentDetailResponse>() {
            @Override
            public void onResponse(Call<ContentDetailResponse> call, Response<ContentDetailResponse> response) {
                if (response.isSuccessful()) {
                    // A 2xx reply with an empty body passes null to success, so success must allow
                    // null.
                    contentDetailListener.success(response.body());
                } else {
                    // HttpException keeps the status code and the Response, so the listener can
                    // read the status from the Throwable.
                    contentDetailListener.failure(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<ContentDetailResponse> call, Throwable t) {
                contentDetailListener.failure(t);
            }
        });
    }

    /**
     * Sends threadId and postId with the same error mapping as viewContentDetails, reporting to
     * postListListener.
     */
    public void postListApi(String userId, String domainId, String threadId, String postId) {
        iapiServiceInterface.postListApi("dG9wZml4MTIz", userId, domainId, threadId, postId).enqueue(new Callback<PostListAPIResponse>() {
            @Override
            public void onResponse(Call<PostListAPIResponse> call, Response<PostListAPIResponse> response) {
                if (response.isSuccessful()) {
                    postListListener.success(response.body());
                } else {
                    postListListener.failure(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PostListAPIResponse> call, Throwable t) {
                // Network and conversion errors pass through unchanged, so the listener can tell
                // them from HTTP errors by their type.
                postListListener.failure(t);
            }
        });
    }
}
