/*
 * Binds downloaded-course rows from MyOfflineBean. Each row gets a title joined from three parts,
 * counters for videos, audio, words and sentences, and a cover image. The cover comes from Aria's
 * local download record for its URL when one exists; otherwise it is loaded from the URL itself.
 */
package com.xp.xyz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.AndroidUtils;
import com.xp.core.common.widget.imageview.CircleImageView;
import com.xp.xyz.R;
import com.xp.xyz.bean.MyOfflineBean;
import com.xp.xyz.ui.common.util.MyOfflineUtil;

import java.util.List;

public class MyDownloadAdapter extends BaseQuickAdapter<MyOfflineBean, BaseViewHolder> {
    public MyDownloadAdapter(@Nullable List<MyOfflineBean> data) {
        super(R.layout.item_my_download, data);
        // Delete-icon taps go to the child-click listener that the host sets on this adapter.
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOfflineBean myOfflineBean) {
        CircleImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_word_count = holder.getView(R.id.tv_word_count);
        TextView tv_sentence_count = holder.getView(R.id.tv_sentence_count);

        // getD() equal to 1 hides both the word and sentence counters; any other value shows them.
        if (myOfflineBean.getD()==1){
            tv_word_count.setVisibility(View.GONE);
            tv_sentence_count.setVisibility(View.GONE);
        }else{
            tv_word_count.setVisibility(View.VISIBLE);
            tv_sentence_count.setVisibility(View.VISIBLE);
        }

        // Every "%2B/" in the cover URL becomes "/" before the lookup and load, so "a%2B/b.png"
        // turns into "a/b.png".
        String img = myOfflineBean.getClassImgUrl().replace("%2B/","/");

        withPictureUrlFindPictureAndShow(img,iv_img);

        if (!StringUtil.isEmpty(myOfflineBean.getA())){
            // The title joins getA() with the names MyOfflineUtil returns for getB() and getD(),
            // with no separator between them. The title is left untouched when getA() is empty.
            tv_title.setText(String.format("%s%s%s",myOfflineBean.getA(), MyOfflineUtil.withTypeGetClassName(myOfflineBean.getB()),MyOfflineUtil.withCourseTypeGetCourseName(myOfflineBean.getD())));
        }


        // Each counter prints the number followed directly by its label resource; for example, 3
        // videos gives "3" followed by the video-count label.
        holder.setText(R.id.tv_video_count, String.format("%d%s",myOfflineBean.getVideoNum(), AndroidUtils.INSTANCE.getString(R.string.my_download_vidoe_count)));
        holder.setText(R.id.tv_audio_count, String.format("%d%s",myOfflineBean.getAudioNum(),AndroidUtils.INSTANCE.getString(R.string.my_download_audio_count)));
        holder.setText(R.id.tv_word_count, String.format("%d%s",myOfflineBean.getWordNum(),AndroidUtils.INSTANCE.getString(R.string.my_download_word_count)));
        holder.setText(R.id.tv_sentence_count, String.format("%d%s",myOfflineBean.getSentenceNum(),getContext().getResources().getString(R.string.my_download_sentence_count)));
    }

    /**
     * For a non-empty URL, this asks Aria for the first download entity recorded under that URL.
     * When it finds one, Glide loads the entity's local file path; when the lookup returns null,
     * Glide loads the URL.
     */
    private void withPictureUrlFindPictureAndShow(String url,ImageView imageView){
        DownloadEntity entity = new DownloadEntity();
        if (!StringUtil.isEmpty(url)){
            entity = Aria.download(getContext()).getFirstDownloadEntity(url);
        }

        if (entity!=null){
            GlideUtil.INSTANCE.loadImage(getContext(),entity.getFilePath(),imageView);
        }else{
            GlideUtil.INSTANCE.loadImage(getContext(),url,imageView);
        }
    }
}
