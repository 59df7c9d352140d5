package e.f.a;

import java.io.File;

/**
 * Danger-files check: looks for files that root tools (Magisk, SuperSU, Xposed, frida) leave on a
 * device.
 */
public class DangerFileChecker {

    public static final String[] dangerFiles = {
            "/sbin/.magisk",
            "/sbin/magisk",
            "/cache/.disable_magisk",
            "/cache/magisk.log",
            "/dev/.magisk.unblock",
            "/data/adb/magisk",
            "/data/adb/magisk.img",
            "/data/adb/magisk.db",
            "/data/adb/modules",
            "/system/app/Superuser.apk",
            "/system/app/SuperSU.apk",
            "/system/etc/init.d/99SuperSUDaemon",
            "/system/xbin/daemonsu",
            "/system/framework/XposedBridge.jar",
            "/data/local/tmp/frida-server",
    };

    /**
     * @return true when any of the danger files exists
     */
    public boolean hasDangerFiles() {
        for (String path : dangerFiles) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
