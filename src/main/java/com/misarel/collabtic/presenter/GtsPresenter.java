/*
 * Sends requests for GTS procedure lists, details, procedures, check-action updates, exit status,
 * product category and type, frame decoding, recent frame selection, user-input check actions,
 * attachments and attachment deletion, each built from a caller-supplied map, and forwards the
 * results to a listener. Each of the ten constructors stores the service and a single listener, so
 * only the methods reporting to that listener type work on a given instance. Requests are enqueued
 * asynchronously and complete later in Retrofit callbacks. The methods differ in how a non-2xx
 * status is handled: some drop it, one turns it into an exception, and the rest forward the
 * response unchecked.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.gts.GTSProdCategoryAndTypeResponse;
import com.misarel.collabtic.model.response.gts.GTSUpdateUserInputCheckActionsResponse;
import com.misarel.collabtic.model.response.gts.GTSUserInputAttachmentResponse;
import com.misarel.collabtic.model.response.gts.GtsDetailResponse;
import com.misarel.collabtic.model.response.gts.GtsListResponse;
import com.misarel.collabtic.model.response.gts.GtsRecentFrameNoSelectionResponse;
import com.misarel.collabtic.model.response.gts.GtsResponse;
import com.misarel.collabtic.model.response.gts.GtsUpdateCheckActionsResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.presenter.listener.GTSProdCategoryAndTypeListener;
import com.misarel.collabtic.presenter.listener.GTSUpdateUserInputCheckActionsListener;
import com.misarel.collabtic.presenter.listener.GTSUserInputAttachmentListener;
import com.misarel.collabtic.presenter.listener.GtsProcedureDetailListener;
import com.misarel.collabtic.presenter.listener.GtsProcedureListListener;
import com.misarel.collabtic.presenter.listener.GtsProcedureListener;
import com.misarel.collabtic.presenter.listener.GtsRecentFrameNoSelectionListener;
import com.misarel.collabtic.presenter.listener.GtsUpdateCheckActionsListener;
import com.misarel.collabtic.presenter.listener.GtsUpdateExitStatusListener;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;

/**
 * @description GtsPresenter class is used to apply the logic of the GTS procedures,
 * their check actions, user inputs and attachments.
 * After we will call an service from an interface
 */
public class GtsPresenter {

    /**
     * Shared by all request methods; every call in this class goes through it with the caller's
     * map.
     */
    private IAPIServiceInterface iapiServiceInterface;
    /**
     * Only the field matching the constructor used is non-null; a method whose listener was not
     * set fails with a NullPointerException when its callback runs.
     */
    GtsProcedureListListener gtsProcedureListListener;
    GtsProcedureDetailListener gtsProcedureDetailListener;
    GtsProcedureListener gtsProcedureListener;
    GtsUpdateCheckActionsListener gtsCheckActionsListener;
    GtsUpdateExitStatusListener gtsUpdateExitStatusListener;
    GTSProdCategoryAndTypeListener gtsProdCategoryAndTypeListener;
    GtsRecentFrameNoSelectionListener gtsRecentFrameNoSelectionListener;
    GTSUpdateUserInputCheckActionsListener gtsUpdateUserInputCheckActionsListener;
    GTSUserInputAttachmentListener gtsUserInputAttachmentListener;
    CommonListener commonListener;



    /**
     * Use this constructor before calling getGtsProcedureList.
     */
    public GtsPresenter(IAPIServiceInterface iapiServiceInterface, GtsProcedureListListener gtsProcedureListListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.gtsProcedureListListener = gtsProcedureListListener;
    }

    /**
     * Use this constructor before calling getGtsProcedureDetail.
     */
    public GtsPresenter(IAPIServiceInterface iapiServiceInterface, GtsProcedureDetailListener gtsProcedureDetailListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.gtsProcedureDetailListener = gtsProcedureDetailListener;
    }

    /**
     * Use this constructor before calling getGtsProcedures.
     */
    public GtsPresenter(IAPIServiceInterface iapiServiceInterface, GtsProcedureListener gtsProcedureListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.gtsProcedureListener = gtsProcedureListener;
    }

    /**
     * Use this constructor before calling gtsUpdateCheckActions.
     */
    public GtsPresenter(IAPIServiceInterface iapiServiceInterface, GtsUpdateCheckActionsListener gtsCheckActionsListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.gtsCheckActionsListener = gtsCheckActionsListener;
    }


    /**
     * Needed both for gtsUpdateExitStatus and for getFrameDecode, since both report to the same
     * listener.
     */
    public GtsPresenter(IAPIServiceInterface iapiServiceInterface, GtsUpdateExitStatusListener gtsUpdateExitStatusListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.gtsUpdateExitStatusListener = gtsUpdateExitStatusListener;
    }

    /**
     * Use this constructor before calling getGTSProdCategoryAndType.
     */
    public GtsPresenter(IAPIServiceInterface iapiServiceInterface, GTSProdCategoryAndTypeListener gtsProdCategoryAndTypeListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.gtsProdCategoryAndTypeListener = gtsProdCategoryAndTypeListener;
    }

