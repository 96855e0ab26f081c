/*
 * Builds Material Chip views in code. One style is a pill with a white fill and a gray outline,
 * with a text size chosen by the caller; getBigBrownTag and getSmallBrownTag use it with sizes 14
 * and 12. The other is a post bar chip with a fixed height, a drawable background and white text.
 * Every chip gets id + 1 as its view id, the trimmed name as its text, and wider side padding when
 * the untrimmed name is one character long.
 */
package com.xp.xyz.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.xp.xyz.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.xp.lib.baseutil.UiUtil;

public class ChipGroupHelper {

    @NonNull
    private static Chip getBrownChip(Context context, int id, String name, int size, View.OnClickListener listener) {
        Chip chip = new Chip(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chip.setLayoutParams(params);
        chip.setChipBackgroundColor(ColorStateList.valueOf(UiUtil.getColor(R.color.appWhite)));
        chip.setRippleColor(ColorStateList.valueOf(UiUtil.getColor(R.color.appDarkWhite)));
        chip.setChipStrokeWidth(UiUtil.getDimens(R.dimen.px_1));
        chip.setChipStrokeColor(ColorStateList.valueOf(UiUtil.getColor(R.color.appLightGray)));
        ShapeAppearanceModel.Builder shapeAppearanceModelBuilder = ShapeAppearanceModel.builder();
        shapeAppearanceModelBuilder.setAllCornerSizes(200f);
        ShapeAppearanceModel shapeAppearanceModel = shapeAppearanceModelBuilder.build();
        chip.setShapeAppearanceModel(shapeAppearanceModel);
        chip.setText(name.trim());
        // The chip's own start and end padding are zeroed, and the view padding set below provides
        // the spacing instead.
        chip.setChipEndPadding(0);
        chip.setChipStartPadding(0);
        chip.setGravity(Gravity.CENTER);
        int textColor = UiUtil.getColor(R.color.appBlack);
        chip.setTextColor(textColor);
        chip.setTextSize(size);
        // Passing index 0 gives view id 1, so code that reads ids back must subtract 1.
        chip.setId(id + 1);
        int sPadding = UiUtil.getDimens(R.dimen.px_14);
        // The length check uses the untrimmed name, so " a" counts as two characters and keeps the
        // px_14 padding.
        if (name.length() == 1) {
            sPadding = UiUtil.getDimens(R.dimen.px_20);
        }
        int vPadding = UiUtil.getDimens(R.dimen.px_6);
        chip.setPadding(sPadding, vPadding, sPadding, vPadding);
        chip.setClickable(true);
        chip.setChipIconVisible(false);
        chip.setOnClickListener(listener);
        return chip;
    }

    public static Chip getPostBarChip(Context context, int id, String name, View.OnClickListener listener) {
        Chip chip = new Chip(context);
        // Unlike the brown chips, this chip has a fixed height of px_30 instead of wrapping its
        // content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtil.getDimens(R.dimen.px_30));
        chip.setLayoutParams(params);
        chip.setBackgroundResource(2131231270);
        chip.setRippleColor(ColorStateList.valueOf(UiUtil.getColor(R.color.appDarkWhite)));
        chip.setCheckedIconResource(2131231291);
        chip.setText(name.trim());
        chip.setChipEndPadding(0);
        chip.setChipStartPadding(0);
        chip.setGravity(Gravity.CENTER);
        chip.setTextColor(UiUtil.getColor(R.color.appWhite));
        // Text size here is given in raw pixels from a dimension resource, not in sp.
        chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtil.getDimens(R.dimen.textSize16));
        chip.setId(id + 1);
        int sPadding = UiUtil.getDimens(R.dimen.px_14);
        if (name.length() == 1) {
            sPadding = UiUtil.getDimens(R.dimen.px_20);
        }
        int vPadding = UiUtil.getDimens(R.dimen.px_6);
        chip.setPadding(sPadding, vPadding, sPadding, vPadding);
        chip.setClickable(true);
        chip.setChipIconVisible(false);
        chip.setOnClickListener(listener);
        return chip;
    }

    public static Chip getBigBrownTag(Context context, int id, String name, View.OnClickListener listener) {
        return getBrownChip(context, id, name, 14, listener);
    }

    public static Chip getSmallBrownTag(Context context, int id, String name, View.OnClickListener listener) {
        return getBrownChip(context, id, name, 12, listener);
    }
}
