/*
 * Defines the presenter contract: attach a view, then later detach it.
 */
package com.xp.lib.baseview;

/**
 * BasePresenter
 */
public interface BasePresenter {

    void attachView(BaseView mvpView);

    void detachView();
}
