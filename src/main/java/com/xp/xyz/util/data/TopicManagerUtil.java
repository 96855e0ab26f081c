/*
 * Builds question-bank export files from bundled asset JSON. Each public method reads an asset and
 * turns every source question into a TopicData with fixed teacher, level and state values. It then
 * writes the list as JSON into the download directory. cmakeTopic and copyTopic both parse
 * getClassIndex.json into TempTopicData and write one file per course entry, named by its class
 * name; transGson reads data.json rows of four lettered options into one file with a fixed name.
 * All three serialize through SendCodeGsonTypeAdapter, so output objects carry its labelled
 * Chinese keys rather than TopicData's field names. The methods share no state and may be called
 * in any order.
 */
package com.xp.xyz.util.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.xp.lib.baseutil.FileUtils;
import com.xp.lib.entity.HttpResult;
import com.xp.xyz.entity.common.ImportTopicData;
import com.xp.xyz.entity.common.TopicData;
import com.xp.xyz.util.third.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TopicManagerUtil {

    /**
     * 把 assets 中的课程题目转为单选题，按课程名保存到下载目录
     */
    public static void cmakeTopic() {
        String json = FileUtils.getFromAssets("getClassIndex.json");
        Gson gson = new Gson();
        // The TypeToken keeps the generic list element type, so Gson builds TempTopicData objects.
        // If the data array is missing, tempList is null and nothing is written.
        HttpResult<List<TempTopicData>> result = gson.fromJson(json, new TypeToken<HttpResult<List<TempTopicData>>>(){}.getType());
        List<TempTopicData> tempList = result.getData();
        if(tempList != null){
            for(TempTopicData topicData : tempList){
                // A fresh list is made for each course entry, so each output file holds only that
                // entry's questions. An entry with no practice items still produces a file holding
                // an empty JSON array.
                List<TopicData> topicDataList = new ArrayList<>();
                TempTopicData.QuestionsWordBean questionsWordBean = topicData.getQuestions_word();
                if(questionsWordBean != null && questionsWordBean.getPractice() != null && !questionsWordBean.getPractice().isEmpty()){
                    for(TempTopicData.QuestionsWordBean.PracticeBean practiceBean : questionsWordBean.getPractice()){
                        for(TempTopicData.QuestionsWordBean.PracticeBean.NumQuestionsBean bean : practiceBean.getNum_questions()){
                            TopicData topic = new TopicData();
                            topic.setQuestion(bean.getQuestion().trim());
                            topic.setTeacherId(1);
                            topic.setCourseId(practiceBean.getId());
                            topic.setType(1);
                            topic.setCourseName(practiceBean.getSubject_name());
                            List<TempTopicData.QuestionsWordBean.PracticeBean.NumQuestionsBean.SelectdataBean> selectList = bean.getSelectdata();
                            // Option values are trimmed in place on the source beans before the
                            // list is serialized, so the stored option JSON carries the trimmed
                            // text.
                            for(TempTopicData.QuestionsWordBean.PracticeBean.NumQuestionsBean.SelectdataBean dataBean : selectList){
                                dataBean.setValue(dataBean.getValue().trim());
                            }
                            // The options are stored as a JSON string, so in the saved file they
                            // appear as an escaped string nested inside each object.
                            topic.setAnswerList(GsonUtil.toJson(selectList));
                            // The count is fixed at 4 whatever the number of entries in
                            // selectdata.
                            topic.setAnswerCount(4);
                            topic.setAnswer(bean.getAnswer().trim());
                            topic.setLevel(1);
                            topic.setState(1);
                            topic.setAddTime(bean.getCreatetime());
                            topic.setUpgradeTime(bean.getUpdatetime());
                            topic.setVoiceUrl(bean.getAnnex());
                            topicDataList.add(topic);
                        }
                    }
                }

                Gson topicGson = new GsonBuilder().registerTypeAdapter(TopicData.class, new SendCodeGsonTypeAdapter()).create();
                FileUtils.save(FileUtils.getDownloadDir(), topicData.getClass_name(), topicGson.toJson(topicDataList));
            }

        }
    }

    /**
     * 以正确选项为题目、原题目逐字拆分为选项，生成类型 2 的题目并保存到下载目录
     */
    public static void copyTopic() {
        String json = FileUtils.getFromAssets("getClassIndex.json");
        Gson gson = new Gson();
        HttpResult<List<TempTopicData>> result = gson.fromJson(json, new TypeToken<HttpResult<List<TempTopicData>>>(){}.getType());
        List<TempTopicData> tempList = result.getData();
        if(tempList != null){
            for(TempTopicData topicData : tempList){
                List<TopicData> topicDataList = new ArrayList<>();
                TempTopicData.QuestionsWordBean questionsWordBean = topicData.getQuestions_word();
                if(questionsWordBean != null && questionsWordBean.getPractice() != null && !questionsWordBean.getPractice().isEmpty()){
                    for(TempTopicData.QuestionsWordBean.PracticeBean practiceBean : questionsWordBean.getPractice()){
                        for(TempTopicData.QuestionsWordBean.PracticeBean.NumQuestionsBean bean : practiceBean.getNum_questions()){
                            TopicData topic = new TopicData();

                            String title = bean.getQuestion();
                            // Splitting on the empty pattern yields one element per character of
                            // the trimmed question. Empty elements are skipped below, so a leading
                            // empty element, if produced, never becomes an option.
                            String[] titleArray = title.trim().split("");
                            List<TopicData.Answer> answers = new ArrayList<>();
                            // A one-character question becomes a single option keyed "0". The
                            // length test uses the untrimmed text while the option uses the
                            // trimmed one.
                            if(title.length() == 1){
                                answers.add(new TopicData.Answer("0", title.trim()));
                            } else {
                                for(int i = 0; i < titleArray.length; i ++){
                                    String word = titleArray[i];
                                    if(!TextUtils.isEmpty(word)){
                                        if(!" ".equals(word) || i != titleArray.length - 1){
                                            // Keys follow the element position: a non-space
                                            // character at an even index gets "0", one at an odd
                                            // index gets "1", and a single space always gets "1".
                                            // For example, elements "a", "b", " ", "c" at indices
                                            // 0 to 3 give keys 0, 1, 1, 1.
                                            String index = String.valueOf(i % 2);
                                            // Empty words were filtered above, so space is true
                                            // exactly when the word is a single space.
                                            boolean space = !TextUtils.isEmpty(word) && !" ".equals(word) ? false : true;
                                            answers.add(new TopicData.Answer(space ? "1" : index, word));
                                        }
                                    }
                                }
                            }

                            topic.setTeacherId(1);
                            topic.setCourseId(practiceBean.getId());
                            topic.setType(2);
                            topic.setCourseName(practiceBean.getSubject_name());
                            // The prompt is built from the source options, while the options are
                            // the characters of the original question: the reverse of cmakeTopic.
                            List<TempTopicData.QuestionsWordBean.PracticeBean.NumQuestionsBean.SelectdataBean> selectList = bean.getSelectdata();
                            for(TempTopicData.QuestionsWordBean.PracticeBean.NumQuestionsBean.SelectdataBean dataBean : selectList){
                                // The question becomes the value of the option whose key equals
                                // the answer, both compared trimmed. If several options match, the
                                // last one wins.
                                if(dataBean.getKey().trim().equals(bean.getAnswer().trim())) {
                                    topic.setQuestion(dataBean.getValue());
                                }
                            }
                            // When the correct option reads 以上都对, the prompt is rebuilt from the
                            // other options joined by 、. For options x, y and 以上都对 with the last
                            // one correct, the question becomes x、y.
                            if(topic.getQuestion() != null && topic.getQuestion().contains("以上都对")){
                                StringBuilder stringBuilder = new StringBuilder();
                                for(TempTopicData.QuestionsWordBean.PracticeBean.NumQuestionsBean.SelectdataBean dataBean : selectList){
                                    if(!dataBean.getValue().contains("以上都对")){
                                        // The separator goes only between the options kept.
                                        if(stringBuilder.length() > 0){
                                            stringBuilder.append("、");
                                        }
                                        stringBuilder.append(dataBean.getValue().trim());
                                    }
                                }
                                topic.setQuestion(stringBuilder.toString().trim());
                            }
                            // The stored options are the split characters from above, not the
                            // source options.
                            topic.setAnswerList(GsonUtil.toJson(answers));
                            topic.setAnswerCount(4);
                            // The answer stays the source answer key, trimmed, even though the
                            // options now use the "0"/"1" keys.
                            topic.setAnswer(bean.getAnswer().trim());
                            // The original question text is kept as the answer explanation, so it
                            // survives alongside the reversed prompt.
                            topic.setAnswerParsing(bean.getQuestion().trim());
                            topic.setLevel(1);
                            topic.setState(1);
                            topic.setAddTime(bean.getCreatetime());
                            topic.setUpgradeTime(bean.getUpdatetime());
                            topic.setVoiceUrl(bean.getAnnex());
                            topicDataList.add(topic);
                        }
                    }
                }

                Gson topicGson = new GsonBuilder().registerTypeAdapter(TopicData.class, new SendCodeGsonTypeAdapter()).create();
                FileUtils.save(FileUtils.getDownloadDir(), topicData.getClass_name(), topicGson.toJson(topicDataList));
            }

        }
    }

    /**
     * Reads data.json rows into single-choice topics with options A to D taken from each row's
     * four fields, and saves them all into one file with a fixed name.
     */
    public static void transGson() {
        List<ImportTopicData> tempList = GsonUtil.gsonToList(FileUtils.getFromAssets("data.json"), ImportTopicData.class);
        List<TopicData> topicList = new ArrayList<>();
        for(ImportTopicData tempTopic : tempList){
            TopicData topicData = new TopicData();
            List<TopicData.Answer> answers = new ArrayList<>();
            answers.add(new TopicData.Answer("A", tempTopic.getA()));
            answers.add(new TopicData.Answer("B", tempTopic.getB()));
            answers.add(new TopicData.Answer("C", tempTopic.getC()));
            answers.add(new TopicData.Answer("D", tempTopic.getD()));
            topicData.setTeacherId(1);
            // The class number must parse as an integer, otherwise parseInt throws
            // NumberFormatException and nothing is saved. The same text forms the course name: 3
            // gives 第3课.
            topicData.setCourseId(Integer.parseInt(tempTopic.getClassNumber()));
            topicData.setType(1);
            topicData.setCourseName("第" + tempTopic.getClassNumber() + "课");
            topicData.setQuestion(tempTopic.getProblem());
            topicData.setAnswerList(GsonUtil.toJson(answers));
            topicData.setAnswerCount(4);
            topicData.setAnswer(tempTopic.getAnswer());
            topicData.setAnswerParsing("");
            topicData.setLevel(1);
            topicData.setState(1);
            // Times are Unix seconds. The two calls read the clock separately, so they can differ
            // by one if a second boundary passes between them.
            topicData.setAddTime(System.currentTimeMillis() / 1000);
            topicData.setUpgradeTime(System.currentTimeMillis() / 1000);
            topicData.setVoiceUrl("");
            topicList.add(topicData);
        }

        Gson gson = new GsonBuilder().registerTypeAdapter(TopicData.class, new SendCodeGsonTypeAdapter()).create();
        FileUtils.save(FileUtils.getDownloadDir(), "越南语水平测试", gson.toJson(topicList));
    }

    /**
     * Serializes TopicData as an object with fixed Chinese keys in a fixed order. The keys for
     * type, level and state spell out what their numeric values mean; copyTopic's type 2 falls
     * under the multiple-choice label.
     */
    public static class SendCodeGsonTypeAdapter extends TypeAdapter<TopicData> {
        @Override
        public void write(JsonWriter out, TopicData topicData) throws IOException {
            out.beginObject();
            out.name("出题人ID").value(topicData.getTeacherId());
            out.name("科目ID").value(topicData.getCourseId());
            out.name("科目名称").value(topicData.getCourseName());
            out.name("类型:1=单选题,2=多选题,3=判断题").value(topicData.getType());
            out.name("题目").value(topicData.getQuestion());
            out.name("选项").value(topicData.getAnswerList());
            out.name("选项数量").value(topicData.getAnswerCount());
            out.name("答案").value(topicData.getAnswer());
            out.name("答案解析").value(topicData.getAnswerParsing());
            out.name("等级:1=易,2=中,3=难").value(topicData.getLevel());
            out.name("状态:1=显示,2=隐藏").value(topicData.getState());
            out.name("添加时间").value(topicData.getAddTime());
            out.name("更新时间").value(topicData.getUpgradeTime());
            out.name("题目附件").value(topicData.getVoiceUrl());
            out.endObject();
        }

        @Override
        public TopicData read(JsonReader in) throws IOException {
            return null;
        }

    }
}
