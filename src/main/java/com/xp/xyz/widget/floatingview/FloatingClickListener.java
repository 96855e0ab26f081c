package com.xp.xyz.widget.floatingview;

/**
 * Tap on the floating button.
 */
public interface FloatingClickListener {
    void onClick(FloatingMagnetView magnetView);
}
