/*
 * Builds a notification settings screen in one of two layouts, chosen when the view is created.
 * The list layout fetches workstream settings and hands the returned lists to a recycler adapter,
 * which can call onRefreshData to fetch again. The toggle layout loads switch states from the
 * server and posts each change back under a setting key. Turning on any of the three "every
 * thread" switches greys out and disables the two filter switches. A tap on the make row runs two
 * requests in a row and then opens a dialog for picking makes; the static bRefreshViews flag
 * decides whether a new list view refetches or reuses the lists held in fields.
 */
package com.misarel.collabtic.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.FilterMakeUserSelected;
import com.misarel.collabtic.model.response.FilterParams;
import com.misarel.collabtic.model.response.ThreadItemsUserSelected;
import com.misarel.collabtic.model.response.profile.ProfileFollowerResponse;
import com.misarel.collabtic.model.response.setting.SettingList;
import com.misarel.collabtic.model.response.setting.SettingObject;
import com.misarel.collabtic.model.response.setting.SettingUserSelectedMakeResponse;
import com.misarel.collabtic.model.response.setting.Setting_Make_Response;
import com.misarel.collabtic.model.response.setting.SettingsWsData;
import com.misarel.collabtic.model.response.setting.SettingsWsMessages;
import com.misarel.collabtic.model.response.setting.SettingsWsResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.SettingPresenter;
import com.misarel.collabtic.presenter.listener.SettingListener;
import com.misarel.collabtic.presenter.listener.SettingMakeFilterListener;
import com.misarel.collabtic.presenter.listener.SettingMakeUserSelectedListener;
import com.misarel.collabtic.presenter.listener.SettingsNotificationListener;
import com.misarel.collabtic.presenter.listener.SettingsWsListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.adapter.SettingMakeFilterAdapter;
import com.misarel.collabtic.view.adapter.SettingMakeUserSelectedItemAdapter;
import com.misarel.collabtic.view.adapter.SettingsWsListAdapter;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsFragment extends Fragment implements SettingsWsListAdapter.OnRefreshListener {

    /**
     * Shared by every instance. It is cleared in onCreate and on the back or close click, and read
     * in initViews_v2 to choose between fetching again and rebuilding the adapter from lists
     * already in this instance's fields. Nothing in this class sets it to true.
     */
    public static boolean bRefreshViews = false;
    /**
     * One entry per make name from the make filter response, each with a selected flag. The make
     * filter callback builds it, the user-selected callback marks it, and the dialog's Done and
     * Reset buttons read and clear it.
     */
    List<FilterMakeUserSelected> selecteds;
    /**
     * Parsed from the filterParams JSON string in the make filter callback; when non-null it fills
     * the dialog's second list.
     */
    List<ThreadItemsUserSelected> userSelectedList;

    /**
     * Replaced by a new dialog each time the user-selected make response arrives.
     */
    Dialog dia = null;
    ListView listViewItem, listViewSelectedItem;

    /**
     * Rebuilt on every Done click from the selected makes; jsonArrayThreadFilter then holds one
     * JSON object per entry for posting.
     */
    List<FilterParams> filterParamsList;
    JSONArray jsonArrayThreadFilter;

    Context context;
    Unbinder unbinder;
    View view;
    /**
     * Both ids are read from UniversalPreferences with an empty-string default and passed to every
     * request this screen makes.
     */
    String domainId;
    String userId;

    /**
     * Filled in onCreateView before either init method runs, because every presenter built there
     * takes this service; injection is skipped when there is no activity.
     */
    @Inject
    IAPIServiceInterface iapiServiceInterface;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.settings_ivBack)
    ImageView ivBack;
    @BindView(R.id.settings_rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.header_setting)
    RelativeLayout rlHeader;
    @BindView(R.id.settings_tv_title)
    MyTextView_Roboto_Bold tvTitle;
    @BindView(R.id.settings_tv_title_center)
    MyTextView_Roboto_Bold tvTitleCenter;
    @BindView(R.id.textView_Setting_One)
    MyTextView_Roboto_Regular textView_Setting_One;
    @BindView(R.id.textView_Setting_Two)
    MyTextView_Roboto_Bold textView_Setting_Two;
    @BindView(R.id.textView_Setting_Two_Sub)
    MyTextView_Roboto_Regular textView_Setting_Two_Sub;
    @BindView(R.id.textView_Setting_Three)
    MyTextView_Roboto_Bold textView_Setting_Three;
    @BindView(R.id.textView_Setting_Three_Sub_One)
    MyTextView_Roboto_Bold textView_Setting_Three_Sub_One;
    @BindView(R.id.textView_Setting_Three_Sub_Two)
    MyTextView_Roboto_Regular textView_Setting_Three_Sub_Two;
    @BindView(R.id.tvNewNetworkingDesc)
    MyTextView_Roboto_Regular tvNewNetworkingDesc;
    @BindView(R.id.tvNewHardwareDesc)
    MyTextView_Roboto_Regular tvNewHardwareDesc;
    @BindView(R.id.textViewFour_Sub)
    MyTextView_Roboto_Regular textViewFour_Sub;

    @BindView(R.id.toggleButtonFirst)
    ToggleButton toggleButtonFirst;
    @BindView(R.id.toggleButtonSecond)
    ToggleButton toggleButtonSecond;
    @BindView(R.id.toggleButtonThird)
    ToggleButton toggleButtonThird;
    @BindView(R.id.toggleButtonFourth)
    ToggleButton toggleButtonFourth;
    @BindView(R.id.tbNewNetworking)
    ToggleButton tbNewNetworking;
    @BindView(R.id.tbNewHardware)
    ToggleButton tbNewHardware;

    @BindView(R.id.imageView_Setting_CloseIcon)
    ImageView imageViewSettingIcon;
    @BindView(R.id.linearLayout_Setting_Make)
    LinearLayout linearLayoutMake;

    @BindView(R.id.llNewHardwareThread)
    LinearLayout llNewHardwareThread;
    @BindView(R.id.llNewThread)
    LinearLayout llNewThread;
    @BindView(R.id.llNewNetworkingThread)
    LinearLayout llNewNetworkingThread;
    @BindView(R.id.settings_recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.settings_scrollView)
    ScrollView mScrollView;

    /**
     * settingfilters holds every make name the server offers, and userSelectedItems holds the
     * names the user chose before.
     */
    List<String> settingfilters, userSelectedItems;

    /**
     * Raw JSON text from the make response, parsed by Gson into userSelectedList.
     */
    String filterParams;
    /**
     * These start as empty lists so the adapter can be built before the first response; a
     * successful fetch replaces all four with the response's lists.
     */
    List<SettingsWsData> settingsWsDataList = new ArrayList<>();
    List<SettingsWsMessages> settingsWsAnnounce = new ArrayList<>();
    List<SettingsWsMessages> settingsWsTooltip = new ArrayList<>();
    List<SettingsWsMessages> settingsWsProduct = new ArrayList<>();

    /**
     * A new adapter is created on every updateSettingsAdapter call, and the old one is dropped.
     */
    SettingsWsListAdapter adapter;
    String mEmailNotificationKey="";

    /**
     * Creates the fragment with no arguments; all of its state comes from preferences and network
     * calls.
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A freshly created fragment always fetches its data, even if an earlier instance left the
        // static flag set.
        bRefreshViews = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding has to happen before either init method, since both touch the bound views at
        // once.
        unbinder = ButterKnife.bind(this, view);

        context = getActivity();

        domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
        userId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");

        // Injection must come before the init methods, which build presenters from
        // iapiServiceInterface.
        if (getActivity() != null)
            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);

        // App version 2 always gets the list layout; for any other version,
        // DeviceUtil.checkDomainV2 on the stored domain id makes the choice.
        if (CollabticApplication.appVersion == 2) {
            initViews_v2();
        } else {
            if (DeviceUtil.checkDomainV2(domainId)) {
                initViews_v2();
            } else {
                initViews_v1();
            }
        }
        return view;
    }

    /**
     * Switches the screen to the list layout by hiding the scroll form and header decoration and
     * showing the recycler view and back arrow, then fills the list.
     */
    private void initViews_v2() {
        appBarLayout.setBackground(null);
        rlHeader.setBackground(null);
        mScrollView.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        imageViewSettingIcon.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        rlMain.setBackground(getResources().getDrawable(R.drawable.background_image));
        tvTitle.setText("");
        tvTitleCenter.setText("Configure Notifications");
        tvTitleCenter.setTypeface(null, Typeface.NORMAL);

        // When the flag is false the lists are fetched from the server; otherwise the adapter is
        // rebuilt from whatever the fields already hold.
        if (bRefreshViews == false) {
            updateSettingsData();
        } else {
            updateSettingsAdapter();
        }
    }

    /**
     * Builds a presenter whose listener stores the response lists and rebuilds the adapter. The
     * request is sent only when a network is connected, and the progress shown before it is closed
     * in both the success and failure callbacks.
     */
    private void updateSettingsData() {
        SettingPresenter settingPresenter = new SettingPresenter(iapiServiceInterface, new SettingsWsListener() {
            @Override
            public void success(SettingsWsResponse settingsWsResponse) {
                CollabticApplication.closeProgress();
                // The status is compared without regard to case. On any other status nothing is
                // stored, but the progress indicator has already been closed.
                if (settingsWsResponse.getStatus().equalsIgnoreCase("Success")) {
                    settingsWsDataList = settingsWsResponse.getData();
                    settingsWsAnnounce = settingsWsResponse.getAnnounce();
                    settingsWsTooltip = settingsWsResponse.getToolTip();
                    settingsWsProduct = settingsWsResponse.getProduct();
                    updateTooltip();
                    updateAnnouncements();
                    // A blank entry is put at index 0 before the adapter is built, so the server
                    // items sit at positions 1 onward; three returned items become four rows.
                    SettingsWsData temp = new SettingsWsData();
                    settingsWsDataList.add(0, temp);
                    updateSettingsAdapter();
                }
            }

            @Override
            public void failure() {
                CollabticApplication.closeProgress();
            }
        });

        if (CollabticApplication.isNetworkConnected(context)) {
            CollabticApplication.showProgress(context);
            // The third argument is always an empty string here.
            settingPresenter.getWorkstreamsSettings(userId, domainId, "");
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateTooltip() {

    }

    private void updateAnnouncements() {

    }

    /**
     * Builds a new vertical adapter over all four lists and registers this fragment as its refresh
     * listener. Any exception is logged and swallowed, which leaves the recycler view as it was.
     */
    private void updateSettingsAdapter() {
        try {
            mRecyclerView.setHasFixedSize(true);
            adapter = new SettingsWsListAdapter(context, settingsWsDataList, settingsWsTooltip, settingsWsAnnounce, settingsWsProduct);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(adapter);
            // The adapter calls back through this listener into onRefreshData, which fetches again
            // and, on success, lands back in this method.
            adapter.setOnRefreshListener(this);
            DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
            mRecyclerView.addItemDecoration(itemDecorator);
        } catch (Exception e) {
            Log.d("Collabtic", "updateSettingsAdapter Exception " + e);
        }
    }

    /**
     * Posts the value for settingKey, then sets the switch from the outcome. On success the switch
     * matches the value (1 means checked, 0 means unchecked); on failure it is set to the
     * opposite, so a failed 1 leaves it unchecked.
     */
    private void updateNotification(Switch s, int mCheckedValue, String settingKey) {
        SettingPresenter settingPresenter = new SettingPresenter(iapiServiceInterface, new SettingsNotificationListener() {
            @Override
            public void success(boolean isSuccess) {
                CollabticApplication.closeProgress();
                if (mCheckedValue == 0)
                    s.setChecked(false);
                else
                    s.setChecked(true);
            }

            @Override
            public void failure() {
                CollabticApplication.closeProgress();
                if (mCheckedValue == 0)
                    s.setChecked(true);
                else
                    s.setChecked(false);
            }
        });
        CollabticApplication.showProgress(context);
        // Concatenating with "" turns the int into its decimal text, such as "0" or "1"; the
        // fourth argument is always empty.
        settingPresenter.updateNotificationSettingsWorkstreams(userId, domainId, settingKey, "", "" + mCheckedValue);
    }


    /**
     * Sets up the toggle form. It asks for the email setting, builds three presenters, attaches
     * the make row and switch listeners, and then requests the current switch values.
     */
    private void initViews_v1() {
        rlHeader.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        ivBack.setVisibility(View.GONE);
        imageViewSettingIcon.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        rlMain.setBackgroundColor(context.getResources().getColor(R.color.white_color));
        tvTitle.setText("Settings");
        tvTitle.setTypeface(null, Typeface.BOLD);
        tvTitleCenter.setText("");
        // Each description keeps its current typeface and only gains italic style.
        textView_Setting_One.setTypeface(textView_Setting_One.getTypeface(), Typeface.ITALIC);
        tvNewHardwareDesc.setTypeface(tvNewHardwareDesc.getTypeface(), Typeface.ITALIC);
        tvNewNetworkingDesc.setTypeface(tvNewNetworkingDesc.getTypeface(), Typeface.ITALIC);
        textView_Setting_Two_Sub.setTypeface(textView_Setting_Two_Sub.getTypeface(), Typeface.ITALIC);
        textView_Setting_Three_Sub_Two.setTypeface(textView_Setting_Three_Sub_Two.getTypeface(), Typeface.ITALIC);
        textViewFour_Sub.setTypeface(textViewFour_Sub.getTypeface(), Typeface.ITALIC);

        // Only the general new-thread row is shown. The hardware and networking rows are hidden,
        // though their switches still get listeners below.
        llNewThread.setVisibility(View.VISIBLE);
        llNewHardwareThread.setVisibility(View.GONE);
        llNewNetworkingThread.setVisibility(View.GONE);

        // Its response sets toggleButtonFourth from the user's email notification flag.
        getProfileFollowers();

        // The same presenter later posts make filters from the dialog and posts every switch
        // change.
        SettingPresenter settingPresenter = new SettingPresenter(iapiServiceInterface, new SettingListener() {
            @Override
            public void success(SettingList settingList) {
                if (settingList != null) {
                    // Each settings object writes all five switches, so when there are several
                    // objects the last one decides.
                    for (SettingObject settingObjects : settingList.getSettings()) {
                        // Only the text "1" checks a switch; any other value leaves it unchecked.
                        toggleButtonFirst.setChecked(settingObjects.getEveryNewThread().equalsIgnoreCase("1"));
                        tbNewHardware.setChecked(settingObjects.getEveryHardwareThread().equalsIgnoreCase("1"));
                        tbNewNetworking.setChecked(settingObjects.getEveryNetworkThread().equalsIgnoreCase("1"));
                        toggleButtonSecond.setChecked(settingObjects.getThreadwithfilter().equalsIgnoreCase("1"));
                        toggleButtonThird.setChecked(settingObjects.getFilterbymake().equalsIgnoreCase("1"));

                        // When every new thread is on, the thread-with-filter and filter-by-make
                        // switches are disabled and their texts greyed, just as the first switch's
                        // listener does.
                        if (settingObjects.getEveryNewThread().equals("1")) {
                            enableToggleButton(toggleButtonSecond, false, new ArrayList<>(Arrays.asList(textView_Setting_Two)), new ArrayList<>(Arrays.asList(textView_Setting_Two_Sub)));
                            enableToggleButton(toggleButtonThird, false, new ArrayList<>(Arrays.asList(textView_Setting_Three)), new ArrayList<>(Arrays.asList(textView_Setting_Three_Sub_One, textView_Setting_Three_Sub_Two)));
                        } else {
                            enableToggleButton(toggleButtonSecond, true, new ArrayList<>(Arrays.asList(textView_Setting_Two)), new ArrayList<>(Arrays.asList(textView_Setting_Two_Sub)));
                            enableToggleButton(toggleButtonThird, true, new ArrayList<>(Arrays.asList(textView_Setting_Three)), new ArrayList<>(Arrays.asList(textView_Setting_Three_Sub_One, textView_Setting_Three_Sub_Two)));
                        }
                    }

                }
            }

            @Override
            public void failure() {

            }
        });

        // The second request of the make chain. It runs only from the make filter success
        // callback, so selecteds and userSelectedList are already built when it answers.
        SettingPresenter settingPresenterUserSelectedMake = new SettingPresenter(iapiServiceInterface, new SettingMakeUserSelectedListener() {
            @Override
            public void success(SettingUserSelectedMakeResponse settingList) {
                if (settingList != null) {
                    // These are names the user chose before; they are matched against selecteds
                    // below.
                    userSelectedItems = settingList.getSettings().getGetstatus();


                    // Marks every make whose name exactly matches a stored name, case included.
                    // With 5 makes and 2 stored names this makes 10 comparisons, and a repeated
                    // stored name only sets the flag again.
                    for (FilterMakeUserSelected user : selecteds) {

                        for (String userSelected : userSelectedItems) {
                            if (user.getMakeName().equals(userSelected)) {
                                user.setSelected(true);
                            }
                        }
                    }

                    // A new dialog is built on every response; it has no title and a transparent
                    // window background.
                    dia = new Dialog(context, R.style.Dialog);
                    dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dia.setContentView(R.layout.item_setting_make_popup);
                    dia.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    // Back presses and outside taps do not close it, so it closes only through
                    // Done or the close icon.
                    dia.setCancelable(false);
                    Button buttonsettingReset = dia.findViewById(R.id.buttonsettingReset);
                    Button buttonSettingDone = dia.findViewById(R.id.buttonSettingDone);
                    ImageView imageView = dia.findViewById(R.id.imgClose);
                    listViewItem = (ListView) dia.findViewById(R.id.listViewSetting_Page);
                    listViewSelectedItem = (ListView) dia.findViewById(R.id.listViewSetting_SelectedForumFilter);
                    LinearLayout linearLayout = dia.findViewById(R.id.linearLayoutSettingUserSelectedItems);
                    // Gathers every selected make and stamps each with the current date and time,
                    // then posts them as a JSON array. When none are selected it posts the
                    // null-values request instead. The dialog is dismissed in both cases.
                    buttonSettingDone.setOnClickListener(v -> {

                        filterParamsList = new ArrayList<>();
                        for (FilterMakeUserSelected item : selecteds) {
                            if (item.isSelected()) {
                                FilterParams filterParams = new FilterParams();
                                filterParams.setMakeName(item.getMakeName());
                                // Uses the device's default locale format, and each item is
                                // stamped separately.
                                DateFormat dateFormat = DateFormat.getDateTimeInstance();
                                filterParams.setDate(dateFormat.format(new Date()));
                                filterParamsList.add(filterParams);
                            }
                        }

                        // For example, with 2 of 5 makes checked, the array holds 2 objects and is
                        // posted through postSettingFilterValues.
                        if (filterParamsList.size() != 0) {
                            jsonArrayThreadFilter = new JSONArray();
                            for (int i = 0; i < filterParamsList.size(); i++) {
                                jsonArrayThreadFilter.put(filterParamsList.get(i).jsonObjectSetting());
                            }

                            settingPresenter.postSettingFilterValues(userId, domainId, jsonArrayThreadFilter);

                            dia.dismiss();
                        } else {
                            settingPresenter.postSettingFilterNullValues(userId, domainId, "");
                            dia.dismiss();
                        }

                    });

                    // Clears every selection and sets a new adapter so the rows redraw unchecked.
                    // It also empties the JSON array and posts the null-values request, while the
                    // dialog stays open.
                    buttonsettingReset.setOnClickListener(v -> {

                        for (int i = 0; i < selecteds.size(); i++) {
                            selecteds.get(i).setSelected(false);
                        }

                        SettingMakeFilterAdapter adapter = new SettingMakeFilterAdapter(context, selecteds);
                        listViewItem.setAdapter(adapter);

                        jsonArrayThreadFilter = new JSONArray();

                        settingPresenter.postSettingFilterNullValues(userId, domainId, "");
                    });

                    // Closes without posting; the flags left in selecteds are rebuilt from the
                    // server on the next tap of the make row.
                    imageView.setOnClickListener(v -> {
                        dia.dismiss();
                    });

                    // The adapter shows selecteds with the flags marked above.
                    SettingMakeFilterAdapter adapter = new SettingMakeFilterAdapter(context, selecteds);
                    listViewItem.setAdapter(adapter);

                    // Gson returns null for null JSON text, and in that case the section for
                    // stored selections is hidden.
                    if (userSelectedList != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                        SettingMakeUserSelectedItemAdapter SettingMakeUserSelectedItemAdapter = new SettingMakeUserSelectedItemAdapter(context, userSelectedList);
                        listViewSelectedItem.setAdapter(SettingMakeUserSelectedItemAdapter);
                    } else {
                        linearLayout.setVisibility(View.GONE);
                    }

                    // Copies the window's current attributes and overrides only the size, to 80%
                    // of screen width and 85% of height; a 1080×1920 screen gives 864×1632.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dia.getWindow().getAttributes());
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
                    lp.width = width;
                    lp.height = height;

                    dia.getWindow().setAttributes(lp);
                    dia.show();
                }
            }

            @Override
            public void failure() {

            }
        });

        // The first request of the make chain. On success it builds selecteds with every make
        // unselected and parses the stored selections, then starts the user-selected request. Both
        // callbacks close the progress shown by the row tap.
        SettingPresenter settingPresenterMakeFilter = new SettingPresenter(iapiServiceInterface, new SettingMakeFilterListener() {
            @Override
            public void success(Setting_Make_Response settingMakeResponse) {
                // The progress indicator shown by the make click is closed here.
                CollabticApplication.closeProgress();
                if (settingMakeResponse != null) {

                    settingfilters = settingMakeResponse.getSettings().getSettingsFilter();
                    filterParams = settingMakeResponse.getSettings().getFilterparams();
                    selecteds = new ArrayList<>();
                    userSelectedList = new ArrayList<>();
                    Gson gson = new Gson();
                    // An anonymous TypeToken subclass keeps the generic list type, which a plain
                    // class literal cannot carry, so Gson can build a list of
                    // ThreadItemsUserSelected.
                    Type type = new TypeToken<List<ThreadItemsUserSelected>>() {
                    }.getType();
                    userSelectedList = gson.fromJson(filterParams, type);

                    // Every make starts unselected; only the user-selected callback sets flags.
                    for (String item : settingfilters) {
                        FilterMakeUserSelected s = new FilterMakeUserSelected();
                        s.setMakeName(item);
                        s.setSelected(false);
                        selecteds.add(s);
                    }

                    // The dialog opens only after this second response, so the loop that marks
                    // selections always sees a filled selecteds list.
                    settingPresenterUserSelectedMake.getUserFilterMakeResponse(userId, domainId);

                }
            }

            @Override
            public void failure() {
                CollabticApplication.closeProgress();
            }
        });

        // Each tap shows progress and restarts the whole two-request chain, which ends in a new
        // dialog.
        linearLayoutMake.setOnClickListener(settingClick -> {
            CollabticApplication.showProgress(context);
            settingPresenterMakeFilter.filterMakeAPiCall(userId, domainId);
        });

        // Loads the current switch values; the reply is handled in the settingPresenter listener
        // above.
        settingPresenter.updateSettingValue(userId, domainId);

        // Turning this switch on disables the two filter switches. Turning it off enables them
        // again without checking the hardware or networking switches. In both cases it posts "1"
        // or "0" under every_new_thread.
        toggleButtonFirst.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                enableToggleButton(toggleButtonSecond, false, new ArrayList<>(Arrays.asList(textView_Setting_Two)), new ArrayList<>(Arrays.asList(textView_Setting_Two_Sub)));
                enableToggleButton(toggleButtonThird, false, new ArrayList<>(Arrays.asList(textView_Setting_Three)), new ArrayList<>(Arrays.asList(textView_Setting_Three_Sub_One, textView_Setting_Three_Sub_Two)));
            } else {
                enableToggleButton(toggleButtonSecond, true, new ArrayList<>(Arrays.asList(textView_Setting_Two)), new ArrayList<>(Arrays.asList(textView_Setting_Two_Sub)));
                enableToggleButton(toggleButtonThird, true, new ArrayList<>(Arrays.asList(textView_Setting_Three)), new ArrayList<>(Arrays.asList(textView_Setting_Three_Sub_One, textView_Setting_Three_Sub_Two)));
            }
            settingPresenter.updateAppNotification(context, "every_new_thread", userId, b ? "1" : "0", domainId);
        });

        // Turning this off re-enables the filter switches only when networking is also off, so one
        // of the two still on keeps them disabled.
        tbNewHardware.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                enableToggleButton(toggleButtonSecond, false, new ArrayList<>(Arrays.asList(textView_Setting_Two)), new ArrayList<>(Arrays.asList(textView_Setting_Two_Sub)));
                enableToggleButton(toggleButtonThird, false, new ArrayList<>(Arrays.asList(textView_Setting_Three)), new ArrayList<>(Arrays.asList(textView_Setting_Three_Sub_One, textView_Setting_Three_Sub_Two)));
            } else if (!tbNewNetworking.isChecked()) {
                enableToggleButton(toggleButtonSecond, true, new ArrayList<>(Arrays.asList(textView_Setting_Two)), new ArrayList<>(Arrays.asList(textView_Setting_Two_Sub)));
                enableToggleButton(toggleButtonThird, true, new ArrayList<>(Arrays.asList(textView_Setting_Three)), new ArrayList<>(Arrays.asList(textView_Setting_Three_Sub_One, textView_Setting_Three_Sub_Two)));
            }
            settingPresenter.updateAppNotification(context, "every_hardware_thread", userId, b ? "1" : "0", domainId);

        });

        // Mirrors the hardware switch: turning it off re-enables the filter switches only while
        // hardware is off.
        tbNewNetworking.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                enableToggleButton(toggleButtonSecond, false, new ArrayList<>(Arrays.asList(textView_Setting_Two)), new ArrayList<>(Arrays.asList(textView_Setting_Two_Sub)));
                enableToggleButton(toggleButtonThird, false, new ArrayList<>(Arrays.asList(textView_Setting_Three)), new ArrayList<>(Arrays.asList(textView_Setting_Three_Sub_One, textView_Setting_Three_Sub_Two)));
            } else if (!tbNewHardware.isChecked()) {
                enableToggleButton(toggleButtonSecond, true, new ArrayList<>(Arrays.asList(textView_Setting_Two)), new ArrayList<>(Arrays.asList(textView_Setting_Two_Sub)));
                enableToggleButton(toggleButtonThird, true, new ArrayList<>(Arrays.asList(textView_Setting_Three)), new ArrayList<>(Arrays.asList(textView_Setting_Three_Sub_One, textView_Setting_Three_Sub_Two)));
            }
            settingPresenter.updateAppNotification(context, "every_network_thread", userId, b ? "1" : "0", domainId);
        });

        // The two filter switches only post their value; they do not change any other switch.
        toggleButtonSecond.setOnCheckedChangeListener((compoundButton, b) -> settingPresenter.updateAppNotification(context, "threadwithfilter", userId, b ? "1" : "0", domainId));

        toggleButtonThird.setOnCheckedChangeListener((compoundButton, b) -> settingPresenter.updateAppNotification(context, "filterbymake", userId, b ? "1" : "0", domainId));

        // The same "1" or "0" is passed for both value arguments of the email update.
        toggleButtonFourth.setOnCheckedChangeListener((compoundButton, b) -> settingPresenter.updateEmailNotification(context, userId, b ? "1" : "0", b ? "1" : "0", domainId));
    }


    /**
     * When bEnable is true, the switch is enabled with the normal background and the main and sub
     * texts get their dark and sub colours. When false, it is disabled with the grey background
     * and every listed text turns light grey.
     */
    private void enableToggleButton(ToggleButton toggleButton, boolean bEnable, List<TextView> mainText,
                                    List<TextView> subText) {

        if (bEnable == true) {
            toggleButton.setEnabled(true);
            toggleButton.setBackground(getResources().getDrawable(R.drawable.toggle_button_setting));
            for (TextView tv : mainText)
                tv.setTextColor(getResources().getColor(R.color.toggle_dark_gray));
            for (TextView tv : subText)
                tv.setTextColor(getResources().getColor(R.color.setting_sub_text_color));
        } else {
            toggleButton.setEnabled(false);
            toggleButton.setBackground(getResources().getDrawable(R.drawable.toggle_button_gray_setting));
            for (TextView tv : mainText)
                tv.setTextColor(getResources().getColor(R.color.toggle_light_gray));
            for (TextView tv : subText)
                tv.setTextColor(getResources().getColor(R.color.toggle_light_gray));
        }
    }

    /**
     * Sends the request only when a network is connected, with progress shown until either
     * callback. toggleButtonFourth is checked only when the user's emailNotifications value is
     * exactly "1".
     */
    public void getProfileFollowers() {

        if (CollabticApplication.isNetworkConnected(context)) {
            CollabticApplication.showProgress(context);
            iapiServiceInterface.getProfileFollewerResponse("dG9wZml4MTIz", userId, domainId, userId).enqueue(new Callback<ProfileFollowerResponse>() {
                @Override
                public void onResponse(Call<ProfileFollowerResponse> call, Response<ProfileFollowerResponse> response) {

                    CollabticApplication.closeProgress();
                    // Retrofit's isSuccessful means a 2xx status; for any other status the switch
                    // keeps its state.
                    if (response.isSuccessful()) {
                        ProfileFollowerResponse profileFollowerResponse = response.body();

                        if (profileFollowerResponse.getData().getUserdetails().getEmailNotifications().equals("1")) {
                            toggleButtonFourth.setChecked(true);
                        } else {
                            toggleButtonFourth.setChecked(false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProfileFollowerResponse> call, Throwable t) {
                    // A failed call only logs the stack trace and closes the progress, so the
                    // switch is left unchanged.
                    t.printStackTrace();
                    CollabticApplication.closeProgress();
                }
            });
        } else {

            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The close icon, used by the toggle layout, and the back arrow, used by the list layout, both
     * lead here. The activity goes back and the flag is cleared so the next list view fetches
     * fresh data.
     */
    @OnClick({R.id.imageView_Setting_CloseIcon, R.id.settings_ivBack})
    public void buttonClick(ImageView settingClick) {
        switch (settingClick.getId()) {
            case R.id.imageView_Setting_CloseIcon:
            case R.id.settings_ivBack: {
                if (getActivity() != null)
                    getActivity().onBackPressed();
                bRefreshViews = false;
                break;
            }

        }
    }

    /**
     * Called by the list adapter; it fetches again, and on success the adapter is rebuilt from the
     * new lists.
     */
    @Override
    public void onRefreshData() {
        updateSettingsData();
    }
}
