/*
 * Empty abstract base that implements the listener interface, so ScreenSender can pass an
 * anonymous subclass to SocketClient.on.
 */
package sdk.insert.io.network.socket;

public abstract class AbstractSocketListener implements a.a.a.a.g.c.a_2.a_3 {
}
