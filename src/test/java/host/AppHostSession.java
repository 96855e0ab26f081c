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
 * `type <id name> <text>`, `back`, `wait`, `quit`. After each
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
        AppDriver driver = new AppDriver(server);
        // the phone's user allows the app the permissions it asks for (storage for downloads, ...)
        android.app.Application app = AppDriver.app();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        driver.launch();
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
                } else if (line.equals("back")) {
                    driver.back();
                } else if (line.equals("wait")) {
                    driver.settle();
                } else if (!line.isEmpty()) {
                    System.out.println("steps: tap <id|text>, swipe <pager id>, type <id> <text>, back, wait, quit");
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
