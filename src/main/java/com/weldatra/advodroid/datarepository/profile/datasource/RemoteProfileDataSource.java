/*
 * Turns the callback-based getProfileInfo call of UserActionService into a Single. The request
 * sends the requested user id together with the session id and current program id, which are read
 * from StateManager each time the Single is subscribed. The Volley error listener maps failures to
 * the Single's error.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RemoteProfileDataSource {

    private final UserActionService mUserActionService;

    @Inject
    public RemoteProfileDataSource(final UserActionService userActionService) {
        mUserActionService = userActionService;
    }

    public Single<ProfileData> fetchUserProfile(final String userId) {
        return Single.create(emitter -> mUserActionService.getProfileInfo(
                StateManager.getSessionId(WeldaTraApplication.getInstance()),
                userId,
                StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()),
                response -> emitter.onSuccess(response.getProfileData().get(0)),
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        // Passes the VolleyError itself on, so subscribers receive it as the
                        // failure cause.
                        emitter.onError(error);
                    }
                }));
    }
}
