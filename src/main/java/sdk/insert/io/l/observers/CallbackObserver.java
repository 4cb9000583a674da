/*
 * Rx Observer that forwards each event to actions supplied through its factory methods. create and
 * createWithError reject null actions, then build the observer through CallbackObserverBuilder,
 * whose setters are package-private and whose build hands the stored actions to the private
 * constructor. onError reports each error through ErrorReporter unless isReportable excludes it,
 * then passes the error on to the error action if one was set; onCompleted calls its action only
 * when one is present.
 */
package sdk.insert.io.l.observers;

import java.security.cert.CertPathValidatorException;
import java.util.NoSuchElementException;

import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;

import sdk.insert.io.utilities.ErrorReporter;

public final class CallbackObserver<T> implements Observer<T> {

    private Action1<? super T> onNextAction;
    private Action1<Throwable> onErrorAction;
    private Action0 onCompletedAction;


    private CallbackObserver(Action1<? super T> onNext, Action1<Throwable> onError, Action0 onCompleted) {
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompletedAction = onCompleted;
    }

    /**
     * The next action is the only one set, so errors are at most reported and handled no further.
     */
    public static <T> CallbackObserver<T> create(Action1<T> nextAction) {
        if (nextAction == null) {
            throw new IllegalArgumentException("onNext can not be null");
        }

        return new CallbackObserverBuilder<T>()
                .setOnNext(nextAction)
                .build();
    }

    public static <T> CallbackObserver<T> createWithError(Action1<T> nextAction, Action1<Throwable> errorAction) {
        if (nextAction == null) {
            throw new IllegalArgumentException("onNext can not be null");
        }

        if (errorAction == null) {
            throw new IllegalArgumentException("onError can not be null");
        }

        return new CallbackObserverBuilder<T>()
                .setOnNext(nextAction)
                .setOnError(errorAction)
                .build();
    }

    // Missing elements and certificate path failures are not reported.
    private boolean isReportable(Throwable e) {
        return !(e instanceof NoSuchElementException) && !(e instanceof CertPathValidatorException);
    }

    @Override
    public void onCompleted() {
        if (onCompletedAction != null) {
            onCompletedAction.call();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Reporting happens before the error action runs and does not depend on whether an error
        // action exists.
        if (isReportable(e)) {
            ErrorReporter.report(e);
        }
        if (onErrorAction != null) {
            onErrorAction.call(e);
        }
    }

    @Override
    public void onNext(T data) {
        // No null check is needed because both factories reject a null next action.
        onNextAction.call(data);
    }


    /**
     * Holds the actions until build; an error or completed action left unset stays null and the
     * observer skips it.
     */
    public static final class CallbackObserverBuilder<T> {

        private Action1<Throwable> errorAction = null;
        private Action0 completedAction = null;
        private Action1<? super T> nextAction = null;

        CallbackObserverBuilder<T> setOnError(Action1<Throwable> onError) {
            this.errorAction = onError;
            return this;
        }

        CallbackObserverBuilder<T> setOnNext(Action1<? super T> onNext) {
            this.nextAction = onNext;
            return this;
        }

        CallbackObserver<T> build() {
            return new CallbackObserver<>(this.nextAction, this.errorAction, this.completedAction);
        }
    }
}
