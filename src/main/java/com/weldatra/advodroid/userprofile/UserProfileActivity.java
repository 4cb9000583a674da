package com.weldatra.advodroid.userprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.advodroid.util.FragmentUtil;

/**
 * Hosts another user's profile, or the editing of the own profile.
 */
public class UserProfileActivity extends BaseFragmentActivity {

    private boolean mEditProfile;

    /**
     * The profile id is passed on to UserProfileFragment unchecked.
     */
    public static Intent makeIntent(Context context, String profileId) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("profile_id", profileId);
        return intent;
    }

    /**
     * Edit mode always shows the own profile, so no profile id is passed.
     */
    public static Intent makeEditIntent(Context context) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("edit_profile", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first, because the title, the fragment and the menu all depend on it.
        mEditProfile = getIntent().getBooleanExtra("edit_profile", false);
        setupHomeEnabled();
        setActionBarTitle(mEditProfile ? R.string.profile_edit_title : R.string.profile_title);

        // Added only on first creation. After recreation the fragment manager restores the
        // fragment, and adding it again would create a second one.
        if (savedInstanceState == null) {
            Fragment fragment = mEditProfile
                    ? UserProfileEditFragment.newInstance()
                    : UserProfileFragment.createFragment(getIntent().getStringExtra("profile_id"));
            FragmentUtil.replaceFragment(getSupportFragmentManager(), fragment, R.id.root_container, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save action exists only in edit mode.
        if (mEditProfile) {
            getMenuInflater().inflate(R.menu.edit_profile_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item is consumed even when the hosted fragment is not the edit one.
        if (item.getItemId() == R.id.action_save_profile) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root_container);
            if (fragment instanceof UserProfileEditFragment) {
                ((UserProfileEditFragment) fragment).saveProfileChanges();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When this is the task's only activity, a back stack is built before leaving. Edit mode
        // is skipped.
        if (isTaskRoot() && !mEditProfile) {
            DeeplinkBackstackManagment.manageBackstack(this);
        }
        super.onBackPressed();
    }
}
