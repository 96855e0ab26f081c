/*
 * Checks that the classmates screen lists the phone's contacts once reading them is granted. setUp
 * starts a StandInServer, prepares the driver and registers PhoneContacts for the contacts
 * authority with two seeded entries. The test grants READ_CONTACTS on the application's shadow,
 * starts ClassmatesActivity directly and looks for the seeded names and numbers in the screen
 * text.
 */
package com.xp.xyz.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;

import com.xp.xyz.activity.main.ClassmatesActivity;

import host.AppDriver;
import host.PhoneContacts;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * J (older versions): the classmates screen lists the phone's contacts once reading them is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassmatesTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart();
        // Registering under ContactsContract.AUTHORITY routes the activity's contact queries to
        // these two seeded rows.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY)
                .add("Ana Putri", "0811111").add("Budi Santoso", "0822222");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theGrantedContactsAreListed() {
        // The grant is made before the activity starts, so the screen sees the permission already
        // held.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The 300 ms wait gives the list time to fill before the screen is read.
        driver.start(new Intent(AppDriver.app(), ClassmatesActivity.class)).waitMillis(300);
        String screen = driver.screen();
        assertTrue(screen, screen.contains("Ana Putri") && screen.contains("0811111") && screen.contains("Budi Santoso"));
    }
}
