/*
 * Tracks the device's connectivity and tells registered listeners when the network type changes.
 * The static methods all act on one shared instance held by InstanceHolder. registerNetReceiver
 * subscribes that instance to connectivity broadcasts. onReceive then resolves the current type
 * with NetworkTypeResolver, and dispatchNetworkType notifies the listener list only when the type
 * differs from the last one stored. Listeners stay in the list until removeListener is called.
 */
package com.xp.lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.xp.lib.baseutil.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class NetStateChangeReceiver extends BroadcastReceiver {
    private NetworkType networkType;

    private final List<NetStateListener> listeners = new ArrayList<>();

    /**
     * The class loader creates the shared instance once, the first time a static method touches
     * InstanceHolder.
     */
    private static class InstanceHolder {
        private static final NetStateChangeReceiver instance = new NetStateChangeReceiver();
    }

    /**
     * Records the type at creation so that a first broadcast reporting the same type is not
     * dispatched. If resolving throws, the field stays null and the next broadcast with a non-null
     * type is dispatched.
     */
    public NetStateChangeReceiver() {
        try {
            this.networkType = NetworkTypeResolver.getNetworkType(UiUtil.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dispatchNetworkType(NetworkType networkType) {
        // Equal types mean no change, so two broadcasts in a row with the same type notify nobody
        // the second time.
        if (this.networkType == networkType) {
            return;
        }

        this.networkType = networkType;

        // NETWORK_NO goes to onNetDisconnected; every other type goes to onNetConnected with that
        // type.
        if (networkType == NetworkType.NETWORK_NO) {
            for (NetStateListener netChangeObserver : listeners) {
                netChangeObserver.onNetDisconnected();
            }
        } else {
            for (NetStateListener netChangeObserver : listeners) {
                netChangeObserver.onNetConnected(networkType);
            }
        }
    }

    public static void addListener(NetStateListener l) {
        if (l == null) {
            return;
        }

        // contains uses equals, so a listener added twice is stored once and notified once.
        if (!InstanceHolder.instance.listeners.contains(l)) {
            InstanceHolder.instance.listeners.add(l);
        }
    }

    /**
     * 注册广播
     *
     * @param context 上下文
     */
    public static void registerNetReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Until this runs, onReceive is never called and listeners hear nothing; undo it with
        // unregisterNetReceiver on the same context.
        context.registerReceiver(InstanceHolder.instance, intentFilter);
    }

    public static void removeListener(NetStateListener l) {
        if (l == null) {
            return;
        }

        if (InstanceHolder.instance.listeners == null) {
            return;
        }

        InstanceHolder.instance.listeners.remove(l);
    }

    public static void unregisterNetReceiver(Context context) {
        context.unregisterReceiver(InstanceHolder.instance);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            try {
                dispatchNetworkType(NetworkTypeResolver.getNetworkType(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
