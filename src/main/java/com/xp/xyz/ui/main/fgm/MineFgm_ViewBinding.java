/*
 * Connects a MineFgm instance to the views in its layout and later disconnects it. The constructor
 * looks up each view by resource id under source and stores typed references into the fragment's
 * fields. It attaches a debounced click listener to sixteen of the views, and each listener
 * forwards the clicked view to the fragment's single onViewClicked method. It also keeps its own
 * untyped reference to every clickable view. Those references let unbind, which may run only once,
 * detach the listeners and null out both the fragment's fields and its own.
 */
package com.xp.xyz.ui.main.fgm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.core.common.widget.imageview.MyCircleImageView;
import com.xp.xyz.R;

/**
 * Implements ButterKnife's Unbinder so the owner can keep this object and call unbind when its
 * views are torn down.
 */
public class MineFgm_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses that null to reject a second call.
   */
  private MineFgm target;

  /**
   * Each holds the exact View instance that received a listener, including tvUserRule whose view
   * is never stored on the fragment. This lets unbind remove listeners without looking views up
   * again.
   */
  private View ivSettingView;
  private View ivModifyInfoView;
  private View llMyPostBarView;
  private View llCollectionView;
  private View llInterestView;
  private View llMyOffLineView;
  private View tvMyPunchView;
  private View tvCouponView;
  private View tvMyIntegralView;
  private View tvStudyTrackView;
  private View tvOnLineServiceView;
  private View llSystemMsgView;
  private View tvOpinionView;
  private View tvGeneralQuestionView;
  private View tvPlayDownloadView;
  private View tvUserRuleView;

  /**
   * source is the root searched for every id. Each lookup throws IllegalStateException if the id
   * is absent under source or the view has the wrong class, and the quoted description goes into
   * the message. A failure partway leaves earlier fields set and earlier listeners attached.
   */
  public MineFgm_ViewBinding(final MineFgm target, View source) {
    this.target = target;

    View view;
    // These are display-only views. Each is found and cast in one step with no listener, so unbind
    // only nulls its field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", MyCircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    // For clickable views the raw view is fetched first and then cast for the field. The same
    // instance is both stored in the typed field and kept untyped below for removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled. Its guard is shared by all its instances, so near-simultaneous taps on two
    // different views here reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the view itself rather than a fixed value, so the one shared handler can tell
        // from v which of the sixteen views was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_info, "field 'ivModifyInfo' and method 'onViewClicked'");
    target.ivModifyInfo = Utils.castView(view, R.id.iv_modify_info, "field 'ivModifyInfo'", ImageView.class);
    ivModifyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Count views like this one are bound without a listener, separately from the clickable layout
    // bound right after it.
    target.myPostBarNum = Utils.findRequiredViewAsType(source, R.id.my_post_bar_num, "field 'myPostBarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_post_bar, "field 'llMyPostBar' and method 'onViewClicked'");
    target.llMyPostBar = Utils.castView(view, R.id.ll_my_post_bar, "field 'llMyPostBar'", LinearLayout.class);
    llMyPostBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInterestNum = Utils.findRequiredViewAsType(source, R.id.tv_interest_num, "field 'tvInterestNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_interest, "field 'llInterest' and method 'onViewClicked'");
    target.llInterest = Utils.castView(view, R.id.ll_interest, "field 'llInterest'", LinearLayout.class);
    llInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOffLineNum = Utils.findRequiredViewAsType(source, R.id.tv_off_line_num, "field 'tvOffLineNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_off_line, "field 'llMyOffLine' and method 'onViewClicked'");
    target.llMyOffLine = Utils.castView(view, R.id.ll_my_off_line, "field 'llMyOffLine'", LinearLayout.class);
    llMyOffLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_punch, "field 'tvMyPunch' and method 'onViewClicked'");
    target.tvMyPunch = Utils.castView(view, R.id.tv_my_punch, "field 'tvMyPunch'", TextView.class);
    tvMyPunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_integral, "field 'tvMyIntegral' and method 'onViewClicked'");
    target.tvMyIntegral = Utils.castView(view, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    tvMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_track, "field 'tvStudyTrack' and method 'onViewClicked'");
    target.tvStudyTrack = Utils.castView(view, R.id.tv_study_track, "field 'tvStudyTrack'", TextView.class);
    tvStudyTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on_line_service, "field 'tvOnLineService' and method 'onViewClicked'");
    target.tvOnLineService = Utils.castView(view, R.id.tv_on_line_service, "field 'tvOnLineService'", TextView.class);
    tvOnLineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_general_question, "field 'tvGeneralQuestion' and method 'onViewClicked'");
    target.tvGeneralQuestion = Utils.castView(view, R.id.tv_general_question, "field 'tvGeneralQuestion'", TextView.class);
    tvGeneralQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound after tvGeneralQuestion even though llSystemMsgView is declared earlier. Lookup order
    // only decides which missing view is reported first.
    target.tvSystemMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_num, "field 'tvSystemMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_system_msg, "field 'llSystemMsg' and method 'onViewClicked'");
    target.llSystemMsg = Utils.castView(view, R.id.ll_system_msg, "field 'llSystemMsg'", LinearLayout.class);
    llSystemMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opinion, "field 'tvOpinion' and method 'onViewClicked'");
    target.tvOpinion = Utils.castView(view, R.id.tv_opinion, "field 'tvOpinion'", TextView.class);
    tvOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_download, "field 'tvPlayDownload' and method 'onViewClicked'");
    target.tvPlayDownload = Utils.castView(view, R.id.tv_play_download, "field 'tvPlayDownload'", TextView.class);
    tvPlayDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because this view gets a listener but no fragment
    // field. On unbind it is therefore cleared only through tvUserRuleView.
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "method 'onViewClicked'");
    tvUserRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call once, after the fragment's views are no longer in use; a second call throws.
   */
  @Override
  public void unbind() {
    MineFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local and the field is cleared before any other work. A repeat
    // call therefore fails at the check above even if the cleanup below throws.
    this.target = null;

    // Nulling the fragment's view fields lets the discarded views be collected while the fragment
    // lives on. Fragment code that reads these fields after unbind will see null.
    target.ivHead = null;
    target.tvNick = null;
    target.tvAddress = null;
    target.tvSignature = null;
    target.ivSetting = null;
    target.ivModifyInfo = null;
    target.myPostBarNum = null;
    target.llMyPostBar = null;
    target.tvCollectionNum = null;
    target.llCollection = null;
    target.tvInterestNum = null;
    target.llInterest = null;
    target.tvOffLineNum = null;
    target.llMyOffLine = null;
    target.tvMyPunch = null;
    target.tvCoupon = null;
    target.tvMyIntegral = null;
    target.tvStudyTrack = null;
    target.tvOnLineService = null;
    target.tvGeneralQuestion = null;
    target.tvSystemMsgNum = null;
    target.llSystemMsg = null;
    target.tvOpinion = null;
    target.tvPlayDownload = null;

    // Each listener is an anonymous class that captures target. Removing it drops that view's
    // reference to the fragment, and then the stored view is released.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivModifyInfoView.setOnClickListener(null);
    ivModifyInfoView = null;
    llMyPostBarView.setOnClickListener(null);
    llMyPostBarView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llInterestView.setOnClickListener(null);
    llInterestView = null;
    llMyOffLineView.setOnClickListener(null);
    llMyOffLineView = null;
    tvMyPunchView.setOnClickListener(null);
    tvMyPunchView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvMyIntegralView.setOnClickListener(null);
    tvMyIntegralView = null;
    tvStudyTrackView.setOnClickListener(null);
    tvStudyTrackView = null;
    tvOnLineServiceView.setOnClickListener(null);
    tvOnLineServiceView = null;
    tvGeneralQuestionView.setOnClickListener(null);
    tvGeneralQuestionView = null;
    llSystemMsgView.setOnClickListener(null);
    llSystemMsgView = null;
    tvOpinionView.setOnClickListener(null);
    tvOpinionView = null;
    tvPlayDownloadView.setOnClickListener(null);
    tvPlayDownloadView = null;
    // tvUserRule is cleared here even though no fragment field was nulled for it above.
    tvUserRuleView.setOnClickListener(null);
    tvUserRuleView = null;
  }
}
