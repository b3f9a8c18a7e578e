/*
 * Runs the first step of creating or editing a thread: the user picks one or more workstreams (or,
 * on other domains, sees a category grid) and a thread type, then moves on to
 * NewThreadStep2Activity. onCreate reads intent extras and stored preferences, init picks the
 * layout by domain type, and listeners wires the type buttons and Next. After onCreate, the
 * selected workstreams stay in one list object that is only cleared and refilled: by the server
 * fetch, the search dialog and the draft loader. For new threads, Next first saves the selection
 * and type as a local draft through DatabaseRunner, and a draft id passed in reloads them.
 */
package com.misarel.collabtic.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.database.DatabaseRunner;
import com.misarel.collabtic.database.daos.NewThreadDraftDao;
import com.misarel.collabtic.database.entities.NewThreadDraftEntity;
import com.misarel.collabtic.model.response.Categories;
import com.misarel.collabtic.model.response.Datum;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.adapter.GridViewAdapter;
import com.misarel.collabtic.view.adapter.WorkstreamFlowAdapter;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.kofigyan.stateprogressbar.StateProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads its extras in onCreate, so the starting activity must put the workstream, type, thread id,
 * lists and draft keys under the exact names used there.
 */
public class NewThreadStep1Activity extends BaseThreadCreationActivity {
    private final String TAG = "Teamboard";
    @BindView(R.id.linearLayoutLevelOne)
    LinearLayout linearLayoutBack;
    @BindView(R.id.btnNext)
    Button btnNext;
    Toolbar toolbar;
    private String threadId;

    @BindView(R.id.new_thread_1_rl_workstream)
    LinearLayout llWorkstream;
    @BindView(R.id.new_thread_1_ll_thread_or_fix)
    LinearLayout llNewThreadOrFix;
    @BindView(R.id.dialog_new_thread2_ll_main)
    LinearLayout llNewThreadOrFixMain_Dialog;
    @BindView(R.id.dialog_new2_iv_fix)
    ImageView ivFix;

    @BindView(R.id.dialog_new2_iv_thread)
    ImageView ivThread;
    @BindView(R.id.dialog_new2_tv_thread_info)
    MyTextView_Roboto_Regular tvThreadInfo;
    @BindView(R.id.dialog_new2_tv_fix_info)
    MyTextView_Roboto_Regular tvFixInfo;

    @BindView(R.id.dialog_new_thread2_rl_title)
    RelativeLayout rlDialogTitle;
    @BindView(R.id.tvSelectWorkstreamLabel)
    MyTextView_Roboto_Regular tvDialogTitle;
    @BindView(R.id.gvWorkstreamSelection)
    GridView gridviewDialogWorkstream;
    @BindView(R.id.dialog_new_thread2_view_line)
    View viewDialogLine;
    @BindView(R.id.dialog_new_thread2_tv_or)
    MyTextView_Roboto_Regular tvDialogOr;

    /**
     * Workstream id to preselect when the fetched list has more than one entry; it is compared
     * ignoring case.
     */
    public String mWorkstreamIdDefault = "";
    /**
     * Holds "thread", "share" or an empty string; goToStep2 refuses to continue while it is empty.
     */
    public String sharedFixType = "";
    private Context context;
    public String workstream;
    public String business_Name;
    private String userId;
    private String domainId;
    /**
     * Category rows from getCategory, shown in the grid on domains that are not V2.
     */
    List<Datum> data;

