/*
 * Exercises NewThreadActivity, whose steps are built from server-configured cells. It also
 * supplies helpers the equipment tests reuse: cell finds the row inside the section that shows a
 * title, pick and type fill that row, and next advances and waits for a cell of the following
 * step. Tests enter the wizard from a workstream's thread list, from a share handled by
 * DeepLinkActivity, and from the edit menu of an open thread, and they check outcomes by querying
 * the server afterwards. Draft behaviour depends on the stored display type and is read back from
 * a Firebase tree. GalleryFiles and offer play another app's content provider and its files.
 */
package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.links.DeepLinkActivity;
import com.misarel.collabtic.objects.UniversalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The new-thread wizard (three server-configured steps): from a workstream's thread list, from a share, as an edit. */
@RunWith(RobolectricTestRunner.class)
public class NewThreadActivityTest extends AppTestSupport {
    /**
     * GalleryFiles is registered under this authority, and offer builds its content URIs on it, so
     * the two always agree.
     */
    public static final String AUTHORITY = "com.example.gallery.files";

    /** The workstreams tab, the Powertrain tile, its Threads tile, then the "+" of the thread list. */
    public static NewThreadActivity openFromWorkstream(MainActivity main) {
        openTile(main, "Powertrain", "Threads");
        // The plus in the toolbar may not exist until the thread list has loaded, hence the wait
        // before the click.
        click(waitFor(() -> main.findViewById(R.id.toolbar_techdata_iv_plus)));
        return open(nextStartedActivity());
    }

    public static NewThreadActivity open(Intent intent) {
        assertEquals(NewThreadActivity.class.getName(), intent.getComponent().getClassName());
        NewThreadActivity wizard = Robolectric.buildActivity(NewThreadActivity.class, intent).setup().visible().get();
        // Make is the first cell of the vehicle step, so its presence means the server-configured
        // form has been built.
        waitFor(() -> cell(wizard, "Make"));
        return wizard;
    }

    /** The form cell (a row of a section's list) that shows the title, or null; the equipment form has the same cells. */
    public static View cell(Activity wizard, String title) {
        // onScreen gives the section that shows the title. The loop then narrows to the direct
        // child row of the section's list that shows it, so callers get the row and not the whole
        // section.
        View section = onScreen(wizard, title);
        if (section == null) return null;
        ViewGroup rows = section.findViewById(R.id.dynamic_section_rv);
        // Only rows currently laid out as children are searched. Null comes back both when the
        // section is absent and when no row shows the title.
        for (int i = 0; i < rows.getChildCount(); i++) if (shows(rows.getChildAt(i), title)) return rows.getChildAt(i);
        return null;
    }

    /** Opens the cell's list picker and taps the value. */
    public static void pick(Activity wizard, String title, String value) {
        // The dropdown view inside the cell opens the picker dialog, which is then the latest
        // dialog.
        click(cell(wizard, title).findViewById(R.id.dynamic_drop_multiple_item_tv_dropdown));
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView rows = picker.findViewById(R.id.dialog_common_api_rv);
        View row = waitFor(() -> {
            View root = picker.getWindow().getDecorView();
            // Each poll forces a measure and layout of the dialog at a fixed 1080x1920 size, so
            // the RecyclerView creates its rows. Without this pass the rows may not exist yet to
            // be searched.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            for (int i = 0; i < rows.getChildCount(); i++)
                if (visibleText(rows.getChildAt(i)).contains(value)) return rows.getChildAt(i);
            return null;
        });
        // The tap goes to the row's text view, the view that carries the click.
        click(row.findViewById(R.id.item_common_api_tv));
        // Waiting until the cell shows the value confirms the selection came back from the dialog
        // into the form.
        waitFor(() -> shows(cell(wizard, title), value));
    }

