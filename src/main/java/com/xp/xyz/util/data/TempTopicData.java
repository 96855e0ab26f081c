/*
 * Holds parsed topic-practice data keyed by class_id and class_name, with a count plus two
 * parallel trees, one under questions and one under questions_word, each going from a practice
 * list to its questions and then to their options. Every type is a plain mutable holder whose
 * getters and setters only read and write one field, with no checks, copies or links between
 * values. The trees mirror each other with two differences: in the questions_word tree the
 * practice holder does not extend BaseEntity, and its question holder types deletetime and
 * subject_name as Object instead of String.
 */
package com.xp.xyz.util.data;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * Fields use snake case; a field-name-based JSON mapping such as Gson's default would bind these
 * exact keys, so renaming a field would stop it from being filled.
 */
public class TempTopicData extends BaseEntity {

    /**
     * Unset int fields read as 0 and unset references as null, so getters here signal a missing
     * value only through those defaults.
     */
    private int class_id;
    private String class_name;
    /**
     * Nothing ties count to the size of either practice list; it is stored exactly as set.
     */
    private int count;
    //固定题型
    private QuestionsBean questions;
    //选词填空
    private QuestionsWordBean questions_word;

    public int getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored holder itself, not a copy, and it is null when never set, so callers need
     * a null check before reading practice.
     */
    public QuestionsBean getQuestions() {
        return questions;
    }

