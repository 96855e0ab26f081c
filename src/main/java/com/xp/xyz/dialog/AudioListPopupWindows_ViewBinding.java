/*
 * Binds the audio popup's two header labels, two lists and outside-touch area into the popup. Both
 * labels get debounced listeners that forward to the popup's onClick, which toggles the matching
 * list; the popup itself wires item taps and the outside area. unbind may run only once; it nulls
 * the five fields and detaches the two label listeners.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class AudioListPopupWindows_ViewBinding implements Unbinder {

    private AudioListPopupWindows target;

    /**
     * The saved label references let unbind remove the listeners after the popup's fields are
     * nulled.
     */
    private View basicToggleView;

    private View highToggleView;

    @UiThread
    public AudioListPopupWindows_ViewBinding(AudioListPopupWindows target, View source) {
        this.target = target;

        View view;
        // The label is found once, checked as a TextView for the field, and then given the toggle
        // listener.
        view = Utils.findRequiredView(source, R.id.tvAudioListBasic, "field 'tvAudioListBasic' and method 'onClick'");
        target.tvAudioListBasic = Utils.castView(view, R.id.tvAudioListBasic, "field 'tvAudioListBasic'", TextView.class);

        basicToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.rvAudioListBasic = Utils.findRequiredViewAsType(source, R.id.rvAudioListBasic, "field 'rvAudioListBasic'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvAudioListHigh, "field 'tvAudioListHigh' and method 'onClick'");
        target.tvAudioListHigh = Utils.castView(view, R.id.tvAudioListHigh, "field 'tvAudioListHigh'", TextView.class);

        highToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.rvAudioListHigh = Utils.findRequiredViewAsType(source, R.id.rvAudioListHigh, "field 'rvAudioListHigh'", RecyclerView.class);
        // Bound as a plain View with no cast or listener here; the popup attaches its own click
        // handler in initListener.
        target.popupOutTouch = Utils.findRequiredView(source, R.id.popupOutTouch, "field 'popupOutTouch'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioListPopupWindows target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAudioListBasic = null;
        target.rvAudioListBasic = null;
        target.tvAudioListHigh = null;
        target.rvAudioListHigh = null;
        target.popupOutTouch = null;

        // Only the two header listeners are removed here; the outside-touch listener that the
        // popup set stays on the view.
        basicToggleView.setOnClickListener(null);
        basicToggleView = null;

        highToggleView.setOnClickListener(null);
        highToggleView = null;
    }
}
