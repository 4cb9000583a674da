// Stand-in for sdk.insert.io.network.model.SocketEvent of the Insert.io SDK: the events exchanged with the dashboard
// socket.
package sdk.insert.io.network.model;

public enum SocketEvent {
    EVENT_CAPTURE_MODE_ENTERED("captureModeEntered"),
    EVENT_CAPTURE_MODE_EXITED("captureModeExited"),
    EVENT_IDENTIFY_MODE_ENTERED("identifyModeEntered"),
    EVENT_IDENTIFY_MODE_EXITED("identifyModeExited"),
    EVENT_IDENTIFY_SCREEN_IDENTIFIED("identifyScreenIdentified"),
    EVENT_PAIRED_MODE_UPDATED("pairedModeUpdated"),
    EVENT_PREPARE_TO_RECEIVE_SCREEN("prepareToReceiveScreen"),
    EVENT_READY_TO_RECEIVE_SCREEN("readyToReceiveScreen"),
    EVENT_SCREEN_CAPTURED("screenCaptured"),
    EVENT_PREVIEW_DISPLAYED("previewDisplayed"),
    EVENT_TEST_MODE_ENTERED("testModeEntered"),
    EVENT_TEST_MODE_EXITED("testModeExited");

    private final String mName;

    SocketEvent(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
