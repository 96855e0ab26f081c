/*
 * Screen for a quick paid translation: the user types text, picks one language through a picker,
 * can swap the two labels, and submit asks the presenter to create an order. The view callbacks
 * showPaymentDialog, startAlipayPay and onWechatPayReceived carry out the payment steps that
 * follow; the last two arm awaitingPayment, and a later PAY_SUCCESS event opens the result screen
 * with the typed text. The swapped flag decides which label carries the picker and whether the
 * chosen language is sent as source or target.
 */
package com.xp.xyz.activity.mine.translate;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.enjoytoday.shadow.ShadowLayout;
import com.xp.xyz.R;

import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.MVPBaseActivity;
import com.xp.xyz.activity.order.OrderTranslateFastPayResultActivity;
import com.xp.xyz.mvp.activity.presenter.TranslateFastPresenter;
import com.xp.xyz.mvp.activity.view.TranslateFastView;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.dialog.PaymentSelectPopupWindows;
import com.xp.xyz.dialog.SelectPickerListPopupWindows;
import com.xp.xyz.entity.course.WechatPayData;
import com.xp.xyz.entity.mine.FastTranslatePay;
import com.xp.xyz.entity.mine.TranslateLanguage;
import com.xp.xyz.listener.SimpleTextWatcher;
import com.xp.xyz.util.GsonUtil;
import com.xp.xyz.util.PayUtil;

import java.util.ArrayList;
import java.util.List;

public class TranslateFastActivity extends MVPBaseActivity<TranslateFastView, TranslateFastPresenter> implements TranslateFastView {
    @BindView(2131296841)
    LinearLayout llLanguageSelect;
    @BindView(2131298105)
    TextView tvTranslateFastFrom;
    @BindView(2131296695)
    ImageView ivLanguageSwitch;
    @BindView(2131298108)
    TextView tvTranslateFastTo;
    @BindView(2131296553)
    EditText etTranslateFrom;
    @BindView(2131296399)
    Button btTranslateSubmit;
    @BindView(2131297197)
    ShadowLayout slSubmit;
    /**
     * When false, the target label holds the picker and the chosen language; when true, the source
     * label does. The other label's text only moves through swaps.
     */
    private boolean swapped = false;
    private final List<String> languageNames = new ArrayList<>();
    private List<TranslateLanguage> languages = new ArrayList<>();
    /**
     * Name shown on whichever label is selectable, resolved to an id at submit.
     */
    private String selectedLanguage;
    /**
     * 是否在支付完成后，进行页面跳转
     */
    private boolean awaitingPayment = false;
    private PayUtil payUtil;

    @Override
    protected int getLayoutResource() {
        return 2131492983;
    }

