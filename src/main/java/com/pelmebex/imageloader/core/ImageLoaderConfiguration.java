package com.pelmebex.imageloader.core;

import android.content.Context;

/**
 * Presents configuration for {@link ImageLoader}
 *
 * @see ImageLoader
 */
public final class ImageLoaderConfiguration {

	private ImageLoaderConfiguration() {
	}

	/**
	 * Creates default configuration for {@link ImageLoader}
	 *
	 * @param context Context
	 * @return Default configuration
	 */
	public static ImageLoaderConfiguration createDefault(Context context) {
		return new ImageLoaderConfiguration();
	}
}
