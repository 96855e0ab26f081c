// Stand-in for AbsFragment of Aria's sample framework (com.arialyy.frame.core), which is not published: a
// fragment whose layout (setLayoutId) is inflated through data binding; init runs once the view exists, and
// onDelayLoad the first time the fragment is resumed while visible to the user.
package com.arialyy.frame.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class AbsFragment<VB extends ViewDataBinding> extends Fragment {
    private VB binding;
    private boolean delayLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, setLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!delayLoaded && getUserVisibleHint()) {
            delayLoaded = true;
            onDelayLoad();
        }
    }

    protected VB getBinding() {
        return binding;
    }

    protected abstract int setLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void onDelayLoad();

    protected abstract void dataCallback(int result, Object obj);
}
