/*
 * Groups several new-thread requests, each sent asynchronously through the injected service
 * interface with the same constant authorization value: customer info, account configuration, list
 * lookups chosen by endpoint, recent VINs, error codes, and saving tags, models and error codes.
 * Each constructor stores the service plus exactly one listener and leaves the other listener
 * fields null. An instance should therefore only call the methods whose callbacks use its
 * listener; any other method dereferences a null field when its reply arrives. All results are
 * delivered later from Retrofit callbacks, after the method itself has returned.
 */
package com.misarel.collabtic.presenter;

import android.util.Log;

import com.misarel.collabtic.model.response.Filter.SaveProductMatrixResponse;
import com.misarel.collabtic.model.response.new_thread.AccountConfigV3Response;
import com.misarel.collabtic.model.response.new_thread.CommonApiResponse;
import com.misarel.collabtic.model.response.new_thread.ErrorCodeResponse;
import com.misarel.collabtic.model.response.new_thread.GetRecentVinResponse;
import com.misarel.collabtic.model.response.new_thread_dometic.NewThreadCustomerInfo;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.AccountConfigListener;
import com.misarel.collabtic.presenter.listener.CommonApiListener;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.presenter.listener.ErrorCodeListener;
import com.misarel.collabtic.presenter.listener.ModelSaveListener;
import com.misarel.collabtic.presenter.listener.NewThreadCustomerInfoListener;
import com.misarel.collabtic.presenter.listener.RecentVinListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewThreadPresenter {

    private IAPIServiceInterface iapiServiceInterface;
    /**
     * Exactly one of these listener fields is non-null per instance, chosen by the constructor
     * overload. Each request method below reports through exactly one of them.
     */
    NewThreadCustomerInfoListener listener;
    AccountConfigListener accountConfigListener;
    CommonApiListener commonApiListener;
    CommonListener commonListener;
    RecentVinListener recentVinListener;
    ErrorCodeListener errorCodeListener;
    ModelSaveListener modelSaveListener;



    /**
     * The overloads differ only in the listener's type, so passing a bare null as the listener is
     * ambiguous at compile time unless it is cast.
     */
    public NewThreadPresenter(IAPIServiceInterface iapiServiceInterface, NewThreadCustomerInfoListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public NewThreadPresenter(IAPIServiceInterface iapiServiceInterface, AccountConfigListener accountConfigListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.accountConfigListener = accountConfigListener;
    }

    public NewThreadPresenter(IAPIServiceInterface iapiServiceInterface, CommonApiListener commonApiListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.commonApiListener = commonApiListener;
    }

    /**
     * Pairs with saveTagData and saveErrorCode, which both report through commonListener.
     */
    public NewThreadPresenter(IAPIServiceInterface iapiServiceInterface,CommonListener commonListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.commonListener = commonListener;
    }

    public NewThreadPresenter(IAPIServiceInterface iapiServiceInterface, RecentVinListener recentVinListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.recentVinListener = recentVinListener;
    }

    public NewThreadPresenter(IAPIServiceInterface iapiServiceInterface, ErrorCodeListener errorCodeListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.errorCodeListener = errorCodeListener;
    }


    /**
     * Pairs with saveModelData, the only method that reports through modelSaveListener.
     */
    public NewThreadPresenter(IAPIServiceInterface iapiServiceInterface, ModelSaveListener modelSaveListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.modelSaveListener = modelSaveListener;
    }

    public void getNewThreadCustomerInfo(String thread_id,
                              String Version,
                              String account_id
    ) {
        String auth = "dG9wZml4MTIz";
        iapiServiceInterface.getNewThreadCustomerInfo(auth,
                Version,
                account_id
        ).enqueue(new Callback<NewThreadCustomerInfo>() {
            // Any HTTP status lands here with the whole Response, so status checks fall to the
            // customer-info listener.
            @Override
            public void onResponse(Call<NewThreadCustomerInfo> call, Response<NewThreadCustomerInfo> response) {
                listener.success(response);
            }

            @Override
            public void onFailure(Call<NewThreadCustomerInfo> call, Throwable t) {
                listener.failure(t);
            }
        });
    }

    public void getAccountConfigUpdatedV3(
            String app_type,
            String Version,
            int header_category_id,
            int account_id,
            int is_mobile,
            String ClientOSName,
            String ClientOSVersion,
            String AppName,
            String DeviceName,
            String IP_Address,
            int cam_flag,
            int short_desc_flag
    ) {
        String auth = "dG9wZml4MTIz";
        iapiServiceInterface.accountConfigUpdatedV3(auth,
                app_type,
                Version,
                header_category_id,
                account_id,
                is_mobile,
                ClientOSName,
                ClientOSVersion,
                AppName,
                DeviceName,
                IP_Address,
                cam_flag,
                short_desc_flag
        ).enqueue(new Callback<AccountConfigV3Response>() {
            @Override
            public void onResponse(Call<AccountConfigV3Response> call, Response<AccountConfigV3Response> response) {
                // Unlike the single-listener presenters, success here receives response.body().
                // Retrofit leaves that null for a non-2xx reply, so the listener must handle a
                // null argument.
                accountConfigListener.success(response.body());
            }

            @Override
            public void onFailure(Call<AccountConfigV3Response> call, Throwable t) {
                accountConfigListener.failure(t);
            }
        });
    }

    public void getCommonApiData(
            String endPoint,
            String Version,
            String APIKey,
            int is_inbox,
            int is_inner_list,
            String account_id,
            String user_id,
            int is_mobile

    ) {
        // A null endPoint throws a NullPointerException at the first equalsIgnoreCase, and the
        // catch below logs it instead of letting it reach the caller.
        try {
            // Stays null when endPoint matches none of the four paths. In that case the check
            // below skips enqueueing and commonApiListener hears nothing.
            Call<CommonApiResponse> call = null;
            // The match ignores case, so "FORUM/getworkstreamslist" also selects this branch. Only
            // the CommonAttributeValues branch below sends user_id as well.
            if(endPoint.equalsIgnoreCase("forum/GetworkstreamsList")) {
                call = iapiServiceInterface.getWorkstreamsList("dG9wZml4MTIz",
                        Version,
                        APIKey,
                        is_inbox,
                        is_inner_list,
                        account_id,
                        is_mobile
                );
            } else if(endPoint.equalsIgnoreCase("forum/GetThreadCategory")) {
                call = iapiServiceInterface.getThreadCategory("dG9wZml4MTIz",
                        Version,
                        APIKey,
                        is_inbox,
                        is_inner_list,
                        account_id,
                        is_mobile
                        );

            } else if(endPoint.equalsIgnoreCase("forum/SystemSelections")) {
                call = iapiServiceInterface.systemSelections("dG9wZml4MTIz",
                        Version,
                        APIKey,
                        is_inbox,
                        is_inner_list,
                        account_id,
                        is_mobile
                );
            } else if(endPoint.equalsIgnoreCase("forum/CommonAttributeValues")) {
                call = iapiServiceInterface.getCommonAttributeValues("dG9wZml4MTIz",
                        Version,
                        APIKey,
                        is_inbox,
                        is_inner_list,
                        account_id,
                        user_id,
                        is_mobile
                );
            }


            // Only a call built by one of the four branches is sent, and each of them yields the
            // shared CommonApiResponse type.
            if(call != null) {
                call.enqueue(new Callback<CommonApiResponse>() {
                    @Override
                    public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                        // The body is null for a non-2xx reply, so the listener cannot tell an
                        // HTTP error from an empty success.
                        commonApiListener.success(response.body());
                    }

                    @Override
                    public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                        commonApiListener.failure(t);
                    }
                });
            }
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueueing the call are caught here.
            // Failures during the request arrive later through onFailure.
            e.printStackTrace();
            Log.e("Collabtic","getCommonApiData Exception " +e);
        }
    }

    public void saveTagData(
            String product_category_id,
            String quick_tag_name,
            String category_id,
            String discussion_id,
            String account_id,
            String ProductAttributeValueIDs
    ) {

        String auth = "dG9wZml4MTIz";
        iapiServiceInterface.saveProdTags(auth,
                product_category_id,
                quick_tag_name,
                category_id,
                discussion_id,
                account_id,
                ProductAttributeValueIDs
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Unsuccessful HTTP replies call failure, so the caller is told about them too.
                if(response.isSuccessful())
                commonListener.success(response);
                else
                commonListener.failure();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // failure() takes no argument, so the listener cannot tell this network error
                // apart from the unsuccessful HTTP reply handled above.
                commonListener.failure();
            }
        });
    }



    public void saveModelData(
            String Vin_SourceID,
            String VinTitleValue,
            String Vin_Description,
            String ProductAttributeValueModelIDs,
            String ProductCategoryID
    ) {

        String auth = "dG9wZml4MTIz";
        // Besides the caller's values, every save sends an empty string, 0, 10 and 1 in fixed
        // positions; their meaning lies in the service method.
        iapiServiceInterface.saveProductMatrixModel(auth,
                Vin_SourceID,
                VinTitleValue,
                "",
                0,
                10,
                Vin_Description,
                ProductAttributeValueModelIDs,
                ProductCategoryID,
                1
        ).enqueue(new Callback<SaveProductMatrixResponse>() {
            @Override
            public void onResponse(Call<SaveProductMatrixResponse> call, Response<SaveProductMatrixResponse> response) {
                // A non-2xx reply is reported through failure.
                if(response.isSuccessful())
                    modelSaveListener.success(response.body());
                else
                    modelSaveListener.failure(new Exception("HTTP " + response.code()));
            }

            @Override
            public void onFailure(Call<SaveProductMatrixResponse> call, Throwable t) {
                // Transport errors pass the original Throwable, while HTTP errors above pass a new
                // Exception whose message reads like "HTTP 500".
                modelSaveListener.failure(t);
            }
        });
    }



    public void getRecentVin(
            String Version,
            String APIKey,
            String app_type_id,
            int is_inbox,
            int is_inner_list,
            String order_status,
            int ProductCatogory_Family_ID

    ) {
        // The try covers only building and enqueueing the call; request failures reach
        // recentVinListener.failure instead.
        try {
            iapiServiceInterface.getRecentVin("dG9wZml4MTIz",
                    APIKey,
                    app_type_id,
                    is_inbox,
                    is_inner_list,
                    order_status,
                    ProductCatogory_Family_ID
            ).enqueue(new Callback<GetRecentVinResponse>() {
                @Override
                public void onResponse(Call<GetRecentVinResponse> call, Response<GetRecentVinResponse> response) {
                    // The listener gets body() directly, which is null when the reply status is
                    // not 2xx.
                    recentVinListener.success(response.body());
                }

                @Override
                public void onFailure(Call<GetRecentVinResponse> call, Throwable t) {
                    recentVinListener.failure(t);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Collabtic","getCommonApiData Exception " +e);
        }
    }



    public void getErrorCodes(
            String Version,
            String APIKey,
            String app_type_id,
            int is_inbox,
            int is_inner_list,
            String account_id,
            int is_mobile

    ) {
        // As in getRecentVin, only synchronous exceptions from building or enqueueing the call are
        // caught and logged here.
        try {
            iapiServiceInterface.errorCodes("dG9wZml4MTIz",
                    APIKey,
                    app_type_id,
                    is_inbox,
                    is_inner_list,
                    account_id,
                    is_mobile
            ).enqueue(new Callback<ErrorCodeResponse>() {
                @Override
                public void onResponse(Call<ErrorCodeResponse> call, Response<ErrorCodeResponse> response) {
                    // Receives body() directly, which is null on a non-2xx reply.
                    errorCodeListener.success(response.body());
                }

                @Override
                public void onFailure(Call<ErrorCodeResponse> call, Throwable t) {
                    errorCodeListener.failure(t);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Collabtic","getCommonApiData Exception " +e);
        }
    }

    public void saveErrorCode(
            String product_category_id,
            String attribute_value,
            String ProductCategoryID,
            String discussion_id,
            String account_id

    ) {

        String auth = "dG9wZml4MTIz";
        // The trailing 1 is a fixed value sent with every error-code save.
        iapiServiceInterface.saveErrorCode(auth,
                product_category_id,
                attribute_value,
                ProductCategoryID,
                discussion_id,
                account_id,
                1
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a 2xx reply reaches commonListener here; any other status calls neither
                // success nor failure, which differs from saveTagData.
                if(response.isSuccessful())
                    commonListener.success(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonListener.failure();
            }
        });
    }
}
