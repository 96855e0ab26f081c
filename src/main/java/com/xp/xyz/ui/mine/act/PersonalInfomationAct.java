/*
 * Shows and edits the user's profile. On setup it fetches the current profile through MinePageUitl
 * to fill the avatar, nickname, sex, area and signature views, while a Handler starts a background
 * thread that parses the bundled province.json asset into three parallel lists for a
 * province–city–district picker. Clicks go through onViewClicked to the photo dialog, the sex
 * dialog, the address picker or submit. A picked photo is uploaded through TiePageUtil, and the
 * returned UploadFileBean replaces the stored one, so submit sends whatever URL is held at that
 * moment. A successful save posts an UPDATE_USERINFO_SUCCESS event and closes the screen.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.xp.api.util.IntentUtil;
import com.xp.api.util.RequestCallBack;
import com.xp.core.common.tools.base.EditUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.widget.imageview.CircleImageView;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.CityBean;
import com.xp.xyz.bean.CityListBean;
import com.xp.xyz.bean.MinePageBean;
import com.xp.xyz.bean.UploadFileBean;
import com.xp.xyz.bean.UserData;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetJsonDataUtil;
import com.xp.xyz.ui.forum.util.TiePageUtil;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.PhotoUtil;
import com.xp.xyz.widget.dialog.SelectSexDialog;
import com.xp.xyz.widget.dialog.TakePhotoOrSelectPictureDialog;
import com.xp.xyz.widget.view.OptionsPickerViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 个人信息
 */
public class PersonalInfomationAct extends BaseTitleBarActivity {

