/*
 * Binds a group of collected topics: a header with the group name and count, and a nested vertical
 * list of CollectTopicAdapter rows. A bind with a "COLLAPSE" or "EXPAND" payload animates the
 * nested list closed or open and rotates the arrow to match. Clicks on nested rows go to the
 * listener stored by setItemClickListener, which is attached to the nested list on each bind while
 * it is set.
 */
package com.xp.xyz.adapter2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.learn.CollectTopic;
import com.xp.xyz.entity.learn.ServiceCollectTopic;
import com.xp.xyz.util.view.AnimationUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ServiceCollectTopicAdapter extends BaseQuickAdapter<ServiceCollectTopic, BaseViewHolder> {

    /**
     * Shared by every group's nested list, so one callback receives clicks from all groups. The
     * position it receives is the row's index within its own group.
     */
    private OnItemClickListener itemClickListener; //选中回调

    public ServiceCollectTopicAdapter() {
        super(R.layout.item_service_collect_topic);
        addChildClickViewIds(R.id.index_item_service_collect_topic_check);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ServiceCollectTopic serviceCollectTopic) {
        holder.setText(R.id.index_item_service_collect_topic_title, serviceCollectTopic.getClass_name());
        holder.setText(R.id.index_item_service_collect_topic_count, UiUtil.getString(R.string.text_collect_topic_count, serviceCollectTopic.getCount()));

        RecyclerView recyclerView = holder.getView(R.id.index_item_service_collect_topic_questions);
        CollectTopicAdapter adapter;
        // The nested adapter and its layout manager are created only on the first bind of a view;
        // recycled views reuse them.
        if (recyclerView.getAdapter() == null) {
            adapter = new CollectTopicAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        } else
            adapter = (CollectTopicAdapter) recyclerView.getAdapter();
        List<CollectTopic> questions = serviceCollectTopic.getQuestions();
        // When questions is null, the nested list is cleared.
        if (questions != null)
            adapter.setList(questions);
        else
            adapter.setList(null);
        // Set on every bind, so a listener registered after earlier binds reaches rows as they are
        // rebound. While no listener is set, the nested adapter keeps whatever listener it already
        // had.
        if (itemClickListener != null)
            adapter.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ServiceCollectTopic data, @NotNull List<?> payloads) {
        super.convert(holder, data, payloads);
        if (!payloads.isEmpty())
            switch (payloads.get(0).toString()) {
                case "COLLAPSE":
                    AnimationUtil.collapse(holder.getView(R.id.index_item_service_collect_topic_questions));
                    AnimationUtil.collapseRotate(holder.getView(R.id.index_item_service_collect_topic_expand_check),R.drawable.svg_arrow_collapse);
                    break;
                case "EXPAND":
                    AnimationUtil.expand(holder.getView(R.id.index_item_service_collect_topic_questions));
                    AnimationUtil.expandRotate(holder.getView(R.id.index_item_service_collect_topic_expand_check),R.drawable.svg_arrow_expand);
                    break;
            }
    }

    //设置item点击事件
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
