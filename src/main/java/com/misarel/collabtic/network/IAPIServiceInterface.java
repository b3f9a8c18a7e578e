/*
 * Declares the Retrofit contract between the app and its backend. Each abstract method describes
 * one HTTP request: the verb and relative path come from its annotation, and each argument becomes
 * a URL query parameter, a form-encoded field or a multipart part. Given a base URL, Retrofit
 * builds an implementation whose methods return an unexecuted Call, which the caller runs once
 * with execute or enqueue. Methods with a model return type rely on the converter registered with
 * that Retrofit instance, while ResponseBody returns hand the raw bytes to the caller. The
 * interface keeps no state between calls, and its one field is a constant.
 */
package com.misarel.collabtic.network;

import com.misarel.collabtic.model.response.AddWorkStreamChatResponse;
import com.misarel.collabtic.model.response.AdditionalFilter.AdditionalFilterResponse;
import com.misarel.collabtic.model.response.Categories;
import com.misarel.collabtic.model.response.CategoriesImage;
import com.misarel.collabtic.model.response.ChangePasswordResponse;
import com.misarel.collabtic.model.response.ChatFileUploadResponseDataModel;
import com.misarel.collabtic.model.response.CreateThread.SharedFixAttributesResponse;
import com.misarel.collabtic.model.response.CreateThread.TagListResponse;
import com.misarel.collabtic.model.response.DeleteWorkStreamChatResponse;
import com.misarel.collabtic.model.response.DismissDocumentResponse;
import com.misarel.collabtic.model.response.Escalation.EscalateReplyResponse;
import com.misarel.collabtic.model.response.EscalationApi.AddEscalationChatResponse;
import com.misarel.collabtic.model.response.EscalationApi.DeleteEscalationChatResponse;
import com.misarel.collabtic.model.response.EscalationApi.EditEscalationDetailResponse;
import com.misarel.collabtic.model.response.EscalationApi.EscalateThreadResponse;
import com.misarel.collabtic.model.response.EscalationApi.EscalationDetailResponse;
import com.misarel.collabtic.model.response.EscalationApi.EscalationUserListResponse;
import com.misarel.collabtic.model.response.EscalationApi.GetEscalationChatResponse;
import com.misarel.collabtic.model.response.Filter.FilterBaseResponse;
import com.misarel.collabtic.model.response.Filter.FilterWidgetsResponse;
import com.misarel.collabtic.model.response.Filter.ProductMakeResponse;
import com.misarel.collabtic.model.response.Filter.ProductModelResponse;
import com.misarel.collabtic.model.response.Filter.SaveProductMatrixResponse;
import com.misarel.collabtic.model.response.Filter.ThreadUserSelectedFilterResponse;
import com.misarel.collabtic.model.response.FilterByOptionsResponseDataModel;
import com.misarel.collabtic.model.response.FoldersAndDocuments.FoldersAndDocumentsResponse;
import com.misarel.collabtic.model.response.GetChatCountResponse;
import com.misarel.collabtic.model.response.GetMyStuff.MyStuffResponse;
import com.misarel.collabtic.model.response.GetWorkStreamChatResponse;
import com.misarel.collabtic.model.response.GroupChat.GetAlldomainUsersAPIResponse;
import com.misarel.collabtic.model.response.GroupChat.GetChatListingResponse;
import com.misarel.collabtic.model.response.MyThreads.ThreadChartResponse;
import com.misarel.collabtic.model.response.Notific_Count.Notification_Count_Response;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamResponse;
import com.misarel.collabtic.model.response.ReplyThread.PostListAPIResponse;
import com.misarel.collabtic.model.response.ReplyThread.ReplyResponse;
import com.misarel.collabtic.model.response.SearchResponse.HistorySearchBaseResponse;
import com.misarel.collabtic.model.response.SearchResponse.QuickSearchResponse;
import com.misarel.collabtic.model.response.SearchResponse.SearchUserResponse;
import com.misarel.collabtic.model.response.SpeakerDataAll.SpeakerDataAllResponse;
import com.misarel.collabtic.model.response.SpeakerList.SpeakerListResponse;
import com.misarel.collabtic.model.response.TechData.TechDataResponse;
import com.misarel.collabtic.model.response.TechDataFolder.FolderResponse;
import com.misarel.collabtic.model.response.TechDataFolder.TechDataMode.TechDataMakeResponse;
import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Tech_Data_Model_Response;
import com.misarel.collabtic.model.response.TechDataSearch.TechDataSearchResponse;
import com.misarel.collabtic.model.response.ThreadList.ThreadResponse;
import com.misarel.collabtic.model.response.Upgrade.ManagerListResponse;
import com.misarel.collabtic.model.response.Upgrade.UpgradeResponse;
import com.misarel.collabtic.model.response.Upgrade.VerificationResponse;
import com.misarel.collabtic.model.response.WelcomeSlideResponse;
import com.misarel.collabtic.model.response.appFeaturesPopup.AppFeaturesPopupResponse;
import com.misarel.collabtic.model.response.chat.ResetChatCountResponse;
import com.misarel.collabtic.model.response.content_detail.ContentDetailResponse;
import com.misarel.collabtic.model.response.dashboard.DashboardAnnouncementResponse;
import com.misarel.collabtic.model.response.dashboard.DashboardResponse;
import com.misarel.collabtic.model.response.dashboard.DashboardResponseNew;
import com.misarel.collabtic.model.response.directoryWorkstreamUserParticipants.DirectoryWorkstreamUsersResponse;
import com.misarel.collabtic.model.response.enhanced_search.EnhancedSearchHistoryResponse;
import com.misarel.collabtic.model.response.enhanced_search.EnhancedSearchResponse;
import com.misarel.collabtic.model.response.gts.GTSProdCategoryAndTypeResponse;
import com.misarel.collabtic.model.response.gts.GTSUpdateUserInputCheckActionsResponse;
import com.misarel.collabtic.model.response.gts.GTSUserInputAttachmentResponse;
import com.misarel.collabtic.model.response.gts.GtsDetailResponse;
import com.misarel.collabtic.model.response.gts.GtsListResponse;
import com.misarel.collabtic.model.response.gts.GtsRecentFrameNoSelectionResponse;
import com.misarel.collabtic.model.response.gts.GtsResponse;
import com.misarel.collabtic.model.response.gts.GtsUpdateCheckActionsResponse;
import com.misarel.collabtic.model.response.inventory.GetInventoryResponse;
import com.misarel.collabtic.model.response.knowledge.GetArticleDetailResponse;
import com.misarel.collabtic.model.response.knowledge.GetKnowledgeListResponse;
import com.misarel.collabtic.model.response.language.LanguageInfoResponse;
import com.misarel.collabtic.model.response.login.CheckAccountInfoResponse;
import com.misarel.collabtic.model.response.network_thread_titles.NetworkThreadTitles;
import com.misarel.collabtic.model.response.new_thread.AccountConfigV3Response;
import com.misarel.collabtic.model.response.new_thread.CommonApiResponse;
import com.misarel.collabtic.model.response.new_thread.ErrorCodeResponse;
import com.misarel.collabtic.model.response.new_thread.GetRecentVinResponse;
import com.misarel.collabtic.model.response.new_thread.VehicleInfobyVinResponse;
import com.misarel.collabtic.model.response.new_thread_details.NewThreadDetailsResponse;
import com.misarel.collabtic.model.response.new_thread_diagnostic.NewThreadDiagnosticResponse;
import com.misarel.collabtic.model.response.new_thread_dometic.NewThreadCustomerInfo;
import com.misarel.collabtic.model.response.new_thread_dometic.NewThreadProductApplication;
import com.misarel.collabtic.model.response.new_thread_dometic.NewThreadProductCategory;
import com.misarel.collabtic.model.response.new_thread_make.NewThreadMake;
import com.misarel.collabtic.model.response.new_thread_make_network.NewThreadMakeNetwork;
import com.misarel.collabtic.model.response.new_thread_model.NewThreadModel;
import com.misarel.collabtic.model.response.new_thread_model_network.NewThreadDometicModelNetwork;
import com.misarel.collabtic.model.response.new_thread_model_network.NewThreadModelNetwork;
import com.misarel.collabtic.model.response.new_thread_sub_model.NewThreadSubModel;
import com.misarel.collabtic.model.response.parts.GetPartsDetailsResponse;
import com.misarel.collabtic.model.response.parts.GetPartsListingResponse;
import com.misarel.collabtic.model.response.profile.ProfileFollowerResponse;
import com.misarel.collabtic.model.response.profile.ProfileGetThreadIdResponse;
import com.misarel.collabtic.model.response.profile.ProfileImageResponse;
import com.misarel.collabtic.model.response.profile.ProfileLandingPage;
import com.misarel.collabtic.model.response.profile.ProfileResponse;
import com.misarel.collabtic.model.response.profile.StageNameUpdateResponse;
import com.misarel.collabtic.model.response.setting.SettingResponse;
import com.misarel.collabtic.model.response.setting.SettingUserSelectedMakeResponse;
import com.misarel.collabtic.model.response.setting.Setting_App_Notification_Response;
import com.misarel.collabtic.model.response.setting.Setting_Email_Notification_Response;
import com.misarel.collabtic.model.response.setting.Setting_Make_Response;
import com.misarel.collabtic.model.response.setting.SettingsMakeFilterResponse;
import com.misarel.collabtic.model.response.setting.SettingsWsResponse;
import com.misarel.collabtic.model.response.tech_data_new.ManualDetailsResponse;
import com.misarel.collabtic.model.response.thread_detail.PostListResponse;
import com.misarel.collabtic.model.response.thread_detail.ThreadDetailResponse;
import com.misarel.collabtic.model.response.tooltip.TooltipResponse;
import com.misarel.collabtic.model.response.userFollowingFollower.FollowingFollowerResponse;
import com.misarel.collabtic.ocr.models.CaptureScanImageResponse;
import com.misarel.collabtic.ocr.models.FrameDecodeResponseDataModel;
import com.misarel.collabtic.ocr.models.OcrScanResultResponseDataModel;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IAPIServiceInterface {
    /**
     * Fields in an interface are implicitly public, static and final, so this string is a
     * compile-time constant readable as IAPIServiceInterface.APIKEY. Because it is a constant
     * variable, javac may inline its value into the classes that read it, so changing it means
     * recompiling those classes too. The methods below do not pick it up on their own: each takes
     * its key as an ordinary argument, and the caller chooses what to pass.
     */
    String APIKEY = "dG9wZml4MTIz";
    @FormUrlEncoded
    @POST("accounts/checkValidUser")
    Call<ResponseBody> checkValidUser(@Query("api_key") String api_key,
                                      @Query("email") String email,
                                      @Field("password") String password,
                                      @Query("firstname") String firstName,
                                      @Query("lastname") String lastName, @Query("imagesrc") String imageSrc,
                                      @Query("phoneNumber") String phoneNumber, @Query("step") String step, @Query("userId") String userId,
                                      @Query("subdomainId") String subDomainId, @Query("subdomainName") String subDomainName,
                                      @Query("countryName") String country, @Query("countryCode") String countryCode, @Query("dialCode") String dialCode);

    /**
     * Uses the same split as checkValidUser: password in the form body, everything else in the
     * query string. Because Retrofit skips null query values, a caller can supply just one
     * identifier: with email set and userName null, the URL carries email but no username key at
     * all. Every argument is a String, so passing two of them in swapped order still compiles and
     * silently sends each value under the other's key.
     */
    @FormUrlEncoded
    @POST("accounts/loginApi")
    Call<ResponseBody> loginApi(@Query("api_key") String api_key,
                                @Query("email") String email, @Query("username") String userName,
                                @Field("password") String password, @Query("step") String step,
                                @Query("userId") String userId, @Query("subdomainId") String subDomainId,
                                @Query("subdomainName") String subDomainName, @Query("fromSystem") String fromSystem);

    /**
     * No body annotation is present, so Retrofit posts an empty body and everything rides in the
     * URL. The userGroups JSONArray is turned into text by Retrofit's string conversion, which by
     * default calls toString and yields compact JSON such as ["3","7"]; that text is then
     * URL-encoded. A null array drops the userGroups key entirely, while a non-null empty array is
     * sent as [].
     */
    @POST("forum/updateEscalateUserStatus")
    Call<ResponseBody> updateEscalateUserStatus(@Query("apiKey") String apiKey,
                                                @Query("threadId") String threadId, @Query("userId") String userId,
                                                @Query("domainId") String domainId, @Query("userGroups") JSONArray userGroups,
                                                @Query("actionStatus") String actionStatus, @Query("removedUserId") String removedUserId);

    /**
     * Sends every map entry as a form field, so the key names are whatever the caller puts in the
     * map, and nothing here checks them. When the request is built, Retrofit throws
     * IllegalArgumentException if the map itself, any key or any value is null, so callers must
     * drop or replace null entries first. An empty map produces an empty form body rather than an
     * error.
     */
    @FormUrlEncoded
    @POST("push/MobileDeviceRegister")
    Call<ResponseBody> pushMobileDeviceRegister(@FieldMap Map<String, String> param);

    /**
     * The leading slash makes this path absolute: Retrofit resolves it against the host of the
     * base URL and discards any path the base URL has, whereas paths without the slash are
     * appended to it. If the base URL ended in a segment such as /v1/, this request would go to
     * /accounts/GetuserFollowerFollowing directly under the host, while accounts/loginApi would go
     * to /v1/accounts/loginApi. The reply is decoded into FollowingFollowerResponse.
     */
    @POST("/accounts/GetuserFollowerFollowing")
    Call<FollowingFollowerResponse> getFollowingFollower(@Query("apiKey") String apiKey,
                                                         @Query("userId") String userId,
                                                         @Query("domainId") String domainId);

    /**
     * This is another root-relative path, so it shares the base URL's host but not its path. Only
     * the three identity values are sent, as query parameters on an empty POST body, and the
     * converter fills FilterByOptionsResponseDataModel from the reply.
     */
    @POST("/forum/FilterByoptions")
    Call<FilterByOptionsResponseDataModel> filterByOptions(@Query("apiKey") String apiKey,
                                                           @Query("userId") String userId,
                                                           @Query("domainId") String domainId);

    /**
     * The file part has no name in its annotation, which Retrofit requires for a
     * MultipartBody.Part; the form name and file name travel inside the Part the caller builds.
     * All other values, including caption and messageId, go in the URL, so a long caption
     * lengthens the URL rather than the body. If file is null, Retrofit skips it and leaves no
     * parts, and OkHttp then refuses to build a multipart body with zero parts. The int arguments
     * are always sent, for example resend=0.
     */
    @Multipart
    @POST("/threadpost/ChatFileUploadV2")
    Call<ChatFileUploadResponseDataModel> chatFileUpload(@Query("apiKey") String apiKey,
                                                         @Query("userId") String userId,
                                                         @Query("domainId") String domainId,
                                                         @Query("workStreamId") String workStreamId,
                                                         @Part MultipartBody.Part file,
                                                         @Query("type") String type,
                                                         @Query("caption") String caption,
                                                         @Query("chatGroupId") int chatGroupId,
                                                         @Query("chatType") int chatType,
                                                         @Query("messageId") String messageId,
                                                         @Query("messageType") int messageType,
                                                         @Query("initialMessageId") String initialMessageId,
                                                         @Query("notificationVersion") int notificationVersion,
                                                         @Query("resend") int resend);

    /**
     * Paging is driven by limit and offset, both primitive ints, so they appear in the URL even
     * when zero. lastReply and chatMessageId are Strings and disappear when null. chatGroupId and
     * chatType are ints as well, so a caller cannot leave them out and must pass an explicit value
     * every time. The path spelling Getworkstramschat is sent exactly as written.
     */
    @POST("forum/Getworkstramschat")
    Call<GetWorkStreamChatResponse> getWorkStreamChat(@Query("apiKey") String apiKey,
                                                      @Query("userId") String userId,
                                                      @Query("domainId") String domainId,
                                                      @Query("workStreamId") String workStreamId,
                                                      @Query("lastReply") String lastReply,
                                                      @Query("limit") int limit,
                                                      @Query("offset") int offset,
                                                      @Query("chatGroupId") int chatGroupId,
                                                      @Query("chatType") int chatType,
                                                      @Query("chatMessageId") String chatMessageId);

    /**
     * Despite the method's name, the request goes to forum/updateclosethreads, resolved from the
     * host root. notify is an int and is therefore always present. The reply is returned raw, so
     * deciding whether the call succeeded is left to the caller's parsing of the body.
     */
    @POST("/forum/updateclosethreads")
    Call<ResponseBody> reopenThread(@Query("apiKey") String apiKey,
                                    @Query("threadId") String threadId,
                                    @Query("userId") String userId,
                                    @Query("domainId") String domainId,
                                    @Query("notify") int notify);

    /**
     * Root-relative like the other slash-prefixed forum paths. resetChatCount below is relative to
     * the base URL, so the two reach the same server folder only when the base URL has no path of
     * its own. chatGroupId and chatType are ints and are always sent.
     */
    @POST("/forum/Getchatcount")
    Call<GetChatCountResponse> getChatCount(@Query("apiKey") String apiKey,
                                            @Query("userId") String userId,
                                            @Query("domainId") String domainId,
                                            @Query("workStreamId") String workStreamId,
                                            @Query("chatGroupId") int chatGroupId,
                                            @Query("chatType") int chatType);

    /**
     * Takes the same identity and workStreamId values as getChatCount but no chatGroupId or
     * chatType, so this request carries nothing that distinguishes chat groups or chat types. The
     * reply is decoded into ResetChatCountResponse.
     */
    @POST("forum/resetChatCount")
    Call<ResetChatCountResponse> resetChatCount(@Query("apiKey") String apiKey,
                                                @Query("userId") String userId,
                                                @Query("domainId") String domainId,
                                                @Query("workStreamId") String workStreamId);

    /**
     * The widest upload call: one file part plus many query values. The boxed Integer arguments
     * (uploadCount, isVideoCompressed, directAttachment, flagId, compressionType) are dropped from
     * the URL when null, whereas displayOrder is an int and is always sent, for instance
     * displayOrder=0. Many neighbouring parameters are Strings, so an argument passed one slot off
     * still compiles and is sent under the wrong key; check callers against this order. As with
     * the other single-part multipart calls, a null file leaves no parts and the body cannot be
     * built.
     */
    @Multipart
    @POST("threadpost/AttachmentUploadV2")
    Call<ResponseBody> attachmentUpload(@Query("apiKey") String apiKey,
                                        @Query("userId") String userId,
                                        @Query("domainId") String domainId,
                                        @Query("dataId") String dataId,
                                        @Query("uploadCount") Integer uploadCount,
                                        @Query("uploadFlag") String uploadFlag,
                                        @Query("type") String type,
                                        @Query("caption") String caption,
                                        @Query("contentTypeId") String contentTypeId,
                                        @Query("displayOrder") int displayOrder,
                                        @Query("linkUrl") String linkUrl,
                                        @Query("mediaId") String mediaId,
                                        @Part MultipartBody.Part file,
                                        @Query("workstreamId") String workstreamId,
                                        @Query("gtsId") String gtsId,
                                        @Query("uploadByAuthor") String uploadByAuthor,
                                        @Query("procedureId") String procedureId,
                                        @Query("processId") String processId,
                                        @Query("contentId") String contentId,
                                        @Query("userInputId") String userInputId,
                                        @Query("isVideoCompressed") Integer isVideoCompressed,
                                        @Query("threadId") String threadId,
                                        @Query("directAttachment") Integer directAttachment,
                                        @Query("postType") String postType,
                                        @Query("postStatus") String postStatus,
                                        @Query("flagId") Integer flagId,
                                        @Query("fileDuration") String fileDuration,
                                        @Query("compressionType") Integer compressionType);

    //addworkstreamchat
    @POST("/forum/addworkstreamchat")
    Call<AddWorkStreamChatResponse> addWorkStreamChat(@Query("apiKey") String apiKey,
                                                      @Query("userId") String userId,
                                                      @Query("domainId") String domainId,
                                                      @Query("workStreamId") String workStreamId,
                                                      @Query("content") String content,
                                                      @Query("chatGroupId") int chatGroupId,
                                                      @Query("chatType") int chatType,
                                                      @Query("mentionContent") String mentionContent,
                                                      @Query("mentionUserList") String mentionUserList,
                                                      @Query("shareType") int shareType,
                                                      @Query("shareData") String shareData,
                                                      @Query("forwardChatId") String forwardChatId,
                                                      @Query("sendpush") String sendpush,
                                                      @Query("messageId") String messageId,
                                                      @Query("messageType") int messageType,
                                                      @Query("initialMessageId") String initialMessageId,
                                                      @Query("notificationVersion") int notificationVersion,
                                                      @Query("resend") int resend);

    //Deleteworkstreamchat
    @POST("/forum/Deleteworkstreamchat")
    Call<DeleteWorkStreamChatResponse> deleteWorkStreamChat(@Query("apiKey") String apiKey,
                                                            @Query("userId") String userId,
                                                            @Query("domainId") String domainId,
                                                            @Query("workStreamId") String workStreamId,
                                                            @Query("dataId") String dataId,
                                                            @Query("chatGroupId") int chatGroupId,
                                                            @Query("chatType") int chatType,
                                                            @Query("fromFcm") int fromFcm);

    /**
     * This call and the Gts calls that follow all send a caller-built map as form fields, so the
     * parameter names live entirely in the caller's map and this declaration adds none. A null
     * map, key or value makes Retrofit throw IllegalArgumentException while the request is being
     * built, before anything is sent.
     */
    @FormUrlEncoded
    @POST("Gts/GTSUpdateUserInputCheckActions")
    Call<GTSUpdateUserInputCheckActionsResponse> getGTSUpdateUserInputCheckActions(@FieldMap Map<String, String> param);

    /**
     * Map entries become form fields, and the reply is decoded into GtsListResponse. The path has
     * no leading slash, so it is appended to whatever path the base URL carries.
     */
    @FormUrlEncoded
    @POST("Gts/GetGTSProcedureListing")
    Call<GtsListResponse> getGTSProcedureListing(@FieldMap Map<String, String> param);

    /**
     * The path ends in v2 while the method name does not, so callers going by the name reach the
     * v2 endpoint. Map entries become form fields, and the reply fills
     * GTSProdCategoryAndTypeResponse.
     */
    @FormUrlEncoded
    @POST("Gts/GetGTSProdCategoryandTypev2")
    Call<GTSProdCategoryAndTypeResponse> getGTSProdCategoryAndType(@FieldMap Map<String, String> param);

    /**
     * Returns the raw body, so the caller decides what counts as success by reading it. The caller
     * must also close the body to release the underlying connection. A Call can be executed only
     * once, so a retry needs call.clone() rather than a second execute on the same object.
     */
    @FormUrlEncoded
    @POST("Gts/GTSUpdateExitStatus")
    Call<ResponseBody> gtsUpdateExitStatus(@FieldMap Map<String, String> param);

    /**
     * Posts the caller's map as a form to Gts/DeleteAttachmentInfo and hands back the unparsed
     * body. media/DeleteMediaInfo, declared further down, is a separate path that takes query
     * parameters instead of form fields.
     */
    @FormUrlEncoded
    @POST("Gts/DeleteAttachmentInfo")
    Call<ResponseBody> deleteAttachmentInfo(@FieldMap Map<String, String> param);

    /**
     * Map entries go out as form fields, and the reply is decoded into
     * GTSUserInputAttachmentResponse. A failure to convert the body is reported through the Call's
     * failure path rather than as a successful Response.
     */
    @FormUrlEncoded
    @POST("Gts/GetGTSUserInputAttachment")
    Call<GTSUserInputAttachmentResponse> getGTSUserInputAttachment(@FieldMap Map<String, String> param);

    /**
     * Gts/FrameDecode is declared twice with identical requests. This version returns the
     * undecoded body for callers that parse it themselves, while getFrameDecodeModel lets the
     * converter build a model. If the endpoint moves, both declarations must change together.
     */
    @FormUrlEncoded
    @POST("Gts/FrameDecode")
    Call<ResponseBody> getFrameDecode(@FieldMap Map<String, String> param);

    /**
     * Sends the same request as getFrameDecode; only the return type differs. Here the converter,
     * not the caller, turns the body into FrameDecodeResponseDataModel, and a body that does not
     * match the model surfaces as a conversion failure in the Call's callback.
     */
    @FormUrlEncoded
    @POST("Gts/FrameDecode")
    Call<FrameDecodeResponseDataModel> getFrameDecodeModel(@FieldMap Map<String, String> param);

    /**
     * The caller's map is posted as form fields, and the reply is decoded into
     * GtsRecentFrameNoSelectionResponse.
     */
    @FormUrlEncoded
    @POST("Gts/GetRecentFrameNoSelection")
    Call<GtsRecentFrameNoSelectionResponse> getRecentFrameNoSelection(@FieldMap Map<String, String> param);

    /**
     * Uses the same form-map pattern; the response model is GtsResponse, which differs from the
     * GtsListResponse returned by getGTSProcedureListing.
     */
    @FormUrlEncoded
    @POST("Gts/GetGtsProcedures")
    Call<GtsResponse> getGtsProcedures(@FieldMap Map<String, String> param);

    /**
     * Form fields come from the map, and the detail reply is decoded into GtsDetailResponse. Any
     * key the server expects must be present in the map, because nothing here adds one.
     */
    @FormUrlEncoded
    @POST("Gts/GetGTSProcedureDetailView")
    Call<GtsDetailResponse> getGTSProcedureDetailView(@FieldMap Map<String, String> param);

    /**
     * Posts the caller's map as a form to Gts/GTSUpdateCheckActions.
     * getGTSUpdateUserInputCheckActions at the top of this group is a different path with a
     * different response model, so the two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("Gts/GTSUpdateCheckActions")
    Call<GtsUpdateCheckActionsResponse> gtsUpdateCheckActions(@FieldMap Map<String, String> param);

    /**
     * Despite the inventory path, this uses the same map-as-form pattern as the Gts calls, and the
     * raw body is returned unparsed for the caller to read and close.
     */
    @FormUrlEncoded
    @POST("inventory/SaveProduct")
    Call<ResponseBody> saveProduct(@FieldMap Map<String, String> param);

    /**
     * Declared as GET, so there is no body and every argument, including the search key, travels
     * in the URL. ModelName and MakeName start with capitals, and the server sees exactly those
     * spellings. offset, limit and platform are ints and are therefore always present, while null
     * Strings are omitted.
     */
    @GET("productmatrix/SaveproductMatrix")
    Call<SaveProductMatrixResponse> saveProductMatrixModel(@Query("apiKey") String apiKey,
                                                           @Query("userId") String userId,
                                                           @Query("domainId") String domainId,
                                                           @Query("searchKey") String searchKey,
                                                           @Query("offset") int offset,
                                                           @Query("limit") int limit,
                                                           @Query("modelId") String modelId,
                                                           @Query("ModelName") String modelName,
                                                           @Query("MakeName") String makeName,
                                                           @Query("platform") int platForm);

    /**
     * Inventory listing reuses the form-map style. A map holding a null value aborts the request
     * before it is sent, and the reply is decoded into GetInventoryResponse.
     */
    @FormUrlEncoded
    @POST("inventory/GetInventoryList")
    Call<GetInventoryResponse> getInventoryList(@FieldMap Map<String, String> param);

    @POST("inventory/SaveInventory")
    Call<ResponseBody> saveInventory(@Query("apiKey") String apiKey,
                                     @Query("userId") String userId,
                                     @Query("domainId") String domainId,
                                     @Query("wareHouseName") String warehouseName,
                                     @Query("wareHouseNumber") String warehouseNumber,
                                     @Query("workstreams") String workstreams,
                                     @Query("address1") String address1,
                                     @Query("address2") String address2,
                                     @Query("inventoryId") String inventoryId,
                                     @Query("city") String city,
                                     @Query("state") String state,
                                     @Query("country") String country,
                                     @Query("tags") String tags,
                                     @Query("contactInfo") String contactInfo,
                                     @Query("deletedFieIds") String deletedFieIds);

    /**
     * Takes the same query parameters as saveInventory plus one file part, which turns the body
     * into multipart form data. Passing null for file leaves the multipart body with no parts,
     * which OkHttp will not build, so when there is no file, saveInventory is the method to call.
     */
    @Multipart
    @POST("inventory/SaveInventory")
    Call<ResponseBody> saveInventoryFile(@Query("apiKey") String apiKey,
                                         @Query("userId") String userId,
                                         @Query("domainId") String domainId,
                                         @Query("wareHouseName") String warehouseName,
                                         @Query("wareHouseNumber") String warehouseNumber,
                                         @Query("workstreams") String workstreams,
                                         @Query("address1") String address1,
                                         @Query("address2") String address2,
                                         @Query("inventoryId") String inventoryId,
                                         @Query("city") String city,
                                         @Query("state") String state,
                                         @Query("country") String country,
                                         @Query("tags") String tags,
                                         @Query("contactInfo") String contactInfo,
                                         @Query("deletedFieIds") String deletedFieIds,
                                         @Part MultipartBody.Part file);

    /**
     * Every argument is a URL query value. offset, limit, platform and isDetail are ints and
     * always appear (isDetail=0 is still sent), while vin and searchText vanish when null.
     */
    @POST("vehicle/VehicleInfobyVIN")
    Call<VehicleInfobyVinResponse> vehicleInfobyVIN(@Query("apiKey") String apiKey,
                                                    @Query("userId") String userId,
                                                    @Query("domainId") String domainId,
                                                    @Query("offset") int offset,
                                                    @Query("limit") int limit,
                                                    @Query("searchText") String searchText,
                                                    @Query("platform") int platForm,
                                                    @Query("vin") String vin,
                                                    @Query("isDetail") int isDetail);

    /**
     * Has the same paging shape as vehicleInfobyVIN but without vin or isDetail. The reply is
     * decoded into GetRecentVinResponse.
     */
    @POST("vehicle/GetRecentVin")
    Call<GetRecentVinResponse> getRecentVin(@Query("apiKey") String apiKey,
                                            @Query("userId") String userId,
                                            @Query("domainId") String domainId,
                                            @Query("offset") int offset,
                                            @Query("limit") int limit,
                                            @Query("searchText") String searchText,
                                            @Query("platform") int platForm);

    /**
     * step, platform and apiType are ints, so every call states them explicitly. The String
     * selectors threadCategoryId, threadType, make, model and threadId drop out when null, so one
     * signature can be called with only some selectors filled. Since make and model are adjacent
     * Strings, swapping them compiles and sends each under the other key.
     */
    @POST("accounts/accountConfigUpdatedV3")
    Call<AccountConfigV3Response> accountConfigUpdatedV3(@Query("apiKey") String apiKey,
                                                         @Query("userId") String userId,
                                                         @Query("domainId") String domainId,
                                                         @Query("offset") int offset,
                                                         @Query("limit") int limit,
                                                         @Query("step") int step,
                                                         @Query("threadCategoryId") String threadCategoryId,
                                                         @Query("threadType") String threadType,
                                                         @Query("make") String make,
                                                         @Query("model") String model,
                                                         @Query("threadId") String threadId,
                                                         @Query("platform") int platForm,
                                                         @Query("apiType") int apiType);

    /**
     * groupId and searchKey are Strings and may be null to leave them out; offset and limit are
     * ints and are always sent. The POST body is empty.
     */
    @POST("resources/gettagslists")
    Call<TagListResponse> getTagsLists(@Query("apiKey") String apiKey,
                                       @Query("userId") String userId,
                                       @Query("domainId") String domainId,
                                       @Query("groupId") String groupId,
                                       @Query("searchKey") String searchKey,
                                       @Query("offset") int offset,
                                       @Query("limit") int limit);

    /**
     * Shares forum/GetIndustrySubcateg with getNewThreadProductApplication but spells its keys
     * differently: domainId here versus domain_id there. This call also sends model, year and
     * sub_model. So which method a caller picks decides which key spellings and which reply model
     * it gets.
     */
    @GET("forum/GetIndustrySubcateg")
    Call<Categories> getCategory(@Query("api_key") String apiKey,
                                 @Query("userId") String userId,
                                 @Query("domainId") String domainId,
                                 @Query("categ_id") String categId,
                                 @Query("model") String model,
                                 @Query("year") String year,
                                 @Query("sub_model") String subModel);

    /**
     * Hits the same endpoint as getCategory, limited to a category id and identity values. The
     * domain key here is domain_id, and the reply is decoded into NewThreadProductApplication
     * instead of Categories.
     */
    @GET("forum/GetIndustrySubcateg")
    Call<NewThreadProductApplication> getNewThreadProductApplication(@Query("api_key") String api_key,
                                                                     @Query("categ_id") String categId,
                                                                     @Query("userId") String userId,
                                                                     @Query("domain_id") String domainId);

    /**
     * A GET with the category id as a query value. Both this call and getNewThreadProductType
     * decode into the same NewThreadProductCategory model.
     */
    @GET("forum/GetProdCategory")
    Call<NewThreadProductCategory> getNewThreadProductCategory(@Query("apiKey") String apiKey,
                                                               @Query("categId") String categId,
                                                               @Query("userId") String userId,
                                                               @Query("domainId") String domainId);

    /**
     * Adds applicationId to the category lookup and targets forum/GetProdTypes, yet returns the
     * same model type as getNewThreadProductCategory, so code that handles one reply can handle
     * the other.
     */
    @GET("forum/GetProdTypes")
    Call<NewThreadProductCategory> getNewThreadProductType(@Query("apiKey") String apiKey,
                                                           @Query("applicationId") String applicationId,
                                                           @Query("categId") String categId,
                                                           @Query("userId") String userId,
                                                           @Query("domainId") String domainId);

    /**
     * A GET whose search, paging and make/model selectors all sit in the URL. selectedInfo is a
     * String and may be null to omit it. The reply uses CommonApiResponse, the model shared with
     * several list endpoints below.
     */
    @GET("vehicle/GetAdditionalInfo")
    Call<CommonApiResponse> getAdditionalInfo(@Query("apiKey") String apiKey,
                                              @Query("userId") String userId,
                                              @Query("domainId") String domainId,
                                              @Query("searchKey") String searchKey,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit,
                                              @Query("makeName") String makeName,
                                              @Query("modelName") String modelName,
                                              @Query("selectedInfo") String selectedInfo,
                                              @Query("platform") int platForm);

    /**
     * userid and followid are lowercase on the wire while domainId is camel case. The caller
     * controls only the values, and these spellings are fixed by the annotations.
     */
    @GET("accounts/selectSocialLinks")
    Call<ProfileFollowerResponse> getProfileFollewerResponse(@Query("api_key") String api_key,
                                                             @Query("userid") String userId,
                                                             @Query("domainId") String domainId,
                                                             @Query("followid") String followId);

    /**
     * ValidateFlag is sent with a capital V; it is an int, so a value is always included.
     * searchText is omitted when null, leaving an unfiltered page bounded by offset and limit.
     */
    @POST("forum/GetChatListing")
    Call<GetChatListingResponse> getChatListing(@Query("apiKey") String apiKey,
                                                @Query("userId") String userId,
                                                @Query("domainId") String domainId,
                                                @Query("offset") int offset,
                                                @Query("limit") int limit,
                                                @Query("searchText") String searchText,
                                                @Query("ValidateFlag") int validateFlag);

    /**
     * The path keeps its capital F exactly as written, and servers may treat path case as
     * significant. closeStatus and emailFlag are Strings and are omitted when null.
     * postCloseThread further down reaches forum/CloseThread with underscore keys instead.
     */
    @POST("Forum/CloseThreadAPI")
    Call<ResponseBody> closeThreadAPI(@Query("apiKey") String apiKey,
                                      @Query("userId") String userId,
                                      @Query("domainId") String domainId,
                                      @Query("closeStatus") String closeStatus,
                                      @Query("threadId") String threadId,
                                      @Query("emailFlag") String emailFlag);


    /**
     * Two methods share this name. This GET takes named arguments, and the overload below POSTs a
     * caller-built query map to the same path. Java picks the overload by its argument list, so
     * passing a Map selects the POST and passing individual values selects the GET.
     */
    @GET("Productmatrix/getproductmakeList")
    Call<ProductMakeResponse> getProductMakeList(@Query("apiKey") String apiKey,
                                                 @Query("userId") String userId,
                                                 @Query("domainId") String domainId,
                                                 @Query("searchKey") String searchKey,
                                                 @Query("offset") int offset,
                                                 @Query("limit") int limit,
                                                 @Query("workstreams") String workstreams,
                                                 @Query("productType") String productType,
                                                 @Query("platform") int platForm);

    /**
     * Each map entry becomes a query parameter, so the key names are the caller's responsibility.
     * Retrofit throws IllegalArgumentException for a null key or value when it builds the request.
     * Unlike the GET overload, this one sends an empty POST body.
     */
    @POST("Productmatrix/getproductmakeList")
    Call<ProductMakeResponse> getProductMakeList(
            @QueryMap Map<String, String> params
    );

    /**
     * The GET variant with named arguments. uploadedItems, attachments, access, workstreamsList
     * and type are Strings that disappear when null, while offset, limit and platform are ints and
     * always appear.
     */
    @GET("Productmatrix/getproductmatrixModelsbyMake")
    Call<ProductModelResponse> getProductModelsByMake(@Query("apiKey") String apiKey,
                                                      @Query("userId") String userId,
                                                      @Query("domainId") String domainId,
                                                      @Query("searchKey") String searchKey,
                                                      @Query("uploadedItems") String uploadedItems,
                                                      @Query("attachments") String attachments,
                                                      @Query("access") String access,
                                                      @Query("workstreamsList") String workstreamsList,
                                                      @Query("type") String type,
                                                      @Query("makeName") String makeName,
                                                      @Query("offset") int offset,
                                                      @Query("limit") int limit,
                                                      @Query("platform") int platForm);

    /**
     * The POST overload that takes a free-form query map. Java chooses it whenever the caller
     * passes a Map, just as with getProductMakeList, and it has the same null-entry rule.
     */
    @POST("Productmatrix/getproductmatrixModelsbyMake")
    Call<ProductModelResponse> getProductModelsByMake(
            @QueryMap Map<String, String> params
    );

    /**
     * Despite its name, this is a GET to accounts/checkstagename, with the chosen name sent as the
     * username query value. The reply is decoded into StageNameUpdateResponse.
     */
    @GET("accounts/checkstagename")
    Call<StageNameUpdateResponse> updateStageName(@Query("api_key") String api_key,
                                                  @Query("username") String username,
                                                  @Query("userid") String userId,
                                                  @Query("domainId") String domainId);

    /**
     * tooltipId and deviceOS are plain strings in the URL, and a null tooltipId drops that key.
     * The reply fills TooltipResponse.
     */
    @POST("accounts/tooltipConfig")
    Call<TooltipResponse> tooltipConfig(@Query("apiKey") String apiKey,
                                        @Query("userId") String userId,
                                        @Query("domainId") String domainId,
                                        @Query("tooltipId") String tooltipId,
                                        @Query("deviceOS") String deviceOS);

    /**
     * Only the identity values are sent, and the reply is decoded into NewThreadCustomerInfo.
     */
    @GET("forum/getcustomerInfos")
    Call<NewThreadCustomerInfo> getNewThreadCustomerInfo(
            @Query("apiKey") String apiKey,
            @Query("userId") String userId,
            @Query("domainId") String domainId
    );

    //===================getNewThreaddetails==================================
    @GET("forum/landingpage")
    Call<NewThreadDetailsResponse> getNewThreadDetails(@Query("api_key") String api_key,
                                                       @Query("domain_id") String domain_Id,
                                                       @Query("user_id") String user_Id);

    //=====================GetMake_filterAPI==================
    @GET("vehicle/GetMake_filterAPI")
    Call<FilterBaseResponse> getMakeFilterOptions(@Query("api_key") String api_key,
                                                  @Query("search_text") String search_text,
                                                  @Query("thread_type") String threadType,
                                                  @Query("userId") String userId,
                                                  @Query("domain_id") String domainId);

    /**
     * Key spelling is mixed: api_key, search_text and thread_type use underscores, userId is camel
     * case, and domain_id uses an underscore again. Each key is fixed by its annotation regardless
     * of the Java name, so renaming the Java parameter changes nothing on the wire.
     */
    @GET("vehicle/GetModelformake")
    Call<NewThreadModelNetwork> getMakeModelFilterOptions(@Query("api_key") String api_key,
                                                          @Query("search_text") String search_text,
                                                          @Query("make") String make,
                                                          @Query("thread_type") String threadType,
                                                          @Query("userId") String userId,
                                                          @Query("domain_id") String domainId);

    /**
     * limit and offset are Strings here, unlike the int paging elsewhere. The caller formats them
     * itself, for example "20" and "0", and a null value omits that paging key entirely. allmodels
     * is also a String and follows the same rule.
     */
    @GET("vehicle/getsubmodel")
    Call<NewThreadSubModel> getSubModelResult(@Query("api_key") String api_key,
                                              @Query("userId") String userId,
                                              @Query("domainId") String domainId,
                                              @Query("make") String make,
                                              @Query("model") String model,
                                              @Query("limit") String limit,
                                              @Query("offset") String offset,
                                              @Query("search_text") String search_text,
                                              @Query("thread_type") String threadType,
                                              @Query("allmodels") String allmodels);

    /**
     * Uses String paging as getSubModelResult does. A null search_text sends no search key, and
     * the reply fills NewThreadMake.
     */
    @GET("vehicle/getmake")
    Call<NewThreadMake> getMakeResult(@Query("api_key") String api_key,
                                      @Query("userId") String userId,
                                      @Query("domainId") String domainId,
                                      @Query("limit") String limit,
                                      @Query("offset") String offset,
                                      @Query("search_text") String search_text,
                                      @Query("thread_type") String threadType);

    /**
     * Adds make to the getMakeResult query. Each null String argument is omitted from the URL, and
     * the reply fills NewThreadModel.
     */
    @GET("vehicle/getmodel")
    Call<NewThreadModel> getModelResult(@Query("api_key") String api_key,
                                        @Query("userId") String userId,
                                        @Query("domainId") String domainId,
                                        @Query("make") String make,
                                        @Query("limit") String limit,
                                        @Query("offset") String offset,
                                        @Query("search_text") String search_text,
                                        @Query("thread_type") String threadType);

    /**
     * A paged lookup returning CommonApiResponse, the same model used by systemSelections,
     * getCommonAttributeValues, getAdditionalInfo and getWorkstreamsList, so one parsing path can
     * serve all of them. offset, limit and platform are ints and are always sent.
     */
    @POST("forum/GetThreadCategory")
    Call<CommonApiResponse> getThreadCategory(@Query("apiKey") String apiKey,
                                              @Query("userId") String userId,
                                              @Query("domainId") String domainId,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit,
                                              @Query("searchText") String searchText,
                                              @Query("platform") int platForm);

    /**
     * Has the same query shape as getThreadCategory but decodes into ErrorCodeResponse, so its
     * reply cannot go through the CommonApiResponse handling.
     */
    @POST("forum/ErrorCodes")
    Call<ErrorCodeResponse> errorCodes(@Query("apiKey") String apiKey,
                                       @Query("userId") String userId,
                                       @Query("domainId") String domainId,
                                       @Query("offset") int offset,
                                       @Query("limit") int limit,
                                       @Query("searchText") String searchText,
                                       @Query("platform") int platForm);

    /**
     * Another paged CommonApiResponse lookup with the same parameter order as getThreadCategory.
     * Only the path differs between the two.
     */
    @POST("forum/SystemSelections")
    Call<CommonApiResponse> systemSelections(@Query("apiKey") String apiKey,
                                             @Query("userId") String userId,
                                             @Query("domainId") String domainId,
                                             @Query("offset") int offset,
                                             @Query("limit") int limit,
                                             @Query("searchText") String searchText,
                                             @Query("platform") int platForm);

    /**
     * Adds commonApiValue to the shared paged query. A null commonApiValue leaves that key out,
     * while offset, limit and platform remain.
     */
    @POST("forum/CommonAttributeValues")
    Call<CommonApiResponse> getCommonAttributeValues(@Query("apiKey") String apiKey,
                                                     @Query("userId") String userId,
                                                     @Query("domainId") String domainId,
                                                     @Query("offset") int offset,
                                                     @Query("limit") int limit,
                                                     @Query("searchText") String searchText,
                                                     @Query("commonApiValue") String commonApiValue,
                                                     @Query("platform") int platForm);

    /**
     * The path ends in a slash, which Retrofit keeps, so the request URL ends in / as well. The
     * option_filter JSONArray is written as its JSON text under the optionFilter key. limit and
     * offset are Strings, and a null value for either removes it.
     */
    @POST("forum/getdiagnosticsforimageandprint/")
    Call<NewThreadDiagnosticResponse> getDiagnosticData(@Query("api_key") String api_key,
                                                        @Query("userId") String userId,
                                                        @Query("domainId") String domainId,
                                                        @Query("auto_text") String auto_text,
                                                        @Query("limit") String limit,
                                                        @Query("offset") String offset,
                                                        @Query("make") String make,
                                                        @Query("model") String model,
                                                        @Query("cat_id") String cat_id,
                                                        @Query("optionFilter") JSONArray option_filter);

    /**
     * Sends only the identity values, and the reply is decoded into ManagerListResponse.
     */
    @POST("accounts/getManagerList")
    Call<ManagerListResponse> getManagerList(@Query("apiKey") String apiKey,
                                             @Query("userId") String userId,
                                             @Query("domainId") String domainId);

    /**
     * groups is a JSONArray written into the URL as its JSON text. The other arguments are Strings
     * and drop out when null, so a null modelId leaves only the category selectors.
     */
    @GET("vehicle/GetModelnetworkdometic")
    Call<NewThreadDometicModelNetwork> getNewThreadDometicModelNetwork(@Query("api_key") String api_key,
                                                                       @Query("appId") String appId,
                                                                       @Query("prodCat") String prodCat,
                                                                       @Query("prodType") String prodType,
                                                                       @Query("userId") String userId,
                                                                       @Query("domain_id") String domainId,
                                                                       @Query("make") String make,
                                                                       @Query("modelId") String modelId,
                                                                       @Query("groups") JSONArray groups);

    /**
     * Serializes groups the same way as the Dometic variant; the paging values are Strings. The
     * reply uses NewThreadModelNetwork, the same model returned by getMakeModelFilterOptions.
     */
    @GET("vehicle/getmodelnetwork")
    Call<NewThreadModelNetwork> getNewThreadModelNetwork(@Query("api_key") String api_key,
                                                         @Query("make") String make,
                                                         @Query("limit") String limit,
                                                         @Query("offset") String offset,
                                                         @Query("search_text") String search_text,
                                                         @Query("userId") String userId,
                                                         @Query("domain_id") String domainId,
                                                         @Query("groups") JSONArray groups);

    /**
     * vehicle/getmake_filter is reached by three methods. This one and postFilterResponse decode
     * FilterBaseResponse, while getNewThreadMakeNetwork decodes NewThreadMakeNetwork and adds
     * groups. This one sends domainId, and getNewThreadMakeNetwork sends domain_id.
     */
    @GET("vehicle/getmake_filter")
    Call<FilterBaseResponse> getMakeFilter(@Query("api_key") String api_key,
                                           @Query("userId") String userId,
                                           @Query("domainId") String domainId,
                                           @Query("thread_type") String threadType,
                                           @Query("limit") String limit,
                                           @Query("search_text") String searchText,
                                           @Query("offset") String offset);

    /**
     * Shares the getmake_filter path with getMakeFilter and postFilterResponse, but sends
     * domain_id rather than domainId and adds a groups JSON array.
     */
    @GET("vehicle/getmake_filter")
    Call<NewThreadMakeNetwork> getNewThreadMakeNetwork(@Query("api_key") String api_key,
                                                       @Query("limit") String limit,
                                                       @Query("offset") String offset,
                                                       @Query("search_text") String search_text,
                                                       @Query("thread_type") String threadType,
                                                       @Query("userId") String userId,
                                                       @Query("domain_id") String domainId,
                                                       @Query("groups") JSONArray groups);

    /**
     * The request carries no thread value; only user and domain identify it. The reply is decoded
     * into ProfileGetThreadIdResponse.
     */
    @GET("forum/getdescthreadpost")
    Call<ProfileGetThreadIdResponse> getThreadId(@Query("api_key") String api_key,
                                                 @Query("userId") String userId,
                                                 @Query("domain_id") String domainId);

    /**
     * limit and offset are Strings, and last_reply is a String that may be null to omit it. The
     * keys user_id, thread_id and domain_id all use underscores.
     */
    @GET("forum/getescalatethreadreplies")
    Call<EscalateReplyResponse> getEscalateThreadReplies(@Query("api_key") String api_key,
                                                         @Query("user_id") String userId,
                                                         @Query("thread_id") String threadId,
                                                         @Query("domain_id") String domainId,
                                                         @Query("last_reply") String lastReply,
                                                         @Query("limit") String limit,
                                                         @Query("offset") String offset);

    /**
     * A multipart POST in which only option_filter and additional_filter are body parts;
     * everything else is in the URL. Each RequestBody part is named by its annotation and skipped
     * when null, so with both null the body has no parts and OkHttp throws when building it. The
     * manuals_search key is filled from the Java parameter named subfolder. offset, limit,
     * isContentDetail and syncWithThreadFromDoc are boxed, so null drops them.
     */
    @Multipart
    @POST("resources/resourceList")
    Call<TechDataResponse> getTechData(@Query("api_key") String api_key,
                                       @Query("user_id") String userId,
                                       @Query("offset") Integer offset,
                                       @Query("limit") Integer limit,
                                       @Query("search_text") String search_text,
                                       @Query("make") String make,
                                       @Query("model") String model,
                                       @Query("contributor") String contributor,
                                       @Query("type") String type,
                                       @Query("folder_val") String folder_val,
                                       @Query("domain_id") String domainId,
                                       @Query("soc_model") String soc_model,
                                       @Query("soc_thread_type") String soc_thread_type,
                                       @Query("techinfo_soc_subfolder") String techinfo_soc_subfolder,
                                       @Query("manuals_search") String subfolder,
                                       @Query("prod_type") String prodType,
                                       @Query("groups") JSONArray groups,
                                       @Query("resourceId") String resourceId,
                                       @Query("isContentDetail") Integer isContentDetail,
                                       @Part("option_filter") RequestBody option_filter,
                                       @Part("additional_filter") RequestBody additional_filter, @Query("syncWithThreadFromDoc") Integer syncWithThreadFromDoc);


    /**
     * The Java parameter api_key is sent as apiKey, and commonFilters as commonFilter. groups and
     * commonFilters are JSONArrays written as JSON text. The boxed limit, offset, isContentDetail
     * and syncWithThreadFromDoc are omitted when null.
     */
    @POST("resources/GetFoldersAndDocuments")
    Call<FoldersAndDocumentsResponse> getFoldersAndDocuments(@Query("apiKey") String api_key,
                                                             @Query("userId") String userId,
                                                             @Query("domainId") String domainId,
                                                             @Query("groups") JSONArray groups,
                                                             @Query("limit") Integer limit,
                                                             @Query("offset") Integer offset,
                                                             @Query("folderId") String folderId,
                                                             @Query("makeId") String makeId,
                                                             @Query("recentHistory") String recentHistory,
                                                             @Query("resourceId") String resourceId,
                                                             @Query("isContentDetail") Integer isContentDetail,
                                                             @Query("type") String type,
                                                             @Query("commonFilter") JSONArray commonFilters,
                                                             @Query("syncWithThreadFromDoc") Integer syncWithThreadFromDoc);


    /**
     * As in getTechData, the two filters are multipart parts while filter is a JSONArray in the
     * query, and the raw body is returned for the caller to parse. Boxed Integers such as
     * updatedRowCount and isThreadDeleted vanish when null. If both RequestBody parts are null,
     * the multipart body cannot be built.
     */
    @Multipart
    @POST("search/threadwithfilter")
    Call<ResponseBody> getAllThread(@Query("api_key") String api_key,
                                    @Query("user_id") String userId,
                                    @Query("offset") String offset,
                                    @Query("limit") String limit,
                                    @Query("type") String type,
                                    @Query("type_status") String type_status,
                                    @Query("filter") JSONArray filter,
                                    @Query("search_text") String search_text,
                                    @Query("domain_id") String domainId,
                                    @Part("option_filter") RequestBody option_filter,
                                    @Query("search_more_opt") String searchMoreOpt,
                                    @Part("additional_filter") RequestBody additional_filter,
                                    @Query("updatedRowCount") Integer updatedRowCount,
                                    @Query("similarThreadType") Integer similarThreadType,
                                    @Query("threadId") String threadId,
                                    @Query("isThreadDetail") Integer isThreadDetail,
                                    @Query("isThreadDeleted") Integer isThreadDeleted,
                                    @Query("syncWithThreadFromDoc") Integer syncWithThreadFromDoc);

    /**
     * threadId is an int here, not a String as in most thread calls, so a value is always sent.
     * The Java workstreamArray is sent as workstream and platformId as platform.
     * similarThreadType, isThreadDetail, isThreadDeleted and version are ints, so every call must
     * choose values for them.
     */
    @POST("search/threadwithWorkstreams")
    Call<ThreadResponse> getAllThreadNew(@Query("apiKey") String api_key,
                                         @Query("userId") String userId,
                                         @Query("domainId") String domainId,
                                         @Query("offset") int offset,
                                         @Query("limit") int limit,
                                         @Query("typeStatus") String typeStatus,
                                         @Query("type") String type,
                                         @Query("typeNew") String typeNew,
                                         @Query("forumCategory") String forumCategory,
                                         @Query("contentTypeId") String contentTypeId,
                                         @Query("similarThreadType") int similarThreadType,
                                         @Query("threadId") int threadId,
                                         @Query("isThreadDetail") int isThreadDetail,
                                         @Query("isThreadDeleted") int isThreadDeleted,
                                         @Query("workstream") JSONArray workstreamArray,
                                         @Query("commonFilter") JSONArray commonFilter,
                                         @Query("platform") int platformId,
                                         @Query("version") int version);

    /**
     * A multipart call with a single RequestBody part, option_filter; a null part leaves the body
     * empty and unbuildable. filter is a String here, whereas getAllThread sends a JSONArray under
     * the same key. getTechDataSearchHistory reaches the same path by GET.
     */
    @Multipart
    @POST("search/threadwithfilter_temp")
    Call<HistorySearchBaseResponse> getSearchHistory(@Query("api_key") String api_key,
                                                     @Query("user_id") String userId,
                                                     @Query("type") String type,
                                                     @Query("filter") String filter,
                                                     @Query("search_text") String search_text,
                                                     @Query("domain_id") String domainId,
                                                     @Query("history") String history,
                                                     @Query("offset") String offset,
                                                     @Query("limit") String limit,
                                                     @Query("prod_type") String prodType,
                                                     @Query("search_more_opt") String searchMoreOpt,
                                                     @Part("option_filter") RequestBody option_filter);

    /**
     * A GET with only identity values, all using underscore keys. The reply is decoded into
     * AdditionalFilterResponse.
     */
    @GET("forum/additionalthreadfilterapi")
    Call<AdditionalFilterResponse> getAdditionalFilter(@Query("api_key") String api_key,
                                                       @Query("user_id") String userId,
                                                       @Query("domain_id") String domainId);


    /**
     * Shares its path with posetInsertMakeFilterNull. This one sends filter_params as the JSON
     * text of an array, and a null array removes the key.
     */
    @POST("search/inertusermakefilter")
    Call<ResponseBody> posetInsertMakeFilter(@Query("api_key") String api_key,
                                             @Query("user_id") String userId,
                                             @Query("domainId") String domainId,
                                             @Query("filter_params") JSONArray filter_params);

    /**
     * Declares filter_params as a String. Passing null omits the key, and a non-null string is
     * sent exactly as given, without JSON conversion.
     */
    @POST("search/inertusermakefilter")
    Call<ResponseBody> posetInsertMakeFilterNull(@Query("api_key") String api_key,
                                                 @Query("user_id") String userId, @Query("domainId") String domainId,
                                                 @Query("filter_params") String filter_params);



    /**
     * Dozens of query parameters and no body: every field of the new thread, description included,
     * is placed in the URL, so long text lengthens the URL. trim, trouble_code, link and groups
     * are JSONArrays sent as JSON text, and null arguments are left out. The shorter createthread
     * declaration further down posts to the same path with fewer keys.
     */
    @POST("forum/createthread")
    Call<ResponseBody> postCreateThread(@Query("api_key") String api_key,
                                        @Query("user_id") String userId,
                                        @Query("vin") String vin,
                                        @Query("make") String make,
                                        @Query("model") String model,
                                        @Query("year") String year,
                                        @Query("trim") JSONArray trim,
                                        @Query("title") String title,
                                        @Query("trouble_code") JSONArray trouble_code,
                                        @Query("description") String description,
                                        @Query("odometer") String odometer,
                                        @Query("miles") String miles,
                                        @Query("image_flag") String image_flag,
                                        @Query("vehiclecarimage") String vehiclecarimage,
                                        @Query("link") JSONArray link,
                                        @Query("mainsubcatid") String mainsubcatid,
                                        @Query("domain_id") String domainId,
                                        @Query("trouble_system") String trouble_system,
                                        @Query("thread_desc_fix") String thread_desc_fix,
                                        @Query("part_user_part") String part_user_part,
                                        @Query("part_user_desc") String part_user_desc,
                                        @Query("special_tools_part") String special_tools_part,
                                        @Query("special_tools_desc") String special_tools_desc, @Query("hour_select_thread") String hour_select_thread,
                                        @Query("min_select_thread") String min_select_thread, @Query("difficulty_level") String difficulty_level,
                                        @Query("newthreadtypeselect") String newthreadtypeselect, @Query("serial_no") String serial_no,
                                        @Query("prod_type") String prodType, @Query("groups") JSONArray groups,
                                        @Query("ProdappId") String prodappId, @Query("ProdcatId") String prodcatId,
                                        @Query("ProdtypeId") String prodtypeId, @Query("Customername") String Customername,
                                        @Query("workOrder") String workOrder, @Query("tags") String tags,
                                        @Query("fileProperties") String fileProperties);


    /**
     * The V2 call takes all values as a query map, so the caller defines the field set, and any
     * null key or value aborts the request with IllegalArgumentException. The POST body itself is
     * empty.
     */
    @POST("forum/CreateThreadV2")
    Call<ResponseBody> createThreadV2(
            @QueryMap Map<String, String> params
    );

    /**
     * The map-based counterpart for updates, with the same null rules as createThreadV2. The raw
     * reply body must be parsed and closed by the caller.
     */
    @POST("forum/UpdateThreadV2")
    Call<ResponseBody> updateThreadV2(
            @QueryMap Map<String, String> params
    );


    /**
     * Posts to the same path as postCreateThread but stops after newthreadtypeselect. serial_no,
     * prod_type, groups, the product ids, tags and fileProperties are therefore never sent by this
     * variant.
     */
    @POST("forum/createthread")
    Call<ResponseBody> postCreateSharedFix(@Query("api_key") String api_key,
                                           @Query("user_id") String userId,
                                           @Query("vin") String vin,
                                           @Query("make") String make,
                                           @Query("model") String model,
                                           @Query("year") String year,
                                           @Query("trim") JSONArray trim,
                                           @Query("title") String title,
                                           @Query("trouble_code") JSONArray trouble_code,
                                           @Query("description") String description,
                                           @Query("odometer") String odometer,
                                           @Query("miles") String miles,
                                           @Query("image_flag") String image_flag,
                                           @Query("vehiclecarimage") String vehiclecarimage,
                                           @Query("link") JSONArray link,
                                           @Query("mainsubcatid") String mainsubcatid,
                                           @Query("domain_id") String domainId,
                                           @Query("trouble_system") String trouble_system,
                                           @Query("thread_desc_fix") String thread_desc_fix,
                                           @Query("part_user_part") String part_user_part,
                                           @Query("part_user_desc") String part_user_desc,
                                           @Query("special_tools_part") String special_tools_part,
                                           @Query("special_tools_desc") String special_tools_desc, @Query("hour_select_thread") String hour_select_thread,
                                           @Query("min_select_thread") String min_select_thread, @Query("difficulty_level") String difficulty_level,
                                           @Query("newthreadtypeselect") String newthreadtypeselect);


    /**
     * The update counterpart of postCreateThread. It adds thread_id, deleteMediaId and
     * updatedAttachments, and places trouble_system before title, so its argument order differs
     * from the create call even where keys match. Copying a create call's argument list here
     * shifts values onto the wrong keys.
     */
    @POST("forum/UpdateThread")
    Call<ResponseBody> updateThreadValue(@Query("api_key") String api_key,
                                         @Query("user_id") String userId,
                                         @Query("thread_id") String threadId,
                                         @Query("vin") String vin,
                                         @Query("make") String make,
                                         @Query("model") String model,
                                         @Query("year") String year,
                                         @Query("trim") JSONArray trim,
                                         @Query("trouble_system") String trouble_system,
                                         @Query("title") String title,
                                         @Query("trouble_code") JSONArray trouble_code,
                                         @Query("description") String description,
                                         @Query("odometer") String odometer,
                                         @Query("miles") String miles,
                                         @Query("image_flag") String image_flag,
                                         @Query("vehiclecarimage") String vehiclecarimage,
                                         @Query("link") JSONArray link,
                                         @Query("mainsubcatid") String mainsubcatid,
                                         @Query("domain_id") String domainId,
                                         @Query("thread_desc_fix") String thread_desc_fix,
                                         @Query("part_user_part") String part_user_part,
                                         @Query("part_user_desc") String part_user_desc,
                                         @Query("special_tools_part") String special_tools_part,
                                         @Query("special_tools_desc") String special_tools_desc,
                                         @Query("hour_select_thread") String hour_select_thread,
                                         @Query("min_select_thread") String min_select_thread,
                                         @Query("difficulty_level") String difficulty_level,
                                         @Query("newthreadtypeselect") String newthreadtypeselect,
                                         @Query("serial_no") String serial_no,
                                         @Query("groups") JSONArray groups,
                                         @Query("ProdappId") String prodappId,
                                         @Query("ProdcatId") String prodcatId,
                                         @Query("ProdtypeId") String prodtypeId,
                                         @Query("Customername") String Customername,
                                         @Query("deleteMediaId") String deleteMediaId,
                                         @Query("workOrder") String workOrder,
                                         @Query("tags") String tags,
                                         @Query("updatedAttachments") String updatedAttachments,
                                         @Query("fileProperties") String fileProperties);

    /**
     * A root-relative path shared with showDashboardUsersNew. The two send identical parameters
     * and differ only in the model the converter fills. The Java post_id parameter is sent as
     * postId.
     */
    @POST("/forum/dashboardusers")
    Call<DashboardResponse> showDashboardUsers(@Query("apiKey") String apiKey,
                                               @Query("threadId") String threadId,
                                               @Query("userId") String userId,
                                               @Query("domainId") String domainId,
                                               @Query("ismain") String ismain,
                                               @Query("postId") String post_id);

    /**
     * A multipart call whose only part is the file. upload_count, post_id, isVideoCompressed and
     * flagId are boxed and drop out when null. The Java videoDuration argument is sent as
     * fileDuration, and the user and domain keys are lower-case userid and domainid.
     */
    @Multipart
    @POST("threadpost/threadupdateupload_new")
    Call<ResponseBody> updateEdittedThread(@Query("api_key") String api_key, @Query("upload_count") Integer upload_count,
                                           @Query("post_id") Integer post_id, @Query("update_new") String update_new, @Query("file_path") String file_path,
                                           @Query("upload_flag") String uploadFlag,
                                           @Query("type") String type,
                                           @Query("caption") String caption,
                                           @Part MultipartBody.Part file,
                                           @Query("file_content_id") String file_content_id,
                                           @Query("reattempt") String reattempt,
                                           @Query("isVideoCompressed") Integer isVideoCompressed,
                                           @Query("mediaId") String mediaId,
                                           @Query("userid") String userid,
                                           @Query("domainid") String domainid,
                                           @Query("flagId") Integer flagId,
                                           @Query("fileDuration") String videoDuration);

    /**
     * Has two parts: the file, and a RequestBody named name. Either may be null and is then
     * skipped, but at least one must be present for the multipart body to build.
     * profileImageUpdate posts to the same path using api_key and user_id spellings and returns a
     * typed reply.
     */
    @Multipart
    @POST("accounts/profilephoto")
    Call<ResponseBody> postImage(@Query("apiKey") String apiKey, @Query("userId") String userId, @Query("domainId") String domainId, @Part MultipartBody.Part file, @Part("name") RequestBody name);

    /**
     * The path segment GetthreadDetailsios is used as written, and platform is sent as a String
     * value. The reply fills ThreadDetailResponse.
     */
    @GET("forum/GetthreadDetailsios")
    Call<ThreadDetailResponse> getThreadDetailsNew(@Query("apiKey") String apiKey,
                                                   @Query("userId") String userId,
                                                   @Query("domainId") String domainId,
                                                   @Query("threadId") String threadId,
                                                   @Query("platform") String platform);

    /**
     * Uses the older underscore keys. The raw body is returned for manual parsing, and the caller
     * must close it.
     */
    @GET("forum/getthreaddetails")
    Call<ResponseBody> getUniqueThreadDetails(@Query("api_key") String api_key, @Query("thread_id") String thread_id, @Query("user_id") String user_id, @Query("domain_id") String domainId);

    /**
     * Adds post_id to the thread lookup so one post is addressed. All values are Strings in the
     * query, and a null post_id removes that key.
     */
    @GET("forum/post")
    Call<ResponseBody> getUniquePostThreadDetails(@Query("api_key") String api_key,
                                                  @Query("thread_id") String threadId, @Query("user_id") String userId, @Query("domain_id") String domainId,
                                                  @Query("post_id") String postId);

    /**
     * A GET to forum/postlist with thread and identity values. No paging keys are sent, and the
     * raw body is returned.
     */
    @GET("forum/postlist")
    Call<ResponseBody> getReplay(@Query("api_key") String api_key, @Query("thread_id") String threadId,
                                 @Query("user_id") String userId, @Query("domain_id") String domainId);

    /**
     * Posts to the same path as postImage, but with the parts first in the argument list and the
     * keys api_key and user_id. The reply is decoded into ProfileImageResponse.
     */
    @Multipart
    @POST("accounts/profilephoto")
    Call<ProfileImageResponse> profileImageUpdate(@Part MultipartBody.Part file, @Part("name") RequestBody name, @Query("api_key") String apiKey, @Query("user_id") String userId,
                                                  @Query("domainId") String domainId);

    /**
     * A POST whose every value is a query parameter. userid is lower case and domainId camel case,
     * and contentType keeps its camel case beside thread_type.
     */
    @POST("forum/showthreadbase")
    Call<CategoriesImage> postCategoriesSingleImage(@Query("api_key") String api_key, @Query("make") String make,
                                                    @Query("model") String model, @Query("year") String year,
                                                    @Query("userid") String userId,
                                                    @Query("domainId") String domainId,
                                                    @Query("thread_type") String thread_type,
                                                    @Query("contentType") String contentType);

    /**
     * The older solution-status endpoint with underscore keys. Forum/SolutionStatusAPI below is
     * its camel-case counterpart, taking the same values in a different order.
     */
    @POST("forum/solutionstatus")
    Call<ResponseBody> postBulbStatusUpdate(@Query("api_key") String api_key, @Query("user_id") String userId,
                                            @Query("post_id") String post_id, @Query("post_status") String post_status,
                                            @Query("domain_id") String domainId);

    /**
     * The Java post_id and post_status are sent as postId and postStatus. domainId comes third
     * here, before postId, unlike the older call where domain_id is last.
     */
    @POST("Forum/SolutionStatusAPI")
    Call<ResponseBody> postBulbStatusUpdateApi(@Query("apiKey") String apiKey, @Query("userId") String userId,
                                               @Query("domainId") String domainId, @Query("postId") String post_id,
                                               @Query("postStatus") String post_status);

    /**
     * A multipart call with option_filter as its only part. filter is a JSONArray in the URL,
     * while limit and offset are boxed Integers that vanish when null.
     */
    @Multipart
    @POST("search/threadsearch")
    Call<QuickSearchResponse> getQuickSearchResult(@Query("api_key") String api_key, @Query("user_id") String userId,
                                                   @Query("type") String type,
                                                   @Query("make") String make,
                                                   @Query("filter") JSONArray filter,
                                                   @Query("search_text") String search_text,
                                                   @Query("domain_id") String domainId, @Query("model") String model,
                                                   @Query("limit") Integer limit, @Query("offset") Integer offset,
                                                   @Query("prod_type") String prod_type, @Query("search_more_opt") String search_more_opt, @Part("option_filter") RequestBody option_filter);

    /**
     * Snake-case Java names map to camel-case keys: search_text becomes searchText,
     * search_more_opt becomes searchMoreOpt, and the body part is named optionFilter. prod_type
     * keeps its underscore on the wire. offset and limit are ints here, and commonFilters goes out
     * as commonFilter JSON text.
     */
    @Multipart
    @POST("search/threadquickSearch")
    Call<EnhancedSearchHistoryResponse> getQuickSearch(@Query("apiKey") String apiKey, @Query("userId") String userId,
                                                       @Query("domainId") String domainId,
                                                       @Query("type") String type,
                                                       @Query("make") String make,
                                                       @Query("searchText") String search_text,
                                                       @Query("model") String model,
                                                       @Query("offset") int offset,
                                                       @Query("limit") int limit, @Query("prod_type") String prod_type, @Query("searchMoreOpt") String search_more_opt,
                                                       @Part("optionFilter") RequestBody option_filter, @Query("forumCategory") String forumCategory, @Query("commonFilter") JSONArray commonFilters);

    /**
     * A GET, so every value, email included, goes in the URL. access_type keeps its underscore
     * while the other keys are camel case.
     */
    @GET("accounts/resetpassword/accounts/resetpassword")
    Call<ResponseBody> resetPassword(@Query("apiKey") String apiKey, @Query("userId") String userId,
                                     @Query("domainId") String domainId, @Query("email") String email,
                                     @Query("access_type") String access_type);

    /**
     * version is a String, and a null value removes it. The reply is decoded into
     * CheckAccountInfoResponse.
     */
    @POST("accounts/checkAccountInfo")
    Call<CheckAccountInfoResponse> checkAccountInfo(@Query("apiKey") String apiKey, @Query("domainId") String domainId,
                                                    @Query("userId") String userId, @Query("email") String email,
                                                    @Query("version") String version);

    /**
     * Both this method and checkSingup2 send a GET to accounts/bussinessregister. This one has no
     * username, firstname or lastname keys.
     */
    @GET("accounts/bussinessregister")
    Call<ResponseBody> checkSingup(@Query("api_key") String api_key, @Query("userId") String userId,
                                   @Query("domainId") String domainId,
                                   @Query("email") String email,
                                   @Query("password") String password, @Query("imagesrc") String imagesrc);


    /**
     * Extends checkSingup with username and name values. Because null values are omitted, the two
     * calls differ on the wire only by which keys appear.
     */
    @GET("accounts/bussinessregister")
    Call<ResponseBody> checkSingup2(@Query("api_key") String api_key, @Query("userId") String userId,
                                    @Query("domainId") String domainId,
                                    @Query("email") String email,
                                    @Query("password") String password,
                                    @Query("username") String userName,
                                    @Query("firstname") String firstName,
                                    @Query("lastname") String lastName, @Query("imagesrc") String imageSrc);

    /**
     * The only account call here with no api key argument; every value is a query parameter of a
     * GET. The raw body is returned for the caller to parse.
     */
    @GET("accounts/login")
    Call<ResponseBody> checkLogin(@Query("email") String email, @Query("userId") String userId,
                                  @Query("domainId") String domainId,
                                  @Query("password") String password, @Query("username") String userName);


    /**
     * Hits the same path and model as getMakeFilter, but sends no search_text and puts limit
     * before offset with nothing between them.
     */
    @GET("vehicle/getmake_filter")
    Call<FilterBaseResponse> postFilterResponse(@Query("api_key") String api_key, @Query("userId") String userId,
                                                @Query("domainId") String domainId,
                                                @Query("thread_type") String thread_type,
                                                @Query("limit") String limit, @Query("offset") String offset);


    /**
     * An identity-only POST that uses userid in lower case. The reply fills VerificationResponse.
     */
    @POST("accounts/getverified")
    Call<VerificationResponse> postVerification(@Query("api_key") String api_key, @Query("userid") String userId,
                                                @Query("domainId") String domainId);

    @FormUrlEncoded
    @POST("accounts/changepasswordapp")
    Call<ChangePasswordResponse> postChangePassword(@Query("api_key") String api_key,
                                                    @Query("userid") String userId,
                                                    @Query("domainId") String domainId,
                                                    @Field("oldpassword") String oldpassword,
                                                    @Field("cpassword") String cpassword);


    /**
     * An identity-only POST to accounts/resend. The raw reply must be parsed and closed by the
     * caller.
     */
    @POST("accounts/resend")
    Call<ResponseBody> postVerificationResend(@Query("api_key") String api_key, @Query("userid") String userId,
                                              @Query("domainId") String domainId);


    /**
     * Uses the same form layout as postChangePassword but without the old password, and posts to
     * accounts/changepassword instead of changepasswordapp.
     */
    @FormUrlEncoded
    @POST("accounts/changepassword")
    Call<ChangePasswordResponse> postResetPassword(@Query("api_key") String api_key, @Query("userid") String userId,
                                                   @Query("domainId") String domainId,
                                                   @Field("password") String password,
                                                   @Field("cpassword") String cpassword);

    /**
     * Shares search/clearsearchhistory with techdataClearSearch, which uses domainId instead of
     * domain_id and adds search_type.
     */
    @POST("search/clearsearchhistory")
    Call<ResponseBody> clearSearch(@Query("api_key") String api_key, @Query("user_id") String userId,
                                   @Query("domain_id") String domainId);


    /**
     * The Java threadId and postId map to thread_id and post_id, but userId stays camel case on
     * the wire.
     */
    @POST("threadpost/threadupdatedeletestatus")
    Call<ResponseBody> deleteAttachments(@Query("api_key") String api_key, @Query("thread_id") String threadId,
                                         @Query("post_id") String postId, @Query("userId") String userId,
                                         @Query("domain_id") String domainId);

    /**
     * The Java api_key is sent as apiKey. Its argument order matches the forum and parts
     * AddLikePins calls, so the same caller code can build all three with only the path changing.
     */
    @POST("softwaredl/AddLikePins")
    Call<ResponseBody> articleLikePinStatus(@Query("apiKey") String api_key,
                                            @Query("userId") String userId,
                                            @Query("domainId") String domainId,
                                            @Query("threadId") String threadId,
                                            @Query("postId") String postId,
                                            @Query("ismain") String ismain,
                                            @Query("status") String status,
                                            @Query("type") String type);

    /**
     * deleteReply and deleteThread send the same request to the same root-relative path, with the
     * same keys in the same order. Which one a caller uses makes no difference on the wire.
     */
    @POST("/threadpost/threadpostupdatedeletestatus")
    Call<ResponseBody> deleteReply(@Query("apiKey") String api_key, @Query("domainId") String domainId,
                                   @Query("userId") String userId,
                                   @Query("threadId") String threadId,
                                   @Query("postId") String postId);

    /**
     * Identical to deleteReply in path, verb and argument order. A change to one declaration needs
     * the same change in the other, or the two will drift apart.
     */
    @POST("/threadpost/threadpostupdatedeletestatus")
    Call<ResponseBody> deleteThread(@Query("apiKey") String api_key,
                                    @Query("domainId") String domainId,
                                    @Query("userId") String userId,
                                    @Query("threadId") String threadId,
                                    @Query("postId") String postId);

    /**
     * update and userLanguage are ints and are always sent. The reply is decoded into
     * LanguageInfoResponse.
     */
    @POST("resources/LanguageInfoAPI")
    Call<LanguageInfoResponse> getLanguageInfoAPI(@Query("apiKey") String apiKey,
                                                  @Query("userId") String userId,
                                                  @Query("domainId") String domainId,
                                                  @Query("offset") int offset,
                                                  @Query("limit") int limit,
                                                  @Query("searchText") String searchText,
                                                  @Query("update") int update,
                                                  @Query("userLanguage") int userLanguage,
                                                  @Query("platform") int platForm);

    /**
     * Shares resources/getcontentDetails with callGetSpeakerDataDetail. This one is a GET without
     * type, and that one is a POST with type.
     */
    @GET("resources/getcontentDetails")
    Call<ResponseBody> getTechDetailData(@Query("api_key") String api_key,
                                         @Query("user_id") String userId,
                                         @Query("resource_id") String resourceId,
                                         @Query("domain_id") String domainId);

    /**
     * The path begins with a capital R and is sent exactly as written. The reply fills
     * ManualDetailsResponse.
     */
    @GET("Resources/GetManualDetails")
    Call<ManualDetailsResponse> getManualDetails(@Query("apiKey") String apiKey,
                                                 @Query("userId") String userId,
                                                 @Query("domainId") String domainId,
                                                 @Query("dataId") String dataId);

    /**
     * groups and commonFilter are JSON arrays in the query. isPartDetail is boxed and omitted when
     * null, while offset and limit are ints.
     */
    @POST("parts/GetPartsListing")
    Call<GetPartsListingResponse> getPartsListing(@Query("apiKey") String apiKey,
                                                  @Query("userId") String userId,
                                                  @Query("domainId") String domainId,
                                                  @Query("offset") int offset,
                                                  @Query("limit") int limit,
                                                  @Query("type") String type,
                                                  @Query("recentHistory") String recentHistory,
                                                  @Query("searchText") String searchText,
                                                  @Query("groups") JSONArray groups,
                                                  @Query("threadId") String threadId,
                                                  @Query("isPartDetail") Integer isPartDetail,
                                                  @Query("commonFilter") JSONArray commonFilter);

    /**
     * platform is a String here, unlike the int platform of most other calls. isArticleDetail is
     * boxed and omitted when null, and groups and commonFilter are written as JSON text.
     */
    @POST("softwaredl/getKnowledgeArticlesList")
    Call<GetKnowledgeListResponse> getArticlesList(@Query("apiKey") String apiKey,
                                                   @Query("userId") String userId,
                                                   @Query("domainId") String domainId,
                                                   @Query("offset") int offset,
                                                   @Query("limit") int limit,
                                                   @Query("type") String type,
                                                   @Query("recentHistory") String recentHistory,
                                                   @Query("keyword") String keyword,
                                                   @Query("threadType") String threadType,
                                                   @Query("search_more_opt") String searchMoreOpt,
                                                   @Query("groups") JSONArray groups,
                                                   @Query("threadId") String threadId,
                                                   @Query("isArticleDetail") Integer isArticleDetail,
                                                   @Query("platform") String platform,
                                                   @Query("commonFilter") JSONArray commonFilter);

    /**
     * contentTypeId and platform are Strings in the URL. The reply is decoded into
     * GetArticleDetailResponse.
     */
    @POST("softwaredl/getKnowledgeArticlesDetails")
    Call<GetArticleDetailResponse> getArticlesDetails(@Query("apiKey") String apiKey,
                                                      @Query("userId") String userId,
                                                      @Query("domainId") String domainId,
                                                      @Query("threadId") String threadId,
                                                      @Query("contentTypeId") String contentTypeId,
                                                      @Query("platform") String platform);


    /**
     * A GET with identity values; userid is lower case. The reply fills ProfileResponse.
     */
    @GET("accounts/SelectUserprofile")
    Call<ProfileResponse> getProfileResponse(@Query("api_key") String api_key,
                                             @Query("userid") String userId,
                                             @Query("domainId") String domainId);


    /**
     * limit and offset are Strings, and the Java offSet is sent as offset. The reply is decoded
     * into Tech_Data_Model_Response.
     */
    @POST("resources/resourceSocMakeList1")
    Call<Tech_Data_Model_Response> postGetTechDatValues(@Query("api_key") String apiKey,
                                                        @Query("limit") String limit,
                                                        @Query("offset") String offSet,
                                                        @Query("domain_id") String domainId,
                                                        @Query("thread_type") String thread_type,
                                                        @Query("make") String make,
                                                        @Query("modelname") String modelname,
                                                        @Query("user_id") String userId);


    /**
     * Three methods post to search/inertuserthreadfilter. This one sends status and bulb_status
     * without filter_params, postInsertValueResponse adds filter_params as JSON text, and
     * postInsertValueResponseNull sends only status. Because null query values are omitted,
     * passing null to a String here has the same effect as choosing a narrower variant.
     */
    @POST("search/inertuserthreadfilter")
    Call<ResponseBody> postInsertValueResponseWithoutfilter(@Query("api_key") String apiKey,
                                                            @Query("user_id") String userId,
                                                            @Query("domainId") String domainId,
                                                            @Query("status") String status,
                                                            @Query("bulb_status") String bulb_status);

    /**
     * filter_params is a JSONArray written as JSON text between domainId and status. A null array
     * removes the key.
     */
    @POST("search/inertuserthreadfilter")
    Call<ResponseBody> postInsertValueResponse(@Query("api_key") String apiKey,
                                               @Query("user_id") String userId,
                                               @Query("domainId") String domainId,
                                               @Query("filter_params") JSONArray filter_params,
                                               @Query("status") String status,
                                               @Query("bulb_status") String bulb_status);

    /**
     * Sends no filter_params and no bulb_status key at all, only status with the identity values.
     */
    @POST("search/inertuserthreadfilter")
    Call<ResponseBody> postInsertValueResponseNull(@Query("api_key") String apiKey,
                                                   @Query("user_id") String userId,
                                                   @Query("domainId") String domainId,
                                                   @Query("status") String status);


    //SharedFixattributes

    @POST("/forum/SharedFixattributes")
    Call<SharedFixAttributesResponse> sharedFixAttributes(@Query("apiKey") String apiKey,
                                                          @Query("userId") String userId,
                                                          @Query("domainId") String domainId
    );


    /**
     * escalationType is an int and is always sent. The reply is decoded into
     * EscalateThreadResponse.
     */
    @POST("forum/getescalatethreadsAPI")
    Call<EscalateThreadResponse> getEscalateThreadsApi(@Query("apiKey") String apiKey,
                                                       @Query("userId") String userId,
                                                       @Query("domainId") String domainId,
                                                       @Query("escalationType") int escalationType
    );

    /**
     * threadId comes before domainId in the argument list. The reply fills
     * EditEscalationDetailResponse.
     */
    @POST("forum/EditEscalateThreadDetailsAPI")
    Call<EditEscalationDetailResponse> getEditEscalateThreadDetailsAPI(@Query("apiKey") String apiKey,
                                                                       @Query("userId") String userId,
                                                                       @Query("threadId") String threadId,
                                                                       @Query("domainId") String domainId
    );


    /**
     * Takes the same argument order as the edit call above but a different path and reply model,
     * EscalationDetailResponse.
     */
    @POST("forum/getEscalateThreadsDetailAPI")
    Call<EscalationDetailResponse> getEscalateThreadDetailsApi(@Query("apiKey") String apiKey,
                                                               @Query("userId") String userId,
                                                               @Query("threadId") String threadId,
                                                               @Query("domainId") String domainId
    );


    /**
     * threadOwner and description are Strings in the URL, so long descriptions lengthen the URL.
     * The raw body is returned.
     */
    @POST("forum/completeEscalationAPI")
    Call<ResponseBody> getEscalateThreadDetailsComplete(@Query("apiKey") String apiKey,
                                                        @Query("threadId") String threadId,
                                                        @Query("postId") String postId,
                                                        @Query("userId") String userId,
                                                        @Query("domainId") String domainId,
                                                        @Query("threadOwner") String threadOwner,
                                                        @Query("description") String description
    );


    //SaveEscalationForm

    @POST("forum/SaveEscalationForm")
    Call<ResponseBody> saveEscalationForm(@Query("apiKey") String apiKey,
                                          @Query("threadId") String threadId,
                                          @Query("postId") String postId,
                                          @Query("userId") String userId,
                                          @Query("domainId") String domainId,
                                          @Query("threadOwner") String threadOwner,
                                          @Query("description") String description,
                                          @Query("userManagerId") String userManagerId,
                                          @Query("escalationNotes") String escalationNotes,
                                          @Query("checkPower") String checkPower,
                                          @Query("checkPowerNotes") String checkPowerNotes,
                                          @Query("manuFactCase") String manuFactCase,
                                          @Query("repairFacility") String repairFacility,
                                          @Query("repairFacilityNotes") String repairFacilityNotes,
                                          @Query("dateDeadline") String dateDeadline,
                                          @Query("customerName") String customerName,
                                          @Query("companyName") String companyName,
                                          @Query("phoneNumber") String phoneNumber,
                                          @Query("userEmail") String userEmail,
                                          @Query("serialNo") String serialNo,
                                          @Query("additionalInfo") String additionalInfo,
                                          @Query("escalationType") String escalationType,
                                          @Query("escalationStatus") String escalationStatus);

    /**
     * push_message is placed in the URL as a query value, so the message text is URL-encoded there
     * rather than sent in a body.
     */
    @POST("push/sendpushtousers")
    Call<ResponseBody> callSendPushToUser(@Query("api_key") String apiKey, @Query("user_id") String userId,
                                          @Query("domain_id") String domainId, @Query("push_message") String push_message);

    /**
     * A POST with identity values only, using user_id and camel-case domainId. The reply is
     * decoded into ThreadUserSelectedFilterResponse.
     */
    @POST("search/getuserthreadfilter")
    Call<ThreadUserSelectedFilterResponse> getUserSelectedItems(
            @Query("api_key") String api_key,
            @Query("user_id") String userId, @Query("domainId") String domainId);



    /**
     * A GET in which platform is an int and versionCode a String. action and deviceOS are omitted
     * when null.
     */
    @GET("accounts/appFeaturesPopup")
    Call<AppFeaturesPopupResponse> appFeaturesPopup(@Query("apiKey") String apiKey,
                                                    @Query("userId") String userId,
                                                    @Query("domainId") String domainId,
                                                    @Query("action") String action,
                                                    @Query("deviceOS") String deviceOS,
                                                    @Query("platform") int platForm,
                                                    @Query("versionCode") String versionCode);

    /**
     * Despite the get prefix, this is a POST to user/profile_settings carrying keyword, status and
     * key values. The Java keyWord is sent as keyword.
     */
    @POST("user/profile_settings")
    Call<Setting_Email_Notification_Response> getEmailNotificationResponse(@Query("api_key") String api_key,
                                                                           @Query("keyword") String keyWord,
                                                                           @Query("user_id") String userId,
                                                                           @Query("domainId") String domainId,
                                                                           @Query("status") String status, @Query("key") String key);
    /**
     * option_filter is the only multipart part, so a null value leaves nothing to build. limit and
     * offset are boxed and dropped when null.
     */
    @Multipart
    @POST("search/getusersearch")
    Call<SearchUserResponse> getUserSearch(@Query("api_key") String api_key,
                                           @Query("user_id") String user_Id,
                                           @Query("search_text") String searchtext,
                                           @Query("domain_id") String domainId,
                                           @Query("limit") Integer limit,
                                           @Query("offset") Integer offset,
                                           @Part("option_filter") RequestBody option_filter);


    /**
     * A GET with String paging. prod_type and search_text keep their underscores, while userId is
     * camel case.
     */
    @GET("forum/getthreadtitles")
    Call<NetworkThreadTitles> getNetworkThreadTitles(@Query("api_key") String api_key,
                                                     @Query("limit") String limit,
                                                     @Query("offset") String offset,
                                                     @Query("prod_type") String prod_type,
                                                     @Query("userId") String userId, @Query("domain_id") String domainId,
                                                     @Query("search_text") String search_text);


    /**
     * post_id is a boxed Integer that is dropped when null. The other keys are snake case.
     */
    @POST("forum/addlikepin")
    Call<ResponseBody> getLikePinStatus(@Query("api_key") String api_key, @Query("thread_id") String thread_id,
                                        @Query("user_id") String user_id, @Query("domain_id") String domainId,
                                        @Query("status") String status, @Query("type") String type, @Query("post_id") Integer post_id,
                                        @Query("ismain") String ismain
    );

    /**
     * The camel-case form of getLikePinStatus, on forum/AddLikePins. postId is a String here.
     */
    @POST("forum/AddLikePins")
    Call<ResponseBody> getLikePinStatusNew(@Query("apiKey") String api_key, @Query("userId") String user_id,
                                           @Query("domainId") String domainId, @Query("threadId") String thread_id,
                                           @Query("postId") String postId, @Query("ismain") String ismain,
                                           @Query("status") String status, @Query("type") String type
    );

    /**
     * The softwaredl, forum and parts AddLikePins calls share key set and argument order; only the
     * path prefix differs.
     */
    @POST("parts/AddLikePins")
    Call<ResponseBody> getPartsLikePinStatus(@Query("apiKey") String api_key, @Query("userId") String user_id,
                                             @Query("domainId") String domainId, @Query("threadId") String threadId,
                                             @Query("postId") String postId, @Query("ismain") String ismain,
                                             @Query("status") String status, @Query("type") String type
    );

    /**
     * Targets resources/addlikepin with resource_id in place of thread and post ids. domain_id
     * comes last in the argument list.
     */
    @POST("resources/addlikepin")
    Call<ResponseBody> getLikePinStatusTechData(@Query("api_key") String api_key, @Query("resource_id") String resource_id,
                                                @Query("user_id") String user_id, @Query("status") String status,
                                                @Query("type") String type, @Query("ismain") String ismain,
                                                @Query("domain_id") String domainId);

    /**
     * Posts user and domain ids with underscore keys. The raw reply is left to the caller.
     */
    @POST("accounts/logout")
    Call<ResponseBody> getLogoutStatus(@Query("api_key") String api_key, @Query("user_id") String user_id
            , @Query("domain_id") String domainId);

    /**
     * A GET returning the raw body, which the caller parses and closes.
     */
    @GET("accounts/termsandconditions")
    Call<ResponseBody> getTermsConditions(@Query("api_key") String api_key, @Query("userId") String userId, @Query("domainId") String domainId);

    /**
     * version is a String query value. The reply is decoded into WelcomeSlideResponse.
     */
    @GET("accounts/appsplashSlideshow")
    Call<WelcomeSlideResponse> getProfileDemo(@Query("api_key") String api_key, @Query("userId") String userId, @Query("domainId") String domainId, @Query("version") String version);

    /**
     * A GET returning the raw body, with the same three keys as getTermsConditions.
     */
    @GET("accounts/privacypolicy")
    Call<ResponseBody> getPrivacyPolicy(@Query("api_key") String apiKey, @Query("userId") String userId, @Query("domainId") String domainId);


    /**
     * A GET with underscore keys. The reply fills SettingResponse.
     */
    @GET("forum/getusernotificationsettings")
    Call<SettingResponse> getSettingObject(@Query("api_key") String api_key, @Query("user_id") String user_id, @Query("domain_id") String domainId);


    /**
     * key_word and status are Strings, and domainId is camel case among underscore keys.
     */
    @POST("forum/updatenotificationsettings")
    Call<Setting_App_Notification_Response> gettingAppNotificationResult(@Query("api_key") String api_key, @Query("key_word") String key_word, @Query("user_id") String user_id,
                                                                         @Query("domainId") String domainId, @Query("status") String status
    );


    /**
     * A POST with underscore keys. The reply is decoded into Setting_Make_Response.
     */
    @POST("search/getusersettingsfilter")
    Call<Setting_Make_Response> postMakeApiCall(@Query("api_key") String api_key,
                                                @Query("user_id") String user_id, @Query("domain_id") String domainId);


    /**
     * Sends user_id with camel-case domainId. The reply is decoded into
     * SettingUserSelectedMakeResponse.
     */
    @POST("search/getusersettingsfilteronstatus")
    Call<SettingUserSelectedMakeResponse> getUserSelectedMakeResponse(
            @Query("api_key") String api_key,
            @Query("user_id") String userId, @Query("domainId") String domainId);



    /**
     * platform is an int and always sent, and versionCode is a String. The reply fills
     * ProfileLandingPage.
     */
    @GET("user/getuserdetails")
    Call<ProfileLandingPage> getProfilePageLand(@Query("api_key") String apiKey, @Query("user_id") String userId, @Query("domainId") String domainId, @Query("platform") int platForm, @Query("versionCode") String versionCode);

    /**
     * groups is written as JSON text, and limit and offset are boxed and omitted when null. The
     * Java domain_id maps to the domain_id key.
     */
    @POST("resources/techinfoSearch")
    Call<TechDataSearchResponse> postTechDataSearch(@Query("api_key") String apiKey,
                                                    @Query("search_text") String search_text,
                                                    @Query("userId") String userId,
                                                    @Query("domain_id") String domain_id,
                                                    @Query("make") String make,
                                                    @Query("model") String model,
                                                    @Query("contributor") String contributor,
                                                    @Query("folder_val") String folder_val,
                                                    @Query("search_from") String search_from,
                                                    @Query("limit") Integer limit,
                                                    @Query("offset") Integer offset,
                                                    @Query("manuals_search") String manuals_search,
                                                    @Query("thread_type") String thread_type,
                                                    @Query("prod_type") String prodType,
                                                    @Query("groups") JSONArray groups
    );

    /**
     * The GET form of the threadwithfilter_temp path. Unlike getSearchHistory it has no multipart
     * part, and it adds search_type and groups while keeping String paging.
     */
    @GET("search/threadwithfilter_temp")
    Call<HistorySearchBaseResponse> getTechDataSearchHistory(@Query("api_key") String api_key,
                                                     @Query("user_id") String userId,
                                                     @Query("type") String type,
                                                     @Query("filter") String filter,
                                                     @Query("search_text") String search_text,
                                                     @Query("domain_id") String domainId,
                                                     @Query("search_type") String search_type,
                                                     @Query("history") String history,
                                                     @Query("offset") String offset,
                                                     @Query("limit") String limit,
                                                     @Query("prod_type") String prod_type,
                                                     @Query("groups") JSONArray groups);

    /**
     * Posts thread and post ids with camel-case keys. The raw reply is returned.
     */
    @POST("push/SendbulkPushFromApp")
    Call<ResponseBody> sendBulkPushFromApp(@Query("apiKey") String apiKey,
                                                  @Query("domainId") String domainId,
                                                  @Query("userId") String userId,
                                                  @Query("threadId") String threadId,
                                                  @Query("postId") String postId);


    /**
     * dataId is the only value beyond identity. The raw body is returned.
     */
    @POST("push/SendbulkPushAnnouncement")
    Call<ResponseBody> callSendBulkPushAnnouncement(@Query("apiKey") String api_key,
                                                    @Query("userId") String user_id,
                                                    @Query("domainId") String domainId,
                                                    @Query("dataId") String dataId);

    /**
     * The POST form of resources/getcontentDetails, adding type. The raw body is returned.
     */
    @POST("resources/getcontentDetails")
    Call<ResponseBody> callGetSpeakerDataDetail(@Query("api_key") String api_key,
                                                @Query("resource_id") String resource_id,
                                                @Query("user_id") String user_id,
                                                @Query("domain_id") String domainId,
                                                @Query("type") String type);


    /**
     * A GET in which content is a query value, so the text is URL-encoded into the address.
     * posted_by comes from the Java postedBy.
     */
    @GET("forum/replytoesc")
    Call<ResponseBody> postReplyToEscalation(@Query("api_key") String api_key,
                                             @Query("posted_by") String postedBy,
                                             @Query("thread_id") String threadId,
                                             @Query("userId") String userId,
                                             @Query("domain_id") String domainId,
                                             @Query("content") String content);

    /**
     * A GET with underscore identity keys. The reply fills TechDataMakeResponse.
     */
    @GET("resources/resourceMakeList_mobile")
    Call<TechDataMakeResponse> getFolderMakeValues(@Query("api_key") String apiKey, @Query("user_id") String user_id, @Query("domain_id") String domainId);

    /**
     * groups is written as JSON text, and prod_type is omitted when null.
     */
    @GET("resources/getalltechinfocategoryfolders_mobile")
    Call<FolderResponse> getFolderValues
            (@Query("api_key") String apiKey, @Query("user_id") String user_id, @Query("domain_id") String domainId, @Query("prod_type") String prodType
                    , @Query("groups") JSONArray groups);


    /**
     * A GET on resources/resourceList, which three other methods reach by POST. There are no parts
     * here, and groups is sent as JSON text.
     */
    @GET("resources/resourceList")
    Call<SpeakerDataAllResponse> getSpeakerDataAll(@Query("api_key") String apiKey, @Query("user_id") String user_id,
                                                   @Query("offset") Integer offset,
                                                   @Query("limit") Integer limit, @Query("search_text") String search_text, @Query("make") String make, @Query("model") String model, @Query("contributor") String contributor, @Query("type") String type,
                                                   @Query("folder_val") String folder_val, @Query("domain_id") String domainId, @Query("soc_model") String soc_model,
                                                   @Query("soc_thread_type") String soc_thread_type, @Query("techinfo_soc_subfolder") String techinfo_soc_subfolder,
                                                   @Query("manuals_search") String manuals_search,
                                                   @Query("prod_type") String prodType, @Query("groups") JSONArray groups
    );

    /**
     * A POST with String paging to resources/resourceList. isContentDetail is boxed and omitted
     * when null.
     */
    @POST("resources/resourceList")
    Call<SpeakerListResponse> callGetSpeakerData(@Query("api_key") String api_key,
                                                 @Query("offset") String offset,
                                                 @Query("limit") String limit,
                                                 @Query("user_id") String user_id,
                                                 @Query("domain_id") String domainId, @Query("page_name") String page_name,
                                                 @Query("resourceId") String resourceId, @Query("isContentDetail") Integer isContentDetail);


    /**
     * Uses the same path and reply model as callGetSpeakerData but sends announce_type instead of
     * resourceId.
     */
    @POST("resources/resourceList")
    Call<SpeakerListResponse> getOldAnnouncements(@Query("api_key") String api_key,
                                                  @Query("offset") String offset,
                                                  @Query("limit") String limit,
                                                  @Query("user_id") String user_id,
                                                  @Query("domain_id") String domainId, @Query("page_name") String page_name, @Query("announce_type") String announceType);

    /**
     * The Java tokenId is sent as token. app_version is boxed and dropped when null.
     */
    @POST("push/registerdevice")
    Call<ResponseBody> sendTokenId(@Query("api_key") String apiKey,
                                   @Query("token") String tokenId,
                                   @Query("user_id") String userId,
                                   @Query("domainId") String domainId,
                                   @Query("app_version") Integer app_version, @Query("device_name") String device_name, @Query("deviceOS") String deviceOS);

    /**
     * Sends subdomainId, not domainId, alongside email.
     */
    @POST("accounts/ResetpasswordApp")
    Call<ResponseBody> resetPasswordApp(@Query("apiKey") String apiKey,
                                        @Query("userId") String userId,
                                        @Query("subdomainId") String subdomainId,
                                        @Query("email") String email);

    /**
     * The POST form of this path. getDisplayNotification reaches it by GET with int paging and
     * without param.
     */
    @POST("forumnewversion/getnotification_display_mobile")
    Call<ResponseBody> callPushNotificationFilter(@Query("api_key") String apiKey,
                                                  @Query("user_id") String userId,
                                                  @Query("domain_id") String domainId,
                                                  @Query("param") String param,
                                                  @Query("limit") String limit,
                                                  @Query("offset") String offset);

    /**
     * chatType, chatGroupId and notificationVersion are ints and always sent. The other values are
     * Strings omitted when null.
     */
    @POST("forumnewversion/pushnotificationGroupmessage")
    Call<ResponseBody> sendChatPushNotification(@Query("api_key") String apiKey,
                                                @Query("user_id") String userId,
                                                @Query("domain_id") String domainId,
                                                @Query("param") String param,
                                                @Query("limit") String limit,
                                                @Query("offset") String offset,
                                                @Query("dataId") String dataId,
                                                @Query("chatType") int chatType,
                                                @Query("workStreamId") String workStreamId,
                                                @Query("chatGroupId") int chatGroupId,
                                                @Query("sendpush") String sendPush,
                                                @Query("notifyUsers") String notifyUsers,
                                                @Query("replyUserId") String replyUserId,
                                                @Query("mentionContent") String mentionContent,
                                                @Query("mentionUserList") String mentionUserList,
                                                @Query("notificationVersion") int notificationVersion);

    /**
     * Uses camel-case keys, unlike the snake-case group push above. chatType is an int.
     */
    @POST("forumnewversion/pushnotificationEscalationmessage")
    Call<ResponseBody> sendEscChatPushNotification(@Query("apiKey") String apiKey,
                                                @Query("userId") String userId,
                                                @Query("domainId") String domainId,
                                                @Query("param") String param,
                                                @Query("limit") String limit,
                                                @Query("offset") String offset,
                                                @Query("dataId") String dataId,
                                                @Query("chatType") int chatType);

    /**
     * A GET in which description is a query value.
     */
    @GET("forum/SendRemindertoUsers")
    Call<ResponseBody> sendReminderToUsers(@Query("apiKey") String apiKey,
                                           @Query("userId") String userId,
                                           @Query("domainId") String domainId,
                                           @Query("threadId") String threadId,
                                           @Query("description") String description);

    /**
     * A GET whose reminderId is a String query value.
     */
    @GET("push/SendRemindertBulkPush")
    Call<ResponseBody> sendRemindertBulkPush(@Query("apiKey") String apiKey,
                                             @Query("userId") String userId,
                                             @Query("domainId") String domainId,
                                             @Query("threadId") String threadId,
                                             @Query("reminderId") String reminderId);

    /**
     * A root-relative path with capital R. The reply is decoded into DismissDocumentResponse.
     */
    @POST("/Resources/dismissDocument")
    Call<DismissDocumentResponse> dismissDocument(@Query("api_key") String apiKey, @Query("user_id") String userId, @Query("resource_id") String resource_id, @Query("domain_id") String domainId, @Query("type") String type);


    /**
     * A POST with underscore keys. The reply fills Notification_Count_Response.
     */
    @POST("forumnewversion/getnotification_count_display")
    Call<Notification_Count_Response> getCount(@Query("api_key") String apiKey, @Query("user_id") String userId,
                                               @Query("domain_id") String domainId);

    /**
     * dataId is a String and omitted when null. The reply fills DashboardAnnouncementResponse.
     */
    @POST("forum/LoadAnnounceDashboard")
    Call<DashboardAnnouncementResponse> getAnnouncementDashboard(@Query("apiKey") String apiKey, @Query("userId") String userId,
                                                                 @Query("domainId") String domainId, @Query("dataId") String dataId);


    /**
     * A GET with status as a String value. The raw body is returned.
     */
    @GET("forumnewversion/dismissallnotifications")
    Call<ResponseBody> getClearNotification(@Query("api_key") String apiKey, @Query("user_id") String userId,
                                            @Query("domain_id") String domainId, @Query("status") String status);

    /**
     * Returns the same model as getCount, posted to the reset path.
     */
    @POST("forumnewversion/getnotification_count_reset_display")
    Call<Notification_Count_Response> setCountReset(@Query("api_key") String apiKey, @Query("user_id") String userId,
                                                    @Query("domain_id") String domainId);

    /**
     * chatType, leaveGroup and chatGroupId are ints and always sent. The Java workstreamId is sent
     * as workStreamId.
     */
    @POST("forumnewversion/ReadandDeleteNotificationAPI")
    Call<ResponseBody> readAndDeleteNotificationAPI(@Query("apiKey") String apiKey, @Query("userId") String userId,
                                                    @Query("domainId") String domainId, @Query("action") String action,
                                                    @Query("notificationId") String notificationId, @Query("postId") String postId,
                                                    @Query("threadId") String threadId, @Query("chatType") int chatType, @Query("leaveGroup") int leaveGroup, @Query("chatGroupId") int chatGroupId, @Query("type") String type, @Query("workStreamId") String workstreamId);

    /**
     * The Java type is sent under action, and notification_ID under notification_id. Key styles
     * mix typeofuser and action_id.
     */
    @POST("forumnewversion/notificationpostclickofuser")
    Call<ResponseBody> postReadNotificationStatus(@Query("api_key") String apiKey, @Query("user_id") String userId,
                                                  @Query("domainId") String domainId, @Query("post_id") String postId,
                                                  @Query("thread_id") String threadId, @Query("action") String type,
                                                  @Query("typeofuser") String typeofuser, @Query("typeofaction") String typeOfAction,
                                                  @Query("typeofnotifier") String typeOfNotifier, @Query("ismainthread") String ismainthread,
                                                  @Query("threadpostdate") String threadpostdate, @Query("notification_id") String notification_ID,
                                                  @Query("notify_status") String notifyStatus,@Query("action_id") String actionId);


    /**
     * Shares search/clearsearchhistory with clearSearch but uses domainId and adds search_type.
     */
    @POST("search/clearsearchhistory")
    Call<ResponseBody> techdataClearSearch(@Query("api_key") String apiKey,
                                           @Query("user_id") String userId,
                                           @Query("domainId") String domainId,
                                           @Query("search_type") String search_type);

    /**
     * The Java api_key is sent as apiKey. limit and offset are ints.
     */
    @POST("forum/GetEscalationChat")
    Call<GetEscalationChatResponse> getEscalationChat(@Query("apiKey") String api_key,
                                                      @Query("userId") String userId,
                                                      @Query("domainId") String domainId,
                                                      @Query("threadId") String threadId,
                                                      @Query("lastReply") String lastReply,
                                                      @Query("limit") int limit,
                                                      @Query("offset") int offset);

    /**
     * Returns GetChatCountResponse, the same model as getChatCount, so both replies can share
     * parsing.
     */
    @POST("forum/GetEscalationChatCount")
    Call<GetChatCountResponse> getEscalationChatCount(@Query("apiKey") String api_key,
                                                       @Query("userId") String userId,
                                                       @Query("domainId") String domainId,
                                                      @Query("threadId") String threadId);


    /**
     * threadId precedes userId here. limit and offset are ints.
     */
    @POST("forum/EscalationUsersList")
    Call<EscalationUserListResponse> getEscalationUsersList(@Query("apiKey") String api_key,
                                                            @Query("threadId") String threadId, @Query("userId") String userId,
                                                            @Query("domainId") String domainId, @Query("limit") int limit,
                                                            @Query("offset") int offset, @Query("searchText") String searchText);


    /**
     * content is a String query value, so the message is URL-encoded into the address.
     */
    @POST("forum/AddEscalationChat")
    Call<AddEscalationChatResponse> addEscalationChat(@Query("apiKey") String apiKey, @Query("userId") String userId,
                                                      @Query("domainId") String domainId, @Query("threadId") String threadId,
                                                      @Query("content") String content);

    /**
     * dataId is the only selector beyond the thread. The reply fills DeleteEscalationChatResponse.
     */
    @POST("forum/DeleteEscalationChat")
    Call<DeleteEscalationChatResponse> deleteEscalationChat(@Query("apiKey") String api_key,
                                                            @Query("userId") String userId,
                                                            @Query("domainId") String domainId,
                                                            @Query("threadId") String threadId,
                                                            @Query("dataId") String dataId);

    /**
     * A root-relative multipart call whose file is the only part. It returns the same model as
     * chatFileUpload.
     */
    @Multipart
    @POST("/threadpost/EscalationFileUpload")
    Call<ChatFileUploadResponseDataModel> escalationFileUpload(@Query("apiKey") String apiKey,
                                                               @Query("userId") String userId,
                                                               @Query("domainId") String domainId,
                                                               @Query("threadId") String threadId,
                                                               @Part MultipartBody.Part file,
                                                               @Query("type") String type);


    /**
     * A GET with int paging. The raw body is returned.
     */
    @GET("forumnewversion/getnotification_display_mobile")
    Call<ResponseBody> getDisplayNotification(@Query("api_key") String apiKey,
                                              @Query("user_id") String userId,
                                              @Query("domain_id") String domainId,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit);

    /**
     * A GET with identity values only. The raw body is returned.
     */
    @GET("forum/GetChatUnreadCount")
    Call<ResponseBody> getChatUnreadCount(@Query("apiKey") String apiKey,
                                          @Query("userId") String userId,
                                          @Query("domainId") String domainId);

    /**
     * A root-relative path. filterOptions and historyFlag are Strings omitted when null.
     */
    @POST("/accounts/FilterWidgets")
    Call<FilterWidgetsResponse> filterWidgets(@Query("apiKey") String apiKey,
                                              @Query("userId") String userId,
                                              @Query("domainId") String domainId,
                                              @Query("groupId") String groupId,
                                              @Query("filterOptions") String filterOptions,
                                              @Query("historyFlag") String historyFlag,
                                              @Query("platform") String platform);

    /**
     * threadIdArray and commonFilters are sent as JSON text, the latter under commonFilter.
     * priorityIndex and threadCount are ints.
     */
    @POST("search/EnhancedsearchAPI")
    Call<EnhancedSearchResponse> enhancedSearchAPI(@Query("apiKey") String apiKey,
                                                   @Query("userId") String userId,
                                                   @Query("domainId") String domainId,
                                                   @Query("offset") int offset,
                                                   @Query("limit") int limit,
                                                   @Query("typeStatus") String typeStatus,
                                                   @Query("type") String type,
                                                   @Query("searchText") String searchText,
                                                   @Query("enhancedSearchType") String enhancedSearchType,
                                                   @Query("threadIdArray") JSONArray threadIdArray,
                                                   @Query("searchMoreOpt") String searchMoreOpt,
                                                   @Query("commonFilter") JSONArray commonFilters,
                                                   @Query("priorityIndex") int priorityIndex,
                                                   @Query("threadCount") int threadCount);

    /**
     * The image is the only multipart part. The other values are query parameters.
     */
    @Multipart
    @POST("forum/CaptureScanImg")
    Call<CaptureScanImageResponse> captureScanImage(@Query("apiKey")String apiKey,
                                                    @Query("userId")String userId,
                                                    @Query("domainId")String domainId,
                                                    @Part MultipartBody.Part file);

    /**
     * captureText is a query value, so the scanned text becomes part of the URL.
     */
    @POST("forum/SaveCaptureData")
    Call<OcrScanResultResponseDataModel> saveCaptureData(@Query("apiKey")String apiKey,
                                                         @Query("userId")String userId,
                                                         @Query("domainId")String domainId,
                                                         @Query("captureText")String captureText,
                                                         @Query("type")String type);


    /**
     * isGroupChat and platform are Strings, so the caller formats them and null omits them.
     */
    @POST("forum/Getworkstrams")
    Call<WorkstreamResponse> postWorkstreamResponse(@Query("apiKey") String apiKey,
                                                    @Query("userId") String userId,
                                                    @Query("domainId") String domainId,
                                                    @Query("workStreamId") String workStreamId,
                                                    @Query("isGroupChat") String isGroupChat,
                                                    @Query("platform") String platform);





    /**
     * Another CommonApiResponse list with int paging.
     */
    @POST("forum/GetworkstreamsList")
    Call<CommonApiResponse> getWorkstreamsList(@Query("apiKey") String apiKey,
                                               @Query("userId") String userId,
                                               @Query("domainId") String domainId,
                                               @Query("offset") int offset,
                                               @Query("limit") int limit,
                                               @Query("searchText") String searchText,
                                               @Query("platform") int platForm);


    /**
     * link is a JSONArray written as JSON text, while deleteMediaId and updatedAttachments are
     * Strings.
     */
    @POST("forum/updatePost")
    Call<ReplyResponse> PostUpdatePost(@Query("api_key") String apiKey,
                                       @Query("thread_id") String threadId,
                                       @Query("post_id") String postId,
                                       @Query("user_id") String userId,
                                       @Query("domain_id") String domainId,
                                       @Query("description") String description,
                                       @Query("post_type") String postType,
                                       @Query("image_flag") String imageFlag,
                                       @Query("link") JSONArray link,
                                       @Query("post_status") String postStatus,
                                       @Query("deleteMediaId") String deleteMediaId,
                                       @Query("updatedAttachments") String updatedAttachments);


    /**
     * deleteMediaId and updatedAttachments are JSONArrays here, whereas PostUpdatePost takes them
     * as Strings.
     */
    @POST("Forum/ReplyPostApi")
    Call<ResponseBody> replyPostApi(@Query("apiKey") String apiKey,
                                    @Query("userId") String userId,
                                    @Query("domainId") String domainId,
                                    @Query("threadId") String threadId,
                                    @Query("imageFlag") String imageFlag,
                                    @Query("description") String description,
                                    @Query("postType") String postType,
                                    @Query("postStatus") String postStatus,
                                    @Query("closeStatus") String closeStatus,
                                    @Query("link") JSONArray link,
                                    @Query("deleteMediaId") JSONArray deleteMediaId,
                                    @Query("updatedAttachments") JSONArray updatedAttachments);

    /**
     * Shares Forum/PostListAPI with postListApi; the two differ only in the model the converter
     * fills.
     */
    @GET("Forum/PostListAPI")
    Call<PostListResponse> getPostListAPINew(@Query("apiKey") String apiKey,
                                             @Query("userId") String userId,
                                             @Query("domainId") String domainId,
                                             @Query("threadId") String threadId,
                                             @Query("postId") String postId);

    /**
     * file is the only multipart part. resource_id and upload_count are boxed and dropped when
     * null.
     */
    @Multipart
    @POST("Resourcescontents/ThreadUploadNew")
    Call<ResponseBody> postUploadAnnouncement(@Query("api_key") String api_key,
                                              @Query("upload_count") Integer upload_count,
                                              @Query("resource_id") Integer resourceId,
                                              @Query("upload_flag") String uploadFlag,
                                              @Query("type") String type,
                                              @Query("caption") String caption,
                                              @Part MultipartBody.Part file,
                                              @Query("reattempt") String reattempt,
                                              @Query("isVideoCompressed") Integer isVideoCompressed,
                                              @Query("userId") String userId,
                                              @Query("domainId") String domainId);

    /**
     * A POST whose threadId selects the part. The reply fills GetPartsDetailsResponse.
     */
    @POST("parts/GetPartsDetails")
    Call<GetPartsDetailsResponse> getPartsDetails(@Query("apiKey") String apiKey,
                                                  @Query("userId") String userId,
                                                  @Query("domainId") String domainId,
                                                  @Query("threadId") String threadId);

    /**
     * platform is an int and always sent.
     */
    @POST("parts/saveErrorCode")
    Call<ResponseBody> saveErrorCode(@Query("apiKey") String apiKey,
                                     @Query("userId") String userId,
                                     @Query("domainId") String domainId,
                                     @Query("errorCodeId") String errorCodeId,
                                     @Query("errorCode") String errorCode,
                                     @Query("errorDesc") String errorDesc,
                                     @Query("platform") int platform);

    /**
     * workstreamList and vehicleInfo are Strings in the URL.
     */
    @POST("parts/SaveprodTags")
    Call<ResponseBody> saveProdTags(@Query("apiKey") String apiKey,
                                    @Query("userId") String userId,
                                    @Query("domainId") String domainId,
                                    @Query("tagId") String tagId,
                                    @Query("tagName") String tagName,
                                    @Query("workstreamList") String workstreamList,
                                    @Query("vehicleInfo") String vehicleInfo);

    /**
     * A root-relative path. The reply fills SettingsWsResponse.
     */
    @POST("/forum/GetWorkstreamsSettings")
    Call<SettingsWsResponse> getWorkstreamsSettings(@Query("apiKey") String apiKey,
                                                    @Query("userId") String userId,
                                                    @Query("domainId") String domainId,
                                                    @Query("workstreamId") String workstreamId);

    /**
     * A root-relative path. filterParams is sent as JSON text.
     */
    @POST("/search/UpdateMakeSettingsFilter")
    Call<ResponseBody> updateMakeSettingsFilter(@Query("apiKey") String apiKey,
                                                @Query("userId") String userId,
                                                @Query("domainId") String domainId,
                                                @Query("filterParams") JSONArray filterParams);

    /**
     * A root-relative path. keyWord and status are Strings.
     */
    @POST("/forum/UpdateNotificationSettingsWorkstreams")
    Call<ResponseBody> updateNotificationSettingsWorkstreams(@Query("apiKey") String apiKey,
                                                             @Query("userId") String userId,
                                                             @Query("domainId") String domainId,
                                                             @Query("keyWord") String keyWord,
                                                             @Query("workstreamId") String workstreamId,
                                                             @Query("status") String status);

    /**
     * The Java tokBoxApiKey is sent as vonageApiKey. limit, offset, chatGroupId and chatType are
     * ints.
     */
    @POST("forum/ManageTokBoxsession")
    Call<ResponseBody> manageTokBoxSession(@Query("apiKey") String apiKey,
                                           @Query("userId") String user_id,
                                           @Query("domainId") String domainId,
                                           @Query("limit") int limit,
                                           @Query("offset") int offset,
                                           @Query("type") String type,
                                           @Query("deviceName") String deviceName,
                                           @Query("chatGroupId") int chatGroupId,
                                           @Query("chatType") int chatType,
                                           @Query("vonageApiKey") String tokBoxApiKey,
                                           @Query("groupMembers") String groupMembers,
                                           @Query("groupName") String groupName,
                                           @Query("groupChatIcon") String groupChatIcon);

    /**
     * callStatus, chatGroupId, chatType and callerType are ints and always sent.
     */
    @POST("forum/UpdateTokBoxCallStatus")
    Call<ResponseBody> updateTokBoxCallStatus(@Query("apiKey") String apiKey,
                                              @Query("userId") String user_id,
                                              @Query("domainId") String domainId,
                                              @Query("deviceId") String deviceId,
                                              @Query("deviceType") String deviceType,
                                              @Query("deviceName") String deviceName,
                                              @Query("callStatus") int callStatus,
                                              @Query("appVersion") String appVersion,
                                              @Query("versionCode") String versionCode,
                                              @Query("sessionId") String sessionId,
                                              @Query("callStreamId") String callStreamId,
                                              @Query("chatGroupId") int chatGroupId,
                                              @Query("chatType") int chatType,
                                              @Query("callerType") int callerType);

    /**
     * Takes dataId with identity values. The raw reply is returned.
     */
    @POST("forumnewversion/sendPushtoMobile")
    Call<ResponseBody> sendPushtoMobile(@Query("apiKey") String apiKey,
                                                @Query("userId") String userId,
                                                @Query("domainId") String domainId,
                                                @Query("dataId") String dataId);

    /**
     * type is an int and always sent. The reply fills ThreadChartResponse.
     */
    @POST("dashboard/threadsCharts")
    Call<ThreadChartResponse> getThreadCharts(@Query("apiKey") String api_key,
                                                   @Query("userId") String userId,
                                                   @Query("domainId") String domainId,
                                              @Query("type") int type);

    /**
     * Posts with no body. addMembersToChatFile sends the same keys plus a file part.
     */
    @POST("forum/AddMembersToChat")
    Call<ResponseBody> addMembersToChat(@Query("apiKey") String apiKey,
                                        @Query("userId") String userId,
                                        @Query("domainId") String domainId,
                                        @Query("chatType") int chatType,
                                        @Query("newMembers") String newMembers,
                                        @Query("removeMembers") String removeMembers,
                                        @Query("groupName") String groupName,
                                        @Query("chatGroupId") int chatGroupId,
                                        @Query("deleteProfile") int deleteProfile,
                                        @Query("oldGroupName") String oldGroupName);

    /**
     * Adds a file part to the addMembersToChat keys. A null file leaves no part to build.
     */
    @Multipart
    @POST("forum/AddMembersToChat")
    Call<ResponseBody> addMembersToChatFile(@Query("apiKey") String apiKey,
                                            @Query("userId") String userId,
                                            @Query("domainId") String domainId,
                                            @Query("chatType") int chatType,
                                            @Query("newMembers") String newMembers,
                                            @Query("removeMembers") String removeMembers,
                                            @Query("groupName") String groupName,
                                            @Query("chatGroupId") int chatGroupId,
                                            @Query("deleteProfile") int deleteProfile,
                                            @Query("oldGroupName") String oldGroupName,
                                            @Part MultipartBody.Part file);

    /**
     * encodedUserId is a String query value. The raw body is returned.
     */
    @POST("accounts/decodeUserID")
    Call<ResponseBody> decodeUserID(@Query("apiKey") String apiKey,
                                    @Query("encodedUserId") String encodedUserId,
                                    @Query("userId") String userId,
                                    @Query("domainId") String domainId);

    /**
     * mediaInfo and contentTypeId are Strings in the URL.
     */
    @POST("media/DeleteMediaInfo")
    Call<ResponseBody> deleteMediaInfo(@Query("apiKey") String apiKey,
                                       @Query("domainId") String domainId,
                                       @Query("userId") String userId,
                                       @Query("mediaInfo") String mediaInfo,
                                       @Query("contentTypeId") String contentTypeId,
                                       @Query("dataId") String dataId);

    /**
     * ForumNewVersion is capitalized here, unlike the forumnewversion paths elsewhere, and is sent
     * as written.
     */
    @POST("ForumNewVersion/DisplayNotificationMobile")
    Call<ResponseBody> displayNotificationMobile(@Query("apiKey") String apiKey,
                                                 @Query("userId") String userId,
                                                 @Query("domainId") String domainId,
                                                 @Query("limit") String limit,
                                                 @Query("offset") String offset,
                                                 @Query("type") String type,
                                                 @Query("totalFlag") String totalFlag);

    /**
     * encodeUserString and popupUpdate are Strings omitted when null.
     */
    @POST("accounts/EmailVerificationStatus")
    Call<ResponseBody> emailVerificationStatus(@Query("apiKey") String apiKey,
                                               @Query("userId") String userId,
                                               @Query("domainId") String domainId,
                                               @Query("encodeUserString") String encodeUserString,
                                               @Query("popupUpdate") String popupUpdate);

    /**
     * chatGroupId and fromFilter are ints, and selectedUsers is a String.
     */
    @POST("forum/GetAlldomainUsersAPI")
    Call<GetAlldomainUsersAPIResponse> getAllDomainUsersAPI(@Query("apiKey") String apiKey,
                                                            @Query("userId") String userId,
                                                            @Query("domainId") String domainId,
                                                            @Query("offset") int offset,
                                                            @Query("limit") int limit,
                                                            @Query("searchText") String searchText,
                                                            @Query("workStreamId") String workStreamId,
                                                            @Query("chatGroupId") int chatGroupId,
                                                            @Query("selectedUsers") String selectedUsers,
                                                            @Query("fromFilter") int fromFilter);

    /**
     * A POST with underscore keys. The raw body is returned.
     */
    @POST("forumnewversion/getnotification_count_announce_display")
    Call<ResponseBody> getAnnouncementCount(@Query("api_key") String apiKey,
                                            @Query("user_id") String userId,
                                            @Query("domain_id") String domainId);

    /**
     * jobId is a String query value.
     */
    @POST("forum/getawsvideojobstatusV2")
    Call<ResponseBody> getAwsVideoJobStatus(@Query("apiKey") String apiKey,
                                            @Query("userId") String userId,
                                            @Query("domainId") String domainId,
                                            @Query("jobId") String jobId);

    /**
     * chatUsers is an int, as are limit and offset.
     */
    @POST("forum/Getworkstramsusersparticipants")
    Call<DirectoryWorkstreamUsersResponse> getDirectoryWorkstreamResponse(@Query("apiKey") String apiKey,
                                                                          @Query("workStreamId") String workStreamId,
                                                                          @Query("domainId") String domainId,
                                                                          @Query("userId") String userId,
                                                                          @Query("limit") int limit,
                                                                          @Query("offset") int offset,
                                                                          @Query("searchText") String searchText,
                                                                          @Query("chatUsers") int chatUsers);

    /**
     * A POST with underscore keys. The raw body is returned.
     */
    @POST("accounts/loginactivity")
    Call<ResponseBody> getLoginStatus(@Query("api_key") String api_key,
                                      @Query("user_id") String user_id,
                                      @Query("domain_id") String domainId);

    /**
     * Identity values only. The reply fills MyStuffResponse.
     */
    @POST("forum/GetmyStuff")
    Call<MyStuffResponse> getMyStuff(@Query("apiKey") String apiKey,
                                     @Query("userId") String userId,
                                     @Query("domainId") String domainId);

    /**
     * limit and offset are ints. The raw body is returned.
     */
    @POST("forum/GetProfanityFilterData")
    Call<ResponseBody> getProfanityFilterData(@Query("apiKey") String apiKey,
                                              @Query("userId") String userId,
                                              @Query("domainId") String domainId,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit);

    /**
     * action and follower_id are String query values of a GET.
     */
    @GET("forum/userfollows")
    Call<ResponseBody> getProfileFollowAction(@Query("api_key") String api_key,
                                              @Query("user_id") String userId,
                                              @Query("domainId") String domainId,
                                              @Query("thread_id") String threadId,
                                              @Query("post_id") String postId,
                                              @Query("follower_id") String followerId,
                                              @Query("action") String action);

    /**
     * A root-relative path. The reply fills SettingsMakeFilterResponse.
     */
    @POST("/search/getSettingsMakeFilter")
    Call<SettingsMakeFilterResponse> getSettingsMakeFilter(@Query("apiKey") String apiKey,
                                                           @Query("userId") String userId,
                                                           @Query("domainId") String domainId);

    /**
     * A GET with identity values. The reply fills UpgradeResponse.
     */
    @GET("forum/getupgradeversion")
    Call<UpgradeResponse> getUpgradeValues(@Query("api_key") String api_key,
                                           @Query("userId") String userId,
                                           @Query("domainId") String domainId);

    /**
     * Uses underscore keys, unlike closeThreadAPI on Forum/CloseThreadAPI.
     */
    @POST("forum/CloseThread")
    Call<ResponseBody> postCloseThread(@Query("api_key") String api_key,
                                       @Query("user_id") String userId,
                                       @Query("thread_id") String threadId,
                                       @Query("close_status") String closeStatus,
                                       @Query("domain_id") String domainId);

    /**
     * Sends the same request as getPostListAPINew but decodes into PostListAPIResponse.
     */
    @GET("Forum/PostListAPI")
    Call<PostListAPIResponse> postListApi(@Query("apiKey") String apiKey,
                                          @Query("userId") String userId,
                                          @Query("domainId") String domainId,
                                          @Query("threadId") String threadId,
                                          @Query("postId") String postId);

    /**
     * link and groups are JSONArrays written as JSON text.
     */
    @POST("resources/createdocument")
    Call<ResponseBody> postNewAnnouncement(@Query("api_key") String api_key,
                                           @Query("user_id") String userId,
                                           @Query("title") String title,
                                           @Query("description") String description,
                                           @Query("image_flag") String image_flag,
                                           @Query("link") JSONArray link,
                                           @Query("domain_id") String domainId,
                                           @Query("content_type") String content_type,
                                           @Query("content_type_category") String content_type_category,
                                           @Query("prod_type") String prodType,
                                           @Query("groups") JSONArray groups,
                                           @Query("urgency_level") String urgency_level,
                                           @Query("autoExpiryDate") String autoExpiryDate);

    /**
     * link is a JSONArray, and post_display_status is a String.
     */
    @POST("forum/replypost")
    Call<ResponseBody> postReplyPost(@Query("api_key") String api_key,
                                     @Query("user_id") String userId,
                                     @Query("thread_id") String threadId,
                                     @Query("description") String description,
                                     @Query("post_type") String post_type,
                                     @Query("close_status") String close_status,
                                     @Query("post_status") String post_status,
                                     @Query("image_flag") String image_flag,
                                     @Query("link") JSONArray link,
                                     @Query("domain_id") String domainId,
                                     @Query("post_display_status") String post_display_status);

    /**
     * Identity values only. The raw body is returned.
     */
    @POST("accounts/resendEmail")
    Call<ResponseBody> resendVerificationEmail(@Query("apiKey") String apiKey,
                                               @Query("userId") String userId,
                                               @Query("domainId") String domainId);

    /**
     * Sends the same request as showDashboardUsers but decodes into DashboardResponseNew.
     */
    @POST("/forum/dashboardusers")
    Call<DashboardResponseNew> showDashboardUsersNew(@Query("apiKey") String apiKey,
                                                     @Query("threadId") String threadId,
                                                     @Query("userId") String userId,
                                                     @Query("domainId") String domainId,
                                                     @Query("ismain") String ismain,
                                                     @Query("postId") String post_id);

    /**
     * A root-relative path. Fax is capitalized on the wire.
     */
    @POST("/accounts/updateBusiness")
    Call<ResponseBody> updateBusinessDetails(@Query("apiKey") String apiKey,
                                             @Query("userId") String userId,
                                             @Query("email") String email,
                                             @Query("domainId") String domainId,
                                             @Query("businessName") String businessName,
                                             @Query("businessTitle") String businessTitle,
                                             @Query("businessPhone") String businessPhone,
                                             @Query("Fax") String fax,
                                             @Query("businessAddress1") String businessAddress1,
                                             @Query("businessAddress2") String businessAddress2,
                                             @Query("businessZipcode") String businessZipcode,
                                             @Query("businessCity") String businessCity,
                                             @Query("businessState") String businessState,
                                             @Query("country") String country,
                                             @Query("businessLandline") String businessLandline,
                                             @Query("landLineExt") String landLineExt,
                                             @Query("businessStoreNo") String businessStoreNo);

    /**
     * workStreamId and value are ints here, unlike the String workStreamId used elsewhere.
     */
    @POST("forum/UpdateChatConfigSettings")
    Call<ResponseBody> updateChatConfigSettings(@Query("apiKey") String apiKey,
                                                @Query("userId") String userId,
                                                @Query("domainId") String domainId,
                                                @Query("workStreamId") int workStreamId,
                                                @Query("chatType") int chatType,
                                                @Query("type") String type,
                                                @Query("value") int value);

    /**
     * A root-relative path whose caller's map becomes form fields. A null entry throws.
     */
    @FormUrlEncoded
    @POST("/search/UpdateMakeSettingsFilterV2")
    Call<ResponseBody> updateMakeSettingsFilterV2(@FieldMap Map<String, String> param);

    /**
     * A root-relative path with mixed key styles.
     */
    @POST("/accounts/UpdateUserProfile")
    Call<ResponseBody> updateUserProfile(@Query("api_key") String api_key,
                                         @Query("userid") String userId,
                                         @Query("firstname") String firstName,
                                         @Query("lastname") String lastName,
                                         @Query("city") String city,
                                         @Query("state") String state,
                                         @Query("zipcode") String zipcode,
                                         @Query("phone") String phone,
                                         @Query("email") String email,
                                         @Query("domain_id") String domainId);

    /**
     * The path updateUerSignupInfo is sent as written.
     */
    @POST("accounts/updateUerSignupInfo")
    Call<ResponseBody> updateUserSignupInfo(@Query("apiKey") String apiKey,
                                            @Query("userId") String userId,
                                            @Query("domainId") String domainId,
                                            @Query("userManagerId") String userManagerId);

    /**
     * file is the only multipart part. The other values are query parameters.
     */
    @Multipart
    @POST("GtsAttachment/uploadAttachments")
    Call<ResponseBody> uploadAttachments(@Query("apiKey") String apiKey,
                                         @Query("workstreamId") String workstreamId,
                                         @Query("domainId") String domainId,
                                         @Query("userId") String userId,
                                         @Query("postId") String postId,
                                         @Query("gtsId") String gtsId,
                                         @Query("uploadByAuthor") String uploadByAuthor,
                                         @Query("linkUrl") String linkUrl,
                                         @Query("caption") String caption,
                                         @Query("type") String type,
                                         @Query("procedureId") String procedureId,
                                         @Query("processId") String processId,
                                         @Query("contentId") String contentId,
                                         @Query("userInputId") String userInputId,
                                         @Part MultipartBody.Part file);

    /**
     * domainName is a String query value.
     */
    @POST("accounts/Validatesubdomain")
    Call<ResponseBody> validateSubDomain(@Query("api_key") String api_key,
                                         @Query("userId") String userId,
                                         @Query("domainId") String domainId,
                                         @Query("domainName") String domainName);

    /**
     * platform and apiType are ints and always sent.
     */
    @POST("forum/ViewContentDetails")
    Call<ContentDetailResponse> viewContentDetails(@Query("apiKey") String apiKey,
                                                   @Query("userId") String userId,
                                                   @Query("domainId") String domainId,
                                                   @Query("dataId") String dataId,
                                                   @Query("platform") int platForm,
                                                   @Query("apiType") int apiType);

}
