/*
 * Callbacks for connectivity changes: one for losing the network, one for gaining it.
 */
package com.xp.lib.network;

public interface NetStateListener {
    /**
     * 联网
     */
    void onNetConnected(NetworkType networkType);

    /**
     * 断网
     */
    void onNetDisconnected();
}
