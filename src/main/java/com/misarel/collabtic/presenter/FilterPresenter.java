/*
 * Fetches product makes, product models, tag lists and additional info from the service and hands
 * each parsed result to a listener. Each constructor stores the service plus one listener and
 * leaves the other listener fields null, so an instance must be built with the listener type that
 * the methods it will call report to. Every request is enqueued asynchronously through Retrofit,
 * and results arrive later in callbacks rather than as return values. The make, model and tag
 * methods forward a body only for a 2xx status, and send any network failure to the listener's
 * failure method with its Throwable.
 */
package com.misarel.collabtic.presenter;

import android.util.Log;

import com.misarel.collabtic.model.response.CreateThread.TagListResponse;
import com.misarel.collabtic.model.response.Filter.ProductMakeResponse;
import com.misarel.collabtic.model.response.Filter.ProductModelResponse;
import com.misarel.collabtic.model.response.new_thread.CommonApiResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.CommonApiListener;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.presenter.listener.FilterMakeListener;
import com.misarel.collabtic.presenter.listener.FilterModelListener;
import com.misarel.collabtic.presenter.listener.FilterTagListener;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description FilterPresenter class is used to apply the logic of Filter like Make , Model , Tag etc.
 * After we will call an service from an interface
 */
public class FilterPresenter
{
    /**
     * Shared by every request method; each call builds its own request from it, so one presenter
     * can issue several requests in a row.
     */
    private IAPIServiceInterface iapiServiceInterface;
    /**
     * Only the listener passed to the constructor is non-null: both make methods report to
     * filterMakeListener, both getProductModelsByMake overloads to filterModelListener,
     * getTagsLists to filterTagListener and getAdditionalInfo to commonApiListener.
     */
    FilterMakeListener filterMakeListener;
    FilterModelListener filterModelListener;
    FilterTagListener filterTagListener;
    CommonApiListener commonApiListener;
    CommonListener commonListener;

    /**
     * Use this constructor before calling getProductMakeList or getProductMakeListParams, since
     * they dereference filterMakeListener.
     */
    public FilterPresenter(IAPIServiceInterface iapiServiceInterface, FilterMakeListener filterMakeListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.filterMakeListener = filterMakeListener;
    }

    /**
     * Use this constructor before calling either getProductModelsByMake overload, since both
     * report to filterModelListener.
     */
    public FilterPresenter(IAPIServiceInterface iapiServiceInterface, FilterModelListener filterModelListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.filterModelListener = filterModelListener;
    }

    /**
     * Use this constructor before calling getTagsLists, which reports to filterTagListener.
     */
    public FilterPresenter(IAPIServiceInterface iapiServiceInterface, FilterTagListener filterTagListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.filterTagListener = filterTagListener;
    }

    public FilterPresenter(IAPIServiceInterface iapiServiceInterface, CommonListener commonListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.commonListener = commonListener;
    }


    /**
     * Use this constructor before calling getAdditionalInfo, which reports to commonApiListener.
     */
    public FilterPresenter(IAPIServiceInterface iapiServiceInterface, CommonApiListener commonApiListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.commonApiListener = commonApiListener;
    }


    /**
     * @description getProductMakeList This method is used to get the list of product makes from the server.
     *
     * @param productCategoryId - Product Category like machine,tool, etc
     * @param productTypeId - Provide the type of the product category . For eg: if category is tool , then type might be hammer.
     *
     * */


