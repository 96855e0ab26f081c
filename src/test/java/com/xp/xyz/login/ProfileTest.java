/*
 * Edits the signed-in user's profile through the settings screens and checks each change in the
 * StandInServer's users record and on the Mine tab. Every test logs in with
 * LoginSteps.passwordLogin and opens the profile screen from the settings list. Rows are matched
 * by string resource text through tapRow, and user() reads the server's record by phone. The
 * avatar test finishes the picker activity itself, with a result built through the PictureSelector
 * library.
 */
package com.xp.xyz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xp.xyz.activity.user.UserInfoSettingActivity;
import com.xp.xyz.activity.user.UserNameSettingActivity;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** J3: editing the profile from the settings; the server keeps it and the Mine tab shows it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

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

    /**
     * Resolves a string resource in the running app, so expected texts follow its locale.
     */
    private static String text(int id) {
        return AppDriver.app().getString(id);
    }

    /**
     * Scrolls the named list to the row's text before tapping it, as the row may be off screen.
     */
    private void tapRow(String list, int title) {
        driver.scrollTo(list, text(title));
        driver.tap(text(title));
    }

    @Test
    public void aNewNameAndIntroductionAreKeptByTheServerAndShownOnTheMineTab() {
        LoginSteps.passwordLogin(driver, "13800138000", "abc123");
        driver.tap("ivMineSetting");
        tapRow("rvSettingList", 2131887039);
        assertTrue(driver.screen(), driver.top() instanceof UserInfoSettingActivity);
        tapRow("rvUserInfoMenu", com.xp.xyz.R.string.user_name);
        assertTrue(driver.screen(), driver.top() instanceof UserNameSettingActivity);
        driver.type("etUserInfoSettingName", "Ming Li");
        // Tapping the title bar text submits the name; the success toast is checked right after.
        driver.tap("tvTitleBarMoreText");
        assertEquals(text(com.xp.xyz.R.string.update_success), LoginSteps.toast());
        driver.back();
        // Scrolling to the new name checks that the profile list shows it after returning.
        driver.scrollTo("rvUserInfoMenu", "Ming Li");
        tapRow("rvUserInfoMenu", com.xp.xyz.R.string.introduction);
        driver.type("etUserInfoSettingIntroduction", "Practising English every morning.");
        driver.tap("tvTitleBarMoreText");
        assertTrue(driver.screen(), driver.top() instanceof UserInfoSettingActivity);
        // Both fields come from the server's record, where the name is kept as nickname and the
        // introduction as signature.
        JsonObject user = user("13800138000");
        assertEquals("Ming Li", user.get("nickname").getAsString());
        assertEquals("Practising English every morning.", user.get("signature").getAsString());
        // Two backs leave the introduction and profile screens, landing on the Mine tab whose
        // views are read next.
        driver.back();
        driver.back();
        assertEquals("Ming Li", ((TextView) driver.find("tvMineUserName")).getText().toString());
        assertEquals("Practising English every morning.", ((TextView) driver.find("tvMineUserIntroduction")).getText().toString());
    }

    @Test
    public void aGenderChangeKeepsTheBirthplaceJustPicked() {
        LoginSteps.passwordLogin(driver, "13800138000", "abc123");
        driver.tap("ivMineSetting");
        tapRow("rvSettingList", 2131887039);
        tapRow("rvUserInfoMenu", com.xp.xyz.R.string.birthplace);
        // The birthplace is picked first, so the gender save that follows can be checked for
        // keeping it.
        driver.turnWheel("pop_address_province", "Beijing").tap("Done");
        tapRow("rvUserInfoMenu", com.xp.xyz.R.string.sex);
        driver.turnWheel("pvPickerList", text(com.xp.xyz.R.string.female)).tap("Done");
        JsonObject user = user("13800138000");
        assertEquals("Beijing", user.get("province").getAsString());
        // The female choice is kept on the server as the string 2.
        assertEquals("2", user.get("sex").getAsString());
        // The row text joins province, city and country with no separator, with city and country
        // taken from the server's record. This scroll checks the birthplace row still shows what
        // the server keeps.
        driver.scrollTo("rvUserInfoMenu", "Beijing" + user.get("city").getAsString() + user.get("country").getAsString());
    }

    @Test
    public void anAvatarPickedInThePictureSelectorIsUploadedAndKept() throws Exception {
        LoginSteps.passwordLogin(driver, "13800138000", "abc123");
        // Turned on before the picker is opened, ahead of the result set on it below.
        driver.deliveringResults();
        driver.tap("ivMineSetting");
        tapRow("rvSettingList", 2131887039);
        driver.tap("rlUserInfoHead");
        // the picker (the served PictureSelector) is on top; the user picks one photo of the phone
        android.app.Activity picker = driver.top();
        // The package prefix checks that the picker library's activity is on top without naming
        // its class.
        assertTrue(driver.screen(), picker.getClass().getName().startsWith("com.luck.picture.lib."));
        // An 8 by 8 ARGB PNG at quality 100 is written to the cache directory as the picked photo.
        // The try-with-resources closes the stream before the path is handed on.
        java.io.File photo = new java.io.File(AppDriver.app().getCacheDir(), "me.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/png");
        // The single media item goes back through PictureSelector.putIntentResult with RESULT_OK,
        // set before finish() so the result is attached when the picker closes.
        picker.setResult(android.app.Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.List.of(media))));
        picker.finish();
        // settle() lets the finish and whatever it triggers run before the checks.
        driver.settle();
        assertTrue(driver.screen(), driver.top() instanceof UserInfoSettingActivity);
        String head = user("13800138000").get("headImg").getAsString();
        // headImg must point under the server's media/upload/ path, so the image has to have
        // reached the server.
        assertTrue(head, head.startsWith(server.baseUrl() + "media/upload/"));
    }

    /**
     * Returns the first users record with this phone, or null when there is none.
     */
    private JsonObject user(String phone) {
        for (JsonElement e : server.collection("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
