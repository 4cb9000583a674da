/*
 * Rx function that inverts each emitted Boolean.
 */
package sdk.insert.io.l.filters;

import rx.functions.Func1;

public class BooleanNegator implements Func1<Boolean, Boolean> {

    @Override
    public Boolean call(Boolean isTrue) {
        return negate(isTrue);
    }

    public Boolean negate(Boolean isTrue) {
        // A null input throws NullPointerException when it is unboxed.
        return !isTrue;
    }

}
