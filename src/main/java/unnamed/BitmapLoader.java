package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Statics that the shrinker had merged into one class: the app's picture loading (documents,
 * thumbnails, photos scaled down before an upload) and the permission check of the GIS SDK
 * fragment.
 */
public final class BitmapLoader {

    /** Longest side of a photo that is scaled down before an upload. */
    public static final int UPLOAD_MAX_SIDE = 1920;
    /** Longest side of a list thumbnail. */
    public static final int THUMBNAIL_MAX_SIDE = 256;

    private BitmapLoader() {
    }

    /** {@link ContextCompat#checkSelfPermission}: 0 when granted. */
    public static int checkSelfPermission(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED; any other value means denied.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** The picture in the file, or null when there is none or it cannot be decoded. */
    public static Bitmap load(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getPath());
    }

    /** The picture in the file scaled to a thumbnail, or null when it cannot be decoded. */
    public static Bitmap loadThumbnail(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the size, and allocates no pixels. When the file is not a decodable picture,
        // the size stays at or below 0, which the check below catches.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sampling happens while decoding, so a large photo is never held in memory at full size.
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, THUMBNAIL_MAX_SIDE);
        return scaleDown(BitmapFactory.decodeFile(file.getPath(), options), THUMBNAIL_MAX_SIDE);
    }

    /**
     * The picture behind {@code uri} with its longest side at most {@link #UPLOAD_MAX_SIDE}
     * pixels, or null when it cannot be read.
     */
    public static Bitmap load(Context context, Uri uri) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Same two-pass scheme as loadThumbnail: the size first, then the sampled picture.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            return null;
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, UPLOAD_MAX_SIDE);
        // A second stream is opened because the bounds pass has already consumed the first.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : scaleDown(BitmapFactory.decodeStream(in, null, options), UPLOAD_MAX_SIDE);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Doubles the sample while the halved longest side still reaches maxSide, so the result is
     * always a power of two and the decoded side is never below maxSide. Example: 4000x3000 with
     * 1920 gives 2 (4000/2 = 2000 ≥ 1920, 4000/4 = 1000 < 1920), so the picture decodes to
     * 2000x1500.
     */
    private static int sampleSize(int width, int height, int maxSide) {
        int sample = 1;
        while (Math.max(width, height) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap scaleDown(Bitmap bitmap, int maxSide) {
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A picture that already fits is returned as it is, not copied.
        if (longest <= maxSide) {
            return bitmap;
        }
        // Continuing the example: 1920/2000 = 0.96 turns 2000x1500 into 1920x1440.
        float factor = (float) maxSide / longest;
        // The floor of 1 keeps a very thin strip from rounding to width or height 0, which
        // createScaledBitmap rejects.
        int width = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int height = Math.max(1, Math.round(bitmap.getHeight() * factor));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
