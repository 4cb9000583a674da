package com.weldatra.advodroid.submitcontent.crop;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.databinding.VideoTrimViewModel;
import com.weldatra.advodroid.fragment.BaseFragment;

/**
 * Lets the user keep a part of the picked video (at most 200 seconds) before it is submitted.
 */
public class TrimVideoFragment extends BaseFragment {

    VideoTrimViewModel mViewBinder;
    Uri mVideoUri;

    public static Fragment createFragment(Parcelable videoUri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("videoUri", videoUri);

        Fragment fragment = new TrimVideoFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoUri = getArguments().getParcelable("videoUri");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_trim_video, container, false);

        mViewBinder.videoTrimmer.setMaxDuration(200);
        mViewBinder.videoTrimmer.setOnTrimVideoListener(new TrimVideoListener(this));
        mViewBinder.videoTrimmer.setOnK4LVideoListener(() -> mViewBinder.progress.setVisibility(View.GONE));
        mViewBinder.videoTrimmer.setVideoInformationVisibility(true);
        mViewBinder.progress.setVisibility(View.VISIBLE);
        mViewBinder.videoTrimmer.setVideoURI(mVideoUri);

        return mViewBinder.getRoot();
    }

    @Override
    public void onDestroyView() {
        mViewBinder.videoTrimmer.destroy();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
