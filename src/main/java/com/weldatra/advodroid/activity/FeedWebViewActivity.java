/*
 * Intent extras set up the screen: a feed id found in the LRU cache turns on a bottom action bar,
 * and the other extras choose what is loaded. loadContent picks one source in a fixed order and
 * shows it in one of two identically configured web views, with the second kept for raw html. An
 * EventBus subscription keeps the bottom bar in step with updates to the same feed. The lifecycle
 * methods forward pause, resume and destroy to both web views.
 */
package com.weldatra.advodroid.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.databinding.FeedWebViewViewModel;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.HtmlWrapper;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.NetworkUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.WebUtils;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import io.reactivex.disposables.CompositeDisposable;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Shows a feed item in a web view when no Custom Tab can be used: the article page, or the video's embed html.
 */
public class FeedWebViewActivity extends AppCompatActivity {

    private FeedWebViewViewModel mViewBinder;
    /**
     * Null when there was no feed id or the cache had no entry for it. Every step that needs the
     * feed checks for this.
     */
    private Feed mFeed;
    private String mFeedId;
    private String mChannelId;
    private String mProfileId;
    /**
     * Kept as the string from the intent; parsePosition turns it into the bar's int position.
     */
    private String mPosition;
    private String mLocation;
    private String mHtml;
    private String mTitle;
    private String mUrl;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public static Intent makeIntent(Activity activity, String feedId, String channelId, String profileId,
                                    String position, String location, String html, String title, String url) {
        Intent intent = new Intent(activity, FeedWebViewActivity.class);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("position", position);
        intent.putExtra("location", location);
        intent.putExtra("extra_html", html);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mFeedId = intent.getStringExtra("feed_id");
        mChannelId = intent.getStringExtra("channel_id");
        mProfileId = intent.getStringExtra("profile_id");
        mPosition = intent.getStringExtra("position");
        mLocation = intent.getStringExtra("location");
        mHtml = intent.getStringExtra("extra_html");
        mTitle = intent.getStringExtra("extra_title");
        mUrl = intent.getStringExtra("extra_url");
        // The cached value is cast to Feed, and the lookup is skipped when the id is blank.
        mFeed = StringUtils.isNotBlank(mFeedId) ? (Feed) Cache.getInstance().getLru().get(mFeedId) : null;

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_feed_webview);
        // Registered here and unregistered in onDestroy, so update events reach only a live
        // screen.
        EventBus.getDefault().register(this);

        Toolbar toolbar = mViewBinder.getRoot().findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run with the layout's toolbar, so the action bar is
        // expected to exist here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StringUtils.isNotBlank(mTitle) ? mTitle : "");

        if (mFeed != null) {
            mViewBinder.setBottomBarData(createBottomBarData(mFeed));
            mViewBinder.setBottomBarButtonHandler(new SCActionClickHandler(mChannelId, mLocation, mProfileId,
                    true, mCompositeDisposable));
        } else {
            // Without a cached feed no bar data can be built, so the bar is hidden.
            mViewBinder.bottomactionbar.bottom.setVisibility(View.GONE);
        }

        setupWebView(mViewBinder.webview);
        setupWebView(mViewBinder.specialWebView);

