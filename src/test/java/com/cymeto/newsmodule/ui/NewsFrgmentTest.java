/*
 * Shows the news fragment against a running BusService and calls its web view's bridge methods
 * through Pages, using the method names from the linkTo and newsId string resources. Each test
 * checks what the fragment does in answer: start a screen with the right extras, or show a toast
 * when a document is missing.
 */
package com.cymeto.newsmodule.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.wxshare.WxShareModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BusService;
import testing.Pages;
import testing.Screens;
import testing.Toasts;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class NewsFrgmentTest {

    @Test
    public void showsTheNewsPageAndOpensItsLinks() throws Exception {
        BusService.start();
        NewsFrgment news = Screens.show(NewsFrgment.getInstance());
        // The fragment loads the news list page of the local web host.
        assertEquals("https://127.0.0.1:7009/#/news-list", Pages.url(news.getBinding().x5webview));
        // linkTo opens the given URL straight away, so the next started activity can be read
        // without waiting.
        Pages.call(news.getBinding().x5webview, news.getString(R.string.linkTo), "https://127.0.0.1:7009/#/notice");
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://127.0.0.1:7009/#/notice", link.getStringExtra("url"));
    }

    @Test
    public void aDocumentPickedOnThePageOpensWithItsShareButton() throws Exception {
        BusService.start();
        NewsFrgment news = Screens.show(NewsFrgment.getInstance());
        // newsId looks the document up on the server first, so the started screen appears only
        // after a wait.
        Pages.call(news.getBinding().x5webview, news.getString(R.string.newsId), "n1");
        Intent[] opened = new Intent[1];
        Wait.until(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("https://127.0.0.1:7009/#/news/n1", opened[0].getStringExtra("url"));
        assertEquals("公交线路调整通知", opened[0].getStringExtra("title"));
        // The server's title is passed both as the title extra and inside the WxShareModel used
        // for sharing.
        assertEquals("公交线路调整通知", ((WxShareModel) opened[0].getParcelableExtra("web_share")).title);
    }

    @Test
    public void aDocumentThatCannotBeFoundIsReported() throws Exception {
        BusService.start();
        NewsFrgment news = Screens.show(NewsFrgment.getInstance());
        // The id 404 is one the server cannot find, and it is reported with a toast instead of a
        // started screen.
        Pages.call(news.getBinding().x5webview, news.getString(R.string.newsId), "404");
        Wait.until(() -> "资讯加载失败".equals(Toasts.latest()));
    }
}
