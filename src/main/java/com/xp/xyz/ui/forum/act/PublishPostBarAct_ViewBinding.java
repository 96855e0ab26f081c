/*
 * Binds the activity's annotated view fields from a root view and sends clicks on the category
 * label and the publish button to onViewClicked. The two clickable views are kept in fields, so
 * unbind can remove their listeners after it clears the activity's references.
 */
package com.xp.xyz.ui.forum.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;

public class PublishPostBarAct_ViewBinding implements Unbinder {
  private PublishPostBarAct target;

  private View view7f09042e;

  private View view7f090076;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public PublishPostBarAct_ViewBinding(PublishPostBarAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishPostBarAct_ViewBinding(final PublishPostBarAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or has another type, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_classify, "field 'tvSelectClassify' and method 'onViewClicked'");
    target.tvSelectClassify = Utils.castView(view, R.id.tv_select_classify, "field 'tvSelectClassify'", TextView.class);
    view7f09042e = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCourseAdvanced = Utils.findRequiredViewAsType(source, R.id.ll_course_advanced, "field 'llCourseAdvanced'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishPostBarAct target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtContent = null;
    target.tvSelectClassify = null;
    target.llCourseAdvanced = null;
    target.btnPublish = null;
    target.tvCount = null;

    // Listeners are removed so the views no longer refer to the activity.
    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