    /**
     * Use this constructor before calling getRecentFrameNoSelection.
     */
    public GtsPresenter(IAPIServiceInterface iapiServiceInterface, GtsRecentFrameNoSelectionListener gtsRecentFrameNoSelectionListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.gtsRecentFrameNoSelectionListener = gtsRecentFrameNoSelectionListener;
    }

    /**
     * Use this constructor before calling getGTSUpdateUserInputCheckActions.
     */
    public GtsPresenter(IAPIServiceInterface iapiServiceInterface, GTSUpdateUserInputCheckActionsListener gtsUpdateUserInputCheckActionsListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.gtsUpdateUserInputCheckActionsListener = gtsUpdateUserInputCheckActionsListener;
    }

    /**
     * Use this constructor before calling getGTSUserInputAttachment.
     */
    public GtsPresenter(IAPIServiceInterface iapiServiceInterface, GTSUserInputAttachmentListener gtsUserInputAttachmentListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.gtsUserInputAttachmentListener = gtsUserInputAttachmentListener;
    }

    /**
     * Use this constructor before calling deleteAttachmentInfo, the only method that reports to
     * commonListener.
     */
    public GtsPresenter(IAPIServiceInterface iapiServiceInterface, CommonListener commonListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.commonListener = commonListener;
    }
    /**
     * The map goes to the service as given; this method adds no keys, so the caller must include
     * every parameter the request needs.
     */
    public void getGtsProcedureList(@FieldMap Map<String, String> map) {
        iapiServiceInterface.getGTSProcedureListing(map)
                .enqueue(new Callback<GtsListResponse>() {

                    @Override
                    public void onResponse(Call<GtsListResponse> call, Response<GtsListResponse> response) {

                        // A non-2xx status reaches neither success nor failure, so the listener
                        // gets no callback for it.
                        if (response.isSuccessful()) {
                            gtsProcedureListListener.success(response.body());
                        }


                    }

                    @Override
                    public void onFailure(Call<GtsListResponse> call, Throwable t) {

                        // Receives the Throwable for network or parsing errors only, not for error
                        // statuses.
                        gtsProcedureListListener.failure(t);
                    }
                });
    }


    /**
     * Same pattern as getGtsProcedureList: the map is sent unchanged and only 2xx bodies are
     * passed on.
     */
    public void getGtsProcedureDetail(@FieldMap Map<String, String> map) {
        iapiServiceInterface.getGTSProcedureDetailView(map)
                .enqueue(new Callback<GtsDetailResponse>() {

                    @Override
                    public void onResponse(Call<GtsDetailResponse> call, Response<GtsDetailResponse> response) {
                        // Error statuses are dropped without a callback.
                        if (response.isSuccessful()) {
                            gtsProcedureDetailListener.success(response.body());
                        }


                    }

                    @Override
                    public void onFailure(Call<GtsDetailResponse> call, Throwable t) {

                        gtsProcedureDetailListener.failure(t);
                    }
                });
    }

    /**
     * Sends the caller's map unchanged; results go to gtsProcedureListener.
     */
    public void getGtsProcedures(@FieldMap Map<String, String> map) {
        iapiServiceInterface.getGtsProcedures(map)
                .enqueue(new Callback<GtsResponse>() {

                    @Override
                    public void onResponse(Call<GtsResponse> call, Response<GtsResponse> response) {
                        // As above, a non-2xx status produces no callback.
                        if (response.isSuccessful()) {
                            gtsProcedureListener.success(response.body());
                        }


                    }

                    @Override
                    public void onFailure(Call<GtsResponse> call, Throwable t) {

                        gtsProcedureListener.failure(t);
                    }
                });
    }

    /**
     * The only method here that reports both network errors and error statuses through the failure
     * path.
     */
    public void gtsUpdateCheckActions(@FieldMap Map<String, String> map) {
        iapiServiceInterface.gtsUpdateCheckActions(map)
                .enqueue(new Callback<GtsUpdateCheckActionsResponse>() {

                    @Override
                    public void onResponse(Call<GtsUpdateCheckActionsResponse> call, Response<GtsUpdateCheckActionsResponse> response) {
                        // 2xx responses go to success; any other status is reported as a failure.
                        if (response.isSuccessful()) {
                            gtsCheckActionsListener.success(response.body());
                        } else {
                            // The created exception carries only the status code, so a 500 reply
                            // becomes failure(new Exception("HTTP 500")) and the error body is not
                            // passed on.
                            gtsCheckActionsListener.failure(new Exception("HTTP " + response.code()));
                        }


                    }

                    @Override
                    public void onFailure(Call<GtsUpdateCheckActionsResponse> call, Throwable t) {

                        // Network or parsing errors arrive here with their original Throwable.
                        gtsCheckActionsListener.failure(t);
                    }
                });
    }


