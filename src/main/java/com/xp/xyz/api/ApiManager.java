package com.xp.xyz.api;

import android.content.Context;

import com.xp.xyz.callback.ResultJsonCallback;
import com.xp.xyz.http.HttpCenter;
import com.xp.xyz.http.tool.ReviewHttpTool;

/**
 * The request entry of the older request helpers (utils/request/*Util): per area, the calls by
 * the names those helpers use, sent through the older HTTP layer (HttpCenter) to its endpoints.
 */
public final class ApiManager {

    private final Context context;

    private ApiManager(Context context) {
        this.context = context;
    }

    public static ApiManager getInstance(Context context) {
        return new ApiManager(context);
    }

    public ReviewApi getReviewApi() {
        return new ReviewApi(HttpCenter.getInstance(context).getReviewHttpTool());
    }

    /** Review: classes to review, recited words and sentences, the collection and the wrong book. */
    public static final class ReviewApi {
        private final ReviewHttpTool tool;

        ReviewApi(ReviewHttpTool tool) {
            this.tool = tool;
        }

        public void getClassSelectData(int type, String sessionId, ResultJsonCallback callback) {
            tool.httpGetClassSelectData(type, sessionId, callback);
        }

        public void getReviewWordOrSentence(int classId, int courseType, int type, int typeId, String sessionId, ResultJsonCallback callback) {
            tool.httpGetReciteList(classId, courseType, type, typeId, sessionId, callback);
        }

        public void getCollectOrWrongList(int classId, int courseType, int type, int reciteType, int page, int size, String sessionId, ResultJsonCallback callback) {
            tool.httpGetCollectOrWorngBookList(classId, courseType, type, reciteType, page, size, sessionId, callback);
        }

        public void getWrongWordOrSentenceDetail(int id, String sessionId, ResultJsonCallback callback) {
            tool.httpReciteDetail(id, sessionId, callback);
        }

        public void addWordCollectionOrBook(int id, int type, String sessionId, ResultJsonCallback callback) {
            tool.httpReciteAddBatch(id, type, sessionId, callback);
        }

        public void deleteWordCollectionOrBook(int id, int type, String sessionId, ResultJsonCallback callback) {
            tool.httpReciteDelete(id, type, sessionId, callback);
        }

        public void getWordPackage(int classId, int courseType, int typeId, String sessionId, ResultJsonCallback callback) {
            tool.httpDownloadWordPackage(classId, courseType, typeId, sessionId, callback);
        }

        public void getSentencePackage(int classId, int courseType, int typeId, String sessionId, ResultJsonCallback callback) {
            tool.httpDownloadSentencePackage(classId, courseType, typeId, sessionId, callback);
        }
    }
}
