/*
 * Shows the user's enrolled courses as a refreshable, paged list in a tab. initViews creates the
 * request helper, option picker and timer helper, then initList sets up a vertical RecyclerView
 * whose MineCourseAdapter shares dataList with XPRefreshLoadUtil, which pages through MyCourseUtil
 * requests by offset and limit. Tapping a row opens a three-choice picker, and the chosen option
 * opens StudyDetailActivity for that row's class and language. Event codes 32 and 7 reload the
 * list, and onDestroy releases the timer helper; both rely on fields that initViews sets.
 */
package com.xp.xyz.fragment.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.frame.core.event.EventMessage;
import common.frame.app.utils.helper.PlayTimerHelper;
import common.frame.app.utils.recycler.CourseSearchHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;
import com.xp.xyz.activity.course.StudyDetailActivity;
import com.xp.xyz.adapter.mine.MineCourseAdapter;
import com.xp.xyz.base.BaseFragment;
import com.xp.xyz.bean.mine.MineCourseBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.common.OptionPickerUtil;
import com.xp.xyz.utils.request.MyCourseUtil;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

// 课程标签页
public class CurriculumFragment extends BaseFragment {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivDownload)
    ImageView ivDownload;
    @BindView(R.id.tvDownloadNum)
    TextView tvDownloadNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter and refreshLoadUtil both work on this one list instance, and the field is never
     * reassigned, so rows loaded by the refresh helper show up in the adapter.
     */
    private List<MineCourseBean> dataList = new ArrayList<>();
    private OptionPickerUtil optionPicker;//选项选择器
    MineCourseAdapter adapter;
    private MyCourseUtil myCourseUtil;//我的课程—->教材列表
    private PlayTimerHelper lifecycleHelper;
    XPRefreshLoadUtil<MineCourseBean> refreshLoadUtil;

    /**
     * Builds the three labels in a fixed order, so a label's position in the list decides the mode
     * number passed on to the study screen.
     */
    private void showStudyOptions(int classId,int langId){

        List<String> list = new ArrayList<>();
        list.clear();
        list.add(getResources().getString(R.string.choudong));
        list.add(getResources().getString(R.string.lianc));
        list.add(getResources().getString(R.string.zdleft));

        optionPicker.initSelectData(list);
        // The listener gets a zero-based index, so the mode passed on is one higher: picking the
        // third label (index 2) launches StudyDetailActivity with 3.
        optionPicker.initOptionSelector("",(index,bean)->{
            StudyDetailActivity.launch(getActivity(),classId,index+1,langId,false,null);
        });
        optionPicker.showOptionDialog();
    }

    private void initList() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);

        CourseSearchHelper.RecyclerSetupBuilder setupBuilder = new  CourseSearchHelper.RecyclerSetupBuilder(getActivity(),recyclerView);
        setupBuilder.setOrientation(RecyclerView.VERTICAL);
        setupBuilder.setSpace(1);
        setupBuilder.useLinear().build();
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new MineCourseAdapter(dataList);
        // The adapter's item at the tapped position is the MineCourseBean for that row, and its
        // class and language ids feed the study picker.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MineCourseBean bean = (MineCourseBean) adapter1.getItem(position);
            showStudyOptions(bean.getClassId(),bean.getLangId());
        });
        recyclerView.setAdapter(adapter);
        Context context = getContext();
        // getContext returns null when the fragment is detached, and then no empty view is set.
        // The empty view's button posts event code 4.
        if (context != null) {
            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyViewWithButton(context, R.string.no_course_book, R.string.go_to_study, () -> EventBusUtils.post(4)));
        }
        //开始请求网络
        refreshLoadUtil.startRefresh(dataList, adapter, (offset, limit) -> myCourseUtil.httpGetClassList(offset, limit, new DataCallback<JSONArray>() {
            @Override
            public void onSuccess(JSONArray result) {
            }
        }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleHelper.release();
    }

    @Override
    public void onEventCallBack(EventMessage event) {
        super.onEventCallBack(event);
        // The two checks are separate: code 32 reloads directly, while code 7 reloads only once
        // initList has created refreshLoadUtil.
        if (event.getCode() == 32) {
            refreshLoadUtil.reloadListData();
        }
        if (event.getCode() == 7) {
            if (refreshLoadUtil != null)
                refreshLoadUtil.reloadListData();
        }
    }

    // 标签页懒加载
    @Override
    protected void onLazyLoad() {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_curriculum;
    }

    @Override
    public void onSetListener() {

    }

    @Override
    public void initViews(View view) {
        // The helpers are created before initList because the paging lambda uses myCourseUtil and
        // the row click handler uses optionPicker.
        myCourseUtil = new MyCourseUtil(getActivity());
        optionPicker = new OptionPickerUtil(getActivity());
        lifecycleHelper = new PlayTimerHelper();
        initList();
    }
}
