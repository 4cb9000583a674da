/*
 * Retry handler of the shape retryWhen takes: it maps each error from the source to either a
 * delayed signal to retry or the final failure. The error stream is flat-mapped through
 * retryOrFail, which counts attempts in attemptCount.
 */
package sdk.insert.io.l.retry;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxAttempts;
    private final int delayMillis;
    private int attemptCount;

    public RetryWithDelay(int maxAttempts, int delayMillis) {

        this.maxAttempts = maxAttempts;
        this.delayMillis = delayMillis;
        this.attemptCount = 0;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return applyRetry(observable);
    }


    public Observable<?> applyRetry(Observable<? extends Throwable> observable) {
        return observable
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        return retryOrFail(throwable);
                    }
                });
    }


    // Retries after a delay until the attempt limit is reached, then passes the error on.
    private Observable<?> retryOrFail(Throwable throwable) {
        // attemptCount lives on the instance and is incremented before the comparison; with
        // maxAttempts 3, the first two errors each wait delayMillis before a retry and the third
        // is emitted as the error.
        if (++attemptCount < maxAttempts) {
            return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
        }

        return Observable.error(throwable);
    }
}
