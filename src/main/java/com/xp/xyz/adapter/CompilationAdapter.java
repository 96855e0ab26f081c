/*
 * Renders compilation files as item_course_detail rows with a download button whose icon follows
 * the stored download record for each file id. The mode field chooses which icons appear, and
 * selectItem keeps at most one row marked so that its title takes the theme colour.
 */
package com.xp.xyz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.course.CompilationData;
import com.xp.xyz.entity.download.FileDownloadEntity;

import org.jetbrains.annotations.NotNull;

public class CompilationAdapter extends BaseQuickAdapter<CompilationData, BaseViewHolder> {

    private int mode=0;
    public CompilationAdapter() {
        super(R.layout.item_course_detail);
        // Registers the download button for child clicks, so taps on it go to the item child click
        // listener.
        addChildClickViewIds(R.id.mImgDownModel);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CompilationData item) {

        helper.setText(R.id.mTVItemTitle,item.getFile_name());
        // Parsed as (free == 1 && mode == 0) || mode == 1: in mode 0 a free file hides the VIP
        // icon and any other file shows it, while mode 1 hides it for every file.
        helper.setGone(R.id.mImgVip,item.getIs_free_id()==1&&mode==0||mode==1);
        FileDownloadEntity fileDownloadEntity= DataBaseUtil.loadDownloadData(item.getId());
        helper.setGone(R.id.mImgDownModel,mode!=1);
        helper.setTextColorRes(R.id.mTVItemTitle,item.isSelect()? R.color.colorTheme : R.color.color_333333);
        // With no stored download record, the button shows the plain download icon.
        if(fileDownloadEntity!=null){
            // States -1, 7 and 0 share the ready icon, 1 the downloaded icon, 2 to 6 the progress
            // icon, and any other value the plain download icon.
            switch (fileDownloadEntity.getDownloadState()){
                case -1:
                case 7:
                case 0:
                    helper.setImageResource(R.id.mImgDownModel,R.mipmap.icon_course_detail_download_ready);
                    break;
                case 1:
                    helper.setImageResource(R.id.mImgDownModel,R.mipmap.icon_course_detail_downloaded);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    helper.setImageResource(R.id.mImgDownModel,R.mipmap.progress);
                    break;
                default:
                    helper.setImageResource(R.id.mImgDownModel,R.mipmap.icon_course_detail_download);
                    break;
            }
        }else{
            helper.setImageResource(R.id.mImgDownModel,R.mipmap.icon_course_detail_download);
        }

    }
    // 选择
    public void selectItem(int position) {
        //清除之前选择的
        for (CompilationData data : getData()) {
            data.setSelect(false);
        }
        //选择指定
        if ( position < getItemCount()) {
            getItem(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next bind; it does not refresh the list itself.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
