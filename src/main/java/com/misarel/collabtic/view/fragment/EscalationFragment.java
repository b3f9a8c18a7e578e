/*
 * Shows the escalated threads for the current user and domain in a RecyclerView and switches
 * between active (type 1) and completed (type 2) through a popup menu. onCreateView binds the
 * views, hides the host activity's line and bottom bar, injects the API service, and reads the
 * user and domain ids. It then creates the adapter and listeners before making the first request.
 * Each switch builds a fresh adapter before fetching, and the response callback applies only
 * answers whose type still matches mEscalationType. A public static flag, when true at onResume,
 * switches the screen to completed escalations and is then cleared.
 */
package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.EscalationApi.EscalateThread;
import com.misarel.collabtic.model.response.EscalationApi.EscalateThreadResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.EscalateThreadRecyclerAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EscalationFragment extends Fragment {


    /**
     * Filled by ButterKnife.bind in onCreateView. Each id must exist in the activity_escalations
     * layout.
     */
    @BindView(R.id.escalations_tvTitle)
    TextView tvTitle;
    @BindView(R.id.escalations_tvMsg)
    TextView tvMsg;
    @BindView(R.id.escalations_ivBack)
    ImageView ivBack;
    @BindView(R.id.escalations_iv_menu)
    ImageView ivMenu;
    @BindView(R.id.escalations_lv)
    ListView lvEscalations;
    @BindView(R.id.escalations_rv)
    RecyclerView rvEscalations;



    private View view;
    Unbinder unbinder;
    Context mContext;
    /**
     * 1 means active and 2 means completed. It is sent with each request and to the adapter, and
     * it starts at 1, so the first load requests active escalations.
     */
    int mEscalationType = 1;
    /**
     * Because the field is static, it is shared by every instance of the fragment. onResume reads
     * it and resets it.
     */
    public static boolean bCallCompletedEscalation=false;
    EscalateThreadRecyclerAdapter mEscalateThreadRecyclerAdapter;
    @Inject
    IAPIServiceInterface iapiServiceInterface;
    /**
     * Read from preferences in onCreateView. Both default to an empty string when no value is
     * stored.
     */
    String mUserId,domainId;
    public static EscalationFragment newInstance() {
        return new EscalationFragment();
    }

    public EscalationFragment() {
        // Required empty public constructor
    }


    @Override


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.activity_escalations, container, false);

        // Binding must come first, because every view field used below is null until it runs.
        unbinder = ButterKnife.bind(this, view);
        mContext=getActivity();
        // All setup depends on an attached activity. Without one, the inflated view is returned
        // with no adapter, listeners or request.
        if (getActivity()!=null) {
            ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
            ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
            CollabticApplication application = (CollabticApplication) getActivity().getApplication();
            // Injection must happen before getEscalateThreads, which uses iapiServiceInterface.
            application.getComponent().inject(EscalationFragment.this);
            mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
            domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
            rvEscalations.setLayoutManager(new LinearLayoutManager(getContext()));
            updateAdapter();
            listeners();
            getEscalateThreads();

        }
        return view;
    }

    /**
     * Replaces the adapter with a new one, so rows of the previously shown type disappear
     * immediately instead of lingering until the new response arrives.
     */
    private void updateAdapter()
    {
        mEscalateThreadRecyclerAdapter = new EscalateThreadRecyclerAdapter( mContext  );
        rvEscalations.setAdapter( mEscalateThreadRecyclerAdapter);
    }

    @Override
    public void onDestroy() {
        // Shows the line and bottom bar that onCreateView hid.
        super.onDestroy();
        ((MainActivity) getActivity()).viewLine.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).bottombar.setVisibility(View.VISIBLE);
    }

    private void listeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupMenu(view, R.style.MyPopupBlackStyle);
            }
        });
    }
    /**
     * Wraps the activity in the given popup style, then uses reflection to find PopupMenu's mPopup
     * field and call setForceShowIcon(true) on it so menu icons are drawn. Any failure along the
     * way is printed, and the menu is shown without forced icons.
     */
    private void showPopupMenu(View view, int myPopupBlackStyle) {
        Context wrapper = new ContextThemeWrapper(getActivity(), myPopupBlackStyle);
        PopupMenu popup = new PopupMenu(wrapper, view);
        // Force the popup helper to show menu icons via reflection
        try {
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    // Resolves the helper object's runtime class so getMethod can find its public
                    // setForceShowIcon method.
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_escalations, popup.getMenu());

        // Each choice does nothing when that type is already shown, which avoids a refetch. For
        // example, choosing Completed while on type 1 changes the title and icon, sets the type to
        // 2, swaps the adapter and requests type 2.
        popup.setOnMenuItemClickListener(item -> {
            switch(item.getItemId())
            {
                case R.id.menu_escalation_active:
                    if (mEscalationType!=1) {
                        tvTitle.setText("Active Escalations");
                        tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_escalate_active_svg), null, null, null);
                        mEscalationType = 1;
                        updateAdapter();
                        getEscalateThreads();
                    }
                    break;
                case R.id.menu_escalation_complete:
                    if (mEscalationType!=2) {
                        tvTitle.setText("Completed Escalations");
                        tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_escalate_complete_svg), null, null, null);
                        mEscalationType = 2;
                        updateAdapter();
                        getEscalateThreads();
                    }
                    break;
            }
            // Returning false leaves the click unconsumed as far as the listener reports.
            return false;
        });
        popup.show();
    }

    private void getEscalateThreads() {
        // Captures the type at request time so the callback can recognise a stale answer.
        final int type = mEscalationType;
        Call<EscalateThreadResponse> escalateThreadApi = iapiServiceInterface.getEscalateThreadsApi(
                "dG9wZml4MTIz", mUserId, domainId,mEscalationType);
        // The progress indicator is shown only while the list has no rows, so a list that is
        // already filled updates without a blocking spinner.
        if (mEscalateThreadRecyclerAdapter.getItemCount()==0)
            CollabticApplication.showProgress(mContext);
        escalateThreadApi.enqueue(new Callback<EscalateThreadResponse>() {
            @Override
            public void onResponse(Call<EscalateThreadResponse> call, Response<EscalateThreadResponse> response) {
                // Progress is closed on every response, including error statuses and answers that
                // are discarded as stale.
                CollabticApplication.closeProgress();
                // An answer for a type no longer shown (active asked in onCreateView, then completed in onResume) is dropped.
                if (response.isSuccessful() && type == mEscalationType) {
                    EscalateThreadResponse escalateThreadResponse = response.body();
                    // A successful response without data leaves the list and message as they were.
                    if (escalateThreadResponse == null || escalateThreadResponse.getData() == null)
                        return;
                    List<EscalateThread> escalateThreadList = escalateThreadResponse.getData().getThreads();
                    try {
                        // A null thread list and an empty list both show the server's result text
                        // in tvMsg. A non-empty list replaces the adapter's rows and clears the
                        // message.
                        if (escalateThreadList == null) {
                            tvMsg.setText("" + escalateThreadResponse.getResult());
                        } else if (escalateThreadList.size() > 0) {
                            // The type passed here equals the captured type, because of the check
                            // above.
                            mEscalateThreadRecyclerAdapter.updateList(escalateThreadList,mEscalationType);
                            mEscalateThreadRecyclerAdapter.notifyDataSetChanged();
                            tvMsg.setText("");
                        } else
                            tvMsg.setText("" + escalateThreadResponse.getResult());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<EscalateThreadResponse> call, Throwable t) {
                // On failure only the progress indicator is closed, and the list and message keep
                // their previous contents.
                t.printStackTrace();
                CollabticApplication.closeProgress();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so later resumes do not refetch. Any type-1 answer that is
        // still pending when the type becomes 2 is then dropped by the type check in the callback.
        if (bCallCompletedEscalation) {
            bCallCompletedEscalation = false;
            tvTitle.setText("Completed Escalations");
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_escalate_complete_svg), null, null, null);
            mEscalationType = 2;
            updateAdapter();
            getEscalateThreads();
        }
    }
}
