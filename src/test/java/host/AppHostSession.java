package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The program as a phone would run it, with Robolectric as its host: the Application and the
 * launcher activity from the manifest, against the stand-in server. Steps come on standard input,
 * one a line: `tap <id name or text>`, `swipe <pager id name>`,
 * `type <id name> <text>`, `enter <id name>`, `scroll <list id name> <id name or text>`, `start <activity class>`, `back`, `wait`, `quit`. After each
 * step the screen (activity and visible texts) is printed and saved as target/screens/NN.png.
 * Started by AppHost (see the README), not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHostSession {

    @Test
    public void run() throws Exception {
        StandInServer server = new StandInServer(0).start();
        System.out.println("stand-in server on " + server.baseUrl());
        // the phone's media player (Robolectric's has no decoder) plays the stand-in's one-second lesson tone, also
        // from the decrypted local copy of a download
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        // the user allows what the app asks for (the phone's permission dialog is not part of the host)
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(AppDriver.app().getPackageManager()
                .getPackageInfo(AppDriver.app().getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        AppDriver driver = new AppDriver(server).deliveringResults().launch();
        // the phone's contacts book holds two people
        org.robolectric.Robolectric.setupContentProvider(PhoneContacts.class, android.provider.ContactsContract.AUTHORITY)
                .add("Ana Putri", "0811111").add("Budi Santoso", "0822222");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int step = 0;
        String line = "";
        do {
            line = line.trim();
            try {
                if (line.startsWith("tap ")) {
                    driver.tap(line.substring(4).trim());
                } else if (line.startsWith("swipe ")) {
                    driver.swipe(line.substring(6).trim());
                } else if (line.startsWith("type ")) {
                    String[] parts = line.substring(5).trim().split(" ", 2);
                    driver.type(parts[0], parts.length > 1 ? parts[1] : "");
                } else if (line.startsWith("enter ")) {
                    driver.press(line.substring(6).trim(), android.view.KeyEvent.KEYCODE_ENTER);
                } else if (line.startsWith("scroll ")) {
                    String[] parts = line.substring(7).trim().split(" ", 2);
                    driver.scrollTo(parts[0], parts.length > 1 ? parts[1] : "");
                } else if (line.startsWith("start ")) {     // as `adb shell am start -n` starts a declared screen
                    driver.start(new android.content.Intent().setClassName(AppDriver.app(), line.substring(6).trim()));
                } else if (line.equals("back")) {
                    driver.back();
                } else if (line.equals("wait")) {
                    driver.waitMillis(1000);        // a second on the app's clock: what it posted for later runs
                } else if (!line.isEmpty()) {
                    System.out.println("steps: tap <id|text>, swipe <pager id>, type <id> <text>, enter <id>, scroll <list id> <id|text>, start <activity class>, back, wait, quit");
                }
            } catch (Throwable e) {
                System.out.println("step failed: " + e);
            }
            System.out.print(driver.screen());
            File shot = new File(String.format("target/screens/%02d.png", step++));
            driver.screenshot(shot);
            System.out.println("screenshot: " + shot.getPath());
            System.out.flush();
        } while ((line = in.readLine()) != null && !line.trim().equals("quit"));
        server.stop();
    }
}
