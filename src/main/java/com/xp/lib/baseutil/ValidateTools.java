package com.xp.lib.baseutil;

/**
 * Text checks.
 */
public class ValidateTools {

    /**
     * True when the text contains at least one ASCII letter, lower or upper case.
     */
    public static boolean isLowerOrUpperCase(String text) {
        return text != null && text.matches(".*[a-zA-Z].*");
    }
}
