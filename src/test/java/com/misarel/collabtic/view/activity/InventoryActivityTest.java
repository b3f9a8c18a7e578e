/*
 * Exercises the inventory screen under Robolectric. open() signs in as user 101 and walks the
 * workstream tiles to the intent they start, then builds InventoryActivity from that intent; the
 * equipment tests reuse it. The warehouse test seeds a warehouse and a product through the server
 * API before opening, so both the equipment tab and the warehouse tab have rows. The empty-state
 * test seeds nothing and expects the list's no-data view.
 */
package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.fragment.InventoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The inventory screen: its equipment and warehouse tabs, a warehouse's equipment, the empty list. */
@RunWith(RobolectricTestRunner.class)
public class InventoryActivityTest extends AppTestSupport {

    /** Signed in as Alex: the workstreams tab, the Service Team tile, then its Inventory tile. */
    public static ActivityController<InventoryActivity> open() {
        signIn("101");
        openTile(startTab(1), "Service Team", "Inventory");
        Intent intent = nextStartedActivity();
        // Checking the component before building makes the test fail right here if the tile starts
        // some other screen.
        assertEquals(InventoryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InventoryActivity.class, intent).setup().visible();
    }

    private static void showTab(InventoryActivity inventory, int position) {
        // Clicking the tab's own view goes through the tab's click handling, the way a user's tap
        // does, rather than selecting the tab programmatically.
        click(((TabLayout) inventory.findViewById(R.id.activity_inventory_tabLayout)).getTabAt(position).view);
    }

    @Test
    public void warehouseTabListsWarehousesAndOpensItsEquipment() {
        String saved = call("inventory/SaveInventory?apiKey=dG9wZml4MTIz&userId=101&domainId=1&wareHouseName=North%20Depot&city=Austin&workstreams=%5B%221%22%5D");
        // The pattern keeps only the digits after inventoryId, quoted or not. A response holding
        // "inventoryId":"17" yields 17. If the key is absent, replaceAll matches nothing and the
        // whole response passes through unchanged.
        String inventoryId = saved.replaceAll(".*\"inventoryId\":\"?(\\d+).*", "$1");
        call("inventory/SaveProduct?apiKey=dG9wZml4MTIz&userId=101&domainId=1&inventoryId=" + inventoryId + "&name=Lift%20jack&equipmentName=Hydraulic");
        InventoryActivity inventory = open().get();
        // The first load must have listed the product before the tab switch below.
        waitFor(() -> onScreen(inventory, "Lift jack"));

        showTab(inventory, 1);
        // Waits for the warehouse row to be shown, then clicks the clickable layout inside it
        // rather than the row itself.
        click(waitFor(() -> onScreen(inventory, "North Depot")).findViewById(R.id.item_inventory_rl_item));
        View container = inventory.findViewById(R.id.activity_inventory_fl_frag_container);
        // Both parts must hold at once: the container holds an InventoryFragment, and that same
        // container shows the product saved under the warehouse.
        waitFor(() -> inventory.getSupportFragmentManager().findFragmentById(R.id.activity_inventory_fl_frag_container) instanceof InventoryFragment
                && shows(container, "Lift jack"));
    }

    @Test
    public void noWarehousesShowsEmptyState() {
        InventoryActivity inventory = open().get();
        showTab(inventory, 1);
        waitFor(() -> {
            // The fragment is looked up by its tag. Until it exists and has a view, the condition
            // stays false instead of throwing.
            InventoryFragment list = (InventoryFragment) inventory.getSupportFragmentManager().findFragmentByTag("f1");
            return list != null && list.getView() != null
                    && list.getView().findViewById(R.id.frag_inventory_rl_no_data).getVisibility() == View.VISIBLE;
        });
        // onScreen gives null when nothing shows the text, so this checks that no warehouse row
        // appears alongside the empty state.
        assertNull(onScreen(inventory, "North Depot"));
    }
}
