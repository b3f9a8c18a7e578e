package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** G8: adding equipment in two steps: saved on the server and listed; a missing required name refused. */
@RunWith(RobolectricTestRunner.class)
public class NewEquipmentActivityTest extends AppTestSupport {

    private static final String EQUIPMENT = "inventory/GetInventoryList?apiKey=dG9wZml4MTIz&userId=101&domainId=1&isWarehouse=0&workstreamId=1";

    @Test
    public void twoStepsSaveEquipmentToTheWorkstream() throws Exception {
        NewEquipmentActivity form = open();
        waitFor(() -> field(form, "Name")).setText("Lift jack");
        field(form, "Equipment type").setText("Hydraulic");
        pick(form, "Make", "Ford");
        pick(form, "Model", "F-150");
        form.findViewById(R.id.activity_new_equipment_tv_next).performClick();

        waitFor(() -> "Save".contentEquals(((TextView) form.findViewById(R.id.activity_new_equipment_tv_next)).getText()));
        waitFor(() -> field(form, "Quantity")).setText("3");
        form.findViewById(R.id.activity_new_equipment_tv_next).performClick();

        Dialog done = waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Equipment saved successfully", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        String list = call(EQUIPMENT);
        assertTrue(list.contains("Lift jack") && list.contains("Hydraulic") && list.contains("\"quantity\":\"3\""));
    }

    @Test
    public void missingNameIsRefusedAndNothingSaved() throws Exception {
        NewEquipmentActivity form = open();
        waitFor(() -> field(form, "Name"));
        form.findViewById(R.id.activity_new_equipment_tv_next).performClick();

        assertEquals("Name is required", ShadowToast.getTextOfLatestToast());
        assertEquals("Next", ((TextView) form.findViewById(R.id.activity_new_equipment_tv_next)).getText().toString());
        assertFalse(call(EQUIPMENT).contains("\"name\""));
    }

    private static NewEquipmentActivity open() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId("1");
        workstream.setWorkstreamName("Service Team");
        return Robolectric.buildActivity(NewEquipmentActivity.class, new Intent().putExtra("EXTRA_WORKSTREAM", workstream))
                .setup().visible().get();
    }

    /** Opens the drop-down of the form row titled so and picks the named value from its list. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void pick(NewEquipmentActivity form, String title, String value) {
        field(form, title);
        View open = hinted(form.getWindow().getDecorView(), title, TextView.class);
        open.performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_api_rv);
        RecyclerView.Adapter adapter = list.getAdapter();
        int at = waitFor(() -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                if (visibleText(holder.itemView).contains(value)) return i;
            }
            return null;
        });
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(at));
        adapter.bindViewHolder(holder, at);
        holder.itemView.findViewById(R.id.item_common_api_tv).performClick();
    }

    /** The form's text field whose hint is this title, once the form is laid out. */
    private static EditText field(NewEquipmentActivity form, String hint) {
        View root = form.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return hinted(root, hint, EditText.class);
    }

    private static <T extends TextView> T hinted(View view, String hint, Class<T> type) {
        if (type.isInstance(view) && ((TextView) view).getHint() != null && hint.contentEquals(((TextView) view).getHint())) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = hinted(((ViewGroup) view).getChildAt(i), hint, type);
                if (found != null) return found;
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
