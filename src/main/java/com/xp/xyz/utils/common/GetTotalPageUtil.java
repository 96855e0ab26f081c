/*
 * Works out how many 10-item pages a count needs, rounding up, with at least one page.
 */
package com.xp.xyz.utils.common;

import android.content.Context;

import com.xp.xyz.utils.request.XPBaseUtil;

/**
 * 根据数量获取页数
 */
public class GetTotalPageUtil extends XPBaseUtil {

    public GetTotalPageUtil(Context context) {
        super(context);
    }

    // 每页10条，至少1页
    public static int withCountGetTotalPage(int totalCount) {
        int totalPage = 1;
        if (totalCount > 10) {
            // 25 gives 3 and 30 gives 3; any count up to 10, including 0, gives 1.
            totalPage = totalCount % 10 == 0 ? totalCount / 10 : (totalCount / 10 + 1);
        }
        return totalPage;
    }

}
