// Stand-in for vendor.android.library.widget.tooltip.TooltipManager, a tooltip library repackaged inside the
// Insert.io SDK: shows a styled TextView in a PopupWindow anchored to a view, closes it on touch, timeout or an
// rx signal, and reports the closing.
package vendor.android.library.widget.tooltip;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public final class TooltipManager {

    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    public enum ClosePolicy {
        TouchOutside, TouchInside, None
    }

    public interface OnClosingListener {
        void onClosing(int tooltipId, boolean isUserInitiated, boolean force, long displayDuration, boolean isShowing);
    }

    private static final Set<TooltipManager> sManagers = Collections.newSetFromMap(new WeakHashMap<TooltipManager, Boolean>());

    private final Map<Integer, Tooltip> mTooltips = new HashMap<>();
    private WeakReference<Activity> mActivity;

    public TooltipManager(Activity activity) {
        setActivity(activity);
        synchronized (sManagers) {
            sManagers.add(this);
        }
    }

    public void setActivity(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public synchronized PopupWindow get(int id) {
        Tooltip tooltip = mTooltips.get(id);
        return tooltip == null ? null : tooltip.mPopup;
    }

    public synchronized void hide(int id) {
        Tooltip tooltip = mTooltips.get(id);
        if (tooltip != null) {
            tooltip.close(false);
        }
    }

    public static void closeAll() {
        synchronized (sManagers) {
            for (TooltipManager manager : sManagers) {
                synchronized (manager) {
                    for (Tooltip tooltip : new ArrayList<>(manager.mTooltips.values())) {
                        tooltip.close(false);
                    }
                }
            }
        }
    }

    /**
     * Shows the built tooltip after its delay; call on the main thread.
     *
     * @return false if it can't be shown (no activity, anchor or text, or already showing)
     */
    public synchronized boolean show(Builder builder) {
        Activity activity = mActivity.get();
        if (activity == null || builder.mAnchor == null || builder.mText == null || mTooltips.containsKey(builder.mId)) {
            return false;
        }
        final Tooltip tooltip = new Tooltip(activity, builder);
        mTooltips.put(builder.mId, tooltip);
        builder.mAnchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                tooltip.show();
            }
        }, Math.max(0, builder.mShowDelay));
        return true;
    }

    private static int parseColor(String color, int fallback) {
        try {
            return color == null ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private final class Tooltip {
        private final Builder mBuilder;
        private final PopupWindow mPopup;
        private final TextView mTextView;
        private Subscription mCloseSubscription;
        private long mShownAt = -1;
        private boolean mUserInitiated = true;

        Tooltip(Activity activity, Builder builder) {
            mBuilder = builder;
            float density = activity.getResources().getDisplayMetrics().density;
            int padding = Math.round(8 * density);

            mTextView = new TextView(activity);
            mTextView.setTag(builder.mTag);
            mTextView.setText(builder.mText);
            mTextView.setTextColor(parseColor(builder.mTextColor, Color.WHITE));
            if (builder.mTextSize > 0) {
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.mTextSize);
            }
            int style = "bold".equals(builder.mTextStyle) ? Typeface.BOLD
                    : "italic".equals(builder.mTextStyle) ? Typeface.ITALIC : Typeface.NORMAL;
            mTextView.setTypeface(Typeface.create(builder.mFontFamily, style));
            mTextView.setGravity("left".equals(builder.mTextGravity) ? Gravity.START
                    : "right".equals(builder.mTextGravity) ? Gravity.END : Gravity.CENTER);
            mTextView.setTextDirection(builder.mTextDirection);
            if (builder.mMaxWidth > 0) {
                mTextView.setMaxWidth(builder.mMaxWidth);
            }
            mTextView.setPadding(padding, padding, padding, padding);

            int background = parseColor(builder.mBackground, Color.DKGRAY);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(background);
            drawable.setCornerRadius(padding / 2f);
            float strokeWidth = 0;
            try {
                strokeWidth = builder.mStrokeWidth == null ? 0 : Float.parseFloat(builder.mStrokeWidth);
            } catch (NumberFormatException ignored) {
            }
            drawable.setStroke(Math.round(strokeWidth * density), parseColor(builder.mStroke, background));
            mTextView.setBackground(drawable);

            mPopup = new PopupWindow(mTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup.setClippingEnabled(builder.mFitToScreen);
            mPopup.setOutsideTouchable(builder.mClosePolicy == ClosePolicy.TouchOutside);
            if (builder.mClosePolicy != ClosePolicy.None) {
                mTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close(true);
                    }
                });
            }
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    closed();
                }
            });
            if (builder.mCloseOn != null) {
                mCloseSubscription = builder.mCloseOn.subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        mBuilder.mAnchor.post(new Runnable() {
                            @Override
                            public void run() {
                                close(false);
                            }
                        });
                    }
                });
            }
        }

        void show() {
            View anchor = mBuilder.mAnchor;
            synchronized (TooltipManager.this) {
                if (mTooltips.get(mBuilder.mId) != this) {
                    return;
                }
            }
            if (anchor.getWindowToken() == null) {
                closed();
                return;
            }
            mTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = mTextView.getMeasuredWidth();
            int height = mTextView.getMeasuredHeight();
            int x = (anchor.getWidth() - width) / 2;
            int y = -(anchor.getHeight() + height) / 2;
            switch (mBuilder.mPosition) {
                case TOP:
                    y = -(anchor.getHeight() + height);
                    break;
                case BOTTOM:
                    y = 0;
                    break;
                case LEFT:
                    x = -width;
                    break;
                case RIGHT:
                    x = anchor.getWidth();
                    break;
                default:
                    break;
            }
            mPopup.showAsDropDown(anchor, x, y);
            mShownAt = SystemClock.uptimeMillis();
            if (mBuilder.mTimeout > 0) {
                anchor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close(false);
                    }
                }, mBuilder.mTimeout);
            }
        }

        void close(boolean userInitiated) {
            mUserInitiated = userInitiated;
            if (mPopup.isShowing()) {
                mPopup.dismiss();
            } else {
                closed();
            }
        }

        private void closed() {
            synchronized (TooltipManager.this) {
                if (mTooltips.get(mBuilder.mId) != this) {
                    return;
                }
                mTooltips.remove(mBuilder.mId);
            }
            if (mCloseSubscription != null) {
                mCloseSubscription.unsubscribe();
            }
            if (mBuilder.mClosingListener != null) {
                boolean wasShowing = mShownAt >= 0;
                mBuilder.mClosingListener.onClosing(mBuilder.mId, mUserInitiated, false,
                        wasShowing ? SystemClock.uptimeMillis() - mShownAt : 0, wasShowing);
            }
        }
    }

    public static final class Builder {
        private final int mId;
        private String mTag;
        private View mAnchor;
        private Position mPosition = Position.TOP;
        private ClosePolicy mClosePolicy = ClosePolicy.TouchOutside;
        private long mTimeout = -1;
        private Observable<Object> mCloseOn;
        private String mBackground;
        private String mStroke;
        private String mStrokeWidth;
        private String mTextColor;
        private int mTextSize;
        private String mTextStyle;
        private String mTextGravity;
        private String mFontFamily;
        private int mTextDirection = View.TEXT_DIRECTION_INHERIT;
        private boolean mFitToScreen;
        private String mText;
        private long mShowDelay;
        private int mInsertId;
        private int mCampaignId;
        private int mMaxWidth;
        private OnClosingListener mClosingListener;

        public Builder(int id) {
            mId = id;
        }

        public Builder tag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder anchor(View anchor, Position position) {
            mAnchor = anchor;
            mPosition = position;
            return this;
        }

        /**
         * @param timeout milliseconds after which the tooltip closes, or -1 for none
         */
        public Builder closePolicy(ClosePolicy policy, long timeout) {
            mClosePolicy = policy;
            mTimeout = timeout;
            return this;
        }

        public Builder closeOn(Observable<Object> closeOn) {
            mCloseOn = closeOn;
            return this;
        }

        public Builder background(String color) {
            mBackground = color;
            return this;
        }

        public Builder stroke(String color) {
            mStroke = color;
            return this;
        }

        public Builder strokeWidth(String width) {
            mStrokeWidth = width;
            return this;
        }

        public Builder textColor(String color) {
            mTextColor = color;
            return this;
        }

        public Builder textSize(int sizePx) {
            mTextSize = sizePx;
            return this;
        }

        public Builder textStyle(String style) {
            mTextStyle = style;
            return this;
        }

        public Builder textGravity(String gravity) {
            mTextGravity = gravity;
            return this;
        }

        public Builder fontFamily(String fontFamily) {
            mFontFamily = fontFamily;
            return this;
        }

        public Builder textDirection(int direction) {
            mTextDirection = direction;
            return this;
        }

        public Builder fitToScreen(boolean fitToScreen) {
            mFitToScreen = fitToScreen;
            return this;
        }

        public Builder text(String text) {
            mText = text;
            return this;
        }

        public Builder showDelay(long delay) {
            mShowDelay = delay;
            return this;
        }

        public Builder insertId(int insertId) {
            mInsertId = insertId;
            return this;
        }

        public Builder campaignId(int campaignId) {
            mCampaignId = campaignId;
            return this;
        }

        public Builder maxWidth(int maxWidthPx) {
            mMaxWidth = maxWidthPx;
            return this;
        }

        public Builder closingListener(OnClosingListener listener) {
            mClosingListener = listener;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
