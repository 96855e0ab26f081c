/*
 * Stores the PDFView and its page-label TextView from a root view into an OperateHelperActivity's
 * fields, with no click handling. unbind sets both to null and can run only once.
 */
package com.xp.xyz.activity.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.xp.xyz.R;

public class OperateHelperActivity_ViewBinding implements Unbinder {
  private OperateHelperActivity target;

  @UiThread
  public OperateHelperActivity_ViewBinding(OperateHelperActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException quoting the field named in
    // the string.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvPDFPage = Utils.findRequiredViewAsType(source, R.id.tv_pdf_page, "field 'tvPDFPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateHelperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null makes the check above reject a repeat unbind.
    this.target = null;

    target.pdfView = null;
    target.tvPDFPage = null;
  }
}
