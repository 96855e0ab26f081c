/*
 * Builds a two-level class and course picker, fills its option lists from class selection data,
 * and reports the chosen pair through a callback. setClassSelectData fills two parallel lists,
 * initOptionSelector builds the picker and hands it those same list objects, and showOptionsDialog
 * opens it.
 */
package com.xp.xyz.ui.main.util;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xp.xyz.bean.ClassSelectBean;
import com.xp.xyz.bean.ReciteCourseBean;
import com.xp.xyz.utils.xp.XPBaseUtil;
import com.xp.xyz.widget.view.OptionsPickerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeTwoUtil extends XPBaseUtil {
    private OptionsPickerView pvOptions;
    private ArrayList<String> classList = new ArrayList<>();
    /**
     * Entry i holds the course names of the class at index i in classList, so both lists always
     * have equal length.
     */
    private ArrayList<ArrayList<String>> courseList = new ArrayList<>();

    public HomeTwoUtil(Context context) {
        super(context);
    }

    /**
     * 选择课程
     */
    private void initClassAndCourseOptionPicker(String title, final SelectClassAndCourseCallback selectCourseCallback) {
        pvOptions = OptionsPickerViewHelper.INSTANCE.getPickerViewBuilder(getContext(), title, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // A class with no courses has an empty inner list, so calling get(options2) on it
                // would fail; the selection is ignored instead.
                if (courseList.get(options1).isEmpty()) {
                    return;
                }
                selectCourseCallback.success(options1, classList.get(options1), options2, courseList.get(options1).get(options2));
            }
        }).build();
        pvOptions.setPicker(classList, courseList);
    }

    public void setClassSelectData(List<ClassSelectBean> data) {
        // The lists are cleared and refilled in place rather than replaced, so the picker keeps
        // the same list objects.
        classList.clear();
        courseList.clear();

        for (ClassSelectBean bean : data) {
            classList.add(bean.getClassName());
            ArrayList<String> tempListData = new ArrayList<>();
            List<ReciteCourseBean> tempData = bean.getCourses();
            for (ReciteCourseBean courseBean : tempData) {
                tempListData.add(courseBean.getName());
            }

            courseList.add(tempListData);

        }
    }

    public void showOptionsDialog() {
        // initOptionSelector must run first, because pvOptions stays null until then.
        pvOptions.show();
    }

    public void initOptionSelector(String title, SelectClassAndCourseCallback callback) {
        initClassAndCourseOptionPicker(title, callback);
    }

    public interface SelectClassAndCourseCallback{
        void success(int positionClass, String className, int positionCourse, String courseName);
    }
}
