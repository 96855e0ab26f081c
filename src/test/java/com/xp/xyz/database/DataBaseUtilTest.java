/*
 * Tests DataBaseUtil's greenDAO-backed store directly, with no server or activity. Cache
 * parameters are keyed by string. A missing key reads as null, and a second write for the same key
 * replaces the first. An object is stored as its string form and read back into its class. Search
 * history is listed newest first.
 */
package com.xp.xyz.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xp.xyz.entity.common.ClockIn;
import com.xp.xyz.entity.search.SearchHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cache parameters stored through greenDAO in the database BXApplication opens. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseUtilTest {

    @Test
    public void aCacheParameterIsStoredReadAndReplaced() {
        // The null read before any write assumes a database with no row for this key.
        assertNull(DataBaseUtil.loadCacheParams("SHOW_GUILD", String.class));
        DataBaseUtil.cacheCacheParams("SHOW_GUILD", "false");
        assertEquals("false", DataBaseUtil.loadCacheParams("SHOW_GUILD", String.class));
        DataBaseUtil.cacheCacheParams("SHOW_GUILD", "true");
        assertEquals("true", DataBaseUtil.loadCacheParams("SHOW_GUILD", String.class));
    }

    @Test
    public void aCachedObjectIsReadBackIntoItsClass() {
        // The value is stored as ClockIn's string form, and loadCacheParams parses that string
        // back into a ClockIn.
        DataBaseUtil.cacheCacheParams("CLOCK_IN", new ClockIn(true, "2026-12-14", 3).toString());
        ClockIn clockIn = DataBaseUtil.loadCacheParams("CLOCK_IN", ClockIn.class);
        assertTrue(clockIn.isClock());
        assertEquals(3, clockIn.getCount());
    }

    @Test
    public void theNewestSearchIsListedFirstAfterAMonth() {
        long now = System.currentTimeMillis();
        // 30L·24·60·60·1000 = 2,592,000,000 ms. This is above Integer.MAX_VALUE (2,147,483,647),
        // so the L keeps the product in long arithmetic.
        DataBaseUtil.cacheSearchHistory(new SearchHistory("english", now - 30L * 24 * 60 * 60 * 1000));
        DataBaseUtil.cacheSearchHistory(new SearchHistory("indonesian", now));
        // Index 0 must be the entry with the later time, even though it was stored second.
        assertEquals("indonesian", DataBaseUtil.loadAllSearchHistory().get(0).getKey());
    }
}
