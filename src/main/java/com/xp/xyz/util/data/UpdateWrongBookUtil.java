/*
 * Sends the user's wrong-question progress to the server. update gathers per-question states from
 * all locally stored wrong books, and uploadRight reports results for a given list of topics. Both
 * map local answer states to service states, serialize the list as JSON, strip every backslash,
 * and post it with the stored user token. On success they post the REFRESH_WRONG_BOOK event so
 * listeners reload; failures are ignored. Calls are asynchronous and share no state.
 */
package com.xp.xyz.util.data;

import com.xp.lib.baseutil.Logs;
import com.xp.lib.entity.HttpResult;
import com.xp.lib.httputil.HTTPCaller;
import com.xp.lib.httputil.NameValuePair;
import com.xp.lib.httputil.RequestDataCallback;
import com.xp.xyz.api.BankApi;
import com.xp.xyz.config.TypeValues;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.learn.Topic;
import com.xp.xyz.entity.learn.UpdateWrongBook;
import com.xp.xyz.entity.learn.UploadRight;
import com.xp.xyz.entity.learn.WrongBook;
import com.xp.xyz.util.third.EventBusUtils;
import com.xp.xyz.util.third.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class UpdateWrongBookUtil {

    public static void update() {
        List<WrongBook> wrongBooks = DataBaseUtil.loadAllWrongBook();
        List<UpdateWrongBook> updateWrongBooks = new ArrayList<>();
        if(wrongBooks != null){
            for(WrongBook wrongBook : wrongBooks){
                List<Topic> topics = wrongBook.getTopicList();
                if(topics != null){
                    for(Topic topic : topics){
                        // Only FAILED, NORMAL and SUCCESS topics are sent, each mapped to the
                        // service state of the same name; any other state is left out. Each record
                        // carries the wrong book's id, class id and creation time, plus the topic
                        // id.
                        if(topic.getDoState() == TypeValues.AnswerState.FAILED){
                            UpdateWrongBook updateWrongBook = new UpdateWrongBook(wrongBook.getId(), wrongBook.getClass_id(), wrongBook.getCreatetime(), topic.getId(), TypeValues.ServiceAnswerState.FAILED);
                            updateWrongBooks.add(updateWrongBook);
                        } else if(topic.getDoState() == TypeValues.AnswerState.NORMAL){
                            UpdateWrongBook updateWrongBook = new UpdateWrongBook(wrongBook.getId(), wrongBook.getClass_id(), wrongBook.getCreatetime(), topic.getId(), TypeValues.ServiceAnswerState.NORMAL);
                            updateWrongBooks.add(updateWrongBook);
                        } else if(topic.getDoState() == TypeValues.AnswerState.SUCCESS){
                            UpdateWrongBook updateWrongBook = new UpdateWrongBook(wrongBook.getId(), wrongBook.getClass_id(), wrongBook.getCreatetime(), topic.getId(), TypeValues.ServiceAnswerState.SUCCESS);
                            updateWrongBooks.add(updateWrongBook);
                        }
                    }
                }
            }
        }
        // The request is posted even when nothing was collected, with data set to an empty JSON
        // array.
        String data = GsonUtil.toJson(updateWrongBooks);
        List<NameValuePair> pairs = new ArrayList<>();
        // Every backslash is removed from the JSON text, including any that Gson writes as escapes
        // inside string values.
        pairs.add(new NameValuePair("data", data.replace("\\","")));
        pairs.add(new NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()));
        HTTPCaller.getInstance().post(String.class, BankApi.addError(), pairs, new RequestDataCallback<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                EventBusUtils.post("REFRESH_WRONG_BOOK");
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    public static void uploadRight(List<Topic> topics) {
        List<UploadRight> uploadRights = new ArrayList<>();
        if(topics != null){
            for(Topic topic : topics){
                // Records are keyed by the topic's error id, and only SUCCESS and FAILED are
                // reported. Unlike in update, NORMAL topics are skipped.
                if(topic.getDoState() == TypeValues.AnswerState.SUCCESS){
                    uploadRights.add(new UploadRight(topic.getErrorId(), TypeValues.ServiceAnswerState.SUCCESS));

                } else if(topic.getDoState() == TypeValues.AnswerState.FAILED){
                    uploadRights.add(new UploadRight(topic.getErrorId(), TypeValues.ServiceAnswerState.FAILED));
                }
            }
        }
        String data = GsonUtil.toJson(uploadRights);
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new NameValuePair("data", data.replace("\\","")));
        pairs.add(new NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()));
        // 只记录上传数据，不记录 token
        Logs.i(data);
        // Posts to the deleteErrorQuestionset endpoint, while update posts to addError; both send
        // the same refresh event on success.
        HTTPCaller.getInstance().post(String.class, BankApi.deleteErrorQuestionset(), pairs, new RequestDataCallback<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                EventBusUtils.post("REFRESH_WRONG_BOOK");
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }
}
