package com.xp.xyz.order;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import host.AppDriver;
import org.robolectric.shadows.ShadowToast;

/** Steps the buying, points and wallet tests share: the Mine tab's menu, the last toast, the server's records. */
public final class ShopSteps {

    private ShopSteps() {
    }

    /** The text of the last toast (the app's toasts are a text view). */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** From the launcher (or the main screen, when the app runs) to an entry of the Mine tab's menu, by its text. */
    public static void openMineMenu(AppDriver driver, String entry) {
        if (driver.top() == null) {
            driver.launch();
            driver.closePopup("cancel");   // the study-mode offer once bought courses load
        }
        driver.tap("llMainMine");
        // the menu is longer than the screen: the tab scrolled down, as a user does, until the entry shows
        driver.scrollTo("nsvMineContent", entry).tap(entry);
    }

    /** One record of the server's state, by a field's value (null when none). */
    public static JsonObject record(AppDriver driver, String collection, String field, String value) {
        for (JsonElement e : driver.server.collection(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }
}
