// Stand-in for StateView (com.github.nukc.stateview), which no registry serves: injected into a container, it
// shows the empty, retry or loading layout over the content (inflated once, on first use) or hides them all
// again; a click on the retry layout goes to the retry listener.
package com.github.nukc.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StateView extends View {
    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private int emptyResource, retryResource, loadingResource;
    private View emptyView, retryView, loadingView;
    private OnRetryClickListener retryClickListener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setWillNotDraw(true);
    }

    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext());
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setEmptyResource(int layoutRes) { emptyResource = layoutRes; }
    public void setRetryResource(int layoutRes) { retryResource = layoutRes; }
    public void setLoadingResource(int layoutRes) { loadingResource = layoutRes; }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryClickListener = listener;
    }

    public void showContent() {
        show(null);
    }

    public View showEmpty() {
        if (emptyView == null) emptyView = inflate(emptyResource);
        return show(emptyView);
    }

    public View showRetry() {
        if (retryView == null) {
            retryView = inflate(retryResource);
            if (retryView != null) retryView.setOnClickListener(v -> {
                if (retryClickListener != null) {
                    showLoading();
                    retryClickListener.onRetryClick();
                }
            });
        }
        return show(retryView);
    }

    public View showLoading() {
        if (loadingView == null) loadingView = inflate(loadingResource);
        return show(loadingView);
    }

    private View inflate(int layoutRes) {
        ViewGroup parent = (ViewGroup) getParent();
        // With no layout set, or while the view has no parent, nothing is inflated and the show
        // method returns null; StateView itself falls back to its own default layouts.
        if (parent == null || layoutRes == 0) return null;
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private View show(View target) {
        for (View v : new View[]{emptyView, retryView, loadingView}) {
            if (v != null) v.setVisibility(v == target ? VISIBLE : GONE);
        }
        if (target != null) target.bringToFront();
        return target;
    }
}
