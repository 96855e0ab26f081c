/*
 * Wires a MineTeacherActivity to the views of its teacher-detail screen: app bar, collapsing
 * toolbar, two copies of the head, name, course count and transfer button (one set with ids ending
 * in top), a commend list and a swipe-refresh container. Five views, the two back icons and three
 * buttons, get a debouncing click listener that forwards to the activity's single onClick, which
 * therefore has to tell them apart by the clicked view. Those five views are also kept here so
 * unbind can remove their listeners after nulling every activity field.
 */
package com.xp.xyz.activity.mine.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.xp.lib.widget.CircleImageView;
import com.xp.xyz.R;

public class MineTeacherActivity_ViewBinding implements Unbinder {
  private MineTeacherActivity target;

  /**
   * Kept only to clear the listener in unbind, since target.ivBack is nulled before that step and
   * could not be used for it.
   */
  private View viewIvBack;

  private View viewIvBackTop;

  private View viewBtApplyTranClass;

  private View viewBtApplyTranClassTop;

  private View viewBtTeacherCommendEnter;

  @UiThread
  public MineTeacherActivity_ViewBinding(MineTeacherActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: fetched untyped, then cast into the field and given a
    // listener, so the same object can be saved for unbind.
    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.ctlToolBar = Utils.findRequiredViewAsType(source, R.id.ctlToolBar, "field 'ctlToolBar'", CollapsingToolbarLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener captures the target parameter, not this.target, so it keeps calling the
    // activity until unbind removes it; rapid repeated taps are collapsed by the debouncing base
    // class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Fully qualified, but the same R class as the other app ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.xp.xyz.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_teacher_head, "field 'ivTeacherHead'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherIntroduction = Utils.findRequiredViewAsType(source, R.id.tvTeacherIntroduction, "field 'tvTeacherIntroduction'", TextView.class);
    // This id comes from com.luck.picture.lib's R class rather than the app's, so the layout must
    // use that id for the lookup to succeed.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivBackTop, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = Utils.castView(view, R.id.ivBackTop, "field 'ivBackTop'", ImageView.class);
    viewIvBackTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivTeacherHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_mine_teacher_head_top, "field 'ivTeacherHeadTop'", CircleImageView.class);
    target.tvTeacherNameTop = Utils.findRequiredViewAsType(source, R.id.tv_mine_teacher_name_top, "field 'tvTeacherNameTop'", TextView.class);
    target.rvMineTeacherCommend = Utils.findRequiredViewAsType(source, R.id.rv_mine_teacher_commend, "field 'rvMineTeacherCommend'", RecyclerView.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    // Looked up without a type cast, so any view type at iv_cover is accepted.
    target.ivCover = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.tvCourseNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'tvCourseNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_apply_tran_class, "field 'btApplyTranClass' and method 'onClick'");
    target.btApplyTranClass = Utils.castView(view, R.id.bt_apply_tran_class, "field 'btApplyTranClass'", AppCompatButton.class);
    viewBtApplyTranClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCourseNumberTop = Utils.findRequiredViewAsType(source, R.id.tv_course_number_top, "field 'tvCourseNumberTop'", TextView.class);
    // Top copy of the transfer button; it shares onClick with the lower one, so both act the same
    // unless onClick checks the id.
    view = Utils.findRequiredView(source, R.id.bt_apply_tran_class_top, "field 'btApplyTranClassTop' and method 'onClick'");
    target.btApplyTranClassTop = Utils.castView(view, R.id.bt_apply_tran_class_top, "field 'btApplyTranClassTop'", AppCompatButton.class);
    viewBtApplyTranClassTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_teacher_commend_enter, "field 'btTeacherCommendEnter' and method 'onClick'");
    target.btTeacherCommendEnter = Utils.castView(view, R.id.bt_teacher_commend_enter, "field 'btTeacherCommendEnter'", AppCompatButton.class);
    viewBtTeacherCommendEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.srlTeacherDetail = Utils.findRequiredViewAsType(source, R.id.srl_teacher_detail, "field 'srlTeacherDetail'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind throws before reaching the already-cleared view fields
    // below, which would otherwise raise a NullPointerException.
    this.target = null;

    target.appBar = null;
    target.ctlToolBar = null;
    target.llContent = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivTeacherHead = null;
    target.tvTeacherName = null;
    target.tvTeacherIntroduction = null;
    target.toolbar = null;
    target.ivBackTop = null;
    target.ivTeacherHeadTop = null;
    target.tvTeacherNameTop = null;
    target.rvMineTeacherCommend = null;
    target.llTitleBar = null;
    target.ivCover = null;
    target.tvCourseNumber = null;
    target.btApplyTranClass = null;
    target.tvCourseNumberTop = null;
    target.btApplyTranClassTop = null;
    target.btTeacherCommendEnter = null;
    target.srlTeacherDetail = null;

    // Removing listeners releases the anonymous listeners, and through them the captured activity,
    // from views that may outlive this binding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvBackTop.setOnClickListener(null);
    viewIvBackTop = null;
    viewBtApplyTranClass.setOnClickListener(null);
    viewBtApplyTranClass = null;
    viewBtApplyTranClassTop.setOnClickListener(null);
    viewBtApplyTranClassTop = null;
    viewBtTeacherCommendEnter.setOnClickListener(null);
    viewBtTeacherCommendEnter = null;
  }
}
