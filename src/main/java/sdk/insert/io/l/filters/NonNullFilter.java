/*
 * Rx predicate that passes only non-null items.
 */
package sdk.insert.io.l.filters;

import rx.functions.Func1;

public class NonNullFilter implements Func1<Object, Boolean> {

    @Override
    public Boolean call(Object o) {
        return isNotNull(o);
    }

    public Boolean isNotNull(Object o) {
        return o != null;
    }

}
