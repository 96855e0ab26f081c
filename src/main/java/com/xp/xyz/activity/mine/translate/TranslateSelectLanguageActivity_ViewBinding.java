/*
 * Binds the search box and the language list of TranslateSelectLanguageActivity by id, failing if
 * either is missing or of the wrong type. unbind clears both fields and the target and throws
 * IllegalStateException on a second call; no listeners are attached here.
 */
package com.xp.xyz.activity.mine.translate;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class TranslateSelectLanguageActivity_ViewBinding implements Unbinder {
  private TranslateSelectLanguageActivity target;

  @UiThread
  public TranslateSelectLanguageActivity_ViewBinding(TranslateSelectLanguageActivity target,
      View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvPick = Utils.findRequiredViewAsType(source, R.id.rv_pick, "field 'rvPick'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateSelectLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvPick = null;
  }
}
