/*
 * Wraps the callback-based feed request of FeedActivityService in a Single that emits one page of
 * feed items or an error. Session, program and home channel values come from StateManager for the
 * application instance. The request also carries the phone width read from resources.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import android.app.Application;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class RemoteFeedDataSource {

    private final FeedActivityService mFeedActivityService;
    private final UserActionService mUserActionService;

    @Inject
    public RemoteFeedDataSource(FeedActivityService mFeedActivityService,
                                UserActionService mUserActionService) {
        this.mFeedActivityService = mFeedActivityService;
        this.mUserActionService = mUserActionService;
    }

    public Single<List<Feed>> fetchFeedItems(String feedType, String channelId, String cursorSortType, String nextCursor){

        // The request is sent only on subscription. Any exception thrown while building it, such
        // as a failed resource lookup, reaches the emitter as an error.
        return Single.create(emitter -> {
            try {
                Application application = WeldaTraApplication.getInstance();
                int phoneUIWidth = application.getResources().getDimensionPixelSize(R.dimen.default_phone_width);
                // The featured flag is true only when feedType equals "featured". The home flag is
                // true only when channelId matches the stored home channel id. The width is sent
                // as a decimal string, so 360 becomes "360".
                mFeedActivityService.fetchFeed(
                        StateManager.getSessionId(application),
                        StateManager.getCurrentProgramId(application),
                        nextCursor, cursorSortType, channelId,
                        feedType, "20", StringUtils.equals(feedType, "featured"),
                        StringUtils.equals(channelId, StateManager.getHomeChannelId(application)),
                        Integer.toString(phoneUIWidth),

                        response -> {
                            // Checks for disposal so that a subscriber that has left gets no late
                            // result.
                            if(emitter != null && !emitter.isDisposed())
                                emitter.onSuccess(response.getFeedItems());
                        },

                        new ApiErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The base listener runs first, then the error reaches the
                                // subscriber.
                                super.onErrorResponse(error);
                                if(emitter != null && !emitter.isDisposed())
                                    emitter.onError(error);
                            }
                        });

            }
            catch (Exception e){
                if(emitter != null && !emitter.isDisposed())
                    emitter.onError(e);
            }
        });
    }



}
