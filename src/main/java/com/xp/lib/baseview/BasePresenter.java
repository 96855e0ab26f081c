package com.xp.lib.baseview;

/**
 * BasePresenter
 */
public interface BasePresenter<V extends BaseView> {

    /**
     * The MVP base classes pass the activity or fragment itself as the view.
     */
    void attachView(V mvpView);

    /**
     * Called from onDestroy of the MVP base classes.
     */
    void detachView();
}
