/*
 * Builds Material Chip views for tag groups in two styles. The big and small tag methods share one
 * private builder that differs only in text size in sp: the divider colour as background, an
 * accent stroke and white text. The post-bar chip uses a selector drawable background, a check
 * icon and a pixel text size instead. Every chip gets id + 1 as its view id, trimmed text and the
 * same padding rule.
 */
package com.xp.xyz.util.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;

import org.jetbrains.annotations.NotNull;

public class ChipGroupHelper {

    public static Chip getBigBrownTag(Context context, int id, String text, View.OnClickListener listener) {
        // 14 sp here against 12 sp in getSmallBrownTag, because setTextSize with one argument
        // takes scaled pixels.
        return getBrownChip(context, id, text, 14, listener);
    }

    @NotNull
    private static Chip getBrownChip(Context context, int id, String text, int textSize, View.OnClickListener listener) {
        Chip chip = new Chip(context);
        chip.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        chip.setChipBackgroundColor(ColorStateList.valueOf(UiUtil.getColor(R.color.divider)));
        chip.setRippleColor(ColorStateList.valueOf(UiUtil.getColor(R.color.primary)));
        chip.setChipStrokeWidth(UiUtil.getDimens(R.dimen.line_width));//边沿宽度
        chip.setChipStrokeColor(ColorStateList.valueOf(UiUtil.getColor(R.color.accentSecond)));
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        // The corner size is an absolute 200 px on every corner, not a fraction of the chip
        // height.
        builder.setAllCornerSizes(200);
        chip.setShapeAppearanceModel(builder.build());//弧度
        // text must be non-null. It is trimmed for display, but the length check below uses the
        // untrimmed string, so " a" with a leading space counts as two characters.
        chip.setText(text.trim());
        chip.setChipEndPadding(0);
        chip.setChipStartPadding(0);
        chip.setGravity(Gravity.CENTER);
        chip.setTextColor(UiUtil.getColor(R.color.xpWhite));
        chip.setTextSize(textSize);
        // The id is offset by one, so id 0 gives view id 1, and a caller that looks up chips by id
        // must add one too.
        chip.setId(id + 1);//设置唯一ID
        int horizontalPadding = UiUtil.getDimens(R.dimen.padding_common_15);
        // A one-character tag gets the larger padding_common_20 side padding instead of
        // padding_common_15.
        if (text.length() == 1) {
            horizontalPadding = UiUtil.getDimens(R.dimen.padding_common_20);
        }
        int verticalPadding = UiUtil.getDimens(R.dimen.padding_common_5);
        // horizontalPadding goes to left and right, verticalPadding to top and bottom.
        chip.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);


        chip.setClickable(true);
        chip.setChipIconVisible(false);
        chip.setOnClickListener(listener);
        return chip;
    }

    public static Chip getPostBarChip(Context context, int id, String text, View.OnClickListener listener) {
        Chip chip = new Chip(context);
        chip.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                UiUtil.getDimens(R.dimen.padding_common_35)));
        // A drawable background replaces the background colour used by the brown style. The height
        // is fixed to a dimension instead of wrapping its content.
        chip.setBackgroundResource(R.drawable.selector_chip_post_bar);
        chip.setRippleColor(ColorStateList.valueOf(UiUtil.getColor(R.color.primary)));
        chip.setCheckedIconResource(R.drawable.ic_circle_check);
        chip.setText(text.trim());
        chip.setChipEndPadding(0);
        chip.setChipStartPadding(0);
        chip.setGravity(Gravity.CENTER);
        chip.setTextColor(UiUtil.getColor(R.color.divider));
        // The text size is given in raw pixels from a dimension resource, unlike the sp sizes of
        // the brown chips.
        chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtil.getDimens(R.dimen.text_size_8));
        chip.setId(id + 1);//设置唯一ID
        int horizontalPadding = UiUtil.getDimens(R.dimen.padding_common_15);
        if (text.length() == 1) {
            horizontalPadding = UiUtil.getDimens(R.dimen.padding_common_20);
        }
        int verticalPadding = UiUtil.getDimens(R.dimen.padding_common_5);
        chip.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);


        chip.setClickable(true);
        chip.setChipIconVisible(false);
        chip.setOnClickListener(listener);
        return chip;
    }


    public static Chip getSmallBrownTag(Context context, int id, String text, View.OnClickListener listener) {
        return getBrownChip(context, id, text, 12, listener);
    }


}
