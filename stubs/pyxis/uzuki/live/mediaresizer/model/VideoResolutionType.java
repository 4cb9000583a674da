// Stand-in for pyxis.uzuki.live.mediaresizer.model.VideoResolutionType (MediaResizer, JitPack only).
package pyxis.uzuki.live.mediaresizer.model;

public enum VideoResolutionType {
    AS960
}