    /**
     * Sets the text directly on the given field of the cell; single-line cells use
     * dynamic_edit_item_et and textarea cells use dynamic_textarea_et.
     */
    public static void type(Activity wizard, String title, int field, String value) {
        ((EditText) cell(wizard, title).findViewById(field)).setText(value);
    }

    /** Taps Next (Post on the last step) and waits for the step that shows the cell. */
    public static void next(NewThreadActivity wizard, String cellOfNextStep) {
        click(wizard.findViewById(R.id.activity_new_thread_tv_next));
        // Passing null skips the wait, for the last step (where the button posts) or for a step
        // expected to stay put.
        if (cellOfNextStep != null) waitFor(() -> cell(wizard, cellOfNextStep));
    }

    /** Signs in, opens the wizard from the workstream, fills the vehicle step, goes on and types the title. */
    private static NewThreadActivity vehicleStepDoneAndTitleTyped() {
        signIn("101");
        NewThreadActivity wizard = openFromWorkstream(startTab(1));
        pick(wizard, "Make", "Ford");
        pick(wizard, "Model", "F-150");
        type(wizard, "Year", R.id.dynamic_edit_item_et, "2020");
        // Title belongs to the second step, so seeing it proves the vehicle step was accepted.
        next(wizard, "Title");
        type(wizard, "Title", R.id.dynamic_edit_item_et, "Rough idle after cold start");
        return wizard;
    }

    @Test
    public void threeStepsPostTheThreadToTheWorkstream() {
        NewThreadActivity wizard = vehicleStepDoneAndTitleTyped();
        type(wizard, "Description", R.id.dynamic_textarea_et, "Engine shakes for a minute, then settles.");
        next(wizard, "Tags");
        pick(wizard, "System", "Engine");
        // On the third step the same button posts, and the test waits for the wizard to finish
        // instead of for a cell.
        next(wizard, null);

        waitFor(wizard::isFinishing);
        assertEquals("Thread posted", ShadowToast.getTextOfLatestToast());
        // The search runs as user 103, filtered to workstream 2 (the encoded list ["2"]), so the
        // thread must be visible to a user other than its poster.
        String found = call("search/threadwithfilter?api_key=dG9wZml4MTIz&user_id=103&search_text=Rough%20idle&workstream=%5B%222%22%5D");
        assertTrue(found, found.contains("Rough idle after cold start") && found.contains("Ford") && found.contains("F-150"));
    }

    @Test
    public void aRequiredFieldLeftEmptyKeepsTheStep() {
        signIn("101");
        NewThreadActivity wizard = openFromWorkstream(startTab(1));
        pick(wizard, "Make", "Ford");
        // With Model left empty, Next must refuse.
        next(wizard, null);
        assertEquals("Model is required", ShadowToast.getTextOfLatestToast());
        // VIN still shown and Title absent means the wizard stayed on the vehicle step.
        assertTrue(cell(wizard, "VIN") != null && cell(wizard, "Title") == null);
    }

    @Test
    public void previousThenNextKeepsWhatTheStepHeld() {
        NewThreadActivity wizard = vehicleStepDoneAndTitleTyped();
        // Going back to step one and forward again must bring back the typed title, not an empty
        // field.
        click(wizard.findViewById(R.id.activity_new_thread_tv_previous));
        waitFor(() -> cell(wizard, "Make"));
        next(wizard, "Title");
        assertEquals("Rough idle after cold start", ((EditText) cell(wizard, "Title").findViewById(R.id.dynamic_edit_item_et)).getText().toString());
    }

