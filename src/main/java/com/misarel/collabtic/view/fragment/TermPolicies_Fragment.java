/*
 * Shows a terms-and-policies menu screen inside MainActivity, with a back control and two rows
 * that open the privacy-policy and terms-and-conditions screens. onCreateView inflates the layout,
 * binds the annotated views through ButterKnife and wires the back control. Clicks on the two rows
 * reach itemClick through the binding, and itemClick asks MainActivity to switch fragments.
 * onResume hides MainActivity's bottom bar and divider line while this screen is shown. Every cast
 * assumes the host activity is a MainActivity.
 */
package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

public class TermPolicies_Fragment extends Fragment {

    /**
     * Holds the LinearLayout that acts as the back control.
     */
    @BindView(R.id.layoutTermsPolices)
    LinearLayout imageViewTermsPolicies;

    @BindView(R.id.relativeLayoutTermsandConditions)
    RelativeLayout relativeLayoutTermsAndConditions;

    @BindView(R.id.relativeLayoutPrivacyPolicy)
    RelativeLayout relativeLayoutPrivacyPolicy;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    View view;
    Unbinder unbinder;
    Context mContext;

    @Override
    public void onResume() {
        super.onResume();
        // The check skips hiding the bars when the fragment is not attached to an activity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
            ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
        }
    }

    public TermPolicies_Fragment() {
    }

    /**
     * Takes no arguments, so the new fragment has no Bundle to read.
     */
    public static TermPolicies_Fragment newInstance() {
        TermPolicies_Fragment fragment = new TermPolicies_Fragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_term_policies_, container, false);
        // Binding and the back listener are set up only when the fragment is attached. Otherwise
        // the bound fields stay null and the view is returned unbound.
        if (getActivity() != null) {
            unbinder = ButterKnife.bind(this, view);
            mContext = getActivity();
            imageViewTermsPolicies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back is delegated to the activity, so leaving this screen follows the
                    // activity's back-stack handling.
                    getActivity().onBackPressed();
                }
            });

        }
        return view;
    }

    @OnClick({R.id.relativeLayoutPrivacyPolicy, R.id.relativeLayoutTermsandConditions})
    public void itemClick(RelativeLayout relativeLayout) {
        // Both rows share this handler, and the resource id of the clicked row picks the
        // destination. Any other id matches no case and does nothing.
        switch (relativeLayout.getId()) {
            case R.id.relativeLayoutPrivacyPolicy:
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).switchFragment(Privacy_Fragment.newInstance(), true, true);
                }
                break;
            case R.id.relativeLayoutTermsandConditions:
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).switchFragment(TermsAndCondition_Fragment.newInstance(), true, true);
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
