package com.weldatra.advodroid.submitcontent.process;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet grid to pick a photo or a video: an optional camera tile, an optional tile that opens
 * the gallery app, then the latest photos (or videos) on the device.
 */
public class ContentPickerSheetView extends FrameLayout {

    public static final int IMAGE_CONTENT = 4;
    public static final int VIDEO_CONTENT = 5;

    private static final int THUMBNAIL_SIZE_DP = 100;

    private final BottomSheetLayout mBottomSheet;
    private final GridView mGridView;
    private final List<ContentPickerTile> mTiles = new ArrayList<>();
    private final int mSpacing;
    private final ContentProvider mContentProvider;
    private final OnTileSelectedListener mOnTileSelectedListener;
    private final Builder mBuilder;
    private int mThumbnailSize;

    private ContentPickerSheetView(Builder builder, int contentKind) {
        super(builder.mContext);
        mBuilder = builder;
        mBottomSheet = builder.mBottomSheet;
        mContentProvider = builder.mContentProvider;
        mOnTileSelectedListener = builder.mOnTileSelectedListener;
        mSpacing = builder.mGridSpacingRes != 0 ? getResources().getDimensionPixelSize(builder.mGridSpacingRes) : 0;

        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (getResources().getDisplayMetrics().heightPixels * 0.6f)));

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView title = new TextView(getContext());
        title.setText(builder.mTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.BLACK);
        title.setPadding(dimen(builder.mTitlePaddingRes[0]), dimen(builder.mTitlePaddingRes[1]),
                dimen(builder.mTitlePaddingRes[2]), dimen(builder.mTitlePaddingRes[3]));
        content.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mGridView = new GridView(getContext());
        mGridView.setHorizontalSpacing(mSpacing);
        mGridView.setVerticalSpacing(mSpacing);
        mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        content.addView(mGridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        if (builder.mShowCameraOption) {
            mTiles.add(new ContentPickerTile(ContentPickerTile.CAMERA, null));
        }
        if (builder.mShowPickerOption) {
            mTiles.add(new ContentPickerTile(ContentPickerTile.PICKER, null));
        }
        loadDeviceContent(contentKind == VIDEO_CONTENT, builder.mMaxItems);

        mGridView.setAdapter(new TilesAdapter());
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnTileSelectedListener != null) {
                mOnTileSelectedListener.onTileSelected(mTiles.get(position));
            }
        });
    }

    public void show() {
        mBottomSheet.showWithSheetView(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int thumbnail = dp(THUMBNAIL_SIZE_DP);
        int columns = Math.max(1, (width + mSpacing) / (thumbnail + mSpacing));
        int size = (width - (columns - 1) * mSpacing) / columns;
        if (size != mThumbnailSize || mGridView.getNumColumns() != columns) {
            mThumbnailSize = size;
            mGridView.setNumColumns(columns);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void loadDeviceContent(boolean video, int maxItems) {
        Uri contentUri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContext().getContentResolver().query(contentUri,
                new String[]{MediaStore.MediaColumns._ID}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            int count = 0;
            while (cursor.moveToNext() && count < maxItems) {
                mTiles.add(new ContentPickerTile(ContentPickerTile.CONTENT, ContentUris.withAppendedId(contentUri, cursor.getLong(0))));
                count++;
            }
        } finally {
            cursor.close();
        }
    }

    private int dimen(@DimenRes int res) {
        return res != 0 ? getResources().getDimensionPixelSize(res) : 0;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private class TilesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mTiles.size();
        }

        @Override
        public ContentPickerTile getItem(int position) {
            return mTiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mThumbnailSize > 0 ? mThumbnailSize : dp(THUMBNAIL_SIZE_DP)));
            ContentPickerTile tile = getItem(position);
            if (tile.isContentTile()) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(Color.TRANSPARENT);
                if (mContentProvider != null) {
                    mContentProvider.onProvideContent(imageView, tile.getContentUri(), mThumbnailSize);
                }
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setImageResource(tile.isCameraTile() ? mBuilder.mCameraDrawableRes : mBuilder.mPickerDrawableRes);
                if (mBuilder.mCameraBackgroundColorRes != 0) {
                    imageView.setBackgroundColor(ContextCompat.getColor(getContext(), mBuilder.mCameraBackgroundColorRes));
                }
            }
            return imageView;
        }
    }

    /**
     * A cell of the picker grid: the camera, the gallery app, or one piece of content on the device.
     */
    public static class ContentPickerTile {
        static final int CAMERA = 1;
        static final int PICKER = 2;
        static final int CONTENT = 3;

        private final int mTileType;
        private final Uri mContentUri;

        ContentPickerTile(int tileType, Uri contentUri) {
            mTileType = tileType;
            mContentUri = contentUri;
        }

        public boolean isCameraTile() {
            return mTileType == CAMERA;
        }

        public boolean isPickerTile() {
            return mTileType == PICKER;
        }

        public boolean isContentTile() {
            return mTileType == CONTENT;
        }

        public Uri getContentUri() {
            return mContentUri;
        }
    }

    public interface ContentProvider {
        void onProvideContent(ImageView imageView, Uri contentUri, int size);
    }

    public interface OnTileSelectedListener {
        void onTileSelected(ContentPickerTile selectedTile);
    }

    public static class Builder {
        private final Context mContext;
        private int mMaxItems = 25;
        private boolean mShowCameraOption;
        private boolean mShowPickerOption;
        @DrawableRes
        private int mCameraDrawableRes;
        @DrawableRes
        private int mPickerDrawableRes;
        @ColorRes
        private int mCameraBackgroundColorRes;
        @DimenRes
        private int mGridSpacingRes;
        private int[] mTitlePaddingRes = new int[4];
        private ContentProvider mContentProvider;
        private OnTileSelectedListener mOnTileSelectedListener;
        private String mTitle;
        private BottomSheetLayout mBottomSheet;

        public Builder(SubmitContentActivity activity) {
            mContext = activity;
        }

        public Builder setMaxItems(int maxItems) {
            mMaxItems = maxItems;
            return this;
        }

        public Builder setShowCameraOption(boolean showCameraOption) {
            mShowCameraOption = showCameraOption;
            return this;
        }

        public Builder setShowPickerOption(boolean showPickerOption) {
            mShowPickerOption = showPickerOption;
            return this;
        }

        public Builder setCameraDrawable(@DrawableRes int cameraDrawable) {
            mCameraDrawableRes = cameraDrawable;
            return this;
        }

        public Builder setPickerDrawable(@DrawableRes int pickerDrawable) {
            mPickerDrawableRes = pickerDrawable;
            return this;
        }

        public Builder setCameraBackgroundColor(@ColorRes int color) {
            mCameraBackgroundColorRes = color;
            return this;
        }

        public Builder setGridSpacing(@DimenRes int spacing) {
            mGridSpacingRes = spacing;
            return this;
        }

        public Builder setTitlePadding(@DimenRes int left, @DimenRes int top, @DimenRes int right, @DimenRes int bottom) {
            mTitlePaddingRes = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setContentProvider(ContentProvider contentProvider) {
            mContentProvider = contentProvider;
            return this;
        }

        public Builder setOnTileSelectedListener(OnTileSelectedListener listener) {
            mOnTileSelectedListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setBottomSheet(BottomSheetLayout bottomSheet) {
            mBottomSheet = bottomSheet;
            return this;
        }

        /**
         * @param contentKind {@link #IMAGE_CONTENT} or {@link #VIDEO_CONTENT}: what the device grid lists
         */
        public ContentPickerSheetView create(int contentKind) {
            return new ContentPickerSheetView(this, contentKind);
        }
    }
}
