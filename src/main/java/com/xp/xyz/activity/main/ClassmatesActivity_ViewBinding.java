/*
 * Binds the contact RecyclerView of a ClassmatesActivity to its rv_contact view and clears that
 * field on unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package com.xp.xyz.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class ClassmatesActivity_ViewBinding implements Unbinder {

  private ClassmatesActivity target;

  @UiThread
  public ClassmatesActivity_ViewBinding(ClassmatesActivity target, View source) {
    this.target = target;

    // Fails if rv_contact is missing from source or is not a RecyclerView.
    target.rvContact = Utils
        .findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'",
            RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassmatesActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvContact = null;
  }
}
