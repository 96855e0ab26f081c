/*
 * Steps a displayed count up or down by one and keeps the trailing "+" marker. Increments add "+"
 * once the result passes 999, and decrements drop it once the result is 999 or below.
 */
package com.xp.xyz.utils.common;

/**
 * Adjusts count strings; counts above 999 carry a trailing "+".
 */
public class XyzCountUtil {

    public static String getCorrectAddCount(String count) {
        if (count.substring(count.length() - 1).equals("+")) {
            // For example, "1000+" gives "1001+", and "999" reaches the next check and gives
            // "1000+".
            return Integer.valueOf(count.substring(0, count.length() - 1)) + 1 + "+";
        }

        if (Integer.valueOf(count) + 1 > 999) {
            return (Integer.valueOf(count) + 1) + "+";
        }

        return "" + (Integer.valueOf(count) + 1);
    }



    public static String getCorrectReduceCount(String count) {
        if (count.substring(count.length() - 1).equals("+")) {
            int newCount = Integer.valueOf(count.substring(0, count.length() - 1)) - 1;

            // For example, "1001+" gives "1000+", while "1000+" falls through to return plain
            // "999".
            if (newCount > 999) {
                return (newCount) + "+";
            }

            return "" + newCount;
        }

        return "" + (Integer.valueOf(count) - 1);
    }
}
