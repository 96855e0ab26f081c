/*
 * Lets the signed-in user view and edit a profile made of head image, nickname, sex, area and
 * signature, then submit it to the server. initViews creates the request helpers and an empty
 * UploadFileBean, caps the two text inputs, requests the current profile (applied by fillMineInfo)
 * and loads the region tree for the address picker. A photo picked or taken through PhotoDialog
 * comes back in onActivityResult, is uploaded, and replaces uploadFileBean. As a result, submit
 * sends either the loaded image URL or the newly uploaded one. The sex field is shared by
 * fillMineInfo, the sex dialog and submitUserInfo. A successful submit shows a toast, posts an
 * event and closes the screen.
 */
package com.xp.xyz.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.base.util.text.InputUtil;
import common.frame.base.utils.helper.InputWatcherUtil;
import lib.frame.core.utils.image.ImageLoader;
import common.framework.app.launch.ActivityLauncher;
import lib.frame.common.helper.CachePaths;
import lib.frame.core.common.ValueCallback;
import com.xp.lib.baseutil.ToastUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xp.frame.widget.imageview.CircleImageView;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.login.AddressBean;
import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.bean.main.UploadFileBean;
import com.xp.xyz.bean.mine.MinePageBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.ui.dialog.PhotoDialog;
import com.xp.xyz.ui.dialog.SexDialog;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.common.PhotoUtil;
import com.xp.xyz.utils.request.MinePageUitl;
import com.xp.xyz.utils.request.TiePageUtil;
import com.xp.xyz.widget.view.AddressPicker;

import java.lang.reflect.Type;
import java.util.List;

public class PersonalInformationActivity extends BaseTitleBarActivity {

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
    private AddressPicker addressPicker;
    /**
     * Region tree parsed from region.json; picker indexes address it level by level: top entry,
     * its child, then that child's child.
     */
    private List<AddressBean> addressList;
    /**
     * Last indexes chosen in the picker, handed back before each show so it reopens at the
     * previous choice; null until the first selection.
     */
    private int[] selectedIndexes;
    private SexDialog sexDialog;
    /**
     * Starts at 0; only 1 and 2 get a label, but any value loaded from the server is kept and sent
     * back unchanged on submit.
     */
    private int sex;
    private PhotoDialog photoDialog;
    private PhotoUtil photoUtil;

    /**
     * Its URL is the head image sent on submit; filled from the loaded profile, then replaced
     * wholesale after each upload.
     */
    private UploadFileBean uploadFileBean;
    private TiePageUtil tiePageUtil;
    private MinePageUitl minePageUtil;

    public static void start(Context context) {
        ActivityLauncher.start(context, PersonalInformationActivity.class, new Bundle());
    }


    /**
     * Null data leaves the form as laid out.
     */
    private void loadMinePage() {
        minePageUtil.getMinePageData(new DataCallback<MinePageBean>() {
            @Override
            public void onSuccess(MinePageBean data) {
                if (data != null) {
                    fillMineInfo(data);
                }

            }
        });
    }

