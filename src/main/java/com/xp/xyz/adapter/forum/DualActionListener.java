/*
 * Callback contract with two no-argument actions, a primary one and a secondary one.
 */
package com.xp.xyz.adapter.forum;

/**
 * 两种操作的监听器
 */
public interface DualActionListener {

    void onPrimaryAction();

    void onSecondaryAction();
}