    public void getProductMakeList(String productCategoryId,String productTypeId,String filter,int currentPage,int size,String q,String forum_id){

        // The constant first argument and the trailing 1 are fixed here, so callers supply only
        // category, type, filter text, page number, page size, query and forum id.
        iapiServiceInterface.getProductMakeList("dG9wZml4MTIz",productCategoryId,productTypeId,  filter,currentPage,size,q,forum_id,1)
                .enqueue(new Callback<ProductMakeResponse>() {

                    @Override
                    public void onResponse(Call<ProductMakeResponse> call, Response<ProductMakeResponse> response) {

                        // A non-2xx status calls neither listener method, so the caller gets no
                        // callback at all for that case.
                        if(response.isSuccessful())
                        {
                            filterMakeListener.success(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductMakeResponse> call, Throwable t) {

                        // Only transport-level errors reach here, for example no connection or a
                        // response that cannot be parsed into ProductMakeResponse.
                        filterMakeListener.failure(t);
                    }
                });
    }

    /**
     * Same response handling as getProductMakeList, but the caller builds every request parameter
     * in the map and this method adds nothing to it.
     */
    public void getProductMakeListParams(Map<String, String> param) {

        iapiServiceInterface.getProductMakeList(param)
                .enqueue(new Callback<ProductMakeResponse>() {

                    @Override
                    public void onResponse(Call<ProductMakeResponse> call, Response<ProductMakeResponse> response) {

                        // As in getProductMakeList, a non-2xx status reaches no listener method.
                        if (response.isSuccessful()) {
                            filterMakeListener.success(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductMakeResponse> call, Throwable t) {
                        filterMakeListener.failure(t);
                    }
                });
    }


    public void getProductModelsByMake(String productCategoryId,String productTypeId, String productMakeId,String searchQuery,int currentPage,int size) {


        // Besides the caller's category, type, make, search query, page and size, the request is
        // filled with fixed values: three empty strings, "thread", "1" and a trailing 1, so these
        // cannot be varied through this overload.
        iapiServiceInterface.getProductModelsByMake("dG9wZml4MTIz",productCategoryId,productTypeId, productMakeId, "", "","thread","","1",searchQuery,currentPage,size,1)
                .enqueue(new Callback<ProductModelResponse>() {

                    @Override
                    public void onResponse(Call<ProductModelResponse> call, Response<ProductModelResponse> response) {

                        if(response.isSuccessful())
                        {
                            filterModelListener.success(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductModelResponse> call, Throwable t) {

                        filterModelListener.failure(t);
                    }
                });
    }

    /**
     * Map overload of the call above; the caller must put every parameter, including the ones the
     * other overload fixes, into the map itself.
     */
    public void getProductModelsByMake(Map<String,String> map) {


        iapiServiceInterface.getProductModelsByMake(map)
                .enqueue(new Callback<ProductModelResponse>() {

                    @Override
                    public void onResponse(Call<ProductModelResponse> call, Response<ProductModelResponse> response) {

                        // A non-2xx status is dropped here as well, with no callback.
                        if(response.isSuccessful())
                        {
                            filterModelListener.success(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductModelResponse> call, Throwable t) {

                        filterModelListener.failure(t);
                    }
                });
    }


    /**
     * Fetches one page of tags; page and size pass straight through, so paging is driven entirely
     * by the caller.
     */
    public void getTagsLists(String subMenuId,String searchQuery,String productTypeId, String productModelId,int page,int size){
        iapiServiceInterface.getTagsLists("dG9wZml4MTIz",subMenuId,searchQuery,productTypeId,productModelId,page,size)
                .enqueue(new Callback<TagListResponse>() {

                    @Override
                    public void onResponse(Call<TagListResponse> call, Response<TagListResponse> response) {

                        // Only 2xx responses reach success; other statuses produce no callback.
                        if(response.isSuccessful())
                        {
                            filterTagListener.success(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<TagListResponse> call, Throwable t) {

                        filterTagListener.failure(t);
                    }
                });
    }

    /**
     * Note the service call takes sort before choice and size, in a different order from this
     * method's own parameters.
     */
    public void getAdditionalInfo(String topLeftMenuId, String backToFilter, int choice, int size, String sort, String queryTerm, String menuId, String subMenuId,int current_models) {
        // The try block catches only exceptions thrown while building or enqueuing the call;
        // anything thrown later inside the callbacks runs outside it and is not caught here.
        try {

            iapiServiceInterface.getAdditionalInfo("dG9wZml4MTIz", topLeftMenuId, backToFilter, sort, choice, size, queryTerm, menuId, subMenuId, current_models)
                    .enqueue(new Callback<CommonApiResponse>() {
                        @Override
                        public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                            // Unlike the other methods, the body is forwarded without checking the
                            // status; Retrofit's body() is null for a non-2xx response, so success
                            // can receive null.
                            commonApiListener.success(response.body());
                        }

                        @Override
                        public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                            commonApiListener.failure(t);
                        }
                    });
        } catch (Exception e) {
            // Reached only for synchronous errors before the request is queued; in that case
            // commonApiListener is never called.
            e.printStackTrace();
            Log.e("Collabtic", "getCommonApiData Exception " + e);
        }
    }



}
