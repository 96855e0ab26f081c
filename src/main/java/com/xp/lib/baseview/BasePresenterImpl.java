package com.xp.lib.baseview;

/**
 * Presenter base of the MVP screens: holds the attached view while the screen lives.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    /**
     * The attached activity or fragment; null after detachView.
     */
    protected V mView;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView mvpView) {
        this.mView = (V) mvpView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    public boolean isViewNull() {
        return mView == null;
    }
}
