/*
 * Handles a request to switch programs. A sticky SwitchProgramEvent with a non-blank program id
 * opens a confirmation dialog, and confirming stores the event's deferred deep link and opens
 * AssetsLoadingActivity for the target program. Program data comes from the local cache when
 * present, and otherwise from AdminService behind a non-cancelable progress dialog. Request
 * failures are posted back on the bus as NoNetworkEvent or SnackBarNotificationEvent. ON_DESTROY
 * dismisses the progress dialog, detaches the handler from the lifecycle and unregisters it.
 */
package com.weldatra.advodroid.events.handlers;

import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Response;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.events.SwitchProgramEvent;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchProgramEventHandler implements LifecycleObserver {
    @Inject
    AdminService mAdminService;
    @Inject
    CacheManager mCacheManager;
    private final AppCompatActivity context;
    /**
     * Created only when the program must be fetched, so the cached path leaves it null.
     */
    protected ProgressDialog mProgressDialog;

    public SwitchProgramEventHandler(AppCompatActivity context) {
        this.context = context;
        WeldaTraApplication.getInstance().component().inject(this);
        // Registering here delivers any pending sticky SwitchProgramEvent at once, so injection
        // runs first and the services exist if the user confirms.
        EventBus.getDefault().register(this);
        context.getLifecycle().addObserver(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final SwitchProgramEvent switchProgramEvent) {
        // Removing the sticky event means it is handled once; a later registration would otherwise
        // prompt again.
        EventBus.getDefault().removeStickyEvent(switchProgramEvent);

        // isNotBlank rejects null, empty and whitespace-only ids, and in those cases no dialog is
        // shown.
        if(StringUtils.isNotBlank(switchProgramEvent.getProgramId())){
            // The message names the current program from StateManager, and setCancelable(false)
            // forces a choice between switch and cancel.
            new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setTitle(R.string.deeplink_switch_community_title)
                    .setMessage(context.getString(R.string.deeplink_switch_community_body, StateManager.getProgramName(context)))
                    .setCancelable(false)
                    .setPositiveButton(R.string.switch_team_space, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            switchProgram(switchProgramEvent);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }

    private void switchProgram(final SwitchProgramEvent event) {
        Program programData = ProgramsCacheUtil.getCachedProgramData(event.getProgramId());
        // The deep link is stored before either branch, so it is kept whether the data comes from
        // the cache or the network, and even if the fetch fails.
        mCacheManager.setDeferredDeeplink(event.getScUrl());
        if(programData != null ) {
            context.startActivity(AssetsLoadingActivity.createIntent(context, programData, true));
        } else {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage(context.getResources().getString(R.string.awaiting_awesomeness));
            mProgressDialog.show();
            // The request sends the stored session id and the requested program id; the success
            // handler and each error handler below dismiss the progress dialog.
            mAdminService.getProgram(context, StateManager.getSessionId(WeldaTraApplication.getInstance()),
                    event.getProgramId(),
                    new Response.Listener<ProgramResponse>() {
                        @Override
                        public void onResponse(ProgramResponse programResponse) {
                            // Only the first program is opened, so the response must hold at least
                            // one; the activity starts before the dialog is dismissed.
                            Program programData = programResponse.getPrograms().get(0);
                            context.startActivity(AssetsLoadingActivity.createIntent(context, programData, true));
                            dismissProgressDialog();
                        }
                    }, new ApiErrorListener() {
                        @Override
                        protected void handleNoNetwork(ApiErrorResponse errorResponse) {
                            super.handleNoNetwork(errorResponse);
                            // NoNetworkEvent is shown as the offline snackbar by
                            // SnackBarEventsHandler when one is registered.
                            EventBus.getDefault().post(new NoNetworkEvent());
                            dismissProgressDialog();
                        }

                        @Override
                        protected void handleTimeOut(ApiErrorResponse errorResponse) {
                            super.handleTimeOut(errorResponse);
                            EventBus.getDefault().post(new SnackBarNotificationEvent(context.getString(R.string.login_error_screen)));
                            dismissProgressDialog();
                        }

                        @Override
                        protected void handleServerError(ApiErrorResponse errorResponse) {
                            // A server error shows the same text as a timeout, but this override
                            // does not call super, unlike the other two.
                            EventBus.getDefault().post(new SnackBarNotificationEvent(context.getString(R.string.login_error_screen)));
                            dismissProgressDialog();
                        }
                    });
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // The progress dialog is dismissed first so it is not left attached to the destroyed
        // activity.
        dismissProgressDialog();
        context.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing when no progress dialog was ever created, as on the cached path.
     */
    private void dismissProgressDialog(){
        if(mProgressDialog != null){
            mProgressDialog.dismiss();
        }
    }
}
