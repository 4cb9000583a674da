/*
 * Base activity that inflates a data-bound layout, adopts an optional toolbar and sends back
 * presses to whichever fragment registered itself through setSelectedFragment. The home button
 * ends in close, which subclasses can override.
 */
package com.weldatra.advodroid.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.fragment.BaseFragment;

public abstract class BaseFragmentActivity extends AppCompatActivity implements BaseFragment.FragmentBackHandlerInterface {

    protected BaseFragment mSelectedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, getLayoutToInflate());
        // The toolbar is looked up after inflation and is optional. Layouts without R.id.toolbar
        // get no support action bar, and the action bar helpers then do nothing.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Subclasses override this to use a different layout. It is read once, in onCreate.
     */
    protected int getLayoutToInflate() {
        return R.layout.base_fragment_container;
    }

    protected void setActionBarTitle(int titleResId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleResId);
        }
    }

    protected void setupHomeEnabled() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        mSelectedFragment = selectedFragment;
    }

    public void close() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The selected fragment sees the back press first. The activity handles it only when no
        // fragment is selected or the fragment returns false.
        if (mSelectedFragment == null || !mSelectedFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
