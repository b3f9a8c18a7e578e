/*
 * Opens a workstream's Knowledge Base tile as user 101 and checks several things: only that
 * workstream's articles are listed, an article opens in KADetailActivity with its id and title,
 * and like and pin taps are saved on the server, as read back through direct API calls.
 * Robolectric only records the activities an app starts, so open() takes the recorded intent and
 * builds KADetailActivity from it. The detail screen therefore runs with the exact extras the list
 * sent.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.KADetailActivity;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A workstream's knowledge articles (its Knowledge Base tile): its articles only, reading one, like and pin saved, the pinned view. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeArticleFragmentTest extends AppTestSupport {

    /**
     * Listing of user 101's pinned articles, read after pin taps to see what the server stored.
     */
    private static final String PINNED = "softwaredl/getKnowledgeArticlesList?apiKey=dG9wZml4MTIz&userId=101&domainId=1&type=pined";

    @Test
    public void tappedArticleShowsItsContentAndLikeIsSaved() {
        signIn("101");
        MainActivity main = openTile(startTab(1), "Powertrain", "Knowledge Base");
        View misfire = waitFor(() -> onScreen(main, "Diagnosing intermittent misfires"));
        // Article 502 belongs to another workstream, so its absence shows the list is filtered by
        // workstream.
        assertNull("article 502 is not in Powertrain", onScreen(main, "Battery drain checklist"));

        KADetailActivity article = open(misfire);
        // The detail toolbar shows "ID# " followed by the article id, here 501.
        assertEquals("ID# 501", ((TextView) article.findViewById(R.id.toolbar_common_tv_title)).getText().toString());
        waitFor(() -> shows(article.findViewById(R.id.frag_article_ll_title), "Diagnosing intermittent misfires"));
        // the code paints the Title label dark red (red7): it sits on white, not on the block's slate
        assertEquals(Color.WHITE, ((ColorDrawable) article.findViewById(R.id.frag_article_ll_title).findViewById(R.id.dynamic_item_content_tv_title).getBackground()).getColor());

        click(article.findViewById(R.id.frag_article_detail_iv_like));
        waitFor(() -> "1 Like".contentEquals(((TextView) article.findViewById(R.id.frag_article_detail_tv_like)).getText()));
        // The article details for user 101 must now report likeStatus 1, so the like was stored
        // and not only drawn.
        assertTrue(call("softwaredl/getKnowledgeArticlesDetails?apiKey=dG9wZml4MTIz&userId=101&domainId=1&threadId=501").contains("\"likeStatus\":1"));
    }

    @Test
    public void pinPutsArticleInPinnedViewAndSecondTapTakesItOut() {
        signIn("101");
        MainActivity main = openTile(startTab(1), "Service Team", "Knowledge Base");
        KADetailActivity article = open(waitFor(() -> onScreen(main, "Battery drain checklist")));
        waitFor(() -> shows(article.findViewById(R.id.frag_article_ll_title), "Battery drain checklist"));

        click(article.findViewById(R.id.frag_article_detail_iv_pin));
        waitFor(() -> "1 Pin".contentEquals(((TextView) article.findViewById(R.id.frag_article_detail_tv_pin)).getText()));
        assertTrue(call(PINNED).contains("Battery drain checklist"));

        // A second tap on the same icon unpins; the wait polls the server's pinned list until the
        // article is gone.
        click(article.findViewById(R.id.frag_article_detail_iv_pin));
        waitFor(() -> !call(PINNED).contains("Battery drain checklist"));
    }

    @Test
    public void pinnedViewWithNothingPinnedSaysSo() {
        signIn("101");
        MainActivity main = openTile(startTab(1), "Service Team", "Knowledge Base");
        waitFor(() -> onScreen(main, "Battery drain checklist"));

        // The toolbar pin icon switches the list to pinned articles; user 101 has none here, so
        // the empty panel shows and the article row goes away.
        click(main.findViewById(R.id.toolbar_techdata_iv_pin));
        waitFor(() -> main.findViewById(R.id.frag_knowledge_rl_nothing_pinned).getVisibility() == View.VISIBLE);
        assertNull(onScreen(main, "Battery drain checklist"));
        assertTrue(shows(main.findViewById(R.id.frag_knowledge_rl_nothing_pinned), "Nothing pinned yet"));
    }

    /** Taps the article's row and starts the screen with the intent the list sends. */
    private static KADetailActivity open(View row) {
        click(row.findViewById(R.id.item_article_rl_main));
        Intent intent = nextStartedActivity();
        // The intent must target KADetailActivity before it is used to build that activity.
        assertEquals(KADetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(KADetailActivity.class, intent).setup().visible().get();
    }

    @Test
    public void articleListComesBackWhenTheScreenIsRecreated() {
        signIn("101");
        MainActivity main = recreatedOnTile("Powertrain", "Knowledge Base", "Diagnosing intermittent misfires");
        click(waitFor(() -> onScreen(main, "Diagnosing intermittent misfires")).findViewById(R.id.item_article_rl_main));
        // After recreation, a tapped row must still send the same content-type extra, "7", as
        // before.
        assertEquals("7", nextStartedActivity().getStringExtra("KEY_CONTENT_TYPE"));
    }
}
