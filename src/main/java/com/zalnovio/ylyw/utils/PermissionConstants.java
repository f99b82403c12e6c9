/*
 * Names two Android permissions as constants: camera access and writing external storage.
 */
package com.zalnovio.ylyw.utils;

import android.Manifest;

public class PermissionConstants {
    public static final String PERMISSION = Manifest.permission.CAMERA;
    public static final String DEFAULT_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
}
