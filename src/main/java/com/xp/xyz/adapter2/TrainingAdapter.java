/*
 * Binds a training course row with its image, name, description and price line. It implements
 * LoadMoreModule so the base adapter can provide load-more paging for the list.
 */
package com.xp.xyz.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.learn.TrainingData;

import org.jetbrains.annotations.NotNull;

public class TrainingAdapter extends BaseQuickAdapter<TrainingData, BaseViewHolder> implements LoadMoreModule {

    public TrainingAdapter() {
        super(R.layout.item_index_training);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TrainingData trainingData) {
        ImageUrls.loadImage(trainingData.getImage()).into(holder.getView(R.id.index_item_index_training_image));
        holder.setText(R.id.index_item_index_training_title,trainingData.getName());
        holder.setText(R.id.index_item_index_training_hint,trainingData.getDescription());
        //显示金钱费用
        if(DataBaseUtil.loadCompilationDataById(trainingData.getId()) != null)
            holder.setText(R.id.index_item_index_training_money,R.string.text_course_is_learning);
        else
            holder.setText(R.id.index_item_index_training_money, UiUtil.getString(R.string.text_number_yuan,trainingData.getMoney()));

    }
}
