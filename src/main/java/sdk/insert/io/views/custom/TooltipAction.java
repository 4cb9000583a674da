/*
 * Shows a styled tooltip anchored to a view, configured from a JSON array. The constructor copies
 * the allowed keys from that array into mTooltipProperties. Each getter reads one key and applies
 * a default or converts it. runInsert drops duplicates, reports a missing or invisible view to
 * analytics, and then posts the build-and-show work to the UI thread. One static TooltipManager is
 * shared by every instance and is pointed at the current activity on each access. The closing
 * listener reports the dismissal.
 */
package sdk.insert.io.views.custom;

import vendor.android.library.widget.tooltip.TooltipManager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.google.gson.JsonArray;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Func1;

import sdk.insert.io.actions.ElementBoundAction;
import sdk.insert.io.actions.configurations.InsertTypeValue;
import sdk.insert.io.analytics.AnalyticsEvent;
import sdk.insert.io.analytics.AnalyticsManager;
import sdk.insert.io.analytics.EventBinding;
import sdk.insert.io.listeners.InsertDrawerList;
import sdk.insert.io.listeners.views.InsertDrawerListener;
import sdk.insert.io.utilities.EventReporter;
import sdk.insert.io.utilities.ViewInspector;

public final class TooltipAction extends ElementBoundAction {

    public static final String WIDGET_NAME = "insert.io.Tooltip";
    /**
     * width to clip the tooltip text at, in dp
     */
    public static final int TOOLTIP_MAX_WIDTH = 280;


    /**
     * Key whitelist handed to extractProperties, so only these names are copied from the
     * configuration into mTooltipProperties.
     */
    private static final HashSet<String> TOOLTIP_PROPERTIES = new HashSet<>(Arrays.asList("position",
            "background", "fontFamily", "textColor", "text", "textStyle",
            "textSize", "textDirection", "padding", "gravity"));
    /**
     * Kept as a string because getStrokeWidth returns a string to the builder; used whenever no
     * "strokeWidth" value is stored.
     */
    public static final String DEFAULT_STROKE_WIDTH = "1.3f";
    /**
     * Filled once in the constructor; every getter casts its entry to String, so a missing key
     * yields null.
     */
    private final HashMap<String, Object> mTooltipProperties = new HashMap<>();
    /**
     * Auto-close time in seconds; null is turned into -1 when the tooltip is built.
     */
    private final InsertTypeValue insertTimeout;
    /**
     * Passed straight to the builder's showDelay; the two-argument constructor uses 0.
     */
    private final long showDelay;

    /**
     * Shared by all instances and only reached through the synchronized getTooltipManager.
     */
    private static TooltipManager tooltipManager;

    /**
     * Creates the manager on first use; later calls rebind it to whichever activity
     * InsertDrawerList reports as current, so tooltips attach to the foreground screen.
     */
    private static synchronized TooltipManager getTooltipManager() {
        Activity currentActivity = InsertDrawerList.getInstance().getCurrentActivity();
        if (TooltipAction.tooltipManager == null) {
            tooltipManager = new TooltipManager(currentActivity);
        } else {
            tooltipManager.setActivity(currentActivity);
        }
        return tooltipManager;
    }

    public TooltipAction(final JsonArray arg, InsertTypeValue insertTimeout) {
        this(arg, insertTimeout, 0);
    }

    public TooltipAction(final JsonArray arg, final InsertTypeValue insertTimeout,
                         final long showDelay) {
        super(arg);

        extractProperties(arg, mTooltipProperties, TOOLTIP_PROPERTIES);
        this.insertTimeout = insertTimeout;
        this.showDelay = showDelay;
    }

    private String getBackground() {
        return (String) mTooltipProperties.get("background");
    }

    private String getFontFamily() {
        return (String) mTooltipProperties.get("fontFamily");
    }

    private float getPadding() {
        String padding = (String) mTooltipProperties.get("padding");
        float[] res = new float[1];
        ViewInspector.parseDimension(padding, res);
        return res[1];
    }

    /**
     * A missing value or a name that is not a Position constant falls back to TOP, e.g. "top"
     * becomes TOP. Locale.US keeps the uppercasing independent of the device language.
     */
    private TooltipManager.Position getPosition() {
        final String positionString = (String) mTooltipProperties.get("position");
        if (positionString == null) {
            return TooltipManager.Position.TOP;
        }

        try {
            return TooltipManager.Position.valueOf(positionString.toUpperCase(Locale.US));
        } catch (IllegalArgumentException ex) {
            return TooltipManager.Position.TOP;
        }
    }

    /**
     * When no stroke colour is stored, the background colour is used, so the border matches the
     * fill.
     */
    private String getStroke() {
        String res = (String) mTooltipProperties.get("stroke");
        return res == null ? getBackground() : res;
    }

    private String getStrokeWidth() {
        String res = (String) mTooltipProperties.get("strokeWidth");
        return res == null ? DEFAULT_STROKE_WIDTH : res;
    }

