/*
 * Fetches the terms-and-conditions text from the server and shows it as formatted HTML in a
 * full-screen fragment inside MainActivity. onCreateView inflates the layout with a dedicated
 * theme, reads the user and domain ids from shared preferences and binds the views. It then has
 * the application's Dagger component inject the API service and starts an asynchronous Retrofit
 * call whose callback fills the text view. A progress indicator opens before the call and closes
 * in both the success and the failure callback. onResume hides MainActivity's bottom bar and
 * divider line.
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

public class TermsAndCondition_Fragment extends Fragment {

    @BindView(R.id.layoutcloseIconTermsConditions)
    LinearLayout layoutClose;

    @BindView(R.id.textViewTermsAndConditions)
    MyTextView_Roboto_Regular textView_TermsAndConditions;

    View view;
    /**
     * Both ids default to empty strings when no preference is stored, and are sent unchanged in
     * the request.
     */
    String userId = "", domainId = "";
    Unbinder unbinder;
    Context context;

    @Inject
    IAPIServiceInterface iapiServiceInterface;

    public TermsAndCondition_Fragment() {
    }


    public static TermsAndCondition_Fragment newInstance() {
        TermsAndCondition_Fragment fragment = new TermsAndCondition_Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with a ContextThemeWrapper applies the AppThemePrivacy style to
        // this layout only, leaving the activity's theme unchanged.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemePrivacy));
        view = localInflater.inflate(R.layout.fragment_terms_and_condition_, container, false);

        // The preference store returns Object, so the cast relies on these keys holding strings.
        // The empty-string default covers a missing key.
        userId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

        // Binding, injection and setting context happen only when the fragment is attached. The
        // network check and the toast below both use context.
        if (getActivity() != null) {
            unbinder = ButterKnife.bind(this, view);
            context = getActivity();
            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
        }
        if (CollabticApplication.isNetworkConnected(context)) {
            CollabticApplication.showProgress(context);
            // The first argument is a fixed string that is passed with every request, followed by
            // the stored user and domain ids.
            Call<ResponseBody> objectCall = iapiServiceInterface.getTermsConditions("dG9wZml4MTIz", userId, domainId);
            objectCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The progress indicator is closed before parsing, so it goes away even if
                        // reading the body throws.
                        CollabticApplication.closeProgress();
                        if (response.isSuccessful()) {
                            // Only a successful response is read. Its body is parsed as a JSON
                            // object, and any read or parse error lands in the catch, where it is
                            // only printed and the text view is left unchanged.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // A response without a content key leaves the text view unchanged.
                            if (jsonObject.has("content")) {
                                // From API level 24 (N) the fromHtml overload that takes a flag is
                                // used. Older devices use the one-argument form, which behaves
                                // like FROM_HTML_MODE_LEGACY.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    textView_TermsAndConditions.setText(Html.fromHtml(jsonObject.getString("content"), Html.FROM_HTML_MODE_LEGACY));
                                } else {
                                    textView_TermsAndConditions.setText(Html.fromHtml(jsonObject.getString("content")));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure the user sees nothing beyond the progress indicator
                    // closing.
                    CollabticApplication.closeProgress();
                    t.printStackTrace();
                }
            });
        } else {
            // Without a connection no request is made and only a short toast appears.
            Toast.makeText(context, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
        }
        // The close listener is attached whether or not the request was sent.
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
            ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
        }
    }
}