        // When offline, nothing is loaded and the empty state is shown at once.
        if (Util.isConnectedToNetwork(this, true, false)) {
            loadContent();
        } else {
            showEmptyState();
        }
    }

    private ScBottomActionBar createBottomBarData(Feed feed) {
        ScBottomActionBar bottomBarData = new ScBottomActionBar();
        bottomBarData.setFeedItem(feed);
        bottomBarData.setPosition(parsePosition(mPosition));
        bottomBarData.setReactionCounts(FeedDataUtil.getReactionCount(feed));
        bottomBarData.setIconColor(R.color.black);
        bottomBarData.setIconMuteColor(R.color.black_10_fade);
        return bottomBarData;
    }

    /**
     * "3" gives 3, while "abc" or null, which parseInt also rejects with NumberFormatException,
     * gives -1.
     */
    private static int parsePosition(String position) {
        try {
            return Integer.parseInt(position);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void setupWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Appends an app token to the web view's default user agent instead of replacing it.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " WeldaTra/3.6.3.1");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebUtils decides first. When it returns false, the default handler's false lets
                // the web view load the url itself.
                return WebUtils.handleUrlLoading(FeedWebViewActivity.this, url, "", mProfileId, mFeedId, mLocation)
                        || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs whenever any page in either web view finishes, including later navigations.
                mViewBinder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Timber.e("Unable to load %s: %s", failingUrl, description);
                // Any reported load error replaces whatever is showing with the empty state and
                // hides both web views.
                showEmptyState();
            }
        });
    }

    /**
     * Sources are tried in this order: html, then url, then the feed's internal content url, then
     * its link url, and the first non-blank one wins. Only the link url is loaded without the
     * session header. For example, with no html or url and an internal url U in program 42, the
     * request goes to U?program=42.
     */
    private void loadContent() {
        String sessionId = StateManager.getSessionId(this);

        if (StringUtils.isNotBlank(mHtml)) {
            // Raw html goes to the special web view, so the main one is hidden. Back presses then
            // skip history and close the screen.
            mViewBinder.webview.setVisibility(View.GONE);
            mViewBinder.specialWebView.setVisibility(View.VISIBLE);
            // With a null base url the page loads as about:blank. HtmlWrapper wraps the html with
            // the title, which is empty when none was given.
            mViewBinder.specialWebView.loadDataWithBaseURL(null, HtmlWrapper.wrap(this, StringUtils.defaultString(mTitle), mHtml),
                    "text/html; charset=utf-8", "UTF-8", null);
        } else if (StringUtils.isNotBlank(mUrl)) {
            mViewBinder.webview.loadUrl(mUrl, NetworkUtil.buildWeldaTraWebviewHeaderWithAuth(this, sessionId));
        } else if (mFeed != null && StringUtils.isNotBlank(mFeed.getInternalContentUrl())) {
            String trackLinkUrl = mFeed.getInternalContentUrl() + "?program=" + StateManager.getCurrentProgramId(this);
            mViewBinder.webview.loadUrl(trackLinkUrl, NetworkUtil.buildWeldaTraWebviewHeaderWithAuth(this, sessionId));
        } else if (mFeed != null && StringUtils.isNotBlank(mFeed.getLinkUrl())) {
            String linkUrl = mFeed.getLinkUrl();
            // URLUtil.guessUrl fills in what an invalid link lacks, such as a missing scheme,
            // before it is loaded.
            if (!URLUtil.isValidUrl(linkUrl)) {
                linkUrl = URLUtil.guessUrl(linkUrl);
            }
            mViewBinder.webview.loadUrl(linkUrl, NetworkUtil.buildWeldaTraWebviewHeaderWithoutAuth(this));
        } else {
            Timber.e("No content to load for feed %s", mFeedId);
            showEmptyState();
        }
    }

    private void showEmptyState() {
        mViewBinder.progressBar.setVisibility(View.GONE);
        mViewBinder.webview.setVisibility(View.GONE);
        mViewBinder.specialWebView.setVisibility(View.GONE);
        mViewBinder.emptyState.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFeedItemEvent event) {
        // The event carries the feed as JSON. It is applied only when it parses, a feed is shown
        // and the ids match; it then replaces mFeed and rebuilds the bar.
        Feed feedItem = JsonUtil.parseJSON(event.getFeedItemJson(), Feed.class);
        if (feedItem != null && mFeed != null && StringUtils.equals(feedItem.getId(), mFeed.getId())) {
            mFeed = feedItem;
            mViewBinder.setBottomBarData(createBottomBarData(feedItem));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only the main web view's history is walked; the html view is never navigated back.
        if (mViewBinder.webview.getVisibility() == View.VISIBLE && mViewBinder.webview.canGoBack()) {
            mViewBinder.webview.goBack();
        } else {
            close();
        }
    }

    private void close() {
        // Sets the exit animation before UIUtil handles leaving the screen.
        overridePendingTransition(0, R.anim.slide_down);
        UIUtil.handleBackButton(this);
    }

    @Override
    protected void onPause() {
        // Both web views are paused and resumed together, whichever one is visible.
        mViewBinder.webview.onPause();
        mViewBinder.specialWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewBinder.webview.onResume();
        mViewBinder.specialWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so no event reaches the binding while the web views are torn down.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
        mViewBinder.webview.destroy();
        mViewBinder.specialWebView.destroy();
        super.onDestroy();
    }
}
