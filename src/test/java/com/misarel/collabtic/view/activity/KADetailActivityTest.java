package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** G2: reading a knowledge article: its content from the server, like and pin saved there and undone. */
@RunWith(RobolectricTestRunner.class)
public class KADetailActivityTest extends AppTestSupport {


    private static final String PINNED = "softwaredl/getKnowledgeArticlesList?apiKey=dG9wZml4MTIz&userId=101&domainId=1&type=pined";

    @Test
    public void articleShowsContentAndLikeIsSaved() throws Exception {
        KADetailActivity article = open("501");
        assertEquals("ID# 501", ((TextView) article.findViewById(R.id.toolbar_common_tv_title)).getText().toString());
        assertTrue(waitFor(() -> visibleText(article.findViewById(R.id.frag_article_ll_title)).contains("Diagnosing intermittent misfires")));

        article.findViewById(R.id.frag_article_detail_iv_like).performClick();
        waitFor(() -> "1 Like".contentEquals(((TextView) article.findViewById(R.id.frag_article_detail_tv_like)).getText()));
        assertTrue(call("softwaredl/getKnowledgeArticlesDetails?apiKey=dG9wZml4MTIz&userId=101&domainId=1&threadId=501").contains("\"likeStatus\":1"));
    }

    @Test
    public void pinPutsArticleInPinnedListAndSecondTapTakesItOut() throws Exception {
        KADetailActivity article = open("502");
        waitFor(() -> visibleText(article.findViewById(R.id.frag_article_ll_title)).contains("Battery drain checklist"));

        article.findViewById(R.id.frag_article_detail_iv_pin).performClick();
        waitFor(() -> "1 Pin".contentEquals(((TextView) article.findViewById(R.id.frag_article_detail_tv_pin)).getText()));
        assertTrue(call(PINNED).contains("Battery drain checklist"));

        article.findViewById(R.id.frag_article_detail_iv_pin).performClick();
        waitFor(() -> !call(PINNED).contains("Battery drain checklist"));
    }

    private static KADetailActivity open(String articleId) {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_IntroScreen", true);
        Intent intent = new Intent().putExtra("KEY_THREAD_ID", articleId).putExtra("KEY_CONTENT_TYPE", "7");
        return Robolectric.buildActivity(KADetailActivity.class, intent).setup().visible().get();
    }

    private String call(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), "UTF-8");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
