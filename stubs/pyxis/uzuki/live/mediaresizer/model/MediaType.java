// Stand-in for pyxis.uzuki.live.mediaresizer.model.MediaType (MediaResizer, JitPack only).
package pyxis.uzuki.live.mediaresizer.model;

public enum MediaType {
    VIDEO
}
