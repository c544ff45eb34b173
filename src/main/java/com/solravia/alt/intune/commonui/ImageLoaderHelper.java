package com.solravia.alt.intune.commonui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import app.image.loader.cache.CacheCleaner;
import app.image.loader.cache.CacheUtils;

/**
 * Process-wide single instance; init configures the global image loader before handing it out.
 */
public class ImageLoaderHelper {
	private static ImageLoaderHelper instance = null;
	private boolean cacheDisabled = false;
	private boolean cacheOnDisk = true;
	private boolean cacheInMemory = true;
	private ImageLoadCallback callback;

	private ImageLoaderHelper() {
		new com.nostra13.universalimageloader.core.l.c_2() {
			@Override
			public void a(String imageUri, View view) {
			}

			@Override
			public void a(String imageUri, View view, FailReason failReason) {
				if (callback != null) {
					callback.onImageFailed();
				}
			}

			@Override
			public void a(String imageUri, View view, Bitmap bitmap) {
				callback.onImageLoaded(bitmap);
			}

			@Override
			public void b(String imageUri, View view) {
				callback.onImageFailed();
			}
		};
	}

	/**
	 * Reached only through init, so the loader is configured before the instance is used.
	 */
	private static ImageLoaderHelper getInstance() {
		if (instance == null) {
			instance = new ImageLoaderHelper();
		}
		return instance;
	}

	/**
	 * Configures the loader only on the first call, using the application context so the stored
	 * configuration does not hold an activity.
	 */
	public static ImageLoaderHelper init(Context context) { //initalize to se the imageloader
		if (!com.nostra13.universalimageloader.core.d_2.g().e()) {
			com.nostra13.universalimageloader.core.e_2 config = new com.nostra13.universalimageloader.core.e_2.b(context
					.getApplicationContext()).a();
			com.nostra13.universalimageloader.core.d_2.g().a(config);
		}
		return getInstance();
	}

	/**
	 * Besides the two whole-loader calls, entries for this uri are removed through CacheUtils and
	 * CacheCleaner.
	 */
	public void clearCache(String imageUri){
		com.nostra13.universalimageloader.core.d_2.g().a();
		com.nostra13.universalimageloader.core.d_2.g().b();
		CacheUtils.removeFromCache(imageUri, com.nostra13.universalimageloader.core.d_2.g().d());
		CacheCleaner.removeFromCache(imageUri, com.nostra13.universalimageloader.core.d_2.g().c());
	}
	
	public void displayImage(String uri, ImageView imageView) {
		// A null or empty uri or a null view loads nothing, and the view keeps its current image.
		if (uri != null && !uri.equalsIgnoreCase("") && imageView != null){
			// cacheDisabled is never changed here, so caching always follows cacheInMemory and
			// cacheOnDisk (both true).
			com.nostra13.universalimageloader.core.c_2 options = buildOptions(true, cacheDisabled);
			com.nostra13.universalimageloader.core.d_2.g().a(uri, imageView, options);
		}
	}
	
	/**
	 * RGB_565 uses 2 bytes per pixel and no alpha, against 4 for ARGB_8888. A 1000x1000 image
	 * takes about 2 MB instead of 4 MB.
	 */
	private com.nostra13.universalimageloader.core.c_2 buildOptions(boolean useRgb565, boolean disableCache) {
		com.nostra13.universalimageloader.core.c_2.b builder = new com.nostra13.universalimageloader.core.c_2.b();
		if (disableCache) {
			builder.a(false);
			builder.b(false);
		} else {
			builder.a(cacheInMemory);
			builder.b(cacheOnDisk);
		}
		if (useRgb565) {
			builder.a(Bitmap.Config.RGB_565);
		} else {
			builder.a(Bitmap.Config.ARGB_8888);
		}
		builder.a(ImageScaleType.EXACTLY);
		return builder.a();
	}

	public interface ImageLoadCallback {
		void onImageLoaded(Bitmap bitmap);

		void onImageFailed();
	}
}
