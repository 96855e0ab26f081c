// Stand-in for WheelView (com.wx.wheelview), which no registry serves: the members the app calls, with its
// WheelViewStyle (text sizes in sp) and OnWheelItemSelectedListener. A ListView showing wheelSize rows; the
// middle row is the selection, scrolling snaps to a row, and blank rows pad both ends so the first and last
// items can reach the middle. Once laid out it reports the item it rests on to its listener, as the library
// does. Loop mode is not drawn as an endless wheel: the list simply ends.
package com.wx.wheelview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {
    static final int ITEM_HEIGHT_DP = 40;

    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int holoBorderWidth = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
        public float textAlpha = -1;
        public float selectedTextZoom = -1;
        public boolean textBold;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private List<T> data = new ArrayList<>();
    private BaseWheelAdapter<T> wheelAdapter;
    private OnWheelItemSelectedListener<T> listener;
    private WheelViewStyle style = new WheelViewStyle();
    private int wheelSize = 3;
    private int selection;
    private int reported = -1;
    private final Padded padded = new Padded();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_IDLE) snap();
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                refreshRows();
            }
        });
    }

    public void setWheelData(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
        if (wheelAdapter != null) wheelAdapter.setData(data);
        if (selection >= data.size()) selection = 0;
        padded.notifyDataSetChanged();
        setSelection(selection);
    }

    /** resetDataFromTop: new data, selection back to the first item. */
    public void resetDataFromTop(List<T> list) {
        selection = 0;
        setWheelData(list);
    }

    public List<T> getmList() {
        return data;
    }

    public void setWheelSize(int size) {
        // An even size is raised to the next odd one (4 | 1 gives 5) and a size below 1 becomes 1,
        // whereas the library throws an exception for an even wheel size.
        wheelSize = size < 1 ? 1 : size | 1; // odd, so one row is in the middle
        padded.notifyDataSetChanged();
        requestLayout();
    }

    public void setLoop(boolean loop) {}

    public void setStyle(WheelViewStyle style) {
        this.style = style == null ? new WheelViewStyle() : style;
        if (this.style.backgroundColor != -1) setBackgroundColor(this.style.backgroundColor);
        refreshRows();
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        adapter.setData(data);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                padded.notifyDataSetChanged();
            }
        });
        setAdapter(padded);
        setSelection(selection);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
        reported = -1; // it hears the item the wheel rests on once the wheel is laid out
    }

    @Override
    public void setSelection(int index) {
        if (index < 0 || index >= data.size()) index = 0;
        selection = index;
        super.setSelection(index);
        report();
        refreshRows();
    }

    public int getCurrentPosition() {
        return selection;
    }

    public T getSelectionItem() {
        return selection >= 0 && selection < data.size() ? data.get(selection) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight() * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        refreshRows();
        report();
    }

    private int itemHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP, getResources().getDisplayMetrics());
    }

    private void snap() {
        if (getChildCount() == 0) return;
        int first = getFirstVisiblePosition();
        View top = getChildAt(0);
        if (-top.getTop() > top.getHeight() / 2) first++;
        first = Math.max(0, Math.min(first, data.size() - 1));
        smoothScrollToPositionFromTop(first, 0);
        selection = first;
        report();
    }

    private void report() {
        if (listener != null && selection != reported && selection < data.size()) {
            reported = selection;
            listener.onItemSelected(selection, data.get(selection));
        }
    }

    private void refreshRows() {
        int center = getHeight() / 2;
        for (int k = 0; k < getChildCount(); k++) {
            View row = getChildAt(k);
            TextView tv = row instanceof WheelItem ? ((WheelItem) row).textView : row instanceof TextView ? (TextView) row : null;
            if (tv == null) continue;
            boolean selected = row.getTop() <= center && row.getBottom() > center;
            int color = selected ? style.selectedTextColor : style.textColor;
            int size = selected ? style.selectedTextSize : style.textSize;
            if (color != -1) tv.setTextColor(color);
            if (size != -1) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            tv.setTypeface(null, style.textBold && selected ? Typeface.BOLD : Typeface.NORMAL);
            if (style.textAlpha != -1) tv.setAlpha(selected ? 1f : style.textAlpha);
        }
    }

    /** The rows of the app's adapter with wheelSize / 2 blank rows before and after. */
    private class Padded extends BaseAdapter {
        private int half() {
            return wheelSize / 2;
        }

        @Override
        public int getCount() {
            return wheelAdapter == null ? 0 : wheelAdapter.getCount() + 2 * half();
        }

        @Override
        public Object getItem(int position) {
            return wheelAdapter.getItem(position - half());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            int p = position - half();
            return p >= 0 && p < wheelAdapter.getCount() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int p = position - half();
            if (getItemViewType(position) == 0) {
                View row = wheelAdapter.getView(p, convertView, parent);
                row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight()));
                return row;
            }
            View blank = convertView != null ? convertView : new View(parent.getContext());
            blank.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight()));
            return blank;
        }
    }
}