    private String getText() {
        return (String) mTooltipProperties.get("text");
    }

    private String getTextColor() {
        return (String) mTooltipProperties.get("textColor");
    }

    /**
     * The match is case-sensitive: only exactly "rtl" or "ltr" change the result, and anything
     * else, including null, stays INHERIT.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getTextDirection() {
        String direction = (String) mTooltipProperties.get("textDirection");
        int res = View.TEXT_DIRECTION_INHERIT;
        if ("rtl".equals(direction)) {
            res = View.TEXT_DIRECTION_RTL;
        } else if ("ltr".equals(direction)) {
            res = View.TEXT_DIRECTION_LTR;
        }
        return res;
    }

    private String getTextGravity() {
        return (String) mTooltipProperties.get("gravity");
    }

    /**
     * Rounds the first value written by parseDimension to the nearest int, e.g. 14.6 becomes 15.
     */
    private int getTextSize() {
        String textSize = (String) mTooltipProperties.get("textSize");
        float[] res = new float[1];
        ViewInspector.parseDimension(textSize, res);
        return Math.round(res[0]);
    }

    private String getTextStyle() {
        return (String) mTooltipProperties.get("textStyle");
    }

    /**
     * Returns false for a duplicate, a null view or an invisible view. Returns true as soon as the
     * show is posted, even though show may still fail later on the UI thread.
     */
    @Override
    public synchronized boolean runInsert(final EventBinding binding, final View view) {
        // The id combines the text and the action id, so the same action with the same text is not
        // shown again while the manager still holds it.
        final int idHash = (getText() + getId()).hashCode();
        final TooltipManager manager = getTooltipManager();
        // A duplicate returns quietly, without an analytics event.
        if (manager.get(idHash) != null) {
            return false;
        }

        if (view == null) {
            binding.setReason(
                    EventBinding.Reason.ERROR_REASON_CONFIGURATION);
            AnalyticsManager.sendEvent(AnalyticsEvent.INSERT_NOT_DISPLAYED, binding);
            return false;
        }

        if (!ViewInspector.isVisible(view)) {
            binding.setReason(
                    EventBinding.Reason.ELEMENT_NOT_VISIBLE);
            AnalyticsManager.sendEvent(AnalyticsEvent.INSERT_NOT_DISPLAYED, binding);
            return false;
        }

        // Building and showing the tooltip touches views, so it must run on the UI thread. This
        // step uses the activity current at this moment.
        InsertDrawerList.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // -1 means the tooltip has no timeout
                long InsertTimeoutMillis = insertTimeout != null ? TimeUnit.SECONDS.toMillis(insertTimeout.value) : -1;
                // The timeout is converted from seconds, e.g. 5 becomes 5000 ms.
                if (!manager.show(new TooltipManager.Builder(idHash)
                        .tag(getText())
                        .anchor(view, getPosition())
                        .closePolicy(TooltipManager.ClosePolicy.TouchOutside, InsertTimeoutMillis)
                        // close the tooltip once the drawer is showing
                        .closeOn(InsertDrawerListener.getIsShowingDrawer()
                                .filter(new Func1<Boolean, Boolean>() {
                                    // Lets only true emissions through, so only the drawer opening
                                    // closes the tooltip; the drawer closing emits nothing here.
                                    @Override
                                    public Boolean call(Boolean isShowing) {
                                        return isShowing;
                                    }
                                })
                                .cast(Object.class))
                        .background(getBackground())
                        .stroke(getStroke())
                        .strokeWidth(getStrokeWidth())
                        .textColor(getTextColor())
                        .textSize(getTextSize())
                        .textStyle(getTextStyle())
                        .textGravity(getTextGravity())
                        .fontFamily(getFontFamily())
                        .textDirection(getTextDirection())
                        .fitToScreen(true)
                        .text(getText())
                        .showDelay(showDelay)
                        .insertId(binding.getInsertId())
                        .campaignId(binding.getCampaignId())
                        .maxWidth(ViewInspector.dpToPx(TOOLTIP_MAX_WIDTH))
                        .closingListener(new TooltipManager.OnClosingListener() {
                            @Override
                            public void onClosing(int tooltipId, boolean isUserInitiated, boolean force, long displayDuration, boolean isShowing) {
                                // Any close not flagged as user-initiated is reported as TIME_OUT.
                                EventBinding.CloseReason closeReason = isUserInitiated ? EventBinding.CloseReason.CLOSE_BUTTON : EventBinding.CloseReason.TIME_OUT;
                                // Only tooltips that were actually showing produce a dismissal
                                // report, so a close before display sends nothing.
                                if (isShowing) {
                                    EventReporter.reportDismissal(AnalyticsManager.forBinding(binding),
                                            displayDuration, closeReason.getValue(), null, null);
                                }
                            }
                        })
                        .build())) {

                    // A refused show is reported without setting a reason on the binding.
                    AnalyticsManager.sendEvent(AnalyticsEvent.INSERT_NOT_DISPLAYED, binding);
                }

            }
        });
        return true;
    }
}
