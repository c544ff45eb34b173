/*
 * Static helpers shared across the app: string and file-type checks, keyboard and dialog handling,
 * image loading through Glide or round letter placeholders, permission checks with a settings
 * prompt, Base64 file reading, and an image compressor. compressImage is the main pipeline: it
 * reads the photo bounds, picks a target size, decodes a subsampled bitmap via
 * calculateInSampleSize, scales it onto a canvas, applies the EXIF rotation and writes a JPEG to
 * external storage. readFileAsBase64 relies on readFileBytes, and the letter avatars combine
 * firstLetter with getPlaceholderId. The class holds no state.
 */
package com.solravia.alt.intune.utility;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.fizzy.PermissionInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

/**
 * This class has all the utility method that will be used via out the application.
 */
public final class AppUtils {

    /**
     * Each call builds a new Typeface from the asset file; nothing is cached between calls.
     */
    public static void applyOpenSansBold(final TextView tv, final Context context) {
        final Typeface font = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Bold.ttf");
        tv.setTypeface(font);
    }

    public static void applyOpenSansRegular(final TextView tv, final Context context) {
        final Typeface font = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Regular.ttf");
        tv.setTypeface(font);
    }

    public static void applyOpenSansSemibold(final TextView tv, final Context context) {
        final Typeface font = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Semibold.ttf");
        tv.setTypeface(font);
    }

    /**
     * Returns the first non-whitespace character as a one-character string, or an empty string for
     * null, empty or whitespace-only input; for example "  alpha" gives "a".
     */
    public static String firstLetter(String string) {
        String letter = "";
        if (AppUtils.isNotBlank(string)) {
            letter = "" + string.trim().charAt(0);
        }
        return letter;
    }

    /**
     * True for null, empty or whitespace-only text; the trim check catches strings such as "   "
     * that TextUtils.isEmpty lets through.
     */
    public static boolean isBlank(final String string) {
        return TextUtils.isEmpty(string) || string.trim().length() == 0;
    }

    /**
     * Also treats the literal word null as empty, ignoring case and surrounding spaces, so " NULL
     * " returns true.
     */
    public static boolean isEmptyOrNullString(final String string) {
        return isBlank(string) || string.trim().toLowerCase().equals("null");
    }

    /**
     * Matches the trimmed type against a fixed list of lower-case extensions without a leading
     * dot; the match is case-sensitive, so "PDF" or ".pdf" returns false, as does null or empty
     * input.
     */
    public static boolean isSupportedFileType(final String fileType) {
        if (TextUtils.isEmpty(fileType)) {
            return false;
        }
        switch (fileType.trim()) {
            case "pdf":
            case "doc":
            case "docx":
            case "png":
            case "jpg":
            case "jpeg":
            case "zip":
                return true;
            default:
                return false;
        }
    }

    /**
     * Exact negation of isBlank: false for null, empty or whitespace-only text.
     */
    public static boolean isNotBlank(final String string) {
        return !TextUtils.isEmpty(string) && string.trim().length() > 0;
    }

    /**
     * The whole text must match Android's WEB_URL pattern, not just contain a URL somewhere.
     */
    public static boolean isValidUrl(String text) {
        return Patterns.WEB_URL.matcher(text).matches();
    }

    /**
     * Hides the soft keyboard for the window the view belongs to; flag 0 puts no condition on how
     * the keyboard was shown.
     */
    public static void hideKeyboard(@NonNull View view, @NonNull final Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    /**
     * Returns null for an empty path or when the file cannot be read; otherwise the whole file is
     * held in memory and encoded with commons-codec as standard Base64 without line breaks.
     */
    public static String readFileAsBase64(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        byte[] bytes = readFileBytes(filePath);
        return bytes != null ? new String(Base64.encodeBase64(bytes)) : null;
    }

    /**
     * @param fileName File name or file path.
     * @return File Extension or Null
     */
    @Nullable
    public static String getFileExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // Uses the last dot, so "report.final.pdf" gives "pdf" and "name." gives an empty string;
        // a name with no dot gives null.
        int dot = fileName.lastIndexOf(".");
        if (dot == -1) {
            return null;
        }
        return fileName.substring(dot + 1);
    }

    @NonNull
    public static String getErrorMessage(@NonNull Context context, @NonNull Throwable throwable) {
        // Only a socket timeout maps to the no-internet text; every other throwable, including
        // other network errors, gets the generic message.
        if (throwable instanceof SocketTimeoutException) {
            return context.getString(R.string.no_internet);
        }
        return context.getString(R.string.something_went_wrong);
    }

    /**
     * Returns a colour int picked at random from the library's material palette rather than a
     * resource id, so repeated calls for the same item can give different colours.
     */
    public static int getPlaceholderId() {
        return ColorGenerator.MATERIAL.getRandomColor();
    }

