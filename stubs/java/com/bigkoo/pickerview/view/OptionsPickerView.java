// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a dialog with one to
// three linked wheels (android.widget.NumberPicker); level 2 lists the children of the level-1 choice,
// level 3 those of the level-2 choice. Confirm reports the three indexes (0 for an absent level).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    /**
     * Of the builder's settings, only the title, the background, the button colours and
     * restoreItem are applied here. The divider, centre-text and title-background colours, the
     * text size and the labels are dropped, whereas Android-PickerView draws with them.
     */
    public void show() {
        LinearLayout row = new LinearLayout(options.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        if (options.bgColor != -1) row.setBackgroundColor(options.bgColor);
        int levels = items3 != null ? 3 : items2 != null ? 2 : 1;
        for (int k = 0; k < 3; k++) {
            wheels[k] = new NumberPicker(options.context);
            wheels[k].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            if (k < levels) row.addView(wheels[k], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener((p, o, n) -> fill(1));
        wheels[1].setOnValueChangedListener((p, o, n) -> fill(2));
        fill(0);
        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setTitle(options.title)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (options.listener != null) {
                        options.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), row);
                    }
                })
                .create();
        dialog.show();
        if (options.submitColor != -1) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(options.submitColor);
        if (options.cancelColor != -1) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
    }

    /** Refills the wheels from the given level down, following the current choices. */
    private void fill(int from) {
        int a, b;
        if (from <= 0) set(wheels[0], items1);
        a = wheels[0].getValue();
        if (from <= 1) set(wheels[1], items2 != null && a < items2.size() ? items2.get(a) : null);
        b = wheels[1].getValue();
        if (from <= 2) set(wheels[2], items3 != null && a < items3.size() && b < items3.get(a).size() ? items3.get(a).get(b) : null);
    }

    private void set(NumberPicker wheel, List<?> list) {
        int n = list == null ? 0 : list.size();
        String[] names = new String[Math.max(1, n)];
        names[0] = "";
        for (int k = 0; k < n; k++) {
            Object item = list.get(k);
            names[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(options.restoreItem ? 0 : Math.min(wheel.getValue(), names.length - 1));
    }
}
