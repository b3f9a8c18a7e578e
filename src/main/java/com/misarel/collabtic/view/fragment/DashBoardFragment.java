/*
 * Shows the dashboard screen: inflates fragment_dashboard, binds its back icon with ButterKnife,
 * and makes that icon trigger the host activity's back handling. Dagger injects the API service in
 * onCreateView, but only when an activity is attached. On resume it hides a divider line and the
 * bottom bar on the host, assuming the host is MainActivity. onCreateAnimation can replace the
 * transition with a zero-length one, and onDestroyView releases the bindings and detaches the
 * inflated view.
 */
package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.FragmentUtil;
import com.misarel.collabtic.view.activity.MainActivity;

import javax.inject.Inject;

public class DashBoardFragment extends Fragment {

    @Inject
    IAPIServiceInterface iapiServiceInterface;
    /**
     * Per-instance switch that, like FragmentUtil's static flag, makes onCreateAnimation return an
     * empty zero-length animation.
     */
    boolean sDisableFragmentAnimations;
    @BindView(R.id.dashBoardBackButton)
    ImageView imageViewBackicon;
    Unbinder unbinder;
    Context mContext;
    /**
     * Kept so onDestroyView can detach the inflated view from its parent.
     */
    private View view;

    public static DashBoardFragment newInstance() {
        return new DashBoardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Binding must follow inflation because ButterKnife searches the inflated tree; init
        // relies on imageViewBackicon being set here.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();

        if (getActivity() != null) {
            init();
            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
        }

        return view;
    }

    private void init() {

        imageViewBackicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards a click that arrives after the fragment has been detached from its
                // activity.
                if (getActivity()!=null)
                getActivity().onBackPressed();
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears imageViewBackicon and throws if called twice, so each onCreateView bind
        // must be paired with exactly one unbind here.
        unbinder.unbind();
        if (view != null) {
            // This detaches only this view from its parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getActivity()!=null)
        {
            ((MainActivity)getActivity()).viewLine.setVisibility(View.GONE);
            ((MainActivity)getActivity()).bottombar.setVisibility(View.GONE);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (sDisableFragmentAnimations || FragmentUtil.sDisableFragmentAnimations) {
            // Use a workaround in order to disable the Fragment animations:
            FragmentUtil.sDisableFragmentAnimations = false;
            Animation a = new Animation() {
            };
            // An Animation that overrides nothing applies no transformation, and with zero
            // duration the transition ends at once.
            a.setDuration(0);
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        {
            // Hides the soft keyboard once the host activity has been created.
            DeviceUtil.hideKeyboard1(getActivity());
        }
    }


}
