/*
 * Sends thread-related requests through the injected Retrofit service and relays each outcome to a
 * listener supplied at construction. Each request is enqueued as one asynchronous call carrying
 * the shared API key, and the method returns at once; results arrive later in the anonymous
 * callbacks. Each constructor stores the service plus a single listener, and the request methods
 * report to fixed listener fields, so an instance only suits the methods whose listener it was
 * built with. The thread update is the one place where the reply body is parsed here, turning the
 * JSON into a post id for the update listener; most other calls pass the raw or typed response on.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.CreateThread.Data;
import com.misarel.collabtic.model.response.MyThreads.ThreadChartResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.presenter.listener.ThreadChartListener;
import com.misarel.collabtic.presenter.listener.ThreadDetailValueListener;
import com.misarel.collabtic.presenter.listener.ThreadUpdateListner;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreadDetailValuePresenter {
    private IAPIServiceInterface iapiServiceInterface;
    /**
     * The constructor used assigns only the listener it receives, and the other three listener
     * fields stay null, so call only the methods that report to the listener passed in.
     */
    private ThreadDetailValueListener listener;
    private ThreadUpdateListner threadUpdateListner;
    private ThreadChartListener threadChartListener;
    private CommonListener commonListener;

    /**
     * Pairs the service with the detail listener read by getThreadDetailValue,
     * getAwsVideoJobStatus and sendBulkPushFromApp.
     */
    public ThreadDetailValuePresenter(IAPIServiceInterface iapiServiceInterface, ThreadDetailValueListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;

    }

    /**
     * Used for updateThreadValues, whose parsed post id or failure goes to this listener.
     */
    public ThreadDetailValuePresenter(IAPIServiceInterface iapiServiceInterface, ThreadUpdateListner threadUpdateListner) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.threadUpdateListner = threadUpdateListner;
    }

    public void upLoadEditThread(int post_id, String imagelist, String thread_upload, MultipartBody.Part filepart, int mediastatus) {

    }

    /**
     * Used for getThreadCharts.
     */
    public ThreadDetailValuePresenter(IAPIServiceInterface iapiServiceInterface, ThreadChartListener threadChartListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.threadChartListener = threadChartListener;
    }

    /**
     * Used for deleteMediaInfo and sendReminderToUsers.
     */
    public ThreadDetailValuePresenter(IAPIServiceInterface iapiServiceInterface, CommonListener commonListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.commonListener = commonListener;
    }

    /**
     * Reports successful responses and network failures to the detail listener; a non-2xx
     * response produces no callback at all, so the caller gets no signal to stop waiting.
     */
    public void getThreadDetailValue(String domain_id, String thread_id, String user_id) {
        // APIKEY is an interface field, hence implicitly static and final, so reading it through
        // the instance here and through the type elsewhere yields the same constant.
        iapiServiceInterface.getUniqueThreadDetails(iapiServiceInterface.APIKEY, domain_id, thread_id, user_id)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            listener.success(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        listener.failure();
                    }
                });
    }
    public void updateThreadValues(String domain_id, String user_id,
                                   String thread_title, String thread_description,
                                   String status,
                                   JSONArray category_id,
                                   String delete_images,
                                   JSONArray assigned_user_ids,
                                   String priority_id,
                                   String start_date, String due_date,
                                   String tags_id,
                                   JSONArray thread_userinfo,
                                   String deleteTagIds,
                                   String related_post_id,
                                   String newtag,
                                   String location, String latitude, String longitude,
                                   String location_enable, String drop_ids, String comment_type,
                                   String description_html,
                                   String thread_id,
                                   String post_id,
                                   JSONArray linked_threads,
                                   String call_from_android,
                                   String delete_media_ids,
                                   String custom_inline_property_data,
                                   String select_user_ids,
                                   String select_managerial_hierarchy,
                                   String select_location,
                                   String privacy_status,
                                   String add_replying_blank_simple_task,
                                   String call_from) {
           // user_id is sent before domain_id, the reverse of this method's parameter order. Empty
           // strings are inserted between domain_id and thread_title and between category_id and
           // delete_images, and the literal "true" follows due_date; the rest keep the order of
           // the parameter list.
           iapiServiceInterface.updateThreadValue(IAPIServiceInterface.APIKEY,
                    user_id,
                    domain_id,
                    "",
                    thread_title,
                    thread_description,
                    status,
                    category_id,
                    "",
                    delete_images,
                    assigned_user_ids,
                    priority_id,
                    start_date,
                    due_date,
                    "true",
                    tags_id,
                    thread_userinfo,
                    deleteTagIds,
                    related_post_id,
                    newtag,
                    location,
                    latitude,
                    longitude,
                    location_enable,
                    drop_ids,
                    comment_type,
                    description_html,
                    thread_id,
                    post_id,
                    linked_threads,
                    call_from_android,
                    delete_media_ids,
                   custom_inline_property_data,
                   select_user_ids,
                   select_managerial_hierarchy,
                   select_location,
                   privacy_status,
                   add_replying_blank_simple_task,
                   call_from)
                   .enqueue(new Callback<ResponseBody>() {
                       @Override
                       public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                           // Error statuses go to failure() in the else branch, so the update
                           // listener hears back on every outcome: success with a post id, or
                           // failure from a bad status, a parse problem or a network error.
                           if (response.isSuccessful()) {
                               // Requires a JSON body with a "data" object holding "post_id" and
                               // "image_upload"; if either key is missing or the body is not JSON,
                               // the update listener's failure is called.
                               try {
                                   // string() reads the whole body into memory and consumes it, so
                                   // it can be read only once; a missing body throws here and is
                                   // caught below, ending in failure().
                                   String responseString = response.body().string();
                                   JSONObject jsonObject = new JSONObject(responseString);

                                   JSONObject dataObject = jsonObject.getJSONObject("data");
                                   // For a body {"data":{"post_id":"17","image_upload":"0"}} the
                                   // listener receives success("17"); image_upload is stored only
                                   // on this local Data object.
                                   Data data = new Data();

                                   data.setPostId(dataObject.getString("post_id"));
                                   data.setImageUpload(dataObject.getString("image_upload"));
                                   // Because this call sits inside the try, an exception thrown by
                                   // the listener's own success handler is also caught and
                                   // followed by a failure() call.
                                   threadUpdateListner.success(data.getPostId());
                               } catch (Exception e) {
                                   e.printStackTrace();
                                   threadUpdateListner.failure();
                               }
                           } else {
                               threadUpdateListner.failure();
                           }

                       }

                       @Override
                       public void onFailure(Call<ResponseBody> call, Throwable t) {
                           threadUpdateListner.failure();
                       }
                   });
    }

    public void deleteThread(String domID, String threadId, String userId, String comanyId) {
        // The service receives domain, company, thread and user in that order, not this method's
        // parameter order; both callbacks are empty, so no listener learns the outcome.
        iapiServiceInterface.deleteAttachments(IAPIServiceInterface.APIKEY, domID, comanyId, threadId, userId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    public void deleteMediaInfo(String doman_id, String user_id, String post_id, String filepath, List<String> mediaId) {
        // Serializes the ids as JSON array text. For example, a list of m1 and m2 gives
        // ["m1","m2"] and an empty list gives []. A null list throws NullPointerException in the
        // loop before any request is made.
        JSONArray jsonArray = new JSONArray();
        for (String mediaIds : mediaId) {
            jsonArray.put(mediaIds);
        }
        String mediaIdNew = jsonArray.toString();
        iapiServiceInterface.deleteMediaInfo(IAPIServiceInterface.APIKEY, doman_id, user_id, mediaIdNew, post_id, filepath)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // There is no isSuccessful check here, so error statuses also reach
                        // success() and the listener must inspect the status code itself.
                        commonListener.success(response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        commonListener.failure();
                    }
                });
    }

    public void getAwsVideoJobStatus(String jobId, String domain_id, String user_id) {
        // jobId moves to the last position in the service call. The detail listener gets the same
        // success and failure callbacks as from getThreadDetailValue and sendBulkPushFromApp, so a
        // listener shared by these requests must tell them apart from the response itself.
        iapiServiceInterface.getAwsVideoJobStatus(iapiServiceInterface.APIKEY, domain_id, user_id, jobId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            listener.success(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        listener.failure();
                    }
                });

    }

    public void sendBulkPushFromApp(String thread_id, String user_id,
                                    String domain_id, String method) {
        iapiServiceInterface.sendBulkPushFromApp(iapiServiceInterface.APIKEY, thread_id, user_id, domain_id, method)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // method is forwarded as the last field after the ids; only a 2xx reply
                        // reaches success, and an error status produces no callback.
                        if (response.isSuccessful()) {
                            listener.success(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        listener.failure();
                    }
                });
    }

    public void getThreadCharts(String userid, String domainid, int i) {
        // The typed call hands the deserialized ThreadChartResponse to the chart listener. The int
        // argument is passed through untouched, and error statuses produce no callback.
        iapiServiceInterface.getThreadCharts(iapiServiceInterface.APIKEY, userid, domainid, i)
                .enqueue(new Callback<ThreadChartResponse>() {
                    @Override
                    public void onResponse(Call<ThreadChartResponse> call, Response<ThreadChartResponse> response) {
                        if (response.isSuccessful()) {
                            threadChartListener.success(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ThreadChartResponse> call, Throwable t) {
                        threadChartListener.failure();
                    }
                });
    }

    public void sendReminderToUsers(String domain_id,
                                    String userId, String user_partOfDomain, String post_id) {
        // Reports to the common listener only on a 2xx status, unlike deleteMediaInfo, which
        // forwards every HTTP response; network errors go to failure().
        iapiServiceInterface.sendReminderToUsers(iapiServiceInterface.APIKEY, domain_id, userId, user_partOfDomain, post_id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            commonListener.success(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        commonListener.failure();
                    }
                });
    }
}
