// Stand-in for pyxis.uzuki.live.mediaresizer.MediaResizer (MediaResizer, JitPack only). Video transcoding can't be had
// here: the source file is copied unchanged to the output path and the callback gets 1 (success) or -1 (failure),
// after the output is handed to the media scanner when a scan is requested.
package pyxis.uzuki.live.mediaresizer;

import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import pyxis.uzuki.live.mediaresizer.data.ResizeOption;
import pyxis.uzuki.live.mediaresizer.model.ScanRequest;

public final class MediaResizer {
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = -1;

    private MediaResizer() {
    }

    /**
     * Runs synchronously and ignores the media type and every resize setting, so images are copied
     * unchanged too.
     */
    public static void process(ResizeOption option) {
        int code = RESULT_SUCCESS;
        try (InputStream in = new FileInputStream(new File(option.getTargetPath()));
             OutputStream out = new FileOutputStream(new File(option.getOutputPath()))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            code = RESULT_FAILED;
        }
        if (code == RESULT_SUCCESS && option.getVideoResizeOption() != null
                && option.getVideoResizeOption().getScanRequest() == ScanRequest.TRUE
                && MediaResizerGlobal.INSTANCE.getContext() != null) {
            MediaScannerConnection.scanFile(MediaResizerGlobal.INSTANCE.getContext(),
                    new String[]{option.getOutputPath()}, null, null);
        }
        if (option.getCallback() != null) {
            option.getCallback().onResult(code, option.getOutputPath());
        }
    }
}