    @BindView(R.id.include)
    View include;

    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.llShareAFix)
    LinearLayout llSharedFix;
    @BindView(R.id.llPostAThread)
    LinearLayout llNewThread;
    @BindView(R.id.toolbar_header)
    TextView toolbarHeader;

    @BindView(R.id.iv_create_page_back)
    ImageView imageViewBack;

    @BindView(R.id.new_thread_1_recycler_view_workstream)
    RecyclerView recyclerViewWorkstream;

    /**
     * Static handle to the running instance, set in init so code outside this screen can reach it.
     */
    public static Activity newThreadStep1Activity;
    /**
     * Every workstream the server returned; it is the source that the dialog search filters.
     */
    private ArrayList<WorkstreamDatum> workstreamList = new ArrayList<>();
    /**
     * The current selection; Constants.selectedWorkstreamListStatic points at this same object, so
     * its edits are seen there too.
     */
    private ArrayList<WorkstreamDatum> selectedWorkstreamList = new ArrayList<>();
    /**
     * Subset of workstreamList matching the dialog's search text; the checkbox list is built from
     * it.
     */
    private ArrayList<WorkstreamDatum> filteredList = new ArrayList<>();

    @Inject
    IAPIServiceInterface iapiServiceInterface;

    @BindView(R.id.tvSelectWorkstream)
    TextView tvSelectWorkstream;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Draft row being edited; getDraftEntity and getNewThread1Draft replace it with the stored row
     * or a fresh entity.
     */
    private NewThreadDraftEntity mNewThreadDraftEntity;
    private NewThreadDraftDao mNewThreadDraftDao;
    /**
     * True when the screen was opened to resume a draft; it is passed on to step 2 unchanged.
     */
    boolean bNewThreadDraft = false;
    /**
     * Draft row id, or -1 while none is stored; saveNewThread1Draft sets it from the insert
     * result.
     */
    int mDraftId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        bNewThreadDraft = intent.getBooleanExtra("KEY_NEW_THREAD_DRAFT", false);
        if (intent.hasExtra("workstream")) {
            workstream = intent.getStringExtra("workstream");
        }
        if (intent.hasExtra("thread_type")) {
            sharedFixType = intent.getStringExtra("thread_type");
        }
        if (intent.hasExtra("thread_id")) {
            threadId = intent.getStringExtra("thread_id");
        }
        if (intent.hasExtra("workstreamList")) {
            workstreamList = intent.getParcelableArrayListExtra("workstreamList");
        }
        if (intent.hasExtra("selectedWorkstreamList")) {
            selectedWorkstreamList = intent.getParcelableArrayListExtra("selectedWorkstreamList");
        }
        if (intent.hasExtra("WorkstreamId")) {
            mWorkstreamIdDefault = intent.getStringExtra("WorkstreamId");
        }
        if (intent.hasExtra("KEY_NEW_DRAFT_ID")) {
            mDraftId = intent.getIntExtra("KEY_NEW_DRAFT_ID", -1);
        }

        // A missing extra yields null here, and the later clear and add calls need a real list.
        if (selectedWorkstreamList == null){
            selectedWorkstreamList = new ArrayList<>();
        }
        // Shares the reference, not a copy, so it must run after the null check, or the static
        // would hold null.
        Constants.selectedWorkstreamListStatic = selectedWorkstreamList;

        // Runs before init, so an edit that opens with type "share" labels this progress step
        // "Share a Fix" even though init later clears the type for new threads.
        if (sharedFixType.equalsIgnoreCase("thread")) {
            descriptionData[2] = "Problem";
        } else {
            descriptionData[2] = "Share a Fix";
        }

        setContentView(R.layout.activity_new_thread_step1);

        // Clears the finish flag that onResume checks, so only a value set after this screen
        // opened closes it.
        CollabticApplication.editThreadGlobalValue = "";

        try {
            // The DAO is fetched on DatabaseRunner; the draft save and load methods use it later
            // and skip work or fail while it is still null.
            DatabaseRunner.INSTANCE.post(() -> {
                mNewThreadDraftDao = AppDatabase.Companion.getInstance().getNewThreadDraftDao();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Views must be bound before init and listeners touch them, and injection must finish
        // before getCategory or postWorkstreamList uses iapiServiceInterface.
        ButterKnife.bind(this);

        ((CollabticApplication) getApplication())
                .getComponent()
                .inject(this);

        // domainId, userId and business_Name are read before init, which uses them for the layout
        // choice, the header and the network calls.
        domainId = (String) UniversalPreferences.getInstance().
                get("_SharedPref_domainId", "");

        userId = (String) UniversalPreferences.getInstance().
                get("_SharedUserId", "");

        business_Name = (String) UniversalPreferences.getInstance().
                get("SharedPref_business_Name", "");

        init();
        listeners();

        linearLayoutBack.requestLayout();
        // Fixes the back area's width at 100 pixels and left-aligns its content, after init has
        // set up the layout.
        linearLayoutBack.getLayoutParams().width = 100;
        linearLayoutBack.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        if (!DeviceUtil.checkDomainV2(domainId)) {
            getCategory();
        }

        // Runs after init, so a stored selection and type replace the extras and also set the type
        // highlight.
        if(bNewThreadDraft)
        {
            getNewThread1Draft();
        }
    }

    private void init() {
        // stateprogressbar comes from BaseThreadCreationActivity; this screen is always state one.
        stateprogressbar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
        context = NewThreadStep1Activity.this;

        newThreadStep1Activity = this;
        if (toolbarHeader != null) {
            // The header shows the passed workstream name, or the business name when none was
            // given; on V2 domains the type headers below can replace it.
            if (workstream != null && !workstream.equalsIgnoreCase("")) {
                toolbarHeader.setText(workstream);
            } else {
                toolbarHeader.setText(business_Name);
            }
            setSupportActionBar(toolbar);
        }

        // V2 domains use workstream chips and an inline type chooser; others use the category grid
        // instead.
        if (DeviceUtil.checkDomainV2(domainId)) {
            tvTitle.setVisibility(View.GONE);
            gridview.setVisibility(View.GONE);
            llWorkstream.setVisibility(View.VISIBLE);
            // When editing, the type was already fixed, so the chooser is hidden; for a new thread
            // the type is cleared so the user must pick one.
            if (!DeviceUtil.isEmptyString(threadId)) {
                llNewThreadOrFix.setVisibility(View.GONE);
                llNewThreadOrFixMain_Dialog.setVisibility(View.GONE);
            } else {
                sharedFixType = "";
            }

            // Only reached with a type for an edit, because a new thread's type was just cleared
            // above.
            if (!DeviceUtil.isEmptyString(sharedFixType)) {
                if (sharedFixType.equalsIgnoreCase("thread")) {
                    updateEditOrNewThread();
                } else {
                    updateEditOrNewFix();
                }
            }

            // Reuses the views of the dialog layout inline: transparent background and no title,
            // grid, divider or "or" label, so only the two type cards show.
            llNewThreadOrFixMain_Dialog.setBackgroundColor(Color.TRANSPARENT);
            rlDialogTitle.setVisibility(View.GONE);
            tvDialogTitle.setVisibility(View.GONE);
            gridviewDialogWorkstream.setVisibility(View.GONE);
            viewDialogLine.setVisibility(View.GONE);

            ivThread.setImageResource(R.drawable.dtr_item_threadtype_thread);
            ivFix.setImageResource(R.drawable.dtr_item_threadtype_share);
            tvThreadInfo.setText("Create new thread to get support");
            tvFixInfo.setText("Post a thread with a known fix");
            btnNext.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_chevron_right_white_24dp), null);

            tvDialogOr.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
            // Shows the workstreams passed in right away; postWorkstreamList may replace them once
            // the server answers.
            populateGrid2(selectedWorkstreamList);
            postWorkstreamList();
        } else {
            llWorkstream.setVisibility(View.GONE);
        }
    }


    private void listeners() {
        // Both this area and the system back go through onBackPressed, which finishes the screen.
        linearLayoutBack.setOnClickListener(v -> {
            onBackPressed();
        });

        tvSelectWorkstream.setOnClickListener(v -> {
            selectWorkstream2Dialog();
        });

        // Picking a type stores it, updates the header, and moves the highlight to the chosen card
        // while clearing the other.
        llNewThread.setOnClickListener(v -> {
            sharedFixType = "thread";
            updateEditOrNewThread();
            llNewThread.setBackgroundResource(R.drawable.round_rectangle_transparent_primary_6);
            llSharedFix.setBackground(null);
        });

        llSharedFix.setOnClickListener(v -> {
            sharedFixType = "share";
            updateEditOrNewFix();
            llNewThread.setBackground(null);
            llSharedFix.setBackgroundResource(R.drawable.round_rectangle_transparent_primary_6);

        });

        btnNext.setOnClickListener(v -> {
            // New thread with no draft yet: save first, and navigate only from the save's
            // follow-up so mDraftId holds the inserted id. Existing draft: save and navigate at
            // once, since the id is already known. Editing a thread skips the draft entirely.
            if(DeviceUtil.isEmptyString(threadId)) {
                if (mDraftId == -1) {
                    saveNewThread1Draft(true);
                } else {
                    saveNewThread1Draft(false);
                    goToStep2();
                }
            }
            else
            {
                goToStep2();
            }
        });
    }

    /**
     * Header text depends on whether a thread id was passed in: "NEW THREAD" for a new thread,
     * otherwise "EDIT THREAD ID# " followed by that id.
     */
    private void updateEditOrNewThread() {
        if (DeviceUtil.isEmptyString(threadId)) {
            toolbarHeader.setText("NEW THREAD");
        } else {
            toolbarHeader.setText("EDIT THREAD ID# " + threadId);
        }
    }
    /**
     * Same rule as updateEditOrNewThread, with the share-a-fix wording.
     */
    private void updateEditOrNewFix() {
        if (DeviceUtil.isEmptyString(threadId)) {
            toolbarHeader.setText("New 'SHARE A FIX'");
        } else {
            toolbarHeader.setText("Edit 'SHARE A FIX' ID# " + threadId);
        }
    }

    /**
     * Fetches categories for the grid; the fixed module, report, iteration and all-category values
     * are sent as they stand.
     */
    private void getCategory() {

        final String servicePassword = "dG9wZml4MTIz";
        final String module = "3";
        final String report = "1";
        final String iterations = "1";
        final String all_category = "1";

        // With no network, only a toast is shown and the grid keeps whatever adapter it had.
        if (CollabticApplication.isNetworkConnected(context)) {

            CollabticApplication.showProgress(context);

            Call<Categories> call = iapiServiceInterface.getCategory(servicePassword, userId, domainId,
                    module, report, iterations, all_category);
            call.enqueue(new Callback<Categories>() {
                @Override
                public void onResponse(Call<Categories> call, Response<Categories> response) {
                    // The progress indicator is closed on success, HTTP error and failure, but the
                    // grid updates only on a successful status.
                    CollabticApplication.closeProgress();
                    if (response.isSuccessful()) {

                        data = response.body().getData();

                        // Each success replaces the adapter, so a repeated call redraws rather
                        // than appends.
                        gridview.setAdapter(new GridViewAdapter(NewThreadStep1Activity.this, data));

                    }
                }

                @Override
                public void onFailure(Call<Categories> call, Throwable t) {
                    t.printStackTrace();
                    CollabticApplication.closeProgress();
                }
            });
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Repeats the category request on every resume for non-V2 domains; onResume also follows
        // onCreate, so a first launch sends it from both places.
        if (!DeviceUtil.checkDomainV2(domainId)) {

            final String servicePassword = "dG9wZml4MTIz";
            final String module = "3";
            final String report = "1";
            final String iterations = "1";
            final String all_category = "1";

            if (CollabticApplication.isNetworkConnected(context)) {

                CollabticApplication.showProgress(context);

                Call<Categories> call = iapiServiceInterface.getCategory(servicePassword, userId, domainId,
                        module, report, iterations, all_category);
                call.enqueue(new Callback<Categories>() {
                    @Override
                    public void onResponse(Call<Categories> call, Response<Categories> response) {
                        CollabticApplication.closeProgress();
                        if (response.isSuccessful()) {

                            data = response.body().getData();

                            gridview.setAdapter(new GridViewAdapter(NewThreadStep1Activity.this, data));

                        }
                    }

                    @Override
                    public void onFailure(Call<Categories> call, Throwable t) {
                        t.printStackTrace();
                        CollabticApplication.closeProgress();
                    }
                });
            } else {
                Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
        }

        // Lets a later step close this one: if the global value was set to "finish", ignoring
        // case, the screen ends when the user returns.
        if (CollabticApplication.editThreadGlobalValue.equalsIgnoreCase("finish")) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow closes the screen the same way back does.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void goToStep2() {
        // Needs at least one workstream and a chosen type; each missing item gets its own toast
        // and nothing starts.
        if (selectedWorkstreamList.size() > 0) {
            if (DeviceUtil.isEmptyString(sharedFixType)) {
                Toast.makeText(context, "Please choose a thread type", Toast.LENGTH_LONG).show();
            } else {
                if (selectedWorkstreamList.size() > 0) {
                    Intent intent = new Intent(context, NewThreadStep2Activity.class);
                    // Step 2 receives the ids as one JSON array string, e.g. ids "12" and "40"
                    // give ["12","40"].
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < selectedWorkstreamList.size(); i++) {
                        array.put(selectedWorkstreamList.get(i).getWorkstreamId());
                    }
                    intent.putExtra("thread_id", threadId);
                    intent.putExtra("STRING_I_NEED", "25");
                    intent.putExtra("thread_type", sharedFixType);
                    intent.putExtra("workstream", workstream);
                    intent.putExtra("groups", array.toString());
                    // Passes mDraftId as it is now; on the no-draft path this runs from the save's
                    // follow-up, after the insert set it.
                    intent.putExtra("KEY_NEW_DRAFT_ID", mDraftId);
                    intent.putExtra("KEY_NEW_THREAD_DRAFT", bNewThreadDraft);

                    startActivity(intent);
                } else {
                    Toast.makeText(context, "Please select a workstream", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(context, "Please select a workstream", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads all workstreams for the user and domain; the two empty strings and "1" are passed as
     * they stand.
     */
    private void postWorkstreamList() {

        Call<WorkstreamResponse> call = iapiServiceInterface.postWorkstreamResponse("dG9wZml4MTIz",
                userId, domainId, "", "", "1");

        CollabticApplication.showProgress(context);
        call.enqueue(new Callback<WorkstreamResponse>() {
            @Override
            public void onResponse(Call<WorkstreamResponse> call, Response<WorkstreamResponse> response) {
                CollabticApplication.closeProgress();
                if (response.isSuccessful()) {
                    // The intent extra may have left this null, so it is created here; otherwise
                    // it is emptied before refilling.
                    if (workstreamList == null) {
                        workstreamList = new ArrayList<>();
                    } else {
                        workstreamList.clear();
                    }
                    WorkstreamResponse workstreamResponse = response.body();
                    workstreamList.addAll(workstreamResponse.getData());
                    // Resets the search filter to the full list, so the dialog opened next shows
                    // every workstream.
                    filteredList.clear();
                    filteredList.addAll(workstreamList);
                    // With exactly one workstream it is selected for the user, replacing any
                    // passed selection.
                    if (workstreamList.size() == 1) {
                        selectedWorkstreamList.clear();
                        selectedWorkstreamList.addAll(workstreamList);
                        populateGrid2(selectedWorkstreamList);
                    } else {
                        // With several, the default id picks the matching entry; if none matches,
                        // the selection passed in stays.
                        if (!DeviceUtil.isEmptyString(mWorkstreamIdDefault)) {
                            for (WorkstreamDatum workstreamDatum : workstreamList) {
                                // Each match clears the selection first, so if several ids match
                                // ignoring case only the last one stays selected.
                                if (workstreamDatum.getWorkstreamId().equalsIgnoreCase(mWorkstreamIdDefault)) {
                                    selectedWorkstreamList.clear();
                                    selectedWorkstreamList.add(workstreamDatum);
                                    populateGrid2(selectedWorkstreamList);
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<WorkstreamResponse> call, Throwable t) {
                t.printStackTrace();
                CollabticApplication.closeProgress();
            }
        });
    }

    /**
     * This dialog edits selectedWorkstreamList directly as boxes are ticked. Cancel puts back the
     * selection the dialog opened with and skips redrawing the grid.
     */
    private void selectWorkstream2Dialog() {
        // Copy taken before any box changes, since ticking edits selectedWorkstreamList live.
        final List<WorkstreamDatum> selectedBefore = new ArrayList<>(selectedWorkstreamList);
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_workstream_create_thread);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so Apply or Cancel is the only way out and the snapshot is always either
        // kept or restored.
        dialog.setCancelable(false);

        final RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.rlParentLayout);
        final LinearLayout llDummy = (LinearLayout) dialog.findViewById(R.id.llDummy);
        final TextView textView = (TextView) dialog.findViewById(R.id.tvTitle);
        final EditText edtSearch = (EditText) dialog.findViewById(R.id.edtSearch);
        final LinearLayout llCheckBoxList = (LinearLayout) dialog.findViewById(R.id.llCheckBoxList);
        final Button btnApply = (Button) dialog.findViewById(R.id.btnApply);
        final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);

        // Puts focus on a dummy view so the search field is not focused when the dialog opens.
        llDummy.requestFocus();

        populateCheckBoxList(llCheckBoxList, btnApply);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters and rebuilds every checkbox; ticks already made stay in
                // selectedWorkstreamList even when their rows are filtered out.
                updateCheckBoxList(llCheckBoxList, s, btnApply);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnApply.setOnClickListener(v -> {
            populateGrid2(selectedWorkstreamList);
            dialog.dismiss();
            CollabticApplication.hideKeyboardFromDialog(context, rlParentLayout);
        });
        btnCancel.setOnClickListener(v -> {
            selectedWorkstreamList.clear();
            selectedWorkstreamList.addAll(selectedBefore);
            dialog.dismiss();
            CollabticApplication.hideKeyboardFromDialog(context, rlParentLayout);
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // Dialog is 90% of the screen width, e.g. 1080 pixels gives 972, with height fitted to
        // content.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    private void populateCheckBoxList(LinearLayout llCheckBoxList, Button btnApply) {
        // A private copy keeps each listener's index valid even after a new search clears
        // filteredList.
        final List<WorkstreamDatum> list = new ArrayList<>(filteredList);
        llCheckBoxList.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final CheckBox checkBox = new CheckBox(context);
            checkBox.setText(list.get(i).getWorkstreamName());
            // The view id is the row's position in the filtered copy, not a workstream id.
            checkBox.setId(i);
            checkBox.setTextColor(Color.BLACK);
            checkBox.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_color)));
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            llCheckBoxList.addView(checkBox);

            // The checked state is set before the listener is attached, so restoring a tick does
            // not add a duplicate.
            if (arrayListHasObject(selectedWorkstreamList, list.get(i))) {
                checkBox.setChecked(true);
            }

            final int finalI = i;
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Adds or removes the exact instance from this copy; arrayListHasObject has
                // already put that instance in the selection.
                if (isChecked) {
                    selectedWorkstreamList.add(list.get(finalI));
                } else {
                    selectedWorkstreamList.remove(list.get(finalI));
                }
            });
        }
    }

        // Also swaps the matching entry for the given instance so later removal by reference works
        private boolean arrayListHasObject (ArrayList < WorkstreamDatum > selectedWorkstreamList, WorkstreamDatum
        workstreamDatum){
            // Matches on workstream id ignoring case; the replacement goes to the end of the list,
            // so selection order can change.
            for (int i = 0; i < selectedWorkstreamList.size(); i++) {
                WorkstreamDatum workstreamDatum1 = selectedWorkstreamList.get(i);
                if (workstreamDatum1.getWorkstreamId().equalsIgnoreCase(workstreamDatum.getWorkstreamId())) {
                    selectedWorkstreamList.remove(workstreamDatum1);
                    selectedWorkstreamList.add(workstreamDatum);
                    return true;
                }
            }
            return false;
        }

        private void updateCheckBoxList (LinearLayout llCheckBoxList, CharSequence name, Button btnApply){
            // Case-insensitive substring match on name or id; an empty query matches every
            // workstream, e.g. "ops" matches a workstream named "DevOps".
            filteredList.clear();
            for (WorkstreamDatum workstreamDatum : workstreamList) {
                if (workstreamDatum.getWorkstreamName().toLowerCase().contains(name.toString().toLowerCase()) ||
                        workstreamDatum.getWorkstreamId().toLowerCase().contains(name.toString().toLowerCase())) {
                    filteredList.add(workstreamDatum);
                }
            }
            populateCheckBoxList(llCheckBoxList, btnApply);
        }

        private void populateGrid2(List < WorkstreamDatum > list) {
            // Builds a new adapter and layout manager on each call, showing the list as chips that
            // wrap left to right.
            WorkstreamFlowAdapter workstreamFlowAdapter = new WorkstreamFlowAdapter(context, list, false, true, false);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            recyclerViewWorkstream.setLayoutManager(layoutManager);
            recyclerViewWorkstream.setAdapter(workstreamFlowAdapter);
        }

        @Override
        public void onBackPressed () {
            // Finishing explicitly makes sure the screen ends even if the base class handles back
            // itself.
            super.onBackPressed();
            finish();
        }

    private void saveNewThread1Draft(boolean bNeedToGoNextPage) {

        try {
            // The first block reads and writes the draft; the second runs after it and moves to
            // step 2 only when asked.
            DatabaseRunner.INSTANCE.post(() -> {
                try {
                    // Without a DAO nothing is saved, but the follow-up still runs and navigation
                    // still happens.
                    if (mNewThreadDraftDao != null) {
                        // Loads the stored row for mDraftId, or a fresh entity, into
                        // mNewThreadDraftEntity before it is filled in.
                        List<NewThreadDraftEntity> newThreadDraftEntities = getDraftEntity();

                        Log.d(TAG, "saveNewThread1Draft sharedFixType " + sharedFixType);

                        mNewThreadDraftEntity.setWorkstreamList(selectedWorkstreamList);
                        mNewThreadDraftEntity.setThreadType(sharedFixType);

                        if(newThreadDraftEntities.isEmpty())
                        {
                            Calendar cal = Calendar.getInstance();
                            // Creation time is stored as a month abbreviation, day, year and
                            // 12-hour time with an AM/PM marker.
                            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy, hh:mm:ss aa");
                            String date = sdf.format(cal.getTime());
                            mNewThreadDraftEntity.setCreatedDate(date);

                            // The insert's returned row id, cast to int, becomes mDraftId and is
                            // later handed to step 2.
                            mDraftId = (int)mNewThreadDraftDao.insertDraft(mNewThreadDraftEntity);
                        }
                        else
                        {
                            mNewThreadDraftDao.update(mNewThreadDraftEntity);
                        }
                        // Reloads by the new id so mNewThreadDraftEntity holds the stored row for
                        // later updates.
                        getDraftEntity();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "saveNewThread1Draft 1 " + e);
                }
            }, () -> {
                // Start new step
                if (bNeedToGoNextPage) {
                    goToStep2();
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "saveNewThread1Draft " + e);

            // If posting the work fails, navigation still happens when requested, without a saved
            // draft.
            if (bNeedToGoNextPage) {
                goToStep2();
            }
        }
    }

    private List<NewThreadDraftEntity> getDraftEntity() {
        // Needs a non-null DAO; an empty result gives a new blank entity rather than null.
        List<NewThreadDraftEntity> newThreadDraftEntities = mNewThreadDraftDao.selectNewThreadDraftById(mDraftId);
        if (newThreadDraftEntities.isEmpty())
            mNewThreadDraftEntity = new NewThreadDraftEntity();
        else
            mNewThreadDraftEntity = newThreadDraftEntities.get(0);

        return newThreadDraftEntities;
    }

    private void getNewThread1Draft() {
        try {
            // With no draft id there is nothing to load, and the passed extras stay in effect.
            if (mDraftId != -1) {
                DatabaseRunner.INSTANCE.post(() -> {
                    List<NewThreadDraftEntity> newThreadDraftEntities = mNewThreadDraftDao.selectNewThreadDraftById(mDraftId);

                    if (newThreadDraftEntities.isEmpty())
                        mNewThreadDraftEntity = new NewThreadDraftEntity();
                    else
                        mNewThreadDraftEntity = newThreadDraftEntities.get(0);
                }, () -> {
                    // The follow-up block applies the stored workstreams and type to the screen
                    // once the row has been read.
                    selectedWorkstreamList.clear();
                    selectedWorkstreamList.addAll(mNewThreadDraftEntity.getWorkstreamList());
                    populateGrid2(selectedWorkstreamList);

                    // Only "thread" or "share", ignoring case, change the type; an empty or other
                    // value keeps the current one.
                    if(!DeviceUtil.isEmptyString(mNewThreadDraftEntity.getThreadType())) {
                        if (mNewThreadDraftEntity.getThreadType().equalsIgnoreCase("thread")) {
                            sharedFixType = "thread";
                            updateEditOrNewThread();
                            llNewThread.setBackgroundResource(R.drawable.round_rectangle_transparent_primary_6);
                            llSharedFix.setBackground(null);
                        } else if (mNewThreadDraftEntity.getThreadType().equalsIgnoreCase("share")) {
                            sharedFixType = "share";
                            updateEditOrNewFix();
                            llNewThread.setBackground(null);
                            llSharedFix.setBackgroundResource(R.drawable.round_rectangle_transparent_primary_6);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
