package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** G5: stepping through a GTS procedure: a reading saved, a check result set, each step in turn, finishing. */
@RunWith(RobolectricTestRunner.class)
public class GtsActivityTest extends AppTestSupport {

    private static final String DETAIL = "Gts/GetGTSProcedureDetailView?apiKey=dG9wZml4MTIz&userId=101&domainId=1&procedureId=701";

    @Test
    public void readingIsSavedAndShownOnTheStep() throws Exception {
        GtsActivity gts = start();
        TextView input = waitFor(() -> (TextView) find(gts.findViewById(R.id.activity_gts_rv), "Battery voltage:"));
        assertEquals("Step 1 of 3", text(gts, R.id.activity_gts_tv_step));

        input.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_gts_input_et)).setText("12.6");
        dialog.findViewById(R.id.dialog_gts_input_ll_save).performClick();
        waitFor(() -> find(gts.findViewById(R.id.activity_gts_rv), "Battery voltage: 12.6 V"));
        assertTrue(call(DETAIL).contains("\"userActionValue\":\"12.6\""));
    }

    @Test
    public void resultThenNextWalksStepsAndFinishEndsTheRun() throws Exception {
        GtsActivity gts = start();
        TextView result = waitFor(() -> (TextView) find(gts.findViewById(R.id.activity_gts_rv), "Select result"));
        result.performClick();
        ListView options = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        waitFor(() -> "Done".contentEquals(result.getText()));

        gts.findViewById(R.id.activity_gts_tv_next).performClick();
        waitFor(() -> "Step 2 of 3".equals(text(gts, R.id.activity_gts_tv_step)));
        gts.findViewById(R.id.activity_gts_tv_next).performClick();
        waitFor(() -> "Step 3 of 3".equals(text(gts, R.id.activity_gts_tv_step)));
        assertEquals("Finish", text(gts, R.id.activity_gts_tv_next));

        gts.findViewById(R.id.activity_gts_tv_next).performClick();
        waitFor(gts::isFinishing);
        assertTrue("a finished run starts over", call(DETAIL).contains("\"currentProcessId\":1"));
    }

    private static GtsActivity start() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId("3");
        workstream.setWorkstreamName("Electrical");
        Intent intent = new Intent().putExtra("EXTRA_WORKSTREAM", workstream).putExtra("KEY_PROCEDURE_ID", "701")
                .putExtra("KEY_PROCESS_ID", "1").putExtra("KEY_FRAME_NO", "");
        return Robolectric.buildActivity(GtsActivity.class, intent).setup().visible().get();
    }

    private static String text(GtsActivity gts, int id) {
        return ((TextView) gts.findViewById(id)).getText().toString();
    }

    /** The view, in the bound rows of a list, whose text starts with this text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View find(View view, String prefix) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                View found = find(holder.itemView, prefix);
                if (found != null) return found;
            }
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().startsWith(prefix)) {
            return view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
