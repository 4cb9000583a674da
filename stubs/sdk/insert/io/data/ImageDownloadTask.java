// Stand-in for sdk.insert.io.data.ImageDownloadTask of the Insert.io SDK: downloads an image into the ImageCache
// and reports to the Picasso callback.
package sdk.insert.io.data;

import android.os.AsyncTask;

import com.squareup.picasso.Callback;

public class ImageDownloadTask extends AsyncTask<String, Void, byte[]> {

    private final Callback mCallback;
    private final String mUrl;

    public ImageDownloadTask(Callback callback, String url) {
        mCallback = callback;
        mUrl = url;
    }

    @Override
    protected byte[] doInBackground(String... params) {
        byte[] image = ImageCache.getInstance().get(mUrl);
        if (image == null) {
            image = ImageCache.download(mUrl);
            if (image != null) {
                ImageCache.getInstance().put(mUrl, image);
            }
        }
        return image;
    }

    @Override
    protected void onPostExecute(byte[] image) {
        if (mCallback == null) {
            return;
        }
        if (image != null) {
            mCallback.onSuccess();
        } else {
            mCallback.onError();
        }
    }
}
