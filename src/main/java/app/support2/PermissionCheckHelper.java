/*
 * Checks whether a process holds a permission in two stages: first the platform permission check,
 * then, if the permission maps to an app op, the app-op mode for the owning package. Results use
 * PermissionChecker codes, so a caller can tell a plain denial from a denial caused by an app op.
 * checkCurrentPermission fills in the calling app's own pid, uid and package name.
 */
package app.support2;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.PermissionChecker;
import androidx.core.util.ObjectsCompat;

public abstract class PermissionCheckHelper {

    public static int checkPermissionForPackage(Context context, String permission, int pid, int uid, String packageName) {
        // A denied permission ends the check before any app op is looked at.
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PermissionChecker.PERMISSION_DENIED;
        }
        String op = AppOpsManagerCompat.permissionToOp(permission);
        // A permission with no app op is granted on the first check alone.
        if (op == null) {
            return PermissionChecker.PERMISSION_GRANTED;
        }
        // Without a package name, the first package that shares the uid is used; a uid with no
        // packages counts as denied.
        if (packageName == null) {
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return PermissionChecker.PERMISSION_DENIED;
            }
            packageName = packageNames[0];
        }
        int currentUid = Process.myUid();
        String currentPackage = context.getPackageName();
        int mode;
        // The app's own ops are checked directly, any other caller's as a proxy.
        if (currentUid == uid && ObjectsCompat.equals(currentPackage, packageName)) {
            mode = AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, packageName);
        } else {
            mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
        }
        // Any mode other than MODE_ALLOWED maps to PERMISSION_DENIED_APP_OP.
        return mode == AppOpsManager.MODE_ALLOWED ? PermissionChecker.PERMISSION_GRANTED : PermissionChecker.PERMISSION_DENIED_APP_OP;
    }

    public static int checkCurrentPermission(Context context, String permission) {
        int currentPid = Process.myPid();
        int currentUid = Process.myUid();
        String currentPackage = context.getPackageName();
        return checkPermissionForPackage(context, permission, currentPid, currentUid, currentPackage);
    }

}
