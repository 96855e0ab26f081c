/*
 * Shows a fixed rule description page. The layout is activity_integral_rule, initData sets the
 * title text and colors, and initViews and initViewData do nothing.
 */
package com.xp.xyz.activity.mine;

import android.content.Context;
import android.os.Bundle;

import common.framework.app.launch.ActivityLauncher;

import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;

//规则说明
public class IntegralRuleActivity extends BaseTitleBarActivity {

    /**
     * Launches with an empty Bundle, because this page reads no arguments.
     */
    public static void start(Context context) {
        ActivityLauncher.launch(context,IntegralRuleActivity.class,new Bundle());
    }
    
    @Override
    public void initViews() {

    }

    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(R.string.integral_ruleDescription));
        setTitleBarColor(R.color.color_f0f2f5);
        setStatusBarColor(R.color.color_f0f2f5);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_integral_rule;
    }

    @Override
    public void initViewData() {

    }
}
