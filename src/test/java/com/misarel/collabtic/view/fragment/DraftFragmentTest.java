package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.database.daos.NewThreadDraftDao;
import com.misarel.collabtic.database.entities.NewThreadDraftEntity;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.NewThreadStep1Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** C17: the drafts list of a domain whose display type is not "2" (its drafts are kept in the local database). */
@RunWith(RobolectricTestRunner.class)
public class DraftFragmentTest extends AppTestSupport {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private DraftFragment drafts;

    @After
    public void closeScreen() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Runs a database call off the main thread, as the app's DatabaseRunner does. */
    private static <T> T db(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static NewThreadDraftDao dao() {
        return AppDatabase.Companion.getInstance().getNewThreadDraftDao();
    }

    /** A draft as step 1 of the legacy wizard leaves it, then the drafts screen. */
    private void openDraftsWithOneDraft() throws Exception {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", "101");
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_IntroScreen", true);
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId("2");
        workstream.setWorkstreamName("Powertrain");
        NewThreadDraftEntity draft = new NewThreadDraftEntity();
        draft.setWorkstreamList(Collections.singletonList(workstream));
        draft.setThreadType("share");
        draft.setCreatedDate("Mar 05, 2024, 02:07:09 PM");
        draft.setMake("Ford");
        draft.setTitle("Coolant leak at the water pump");
        db(() -> dao().insertDraft(draft));

        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        // The home screen stores the domain's display type ("2" for the seed domain, whose drafts live in
        // Firebase); once it has, the user becomes one of a domain of another type.
        waitFor(() -> prefs.get("SharedPref_SearchPriorityCount", -1) != -1);
        prefs.put("SharedPref_DisplayType", "1");
        drafts = new DraftFragment();
        main.switchFragment(drafts, true, false);
        waitFor(() -> drafts.getView() != null && text().contains("Coolant leak at the water pump"));
    }

    private List<String> text() {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return visibleText(root);
    }

    @Test
    public void aDraftResumesInTheWizardWithItsChoices() throws Exception {
        openDraftsWithOneDraft();
        RecyclerView list = drafts.getView().findViewById(R.id.frag_draft_rv);
        list.getChildAt(0).findViewById(R.id.item_draft_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = nextStartedActivity();
        assertEquals(NewThreadStep1Activity.class.getName(), intent.getComponent().getClassName());
        NewThreadStep1Activity step1 = Robolectric.buildActivity(NewThreadStep1Activity.class, intent).setup().visible().get();
        waitFor(() -> "New 'SHARE A FIX'".equals(((TextView) step1.findViewById(R.id.toolbar_header)).getText().toString()));
    }

    @Test
    public void swipingADraftAwayDeletesIt() throws Exception {
        openDraftsWithOneDraft();
        RecyclerView list = drafts.getView().findViewById(R.id.frag_draft_rv);
        drafts.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);

        waitFor(() -> text().contains("No drafts"));
        assertFalse(text().contains("Coolant leak at the water pump"));
        assertEquals(0, (int) db(() -> dao().getCount()));
    }
}
