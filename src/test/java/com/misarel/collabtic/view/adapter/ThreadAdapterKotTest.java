package com.misarel.collabtic.view.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.fragment.ThreadFragmentKot;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** C7: like and pin a thread from its row in the thread list. */
@RunWith(RobolectricTestRunner.class)
public class ThreadAdapterKotTest extends AppTestSupport {

    @Test
    public void likeIsSavedAndCounted() throws Exception {
        MainActivity main = threadList("101");
        View row = waitFor(() -> row(main, "Battery drains overnight"));
        row.findViewById(R.id.item_thread_ll_like).performClick();

        waitFor(() -> "1 Like".contentEquals(((TextView) row.findViewById(R.id.item_thread_tv_likes)).getText()));
        JSONObject thread = threadOnServer("802", "101");
        assertEquals(1, thread.getInt("likeCount"));
        assertEquals(1, thread.getInt("likeStatus"));
    }

    @Test
    public void likingALikedThreadTakesTheLikeBack() throws Exception {
        call("forum/addlikepin?api_key=dG9wZml4MTIz&thread_id=802&user_id=101&domain_id=1&status=Liked&type=like&ismain=1");
        MainActivity main = threadList("101");
        View row = waitFor(() -> row(main, "Battery drains overnight"));
        assertEquals("1 Like", ((TextView) row.findViewById(R.id.item_thread_tv_likes)).getText().toString());
        row.findViewById(R.id.item_thread_ll_like).performClick();

        waitFor(() -> row.findViewById(R.id.item_thread_tv_likes).getVisibility() == View.GONE);
        assertEquals(0, threadOnServer("802", "101").getInt("likeCount"));
    }

    @Test
    public void pinIsSavedAndCounted() throws Exception {
        MainActivity main = threadList("101");
        View row = waitFor(() -> row(main, "Intermittent misfire at idle"));
        row.findViewById(R.id.item_thread_ll_pin).performClick();

        waitFor(() -> "1 Pin".contentEquals(((TextView) row.findViewById(R.id.item_thread_tv_pins)).getText()));
        assertEquals(1, threadOnServer("801", "101").getInt("pinStatus"));
    }

    @Test
    public void ownerCannotLikeOwnThread() throws Exception {
        MainActivity main = threadList("103");
        View own = waitFor(() -> row(main, "Intermittent misfire at idle"));
        View other = row(main, "Battery drains overnight");
        own.findViewById(R.id.item_thread_ll_like).performClick();
        other.findViewById(R.id.item_thread_ll_like).performClick();

        waitFor(() -> "1 Like".contentEquals(((TextView) other.findViewById(R.id.item_thread_tv_likes)).getText()));
        assertEquals(0, threadOnServer("801", "103").getInt("likeCount"));
    }

    /** The thread list of workstream 1 (both seeded threads), as the workstream grid opens it. */
    private MainActivity threadList(String userId) throws Exception {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", userId);
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_DisplayType", "2");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId("1");
        workstream.setWorkstreamName("Service Team");
        main.switchFragment(ThreadFragmentKot.newInstance2(workstream, ""), true, false);
        return main;
    }

    private JSONObject threadOnServer(String threadId, String userId) throws Exception {
        return new JSONObject(call("search/threadwithWorkstreams?apiKey=dG9wZml4MTIz&userId=" + userId
                + "&domainId=1&offset=0&limit=1&isThreadDetail=1&threadId=" + threadId))
                .getJSONObject("data").getJSONArray("thread").getJSONObject(0);
    }

    private String call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** A row of a shown list, bound by its adapter, holding a text view with exactly this text. */
    private static View row(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                if (hasText(holder.itemView, text)) return holder.itemView;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
