/*
 * Inside a task passed to UiUtil.postThread, reloads stored download entries for the state pairs
 * (2, 1) and (1, 1) and appends a localized suffix to each course name, picking the half-order
 * suffix when the file name contains "（上）" or "（下）" and the normal suffix otherwise.
 */
package com.xp.xyz.util.data;

import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.download.FileDownloadEntity;

import java.util.ArrayList;
import java.util.List;

public class OfflineFileRenameUtil {
    public static void rename(){
        UiUtil.postThread(() -> {
            List<FileDownloadEntity> fileDownloadEntities = DataBaseUtil.loadDownloadDataWithState(2, 1);
            List<FileDownloadEntity> loadingDownloadEntities = DataBaseUtil.loadDownloadDataWithState(1, 1);
            List<FileDownloadEntity> entities = new ArrayList<>();
            if(fileDownloadEntities != null) entities.addAll(fileDownloadEntities);
            if(loadingDownloadEntities != null) entities.addAll(loadingDownloadEntities);
            if(!entities.isEmpty()){
                for (FileDownloadEntity entity : entities) {
                    String suffix = UiUtil.getString(R.string.offline_file_course_normal_order);
                    String suffix_half = UiUtil.getString(R.string.offline_file_course_half_order);
                    String name = entity.getFileName();
                    String courseName = entity.getCourseName();
                    // The contains checks keep the rename idempotent, so repeated runs never
                    // append the same suffix twice; a null course name is left as is.
                    if(name != null && (name.contains("（上）") || name.contains("（下）"))){
                        if(courseName != null && !courseName.contains(suffix_half)) entity.setCourseName(courseName + suffix_half);
                    }else{
                        if(courseName != null && !courseName.contains(suffix)) entity.setCourseName(courseName + suffix);
                    }
                    // Every loaded entity is written back, even when its course name was not
                    // changed.
                    DataBaseUtil.cacheDownloadData(entity);
                }
            }
        });
    }
}
