// Stand-in for pyxis.uzuki.live.mediaresizer.MediaResizerGlobal (MediaResizer, JitPack only): keeps the application
// context the resizer needs.
package pyxis.uzuki.live.mediaresizer;

import android.content.Context;

public final class MediaResizerGlobal {
    public static final MediaResizerGlobal INSTANCE = new MediaResizerGlobal();

    private Context mContext;

    private MediaResizerGlobal() {
    }

    public void initializeApplication(Context context) {
        mContext = context.getApplicationContext();
    }

    Context getContext() {
        return mContext;
    }
}
