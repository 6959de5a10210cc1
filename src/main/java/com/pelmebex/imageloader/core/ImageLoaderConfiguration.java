package com.pelmebex.imageloader.core;

import android.content.Context;

/**
 * Presents configuration for {@link ImageLoader}
 *
 * @see ImageLoader
 */
public final class ImageLoaderConfiguration {

	final Context context;

	private ImageLoaderConfiguration(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Creates default configuration for {@link ImageLoader}
	 *
	 * @param context Context
	 * @return Default configuration
	 */
	public static ImageLoaderConfiguration createDefault(Context context) {
		return new ImageLoaderConfiguration(context);
	}
}
