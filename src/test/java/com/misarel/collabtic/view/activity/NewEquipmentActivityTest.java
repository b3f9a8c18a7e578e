/*
 * Covers the two-step equipment form reached from the inventory screen's add menu. open() taps the
 * plus, finds the words New equipment in the latest dialog, and builds NewEquipmentActivity from
 * the intent that tap starts. It also pauses the inventory so a later resume can reload its list.
 * The form's cells are driven with NewThreadActivityTest's cell, type and pick helpers, because
 * both forms use the same cell layouts. A save is checked on screen (the success dialog and the
 * upload dialog) and against the server's equipment list.
 */
package com.misarel.collabtic.view.activity;

import static com.misarel.collabtic.view.activity.NewThreadActivityTest.cell;
import static com.misarel.collabtic.view.activity.NewThreadActivityTest.pick;
import static com.misarel.collabtic.view.activity.NewThreadActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Adding equipment in two steps from the inventory's add menu, with a picture: saved, and listed when the inventory shows again. */
@RunWith(RobolectricTestRunner.class)
public class NewEquipmentActivityTest extends AppTestSupport {
    /**
     * Both tests read back this query: the non-warehouse inventory list of workstream 1 for user
     * 101. They compare against its raw response text.
     */
    private static final String EQUIPMENT = "inventory/GetInventoryList?apiKey=dG9wZml4MTIz&userId=101&domainId=1&isWarehouse=0&workstreamId=1";

    /** The inventory's "+", then New equipment. */
    private static NewEquipmentActivity open(ActivityController<InventoryActivity> inventory) {
        click(inventory.get().findViewById(R.id.activity_inventory_iv_plus));
        ArrayList<View> word = new ArrayList<>();
        // findViewsWithText fills the list with every view in the dialog whose text matches. The
        // first match is taken, so an add menu without that entry fails with an index error.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(word, "New equipment", View.FIND_VIEWS_WITH_TEXT);
        tap(word.get(0));
        Intent intent = nextStartedActivity();
        assertEquals(NewEquipmentActivity.class.getName(), intent.getComponent().getClassName());
        // The pause pairs with inventory.resume() in the save test; only after that resume is the
        // inventory expected to list the new item.
        inventory.pause();
        NewEquipmentActivity form = Robolectric.buildActivity(NewEquipmentActivity.class, intent).setup().visible().get();
        // The form is ready once its Name cell appears.
        waitFor(() -> cell(form, "Name"));
        return form;
    }

    @Test
    public void twoStepsSaveEquipmentAndTheInventoryListsIt() {
        ActivityController<InventoryActivity> inventory = InventoryActivityTest.open();
        NewEquipmentActivity form = open(inventory);
        type(form, "Name", R.id.dynamic_edit_item_et, "Lift jack");
        type(form, "Equipment type", R.id.dynamic_edit_item_et, "Hydraulic");
        pick(form, "Make", "Ford");
        pick(form, "Model", "F-150");
        // The first Next is expected to show step two; the wait for the Quantity cell below
        // confirms it.
        click(form.findViewById(R.id.activity_new_equipment_tv_next));

        waitFor(() -> cell(form, "Quantity"));
        type(form, "Quantity", R.id.dynamic_edit_item_et, "3");
        // Registering the provider lets the attachment cell resolve the offered URI's display name
        // and type.
        Robolectric.setupContentProvider(NewThreadActivityTest.GalleryFiles.class, NewThreadActivityTest.AUTHORITY);
        click(onScreen(form, "Add attachments").findViewById(R.id.dynamic_attachment_rl_attachment_view));
        // The attachment cell starts a picker for a result. Its intent must be ACTION_GET_CONTENT,
        // and the picked file is fed back by hand as that result.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(NewThreadActivityTest.offer("jack.jpg")));
        // A count of 1 shows the single picked file was accepted before the second Next saves.
        assertEquals("1", ((TextView) onScreen(form, "Add attachments").findViewById(R.id.dynamic_attachment_tv_count)).getText().toString());
        click(form.findViewById(R.id.activity_new_equipment_tv_next));

        // Polls until the latest dialog is an AlertDialog, passing over any other kind of dialog
        // shown in the meantime.
        Dialog done = waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Equipment saved successfully", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // Searches every dialog shown so far, not only the latest, for one whose upload title
        // names the picked file.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.textViewUploadFileTitle) != null
                && text(d, R.id.textViewUploadFileTitle).equals("jack.jpg")));
        String list = call(EQUIPMENT);
        // The list is passed as the assertion message, so a failure prints what the server
        // actually holds.
        assertTrue(list, list.contains("Lift jack") && list.contains("Hydraulic") && list.contains("\"quantity\":\"3\"") && list.contains("jack.jpg"));
        // The positive button of the success dialog is what finishes the form.
        click(((AlertDialog) done).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(form.isFinishing());
        inventory.resume();
        waitFor(() -> onScreen(inventory.get(), "Lift jack"));
    }

    @Test
    public void missingNameIsRefusedAndNothingSaved() {
        NewEquipmentActivity form = open(InventoryActivityTest.open());
        click(form.findViewById(R.id.activity_new_equipment_tv_next));

        // The form refuses at step one: the toast names the field, the button still reads Next,
        // and the server list gains no entry with a name key.
        assertEquals("Name is required", ShadowToast.getTextOfLatestToast());
        assertEquals("Next", ((TextView) form.findViewById(R.id.activity_new_equipment_tv_next)).getText().toString());
        assertFalse(call(EQUIPMENT).contains("\"name\""));
    }
}
