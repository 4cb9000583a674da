// Stand-in for pyxis.uzuki.live.mediaresizer.model.ScanRequest (MediaResizer, JitPack only).
package pyxis.uzuki.live.mediaresizer.model;

public enum ScanRequest {
    TRUE
}
