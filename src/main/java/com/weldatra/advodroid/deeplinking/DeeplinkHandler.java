/*
 * Entry screen for incoming links: it decides where a link goes, starts that screen or tab, and
 * finishes itself. Sign-in links go to authorization. Any other link while signed out is stored as
 * deferred and replaced by the sign-in start. All other links are parsed into a Route and
 * dispatched by type, after the route's token, analytics source and program are handled.
 * openScreen and openTab both finish this activity; the CONTENTS branch with an id instead leaves
 * it open under ContentDeepLinkDialogFragment, which finishes it.
 */
package com.weldatra.advodroid.deeplinking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.DeeplinkAnalytics;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.comments.CommentsWebViewActivity;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.events.SwitchProgramEvent;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.deeplink.LoginDeepLinkHelper;
import com.weldatra.advodroid.pushnotification.router.Route;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.UserProfileActivity;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Opens every sc:// link (push notifications, in-app links) and the email links on the screen their route names.
 */
public class DeeplinkHandler extends AppCompatActivity {

    @Inject
    CacheManager mCacheManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(this).component().inject(this);

        if (savedInstanceState != null) {
            // On recreation the link was already handled, so nothing is dispatched again.
            return;
        }

        String link = getIntent().getDataString();
        Timber.d("Deeplink %s", link);

        // Sign-in links are checked before the logged-in test, so they work while signed out.
        if (LoginDeepLinkHelper.getDeepLinkTarget(link) != LoginDeepLinkHelper.DeepLinkTarget.UNKNOWN) {
            openAuthorizationLink(getIntent().getData());
        } else if (!SessionManager.isUserLoggedIn(this)) {
            // opened after sign in
            mCacheManager.setDeferredDeeplink(link);
            openScreen(new Intent(this, LoginBootStrapActivity.class));
        } else {
            openRoute(link);
        }
    }

    private void openAuthorizationLink(Uri data) {
        Intent intent;
        // With a blank bootstrap json the link goes to LoginBootStrapActivity, otherwise to
        // AuthorizationActivity; in both cases the link is passed as intent data.
        if (StringUtils.isBlank(StateManager.getBootstrapJson(this))) {
            // the sign-in start detects the app first, then hands the link back here
            intent = new Intent(this, LoginBootStrapActivity.class);
        } else {
            intent = new Intent(this, AuthorizationActivity.class);
        }
        intent.setData(data);
        openScreen(intent);
    }

    private void openRoute(String link) {
        Route route = RouteHelper.getRouteModelFromRoute(link);

        // A non-blank token is saved as the tracking id before any screen opens.
        if (StringUtils.isNotBlank(route.getToken())) {
            mCacheManager.getUserDataCacheManager().setTrackingId(route.getToken());
        }
        // The "notification_open" extra marks a push source. Otherwise a route that parsed,
        // meaning type not ERROR, and is not an sc route is tracked as email; sc routes from other
        // sources are not tracked here.
        if (getIntent().getBooleanExtra("notification_open", false)) {
            DeeplinkAnalytics.trackDeeplink(route, DeeplinkAnalytics.DeeplinkSource.PUSH_NOTIFICATION);
        } else if (!route.getIsScRoute() && route.getType() != Route.RouteType.ERROR) {
            DeeplinkAnalytics.trackDeeplink(route, DeeplinkAnalytics.DeeplinkSource.EMAIL);
        }

        // A link naming a program other than the current one opens no screen of its own. The event
        // is sticky, so a subscriber that registers later still receives it.
        if (StringUtils.isNotBlank(route.getProgram())
                && !StringUtils.equals(route.getProgram(), StateManager.getCurrentProgramId(this))) {
            // the main screen asks to switch to the team space of the link
            EventBus.getDefault().postSticky(new SwitchProgramEvent(route.getProgram(), link));
            openTab(null);
            return;
        }

        // scLink becomes the intent data of the target screen; id selects the item within the
        // route type.
        String scLink = RouteHelper.getSCLinkFromRoute(link);
        String id = route.getId();

        // A blank id usually falls back to a tab. For example, POST without an id opens the "feed"
        // tab, and PROFILE with the user's own profile id opens the "profile" tab instead of
        // UserProfileActivity.
        switch (route.getType()) {
            case POST:
                if (StringUtils.isBlank(id)) {
                    openTab("feed");
                } else {
                    openScreen(makeDeepLinkIntent(DeepLinkingActivity.class, scLink));
                }
                break;
            case EXPLORE:
                if (StringUtils.isBlank(id)) {
                    openTab("explore");
                } else {
                    ContentChannel contentChannel = new ContentChannel();
                    contentChannel.setId(id);
                    // The channel name comes from the cache, since the link carries only the id.
                    contentChannel.setName(mCacheManager.getChannelName(id));
                    openScreen(ChannelFeedActivity.makeIntent(this, contentChannel, StateManager.getProfileId(this)));
                }
                break;
            case PROFILE:
                if (StringUtils.isBlank(id) || StringUtils.equals(id, StateManager.getProfileId(this))) {
                    openTab("profile");
                } else {
                    openScreen(UserProfileActivity.makeIntent(WeldaTraApplication.getInstance(), id));
                }
                break;
            case BOOKMARKS:
            case ACTIVITIES:
                openScreen(makeDeepLinkIntent(ContentListActivity.class, scLink));
                break;
            case SUBMIT:
                openTab("create_article");
                break;
            case COMMENTS:
                if (StringUtils.isBlank(id)) {
                    openTab(null);
                } else {
                    openScreen(CommentsWebViewActivity.makeIntent(this, id, "", "", "", ""));
                }
                break;
            case CONTENTS:
                if (StringUtils.isBlank(id)) {
                    openTab(null);
                } else {
                    // finishes this screen once the content is open
                    ContentDeepLinkDialogFragment.newInstance(scLink)
                            .show(getSupportFragmentManager(), ContentDeepLinkDialogFragment.class.getSimpleName());
                }
                break;
            case NOTIFICATIONS:
            case SEARCH:
                openScreen(makeDeepLinkIntent(AssistantContentActivity.class, scLink));
                break;
            case FEEDFILTER:
                openTab("feed");
                break;
            case ASSISTANT:
                openTab("assistant");
                break;
            case MENU:
            // MENU and every type without a case of its own, including ERROR, open the default
            // tab.
            default:
                openTab(null);
                break;
        }
    }

    /**
     * The screen gets the query parameters of the link as string extras, flagged with "is_deep_link_flag".
     */
    private Intent makeDeepLinkIntent(Class<?> screen, String scLink) {
        // Each query parameter becomes a string extra. For example, "?a=1&b=2" gives extras a="1"
        // and b="2"; for a repeated name, getQueryParameter returns only the first value.
        Uri uri = Uri.parse(scLink);
        Intent intent = new Intent(this, screen);
        intent.setData(uri);
        intent.putExtra("is_deep_link_flag", true);
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        return intent;
    }

    private void openTab(String tab) {
        // A null tab leaves the choice of tab to the back stack helper; this activity then
        // finishes.
        DeeplinkBackstackManagment.manageBackstack(this, tab);
        finish();
    }

    private void openScreen(Intent intent) {
        // Finishing right after starting the target keeps this handler out of the back stack.
        startActivity(intent);
        finish();
    }
}
