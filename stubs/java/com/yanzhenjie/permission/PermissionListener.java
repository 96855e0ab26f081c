// Stand-in for PermissionListener of AndPermission 1.x (com.yanzhenjie.permission), which the served AndPermission
// 2.x no longer has: the result of a permission request.
package com.yanzhenjie.permission;

import androidx.annotation.NonNull;
import java.util.List;

public interface PermissionListener {
    void onSucceed(int requestCode, @NonNull List<String> grantPermissions);

    void onFailed(int requestCode, @NonNull List<String> deniedPermissions);
}
