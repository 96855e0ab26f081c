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
 * `type <id name> <text>`, `type "<hint or text of the field>" <text>`, `enter <id name>`, `scroll <list id name> <id name or text>`, `wheel <wheel id name> <item>`,
 * `finger`, `finger foreign`, `start <activity class>`, `back`, `wait`, `quit`. After each step the screen (activity and
 * visible texts, the toasts since the last step, the intents handed to other apps) is printed and saved as
 * target/screens/NN.png. An exception the app throws goes to its own handler for uncaught exceptions, as on a phone.
 * Started by AppHost (see the README), not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowRenderNodeAnimator.class)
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
        // the phone's id (Settings.Secure.ANDROID_ID), as every phone has
        android.provider.Settings.Secure.putString(AppDriver.app().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4068");
        AppDriver driver = new AppDriver(server).deliveringResults().launch();
        // the phone's contacts book holds two people
        org.robolectric.Robolectric.setupContentProvider(PhoneContacts.class, android.provider.ContactsContract.AUTHORITY)
                .add("Ana Putri", "0811111").add("Budi Santoso", "0822222");
        // its gallery holds a photo, and its fingerprint sensor knows the owner's finger
        org.robolectric.Robolectric.setupContentProvider(PhoneGallery.class, android.provider.MediaStore.AUTHORITY)
                .addPhoto("IMG_20240501_093000.png", 0xFF2E7D32, 640, 480);
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(
                AppDriver.app().getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int step = 0, toasts = 0, handedOn = 0;
        String line = "";
        do {
            line = line.trim();
            try {
                if (line.startsWith("tap ")) {
                    driver.tap(line.substring(4).trim());
                } else if (line.startsWith("swipe ")) {
                    driver.swipe(line.substring(6).trim());
                } else if (line.startsWith("type ")) {     // type <id name> <text>, or type "<hint or text the field shows>" <text>
                    String rest = line.substring(5).trim();
                    String[] parts = rest.startsWith("\"") && rest.indexOf('"', 1) > 0
                            ? new String[] {rest.substring(1, rest.indexOf('"', 1)), rest.substring(rest.indexOf('"', 1) + 1).trim()} : rest.split(" ", 2);
                    driver.type(parts[0], parts.length > 1 ? parts[1] : "");
                } else if (line.startsWith("enter ")) {
                    driver.press(line.substring(6).trim(), android.view.KeyEvent.KEYCODE_ENTER);
                } else if (line.startsWith("scroll ")) {
                    String[] parts = line.substring(7).trim().split(" ", 2);
                    driver.scrollTo(parts[0], parts.length > 1 ? parts[1] : "");
                } else if (line.startsWith("start ")) {     // as `adb shell am start -n` starts a declared screen
                    driver.start(new android.content.Intent().setClassName(AppDriver.app(), line.substring(6).trim()));
                } else if (line.startsWith("wheel ")) {
                    String[] parts = line.substring(6).trim().split(" ", 2);
                    driver.turnWheel(parts[0], parts.length > 1 ? parts[1] : "");
                } else if (line.equals("finger") || line.equals("finger foreign")) {
                    driver.touchFingerprint(line.equals("finger"));
                } else if (line.equals("back")) {
                    driver.back();
                } else if (line.equals("wait")) {
                    driver.waitMillis(1000);        // a second on the app's clock: what it posted for later runs
                } else if (!line.isEmpty()) {
                    System.out.println("steps: tap <id|text>, swipe <pager id>, type <id|\"hint or text\"> <text>, enter <id>, scroll <list id> <id|text>, wheel <wheel id> <item>, finger, finger foreign, start <activity class>, back, wait, quit");
                }
            } catch (Throwable e) {
                Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                if (handler == null || e.getStackTrace().length == 0 || e.getStackTrace()[0].getClassName().startsWith("host.")) {
                    System.out.println("step failed: " + e);
                } else {    // the app threw: as on a phone, its own handler for uncaught exceptions takes it
                    System.out.println("the app threw " + e + " at " + e.getStackTrace()[0]);
                    handler.uncaughtException(Thread.currentThread(), e);
                    driver.settle();
                }
            }
            System.out.print(driver.screen());
            if (AppDriver.fingerprintPrompt() != null) {
                System.out.println("  [fingerprint prompt] " + AppDriver.fingerprintPrompt().getTitle());
            }
            // what else a user sees: the toasts shown since the last step, and what the app handed to other apps
            java.util.List<android.widget.Toast> shown = org.robolectric.Shadows.shadowOf(AppDriver.app()).getShownToasts();
            for (; toasts < shown.size(); toasts++) System.out.println("  toast: " + text(shown.get(toasts)));
            for (; handedOn < driver.outside.size(); handedOn++) System.out.println("  to another app: " + describe(driver.outside.get(handedOn)));
            File shot = new File(String.format("target/screens/%02d.png", step++));
            driver.screenshot(shot);
            System.out.println("screenshot: " + shot.getPath());
            System.out.flush();
        } while ((line = in.readLine()) != null && !line.trim().equals("quit"));
        server.stop();
    }

    /** A toast's text: the app's toasts are a text view, Toast.makeText's keep their text. */
    private static String text(android.widget.Toast toast) throws ReflectiveOperationException {
        if (toast.getView() instanceof android.widget.TextView) return ((android.widget.TextView) toast.getView()).getText().toString();
        java.lang.reflect.Field text = org.robolectric.shadows.ShadowToast.class.getDeclaredField("text");
        text.setAccessible(true);
        return String.valueOf(text.get(org.robolectric.shadow.api.Shadow.extract(toast)));
    }

    /** An intent with its extras (a chooser's intent inside it, a mail's addresses). */
    private static String describe(android.content.Intent intent) {
        StringBuilder out = new StringBuilder(intent.toString());
        android.os.Bundle extras = intent.getExtras();
        for (String key : extras == null ? java.util.Collections.<String>emptySet() : extras.keySet()) {
            Object value = extras.get(key);
            out.append(' ').append(key).append('=').append(value instanceof android.content.Intent ? "[" + describe((android.content.Intent) value) + "]"
                    : value instanceof Object[] ? java.util.Arrays.toString((Object[]) value) : value);
        }
        return out.toString();
    }
}
