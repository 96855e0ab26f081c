/*
 * Screen that only shows a fixed layout resource, with nothing added to its base activity.
 */
package com.xp.xyz.activity.mine.translate;

import com.xp.lib.baseview.BaseActivity;

public class TranslateApiActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return 2131492980;
    }
}
