/*
 * Refreshes the current program's membership and details from the admin service for the session
 * held in StateManager. initializeLocalData starts a chain that requests the membership first.
 * Only when that returns a current membership does the code store it, refresh the cached profile
 * and then request the program, whose first entry is saved into StateManager. A network failure on
 * the membership call shows an offline snackbar; other errors go to the default ApiErrorListener.
 */
package com.weldatra.advodroid.activityfeed;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.Util;

import javax.inject.Inject;

public class FeedFetcherHelper {

    @Inject
    AdminService mAdminService;

    @Inject
    CacheManager mCacheManager;

    private LifecycleOwner lifecycleOwner;
    private Context context;

    public FeedFetcherHelper(Context context, LifecycleOwner lifeCycleOwner) {
        this.lifecycleOwner = lifeCycleOwner;
        this.context = context;
        // Injection happens in the constructor, so the services are set before any fetch can run.
        WeldaTraApplication.get(context).component().inject(this);
    }

    public void initializeLocalData() {
        getProgramMembership();

    }

    private void getProgramData() {
        mAdminService.getProgram(lifecycleOwner, StateManager.getSessionId(WeldaTraApplication.getInstance()), StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()), response -> {
            // Only the first program in the response is stored.
            Program program = response.getPrograms().get(0);
            Util.setProgramInfoStateManager(context, program);
        }, new ApiErrorListener());
    }

    public void getProgramMembership() {
        mAdminService.getProgramMembershipV2(StateManager.getSessionId(WeldaTraApplication.getInstance()), StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()), response -> {
            if (null != response) {
                if (null != response.getCurrentProgramMemberShip()) {
                    Util.initProgramMembership(response.getCurrentProgramMemberShip());
                    mCacheManager.refreshCachedProfile();
                    getProgramData();
                }
            }
        }, new ApiErrorListener() {
            @Override
            protected void handleNoNetwork(ApiErrorResponse error) {
                SnackBarUtils.showOfflineSnackBar(context, false);
            }
        });
    }
}
