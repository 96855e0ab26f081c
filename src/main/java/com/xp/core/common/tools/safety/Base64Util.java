package com.xp.core.common.tools.safety;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reads a Base64 setting (the server switch) as text, through the platform's Base64.
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static String decode(String value) {
        return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
