/*
 * Drives the add-warehouse form, reached from the inventory screen's plus button and then its
 * dialog. It checks a saved warehouse against the server's warehouse list and the success panel
 * that later closes the form by itself. It also checks Back pressed while that panel shows, and
 * refusal of a name made only of spaces. newWarehouseForm is the shared entry point. WAREHOUSES
 * reads the server directly, so what was stored is judged apart from the screen.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.InventoryActivity;
import com.misarel.collabtic.view.activity.InventoryActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Adding a warehouse: saved on the server and listed after the form closes; a blank name refused. */
@RunWith(RobolectricTestRunner.class)
public class NewInventoryFragmentTest extends AppTestSupport {

    /**
     * Asks for warehouses only (isWarehouse=1) of user 101 in domain 1.
     */
    private static final String WAREHOUSES = "inventory/GetInventoryList?apiKey=dG9wZml4MTIz&userId=101&domainId=1&isWarehouse=1";

    @Test
    public void savedWarehouseIsStoredAndFormCloses() {
        InventoryActivity inventory = newWarehouseForm();
        ((EditText) inventory.findViewById(R.id.frag_new_invent_et_warehouse_name_field)).setText("North Depot");
        ((EditText) inventory.findViewById(R.id.frag_new_invent_et_city_field)).setText("Austin");
        click(inventory.findViewById(R.id.frag_new_inventory_ll_save));

        // The success layout turns visible only after the save answer comes back, so waiting for
        // it also waits out the request.
        waitFor(() -> inventory.findViewById(R.id.frag_new_inventory_layout_success).getVisibility() == View.VISIBLE);
        assertEquals("Warehouse saved", ((TextView) inventory.findViewById(R.id.textViewforThreadComplete)).getText().toString());
        String list = call(WAREHOUSES);
        assertTrue(list.contains("North Depot") && list.contains("Austin"));

        // Three seconds of main-looper time let the delayed close run. After it, the container
        // must hold another fragment and the list must show the new warehouse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(inventory.getSupportFragmentManager()
                .findFragmentById(R.id.activity_inventory_fl_frag_container) instanceof NewInventoryFragment);
        waitFor(() -> onScreen(inventory, "North Depot"));
    }

    @Test
    public void backWhileTheSavedMessageShowsLeavesTheFormCleanly() {
        InventoryActivity inventory = newWarehouseForm();
        ((EditText) inventory.findViewById(R.id.frag_new_invent_et_warehouse_name_field)).setText("North Depot");
        click(inventory.findViewById(R.id.frag_new_inventory_ll_save));
        waitFor(() -> inventory.findViewById(R.id.frag_new_inventory_layout_success).getVisibility() == View.VISIBLE);

        // Back is pressed while the delayed close is still pending. After the same three seconds
        // the activity must still be open and the form gone, so the two exits together do not
        // leave the inventory screen.
        inventory.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(inventory.isFinishing());
        assertFalse(inventory.getSupportFragmentManager()
                .findFragmentById(R.id.activity_inventory_fl_frag_container) instanceof NewInventoryFragment);
    }

    @Test
    public void blankNameIsRefusedAndNothingSaved() {
        InventoryActivity inventory = newWarehouseForm();
        ((EditText) inventory.findViewById(R.id.frag_new_invent_et_warehouse_name_field)).setText("   ");
        click(inventory.findViewById(R.id.frag_new_inventory_ll_save));

        assertEquals("Please Enter Warehouse Name", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, inventory.findViewById(R.id.frag_new_inventory_layout_success).getVisibility());
        // A list answer with no wareHouseName field holds no warehouse rows, so the refused save
        // wrote nothing.
        assertFalse(call(WAREHOUSES).contains("wareHouseName"));
    }

    /** The inventory's "+", then New warehouse. */
    private static InventoryActivity newWarehouseForm() {
        // Starts from the inventory screen the way its own test opens it, then follows the plus
        // button and the dialog's warehouse choice.
        InventoryActivity inventory = InventoryActivityTest.open().get();
        click(inventory.findViewById(R.id.activity_inventory_iv_plus));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_new_inventory_tv_warehouse));
        // Waiting for the name field confirms the form fragment is attached before callers type
        // into it.
        waitFor(() -> inventory.findViewById(R.id.frag_new_invent_et_warehouse_name_field));
        return inventory;
    }
}
