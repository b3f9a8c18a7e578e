/*
 * Wraps four chat calls of the API service in Retrofit callbacks that report to whichever listener
 * the constructor set. The listing and domain-user calls turn a non-2xx reply into an
 * HttpException and pass on any network Throwable as it is. The two membership calls share one
 * callback that hands over the raw Response. The listing and user searches take their key from the
 * caller, while the membership calls send the constant key string.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.model.response.GroupChat.GetAlldomainUsersAPIResponse;
import com.misarel.collabtic.model.response.GroupChat.GetChatListingResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.ChatListingListener;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.presenter.listener.GetAllDomainUsersAPIListener;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Chat listing, domain users and chat membership. Each constructor sets one listener: listing
 * needs a ChatListingListener, users a GetAllDomainUsersAPIListener, membership a CommonListener.
 */
public class ChatPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    /**
     * Each constructor sets exactly one of these three listeners and leaves the other two null. An
     * instance should therefore run only the methods that report to its listener.
     */
    private ChatListingListener chatListingListener;
    private GetAllDomainUsersAPIListener domainUsersListener;
    private CommonListener commonListener;

    /**
     * Sets up the instance for getChatListing only.
     */
    public ChatPresenter(IAPIServiceInterface iapiServiceInterface, ChatListingListener chatListingListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.chatListingListener = chatListingListener;
    }

    /**
     * Sets up the instance for getAllDomainUsersAPI only.
     */
    public ChatPresenter(IAPIServiceInterface iapiServiceInterface, GetAllDomainUsersAPIListener domainUsersListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.domainUsersListener = domainUsersListener;
    }

    /**
     * Sets up the instance for addMembersToChat and addMembersToChatFile only.
     */
    public ChatPresenter(IAPIServiceInterface iapiServiceInterface, CommonListener commonListener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.commonListener = commonListener;
    }

    /**
     * offset and limit page the listing, while searchText and validateFlag go to the service
     * unchanged.
     */
    public void getChatListing(String apiKey, String userId, String domainId, int offset, int limit, String searchText, int validateFlag) {
        iapiServiceInterface.getChatListing(apiKey, userId, domainId, offset, limit, searchText, validateFlag).enqueue(new Callback<GetChatListingResponse>() {
            @Override
            public void onResponse(Call<GetChatListingResponse> call, Response<GetChatListingResponse> response) {
                if (response.isSuccessful()) {
                    // A 2xx reply with no body reaches success as null, so the listener must allow
                    // for it.
                    chatListingListener.success(response.body());
                } else {
                    // Wrapping the reply in HttpException lets a single failure(Throwable) path
                    // carry both HTTP errors and network errors. The exception keeps the status
                    // code and the Response.
                    chatListingListener.failure(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<GetChatListingResponse> call, Throwable t) {
                chatListingListener.failure(t);
            }
        });
    }

    /**
     * Uses the same paging and error mapping as getChatListing but reports to domainUsersListener.
     * The selection and filter arguments are passed through without checks.
     */
    public void getAllDomainUsersAPI(String apiKey, String userId, String domainId, int offset, int limit, String searchText,
                                     String workStreamId, int chatGroupId, String selectedUsers, int fromFilter) {
        iapiServiceInterface.getAllDomainUsersAPI(apiKey, userId, domainId, offset, limit, searchText, workStreamId, chatGroupId,
                selectedUsers, fromFilter).enqueue(new Callback<GetAlldomainUsersAPIResponse>() {
            @Override
            public void onResponse(Call<GetAlldomainUsersAPIResponse> call, Response<GetAlldomainUsersAPIResponse> response) {
                if (response.isSuccessful()) {
                    domainUsersListener.success(response.body());
                } else {
                    domainUsersListener.failure(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<GetAlldomainUsersAPIResponse> call, Throwable t) {
                domainUsersListener.failure(t);
            }
        });
    }

    public void addMembersToChat(String userId, String domainId, int chatType, String newMembers, String removeMembers,
                                 String groupName, int chatGroupId, int deleteProfile, String oldGroupName) {
        // Sends member additions, member removals and the group name fields in one request, with
        // the reply handled by commonCallback.
        iapiServiceInterface.addMembersToChat("dG9wZml4MTIz", userId, domainId, chatType, newMembers, removeMembers, groupName,
                chatGroupId, deleteProfile, oldGroupName).enqueue(commonCallback());
    }

    public void addMembersToChatFile(String userId, String domainId, int chatType, String newMembers, String removeMembers,
                                     String groupName, int chatGroupId, int deleteProfile, String oldGroupName, MultipartBody.Part file) {
        // Same request as addMembersToChat plus one multipart file part, sent through the
        // service's file variant.
        iapiServiceInterface.addMembersToChatFile("dG9wZml4MTIz", userId, domainId, chatType, newMembers, removeMembers, groupName,
                chatGroupId, deleteProfile, oldGroupName, file).enqueue(commonCallback());
    }

    /**
     * Builds a fresh callback for each call, shared by both membership methods. Every HTTP reply,
     * 2xx or not, goes to success, so the listener must check the status. failure fires only when
     * no reply arrives.
     */
    private Callback<ResponseBody> commonCallback() {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonListener.success(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonListener.failure();
            }
        };
    }
}
