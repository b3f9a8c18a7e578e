package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.fragment.InventoryFragment;
import com.misarel.collabtic.view.fragment.NewInventoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** G6: the inventory screen: warehouses, a warehouse's equipment, the empty list, the add menu (G7/G8 entries). */
@RunWith(RobolectricTestRunner.class)
public class InventoryActivityTest extends AppTestSupport {

    @Test
    public void warehouseTabListsWarehousesAndOpensItsEquipment() throws Exception {
        String saved = call("inventory/SaveInventory?apiKey=dG9wZml4MTIz&userId=101&domainId=1&wareHouseName=North%20Depot&city=Austin&workstreams=%5B%221%22%5D");
        String inventoryId = saved.replaceAll(".*\"inventoryId\":\"?(\\d+).*", "$1");
        call("inventory/SaveProduct?apiKey=dG9wZml4MTIz&userId=101&domainId=1&inventoryId=" + inventoryId + "&name=Lift%20jack&equipmentName=Hydraulic");
        InventoryActivity inventory = open();
        assertNotNull("equipment tab", waitFor(() -> row(inventory, "Lift jack")));

        ((ViewPager2) inventory.findViewById(R.id.activity_inventory_viewPager2)).setCurrentItem(1, false);
        View depot = waitFor(() -> row(inventory, "North Depot"));
        depot.findViewById(R.id.item_inventory_rl_item).performClick();
        waitFor(() -> inventory.getSupportFragmentManager().findFragmentById(R.id.activity_inventory_fl_frag_container) instanceof InventoryFragment);
        View container = inventory.findViewById(R.id.activity_inventory_fl_frag_container);
        waitFor(() -> find(container, "Lift jack"));
    }

    @Test
    public void noWarehousesShowsEmptyState() {
        InventoryActivity inventory = open();
        ((ViewPager2) inventory.findViewById(R.id.activity_inventory_viewPager2)).setCurrentItem(1, false);
        waitFor(() -> {
            InventoryFragment list = (InventoryFragment) inventory.getSupportFragmentManager().findFragmentByTag("f1");
            return list != null && list.getView() != null
                    && list.getView().findViewById(R.id.frag_inventory_rl_no_data).getVisibility() == View.VISIBLE;
        });
        assertNull(row(inventory, "North Depot"));
    }

    @Test
    public void addMenuOpensNewWarehouseFormAndNewEquipmentScreen() {
        InventoryActivity inventory = open();
        inventory.findViewById(R.id.activity_inventory_iv_plus).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.dialog_new_inventory_tv_warehouse).performClick();
        assertTrue(waitFor(() -> inventory.getSupportFragmentManager()
                .findFragmentById(R.id.activity_inventory_fl_frag_container) instanceof NewInventoryFragment));

        inventory.findViewById(R.id.activity_inventory_iv_plus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_new_inventory_tv_new_equipment).performClick();
        Intent next = nextStartedActivity();
        assertEquals(NewEquipmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ((WorkstreamDatum) next.getParcelableExtra("EXTRA_WORKSTREAM")).getWorkstreamId());
    }

    static InventoryActivity open() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId("1");
        workstream.setWorkstreamName("Service Team");
        Intent intent = new Intent().putExtra("EXTRA_WORKSTREAM", workstream);
        return Robolectric.buildActivity(InventoryActivity.class, intent).setup().visible().get();
    }

    private String call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** A row of a shown list, bound by its adapter, holding a text view with exactly this text. */
    static View row(Activity activity, String text) {
        layout(activity);
        return find(activity.getWindow().getDecorView(), text);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && !(((RecyclerView) view).getParent() instanceof ViewPager2)) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                if (visibleText(holder.itemView).contains(text)) return holder.itemView;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
