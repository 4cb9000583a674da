/*
 * Creates the ApiJobManager on a new background thread and hands it out once it is ready. init
 * starts the creation and returns at once, and getApiJobManager blocks on a one-shot latch until
 * the manager has been stored.
 */
package com.weldatra.advodroid.job;

import android.annotation.SuppressLint;
import android.content.Context;

import com.weldatra.advodroid.cache.JobCacheManager;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

public class ApiJobManagerHandler {
    private ApiJobManager apiJobManager;
    private CountDownLatch latch = new CountDownLatch(1);

    @Inject
    public ApiJobManagerHandler() {
    }

    @SuppressLint("CheckResult")
    public ApiJobManagerHandler init(Context context, JobCacheManager jobCacheManager) {
        Single.create((SingleOnSubscribe<ApiJobManager>) emitter -> emitter.onSuccess(new ApiJobManager(ApiJobManager.configureJobManager(context), jobCacheManager))).
                subscribeOn(Schedulers.newThread()).subscribe((createdJobManager) -> {
                    apiJobManager = createdJobManager;
                    latch.countDown();
                });
        return this;
    }

    public ApiJobManager getApiJobManager() {
        try {
            // Blocks forever if init was never called; if the wait is interrupted, the field may
            // still be null when it is returned.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return apiJobManager;
    }
}
