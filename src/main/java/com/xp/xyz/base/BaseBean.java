package com.xp.xyz.base;

/**
 * Common parent of the beans parsed from server replies.
 */
public class BaseBean {
}
