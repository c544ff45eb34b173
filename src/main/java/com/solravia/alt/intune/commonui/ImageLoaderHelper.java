/*
 * Wraps the Universal Image Loader singleton. init configures the global loader once with default
 * settings built from the application context and returns a lazily created helper. displayImage
 * loads a uri into an ImageView using options from buildOptions, which the cacheDisabled,
 * cacheInMemory and cacheOnDisk fields control. clearCache drops cached images from both caches.
 */
package com.solravia.alt.intune.commonui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

public class ImageLoaderHelper {
	private static ImageLoaderHelper instance = null;
	private boolean cacheDisabled = false;
	private boolean cacheOnDisk = true;
	private boolean cacheInMemory = true;
	private ImageLoadCallback callback;

	private ImageLoaderHelper() {
		new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				if (callback != null) {
					callback.onImageFailed();
				}
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
				callback.onImageLoaded(bitmap);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				callback.onImageFailed();
			}
		};
	}

	private static ImageLoaderHelper getInstance() {
		if (instance == null) {
			instance = new ImageLoaderHelper();
		}
		return instance;
	}

	public static ImageLoaderHelper init(Context context) { //initalize to se the imageloader
		// isInited stops a second init, so later calls reuse the first configuration; the
		// application context keeps an Activity out of the global loader.
		if (!com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
			com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context
					.getApplicationContext()).build();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
		}
		return getInstance();
	}

	/**
	 * Besides the two whole-loader calls, entries for this uri are removed through MemoryCacheUtils and
	 * DiskCacheUtils.
	 */
	public void clearCache(String imageUri){
		// Both whole caches are wiped first, so clearing one uri also drops every other cached
		// image.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
		MemoryCacheUtils.removeFromCache(imageUri, com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache());
		DiskCacheUtils.removeFromCache(imageUri, com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache());
	}
	
	public void displayImage(String uri, ImageView imageView) {
		// A null or empty uri, or a null view, returns without touching the view, so whatever
		// image it already shows stays.
		if (uri != null && !uri.equalsIgnoreCase("") && imageView != null){
			// RGB_565 is always requested, which stores 2 bytes per pixel instead of the 4 used by
			// ARGB_8888 and drops alpha; cacheDisabled decides whether caching is turned off.
			com.nostra13.universalimageloader.core.DisplayImageOptions options = buildOptions(true, cacheDisabled);
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageView, options);
		}
	}
	
	private com.nostra13.universalimageloader.core.DisplayImageOptions buildOptions(boolean useRgb565, boolean disableCache) {
		com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
		// disableCache overrides both per-kind flags; otherwise cacheInMemory and cacheOnDisk,
		// both true by default, are used.
		if (disableCache) {
			builder.cacheInMemory(false);
			builder.cacheOnDisk(false);
		} else {
			builder.cacheInMemory(cacheInMemory);
			builder.cacheOnDisk(cacheOnDisk);
		}
		if (useRgb565) {
			builder.bitmapConfig(Bitmap.Config.RGB_565);
		} else {
			builder.bitmapConfig(Bitmap.Config.ARGB_8888);
		}
		// EXACTLY decodes the image scaled down to the target view size rather than to a
		// power-of-two sample.
		builder.imageScaleType(ImageScaleType.EXACTLY);
		return builder.build();
	}

	/**
	 * Result contract: onImageLoaded receives the bitmap on success, and onImageFailed reports any
	 * other outcome.
	 */
	public interface ImageLoadCallback {
		void onImageLoaded(Bitmap bitmap);

		void onImageFailed();
	}
}
