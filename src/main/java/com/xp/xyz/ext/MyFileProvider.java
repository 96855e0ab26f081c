/*
 * Subclasses FileProvider without adding anything, so it keeps FileProvider's content-URI file
 * sharing unchanged.
 */
package com.xp.xyz.ext;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
