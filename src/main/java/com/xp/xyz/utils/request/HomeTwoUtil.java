/*
 * Drives a two-level picker of classes and their courses. setClassSelectData fills classList and
 * the parallel courseList, initOptionSelector builds the picker over those two lists, and
 * showOptionsDialog opens it. pvOptions is assigned only by initOptionSelector, so that call must
 * come before showOptionsDialog.
 */
package com.xp.xyz.utils.request;

import android.content.Context;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xp.xyz.bean.course.ClassSelectBean;
import com.xp.xyz.bean.course.ReciteCourseBean;
import com.xp.xyz.widget.view.OptionsPickerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeTwoUtil extends XPBaseUtil {
    private OptionsPickerView pvOptions;

    private ArrayList<String> classList = new ArrayList<String>();
    /**
     * Entry i holds the course names of the class at index i in classList.
     */
    private ArrayList<ArrayList<String>> courseList = new ArrayList<ArrayList<String>>();
    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public HomeTwoUtil(Context context) {
        super(context);
    }

    /**
     * 初始化选择器
     */
    private void initClassAndCourseOptionPicker(String title,SelectClassAndCourseCallback selectClassAndCourseCallback) {
        pvOptions = OptionsPickerViewHelper.INSTANCE.getPickerViewBuilder(getContext(), title,
                (options1, options2, options3, v) -> {
                    // A class with no courses has no second-level entry to read, so selecting it
                    // ends without calling back. E.g. with class A holding courses [x, y] and
                    // class B holding [], picking A/y reports (0, A, 1, y) and picking B reports
                    // nothing. The third option index is ignored.
                    if (courseList.get(options1).isEmpty()) {
                        return;
                    }
                    selectClassAndCourseCallback.success(options1,classList.get(options1),options2,courseList.get(options1).get(options2));
                }).build();
        pvOptions.setPicker(classList, courseList);
    }

    /**
     *初始化选择器
     */
    public void initOptionSelector(String title,SelectClassAndCourseCallback selectClassAndCourseCallback) {
        initClassAndCourseOptionPicker(title,selectClassAndCourseCallback);
    }

    /**
     * 设置选择器数据
     */
    public void setClassSelectData(List<ClassSelectBean> classSelectBeans) {
        // Both lists are cleared and refilled in place, so they stay the same objects that were
        // handed to setPicker.
        classList.clear();
        courseList.clear();
        for(ClassSelectBean bean : classSelectBeans){
            classList.add(bean.getClassName());
            ArrayList<String> inclassList = new ArrayList<String>();
            for(ReciteCourseBean reciteCourseBean : bean.getCourses()){
                inclassList.add(reciteCourseBean.getName());
            }
            courseList.add(inclassList);
        }
    }

    /**
     * 展示选择器
     */
    public void showOptionsDialog(){
        pvOptions.show();
    }

    /**
     * 选择器回调
     */
    public  interface SelectClassAndCourseCallback{
        public void success(int classPosition,String classItem,int coursePosition,String courseItem);
    }
}
