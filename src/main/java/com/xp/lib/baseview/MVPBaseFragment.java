/*
 * Creates and attaches a presenter for MVP fragments by reading index 1 of the subclass's generic
 * superclass arguments as the presenter class and building it through its no-argument constructor.
 * Whichever of onCreateView, onActivityCreated or onResume first finds no presenter creates it and
 * attaches this fragment once, and the later callbacks leave it alone. onDestroy detaches it after
 * BaseFragment's cleanup but keeps the reference.
 */
package com.xp.lib.baseview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<? extends V>> extends BaseFragment {

    public T mPresenter;

    /**
     * i is the position of the type argument to use. A generic superclass that is not
     * parameterized throws a ClassCastException, which is not caught here.
     */
    private <T> T getInstance(Object o, int i) {
        try {
            Type type = Objects.requireNonNull(o.getClass().getGenericSuperclass());
            return ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[i]).newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        if (mPresenter == null) {
            mPresenter = getInstance(this, 1);
            if (mPresenter != null) {
                mPresenter.attachView((V) this);
            }
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Ensures the presenter is ready before BaseFragment builds the view, and so before the
        // first onResume calls initData.
        if (mPresenter == null) {
            mPresenter = getInstance(this, 1);
            if (mPresenter != null) {
                mPresenter.attachView((V) this);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter == null) {
            mPresenter = getInstance(this, 1);
            if (mPresenter != null) {
                mPresenter.attachView((V) this);
            }
        }
    }

}
