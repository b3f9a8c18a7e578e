/*
 * Collects the equipment details of a new thread or shared fix and passes them on to
 * NewThreadStep3Activity, together with the values this screen received. onCreate reads the intent
 * extras, binds the views, injects the API service and restores a saved draft. Each list field
 * starts a presenter request whose success callback turns the response into id/name pairs for
 * showPicker. showPicker writes the chosen name into the field and hands the id to a callback that
 * stores it. Ids picked earlier feed later requests, so category comes before type and make before
 * model.
 */
package com.misarel.collabtic.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Domain;
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.database.DatabaseRunner;
import com.misarel.collabtic.database.daos.NewThreadDraftDao;
import com.misarel.collabtic.database.entities.NewThreadDraftEntity;
import com.misarel.collabtic.model.response.common.CommonItem;
import com.misarel.collabtic.model.response.new_thread.CommonApiResponse;
import com.misarel.collabtic.model.response.new_thread_dometic.NewThreadCustomerInfo;
import com.misarel.collabtic.model.response.new_thread_dometic.NewThreadProductApplication;
import com.misarel.collabtic.model.response.new_thread_dometic.NewThreadProductCategory;
import com.misarel.collabtic.model.response.new_thread_dometic.ProductApplicationData;
import com.misarel.collabtic.model.response.new_thread_dometic.ProductCategoryData;
import com.misarel.collabtic.model.response.new_thread_make_network.NewThreadMakeNetwork;
import com.misarel.collabtic.model.response.new_thread_model_network.DometicModel;
import com.misarel.collabtic.model.response.new_thread_model_network.NewThreadDometicModelNetwork;
import com.misarel.collabtic.model.response.new_thread_model_network.NewThreadModelNetwork;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.FilterPresenter;
import com.misarel.collabtic.presenter.NewThreadDometicModelNetworkPresenter;
import com.misarel.collabtic.presenter.NewThreadMakeNetworkPresenter;
import com.misarel.collabtic.presenter.NewThreadModelNetworkPresenter;
import com.misarel.collabtic.presenter.NewThreadPresenter;
import com.misarel.collabtic.presenter.NewThreadProductApplicationPresenter;
import com.misarel.collabtic.presenter.NewThreadProductCategoryPresenter;
import com.misarel.collabtic.presenter.listener.CommonApiListener;
import com.misarel.collabtic.presenter.listener.NewThreadCustomerInfoListener;
import com.misarel.collabtic.presenter.listener.NewThreadDometicModelNetworkListener;
import com.misarel.collabtic.presenter.listener.NewThreadMakeNetworkListener;
import com.misarel.collabtic.presenter.listener.NewThreadModelNetworkListener;
import com.misarel.collabtic.presenter.listener.NewThreadProductApplicationListener;
import com.misarel.collabtic.presenter.listener.NewThreadProductCategoryListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.kofigyan.stateprogressbar.StateProgressBar;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Response;

/**
 * Step 2 of the legacy new-thread wizard: the equipment the thread is about (product, make, model,
 * year, serial number, usage). Each list field opens a picker filled from the server.
 */
public class NewThreadStep2Activity extends BaseThreadCreationActivity {
    /** Written by BarCodeScanActivity; shown in the serial number field when this screen resumes. */
    public static String barcodeNumber = "";
    /** Lets step 3 close this screen once the thread is posted. */
    public static Activity newThreadStep2Activity;

