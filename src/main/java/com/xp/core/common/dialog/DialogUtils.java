/*
 * Offers static shortcuts that show a CommonDialog with one or two buttons, an optional icon and
 * an optional message, and every one of them funnels into the private show method. show picks a
 * live activity and configures the dialog through its setters. It wires each button or list item
 * to dismiss the dialog first and then call the matching OnDialogClickListener method. The dialog
 * is shown only if that activity is not finishing. A null listener means a tap just dismisses.
 */
package com.xp.core.common.dialog;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;

import com.lyy.frame.R;
import com.xp.core.common.dialog.util.UiUtil;
import com.xp.core.common.tools.log.LogUtil;
import com.xp.core.common.tools.utils.ActivitiesManager;
import com.xp.core.common.tools.utils.AndroidUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DialogUtils {


    /**
     * Select the branch of show's switch that picks the button layout.
     */
    private static final int TYPE_ONE_BUTTON = 1;
    private static final int TYPE_TWO_BUTTON = 2;
    private static final int TYPE_LIST_BUTTON = 3;


    /**
     * Resolved once when the class is first loaded: index 0 is the OK label and index 1 the cancel
     * label.
     */
    private static final List<String> DEFAULT_BUTTON_VALUE =  Arrays.asList(UiUtil.getString(R.string.ok_button), UiUtil.getString(R.string.cancel_button));

    public static void showOkDialog(AppCompatActivity activity, String title) {
        // Defaults: not closable by back press or outside tap, no message, and a listener whose
        // methods do nothing.
        showOkDialog(activity, false, title, null, new OnDialogClickListener());
    }

    public static void showOkDialog(AppCompatActivity activity, String title, String message) {
        showOkDialog(activity, false, title, message, new OnDialogClickListener());
    }

    public static void showOkDialog(AppCompatActivity activity, boolean canDismissOut, String title,
                                    OnDialogClickListener onDialogClickListener) {
        showOkDialog(activity, canDismissOut, title, null, onDialogClickListener);
    }


    public static void showOkDialog(AppCompatActivity activity, boolean canDismissOut, String title, String message,
                                    OnDialogClickListener onDialogClickListener) {
        // -1 means no icon resource, and the singleton list carries just the OK label.
        show(activity, canDismissOut, null, -1, title, message, TYPE_ONE_BUTTON,  Collections.singletonList(DEFAULT_BUTTON_VALUE.get(0)), onDialogClickListener);

    }

    public static void showOkDialogWithImage(AppCompatActivity activity, String title, String message,
                                             @DrawableRes int imageRes) {
        // Passes true, so this dialog closes on back press or outside tap, and with no listener a
        // tap only dismisses.
        show(activity, true, null, imageRes, title, message, TYPE_ONE_BUTTON,  Collections.singletonList(DEFAULT_BUTTON_VALUE.get(0)), null);

    }
    public static void showOkDialogWithImage(AppCompatActivity activity,String title, @DrawableRes int imageRes,
                                             OnDialogClickListener onDialogClickListener) {
        show(activity, false, null, imageRes, title, null, TYPE_ONE_BUTTON,  Collections.singletonList(DEFAULT_BUTTON_VALUE.get(0)), onDialogClickListener);

    }

    public static void showTwoButtonDialogWithImage(AppCompatActivity activity, String title, @DrawableRes int imageRes,
                                                    OnDialogClickListener onDialogClickListener) {
        show(activity, true, null, imageRes, title, null, TYPE_TWO_BUTTON, DEFAULT_BUTTON_VALUE, onDialogClickListener);

    }
    public static void showTwoButtonDialogWithImage(AppCompatActivity activity, boolean canDismissOut, String title, @DrawableRes int imageRes,
                                                    OnDialogClickListener onDialogClickListener) {
        show(activity, canDismissOut, null, imageRes, title, null, TYPE_TWO_BUTTON, DEFAULT_BUTTON_VALUE, onDialogClickListener);
    }

    public static void showOkDialogWithImage(AppCompatActivity activity, boolean canDismissOut, String title, @DrawableRes int imageRes,
                                             OnDialogClickListener onDialogClickListener) {
        // Passes both default labels, but the one-button branch reads only index 0.
        show(activity, canDismissOut, null, imageRes, title, null, TYPE_ONE_BUTTON, DEFAULT_BUTTON_VALUE, onDialogClickListener);

    }

    public static void showTwoButtonDialog(AppCompatActivity activity, String title,
                                           OnDialogClickListener onDialogClickListener) {

        show(activity, false, null, -1, title, null, TYPE_TWO_BUTTON, DEFAULT_BUTTON_VALUE, onDialogClickListener);
    }

    public static void showTwoButtonDialog(AppCompatActivity activity,int titleId,
                                           OnDialogClickListener onDialogClickListener) {

        // Resolves the title from a string resource before delegating.
        show(activity, false, null, -1, AndroidUtils.INSTANCE.getString(titleId), null, TYPE_TWO_BUTTON, DEFAULT_BUTTON_VALUE, onDialogClickListener);
    }

    public static void showTwoButtonDialog(AppCompatActivity activity, String title,List<String> listValue,
                                           OnDialogClickListener onDialogClickListener) {

        // listValue needs at least two entries, OK label first, or show throws on get(1).
        show(activity, false, null, -1, title, null, TYPE_TWO_BUTTON, listValue, onDialogClickListener);
    }

    public static void showTwoButtonDialog(AppCompatActivity activity, String title, String message,
                                           OnDialogClickListener onDialogClickListener) {

        show(activity, false, null, -1, title, message, TYPE_TWO_BUTTON, DEFAULT_BUTTON_VALUE, onDialogClickListener);
    }

    public static void showTwoButtonDialog(AppCompatActivity activity, String title, String message,List<String> listValue,
                                           OnDialogClickListener onDialogClickListener) {

        // Unlike the other message overloads, this one passes true for canDismissOut.
        show(activity, true, null, -1, title, message, TYPE_TWO_BUTTON, listValue, onDialogClickListener);
    }

    public static void showTwoButtonDialog(AppCompatActivity activity,boolean canDismissOut, String title,
                                           OnDialogClickListener onDialogClickListener) {

        show(activity, canDismissOut, null, -1, title, null, TYPE_TWO_BUTTON, DEFAULT_BUTTON_VALUE, onDialogClickListener);
    }


    /**
     * A non-empty imagePath takes priority over imageRes, and an imageRes of -1 means no icon.
     */
    private static void show(AppCompatActivity activity, boolean canDismissOut, String imagePath, @DrawableRes int imageRes,
                             String title, String message, int type, List<String> valueList, OnDialogClickListener onDialogClickListener) {
        AppCompatActivity currentActivity = activity;

        // Falls back to the activity tracked by ActivitiesManager when the given one is null or
        // finishing; the cast requires it to be an AppCompatActivity.
        if (currentActivity == null || currentActivity.isFinishing()) {
            currentActivity = (AppCompatActivity) ActivitiesManager.getInstance().currentActivity();
        }
        // With no activity at all, nothing is shown and nothing is reported.
        if (currentActivity == null) return;

        // The anonymous subclass makes isCanCancel follow the same flag that setCancelable and
        // setCanceledOnTouchOutside receive below.
        final CommonDialog dialog = new CommonDialog(currentActivity){
            @Override
            protected boolean isCanCancel() {
                return canDismissOut;
            }
        };
        // The message is set before the icon, so when an icon is given, setDialogImage re-centres
        // a long message that setMessage had start-aligned.
        dialog.setTitleStr(title);
        dialog.setMessage(message);
        dialog.setCancelable(canDismissOut);
        dialog.setCanceledOnTouchOutside(canDismissOut);
        if(!TextUtils.isEmpty(imagePath)){
            dialog.setDialogImage(imagePath);
        }else if(imageRes!=-1){
            dialog.setDialogImage(imageRes);
        }
        switch (type) {
            case TYPE_ONE_BUTTON:
                dialog.setOneButtonValue(valueList.get(0));
                // Each handler dismisses first, then calls the listener only if one was given.
                dialog.setOneButtonClickListener(view -> {
                    dialog.dismiss();
                    if(onDialogClickListener!=null){
                        onDialogClickListener.onOkClick();
                    }
                });
                break;
            case TYPE_TWO_BUTTON:
                dialog.setTwoButtonValue(valueList.get(0), valueList.get(1));
                dialog.setTwoButtonClickListener( view -> {
                    dialog.dismiss();
                    if(onDialogClickListener!=null){
                        onDialogClickListener.onOkClick();
                    }
                }, view -> {
                    dialog.dismiss();
                    if(onDialogClickListener!=null){
                        onDialogClickListener.onCancelClick();
                    }
                });
                break;
            case TYPE_LIST_BUTTON:
                dialog.setListButtonValue(valueList);
                // Both list callbacks fire, index-only first and then text with index. Tapping the
                // second item of [A, B] calls onListItemClick(1) and then onListItemClick("B", 1).
                dialog.setListItemClickListener((parent, view, position, id) -> {
                    dialog.dismiss();
                    if(onDialogClickListener!=null){
                        onDialogClickListener.onListItemClick(position);
                        onDialogClickListener.onListItemClick(valueList.get(position),position);
                    }
                });
                break;
        }

        // Checked again because the fallback activity may itself be finishing, in which case the
        // dialog is only logged and never shown.
        if (!currentActivity.isFinishing()) {
            dialog.show();
        }else {
            LogUtil.i("DialogUtils","currentActivity  Finishing");
        }

    }


    /**
     * A base class with empty methods rather than an interface, so callers override only the
     * callbacks for the dialog type they use.
     */
    public static class OnDialogClickListener {
        //******************************** TYPE_ONE_BUTTON / TYPE_TWO_BUTTON
        public void onOkClick() {
        }

        public void onCancelClick() {
        }
        //******************************** TYPE_LIST_BUTTON

        public void onListItemClick(int position) {
        }

        public void onListItemClick(String itemValue,int position) {
        }

    }


}
