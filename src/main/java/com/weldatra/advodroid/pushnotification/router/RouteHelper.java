package com.weldatra.advodroid.pushnotification.router;

import android.net.Uri;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.util.HttpUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class RouteHelper {
    public static boolean isSCRoute(String link) {
        boolean result = false;
        if (link != null && StringUtils.isNotBlank(link)) {
            String[] routeParts = link.split("/+");
            if (routeParts.length >= 2 && routeParts[0].toLowerCase(Locale.US).startsWith("sc")) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Links with fewer than two parts, or whose first part starts with neither sc nor https, keep
     * the default ERROR route with isScRoute false. A plain http link, for example, is not parsed.
     */
    public static Route getRouteModelFromRoute(String link) {

        Route routeModel = new Route();
        if (StringUtils.isNotBlank(link)) {
            String[] routeParts = link.split("/+");
            if (routeParts.length >= 2) {
                if (routeParts[0].toLowerCase(Locale.US).startsWith("sc")) {
                    routeModel = getRouteModelForScLinks(link);
                    routeModel.setIsScRoute(true);
                } else if (routeParts[0].toLowerCase(Locale.US).startsWith("https")) {
                    routeModel = getRouteForHttpLinks(link);
                    routeModel.setIsScRoute(false);
                }
            }
        }

        // A null type comes from setType(String) receiving a word that is not in the map; it is
        // reset here so callers only see ERROR.
        if(routeModel.getType() == null) {
            routeModel.setType(Route.RouteType.ERROR);
        }
        Timber.d(routeModel.toString());

        return routeModel;
    }

    public static String getSCLinkFromRoute(String link) {
        Route routeResult = getRouteModelFromRoute(link);
        // A link that cannot be parsed is returned unchanged rather than rebuilt.
        if(routeResult.getType() == Route.RouteType.ERROR) {
            return link;
        }

        SCLinkBuilder routeBuilder = new SCLinkBuilder();
        Map<String, String> params = new HashMap<>();

        // Enum ordinals from ApplicationConstants are written into the link, so reordering those
        // enums changes what the links mean.
        if(routeResult.getType() == Route.RouteType.ACTIVITIES) {
            params.put("user_id", StateManager.getProfileId(WeldaTraApplication.getInstance()));
            params.put("content_list_type", ""+ApplicationConstants.ContentListType.RECENT.ordinal());
        } else if (routeResult.getType() == Route.RouteType.BOOKMARKS) {
            params.put("user_id", StateManager.getProfileId(WeldaTraApplication.getInstance()));
            params.put("content_list_type", ""+ApplicationConstants.ContentListType.BOOKMARK.ordinal());
        } else if (routeResult.getType() == Route.RouteType.NOTIFICATIONS) {
            params.put("assistant_list_type", ""+ApplicationConstants.AssistantListType.NOTIFICATIONS.ordinal());
        } else if (routeResult.getType() == Route.RouteType.SEARCH) {
            params.put("assistant_list_type", ""+ApplicationConstants.AssistantListType.SEARCH.ordinal());
            // The category query parameter is passed on as the search type; it is null when the
            // link had no category.
            params.put("assistant_search_type", routeResult.getQuery());
        }

        // The origin follows the incoming scheme: sc links are labelled as push and https links as
        // email.
        params.put("deep_link_origin", routeResult.getIsScRoute() ? "push_deeplink" : "email_deeplink");

        // getPath yields the enum name, so a feed link is rebuilt with the path post.
        routeBuilder.withPrefix("sc://")
                .withPath(routeResult.getPath())
                .withId(routeResult.getId())
                .withProgram(routeResult.getProgram())
                .withLocation(routeResult.getLocation())
                .withToken(routeResult.getToken())
                .withParams(params);

        return routeBuilder.build();
    }


    public static String getSCLinkFeed() {

        SCLinkBuilder routeBuilder = new SCLinkBuilder();
        routeBuilder.withPrefix("sc://")
                .withPath("feed");

        return routeBuilder.build();
    }


    /**
     * Points at the explore screen, with the channel id as the path segment when it is not blank.
     */
    public static String getSCLinkChannel(String channelId) {

        SCLinkBuilder routeBuilder = new SCLinkBuilder();
        routeBuilder.withPrefix("sc://")
                .withPath("explore")
                .withId(channelId);

        return routeBuilder.build();
    }


    /**
     * An https link with the fragment explore/7 gives EXPLORE with id 7. The fragment
     * contents/42/post gives POST with id 42, because its third part supplies the type.
     * StringUtils.split drops empty pieces, so a leading slash in the fragment is ignored. A link
     * with no fragment keeps ERROR, and an unknown first word leaves a null type for the caller to
     * reset.
     */
    private static Route getRouteForHttpLinks(String link) {
        Route routeModel = new Route();

        Uri routeUri = Uri.parse(link);

        if (StringUtils.isNotBlank(routeUri.getFragment())) {
            String[] params = StringUtils.split(routeUri.getFragment(), "/");

            if (params != null && params.length != 0) {
                // Content deeplinks use the format contents/{{contentId}}/{{type}}
                if(StringUtils.equals(params[0], "contents") && params.length == 3) {
                    routeModel.setType(params[2]);
                } else {
                    routeModel.setType(params[0]);
                }

                if (params.length > 1) {
                    routeModel.setId(params[1]);
                }
            }
        }

        populateRouteParams(routeModel, routeUri);
        printRouteInfo(routeUri, routeModel);

        return routeModel;
    }

    private static Route getRouteModelForScLinks(String link) {
        Route routeModel = new Route();
        Uri routeUri = Uri.parse(link);

        routeModel.setType(routeUri.getAuthority());

        if (StringUtils.isNotBlank(routeUri.getPath())) {
            String[] path = StringUtils.split(routeUri.getPath(), "/");
            if (path.length > 0) {
                routeModel.setId(path[0]);
            }
        }

        populateRouteParams(routeModel, routeUri);
        printRouteInfo(routeUri, routeModel);

        return routeModel;
    }

    /**
     * Reads only loc, tok, tracking_id, program, deep_link_origin and category, and ignores all
     * other names. Nothing is read when the query is blank.
     */
    private static void populateRouteParams(Route routeModel, Uri routeUri) {

        if (StringUtils.isNotBlank(routeUri.getQuery())) {

            Set<String> parameterNames = routeUri.getQueryParameterNames();

            for (String parameterName : parameterNames) {

                switch (parameterName) {
                    case "loc":
                        routeModel.setLocation(routeUri.getQueryParameter(parameterName));
                        break;
                    case "tok":
                    // Both names fill the token, so when both appear, the one visited later wins.
                    case "tracking_id":
                        routeModel.setToken(routeUri.getQueryParameter(parameterName));
                        break;
                    case "program":
                        routeModel.setProgram(routeUri.getQueryParameter(parameterName));
                        break;
                    case "deep_link_origin":
                        routeModel.setOrigin(routeUri.getQueryParameter(parameterName));
                        break;
                    case "category":
                        routeModel.setQuery(routeUri.getQueryParameter(parameterName));
                        break;
                }
            }
        }
    }

    /**
     * Debug logging only; it changes no state.
     */
    private static void printRouteInfo(Uri routeUri, Route routeModel) {
        Timber.d("___________________________________________________");
        Timber.d("routeUri %s", routeUri);
        Timber.d("routeUri.getPath() = %s", routeUri.getPath());
        Timber.d("routeUri.getAuthority() = %s", routeUri.getAuthority());
        Timber.d("routeUri.getQuery() = %s", routeUri.getQuery());
        Timber.d("routeUri.getHost() = %s", routeUri.getHost());
        Timber.d("routeUri.getFragment() = %s", routeUri.getFragment());
        Timber.d("___________________________________________________");
        Timber.d(routeModel.toString());
    }

    /**
     * Fluent builder: each with-method stores one value and returns the same builder, and nothing
     * is assembled until build is called.
     */
    public static class SCLinkBuilder {

        private String id;
        private String token;
        private String location;
        private String program;
        private String path;
        private String prefix;
        private Map<String, String> params = new HashMap<>();

        public SCLinkBuilder withPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public SCLinkBuilder withPath(String path) {
            this.path = path;
            return this;
        }

        public SCLinkBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public SCLinkBuilder withLocation(String location) {
            this.location = location;
            return this;
        }

        public SCLinkBuilder withToken(String token) {
            this.token = token;
            return this;
        }

        public SCLinkBuilder withProgram(String program) {
            this.program = program;
            return this;
        }

        /**
         * Keeps the caller's map itself, so build adds loc, tok and program into that same map.
         */
        public SCLinkBuilder withParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * prefix and path must be set, because lower-casing a null path throws. Since path is
         * lower-cased, FEED and feed build the same link.
         */
        public String build() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(prefix);
            stringBuilder.append(path.toLowerCase());

            // The id becomes a single path segment after the path and is left out when blank.
            if (StringUtils.isNotBlank(id)) {
                stringBuilder.append("/");
                stringBuilder.append(id);
            }

            if (StringUtils.isNotBlank(location)) {
                params.put("loc", location);
            }

            if (StringUtils.isNotBlank(token)) {
                params.put("tok", token);
            }

            // program is always added: an explicit value wins, otherwise the current program id
            // from StateManager is used.
            if (StringUtils.isNotBlank(program)) {
                params.put("program", program);
            } else {
                params.put("program", StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()));
            }

            return HttpUtils.appendParamsToUrl(stringBuilder.toString(), params);
        }
    }
}
