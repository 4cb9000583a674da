package com.weldatra.advodroid.activity;

import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.fragment.BaseFragment;

/**
 * Base of the screens that host feed content fragments; they are told which fragment is selected.
 */
public abstract class FeedSuperActivity extends AppCompatActivity implements BaseFragment.FragmentBackHandlerInterface {

    /**
     * Redeclared abstract, so every subclass must track the selected fragment itself.
     */
    @Override
    public abstract void setSelectedFragment(BaseFragment selectedFragment);
}
