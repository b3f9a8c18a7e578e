/*
 * Collects a title, description, chosen workstreams, attachments, a regular or other type and an
 * optional expiry date, then publishes them through a chain of asynchronous calls. onCreate
 * pre-selects the current workstream and listens for the picker dialog's result. onCreateView
 * binds the views, injects the API interface and reads the user and domain ids. post validates the
 * form and creates the document; its callback passes the returned resource id to uploadAttachment,
 * which uploads threadImages one at a time and then calls sendPush, and either push outcome ends
 * in posted. Only the first call can reach failed, and the progress dialog opened in post is
 * closed only by posted or failed.
 */
package com.misarel.collabtic.view.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.common.CommonItem;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.AttachmentActivity;
import com.misarel.collabtic.view.adapter.CommonFlowAdapter;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.dialog.DialogApiFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts an announcement to the chosen workstreams: resources/createdocument, then each attachment
 * with Resourcescontents/ThreadUploadNew, then push/SendbulkPushAnnouncement tells the members.
 * KEY_NEW_ANNOUNCEMENT marks the screen opened straight from My Stuff; cancelling it then sets
 * Constants.bCancelNewAnnouncement so My Stuff closes the list under it too.
 */
public class NewAnnouncementFragment extends Fragment {
    /** Read and reset by MyStuffFragment's back key. */
    public static boolean bNewAnnouncementChart = false;
    /**
     * Request code that onActivityResult matches to recognise the AttachmentActivity result;
     * results with any other code are ignored here.
     */
    private static final int REQUEST_ATTACHMENT = 3;

    /**
     * Filled by the application's component in onCreateView, so it is null until the view exists;
     * post, uploadAttachment and sendPush all depend on it.
     */
    @Inject
    IAPIServiceInterface iapiServiceInterface;

    /**
     * The view fields up to tvAttachBadge are assigned by the ButterKnife binding in onCreateView
     * and released in onDestroyView; click handlers use them directly between those two points.
     */
    TextView tvTitle;
    ImageView ivBack;
    ImageView ivPlusClose;
    TextView tvSelectWorkstreamLabel;
    RecyclerView rvWorkstreamSelection;
    RelativeLayout rlAttachmentView;
    RelativeLayout rlPost;
    EditText edTitle;
    EditText edDescription;
    ToggleButton tBAutoExpire;
    Button btnDatePicker;
    RelativeLayout rlAutoExpireDate;
    RadioButton rbRegular;
    MyTextView_Roboto_Regular tvSetDate;
    TextView tvAttachBadge;

