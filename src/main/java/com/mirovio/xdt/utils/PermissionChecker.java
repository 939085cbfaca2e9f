/*
 * Answers whether any of a set of runtime permissions is currently denied, holding the application
 * context rather than the caller's.
 */
package com.mirovio.xdt.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionChecker {
    private final Context context;

    public PermissionChecker(Context context){
        this.context = context.getApplicationContext();
    }

    /**
     * Returns true as soon as one permission is denied; an empty argument list returns false.
     */
    public boolean lacksPermissions(String... permissions){
        for (String permission : permissions){
            if (lacksPermission(permission)){
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission){
        return ContextCompat.checkSelfPermission(context,permission) == PackageManager.PERMISSION_DENIED;
    }

}
