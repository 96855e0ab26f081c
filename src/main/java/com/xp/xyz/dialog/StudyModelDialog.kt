/*
 * Shows a study-mode notice that cannot be cancelled, and stores under the SHOW_STUDY_MODEL cache
 * key whether the user ticked the hide box. Both the cancel and the sure buttons save that choice
 * first. Cancel then closes the dialog, while sure only runs the callback given to setCallback and
 * leaves any dismissal to it.
 */
package com.xp.xyz.dialog

import android.view.View
import android.widget.CheckBox
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.dialog.basedialog.BaseBlurDialog
import com.xp.xyz.R
import com.xp.xyz.database.DataBaseUtil

class StudyModelDialog(context: BaseActivity) : BaseBlurDialog(context) {
    override fun initData() {
        //取消
        val tvCancel=findViewId<View>(R.id.cancel);
        tvCancel?.let {
            it.setOnClickListener {
                saveStudyModel();
                dismiss();
            }
        }
    }

    override fun margin(): Int {
        return UiUtil.getDimens(R.dimen.mergin_30dp)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_study_model_hint;
    }

    override fun isCanCancel(): Boolean {
        return false;
    }
    private fun saveStudyModel() {
        val hideDialogs=findViewById<CheckBox>(R.id.hide_dialogs);
        // The choice is stored as the text "true" or "false"; a missing checkbox is stored as
        // "false".
        DataBaseUtil.cacheCacheParams("SHOW_STUDY_MODEL",(hideDialogs?.isChecked ?: false).toString())
    }
    fun setCallback(callBack: (Unit?) -> Unit): StudyModelDialog{
        val tvSure=findViewId<View>(R.id.sure);
        tvSure?.let {
            it.setOnClickListener {
                saveStudyModel();
                callBack.invoke(null)
            }
        }
        return this;
    }
}
