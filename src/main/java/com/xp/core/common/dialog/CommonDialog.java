/*
 * Builds a confirmation dialog whose title, message, optional icon and button area are filled
 * through chainable setters that each return the same dialog. CommonDialog_ViewBinding assigns the
 * six annotated views from the dialog_common_view layout. initData inflates two spare button
 * layouts up front: a horizontal pair and a vertical list. The two-button and list setters swap
 * one of those into the root view in place of the single OK row, so a dialog shows one button
 * style. The isHaveIcon flag ties the icon setters to how the message is aligned.
 */
package com.xp.core.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.lyy.frame.R;
import com.lyy.frame.R2;
import com.xp.core.common.dialog.basedialog.BaseBlurDialog;
import com.xp.core.common.dialog.util.UiUtil;

import java.util.List;

public class CommonDialog extends BaseBlurDialog {

    @BindView(R2.id.ivDialogIcon)
    ImageView ivDialogIcon;

    @BindView(R2.id.tvDialogMessage)
    TextView tvDialogMessage;

    @BindView(R2.id.tvDialogTitle)
    TextView tvDialogTitle;

    @BindView(R2.id.btDialogOK)
    TextView btDialogOK;

    @BindView(R2.id.llDialogOkButton)
    LinearLayout llDialogOkButton;

    @BindView(R2.id.llDialogRootView)
    LinearLayout llDialogRootView;

    /**
     * Found in the spare layouts by initData, so texts and listeners can be set on them whether or
     * not they are in the window yet.
     */
    private TextView btDialogOkTwo,btDialogCancelTwo;
    private ListView lvButtonList;

    /**
     * Inflated without a parent; one only appears once setTwoButtonValue or setListButtonValue
     * inserts it into llDialogRootView.
     */
    private View twoButtonView,listButtonView;
    /**
     * Set to true only by the setDialogImage overloads and never reset.
     */
    private boolean isHaveIcon = false;//有图标时长消息不改为左对齐
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_common_view;
    }


    public CommonDialog(Context context) {
        super(context);
        initData();
    }
    /**
     * Runs from the constructor right after super, so the spare views exist before any setter is
     * called.
     */
    private void initData(){
        twoButtonView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_button_horizontal, null, false);
        listButtonView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_button_vertical, null, false);
        btDialogOkTwo = twoButtonView.findViewById(R.id.btDialogOK);
        btDialogCancelTwo = twoButtonView.findViewById(R.id.btDialogCancel);
        lvButtonList = listButtonView.findViewById(R.id.lvButtonList);
    }

    /**
     * A resource that resolves to an empty string leaves the message view as the layout set it.
     * Messages of 30 or more characters switch to start alignment unless an icon was already set,
     * and shorter ones are centred. For example, a 45-character message with no icon is
     * start-aligned, and a 12-character one is centred.
     */
    public CommonDialog setMessage(@StringRes int messageRes) {
        String messageStr = UiUtil.getString(messageRes);
        if (!TextUtils.isEmpty(messageStr)) {
            tvDialogMessage.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(messageStr)&&messageStr.length()>=30){
                if(!isHaveIcon){
                    tvDialogMessage.setGravity(Gravity.START);
                }
            }else {
                tvDialogMessage.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            // Text comes from the resource id, so no backslash-n conversion happens here, unlike
            // in the String overload.
            tvDialogMessage.setText(messageRes);
        }


        return this;
    }

    public CommonDialog setTitleStr(@StringRes int titleRes) {
        if (!TextUtils.isEmpty(UiUtil.getString(titleRes))) {
            tvDialogTitle.setVisibility(View.VISIBLE);
            tvDialogTitle.setText(titleRes);
        }


        return this;
    }

    public CommonDialog setTitleStr(String titleStr) {
        if (!TextUtils.isEmpty(titleStr)) {
            tvDialogTitle.setVisibility(View.VISIBLE);
            tvDialogTitle.setText(titleStr);
        }


        return this;
    }

    /**
     * Same visibility and alignment rule as the resource overload; a null or empty string changes
     * nothing.
     */
    public CommonDialog setMessage(String messageStr) {
        if (!TextUtils.isEmpty(messageStr)) {
            tvDialogMessage.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(messageStr)&&messageStr.length()>=30){
                if(!isHaveIcon){
                    tvDialogMessage.setGravity(Gravity.START);
                }
            }else {
                tvDialogMessage.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            // The regex matches a backslash followed by n, so text carrying those two characters
            // literally gets a real line break in their place.
            tvDialogMessage.setText(messageStr.replaceAll("\\\\n","\n"));
        }
        return this;
    }

    public CommonDialog setOneButtonValue(String buttonOkStr) {

        btDialogOK.setText(buttonOkStr);
        return this;
    }

    /**
     * Forces centred message text whatever its length. Because isHaveIcon is now true, a later
     * setMessage keeps it centred, and calling this after setMessage undoes a start alignment
     * already applied.
     */
    public CommonDialog setDialogImage(@DrawableRes int imageRes){
        isHaveIcon = true;
        tvDialogMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        ivDialogIcon.setVisibility(View.VISIBLE);
        ivDialogIcon.setImageResource(imageRes);
        return this;
    }

    public CommonDialog setDialogImage(String imagePath){
        isHaveIcon = true;
        tvDialogMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        ivDialogIcon.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Swaps only when the OK row is a child past index 0. After the first swap it is no longer a
     * child, so indexOfChild returns -1 and later calls, of this or setListButtonValue, only
     * update the views already in place. The texts are set even when no swap happens.
     */
    public CommonDialog setTwoButtonValue(String buttonOkStr, String buttonCancelStr) {
        int position = llDialogRootView.indexOfChild(llDialogOkButton);
        if (position > 0) {
            llDialogRootView.removeView(llDialogOkButton);
            llDialogRootView.addView(twoButtonView, position);
        }
        btDialogOkTwo.setText(buttonOkStr);
        btDialogCancelTwo.setText(buttonCancelStr);
        return this;
    }


    public CommonDialog setListButtonValue(String[] listString) {
        int position = llDialogRootView.indexOfChild(llDialogOkButton);
        if (position > 0) {
            llDialogRootView.removeView(llDialogOkButton);
            llDialogRootView.addView(listButtonView, position);
        }
        // Rows use item_popupdialog, showing each string in tvPopupDialogItemName, with the
        // context from UiUtil rather than the dialog's.
        ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(UiUtil.getContext(), R.layout.item_popupdialog,
                R.id.tvPopupDialogItemName, listString);
        lvButtonList.setAdapter(mAdapter);
        return this;
    }

    public CommonDialog setListButtonValue(List<String> listString) {

        // Copies the list into an array; a null list throws NullPointerException here.
        setListButtonValue(listString.toArray(new String[listString.size()]));
        return this;
    }


    /**
     * Goes on the single OK button, which is detached once a two-button or list layout has been
     * swapped in.
     */
    public CommonDialog setOneButtonClickListener(View.OnClickListener listener) {
        btDialogOK.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setTwoButtonClickListener( View.OnClickListener okListener, View.OnClickListener cancelListener) {
        btDialogOkTwo.setOnClickListener(okListener);
        btDialogCancelTwo.setOnClickListener(cancelListener);
        return this;
    }

    public CommonDialog setListItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        lvButtonList.setOnItemClickListener(itemClickListener);
        return this;
    }

}
