/*
 * Holds one category record with an id, name and image, plus a nested list of LangClassBean
 * entries that the outer object holds directly. Nothing here validates or derives values: each
 * setter stores its argument as is, so null lists and strings pass through unchanged.
 */
package com.xp.xyz.entity.home;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class AllClassData extends BaseEntity {

    private int id;
    private String name;
    private String image;
    /**
     * May be null if never set, so callers must check before iterating. getLang_class hands back
     * this same list object, so any change a caller makes to it is seen by this record too.
     */
    private List<LangClassBean> lang_class;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<LangClassBean> getLang_class() {
        return lang_class;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLang_class(List<LangClassBean> lang_class) {
        this.lang_class = lang_class;
    }

    public static class LangClassBean extends BaseEntity {

        private int id;
        private int lang_id;
        private String name;
        private String video_img;
        private int num;
        /**
         * Kept as a String rather than a number, so any arithmetic or comparison on it needs
         * parsing by the caller.
         */
        private String money;

        public int getId() {
            return id;
        }

        public int getLang_id() {
            return lang_id;
        }

        public String getName() {
            return name;
        }

        public String getVideo_img() {
            return video_img;
        }

        public int getNum() {
            return num;
        }

        public String getMoney() {
            return money;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLang_id(int lang_id) {
            this.lang_id = lang_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
