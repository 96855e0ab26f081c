/*
 * Binds the wallet screen to MineWalletActivity. The constructor fills seventeen activity fields,
 * among them the app bar, collapsing toolbar, balance text, cover image and history pager. It also
 * fills two copies each of the title row, tab strip, back button and question link, one plain and
 * one suffixed Top. Five views get debounced listeners that all forward to target.onClick: both
 * back buttons, both question links and the withdraw button. unbind nulls every field it set, then
 * detaches those five listeners through the view references this binding kept, and it throws if
 * called twice.
 */
package com.xp.xyz.activity.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class MineWalletActivity_ViewBinding implements Unbinder {
  private MineWalletActivity target;

  /**
   * Five private view references mirror the clickable target fields, so unbind can still reach the
   * views after those fields are nulled.
   */
  private View ivBackView;

  private View tvQuestionView;

  private View btWithdrawView;

  private View ivBackTopView;

  private View tvQuestionTopView;

  @UiThread
  public MineWalletActivity_ViewBinding(MineWalletActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or wrong type throws with the quoted field name. Both
    // the plain and the Top copies must therefore exist in the inflated layout.
    target.appBar = Utils.findRequiredViewAsType(source, 2131296336, "field 'appBar'", AppBarLayout.class);
    target.ctlToolBar = Utils.findRequiredViewAsType(source, 2131296468, "field 'ctlToolBar'", CollapsingToolbarLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, 2131296828, "field 'llContent'", RelativeLayout.class);
    target.ivWalletCover = Utils.findRequiredViewAsType(source, 2131296794, "field 'ivWalletCover'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, 2131297044, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131296646, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, 2131296646, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing keeps quick repeat taps on back from reaching onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTitle and toolbar are looked up by name through R classes; the toolbar id comes from a
    // library's R class, not this app's.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131298035, "field 'tvQuestion' and method 'onClick'");
    target.tvQuestion = Utils.castView(view, 2131298035, "field 'tvQuestion'", TextView.class);
    tvQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296401, "field 'btWithdraw' and method 'onClick'");
    // The withdraw button is typed as AppCompatButton, and castView throws if the view at that id
    // is another class.
    target.btWithdraw = Utils.castView(view, 2131296401, "field 'btWithdraw'", AppCompatButton.class);
    btWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ctlWallet = Utils.findRequiredViewAsType(source, 2131296469, "field 'ctlWallet'", CustomTabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlTitleTop = Utils.findRequiredViewAsType(source, 2131297046, "field 'rlTitleTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131296647, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = Utils.castView(view, 2131296647, "field 'ivBackTop'", ImageView.class);
    ivBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ctlWalletTop = Utils.findRequiredViewAsType(source, 2131296470, "field 'ctlWalletTop'", CustomTabLayout.class);
    view = Utils.findRequiredView(source, 2131298036, "field 'tvQuestionTop' and method 'onClick'");
    target.tvQuestionTop = Utils.castView(view, 2131298036, "field 'tvQuestionTop'", TextView.class);
    tvQuestionTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The history pager and balance text are plain fields with no listener, so unbind only nulls
    // them.
    target.vpWalletHistory = Utils.findRequiredViewAsType(source, 2131298220, "field 'vpWalletHistory'", ViewPager2.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, 2131297735, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.appBar = null;
    target.ctlToolBar = null;
    target.llContent = null;
    target.ivWalletCover = null;
    target.rlTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvQuestion = null;
    target.btWithdraw = null;
    target.ctlWallet = null;
    target.toolbar = null;
    target.rlTitleTop = null;
    target.ivBackTop = null;
    target.ctlWalletTop = null;
    target.tvQuestionTop = null;
    target.vpWalletHistory = null;
    target.tvBalance = null;

    // Detaching the listeners lets the views stop referencing the activity that each anonymous
    // listener captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
    btWithdrawView.setOnClickListener(null);
    btWithdrawView = null;
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
    tvQuestionTopView.setOnClickListener(null);
    tvQuestionTopView = null;
  }
}
