package com.misarel.collabtic.view.fragment;

import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.Thread_Detail_Page_Call;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.Util;
import com.misarel.collabtic.view.activity.EscalationDetailActivity;
import com.misarel.collabtic.view.activity.EscalationFormActivity;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.NewThreadStep1Activity;
import com.misarel.collabtic.view.activity.NewThreadStep2Activity;
import com.misarel.collabtic.view.adapter.AddFilesAdapter;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener {
    private View view;
    boolean isThreadDetailImageZoom =false;
    int reminderFlag=0;
    String thread_close_status="";
    String mMake="",mModel="";
    String escalateStatus="";
    String mOwner="";
    int i = 0;

    AddFilesAdapter addFilesAdapter;
    Thread_Detail_Page_Call detailPageCall;
    @BindView(R.id.editTextLinkUrl) EditText editTextLinkUrl;
    @BindView(2131364374) EditText_Roboto_Regular etReminderMsg;
    @Inject
    IAPIServiceInterface iapiServiceInterface;
    String postId;
    @BindView(R.id.listViewNonScroll) RecyclerView recyclerViewPost;
    @BindView(R.id.relativeLayoutLink) RelativeLayout relativeLayoutLink;
    @BindView(R.id.textViewLinkErrorMessage) TextView textViewErrorMessage;
    com.misarel.collabtic.model.response.Thread.Thread threadCommon;
    List<Addfiles> threadImages;
    @BindView(2131363534) View viewReminderLayout;
    private List<WorkstreamDatum> mWorkStreamThreadList = new ArrayList<>();

    public class SortWorkstream implements Comparator<WorkstreamDatum> {
        @Override
        public int compare(WorkstreamDatum it1, WorkstreamDatum it2) {
            // Sorts by name with String.compareTo, so the order is case-sensitive and a null name
            // throws.
            return (it1.getWorkstreamName().compareTo(it2.getWorkstreamName()));
        }
    }

    private void showPopupMenu(View v,boolean supportIcons,int menuStyle)
    {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), menuStyle);
        PopupMenu popupMenu = new PopupMenu(contextThemeWrapper,v);
        if(supportIcons)
        {
            // Force the popup helper to show menu icons via reflection
            try {
                // The loop looks up PopupMenu's private mPopup field by name and calls
                // setForceShowIcon on the helper it holds. If the field or method is missing, the
                // exception is only logged and the menu shows without icons.
                Field[] fields = popupMenu.getClass().getDeclaredFields();
                for (Field field : fields) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popupMenu);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        popupMenu.getMenuInflater().inflate(R.menu.menu_thread_details,popupMenu.getMenu());
        Menu menu = popupMenu.getMenu();


        // Escalate and escalation-detail items are only offered when appVersion is 2; every other
        // version hides both. A closed thread (status "1") hides them whatever the role.
        if(CollabticApplication.appVersion == 2) {

            if(thread_close_status.equalsIgnoreCase("1")) {
                hideEscAndDetail(menu);
            } else if(mRoleId.equalsIgnoreCase("1")) {
                if(!mLoginedUserId.equalsIgnoreCase(sectionThreadUserId)) {
                    hideEscAndDetail(menu);
                } else {
                    ShowEscOrDetail(menu);
                }
            } else if(mRoleId.equalsIgnoreCase("2") || mRoleId.equalsIgnoreCase("3")) {
                ShowEscOrDetail(menu);
            }

        } else {
            hideEscAndDetail(menu);
        }

        // Roles "2" and "3" may always edit and delete. Every other role gets edit and delete only
        // when the logged-in user is the thread's author.
        if (mRoleId.equalsIgnoreCase("2") || mRoleId.equalsIgnoreCase("3")) {
            menu.findItem(R.id.item_edit).setVisible(true);
            menu.findItem(R.id.item_delete).setVisible(true);
        }
        else {
            if (!mLoginedUserId.equalsIgnoreCase(sectionThreadUserId)) {
                menu.findItem(R.id.item_edit).setVisible(false);
                menu.findItem(R.id.item_delete).setVisible(false);
            }
            else {
                menu.findItem(R.id.item_edit).setVisible(true);
                menu.findItem(R.id.item_delete).setVisible(true);
            }
        }

        // Shared threads never offer escalation, even if the checks above just showed an
        // escalation item.
        if (threadCommon.getNewthreadtypeselect().equalsIgnoreCase("share")) {
            hideEscAndDetail(menu);
        }


        // Only the author may close or reopen. A closed thread shows reopen instead of close,
        // except for shared threads, which show neither.
        if(mLoginedUserId.equalsIgnoreCase(sectionThreadUserId)) {
            if(thread_close_status.equalsIgnoreCase("1")) {
                menu.findItem(R.id.item_close).setVisible(false);
                if (!threadCommon.getNewthreadtypeselect().equalsIgnoreCase("share")) {
                    menu.findItem(R.id.item_reopen).setVisible(true);
                }
            } else {
                if (threadCommon.getNewthreadtypeselect().equalsIgnoreCase("share")) {
                    menu.findItem(R.id.item_close).setVisible(false);
                } else {
                    menu.findItem(R.id.item_close).setVisible(true);
                }
            }
        } else {
            menu.findItem(R.id.item_close).setVisible(false);
        }


        if(reminderFlag == 1) {
            menu.findItem(R.id.item_send_reminder).setVisible(true);
        } else {
            menu.findItem(R.id.item_send_reminder).setVisible(false);
        }



        // The workstream entries are added as plain text items with no ids, so clicks on them fall
        // through the switch below and still return true. The list is sorted in place, which
        // changes the order of mWorkStreamThreadList itself.
        if (!mWorkStreamThreadList.isEmpty()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("Selected Workstream");
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),0,spannableStringBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menu.add(spannableStringBuilder.toString()).setIcon(R.drawable.menu_workstream);
            Collections.sort(mWorkStreamThreadList,new SortWorkstream());
            for (WorkstreamDatum workstreamName : mWorkStreamThreadList) {
                menu.add("\t\t\t"+workstreamName.getWorkstreamName());
            }
        }

        // This runs last so that a finished escalation or read-only mode overrides every
        // visibility rule set above. The workstream entries it does not touch stay visible.
        if (ThreadDetailsFragmentNew.bEscalationFinish || bReadOnly) {
          hideAllMenu(menu);
        }


        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId())
                {
                    case R.id.item_edit:
                        ThreadFragment.bThreadDetailClickRefresh = true;
                        editThread(threadCommon);
                        return true;
                    case R.id.item_close:
                        closeThreadMethod();
                        return true;
                    case R.id.item_delete:

                        deleteThreadPopup();

                        return true;
                    case R.id.item_reopen:
                        reopenPopup();
                        return true;
                    case R.id.item_escalate:
                        ThreadFragment.bThreadDetailClickRefresh = true;
                        Intent i = new Intent(getActivity(), EscalationFormActivity.class);
                        i.putExtra("thread_id", threadId);
                        i.putExtra("post_id", postId);
                        i.putExtra("make", mMake);
                        i.putExtra("model", mModel);
                        i.putExtra("owner", mOwner);
                        i.putExtra("call_api",false);
                        startActivity(i);
                        return true;
                    // Both escalation intents carry the same thread, post, make, model and owner
                    // extras. Only the form gets call_api=false.
                    case R.id.item_escalate_detail://1 or 4
                        Intent j = new Intent(getActivity(), EscalationDetailActivity.class);
                        j.putExtra("thread_id", threadId);
                        j.putExtra("post_id", postId);
                        j.putExtra("make", mMake);
                        j.putExtra("model", mModel);
                        j.putExtra("owner", mOwner);
                        startActivity(j);
                        return true;
                    case R.id.item_send_reminder:
                        etReminderMsg.setText("");
                        viewReminderLayout.setVisibility(View.VISIBLE);
                        return true;

                }
                return true;
            }
        });

        popupMenu.show();
    }






    boolean isAttachmentClicked=false;

    Dialog dialogDelete;// Only used for Delete case

    Dialog dialogReply;
    /**
     * This dialog reuses the delete-thread layout and only changes the title. Yes dismisses it and
     * then leaves the thread detail; No only dismisses it.
     */
    public void discardReplyPopup(){
        try{
            dialogReply = new Dialog(context, R.style.Dialog);
            dialogReply.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogReply.setContentView(R.layout.item_delete_thread_popup);
            dialogReply.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogReply.setCancelable(true);
            // Back can cancel the dialog, but a touch outside cannot, so an accidental tap does
            // not dismiss the confirmation.
            dialogReply.setCanceledOnTouchOutside(false);
            LinearLayout ll_yes = (LinearLayout)dialogReply.findViewById(R.id.delete_thread_popup_ll_yes);
            LinearLayout ll_no = (LinearLayout)dialogReply.findViewById(R.id.delete_thread_popup_ll_No);
            MyTextView_Roboto_Medium tv_title = (MyTextView_Roboto_Medium)dialogReply.findViewById(R.id.delete_thread_popup_tv_title);
            tv_title.setText("Discard reply?");

            ll_no.setOnClickListener(view -> dialogReply.dismiss() );
            ll_yes.setOnClickListener(view -> {
                dialogReply.dismiss();
                closeThreadDetail();
            });
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogReply.getWindow().getAttributes());
            // The dialog size is taken from the screen, not the layout: 90% of the width and 30%
            // of the height. For example, on a 1080x2340 display it is 972x702 px.
            int dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            int dialogHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.3);
            layoutParams.width = dialogWidth;
            layoutParams.height = dialogHeight;
            dialogReply.getWindow().setAttributes(layoutParams);
            dialogReply.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same layout and sizing as the reply dialog. Yes sets the list-refresh flag before deleting,
     * so the thread list reloads when the user returns to it.
     */
    public void deleteThreadPopup() {
        try{
            dialogDelete = new Dialog(context, R.style.Dialog);
            dialogDelete.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogDelete.setContentView(R.layout.item_delete_thread_popup);
            dialogDelete.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogDelete.setCancelable(true);
            dialogDelete.setCanceledOnTouchOutside(false);
            LinearLayout ll_yes = (LinearLayout)dialogDelete.findViewById(R.id.delete_thread_popup_ll_yes);
            LinearLayout ll_no = (LinearLayout)dialogDelete.findViewById(R.id.delete_thread_popup_ll_No);
            MyTextView_Roboto_Medium tv_title = (MyTextView_Roboto_Medium)dialogDelete.findViewById(R.id.delete_thread_popup_tv_title);
            tv_title.setText("Delete thread?");

            ll_no.setOnClickListener(view -> dialogDelete.dismiss() );
            ll_yes.setOnClickListener(view -> {
                dialogDelete.dismiss();
                ThreadFragment.bThreadDetailClickRefresh = true;
                deleteThread();
            });
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogDelete.getWindow().getAttributes());
            int dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            int dialogHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.3);
            layoutParams.width = dialogWidth;
            layoutParams.height = dialogHeight;
            dialogDelete.getWindow().setAttributes(layoutParams);
            dialogDelete.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    BottomSheetBehavior<View> reopenThreadBehavior;
    @BindView(R.id.ivReopenClose) ImageView ivReopenClose;
    @BindView(R.id.tvReopenTitle) TextView tvReopenTitle;
    @BindView(R.id.btnOk) Button btnOk;
    @BindView(R.id.chkNotify) CheckBox chkNotify;
    /**
     * The listeners are set again each time the sheet opens, replacing the old ones, so they
     * always use the current threadId. The notify checkbox is sent as 1 or 0.
     */
    private void reopenPopup() {
        hideShowDimOverlay(true);
        reopenThreadBehavior.setState(STATE_EXPANDED);
        tvReopenTitle.setText("Thread ID #" + threadId + " is re-opened");
        ivReopenClose.setOnClickListener(view -> reopenThreadBehavior.setState(STATE_COLLAPSED));
        btnOk.setOnClickListener(view -> {
            ThreadFragment.bThreadDetailClickRefresh = true;
            reopenThread(chkNotify.isChecked() ? 1 : 0);
            reopenThreadBehavior.setState(STATE_COLLAPSED);
        });
    }


    /**
     * On any response, including an error status, the detail view is rebuilt from detailPageCall
     * through onEvent. A failure is only logged, and the sheet has already collapsed.
     */
    private void reopenThread(int reopenNotification_mode) {
        iapiServiceInterface.reopenThread("dG9wZml4MTIz",threadId,mLoginedUserId,mDomainId,reopenNotification_mode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                onEvent(detailPageCall);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    String threadId;
    private void deleteThread() {
        // The progress indicator is closed in both callbacks. On a non-successful response it
        // closes but nothing else happens, and the user stays on this screen.
        CollabticApplication.showProgress(context);
        iapiServiceInterface.deleteThread("dG9wZml4MTIz",mDomainId,mLoginedUserId,threadId,postId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CollabticApplication.closeProgress();
                if(response.isSuccessful())
                {
                    Toast.makeText(context, "Thread ID # " + threadId + " Deleted", Toast.LENGTH_SHORT).show();
                    // Clearing the thread type and setting the deleted flag lets the thread list
                    // react before back navigation removes this fragment.
                    ThreadFragment.threadTypeNew = "";
                    ThreadFragmentKot.bThreadDeleted = true;
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                CollabticApplication.closeProgress();
            }
        });
    }

    String mDomainId;
    String mRoleId;
    String mLoginedUserId;
    private void hideEscAndDetail(Menu menu) {
        menu.findItem(R.id.item_escalate).setVisible(false);
        menu.findItem(R.id.item_escalate_detail).setVisible(false);
    }

    /**
     * Status "" or "0" and status "2" offer a new escalation. Status "1" and status "4" offer the
     * escalation detail. Any other value leaves both items at their menu defaults.
     */
    private void ShowEscOrDetail(Menu menu) {
        if(escalateStatus.equalsIgnoreCase("")||escalateStatus.equalsIgnoreCase("0"))
        {
            menu.findItem(R.id.item_escalate).setVisible(true);
            menu.findItem(R.id.item_escalate_detail).setVisible(false);
        }
        else if(escalateStatus.equalsIgnoreCase("1"))
        {
            menu.findItem(R.id.item_escalate).setVisible(false);
            menu.findItem(R.id.item_escalate_detail).setVisible(true);
        }
        else if(escalateStatus.equalsIgnoreCase("2"))
        {
            menu.findItem(R.id.item_escalate).setVisible(true);
            menu.findItem(R.id.item_escalate_detail).setVisible(false);
        }
        else if(escalateStatus.equalsIgnoreCase("4"))
        {
            menu.findItem(R.id.item_escalate).setVisible(false);
            menu.findItem(R.id.item_escalate_detail).setVisible(true);
        }
    }

    /**
     * This flag is static, so a finished escalation hides the menu for every instance of this
     * fragment until the flag is reset.
     */
    static boolean bEscalationFinish;
    boolean bReadOnly = false;
    private void hideAllMenu(Menu menu) {
        menu.findItem(R.id.item_edit).setVisible(false);
        menu.findItem(R.id.item_delete).setVisible(false);
        menu.findItem(R.id.item_reopen).setVisible(false);
        menu.findItem(R.id.item_close).setVisible(false);
        menu.findItem(R.id.item_send_reminder).setVisible(false);
        menu.findItem(R.id.item_escalate).setVisible(false);
        menu.findItem(R.id.item_escalate_detail).setVisible(false);
    }


    /**
     * Only threads tagged "thread" can be edited; other tags do nothing. With selected
     * workstreams, editing starts at step 1 with that list. Without them, it jumps to step 2.
     */
    private void editThread(com.misarel.collabtic.model.response.Thread.Thread thread) {
        try{
            if (thread.getTag().equalsIgnoreCase("thread")) {
                if(selectedWorkstreamList != null && selectedWorkstreamList.size() != 0) {
                    Intent intent = new Intent(getActivity(), NewThreadStep1Activity.class);
                    intent.putExtra("thread_id",thread.getThreadId());
                    intent.putParcelableArrayListExtra("selectedWorkstreamList", selectedWorkstreamList);
                    if (thread.getNewthreadtypeselect().equalsIgnoreCase("share")) {
                        intent.putExtra("thread_type", "share");
                    } else {
                        intent.putExtra("thread_type", "thread");
                    }
                    intent.putExtra("KEY_NEW_THREAD_DRAFT",false);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), NewThreadStep2Activity.class);
                    intent.putExtra("thread_id",thread.getThreadId());
                    if (thread.getNewthreadtypeselect().equalsIgnoreCase("share"))
                    {
                        intent.putExtra("thread_type","share");
                    }
                    else
                    {
                        intent.putExtra("thread_type","thread");
                    }
                    startActivity(intent);
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private void closeThreadMethod() {

        try {

                    ThreadFragment.bThreadDetailClickRefresh = true;
                    isAttachmentClicked=false;
                    // Escalated threads (status "1" or "4") go through the escalation close path.
                    // All other threads are closed directly.
                    if (escalateStatus.equalsIgnoreCase("1") || escalateStatus.equalsIgnoreCase("4"))
                    {
                        threadCloseEscalate();
                    }
                    else
                    {

                        threadClose();
                    }
                }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }




    String sectionThreadUserId;

   ArrayList<WorkstreamDatum> selectedWorkstreamList = new ArrayList<>();

    @OnClick({R.id.imageView_Thread_Detail_Close, R.id.imageViewLinkCreate})
    public void onClick(ImageView view) {
        switch (view.getId()) {
            case R.id.imageView_Thread_Detail_Close:
                if(getActivity()!=null){
                    ((MainActivity)getActivity()).searchText="";
                        // Two fragments are popped from the back stack in both branches. If the
                        // threads tab (position 1) is already current, the thread list is switched
                        // in directly. Otherwise selecting that tab loads it.
                        if ((((MainActivity) getActivity()).bottombar.getCurrentTabPosition() == 1)) {
                            getActivity().getSupportFragmentManager().popBackStack();
                            getActivity().getSupportFragmentManager().popBackStack();
                            ((MainActivity) getActivity()).switchFragment(new ThreadFragment(), false, false);
                        }else {
                            getActivity().getSupportFragmentManager().popBackStack();
                            getActivity().getSupportFragmentManager().popBackStack();
                            ((MainActivity) getActivity()).bottombar.selectTabAtPosition(1);
                        }
                }
                break;

            case R.id.imageViewLinkCreate:
                if(getActivity()!=null) {
                    // All whitespace is removed before validation, so a URL typed with spaces
                    // inside it is checked and used without them.
                    String urllink = editTextLinkUrl.getText().toString().replaceAll("\\s", "");
                    if (Util.isValidUrl(urllink)) {
                        // Both branches do the same thing, so http, https and scheme-less URLs
                        // that pass Util.isValidUrl are all handled alike. The adapter is rebuilt
                        // from threadImages each time.
                        if (urllink.startsWith("https://") || urllink.startsWith("http://")) {
                            addFilesAdapter = new AddFilesAdapter(getActivity(), threadImages);
                            recyclerViewPost.setAdapter(addFilesAdapter);
                            editTextLinkUrl.setText("");
                        } else {
                            addFilesAdapter = new AddFilesAdapter(getActivity(), threadImages);
                            recyclerViewPost.setAdapter(addFilesAdapter);
                            editTextLinkUrl.setText("");
                        }

                        relativeLayoutLink.setVisibility(View.GONE);

                    } else {
                        // The URL is not valid
                        if (!urllink.isEmpty()) {
                            relativeLayoutLink.setVisibility(View.VISIBLE);
                            textViewErrorMessage.setVisibility(View.VISIBLE);
                            textViewErrorMessage.setText("Enter valid Url");
                        } else {
                            relativeLayoutLink.setVisibility(View.VISIBLE);
                            textViewErrorMessage.setVisibility(View.VISIBLE);
                            textViewErrorMessage.setText("Please enter the link");

                        }
                    }
                }
                break;

        }
    }

    Context context;

    @Override
    public void onStart() {
        super.onStart();
        // While an image is zoomed, the fragment does not register for events. The isRegistered
        // check stops a second registration, which EventBus would reject with an exception.
        if (!isThreadDetailImageZoom) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

    }

}
