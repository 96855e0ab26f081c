/*
 * Draws a vertical wheel picker: a list of strings centred on a selected row, with the other rows
 * faded by their distance from the centre. Dragging adds the finger's movement to scrollOffset.
 * Each time the offset passes half a row, the selection steps one row: with looping on, the list
 * itself is rotated; with looping off, selectedIndex moves. On release, a Timer fires every 10 ms
 * and posts through a Handler to smoothScrollStep on the handler's thread. That step eases the
 * offset toward zero in 10 px steps and reports the selected string to the listener once it
 * settles. Row geometry is computed in onMeasure, so drawing and touch handling depend on a
 * measure pass having run.
 */
package com.xp.xyz.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {
    private Paint textPaint;
    private float centerY;
    private float centerX;
    private float scrollOffset;   //滚动偏移量,用于记录滚动距离
    private float itemHeight;    //每条item高度
    private int normalTextColor;
    private float fadeRange;   //需要渐变的范围
    private int selectedTextColor;
    private float halfItemHeight; //每条item高度一半
    private int selectedIndex;  //中间选中位置对应list index
    private float  lastTouchY;
    /**
     * This field holds the caller's list itself, so in loop mode the caller's list is reordered in
     * place.
     */
    private List<String> dataList = new ArrayList<>();
    private boolean canScroll = true;
    private boolean canScrollLoop = true;
    private boolean canShowAnim = true;
    private OnSelectListener selectListener;
    /**
     * One Timer per view, created when first needed. cancelScrollTask only cancels the task and
     * purges; the Timer itself is cancelled when the view is detached.
     */
    private Timer timer;
    private TimerTask scrollTask;
    /**
     * Bound to the constructing thread's looper; it holds the view only weakly.
     */
    private final Handler handler = new WeakHandler(this);
    private final Context context;

    public PickerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public void setOnSelectListener(final OnSelectListener onSelectListener) {
        this.selectListener = onSelectListener;
    }

    public void setCanScroll(final boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(final boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setCanShowAnim(final boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /**
     * Null or empty input is ignored and the previous list stays. A new list resets the selection
     * to its first item but does not rotate the list or clear scrollOffset.
     */
    public void setDataList(final List<String> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        this.dataList = dataList;
        selectedIndex = 0; // 重置索引
        invalidate();
    }

    /**
     * In loop mode the list is rotated until the chosen item sits at index size/2, so items can be
     * drawn on both sides of it. For example, with 7 items and selected 5, need2Loop is 3 - 5 =
     * -2; two forward rotations move the item to index 3, and selectedIndex follows from 5 to 3.
     * Indexes at or past the end are ignored, and callers must pass a non-negative index.
     */
    public void setSelected(final int selected) {
        if (selected >= dataList.size()) {
            return;
        }

        selectedIndex = selected;
        if (canScrollLoop) {
            int need2Loop = dataList.size() / 2 - selectedIndex;
            if (need2Loop < 0) {
                for (int i = 0; i < -need2Loop; i++) {
                    moveDataForward();
                    selectedIndex--;
                }
            } else if (need2Loop > 0) {
                for (int i = 0; i < need2Loop; i++) {
                    moveDataBackward();
                    selectedIndex++;
                }
            }
        }

        invalidate();
    }

    private void cancelScrollTask() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        // purge removes cancelled tasks from the Timer's queue so they do not build up across
        // drags.
        if (timer != null) {
            timer.purge();
        }
    }

    /**
     * Opacity falls with the square of the distance from the centre. The factor 1 -
     * (offset/fadeRange)^2 is clamped at 0 and then mapped to the range 120..255. For example,
     * with fadeRange 100 an item 50 px off centre gets 0.75, so its alpha is 101 + 120 = 221.
     * Items at or beyond fadeRange keep the floor of 120.
     */
    private void drawText(final Canvas canvas, final int color, final float offsetY, final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float alpha = 1 - (float) Math.pow(offsetY / fadeRange, 2);
        if (alpha < 0) {
            alpha = 0;
        }
        textPaint.setTextSize(UiUtil.getDimens(R.dimen.sp_size_13));
        textPaint.setColor(color);
        textPaint.setAlpha((int) (alpha * 135) + 120);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Subtracting the mean of the top and bottom font metrics centres the glyphs vertically on
        // the row, rather than putting the baseline there.
        float y = centerY + offsetY - (fontMetrics.top + fontMetrics.bottom) / 2;
        canvas.drawText(text, centerX, y, textPaint);
    }

    private void initPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextColor = ContextCompat.getColor(context, R.color.xt3);
        normalTextColor = ContextCompat.getColor(context, R.color.xt13);
    }
    /**
     * Called once per timer tick through the handler. An offset of 10 px or more moves 10 px
     * toward zero. Once it is under 10 px, the offset snaps to 0, and if a task is still active it
     * is cancelled and the listener gets the selected string. Because the scrollTask check nulls
     * the task, ticks that were already queued do not notify the listener again. For example, an
     * offset of 25 becomes 15, then 5, then 0 on the third tick.
     */
    private void smoothScrollStep() {
        // 偏移量小于10像素时认为停止
        if (Math.abs(scrollOffset) < 10) {
            scrollOffset = 0;
            if (scrollTask != null) {
                cancelScrollTask();
                if (selectListener != null && selectedIndex < dataList.size()) {
                    selectListener.onSelect(this, dataList.get(selectedIndex));
                }
            }
        } else {
            // 根据滑动方向平滑滚动
            if (scrollOffset > 0) {
                scrollOffset -= 10;  // 向上滚动
            } else {
                scrollOffset += 10;  // 向下滚动
            }
        }
        invalidate();
    }

    /**
     * Rotates the list left by one: the first item moves to the end and every other item shifts
     * down one index. Does nothing when looping is off or the list is empty.
     */
    private void moveDataForward() {
        if (!canScrollLoop || dataList.isEmpty()) {
            return;
        }

        String temp = dataList.get(0);
        dataList.remove(0);
        dataList.add(temp);
    }

    /**
     * Rotates the list right by one, moving the last item to the front; this mirrors
     * moveDataForward.
     */
    private void moveDataBackward() {
        if (!canScrollLoop || dataList.isEmpty()) return;
        String temp = dataList.get(dataList.size() - 1);
        dataList.remove(dataList.size() - 1);
        dataList.add(0, temp);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A nonzero offset means the view was detached mid-settle. Detaching cancelled and dropped
        // the Timer, so the settle restarts here with a new Timer.
        if (scrollOffset != 0) {
            cancelScrollTask();
            if (timer == null) {
                timer = new Timer();
            }
            scrollTask = new ScrollTask(handler);
            timer.schedule(scrollTask, 0, 10);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelScrollTask();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // With scrolling disabled, every touch is refused at dispatch, so onTouchEvent never runs
        // and the view does not claim the gesture.
        return canScroll && super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Draw the selected item
        if (selectedIndex >= dataList.size()) {
            // 防止越界崩溃
            return;
        }
        // The selected item is drawn at the centre, shifted by scrollOffset. Rows above use
        // indexes down to 0 at negative offsets, rows below use the rest of the list at positive
        // offsets, each one itemHeight apart.
        drawText(canvas, selectedTextColor, scrollOffset, dataList.get(selectedIndex));

        // Draw items above selected
        for (int i = 1; i <= selectedIndex; i++) {
            drawText(canvas, normalTextColor, scrollOffset - i * itemHeight,  dataList.get(selectedIndex - i));
        }

        // Draw items below selected
        int remainingData = dataList.size() - selectedIndex;
        for (int i = 1; i < remainingData; i++) {
            drawText(canvas, normalTextColor, scrollOffset + i * itemHeight,  dataList.get(selectedIndex + i));
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 视图中心点坐标
        centerX = getMeasuredWidth() / 2f;
        centerY = getMeasuredHeight() / 2f;

        // fadeRange is a quarter of the height. itemHeight is height / 6 / 2.2 * 2.8, about 0.212
        // of the height; a 400 px view gives 100 and about 84.8.
        fadeRange = getMeasuredHeight() / 4f;
        itemHeight = getMeasuredHeight() / 6f /2.2f *2.8f;
        halfItemHeight = itemHeight / 2;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                cancelScrollTask();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = event.getY();
                // getY is relative to the view, and lastTouchY is updated on every move, so the
                // offset grows by each event's own delta.
                scrollOffset += (currentY - lastTouchY);
                lastTouchY = currentY;

                // Once the drag passes half a row, the selection steps one row and the offset is
                // pulled back by a full row, so the text does not jump. For example, with
                // itemHeight 84.8 an offset of 45 triggers a backward rotation and leaves 45 -
                // 84.8 = -39.8.
                if (scrollOffset > halfItemHeight) {
                    if (canScrollLoop) {
                        moveDataBackward();
                    } else {
                        // Without looping, the first or last item stops the step; the offset keeps
                        // its value and the release animation eases it back.
                        if (selectedIndex == 0) {
                            invalidate();
                            return true;
                        }
                        selectedIndex--;
                    }
                    scrollOffset -= itemHeight;
                } else if (scrollOffset < -halfItemHeight) {
                    if (canScrollLoop) {
                        moveDataForward();
                    } else {
                        if (selectedIndex == dataList.size() - 1) {
                            invalidate();
                            return true;
                        }
                        selectedIndex++;
                    }
                    scrollOffset += itemHeight;
                }

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A release within 0.01 px of rest snaps to 0 with no timer and no listener call.
                // Otherwise a fresh task starts at once and repeats every 10 ms.
                if (Math.abs(scrollOffset) < 0.01) {
                    scrollOffset = 0;
                } else {
                    cancelScrollTask();
                    scrollTask = new ScrollTask(handler);
                    if (timer == null) {
                        timer = new Timer();
                    }
                    timer.schedule(scrollTask, 0, 10);
                }
                break;
            default:
                break;
        }
        return true;
    }

    // 使用 WeakHandler 防止内存泄漏
    private static class WeakHandler extends Handler {
        private final WeakReference<PickerView> viewRef;

        private WeakHandler(final PickerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(final Message msg) {
            PickerView view = viewRef.get();
            if (view == null) {
                return;
            }
            // Every message, whatever its contents, triggers exactly one settle step.
            view.smoothScrollStep();
        }
    }

    /**
     * Runs on the Timer's own thread and only sends an empty message, so the view is touched only
     * on the handler's thread.
     */
    private static class ScrollTask extends TimerTask {
        private final WeakReference<Handler> handlerRef;

        private ScrollTask(final Handler handler) {
            this.handlerRef = new WeakReference<>(handler);
        }

        @Override
        public void run() {
            Handler handler = handlerRef.get();
            if (handler == null) {
                return;
            }
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Receives the view and the string at the selected row once the settle animation stops.
     */
    public interface OnSelectListener {
        void onSelect(final View view, final String str);
    }
}
