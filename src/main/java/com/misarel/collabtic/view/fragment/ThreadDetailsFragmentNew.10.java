package com.misarel.collabtic.view.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.GroupChat.GetChatListingResponse;
import com.misarel.collabtic.model.response.GroupChat.GroupMessage;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.Thread_Detail_Page_Call;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.ChatPresenter;
import com.misarel.collabtic.presenter.DisplayNotificationPresenter;
import com.misarel.collabtic.presenter.PushNotificationPresenter;
import com.misarel.collabtic.presenter.ThreadDetailValuePresenter;
import com.misarel.collabtic.presenter.listener.ChatListingListener;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.presenter.listener.NotificationDeleteListener;
import com.misarel.collabtic.presenter.listener.PushNotificationListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Meidum;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Response;

public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener {
    Context context;
    Thread_Detail_Page_Call detailPageCall;
    @Inject
    IAPIServiceInterface iapiServiceInterface;
    ClipboardManager mClipboardManager;
    String mDomainId;
    String mLoginedUserId;
    String threadId;
    private View view;
    BottomSheetDialog dialogChat = null;
    List<GroupMessage> mGroupMessageListDB = new ArrayList<>();
    ArrayList<GroupMessage> mGroupMessageList = new ArrayList<>();
    List<GroupMessage> listDate = new ArrayList<>();
    List<GroupMessage> listDateEmpty = new ArrayList<>();
    private int totalGroupList = 0;

    public class SortDateComparator implements Comparator<GroupMessage> {

        @Override
        public int compare(GroupMessage left, GroupMessage right) {
            // Returned when either date cannot be compared, so such an entry sorts before the
            // other.
            int sorted = -1;
            try {
                sorted = left.getCreatedOnMobile().compareTo(right.getCreatedOnMobile());
            } catch (Exception e) {
            }
            return sorted;
        }
    }

    private void showCopyMenu(TextView view, final Spanned value) {
        PopupMenu popup = new PopupMenu(getContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_thread_details_copy, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Returns true only for the copy item, so other items are not treated as handled
                // here.
                boolean returnValue = false;

                if (item.getItemId() == R.id.menu_thread_details_copy) {
                    returnValue = true;

                    copyToClipboard(value.toString(),"Copied");
                }
                return returnValue;
            }
        });
        popup.show();
    }

    private void copyToClipboard(String value, String name) {
        // The clipboard service is fetched once, on first use, and reused after that.
        if (mClipboardManager == null)
            mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The same string is used as the label, the plain text and the HTML text of the clip.
        ClipData clipData = ClipData.newHtmlText(value, value, value);

        mClipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, name, Toast.LENGTH_SHORT).show();
    }

    private void sendReminder(String userIds) {
        ThreadDetailValuePresenter sendReminderPresenter = new ThreadDetailValuePresenter(iapiServiceInterface, new CommonListener() {
            @Override
            public void success(Response<ResponseBody> getRes) {
                Log.d("Collabtic", "sendReminder success");
                // The progress dialog is closed before parsing so it does not stay open if parsing
                // throws.
                CollabticApplication.closeProgress();
                try {
                    if (getRes.isSuccessful()) {
                        // The body can be read only once, so it is parsed straight into JSON.
                        JSONObject jsonObject = new JSONObject(getRes.body().string());
                        Log.d("Collabtic", "sendReminder " + jsonObject.toString());
                        if (jsonObject.has("status")) {
                            String status = jsonObject.getString("status");
                            // Only a "Success" status sends the push, shows the dialog and
                            // refreshes. Any other status is ignored silently.
                            if (status.equalsIgnoreCase("Success")) {
                                int id = jsonObject.getInt("reminderId");
                                callReminderPush(id + "");
                                dialogReminderSent();
                                // With a known latest reply id only that reply is reloaded.
                                // Otherwise the whole thread detail event runs again.
                                if (!DeviceUtil.isEmptyString(latestReplyId))
                                    getLatestReply(latestReplyId, true);
                                else
                                    onEvent(detailPageCall);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("Collabtic", "sendReminder Exception " + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
                Log.d("Collabtic", "sendReminder failure");
                CollabticApplication.closeProgress();
            }
        });
        // The progress dialog is shown before the request and closed in both callbacks.
        CollabticApplication.showProgress(context);
        sendReminderPresenter.sendReminderToUsers(mLoginedUserId, mDomainId, threadId, userIds);
    }

    private void callReminderPush(String remId) {
        PushNotificationPresenter pushNotifyPresenter = new PushNotificationPresenter(iapiServiceInterface, new PushNotificationListener() {
            @Override
            public void scuccess() {
                Log.d("Collabtic", "sendReminder failure");
            }

            @Override
            public void failure() {
            }
        });
        pushNotifyPresenter.sendRemindertBulkPush(mLoginedUserId, mDomainId, threadId, remId);
    }

    public void dialogReminderSent() {
        try {
            final Dialog dialog_success = new Dialog(context, R.style.Dialog);
            dialog_success.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_success.setContentView(R.layout.dialog_login_success);

            dialog_success.setCancelable(true);
            // The dialog can be closed with back but not with an outside tap. The timed dismiss
            // below closes it in any case.
            dialog_success.setCanceledOnTouchOutside(false);

            MyTextView_Roboto_Regular tvFound = (MyTextView_Roboto_Regular) dialog_success.findViewById(R.id.dialog_login_tv_found);
            MyTextView_Roboto_Regular tvUrl = (MyTextView_Roboto_Regular) dialog_success.findViewById(R.id.dialog_login_tv_url);
            MyTextView_Roboto_Regular tvDomain = (MyTextView_Roboto_Regular) dialog_success.findViewById(R.id.dialog_login_tv_domain);
            MyTextView_Roboto_Regular tvOk = (MyTextView_Roboto_Regular) dialog_success.findViewById(R.id.dialog_login_tv_ok);

            tvUrl.setVisibility(View.GONE);
            tvDomain.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);

            tvFound.setText(context.getResources().getText(R.string.reminder_sent));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog_success.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog_success.getWindow().setAttributes(layoutParams);

            dialog_success.show();

            // The dialog closes itself after 2000 ms because its OK view is hidden.
            Handler handle = new Handler();
            handle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog_success.dismiss();
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearThreadReminderNotificationData() {
        DisplayNotificationPresenter presenter = new DisplayNotificationPresenter(iapiServiceInterface, new NotificationDeleteListener() {
            @Override
            public void success(Response<ResponseBody> taskResponse) {
                try {
                    if (taskResponse.isSuccessful()) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {

            }
        });
        // Clears reminder notifications for this thread only. The zero and empty arguments are
        // passed as they are.
        presenter.readAndDeleteNotificationAPI(mLoginedUserId, mDomainId, "clear", "", "", threadId, 0, 0, 0, "reminder", "");

    }

    private void updateTooltipConfig() {
        CollabticApplication.getTooltipConfig(iapiServiceInterface, mLoginedUserId, mDomainId, "9");
    }

    int i = 0;
    String latestReplyId = "";

    BottomSheetDialog dialogShare = null;
    WorkstreamChatAdapter dialogShareAdapter;
    LinearLayoutManager linearLayoutManagerChat;

    String mSearchText_Chat = "";
    private int OFFSET_CHAT = 0;
    private int LIMIT_CHAT = 10;
    private Handler handler_Chat = new Handler();
    private long delay_Chat = 1000;
    private long last_text_edit_Chat = 0;

    private int firstVisibleItem_Share, visibleItemCount_Share, totalItemCount_Share;
    private boolean userScrolled = true;
    String mShareDataValue = "";

    public void shareThreadPopup(String value, com.misarel.collabtic.model.response.Thread.Thread thread) {
        try {
            dialogShare = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_share_thread, null);
            dialogShare.setContentView(dialogview);
            dialogShare.show();

            MyTextView_Roboto_Medium tvId = (MyTextView_Roboto_Medium) dialogview.findViewById(R.id.dialog_share_thread_tv_id);
            MyTextView_Roboto_Medium tvChat = (MyTextView_Roboto_Medium) dialogview.findViewById(R.id.dialog_share_thread_tv_chat);
            MyTextView_Roboto_Medium tvOther = (MyTextView_Roboto_Medium) dialogview.findViewById(R.id.dialog_share_thread_tv_other);
            MyTextView_Roboto_Medium tvCopy = (MyTextView_Roboto_Medium) dialogview.findViewById(R.id.dialog_share_thread_tv_copy);

            tvId.setText("Thread ID# " + threadId);

            tvChat.setOnClickListener(v -> {
                String strShareData = "";
                dialogShare.dismiss();

                try {
                    String dtc = "";
                    String dtcDescription = "";
                    // Only the first DTC entry is shared. With no entries, the code and
                    // description stay empty strings.
                    if (thread.getCurrentDtc().size() > 0) {
                        dtc = thread.getCurrentDtc().get(0).getCode();
                        dtcDescription = thread.getCurrentDtc().get(0).getDescription();
                    }
                    JSONObject jsonObject = new JSONObject();
                    // shareType 2 marks the payload as a thread. The same value appears as the
                    // share link type and as EXTRA_MESSAGE_TYPE.
                    jsonObject.put("shareType", 2);//threads
                    jsonObject.put("threadId", threadId);
                    jsonObject.put("threadTitle", thread.getThreadTitle());
                    jsonObject.put("make", thread.getModelMake());
                    jsonObject.put("model", thread.getModelName());
                    jsonObject.put("year", thread.getModelYear());
                    jsonObject.put("errorCode", dtc);
                    jsonObject.put("errorDescription", dtcDescription);
                    jsonObject.put("bannerImage", thread.getVehiclecarimage());

                    strShareData = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when building the JSON failed, in which case the chat share gets an
                // empty string.
                shareChatPopup(strShareData);
            });

            tvOther.setOnClickListener(v -> {
                dialogShare.dismiss();

                String shareValue = DeviceUtil.getShareLink("2", threadId);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareValue);
                intent.setType("text/plain");
                context.startActivity(Intent.createChooser(intent, context.getResources().getText(R.string.send_to)));
            });

            tvCopy.setOnClickListener(v -> {
                dialogShare.dismiss();

                String shareValue = DeviceUtil.getShareLink("2", threadId);
                copyToClipboard(shareValue, "Link Copied");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareChatPopup(String shareData) {
        try {
            // Kept in a field because the payload is read later in onItemClickChat, after a chat
            // is picked.
            mShareDataValue = shareData;

            dialogChat = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_share_chat, null);
            dialogChat.setContentView(dialogview);

            // full height
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int deviceHeight = displayMetrics.heightPixels;
            // The peek height is set to the full screen height so the sheet opens fully expanded.
            // It is skipped if the metrics report zero.
            if (deviceHeight > 0)
                BottomSheetBehavior.from(((View) dialogview.getParent())).setPeekHeight(deviceHeight);

            dialogChat.show();

            EditText_Roboto_Meidum edtSearch = (EditText_Roboto_Meidum) dialogview.findViewById(R.id.dialog_share_chat_edt_search);
            RecyclerView recyclerView = (RecyclerView) dialogview.findViewById(R.id.dialog_share_chat_recyclerView);

            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence cs, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Handle Chat List Searching
                    OFFSET_CHAT = 0;
                    LIMIT_CHAT = 10;

                    mSearchText_Chat = editable.toString();
                    last_text_edit_Chat = System.currentTimeMillis();
                    // Each keystroke posts a check with a delay of delay_Chat. last_text_edit_Chat
                    // records the time of the latest edit so the posted check can tell whether
                    // typing has stopped.
                    handler_Chat.postDelayed(input_finish_checker_Chat, delay_Chat);
                }
            });

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Any scroll state change counts as a user scroll
                    userScrolled = true;
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Here get the child count, item count and visibleitems
                    // from layout manager

                    visibleItemCount_Share = recyclerView.getChildCount();
                    totalItemCount_Share = linearLayoutManagerChat.getItemCount();
                    firstVisibleItem_Share = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // Now check if userScrolled is true and also check if
                    // the item is end then load the next page and set
                    // userScrolled to false
                    if (CollabticApplication.isNetworkConnected(context) && !DeviceUtil.isEmptyString(mSearchText_Chat)) {
                        // Paging runs only while the local list is empty and the first page came
                        // back full. A search that returns fewer than LIMIT_CHAT rows never pages.
                        if (mGroupMessageListDB.size() == 0 && totalItemCount_Share >= LIMIT_CHAT) {
                            // Next page when the last visible row is the last loaded row and the
                            // server reports more rows than are loaded. With 10 loaded, 10 visible
                            // from position 0 and a total of 25, the offset moves from 0 to 10.
                            if (userScrolled && (visibleItemCount_Share + firstVisibleItem_Share) == totalItemCount_Share && totalItemCount_Share < totalGroupList) {
                                // Cleared before the request so later scroll callbacks in the same
                                // gesture do not fetch the same page again. Any scroll state
                                // change sets it back to true.
                                userScrolled = false;
                                OFFSET_CHAT = OFFSET_CHAT + LIMIT_CHAT;
                                getChatListing(false);
                            } else if (userScrolled && OFFSET_CHAT < totalGroupList) {
                                userScrolled = false;
                                OFFSET_CHAT = OFFSET_CHAT + LIMIT_CHAT;
                                getChatListing(false);
                            }
                        }
                    }
                }
            });

            linearLayoutManagerChat = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManagerChat);

            sortGroupChat();
            // The total starts as the local count. It is replaced by the server total once a
            // listing response succeeds.
            totalGroupList = mGroupMessageListDB.size();
            // The server is asked for the first page only when no local entries exist. The adapter
            // below is bound to the same list that the response appends to.
            if (mGroupMessageList.size() == 0) {
                getChatListing(true);
            }

            // The adapter holds mGroupMessageList itself, so the rows that success() adds show up
            // after notifyDataSetChanged.
            dialogShareAdapter = new WorkstreamChatAdapter(context, mGroupMessageList, totalGroupList, true);
            recyclerView.setAdapter(dialogShareAdapter);
            dialogShareAdapter.setOnClickListener(this);
        } catch (Exception e) {
            Log.e("Collabtic", "shareChatPopup Exception " + e);
            e.printStackTrace();
        }
    }

    private void sortGroupChat() {
        try {
            listDate.clear();
            listDateEmpty.clear();

            for (GroupMessage chatGroupData : mGroupMessageListDB) {
                if (!DeviceUtil.isEmptyString(chatGroupData.getCreatedOnMobile())) {
                    listDate.add(chatGroupData);
                } else {
                    listDateEmpty.add(chatGroupData);
                }
            }
            // Only entries with a creation date are sorted, so the comparator never sees an empty
            // date from this list. Sorting ascending and then reversing gives newest first.
            Collections.sort(listDate, new SortDateComparator());
            Collections.reverse(listDate);

            // Dated entries come first, newest first, then undated ones in their original order.
            // mGroupMessageList is rebuilt as a copy so the adapter shows the same order.
            mGroupMessageListDB.clear();
            mGroupMessageListDB.addAll(listDate);
            mGroupMessageListDB.addAll(listDateEmpty);

            mGroupMessageList.clear();
            mGroupMessageList.addAll(mGroupMessageListDB);
        } catch (Exception e) {
            Log.e("Collabtic", "sortGroupChat Exception " + e);
            e.printStackTrace();
        }
    }

    private void getChatListing(boolean isLoaderRequired) {
        ChatPresenter service = new ChatPresenter(iapiServiceInterface, new ChatListingListener() {
            @Override
            public void success(GetChatListingResponse getChatListingResponse) {
                CollabticApplication.closeProgress();
                if (getChatListingResponse.getStatus().equalsIgnoreCase("Success")) {
                    // Rows are appended and never cleared here. The offset decides which page
                    // comes next.
                    totalGroupList = getChatListingResponse.getTotal();
                    List<GroupMessage> listMessages = getChatListingResponse.getMessages();
                    mGroupMessageList.addAll(listMessages);
                    updateChatAdapterDB();
                } else if (getChatListingResponse.getStatus().equalsIgnoreCase("Failure")) {
                    // The server message is shown only for a search that fails on its first page,
                    // so pages past the end stay silent.
                    if (!DeviceUtil.isEmptyString(mSearchText_Chat) && OFFSET_CHAT == 0) {
                        String searchResultMsg = getChatListingResponse.getResult();
                        Toast.makeText(context, searchResultMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(Throwable throwable) {
                CollabticApplication.closeProgress();
            }
        });

        if (CollabticApplication.isNetworkConnected(context)) {
            // The progress dialog is shown only on the first load. Scroll paging loads without it.
            if (isLoaderRequired)
                CollabticApplication.showProgress(context);
            // Offset and limit come from the fields at call time, so the scroll listener must bump
            // OFFSET_CHAT before calling.
            service.getChatListing("dG9wZml4MTIz", mLoginedUserId, mDomainId, OFFSET_CHAT, LIMIT_CHAT, mSearchText_Chat, 0);
        }
    }

    private void updateChatAdapterDB() {
        try {
            // The adapter is created after the first request is sent, so a fast response may
            // arrive before it exists. The catch covers that case.
            dialogShareAdapter.notifyDataSetChanged();
            dialogShareAdapter.updateTotalList(totalGroupList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClickChat(GroupMessage object, boolean isOpenUserMaster) {
        try {
            // The chooser sheet is closed before navigating so it does not remain over the new
            // fragment.
            if (dialogChat != null) {
                dialogChat.dismiss();
            }
            // The ratio is computed once and passed to both branches.
            float ratio = getImageRatio(object);
            // Type 1 opens the chat inside its workstream. Every other type uses workstream id "0"
            // and is flagged as not a workstream.
            if (object.getType() == 1) {
                WorkstreamDatum workstreamDatum = new WorkstreamDatum();
                workstreamDatum.setWorkstreamId("" + object.getWorkstreamId());
                Fragment fragment2 = new WorkStreamGroupChatFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_WORKSTREAM", workstreamDatum);
                bundle.putBoolean("EXTRA_IS_WORKSTREAM", true);
                bundle.putInt("EXTRA_GROUP_ID", object.getChatGroupId());

                bundle.putInt("EXTRA_CHAT_TYPE", object.getType());
                bundle.putString("EXTRA_GROUP_NAME", object.getGroupName());
                bundle.putString("EXTRA_GROUP_ICON", object.getImgNameWhite());
                bundle.putFloat("EXTRA_GROUP_ICON_RATIO", ratio);

                bundle.putInt("EXTRA_MESSAGE_TYPE", 2);// Thread
                bundle.putString("shareData", mShareDataValue);

                // An empty forward id and an empty chat mark this as a share, not a forward. The
                // payload travels in "shareData".
                bundle.putString("EXTRA_FORWARD_ID", "");
                bundle.putParcelable("EXTRA_FORWARD_CHAT", DeviceUtil.getEmptyGroupChat());

                fragment2.setArguments(bundle);
                ((MainActivity) context).switchFragment(fragment2, true, true);
            } else {
                WorkstreamDatum workstreamDatum = new WorkstreamDatum();
                workstreamDatum.setWorkstreamId("0");
                Fragment fragment2 = new WorkStreamGroupChatFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_WORKSTREAM", workstreamDatum);
                bundle.putBoolean("EXTRA_IS_WORKSTREAM", false);
                bundle.putInt("EXTRA_GROUP_ID", object.getChatGroupId());

                bundle.putInt("EXTRA_CHAT_TYPE", object.getType());
                bundle.putString("EXTRA_GROUP_NAME", object.getGroupName());
                bundle.putString("EXTRA_GROUP_ICON", object.getImgNameWhite());
                bundle.putFloat("EXTRA_GROUP_ICON_RATIO", ratio);

                bundle.putInt("EXTRA_MESSAGE_TYPE", 2);// Thread
                bundle.putString("shareData", mShareDataValue);

                bundle.putString("EXTRA_FORWARD_ID", "");
                bundle.putParcelable("EXTRA_FORWARD_CHAT", DeviceUtil.getEmptyGroupChat());

                fragment2.setArguments(bundle);
                ((MainActivity) context).switchFragment(fragment2, true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
