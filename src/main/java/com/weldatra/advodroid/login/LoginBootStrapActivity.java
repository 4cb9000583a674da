/*
 * Loads bootstrap data, then the program named by the sign-in link if there is one, storing each
 * as JSON through StateManager before letting the user continue. A data model bound to the layout
 * holds the progress and tap-to-continue flags. The activity starts with progress shown and
 * continue disabled. Success, no network, server errors and link lookups all end in
 * enableContinue(). A timeout instead leaves continue disabled and offers a retry. When bootstrap
 * data can't be fetched, the activity falls back on stored data or a default.
 */
package com.weldatra.advodroid.login;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.databinding.LoginBootStrapViewModel;
import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.SnackBarUtils;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * First sign-in screen: detects whether the app is multi-tenant, then waits for a tap to continue.
 */
public class LoginBootStrapActivity extends AppCompatActivity {

    @Inject
    AdminService mAdminService;

    private LoginBootStrapViewModel mViewBinder;
    private LoginBootstrapDataModel mDataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so mAdminService is set before fetchBootstrap() runs.
        WeldaTraApplication.get(this).component().inject(this);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.login_bootstrap);
        // Keeps the intent's data string, which is null when the activity is launched without a
        // link.
        mDataModel = new LoginBootstrapDataModel().setLinkData(getIntent().getDataString());
        mDataModel.setEnableTapToContinue(false);
        mDataModel.setHideProgressBar(false);
        mViewBinder.setData(mDataModel);

        fetchBootstrap();
    }

    private void fetchBootstrap() {
        mDataModel.setHideProgressBar(false);
        // The success path chains into fetchLinkProgram(), so the link program is looked up only
        // after bootstrap data is stored.
        mAdminService.getBootStrapInfo(getPackageName(), "android", this, response -> {
            StateManager.setBootstrapJson(LoginBootStrapActivity.this, JsonUtil.objToString(response));
            fetchLinkProgram();
        }, new ApiErrorListener() {
            @Override
            protected void handleNoNetwork(ApiErrorResponse error) {
                super.handleNoNetwork(error);
                SnackBarUtils.showOfflineSnackBar(LoginBootStrapActivity.this, false, true);
                // Offline, the activity falls back on stored bootstrap data and skips the link
                // program lookup.
                useStoredBootstrap();
            }

            @Override
            protected void handleTimeOut(ApiErrorResponse error) {
                super.handleTimeOut(error);
                mDataModel.setHideProgressBar(true);
                // Continue stays disabled; the snackbar's action calls fetchBootstrap() again,
                // which shows progress again.
                SnackBarUtils.showTimeoutSnackBar(LoginBootStrapActivity.this, () -> fetchBootstrap());
            }

            @Override
            protected void handleServerError(ApiErrorResponse error) {
                super.handleServerError(error);
                useStoredBootstrap();
            }
        });
    }

    /**
     * An emailed sign-in link names its program by brand and program slug: cache that program for the authorization.
     */
    private void fetchLinkProgram() {
        Uri link = getIntent().getData();
        // No link, or a program already cached for it, means there is nothing to fetch.
        if (link == null || ProgramsCacheUtil.getCachedProgramData(link) != null) {
            enableContinue();
            return;
        }
        mAdminService.getProgramsBrandSlug(ProgramsCacheUtil.extractBrandSlugFromUri(link),
                ProgramsCacheUtil.extractProgramSlugFromUri(link), response -> {
                    StateManager.setProgramJson(LoginBootStrapActivity.this, JsonUtil.objToString(response));
                    enableContinue();
                }, new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        // Any error still enables continue, without storing a program.
                        enableContinue();
                    }
                });
    }

    private void useStoredBootstrap() {
        if (StringUtils.isBlank(StateManager.getBootstrapJson(this))) {
            // Stores a default response only when nothing was saved before, so earlier bootstrap
            // data wins over the default.
            StateManager.setBootstrapJson(this, JsonUtil.objToString(new BootStrapResponse(false)));
        }
        enableContinue();
    }

    private void enableContinue() {
        mDataModel.setHideProgressBar(true);
        mDataModel.setEnableTapToContinue(true);
    }
}
