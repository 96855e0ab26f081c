package com.xp.xyz.exercise;

import android.widget.TextView;
import com.xp.xyz.application.BXApplication;
import host.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ScratchTest {
    @Test
    public void explore() throws Exception {
        StandInServer server = new StandInServer(0).start();
        AppDriver driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
        BXApplication.isTokenChecked = false;
        ExerciseSteps.openPractice(driver, "Numbers");
        dump(driver.top().getWindow().getDecorView(), "");
        server.stop();
    }
    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v.getId() > 0 ? " #" + idName(v) : "") + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
    static String idName(android.view.View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return "" + v.getId(); } }
}
