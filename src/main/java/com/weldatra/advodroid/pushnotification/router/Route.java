package com.weldatra.advodroid.pushnotification.router;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Route {

    public enum RouteType {
        POST,
        EXPLORE,
        PROFILE,
        BOOKMARKS,
        SUBMIT,
        ACTIVITIES,
        MENU,
        COMMENTS,
        CONTENTS,
        FEEDFILTER,
        NOTIFICATIONS,
        SEARCH,
        ASSISTANT,
        ERROR,
    }

    /**
     * Maps lower-case link words to types, and only setType(String) reads it. For example, feed
     * and post both give POST, and menu and orgmenu both give MENU. The map cannot be modified
     * after the static block.
     */
    private static final Map<String, RouteType> routeTypeMap;

    private String id;
    private String token;
    private String location;
    private String program;
    private String origin;
    private String query;
    /**
     * Starts as ERROR, but setType(String) stores null for a word that is not in the map.
     */
    private RouteType type;
    private boolean isScRoute;


    static {
        Map<String, RouteType> aMap = new HashMap<>();
        aMap.put("feed", RouteType.POST);
        aMap.put("post", RouteType.POST);
        aMap.put("explore", RouteType.EXPLORE);
        aMap.put("profile", RouteType.PROFILE);
        aMap.put("bookmarks", RouteType.BOOKMARKS);
        aMap.put("submit", RouteType.SUBMIT);
        aMap.put("activities", RouteType.ACTIVITIES);
        aMap.put("menu", RouteType.MENU);
        aMap.put("orgmenu", RouteType.MENU);
        aMap.put("comments", RouteType.COMMENTS);
        aMap.put("contents", RouteType.CONTENTS);
        aMap.put("notifications", RouteType.NOTIFICATIONS);
        aMap.put("search", RouteType.SEARCH);
        aMap.put("feedfilter", RouteType.FEEDFILTER);
        aMap.put("assistant", RouteType.ASSISTANT);
        aMap.put("error", RouteType.ERROR);
        routeTypeMap = Collections.unmodifiableMap(aMap);
    }

    /**
     * query and isScRoute are not set here, so they keep their defaults of null and false.
     */
    public Route() {
        id = null;
        token = null;
        location = null;
        program = null;
        origin = null;
        type = RouteType.ERROR;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RouteType getType() {
        return type;
    }

    public void setType(RouteType type) {
        this.type = type;
    }

    /**
     * Lower-cases the word before the lookup, so Feed and FEED both give POST. An unknown word
     * stores null, and a null argument throws.
     */
    public void setType(String type) {
        this.type = routeTypeMap.get(type.toLowerCase());
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public boolean getIsScRoute() {
        return isScRoute;
    }

    public void setIsScRoute(boolean isScRoute) {
        this.isScRoute = isScRoute;
    }

    /**
     * Returns the enum name, not the word that was parsed: a feed link comes back as post, and an
     * orgmenu link as menu.
     */
    public String getPath() {
        return type.toString().toLowerCase();
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * origin and query are left out of this text.
     */
    @Override
    public String toString() {
        return "Route{" +
                "id='" + id + '\'' +
                ", token='" + token + '\'' +
                ", location='" + location + '\'' +
                ", program='" + program + '\'' +
                ", type=" + type +
                ", isScRoute=" + isScRoute +
                '}';
    }
}
