/*
 * Connects CertDetailPopupWindows to its inflated layout with ButterKnife. The constructor looks
 * up each bound view in source, writes it into the target's field, and routes clicks on the share
 * and close views to target.onClick. unbind undoes all of this once, clearing the fields and the
 * listeners.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

import com.xp.lib.widget.CircleImageView;

public class CertDetailPopupWindows_ViewBinding implements Unbinder
{
    private CertDetailPopupWindows target;

    /**
     * Kept so unbind can detach the click listeners it set.
     */
    private View viewShare;
    private View viewClose;

    @UiThread
    public CertDetailPopupWindows_ViewBinding(final CertDetailPopupWindows target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the view is absent or of another type, so a layout
        // change shows up at bind time with the field name in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvCertHavePosition = Utils.findRequiredViewAsType(source, 2131297745, "field 'tvCertHavePosition'", TextView.class);
        target.tvCertDate = Utils.findRequiredViewAsType(source, 2131297743, "field 'tvCertDate'", TextView.class);
        target.rvCertImage = Utils.findRequiredViewAsType(source, 2131297023, "field 'rvCertImage'", RelativeLayout.class);
        target.ivUserHeader = Utils.findRequiredViewAsType(source, 2131296792, "field 'ivUserHeader'", CircleImageView.class);
        target.tvCertHaveDate = Utils.findRequiredViewAsType(source, 2131297744, "field 'tvCertHaveDate'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, 2131298121, "field 'tvUserName'", TextView.class);
        target.ivCertQR = Utils.findRequiredViewAsType(source, 2131296652, "field 'ivCertQR'", ImageView.class);
        view = Utils.findRequiredView(source, 2131296369, "method 'onClick'");
        viewShare = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not start two saves and shares.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both listeners call the same onClick, which tells the two views apart by id.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CertDetailPopupWindows target = this.target;
        // A second unbind throws instead of silently doing nothing; target is cleared first to
        // record that binding is gone.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references lets the views be garbage collected once the popup is gone.
        target.tvTitle = null;
        target.tvCertHavePosition = null;
        target.tvCertDate = null;
        target.rvCertImage = null;
        target.ivUserHeader = null;
        target.tvCertHaveDate = null;
        target.tvUserName = null;
        target.ivCertQR = null;

        // Detaching the listeners breaks the views' link back to the target through the anonymous
        // listener classes.
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