    /**
     * The returned holder is a different type from the result of getQuestions, so the two trees
     * cannot be passed to the same method without converting.
     */
    public QuestionsWordBean getQuestions_word() {
        return questions_word;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Replaces the whole questions holder, dropping the previous one; passing null clears it.
     */
    public void setQuestions(QuestionsBean questions) {
        this.questions = questions;
    }

    public void setQuestions_word(QuestionsWordBean questions_word) {
        this.questions_word = questions_word;
    }

    /**
     * Wraps the practice list of the questions tree; it and its PracticeBean extend BaseEntity,
     * while NumQuestionsBean and SelectdataBean below do not.
     */
    public static class QuestionsBean extends BaseEntity {
        private List<PracticeBean> practice;

        /**
         * Returns the live list, so adding or removing entries through it changes this holder; it
         * is null until setPractice is called.
         */
        public List<PracticeBean> getPractice() {
            return practice;
        }

        /**
         * Stores the given list reference as is, so later changes the caller makes to that list
         * show up here.
         */
        public void setPractice(List<PracticeBean> practice) {
            this.practice = practice;
        }

        /**
         * One practice entry of the questions tree; its question list and count_questions are
         * separate values, and nothing checks that they agree.
         */
        public static class PracticeBean extends BaseEntity {

            /**
             * This class_id is independent of the outer TempTopicData class_id; neither setter
             * updates the other.
             */
            private int class_id;
            private int count_questions;
            /**
             * createtime is a plain int, so a value beyond Integer.MAX_VALUE cannot be held here,
             * while deletetime is a String and may be null.
             */
            private int createtime;
            private String deletetime;
            private int id;
            private int level_status;
            private String subject_name;
            /**
             * type is an int here but a String in NumQuestionsBean, so comparing the two needs an
             * explicit conversion.
             */
            private int type;
            private List<NumQuestionsBean> num_questions;

            public int getClass_id() {
                return class_id;
            }

            /**
             * count_questions is returned as set and may differ from getNum_questions().size().
             */
            public int getCount_questions() {
                return count_questions;
            }

            public int getCreatetime() {
                return createtime;
            }

            public String getDeletetime() {
                return deletetime;
            }

            public int getId() {
                return id;
            }

            public int getLevel_status() {
                return level_status;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public int getType() {
                return type;
            }

            /**
             * Returns the stored list directly; it may be null and is shared with whoever set it.
             */
            public List<NumQuestionsBean> getNum_questions() {
                return num_questions;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public void setCount_questions(int count_questions) {
                this.count_questions = count_questions;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setDeletetime(String deletetime) {
                this.deletetime = deletetime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel_status(int level_status) {
                this.level_status = level_status;
            }

            public void setSubject_name(String subject_name) {
                this.subject_name = subject_name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setNum_questions(List<NumQuestionsBean> num_questions) {
                this.num_questions = num_questions;
            }

            /**
             * One question in the questions tree; it extends nothing but Object, unlike its
             * enclosing holders.
             */
            public static class NumQuestionsBean {

                private int admin_id;
                private String annex;
                /**
                 * answer is stored as free text; nothing here checks it against the keys in
                 * selectdata.
                 */
                private String answer;
                private int createtime;
                private String deletetime;
                private String describe;
                private int id;
                /**
                 * level and status are Strings, not ints, so numeric checks on them need parsing
                 * first.
                 */
                private String level;
                private String question;
                /**
                 * selectnumber is kept apart from selectdata; its value is neither derived from
                 * nor checked against the list size.
                 */
                private int selectnumber;
                private String status;
                private int subject_id;
                private String subject_name;
                private String type;
                private int updatetime;
                /**
                 * Option entries for this question in list order; null when no options were set.
                 */
                private List<SelectdataBean> selectdata;

                public int getAdmin_id() {
                    return admin_id;
                }

                public String getAnnex() {
                    return annex;
                }

                public String getAnswer() {
                    return answer;
                }

                public int getCreatetime() {
                    return createtime;
                }

                public String getDeletetime() {
                    return deletetime;
                }

                public String getDescribe() {
                    return describe;
                }

                /**
                 * id is an int that defaults to 0, so 0 cannot be told apart from a missing id.
                 */
                public int getId() {
                    return id;
                }

                public String getLevel() {
                    return level;
                }

                public String getQuestion() {
                    return question;
                }

                public int getSelectnumber() {
                    return selectnumber;
                }

                public String getStatus() {
                    return status;
                }

                public int getSubject_id() {
                    return subject_id;
                }

                public String getSubject_name() {
                    return subject_name;
                }

                public String getType() {
                    return type;
                }

                public int getUpdatetime() {
                    return updatetime;
                }

                /**
                 * Returns the stored option list itself; modifying it changes this question's
                 * options.
                 */
                public List<SelectdataBean> getSelectdata() {
                    return selectdata;
                }

                public void setAdmin_id(int admin_id) {
                    this.admin_id = admin_id;
                }

                public void setAnnex(String annex) {
                    this.annex = annex;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setCreatetime(int createtime) {
                    this.createtime = createtime;
                }

                public void setDeletetime(String deletetime) {
                    this.deletetime = deletetime;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public void setSelectnumber(int selectnumber) {
                    this.selectnumber = selectnumber;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSubject_id(int subject_id) {
                    this.subject_id = subject_id;
                }

                public void setSubject_name(String subject_name) {
                    this.subject_name = subject_name;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdatetime(int updatetime) {
                    this.updatetime = updatetime;
                }

                public void setSelectdata(List<SelectdataBean> selectdata) {
                    this.selectdata = selectdata;
                }

                /**
                 * A single key and value pair of Strings, both null until set; equality is by
                 * reference since equals is not overridden.
                 */
                public static class SelectdataBean {

                    private String key;
                    private String value;

                    public String getKey() {
                        return key;
                    }

                    public String getValue() {
                        return value;
                    }

                    /**
                     * Setters accept null and store it; no trimming or validation happens.
                     */
                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }
    }

    /**
     * Wraps the practice list of the questions_word tree; it has the same shape as QuestionsBean
     * but different nested types, so lists of one cannot be assigned to the other.
     */
    public static class QuestionsWordBean extends BaseEntity {
        private List<PracticeBean> practice;

        public List<PracticeBean> getPractice() {
            return practice;
        }

        /**
         * Replaces the whole practice list reference; entries of the old list are no longer
         * reachable through this holder.
         */
        public void setPractice(List<PracticeBean> practice) {
            this.practice = practice;
        }

        /**
         * Mirrors the questions tree's PracticeBean field for field but does not extend
         * BaseEntity, so anything that expects a BaseEntity cannot take it.
         */
        public static class PracticeBean {

            private int class_id;
            private int count_questions;
            private int createtime;
            private String deletetime;
            private int id;
            private int level_status;
            private String subject_name;
            private int type;
            /**
             * The question list uses this tree's NumQuestionsBean, not the questions tree's, even
             * though the class names match; imports or qualified names decide which one is meant.
             */
            private List<NumQuestionsBean> num_questions;

            public int getClass_id() {
                return class_id;
            }

            public int getCount_questions() {
                return count_questions;
            }

            public int getCreatetime() {
                return createtime;
            }

            public String getDeletetime() {
                return deletetime;
            }

            public int getId() {
                return id;
            }

            public int getLevel_status() {
                return level_status;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public int getType() {
                return type;
            }

            public List<NumQuestionsBean> getNum_questions() {
                return num_questions;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public void setCount_questions(int count_questions) {
                this.count_questions = count_questions;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setDeletetime(String deletetime) {
                this.deletetime = deletetime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel_status(int level_status) {
                this.level_status = level_status;
            }

            public void setSubject_name(String subject_name) {
                this.subject_name = subject_name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setNum_questions(List<NumQuestionsBean> num_questions) {
                this.num_questions = num_questions;
            }

            /**
             * Question holder of the questions_word tree; matches the questions tree's
             * NumQuestionsBean except for the types of deletetime and subject_name.
             */
            public static class NumQuestionsBean {

                private int admin_id;
                private String annex;
                private String answer;
                private int createtime;
                /**
                 * deletetime is an Object, so any value can be stored; callers reading it must
                 * check its runtime type before casting.
                 */
                private Object deletetime;
                private String describe;
                private int id;
                private String level;
                private String question;
                private int selectnumber;
                private String status;
                private int subject_id;
                /**
                 * subject_name is also an Object here, whereas the enclosing PracticeBean holds
                 * subject_name as a String.
                 */
                private Object subject_name;
                private String type;
                private int updatetime;
                private List<SelectdataBean> selectdata;

                public int getAdmin_id() {
                    return admin_id;
                }

                public String getAnnex() {
                    return annex;
                }

                public String getAnswer() {
                    return answer;
                }

                public int getCreatetime() {
                    return createtime;
                }

                /**
                 * Returns the raw Object as stored, or null; no conversion to String happens.
                 */
                public Object getDeletetime() {
                    return deletetime;
                }

                public String getDescribe() {
                    return describe;
                }

                public int getId() {
                    return id;
                }

                public String getLevel() {
                    return level;
                }

                public String getQuestion() {
                    return question;
                }

                public int getSelectnumber() {
                    return selectnumber;
                }

                public String getStatus() {
                    return status;
                }

                public int getSubject_id() {
                    return subject_id;
                }

                /**
                 * Like getDeletetime, returns the stored Object without conversion, so String
                 * operations need a cast or toString after a null check.
                 */
                public Object getSubject_name() {
                    return subject_name;
                }

                public String getType() {
                    return type;
                }

                public int getUpdatetime() {
                    return updatetime;
                }

                public List<SelectdataBean> getSelectdata() {
                    return selectdata;
                }

                public void setAdmin_id(int admin_id) {
                    this.admin_id = admin_id;
                }

                public void setAnnex(String annex) {
                    this.annex = annex;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setCreatetime(int createtime) {
                    this.createtime = createtime;
                }

                /**
                 * Accepts any Object, such as a number or a String, and stores it unchanged.
                 */
                public void setDeletetime(Object deletetime) {
                    this.deletetime = deletetime;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public void setSelectnumber(int selectnumber) {
                    this.selectnumber = selectnumber;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSubject_id(int subject_id) {
                    this.subject_id = subject_id;
                }

                public void setSubject_name(Object subject_name) {
                    this.subject_name = subject_name;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdatetime(int updatetime) {
                    this.updatetime = updatetime;
                }

                /**
                 * Stores the caller's list directly, so both sides see later edits.
                 */
                public void setSelectdata(List<SelectdataBean> selectdata) {
                    this.selectdata = selectdata;
                }

                /**
                 * Same key and value pair as in the questions tree, but a separate class, so the
                 * two cannot be mixed in one list.
                 */
                public static class SelectdataBean {

                    private String key;
                    private String value;

                    public String getKey() {
                        return key;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    /**
                     * value is stored as is, and null is allowed.
                     */
                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }
    }
}
