/*
 * Checks two components the app wires up at start: the file provider that hands a downloaded
 * update package to the installer, and the connectivity receiver that tells registered
 * NetStateListener objects when the network goes and comes back. The update test places the
 * package where the app keeps downloads, raises the version the server reports, and confirms the
 * update. It then reads the file's name and size back through the content resolver. The network
 * test clears and restores Robolectric's active network info, sending a connectivity broadcast and
 * draining the main looper after each change.
 */
package com.xp.xyz.system;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.xp.lib.baseutil.FileUtils;
import com.xp.lib.network.NetStateChangeReceiver;
import com.xp.lib.network.NetStateListener;
import com.xp.lib.network.NetworkType;

import host.AppDriver;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** K2: the file provider hands out the update package; the connectivity receiver is registered at start. */
@RunWith(RobolectricTestRunner.class)
public class SystemComponentsTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An update downloaded earlier is handed to the installer as a content URI of MyFileProvider. */
    @Test
    public void theDownloadedUpdateIsHandedToTheInstallerThroughTheFileProvider() throws Exception {
        byte[] apk;
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "media/app.apk").build()).execute()) {
            apk = r.body().bytes();
        }
        // The package is written into the download folder before launch, so confirming the update
        // finds it there and the test needs no download step.
        Files.write(Paths.get(FileUtils.getFilePath("download", "app.apk")), apk);
        // The reported version is raised before launch so that the update prompt offering
        // btAppUpdateSubmit shows.
        server.setServedVersion(107);
        driver.launch().tap("btAppUpdateSubmit");
        // The install intent is not started inside the app: the driver records intents aimed
        // outside it, and this is the first one.
        Intent install = driver.outside.get(0);
        Uri uri = install.getData();
        assertEquals("com.xp.xyz.fileprovider", uri.getAuthority());
        try (Cursor c = AppDriver.app().getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals("app.apk", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The size must equal the served byte count, so the provider exposes the whole written
            // file.
            assertEquals(apk.length, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void theConnectivityReceiverRegisteredAtStartReportsALostAndARegainedNetwork() {
        List<String> heard = new ArrayList<>();
        NetStateListener listener = new NetStateListener() {
            public void onNetConnected(NetworkType type) { heard.add(type.name()); }
            public void onNetDisconnected() { heard.add("none"); }
        };
        // The listener is registered on the receiver class itself and removed in finally, so a
        // failed assertion cannot leave it hearing broadcasts from later tests in the same
        // process.
        NetStateChangeReceiver.addListener(listener);
        try {
            driver.launch();
            ConnectivityManager cm = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
            // The current network info is saved before being cleared so the same mobile network
            // can be restored to trigger the reconnect.
            android.net.NetworkInfo mobile = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
            AppDriver.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            shadowOf(cm).setActiveNetworkInfo(mobile);
            AppDriver.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            // A null active network is heard as "none"; restoring the saved info is heard as its
            // type's enum name.
            assertEquals(List.of("none", "NETWORK_MOBILE"), heard);
        } finally {
            NetStateChangeReceiver.removeListener(listener);
        }
    }
}
