package com.xp.lib.network;

/**
 * Kind of the current network connection.
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_OTHER,
    NETWORK_NO
}
