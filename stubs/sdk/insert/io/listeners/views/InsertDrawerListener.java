// Stand-in for sdk.insert.io.listeners.views.InsertDrawerListener of the Insert.io SDK: follows the app's navigation
// drawers and tells whether one is showing.
package sdk.insert.io.listeners.views;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public final class InsertDrawerListener implements DrawerLayout.DrawerListener {

    private static final BehaviorSubject<Boolean> sShowingDrawer = BehaviorSubject.create(false);

    public static Observable<Boolean> getIsShowingDrawer() {
        return sShowingDrawer.asObservable();
    }

    public static boolean isShowingDrawer() {
        return sShowingDrawer.getValue();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        sShowingDrawer.onNext(true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        sShowingDrawer.onNext(false);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
