package com.misarel.collabtic.view.fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.CreateThread.Data;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.content_detail.RemindersData;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.tooltip.Tooltip;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import java.util.Comparator;
import java.util.List;

public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener {

    private View view;
    int i = 0;
    Data data;
    Context context;
    Tooltip mTooltip = null;
    private class MovieSection extends StatelessSection {

        List<ItemList> list;

        private void displayReminders(LinearLayout ILayout, List<RemindersData> remindersData) {
            try {
                // Views are cleared first so calling this again for the same layout rebuilds the
                // list instead of appending duplicates; an empty list leaves the layout empty.
                ILayout.removeAllViews();
                // Each reminder becomes one rounded vertical card holding an optional title and a
                // "sent on" line, added in list order.
                for (int reminderIndex = 0; reminderIndex < remindersData.size(); reminderIndex++) {
                    LinearLayout reminderCreateLayout = new LinearLayout(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    RemindersData remindersDatum = remindersData.get(reminderIndex);
                    params.bottomMargin = 20;
                    params.leftMargin = 10;
                    params.rightMargin = 10;
                    reminderCreateLayout.setLayoutParams(params);
                    reminderCreateLayout.setOrientation(LinearLayout.VERTICAL);
                    reminderCreateLayout.setPadding(20, 20, 20, 20);
                    reminderCreateLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_blue6_blue7_10));
                    // The title view is added only when the title is non-empty, so a card may hold
                    // just the date line.
                    if (!DeviceUtil.isEmptyString(remindersDatum.getTitle())) {
                        TextView ml_title = new TextView(context);
                        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        ml_title.setLayoutParams(titleParams);
                        ml_title.setPadding(20, 10, 20, 10);
                        ml_title.setText(remindersDatum.getTitle());
                        ml_title.setTextColor(context.getResources().getColor(R.color.blue8));
                        ml_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                        ml_title.setGravity(Gravity.CENTER_HORIZONTAL);
                        ml_title.setTypeface(null, Typeface.BOLD);
                        reminderCreateLayout.addView(ml_title);
                    }

                    TextView ml_on = new TextView(context);
                    LinearLayout.LayoutParams onParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    onParams.gravity = Gravity.CENTER_HORIZONTAL;
                    ml_on.setLayoutParams(onParams);
                    ml_on.setPadding(20, 10, 20, 10);
                    ml_on.setCompoundDrawablePadding(20);
                    // This default keeps the raw createdOn value in the text; it is replaced by
                    // the converted time only when createdOn is non-empty.
                    String remindertext = "Reminder sent on "+remindersDatum.getCreatedOn();
                    if(!DeviceUtil.isEmptyString(remindersDatum.getCreatedOn())){
                        remindertext = "Reminder sent on " +DeviceUtil.convertToCurrentTimeZoneDot(remindersDatum.getCreatedOn());
                    }
                    ml_on.setText(remindertext);
                    ml_on.setTextColor(context.getResources().getColor(R.color.blue9));
                    ml_on.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                    ml_on.setGravity(Gravity.CENTER_HORIZONTAL);
                    ml_on.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_reminder_blue_svg), null, null, null);
                    reminderCreateLayout.addView(ml_on);
                    ILayout.addView(reminderCreateLayout);
                }
            }catch (Exception e){
                Log.e("Collabtic","displayReminders Exception " + e);
                e.printStackTrace();
            }
        }

        /**
         * Shows a tooltip below the given icon that closes when tapped or after the delayed
         * dismiss below.
         */
        private void showFilterTooltip(ImageView view) {
            try {
                Tooltip alignLeftTip = new Tooltip.Builder(view, R.style.Tooltip)
                        .setDismissOnClick(true)
                        .setGravity(Gravity.BOTTOM)
                        .setText("I had the same problem")
                        .show();
                // Hide the tooltip automatically after two seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alignLeftTip.dismiss();
                    }
                }, 2000);

            }catch (Exception e){

            }
        }
    }


    /**
     * Orders workstreams by name in ascending, case-sensitive String order, so "Zeta" sorts before
     * "alpha".
     */
    public class SortWorkstream implements Comparator<WorkstreamDatum> {

        @Override
        public int compare(WorkstreamDatum workstreamDatum1, WorkstreamDatum workstreamDatum2) {

            // A null name on either side throws NullPointerException during sorting.
            return workstreamDatum1.getWorkstreamName().compareTo(workstreamDatum2.getWorkstreamName());
        }
    }

}
