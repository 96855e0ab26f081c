/*
 * Shows files as item_file_name rows that give only each file's name.
 */
package com.xp.xyz.adapter.file;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;

import java.io.File;
import java.util.List;

/**
 * A list of files, one row with its name each.
 */
public class FileListAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public FileListAdapter(List<File> files) {
        super(R.layout.item_file_name, files);
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        // getName is the last path segment, so files of the same name in different folders show
        // identical rows.
        helper.setText(R.id.mTVFileName, item.getName());
    }
}
