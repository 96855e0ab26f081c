/*
 * Shows one fast-translation order passed in the launching intent: the language pair, the source
 * text, the result and, for status 2 orders, a rating and comment form. initData reads the order
 * from the "ENTITY" extra into orderData, fills the views and picks which comment controls to show
 * from the order status. initAction then ties the rating bar and comment box to updateSubmitState,
 * which gates the submit button. Submitting hands rating, comment and order id to the presenter,
 * which answers through showSubmitSuccess or showError; both hide the loading view that onClick
 * showed. onClick reads orderData without a null check, so it relies on initData having found the
 * order.
 */
package com.xp.xyz.activity.mine.translate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.enjoytoday.shadow.ShadowLayout;

import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.MVPBaseActivity;
import com.xp.xyz.R;
import com.xp.xyz.mvp.mine.view.TranslateFastResultView;
import com.xp.xyz.mvp.mine.presenter.TranslateFastResultPresenter;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.mine.FastTranslateOrderData;
import com.xp.xyz.entity.mine.TranslateLanguage;
import com.xp.xyz.listener.SimpleTextWatcher;
import com.xp.xyz.util.StringUtil;

import java.util.List;

public class TranslateFastResultActivity extends MVPBaseActivity<TranslateFastResultView, TranslateFastResultPresenter> implements TranslateFastResultView {
    @BindView(R.id.tv_translate_fast_from_to)
    TextView tvTranslateFastFromTo;
    @BindView(R.id.tv_translate_fast_content)
    TextView tvTranslateFastContent;
    @BindView(R.id.tv_translate_fast_copy)
    TextView tvTranslateFastCopy;
    @BindView(R.id.tv_translate_fast_result)
    TextView tvTranslateFastResult;
    @BindView(R.id.tv_translate_comment_title)
    TextView tvTranslateCommentTitle;
    @BindView(R.id.rb_translate_fast_comment)
    RatingBar rbTranslateFastComment;
    @BindView(R.id.et_translate_comment)
    EditText etTranslateComment;
    @BindView(R.id.sl_submit)
    ShadowLayout slSubmit;
    @BindView(R.id.sl_result)
    ShadowLayout slResult;
    @BindView(R.id.bt_artificial_translate_submit)
    AppCompatButton btArtificialTranslateSubmit;

    /**
     * Order shown on this screen, read once from the intent in initData; stays null when the
     * intent or the extra is missing.
     */
    private FastTranslateOrderData orderData;

    @Override
    protected int getLayoutResource() {
        return 2131492984;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void initData() {
        setTitleStr(2131821003);
        Intent intent = getIntent();
        if (intent != null) {
            orderData = intent.getParcelableExtra("ENTITY");
            if (orderData != null) {
                // The from/to line is drawn only when a cached language list exists; its text
                // comes from the order's own fields.
                List<TranslateLanguage> languageList = DataBaseUtil.loadCacheParamsList("TRANSLATE_LANGUAGE", TranslateLanguage.class);
                if (languageList != null) {
                    // The arrow between the two languages is an inline image whose src is a drawable resource id
                    String fromTo = String.format("%s  <img src='%d'>  %s", orderData.getForm_cate_id(), 2131624068, orderData.getTo_cate_id());
                    // The image getter turns each img src back into an int with Integer.parseInt
                    // and loads that drawable, so the src must stay a plain decimal resource id.
                    // The top bound of -10 makes the rect 10 px taller than the intrinsic height,
                    // e.g. a 24 px icon gets a 34 px rect.
                    tvTranslateFastFromTo.setText(Html.fromHtml(fromTo, source -> {
                        Drawable drawable = UiUtil.getDrawable(Integer.parseInt(source));
                        drawable.setBounds(0, -10, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    }, null));
                }
                tvTranslateFastContent.setText(orderData.getContent());
                // The result is set only when non-empty; otherwise the text view keeps whatever
                // the layout gives it.
                if (!TextUtils.isEmpty(orderData.getTo_content())) {
                    tvTranslateFastResult.setText(orderData.getTo_content());
                }
                // Status 0 and 1 hide the whole rating form, status 2 shows it, and any other
                // value leaves visibility as the layout sets it.
                int status = orderData.getStatus();
                switch (status) {
                    case 0:
                    case 1: {
                        setCommentVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        setCommentVisibility(View.VISIBLE);
                        int praise = orderData.getPraise();
                        // A praise above 0 means the order was already rated, so the form turns
                        // read-only: submit hidden, stored rating and evaluation shown, rating bar
                        // made an indicator.
                        if (praise > 0) {
                            slSubmit.setVisibility(View.GONE);
                            rbTranslateFastComment.setRating(orderData.getPraise());
                            etTranslateComment.setEnabled(false);
                            etTranslateComment.setText(orderData.getEvaluation());
                            rbTranslateFastComment.setIsIndicator(true);
                            // Same shadow change as showSubmitSuccess, so a rated order looks like
                            // one that was just submitted.
                            slResult.getShadowConfig().setShadowColor(UiUtil.getColor(R.color.appLightWhite));
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the four parts of the rating form together; called only from initData.
     */
    private void setCommentVisibility(int visible) {
        tvTranslateCommentTitle.setVisibility(visible);
        rbTranslateFastComment.setVisibility(visible);
        etTranslateComment.setVisibility(visible);
        slSubmit.setVisibility(visible);
    }


    /**
     * Both listeners call updateSubmitState, so the button follows every text edit and rating
     * change; until the first change it keeps its layout state.
     */
    @Override
    protected void initAction() {
        etTranslateComment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
        rbTranslateFastComment.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            updateSubmitState();
        });
    }

    @OnClick({R.id.tv_translate_fast_copy, R.id.bt_artificial_translate_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_translate_fast_copy: {
                // Copies only when the status is 2 and there is result text. It copies what the
                // TextView shows, which was set from to_content.
                if (orderData.getStatus() == 2 && !TextUtils.isEmpty(orderData.getTo_content())) {
                    StringUtil.copy(this, tvTranslateFastResult.getText().toString());
                }
                break;
            }
            case R.id.bt_artificial_translate_submit: {
                // The float rating is truncated, e.g. 3.5 stars is sent as 3. The loading view
                // shown below is hidden again by showError or showSubmitSuccess.
                int rating = (int) rbTranslateFastComment.getRating();
                String comment = etTranslateComment.getText().toString();
                showLoadingView();
                mPresenter.submitEvaluation(rating, comment, orderData.getId());
                break;
            }
        }
    }

    // Submitting needs both a rating and a comment
    public void updateSubmitState() {
        boolean available = rbTranslateFastComment.getRating() > 0 && !TextUtils.isEmpty(etTranslateComment.getText());
        // The shadow colour switches between two colour resources on the same flag as the button,
        // and commit() applies the new colour.
        slSubmit.getShadowConfig().setShadowColor(UiUtil.getColor(available ? 2131099741 : 2131099737)).commit();
        btArtificialTranslateSubmit.setEnabled(available);
    }

    @Override
    public void showError(String msg) {
        hideLoadingView();
        toastError(msg);
    }

    @Override
    public void showSubmitSuccess() {
        hideLoadingView();
        toastSuccess(2131821848);
        slSubmit.setVisibility(View.GONE);
        etTranslateComment.setEnabled(false);
        rbTranslateFastComment.setIsIndicator(true);
        slResult.getShadowConfig().setShadowColor(UiUtil.getColor(R.color.appLightWhite));
    }

}
