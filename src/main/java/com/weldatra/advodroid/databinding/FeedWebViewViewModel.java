/*
 * Declares the binding base type for the web-view feed screen. It holds the nested bottom action
 * bar binding, the web views, the progress bar and the empty-state layout. It also keeps two
 * bindable variables, the bar's data and its click handler, which subclasses must set through the
 * abstract setters.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.weldatra.advodroid.customviews.NestedWebView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

public abstract class FeedWebViewViewModel extends ViewDataBinding {
    /**
     * Read by the subclass's executeBindings and forwarded to the nested bar binding.
     */
    protected ScBottomActionBar mBottomBarData;
    protected SCActionClickHandler mBottomBarButtonHandler;
    public final ScActionLayoutBinding bottomactionbar;
    public final LinearLayout emptyState;
    public final CoordinatorLayout mainContent;
    public final ProgressBar progressBar;
    public final WebView specialWebView;
    public final NestedWebView webview;

    protected FeedWebViewViewModel(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ScActionLayoutBinding bottomactionbar, LinearLayout emptyState, CoordinatorLayout mainContent,
        ProgressBar progressBar, WebView specialWebView, NestedWebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.bottomactionbar = bottomactionbar;
        // Registers the bar's binding as a child of this one so that its pending work and
        // lifecycle follow this binding.
        setContainedBinding(this.bottomactionbar);
        this.emptyState = emptyState;
        this.mainContent = mainContent;
        this.progressBar = progressBar;
        this.specialWebView = specialWebView;
        this.webview = webview;
    }
    public abstract void setBottomBarData(ScBottomActionBar BottomBarData);
    public abstract void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler);

}
