/*
 * Requests like or pin status for posts, parts and articles from the service and hands each raw
 * response to one shared LikePinListener. All five methods pass the same constant first argument
 * followed by the caller's values, enqueue the call asynchronously, and forward the full Response
 * to success whatever its status code. Network failures reach no listener method because every
 * onFailure is empty, so a caller waiting for a callback gets none in that case.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.LikePinListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description LikePinPresenter class is used to apply the logic
 * of get the status of like thread, articles, parts etc.
 * After we will call an service from an interface
 */
public class LikePinPresenter {

    /**
     * Used by all five request methods; each builds a fresh call from it.
     */
    private IAPIServiceInterface iapiServiceInterface;
    /**
     * One listener serves every method, so concurrent requests cannot be told apart by which
     * callback fires.
     */
    private LikePinListener listener;

    public LikePinPresenter(IAPIServiceInterface iapiServiceInterface, LikePinListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    /**
     * @description getLikeStatus will fetch status of like thread, articles, parts etc.
     * */
    public void getLikeStatus(String userId, String postId, String header_id, String btn_type, String categoryId, int cursor, String token)
    {
        iapiServiceInterface.getLikePinStatus("dG9wZml4MTIz",userId,postId,
                header_id,btn_type,categoryId,cursor,token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The full Response goes to success for any status, so the listener must check the
                // code and read the body itself.
                listener.success(response);
            }

            // Left empty: a network failure produces no callback at all.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }


    /**
     * @description getPinStatus will fetch status of pin thread, articles, parts etc.
     * */
    public void getPinStatus(String userId, String postId, String header_id, String btn_type, String categoryId, int cursor, String token)
    {
        // Sends the same service call, with the same argument order, as getLikeStatus; nothing in
        // this method marks a pin request, so any difference comes only from the caller's
        // arguments.
        iapiServiceInterface.getLikePinStatus("dG9wZml4MTIz",userId,postId,
                header_id,btn_type,categoryId,cursor,token)
                .enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                listener.success(response);
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Parameter order differs from getLikeStatus: cursor comes before btn_type here, and it is
     * sent as text, so cursor 3 becomes "3".
     */
    public void getLikePinStatusNew(String userId, String postId, String header_id, int cursor, String btn_type, String categoryId, String token)
    {
        iapiServiceInterface.getLikePinStatusNew("dG9wZml4MTIz",userId,postId,
                header_id,cursor+"",btn_type,categoryId,token)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Forwards the Response for any status, as in the methods above.
                        listener.success(response);
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    /**
     * Same argument handling as getLikePinStatusNew, with cursor turned into text, but it goes to
     * the parts status endpoint.
     */
    public void getPartsLikePinStatus(String userId, String postId, String header_id, int cursor, String btn_type, String categoryId, String token)
    {
        iapiServiceInterface.getPartsLikePinStatus("dG9wZml4MTIz",userId,postId,
                header_id,cursor+"",btn_type,categoryId,token)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        listener.success(response);
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    /**
     * Same argument handling as getLikePinStatusNew, but it goes to the article status endpoint;
     * network failures here also produce no callback.
     */
    public void articleLikePinStatus(String userId, String postId, String header_id, int cursor, String btn_type, String categoryId, String token)
    {
        iapiServiceInterface.articleLikePinStatus("dG9wZml4MTIz",userId,postId,
                header_id,cursor+"",btn_type,categoryId,token)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        listener.success(response);
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }



}
