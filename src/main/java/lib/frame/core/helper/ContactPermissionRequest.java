package lib.frame.core.helper;

import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

/**
 * Asks for runtime permissions (the contacts one for the contact list) and reports the granted
 * or the denied ones to the listener.
 */
public class ContactPermissionRequest {

    private final Context context;

    public ContactPermissionRequest(Context context) {
        this.context = context;
    }

    public void request(PermissionListener listener, String... permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(granted -> listener.onSucceed(0, granted))
                .onDenied(denied -> listener.onFailed(0, denied)).start();
    }
}