    @BindView(R.id.tv_change_head)
    TextView tvChangeHead;
    @BindView(R.id.edt_nick)
    EditText edtNick;
    @BindView(R.id.tv_select_sex)
    TextView tvSelectSex;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.edt_sign)
    EditText edtSign;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    private MinePageUitl minePageUitl;
    private TiePageUtil tiePageUtil;
    private PhotoUtil photoUtil;
    /**
     * Sex code sent on submit, where 1 shows male and 2 female; it starts as the server's value
     * and changes only when the sex dialog returns 1 or 2.
     */
    private int currentSelectSexType;
    /**
     * Holds the avatar URL to submit; it is set from the loaded profile's head image and replaced
     * as a whole by each successful upload.
     */
    private UploadFileBean uploadFileBean;

    @Override
    protected int layoutResID() {
        return R.layout.activity_personal_infomation;
    }

    @Override
    public void initViewAndUtil() {
        minePageUitl = new MinePageUitl(this);
        tiePageUtil = new TiePageUtil(this);
        photoUtil = new PhotoUtil(getActivity());
        uploadFileBean = new UploadFileBean();
        // Queues MSG_LOAD_DATA so the Handler starts the city-parsing thread; the address picker
        // does nothing until that thread reports success.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);   // 预先加载城市信息
        // The signature is capped at MAX_LENGTH (20) with tvTextNum as its counter; the nickname
        // is capped at 12 with no counter.
        EditUtil.setMaxLength(edtSign, tvTextNum, MAX_LENGTH);
        EditUtil.setMaxLength(edtNick, null, 12);
        getUserInfoDataAndInitUi();
    }

    private void getUserInfoDataAndInitUi() {
        // The views are filled when the asynchronous reply arrives; a null response leaves them as
        // laid out.
        minePageUitl.getMinePageData(new ResultCallbackListener<MinePageBean>() {
            @Override
            public void success(MinePageBean response) {
                if (response != null) {
                    initCurrentPageUi(response);
                }
            }
        });
    }

    private void initCurrentPageUi(MinePageBean response) {
        // 头像
        if (!StringUtil.isEmpty(response.getHeadImg())) {
            // The URL is stored only when the head image is non-empty, so otherwise uploadFileBean
            // keeps whatever URL it had for submit.
            GlideUtil.INSTANCE.loadImageMyCircle(getActivity(),response.getHeadImg(),R.drawable.user_pic_head,ivHead);
            // 保存头像的url
            uploadFileBean.setUrl(response.getHeadImg());
        }
        // 昵称
        if (!StringUtil.isEmpty(response.getNickname())) {
            edtNick.setText(response.getNickname());
            // Moves the cursor to the end of the filled text.
            edtNick.setSelection(edtNick.getText().length());
        }
        // 性别
        currentSelectSexType = response.getSex();
        if (response.getSex() == 1) {
            tvSelectSex.setText(getResources().getString(R.string.select_sex_dialog_male));
        } else if (response.getSex() == 2) {
            tvSelectSex.setText(getResources().getString(R.string.select_sex_dialog_female));
        }
        // 地址
        if (!StringUtil.isEmpty(response.getArea()) && !response.getArea().equals("请选择地址")) {
            tvSelectAddress.setText(response.getArea());
        }
        // 签名
        if (!StringUtil.isEmpty(response.getSignature())) {
            edtSign.setText(response.getSignature());
            edtSign.setSelection(edtSign.getText().length());
        }
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.personal_infomation_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    private TakePhotoOrSelectPictureDialog takePhotoOrSelectPictureDialog;

    /**
     * Reuses one dialog instance but sets its text and listener again on each show; both choices
     * hand off to PhotoUtil, whose result comes back through onActivityResult.
     */
    private void showTakePhotoDialogOrSelectPicture() {
        if (takePhotoOrSelectPictureDialog == null) {
            takePhotoOrSelectPictureDialog = new TakePhotoOrSelectPictureDialog(getActivity());
        }
        takePhotoOrSelectPictureDialog.setSelectPictureText(getResources().getString(R.string.personal_infomation_select_picture));
        takePhotoOrSelectPictureDialog.setTakePhotoListener(new TakePhotoOrSelectPictureDialog.TakePhotoListener() {
            @Override
            public void takePhoto() {
                photoUtil.takeCamera(true);
            }

            @Override
            public void selectPhoto() {
                photoUtil.choosePhoto(true);
            }
        });
        takePhotoOrSelectPictureDialog.show();
    }

    private SelectSexDialog selectSexDialog;

    /**
     * Preselects the current code; the callback casts its response to Integer and ignores any
     * value other than 1 or 2.
     */
    private void showSelectSexDialog() {
        if (selectSexDialog == null) {
            selectSexDialog = new SelectSexDialog(getActivity());
        }
        selectSexDialog.setSelectType(currentSelectSexType);
        selectSexDialog.setRequestCallBack(new RequestCallBack() {
            @Override
            public void success(Object response) {
                Integer selectSexType = (Integer)response;
                if((selectSexType == 2)){
                    currentSelectSexType = 2;
                    tvSelectSex.setText(getResources().getString(R.string.select_sex_dialog_female));
                }else if(selectSexType == 1){
                    currentSelectSexType = 1;
                    tvSelectSex.setText(getResources().getString(R.string.select_sex_dialog_male));
                }
            }
        });
        selectSexDialog.show();
    }

    public static void actionStart(Context xContext) {
        IntentUtil.intentToActivity(xContext, PersonalInfomationAct.class, new Bundle());
    }

    /**
     * 网络请求预留接口，子类可根据需要自行选择是否重写
     */
    @Override
    public void initNetLink() {

    }

    /**
     * One handler for the four clickable views, chosen by view id.
     */
    @OnClick({R.id.tv_change_head, R.id.tv_select_sex, R.id.tv_select_address, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_head:
                showTakePhotoDialogOrSelectPicture();
                break;
            case R.id.tv_select_sex:
                showSelectSexDialog();
                break;
            case R.id.tv_select_address:
                showPickerView();
                break;
            case R.id.btn_submit:
                httpCommitUserinfoData();
                break;
        }
    }

    /**
     * Sends the uid, the held avatar URL, and the nickname, sex code, address label text and
     * signature exactly as they stand in the views.
     */
    private void httpCommitUserinfoData() {
        minePageUitl.httpEditUserinfo(UserData.getInstance().getUid(),
                uploadFileBean.getUrl(), edtNick.getText().toString(),
                currentSelectSexType, tvSelectAddress.getText().toString(),
                edtSign.getText().toString(), new ResultCallbackListener<String>() {
                    @Override
                    public void success(String response) {
                        ToastUtil.showToast(R.string.personal_info_save_success);
                        // 通知用户信息已更新
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_USERINFO_SUCCESS));
                        finish();
                    }
                });
    }

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Parsing thread, created on the first MSG_LOAD_DATA only; later MSG_LOAD_DATA messages start
     * no new thread.
     */
    private Thread thread;
    private boolean isLoaded = false;
    /**
     * Three parallel picker levels: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the districts of city c in province i.
     */
    private List<CityListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Returns silently until MSG_LOAD_SUCCESS has set isLoaded, so taps before parsing finishes
     * open nothing.
     */
    private void showPickerView() {// 弹出选择器
        if (!isLoaded) {
            return;
        }
        // The callback builds "province—city—district" from the chosen indices; for example
        // indices (0,1,2) give province 0's name, its second city and that city's third district,
        // joined by em dashes, with an empty level left as an empty string.
        OptionsPickerView pvOptions = OptionsPickerViewHelper.INSTANCE.getPickerViewBuilder(this, "", (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = (options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "") + "—" +
                    (options2Items.size() > 0
                            && options2Items.get(options1).size() > 0
                            ? options2Items.get(options1).get(options2) : "") + "—" +
                    (options2Items.size() > 0
                            && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(options2).size() > 0
                            ? options3Items.get(options1).get(options2).get(options3) : "");
            tvSelectAddress.setText(tx);


        }).build();


        // The three levels must keep the same order for the picker to line up cities and districts
        // with their province.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the background thread: reads the asset, parses it and fills the three picker levels
     * in matching order before signalling MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {
        GetJsonDataUtil util = new GetJsonDataUtil();
        String jsonData = util.getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<CityListBean> jsonBean = parseData(jsonData);//用Gson 转成实体

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the city's district names into a new list for level three.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the JSON array to a CityListBean; on any exception it posts
     * MSG_LOAD_FAILED and returns the entries parsed so far, possibly none.
     */
    public ArrayList<CityListBean> parseData(String result) {//Gson 解析
        ArrayList<CityListBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityListBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityListBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Handler on the looper of the thread that constructs the activity; MSG_LOAD_FAILED is
     * received but changes nothing, so isLoaded stays false.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Enables the address picker.
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none is handled after destroy; the parsing thread itself is
        // not stopped.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Signature length limit, also the limit shown by tvTextNum.
     */
    public static final int MAX_LENGTH = 20;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to PhotoUtil; when it yields an image file, the file is uploaded, and
        // on success its UploadFileBean replaces the current one so a later submit sends the new
        // URL.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                tiePageUtil.httpUploadFile(1, file, 0, new TiePageUtil.UploadFileCallback() {
                    @Override
                    public void uploadSuccess(UploadFileBean fileBean, int position) {
                        uploadFileBean = fileBean;
                        // Shown with loadImage here rather than the circle loader used for the
                        // initial avatar.
                        GlideUtil.INSTANCE.loadImage(getActivity(),fileBean.getUrl(),R.drawable.user_pic_head,ivHead);
                    }
                });

            }
        });
    }
}
