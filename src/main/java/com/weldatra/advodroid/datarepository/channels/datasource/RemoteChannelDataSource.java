/*
 * Turns two callback-based admin service requests into RxJava Singles: one fetches the content
 * channels for the current session and program, the other fetches one channel by id. Each Single
 * sends its request when it is subscribed to, reading the session and program ids from
 * StateManager at that moment. A valid response completes the Single with data, and an invalid
 * response ends it with an exception. A Volley failure first goes through the base
 * ApiErrorListener and is then passed on as the error.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.UserActionService;

import io.reactivex.Single;

import java.io.InvalidClassException;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RemoteChannelDataSource {
    private final AdminService mAdminService;
    private final UserActionService mUserActionService;
    private final Context mContext;

    @Inject
    public RemoteChannelDataSource(AdminService adminService,
                                   UserActionService userActionService,
                                   Context context) {
        this.mAdminService = adminService;
        this.mUserActionService = userActionService;
        this.mContext = context;
    }

    public Single<List<ContentChannel>> fetchChannels() {
        // Single.create defers the request until subscription, so each subscriber triggers its own
        // network call.
        return Single.create(
                emitter -> {
                    mAdminService.getContentChannels(
                            StateManager.getSessionId(WeldaTraApplication.getInstance()),
                            StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()),
                            contentChannelsResponse -> {
                                if (contentChannelsResponse.isResponseValid()) {
                                    emitter.onSuccess(contentChannelsResponse.getContentChannels());
                                } else {
                                    // An invalid response becomes an InvalidClassException with an
                                    // empty message, which lets subscribers tell it apart from a
                                    // transport VolleyError.
                                    emitter.onError(new InvalidClassException(""));
                                }
                            },
                            new ApiErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // The base listener's handling runs first; tryOnError then
                                    // skips delivery if the subscriber has already disposed,
                                    // instead of raising an undeliverable error globally.
                                    super.onErrorResponse(error);
                                    emitter.tryOnError(error);
                                }
                            }
                    );
                }
        );
    }

    public Single<ContentChannel> getChannelById(String channelId) {
       return Single.create(
               emitter -> {
                   // Session and program ids come from the injected Context here, while
                   // fetchChannels reads them from the application instance.
                   mAdminService.getContentChannel(
                           StateManager.getSessionId(mContext),
                           StateManager.getCurrentProgramId(mContext),
                           channelId,
                           contentChannelsResponse -> {
                               // A null response is treated the same as an invalid one and ends
                               // the Single with NoSuchElementException.
                               if (contentChannelsResponse != null
                                       && contentChannelsResponse.isResponseValid()) {
                                   // Only the first channel in the response list is emitted, so
                                   // this relies on the list holding at least one entry.
                                   emitter.onSuccess(contentChannelsResponse.getContentChannels().get(0));
                               } else {
                                   emitter.onError(new NoSuchElementException());
                               }
                           },
                           new ApiErrorListener() {
                               @Override
                               public void onErrorResponse(VolleyError error) {
                                   super.onErrorResponse(error);
                                   emitter.tryOnError(error);
                               }
                           }
                   );
               }
       );
    }

}
