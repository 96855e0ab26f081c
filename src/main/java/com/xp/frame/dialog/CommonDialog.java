/*
 * Configurable alert dialog whose title, message and icon stay hidden until set, and whose single
 * OK row can be swapped for a horizontal OK/Cancel pair or a vertical list of items. Both
 * alternative button layouts are inflated in the constructor, and each setter returns the dialog
 * for chaining. Setters that touch the bound fields need those bindings in place.
 */
package com.xp.frame.dialog;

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
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lyy.frame.R;
import com.lyy.frame.R2;
import com.xp.frame.dialog.base.BaseDialog;
import com.xp.frame.dialog.helper.AppHelper;

import java.util.List;

public class CommonDialog extends BaseDialog {
    @BindView(R2.id.ivDialogIcon)
    ImageView ivDialogIcon;
    @BindView(R2.id.llDialogRootView)
    LinearLayout llDialogRootView;
    @BindView(R2.id.tvDialogMessage)
    TextView tvDialogMessage;
    @BindView(R2.id.tvDialogTitle)
    TextView tvDialogTitle;
    @BindView(R2.id.llDialogOkButton)
    LinearLayout llDialogOkButton;

    @BindView(R2.id.btDialogOK)
    TextView btDialogOK;
    /**
     * Once either icon setter sets it, setMessage no longer left-aligns long messages.
     */
    private boolean hasIcon = false;
    private View horizontalButtonsView;
    private View verticalButtonsView;
    private TextView okButton;
    private TextView cancelButton;
    private ListView buttonList;

    public CommonDialog(@NonNull Context context) {
        super(context);
        initButtonViews();
    }

    private void initButtonViews() {
        // Both are inflated without a parent and enter the dialog only when setItems or
        // setButtonTexts swaps one in.
        horizontalButtonsView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_button_horizontal, null, false);
        verticalButtonsView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_button_vertical, null, false);
        // Looked up in the detached horizontal layout, not the dialog root, so these are separate
        // from the bound btDialogOK.
        okButton = horizontalButtonsView.findViewById(R.id.btDialogOK);
        cancelButton = horizontalButtonsView.findViewById(R.id.btDialogCancel);
        buttonList = verticalButtonsView.findViewById(R.id.lvButtonList);
    }

    @Override
    protected boolean isCancelable() {
        throw new AbstractMethodError();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_view;
    }

    public CommonDialog setIcon(@DrawableRes int resId) {
        hasIcon = true;
        tvDialogMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        ivDialogIcon.setVisibility(View.VISIBLE);
        ivDialogIcon.setImageResource(resId);
        return this;
    }

    public CommonDialog setIconText(String iconText) {
        hasIcon = true;
        tvDialogMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        ivDialogIcon.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setItems(List<String> items) {
        return setItems(items.toArray(new String[items.size()]));
    }

    public CommonDialog setItems(String[] items) {
        // The swap happens only while the OK row is still a child above index 0; once it is
        // removed, indexOfChild returns -1, so later calls keep whichever layout went in first and
        // only refresh its content.
        int okButtonIndex = llDialogRootView.indexOfChild(llDialogOkButton);
        if (okButtonIndex > 0) {
            llDialogRootView.removeView(llDialogOkButton);
            llDialogRootView.addView(verticalButtonsView, okButtonIndex);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(AppHelper.getAppContext(),
                R.layout.item_popupdialog,
                R.id.tvPopupDialogItemName,
                items);
        buttonList.setAdapter(adapter);
        return this;
    }

    public CommonDialog setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Listener goes to the vertical list, so it only takes effect when setItems has put that
        // list in the dialog.
        buttonList.setOnItemClickListener(listener);
        return this;
    }

    public CommonDialog setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            tvDialogMessage.setVisibility(View.VISIBLE);
            // Example: a 40-character message without an icon is left-aligned, one with an icon
            // stays centered, and a 12-character message is always centered.
            if (TextUtils.isEmpty(message) || message.length() >= 30) {
                if (!hasIcon) {
                    tvDialogMessage.setGravity(Gravity.START);
                }
            } else {
                tvDialogMessage.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            // The regex matches a backslash followed by the letter n, so text holding those two
            // characters is shown with a real line break.
            tvDialogMessage.setText(message.replaceAll("\\\\n", "\n"));
        }
        return this;
    }

    public CommonDialog setOkClickListener(View.OnClickListener listener) {
        // Targets the bound OK button in the default row, not the one in the horizontal pair.
        btDialogOK.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setOkText(String okText) {
        btDialogOK.setText(okText);
        return this;
    }


    public CommonDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvDialogTitle.setVisibility(View.VISIBLE);
            tvDialogTitle.setText(title);
        }
        return this;

    }

    public CommonDialog setButtonClickListeners(View.OnClickListener okClickListener, View.OnClickListener cancelClickListener) {
        // These buttons belong to the horizontal layout and show only once setButtonTexts has
        // inserted it.
        okButton.setOnClickListener(okClickListener);
        cancelButton.setOnClickListener(cancelClickListener);
        return this;
    }

    public CommonDialog setButtonTexts(String okText, String cancelText) {
        int okButtonIndex = llDialogRootView.indexOfChild(llDialogOkButton);
        // Same one-time swap as setItems: after either method has removed the OK row, this only
        // updates the texts.
        if (okButtonIndex > 0) {
            llDialogRootView.removeView(llDialogOkButton);
            llDialogRootView.addView(horizontalButtonsView, okButtonIndex);
        }
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        return this;
    }
}
