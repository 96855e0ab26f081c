/*
 * Binds the SwipeRefreshLayout and the RecyclerView of a CollectTopicActivity from the given root
 * into its fields, and nulls them in unbind. No listeners are set.
 */
package com.xp.xyz.activity.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CollectTopicActivity_ViewBinding implements Unbinder {
  private CollectTopicActivity target;

  @UiThread
  public CollectTopicActivity_ViewBinding(CollectTopicActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different class makes this throw IllegalStateException, with the
    // field named in the message.
    target.srlCollectTopicList = Utils.findRequiredViewAsType(source, R.id.srl_collect_topic_list, "field 'srlCollectTopicList'", SwipeRefreshLayout.class);
    target.rvCollectTopicList = Utils.findRequiredViewAsType(source, R.id.rv_collect_topic_list, "field 'rvCollectTopicList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind twice fails here.
    this.target = null;

    target.srlCollectTopicList = null;
    target.rvCollectTopicList = null;
  }
}
