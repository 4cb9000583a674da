/*
 * Base for fragments that hold RxJava subscriptions and take part in back handling. On each start,
 * a fragment registers itself with a host activity that implements the back-handler interface, so
 * the host can offer it back presses first. Its disposables are cleared on destroy.
 */
package com.weldatra.advodroid.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected FragmentBackHandlerInterface mFragmentBackHandler;

    /**
     * @return true when the fragment consumed the back press
     */
    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hosts that do not implement the interface leave the handler null, and onStart then skips
        // registration.
        if (getActivity() instanceof FragmentBackHandlerInterface) {
            mFragmentBackHandler = (FragmentBackHandlerInterface) getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mFragmentBackHandler != null) {
            mFragmentBackHandler.setSelectedFragment(this);
        }
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    public interface FragmentBackHandlerInterface {
        void setSelectedFragment(BaseFragment selectedFragment);
    }
}