    /**
     * Dismisses only a dialog that is currently showing; any exception from dismiss is printed and
     * swallowed so the caller carries on.
     */
    public static void dismissSafely(@Nullable Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads nothing from the URL: it shows a round letter drawable built from the first character
     * of the given text on a random palette colour; blank text gives a circle with no letter.
     */
    public static void setCachedImage(@NonNull ImageView imageView, String imageUrl) {
        if (imageView.getContext() == null) {
            return;
        }
        String firstLetter = firstLetter(imageUrl);
        imageView.setImageDrawable(TextDrawable.builder().buildRound(firstLetter, getPlaceholderId()));
    }

    public static void loadImage(@NonNull ImageView imageView, String url) {
        // Nothing is loaded for an empty URL, so the view keeps whatever drawable it already
        // shows.
        if (TextUtils.isEmpty(url)) return;

        Context context = imageView.getContext();
        if (context == null) return;

        // The placeholder shows while loading, and caching every variant on disk lets later loads
        // of the same URL reuse the stored data.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.img_blue)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(context)
                .load(GlideUrls.buildReferrerUrl(url))
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Picks a decode divisor: first the rounded ratio of real to requested size on the less shrunk
     * axis, then it grows by one until the decoded pixel count is at most twice the requested
     * area. Example: 4000x3000 with a request of 960x720 gives round(4.17) = 4 on both axes, and
     * 12,000,000 / 16 = 750,000 is already below 1,382,400, so 4 is returned. BitmapFactory rounds
     * a value that is not a power of two down to one.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        final float totalPixels = width * height;
        final float maxImageSize = (reqWidth * reqHeight) * 2;
        // Starts at 1 so an image that already fits inside the request is decoded at full size.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(halfHeight, halfWidth);
        }
        // keep increasing the sample size until the decoded image fits in twice the requested pixel count
        while (totalPixels / (inSampleSize * inSampleSize) > maxImageSize) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Returns the path of the written JPEG, or null when the path is empty or any step throws,
     * including a failed decode. The target keeps the photo's aspect ratio inside a 720x1280 box,
     * turned to 1280x720 for landscape photos; square photos use the portrait box.
     */
    public static String compressImage(String path, String imageName) {
        AppLogger.log("Compressed", "compressImage()");
        Bitmap bmpFactory = null;
        try {
            if (!TextUtils.isEmpty(path)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // First pass reads only the dimensions into options, without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int photoHeight = options.outHeight;
                int photoWidth = options.outWidth;
                float maxWidth = 720.0f;
                float maxHeight = 1280.0f;
                if (photoWidth > photoHeight) {
                    maxWidth = 1280.0f;
                    maxHeight = 720.0f;
                }
                float imgRatio = photoWidth / (float) photoHeight;
                float maxRatio = maxWidth / maxHeight;
                // Photos already inside the box keep their size. Example: 4000x3000 is landscape
                // and its ratio 1.33 is below the box's 1.78, so the height hits the limit and the
                // width follows: 720 / 3000 * 4000 = 960, giving 960x720.
                if (photoHeight > maxHeight || photoWidth > maxWidth) {
                    if (imgRatio < maxRatio) {
                        photoWidth = (int) (maxHeight / photoHeight * photoWidth);
                        photoHeight = (int) maxHeight;
                    } else {
                        if (imgRatio > maxRatio) {
                            photoHeight = (int) (maxWidth / photoWidth * photoHeight);
                        } else {
                            // Same ratio as the box: both sides take the box limits.
                            photoHeight = (int) maxHeight;
                        }
                        photoWidth = (int) maxWidth;
                    }
                }
                // The sample size is computed from the original bounds still held in options,
                // before the second decode overwrites them.
                options.inSampleSize = calculateInSampleSize(options, photoWidth, photoHeight);
                options.inJustDecodeBounds = false;
                options.inDither = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inTempStorage = new byte[16 * 1024];

                // Second pass decodes the subsampled pixels; afterwards options.outWidth and
                // outHeight hold the decoded size, which the scale ratios below depend on.
                bmpFactory = BitmapFactory.decodeFile(path, options);

                AppLogger.log("Compressed", "before compression bytes " + bmpFactory.getByteCount());
                Bitmap scaledBitmap = Bitmap.createBitmap(photoWidth, photoHeight, Bitmap.Config.ARGB_8888);
                // Scales the decoded bitmap to the exact target about the canvas centre.
                // Continuing the example, sample size 4 decodes 1000x750, so both ratios are 960 /
                // 1000 = 720 / 750 = 0.96, and the bitmap is drawn centred on 480,360.
                float ratioX = (float) photoWidth / options.outWidth;
                float ratioY = (float) photoHeight / options.outHeight;
                float px = (float) photoWidth / 2;
                float py = (float) photoHeight / 2;
                Matrix matrix = new Matrix();
                matrix.setScale(ratioX, ratioY, px, py);
                Canvas canvas = new Canvas(scaledBitmap);
                canvas.setMatrix(matrix);
                canvas.drawBitmap(bmpFactory, px - bmpFactory.getWidth() / 2, py - bmpFactory.getHeight() / 2,
                        new Paint(Paint.FILTER_BITMAP_FLAG));
                int orientation = 0;
                try {
                    ExifInterface exifReader = new ExifInterface(path);
                    // A missing or other orientation value leaves the rotation matrix as identity,
                    // so only the three right-angle cases turn the image.
                    orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                    AppLogger.log("EXIF", "Exif: " + orientation);
                    Matrix rotationMatrix = new Matrix();

                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        rotationMatrix.postRotate(90);

                        AppLogger.log("EXIF", "Exif: " + orientation);
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        rotationMatrix.postRotate(180);

                        AppLogger.log("EXIF", "Exif: " + orientation);
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        rotationMatrix.postRotate(270);

                        AppLogger.log("EXIF", "Exif: " + orientation);
                    }
                    // Applies the rotation to the scaled result; for 90 and 270 the output's width
                    // and height swap.
                    scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotationMatrix, true);
                    AppLogger.log("Compressed", "after compression bytes " + scaledBitmap.getByteCount());
                    // Output goes to an alt/BRE folder on the external storage root, created on
                    // first use.
                    File externalStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/alt/BRE");
                    if (!externalStorage.exists()) {
                        externalStorage.mkdirs();
                    }
                    String fileName = "";
                    // Names containing .jpg are kept as given; any other name gets .jpeg appended,
                    // so photo.png becomes photo.png.jpeg.
                    if (imageName.contains(".jpg")) {
                        fileName = externalStorage.getAbsolutePath() + File.separator + imageName;
                    } else {
                        fileName = externalStorage.getAbsolutePath() + File.separator + imageName + ".jpeg";
                    }
                    FileOutputStream out = new FileOutputStream(fileName);
                    // Quality 100 keeps the most detail; the size reduction comes from the resize,
                    // not from the JPEG quality setting.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    return fileName;

                } catch (IOException e) {
                    // EXIF read or file write failures are printed and fall through to the null
                    // return.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean hasPermission(Context context, String permission) {
        return (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Path of a dot-prefixed folder on the external storage root; nothing here creates it.
     */
    public static String getAppFolderPath() {
        return Environment.getExternalStorageDirectory().toString() + "/.AltWorklife";
    }

    /**
     * Reads the whole file in 8 KB chunks; try-with-resources closes the stream, and any
     * IOException, such as a missing file, yields null rather than partial data.
     */
    private static byte[] readFileBytes(String path) {
        byte[] result = null;
        try (InputStream inputStream = new FileInputStream(new File(path))) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int bytesRead = 0;

            while ((bytesRead = inputStream.read(b)) != -1) {
                bos.write(b, 0, bytesRead);
            }
            result = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * True only when the list is non-empty and every entry is GRANTED; null, an empty list, any
     * denied or never-ask entry, or an entry of any other type gives false. The denied count only
     * decides whether a log line is written.
     */
    public static boolean allPermissionsGranted(List<PermissionInfo> permissions) {
        if (permissions == null || permissions.size() == 0) {
            return false;
        }
        int grantedCount = 0;
        int deniedCount = 0;
        for (PermissionInfo permissionInfo : permissions) {
            if (permissionInfo.getType() == PermissionInfo.Type.GRANTED)
                grantedCount++;
            else if (permissionInfo.getType() == PermissionInfo.Type.DENIED || permissionInfo.getType() == PermissionInfo.Type.NEVER_ASK_ME_AGAIN)
                deniedCount++;
        }
        if (permissions.size() == grantedCount) {
            return true;
        } else if (deniedCount > 0) {
            AppLogger.log("Permission", "permission denied");

            return false;
        }
        return false;
    }

    public static void showPermissionDeniedDialog(Context context) {
        // Builds a two-button dialog whose positive action opens this app's system details page,
        // where the user can grant permissions by hand.
        TwoActionDialog dialog = new TwoActionDialog(context, context.getString(R.string.permission_required), context.getString(R.string.open_appinfo_permission));
        dialog.setPositiveAction(context.getString(R.string.open_setting), view -> {
            try {
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                i.setData(uri);
                context.startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Closes the dialog whether or not the settings screen could be started.
            if (dialog.isShowing()) dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * With a blank avatar link, a letter placeholder built from pmsImage goes into defaultAvatar;
     * otherwise Glide loads the link into userAvatar, a separate view, with the user drawable as
     * fallback for a null model. Both paths take the context from defaultAvatar.
     */
    public static void loadAvatar(@NonNull ImageView defaultAvatar, ImageView userAvatar, String pmsImage, String userAvatarLink) {

        Context context = defaultAvatar.getContext();
        if (context == null) {
            return;
        }
        if (isBlank(userAvatarLink)) {
            AppUtils.setCachedImage(defaultAvatar, pmsImage);
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(GlideUrls.buildReferrerUrl(userAvatarLink))
                    .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                    .fallback(R.drawable.user)
                    .into(userAvatar);
        }
    }
}
