/*
 * Binds PersonalHomepageActivity's views. The constructor looks up every required view in source
 * by id, casts it to the field's type, assigns it and hooks the follow button to onViewClicked()
 * through a debouncing listener. unbind nulls each field, detaches that listener and throws if
 * called a second time. The constructor is marked @UiThread and must run on the UI thread.
 */
package com.xp.xyz.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.frame.widget.imageview.CircleImageView;
import com.xp.frame.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;

public class PersonalHomepageActivity_ViewBinding implements Unbinder {
    private PersonalHomepageActivity target;

    /**
     * Kept so that unbind can remove the click listener after the activity's llInterest is nulled.
     */
    private View viewLlInterest;

    @UiThread
    public PersonalHomepageActivity_ViewBinding(final PersonalHomepageActivity target, View source) {
        this.target = target;

        View view;
        // The view in the layout must match the requested class. findRequiredViewAsType fails for
        // a missing view and names the field in its message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llPersonalBg = Utils.findRequiredViewAsType(source, R.id.ll_personal_bg, "field 'llPersonalBg'", LinearLayout.class);
        target.ivInterest = Utils.findRequiredViewAsType(source, R.id.iv_interest, "field 'ivInterest'", ImageView.class);
        target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_interest, "field 'llInterest' and method 'onViewClicked'");
        target.llInterest = Utils.castView(view, R.id.ll_interest, "field 'llInterest'", LinearLayout.class);
        viewLlInterest = view;
        // The handler takes no View, so v is dropped. Quick repeated taps are filtered before
        // onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalHomepageActivity target = this.target;
        // Clearing target first makes any later call to unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.llPersonalBg = null;
        target.ivInterest = null;
        target.tvInterest = null;
        target.llInterest = null;
        target.ivHead = null;
        target.tvNick = null;
        target.tvAddress = null;
        target.tvSignature = null;

        viewLlInterest.setOnClickListener(null);
        viewLlInterest = null;
    }
}
