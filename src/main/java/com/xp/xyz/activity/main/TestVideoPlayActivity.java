/*
 * Gives BaseActivity a fixed layout resource through getLayoutResource.
 */
package com.xp.xyz.activity.main;

import com.xp.lib.baseview.BaseActivity;

public class TestVideoPlayActivity extends BaseActivity {
    @Override
    protected int getLayoutResource() {
        return 2131492978;
    }
}
