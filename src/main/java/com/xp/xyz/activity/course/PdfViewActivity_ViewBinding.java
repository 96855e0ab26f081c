/*
 * Binds the same pdfView and tv_pdf_page ids as OperateHelperActivity's binder, here onto a
 * PdfViewActivity. No listeners are attached, and unbind clears both fields once.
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

public class PdfViewActivity_ViewBinding implements Unbinder {
  private PdfViewActivity target;

  @UiThread
  public PdfViewActivity_ViewBinding(PdfViewActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // If either lookup fails, IllegalStateException is thrown and any field already assigned stays
    // set.
    target.tvPDFPage = Utils.findRequiredViewAsType(source, R.id.tv_pdf_page, "field 'tvPDFPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.tvPDFPage = null;
  }
}
