/*
 * Holds one chapter group together with its list of question children. An instance is built by the
 * full constructor, by copyWithServiceWrongBook from a server wrong-book list, or by unparcelling.
 * copyWithServiceWrongBook turns each server topic's JSON text into two objects. One is a
 * WrongBook handed to DataBaseUtil for caching, and the other is a ChapterRefinementChild kept in
 * questions. getChildNode hands the questions to a node-based list adapter as BaseNode items.
 */
package com.xp.xyz.entity.learn;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.util.third.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Tips：大章节数据
 */
public class ChapterRefinementTitle extends BaseEntity implements Parcelable {
    private String class_name;
    private int class_id;
    private List<ChapterRefinementChild> questions;
    /**
     * isCollapse, isSelect and downloadState are not filled by copyWithServiceWrongBook, so they
     * stay false, false and 0 until a setter or the Parcel constructor changes them.
     */
    private boolean isCollapse;
    private int accuracy;
    private int count;
    private boolean isSelect;
    private int downloadState;

    /**
     * Caching happens as a side effect before the title is returned, so calling this twice with
     * the same bean sends every topic to the cache again. An empty question list gives an empty
     * questions list, and a null list makes the for-each throw NullPointerException.
     */
    public static ChapterRefinementTitle copyWithServiceWrongBook( ServiceWrongBookList bean) {
        ChapterRefinementTitle title = new ChapterRefinementTitle();
        title.setClass_id( bean.getClass_id());
        title.setClass_name( bean.getClass_name());
        title.setAccuracy( bean.getAccuracy());
        title.setCount( bean.getCount());
        List<ChapterRefinementChild> questions = new ArrayList<>();
        for (ServiceWrongBookTopic serviceWrongBookTopic : bean.getQuestions()) {
            // Both conversions parse the topic's toString() output as JSON, so they only work
            // while that method produces text GsonUtil can read into WrongBook and
            // ChapterRefinementChild.
            DataBaseUtil.cacheWrongBookByService(GsonUtil.gsonToBean(serviceWrongBookTopic.toString(), WrongBook.class));
            questions.add(GsonUtil.gsonToBean(serviceWrongBookTopic.toString(), ChapterRefinementChild.class));
        }
        title.setQuestions( questions);
        return title;
    }

    /**
     * Parcel values are positional, so this constructor must read the same eight fields in the
     * same order that writeToParcel writes them.
     */
    protected ChapterRefinementTitle(Parcel in) {
        class_name = in.readString();
        class_id = in.readInt();
        // This pairs with writeTypedList, and a null list written there comes back here as null
        // rather than as an empty list.
        questions = in.createTypedArrayList(ChapterRefinementChild.CREATOR);
        // A boolean travels as one byte: 0 reads as false and any other value reads as true.
        isCollapse = in.readByte() != 0;
        accuracy = in.readInt();
        count = in.readInt();
        isSelect = in.readByte() != 0;
        downloadState = in.readInt();
    }

    public static final Creator<ChapterRefinementTitle> CREATOR = new Creator<ChapterRefinementTitle>() {
        @Override
        public ChapterRefinementTitle createFromParcel(Parcel in) {
            return new ChapterRefinementTitle(in);
        }

        @Override
        public ChapterRefinementTitle[] newArray(int size) {
            return new ChapterRefinementTitle[size];
        }
    };

    public int getAccuracy() {
        return accuracy;
    }

    @Nullable
    public List<BaseNode> getChildNode() {
        // A new list is made on every call, so adding to or removing from the result leaves
        // questions unchanged. The copy throws NullPointerException when questions is null, as it
        // is on a no-argument instance before setQuestions is called.
        return new ArrayList<>( questions);
    }

    public int getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getCount() {
        return count;
    }

    public int getDownloadState() {
        return downloadState;
    }

    /**
     * getIsCollapse and isCollapse read the same field, just as setCollapse and setIsCollapse both
     * write it.
     */
    public boolean getIsCollapse() {
        return isCollapse;
    }

    /**
     * getIsSelect and isSelect read the same field, and setSelect and setIsSelect both write it.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public List<ChapterRefinementChild> getQuestions() {
        return questions;
    }

    public boolean isCollapse() {
        return isCollapse;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCollapse(boolean collapse) {
        isCollapse = collapse;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setIsCollapse(boolean isCollapse) {
        this.isCollapse = isCollapse;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setQuestions(List<ChapterRefinementChild> questions) {
        this.questions = questions;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public ChapterRefinementTitle(String class_name, int class_id, List<ChapterRefinementChild> questions, boolean isCollapse, int accuracy, int count, boolean isSelect, int downloadState) {
        this.class_name = class_name;
        this.class_id = class_id;
        this.questions = questions;
        this.isCollapse = isCollapse;
        this.accuracy = accuracy;
        this.count = count;
        this.isSelect = isSelect;
        this.downloadState = downloadState;
    }

    public ChapterRefinementTitle() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding, removing or reordering a write here needs the same change in the Parcel
        // constructor, or every later field is misread.
        dest.writeString( class_name);
        dest.writeInt( class_id);
        dest.writeTypedList( questions);
        dest.writeByte( (byte) (isCollapse ? 1 : 0));
        dest.writeInt( accuracy);
        dest.writeInt( count);
        dest.writeByte( (byte) (isSelect ? 1 : 0));
        dest.writeInt( downloadState);
    }
}
