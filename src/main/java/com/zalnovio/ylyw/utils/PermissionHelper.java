/*
 * Wraps an activity to request runtime permissions. The set of permissions already asked for is
 * static, so all helpers share it for the life of the process.
 */
package com.zalnovio.ylyw.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks once for the permissions not yet granted (request code 401); clear lets them be asked again.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 401;
    private static final Set<String> asked = new HashSet<>();
    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public void request(String[] permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // A granted permission is skipped before asked.add runs, so it isn't recorded. For
            // example, asking for camera and storage with camera granted requests storage only,
            // and a repeat call asks for nothing until clear.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED && asked.add(permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void clear(String[] permissions) {
        asked.removeAll(Arrays.asList(permissions));
    }
}
