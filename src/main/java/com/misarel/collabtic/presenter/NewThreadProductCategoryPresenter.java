/*
 * Loads product categories for a network and, for a chosen class, product types, reporting both
 * through the same listener. The two methods call different service methods but expect the same
 * NewThreadProductCategory response type, so a single listener handles either result. A caller
 * that starts both requests cannot tell from the listener method alone which one a reply belongs
 * to. Each request carries a constant authorization value along with the network, version and
 * include_hidden values.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.new_thread_dometic.NewThreadProductCategory;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.NewThreadProductCategoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewThreadProductCategoryPresenter {

    private IAPIServiceInterface iapiServiceInterface;
    NewThreadProductCategoryListener listener;

    public NewThreadProductCategoryPresenter(IAPIServiceInterface iapiServiceInterface, NewThreadProductCategoryListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void getNewThreadProductCategory(String search,
                               String network_id,
                               String Version,
                               String include_hidden
    ) {
        String auth = "dG9wZml4MTIz";
        iapiServiceInterface.getNewThreadProductCategory(auth,
                network_id,
                Version,
                include_hidden
        ).enqueue(new Callback<NewThreadProductCategory>() {
            @Override
            public void onResponse(Call<NewThreadProductCategory> call, Response<NewThreadProductCategory> response) {
                // Any HTTP status ends up here with the whole Response, so the listener must check
                // isSuccessful before reading the body.
                listener.success(response);
            }

            @Override
            public void onFailure(Call<NewThreadProductCategory> call, Throwable t) {
                listener.failure(t);
            }
        });
    }

    /**
     * Works like the category request with an added class_id, which narrows the result to one
     * class. Its replies go to the same listener.success.
     */
    public void getNewThreadProductType(String search,
                                            String network_id,
                                            String Version,
                                            String class_id,
                                            String include_hidden
    ) {
        String auth = "dG9wZml4MTIz";
        iapiServiceInterface.getNewThreadProductType(auth,
                network_id,
                Version,
                class_id,
                include_hidden
        ).enqueue(new Callback<NewThreadProductCategory>() {
            @Override
            public void onResponse(Call<NewThreadProductCategory> call, Response<NewThreadProductCategory> response) {
                // As with categories, non-2xx replies arrive here too, and they are
                // indistinguishable at the listener from category replies.
                listener.success(response);
            }

            @Override
            public void onFailure(Call<NewThreadProductCategory> call, Throwable t) {
                listener.failure(t);
            }
        });
    }

}
