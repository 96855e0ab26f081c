/*
 * Presents two collapsible audio lists, basic and high, in a popup and reports which item the user
 * picks. initView creates one adapter per list, and initListener wires item taps and the outside
 * area; tapping a header label toggles that list's collapse state. A pick marks its row selected,
 * clears the other list's selection, passes the position and a type (1 for basic, 2 for high) to
 * the listener, and dismisses the popup.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.popupwindow.BasePopupWindow;
import com.xp.xyz.R;
import com.xp.xyz.adapter.course.AudioListAdapter;
import com.xp.xyz.entity.course.CourseListData;
import com.xp.xyz.util.AnimationUtil;
import com.xp.xyz.widget.DividerItemDecoration;

import java.util.List;

public class AudioListPopupWindows extends BasePopupWindow {
    @BindView(R.id.tvAudioListBasic)
    TextView tvAudioListBasic;
    @BindView(R.id.rvAudioListBasic)
    RecyclerView rvAudioListBasic;
    @BindView(R.id.tvAudioListHigh)
    TextView tvAudioListHigh;
    @BindView(R.id.rvAudioListHigh)
    RecyclerView rvAudioListHigh;
    @BindView(R.id.popupOutTouch)
    View popupOutTouch;

    private AudioListAdapter basicAdapter;
    private AudioListAdapter highAdapter;

    /**
     * Each flag flips on every tap of its header and picks that header's end icon; both flags
     * start false.
     */
    private boolean highExpanded = false;
    private boolean basicExpanded = false;

    private SelectListener selectListener;

    public AudioListPopupWindows(BaseActivity activity) {
        super(activity, 3);
    }

    /**
     * Re-lays out the outside-touch view; the toggles schedule this 400 ms after they start a
     * list's collapse or expand.
     */
    private void requestBasicLayout() {
        popupOutTouch.requestLayout();
    }

    private void requestHighLayout() {
        popupOutTouch.requestLayout();
    }

    /**
     * Selection is updated before the listener runs, so a listener that reads the adapters sees
     * the new state; the popup then closes.
     */
    private void onBasicItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectItem(position, 1);
        if (selectListener != null) {
            selectListener.onSelect(position, 1);
        }
        dismiss();
    }


    private void onHighItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectItem(position, 2);
        if (selectListener != null) {
            selectListener.onSelect(position, 2);
        }
        dismiss();
    }

    private void onOutsideClick(View view) {
        dismiss();
    }

    /**
     * Starting from false, the first tap collapses the list and sets the flag true, and the next
     * tap expands it and sets the flag false, so taps alternate. The flag also chooses the label's
     * icon.
     */
    private void toggleBasic() {
        if (!basicExpanded) {
            AnimationUtil.collapse(rvAudioListBasic);
        } else {
            AnimationUtil.expand(rvAudioListBasic);
        }
        basicExpanded = !basicExpanded;
        UiUtil.setTextViewDrawable(tvAudioListBasic, 2, UiUtil.getDrawable(basicExpanded ? 2131624003 : 2131623994));

        UiUtil.postDelayed(() -> requestBasicLayout(), 400);
    }

    private void toggleHigh() {
        if (!highExpanded) {
            AnimationUtil.collapse(rvAudioListHigh);
        } else {
            AnimationUtil.expand(rvAudioListHigh);
        }
        highExpanded = !highExpanded;
        UiUtil.setTextViewDrawable(tvAudioListHigh, 2, UiUtil.getDrawable(highExpanded ? 2131624003 : 2131623994));

        UiUtil.postDelayed(() -> requestHighLayout(), 400);
    }

    public AudioListPopupWindows setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * Type 1 selects the position in the basic list and sets the high list's selection to -1; type
     * 2 does the reverse. For example, selectItem(3, 2) selects high row 3 and clears basic. Other
     * types do nothing. Both adapters must exist, so initView must have run.
     */
    public void selectItem(int position, int type) {
        switch (type) {
            case 1:
                basicAdapter.setSelectedPosition(position);
                highAdapter.setSelectedPosition(-1);
                break;
            case 2:
                highAdapter.setSelectedPosition(position);
                basicAdapter.setSelectedPosition(-1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131493273;
    }

    @Override
    protected void initListener() {
        // Relies on initView having created both adapters before this runs.
        basicAdapter.setOnItemClickListener((adapter, view, position) -> onBasicItemClick(adapter, view, position));
        highAdapter.setOnItemClickListener((adapter, view, position) -> onHighItemClick(adapter, view, position));
        popupOutTouch.setOnClickListener(view -> onOutsideClick(view));
    }

    @Override
    protected void initView() {
        rvAudioListBasic.setLayoutManager(new LinearLayoutManager(context));
        // Each list gets its own adapter instance, so the two selections are kept apart.
        rvAudioListBasic.addItemDecoration(new DividerItemDecoration());
        basicAdapter = new AudioListAdapter();
        rvAudioListBasic.setAdapter(basicAdapter);
        rvAudioListBasic.setNestedScrollingEnabled(false);

        rvAudioListHigh.setLayoutManager(new LinearLayoutManager(context));
        rvAudioListHigh.addItemDecoration(new DividerItemDecoration());
        highAdapter = new AudioListAdapter();
        rvAudioListHigh.setAdapter(highAdapter);
        rvAudioListHigh.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.tvAudioListBasic, R.id.tvAudioListHigh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAudioListBasic:
                toggleBasic();
                break;
            case R.id.tvAudioListHigh:
                toggleHigh();
                break;
        }
    }

    /**
     * A null list, or an adapter not yet created, leaves that side unchanged. Basic and high can
     * therefore be updated separately: setData(list, null) refreshes only basic.
     */
    public void setData(List<CourseListData> basicData, List<CourseListData> highData) {
        if (basicAdapter != null && basicData != null) {
            basicAdapter.setList(basicData);
        }

        if (highAdapter != null && highData != null) {
            highAdapter.setList(highData);
        }
    }

    /**
     * pos is the row within the list that type names: 1 for basic, 2 for high.
     */
    public interface SelectListener {
        void onSelect(int pos, int type);
    }
}
