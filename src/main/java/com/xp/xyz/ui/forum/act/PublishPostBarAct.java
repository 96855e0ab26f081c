/*
 * Lets the user write a forum post, pick a category and attach either pictures or one video, then
 * publishes it, keeping an unsent post as a local LitePal draft. listPicture drives the grid and
 * is kept with an empty add-slot entry at its end. uploadFileUrlList holds one upload result per
 * real item at the same index. Each change to the selection goes through
 * checkSelectPictureAndUpload, which rebuilds that list and uploads local files again. Categories
 * are fetched first, and only then is a saved draft read and shown. Publishing sends the uploaded
 * roots as JSON, and leaving with text asks whether to keep a draft.
 */
package com.xp.xyz.ui.forum.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.EditUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.log.LogUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.PublishPostBarAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.TieTypeBean;
import com.xp.xyz.bean.UploadFileBean;
import com.xp.xyz.database.SaveFileBean;
import com.xp.xyz.database.SavePublishBarBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.act.CameraActivity;
import com.xp.xyz.ui.common.util.OptionPickerUtil;
import com.xp.xyz.ui.forum.util.TiePageUtil;
import com.xp.xyz.utils.PhotoUtil;
import com.xp.xyz.widget.dialog.PublishFinishDialog;
import com.xp.xyz.widget.dialog.SelectPictureOrVideoDialog;
import com.xp.xyz.widget.dialog.TakePhotoOrSelectPictureDialog;
import com.xp.xyz.widget.dialog.TakeVideoOrSelectVideoDialog;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.LitePal;

