package com.weldatra.advodroid.comments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.WebUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * The comments page of a content item: the program's comments root url + the content id.
 */
public class CommentsWebViewActivity extends WebViewActivity {

    /**
     * @param rootUrl    comments root url; blank uses the program's
     * @param profileId  blank uses the current user's
     * @param sourceFlow flow the comments were opened from, passed on to deep links
     * @param title      blank uses the title of the cached feed item
     */
    public static Intent makeIntent(Context context, String feedId, String rootUrl, String profileId,
                                    String sourceFlow, String title) {
        String commentsRootUrl = StringUtils.isNotBlank(rootUrl) ? rootUrl : StateManager.getCommentsRootUrl(context);
        Feed feed = (Feed) Cache.getInstance().getLru().get(feedId);

        Intent intent = new Intent(context, CommentsWebViewActivity.class);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("root_url", commentsRootUrl);
        intent.putExtra("profile_id", StringUtils.isNotBlank(profileId) ? profileId : StateManager.getProfileId(context));
        intent.putExtra("source_flow", sourceFlow);
        intent.putExtra("extra_title", StringUtils.isNotBlank(title) ? title : feed != null ? feed.getTitle() : "");
        if (StringUtils.isNotBlank(commentsRootUrl) && StringUtils.isNotBlank(feedId)) {
            intent.putExtra("extra_url", Uri.parse(commentsRootUrl).buildUpon()
                    .appendPath(feedId)
                    .appendQueryParameter("program", StateManager.getCurrentProgramId(context))
                    .build().toString());
        }
        return intent;
    }

    @Override
    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = getIntent();
                return WebUtils.handleUrlLoading(CommentsWebViewActivity.this, url,
                        intent.getStringExtra("root_url"), intent.getStringExtra("profile_id"),
                        intent.getStringExtra("feed_id"), intent.getStringExtra("source_flow"))
                        || super.shouldOverrideUrlLoading(view, url);
            }
        };
    }
}
