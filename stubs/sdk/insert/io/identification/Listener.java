// Stand-in for sdk.insert.io.identification.Listener of the Insert.io SDK: told when a screen identification ends.
package sdk.insert.io.identification;

public interface Listener {
    void onIdentificationDone(boolean sent);
}
