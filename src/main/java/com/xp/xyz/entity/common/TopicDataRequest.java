/*
 * Models a nested result: a count and a list of ListBean items, each of which holds its own list
 * of AnswersBean entries. All three levels are plain holders with getters and setters. Only the
 * outer type extends BaseEntity, and the nested classes are static so they can be built on their
 * own.
 */
package com.xp.xyz.entity.common;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class TopicDataRequest extends BaseEntity {
    /**
     * count is stored apart from list, and nothing ties it to list.size(), so the two can differ.
     */
    private int count;
    /**
     * list is null until set. getList returns the stored reference itself, so changes made through
     * it affect this object.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int classId;
        /**
         * create_time is a String here, unlike the int create_time fields elsewhere in this
         * package.
         */
        private String create_time;
        private String file;
        private int isCollect;
        private int reciteId;
        private int size;
        private String word;
        /**
         * answers may be null until set, and nothing here limits how many entries it holds.
         */
        private List<AnswersBean> answers;

        public List<AnswersBean> getAnswers() {
            return answers;
        }

        public int getClassId() {
            return classId;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFile() {
            return file;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getReciteId() {
            return reciteId;
        }

        public int getSize() {
            return size;
        }

        public String getWord() {
            return word;
        }

        public void setAnswers(List<AnswersBean> answers) {
            this.answers = answers;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setReciteId(int reciteId) {
            this.reciteId = reciteId;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public static class AnswersBean {
            private String answer;
            private int answerId;
            private String create_time;
            private String image;
            /**
             * isRight is an int rather than a boolean, and no values are enforced on it here.
             */
            private int isRight;
            /**
             * sorting is only stored, and this class never reorders the list by it.
             */
            private int sorting;

            public String getAnswer() {
                return answer;
            }

            public int getAnswerId() {
                return answerId;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getImage() {
                return image;
            }

            public int getIsRight() {
                return isRight;
            }

            public int getSorting() {
                return sorting;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setAnswerId(int answerId) {
                this.answerId = answerId;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            public void setSorting(int sorting) {
                this.sorting = sorting;
            }
        }
    }
}