    /**
     * On a display type other than "2" the drafts list reads the local database, not the Firebase tree a draft of this
     * wizard goes to, so leaving a filled new thread offers no Save Draft. (The seed domain is of type "2", where it is
     * offered and listed: DraftFragmentTest.)
     */
    @Test
    public void leavingANewThreadOffersNoSaveDraftWhereTheDraftsListCannotReadIt() {
        signIn("101");
        NewThreadActivity wizard = openFromWorkstream(startTab(1));
        pick(wizard, "Make", "Ford");
        // The seed has no domain of another type; the profile answer would set it, as it set "2" on the way here.
        UniversalPreferences.getInstance().put("SharedPref_DisplayType", "1");
        // The back arrow is what triggers the leave check.
        click(wizard.findViewById(R.id.activity_new_thread_iv_back));
        // shownDialogWith gives null when no shown dialog contains that view, so this checks that
        // the leave dialog never appeared.
        assertNull(shownDialogWith(R.id.linearLayoutCloseThreadNo));
        assertTrue(wizard.isFinishing());
    }

    /**
     * On the seed domain (display type "2") leaving a filled new thread asks "Save Draft" or "Discard", each word in its
     * row; a tap on the word Save Draft keeps the draft in the Firebase tree that the drafts list reads.
     */
    @Test
    public void leavingANewThreadKeepsItsDraftOnATapOfSaveDraft() {
        signIn("101");
        NewThreadActivity wizard = openFromWorkstream(startTab(1));
        pick(wizard, "Make", "Ford");
        // The draft tree may already hold drafts, so a snapshot is taken to tell the new one
        // apart.
        Map<String, Object> before = drafts();
        click(wizard.findViewById(R.id.activity_new_thread_iv_back));
        View box = shownDialogWith(R.id.linearLayoutCloseThreadNo).getWindow().getDecorView();
        // The box is measured at full width with an AT_MOST height so it takes its natural height,
        // then laid out to that height, so visibleText can list the laid-out texts in order.
        box.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        box.layout(0, 0, 1080, box.getMeasuredHeight());
        assertEquals(List.of("Exit without posting thread?", "Save Draft", "Discard", "Close"), visibleText(box));
        // The tap lands on the text view inside the Save Draft row, not on the row.
        tap(box.findViewById(R.id.thread_popup_tv_no));

        assertTrue(wizard.isFinishing());
        assertEquals("Draft saved under My Stuff", ShadowToast.getTextOfLatestToast());
        Map<String, Object> added = drafts();
        // Keeps only the ids that were not there before: before {a}, after {a, b} leaves {b}.
        added.keySet().removeAll(before.keySet());
        // The new drafts are removed from Firebase before the size check, so the cleanup runs even
        // if that check fails.
        added.keySet().forEach(key -> DRAFTS.child(key).removeValue());
        assertEquals(1, added.size());
        String draft = added.values().iterator().next().toString();
        // The draft's map form is searched as text for the picked make and the poster's
        // userId=101.
        assertTrue(draft, draft.contains("Ford") && draft.contains("userId=101"));
    }

    /**
     * The drafts sit under contentTypes/darft; the child name is used as it stands.
     */
    private static final DatabaseReference DRAFTS = FirebaseDatabase.getInstance("https://default-db.example/")
            .getReference("contentTypes").child("darft");

