package com.misarel.collabtic.presenter;

import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.EditPostListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description EditPostPresenter class is used to load the details of a post for editing.
 * After we will call an service from an interface
 */
public class EditPostPresenter {

    private IAPIServiceInterface iapiServiceInterface;
    private EditPostListener listener;

    /**
     * Only the given listener receives results; the service is used for every request this
     * presenter makes.
     */
    public EditPostPresenter(IAPIServiceInterface iapiServiceInterface, EditPostListener listener)
    {
        this.iapiServiceInterface=iapiServiceInterface;

        this.listener=listener;

    }
    /**
     * @description EditPostDetail this method is used to fetch the details of a single post.
     * Successful responses are passed to the listener; an error status or a network failure
     * reaches its failure callback.
     *
     * */
 public void EditPostDetail(String userId , String threadId ,String pathType , String postId)

 {
     // The first argument is the same fixed string used by every request in these presenters.
     // pathType is sent before threadId, which is the reverse of this method's parameter order.
     iapiServiceInterface.getUniquePostThreadDetails("dG9wZml4MTIz",
             userId, pathType, threadId, postId).enqueue(new Callback<ResponseBody>() {
         @Override
         public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

             // A non-2xx response reaches the listener's failure callback.
             if(response.isSuccessful())

             {
                 // The whole Response is passed, not the parsed body, so the listener reads the
                 // raw ResponseBody itself.
                 listener.success(response);
             }
             else
             {
                 listener.failure();
             }
         }

         // A network failure also reaches the listener's failure callback.
         @Override
         public void onFailure(Call<ResponseBody> call, Throwable t) {
             listener.failure();
         }
     });
 }

    public void EditPostUpdate()
    {

    }


}
