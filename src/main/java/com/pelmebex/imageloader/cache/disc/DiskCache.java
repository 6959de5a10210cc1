package com.pelmebex.imageloader.cache.disc;

import android.graphics.Bitmap;

import com.pelmebex.imageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Interface for disk cache */
public interface DiskCache {
	/** @return Path to cache directory */
	File getDirectory();

	/**
	 * Returns file of cached image
	 * 
	 * @param imageUri
	 *            Original image URI
	 * @return File of cached image or <b>null</b> if image was not cached
	 */
	File get(String imageUri);

	/**
	 * Saves image stream in disk cache.
	 * 
	 * @param imageUri
	 *            Original image URI
	 * @param imageStream
	 *            Image stream
	 * @param listener
	 *            Maybe null. Listener for saving progress, and control stream if you need
	 * @return <b>true</b> - if image was saved successfully; <b>false</b> - if image wasn't saved in disk cache for
	 *         some error
	 * @throws IOException
	 */
	boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException;

	/**
	 * Saves bitmap in disk cache
	 * 
	 * @param imageUri
	 *            Original image URI
	 * @param bitmap
	 *            Bitmap to save
	 * @return <b>true</b> - if bitmap was saved successfully; <b>false</b> - if bitmap wasn't saved in disk cache for
	 *         some error
	 * @throws IOException
	 */
	boolean save(String imageUri, Bitmap bitmap) throws IOException;

	/**
	 * Removes file from disk cache
	 * 
	 * @param imageUri
	 *            Original image URI
	 * @return <b>true</b> - if file was removed successfully; <b>false</b> - if file is absent in disk cache
	 */
	boolean remove(String imageUri);

	/** Closes disk cache, release resources */
	void close();

	/** Clears disk cache */
	void clear();
}
