// Stand-in for sdk.insert.io.analytics.EventName of the Insert.io SDK: the names of the analytics events.
package sdk.insert.io.analytics;

public enum EventName {
    APP_SESSION_START("appSessionStart"),
    APP_SESSION_END("appSessionEnd"),
    APP_SCREEN_DISPLAYED("appScreenDisplayed"),
    APP_SCREEN_LEFT("appScreenLeft"),
    INSERT_DISPLAYED("insertDisplayed"),
    INSERT_DISMISSED("insertDismissed"),
    INSERT_NOT_DISPLAYED("insertNotDisplayed");

    private final String mName;

    EventName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
