/*
 * Lets the user crop an image given by URI and hands the cropped file back to the hosting
 * activity. The URI comes in through the fragment arguments and is read in onCreate. Preparing the
 * options menu starts a Glide bitmap load into the crop view and keeps the done item disabled
 * until that load succeeds; a failed load cancels and finishes the activity. Tapping done crops
 * and writes a JPEG into the cache directory on an IO thread. It then finishes the activity, with
 * the file URI under "croppedimageuri" and RESULT_OK on success.
 */
package com.weldatra.advodroid.submitcontent.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edmodo.cropper.CropImageView;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.advodroid.util.UIUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import timber.log.Timber;

public class CropFragment extends BaseFragment {
    private CropImageView mCropImageView;
    private Uri mImageUri;
    private Context mContext;
    private MenuItem mDoneMenuItem;

    /**
     * Stores the URI under "imageuri", the key onCreate reads back; arguments are kept when the
     * fragment is re-created, unlike constructor parameters.
     */
    public static Fragment createFragment(Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("imageuri", uri);

        Fragment fragment = new CropFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.crop_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Kept in a field so the asynchronous Glide callback below can enable the item once the
        // bitmap arrives.
        mDoneMenuItem = menu.findItem(R.id.crop_done_menu_item);
        UIUtil.tintDrawable(mDoneMenuItem.getIcon(), getResources().getColor(R.color.black));
        // Stays disabled until a bitmap is in the crop view, so done cannot crop an empty view.
        mDoneMenuItem.setEnabled(false);

        // fitCenter scales the loaded bitmap to fit the target; the view is made visible only
        // after the bitmap is set.
        GlideLoader.loadBitmap(mContext, mImageUri).fitCenter().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mCropImageView.setImageBitmap(resource);
                mCropImageView.setVisibility(View.VISIBLE);
                if (mDoneMenuItem != null) {
                    mDoneMenuItem.setEnabled(true);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The callback can arrive after the fragment is detached, when getActivity would
                // return null, so the activity is touched only while the fragment is still added.
                if (isAdded() && getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_CANCELED);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.crop_done_menu_item) {
            // subscribeOn puts getUriFromCrop, and so the bitmap compression and file write, on
            // the IO scheduler instead of the main thread. The disposable goes into the inherited
            // composite disposable.
            mCompositeDisposable.add(Single.<Uri>create(emitter -> emitter.onSuccess(getUriFromCrop()))
                    .doOnSuccess(
                            uri -> {
                                if (uri != null) {
                                    // Tracked only when a cropped file was produced.
                                    BehaviorAnalytics.trackEvent("ADV:Submit:Crop:Ok:tap");
                                    Intent intent = new Intent();
                                    intent.putExtra("croppedimageuri", uri);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                } else {
                                    Timber.e("Error creating image file");
                                }
                                // Finishes whether or not a file was written; with no result set,
                                // the caller receives Android's default RESULT_CANCELED.
                                getActivity().finish();
                            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uri -> { }, throwable -> {
                        Timber.e(throwable, "Error creating image file");
                        getActivity().finish();
                    }));

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the Glide load in onPrepareOptionsMenu.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the fragment was built by createFragment; without arguments getArguments returns
        // null and this line throws.
        mImageUri = getArguments().getParcelable("imageuri");
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never called, so the
        // image is never loaded.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View layout = inflater.inflate(R.layout.image_cropper, container, false);
        mCropImageView = layout.findViewById(R.id.crop_image_view);
        mCropImageView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);

        return layout;
    }

    /**
     * Returns null if the view has not been created, or if cropping, creating the file or
     * compressing throws. Each call writes a new file named with a random UUID, so earlier crops
     * are not overwritten. Quality 100 gives the largest JPEG setting.
     */
    private Uri getUriFromCrop() {
        if (mCropImageView == null) {
            return null;
        }
        try {
            Bitmap bitmap = mCropImageView.getCroppedImage();
            String filename = "crop_" + UUID.randomUUID().toString() + ".jpg";
            File out = new File(CacheUtil.getCacheDirFile(getContext()), filename);
            // try-with-resources closes the stream even when compress throws, before the outer
            // catch logs it.
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            return Uri.fromFile(out);
        } catch (Exception e) {
            Timber.e(e, "Error creating image file");
            return null;
        }
    }

    /**
     * Returns false for every back press; the hosting activity's own onBackPressed does the
     * closing.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
