package com.xp.lib.baseutil;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Media links that the server sends DES-encrypted (DES/ECB/PKCS5Padding, Base64 text).
 */
public class DESUtil {

    /**
     * Key shared with the server that encrypts the links.
     */
    private static final String KEY = "xyzmedia";

    /**
     * The plain link, or the text unchanged when it is not an encrypted link (null stays null).
     */
    public static String decode(String data) {
        if (data == null || data.isEmpty()) {
            return data;
        }
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, factory.generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
            byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return data;
        }
    }
}
