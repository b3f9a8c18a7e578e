/*
 * Finds dashBoardBackButton in the given root view and stores it in the fragment as an ImageView;
 * unbind clears that field and throws on a second call.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

public class DashBoardFragment_ViewBinding implements Unbinder {
    private DashBoardFragment target;

    public DashBoardFragment_ViewBinding(DashBoardFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view is not an ImageView.
        target.imageViewBackicon = Utils.findRequiredViewAsType(source, R.id.dashBoardBackButton, "field 'imageViewBackicon'", ImageView.class);
    }

    @Override
    public void unbind() {
        DashBoardFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewBackicon = null;
    }
}
