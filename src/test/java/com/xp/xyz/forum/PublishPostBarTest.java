/*
 * Tests the post publishing page. setUp launches with a driver set to deliver activity results,
 * caches the signed-in user and opens the publish page from the forum tab. The helpers write a
 * small PNG and hand it back as the picture library's result, choose a module on the wheel, and
 * read whether the title bar's publish text is enabled. The tests check that text, a picture and a
 * module are all needed before publishing is allowed, and that removing a picture updates both the
 * media list and the button. They also check that publishing stores a post with an uploaded file
 * URL and closes the page, and that a cancelled touch does not select a picture.
 */
package com.xp.xyz.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xp.xyz.activity.forum.PublishPostBarActivity;

import host.AppDriver;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** F1: publishing a post with a picture; the rules that keep the publish button off. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostBarTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).deliveringResults();
        ForumUser.signIn(server);
        driver.launch().tap("llMainForum").tap("tvPublish");
        assertTrue(driver.screen(), driver.top() instanceof PublishPostBarActivity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the add slot and picks one picture in the gallery the served PictureSelector opens. */
    private void pickPicture() throws Exception {
        // Writes a real 8 by 8 PNG so the path handed back points at a file that decodes.
        File png = new File(AppDriver.app().getCacheDir(), "walk.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The publish activity is kept so the check below can tell that the click opened a
        // different activity from the picture library.
        Activity publish = driver.top();
        ((RecyclerView) driver.find("rvPostBarPublishMedia")).getChildAt(0).performClick();
        driver.settle();
        Activity gallery = driver.top();
        assertTrue(gallery.getClass().getName(), gallery != publish && gallery.getClass().getName().startsWith("com.luck.picture"));
        // Path, real path and Android Q path all point at the same file, so whichever one the page
        // reads finds it.
        LocalMedia picture = new LocalMedia();
        picture.setPath(png.getPath());
        picture.setRealPath(png.getPath());
        picture.setAndroidQToPath(png.getPath());
        picture.setMimeType("image/png");
        // putIntentResult packs the list in the library's result format, and finishing the gallery
        // delivers RESULT_OK back to the publish page.
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(List.of(picture))));
        gallery.finish();
        driver.settle();
    }

    private void chooseModule() {
        driver.tap("tvPublishPostBarSelectType");
        ((com.wx.wheelview.widget.WheelView<?>) driver.find("pvPickerList")).setSelection(0);   // the wheel stops on the first module
        // Done confirms the wheel's current item as the module.
        driver.tap("Done");
    }

    private boolean canPublish() {
        // Publishing is allowed exactly when the title bar's text view is enabled.
        return driver.find("tvTitleBarMoreText").isEnabled();
    }

    @Test
    public void aPostWithAPictureIsUploadedPublishedAndClosesThePage() throws Exception {
        driver.type("etPublishPostBarContent", "My desk after class");
        pickPicture();
        chooseModule();
        assertTrue(canPublish());
        driver.tap("tvTitleBarMoreText");
        // Runs the main looper two seconds ahead so that delayed work after the upload and the
        // publish completes before the checks.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        driver.settle();
        assertFalse(driver.top() instanceof PublishPostBarActivity);
        JsonArray ties = server.collection("ties");
        // The newest post is the last row of ties.
        JsonObject post = ties.get(ties.size() - 1).getAsJsonObject();
        assertEquals("My desk after class", post.get("content").getAsString());
        assertEquals(1001, post.get("uid").getAsInt());
        // The first wheel item must store typeId 1.
        assertEquals(1, post.get("typeId").getAsInt());
        String url = post.getAsJsonArray("files").get(0).getAsJsonObject().get("file").getAsString();
        // The file URL must lie under the server's upload path, which shows the picture was
        // uploaded before the post was stored.
        assertTrue(url, url.startsWith(server.baseUrl() + "media/upload/"));
    }

    @Test
    public void withoutTextOrWithoutAModuleThePostCannotBePublished() throws Exception {
        pickPicture();
        chooseModule();
        assertFalse("no text", canPublish());
        // Leaving and reopening starts the page fresh, with no picture, text or module.
        driver.back();   // leave and come again: nothing is chosen
        driver.tap("tvPublish");
        pickPicture();
        driver.type("etPublishPostBarContent", "No module yet");
        // With text and a picture but no module, publishing stays off until a module is chosen.
        assertFalse("no module", canPublish());
        chooseModule();
        assertTrue(canPublish());
    }

    @Test
    public void aPickedPictureIsRemovedAgain() throws Exception {
        pickPicture();
        RecyclerView media = (RecyclerView) driver.find("rvPostBarPublishMedia");
        // Two items: the picked picture plus the add slot.
        assertEquals(2, media.getAdapter().getItemCount());
        driver.tap("iconDelMedia").tap("tvDialogOk");
        assertEquals(1, media.getAdapter().getItemCount());   // the add slot only
    }

    @Test
    public void removingTheOnlyPictureTurnsPublishOffAgain() throws Exception {
        driver.type("etPublishPostBarContent", "My desk after class");
        pickPicture();
        chooseModule();
        driver.tap("iconDelMedia").tap("tvDialogOk");
        // Text and module remain, yet publishing turns off once the only picture is gone.
        assertFalse(canPublish());
    }

    /** A touch on a picture that a scroll takes over (cancelled, not lifted) does not pick the picture up a second later. */
    @Test
    public void aCancelledTouchOnAPictureDoesNotPickItUp() throws Exception {
        pickPicture();
        RecyclerView media = (RecyclerView) driver.find("rvPostBarPublishMedia");
        android.view.View cell = media.findContainingItemView(media.findViewById(com.xp.xyz.R.id.imgPublishMedia));
        // Both events share one down time, and the cancel follows 100 ms later at the same point
        // 4,4 inside the cell.
        long now = android.os.SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 4, 4, 0));
        cell.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_CANCEL, 4, 4, 0));
        // Two seconds of idling let any delayed long-press or pick run before the check.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(cell.isSelected());
    }
}
