/*
 * Hosts either the image crop fragment or the video trim fragment, chosen by the
 * "submit_content_type" extra, which falls back to IMAGE when absent. Started without extras, it
 * shows an error toast and finishes. Both the home button and back call close, which sets a result
 * code and an action string for the content type and finishes. The hosted fragments set their own
 * results when cropping or trimming completes.
 */
package com.weldatra.advodroid.submitcontent.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.widget.Toast;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

public class CropFragmentActivity extends BaseFragmentActivity implements BaseFragment.FragmentBackHandlerInterface {
    /**
     * Stays UNKNOWN until onCreate reads the extras; close has no case for UNKNOWN, so in that
     * state it finishes without setting a result.
     */
    private SubmitContentType mContentType = SubmitContentType.UNKNOWN;

    /**
     * Only the image URI is added, with no content type, so intents built here always lead to the
     * crop fragment.
     */
    public static Intent createIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, CropFragmentActivity.class);
        intent.putExtra("imageuri", uri);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || getIntent().getExtras() == null) {
            Toast.makeText(this, R.string.error_bad_screen_configuration_, Toast.LENGTH_SHORT).show();
            finish();
        } else {

            setContentType(getIntent().getExtras());
            Fragment fragment;
            if (mContentType == SubmitContentType.VIDEO) {
                // The video path reads its URI from "videoUri", not "imageuri".
                fragment = TrimVideoFragment.createFragment(getIntent().getExtras().getParcelable("videoUri"));
                setActionBarTitle(R.string.trim);
            } else {
                fragment = CropFragment.createFragment(getIntent().getExtras().getParcelable("imageuri"));
                setActionBarTitle(R.string.crop);
            }

            // commitAllowingStateLoss lets the transaction run even after state has been saved, at
            // the cost of possibly losing it on restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root_container, fragment).commitAllowingStateLoss();

            setupHomeEnabled();
        }
    }

    private void setContentType(Bundle extras) {
        if (extras.containsKey("submit_content_type")) {
            mContentType = (SubmitContentType) extras.getSerializable("submit_content_type");
        } else {
            mContentType = SubmitContentType.IMAGE;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // close already finishes the activity; the super call still runs for the default menu
            // handling.
            close();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        close();
        WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        super.onBackPressed();
    }

    @Override
    public void close() {
        Intent intent = new Intent();
        // IMAGE and VIDEO each get their own result code and action, so the caller can tell which
        // selection screen to relaunch.
        switch (mContentType) {
            case IMAGE:
                intent.setAction("Launch image selection");
                setResult(8761, intent);
                break;
            case VIDEO:
                intent.setAction("Launch video selection");
                setResult(8765, intent);
                break;
        }
        finish();
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
    }
}