    /** The drafts now in the Firebase tree, by draft id. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> drafts() {
        // A one-element array lets the anonymous listener, which may only capture effectively
        // final locals, pass the snapshot value out.
        Object[] tree = new Object[1];
        DRAFTS.addListenerForSingleValueEvent(new ValueEventListener() {
            // An empty tree becomes an empty map, so the wait below still ends instead of polling
            // on null.
            @Override public void onDataChange(DataSnapshot snapshot) { tree[0] = snapshot.getValue() == null ? Map.of() : snapshot.getValue(); }
            // A cancelled read leaves the slot null, so the wait keeps polling.
            @Override public void onCancelled(DatabaseError error) { }
        });
        // The value is copied into a HashMap because the caller removes keys, and Map.of() cannot
        // be changed.
        return new HashMap<>((Map<String, Object>) waitFor(() -> tree[0]));
    }

    /** Another app's files: the display name is the last path segment, the type follows the extension. */
    public static class GalleryFiles extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) {
            // Any name not ending in .jpg counts as a PDF: pump.jpg gives image/jpeg, manual.pdf
            // gives application/pdf.
            return uri.getLastPathSegment().endsWith(".jpg") ? "image/jpeg" : "application/pdf";
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Whatever projection is asked for, the cursor has one column and one row, the display
            // name, which is all a receiver reads to name the file.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }
        /**
         * Writes are not supported; insert, delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A file of the gallery app, to share or to pick. */
    public static Uri offer(String name) {
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + name);
        // Registers three bytes as the content of the URI on Robolectric's content resolver, so
        // opening it gives a small non-empty file.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        return uri;
    }

    @Test
    public void sharedFilesAndTextArriveInANewThread() {
        signIn("101");
        startTab(0);
        // The provider must be registered before the share arrives, because the share's URIs are
        // resolved against it.
        Robolectric.setupContentProvider(GalleryFiles.class, AUTHORITY);
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(List.of(offer("pump.jpg"), offer("manual.pdf"))))
                .putExtra(Intent.EXTRA_TEXT, "Water pump weeps at the weep hole.");
        // DeepLinkActivity receives the share and starts the main screen. That main screen is
        // built from the started intent and in turn starts the wizard.
        Robolectric.buildActivity(DeepLinkActivity.class, share).setup();
        startMain(nextStartedActivity());

        NewThreadActivity wizard = open(nextStartedActivity());
        pick(wizard, "Make", "Ford");
        pick(wizard, "Model", "F-150");
        next(wizard, "Title");
        // The shared text lands in the Description cell of the second step.
        assertEquals("Water pump weeps at the weep hole.",
                ((EditText) cell(wizard, "Description").findViewById(R.id.dynamic_textarea_et)).getText().toString());
        type(wizard, "Title", R.id.dynamic_edit_item_et, "Coolant at the pump");
        next(wizard, "Tags");
        // Both shared files reach the attachment cell on the last step.
        assertEquals("2", ((TextView) onScreen(wizard, "Add attachments").findViewById(R.id.dynamic_attachment_tv_count)).getText().toString());
        next(wizard, null);

        waitFor(wizard::isFinishing);
        String threadId = call("search/threadwithfilter?api_key=dG9wZml4MTIz&user_id=101&search_text=Coolant%20at%20the%20pump")
                .replaceAll("(?s).*\"thread_id\":\"?(\\d+).*", "$1");
        String thread = call("forum/getthreaddetails?api_key=dG9wZml4MTIz&user_id=101&thread_id=" + threadId);
        // Each file's originalName must survive the upload under the name the provider gave it.
        assertTrue(thread, thread.contains("Water pump weeps") && thread.contains("\"originalName\":\"pump.jpg\"")
                && thread.contains("\"originalName\":\"manual.pdf\""));
    }

    @Test
    public void anEditedThreadShowsItsNewTitleOnTheOpenThread() {
        signIn("103");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("viewpager_position", 6).putExtra("KEY_THREAD_ID", "801")).setup().visible();
        waitFor(() -> onScreen(main.get(), "Intermittent misfire at idle"));
        click(main.get().findViewById(R.id.toolbar_common_iv_menu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not drawn, so its click listener is invoked directly with the edit item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_edit));
        // Main is paused while the wizard runs, and the resume below is when the thread screen
        // should reload.
        main.pause();

        NewThreadActivity wizard = open(nextStartedActivity());
        next(wizard, "Title");
        type(wizard, "Title", R.id.dynamic_edit_item_et, "Misfire at idle on cylinder 3");
        next(wizard, "Tags");
        next(wizard, null);
        waitFor(wizard::isFinishing);
        assertEquals("Thread updated", ShadowToast.getTextOfLatestToast());

        main.resume();
        waitFor(() -> onScreen(main.get(), "Misfire at idle on cylinder 3"));
        // The old title must be gone from the whole window, not just joined by the new one.
        assertFalse(shows(main.get().getWindow().getDecorView(), "Intermittent misfire at idle"));
    }
}