    /**
     * These views are null until ButterKnife.bind runs in onCreate; every method below assumes
     * binding has already happened.
     */
    @BindView(R.id.scanner_view_lay)
    FrameLayout scannerViewLay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_header)
    TextView toolbarHeader;
    @BindView(R.id.editText_product_application_Spinner)
    EditText editTextProductApplicationSpinner;
    @BindView(R.id.editText_product_category_Spinner)
    EditText editTextProductCategorySpinner;
    @BindView(R.id.editText_product_type_Spinner)
    EditText editTextProductTypeSpinner;
    @BindView(R.id.editText_Make_Spinner)
    EditText editTextMakeSpinner;
    @BindView(R.id.editText_model_Spinner)
    EditText editTextModelSpinner;
    @BindView(R.id.editText_Year_Manufacture)
    EditText editTextYearManufacture;
    @BindView(R.id.edit_Text_customer_info_spinner)
    EditText editTextCustomerInfoSpinner;
    @BindView(R.id.edit_Text_additional_model_info_spinner)
    EditText editTextAdditionalModelInfoSpinner;
    @BindView(R.id.edit_Text_additional_model_info)
    EditText editTextAdditionalModelInfo;
    @BindView(R.id.edit_Text_Serial_No)
    EditText editTextSerialNo;
    @BindView(R.id.edit_Text_Total_use)
    EditText editTextTotalUse;
    @BindView(R.id.edit_Text_pages_Spinner)
    EditText editTextPages;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.linearLayoutLevelOne)
    LinearLayout linearLayoutBack;
    @BindView(R.id.editText_Other_Model)
    EditText editTextothermodel;
    @BindView(R.id.textViewSubTitle)
    TextView textViewSubTitle;
    @BindView(R.id.imageViewSendThread)
    ImageView imageViewBack;
    @BindView(R.id.linearLayoutCreateThread)
    LinearLayout linearLayoutCloseIcon;
    @BindView(R.id.imageViewBarCodeScanner)
    ImageView imageViewBarCodeScanner;

    /**
     * The application component fills this in onCreate, and every presenter built in onClick and
     * pickModel receives this same instance.
     */
    @Inject
    IAPIServiceInterface iapiServiceInterface;

    /**
     * groups holds the text of a JSON array taken from the intent, "[]" by default; groupsArray
     * parses it again for each request that needs it.
     */
    private String userId, domainId, threadId, threadType, categoryId, workstream, groups;
    /**
     * These start empty so that a field never opened still sends "" to later requests and to step
     * 3.
     */
    private String productApplicationId = "", productCategoryId = "", productTypeId = "", customerInfoId = "";
    /**
     * Both come from step 1. mDraftId -1 means there is no draft row, which turns saveDraft into a
     * no-op; loadDraft also needs bNewThreadDraft to be set.
     */
    private boolean bNewThreadDraft;
    private int mDraftId;
    /**
     * Kept so that showPicker can tell when a picker is already open and skip opening another.
     */
    private AlertDialog pickerDialog;

    /** Receives the id of the picked entry. */
    private interface OnPick {
        void picked(String id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newThreadStep2Activity = this;
        Intent intent = getIntent();
        // A missing extra falls back to a default: an empty thread id, type "thread", an empty
        // category and an empty groups array; only workstream may stay null.
        threadId = intent.hasExtra("thread_id") ? intent.getStringExtra("thread_id") : "";
        threadType = intent.hasExtra("thread_type") ? intent.getStringExtra("thread_type") : "thread";
        categoryId = intent.hasExtra("STRING_I_NEED") ? intent.getStringExtra("STRING_I_NEED") : "";
        workstream = intent.getStringExtra("workstream");
        groups = intent.hasExtra("groups") ? intent.getStringExtra("groups") : "[]";
        bNewThreadDraft = intent.getBooleanExtra("KEY_NEW_THREAD_DRAFT", false);
        mDraftId = intent.getIntExtra("KEY_NEW_DRAFT_ID", -1);
        // The type is compared without regard to case, so any type other than "thread" relabels
        // the third entry of the base class's descriptionData.
        if (!"thread".equalsIgnoreCase(threadType)) {
            descriptionData[2] = "Share a Fix";
        }

        setContentView(R.layout.activity_new_thread_step2);
        // Binding and injection must come before the code below, because the visibility settings,
        // the click handlers and loadDraft all use bound views, and the pickers use the injected
        // service.
        ButterKnife.bind(this);
        ((CollabticApplication) getApplication()).getComponent().inject(this);
        stateprogressbar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);

        // Both values are read from shared preferences, are empty when unset, and travel with
        // every request on this screen.
        userId = UniversalPreferences.getInstance().get("_SharedUserId", "");
        domainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
        // Product application, category, type and customer info are Dometic's fields.
        int productVisibility = Domain.Dometic.equals(domainId) ? View.VISIBLE : View.GONE;
        // When these fields are GONE their ids stay empty, and the make and model requests then
        // receive "" for them.
        editTextProductApplicationSpinner.setVisibility(productVisibility);
        editTextProductCategorySpinner.setVisibility(productVisibility);
        editTextProductTypeSpinner.setVisibility(productVisibility);
        editTextCustomerInfoSpinner.setVisibility(productVisibility);

        imageViewBack.setOnClickListener(v -> finish());
        linearLayoutBack.setOnClickListener(v -> finish());
        // The scanner does not return a result to this screen; it writes the static barcodeNumber,
        // which onResume picks up.
        imageViewBarCodeScanner.setOnClickListener(v -> startActivity(new Intent(this, BarCodeScanActivity.class)));
        loadDraft();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the value after use stops the same scan from overwriting, on a later resume, a
        // serial number the user has since edited.
        if (!DeviceUtil.isEmptyString(barcodeNumber)) {
            editTextSerialNo.setText(barcodeNumber);
            barcodeNumber = "";
        }
    }

    /** Opens the picker of the tapped list field. */
    void onClick(EditText view) {
        // An identity check against the bound fields decides which list to load; a view that
        // matches no branch does nothing.
        if (view == editTextProductApplicationSpinner) {
            new NewThreadProductApplicationPresenter(iapiServiceInterface, new NewThreadProductApplicationListener() {
                @Override
                public void success(Response<NewThreadProductApplication> response) {
                    List<String[]> items = new ArrayList<>();
                    // A null body or null data leaves the list empty, which showPicker reports as
                    // "No data found".
                    if (response.body() != null && response.body().getData() != null) {
                        for (ProductApplicationData data : response.body().getData()) items.add(new String[]{data.getId(), data.getName()});
                    }
                    showPicker(view, items, id -> productApplicationId = id);
                }

                @Override
                public void failure(Throwable t) {
                    serverError();
                }
            }).getNewThreadProductApplication("", categoryId, userId, domainId);
        } else if (view == editTextProductCategorySpinner || view == editTextProductTypeSpinner) {
            // Category and type share one presenter and one response shape; bType decides both
            // which request is sent and which id the pick stores.
            boolean bType = view == editTextProductTypeSpinner;
            NewThreadProductCategoryPresenter presenter = new NewThreadProductCategoryPresenter(iapiServiceInterface, new NewThreadProductCategoryListener() {
                @Override
                public void success(Response<NewThreadProductCategory> response) {
                    List<String[]> items = new ArrayList<>();
                    if (response.body() != null && response.body().getData() != null) {
                        for (ProductCategoryData data : response.body().getData()) items.add(new String[]{data.getId(), data.getName()});
                    }
                    showPicker(view, items, id -> {
                        if (bType) productTypeId = id; else productCategoryId = id;
                    });
                }

                @Override
                public void failure(Throwable t) {
                    serverError();
                }
            });
            // The type request filters by the application and category ids picked earlier, which
            // are empty strings if those pickers were never used.
            if (bType) presenter.getNewThreadProductType("", productApplicationId, productCategoryId, userId, domainId);
            else presenter.getNewThreadProductCategory("", productApplicationId, userId, domainId);
        } else if (view == editTextMakeSpinner) {
            new NewThreadMakeNetworkPresenter(iapiServiceInterface, new NewThreadMakeNetworkListener() {
                @Override
                public void success(Response<NewThreadMakeNetwork> response) {
                    // Picking a make clears the model and hides the other-model field, because a
                    // model from the previous make would no longer match.
                    showPicker(view, commonItems(response.body() != null ? response.body().getData() : null), id -> {
                        editTextModelSpinner.setText("");
                        editTextothermodel.setVisibility(View.GONE);
                    });
                }

                @Override
                public void failure(Throwable t) {
                    serverError();
                }
            }).getNewThreadMakeNetwork("100", "0", "", threadType, userId, domainId, groupsArray());
        } else if (view == editTextModelSpinner) {
            pickModel();
        } else if (view == editTextCustomerInfoSpinner) {
            new NewThreadPresenter(iapiServiceInterface, new NewThreadCustomerInfoListener() {
                @Override
                public void success(Response<NewThreadCustomerInfo> response) {
                    showPicker(view, commonItems(response.body() != null ? response.body().getData() : null), id -> customerInfoId = id);
                }

                @Override
                public void failure(Throwable t) {
                    serverError();
                }
            }).getNewThreadCustomerInfo(threadId, userId, domainId);
        } else if (view == editTextAdditionalModelInfoSpinner) {
            // The filter uses the make and model texts currently shown, whether they were picked,
            // restored from the draft or left blank.
            new FilterPresenter(iapiServiceInterface, new CommonApiListener() {
                @Override
                public void success(CommonApiResponse response) {
                    // The picked id is discarded, so only the shown name reaches the field, and
                    // onButtonClick sends that text as the sub-model.
                    showPicker(view, commonItems(response != null ? response.getData() : null), id -> { });
                }

                @Override
                public void failure(Throwable t) {
                    serverError();
                }
            }).getAdditionalInfo(userId, domainId, 0, 50, "", editTextMakeSpinner.getText().toString(),
                    editTextModelSpinner.getText().toString(), "", 1);
        }
    }

    /** Models of the chosen make; Dometic reads them from its product-matrix network. */
    private void pickModel() {
        // The make is read from the field text, so a make restored from the draft counts as chosen
        // without opening the make picker.
        String make = editTextMakeSpinner.getText().toString();
        if (make.isEmpty()) {
            Toast.makeText(this, "Please select a make", Toast.LENGTH_SHORT).show();
            return;
        }
        // With Domain.Dometic the request also carries the application, category and type ids;
        // otherwise only make, groups, user and domain narrow it.
        if (Domain.Dometic.equals(domainId)) {
            new NewThreadDometicModelNetworkPresenter(iapiServiceInterface, new NewThreadDometicModelNetworkListener() {
                @Override
                public void success(Response<NewThreadDometicModelNetwork> response) {
                    List<String[]> items = new ArrayList<>();
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getModel() != null) {
                        for (DometicModel model : response.body().getData().getModel()) items.add(new String[]{model.getId(), model.getName()});
                    }
                    showModels(items);
                }

                @Override
                public void failure(Throwable t) {
                    serverError();
                }
            }).getNewThreadDometicModelNetwork("", productApplicationId, productCategoryId, productTypeId, userId, domainId, make, "", groupsArray());
        } else {
            new NewThreadModelNetworkPresenter(iapiServiceInterface, new NewThreadModelNetworkListener() {
                @Override
                public void success(Response<NewThreadModelNetwork> response) {
                    List<String[]> items = new ArrayList<>();
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getModel() != null) {
                        // This response returns bare names, so each name serves as both the id and
                        // the label.
                        for (String model : response.body().getData().getModel()) items.add(new String[]{model, model});
                    }
                    showModels(items);
                }

                @Override
                public void failure(Throwable t) {
                    serverError();
                }
            }).getNewThreadModelNetwork(make, "100", "0", "", "", userId, domainId, groupsArray());
        }
    }

    /** The model list ends with "Other", which lets the user type a model that is not listed. */
    private void showModels(List<String[]> items) {
        // The "other" id is what the pick callback tests: picking it shows the free-text model
        // field, and any listed model hides it again.
        items.add(new String[]{"other", "Other"});
        showPicker(editTextModelSpinner, items, id ->
                editTextothermodel.setVisibility("other".equals(id) ? View.VISIBLE : View.GONE));
    }

    /** The year field offers the years from this one back to 1980; the other typed fields keep the keyboard. */
    boolean onTouchEdit(EditText view) {
        // Returns false for any other field so the caller treats the touch as unhandled. For the
        // year field it opens a picker and returns true.
        if (view != editTextYearManufacture) return false;
        List<String[]> years = new ArrayList<>();
        // The loop counts down from the current calendar year, so for a current year Y the list
        // holds Y − 1979 entries, newest first. Each year is both the id and the label.
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year >= 1980; year--) {
            years.add(new String[]{String.valueOf(year), String.valueOf(year)});
        }
        showPicker(view, years, id -> { });
        return true;
    }

    /** Needs a make and a model (or a typed other model), saves the draft and opens step 3. */
    void onButtonClick() {
        String model = editTextModelSpinner.getText().toString();
        // When the other-model field is visible, its trimmed text replaces the picked model. Only
        // that value is validated and sent; for example, blanks typed there count as empty and
        // fail the check.
        if (editTextothermodel.getVisibility() == View.VISIBLE) model = editTextothermodel.getText().toString().trim();
        if (editTextMakeSpinner.getText().toString().isEmpty() || model.isEmpty()) {
            Toast.makeText(this, "Please select make and model", Toast.LENGTH_SHORT).show();
            return;
        }
        // Saving comes after validation, so an incomplete form never overwrites the stored draft.
        saveDraft();
        String totalUse = editTextTotalUse.getText().toString().trim();
        Intent intent = new Intent(this, NewThreadStep3Activity.class);
        intent.putExtra("product_application_id", productApplicationId);
        intent.putExtra("product_category_id", productCategoryId);
        intent.putExtra("product_type_id", productTypeId);
        intent.putExtra("product_type", editTextProductTypeSpinner.getText().toString());
        intent.putExtra("selected_make", editTextMakeSpinner.getText().toString());
        intent.putExtra("selected_model", model);
        intent.putExtra("selected_sub_model", editTextAdditionalModelInfoSpinner.getText().toString());
        intent.putExtra("customer_info", customerInfoId);
        intent.putExtra("selected_year", editTextYearManufacture.getText().toString());
        intent.putExtra("addition_info", editTextAdditionalModelInfo.getText().toString());
        intent.putExtra("total_use", totalUse);
        // The unit is sent only together with a usage value: an empty total use gives an empty
        // unit, and anything else gives "miles".
        intent.putExtra("miles", totalUse.isEmpty() ? "" : "miles");
        // The category arrived under the key "STRING_I_NEED" and leaves under "new_string".
        intent.putExtra("new_string", categoryId);
        intent.putExtra("serial_no", editTextSerialNo.getText().toString());
        intent.putExtra("thread_id", threadId);
        intent.putExtra("thread_type", threadType);
        intent.putExtra("workstream", workstream);
        intent.putExtra("groups", groups);
        // The draft flag and id go forward so that step 3 works on the same draft row.
        intent.putExtra("KEY_NEW_THREAD_DRAFT", bNewThreadDraft);
        intent.putExtra("KEY_NEW_DRAFT_ID", mDraftId);
        startActivity(intent);
    }

    private void showPicker(EditText target, List<String[]> items, OnPick onPick) {
        // An empty list stops here with a toast, so an empty dialog is never shown.
        if (items.isEmpty()) {
            Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
            return;
        }
        // A response that arrives while a picker is still open is dropped instead of stacking a
        // second dialog on top.
        if (pickerDialog != null && pickerDialog.isShowing()) return;
        String[] names = new String[items.size()];
        // Index 1 of each pair is the label shown and index 0 is the id given to onPick; both stay
        // aligned by position in the list.
        for (int i = 0; i < items.size(); i++) names[i] = items.get(i)[1];
        // The field's hint doubles as the dialog title.
        pickerDialog = new AlertDialog.Builder(this).setTitle(target.getHint()).setItems(names, (dialog, which) -> {
            // For example, picking the second entry of [("7","A"), ("9","B")] puts "B" in the
            // field and passes "9" to onPick.
            target.setText(names[which]);
            onPick.picked(items.get(which)[0]);
        }).show();
    }

    /**
     * Turns the shared CommonItem lists into the same id/name pairs; null gives an empty list,
     * which showPicker then reports.
     */
    private List<String[]> commonItems(List<CommonItem> list) {
        List<String[]> items = new ArrayList<>();
        if (list != null) {
            for (CommonItem item : list) items.add(new String[]{item.getId(), item.getName()});
        }
        return items;
    }

    private JSONArray groupsArray() {
        // Any failure to parse the groups text falls back to an empty array, so the request is
        // still sent.
        try {
            return new JSONArray(groups);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    private void serverError() {
        Toast.makeText(this, "Server not responding.", Toast.LENGTH_SHORT).show();
    }

    /** Fills the fields from the draft row that step 1 started. */
    private void loadDraft() {
        // Only a draft that is both flagged and given a real id is read back.
        if (!bNewThreadDraft || mDraftId == -1) return;
        final List<NewThreadDraftEntity> drafts = new ArrayList<>();
        // drafts is shared by the two blocks: the first fills it from the query, and the second
        // sets the fields from its first row.
        DatabaseRunner.INSTANCE.post(() -> {
            drafts.addAll(draftDao().selectNewThreadDraftById(mDraftId));
        }, () -> {
            // A missing row leaves the fields as they are. Only make, model, year, additional
            // info, serial number and pages are restored, so the product and customer picks start
            // empty.
            if (drafts.isEmpty()) return;
            NewThreadDraftEntity draft = drafts.get(0);
            editTextMakeSpinner.setText(draft.getMake());
            editTextModelSpinner.setText(draft.getModel());
            editTextYearManufacture.setText(draft.getYear());
            editTextAdditionalModelInfo.setText(draft.getAdditional_model_info());
            editTextSerialNo.setText(draft.getSerial_no());
            editTextPages.setText(draft.getPages());
        });
    }

    /** Writes this step's fields into the draft row, when the wizard keeps one. */
    private void saveDraft() {
        // Unlike loadDraft, this ignores the draft flag; any id other than -1 is enough.
        if (mDraftId == -1) return;
        // The field values are read here, outside the posted block, so the block writes a snapshot
        // of the form as it was at the moment of the click.
        String make = editTextMakeSpinner.getText().toString(), model = editTextothermodel.getVisibility() == View.VISIBLE ? editTextothermodel.getText().toString().trim() : editTextModelSpinner.getText().toString();
        String year = editTextYearManufacture.getText().toString(), info = editTextAdditionalModelInfo.getText().toString();
        String serialNo = editTextSerialNo.getText().toString(), pages = editTextPages.getText().toString();
        DatabaseRunner.INSTANCE.post(() -> {
            List<NewThreadDraftEntity> drafts = draftDao().selectNewThreadDraftById(mDraftId);
            // A row that no longer exists is skipped rather than created again.
            if (!drafts.isEmpty()) {
                NewThreadDraftEntity draft = drafts.get(0);
                draft.setMake(make);
                draft.setModel(model);
                draft.setYear(year);
                draft.setAdditional_model_info(info);
                draft.setSerial_no(serialNo);
                draft.setPages(pages);
                draftDao().update(draft);
            }
        });
    }

    private NewThreadDraftDao draftDao() {
        // The DAO is fetched from the shared database instance on every call, so no reference to
        // it is kept in a field.
        return AppDatabase.Companion.getInstance().getNewThreadDraftDao();
    }
}
