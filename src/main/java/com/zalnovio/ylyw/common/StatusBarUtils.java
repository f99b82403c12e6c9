/*
 * Switches status bar icons dark or light through three vendor-specific hooks. The first two reach
 * hidden platform members by reflection, and on systems without them they log the exception and
 * change nothing. The third sets a bit in the decor view's system UI visibility with no reflection
 * or catch. Note the third method takes its arguments in the opposite order.
 */
package com.zalnovio.ylyw.common;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Dark status bar icons on the vendor systems whose own flags HomeFragment checks for.
 */
public class StatusBarUtils {

    public static void setSmartBarLightMode(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Both lookups happen before any change, so a missing field leaves the window as it
            // was.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit is a static constant, so no instance is passed; the flags belong to this
            // window's attributes.
            int bit = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(lp);
            // Sets the bit for dark icons and clears it for light ones, keeping the other flags.
            meizuFlags.setInt(lp, dark ? flags | bit : flags & ~bit);
            // Changing lp alone is not enough; setAttributes makes the window apply it.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            LogUtils.logError("StatusBarUtils", e.toString());
        }
    }

    public static void setMiuiLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // A static field, so the argument passed to getInt is ignored.
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            // The second argument is a mask. With dark it sets the flag; otherwise 0 under that
            // mask clears it, leaving other extra flags untouched.
            window.getClass().getMethod("setExtraFlags", int.class, int.class)
                    .invoke(window, dark ? flag : 0, flag);
        } catch (Exception e) {
            LogUtils.logError("StatusBarUtils", e.toString());
        }
    }

    public static void setOppoLightMode(boolean dark, Activity activity) {
        final int oppoDarkIcons = 0x00000010;
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        // Only the bit in oppoDarkIcons changes: visibility 0x0500 becomes 0x0510 when dark and
        // goes back to 0x0500 when light.
        decorView.setSystemUiVisibility(dark ? visibility | oppoDarkIcons : visibility & ~oppoDarkIcons);
    }
}
