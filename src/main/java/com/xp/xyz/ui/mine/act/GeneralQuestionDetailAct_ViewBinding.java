/*
 * Connects GeneralQuestionDetailAct's four view fields to the layout ids and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the search root. Each
 * lookup fails at once if the id is missing or the view has the wrong type.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class GeneralQuestionDetailAct_ViewBinding implements Unbinder {
  private GeneralQuestionDetailAct target;

  public GeneralQuestionDetailAct_ViewBinding(GeneralQuestionDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeneralQuestionDetailAct_ViewBinding(GeneralQuestionDetailAct target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GeneralQuestionDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.webView = null;
    target.tvContent = null;
  }
}
