package h.a.a.t.f0;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.milavo.android.MyApplication;

import java.io.InputStream;

/**
 * Prepares a picked avatar for upload, missing from the tree and written from
 * SocialWelcomeViewModel: turns it upright as its file says, and scales it down.
 */
public class BitmapProcessor {
    private static final int MAX_SIDE = 512;

    /** Turns the bitmap as the orientation stored with the image at uri says; without a uri it stays. */
    public Bitmap correctOrientation(Bitmap bitmap, Uri uri) {
        if (uri == null) return bitmap;
        int degrees;
        try (InputStream in = MyApplication.getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) return bitmap;
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
                default: return bitmap;
            }
        } catch (Exception e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Scales the bitmap so that its longer side is at most MAX_SIDE pixels. */
    public Bitmap compress(Bitmap bitmap) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_SIDE) return bitmap;
        float scale = (float) MAX_SIDE / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
