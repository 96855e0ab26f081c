package com.xp.xyz.forum;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.UserInfo;

import standin.StandInServer;

/** What a later start of a signed-in user (Li Ming, 1001) leaves behind, for the forum tests. */
final class ForumUser {

    private ForumUser() {
    }

    static void signIn(StandInServer server) {
        DataBaseUtil.cacheCacheParams("SHOW_PROTOCOL_DIALOG", "agree");
        DataBaseUtil.cacheCacheParams("SHOW_GUILD", "false");
        DataBaseUtil.cacheCacheParams("UPGRADE_DATABASE_VERSION", "5");
        UserInfo user = new UserInfo();
        user.setUid(1001);
        user.setNickname("Li Ming");
        user.setToken(server.tokenFor("13800138000"));
        DataBaseUtil.cacheUserInfo(user);
    }

    /** How many rows of a server collection have the given field values (pairs of name, value). */
    static int rows(StandInServer server, String collection, Object... fieldValues) {
        int n = 0;
        for (JsonElement e : server.collection(collection)) {
            JsonObject o = e.getAsJsonObject();
            boolean all = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                all &= o.has((String) fieldValues[i]) && o.get((String) fieldValues[i]).getAsString().equals(String.valueOf(fieldValues[i + 1]));
            }
            if (all) n++;
        }
        return n;
    }
}
