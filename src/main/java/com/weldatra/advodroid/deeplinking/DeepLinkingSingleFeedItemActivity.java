package com.weldatra.advodroid.deeplinking;

import android.app.Activity;
import android.content.Intent;

import com.weldatra.advodroid.api.model.feed.Feed;

/**
 * Shows one feed item (e.g. a note, which has no content page) as a card, fresh from the server.
 */
public class DeepLinkingSingleFeedItemActivity extends DeepLinkingActivity {

    public static Intent createIntent(Activity activity, Feed feed) {
        Intent intent = new Intent(activity, DeepLinkingSingleFeedItemActivity.class);
        // The feed id goes under "content_id", so the item is fetched through the show_contents
        // request.
        intent.putExtra("content_id", feed.getId());
        return intent;
    }

    @Override
    protected DeepLinkingFragment createFragment() {
        return DeepLinkingFragment.newInstance(null, getIntent().getStringExtra("content_id"));
    }
}
