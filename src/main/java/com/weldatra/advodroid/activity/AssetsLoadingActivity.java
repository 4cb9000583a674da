/*
 * The program comes from the intent as JSON, else from the programs cache by id, else from the
 * admin service, and whichever path succeeds ends in loadAssets. That method writes program info
 * and login colours on the main thread, then clears data and downloads the theme images on the io
 * scheduler. It finally opens login on the main thread whether that work completed or failed.
 * mSwitching is read once in onCreate and decides both whether stored data is wiped and whether
 * login starts in a fresh task.
 */
package com.weldatra.advodroid.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.databinding.AssetLoadingBinding;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

import java.io.File;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Stores the chosen program, downloads its login images and colours, then opens its login.
 */
public class AssetsLoadingActivity extends AppCompatActivity {

    /**
     * Set by the Dagger component in onCreate and used only to fetch a program that is neither in
     * the intent nor in the cache.
     */
    @Inject
    AdminService mAdminService;

    private AssetLoadingBinding mViewBinder;
    /**
     * Holds the asset-loading subscription so that onDestroy can dispose of it, and openLogin does
     * not run after the activity is gone.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private boolean mSwitching;

    /**
     * The program is passed serialized as JSON so that onCreate can rebuild it without any lookup.
     */
    public static Intent createIntent(AppCompatActivity activity, Program program, boolean switching) {
        Intent intent = new Intent(activity, AssetsLoadingActivity.class);
        intent.putExtra("program", JsonUtil.objToString(program));
        intent.putExtra("switching", switching);
        return intent;
    }

    /**
     * Carries no switching flag, so onCreate reads it as false and login opens without clearing
     * the task.
     */
    public static Intent createIntent(FragmentActivity activity, String programId) {
        Intent intent = new Intent(activity, AssetsLoadingActivity.class);
        intent.putExtra("program_id", programId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(this).component().inject(this);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_assets_loading);
        mViewBinder.animationView.playAnimation();
        mSwitching = getIntent().getBooleanExtra("switching", false);

        Program program = JsonUtil.parseJSON(getIntent().getStringExtra("program"), Program.class);
        // Fallback order is the parsed extra, then the cache entry for program_id, then a network
        // fetch by the same id.
        if (program == null) {
            program = ProgramsCacheUtil.getCachedProgramData(getIntent().getStringExtra("program_id"));
        }
        if (program != null) {
            loadAssets(program);
        } else {
            fetchProgram(getIntent().getStringExtra("program_id"));
        }
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    private void fetchProgram(final String programId) {
        // On success only the first program in the response is used. Each error handler first
        // calls the base handling. No network shows an offline bar, a timeout offers a retry that
        // repeats this fetch, and a server error shows a toast and closes the screen.
        mAdminService.getProgram(this, StateManager.getSessionId(this), programId,
                response -> loadAssets(response.getPrograms().get(0)),
                new ApiErrorListener() {
                    @Override
                    protected void handleNoNetwork(ApiErrorResponse error) {
                        super.handleNoNetwork(error);
                        SnackBarUtils.showOfflineSnackBar(AssetsLoadingActivity.this, true);
                    }

                    @Override
                    protected void handleTimeOut(ApiErrorResponse error) {
                        super.handleTimeOut(error);
                        SnackBarUtils.showTimeoutSnackBar(AssetsLoadingActivity.this, () -> fetchProgram(programId));
                    }

                    @Override
                    protected void handleServerError(ApiErrorResponse error) {
                        super.handleServerError(error);
                        ToastUtil.show(AssetsLoadingActivity.this, getString(R.string.login_error_screen), Toast.LENGTH_LONG);
                        finish();
                    }
                });
    }

    private void loadAssets(final Program program) {
        // Runs synchronously on the main thread before the background work starts.
        Util.setProgramInfoStateManager(this, program);
        StateManager.setLoginColors(program.getTheme(), this);

        mCompositeDisposable.add(Completable.fromAction(() -> {
            // Stored database data is wiped only when switching programs, and this happens on the
            // io thread rather than the main one.
            if (mSwitching) {
                WeldaTraApplication.get(this).clearDbData();
            }
            AssetManager.clearLoginAssetsDir(this);
            Program.Theme theme = program.getTheme();
            if (theme != null) {
                downloadImage(theme.getWallpaperImageUrl(), AssetManager.getLandingBGFileName());
                downloadImage(theme.getBlurredWallpaperImageUrl(), AssetManager.getLandingBlurredBGFileName());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openLogin, throwable -> {
                    Timber.e(throwable);
                    openLogin();
                }));
    }

    private void downloadImage(String url, String fileName) {
        // A blank or missing url skips the image without any log.
        if (StringUtils.isBlank(url)) {
            return;
        }
        try {
            File file = AssetManager.getLoginAssetsDirectory(this, fileName);
            file.getParentFile().mkdirs();
            // submit().get() blocks until Glide delivers the bitmap, which works here because
            // loadAssets runs this on the io scheduler.
            Bitmap bitmap = GlideLoader.loadBitmap(WeldaTraApplication.getInstance(), url).submit().get();
            Util.saveBitmapToFile(bitmap, file);
        } catch (Exception e) {
            Timber.e(e, "Could not download %s", url);
        }
    }

    private void openLogin() {
        Intent intent = LoginActivity.makeIntent(this);
        if (mSwitching) {
            // When switching, the new-task and clear-task flags drop the old back stack, so back
            // from login cannot reach the previous program's screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        finish();
    }
}
