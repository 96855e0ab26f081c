/*
 * Wraps a bottom-anchored reply box built with MyCustomDialog.Builder, created lazily and reused
 * across show and hide calls. Showing it focuses the EditText and toggles the soft keyboard.
 * Pressing send, done or Enter with text hands that text to the listener's commit, while the
 * collection icon forwards to collect. Any dismissal hides the keyboard. setDialogCollcetImg and
 * setEditTextStringNull build the dialog first if needed, so they can be called before showDialog.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.widget.dialog.MyCustomDialog;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.ui.common.util.SoftKeyBroadManager;
import com.xp.xyz.utils.xp.XPBaseUtil;

public class EvaluationDialog extends XPBaseUtil {
	/**
	 * Stays null until initDialog runs; et_repaly, ivCollect and mManager are set in the same
	 * step.
	 */
	private MyCustomDialog myCustomDialog;
	private EditText et_repaly;
	private SoftKeyBroadManager mManager;
	private ImageView ivCollect;
	private XPReplyEvalupteDialogListener replyEvalupteDialogListener;

	/**
	 * 构造
	 */
	public EvaluationDialog(Context context) {
		super(context);
		initDialog();
	}

	/**
	 * 初始化Dialog
	 */
	private void initDialog(){
		// The null check makes repeated calls, such as those from showDialog and hideDialog, reuse
		// the existing dialog and its listeners instead of building a second one.
		if(myCustomDialog == null){
			// The builder attaches two click handlers: iv_collection forwards to the listener's
			// collect, and iv_expression calls showSoftKeyboard.
			myCustomDialog = new MyCustomDialog.Builder(getActivity()).view(R.layout.dialog_relay_evalupte)
					.isClickOutSide(true).gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM).alpha(0.0f)
					.viewOnclick(R.id.iv_collection, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							replyEvalupteDialogListener.collect();
						}
					}).viewOnclick(R.id.iv_expression, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showSoftKeyboard();
						}
					}).build();

			// The keyboard manager and the view lookups need the built root view, so they must
			// follow build().
			mManager = new SoftKeyBroadManager(myCustomDialog.getRootView());
			et_repaly = (EditText) myCustomDialog.getRootView().findViewById(R.id.edt_evaluate);
			ivCollect = (ImageView) myCustomDialog.getRootView().findViewById(R.id.iv_collection);

			//初始化软键盘监听器
			initSoftKeyboardListener();
			//dialog销毁时
			myCustomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				// Hiding the keyboard on every dismissal, including a tap outside, keeps it from
				// staying up after the box is gone.
				@Override
				public void onDismiss(DialogInterface dialog) {
					//隐藏输入法
					hideInput();
				}
			});
		}
	}

	/**
	 * 显示dialog
	 */
	public void showDialog(){
		// If the dialog exists and is hidden, it is shown. Otherwise initDialog builds it when
		// null and does nothing when it exists, and show() is called even if the dialog is already
		// showing.
		if(myCustomDialog!=null && !myCustomDialog.isShowing()){
			myCustomDialog.show();
		}else{
			initDialog();
			myCustomDialog.show();
		}
		// This runs on every call, so each show re-focuses the field, toggles the keyboard and
		// adds one more keyboard state listener.
		setEvaluateShowOrHide();
	}

	/**
	 * 初始化软键盘-发送监听器
	 */
	private void initSoftKeyboardListener(){
		et_repaly.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Accepts the IME send or done actions, or a hardware Enter key-down; an Enter
				// key-up or any other action falls through to return false.
				if ( actionId == EditorInfo.IME_ACTION_SEND
						|| actionId == EditorInfo.IME_ACTION_DONE
						|| (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
						&& event.getAction() == KeyEvent.ACTION_DOWN)) {
					// Empty text shows a hint toast and returns false, which leaves the event
					// unconsumed.
					if (StringUtil.isEmpty(et_repaly.getText().toString())){
						ToastUtil.showToast(R.string.post_bar_detail_reply_comment_hint);
						return false;
					}
					// Returning true consumes the action; the field keeps its text until
					// setEditTextStringNull clears it.
					replyEvalupteDialogListener.commit(et_repaly.getText().toString());
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * 设置评论框显示或隐藏
	 */
	public void setEvaluateShowOrHide() {
		//让EditText获取焦点，弹出键盘
		et_repaly.setFocusable(true);
		et_repaly.setFocusableInTouchMode(true);
		et_repaly.requestFocus();
		showSoftKeyboard();
		// The added listener has empty bodies, so keyboard open and close events cause no action.
		mManager.addSoftKeyboardStateListener(new SoftKeyBroadManager.SoftKeyboardStateListener() {
			@Override
			public void onSoftKeyboardOpened(int keyboardHeightInPx) {

			}
			@Override
			public void onSoftKeyboardClosed() {

			}
		});
	}

	/**
	 * 隐藏Dialog
	 */
	public void hideDialog(){
		// When the dialog is missing or already hidden, nothing is dismissed; initDialog only
		// builds it if it is null.
		if(myCustomDialog!=null && myCustomDialog.isShowing()){
			hideInput();
			myCustomDialog.dismiss();
		}else{
			initDialog();
		}
	}

	/**
	 * 设置回调监听
	 */
	public void setXPReplyEvalupteDialogListener(XPReplyEvalupteDialogListener replyEvalupteDialogListener) {
		this.replyEvalupteDialogListener = replyEvalupteDialogListener;
	}

	// ===============================Start 接口回调===================================
	public interface XPReplyEvalupteDialogListener{
		void commit(String path);
		void collect();
	}
	// ================================End 接口回调====================================

	public void setDialogCollcetImg(int collectionResult) {
		if(myCustomDialog == null){
			initDialog();
		}
		// A value of 1 selects the highlighted collection icon and 0 the normal one; any other
		// value leaves the icon unchanged.
		if(collectionResult == 1){
			ivCollect.setImageResource(R.drawable.tzxq_icon_shoucang_selected);
		}else if(collectionResult == 0){
			ivCollect.setImageResource(R.drawable.tzxq_icon_shoucang_nor);
		}
	}

	public void setEditTextStringNull() {
		if(myCustomDialog == null){
			initDialog();
		}
		et_repaly.setText("");
	}

	public void showSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
		// up, for example from the expression icon, hides it.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
	}


	//隐藏键盘
	public void hideInput(){
		InputMethodManager imm = (InputMethodManager)getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// peekDecorView returns null before the activity window has a decor view; in that case no
		// hide request is sent.
		View v = getActivity().getWindow().peekDecorView();
		if (null != v) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

}
