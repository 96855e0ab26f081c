/*
 * Groups seven lists: class openings, slides, news, languages, and three lists of
 * HomeCourseSimplify. Only the three course lists go through a Parcel. writeToParcel writes them
 * as typed lists, and the Parcel constructor reads them back in the same order using
 * HomeCourseSimplify.CREATOR.
 */
package com.xp.xyz.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class HomeData extends BaseEntity implements Parcelable {

    /**
     * classTimeList, slidesList, newsList and categoryList are not parcelled, so a HomeData
     * rebuilt from a Parcel has them null. Code receiving one that way must not rely on them.
     */
    private List<ClassOpenData> classTimeList;//开班时间
    private List<SlideData> slidesList;//banner
    private List<NewsData> newsList;
    private List<LanguageData> categoryList;//语言列表

    private List<HomeCourseSimplify> collectionList;


    private List<HomeCourseSimplify> classList;
    private List<HomeCourseSimplify> basisClassList;


    // Only the three course lists are carried through the parcel
    protected HomeData(Parcel in) {
        // The read order must match writeToParcel: collection, class, then basis list.
        // createTypedArrayList returns null where a null list was written, so null lists stay null
        // rather than becoming empty.
        collectionList = in.createTypedArrayList(HomeCourseSimplify.CREATOR);
        classList = in.createTypedArrayList(HomeCourseSimplify.CREATOR);

        basisClassList = in.createTypedArrayList(HomeCourseSimplify.CREATOR);
    }

    public static final Creator<HomeData> CREATOR = new Creator<HomeData>() {
        @Override
        public HomeData createFromParcel(Parcel in) {
            return new HomeData(in);
        }

        @Override
        public HomeData[] newArray(int size) {
            return new HomeData[size];
        }
    };

    public List<HomeCourseSimplify> getBasisClassList() {
        return basisClassList;
    }

    public void setBasisClassList(List<HomeCourseSimplify> basisClassList) {
        this.basisClassList = basisClassList;
    }

    public List<LanguageData> getCategoryList() {
        return categoryList;
    }

    public List<HomeCourseSimplify> getClassList() {
        return classList;
    }

    public List<ClassOpenData> getClassTimeList() {
        return classTimeList;
    }


    public List<HomeCourseSimplify> getCollectionList() {
        return collectionList;
    }

    public List<NewsData> getNewsList() {
        return newsList;
    }

    public List<SlideData> getSlidesList() {
        return slidesList;
    }

    public void setCategoryList(List<LanguageData> categoryList) {
        this.categoryList = categoryList;
    }

    public void setClassList(List<HomeCourseSimplify> classList) {
        this.classList = classList;
    }

    public void setClassTimeList(List<ClassOpenData> classTimeList) {
        this.classTimeList = classTimeList;
    }


    public void setCollectionList(List<HomeCourseSimplify> collectionList) {
        this.collectionList = collectionList;
    }

    public void setNewsList(List<NewsData> newsList) {
        this.newsList = newsList;
    }

    public void setSlidesList(List<SlideData> slidesList) {
        this.slidesList = slidesList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a marker that reads back as null, so no null check
        // is needed before these calls.
        dest.writeTypedList(collectionList);
        dest.writeTypedList(classList);

        dest.writeTypedList(basisClassList);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
