/*
 * Gives an MVP activity its presenter without explicit construction. The presenter class is read
 * from the subclass's second generic type argument, created by reflection and attached to this
 * activity. Creation and attachment run in onCreate before the base activity's setup, and
 * attachment runs again on every onResume. The presenter is detached after the base onDestroy.
 */
package com.xp.lib.baseview;

import android.os.Bundle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * MVP结构的baseActivity
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<? extends V>> extends BaseActivity {

    public T mPresenter;

    /**
     * Requires the runtime class to extend MVPBaseActivity directly with concrete type arguments,
     * and the presenter to have an accessible no-argument constructor; the reflection errors
     * caught here leave the result null.
     */
    private <T> T getInstance(Object o) {
        try {
            Type type = Objects.requireNonNull(o.getClass().getGenericSuperclass());
            return ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[1]).newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (mPresenter == null) {
            mPresenter = getInstance(this);
        }
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter == null) {
            mPresenter = getInstance(this);
        }
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }
}
