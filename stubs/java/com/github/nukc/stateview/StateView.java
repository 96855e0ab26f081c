// Stand-in for StateView (com.github.nukc.stateview, not served by any registry): only the members
// the app calls. It is a view added on top of a parent's content that shows one of three layouts
// (empty, retry, loading) or nothing.
package com.github.nukc.stateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StateView extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private int emptyResource;
    private int retryResource;
    private int loadingResource;
    private OnRetryClickListener onRetryClickListener;

    public StateView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** Adds a StateView over the parent's children, filling the parent. */
    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext());
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setEmptyResource(int emptyResource) {
        this.emptyResource = emptyResource;
    }

    public void setRetryResource(int retryResource) {
        this.retryResource = retryResource;
    }

    public void setLoadingResource(int loadingResource) {
        this.loadingResource = loadingResource;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.onRetryClickListener = listener;
    }

    /** Hides the state layouts so the content shows. */
    public void showContent() {
        removeAllViews();
        setVisibility(GONE);
    }

    public View showEmpty() {
        return show(emptyResource);
    }

    public View showLoading() {
        return show(loadingResource);
    }

    /** The retry layout; a tap on it calls the retry listener. */
    public View showRetry() {
        View view = show(retryResource);
        if (view != null) {
            view.setOnClickListener(v -> {
                if (onRetryClickListener != null) {
                    showLoading();
                    onRetryClickListener.onRetryClick();
                }
            });
        }
        return view;
    }

    private View show(int layoutResource) {
        removeAllViews();
        if (layoutResource == 0) {
            setVisibility(GONE);
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutResource, this, false);
        addView(view);
        setVisibility(VISIBLE);
        bringToFront();
        return view;
    }
}