    /**
     * The whole Response is forwarded without a status check, so the listener must read the code
     * and body itself.
     */
    public void gtsUpdateExitStatus(@FieldMap Map<String, String> map) {
        iapiServiceInterface.gtsUpdateExitStatus(map)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Called for every HTTP reply, including error statuses.
                        gtsUpdateExitStatusListener.success(response);


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        // Only transport-level failures arrive here.
                        gtsUpdateExitStatusListener.failure(t);
                    }
                });
    }


    /**
     * The caller's map is sent unchanged; results go to gtsProdCategoryAndTypeListener.
     */
    public void getGTSProdCategoryAndType(@FieldMap Map<String, String> map) {
        iapiServiceInterface.getGTSProdCategoryAndType(map)
                .enqueue(new Callback<GTSProdCategoryAndTypeResponse>() {

                    @Override
                    public void onResponse(Call<GTSProdCategoryAndTypeResponse> call, Response<GTSProdCategoryAndTypeResponse> response) {
                        // A non-2xx status is dropped without a callback.
                        if (response.isSuccessful()) {
                            gtsProdCategoryAndTypeListener.success(response.body());
                        }


                    }

                    @Override
                    public void onFailure(Call<GTSProdCategoryAndTypeResponse> call, Throwable t) {

                        gtsProdCategoryAndTypeListener.failure(t);
                    }
                });
    }
    /**
     * Reports through gtsUpdateExitStatusListener, the same listener as gtsUpdateExitStatus, so
     * the presenter must be built with a GtsUpdateExitStatusListener.
     */
    public void getFrameDecode(@FieldMap Map<String, String> map) {
        iapiServiceInterface.getFrameDecode(map)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The raw Response is forwarded for any status, as in gtsUpdateExitStatus.
                        gtsUpdateExitStatusListener.success(response);


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        gtsUpdateExitStatusListener.failure(t);
                    }
                });
    }

    /**
     * The body is forwarded without a status check; Retrofit's body() is null for a non-2xx reply,
     * so success may receive null.
     */
    public void getRecentFrameNoSelection(@FieldMap Map<String, String> map) {
        iapiServiceInterface.getRecentFrameNoSelection(map)
                .enqueue(new Callback<GtsRecentFrameNoSelectionResponse>() {

                    @Override
                    public void onResponse(Call<GtsRecentFrameNoSelectionResponse> call, Response<GtsRecentFrameNoSelectionResponse> response) {
                        // Runs for every HTTP reply, so the listener must handle a null body.
                        gtsRecentFrameNoSelectionListener.success(response.body());


                    }

                    @Override
                    public void onFailure(Call<GtsRecentFrameNoSelectionResponse> call, Throwable t) {

                        // Only network or parsing errors reach here.
                        gtsRecentFrameNoSelectionListener.failure(t);
                    }
                });
    }
    /**
     * As with getRecentFrameNoSelection, error statuses reach success with a null body instead of
     * reaching failure.
     */
    public void getGTSUpdateUserInputCheckActions(@FieldMap Map<String, String> map) {
        iapiServiceInterface.getGTSUpdateUserInputCheckActions(map)
                .enqueue(new Callback<GTSUpdateUserInputCheckActionsResponse>() {

                    @Override
                    public void onResponse(Call<GTSUpdateUserInputCheckActionsResponse> call, Response<GTSUpdateUserInputCheckActionsResponse> response) {
                       // No status check before forwarding, so a null body is possible.
                       gtsUpdateUserInputCheckActionsListener.success(response.body());


                    }

                    @Override
                    public void onFailure(Call<GTSUpdateUserInputCheckActionsResponse> call, Throwable t) {

                        gtsUpdateUserInputCheckActionsListener.failure(t);
                    }
                });
    }

    /**
     * Error statuses reach success with a null body rather than failure.
     */
    public void getGTSUserInputAttachment(@FieldMap Map<String, String> map) {
        iapiServiceInterface.getGTSUserInputAttachment(map)
                .enqueue(new Callback<GTSUserInputAttachmentResponse>() {

                    @Override
                    public void onResponse(Call<GTSUserInputAttachmentResponse> call, Response<GTSUserInputAttachmentResponse> response) {
                        // Forwarded for every HTTP reply, so the listener must handle a null body.
                        gtsUserInputAttachmentListener.success(response.body());


                    }

                    @Override
                    public void onFailure(Call<GTSUserInputAttachmentResponse> call, Throwable t) {

                        gtsUserInputAttachmentListener.failure(t);
                    }
                });
    }

    /**
     * Forwards the whole Response for any status to commonListener; the listener must check the
     * code to know whether the delete took effect.
     */
    public void deleteAttachmentInfo(@FieldMap Map<String, String> map) {
        iapiServiceInterface.deleteAttachmentInfo(map)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        commonListener.success(response);


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        // failure() takes no argument, so the cause of a network error is not
                        // passed on to the listener.
                        commonListener.failure();
                    }
                });
    }
}
