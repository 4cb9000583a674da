// Stand-in for android.support.v7.graphics.Palette (palette-v7 28, not on Maven Central): a smaller version of the
// original's computation. The bitmap is scaled down, its colours are bucketed (4 bits per channel), and the vibrant
// and muted swatches are the buckets scoring best against the original's targets (saturation, lightness, population).
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public final class Palette {

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    public static Builder from(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    private final Swatch mVibrantSwatch;
    private final Swatch mMutedSwatch;

    private Palette(List<Swatch> swatches) {
        int maxPopulation = 1;
        for (Swatch swatch : swatches) {
            maxPopulation = Math.max(maxPopulation, swatch.mPopulation);
        }
        // targets of the original: vibrant S>=0.35 (aim 1), muted S<=0.4 (aim 0.3); both L 0.3..0.7 (aim 0.5)
        mVibrantSwatch = best(swatches, maxPopulation, 0.35f, 1f, 1f);
        // Vibrant and muted are picked independently, so a bucket with saturation between 0.35 and
        // 0.4 can win both; the library's targets are exclusive, so it skips a swatch already
        // taken by an earlier target.
        mMutedSwatch = best(swatches, maxPopulation, 0f, 0.3f, 0.4f);
    }

    private static Swatch best(List<Swatch> swatches, int maxPopulation, float minS, float targetS, float maxS) {
        Swatch best = null;
        float bestScore = 0;
        for (Swatch swatch : swatches) {
            float s = swatch.mHsl[1];
            float l = swatch.mHsl[2];
            if (s < minS || s > maxS || l < 0.3f || l > 0.7f) {
                continue;
            }
            float score = 0.24f * (1 - Math.abs(s - targetS))
                    + 0.52f * (1 - Math.abs(l - 0.5f))
                    + 0.24f * (swatch.mPopulation / (float) maxPopulation);
            if (best == null || score > bestScore) {
                best = swatch;
                bestScore = score;
            }
        }
        return best;
    }

    public Swatch getVibrantSwatch() {
        return mVibrantSwatch;
    }

    public Swatch getMutedSwatch() {
        return mMutedSwatch;
    }

    public static final class Swatch {
        private final int mRgb;
        private final int mPopulation;
        private final float[] mHsl = new float[3];

        Swatch(int rgb, int population) {
            mRgb = rgb;
            mPopulation = population;
            ColorUtils.colorToHSL(rgb, mHsl);
        }

        public int getRgb() {
            return mRgb;
        }
    }

    public static final class Builder {
        private static final int RESIZE_BITMAP_AREA = 112 * 112;

        private final Bitmap mBitmap;

        Builder(Bitmap bitmap) {
            if (bitmap == null || bitmap.isRecycled()) {
                throw new IllegalArgumentException("Bitmap is not valid");
            }
            mBitmap = bitmap;
        }

        public Palette generate() {
            Bitmap bitmap = mBitmap;
            int area = bitmap.getWidth() * bitmap.getHeight();
            if (area > RESIZE_BITMAP_AREA) {
                double scale = Math.sqrt(RESIZE_BITMAP_AREA / (double) area);
                bitmap = Bitmap.createScaledBitmap(mBitmap, Math.max(1, (int) Math.ceil(mBitmap.getWidth() * scale)),
                        Math.max(1, (int) Math.ceil(mBitmap.getHeight() * scale)), false);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            if (bitmap != mBitmap) {
                bitmap.recycle();
            }

            int[] count = new int[4096];
            long[] red = new long[4096];
            long[] green = new long[4096];
            long[] blue = new long[4096];
            for (int pixel : pixels) {
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                int r = Color.red(pixel);
                int g = Color.green(pixel);
                int b = Color.blue(pixel);
                int bucket = ((r >> 4) << 8) | ((g >> 4) << 4) | (b >> 4);
                count[bucket]++;
                red[bucket] += r;
                green[bucket] += g;
                blue[bucket] += b;
            }
            List<Swatch> swatches = new ArrayList<>();
            // Every non-empty bucket becomes a swatch, up to 4096 of them. The library quantizes
            // to at most 16 colours by default, and its default filter drops near-black,
            // near-white and low-saturation orange-red colours before scoring; nothing here
            // removes them.
            for (int i = 0; i < count.length; i++) {
                if (count[i] > 0) {
                    swatches.add(new Swatch(Color.rgb((int) (red[i] / count[i]), (int) (green[i] / count[i]),
                            (int) (blue[i] / count[i])), count[i]));
                }
            }
            return new Palette(swatches);
        }

        public AsyncTask<Bitmap, Void, Palette> generate(final PaletteAsyncListener listener) {
            if (listener == null) {
                throw new IllegalArgumentException("listener can not be null");
            }
            return new AsyncTask<Bitmap, Void, Palette>() {
                @Override
                protected Palette doInBackground(Bitmap... params) {
                    return generate();
                }

                @Override
                protected void onPostExecute(Palette colorExtractor) {
                    listener.onGenerated(colorExtractor);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mBitmap);
        }
    }
}
