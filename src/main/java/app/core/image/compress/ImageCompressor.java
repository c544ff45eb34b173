/*
 * Shrinks an image file and writes it as a JPEG through an Observable, so no work runs until a
 * subscriber arrives, on whatever scheduler that subscriber picks. compress() first reads only the
 * image size and picks a power-of-two subsample for a cheaper decode. It then scales the bitmap
 * down to MAX_SIDE if it is still larger. It writes the result into outputDirectory, which starts
 * as the app cache directory and is replaced by setOutputDirectory for later calls.
 */
package app.core.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;

/**
 * Shrinks a photo before upload: scales it to fit 1280 px on its longer side and writes it as a
 * JPEG (quality 80) under the output directory.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;
    private String outputDirectory;

    public ImageCompressor(Context context) {
        this.context = context;
        this.outputDirectory = context.getCacheDir().getPath();
    }

    public ImageCompressor setOutputDirectory(String outputDirectory) {
        this.outputDirectory = outputDirectory;
        return this;
    }

    /** Emits the compressed file, or an error when the image cannot be read or written. */
    public Observable<File> compress(File file, String newFileName) {
        return Observable.fromCallable(() -> {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            int sample = 1;
            // Doubles the sample while halving again would still leave the longer side at or above
            // MAX_SIDE. For example, 4000 px gives 4000/2 = 2000 ≥ 1280, so sample 2; then 4000/4
            // = 1000 stops the loop.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // For an unreadable file the bounds stay -1, so the loop kept sample 1. The null
            // decode then raises this exception, which the Observable emits as its error.
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + file);
            }
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer > MAX_SIDE) {
                // The longer side becomes exactly MAX_SIDE: 2000x1500 times 0.64 gives 1280x960.
                // The Math.max(1, …) keeps a very thin image from rounding a side to zero.
                float scale = (float) MAX_SIDE / longer;
                bitmap = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            File directory = new File(outputDirectory);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File output = new File(directory, newFileName);
            // An existing file with the same name is overwritten, and the stream is closed even
            // when compress throws.
            try (FileOutputStream out = new FileOutputStream(output)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
            return output;
        });
    }
}
