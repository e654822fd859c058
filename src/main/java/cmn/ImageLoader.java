/*
 * Fetches an image URL on a background AsyncTask, decodes it into a Bitmap, and passes it to the
 * Callback on the main thread in onPostExecute.
 */
package cmn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads images off the main thread.
 */
public final class ImageLoader {
    public static void loadImage(Context context, String url, Callback callback) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // try-with-resources closes the stream whether decoding succeeds or throws.
                try (InputStream in = new URL(url).openStream()) {
                    return BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A failed download or decode yields null, so the callback is never called in that
                // case.
                if (bitmap != null) {
                    callback.onResult(bitmap);
                }
            }
        }.execute();
    }
}
