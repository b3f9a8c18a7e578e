/*
 * Runs the last step of creating or editing a thread. It fills the form from intent extras, from a
 * prefill object or from a saved draft, validates it on post, sends the thread, and then uploads
 * the attachments one after another. createThread either calls the update presenter (thread_id
 * set) or the create endpoint; both end in FileUpload, which takes threadMediaAll at uploadIndex
 * and hands off to multipartUpload or multipartThreadUpdate, the status polling and the
 * uploadOrLoadNext methods, until successPopup runs. These steps share uploadIndex, uploadedcount,
 * postUpdateId, update_new and the upload dialog views, so each step must finish before the next
 * FileUpload call. The title, error code, tag and shared-fix pickers are dialogs that write back
 * into fields read at post time, and the draft methods copy the form to and from a database entity
 * on pause, back and close.
 */
package com.misarel.collabtic.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;

import cn.jzvd.JZVideoPlayer;

import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.database.DatabaseRunner;
import com.misarel.collabtic.database.daos.NewThreadDraftDao;
import com.misarel.collabtic.database.entities.NewThreadDraftEntity;
import com.misarel.collabtic.model.pojo.ObjectToStep3;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.request.Trouble_code;
import com.misarel.collabtic.model.response.CategoriesImage;
import com.misarel.collabtic.model.response.CreateThread.Data;
import com.misarel.collabtic.model.response.CreateThread.SharedFixAttributesData;
import com.misarel.collabtic.model.response.CreateThread.SharedFixAttributesResponse;
import com.misarel.collabtic.model.response.CreateThread.TagListData;
import com.misarel.collabtic.model.response.CreateThread.TagListResponse;
import com.misarel.collabtic.model.response.CreateThread.Tags;
import com.misarel.collabtic.model.response.ThreadAttachment.AttachmentStatus;
import com.misarel.collabtic.model.response.network_thread_titles.NetworkThreadTitles;
import com.misarel.collabtic.model.response.new_thread_diagnostic.Diagnostic;
import com.misarel.collabtic.model.response.new_thread_diagnostic.DiagnosticData;
import com.misarel.collabtic.model.response.new_thread_diagnostic.NewThreadDiagnosticResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.CreateThreadDiagnosticPresenter;
import com.misarel.collabtic.presenter.NetworkThreadTitlesPresenter;
import com.misarel.collabtic.presenter.ThreadDetailValuePresenter;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.presenter.listener.CreateThreadDiagnosticListener;
import com.misarel.collabtic.presenter.listener.NetworkThreadTitlesListener;
import com.misarel.collabtic.presenter.listener.ThreadDetailValueListener;
import com.misarel.collabtic.presenter.listener.ThreadUpdateListner;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleProgressBar;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.EditTextTint;
import com.misarel.collabtic.utility.Util;
import com.misarel.collabtic.view.adapter.AddFilesAdapter;
import com.misarel.collabtic.view.adapter.CreateMakeAdapter;
import com.misarel.collabtic.view.adapter.CreateThreadDianosticAdapter;
import com.misarel.collabtic.view.adapter.NetworkThreadTitleAdapter;
import com.misarel.collabtic.view.adapter.NewThreadStepThreeErrorcodeAdapter;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.TagsListAdapter;
import com.misarel.collabtic.view.adapter.TagsThreadFlowAdapter;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.customview.NonScrollListView;
import com.misarel.collabtic.view.dialog.DialogAudioFragment;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewThreadStep3Activity extends BaseThreadCreationActivity implements ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener, TagsListAdapter.OnClickListener, DialogAudioFragment.OnDialogAudioListener {
    private final String TAG = "ThreadHub";
    private static final int VIDEO_PICKER_SELECT = 1;
    private static final int AUDIO_PICKER_SELECT = 2;
    /**
     * Request code for the attachment screen. onActivityResult matches it to replace threadImages
     * with the list that screen returns, so both sides must use this same value.
     */
    public static int Attachment_Code = 3;
    /**
     * thread_id is set only when an existing thread is edited. createThread tests it for null to
     * choose between update and create. The close dialog, successPopup and the draft methods test
     * it for empty, so for an edit they skip draft saving and show edit wording.
     */
    public String thread_id, serial_no;
    /**
     * True when showTitleDialog put the user's own typed title at row 0. The title adapter then
     * treats that row as editable, and the row click handler reopens it for editing.
     */
    boolean isEditable;
    /**
     * Read from preferences in onCreate and passed with the API calls. domainId also picks
     * domain-specific layout, such as the product type shown in place of the make.
     */
    String mUserId, domainId;
    /**
     * Last path segment of the attachment being uploaded. The upload dialog uses it as a title
     * when the attachment has no caption.
     */
    String fileName = "";
    String imageUrlresult, business_Name, network, prod_type, workstream;
    String threadType;
    /**
     * Latest page of diagnostic codes from the presenter. The error code dialog shows it, and that
     * dialog's item click reads from it by position, so list and adapter must stay in step.
     */
    List<Diagnostic> diagnosticList;
    /**
     * Values brought from an earlier screen under the ui_values extra. When present, init prefills
     * every field from it, and no saved draft is loaded over it.
     */
    ObjectToStep3 objectToStep3;

    @BindView(R.id.new_thread_ProgressBar)
    View progressBarLoading;
    @BindView(R.id.editTextDescription)
    EditText editTextDescription;
    @BindView(R.id.editTextUsedDescription)
    EditText editTextDescription1;
    @BindView(R.id.editTextSpecialToolDescription)
    EditText editTextDescription2;
    @BindView(R.id.new_thread_3_v2_et_workOrder)
    public EditText_Roboto_Regular etWorkOrder;

    // Error code dialog
    TextView header_text;
    ListView list_alert;
    LinearLayout closeLandmark;
    TextView textViewEmpty;
    Dialog diaErrorCode;
    NewThreadStepThreeErrorcodeAdapter newThreadStepThreeErrorcodeAdapter;

    Dialog dialogComplete, dialogMoreInfo;
    /**
     * Codes chosen for the thread. Manual entries go to the top and picked diagnostics go to the
     * end. The handlers cap the list at five, and createThread sends each entry as a
     * 'code##description' string.
     */
    List<Trouble_code> trouble_codes = new ArrayList<>();
    CreateThreadDianosticAdapter dianosticAdapter;
    /**
     * Vehicle or product details passed in from the earlier steps. They fill the header rows and
     * go unchanged with the create or update call. update_new is set per upload by FileUpload.
     */
    String make, miles, model, mYear, sub_model, totalUse, update_new, additionalInfo;
    @BindView(R.id.imageViewSendThread)
    ImageView imageViewSendThread;
    @BindView(R.id.linearLayoutHours)
    LinearLayout linearLayoutHours;
    @BindView(R.id.linearLayout_Serial_Number)
    LinearLayout linearLayoutSerialNumber;
    @BindView(R.id.linearLayoutMinutes)
    LinearLayout linearLayoutMinutes;
    @BindView(R.id.textViewHoursLevel)
    MyTextView_Roboto_Regular textView_HoursLevel;
    @BindView(R.id.textViewMinutesLevel)
    MyTextView_Roboto_Regular textView_Minute_Level;
    @BindView(R.id.textViewDifficultyLevel)
    MyTextView_Roboto_Regular textView_DifficultyLevel;
    @BindView(R.id.tv_serial_number)
    TextView textView_Serial_Number;
    @BindView(R.id.header_image)
    ImageView imageViewHeader;
    @BindView(R.id.step3_model_image)
    ImageView imageViewModel;
    @BindView(R.id.step3_make_image)
    ImageView imageViewMake;
    @BindView(R.id.step3_addition_info)
    ImageView imageViewAdditional;
    @BindView(R.id.tv_make_name)
    TextView textViewMake;
    @BindView(R.id.tv_model_name)
    TextView textViewModel;
    @BindView(R.id.tv_model_year)
    TextView textViewYear;
    @BindView(R.id.tv_additional_model_info)
    TextView textViewAdditionalInfo;
    @BindView(R.id.tv_total_use)
    TextView textViewTotalUse;
    @BindView(R.id.tv_sub_model_name)
    TextView textViewsubModelname;
    @BindView(R.id.linearLayoutTotalCount)
    LinearLayout linearLayoutTotalCount;
    @BindView(R.id.editText_Title)
    public EditText editTextTitle;
    @BindView(R.id.linearLayoutSubInfo)
    LinearLayout linearLayoutSubValue;
    @BindView(R.id.editTextFixforProblem)
    EditText editTextFixForProblem;
    @BindView(R.id.editTextUsedPartNo)
    EditText editTextPartNo1;
    @BindView(R.id.editTextSpecialToolPartNo)
    EditText editTextPartNo2;
    @BindView(R.id.new_thread_3_rv_tags)
    RecyclerView rvTags;
    EditText_Roboto_Regular etTagSearch, etEditTags;
    MyTextView_Roboto_Regular tvAddTags;
    RelativeLayout rlEditTags;

    @BindView(R.id.editTextViewErrorCode)
    EditText editTextErrorCode;

    @BindView(R.id.editTextViewErrorCodeDropdown)
    MyTextView_Roboto_Regular editTextErrorCodeDropdown;

    @BindView(R.id.editTextViewErrorDescription)
    EditText editTextErrorDescription;
    @BindView(R.id.textViewErrorCodeErrorMessage)
    TextView textViewErrorCode;
    @BindView(R.id.listviewErrorcode)
    NonScrollListView listViewErrorCode;
    @BindView(R.id.listviewErrorcodePopupValue)
    NonScrollListView listViewNonScrollPopup;
    @BindView(R.id.imgViewAdd)
    ImageView imageViewAdd;
    @BindView(R.id.linearLayoutErrorCode)
    LinearLayout linearLayoutErrorCode;
    JSONArray jsonArrayMake = new JSONArray();
    /**
     * Created in onCreate. Its first response opens the error code dialog, and its later responses
     * refresh that dialog while isErrorCreated is true.
     */
    CreateThreadDiagnosticPresenter diagnosticPresenter;
    @Inject
    IAPIServiceInterface iapiServiceInterface;
    @BindView(R.id.recyclerviewCreateThread)
    RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    LinearLayoutManager customLinearLayoutManager;
    Dialog dialogUpload;
    BottomSheetDialog dialogTagList;
    Dialog dialogTitle, dialogClose;
    AttachmentStatus attachmentStatus;
    @BindView(R.id.relativeLayoutLink)
    RelativeLayout relativeLayoutLink;
    @BindView(R.id.textViewLinkErrorMessage)
    TextView textViewLinkErrorMessage;
    @BindView(R.id.imageViewLinkCreate)
    ImageView imageViewCreateLink;
    @BindView(R.id.editTextLinkUrl)
    EditText editTextLinkUrl;
    @BindView(R.id.linearLayoutLink_Add)
    LinearLayout linearLayout_Link_Add;
    @BindView(R.id.textViewSubTitle)
    TextView textViewSubTitle;
    @BindView(R.id.linearLayoutCreateThread)
    LinearLayout linearLayoutCreateThread;
    @BindView(R.id.new_thread3_tv_badge)
    TextView tvAttachBadge;

    @BindView(2131362726)
    ImageView ivAudioClear;
    @BindView(R.id.new_thread_3_tv_select_tags)
    TextView tvSelectTags;
    @BindView(R.id.new_thread_3_v2_rl_audio_record)
    RelativeLayout rlAudioRecord;
    @BindView(R.id.new_thread_3_v2_ll_audio_desc_added)
    LinearLayout llAudioAdded;
    @BindView(R.id.tv_audio_description)
    MyTextView_Roboto_Medium tvAudioDesc;

    Data data;
    /**
     * threadImages holds the attachments picked on the attachment screen. threadMediaAll is the
     * snapshot that createThread builds from it, with any audio description at index 0. The upload
     * chain walks threadMediaAll by uploadIndex.
     */
    List<Addfiles> threadImages = new ArrayList<>(), threadMediaAll;
    /**
     * threadImagesApi holds the attachments that a prefilled thread already has on the server.
     * createThread compares it with threadImages by media id and puts the ones the user removed
     * into threadImagesDeleteApi.
     */
    public List<Addfiles> threadImagesApi, threadImagesDeleteApi;
    Addfiles addfiles;

    List<String> listValues, trims, troubleCodes;
    AddFilesAdapter addFilesAdapter;
    /**
     * Both are rebuilt on each edit post. jsonAttachmentEdit describes the kept server attachments
     * through addEditAttachments, and jsonDeleteId holds the media ids to remove.
     */
    JSONArray jsonAttachmentEdit = new JSONArray(), jsonDeleteId = new JSONArray();
    /**
     * Holds the recorded audio description, flag 7. Only element 0 is posted, saved or shown, and
     * onDialogAudio replaces the whole list.
     */
    List<Addfiles> audioDescList = new ArrayList<>();
    @BindView(R.id.linearLayoutLevelOne)
    LinearLayout linearLayoutBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_header)
    TextView toolbarHeader;
    @BindView(R.id.new_thread3_ll_post)
    LinearLayout llPostThread;
    @BindView(R.id.linerLayoutHeaderThreadStep3)
    LinearLayout linearLayoutHeader;

    /**
     * Group ids parsed from the groups extra. The list stays empty when that extra is missing or
     * malformed, and it is sent with the post, update and tag calls.
     */
    JSONArray groups = new JSONArray();
    ThreadDetailValuePresenter threadDetailUpdatePresenter;
    ThreadDetailValuePresenter threadDetailPresenter;

    @BindView(R.id.linearLayoutSharedFix)
    LinearLayout linearLayoutSharedFix;
    @BindView(R.id.linearLayoutDifficultyValue)
    LinearLayout linearLayoutdiffultyValue;
    /**
     * 'thread' marks a plain problem thread and hides the shared-fix fields. Any other value,
     * including empty, shows them. createThread requires the fix text only when the value is
     * 'share'.
     */
    public String sharedFixType = "";
    String productApplicationId = "";
    private NewThreadDraftDao mNewThreadDraftDao;
    /**
     * Draft entity loaded or created on the database runner. saveNewThread3Draft writes the form
     * into it, and getNewThread3Draft reads the form back from it.
     */
    private NewThreadDraftEntity mNewThreadDraftEntity;

    /**
     * Replaced when the shared-fix attributes response succeeds. showSharedFixPopup reads its
     * difficulty, hour and minute lists and uses fixed defaults when a list is empty.
     */
    SharedFixAttributesData sharedFixAttributesData = new SharedFixAttributesData();
    /**
     * The product ids and customerInfo come from extras and are sent unchanged. mFileProperties is
     * the fileProperties string returned by the attachment screen and sent with the post.
     */
    String productCategoryId = "", productTypeId = "", productType = "", customerInfo = "", mFileProperties = "";
    /**
     * Current search text of the title picker and of the error code picker. Each change sends a
     * new lookup with it, and closing the error dialog clears search_Text.
     */
    String searchTitle = "", search_Text = "";
    ProgressRequestBody fileBody;
    MultipartBody.Part body;
    private Context context;
    String type, file_content_id, filePath;
    /**
     * Picker results. Difficulty is kept as shown, while hours and minutes are kept as number
     * strings and parsed at post time. postUpdateId is set once an edit is saved, and FileUpload
     * treats any non-null value as edit mode.
     */
    String difficultySelectedItem = "", hoursSelectedItem = "", minutesSelectedItem = "", postUpdateId;
    /**
     * Set while the error code dialog exists, so later diagnostic responses refresh that dialog
     * instead of opening a second one. Every close path sets it back to false.
     */
    boolean isErrorCreated;
    Dialog dialogUploadError;
    /**
     * Number of attachments in an edit that are not flagged as added. When it is above zero the
     * upload dialog is used and its count shows this as the total; when it is zero only the plain
     * spinner shows.
     */
    int newUploadCountInEdit;

    private List<Tags> tagList = new ArrayList<>();
    /**
     * selectedTagList is what gets posted and drawn as chips. selectedTagListTemp is the working
     * copy while the tag sheet is open, and filteredTagList is what the sheet lists, with selected
     * tags moved to the top.
     */
    private List<Tags> selectedTagList = new ArrayList<>();
    private List<Tags> selectedTagListTemp = new ArrayList<>();
    private List<Tags> filteredTagList = new ArrayList<>();
    /**
     * Tag being renamed in the sheet. A new Tags with no id means the next save creates a new tag
     * instead of renaming one.
     */
    private Tags tagsEdit = new Tags();
    TagsListAdapter tagsListAdapter;
    ImageView ivAddEdit;

    /**
     * Reads the _data column of the first row for a content uri. It returns null when the query
     * gives no cursor or no rows, and the finally block closes the cursor even when
     * getColumnIndexOrThrow throws for a missing column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout is set. A missing string extra is null, and the
        // equalsIgnoreCase calls further down on mYear, model, additionalInfo, totalUse and miles
        // need those extras to be present.
        Intent intent = getIntent();
        productApplicationId = intent.getStringExtra("product_application_id");
        productCategoryId = intent.getStringExtra("product_category_id");
        productTypeId = intent.getStringExtra("product_type_id");
        productType = intent.getStringExtra("product_type");
        make = intent.getStringExtra("selected_make");
        model = intent.getStringExtra("selected_model");
        sub_model = intent.getStringExtra("selected_sub_model");
        customerInfo = intent.getStringExtra("customer_info");
        miles = intent.getStringExtra("miles");
        threadType = intent.getStringExtra("new_string");
        mYear = intent.getStringExtra("selected_year");
        additionalInfo = intent.getStringExtra("addition_info");
        totalUse = intent.getStringExtra("total_use");
        thread_id = intent.getStringExtra("thread_id");

        try {
            // A missing or non-JSON groups extra throws here. The exception is only printed, and
            // groups keeps the empty array from its initializer.
            groups = new JSONArray(intent.getStringExtra("groups"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without the thread_type extra, sharedFixType stays empty, and the checks below treat an
        // empty value as a shared fix.
        if (intent.hasExtra("thread_type")) {
            sharedFixType = intent.getStringExtra("thread_type");
        }

        serial_no = intent.getStringExtra("serial_no");

        network = intent.getStringExtra("network");
        prod_type = intent.getStringExtra("prod_type");
        workstream = intent.getStringExtra("workstream");

        objectToStep3 = (ObjectToStep3) intent.getSerializableExtra("ui_values");

        // A draft id of -1 means there is no saved draft row. getNewThread3Draft and deleteDraft
        // do nothing in that case.
        bNewThreadDraft = getIntent().getBooleanExtra("KEY_NEW_THREAD_DRAFT", false);
        mDraftId = getIntent().getIntExtra("KEY_NEW_DRAFT_ID", -1);

        try {
            // Labels the third descriptionData entry by thread type: 'Problem' for a plain thread,
            // 'Share a Fix' otherwise. Any exception here is only printed.
            if (sharedFixType.equalsIgnoreCase("thread"))
                descriptionData[2] = "Problem";
            else
                descriptionData[2] = "Share a Fix";

        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_new_thread_step3);

        try {
            // The draft DAO is set inside the posted task, not here. saveNewThread3Draft and
            // deleteDraft check it for null because they may run before that task has.
            DatabaseRunner.INSTANCE.post(() -> {
                mNewThreadDraftDao = AppDatabase.Companion.getInstance().getNewThreadDraftDao();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Binding must follow setContentView. Every field with @BindView used below is null until
        // this call.
        ButterKnife.bind(this);

        context = this;
        mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
        threadImages = new ArrayList<>();
        threadImagesApi = new ArrayList<>();
        threadImagesDeleteApi = new ArrayList<>();
        audioDescList = new ArrayList<>();
        // The post button starts enabled. createThread disables it while a request runs, and the
        // create and update failure paths turn it back on.
        llPostThread.setEnabled(true);
        imageViewSendThread.setVisibility(View.VISIBLE);
        if (domainId.equalsIgnoreCase("32")) {
        } else {
        }

        // Only a non-null empty serial number hides the row. A null serial number still shows the
        // row, with no text in it.
        if (serial_no != null && serial_no.equalsIgnoreCase("")) {
            linearLayoutSerialNumber.setVisibility(View.GONE);
        } else {
            linearLayoutSerialNumber.setVisibility(View.VISIBLE);
            textView_Serial_Number.setText(serial_no);
        }

        // When a network extra was passed, the title cannot be typed into, and a tap opens the
        // title picker that initTitleDialog loads from the server.
        if (network != null) {
            editTextTitle.setKeyListener(null);
            editTextTitle.setOnClickListener(v -> {
                initTitleDialog();
            });
        }

        business_Name = (String) UniversalPreferences.getInstance().get("SharedPref_business_Name", "");

        ((CollabticApplication) getApplication()).getComponent().inject(this);
        trouble_codes = new ArrayList<>();
        // The code list is first bound to an empty list. init and getNewThread3Draft may later
        // swap in a new adapter over prefilled or saved codes.
        newThreadStepThreeErrorcodeAdapter = new NewThreadStepThreeErrorcodeAdapter(context, trouble_codes);
        listViewErrorCode.setAdapter(newThreadStepThreeErrorcodeAdapter);
        init();
        // Registers the layout listener that reports keyboard open and close to
        // onVisibilityChanged, which hides the text cursors.
        setKeyboardVisibilityListener(NewThreadStep3Activity.this);

        // The shared-fix block shows for an empty or non-'thread' type and is hidden for 'thread'.
        if (DeviceUtil.isEmptyString(sharedFixType) || !sharedFixType.equalsIgnoreCase("thread")) {
            linearLayoutSharedFix.setVisibility(View.VISIBLE);
        } else {
            linearLayoutSharedFix.setVisibility(View.GONE);
        }

        // trims always ends up with two entries: the sub-model, or the literal text 'null' when it
        // is empty, and then the additional info. For example, sub_model '' and additionalInfo
        // 'XL' give ['null','XL'].
        trims = new ArrayList<>();
        if (DeviceUtil.isEmptyString(sub_model))
            trims.add("null");
        else
            trims.add(sub_model);
        trims.add(additionalInfo);

        linearLayoutCreateThread.setVisibility(View.VISIBLE);
        try {
            EditTextTint.applyColor(editTextErrorCode, getResources().getColor(R.color.blackcolor_fifty_percent));
            EditTextTint.applyColor(editTextDescription, getResources().getColor(R.color.blackcolor_fifty_percent));
            EditTextTint.applyColor(editTextErrorDescription, getResources().getColor(R.color.blackcolor_fifty_percent));
            editTextErrorCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The add icon switches to its alternate drawable once the code has three or
                    // more characters, so 'E12' switches it and 'E1' switches it back.
                    if (s.toString().length() >= 3) {
                        imageViewAdd.setImageResource(R.drawable.ic_add_icon_red1);
                    } else {
                        imageViewAdd.setImageResource(R.drawable.ic_add_icon_red);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (EditTextTint.EditTextTintError e) {
            e.printStackTrace();
        }
        @SuppressLint("UseCompatLoadingForDrawables") LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        recyclerView.setHasFixedSize(false);
        customLinearLayoutManager = new LinearLayoutManager(NewThreadStep3Activity.this);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Any scroll of the form releases all video players.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                JZVideoPlayer.releaseAllVideos();
            }
        });

        editTextDescription.setScroller(new Scroller(context));
        editTextDescription.setVerticalScrollBarEnabled(true);

        textViewMake.setText(make);
        // For domain '32' the make row shows the product type in place of the make.
        if (domainId.equalsIgnoreCase("32")) {
            textViewMake.setText(productType);
        }
        textViewModel.setText(model);
        textViewYear.setText(mYear);

        // An empty year hides the model icon, and an empty model hides the make icon, so a row
        // with nothing after it shows no icon.
        if (mYear.equalsIgnoreCase("")) {
            imageViewModel.setVisibility(View.GONE);
        }
        if (model.equalsIgnoreCase("")) {
            imageViewMake.setVisibility(View.GONE);
        }

        // Sub-model row rules. When both sub-model and additional info are empty, the row is
        // hidden. When only the sub-model is set, the row shows and the additional-info icon is
        // hidden. When additional info is set, the layout defaults are kept.
        if ((sub_model != null && !sub_model.equalsIgnoreCase("")) || !additionalInfo.equalsIgnoreCase("")) {
            if (additionalInfo.equalsIgnoreCase("")) {
                linearLayoutSubValue.setVisibility(View.VISIBLE);
                imageViewAdditional.setVisibility(View.GONE);
            }
        } else {
            linearLayoutSubValue.setVisibility(View.GONE);
        }

        // The usage row is hidden only when total use and miles are both empty.
        if (totalUse.equalsIgnoreCase("") && miles.equalsIgnoreCase("")) {
            linearLayoutTotalCount.setVisibility(View.GONE);
        } else {
            linearLayoutTotalCount.setVisibility(View.VISIBLE);
        }

        textViewsubModelname.setText(sub_model);
        textViewAdditionalInfo.setText(additionalInfo);
        // Shown as total use, a space, then the miles extra; '1200' and 'miles' become '1200
        // miles'.
        textViewTotalUse.setText(totalUse + " " + miles);

            // The first response opens the error code dialog. While the dialog is open, each
            // response from search typing only swaps in the new list or shows the empty text.
            diagnosticPresenter = new CreateThreadDiagnosticPresenter(iapiServiceInterface, new CreateThreadDiagnosticListener() {
                @Override
                public void success(NewThreadDiagnosticResponse response) {
                    DiagnosticData data = response.getData();
                    diagnosticList = data.getDiagnostics();
                    int total = data.getTotal();
                    if (!isErrorCreated) {
                        showErrorcodeAlert();
                    } else {
                        if (diagnosticList.size() != 0) {
                            textViewEmpty.setVisibility(View.GONE);
                            dianosticAdapter = new CreateThreadDianosticAdapter(context, diagnosticList);
                            list_alert.setAdapter(dianosticAdapter);
                        } else {
                            textViewEmpty.setVisibility(View.VISIBLE);

                            // An empty result is replaced by a fresh empty list, so the dialog's
                            // click handler and the empty adapter share one list.
                            diagnosticList = new ArrayList<>();
                            dianosticAdapter = new CreateThreadDianosticAdapter(context, diagnosticList);
                            list_alert.setAdapter(dianosticAdapter);
                        }
                    }
                }

                @Override
                public void failure() {

                }
            });
        if (!CollabticApplication.isNetworkConnected(context)) {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }

        if (CollabticApplication.isNetworkConnected(context)) {
            CollabticApplication.showProgress(context);
            // Fetches the header image for the make, model and year. The spinner closes on either
            // outcome, nothing loads for an empty URL, and the default drawable is shown when the
            // URL fails to load.
            iapiServiceInterface.postCategoriesSingleImage("dG9wZml4MTIz", make, model, mYear, mUserId, domainId, threadType, "2").enqueue(new Callback<CategoriesImage>() {
                @Override
                public void onResponse(Call<CategoriesImage> call, Response<CategoriesImage> response) {
                    CollabticApplication.closeProgress();
                    if (response.isSuccessful()) {
                        imageUrlresult = response.body().getRes();
                        if (!DeviceUtil.isEmptyString(imageUrlresult)) {
                            Picasso.get().load(imageUrlresult).error(R.drawable.default_copier).into(imageViewHeader);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CategoriesImage> call, Throwable t) {
                    t.printStackTrace();
                    CollabticApplication.closeProgress();
                }
            });

            if (!sharedFixType.equalsIgnoreCase("thread")) {
                CollabticApplication.showProgress(context);
                // Shared-fix attributes are only fetched for non-'thread' types. Until this call
                // returns, the pickers read the initial SharedFixAttributesData.
                iapiServiceInterface.sharedFixAttributes("dG9wZml4MTIz", mUserId, domainId).enqueue(new Callback<SharedFixAttributesResponse>() {
                    @Override
                    public void onResponse(Call<SharedFixAttributesResponse> call, Response<SharedFixAttributesResponse> response) {
                        CollabticApplication.closeProgress();
                        if (response.isSuccessful()) {
                            sharedFixAttributesData = response.body().getData();
                        }
                    }

                    @Override
                    public void onFailure(Call<SharedFixAttributesResponse> call, Throwable t) {
                        t.printStackTrace();
                        CollabticApplication.closeProgress();
                    }
                });
            }
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }

        // Edit success: counts the attachments not yet flagged as added, stores the post id in
        // postUpdateId so FileUpload runs in edit mode, and starts the upload chain. With no
        // attachments it goes straight to the success popup, which leads to the detail page.
        threadDetailUpdatePresenter = new ThreadDetailValuePresenter(iapiServiceInterface, new ThreadUpdateListner() {
            @Override
            public void success(String postId) {
                progressBarLoading.setVisibility(View.GONE);
                try {
                    for (Addfiles addfiles : threadMediaAll) {
                        if (!addfiles.isFlagAdded()) {
                            newUploadCountInEdit++;
                        }
                    }
                    if (threadMediaAll.size() != 0) {
                        postUpdateId = postId;
                        // Integer.parseInt throws for a non-numeric post id. The catch then hides
                        // the progress bar and logs the error.
                        FileUpload(Integer.parseInt(postId), "", false);
                    } else {
                        successPopup(false);
                    }
                } catch (Exception e) {
                    progressBarLoading.setVisibility(View.GONE);
                    e.printStackTrace();
                    Log.d(TAG, "threadDetailUpdatePresenter Exception " + e);
                }
            }

            // On failure the button comes back, so the user can post again.
            @Override
            public void failure() {
                progressBarLoading.setVisibility(View.GONE);
                llPostThread.setEnabled(true);
            }
        });

        // A saved draft is restored only when no prefill object came in, so a draft never
        // overwrites prefilled values.
        if (objectToStep3 == null && bNewThreadDraft) {
            getNewThread3Draft();
        }
    }

    /**
     * Fetches titles for the current searchTitle, only while online. The first response builds the
     * picker; later responses, triggered by search typing, only refresh its list, its empty text
     * and titleList.
     */
    private void initTitleDialog() {
        editTextTitle.setCursorVisible(true);
        if (CollabticApplication.isNetworkConnected(context)) {
            CollabticApplication.showProgress(context);
            NetworkThreadTitlesPresenter networkThreadTitlesPresenter;
            networkThreadTitlesPresenter = new NetworkThreadTitlesPresenter(iapiServiceInterface, new NetworkThreadTitlesListener() {
                @Override
                public void success(Response<NetworkThreadTitles> networkThreadTitlesResponse) {
                    CollabticApplication.closeProgress();
                    if (networkThreadTitlesResponse.isSuccessful()) {

                        List<String> titles = networkThreadTitlesResponse.body().getData().getTitles();
                        if (!isTitleDialogCreated) {
                            showTitleDialog(titles);
                        } else {
                            if (titles.size() == 0) {
                                tvEmptySearch.setVisibility(View.VISIBLE);
                            } else {
                                tvEmptySearch.setVisibility(View.GONE);
                                // A refresh passes the current isEditable, but the row click
                                // handler keeps the isEdit value it captured when the dialog was
                                // built.
                                networkThreadTitleAdapter = new NetworkThreadTitleAdapter(context, titles, isEditable);
                                lvTitle.setAdapter(networkThreadTitleAdapter);
                                titleList = titles;
                            }
                        }
                    }
                }

                @Override
                public void failure(Throwable t) {
                    t.printStackTrace();
                    CollabticApplication.closeProgress();
                }
            });
            // The fixed '2' and the user, domain and search text go to the titles request, and the
            // empty strings are passed as-is.
            networkThreadTitlesPresenter.getNetworkThreadTitles("", "", "2", mUserId, domainId, searchTitle);
        }
    }

    RelativeLayout rlMain;
    TextView tvHeader, tvEmptySearch;
    EditText etSearch;
    ListView lvTitle;
    LinearLayout llCloseLandmark, llContainer;
    NetworkThreadTitleAdapter networkThreadTitleAdapter;
    List<String> titleList;

    /**
     * The title picker is 80% of the screen in each direction, for example 864 by 1536 pixels on a
     * 1080 by 1920 screen. It cannot be cancelled by back or outside taps, only by its close
     * control.
     */
    private void showTitleDialog(List<String> list) {
        dialogTitle = new Dialog(context, R.style.Dialog);
        dialogTitle.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTitle.setContentView(R.layout.dialog_new_thread_step_three);
        dialogTitle.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogTitle.setCancelable(false);

        rlMain = dialogTitle.findViewById(R.id.rlMain);
        LinearLayout llDummy = dialogTitle.findViewById(R.id.llDummy);
        llContainer = dialogTitle.findViewById(R.id.llContainer);
        tvHeader = dialogTitle.findViewById(R.id.tvHeader);
        llCloseLandmark = dialogTitle.findViewById(R.id.llCloseLandmark);
        etSearch = dialogTitle.findViewById(R.id.etSearch);
        tvEmptySearch = dialogTitle.findViewById(R.id.tvEmptySearch);
        lvTitle = dialogTitle.findViewById(R.id.lvTitle);

        // Focus goes to a dummy view so the search field does not take focus on open. The search
        // cursor stays hidden until the field is tapped.
        llDummy.requestFocus();
        etSearch.setCursorVisible(false);

        List<String> items = new ArrayList<>(list);
        isEditable = false;
        // A typed title that is not among the server titles is inserted at row 0 of the given list
        // itself and marked as editable, so the user can reopen it.
        if (!editTextTitle.getText().toString().equalsIgnoreCase("") && !list.contains(editTextTitle.getText().toString())) {
            list.add(0, editTextTitle.getText().toString());
            isEditable = true;
        }

        tvHeader.setText("Select Issue or Feature");

        if (list.size() == 0) {
            tvEmptySearch.setVisibility(View.VISIBLE);
        } else {
            tvEmptySearch.setVisibility(View.GONE);
            networkThreadTitleAdapter = new NetworkThreadTitleAdapter(context, list, isEditable);
            lvTitle.setAdapter(networkThreadTitleAdapter);
        }

        etSearch.setOnClickListener(view -> etSearch.setCursorVisible(true));

        // Set before the search watcher is attached, so the lookups that typing starts refresh
        // this dialog instead of building another.
        isTitleDialogCreated = true;

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke stores the text and sends a new title request through
                // initTitleDialog.
                searchTitle = s.toString();
                initTitleDialog();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        boolean isEdit = isEditable;
        titleList = list;
        lvTitle.setOnItemClickListener((parent, view, i, l) -> {
            CollabticApplication.hideKeyboardFromDialog(context, rlMain);
            // The last row opens an empty add-title dialog. Row 0 of an editable list reopens the
            // typed title, and any other row becomes the title. With ['Mine','A','B'] and isEdit
            // true, row 0 edits 'Mine', row 1 sets 'A', and row 2, being last, opens the add
            // dialog.
            if (i == titleList.size() - 1) {
                showAddNewTitleDialog(dialogTitle, null);
            } else if (i == 0 && isEdit) {
                showAddNewTitleDialog(dialogTitle, titleList.get(0));
            } else {
                editTextTitle.setText(titleList.get(i));
            }
            // Every row click clears the flag and dismisses the picker, so the next fetch builds a
            // new dialog.
            isTitleDialogCreated = false;
            dialogTitle.dismiss();
        });

        // Closing hides the keyboard and clears the flag, so a later tap on the title opens a new
        // picker.
        llCloseLandmark.setOnClickListener(view -> {
            CollabticApplication.hideKeyboardFromDialog(context, rlMain);

            isTitleDialogCreated = false;
            dialogTitle.dismiss();
        });

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogTitle.getWindow().getAttributes());

        double d1 = 0.8;
        double d2 = 0.8;
        int dialogWindowWidth = (int) (getResources().getDisplayMetrics().widthPixels * d1);
        int dialogWindowHeight = (int) (getResources().getDisplayMetrics().heightPixels * d2);

        layoutParams.width = dialogWindowWidth;
        layoutParams.height = dialogWindowHeight;
        dialogTitle.getWindow().setAttributes(layoutParams);
        dialogTitle.show();
    }

    /**
     * Asks for a new or edited title in a dialog 80% wide and 28% tall. A null value starts empty.
     * Save writes the text into the title field as typed, and close shows the picker that was
     * passed in again.
     */
    private void showAddNewTitleDialog(Dialog dialog, String value) {
        Dialog dia = new Dialog(context, R.style.Dialog);
        dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dia.setContentView(R.layout.dialog_add_issue_title);
        dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dia.setCancelable(false);

        LinearLayout llContainer = dia.findViewById(R.id.llContainer);
        TextView tvHeader = dia.findViewById(R.id.tvHeader);
        LinearLayout llCloseLandmark = dia.findViewById(R.id.llCloseLandmark);
        EditText_Roboto_Regular etNewName = dia.findViewById(R.id.etNewName);
        Button btSave = dia.findViewById(R.id.btSave);

        etNewName.requestFocus();
        // The keyboard is requested as visible when this window opens, with focus already in the
        // name field.
        dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        etNewName.setText(value);
        etNewName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btSave.setOnClickListener(view -> {
            CollabticApplication.hideKeyboardFromDialog(context, llContainer);

            String strVal = etNewName.getText().toString();
            editTextTitle.setText(strVal);

            dia.dismiss();
        });

        llCloseLandmark.setOnClickListener(view -> {
            CollabticApplication.hideKeyboardFromDialog(context, llContainer);

            dia.dismiss();

            dialog.show();
        });

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dia.getWindow().getAttributes());

        double d1 = 0.8;
        double d2 = 0.28;

        int dialogWindowWidth = (int) (getResources().getDisplayMetrics().widthPixels * d1);
        int dialogWindowHeight = (int) (getResources().getDisplayMetrics().heightPixels * d2);

        layoutParams.width = dialogWindowWidth;
        layoutParams.height = dialogWindowHeight;
        dia.getWindow().setAttributes(layoutParams);
        dia.show();
    }

    /*Error code implementation starts*/
    @OnClick(R.id.editTextViewErrorCodeDropdown)
    public void onClick(MyTextView_Roboto_Regular myTextView_roboto_regular) {
        // The dropdown fetches diagnostic codes for the current search text, make, model and
        // thread type. The response handler built in onCreate opens or refreshes the dialog.
        switch (myTextView_roboto_regular.getId()) {
            case R.id.editTextViewErrorCodeDropdown:
                 /* callAPI */
                diagnosticPresenter.getDiagnosticValues(mUserId, domainId, search_Text, make, model, threadType, 0, 10, jsonArrayMake);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is hidden each time the screen comes back to the front.
        CollabticApplication.hideKeyboard(context);
    }

    /**
     * Upload errors and completion are handled in the request callbacks of multipartUpload and
     * multipartThreadUpdate, so nothing is done here.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Uploads the attachment at uploadIndex and returns; the response handlers call back into this
     * method for the next index. postUpdateId set means edit mode: files already added that have a
     * media id are skipped, added ones without a media id go with an empty file part, and the rest
     * are streamed with progress. bCompressVideo true marks a retry that sends the original video
     * file.
     */
    public void FileUpload(int mPostId, String createdThreadId, boolean bCompressVideo) {
        if (CollabticApplication.isNetworkConnected(context)) {
            try {
                // Past the end of threadMediaAll nothing is sent; the uploadOrLoadNext methods and
                // uploadNextAttachment end the chain before that.
                if (uploadIndex < threadMediaAll.size()) {
                    addfiles = threadMediaAll.get(uploadIndex);
                    // '/storage/x/photo.jpg' gives 'photo.jpg'. A path with no slash is kept
                    // whole, because lastIndexOf returns -1 and substring then starts at 0.
                    fileName = addfiles.getFilePathUrl().substring(addfiles.getFilePathUrl().lastIndexOf("/") + 1);
                    if (postUpdateId != null) {
                        // ****For edit post****
                        if (newUploadCountInEdit == 0) {
                            // With no new files in the edit, the plain spinner takes the place of
                            // the upload dialog; it is shown on each call in that case.
                            CollabticApplication.showProgress(context);
                        }

                        if (addfiles.isFlagAdded()) {
                            // An added entry that already has a media id needs no request, so the
                            // chain moves straight to the next index.
                            if (!DeviceUtil.isEmptyString(addfiles.getMediaId())) {
                                uploadNextAttachment(mPostId, createdThreadId);
                            } else {
                                /* NEW ADDED FILE IN EDIT MODE */
                                update_new = "1";
                                filePath = addfiles.getFilePathUrl();
                                file_content_id = addfiles.getFile_content_id();
                                // An empty text/plain part stands in for the file, so only this
                                // entry's metadata, caption and flag are sent.
                                body = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("text/plain"), ""));
                                Log.d(TAG, "getUploadEditStatus step1");
                                // Flag 6 entries are links: they go as type 'link' with their URL
                                // in the link field. Other flags get a MIME type from the flag and
                                // file name.
                                if (addfiles.getFlag() == 6) {
                                    type = "link";
                                } else {
                                    type = getMimeType(addfiles.getFlag(), addfiles.getStrFileName());
                                }
                                String mDisplay;
                                if (DeviceUtil.isEmptyString(addfiles.getCaptionName()))
                                    mDisplay = addfiles.getStrFileName();
                                else
                                    mDisplay = addfiles.getCaptionName();
                                multipartThreadUpdate(mPostId, type, mDisplay, 0, body, addfiles.getFlag(), "", addfiles, bCompressVideo);
                            }
                        } else {
                            // The upload dialog is built once, with the new-file count as its
                            // total. Later files only change its title to the caption or the file
                            // name.
                            if (!isdialogCreated) {
                                dialogUpload(newUploadCountInEdit);
                            } else {
                                String mDisplay = addfiles.getCaptionName();
                                if (mDisplay != null && !mDisplay.equalsIgnoreCase(""))
                                    textViewTitle.setText(mDisplay);
                                else
                                    textViewTitle.setText(fileName);
                            }
                            File file = new File(addfiles.getFilePathUrl());
                            type = null;
                            fileBody = null;
                            if (file.exists() && file.isFile()) {
                                DeviceUtil.getFileSizeMegaBytes(file);
                            }
                            // origFileFlag stays 0 except for a first-attempt video that has an
                            // original path.
                            int origFileFlag = 0;
                            if (addfiles.getFlag() == 6) {
                                body = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("text/plain"), ""));
                                type = "link";
                            } else {
                                if (addfiles.getFlag() == 2) {
                                    try {
                                        // A video (flag 2) that has an original path gets
                                        // origFileFlag 1 on the first attempt. On the retry the
                                        // file to send becomes the original, if it still exists on
                                        // disk.
                                        if (!bCompressVideo && !DeviceUtil.isEmptyString(addfiles.getOriginalFilePath())) {
                                            // Compress Video
                                            origFileFlag = 1;
                                        }
                                        if (bCompressVideo && !DeviceUtil.isEmptyString(addfiles.getOriginalFilePath()) && new File(addfiles.getOriginalFilePath()).exists()) {
                                            file = new File(addfiles.getOriginalFilePath());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                type = getMimeType(addfiles.getFlag(), addfiles.getStrFileName());
                                // ProgressRequestBody reports progress back to this activity
                                // through onProgressUpdate, which moves the dialog's bar and
                                // percentage.
                                fileBody = new ProgressRequestBody(file, this, type);
                                body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

                                // update_new '0' marks a real file upload, so
                                // uploadOrLoadNextPostEdit raises the visible count. The
                                // empty-part branch sets '1' and leaves the count alone.
                                update_new = "0";
                            }
                            String mDisplay;
                            if (DeviceUtil.isEmptyString(addfiles.getCaptionName()))
                                mDisplay = addfiles.getStrFileName();
                            else
                                mDisplay = addfiles.getCaptionName();
                            multipartThreadUpdate(mPostId, type, mDisplay, origFileFlag, body, addfiles.getFlag(), addfiles.getStrFileName(), addfiles, bCompressVideo);
                        }
                    } else {
                        // ****For create post****
                        if (!isdialogCreated) {
                            // In create mode the dialog counts every attachment. Since
                            // uploadedcount starts at 1, three files first show '1/3'.
                            dialogUpload(threadMediaAll.size());
                        }

                        // Audio descriptions (flag 7) get a fixed resource label instead of a
                        // caption or file name.
                        if (addfiles.getFlag() == 7) {
                            textViewTitle.setText(context.getResources().getString(R.string.audio_description));
                        } else {
                            String mDisplay = addfiles.getCaptionName();
                            if (mDisplay != null && !mDisplay.equalsIgnoreCase(""))
                                textViewTitle.setText(mDisplay);
                            else
                                textViewTitle.setText(fileName);
                        }
                        File file = new File(addfiles.getFilePathUrl());
                        type = null;
                        fileBody = null;
                        if (file.exists() && file.isFile()) {
                            DeviceUtil.getFileSizeMegaBytes(file);
                        }
                        int origFileFlag = 0;
                        // Create mode uses the same link, video and MIME rules as edit mode, but
                        // does not set update_new.
                        if (addfiles.getFlag() == 6) {
                            body = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("text/plain"), ""));
                            type = "link";
                        } else {
                            if (addfiles.getFlag() == 2) {
                                try {
                                    if (!bCompressVideo && !DeviceUtil.isEmptyString(addfiles.getOriginalFilePath())) {
                                        // Compress Video
                                        origFileFlag = 1;
                                    }
                                    if (bCompressVideo && !DeviceUtil.isEmptyString(addfiles.getOriginalFilePath()) && new File(addfiles.getOriginalFilePath()).exists()) {
                                        file = new File(addfiles.getOriginalFilePath());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            type = getMimeType(addfiles.getFlag(), addfiles.getStrFileName());
                            fileBody = new ProgressRequestBody(file, this, type);
                            body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                        }
                        String mDisplay;
                        if (DeviceUtil.isEmptyString(addfiles.getCaptionName()))
                            mDisplay = addfiles.getStrFileName();
                        else
                            mDisplay = addfiles.getCaptionName();
                        // The display name is the caption, or the file name when there is no
                        // caption. The file name is passed separately so that a status failure can
                        // be reported by name.
                        multipartUpload(mPostId, createdThreadId, type, mDisplay, origFileFlag, body, addfiles.getFlag(), addfiles.getStrFileName(), addfiles, bCompressVideo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delegates to DeviceUtil with the attachment flag and the file name.
     */
    private String getMimeType(int mFlag, String mFileName) {
        return DeviceUtil.getMimeType(mFlag, mFileName);
    }

    /**
     * Skips to the next attachment or ends the edit chain. At the last index it marks the dialog
     * complete if one was built, closes the dialog or the spinner that the edit started with, and
     * shows the success popup for the detail page.
     */
    private void uploadNextAttachment(int mPostId, String createdThreadId) {
        try {
            // With three attachments the chain ends when uploadIndex is 2; otherwise the index
            // moves on and FileUpload sends the next file.
            if (uploadIndex == threadMediaAll.size() - 1) {
                if (isdialogCreated) {
                    layoutUploadCompleteOverlap.setVisibility(View.VISIBLE);
                    textView_Processing.setVisibility(View.VISIBLE);
                }
                if (newUploadCountInEdit != 0) {
                    dialogUpload.dismiss();
                } else {
                    CollabticApplication.closeProgress();
                }
                successPopup(false);
            } else {
                uploadIndex++;
                FileUpload(mPostId, createdThreadId, false);
            }
        } catch (Exception e) {
            Log.e(TAG, "uploadNextAttachment Exception  " + e);
            e.printStackTrace();
        }
    }

    // Uploads one attachment of an edited post
    private void multipartThreadUpdate(int mPostId, String type, String mFileName,
                                       int origFileFlag,
                                       MultipartBody.Part body, int mFlag, String mFileNameCheck,
                                       Addfiles mAddfiles, boolean bCompressVideo) {
        // Link entries send the URL from the addfiles field, which FileUpload set to this same
        // entry just before the call.
        String mLinkUrl = "";
        if (mFlag == 6) {
            mLinkUrl = addfiles.getFilePathUrl();
        }
        // Unlike the create call, this one passes the entry's media id. The attachment count, the
        // fixed '2' and 1, and the empty strings and zeros are passed as-is.
        iapiServiceInterface.attachmentUpload("dG9wZml4MTIz", mUserId, domainId, mPostId + "", threadMediaAll.size(), "true", type, mFileName, "2",
                1, mLinkUrl, mAddfiles.getMediaId(), body, "", "", "", "",
                "", "", "", origFileFlag, "", 0, "", "", mFlag,
                mAddfiles.getFileDuration(), mAddfiles.getCompressType()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String strJson = response.body().string();
                    Log.d("PartVendor", "multipartUpload strJson " + strJson);
                    // Text before the first '{' is dropped before parsing. A body with no '{'
                    // makes substring throw, and the catch below treats that as a failed upload.
                    strJson = strJson.substring(strJson.indexOf("{"));
                    strJson.trim();
                    Gson gson = new Gson();
                    AttachmentStatus mAttachmentStatus = gson.fromJson(strJson, AttachmentStatus.class);
                    // In edit mode only flags 2 and 3 go through job polling; the create path also
                    // polls flag 7.
                    if (mFlag == 2 || mFlag == 3) {
                        // Media that needs a processing job status check
                        Log.d(TAG, "multipartUpload strJson " + strJson + " getJobId " + mAttachmentStatus.getData().getJobId());

                        // The dialog text switches to 'Processing...' while the job runs.
                        textView_UpdateProgress.setText("Processing...");
                        checkVideoStatus(mPostId, "", mFileNameCheck, mAttachmentStatus, false, "", false, mAddfiles, bCompressVideo);
                    } else {
                        uploadOrLoadNextPostEdit(mPostId, mAttachmentStatus);
                    }
                } catch (Exception e) {
                    Log.d("getUploadEditStatus", e.getMessage());
                    e.printStackTrace();
                    // A failed parse or request records the display name for the error dialog and
                    // moves on, so one bad file does not stop the files after it.
                    uploadErrorList.add(mFileName);
                    uploadNextAttachment(mPostId, "");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("getUploadEditStatus", "failure");
                uploadErrorList.add(mFileName);
                uploadNextAttachment(mPostId, "");
            }
        });
    }

    /**
     * Create-mode counterpart of multipartThreadUpdate, with an empty media id. Only a 2xx
     * response leads on to status polling or the next file. Exceptions and request failures show
     * their message in a toast.
     */
    private void multipartUpload(int mPostId, String createdThreadId, String type, String mFileName, int origFileFlag, MultipartBody.Part body, int mFlag, String mFileNameCheck,
                                 Addfiles mAddfiles, boolean bCompressVideo) {
        String mLinkUrl = "";
        if (mFlag == 6) {
            mLinkUrl = addfiles.getFilePathUrl();
        }
        iapiServiceInterface.attachmentUpload("dG9wZml4MTIz", mUserId, domainId, mPostId + "", threadMediaAll.size(), "true", type, mFileName, "2",
                1, mLinkUrl, "", body, "", "", "", "",
                "", "", "", origFileFlag, "", 0, "", "", mFlag, mAddfiles.getFileDuration(), mAddfiles.getCompressType()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String strJson = response.body().string();
                        strJson = strJson.substring(strJson.indexOf("{"));
                        strJson.trim();
                        Gson gson = new Gson();
                        // The parsed status is kept in the attachmentStatus field and also passed
                        // along, so the polling and next-step methods read the same object.
                        attachmentStatus = gson.fromJson(strJson, AttachmentStatus.class);
                        if (mFlag == 2 || mFlag == 3 || mFlag == 7) {
                            // Media that needs a processing job status check
                            Log.d(TAG, "multipartUpload strJson " + strJson + " getJobId " + attachmentStatus.getData().getJobId());

                            textView_UpdateProgress.setText("Processing...");
                            // bNewOrEdit true sends the later steps to uploadOrLoadNextPostNew and
                            // keeps createdThreadId for the finishing call.
                            checkVideoStatus(mPostId, createdThreadId, mFileNameCheck, attachmentStatus, false, "", true, mAddfiles, bCompressVideo);
                        } else {
                            uploadOrLoadNextPostNew(mPostId, createdThreadId, attachmentStatus);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Decides what follows an upload that needs processing. The first call (bCheckStatus false)
     * always schedules a poll. Later calls read mJobStatus: 'Complete' moves on; 'Error' records
     * the file and moves on, or retries a video with its original; any other value schedules
     * another poll.
     */
    private void checkVideoStatus(int mPostId, String createdThreadId, String mFileNameCheck, AttachmentStatus attachmentStatus,
                                  boolean bCheckStatus, String mJobStatus, boolean bNewOrEdit, Addfiles addfilesCurrent, boolean bCompressVideo) {
        Log.d(TAG, "checkVideoStatus bCheckStatus " + bCheckStatus + " mJobStatus " + mJobStatus);

        boolean bCheckJobStatusAgain = false;
        boolean bCompressVideoError = false;
        if (bCheckStatus) {
            if (mJobStatus.equalsIgnoreCase("Complete")) {
                bCheckJobStatusAgain = false;
            } else if (mJobStatus.equalsIgnoreCase("Error")) {
                bCheckJobStatusAgain = false;
                // Retry rule: a video on its first attempt that still has an original path. The
                // retry re-enters FileUpload at the same uploadIndex with bCompressVideo true, so
                // it happens at most once for each file.
                if (addfilesCurrent.getFlag() == 2 && !bCompressVideo && !DeviceUtil.isEmptyString(addfilesCurrent.getOriginalFilePath())) {
                    bCompressVideoError = true;
                }

                // Names gathered here are listed by uploadErrorDialog, and the media ids are sent
                // by deleteMediaInfo once the chain ends.
                uploadErrorList.add(mFileNameCheck);
                errorMediaIdList.add(attachmentStatus.getData().getMediaId());
            } else {
                bCheckJobStatusAgain = true;
            }
        } else {
            bCheckJobStatusAgain = true;
        }

        if (bCheckStatus) {
            Log.d(TAG, "checkVideoStatus  getVideoStatus bCheckJobStatusAgain " + bCheckJobStatusAgain + " bCompressVideoError " + bCompressVideoError + " bNewOrEdit " + bNewOrEdit);
        }
        if (!bCheckJobStatusAgain) {
            // The retry does not advance uploadIndex or uploadedcount, so the count text stays on
            // the same file.
            if (bCompressVideoError) {
                String mediaId = attachmentStatus.getData().getMediaId();

                if (bNewOrEdit) {
                    FileUpload(mPostId, createdThreadId, true);
                } else {
                    FileUpload(mPostId, "", true);
                }
            } else {
                // When processing ends, the create or edit next-step method takes over, with the
                // status that the upload returned.
                if (bNewOrEdit) {
                    uploadOrLoadNextPostNew(mPostId, createdThreadId, attachmentStatus);
                } else {
                    uploadOrLoadNextPostEdit(mPostId, attachmentStatus);
                }
            }
        } else {
            // Polls once per second with no upper limit; the loop ends only when the job reports
            // "Complete" or "Error"; a status request that fails or throws counts as "Error".
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getVideoStatus(mPostId, createdThreadId, mFileNameCheck, attachmentStatus, bNewOrEdit, addfilesCurrent, bCompressVideo);
                }
            }, 1000);
        }
    }

    /**
     * Ends the create chain when the server reports Success with an upload count equal to the
     * total, or when uploadedcount has reached the total. Otherwise it advances both counters and
     * sends the next file. With three files: index 1 and '2/3' after file 1, index 2 and '3/3'
     * after file 2, and the end after file 3.
     */
    private void uploadOrLoadNextPostNew(int mPostId, String createdThreadId, AttachmentStatus attachmentStatus) {
        textView_UpdateProgress.setText("Uploading...");
        if (attachmentStatus.getStatus().equalsIgnoreCase("Success") && attachmentStatus.getData().getUploadCount() == threadMediaAll.size()) {
            layoutUploadCompleteOverlap.setVisibility(View.VISIBLE);
            textView_Processing.setVisibility(View.VISIBLE);
            CollabticApplication.closeProgress();
            dialogUpload.dismiss();
            // Before the success popup, sendBulkPushFromApp is called for the new post and thread,
            // and the workstream filter is set in the application class.
            sendBulkPushFromApp(mPostId + "", createdThreadId);
            CollabticApplication.workstreamFilter = workstream;
            successPopup(true);
        } else {
            if (uploadedcount >= threadMediaAll.size()) {
                layoutUploadCompleteOverlap.setVisibility(View.VISIBLE);
                textView_Processing.setVisibility(View.VISIBLE);
                CollabticApplication.closeProgress();
                dialogUpload.dismiss();
                sendBulkPushFromApp(mPostId + "", createdThreadId);
                CollabticApplication.workstreamFilter = workstream;
                successPopup(true);
            } else {
                uploadIndex++;
                uploadedcount++;
                // The bar is reset to 0 for the next file, and ProgressRequestBody raises it from
                // there.
                roundedHorizontalProgressBar.setProgress(0);
                String uploadCount = uploadedcount + "/" + threadMediaAll.size();
                textViewTotalItemUploadCount.setText(uploadCount);

                FileUpload(mPostId, createdThreadId, false);
            }
        }
    }

    /**
     * Ends the edit chain on Success at the last index, or once uploadedcount reaches the total;
     * otherwise it advances uploadIndex and re-enters FileUpload.
     */
    private void uploadOrLoadNextPostEdit(int mPostId, AttachmentStatus attachmentStatus) {
        if (attachmentStatus.getStatus().equalsIgnoreCase("Success") && uploadIndex == threadMediaAll.size() - 1) {
            if (isdialogCreated) {
                layoutUploadCompleteOverlap.setVisibility(View.VISIBLE);
                textView_Processing.setVisibility(View.VISIBLE);
            }

            Log.d(TAG, attachmentStatus.getStatus());
            // The dialog exists only when new files were counted, so that case closes the dialog
            // and the other case closes the spinner.
            if (newUploadCountInEdit != 0) {
                dialogUpload.dismiss();
            } else {
                CollabticApplication.closeProgress();
            }
            successPopup(false);
        } else {
            if (uploadedcount >= threadMediaAll.size()) {
                if (newUploadCountInEdit != 0) {
                    dialogUpload.dismiss();
                }
                successPopup(false);
            } else {
                uploadIndex++;
                // Only real file uploads (update_new '0') raise the visible count. The leading 0
                // is added as a number, so uploadedcount 2 with three new files shows '2/3'.
                if ("0".equalsIgnoreCase(update_new)) {
                    uploadedcount++;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            roundedHorizontalProgressBar.setProgress(0);
                        }
                    });
                    String uploadCount = 0 + uploadedcount + "/" + newUploadCountInEdit;
                    textViewTotalItemUploadCount.setText(uploadCount);
                }
                FileUpload(mPostId, "", false);
            }
        }
    }

    /**
     * Asks for the processing job's status by job id and passes it back to checkVideoStatus. A
     * non-Success status leaves mJobStatus empty, which checkVideoStatus treats as still running
     * and polls again after a second.
     */
    public void getVideoStatus(int mPostId, String createdThreadId, String mFileNameCheck, AttachmentStatus mAttachmentStatus, boolean bNewOrEdit, Addfiles addfilesCurrent, boolean bCompressVideo) {
        new ThreadDetailValuePresenter(iapiServiceInterface, new ThreadDetailValueListener() {
            @Override
            public void success(Response<ResponseBody> responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.body().string());

                    Log.d(TAG, "getVideoStatus success response " + jsonObject);
                    String mJobStatus = "";
                    String mStatus = jsonObject.getString("status");
                    if (mStatus.equalsIgnoreCase("Success")) {
                        mJobStatus = jsonObject.getString("jobStatus");
                    }
                    checkVideoStatus(mPostId, createdThreadId, mFileNameCheck, mAttachmentStatus, true, mJobStatus, bNewOrEdit, addfilesCurrent, bCompressVideo);
                } catch (Exception e) {
                    Log.e(TAG, "getVideoStatus Exception " + e);
                    checkVideoStatus(mPostId, createdThreadId, mFileNameCheck, mAttachmentStatus, true, "Error", bNewOrEdit, addfilesCurrent, bCompressVideo);
                }
            }

            @Override
            public void failure() {
                Log.d(TAG, "getVideoStatus failure ");
                checkVideoStatus(mPostId, createdThreadId, mFileNameCheck, mAttachmentStatus, true, "Error", bNewOrEdit, addfilesCurrent, bCompressVideo);
            }
        }).getAwsVideoJobStatus(mAttachmentStatus.getData().getJobId(), mUserId, domainId);
    }

    @OnClick({R.id.linearLayoutDifficultyValue, R.id.linearLayoutHours, R.id.linearLayoutMinutes, R.id.new_thread3_ll_attachment, R.id.new_thread3_ll_post, R.id.linearLayoutCreateThread})
    @Optional
    public void onClickLinearLayout(LinearLayout linearLayout) {
        switch (linearLayout.getId()) {
            case R.id.linearLayoutDifficultyValue:
                showSharedFixPopup("difficulty");
                break;
            case R.id.linearLayoutHours:
                showSharedFixPopup("hours");
                break;
            case R.id.linearLayoutMinutes:
                showSharedFixPopup("minutes");
                break;
            case R.id.new_thread3_ll_post:
                // Both error lists are reset before each post, so failures from an earlier attempt
                // are not reported again.
                uploadErrorList = new ArrayList<>();
                errorMediaIdList = new ArrayList<>();
                createThread();
                break;
            case R.id.linearLayoutCreateThread:
                // The keyboard is hidden before the exit confirmation opens.
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                newThreadCloseDialog();
                break;

            case R.id.new_thread3_ll_attachment:
                callAttachmentScreen(false);
                break;
        }
    }

    /**
     * With isAudio, the audio list opens in the second attachment screen and no result is
     * expected. Otherwise the audio entry is taken out of threadImages before it goes to the
     * attachment screen, whose result replaces threadImages in onActivityResult.
     */
    private void callAttachmentScreen(boolean isAudio) {
        if (isAudio) {
            Intent intent = new Intent(context, AttachmentActivity2.class);
            intent.putExtra("KEY_ATTACHMENT", (Serializable) audioDescList);
            intent.putExtra("KEY_ATTACHMENT_URI", "");
            intent.putExtra("KEY_ATTACHMENT_POSITION", -1);
            startActivity(intent);
        } else {
            int audioIndex = -1;
            // The loop keeps the last flag-7 index, so at most one audio entry is removed.
            // createThread puts audioDescList's entry back at index 0 when posting.
            for (int i = 0; i < threadImages.size(); i++) {
                if (threadImages.get(i).getFlag() == 7) {
                    audioIndex = i;
                }
            }

            if (audioIndex > -1 && audioIndex < threadImages.size()) {
                threadImages.remove(audioIndex);
            }

            Intent intent = new Intent(context, AttachmentActivity.class);
            intent.putExtra("KEY_COMPRESS", false);
            intent.putExtra("KEY_CHAT", false);
            intent.putExtra("ThreadImages", (Serializable) threadImages);
            startActivityForResult(intent, Attachment_Code);
        }
    }

    /**
     * Exit confirmation, 90% by 30% of the screen (972 by 576 on 1080 by 1920). For a new thread
     * the buttons read 'Save Draft' and 'Discard' and a close icon shows; for an edit they read
     * 'OK' and 'CANCEL'.
     */
    public void newThreadCloseDialog() {
        try {
            dialogClose = new Dialog(context, R.style.Dialog);
            dialogClose.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogClose.setContentView(R.layout.item_close_thread_popup);
            dialogClose.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogClose.setCancelable(true);
            dialogClose.setCanceledOnTouchOutside(false);

            ImageView thread_popup_iv_close = dialogClose.findViewById(R.id.thread_popup_iv_close);
            LinearLayout linearLayoutCloseThreadYes = dialogClose.findViewById(R.id.linearLayoutCloseThreadYes);
            LinearLayout linearLayoutCloseThreadNo = dialogClose.findViewById(R.id.linearLayoutCloseThreadNo);
            MyTextView_Roboto_Medium thread_popup_tv_title = dialogClose.findViewById(R.id.thread_popup_tv_title);
            thread_popup_tv_title.setText("Exit without posting thread?");

            MyTextView_Roboto_Regular thread_popup_tv_no = dialogClose.findViewById(R.id.thread_popup_tv_no);
            TextView thread_popup_tv_yes = dialogClose.findViewById(R.id.thread_popup_tv_yes);

            if (DeviceUtil.isEmptyString(thread_id)) {
                thread_popup_iv_close.setVisibility(View.VISIBLE);

                thread_popup_tv_no.setText("Save Draft");
                thread_popup_tv_yes.setText("Discard");
                thread_popup_tv_no.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_draft_svg), null, null, null);
                thread_popup_tv_yes.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_thread_discard_svg), null, null, null);
            } else {
                thread_popup_tv_no.setText("OK");
                thread_popup_tv_yes.setText("CANCEL");
            }

            thread_popup_iv_close.setOnClickListener(v -> dialogClose.dismiss());

            // This button leaves the screen and then saves the draft with a toast. finish only
            // schedules the close, so the fields can still be read. For an edit,
            // saveNewThread3Draft writes nothing, because thread_id is set.
            linearLayoutCloseThreadNo.setOnClickListener(v -> {
                dialogClose.dismiss();

                // When checkDomainV2 accepts domainId, the screen marks editThreadGlobalValue
                // 'finish' and returns to its caller; otherwise it opens MainActivity on pager
                // position 1.
                if (DeviceUtil.checkDomainV2(domainId)) {
                    CollabticApplication.editThreadGlobalValue = "finish";
                    finish();
                } else {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("viewpager_position", 1);
                    startActivity(mainIntent);
                    finish();
                }
                saveNewThread3Draft(true);
            });

            // This button leaves the screen only for a new thread; for an edit it just closes the
            // dialog. In both cases deleteDraft runs, and it does nothing without a draft id.
            linearLayoutCloseThreadYes.setOnClickListener(v -> {
                dialogClose.dismiss();
                if (DeviceUtil.isEmptyString(thread_id)) {
                    if (DeviceUtil.checkDomainV2(domainId)) {
                        CollabticApplication.editThreadGlobalValue = "finish";
                        finish();
                    } else {
                        Intent mainIntent = new Intent(this, MainActivity.class);
                        mainIntent.putExtra("viewpager_position", 1);
                        startActivity(mainIntent);
                        finish();
                    }
                }

                deleteDraft();
            });

            final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogClose.getWindow().getAttributes());

            double d1 = 0.9;
            double d2 = 0.3;

            int dialogWindowWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * d1);
            int dialogWindowHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * d2);

            layoutParams.width = dialogWindowWidth;
            layoutParams.height = dialogWindowHeight;
            dialogClose.getWindow().setAttributes(layoutParams);
            dialogClose.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation sheet. Confirming clears the audio list, and updateAudioDescription then swaps
     * the added-audio row back to the record button.
     */
    public void deleteAudioPopup() {
        try {
            BottomSheetDialog mBottomDialogFilterModel = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            @SuppressLint("InflateParams") View sheetDialog = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
            mBottomDialogFilterModel.setContentView(sheetDialog);
            mBottomDialogFilterModel.show();

            LinearLayout linearLayoutYes = sheetDialog.findViewById(R.id.dialog_gts_ui_value_ll_yes);
            MyTextView_Roboto_Medium tvYes = sheetDialog.findViewById(R.id.dialog_gts_ui_value_tv_yes);
            tvYes.setText(context.getResources().getString(R.string.delete));

            linearLayoutYes.setOnClickListener(v -> {
                mBottomDialogFilterModel.dismiss();
                audioDescList.clear();
                updateAudioDescription();
            });
        } catch (Exception e) {
            Log.e(TAG, "deleteAudioPopup Exception " + e);
            e.printStackTrace();
        }
    }

    /**
     * Lists difficulty, hour or minute choices from the server attributes, or fixed lists when the
     * server list is empty. The values 0 and 1 read singular, so 1 gives '1 Hour' and 3 gives '3
     * Hours'. The dialog is 70% wide and 65% tall.
     */
    public void showSharedFixPopup(String type) {
        try {
            Dialog dialog = new Dialog(context, R.style.Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.shared_fix_create_thread_popup);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            ListView listView = dialog.findViewById(R.id.listViewSharedFix);
            TextView textViewDialogHeader = dialog.findViewById(R.id.header_text_DiffultyLevel);
            LinearLayout linearLayoutClose = dialog.findViewById(R.id.closeLandmark_SharedFix);

            String diolagHeader = "Select Difficulty level";
            if (type.equalsIgnoreCase("hours")) {
                diolagHeader = "Select Hours";
            } else if (type.equalsIgnoreCase("minutes")) {
                diolagHeader = "Select Minutes";
            }

            textViewDialogHeader.setText(diolagHeader);

            if (type.equalsIgnoreCase("difficulty")) {
                List<String> difficultyLevel = sharedFixAttributesData.getDifficultyLevel();
                listValues = new ArrayList<>();
                if (difficultyLevel.size() > 0) {
                    listValues.addAll(difficultyLevel);
                } else {
                    listValues.add("Low");
                    listValues.add("Medium");
                    listValues.add("High");
                }
            } else if (type.equalsIgnoreCase("hours")) {
                List<Integer> hours = sharedFixAttributesData.getHours();
                listValues = new ArrayList<>();
                if (hours.size() > 0) {
                    for (int i = 0; i < hours.size(); i++) {
                        if (hours.get(i) == 0 || hours.get(i) == 1) {
                            listValues.add(hours.get(i) + " Hour");
                        } else {
                            listValues.add(hours.get(i) + " Hours");
                        }
                    }
                } else {
                    listValues.add("1 Hour");
                    listValues.add("2 Hours");
                    listValues.add("3 Hours");
                    listValues.add("4 Hours");
                    listValues.add("5 Hours");
                }
            } else if (type.equalsIgnoreCase("minutes")) {
                List<Integer> minutes = sharedFixAttributesData.getMinutes();
                listValues = new ArrayList<>();
                if (minutes.size() > 0) {
                    for (int i = 0; i < minutes.size(); i++) {
                        if (minutes.get(i) == 0 || minutes.get(i) == 1) {
                            listValues.add(minutes.get(i) + " Minute");
                        } else {
                            listValues.add(minutes.get(i) + " Minutes");
                        }
                    }
                } else {
                    listValues.add("1 Minute");
                    listValues.add("2 Minutes");
                    listValues.add("5 Minutes");
                    listValues.add("10 Minutes");
                    listValues.add("15 Minutes");
                    listValues.add("20 Minutes");
                    listValues.add("25 Minutes");
                    listValues.add("30 Minutes");
                    listValues.add("35 Minutes");
                    listValues.add("40 Minutes");
                    listValues.add("45 Minutes");
                    listValues.add("50 Minutes");
                    listValues.add("55 Minutes");
                }
            }

            // The adapter shares listValues with the click handler, which reads the picked entry
            // from it by position.
            CreateMakeAdapter createMakeAdapter = new CreateMakeAdapter(this, listValues);
            listView.setAdapter(createMakeAdapter);
            listView.setItemsCanFocus(false);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (type.equalsIgnoreCase("difficulty")) {
                        difficultySelectedItem = listValues.get(position);
                        textView_DifficultyLevel.setText(difficultySelectedItem);
                        dialog.dismiss();
                    } else if (type.equalsIgnoreCase("hours")) {
                        // Hours are kept as the number, for example "12 Hours" gives "12".
                        hoursSelectedItem = listValues.get(position).split(" ")[0];
                        textView_HoursLevel.setText(listValues.get(position));
                        dialog.dismiss();
                    } else if (type.equalsIgnoreCase("minutes")) {
                        // Minutes keep the first two characters, trimmed: '5 Minutes' gives '5'
                        // and '15 Minutes' gives '15'.
                        minutesSelectedItem = listValues.get(position).substring(0, 2).trim();
                        textView_Minute_Level.setText(listValues.get(position));
                        dialog.dismiss();
                    }
                }
            });
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());

            double d1 = 0.7;
            double d2 = 0.65;
            int dialogWindowWidth = (int) ((getResources().getDisplayMetrics().widthPixels) * d1);
            int dialogWindowHeight = (int) (getResources().getDisplayMetrics().heightPixels * d2);

            layoutParams.width = dialogWindowWidth;
            layoutParams.height = dialogWindowHeight;
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.show();

            linearLayoutClose.setOnClickListener(v -> dialog.dismiss());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The video and audio picker results only resolve the picked item's path. The audio branch
        // shows a toast for any result other than OK.
        if (requestCode == VIDEO_PICKER_SELECT) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri selectedImageUri = data.getData();
                    String path = CollabticApplication.getRealPathFromURIPath(selectedImageUri, NewThreadStep3Activity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == AUDIO_PICKER_SELECT) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri selectedAudioUri = data.getData();
                    String path = CollabticApplication.getRealPathFromURIPath(selectedAudioUri, NewThreadStep3Activity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(context, "Looks like Audio recorder is not available for this Android version.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == Attachment_Code) {
            // The returned list replaces threadImages only when extras came back. fileProperties
            // is read in either case, and the badge is recounted.
            if (data.getExtras() != null) {
                threadImages = (List<Addfiles>) data.getSerializableExtra("ThreadImages");
            }
            mFileProperties = data.getStringExtra("fileProperties");
            updateTextBadge();
        }
    }

    /**
     * The badge shows the attachment count, such as '3', and is hidden at zero. Audio kept in
     * audioDescList is not counted.
     */
    private void updateTextBadge() {
        if (threadImages.size() > 0) {
            tvAttachBadge.setText(threadImages.size() + "");
            tvAttachBadge.setVisibility(View.VISIBLE);
        } else {
            tvAttachBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to the uri's own path when the query gives no cursor; otherwise it reads the DATA
     * column of the first row.
     */
    private String getRealPathFromURIPath(Uri contentURI, Activity activity) {
        Cursor cursor = getApplicationContext().getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @OnClick({R.id.imageViewLinkCreate, R.id.imgViewAdd})
    public void onImageViewClick(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.imageViewLinkCreate:
                // All whitespace is removed before the check, so ' ab c ' becomes 'abc'.
                String getLink = editTextLinkUrl.getText().toString().replaceAll("\\s", "");
                boolean isValidUrl = Util.isValidUrl(getLink);

                // A valid link clears the field and hides the error area, whatever its scheme. An
                // invalid one shows 'Enter valid Url', or 'Please enter the link' when nothing was
                // typed.
                if (isValidUrl) {
                    if (getLink.startsWith("https://") || getLink.startsWith("http://")) {
                        editTextLinkUrl.setText("");
                    } else {
                        editTextLinkUrl.setText("");
                    }

                    relativeLayoutLink.setVisibility(View.GONE);
                } else {
                    if (!getLink.isEmpty()) {
                        relativeLayoutLink.setVisibility(View.VISIBLE);
                        textViewLinkErrorMessage.setVisibility(View.VISIBLE);
                        textViewLinkErrorMessage.setText("Enter valid Url");
                    } else {
                        relativeLayoutLink.setVisibility(View.VISIBLE);
                        textViewLinkErrorMessage.setVisibility(View.VISIBLE);
                        textViewLinkErrorMessage.setText("Please enter the link");
                    }
                }
                break;
            // Adds the typed code through addValue, then moves focus to the code field, hides the
            // keyboard and leaves the code list visible.
            case R.id.imgViewAdd:
                addValue();
                editTextErrorCode.requestFocus();
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                listViewErrorCode.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Validates, then posts. Checks run in this order: title and description both empty, title
     * empty, description empty with no audio, a code typed but not added, and for 'share' an empty
     * fix. A recorded audio description counts as a description.
     */
    public void createThread() {
        if (editTextTitle.getText().toString().isEmpty() && editTextTitle.getText().toString().trim().equalsIgnoreCase("") &&
                ((editTextDescription.getText().toString().isEmpty() || editTextDescription.getText().toString().trim().equalsIgnoreCase("")) && audioDescList.size() == 0)) {
            Toast.makeText(context, "Title and Description should not be empty", Toast.LENGTH_SHORT).show();
        } else {
            // A title of only spaces is not empty, so it skips the combined message and gets
            // 'Title should not be empty' here.
            if (editTextTitle.getText().toString().isEmpty() || editTextTitle.getText().toString().trim().equalsIgnoreCase("")) {
                Toast.makeText(context, "Title should not be empty", Toast.LENGTH_SHORT).show();
            } else {
                if ((editTextDescription.getText().toString().isEmpty() || editTextDescription.getText().toString().trim().equalsIgnoreCase(""))
                        && audioDescList.size() == 0) {
                    Toast.makeText(context, "Description should not be empty", Toast.LENGTH_SHORT).show();
                } else {
                    // A code with a description still in the input fields blocks posting until '+'
                    // moves it into the list. A code typed without a description does not block.
                    if (!editTextErrorCode.getText().toString().isEmpty() && !editTextErrorDescription.getText().toString().trim().isEmpty()) {
                        Toast.makeText(context, "Please tap '+' icon to add the code", Toast.LENGTH_SHORT).show();
                    } else {
                        if (editTextFixForProblem.getText().toString().isEmpty()
                                || editTextFixForProblem.getText().toString().trim().equalsIgnoreCase("")) {
                            if (sharedFixType.equalsIgnoreCase("share")) {
                                Toast.makeText(context, "Enter Fix for Problem", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        troubleCodes = new ArrayList<>();
                        for (Trouble_code trouble_code : trouble_codes) {
                            // Each code is joined to its description with '##'; code 'E12' and
                            // description 'Low pressure' become 'E12##Low pressure'.
                            String str = trouble_code.getCode() + "##" + trouble_code.getDescription();
                            troubleCodes.add(str);
                        }
                        JSONArray jsonArray_troubleCodes = new JSONArray(troubleCodes);
                        JSONArray jsonArray_trims = new JSONArray(trims);

                        // The attachments array is sent empty, because the files themselves go
                        // afterwards through FileUpload.
                        JSONArray jsonArray_attachments = new JSONArray();

                        String uploadAttachmentsStr = "";

                        threadMediaAll = new ArrayList<>();
                        // The audio description goes to the front of threadImages once, and
                        // contains stops a second insert when the user posts again.
                        if (audioDescList.size() > 0 && !threadImages.contains(audioDescList.get(0))) {
                            threadImages.add(0, audioDescList.get(0));
                        }
                        for (Addfiles addfiles2 : threadImages) {
                            threadMediaAll.add(addfiles2);
                        }

                        // Both texts become one <p> per line through splitParagraph. The update
                        // call sends mRepairDescription, while the create call sends the raw fix
                        // text.
                        String mDescription = splitParagraph(editTextDescription.getText().toString());
                        String mRepairDescription = splitParagraph(editTextFixForProblem.getText().toString());

                        String mHoursLevel = "";
                        try {
                            // The hours choice is parsed whole, for example "12"; an empty or
                            // non-numeric choice leaves the value empty.
                            mHoursLevel = String.valueOf(Integer.parseInt(hoursSelectedItem));
                        } catch (Exception e) {
                        }
                        String minutesLevel = "";
                        try {
                            // The minutes choice is parsed whole, for example "15" or "5"; an empty
                            // or non-numeric choice leaves the value empty.
                            minutesLevel = String.valueOf(Integer.parseInt(minutesSelectedItem));
                        } catch (Exception e) {
                        }
                        JSONArray jsonArrayTagIds = new JSONArray();
                        // Tag ids are sent as a JSON array string, so ids '4' and '9' give
                        // ["4","9"].
                        for (int i = 0; i < selectedTagList.size(); i++) {
                            jsonArrayTagIds.put(selectedTagList.get(i).getId());
                        }
                        String tagIds = jsonArrayTagIds.toString();
                        String workOrder = etWorkOrder.getText().toString();
                        // Edit path. The attachments already on the server are split by media id
                        // into kept ones, described through addEditAttachments, and removed ones,
                        // sent as delete ids.
                        if (thread_id != null) {
                            threadImagesDeleteApi = new ArrayList<>();
                            jsonDeleteId = new JSONArray();
                            jsonAttachmentEdit = new JSONArray();

                            for (Addfiles addFileAPI : threadImagesApi) {
                                boolean isThere = false;
                                for (Addfiles addFile : threadImages) {
                                    // With server ids [a,b,c] and local ids [a,c,x], a and c are
                                    // kept, b is sent for deletion, and x is left for FileUpload.
                                    if (addFileAPI.getMediaId().equalsIgnoreCase(addFile.getMediaId())
                                    ) {
                                        isThere = true;
                                        break;
                                    }
                                }
                                if (!isThere) {
                                    threadImagesDeleteApi.add(addFileAPI);
                                } else {
                                    addEditAttachments(addFileAPI);
                                }
                            }

                            uploadAttachmentsStr = jsonAttachmentEdit.toString();
                            for (Addfiles add : threadImagesDeleteApi) {
                                jsonDeleteId.put(add.getMediaId());
                            }

                            String mDeleteMediaId = jsonDeleteId.toString();
                            Log.d(TAG, "replayPostCall jsonDeleteId " + jsonDeleteId + " mDeleteMediaId " + mDeleteMediaId + " uploadAttachmentsStr " + uploadAttachmentsStr);

                            // The button stays disabled until the presenter reports back; its
                            // success handler starts the upload chain.
                            progressBarLoading.setVisibility(View.VISIBLE);
                            llPostThread.setEnabled(false);
                            threadDetailUpdatePresenter.updateThreadValues(thread_id, mUserId, make, model, mYear, jsonArray_trims,
                                    editTextTitle.getText().toString(), jsonArray_troubleCodes, mDescription, totalUse, miles, "", jsonArray_attachments, threadType,
                                    domainId, mRepairDescription, editTextPartNo1.getText().toString(), editTextDescription1.getText().toString(),
                                    editTextPartNo2.getText().toString(), editTextDescription2.getText().toString(), mHoursLevel, minutesLevel, difficultySelectedItem, sharedFixType,
                                    serial_no, groups, productApplicationId, productCategoryId, productTypeId, customerInfo, mDeleteMediaId, workOrder, tagIds, uploadAttachmentsStr, mFileProperties);
                        } else {
                            // The create path checks the connection first; when offline it shows a
                            // toast and posts nothing.
                            if (CollabticApplication.isNetworkConnected(context)) {
                                progressBarLoading.setVisibility(View.VISIBLE);
                                // The create call parses the hours and minutes again, with the
                                // same rules used above.
                                String mHoursValue = "";
                                try {
                                    mHoursValue = String.valueOf(Integer.parseInt(hoursSelectedItem));
                                } catch (Exception e) {
                                }
                                String mMinutesValue = "";
                                try {
                                    mMinutesValue = String.valueOf(Integer.parseInt(minutesSelectedItem));
                                } catch (Exception e) {
                                }

                                llPostThread.setEnabled(false);
                                iapiServiceInterface.postCreateThread("dG9wZml4MTIz", mUserId, "", make, model, mYear, jsonArray_trims,
                                        editTextTitle.getText().toString(), jsonArray_troubleCodes, mDescription, totalUse, miles, "true",
                                        "", jsonArray_attachments, threadType, domainId, "", editTextFixForProblem.getText().toString(),
                                        editTextPartNo1.getText().toString(), editTextDescription1.getText().toString(), editTextPartNo2.getText().toString(),
                                        editTextDescription2.getText().toString(), mHoursValue, mMinutesValue, difficultySelectedItem, sharedFixType,
                                        serial_no, prod_type, groups, productApplicationId, productCategoryId, productTypeId, customerInfo, workOrder, tagIds, mFileProperties)
                                        .enqueue(new Callback<ResponseBody>() {
                                            @Override
                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                try {
                                                    // The body is parsed before the status check. A null
                                                    // body on an error response throws into the catch,
                                                    // which hides the progress bar and turns the button
                                                    // back on.
                                                    JSONObject jsonObject = new JSONObject(response.body().string());
                                                    Log.d(TAG, "createThread response " + jsonObject.toString());

                                                    if (response.isSuccessful()) {
                                                        progressBarLoading.setVisibility(View.GONE);
                                                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                                                        data = new Data();
                                                        // post_id and image_upload must be present; a
                                                        // missing key throws and is handled like a failed
                                                        // post.
                                                        data.setPostId(jsonObject2.getString("post_id"));
                                                        data.setImageUpload(jsonObject2.getString("image_upload"));

                                                        String mThreadId = "";
                                                        // The thread id is optional in the response.
                                                        if (jsonObject2.has("thread_id")) {
                                                            mThreadId = jsonObject2.getString("thread_id");
                                                        }
                                                        data.setThreadId(mThreadId);

                                                        // With attachments the chain uploads them against
                                                        // the new post id; without attachments the post is
                                                        // finished right away.
                                                        if (threadMediaAll.size() != 0) {
                                                            FileUpload(Integer.parseInt(data.getPostId()), data.getThreadId(), false);
                                                        } else {
                                                            sendBulkPushFromApp(data.getPostId(), data.getThreadId());
                                                            CollabticApplication.workstreamFilter = workstream;
                                                            successPopup(true);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    Log.e("ThreadHub", "createThread Exception " + e);
                                                    e.printStackTrace();
                                                    progressBarLoading.setVisibility(View.GONE);
                                                    llPostThread.setEnabled(true);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                t.printStackTrace();
                                                progressBarLoading.setVisibility(View.GONE);
                                                llPostThread.setEnabled(true);
                                            }
                                        });
                            } else {
                                Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Describes one kept server attachment by media id, caption and URL. Every entry gets
     * displayOrder '1'.
     */
    private void addEditAttachments(Addfiles add) {
        try {
            JSONObject object = new JSONObject();
            object.put("fileId", add.getMediaId());
            object.put("caption", add.getCaptionName());
            object.put("url", add.getFilePathUrl());
            object.put("displayOrder", "1");
            jsonAttachmentEdit.put(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * uploadedcount is the 1-based number shown in the dialog, and uploadIndex is the 0-based
     * position in threadMediaAll. Only the upload chain advances them.
     */
    int uploadedcount = 1, uploadIndex = 0;

    /**
     * Calls the presenter for the given post and thread ids and ignores both outcomes.
     */
    public void sendBulkPushFromApp(String postId, String threadId) {
        new ThreadDetailValuePresenter(iapiServiceInterface, new ThreadDetailValueListener() {
            @Override
            public void success(Response<ResponseBody> responseBody) {

            }

            @Override
            public void failure() {

            }
        }).sendBulkPushFromApp(domainId, mUserId, threadId, postId);
    }

    /**
     * Adds a manual code at the top of the list. An empty code shows 'Please enter valid code'.
     * With five codes already listed, the entry row is hidden, the fields are cleared and a limit
     * toast shows. Four codes let a fifth in, and five refuse a sixth.
     */
    public void addValue() {
        String mErrorCode = editTextErrorCode.getText().toString();
        String mErrorDescription = editTextErrorDescription.getText().toString();
        if (mErrorCode.isEmpty()) {
            textViewErrorCode.setVisibility(View.VISIBLE);
            textViewErrorCode.setText("Please enter valid code");
        } else {
            if (trouble_codes.size() < 5) {
                textViewErrorCode.setVisibility(View.GONE);
                Trouble_code trouble_code = new Trouble_code(mErrorCode, mErrorDescription, false);
                trouble_codes.add(0, trouble_code);
                newThreadStepThreeErrorcodeAdapter.notifyDataSetChanged();
                editTextErrorCode.setText("");
                editTextErrorDescription.setText("");
            } else {
                linearLayoutErrorCode.setVisibility(View.GONE);
                editTextErrorCode.setText("");
                editTextErrorDescription.setText("");
                Toast.makeText(getApplicationContext(), "You have reached max level of Limit", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The toolbar home item finishes directly; onPause still saves the draft for a new thread.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed runs first. If a view has focus, its keyboard is hidden, and when the
     * video player takes the back press the method returns before saving. Otherwise the draft is
     * saved without a toast and the screen finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            if (JZVideoPlayer.backPress()) {
                return;
            }
        }
        saveNewThread3Draft(false);
        finish();
    }

    /**
     * Sets up the toolbar and, when a prefill object exists, fills every field, code, attachment
     * and tag from it. It then wires the text, tag and audio controls and starts the tag fetch.
     */
    private void init() {
        // When checkDomainV2 accepts domainId, the product type is sent empty.
        if (DeviceUtil.checkDomainV2(domainId)) {
            prod_type = "";
        }
        stateprogressbar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
        context = this;

        if (toolbar != null) {
            // The header shows the workstream when one was passed, else the business name from
            // preferences.
            if (workstream != null && !workstream.equalsIgnoreCase("")) {
                toolbarHeader.setText(workstream);
            } else {
                toolbarHeader.setText(business_Name);
            }
            linearLayoutBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View view = NewThreadStep3Activity.this.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    onBackPressed();
                }
            });
            setSupportActionBar(toolbar);
        }

        if (objectToStep3 != null) {
            editTextTitle.setText(objectToStep3.getTitle());
            etWorkOrder.setText(objectToStep3.getWorkOrder());
            // Description and fix are stored as HTML and turned into styled text. API 24 and later
            // use the overload with flag 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                editTextDescription.setText(Html.fromHtml(objectToStep3.getDescription(), 0));
                editTextFixForProblem.setText(Html.fromHtml(objectToStep3.getFixForProblem(), 0));
            } else {
                editTextDescription.setText(Html.fromHtml(objectToStep3.getDescription()));
                editTextFixForProblem.setText(Html.fromHtml(objectToStep3.getFixForProblem()));
            }
            editTextPartNo1.setText(objectToStep3.getPart1());
            editTextDescription1.setText(objectToStep3.getDescription1());
            editTextPartNo2.setText(objectToStep3.getPart2());
            editTextDescription2.setText(objectToStep3.getDescription2());
            textView_DifficultyLevel.setText(objectToStep3.getDifficultyLevel());
            textView_HoursLevel.setText(objectToStep3.getHourLevel());
            textView_Minute_Level.setText(objectToStep3.getMinuteLevel());

            // The picker results are restored with the labels, so a post without reopening the
            // pickers still sends them.
            difficultySelectedItem = objectToStep3.getDifficultySelectedItem();
            hoursSelectedItem = objectToStep3.getHourSelectedItem();
            minutesSelectedItem = objectToStep3.getMinuteSelectedItem();

            JSONArray jsonAttachments = new JSONArray();
            JSONArray jsonImgs = new JSONArray();
            JSONArray jsonCurrentDtcs = new JSONArray();
            JSONArray jsonTags = new JSONArray();

            // A parse error stops at the first bad array; the arrays after it stay empty.
            try {
                jsonAttachments = new JSONArray(objectToStep3.getLinksArray());
                jsonImgs = new JSONArray(objectToStep3.getImageArray());
                jsonCurrentDtcs = new JSONArray(objectToStep3.getCurrentDtcArray());
                jsonTags = new JSONArray(objectToStep3.getTags());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                for (int i = 0; i < jsonCurrentDtcs.length(); i++) {
                    String code = jsonCurrentDtcs.getJSONObject(i).getString("code");
                    String description = jsonCurrentDtcs.getJSONObject(i).getString("description");
                    Trouble_code trouble_code = new Trouble_code(code, description, false);
                    // Prefilled codes are added after any codes already in the list, in server
                    // order.
                    trouble_codes.add(trouble_code);
                }

                newThreadStepThreeErrorcodeAdapter = new NewThreadStepThreeErrorcodeAdapter(context, trouble_codes);
                listViewErrorCode.setAdapter(newThreadStepThreeErrorcodeAdapter);
                newThreadStepThreeErrorcodeAdapter.notifyDataSetChanged();
                listViewErrorCode.setVisibility(View.VISIBLE);

                for (int i = 0; i < jsonAttachments.length(); i++) {
                    // Each link entry goes into threadImages and, as a separate object with the
                    // same values, into threadImagesApi, so the edit diff sees it as already on
                    // the server.
                    int mFlag = jsonAttachments.getJSONObject(i).optInt("flag_id");
                    String mFilePathUrl = jsonAttachments.getJSONObject(i).optString(Constants.link_url);
                    String mCaptionName = jsonAttachments.getJSONObject(i).optString(Constants.link_caption);
                    String mCaptionName1 = jsonAttachments.getJSONObject(i).optString(Constants.file_link_id);
                    String mMediaId = jsonAttachments.getJSONObject(i).optString("mediaId");
                    threadImages.add(new Addfiles(mFilePathUrl, mFlag, mCaptionName, true, mCaptionName1, "", "", "", "", "", mMediaId, "", 0));
                    threadImagesApi.add(new Addfiles(mFilePathUrl, mFlag, mCaptionName, true, mCaptionName1, "", "", "", "", "", mMediaId, "", 0));
                }

                for (int i = 0; i < jsonImgs.length(); i++) {
                    int mFlag = jsonImgs.getJSONObject(i).optInt("flag_id");
                    String mCaptionName = jsonImgs.getJSONObject(i).optString("file_caption");
                    String mFileThumbFilePath = jsonImgs.getJSONObject(i).optString("poster_image");
                    String mFilePathUrl = jsonImgs.getJSONObject(i).optString("file_path");
                    String mCaptionName1 = jsonImgs.getJSONObject(i).optString("file_id");
                    String mFileSize = jsonImgs.getJSONObject(i).optString("file_size");
                    String mOriginalFileName = jsonImgs.getJSONObject(i).optString("original_file_name");
                    // Sizes are shown in whole kilobytes, as getFileSizeKiloBytes produces them.
                    mFileSize = getFileSizeKiloBytes(mFileSize);
                    String mMediaId = jsonImgs.getJSONObject(i).optString("mediaId");
                    Addfiles addFile = new Addfiles(mFilePathUrl, mFlag,
                            mCaptionName, true, mCaptionName1,
                            mFileThumbFilePath, mFileSize, mOriginalFileName, "", "", mMediaId, "", 0);

                    // Flag 7 marks the audio description, which goes to audioDescList instead of
                    // the attachment list. Every entry, audio included, is also recorded in
                    // threadImagesApi.
                    if (mFlag == 7) {
                        audioDescList.add(addFile);
                    } else {
                        threadImages.add(addFile);
                    }
                    threadImagesApi.add(addFile);
                }

                updateTextBadge();
                updateAudioDescription();

                for (int i = 0; i < jsonTags.length(); i++) {
                    JSONObject jsonObject = jsonTags.getJSONObject(i);
                    Tags tags = new Tags();
                    tags.setId(jsonObject.optString("id"));
                    tags.setName(jsonObject.optString("name"));
                    tags.setEditAccess(jsonObject.optInt("editAccess"));
                    selectedTagList.add(tags);
                }

                // Selected tags are walked from the end, so each one moves to the top in turn and
                // they keep their order: [A,B] puts B first, then A above it.
                if (selectedTagList.size() > 0) {
                    filteredTagList.clear();
                    filteredTagList.addAll(tagList);
                    if (selectedTagList.size() > 0) {
                        ListIterator it = selectedTagList.listIterator(selectedTagList.size());
                        while (it.hasPrevious()) {
                            addSelectedTagToTop((Tags) it.previous());
                        }
                    }
                    populateTagFlow();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Cursors stay hidden until the field is touched or gets an editor action, and
        // onVisibilityChanged hides them again when the keyboard closes.
        editTextTitle.setCursorVisible(false);
        editTextDescription.setCursorVisible(false);

        editTextTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                editTextTitle.setCursorVisible(true);

                // Enter hides the keyboard; returning false leaves the default editor action in
                // place.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(editTextTitle.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        editTextDescription.setOnClickListener(v -> editTextDescription.setCursorVisible(true));

        editTextDescription.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                editTextDescription.setCursorVisible(true);
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(editTextDescription.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        tvSelectTags.setOnClickListener(v -> dialogTagListPopup());

        // The record button opens the audio sheet, whose result arrives in onDialogAudio.
        rlAudioRecord.setOnClickListener(v -> {
            BottomSheetDialogFragment bottomSheetDialogFragment = DialogAudioFragment.newInstance(true, true);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        });

        // Tapping the added-audio label opens the audio in the attachment viewer; the clear icon
        // asks before removing it.
        tvAudioDesc.setOnClickListener(v -> {
            callAttachmentScreen(true);
        });

        ivAudioClear.setOnClickListener(v -> {
            deleteAudioPopup();
        });

        // Tags are fetched last, after any prefilled selection exists, so the response can move
        // those tags to the top.
        getTagsLists();
    }

    /**
     * Converts bytes to whole kilobytes. The long division truncates before the value becomes a
     * double, so '2048000' gives '2000 KB' and '1500' gives '1 KB'. An empty or non-numeric size
     * gives an empty string.
     */
    private static String getFileSizeKiloBytes(String fileSize) {
        DecimalFormat df = new DecimalFormat("0");
        String strVal = "";
        try {
            if (!DeviceUtil.isEmptyString(fileSize)) {
                double kilobytes = Long.parseLong(fileSize) / 1024;
                strVal = df.format(kilobytes) + " KB";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strVal;
    }

    /**
     * Watches global layouts of the content root and reports only changes in keyboard state to the
     * given listener.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener1) {
        try {
            final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                private final int defaultKeyboardHeightDP = 100;
                // The threshold is 100 dp, plus 48 dp on Lollipop and later, so 148 dp; at a
                // density of 3 that is 444 pixels.
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @SuppressWarnings("deprecation")
                private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);

                private final Rect rect = new Rect();

                private boolean alreadyOpen;

                public void onGlobalLayout() {
                    int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(rect);
                    // The keyboard counts as open when the root height is larger than the visible
                    // frame by at least the threshold; 1920 minus 1200 is 720, which is at least
                    // 444, so it is open.
                    boolean isOpen = parentView.getRootView().getHeight() - (rect.bottom - rect.top) >= estimatedKeyboardHeight;
                    // A state equal to the last one triggers no callback, so the listener only
                    // sees changes.
                    if (isOpen == alreadyOpen) {
                        return;
                    }
                    alreadyOpen = isOpen;
                    onKeyboardVisibilityListener1.onVisibilityChanged(isOpen);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setKeyboardVisibilityListener Exception " + e);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // When the keyboard closes, the cursors of the title, the description and the tag sheet
        // fields, if that sheet was built, are hidden.
        if (!visible) {
            try {
                editTextTitle.setCursorVisible(false);
                editTextDescription.setCursorVisible(false);
                if (etTagSearch != null) {
                    etTagSearch.setCursorVisible(false);
                }
                if (etEditTags != null) {
                    etEditTags.setCursorVisible(false);
                }
            } catch (Exception e) {
                Log.e(TAG, "onVisibilityChanged Exception " + e);
            }
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // A report of 99 is shown as 100%, and values below 1 are ignored, so this callback never
        // moves the bar back to 0.
        if (percentage == 99) {
            roundedHorizontalProgressBar.setProgress(100);
            textViewUploadPercentage.setText("100%");
        } else {
            if (percentage >= 1) {
                roundedHorizontalProgressBar.setProgress(percentage);
                textViewUploadPercentage.setText(percentage + "%");
            }
        }
    }

    /*Error code Implementation starts*/
    public void showErrorcodeAlert() {
        // Builds the code picker at 80% by 75% of the screen from diagnosticList. isErrorCreated
        // is set first, so responses from search typing refresh list_alert instead of opening a
        // new dialog.
        try {
            isErrorCreated = true;
            diaErrorCode = new Dialog(context, R.style.Dialog);
            diaErrorCode.requestWindowFeature(Window.FEATURE_NO_TITLE);
            diaErrorCode.setContentView(R.layout.item_error_code);
            diaErrorCode.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            diaErrorCode.setCancelable(false);

            list_alert = diaErrorCode.findViewById(R.id.listViewErrorCode);
            header_text = diaErrorCode.findViewById(R.id.tvHeader);
            closeLandmark = diaErrorCode.findViewById(R.id.llCloseLandmark);
            textViewEmpty = diaErrorCode.findViewById(R.id.textViewNoCodesAvailable);
            MyTextView_Roboto_Regular textViewManuallyEnterErrorCode = diaErrorCode.findViewById(R.id.textViewManuallyEnterErrorCode);
            EditText_Roboto_Regular editTextSearchErrorcode = diaErrorCode.findViewById(R.id.editTextMake_Error_Code_Search);
            View viewLine = diaErrorCode.findViewById(R.id.viewLineForSearch);
            editTextSearchErrorcode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke sends a new diagnostic lookup, and its response lands in this
                    // open dialog.
                    search_Text = s.toString();
                    diagnosticPresenter.getDiagnosticValues(mUserId, domainId, search_Text, make, model, threadType, 0, 10, jsonArrayMake);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            textViewManuallyEnterErrorCode.setOnClickListener(new View.OnClickListener() {
                // For manually entering error code
                @Override
                public void onClick(View v) {
                    // Manual entry is offered only below five codes. It shows the inline code
                    // fields, forces the keyboard and closes the picker.
                    if (trouble_codes.size() < 5) {
                        linearLayoutErrorCode.setVisibility(View.VISIBLE);
                        editTextErrorCode.requestFocus();
                        editTextErrorCode.setCursorVisible(true);
                        InputMethodManager imgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        diaErrorCode.dismiss();
                        isErrorCreated = false;
                        editTextErrorCode.requestFocus();
                    } else {
                        linearLayoutErrorCode.setVisibility(View.GONE);
                        diaErrorCode.dismiss();
                        isErrorCreated = false;
                        Toast.makeText(getApplicationContext(), "You have reached max level of Limit", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            header_text.setText("Select Error Code");
            list_alert.setItemsCanFocus(false);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(diaErrorCode.getWindow().getAttributes());

            double d1 = 0.8;
            double d2 = 0.75;
            int dialogWindowWidth = (int) (getResources().getDisplayMetrics().widthPixels * d1);
            int dialogWindowHeight = (int) (getResources().getDisplayMetrics().heightPixels * d2);

            layoutParams.width = dialogWindowWidth;
            layoutParams.height = dialogWindowHeight;
            diaErrorCode.getWindow().setAttributes(layoutParams);
            diaErrorCode.show();

            // For a known empty list, the search box and its line are hidden and only the empty
            // text shows. A null list, meaning no response yet, keeps the layout defaults.
            if (diagnosticList != null) {
                if (diagnosticList.size() == 0) {
                    viewLine.setVisibility(View.GONE);
                    editTextSearchErrorcode.setVisibility(View.GONE);
                    textViewEmpty.setVisibility(View.VISIBLE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                    editTextSearchErrorcode.setVisibility(View.VISIBLE);
                    if (diagnosticList != null && diagnosticList.size() != 0) {
                        textViewEmpty.setVisibility(View.GONE);
                        dianosticAdapter = new CreateThreadDianosticAdapter(context, diagnosticList);
                        list_alert.setAdapter(dianosticAdapter);
                    } else {
                        textViewEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            // List View for alert diaErrorCode
            list_alert.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    isErrorCreated = false;
                    diaErrorCode.dismiss();
                    search_Text = "";
                    // isItemClicked keeps the same diagnostic from being added twice while this
                    // list object lives. Both branches add the code at the end.
                    Diagnostic diagnostic = diagnosticList.get(position);
                    if (!diagnostic.isItemClicked()) {
                        if (trouble_codes.size() == 0) {
                            diagnostic.setItemClicked(true);
                            Trouble_code trouble_code = new Trouble_code(diagnostic.getTroubleCode(), diagnostic.getDescription(), true);
                            trouble_codes.add(trouble_code);
                        } else {
                            diagnostic.setItemClicked(true);
                            Trouble_code trouble_code = new Trouble_code(diagnostic.getTroubleCode(), diagnostic.getDescription(), true);
                            trouble_codes.add(trouble_codes.size(), trouble_code);
                        }
                        // Below five codes the inline list is rebuilt. At five the entry row is
                        // hidden and a limit toast shows.
                        if (trouble_codes.size() < 5) {
                            newThreadStepThreeErrorcodeAdapter = new NewThreadStepThreeErrorcodeAdapter(NewThreadStep3Activity.this, trouble_codes);
                            listViewErrorCode.setAdapter(newThreadStepThreeErrorcodeAdapter);
                        } else {
                            linearLayoutErrorCode.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "You have reached max level of Limit", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            // Closing clears the search text and the flag, so the next dropdown tap fetches an
            // unfiltered list and opens a new dialog.
            closeLandmark.setOnClickListener(v -> {
                search_Text = "";
                isErrorCreated = false;
                diaErrorCode.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*Error code Implementation ends*/

    @OnTouch({R.id.editTextFixforProblem, R.id.editTextDescription, R.id.editText_Title})
    public boolean onTouch(View v, MotionEvent event) {
        // Description and fix fields longer than five lines ask their parent not to intercept, so
        // they scroll their own text inside the scroll view; ACTION_UP hands scrolling back.
        // Returning false lets the field handle the touch as usual.
        switch (v.getId()) {
            case R.id.editTextFixforProblem:
                if (editTextFixForProblem.getLineCount() > 5)
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                break;

            case R.id.editTextDescription:
                editTextDescription.setCursorVisible(true);

                if (editTextDescription.getLineCount() > 5)
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                break;

            case R.id.editText_Title:
                editTextTitle.setCursorVisible(true);
                break;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Videos are released and the draft is saved on every pause, including the pause after
        // finish, unless deleteDraft has already run.
        JZVideoPlayer.releaseAllVideos();

        saveNewThread3Draft(false);
    }

    /* Upload progress dialog */
    TextView textViewTitle;
    /**
     * Views of the upload dialog. They are null until dialogUpload builds it; the progress and
     * count updates write to them.
     */
    TextView textViewUploadPercentage, textViewTotalItemUploadCount;
    CircleProgressBar roundedHorizontalProgressBar;
    MyTextView_Roboto_Regular textView_Processing;
    MyTextView_Roboto_Regular textView_UpdateProgress;
    LinearLayout layoutUploadCompleteOverlap;

    /**
     * Closes this screen and the step 1 and step 2 screens through their static references, then
     * drops the draft. When checkDomainV2 accepts domainId it only sets
     * Constants.bCreateNewThread; otherwise it opens MainActivity on pager position 1.
     */
    public void callThreadList() {
        if (DeviceUtil.checkDomainV2(domainId)) {
            Constants.bCreateNewThread = true;
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("viewpager_position", 1);
            startActivity(intent);
        }

        finish();
        NewThreadStep2Activity.newThreadStep2Activity.finish();
        NewThreadStep1Activity.newThreadStep1Activity.finish();
        deleteDraft();
    }

    /**
     * After 2 seconds it marks editThreadGlobalValue 'finish', finishes and drops the draft, which
     * returns to the screen that opened this one.
     */
    public void callThreadDetailPage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CollabticApplication.editThreadGlobalValue = "finish";
                finish();
                deleteDraft();
            }
        }, 2000);
    }

    /**
     * Builds the upload dialog at 80% by 60% of the screen. Its title comes from the current
     * addfiles, so FileUpload must set addfiles first, and its count reads uploadedcount over
     * newListSize, such as '1/4'.
     */
    public void dialogUpload(int newListSize) {
        try {
            isdialogCreated = true;
            dialogUpload = new Dialog(context, R.style.Dialog);
            dialogUpload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogUpload.setContentView(R.layout.item_progress_upload);
            dialogUpload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogUpload.setCancelable(false);
            dialogUpload.getWindow().setGravity(Gravity.CENTER);

            textViewTitle = dialogUpload.findViewById(R.id.textViewUploadFileTitle);
            textViewUploadPercentage = dialogUpload.findViewById(R.id.tvUploadPercentage);
            textViewTotalItemUploadCount = dialogUpload.findViewById(R.id.textViewUploadTotalCount);
            roundedHorizontalProgressBar = dialogUpload.findViewById(R.id.progressBarUploadProgress);
            textView_Processing = dialogUpload.findViewById(R.id.textViewProcessing);
            textView_UpdateProgress = dialogUpload.findViewById(R.id.textViewUpdateProgress);
            layoutUploadCompleteOverlap = dialogUpload.findViewById(R.id.layout_UploadCompletedOverLap);

            if (addfiles.getFlag() == 7) {
                textViewTitle.setText(context.getResources().getString(R.string.audio_description));
            } else {
                String mDisplay = addfiles.getCaptionName();
                if (mDisplay != null && !mDisplay.equalsIgnoreCase(""))
                    textViewTitle.setText(mDisplay);
                else
                    textViewTitle.setText(fileName);
            }

            String uploadCount = uploadedcount + "/" + newListSize;
            textViewTotalItemUploadCount.setText(uploadCount);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogUpload.getWindow().getAttributes());

            double d1 = 0.8;
            double d2 = 0.6;
            int dialogWindowWidth = (int) (getResources().getDisplayMetrics().widthPixels * d1);
            int dialogWindowHeight = (int) (getResources().getDisplayMetrics().heightPixels * d2);

            layoutParams.width = dialogWindowWidth;
            layoutParams.height = dialogWindowHeight;
            dialogUpload.getWindow().setAttributes(layoutParams);
            dialogUpload.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the failed names as HTML. For 'a.jpg' and 'b.mp4' it gives the first name quoted in a
     * font tag and a space, then ' and ', the second name likewise, and ' files'. With three names
     * only the last gets 'and'. A single name gives 'a.jpg file' with no markup.
     */
    public void uploadErrorDialog(boolean bThreadListing) {
        try {
            dialogUploadError = new Dialog(context, R.style.Dialog);
            dialogUploadError.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogUploadError.setContentView(R.layout.dialog_upload_error);
            dialogUploadError.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogUploadError.setCancelable(false);
            dialogUploadError.getWindow().setGravity(Gravity.CENTER);

            ImageView dialog_upload_error_iv_close = dialogUploadError.findViewById(R.id.dialog_upload_error_iv_close);
            MyTextView_Roboto_Regular dialog_upload_error_tv_msg = dialogUploadError.findViewById(R.id.dialog_upload_error_tv_msg);
            MyTextView_Roboto_Medium dialog_upload_error_tv_ok = dialogUploadError.findViewById(R.id.dialog_upload_error_tv_ok);

            StringBuilder stringBuilder = new StringBuilder();
            if (uploadErrorList.size() > 1) {
                for (int i = 0; i < uploadErrorList.size(); i++) {
                    if (i == uploadErrorList.size() - 1) {
                        stringBuilder.append(" and ");
                        stringBuilder.append("<font color='color:#ff9f47'>\"");
                        stringBuilder.append(uploadErrorList.get(i));
                        stringBuilder.append("\"</font>");
                        stringBuilder.append(" files");
                    } else {
                        stringBuilder.append("<font color='color:#ff9f47'>\"");
                        stringBuilder.append(uploadErrorList.get(i));
                        stringBuilder.append("\"</font>");
                        stringBuilder.append(" ");
                    }
                }
            } else if (uploadErrorList.size() == 1) {
                stringBuilder = new StringBuilder(uploadErrorList.get(0) + " file");
            }

            String text = "Sorry " + stringBuilder + " didn’t post due to server error.";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dialog_upload_error_tv_msg.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            } else {
                dialog_upload_error_tv_msg.setText(Html.fromHtml(text));
            }

            // Close and OK both clear the error lists and go on to the thread list or the detail
            // page, depending on bThreadListing.
            dialog_upload_error_iv_close.setOnClickListener(v -> {
                uploadErrorList.clear();
                errorMediaIdList.clear();
                dialogUploadError.dismiss();
                if (bThreadListing) {
                    callThreadList();
                } else {
                    callThreadDetailPage();
                }
            });

            dialog_upload_error_tv_ok.setOnClickListener(v -> {
                uploadErrorList.clear();
                errorMediaIdList.clear();
                dialogUploadError.dismiss();
                if (bThreadListing) {
                    callThreadList();
                } else {
                    callThreadDetailPage();
                }
            });

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogUploadError.getWindow().getAttributes());

            double d1 = 0.8;
            double d2 = 0.6;
            int dialogWindowWidth = (int) (getResources().getDisplayMetrics().widthPixels * d1);
            int dialogWindowHeight = (int) (getResources().getDisplayMetrics().heightPixels * d2);

            layoutParams.width = dialogWindowWidth;
            layoutParams.height = dialogWindowHeight;
            dialogUploadError.show();
            dialogUploadError.getWindow().setAttributes(layoutParams);
            dialogUploadError.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isTitleDialogCreated and isdialogCreated record whether the title picker and the upload
     * dialog exist. The two lists collect failures across one post.
     */
    boolean isTitleDialogCreated, isdialogCreated;
    List<String> uploadErrorList = new ArrayList<>();
    List<String> errorMediaIdList = new ArrayList<>();

    /**
     * Sends the media ids whose processing ended in Error for thread_id, only when online and the
     * list is not empty; the response is ignored.
     */
    private void deleteMediaInfo() {
        ThreadDetailValuePresenter threadDetailPresenter = new ThreadDetailValuePresenter(iapiServiceInterface, new CommonListener() {
            @Override
            public void success(Response<ResponseBody> responseBody) {

            }

            @Override
            public void failure() {

            }
        });

        if (CollabticApplication.isNetworkConnected(context) && errorMediaIdList.size() > 0) {
            threadDetailPresenter.deleteMediaInfo(domainId, mUserId, "2", thread_id, errorMediaIdList);
        }
    }

    /**
     * Info dialog at 60% by 40% of the screen, with italic text and a close icon.
     */
    public void dialogMoreInfo() {
        dialogMoreInfo = new Dialog(context, R.style.Dialog);
        dialogMoreInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMoreInfo.setContentView(R.layout.item_more_info);
        dialogMoreInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogMoreInfo.setCancelable(false);

        ImageView imageViewThreadClose = dialogMoreInfo.findViewById(R.id.imageViewThreadClose);
        MyTextView_Roboto_Regular textViewMoreInfo = dialogMoreInfo.findViewById(R.id.textViewMoreInfo);

        textViewMoreInfo.setTypeface(textViewMoreInfo.getTypeface(), Typeface.ITALIC);
        imageViewThreadClose.setOnClickListener(v -> dialogMoreInfo.dismiss());

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogMoreInfo.getWindow().getAttributes());

        double d1 = 0.6;
        double d2 = 0.4;
        int dialogWindowWidth = (int) (getResources().getDisplayMetrics().widthPixels * d1);
        int dialogWindowHeight = (int) (getResources().getDisplayMetrics().heightPixels * d2);

        layoutParams.width = dialogWindowWidth;
        layoutParams.height = dialogWindowHeight;
        dialogMoreInfo.getWindow().setAttributes(layoutParams);
        dialogMoreInfo.show();
    }

    /**
     * Upload-complete dialog. 'More info' shows an overlay, the close icon hides it, and the
     * button goes on to successPopup for the thread list.
     */
    public void dialogComplete() {
        try {
            dialogComplete = new Dialog(context, R.style.Dialog);
            dialogComplete.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogComplete.setContentView(R.layout.item_create_thread_upload_complete);
            dialogComplete.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogComplete.setCancelable(false);

            Button buttonComplete = dialogComplete.findViewById(R.id.buttonComplete);
            RelativeLayout relativeLayoutOverlap = dialogComplete.findViewById(R.id.layoutCreateThread_Overlap);
            LinearLayout linearLayoutMoreInfo = dialogComplete.findViewById(R.id.linearLayoutMoreInfo);
            ImageView imageViewThreadClose = dialogComplete.findViewById(R.id.downloadCompleteClose);

            imageViewThreadClose.setOnClickListener(v -> relativeLayoutOverlap.setVisibility(View.GONE));

            linearLayoutMoreInfo.setOnClickListener(v -> relativeLayoutOverlap.setVisibility(View.VISIBLE));

            buttonComplete.setOnClickListener(v -> {
                dialogComplete.dismiss();
                successPopup(true);
                CollabticApplication.workstreamFilter = workstream;
            });

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogComplete.getWindow().getAttributes());

            double d1 = 0.8;
            double d2 = 0.5;
            int dialogWindowWidth = (int) (getResources().getDisplayMetrics().widthPixels * d1);
            int dialogWindowHeight = (int) (getResources().getDisplayMetrics().heightPixels * d2);

            layoutParams.width = dialogWindowWidth;
            layoutParams.height = dialogWindowHeight;
            dialogComplete.getWindow().setAttributes(layoutParams);
            dialogComplete.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * API 24 and later take the first locale of the list; older versions use the single locale
     * field.
     */
    private Locale getLocale() {
        Configuration configuration = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= 24 ? getSystemLocale(configuration) : getSystemLocaleLegacy(configuration);
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * Shows a full-screen success message and deletes the cached upload files. After 2 seconds it
     * either reports upload errors, also asking the server to drop failed media, or moves on.
     * bThreadListing true goes to the thread list, false to the detail page.
     */
    public void successPopup(boolean bThreadListing) {
        try {
            final Dialog dia = new Dialog(context, R.style.Dialog);
            dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dia.setContentView(R.layout.item_thread_initialize_popup);
            dia.setCancelable(false);

            ImageView imageViewLoader = dia.findViewById(R.id.item_thread_initial_popup_iv_loader);
            ImageView imageViewSuccess = dia.findViewById(R.id.item_thread_initial_popup_iv_success);

            imageViewLoader.setVisibility(View.GONE);
            imageViewSuccess.setVisibility(View.VISIBLE);

            // The form header is hidden behind the full-screen popup.
            linearLayoutHeader.setVisibility(View.GONE);

            MyTextView_Roboto_Regular textViewSuccessMessage = dia.findViewById(R.id.item_thread_initial_popup_tvMessage);

            String msgText;
            // The message depends on type and mode: a 'thread' created or edited, or otherwise a
            // fix posted or edited.
            if (sharedFixType.equalsIgnoreCase("thread")) {
                msgText = "Your Thread initiated successfully...";
                if (!DeviceUtil.isEmptyString(thread_id)) {
                    msgText = "Your thread edited successfully...";
                }
            } else {
                msgText = "Your fix has been Posted..";
                if (!DeviceUtil.isEmptyString(thread_id)) {
                    msgText = "Your fix edited successfully...";
                }
            }
            textViewSuccessMessage.setText(msgText);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dia.getWindow().getAttributes());

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dia.getWindow().setAttributes(layoutParams);
            dia.show();

            try {
                DeviceUtil.deleteUploadedCache(threadMediaAll);
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dia.dismiss();
                    if (uploadErrorList.size() > 0) {
                        deleteMediaInfo();
                        uploadErrorDialog(bThreadListing);
                    } else {
                        if (bThreadListing) {
                            callThreadList();
                        } else {
                            callThreadDetailPage();
                        }
                    }
                }
            }, 2000);
        } catch (Exception e) {
            Log.e(TAG, "successPopup Exception  " + e);

            e.printStackTrace();
        }
    }

    /**
     * Wraps each trimmed line in <p> tags and keeps lines that already start with <p>. 'Hi\n
     * there' gives '<p>Hi</p><p>there</p>', an empty text gives '<p></p>', and a trailing newline
     * adds nothing, because split drops trailing empty strings.
     */
    public String splitParagraph(String body) {
        String[] strArr = body.split("\n");
        StringBuilder str = new StringBuilder();
        for (String s : strArr) {
            s = s.trim();
            if (s.startsWith("<p>"))
                s = "" + s;
            else
                s = "<p>" + s + "</p>";
            str.append(s);
        }
        return str.toString();
    }

    /**
     * Fetches tags for the groups with an empty search. On Success it replaces tagList and
     * rebuilds filteredTagList with the selected tags on top. A failure leaves the lists as they
     * were.
     */
    private void getTagsLists() {
        iapiServiceInterface.getTagsLists("dG9wZml4MTIz", mUserId, domainId, groups.toString(), "", 0, 20).enqueue(new Callback<TagListResponse>() {
            @Override
            public void onResponse(Call<TagListResponse> call, Response<TagListResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getStatus().equalsIgnoreCase("Success")) {
                            TagListData data = response.body().getData();
                            if (tagList == null) {
                                tagList = new ArrayList<>();
                            } else {
                                tagList.clear();
                            }
                            tagList.addAll(data.getTags());

                            filteredTagList.clear();
                            filteredTagList.addAll(tagList);
                            if (selectedTagList.size() > 0) {
                                ListIterator it = selectedTagList.listIterator(selectedTagList.size());
                                while (it.hasPrevious()) {
                                    addSelectedTagToTop((Tags) it.previous());
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "getTagsLists Exception " + e);
                    }
                }
            }

            @Override
            public void onFailure(Call<TagListResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Creates or renames a tag. On Success the tag is also checked in the working selection. A new
     * tag takes the returned dataId and goes into tagList and at the top of filteredTagList; a
     * rename replaces entries with the same id in all four lists. Otherwise the server's result
     * text is shown.
     */
    private void saveTagsApi(Tags tag, boolean bNew) {
        CollabticApplication.showProgress(context);
        iapiServiceInterface.saveProdTags("dG9wZml4MTIz", mUserId, domainId, tag.getId(), tag.getName(), groups.toString(), "").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        Log.d(TAG, "saveTagsApi success response " + jsonObject);
                        String mStatus = jsonObject.getString("status");
                        if (mStatus.equalsIgnoreCase("Success")) {
                            String dataId = jsonObject.getString("dataId");
                            selectedTagListTemp.add(tag);

                            if (bNew) {
                                tag.setId(dataId);
                                tagList.add(tag);
                                filteredTagList.add(0, tag);
                            } else {
                                updateTagName(tagList, tag);
                                updateTagName(filteredTagList, tag);
                                updateTagName(selectedTagList, tag);
                                updateTagName(selectedTagListTemp, tag);
                            }
                            tagsListAdapter.notifyDataSetChanged();
                        } else {
                            String mResult = jsonObject.getString("result");
                            Toast.makeText(NewThreadStep3Activity.this, mResult, Toast.LENGTH_SHORT).show();
                        }

                        CollabticApplication.closeProgress();
                    } catch (Exception e) {
                        Log.e(TAG, "saveTagsApi Exception " + e);
                        CollabticApplication.closeProgress();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CollabticApplication.closeProgress();
            }
        });
    }

    /**
     * Shows selectedTagList as chips that wrap in rows, starting at the left edge.
     */
    private void populateTagFlow() {
        TagsThreadFlowAdapter adapter = new TagsThreadFlowAdapter(context, selectedTagList, true);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvTags.setLayoutManager(layoutManager);

        rvTags.setAdapter(adapter);
    }

    /**
     * Matches by id, ignoring case, so two objects for the same tag count as the same.
     */
    private boolean isTagsSelected(List<Tags> list, Tags tag) {
        for (int j = 0; j < list.size(); j++) {
            Tags tagTemp = list.get(j);
            if (tagTemp.getId().equalsIgnoreCase(tag.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces every entry with a matching id by the given object, so all the lists share the
     * renamed instance.
     */
    private void updateTagName(List<Tags> list, Tags tag) {
        try {
            for (int j = 0; j < list.size(); j++) {
                Tags tagTemp = list.get(j);
                if (tagTemp.getId().equalsIgnoreCase(tag.getId())) {
                    list.set(j, tag);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "updateTagName Exception " + e);
        }
    }

    /**
     * Case-insensitive substring filter. Matching tags from the working selection come first, then
     * matching tags from the full list; an empty query matches every tag.
     */
    private void updateCheckBoxList(CharSequence s) {
        filteredTagList.clear();
        for (Tags tag : selectedTagListTemp) {
            if (tag.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                filteredTagList.add(tag);
            }
        }

        for (Tags tag : tagList) {
            if (tag.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                filteredTagList.add(tag);
            }
        }
        tagsListAdapter.notifyDataSetChanged();
    }

    /**
     * Tag sheet. It works on selectedTagListTemp, a copy of the selection, so changes only reach
     * the form on Apply.
     */
    private void dialogTagListPopup() {
        try {
            dialogTagList = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            @SuppressLint("InflateParams") View sheetDialog = LayoutInflater.from(context).inflate(R.layout.dialog_select_tags, null);
            dialogTagList.setContentView(sheetDialog);
            dialogTagList.show();

            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            int height = metric.heightPixels;

            // The peek height is set to the full screen height, so the sheet opens at full height.
            if (height > 0) {
                BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from((View) sheetDialog.getParent());
                bottomSheetBehavior.setPeekHeight(height);
            }

            RelativeLayout rlMain = dialogTagList.findViewById(R.id.dialog_tags_rl_main);
            rlEditTags = dialogTagList.findViewById(R.id.dialog_tags_rl_editTags);
            TextView tvTitle = dialogTagList.findViewById(R.id.dialog_tags_tvTitle);
            tvTitle.setText(getResources().getString(R.string.select_tags));

            etTagSearch = dialogTagList.findViewById(R.id.dialog_tags_etSearch);
            tvAddTags = dialogTagList.findViewById(R.id.dialog_tags_tv_addtags);
            etEditTags = dialogTagList.findViewById(R.id.dialog_tags_et_edittags);
            ImageView iv_cancelEdit = dialogTagList.findViewById(R.id.dialog_tags_iv_cancelEdit);
            ivAddEdit = dialogTagList.findViewById(R.id.dialog_tags_iv_addEdit);

            RecyclerView rv = dialogTagList.findViewById(R.id.dialog_tags_rv);
            RelativeLayout rlApply = dialogTagList.findViewById(R.id.dialog_tags_rlApply);
            RelativeLayout rlCancel = dialogTagList.findViewById(R.id.dialog_tags_rlCancel);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            rv.setHasFixedSize(true);
            rv.setItemAnimator(new DefaultItemAnimator());

            selectedTagListTemp.clear();
            selectedTagListTemp.addAll(selectedTagList);
            tagsListAdapter = new TagsListAdapter(context, filteredTagList, selectedTagListTemp);
            rv.setAdapter(tagsListAdapter);
            tagsListAdapter.setOnClickListener(this);

            etTagSearch.setCursorVisible(false);
            etTagSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateCheckBoxList(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            etTagSearch.setOnClickListener(v -> etTagSearch.setCursorVisible(true));
            etTagSearch.setOnTouchListener((v, event) -> {
                etTagSearch.setCursorVisible(true);
                return false;
            });

            etEditTags.setOnClickListener(v -> etEditTags.setCursorVisible(true));
            etEditTags.setOnTouchListener((v, event) -> {
                etEditTags.setCursorVisible(true);
                return false;
            });

            // Add starts a new tag, prefilled from the search text. Resetting tagsEdit makes the
            // save create a tag instead of renaming one.
            tvAddTags.setOnClickListener(v -> {
                String etVal = etTagSearch.getText().toString();
                if (!DeviceUtil.isEmptyString(etVal)) {
                    etEditTags.setText(etVal);
                } else {
                    etEditTags.setText("");
                }
                tagsEdit = new Tags();
                tvAddTags.setVisibility(View.GONE);
                rlEditTags.setVisibility(View.VISIBLE);
                ivAddEdit.setImageResource(R.drawable.ic_plus_red_svg);
                focusTagField();
            });

            iv_cancelEdit.setOnClickListener(v -> {
                etEditTags.setText("");
                tagsEdit = new Tags();

                tvAddTags.setVisibility(View.VISIBLE);
                rlEditTags.setVisibility(View.GONE);
                ivAddEdit.setImageResource(R.drawable.ic_plus_red_svg);
                CollabticApplication.hideKeyboardFromDialog(context, rlMain);
            });

            // Save needs a name. A tagsEdit with an id renames that tag; otherwise a new tag is
            // sent with an empty id and edit access 1.
            ivAddEdit.setOnClickListener(v -> {
                String etVal = etEditTags.getText().toString();
                if (!DeviceUtil.isEmptyString(etVal)) {
                    tvAddTags.setVisibility(View.VISIBLE);
                    rlEditTags.setVisibility(View.GONE);
                    ivAddEdit.setImageResource(R.drawable.ic_plus_red_svg);
                    etEditTags.setText("");

                    boolean bNew = false;
                    Tags tag = new Tags();
                    if (tagsEdit != null && !DeviceUtil.isEmptyString(tagsEdit.getId())) {
                        tag = tagsEdit;
                        tag.setName(etVal);
                    } else {
                        tag.setId("");
                        tag.setName(etVal);
                        tag.setEditAccess(1);
                        bNew = true;
                    }
                    tagsEdit = new Tags();
                    saveTagsApi(tag, bNew);
                    CollabticApplication.hideKeyboardFromDialog(context, rlMain);
                } else {
                    Toast.makeText(this, "Please enter tag name", Toast.LENGTH_SHORT).show();
                }
            });

            // Apply copies the working selection into selectedTagList and redraws the chips.
            rlApply.setOnClickListener(v -> {
                selectedTagList.clear();
                selectedTagList.addAll(selectedTagListTemp);
                populateTagFlow();
                dialogTagList.dismiss();
                CollabticApplication.hideKeyboardFromDialog(context, rlMain);
            });

            // Cancel empties both the selection and its copy, so the chip row is cleared as well.
            rlCancel.setOnClickListener(v -> {
                selectedTagList.clear();
                selectedTagListTemp.clear();
                populateTagFlow();
                dialogTagList.dismiss();
                CollabticApplication.hideKeyboardFromDialog(context, rlMain);
            });
        } catch (Exception e) {
            Log.e(TAG, "dialogUIDropDownPopup Exception " + e);
            e.printStackTrace();
        }
    }

    private void focusTagField() {
        try {
            etEditTags.requestFocus();
            etEditTags.setCursorVisible(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etEditTags, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the tag in the working selection and moves it to the top of the shown list.
     */
    @Override
    public void onTagsItemCheck(int pos, Tags tag) {
        if (isTagsSelected(selectedTagListTemp, tag)) {
            selectedTagListTemp.remove(tag);
        } else {
            selectedTagListTemp.add(tag);
        }
        addSelectedTagToTop(tag);
        tagsListAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the first entry with the same id, then inserts the tag at index 0. The break ends
     * the for-each right after the removal, because going on over the changed list would throw a
     * ConcurrentModificationException.
     */
    private void addSelectedTagToTop(Tags tag) {
        for (Tags tagTemp : filteredTagList) {
            if (tagTemp.getId().equalsIgnoreCase(tag.getId())) {
                filteredTagList.remove(tagTemp);
                break;
            }
        }
        filteredTagList.add(0, tag);
    }

    /**
     * Puts the sheet into rename mode. It fills the field, shows the tick icon, and keeps the tag
     * in tagsEdit for the next save.
     */
    @Override
    public void onTagsItemEdit(int pos, Tags tag) {
        try {
            tagsEdit = tag;
            if (dialogTagList != null) {
                etEditTags.setText(tag.getName());
                tvAddTags.setVisibility(View.GONE);
                rlEditTags.setVisibility(View.VISIBLE);
                ivAddEdit.setImageResource(R.drawable.ic_tick_red_svg);
                focusTagField();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bDeleteDraft stops further draft saves once the draft row is deleted. mDraftId -1 means
     * there is no draft row.
     */
    boolean bNewThreadDraft, bDeleteDraft;
    int mDraftId = -1;

    /**
     * Only runs for new threads whose draft is not deleted. The field values are read here, then
     * the database work is posted. That work loads the draft by id and writes the form into it,
     * but calls update only when a row was found. The toast shows right away, before the posted
     * work runs.
     */
    private void saveNewThread3Draft(boolean bToast) {
        try {
            if (DeviceUtil.isEmptyString(thread_id) && !bDeleteDraft) {
                String mTitle = editTextTitle.getText().toString();
                String mWorkOrder = etWorkOrder.getText().toString();
                String mDescription = editTextDescription.getText().toString();
                String mFixForProblem = editTextFixForProblem.getText().toString();
                String mUsedPartNo = editTextPartNo1.getText().toString();
                String mUsedDescription = editTextDescription1.getText().toString();
                String mSepcialToolNo = editTextPartNo2.getText().toString();
                String mSpecialToolDescription = editTextDescription2.getText().toString();
                String mDifficultyLevel = textView_DifficultyLevel.getText().toString();
                String mHoursLevel = textView_HoursLevel.getText().toString();
                String mMinutesLevel = textView_Minute_Level.getText().toString();

                DatabaseRunner.INSTANCE.post(() -> {
                    try {
                        if (this.mNewThreadDraftDao != null) {
                            List<NewThreadDraftEntity> mList = mNewThreadDraftDao.selectNewThreadDraftById(mDraftId);

                            if (mList.isEmpty()) {
                                mNewThreadDraftEntity = new NewThreadDraftEntity();
                            } else {
                                mNewThreadDraftEntity = mList.get(0);
                            }

                            mNewThreadDraftEntity.setTitle(mTitle);
                            mNewThreadDraftEntity.setDescription(mDescription);
                            mNewThreadDraftEntity.setTrouble_codes(trouble_codes);

                            // The audio description is kept at the front of the saved attachment
                            // list, and getNewThread3Draft separates it again by flag 7.
                            if (audioDescList.size() > 0) {
                                boolean bAudioPresent = false;
                                for (Addfiles addFile : threadImages) {
                                    if (addFile.getFlag() == 7)
                                        bAudioPresent = true;
                                }

                                if (!bAudioPresent) {
                                    threadImages.add(0, audioDescList.get(0));
                                }
                            }
                            mNewThreadDraftEntity.setThreadImages(threadImages);
                            mNewThreadDraftEntity.setFixDescription(mFixForProblem);
                            mNewThreadDraftEntity.setUsedPartNo(mUsedPartNo);
                            mNewThreadDraftEntity.setUsedDescription(mUsedDescription);
                            mNewThreadDraftEntity.setSpecialToolNo(mSepcialToolNo);
                            mNewThreadDraftEntity.setSpecialToolDescription(mSpecialToolDescription);
                            mNewThreadDraftEntity.setDifficultyLevel(mDifficultyLevel);
                            mNewThreadDraftEntity.setHoursLevel(mHoursLevel);
                            mNewThreadDraftEntity.setMinutesLevel(mMinutesLevel);
                            mNewThreadDraftEntity.setWorkOrder(mWorkOrder);
                            mNewThreadDraftEntity.setTags(selectedTagList);

                            if (!mList.isEmpty())
                                mNewThreadDraftDao.update(mNewThreadDraftEntity);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "saveNewThread3Draft 1 " + e);
                    }
                });

                if (bToast) {
                    Toast.makeText(this, "Draft saved under My Stuff", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "saveNewThread3Draft " + e);
        }
    }

    /**
     * Loads the draft by id in the first lambda and applies it in the second, which reads the
     * entity the first one set. Only non-empty values overwrite the fields; stored tags, codes and
     * attachments replace their lists when present.
     */
    private void getNewThread3Draft() {
        try {
            if (mDraftId != -1) {
                DatabaseRunner.INSTANCE.post(() -> {
                    List<NewThreadDraftEntity> mList = mNewThreadDraftDao.selectNewThreadDraftById(mDraftId);
                    if (mList.isEmpty()) {
                        mNewThreadDraftEntity = new NewThreadDraftEntity();
                    } else {
                        mNewThreadDraftEntity = mList.get(0);
                    }
                }, () -> {
                    if (!DeviceUtil.isEmptyString(mNewThreadDraftEntity.getTitle())) {
                        editTextTitle.setText(mNewThreadDraftEntity.getTitle());
                    }

                    if (!DeviceUtil.isEmptyString(mNewThreadDraftEntity.getWorkOrder())) {
                        etWorkOrder.setText(mNewThreadDraftEntity.getWorkOrder());
                    }

                    if (!DeviceUtil.isEmptyString(mNewThreadDraftEntity.getDescription())) {
                        editTextDescription.setText(mNewThreadDraftEntity.getDescription());
                    }

                    if (mNewThreadDraftEntity.getTags() != null && mNewThreadDraftEntity.getTags().size() > 0) {
                        selectedTagList = mNewThreadDraftEntity.getTags();
                        populateTagFlow();
                    }

                    if (mNewThreadDraftEntity.getTrouble_codes() != null && mNewThreadDraftEntity.getTrouble_codes().size() > 0) {
                        trouble_codes = mNewThreadDraftEntity.getTrouble_codes();
                        newThreadStepThreeErrorcodeAdapter = new NewThreadStepThreeErrorcodeAdapter(context, trouble_codes);
                        listViewErrorCode.setAdapter(newThreadStepThreeErrorcodeAdapter);
                        listViewErrorCode.setVisibility(View.VISIBLE);
                    }

                    // Saved attachments are split by flag: 7 goes to audioDescList and the rest to
                    // threadImages, before the badge and the audio row are refreshed.
                    if (mNewThreadDraftEntity.getThreadImages() != null && mNewThreadDraftEntity.getThreadImages().size() > 0) {
                        threadImages = new ArrayList<>();
                        audioDescList = new ArrayList<>();
                        for (Addfiles addFile : mNewThreadDraftEntity.getThreadImages()) {
                            if (addFile.getFlag() == 7) {
                                audioDescList.add(addFile);
                            } else {
                                threadImages.add(addFile);
                            }
                        }
                        updateTextBadge();
                        updateAudioDescription();
                    }

                    if (!DeviceUtil.isEmptyString(mNewThreadDraftEntity.getFixDescription())) {
                        editTextFixForProblem.setText(mNewThreadDraftEntity.getFixDescription());
                    }

                    if (!DeviceUtil.isEmptyString(mNewThreadDraftEntity.getUsedPartNo())) {
                        editTextPartNo1.setText(mNewThreadDraftEntity.getUsedPartNo());
                    }

                    if (!DeviceUtil.isEmptyString(mNewThreadDraftEntity.getUsedDescription())) {
                        editTextDescription1.setText(mNewThreadDraftEntity.getUsedDescription());
                    }

                    if (!DeviceUtil.isEmptyString(mNewThreadDraftEntity.getSpecialToolNo())) {
                        editTextPartNo2.setText(mNewThreadDraftEntity.getSpecialToolNo());
                    }

                    if (!DeviceUtil.isEmptyString(mNewThreadDraftEntity.getSpecialToolDescription())) {
                        editTextDescription2.setText(mNewThreadDraftEntity.getSpecialToolDescription());
                    }

                    if (!DeviceUtil.isEmptyString(mNewThreadDraftEntity.getDifficultyLevel())) {
                        textView_DifficultyLevel.setText(mNewThreadDraftEntity.getDifficultyLevel());
                    }

                    if (!DeviceUtil.isEmptyString(mNewThreadDraftEntity.getHoursLevel())) {
                        textView_HoursLevel.setText(mNewThreadDraftEntity.getHoursLevel());
                    }

                    if (!DeviceUtil.isEmptyString(mNewThreadDraftEntity.getMinutesLevel())) {
                        textView_Minute_Level.setText(mNewThreadDraftEntity.getMinutesLevel());
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "getNewThread3Draft " + e);
        }
    }

    /**
     * Deletes the draft row when a draft id exists and the DAO is ready, then sets bDeleteDraft so
     * later pauses do not write the draft back.
     */
    private void deleteDraft() {
        try {
            if (mDraftId != -1) {
                DatabaseRunner.INSTANCE.post(() -> {
                    try {
                        if (this.mNewThreadDraftDao != null) {
                            this.mNewThreadDraftDao.deleteNewThreadDraftById(mDraftId);
                            bDeleteDraft = true;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "deleteDraft 1 " + e);
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "deleteDraft " + e);
        }
    }

    /**
     * The sheet's list replaces any earlier recording.
     */
    @Override
    public void onDialogAudio(List<Addfiles> addfiles) {
        audioDescList = new ArrayList<>();
        audioDescList.addAll(addfiles);
        updateAudioDescription();
    }

    /**
     * Swaps the record button for the added-audio row. The label is the audio_description string,
     * a comma, and the duration followed by 's', so a duration of 12 adds ', 12s'. An empty
     * duration leaves the label as it was.
     */
    private void updateAudioDescription() {
        if (audioDescList.size() > 0) {
            llAudioAdded.setVisibility(View.VISIBLE);
            rlAudioRecord.setVisibility(View.GONE);

            if (!DeviceUtil.isEmptyString(audioDescList.get(0).getFileDuration())) {
                String str = context.getResources().getString(R.string.audio_description) + ", " + audioDescList.get(0).getFileDuration() + "s";
                tvAudioDesc.setText(str);
            }
        } else {
            llAudioAdded.setVisibility(View.GONE);
            rlAudioRecord.setVisibility(View.VISIBLE);
        }
    }
}
