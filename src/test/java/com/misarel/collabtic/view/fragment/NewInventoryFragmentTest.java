package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.InventoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/** G7: adding a warehouse: saved on the server and listed after the form closes; a blank name refused. */
@RunWith(RobolectricTestRunner.class)
public class NewInventoryFragmentTest extends AppTestSupport {

    private static final String WAREHOUSES = "inventory/GetInventoryList?apiKey=dG9wZml4MTIz&userId=101&domainId=1&isWarehouse=1";

    @Test
    public void savedWarehouseIsStoredAndFormCloses() throws Exception {
        InventoryActivity inventory = newWarehouseForm();
        ((EditText) inventory.findViewById(R.id.frag_new_invent_et_warehouse_name_field)).setText("North Depot");
        ((EditText) inventory.findViewById(R.id.frag_new_invent_et_city_field)).setText("Austin");
        inventory.findViewById(R.id.frag_new_inventory_ll_save).performClick();

        waitFor(() -> inventory.findViewById(R.id.frag_new_inventory_layout_success).getVisibility() == View.VISIBLE);
        assertEquals("Warehouse saved", ((TextView) inventory.findViewById(R.id.textViewforThreadComplete)).getText().toString());
        String list = call(WAREHOUSES);
        assertTrue(list.contains("North Depot") && list.contains("Austin"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(inventory.getSupportFragmentManager()
                .findFragmentById(R.id.activity_inventory_fl_frag_container) instanceof NewInventoryFragment);
    }

    @Test
    public void blankNameIsRefusedAndNothingSaved() throws Exception {
        InventoryActivity inventory = newWarehouseForm();
        ((EditText) inventory.findViewById(R.id.frag_new_invent_et_warehouse_name_field)).setText("   ");
        inventory.findViewById(R.id.frag_new_inventory_ll_save).performClick();

        assertEquals("Please Enter Warehouse Name", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, inventory.findViewById(R.id.frag_new_inventory_layout_success).getVisibility());
        assertFalse(call(WAREHOUSES).contains("wareHouseName"));
    }

    private static InventoryActivity newWarehouseForm() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId("1");
        workstream.setWorkstreamName("Service Team");
        InventoryActivity inventory = Robolectric.buildActivity(InventoryActivity.class,
                new Intent().putExtra("EXTRA_WORKSTREAM", workstream)).setup().visible().get();
        inventory.findViewById(R.id.activity_inventory_iv_plus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_new_inventory_tv_warehouse).performClick();
        waitFor(() -> inventory.findViewById(R.id.frag_new_invent_et_warehouse_name_field));
        return inventory;
    }

    private String call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
