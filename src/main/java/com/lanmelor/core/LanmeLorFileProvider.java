/*
 * Adds nothing to FileProvider; all behaviour is inherited.
 */
package com.lanmelor.core;

import androidx.core.content.FileProvider;

public class LanmeLorFileProvider extends FileProvider {
}
