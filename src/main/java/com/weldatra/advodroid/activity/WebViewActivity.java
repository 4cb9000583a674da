/*
 * Shows either an HTML fragment or a remote URL in a WebView, with full-screen mode and menu
 * hiding driven by a boolean extra. onCreate reads the extras, or after recreation the saved-state
 * bundle under the same keys, then sets up the WebView's clients, settings and cookies, and loads
 * content only when a network check passes. Downloads, file pickers and geolocation prompts from
 * the page are passed on to Android. The pending request or callback is kept in a field until the
 * matching permission or activity result arrives, identified by request code.
 */
package com.weldatra.advodroid.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.util.HtmlWrapper;
import com.weldatra.advodroid.util.NetworkUtil;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.WebUtils;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class WebViewActivity extends SuperActivity {

    private String mHTML;
    private String mURL;
    private String mTitle;
    /**
     * Download built by the download listener and held so onRequestPermissionsResult can enqueue
     * it once WRITE_EXTERNAL_STORAGE is granted under request code 1112.
     */
    private DownloadManager.Request mFileRequest;
    private boolean mHideOptionsMenu = false;
    /**
     * Pending callback from onShowFileChooser; onActivityResult answers it under request code 100
     * and then clears it.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Single-file callback from openFileChooser; onActivityResult answers it under request code
     * 101 and then clears it.
     */
    private ValueCallback<Uri> mFilePathCallbackLegacy;
    /**
     * Geolocation prompt held while ACCESS_FINE_LOCATION is requested under code 111, paired with
     * mLocationOrigin for the later invoke.
     */
    private GeolocationPermissions.Callback mLocationCallback;
    private String mLocationOrigin;
    
    /**
     * These keys are the ones onSaveInstanceState writes and onCreate reads, so a fresh launch and
     * a recreation go through the same path. A hideMenu of true gives a full-screen window with no
     * title and no options menu.
     */
    public static Intent makeIntent(Context sender, String title, String body, boolean hideMenu) {
        Intent intent = new Intent(sender, WebViewActivity.class);
        intent.putExtra("extra_html", body);
        intent.putExtra("extra_title", title);
        intent.putExtra("menu", hideMenu);
        return intent;
    }

    /**
     * loadWebView still prefers body whenever it is not blank, so the URL is used only when body
     * is null, empty or whitespace.
     */
    public static Intent makeIntent(Context sender, String title, String body, String url, boolean hideMenu) {
        Intent intent = makeIntent(sender, title, body, hideMenu);
        intent.putExtra("extra_url", url);
        return intent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the four values under the launch keys so that onCreate takes them from the bundle
        // instead of the intent after recreation.
        outState.putString("extra_html", mHTML);
        outState.putString("extra_title", mTitle);
        outState.putString("extra_url", mURL);
        outState.putBoolean("menu", mHideOptionsMenu);
        super.onSaveInstanceState(outState);
    }

    protected WebView webView;
    protected ProgressBar mProgressBar;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null savedInstanceState wins for every field; a missing key then yields null, or
        // false for the menu flag.
        mHTML = savedInstanceState != null ? savedInstanceState.getString("extra_html") : getIntent().getStringExtra("extra_html");
        mURL = savedInstanceState != null ? savedInstanceState.getString("extra_url") : getIntent().getStringExtra("extra_url");
        mTitle = savedInstanceState != null ? savedInstanceState.getString("extra_title") : getIntent().getStringExtra("extra_title");
        mHideOptionsMenu = savedInstanceState != null ? savedInstanceState.getBoolean("menu") : getIntent().getBooleanExtra("menu", false);
        if (mHideOptionsMenu) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);  // must be called before super
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);  // must be called before setContentView
        }

        super.onCreate(savedInstanceState);

        // The id comes from getWebView so a subclass can point at a different WebView in its own
        // layout.
        webView = (WebView) findViewById(getWebView());
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Runs after webView is assigned because on API 21 and later the WebView itself is passed
        // to setAcceptThirdPartyCookies.
        acceptCookies();
        setupWebViewProperties();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Content is loaded only when this check passes; otherwise the WebView stays empty for
        // this creation.
        if (Util.isConnectedToNetwork(this, true, true)) {
            loadWebView();
        }
    }

    @Override
    protected void onDestroy() {
        // The field is nulled after destroy, and onResume checks for that null.
        webView.destroy();
        webView = null;

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one; onResume resumes both the timers and this view.
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When the menu is hidden the parent never builds its menu, but true is still returned.
        if (!mHideOptionsMenu) {
            super.onCreateOptionsMenu(menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                close();
                animateExit();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission and result are checked. The empty-array guard covers an
        // interrupted request, and the download is enqueued only if storage access was granted and
        // a request is waiting.
        if (requestCode == 1112 && grantResults.length > 0) {
            if (StringUtils.equals(permissions[0], Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && mFileRequest != null) {
                startFileDownload(mFileRequest);
            }
        }

        // The stored callback is allowed only if fine location was granted; any other outcome,
        // including an empty result array, denies it. A retain value of false means WebView does
        // not remember the answer.
        if (requestCode == 111 && mLocationCallback != null) {
            if (grantResults.length > 0 && StringUtils.equals(permissions[0], Manifest.permission.ACCESS_FINE_LOCATION)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLocationCallback.invoke(mLocationOrigin, true, false);
            } else {
                mLocationCallback.invoke(mLocationOrigin, false, false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 100 and 101 match the two chooser paths in SCWebChromeClient. Each answers its
        // callback once and then clears it.
        switch (requestCode) {
            case 100: {
                // Stays null on cancel or empty data, which tells the page no file was chosen.
                // Only the single URI from getDataString is passed on.
                Uri[] results = null;
                // Check that the response is a good one
                if(resultCode == RESULT_OK) {
                    String dataString = data == null ? null : data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{ Uri.parse(dataString) };
                    }
                }
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(results);
                }
                mFilePathCallback = null;
                break;
            }

            case 101:
                Uri result = null;
                // Take the file's content URI
                if(resultCode == RESULT_OK) {
                    String dataString = data == null ? null : data.getDataString();
                    if (dataString != null) {
                        result = Uri.parse(dataString);
                    }
                }

                if (mFilePathCallbackLegacy != null) {
                    mFilePathCallbackLegacy.onReceiveValue(result);
                }
                mFilePathCallbackLegacy = null;
                break;
        }
    }

    @Override
    protected String getActivityTitle() {
        return mTitle;
    }

    protected String getHtml() {
        return mHTML;
    }

    protected String getURL() {
        return mURL;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_webview;
    }

    public int getWebView() {
        return R.id.webview;
    }

    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebUtils decides first; when it returns false, the default WebViewClient
                // handling applies.
                return WebUtils.handleUrlLoading(WebViewActivity.this, url) || super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    protected WebChromeClient getWebChromeClient() {
        return new SCWebChromeClient();
    }

    /**
     * Inline HTML takes priority: it is wrapped with the title and loaded with a null base URL at
     * 100% scale. Otherwise the URL is loaded with auth headers built from the session id. With
     * neither, an error is logged and the activity finishes. For example, with both "<p>x</p>" and
     * a URL set, only the HTML is shown.
     */
    protected void loadWebView() {
        String data = getHtml();
        String sessionId = StateManager.getSessionId(this);

        if (StringUtils.isNotBlank(data)) {
            data = HtmlWrapper.wrap(this, getActivityTitle(), data);
            webView.setInitialScale(100);
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        } else if (StringUtils.isNotBlank(getURL())) {
            webView.loadUrl(getURL(), NetworkUtil.buildWeldaTraWebviewHeaderWithAuth(this, sessionId));
        } else {
            Timber.e("No data to load, html: %s, Url: %s", data, getURL());
            finish();
        }
    }

    /**
     * The clients and download listener are attached before any load. A wide viewport with
     * overview mode fits wide pages to the screen width, and pinch zoom stays on while the
     * on-screen zoom buttons are hidden.
     */
    private void setupWebViewProperties() {
        webView.setWebViewClient(getWebViewClient());
        webView.setWebChromeClient(getWebChromeClient());
        webView.setDownloadListener(getDownloadListener());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setGeolocationEnabled(true);

        // TEXT_AUTOSIZING exists only from KitKat onward, so older devices keep the default layout
        // algorithm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }

        // An app marker is appended to the WebView's default user agent rather than replacing it.
        String newUA= webView.getSettings().getUserAgentString() + " WeldaTra/3.6.3.1";
        webView.getSettings().setUserAgentString(newUA);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
    }

    private void acceptCookies() {
        // From API 21, third-party cookies are enabled per WebView; earlier versions only offer
        // the global accept-cookie switch.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
    }

    private DownloadListener getDownloadListener() {
        return new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // The request is built now and kept in mFileRequest so the permission result
                // handler can enqueue it later. A new download replaces any request still waiting.
                mFileRequest = createRequest(url, userAgent, contentDisposition, mimeType);
                PermissionManager.askPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.permission_for_loading_files), WebViewActivity.this,
                        1112,
                        new PermissionManager.PermissionGrantedCallback() {
                            @Override
                            public void takeAction(int requestCode) {
                                startFileDownload(mFileRequest);
                            }

                            @Override
                            public void takeCancelAction(int requestCode) {
                                SnackBarUtils.showSnackBar(WebViewActivity.this, R.string.permission_for_loading_files_denied, true);
                            }
                        });
            }
        };
    }

    private void startFileDownload(DownloadManager.Request request) {
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The system DownloadManager runs the request in the background and shows the completion
        // notification configured in createRequest.
        dm.enqueue(request);
    }

    /**
     * Saves to the public Downloads folder under a name from URLUtil.guessFileName. For example, a
     * URL ending in report.pdf with no Content-Disposition typically gives report.pdf. The
     * WebView's cookies for that URL and the page's user agent are forwarded so the server sees
     * the same session.
     */
    private DownloadManager.Request createRequest(String url, String userAgent, String contentDisposition, String mimetype) {
        Uri source = Uri.parse(url);
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        String cookie = CookieManager.getInstance().getCookie(url);

        DownloadManager.Request request = new DownloadManager.Request(source);
        request.addRequestHeader("cookie", cookie);
        request.addRequestHeader("User-Agent", userAgent);
        request.setTitle(fileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setVisibleInDownloadsUi(true);
        request.setMimeType(mimetype);

        return request;
    }

    /**
     * An enter animation of 0 means none; only the outgoing slide-down is set.
     */
    protected void animateExit() {
        overridePendingTransition(0, R.anim.slide_down);
    }

    protected void close() {
        super.onBackPressed();
        animateExit();
    }

    @Override
    public boolean enableSwipeToNavBack() {
        return true;
    }

    /**
     * Drives the progress bar and passes file choosers and geolocation prompts to Android, storing
     * their callbacks in the activity's fields.
     */
    public class SCWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier unanswered chooser callback is answered with null first, since WebView
            // will not open another chooser while one is pending.
            if(mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }

            mFilePathCallback = filePathCallback;
            // The picker intent is built from the page's accept types. If no activity can handle
            // it, the callback is dropped, and false tells WebView the chooser was not shown.
            Intent intent = fileChooserParams.createIntent();
            try {
                 startActivityForResult(intent, 100);
                return true;
            } catch (ActivityNotFoundException e) {
                mFilePathCallback = null;
                return false;
            }
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mFilePathCallbackLegacy = uploadMsg;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(acceptType);

            WebViewActivity.this.startActivityForResult(Intent.createChooser(i, getString(R.string.select_file)), 101);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden and its value reset to 0; any other value, say 40, just
            // sets the progress to 40.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
                newProgress = 0;
            }

            mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                     final GeolocationPermissions.Callback callback) {

            // With fine location already granted, the origin is allowed at once. Otherwise
            // askPermission receives its own callbacks, and the origin and callback are also
            // stored for onRequestPermissionsResult.
            if (PermissionManager.checkIfPermissionGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION, WebViewActivity.this)) {
                callback.invoke(origin, true, false);
            } else {
                PermissionManager.askPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                        getString(R.string.permission_for_gps_access), WebViewActivity.this, 111,
                        new PermissionManager.PermissionGrantedCallback() {
                            @Override
                            public void takeAction(int requestCode) {
                                callback.invoke(origin, true, false);
                            }

                            @Override
                            public void takeCancelAction(int requestCode) {
                                callback.invoke(origin, false, false);
                                SnackBarUtils.showSnackBar(WebViewActivity.this, R.string.permission_for_gps_access_denied, true);

                            }
                        }
                );
                // Stored after askPermission returns, for the result handler that checks request
                // code 111.
                mLocationOrigin = origin;
                mLocationCallback = callback;

            }
        }

    }

}
