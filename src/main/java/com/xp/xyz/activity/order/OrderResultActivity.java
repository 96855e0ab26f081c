/*
 * Shows the order result screen; it only supplies its layout resource to BaseActivity.
 */
package com.xp.xyz.activity.order;

import com.xp.lib.baseview.BaseActivity;
import com.xp.xyz.R;

public class OrderResultActivity extends BaseActivity {
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_result;
    }
}
