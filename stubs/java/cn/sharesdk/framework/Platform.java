// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry serves and whose service this build cannot
// use: a share/login platform. Every action reports to the listener that the
// platform is not available.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {}

    public void removeAccount(boolean removeCookie) {
        db.data.clear();
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    void fail(int action) {
        if (listener != null) listener.onError(this, action, new UnsupportedOperationException(name + " is not available"));
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setImagePath(String path) { params.put("imagePath", path); }
        public void setImageData(Bitmap bitmap) { params.put("imageData", bitmap); }
        public void setShareType(int type) { params.put("shareType", type); }
    }

    /** The stored account of the platform; there is never one here. */
    public static class PlatformDb {
        final Map<String, String> data = new HashMap<>();

        public String exportData() {
            return new org.json.JSONObject(data).toString();
        }
    }
}
