/*
 * Wraps five notification calls of the API service, each sent with the constant key string. Each
 * of the three constructors sets one listener. The list and clear calls report to displayListener,
 * and the tabs call reports to mobileListener. The read and delete calls share deleteCallback and
 * report to deleteListener. failure carries no cause and fires only when no reply arrives, such as
 * on a network error.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.DisplayNotificationListener;
import com.misarel.collabtic.presenter.listener.DisplayNotificationMobileListener;
import com.misarel.collabtic.presenter.listener.NotificationDeleteListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Notification list, tabs, clearing, and read/delete. Each constructor sets one listener; every
 * reply reaches it as the raw Response, so callers check its status.
 */
public class DisplayNotificationPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    /**
     * Only one of these three listeners is set per instance, so only the methods that report to it
     * may be called; the other two stay null.
     */
    private DisplayNotificationListener displayListener;
    private DisplayNotificationMobileListener mobileListener;
    private NotificationDeleteListener deleteListener;

    public DisplayNotificationPresenter(IAPIServiceInterface iapiServiceInterface, DisplayNotificationListener displayListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.displayListener = displayListener;
    }

    public DisplayNotificationPresenter(IAPIServiceInterface iapiServiceInterface, DisplayNotificationMobileListener mobileListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.mobileListener = mobileListener;
    }

    public DisplayNotificationPresenter(IAPIServiceInterface iapiServiceInterface, NotificationDeleteListener deleteListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.deleteListener = deleteListener;
    }

    /**
     * Here offset and limit are ints in offset-then-limit order, unlike displayNotificationMobile,
     * which takes strings with limit first.
     */
    public void getDisplayNotification(String userId, String domainId, int offset, int limit) {
        iapiServiceInterface.getDisplayNotification("dG9wZml4MTIz", userId, domainId, offset, limit).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                displayListener.success(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                displayListener.failure();
            }
        });
    }

    /**
     * Shares displayListener with getDisplayNotification, so a listener that serves both cannot
     * tell from the callback which request answered.
     */
    public void getClearNotification(String userId, String domainId, String status) {
        iapiServiceInterface.getClearNotification("dG9wZml4MTIz", userId, domainId, status).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                displayListener.success(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                displayListener.failure();
            }
        });
    }

    /**
     * Arguments keep the service's order, limit before offset, and type and totalFlag pass through
     * unchanged.
     */
    public void displayNotificationMobile(String userId, String domainId, String limit, String offset, String type, String totalFlag) {
        iapiServiceInterface.displayNotificationMobile("dG9wZml4MTIz", userId, domainId, limit, offset, type, totalFlag).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mobileListener.success(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mobileListener.failure();
            }
        });
    }

    /**
     * Marks one notification as viewed or clears it; threadpostdate is not known here and is
     * sent empty.
     */
    public void postNotificationDeleteRead(String userId, String domainId, String postId, String threadId, String action,
                                           String typeOfUser, String typeOfAction, String typeOfNotifier, String isMainThread,
                                           String notificationId, String notifyStatus, String actionId) {
        // The empty string sits in the threadpostdate position, between isMainThread and
        // notificationId. Moving it would shift every argument after it into the wrong field.
        iapiServiceInterface.postReadNotificationStatus("dG9wZml4MTIz", userId, domainId, postId, threadId, action, typeOfUser,
                typeOfAction, typeOfNotifier, isMainThread, "", notificationId, notifyStatus, actionId).enqueue(deleteCallback());
    }

    /**
     * Unlike postNotificationDeleteRead, this call carries chat fields such as chatType,
     * leaveGroup and chatGroupId. Both methods report through deleteCallback.
     */
    public void readAndDeleteNotificationAPI(String userId, String domainId, String action, String notificationId, String postId,
                                             String threadId, int chatType, int leaveGroup, int chatGroupId, String type,
                                             String workStreamId) {
        iapiServiceInterface.readAndDeleteNotificationAPI("dG9wZml4MTIz", userId, domainId, action, notificationId, postId, threadId,
                chatType, leaveGroup, chatGroupId, type, workStreamId).enqueue(deleteCallback());
    }

    /**
     * Builds a new callback for each request. Both the read and delete methods use it, so
     * deleteListener must be the listener this instance was built with.
     */
    private Callback<ResponseBody> deleteCallback() {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                deleteListener.success(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                deleteListener.failure();
            }
        };
    }
}
