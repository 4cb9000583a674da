// Stand-in for the result callback of pyxis.uzuki.live.mediaresizer (MediaResizer, JitPack only): code and output path.
package pyxis.uzuki.live.mediaresizer.model;

public interface ResultCallback {
    void onResult(int code, String output);
}
