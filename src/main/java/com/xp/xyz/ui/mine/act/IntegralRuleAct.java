/*
 * Opens a fixed rules screen: only a red title bar and the activity_integral_rule layout, with no
 * data loaded and no arguments.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;

import com.xp.api.util.IntentUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;

public class IntegralRuleAct extends BaseTitleBarActivity {


    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true,getResources().getString(R.string.integral_rule_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_integral_rule;
    }

    @Override
    public void initViewAndUtil() {

    }



    /**
     * The Bundle stays empty because the screen reads nothing from it.
     */
    public static void actionStart(Context mContext){
        Bundle data=new Bundle();
        IntentUtil.intentToActivity(mContext, IntegralRuleAct.class,data);
    }
}
