/*
 * Shows the privacy policy screen. onCreateView inflates a themed layout, reads the stored user
 * and domain ids, binds views and injects the API service. When the network is connected it shows
 * a progress indicator and requests the policy asynchronously. The Retrofit callback closes the
 * indicator and, if a successful response's JSON has a content key, renders that HTML into the
 * text view. The close control runs the activity's back handling, and every onResume hides
 * MainActivity's viewLine and bottombar.
 */
package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Privacy_Fragment extends Fragment {

    View view;
    Unbinder unbinder;
    @BindView(R.id.layoutcloseIconPrivacyPolicy)
    LinearLayout linearLayoutClose;
    @BindView(R.id.textViewPrivacyPolicy)
    MyTextView_Roboto_Regular textView_PrivacyPolicy;

    @Inject
    IAPIServiceInterface iapiServiceInterface;
    Context mContext;
    /**
     * Both start empty and are filled from UniversalPreferences in onCreateView. An empty string
     * is stored when no preference exists, and the value is then sent in the policy request.
     */
    String userId = "", domainId = "";

    public static Privacy_Fragment newInstance() {
        return new Privacy_Fragment();
    }

    /* Start Android Method */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The activity is wrapped in AppThemePrivacy and the inflater cloned with it, which
        // applies that theme to this layout only.
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemePrivacy);
        inflater = inflater.cloneInContext(themeWrapper);
        view = inflater.inflate(R.layout.fragment_privacy_, container, false);

        userId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

        // Views are bound and the API service injected only when an activity is attached, and
        // mContext takes that activity.
        if (getActivity() != null) {
            unbinder = ButterKnife.bind(this, view);
            mContext = getActivity();
            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
        }

        // Arguments: client id, user id, domain id
        if (CollabticApplication.isNetworkConnected(mContext)) {
            // Progress is shown before the call is enqueued. Both callback paths close it, so it
            // is dismissed on success, on an error status and on failure.
            CollabticApplication.showProgress(mContext);
            iapiServiceInterface.getPrivacyPolicy("dG9wZml4MTIz", userId, domainId)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // Closed before any parsing, so a parse error caught below still
                                // leaves the indicator dismissed.
                                CollabticApplication.closeProgress();
                                // A non-2xx status leaves the text view unchanged and shows no
                                // message.
                                if (response.isSuccessful()) {
                                    JSONObject responseData = new JSONObject(response.body().string());
                                    if (responseData.has("content")) {

                                        // From API 24 the two-argument Html.fromHtml takes flags,
                                        // here 0 for legacy mode. Older devices have only the
                                        // one-argument form.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            textView_PrivacyPolicy.setText(Html.fromHtml(responseData.getString("content"), 0));
                                        } else {
                                            textView_PrivacyPolicy.setText(Html.fromHtml(responseData.getString("content")));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any error while reading the body or parsing the JSON is only
                                // printed, and the text view keeps whatever it showed.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // On a network or conversion failure the indicator is closed and the
                            // error printed, with nothing shown to the user.
                            CollabticApplication.closeProgress();
                            t.printStackTrace();
                        }
                    });
        } else {
            // Offline, no request is made and only a short toast appears. The "" prefix turns
            // Constants.InternetNotConnected into a String.
            Toast.makeText(mContext, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
        }

        linearLayoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen through the activity's own back handling, not by removing the
                // fragment directly.
                getActivity().onBackPressed();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The casts require the host to be MainActivity. Its divider and bottom bar are hidden
        // again each time this fragment resumes.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
            ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
