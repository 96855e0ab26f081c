/*
 * Presents a full-width sheet anchored at the bottom centre, with a delete option and a cancel
 * option. Every click first dismisses the dialog. Only the delete view then forwards to
 * CallbackListener.delete, so cancel needs no case of its own.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.widget.dialog.MyCustomDialog;
import com.xp.xyz.R;

public class DeletePostBarEvaluationDialog extends BaseCustomDialog {

    private CallbackListener callbackListener;

    public DeletePostBarEvaluationDialog(Context mContext) {
        super(mContext);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_delete_post_bar_evaluation;
    }

    @Override
    public int requestDialogWidth() {
        // The full screen width in pixels, with no scaling, so the sheet spans edge to edge.
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.tv_delete_evaluate).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing ahead of the switch closes the dialog for both buttons, and delete() runs
        // only after it has closed.
        dismiss();
        switch (v.getId()){
            case R.id.tv_delete_evaluate:
                // With no listener, delete is just a plain close.
                if(callbackListener!=null){
                    callbackListener.delete();
                }
                break;
        }
    }

    public interface CallbackListener {
        void delete();
    }

}