    @Override
    protected void initAction() {
        etTranslateFrom.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only while the input is non-empty, and the shadow colour
                // follows the same flag.
                boolean enabled = !TextUtils.isEmpty(s);
                slSubmit.getShadowConfig().setShadowColor(UiUtil.getColor(!enabled ? 2131099737 : 2131099741)).commit();
                btTranslateSubmit.setEnabled(enabled);
            }
        });
    }

    @Override
    protected void initData() {
        setTitleStr(2131821012);
        ivLanguageSwitch.setColorFilter(UiUtil.getColor(R.color.appBlack));
        payUtil = new PayUtil();
        /**
         * 从缓存中读取语言数据作为下拉列表名称，随后仍请求最新数据
         */
        languages = DataBaseUtil.loadCacheParamsList("TRANSLATE_LANGUAGE", TranslateLanguage.class);
        // A null or empty cache skips preselection. Otherwise the first name becomes the target
        // language before fresh data arrives.
        if (languages != null && !languages.isEmpty()) {
            for (TranslateLanguage language : languages) {
                languageNames.add(language.getName());
            }
            selectedLanguage = languageNames.get(0);
            tvTranslateFastTo.setText(selectedLanguage);
        }
        showLoadingView();
        mPresenter.loadLanguages();
    }

    @OnClick({2131296695, 2131296399, 2131298108, 2131298105})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131298108:
                // The target label opens the picker only while not swapped; in the swapped state a
                // tap here does nothing.
                if (!swapped) {
                    /**
                     * 弹出语言选择对话框
                     */
                    SelectPickerListPopupWindows chooseTo = new SelectPickerListPopupWindows(this, languageNames.indexOf(selectedLanguage),
                            languageNames, this::onToLanguageSelected);
                    chooseTo.showPopup();
                }
                break;
            case 2131298105:
                if (swapped) {
                    SelectPickerListPopupWindows chooseFrom = new SelectPickerListPopupWindows(this, languageNames.indexOf(selectedLanguage),
                            languageNames, this::onFromLanguageSelected);
                    chooseFrom.showPopup();
                }
                break;
            case 2131296695:
                if (!swapped) {
                    // The two label texts are exchanged and the drawable moves from one label to
                    // the other, so it stays on the label that now accepts picker taps.
                    CharSequence textTo = tvTranslateFastTo.getText();
                    CharSequence textFrom = tvTranslateFastFrom.getText();
                    tvTranslateFastFrom.setText(textTo);
                    tvTranslateFastTo.setText(textFrom);
                    UiUtil.setTextViewDrawable(tvTranslateFastFrom, 2, UiUtil.getDrawable(2131623994));
                    UiUtil.setTextViewDrawable(tvTranslateFastTo, 2, null);
                    swapped = true;
                } else {
                    CharSequence textTo = tvTranslateFastTo.getText();
                    CharSequence textFrom = tvTranslateFastFrom.getText();
                    tvTranslateFastFrom.setText(textTo);
                    tvTranslateFastTo.setText(textFrom);
                    UiUtil.setTextViewDrawable(tvTranslateFastFrom, 2, null);
                    UiUtil.setTextViewDrawable(tvTranslateFastTo, 2, UiUtil.getDrawable(2131623994));
                    swapped = false;
                }
                break;
            case 2131296399: {
                showLoadingView();
                // Only the selectable side gets an id. When not swapped, from is 0 and to is the
                // chosen id; when swapped, from is the id and to is 0. If the name matches no
                // language, both stay 0.
                int from = 0;
                int to = 0;
                for (TranslateLanguage language : languages) {
                    if (language.getName().equals(selectedLanguage)) {
                        if (swapped) {
                            from = language.getId();
                        } else {
                            to = language.getId();
                        }
                    }
                }
                // Sends the raw input text along with both ids.
                mPresenter.createTranslateOrder(etTranslateFrom.getText().toString(), from, to);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void startAlipayPay(String payParams) {
        hideLoadingView();
        // Armed before payment starts, so only a PAY_SUCCESS that follows a payment begun here
        // triggers navigation.
        awaitingPayment = true;
        payUtil.startAlipayPay(this, payParams);
    }

    @Override
    public void onReceiveEvent(String key) {
        if ("PAY_SUCCESS".equals(key) && awaitingPayment) {
            // The event can arrive after unbind has nulled the view fields; in that case it is
            // ignored.
            if (etTranslateFrom == null) {
                return;
            }
            String data = etTranslateFrom.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putString("DATA", data);
            // The typed text travels under DATA, and finish then removes this screen once the
            // result screen is started.
            switchToActivity(OrderTranslateFastPayResultActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void showPaymentDialog(FastTranslatePay data) {
        // The chosen pay type goes back to the presenter with this order's id, through requestPay.
        PaymentSelectPopupWindows payment = new PaymentSelectPopupWindows(this, type -> requestPay(data, type));
        payment.setTotalAmount(data.getPrice());
        payment.showPopup();
    }

    @Override
    public void onWechatPayReceived(WechatPayData payData) {
        hideLoadingView();
        awaitingPayment = true;
        payUtil.startWXPay(payData);
    }

    @Override
    public void showError(String message) {
        toastError(message);
        hideLoadingView();
    }

    @Override
    public void onLanguagesLoaded(List<TranslateLanguage> languages) {
        hideLoadingView();
        // A null or empty reply keeps the cached names and the current selection.
        if (languages == null || languages.isEmpty()) {
            return;
        }
        languageNames.clear();
        this.languages = languages;
        for (TranslateLanguage language : languages) {
            languageNames.add(language.getName());
        }
        // Resets the selection to the first name, replacing any earlier pick.
        selectedLanguage = languageNames.get(0);
        tvTranslateFastTo.setText(selectedLanguage);
        // Stored under the same key that TranslateArtificialActivity reads, so both screens share
        // the list.
        DataBaseUtil.cacheCacheParams("TRANSLATE_LANGUAGE", GsonUtil.toJson(languages));
    }

    private void onFromLanguageSelected(int id, String name) {
        selectedLanguage = name;
        tvTranslateFastFrom.setText(name);
    }

    private void onToLanguageSelected(int id, String name) {
        selectedLanguage = name;
        tvTranslateFastTo.setText(name);
    }

    private void requestPay(FastTranslatePay data, int type) {
        showLoadingView();
        mPresenter.requestPayment(data.getId(), type);
    }
}