    /**
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Read from UniversalPreferences in onCreateView, with an empty string when nothing is stored,
     * and sent with every request below.
     */
    private String mUserId, mDomainId;
    /**
     * Set only by the date picker, as yyyy-MM-dd; post rejects it while it is empty, but only when
     * auto-expire is on.
     */
    private String expiryDate = "";
    /**
     * Seeded in onCreate and replaced as a whole by the dialog result; its ids become the groups
     * array in post, and it is handed to the dialog as the current selection.
     */
    private ArrayList<CommonItem> selectedWorkstreams = new ArrayList<>();
    /**
     * Replaced by a copy of whatever AttachmentActivity returns; its size drives the badge, the
     * has-attachments flag and the bound of the upload loop.
     */
    private ArrayList<Addfiles> threadImages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pre-selects the workstream the app currently has open, so the user can post without
        // opening the picker; a null workstream or an empty id leaves the list empty.
        WorkstreamDatum workstream = CollabticApplication.getWorkStream();
        if (workstream != null && !DeviceUtil.isEmptyString(workstream.getWorkstreamId())) {
            selectedWorkstreams.add(new CommonItem(workstream.getWorkstreamId(), workstream.getWorkstreamName(), "", true, 0));
        }
        // Registered in onCreate with the fragment as lifecycle owner. Only results of type 1 with
        // a non-null list replace the selection, which matches the type that the label's click
        // passes to DialogApiFragment; the null check in showWorkstreams covers a result that
        // arrives while the views are unbound.
        getParentFragmentManager().setFragmentResultListener("DIALOG_ITEM_SELECTED", this, (key, bundle) -> {
            ArrayList<CommonItem> list = bundle.getParcelableArrayList("DIALOG_ITEM_LIST");
            if (bundle.getInt("KEY_DIALOG_TYPE") == 1 && list != null) {
                selectedWorkstreams = list;
                showWorkstreams();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_announcement, container, false);
        // The binding must come before every use of a view field below, and the injection on the
        // next line must come before any listener can call the API.
        unbinder = ButterKnife.bind(this, view);
        ((CollabticApplication) requireActivity().getApplication()).getComponent().inject(this);
        mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        mDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

        tvTitle.setText("New Announcement");
        // The back arrow and the close icon both go through cancel, so either one raises the My
        // Stuff cancel flag when that applies.
        ivBack.setOnClickListener(v -> cancel());
        ivPlusClose.setOnClickListener(v -> cancel());
        // Opens the workstream picker with type 1 and the current selection; the chosen list comes
        // back through the DIALOG_ITEM_SELECTED listener from onCreate, not as a return value.
        tvSelectWorkstreamLabel.setOnClickListener(v -> DialogApiFragment.newInstance(1, DeviceUtil.getEmptyName(), "",
                "forum/GetworkstreamsList", "", selectedWorkstreams, false, true, "", "", "", "", new HashMap<>())
                .show(getParentFragmentManager(), "DialogApiFragment"));
        // Passes the current attachments to AttachmentActivity so it can show and edit them; the
        // edited list returns in onActivityResult under REQUEST_ATTACHMENT.
        rlAttachmentView.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AttachmentActivity.class);
            intent.putExtra("ThreadImages", (Serializable) threadImages);
            intent.putExtra("KEY_COMPRESS", false);
            startActivityForResult(intent, REQUEST_ATTACHMENT);
        });
        tBAutoExpire.setOnCheckedChangeListener((b, checked) -> rlAutoExpireDate.setVisibility(checked ? View.VISIBLE : View.GONE));
        // The change listener only reacts to later toggles, so the toggle's present state,
        // possibly restored, is applied once here.
        rlAutoExpireDate.setVisibility(tBAutoExpire.isChecked() ? View.VISIBLE : View.GONE);
        btnDatePicker.setOnClickListener(v -> pickDate());
        rlPost.setOnClickListener(v -> post());
        // Draws the chips and the badge from fields that outlive the view, so a rebuilt view shows
        // the earlier selection and attachments.
        showWorkstreams();
        showAttachmentCount();
        return view;
    }

    /** Lets the multi-line fields scroll inside the scrolling form. */
    public boolean onTouch(View view, MotionEvent event) {
        // Stops the parent from taking over the touch while a gesture is in progress and lets it
        // go on ACTION_UP; returning false lets the field still handle the event.
        view.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        return false;
    }

    private void showWorkstreams() {
        if (rvWorkstreamSelection == null) return;
        // A new layout manager and adapter are built on every call, so the chips wrap into
        // left-aligned rows and the adapter always holds the current list object, which the dialog
        // result replaces rather than changes.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvWorkstreamSelection.setLayoutManager(layoutManager);
        rvWorkstreamSelection.setAdapter(new CommonFlowAdapter(requireContext(), selectedWorkstreams, 1));
    }

    private void showAttachmentCount() {
        // Two attachments show "2"; with none the badge is hidden instead of showing "0".
        tvAttachBadge.setText(String.valueOf(threadImages.size()));
        tvAttachBadge.setVisibility(threadImages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void pickDate() {
        // The dialog opens on today's date.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // The picker's month is zero-based, hence the +1: month 0 and day 7 give "YYYY-01-07".
            // Locale.US keeps the digits ASCII whatever the device locale.
            expiryDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            tvSetDate.setText(expiryDate);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current moment, so past days are disabled while today can still be
        // picked.
        dialog.getDatePicker().setMinDate(now.getTimeInMillis());
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result keeps the existing attachments, but RESULT_OK without a
        // ThreadImages extra clears them.
        if (requestCode == REQUEST_ATTACHMENT && resultCode == Activity.RESULT_OK && data != null) {
            List<Addfiles> list = (List<Addfiles>) data.getSerializableExtra("ThreadImages");
            // Copied into a new ArrayList so the fragment owns a mutable list whatever list type
            // comes back.
            threadImages = list != null ? new ArrayList<>(list) : new ArrayList<>();
            showAttachmentCount();
        }
    }

    private void cancel() {
        // Missing arguments count as false; the keyboard is hidden before the pop so it does not
        // stay over the previous screen.
        if (getArguments() != null && getArguments().getBoolean("KEY_NEW_ANNOUNCEMENT", false)) {
            Constants.bCancelNewAnnouncement = true;
        }
        DeviceUtil.hideKeyboard1(getActivity());
        getParentFragmentManager().popBackStack();
    }

    private void post() {
        // Title, workstream and expiry are checked in that order, and the first failure shows a
        // toast and returns, so nothing is sent until all three pass.
        String title = edTitle.getText().toString().trim();
        if (title.isEmpty()) {
            Toast.makeText(getContext(), "Enter a title.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedWorkstreams.isEmpty()) {
            Toast.makeText(getContext(), "Select a workstream.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tBAutoExpire.isChecked() && expiryDate.isEmpty()) {
            Toast.makeText(getContext(), "Set the expiry date.", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray groups = new JSONArray();
        // One id per chip: with two workstreams whose ids are a and b, groups is ["a","b"].
        for (CommonItem item : selectedWorkstreams) groups.put(item.getId());
        DeviceUtil.hideKeyboard1(getActivity());
        CollabticApplication.showProgress(getContext());
        // The attachment flag is "1" when there are files and "0" otherwise, the type is "1" for
        // the regular radio button and "2" for the other, and the expiry is sent only while the
        // toggle is on, even if a date was picked earlier.
        iapiServiceInterface.postNewAnnouncement("dG9wZml4MTIz", mUserId, title, edDescription.getText().toString().trim(),
                threadImages.isEmpty() ? "0" : "1", new JSONArray(), mDomainId, "23", "", "", groups,
                rbRegular.isChecked() ? "1" : "2", tBAutoExpire.isChecked() ? expiryDate : "").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, JSON that does not parse or a status other than Success all
                    // land in the catch and reach failed; for a non-Success status the server's
                    // result text becomes the toast.
                    JSONObject json = new JSONObject(response.body().string());
                    if (!"Success".equalsIgnoreCase(json.optString("status"))) throw new IllegalStateException(json.optString("result"));
                    JSONObject data = json.optJSONObject("data");
                    // The resource id is read from the data object when there is one, and from the
                    // top level otherwise.
                    String resourceId = data != null ? data.optString("resource_id") : json.optString("resource_id");
                    // Index 0 starts the upload chain; with no attachments it goes straight to
                    // sendPush.
                    uploadAttachment(resourceId, 0);
                } catch (Exception e) {
                    failed(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                failed(t.getMessage());
            }
        });
    }

    /** Uploads the attachments one after another, then announces the post. */
    private void uploadAttachment(String resourceId, int index) {
        // With three attachments, uploads run for indexes 0, 1 and 2, and the call with index 3
        // reaches sendPush.
        if (index >= threadImages.size()) {
            sendPush(resourceId);
            return;
        }
        Addfiles addfile = threadImages.get(index);
        File file = new File(addfile.getFilePathUrl());
        String mimeType = DeviceUtil.getMimeType(addfile.getFlag(), file.getName());
        // The file is read from its stored path and sent as the "file" part, with a MIME type
        // derived from the attachment's flag and the file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse(mimeType), file));
        // Each upload sends index + 1, so positions are 1-based, with the resource id parsed to an
        // int.
        iapiServiceInterface.postUploadAnnouncement("dG9wZml4MTIz", index + 1, Integer.parseInt(resourceId), String.valueOf(addfile.getFlag()),
                mimeType, addfile.getCaptionName(), part, "0", 0, mUserId, mDomainId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any HTTP response, including an error status, counts as done, and the chain
                // moves to the next file.
                uploadAttachment(resourceId, index + 1);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The application context keeps the toast valid if the fragment has left; the
                // failure is reported, but the chain goes on and the announcement is still pushed.
                Toast.makeText(CollabticApplication.getInstance(), "Could not upload " + file.getName(), Toast.LENGTH_SHORT).show();
                uploadAttachment(resourceId, index + 1);
            }
        });
    }

    private void sendPush(String resourceId) {
        // The push result is not read: success and failure both finish through posted.
        iapiServiceInterface.callSendBulkPushAnnouncement("dG9wZml4MTIz", mUserId, mDomainId, resourceId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                posted();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                posted();
            }
        });
    }

    private void posted() {
        CollabticApplication.closeProgress();
        Toast.makeText(CollabticApplication.getInstance(), "Announcement posted.", Toast.LENGTH_SHORT).show();
        // The pop happens only while the fragment is attached, because the callback can arrive
        // after the user has left the screen.
        if (isAdded()) getParentFragmentManager().popBackStack();
    }

    private void failed(String message) {
        CollabticApplication.closeProgress();
        // The form is left as it was so the user can retry; a null or empty message is replaced by
        // the generic text.
        Toast.makeText(CollabticApplication.getInstance(), DeviceUtil.isEmptyString(message) ? "Server not responding." : message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // The unbinder is null if onCreateView never ran.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }
}
