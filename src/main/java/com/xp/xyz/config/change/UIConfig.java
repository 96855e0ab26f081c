/*
 * Gathers the Android resource ids and fragment classes used to build the guide pages, the splash
 * background, the bottom tab bar and the refresh widget colours. GUIDE_FGM, GUIDE_NAME,
 * GUIDE_SELECT_ICON and GUIDE_NORMAL_ICON each have five entries listed in matching order (home,
 * review, courses, forum, mine). Adding or removing a tab therefore means editing all four arrays
 * at the same position.
 */
package com.xp.xyz.config.change;

import com.xp.xyz.R;
import com.xp.xyz.ui.main.fgm.CurriculumFgm;
import com.xp.xyz.ui.main.fgm.ForumFgm;
import com.xp.xyz.ui.main.fgm.HomeFgm;
import com.xp.xyz.ui.main.fgm.MineFgm;
import com.xp.xyz.ui.main.fgm.ReviewFgm;

/**
 * Description:ui模块配置文件
 */
public interface UIConfig {
    /*引导页图片数据源*/
    int[] GUIDE_IMAGE= new int[]{
            R.drawable.guide_pages_img1,
            R.drawable.guide_pages_img2,
            R.drawable.guide_pages_img3
    };

    /*引导页圆点图片数据源*/
    int GUIDE_INDEX_NORMAL_BG=R.drawable.guide_pages_slider_nor;
    /**
     * Normal and selected backgrounds form a pair, one for the current guide page indicator dot
     * and one for the rest.
     */
    int GUIDE_INDEX_SELECT_BG=R.drawable.guide_pages_slider_selected;

    /*引导页tab颜色数据源*/
    int GUIDE_NORMAL_TEXT_COLOR=R.color.grayDark;
    /**
     * These are colour resource ids, not colour values, so they must be resolved through resources
     * before being applied.
     */
    int GUIDE_SELECT_TEXT_COLOR=R.color.colorDB1F13;

    /*引导页TabFgm数据源*/
    Class[] GUIDE_FGM = new Class[]{
            HomeFgm.class,
            ReviewFgm.class,
            CurriculumFgm.class,
            ForumFgm.class,
            MineFgm.class
    };

    /*启动页背景*/
    int SPLASH_IMAGE_VIEW=R.color.white;

    /**
     * These are string resource ids, one label per tab, in the same order as GUIDE_FGM.
     */
    int[] GUIDE_NAME = new int[]{
            R.string.home_name_one,
            R.string.home_name_two,
            R.string.home_name_three,
            R.string.home_name_four,
            R.string.home_name_five
    };
    /**
     * The selected icons pair index by index with GUIDE_NORMAL_ICON below.
     */
    int[] GUIDE_SELECT_ICON = new int[]{
            R.drawable.tab_icon_home_selected,
            R.drawable.tab_icon_fuxi_selected,
            R.drawable.tab_icon_wdkc_selected,
            R.drawable.tab_icon_tieba_selected,
            R.drawable.tab_icon_wode_selected
    };

    int[] GUIDE_NORMAL_ICON = new int[]{
            R.drawable.tab_icon_home_nor,
            R.drawable.tab_icon_fuxi_nor,
            R.drawable.tab_icon_wdkc_nor,
            R.drawable.tab_icon_tieba_nor,
            R.drawable.tab_icon_wode_nor
    };

    /*刷新加载控件*/
    int REFRESH_BG_COLOR=R.color.white;
    /**
     * This is also a colour resource id, paired with REFRESH_BG_COLOR for the refresh header.
     */
    int REFRESH_FONT_COLOR=R.color.blackDefaultText;

}
