/*
 * Drives the thread rows of the Service Team workstream list, which
 * ThreadFragmentKotTest.openThreads opens for a given user. It taps the like and pin controls on
 * each card and checks both the card text and the counts the search API returns through
 * threadOnServer. Rows are found again by title with onScreen before each check, so the assertions
 * see the current row instead of a held reference. Thread 802 carries BATTERY and thread 801
 * carries MISFIRE, and thread 801 belongs to user 103, as ownerCannotLikeOwnThread relies on.
 */
package com.misarel.collabtic.view.adapter;

import static com.misarel.collabtic.view.fragment.ThreadFragmentKotTest.openThreads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Like and pin a thread from its row in a workstream's thread list (a tap on the word Like reaches the control). */
@RunWith(RobolectricTestRunner.class)
public class ThreadAdapterKotTest extends AppTestSupport {
    private static final String BATTERY = "Battery drains overnight", MISFIRE = "Intermittent misfire at idle";

    @Test
    public void likeIsSavedAndCountedAndASecondLikeTakesItBack() throws Exception {
        MainActivity main = openThreads("101", "Service Team");
        // The background colour before the like is kept so the liked state can be shown to differ
        // from it.
        int notLiked = likeColour(waitFor(() -> onScreen(main, BATTERY)));
        // The tap goes to the word over the image rather than to the container, which is the path
        // a user's finger takes.
        tap(likeWord(onScreen(main, BATTERY)));
        waitFor(() -> shows(onScreen(main, BATTERY), "1 Like"));
        assertNotEquals("the liked state shows another colour under the word", notLiked, likeColour(onScreen(main, BATTERY)));
        // likeCount and likeStatus are both read as seen by user 101, the one who liked.
        JSONObject thread = threadOnServer("802", "101");
        assertEquals(1, thread.getInt("likeCount"));
        assertEquals(1, thread.getInt("likeStatus"));

        // A second click on the same like container takes the like back; at zero likes the count
        // text is hidden (GONE) instead of showing "0 Like".
        click(onScreen(main, BATTERY).findViewById(R.id.item_thread_ll_like));
        waitFor(() -> onScreen(main, BATTERY).findViewById(R.id.item_thread_tv_likes).getVisibility() == View.GONE);
        assertEquals(0, threadOnServer("802", "101").getInt("likeCount"));
    }

    @Test
    public void pinIsSavedAndCounted() throws Exception {
        MainActivity main = openThreads("101", "Service Team");
        click(waitFor(() -> onScreen(main, MISFIRE)).findViewById(R.id.item_thread_ll_pin));

        waitFor(() -> shows(onScreen(main, MISFIRE), "1 Pin"));
        // pinStatus is read as user 101, the user who pinned.
        assertEquals(1, threadOnServer("801", "101").getInt("pinStatus"));
    }

    @Test
    public void ownerCannotLikeOwnThread() throws Exception {
        MainActivity main = openThreads("103", "Service Team");
        // The owner taps like on their own thread first and on the other thread second.
        click(waitFor(() -> onScreen(main, MISFIRE)).findViewById(R.id.item_thread_ll_like));
        click(onScreen(main, BATTERY).findViewById(R.id.item_thread_ll_like));

        // Waiting for the other thread's "1 Like" means the later click has been handled before
        // the own-thread checks run.
        waitFor(() -> shows(onScreen(main, BATTERY), "1 Like"));
        // The server count for thread 801 stays at 0 after the owner's tap.
        assertEquals(0, threadOnServer("801", "103").getInt("likeCount"));
        assertFalse(shows(onScreen(main, MISFIRE), "1 Like"));
    }

    @Test
    public void threadWithABackslashPathInItsTitleIsListed() {
        api("forum/createthread", "userId", "102", "domainId", "1", "workstreams", "1",
                "title", "Scan log in C:\\users\\tech", "description", "Saved by the scan tool");
        MainActivity main = openThreads("101", "Service Team");

        // Waiting for a known seeded row first shows the list has loaded before the new title is
        // looked for.
        waitFor(() -> onScreen(main, BATTERY));
        waitFor(() -> onScreen(main, "Scan log in C:\\users\\tech"));
    }

    /** The word over the card's Like image (the user taps it, not the bare square). */
    private static View likeWord(View card) {
        // The word is taken to be the second child (index 1) of the like image's parent; the
        // assertion fails early if the layout puts something else there.
        TextView word = (TextView) ((ViewGroup) card.findViewById(R.id.item_thread_iv_like).getParent()).getChildAt(1);
        assertEquals("Like", word.getText().toString());
        return word;
    }

    private static int likeColour(View card) {
        // Reads the default colour of the GradientDrawable's ColorStateList; a different drawable
        // type would throw ClassCastException.
        return ((GradientDrawable) ((ImageView) card.findViewById(R.id.item_thread_iv_like)).getDrawable()).getColor().getDefaultColor();
    }

    private JSONObject threadOnServer(String threadId, String userId) throws Exception {
        // Asks for one thread (limit=1, isThreadDetail=1) by id as the given user, so per-user
        // fields such as likeStatus and pinStatus reflect that user.
        return api("search/threadwithWorkstreams?apiKey=dG9wZml4MTIz&userId=" + userId
                + "&domainId=1&offset=0&limit=1&isThreadDetail=1&threadId=" + threadId)
                .getJSONObject("data").getJSONArray("thread").getJSONObject(0);
    }
}