public class PublishPostBarAct extends BaseTitleBarActivity {

    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_select_classify)
    TextView tvSelectClassify;
    @BindView(R.id.ll_course_advanced)
    LinearLayout llCourseAdvanced;
    @BindView(R.id.btn_publish)
    Button btnPublish;

    //最大输入字数
    public final static int MAX_LENGTH = 300;

    /**
     * Media type of the add-slot entry the adapter is seeded with; later slot entries are created
     * with the no-argument Media constructor.
     */
    public static final int MEDIA_TYPE_SELECT = 4;//空文件

    /**
     * 媒体文件类型 MEDIA_TYPE_PICTURE 图片
     *
     * MEDIA_TYPE_VIDEO 视频
     */
    public static final int MEDIA_TYPE_PICTURE = 0, MEDIA_TYPE_VIDEO = 3;

    /**
     * Grid adapter built over listPicture; edits are made to that list directly and then shown
     * through notifyDataSetChanged.
     */
    private PublishPostBarAdapter adapterPicture;

    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Request code passed to requestPermissions for the three recording permissions and matched
     * again in onRequestPermissionsResult.
     */
    private final int GET_PERMISSION_REQUEST = 100;

    @Override
    protected void initTitle() {

    }

    private OptionPickerUtil optionPickerUtil;

    private PhotoUtil photoUtil;//拍照

    private TakePhotoOrSelectPictureDialog takePhotoOrSelectPictureDialog;

    private SelectPictureOrVideoDialog selectPictureOrVideoDialog;

    private TiePageUtil tiePageUtil;

    private XyzBaseDialog xyzBaseDialog;

    /**
     * Also set after a successful publish, so finish() then closes the screen without offering the
     * draft dialog.
     */
    private boolean isShowSaveDialog = false;//是否显示了保存填写信息dialog

    private PublishFinishDialog publishFinishDialog;//发布完成后dialog

    private TakeVideoOrSelectVideoDialog takeVideoOrSelectVideoDialog;
    private boolean isSelectVideo = false;//是否选择了视频

    public final static int TYPE_SELECT_PHOTO = 1;//选择图片
    public final static int TYPE_SELECT_VIDEO = 2;//选择视频

    /**
     * Last result of the picture picker; it is sent back as the picker's default selection and
     * used to tell which listPicture entries came from the previous pick.
     */
    private ArrayList<Media> selectPic = new ArrayList<>();//从选择页回传过来的数据

    /**
     * -1 means no category is chosen; publishing is refused while it stays -1, and it is written
     * to the draft as is.
     */
    private int currentSelectModuleId = -1;//当前选择的板块id

    /**
     * 选中的媒体文件集合
     */
    private List<Media> listPicture = new ArrayList<>();

    /**
     * 选择的板块数据
     */
    private List<TieTypeBean> tieTypeBeanList = new ArrayList<>();

    /**
     * 本地数据转换成的需要上传的文件对象
     */
    private List<UploadFileBean> uploadFileUrlList = new ArrayList<>();

    /**
     * Uploaded entries restored from the draft, kept for items that have no local file.
     */
    private final Map<Media, UploadFileBean> restoredUploadMap = new IdentityHashMap<>();

    /**
     * Count of upload callbacks that succeeded since the last rebuild; checkSelectPictureAndUpload
     * resets it to 0.
     */
    private int countFileUploalNum;//统计一共上传了多少张

    @Override
    protected int layoutResID() {
        return R.layout.activity_publish_post_bar;
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, PublishPostBarAct.class, bundle);
    }

    @Override
    public void initViewAndUtil() {
        optionPickerUtil = new OptionPickerUtil(getActivity());
        tiePageUtil = new TiePageUtil(this);
        photoUtil = new PhotoUtil(getActivity());

        // Draft restoring is chained after this request, so the category list is present when the
        // saved module id is mapped to a name.
        httpGetSelectModuleData();//初始化选择模块数据

        initPictureRecyclerView();

        setEditTextListener();
    }

    @Override
    public void initNetLink() {
        //设置标题
        setTitle(true, getResources().getString(R.string.publish_post_bar_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    /**
     * 图片Recyclerview初始化
     */
    private void initPictureRecyclerView() {
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(getActivity(), recyclerView);
        // Three-column grid.
        builder.size(3).build().gridLayoutMgr();
        adapterPicture = new PublishPostBarAdapter(listPicture);
        adapterPicture.addData(new Media(MEDIA_TYPE_SELECT));
        recyclerView.setAdapter(adapterPicture);
        // Only the last entry, the add slot, opens the source dialog; taps on real items do
        // nothing.
        adapterPicture.setOnItemClickListener((adapter, view, position) -> {
            if (position == listPicture.size() - 1) {
                showSelectPictureOrVideoDialog();
            }
        });
        adapterPicture.setOnItemChildClickListener((adapter, view, position) -> {
            Media media = adapterPicture.getItem(position);
            // Both lists lose the same index, so uploadFileUrlList stays aligned with the real
            // items in listPicture. The picker selection is then pruned by media id so the picker
            // no longer pre-selects the deleted item.
            listPicture.remove(position);
            uploadFileUrlList.remove(position);
            LogUtil.e("setOnItemChildClickListener == " + position);
            withCurrentDeletePictureDeleteDefaultPicture(media.getId());
            adapterPicture.notifyDataSetChanged();
        });
    }

    /**
     * 当删除当前照片时，删除默认选中的照片
     */
    private void withCurrentDeletePictureDeleteDefaultPicture(int mediaCurrentId) {
        if (selectPic != null) {
            for (int i = 0; i < selectPic.size(); i++) {
                if (mediaCurrentId == selectPic.get(i).getId()) {
                    selectPic.remove(i);
                }
            }
        }
    }

    /**
     * 设置文件输入框监听
     */
    private void setEditTextListener() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                // The publish button follows EditUtil's empty or filled report for the content
                // field; finish() also reads this state to decide whether there is anything to
                // save.
                btnPublish.setEnabled(false);
            }

            @Override
            public void allFill() {
                //全部填写完成
                btnPublish.setEnabled(true);
            }
        }, edtContent);

        // Caps input at MAX_LENGTH characters and shows the count in tvCount.
        EditUtil.setMaxLength(edtContent, tvCount, MAX_LENGTH);
    }

    /**
     * 1.获取选择模块数据
     */
    private void httpGetSelectModuleData() {
        // Category group requested from the server; 1 selects post categories.
        int POST_BAR = 1;//帖子分类
        tiePageUtil.getHttpTieTypeList(POST_BAR, new ResultCallbackListener<JSONObject>() {
            @Override
            public void success(JSONObject jsonObject) {
                tieTypeBeanList.clear();
                // The whole list is replaced by the parsed "data" array before the draft is
                // loaded.
                tieTypeBeanList = GsonUtil.gsonToList(jsonObject.optJSONArray("data"), TieTypeBean.class);
                getSavePublishBarData();
            }
        });
    }

    /**
     * 获取保存的草稿数据(获取完数据后初始化页面数据)
     */
    private void getSavePublishBarData() {
        List<SavePublishBarBean> savePublishBarBeanList = LitePal.findAll(SavePublishBarBean.class);
        // No draft row leaves the screen empty. Otherwise only the first row is used, since saving
        // clears old rows before writing one.
        if (savePublishBarBeanList.size() == 0) {
            return;
        }
        SavePublishBarBean savePublishBarBean = savePublishBarBeanList.get(0);
        withSaveDataInitUi(savePublishBarBean);
    }

    /**
     * 当存在草稿数据时，使用草稿数据初始化页面数据
     *
     * @param savePublishBarBean 数据库取出的简单数据
     */
    private void withSaveDataInitUi(SavePublishBarBean savePublishBarBean) {
        // Both parallel lists are rebuilt from the draft tables.
        uploadFileUrlList.clear();
        listPicture.clear();

        //文字内容
        edtContent.setText(savePublishBarBean.getStrContent());
        // Moves the cursor to the end of the restored text.
        edtContent.setSelection(edtContent.getText().length());

        //模块选择结果
        currentSelectModuleId = savePublishBarBean.getModuleId();
        // The name is shown only when the saved id matches a fetched category; otherwise the id is
        // kept and the label is left as it was.
        if (currentSelectModuleId != -1) {
            for (TieTypeBean tieTypeBean : tieTypeBeanList) {
                if (currentSelectModuleId == tieTypeBean.getId()) {
                    tvSelectClassify.setText(tieTypeBean.getName());
                    break;
                }
            }
        }

        // Each saved file row yields one upload entry and one grid item at the same index, keeping
        // the two lists aligned.
        List<SaveFileBean> saveFileBeanList = LitePal.findAll(SaveFileBean.class);
        //拼接好的媒体文件列表
        for (SaveFileBean saveFileBean : saveFileBeanList) {
            UploadFileBean uploadFileBean = new UploadFileBean();
            uploadFileBean.setUrl(saveFileBean.getUrl());
            uploadFileBean.setUrlRoot(saveFileBean.getUrlRoot());
            uploadFileUrlList.add(uploadFileBean);

            // Rows with a local path become local items, uploaded again on the next selection
            // change. Rows without one keep their server url and are mapped by identity to their
            // upload entry, so checkSelectPictureAndUpload reuses that entry instead of uploading.
            if (saveFileBean.getFilePath() != null) {
                listPicture.add(new Media(saveFileBean.getFilePath(), "", saveFileBean.getMediaType()));
            } else {
                Media restoredMedia = new Media(saveFileBean.getMediaType(), saveFileBean.getUrl());
                restoredUploadMap.put(restoredMedia, uploadFileBean);
                listPicture.add(restoredMedia);
            }
        }
        // Re-adds the trailing add slot.
        listPicture.add(new Media());
        adapterPicture.notifyDataSetChanged();
    }

    /**
     * 显示选择dialog
     */
    private void showOptionPickerDialog() {

        //选中的对象
        List<String> _selectList = new ArrayList<>();

        _selectList.clear();
        // Labels join name, participant count and a suffix; the picker's position maps back into
        // tieTypeBeanList by the same index.
        for (TieTypeBean tieTypeBean : tieTypeBeanList) {
            _selectList.add(tieTypeBean.getName() + " "
                    + tieTypeBean.getNum()
                    + getResources().getString(R.string.participate_num));
        }

        optionPickerUtil.initSelectData(_selectList);
        optionPickerUtil.initOptionSelector("", (selectPosition, item) -> {
            tvSelectClassify.setText(item);
            // Stores the id, not the label, for publishing and drafts.
            currentSelectModuleId = tieTypeBeanList.get(selectPosition).getId();
        });

        optionPickerUtil.showOptionDialog();
    }

    @OnClick({R.id.tv_select_classify, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择板块
            case R.id.tv_select_classify:
                showOptionPickerDialog();
                break;

            //发布
            case R.id.btn_publish:
                // A category is required here; text is already required by the button's enabled
                // state.
                if (currentSelectModuleId == -1) {
                    ToastUtil.showToast(getResources().getString(R.string.toast_publish_tie_slecet_module));
                    return;
                }
                httpPublishTieBar();
                break;
        }
    }

    /**
     * 发布帖子
     */
    private void httpPublishTieBar() {
        int bar_t = 0;

        // The attachment JSON is built from uploadFileUrlList as it stands at the moment of the
        // click.
        tiePageUtil.httpPublishTieBar(currentSelectModuleId, edtContent.getText().toString(), bar_t, withPictureUrlCreateJson(), new ResultCallbackListener<JSONObject>() {
            @Override
            public void success(JSONObject jsonObject) {
                // Marks the save dialog as handled so the following finish() closes the screen
                // directly; the stored draft is deleted since it has now been published.
                isShowSaveDialog = true;
                LitePal.deleteAll(SavePublishBarBean.class);
                LitePal.deleteAll(SaveFileBean.class);
                showPublishFinishDialog();//发布完成dialog
            }
        });
    }

    /**
     * 拼接发布图片数据
     */
    private String withPictureUrlCreateJson() {
        int type;
        JSONArray jsArrayRoot = new JSONArray();
        // A size above 1 means at least one real item besides the add slot; with only the slot the
        // post carries null instead of a JSON array.
        if (listPicture.size() > 1) {
            // Every entry gets the first item's type, 2 for video and 1 for pictures; the picture
            // path refuses to add while a video is present, and video results replace the whole
            // list. Example: two uploaded pictures give
            // [{"type":1,"file":rootA},{"type":1,"file":rootB}].
            if (listPicture.get(0).getMediaType() == MEDIA_TYPE_VIDEO) {
                type = 2;//视频
            } else {
                type = 1;//图片
            }
            for (UploadFileBean uploadFileBean : uploadFileUrlList) {
                try {
                    JSONObject jsonObjectRoot = new JSONObject();
                    jsonObjectRoot.put("type", type);
                    jsonObjectRoot.put("file", uploadFileBean.getUrlRoot());
                    jsArrayRoot.put(jsonObjectRoot);
                } catch (Exception e) {

                }
            }
        } else {
            return null;
        }

        String contentJson = jsArrayRoot.toString();

        return contentJson;
    }

    /**
     * 选择拍照或选择视频dialog 点击回调处理逻辑
     */
    private void showSelectPictureOrVideoDialog() {
        // Dialogs are built once and reused; their listener is set again on every show.
        if (selectPictureOrVideoDialog == null) {
            selectPictureOrVideoDialog = new SelectPictureOrVideoDialog(getActivity());
        }
        selectPictureOrVideoDialog.setTakePhotoListener(new SelectPictureOrVideoDialog.TakePhotoListener() {
            @Override
            public void picture() {
                // Pictures cannot be added while a video is in the list; a tip is shown instead.
                for (Media media : listPicture) {
                    if (media.getMediaType() == MEDIA_TYPE_VIDEO) {
                        ToastUtil.showToast(getResources().getString(R.string.publish_bar_select_source_tip));
                        return;
                    }
                }
                showTakePhotoDialogOrSelectPicture();
            }

            @Override
            public void video() {
                // No check is needed here, because a video result replaces the whole list.
                showTakeVideoOrSelectVideoDialog();
            }
        });

        selectPictureOrVideoDialog.show();
    }

    /**
     * 拍照或选择图片dialog 点击回调处理逻辑
     */
    private void showTakePhotoDialogOrSelectPicture() {
        if (takePhotoOrSelectPictureDialog == null) {
            takePhotoOrSelectPictureDialog = new TakePhotoOrSelectPictureDialog(getActivity());
        }
        takePhotoOrSelectPictureDialog.setTakePhotoListener(new TakePhotoOrSelectPictureDialog.TakePhotoListener() {
            @Override
            public void takePhoto() {
                // The captured photo comes back through photoUtil in onActivityResult.
                photoUtil.takeCamera(false);
            }

            @Override
            public void selectPhoto() {
                gotoSelectPictureAct(TYPE_SELECT_PHOTO);
            }
        });

        takePhotoOrSelectPictureDialog.show();
    }

    /**
     * 选择拍摄或选择视频dialog 点击回调
     */
    private void showTakeVideoOrSelectVideoDialog() {
        if (takeVideoOrSelectVideoDialog == null) {
            takeVideoOrSelectVideoDialog = new TakeVideoOrSelectVideoDialog(getActivity());
        }
        takeVideoOrSelectVideoDialog.setTakePhotoListener(new TakeVideoOrSelectVideoDialog.TakePhotoListener() {
            @Override
            public void takeVideo() {
                // Recording opens only after the storage, audio and camera permissions are held.
                getPermissions();
            }

            @Override
            public void selectVideo() {
                gotoSelectPictureAct(TYPE_SELECT_VIDEO);
            }
        });

        takeVideoOrSelectVideoDialog.show();
    }

    /**
     * 退出时保存填写的资料 dialog
     */
    private void showSaveRecordDialog() {
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }

        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.save_record_dialog_title), null, null);
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void leftBtn() {
                // The left button discards the draft and the right one overwrites it with the
                // current state. Both end in finish(), which now closes because isShowSaveDialog
                // is already true.
                LitePal.deleteAll(SavePublishBarBean.class);
                LitePal.deleteAll(SaveFileBean.class);
                finish();
            }

            @Override
            public void rightBtn() {
                savePublishBarDataIntoDatabase();
                finish();
            }
        });
        xyzBaseDialog.show();
    }

    /**
     * 保存发帖信息
     */
    private void savePublishBarDataIntoDatabase() {
        // Only one draft is kept: old rows are cleared before the new ones are written.
        LitePal.deleteAll(SavePublishBarBean.class);
        LitePal.deleteAll(SaveFileBean.class);

        //保存简单数据
        SavePublishBarBean savePublishBarBean = new SavePublishBarBean();
        savePublishBarBean.setStrContent(edtContent.getText().toString());
        savePublishBarBean.setModuleId(currentSelectModuleId);
        savePublishBarBean.save();

        // -1 is stored when there are no real items; otherwise the first item's type is written
        // for every saved file.
        int mediaType = -1;//记录文件类型
        if (listPicture.size() > 1) {
            mediaType = listPicture.get(0).getMediaType();//类型只取第一张图片
        }
        //保存媒体文件(包括本地文件和上传后返回的url)
        for (UploadFileBean uploadFileBean : uploadFileUrlList) {
            SaveFileBean saveFileBean = new SaveFileBean();
            saveFileBean.setUrl(uploadFileBean.getUrl());
            saveFileBean.setUrlRoot(uploadFileBean.getUrlRoot());
            saveFileBean.setMediaType(mediaType);
            // Only a video keeps its local path, taken from the first item, so it can be uploaded
            // again after restoring; pictures are restored from their urls alone.
            if (mediaType == MEDIA_TYPE_VIDEO && listPicture.get(0).getPath() != null) {
                //当媒体文件为视频，并且保存的是未发送至服务器的本地文件时
                saveFileBean.setFilePath(listPicture.get(0).getPath());
            }
            saveFileBean.save();
        }
    }

    /**
     * 发布帖子成功
     */
    private void showPublishFinishDialog() {
        if (publishFinishDialog == null) {
            publishFinishDialog = new PublishFinishDialog(getActivity());
        }
        // Closing this dialog finishes the screen; since isShowSaveDialog was set on success, no
        // draft prompt appears.
        publishFinishDialog.setCallbackListner(() -> {
            finish();
        });
        publishFinishDialog.show();
    }

    public void gotoSelectPictureAct(int selectMode) {
        Intent intent = new Intent(this, PickerActivity.class);
        // Picture mode allows up to 9 items and pre-selects the previous pick; video mode allows
        // one.
        if (selectMode == TYPE_SELECT_PHOTO) {
            //最大图片选择数量
            intent.putExtra("select_mode", 100);
            intent.putExtra("max_select_count", 9);
            //默认选择
            intent.putExtra("default_list", selectPic);
        } else if (selectMode == TYPE_SELECT_VIDEO) {
            intent.putExtra("select_mode", 102);
            intent.putExtra("max_select_count", 1);
        }
        intent.putExtra("max_select_size", 188743680L);
        // Request code 200 is matched again in onActivityResult.
        startActivityForResult(intent, 200);
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first offered to photoUtil, which reports a captured photo through the
        // listener.
        super.onActivityResult(requestCode, resultCode, data);
        //拍照回调
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                //拍照后加入到数据中
                listPicture.remove(listPicture.size() - 1);
                // The photo takes the add slot's place and a new slot is appended, then all local
                // files are uploaded again.
                listPicture.add(new Media(file.getPath(), "拍照图片", MEDIA_TYPE_PICTURE));
                listPicture.add(new Media());
                checkSelectPictureAndUpload();
            }
        });

        //选择文件（图片、视频）回调
        if (requestCode == 200 && resultCode == 19901026) {
            // The picker returns the full selection, defaults included, so the earlier pick is
            // taken out of the list before the new one is added; camera photos and restored items
            // stay.
            ArrayList<Media> previousSelectPic = selectPic;
            selectPic = data.getParcelableArrayListExtra("select_result");
            // An empty result leaves the list unchanged but still triggers a new upload pass.
            if (selectPic.size() != 0) {
                if (selectPic.get(0).getMediaType() == MEDIA_TYPE_VIDEO) {
                    // A picked video replaces everything.
                    listPicture.clear();
                    listPicture.addAll(selectPic);
                    listPicture.add(new Media());
                } else {
                    listPicture.remove(listPicture.size() - 1);
                    for (Media oldMedia : previousSelectPic) {
                        for (int i = listPicture.size() - 1; i >= 0; i--) {
                            // Compared by reference, so only the exact Media objects added from
                            // the previous pick are removed. Example: [camera, a, b, slot] with
                            // previous pick [a, b] and new pick [a, c] becomes [camera, a, c,
                            // slot].
                            if (listPicture.get(i) == oldMedia) {
                                listPicture.remove(i);
                            }
                        }
                    }
                    listPicture.addAll(selectPic);
                    listPicture.add(new Media());
                }
            }

            checkSelectPictureAndUpload();
        }

        //录制的视频
        if (resultCode == 102) {
            // This result carries the recorded video's path in the "url" extra; it replaces the
            // list the same way a picked video does.
            String url = data.getStringExtra("url");
            listPicture.clear();
            listPicture.add(new Media(url, "拍摄的视频", MEDIA_TYPE_VIDEO));
            listPicture.add(new Media());
            checkSelectPictureAndUpload();
        }

        if (resultCode == 103) {
            // Code 103 is answered with a toast asking the user to check the camera permission.
            ToastUtil.showToast(getResources().getString(R.string.check_take_photo_permission));
        }
    }

    /**
     * 上传选择的文件
     */
    private void checkSelectPictureAndUpload() {
        // Every real item with a local file is uploaded again from scratch after any change to the selection.
        uploadFileUrlList.clear();
        // Placeholders are created first, so each upload callback can write into its own item's
        // slot even when callbacks return out of order.
        countFileUploalNum = 0;

        //给对象位置提前占位
        for (int i = 0; i <= listPicture.size() - 2; i++) {
            // Indices 0 to size-2 skip the add slot. Restored server items reuse their saved entry
            // from the identity map; the others get an empty bean.
            UploadFileBean restoredBean = restoredUploadMap.get(listPicture.get(i));
            uploadFileUrlList.add(restoredBean != null ? restoredBean : new UploadFileBean());
        }

        for (int i = 0; i <= listPicture.size() - 2; i++) {
            // The callback keeps the placeholder object rather than the index, so a result still
            // lands on its item after earlier items are deleted. It is dropped once a later
            // rebuild has discarded that placeholder.
            final UploadFileBean placeholder = uploadFileUrlList.get(i);
            //只有当有path时才上传
            if (!StringUtil.isEmpty(listPicture.get(i).getPath())) {
                // Pictures upload with type 1 and videos with type 2; items without a path, such
                // as restored server items, are not uploaded.
                if (listPicture.get(i).getMediaType() == MEDIA_TYPE_PICTURE) {
                    tiePageUtil.httpUploadFile(1, new File(listPicture.get(i).getPath()), i, new TiePageUtil.UploadFileCallback() {
                        @Override
                        public void uploadSuccess(UploadFileBean uploadFileBean, int position) {
                            int index = uploadFileUrlList.indexOf(placeholder);
                            if (index < 0) {
                                return;
                            }
                            uploadFileUrlList.set(index, uploadFileBean);
                            countFileUploalNum++;
                            // The grid is refreshed once the success count equals the number of
                            // real items.
                            if (countFileUploalNum == listPicture.size() - 1) {
                                adapterPicture.notifyDataSetChanged();
                            }
                        }
                    });
                } else if (listPicture.get(i).getMediaType() == MEDIA_TYPE_VIDEO) {
                    tiePageUtil.httpUploadFile(2, new File(listPicture.get(i).getPath()), i, new TiePageUtil.UploadFileCallback() {
                        @Override
                        public void uploadSuccess(UploadFileBean uploadFileBean, int position) {
                            int index = uploadFileUrlList.indexOf(placeholder);
                            if (index < 0) {
                                return;
                            }
                            uploadFileUrlList.set(index, uploadFileBean);
                            countFileUploalNum++;
                            if (countFileUploalNum == listPicture.size() - 1) {
                                adapterPicture.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Opens CameraActivity with request code 100 when all three permissions are held, or else asks
     * for them. Below API level M, permissions are granted at install, so the camera opens
     * directly.
     */
    private void getPermissions() {
        // 版本判断。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查该权限是否已经获取
            int i = ContextCompat.checkSelfPermission(this, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE);
            int j = ContextCompat.checkSelfPermission(this, Manifest.permission
                    .RECORD_AUDIO);
            int k = ContextCompat.checkSelfPermission(this, Manifest.permission
                    .CAMERA);
            // 权限是否已经 授权 GRANTED---授权 DINIED---拒绝
            if (i == PackageManager.PERMISSION_GRANTED && j == PackageManager.PERMISSION_GRANTED &&
                    k == PackageManager.PERMISSION_GRANTED) {
                //开启录像
                Intent intent = new Intent(this, CameraActivity.class);
                startActivityForResult(intent, 100);
            } else {
                // 如果没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest.permission
                        .RECORD_AUDIO, Manifest.permission
                        .CAMERA}, GET_PERMISSION_REQUEST);
            }
        } else {
            //开启录像
            Intent intent = new Intent(this, CameraActivity.class);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //录像权限申请结果
        if (requestCode == GET_PERMISSION_REQUEST) {
            // 如果请求被取消了，那么结果数组就会为空
            if (grantResults.length >= 1) {
                //统计未授予的权限数
                int i = grantResults[0] == PackageManager.PERMISSION_GRANTED ? 0 : 1;
                int j = grantResults[1] == PackageManager.PERMISSION_GRANTED ? 0 : 1;
                int k = grantResults[2] == PackageManager.PERMISSION_GRANTED ? 0 : 1;
                // Recording opens only when all three requested permissions were granted; the
                // results follow the order of the request array.
                if (i + j + k == 0) {
                    //开启录像
                    Intent intent = new Intent(this, CameraActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    // 没有授予
                    ToastUtil.showToast(getResources().getString(R.string.publish_bar_grant_take_photo_permission_failed));
                }
            }
        }
    }

    @Override
    public void finish() {
        // The first close attempt while the button is enabled shows the save dialog instead of
        // closing; the flag then lets the dialog's own finish() calls through.
        if (btnPublish.isEnabled() && !isShowSaveDialog) {
            isShowSaveDialog = true;
            showSaveRecordDialog();
        } else {
            super.finish();
        }
    }
}
