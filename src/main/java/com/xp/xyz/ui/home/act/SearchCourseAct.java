/*
 * Course search screen: the text in the edit box is sent through FirstPageUtil when the search
 * button is tapped, and the returned JSON array replaces the contents of a four-column grid whose
 * cells open the chosen course's introduction. Both the helper and the adapter that this search
 * path uses are created in initViewAndUtil, so a search depends on it having run. The adapter
 * shares listCourse by reference, so the result callback edits that list in place and then
 * notifies the adapter. The keyboard is raised again on every resume.
 */
package com.xp.xyz.ui.home.act;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;
import com.xp.xyz.adapter.SearchCourseAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.SearchCourseBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.home.util.FirstPageUtil;
import com.xp.xyz.utils.EmptyDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchCourseAct extends BaseTitleBarActivity {
    private SearchCourseAdapter adapterClass;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    private FirstPageUtil firstPageUtil;
    @BindView(R.id.iv_no_search)
    ImageView ivNoSearch;
    @BindView(R.id.recyclerViewCourse)
    NoScrollRecyclerView recyclerViewCourse;
    @BindView(R.id.tv_no_search)
    TextView tvNoSearch;
    /**
     * Handed to the adapter and never reassigned, so the adapter sees every change made to it.
     */
    private List<SearchCourseBean> listCourse = new ArrayList<>();

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SearchCourseAct.class);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_search_course;
    }

    @Override
    public void initViewAndUtil() {
        this.firstPageUtil = new FirstPageUtil(this);
        initRecyclerViewCalss();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        showSoftKeyboard();
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.search_course_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    private void initRecyclerViewCalss() {
        // Four columns, with a 15 dp top padding converted to pixels for the device's density.
        new LayoutManagerTool.Builder(getActivity(), this.recyclerViewCourse).paddingTop(PixelsTools.dip2Px(getActivity(), 15.0f)).size(4).build().gridLayoutMgr();
        this.recyclerViewCourse.setNestedScrollingEnabled(false);
        this.adapterClass = new SearchCourseAdapter(this.listCourse);
        this.adapterClass.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is listCourse, so position picks the search result shown in
                // the tapped cell.
                SearchCourseBean item = (SearchCourseBean) adapter.getItem(position);
                CourseIntroductionAct.actionStart(getActivity(), item.getLangId());
            }
        });
        this.recyclerViewCourse.setAdapter(this.adapterClass);
        // Shown while listCourse is empty, which covers both the time before the first search and
        // a search that finds nothing.
        this.adapterClass.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this, R.string.empty_no_search));
    }

    private void httpSearchCourse(String keyword) {
        this.firstPageUtil.httpSearchCourseList(keyword, new ResultCallbackListener<JSONArray>() {
            @Override // com.xp.xyz.listener.ResultCallbackListener
            public void success(JSONArray jsonArray) {
                // The old results are cleared before the new ones are added, so each search shows
                // only its own matches rather than adding to the last one.
                List<SearchCourseBean> list = GsonUtil.gsonToList(jsonArray, SearchCourseBean.class);
                SearchCourseAct.this.listCourse.clear();
                SearchCourseAct.this.listCourse.addAll(list);
                // 0 is View.VISIBLE, so the grid is shown even if it was hidden before.
                SearchCourseAct.this.recyclerViewCourse.setVisibility(0);
                SearchCourseAct.this.adapterClass.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_search})
    public void onViewClicked() {
        // An empty box sends no request and leaves the current results as they are.
        if (StringUtil.isEmpty(this.edtSearch.getText().toString())) {
            return;
        }
        httpSearchCourse(this.edtSearch.getText().toString());
    }

    /**
     * Runs from onResume, so the box takes focus and the keyboard is asked for each time the
     * screen comes back to the front.
     */
    public void showSoftKeyboard() {
        this.edtSearch.setFocusable(true);
        this.edtSearch.setFocusableInTouchMode(true);
        this.edtSearch.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE
        getWindow().setSoftInputMode(5);
    }
}
