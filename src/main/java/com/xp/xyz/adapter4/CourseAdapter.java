/*
 * Shows the user's courses with a cover, name, description and the last watched chapter. It
 * implements LoadMoreModule so the library's load-more paging can be attached. The binding follows
 * CompilationAdapter, but the progress lookup is keyed by the course's class id.
 */
package com.xp.xyz.adapter4;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.course.CourseReadProgress;
import com.xp.xyz.entity.course.EventVideo;
import com.xp.xyz.entity.mine.MineCourse;

import org.jetbrains.annotations.NotNull;

public class CourseAdapter extends BaseQuickAdapter<MineCourse, BaseViewHolder> implements LoadMoreModule {

    public CourseAdapter() {
        super(R.layout.item_class1);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, MineCourse mineCourse) {
        ImageUrls.loadImage(mineCourse.getImage())
                .into((ImageView) baseViewHolder.getView(R.id.class_pic));
        baseViewHolder.setText(R.id.class_name, mineCourse.getClass_name());
        baseViewHolder.setText(R.id.class_describe, mineCourse.getDescription());
        //通过查询数据库，获取最后学习的章节，并更新显示
        CourseReadProgress courseReadProgress = DataBaseUtil.loadCourseReadProgress(mineCourse.getClassId());
        // Null progress and progress without an EventVideo both end in the yt_none fallback, so a
        // reused row never shows another course's chapter title.
        if (courseReadProgress != null) {
            EventVideo eventVideo = courseReadProgress.getEventVideo();
            if (eventVideo != null) {
                baseViewHolder.setText(R.id.tv_last_look_chapter, UiUtil.getString(R.string.last_look_chapter, eventVideo.getTitle()));
            } else {
                baseViewHolder.setText(R.id.tv_last_look_chapter, UiUtil.getString(R.string.last_look_chapter, UiUtil.getString(R.string.yt_none)));
            }
        } else {
            baseViewHolder.setText(R.id.tv_last_look_chapter, UiUtil.getString(R.string.last_look_chapter, UiUtil.getString(R.string.yt_none)));
        }
    }
}