    /**
     * Reads every widget at click time, so edits made after loading are what get sent; the screen
     * finishes only inside onSuccess, so a failed request leaves the form open.
     */
    private void submitUserInfo() {
        minePageUtil.httpEditUserinfo(UserData.getInstance().getUid(), uploadFileBean.getUrl(), edtNick.getText().toString(), sex, tvSelectAddress.getText().toString(), edtSign.getText().toString(), new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(2131755478);
                EventBusUtils.post(23);
                finish();
            }
        });
    }

    /**
     * Fields that come back empty leave their widget untouched; the cursor is moved to the end of
     * each text that is set. The sex value is copied even when it is neither 1 nor 2, in which
     * case the label keeps its layout text.
     */
    private void fillMineInfo(MinePageBean bean) {
        if (!InputUtil.isEmpty(bean.getHeadImg())) {
            ImageLoader.INSTANCE.display(getActivity(), bean.getHeadImg(), 2131231529, ivHead);
            // Storing the URL means a submit without a new photo resends the existing image.
            uploadFileBean.setUrl(bean.getHeadImg());
        }
        if (!InputUtil.isEmpty(bean.getNickname())) {
            edtNick.setText(bean.getNickname());
            edtNick.setSelection(edtNick.getText().length());
        }
        sex = bean.getSex();
        if (bean.getSex() == 1) {
            tvSelectSex.setText(getResources().getString(2131755582));
        } else if (bean.getSex() == 2) {
            tvSelectSex.setText(getResources().getString(2131755581));
        }

        if (!InputUtil.isEmpty(bean.getArea())) {
            // An area equal to the prompt text is skipped, so the field keeps its layout text
            // instead.
            if (!bean.getArea().equals("请选择地址")) {
                tvSelectAddress.setText(bean.getArea());
            }

        }
        if (!InputUtil.isEmpty(bean.getSignature())) {
            edtSign.setText(bean.getSignature());
            edtSign.setSelection(edtSign.getText().length());
        }
    }

    @SuppressLint("SetTextI18n")
    private void initAddressPicker() {
        Gson gson = new Gson();
        String json = CachePaths.readAsset("region.json");
        Type type = new TypeToken<List<AddressBean>>() {
        }.getType();
        addressList = gson.fromJson(json, type);
        addressPicker = new AddressPicker(this, 2131820773, addressList);
        addressPicker.setOnAddressSelectedListener(indexes -> {
            selectedIndexes = indexes;
            if (indexes.length == 3) {
                tvSelectAddress.setText(addressList.get(indexes[0]).getLabel() + "-" + addressList.get(indexes[0]).getChildren().get(indexes[1]).getLabel() + "-" + addressList.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getLabel());
            } else {
                tvSelectAddress.setText(addressList.get(indexes[0]).getLabel() + "-" + addressList.get(indexes[0]).getChildren().get(indexes[1]).getLabel());

            }

        });
    }

    /**
     * The dialog is created once and reused, but it is preselected with the current sex and gets a
     * fresh listener on every show; values other than 1 and 2 change nothing.
     */
    private void showSexDialog() {
        if (sexDialog == null) {
            sexDialog = new SexDialog(getActivity());
        }
        sexDialog.setSelectedSex(sex);
        sexDialog.setOnSelectListener(new ValueCallback() {
            @Override
            public void onResult(Object data) {
                int selectSex = (int) data;
                if (selectSex == 2) {
                    sex = 2;
                    tvSelectSex.setText(getResources().getString(2131755581));
                } else if (selectSex == 1) {
                    sex = 1;
                    tvSelectSex.setText(getResources().getString(2131755582));
                }
            }
        });
        sexDialog.showDialog();
    }

    /**
     * Both choices pass true to PhotoUtil; the chosen image does not come back here but through
     * onActivityResult.
     */
    private void showPhotoDialog() {
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(getActivity());
        }
        photoDialog.setTitle(getResources().getString(2131755485));
        photoDialog.setOnSelectListener(new PhotoDialog.OnPhotoSelectListener() {
            @Override
            public void onChoosePhoto() {
                photoUtil.choosePhoto(true);
            }

            @Override
            public void onTakeCamera() {
                photoUtil.takeCamera(true);
            }
        });
        photoDialog.showDialog();
    }


    @Override
    public void initViews() {
        // Helpers and uploadFileBean are created before loadMinePage because its callback writes
        // the loaded image URL into uploadFileBean. The signature is capped at 20 characters with
        // a live count in tvTextNum; the nickname is capped at 12 with no counter.
        minePageUtil = new MinePageUitl(this);
        tiePageUtil = new TiePageUtil(this);
        photoUtil = new PhotoUtil(getActivity());
        uploadFileBean = new UploadFileBean();
        InputWatcherUtil.limitLength(edtSign, tvTextNum, 20);
        InputWatcherUtil.limitLength(edtNick, null, 12);
        loadMinePage();
        initAddressPicker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to PhotoUtil, which calls back with the image as bitmap and file.
        // The file goes to httpUploadFile, whose result replaces the field; the lambda parameter
        // shadows the field, hence the this. qualifier.
        photoUtil.onActivityResult(requestCode, resultCode, data, (bitmap, file) -> {
            tiePageUtil.httpUploadFile(1, file, 0, (uploadFileBean, position) -> {
                this.uploadFileBean = uploadFileBean;
                ImageLoader.INSTANCE.load(getActivity(), uploadFileBean.getUrl(), 2131231529, ivHead);
            });
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getContentLayoutId() {
        return 2131492931;
    }

    @OnClick({R.id.tv_change_head, R.id.tv_select_sex, R.id.tv_select_address, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_head:
                showPhotoDialog();
                break;
            case R.id.tv_select_sex:
                showSexDialog();
                break;
            case R.id.tv_select_address:
                addressPicker.setSelectedIndexes(selectedIndexes);
                addressPicker.show();
                break;

            case R.id.btn_submit:
                submitUserInfo();
                break;
        }
    }

    @Override
    protected void initData() {
        // Title bar and status bar are given the same color resource.
        setTitleBarAction(true, getResources().getString(2131755490));
        setTitleBarColor(2131099868);
        setStatusBarColor(2131099868);
    }

    @Override
    public void initViewData() {

    }

}
