/*
 * Groups the older HTTP calls by area into four facades, each a thin wrapper that forwards to one
 * tool taken from HttpCenter. The facades keep the parameter names and order their callers use and
 * reorder the arguments where the tool's signature differs. Results and errors reach the caller
 * only through the ResultJsonCallback, since every method returns void. The only work done beyond
 * forwarding is reading the user id in editUserInfo and turning the teacher code into a number in
 * buyCourse.
 */
package com.xp.xyz.api;

import android.content.Context;

import com.xp.xyz.callback.ResultJsonCallback;
import com.xp.xyz.http.HttpCenter;
import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.http.tool.MineHttpTool;
import com.xp.xyz.http.tool.MyCourseHttpTool;
import com.xp.xyz.http.tool.ReviewHttpTool;
import com.xp.xyz.http.tool.TieHttpTool;

import java.io.File;
import java.util.List;

/**
 * The request entry of the older request helpers (utils/request/*Util): per area, the calls by
 * the names those helpers use, sent through the older HTTP layer (HttpCenter) to its endpoints.
 */
public final class ApiManager {

    /**
     * Kept only to reach HttpCenter each time a facade is requested; the facades hold their tool,
     * not this context.
     */
    private final Context context;

    private ApiManager(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new manager around the given context; nothing is cached here.
     */
    public static ApiManager getInstance(Context context) {
        return new ApiManager(context);
    }

    public MineApi getMineApi() {
        // HttpCenter.getInstance is called again on every facade request, and the new facade keeps
        // the tool it hands back.
        return new MineApi(HttpCenter.getInstance(context).getMineHttpTool());
    }

    public ReviewApi getReviewApi() {
        return new ReviewApi(HttpCenter.getInstance(context).getReviewHttpTool());
    }

    public CourseApi getCourseApi() {
        return new CourseApi(HttpCenter.getInstance(context).getMyCourseHttpTool());
    }

    public TieApi getTieApi() {
        return new TieApi(HttpCenter.getInstance(context).getTieHttpTool());
    }

    /** Mine: the user's page, follows, posts and their collection, points, coupons, messages, help, cache, profile. */
    public static final class MineApi {
        private final MineHttpTool tool;

        MineApi(MineHttpTool tool) {
            this.tool = tool;
        }

        public void getPersonalHomepage(int userId, int page, int size, int typeId, String sessionId, ResultJsonCallback callback) {
            // The tool expects typeId before page and size, so the arguments are reordered here;
            // callers pass page, size, typeId.
            tool.httpGetTieListOrPersonalPageData(userId, typeId, page, size, sessionId, callback);
        }

        public void getMinePage(String sessionId, ResultJsonCallback callback) {
            tool.httpGetMinePageData(sessionId, callback);
        }

        public void integralSign(String sessionId, ResultJsonCallback callback) {
            tool.httpIntegralSign(sessionId, callback);
        }

        public void getFocusList(int page, int size, String sessionId, ResultJsonCallback callback) {
            tool.httpFocusList(page, size, sessionId, callback);
        }

        public void addFocus(int userId, String sessionId, ResultJsonCallback callback) {
            tool.httpAddFoucus(userId, sessionId, callback);
        }

        public void cancelFocus(int userId, String sessionId, ResultJsonCallback callback) {
            tool.httpCancelFoucus(userId, sessionId, callback);
        }

        public void getCacheList(int uid, String sessionId, ResultJsonCallback callback) {
            tool.httpGetCacheList(uid, sessionId, callback);
        }

        /**
         * Narrows the cache list to one language, class and type for the given user.
         */
        public void getOneCacheList(int uid, int langId, int classId, int type, String sessionId, ResultJsonCallback callback) {
            tool.httpGetOneCacheList(uid, langId, classId, type, sessionId, callback);
        }

        /**
         * Deletes one cache entry by its id; deleteMoreCacheItem below sends a list of ids in a
         * single request.
         */
        public void deleteOneCacheItem(int cacheId, String sessionId, ResultJsonCallback callback) {
            tool.httpDeleteOneCacheItem(cacheId, sessionId, callback);
        }

        public void deleteMoreCacheItem(List<Integer> cacheIds, String sessionId, ResultJsonCallback callback) {
            tool.httpDeleteMoreCacheItem(cacheIds, sessionId, callback);
        }

        public void deleteCourseCacheItem(int uid, int type, int classId, int langId, String sessionId, ResultJsonCallback callback) {
            // Removes a whole course's cache; the arguments already match the tool's order uid,
            // type, classId, langId.
            tool.httpDeleteCacheItem(uid, type, classId, langId, sessionId, callback);
        }

        /**
         * The autoplay setting is sent as an int flag, unchanged.
         */
        public void editAutoplayState(int autoplay, String sessionId, ResultJsonCallback callback) {
            tool.httpChangeAutoplayState(autoplay, sessionId, callback);
        }

        public void getSystemMessageList(int page, int size, String sessionId, ResultJsonCallback callback) {
            tool.httpSystemMessageList(page, size, sessionId, callback);
        }

        public void getMessageDetail(int id, String sessionId, ResultJsonCallback callback) {
            tool.httpSystemMessageDetail(id, sessionId, callback);
        }

        public void getTieCollectList(int page, int size, String sessionId, ResultJsonCallback callback) {
            tool.httpTieCollectList(page, size, sessionId, callback);
        }

        public void addTieZanOrCollect(int tieId, int type, String sessionId, ResultJsonCallback callback) {
            // type chooses whether this request adds a like or a collect on the same endpoint;
            // cancelTieZanOrCollect mirrors it.
            tool.httpTieZhanOrCollectAdd(tieId, type, sessionId, callback);
        }

        public void cancelTieZanOrCollect(int tieId, int type, String sessionId, ResultJsonCallback callback) {
            tool.httpTieZhanOrCollectCancel(tieId, type, sessionId, callback);
        }

        public void getTieDetail(int tieId, int page, int size, int commentId, String sessionId, ResultJsonCallback callback) {
            // The tool takes commentId before page and size, so it is moved ahead of them here.
            tool.httpTieDetail(tieId, commentId, page, size, sessionId, callback);
        }

        public void commentTie(int tieId, int toUid, String content, String sessionId, ResultJsonCallback callback) {
            tool.httpTieComment(tieId, toUid, content, sessionId, callback);
        }

        public void deleteTie(int tieId, String sessionId, ResultJsonCallback callback) {
            tool.httpDeleteTie(tieId, sessionId, callback);
        }

        public void deleteTieComment(int commentId, String sessionId, ResultJsonCallback callback) {
            tool.httpTieDeleteComment(commentId, sessionId, callback);
        }

        public void getCouponList(int page, int size, int type, String sessionId, ResultJsonCallback callback) {
            // The type argument is moved to the front to fit the tool; getIntegralList and
            // getStudyTrackList below reorder it the same way.
            tool.httpGetCouponList(type, page, size, sessionId, callback);
        }

        public void getIntegralList(int page, int size, int type, String sessionId, ResultJsonCallback callback) {
            tool.httpGetIntegralList(type, page, size, sessionId, callback);
        }

        public void getStudyTrackList(int page, int size, int type, String sessionId, ResultJsonCallback callback) {
            tool.httpGetStudyTrackList(type, page, size, sessionId, callback);
        }

        public void getQuestionList(int page, int size, String sessionId, ResultJsonCallback callback) {
            tool.httpQuestionList(page, size, sessionId, callback);
        }

        public void getQuestionDetail(int id, String sessionId, ResultJsonCallback callback) {
            tool.httpQuestionDetail(id, sessionId, callback);
        }

        public void commitFeedback(String phone, String content, String sessionId, ResultJsonCallback callback) {
            tool.httpCommitFeedbackCreate(phone, content, sessionId, callback);
        }

        public void updateUserPassword(int uid, String password, String newPassword, String repeated, String sessionId, ResultJsonCallback callback) {
            // The old, new and repeated passwords are all passed through unchanged, so any check
            // that the new and repeated ones match is not done here.
            tool.httpUpdatePassword(uid, password, newPassword, repeated, sessionId, callback);
        }

        /** The profile as the older screens edit it; the server keeps no age, and the school is the place. */
        public void editUserInfo(int sex, String nickName, String signature, int age, String school, String headImage,
                                 String sessionId, ResultJsonCallback callback) {
            // The uid comes from the UserData singleton rather than a parameter, so it must
            // already hold the logged-in user. The rest are reordered into the tool's order: head
            // image, nickname, sex, school, signature.
            tool.httpEditUserInfo(UserData.getInstance().getUid(), headImage, nickName, sex, school, signature, sessionId, callback);
        }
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
            // The four ids go through in the same order to the recite list request.
            tool.httpGetReciteList(classId, courseType, type, typeId, sessionId, callback);
        }

        public void getCollectOrWrongList(int classId, int courseType, int type, int reciteType, int page, int size, String sessionId, ResultJsonCallback callback) {
            // One request serves both books; type and reciteType pass through unchanged with the
            // page and size.
            tool.httpGetCollectOrWorngBookList(classId, courseType, type, reciteType, page, size, sessionId, callback);
        }

        public void getWrongWordOrSentenceDetail(int id, String sessionId, ResultJsonCallback callback) {
            tool.httpReciteDetail(id, sessionId, callback);
        }

        public void addWordCollectionOrBook(int id, int type, String sessionId, ResultJsonCallback callback) {
            // Adds through the tool's batch-add request, sending only the one id given.
            tool.httpReciteAddBatch(id, type, sessionId, callback);
        }

        public void deleteWordCollectionOrBook(int id, int type, String sessionId, ResultJsonCallback callback) {
            tool.httpReciteDelete(id, type, sessionId, callback);
        }

        public void getWordPackage(int classId, int courseType, int typeId, String sessionId, ResultJsonCallback callback) {
            // The word and sentence package calls forward to the tool's package-download requests;
            // whatever the server replies arrives through the callback.
            tool.httpDownloadWordPackage(classId, courseType, typeId, sessionId, callback);
        }

        public void getSentencePackage(int classId, int courseType, int typeId, String sessionId, ResultJsonCallback callback) {
            tool.httpDownloadSentencePackage(classId, courseType, typeId, sessionId, callback);
        }
    }

    /** Course: the user's classes, files to watch, download by mail or transcode, recite types, points, class purchase. */
    public static final class CourseApi {
        private final MyCourseHttpTool tool;

        CourseApi(MyCourseHttpTool tool) {
            this.tool = tool;
        }

        public void getClassList(int page, int size, String sessionId, ResultJsonCallback callback) {
            tool.httpGetClassList(page, size, sessionId, callback);
        }

        /** The file is sent to the given mail address. */
        public void fileDownload(int fileId, String email, String sessionId, ResultJsonCallback callback) {
            tool.httpFileDownload(fileId, email, sessionId, callback);
        }

        public void getFileWatchData(int fileId, String sessionId, ResultJsonCallback callback) {
            tool.httpGetFileWatchData(fileId, sessionId, callback);
        }

        public void getVideoTransferFile(int fileId, int type, String sessionId, ResultJsonCallback callback) {
            // type is passed unchanged alongside the file id to the transcode request.
            tool.httpGetVideoTransferVideo(fileId, type, sessionId, callback);
        }

        public void getReciteTypeList(int classId, int courseType, int type, String sessionId, ResultJsonCallback callback) {
            tool.httpGetReciteTypeList(classId, courseType, type, sessionId, callback);
        }

        /**
         * Sends the class id and type to the points-adding request.
         */
        public void integralAdd(int classId, int type, String sessionId, ResultJsonCallback callback) {
            tool.httpIntegralAdd(classId, type, sessionId, callback);
        }

        /** The prepay order; the teacher's code names the course adviser (none: -1) and the share key goes as given. */
        public void buyCourse(List<Integer> classIds, int payType, double reduceMoney, int couponId, String teacherCode,
                              String shareKey, String sessionId, ResultJsonCallback callback) {
            // A null or empty teacher code becomes -1. Any other text must parse as an int, or
            // Integer.parseInt throws NumberFormatException here before a request is made; e.g.
            // "1024" is sent as 1024 and "" as -1.
            tool.httpClasspRepay(classIds, payType, reduceMoney, couponId,
                    teacherCode == null || teacherCode.isEmpty() ? -1 : Integer.parseInt(teacherCode), shareKey, sessionId, callback);
        }
    }

    /** Forum: the user's post messages and unread count, post types, picture upload, publishing. */
    public static final class TieApi {
        private final TieHttpTool tool;

        TieApi(TieHttpTool tool) {
            this.tool = tool;
        }

        public void getTieMessageList(int page, int size, String sessionId, ResultJsonCallback callback) {
            tool.httpTieMessageList(page, size, sessionId, callback);
        }

        public void getTieTypeList(int showNum, String sessionId, ResultJsonCallback callback) {
            // showNum goes through unchanged to the type-list request.
            tool.httpTieTypeList(showNum, sessionId, callback);
        }

        public void getTieUnreadNum(int uid, String sessionId, ResultJsonCallback callback) {
            tool.httpGetTieUnreadNum(uid, sessionId, callback);
        }

        public void publishTieBar(int typeId, String content, int isDraft, String files, String sessionId, ResultJsonCallback callback) {
            // The attached files travel as one string, passed as given; isDraft is an int flag.
            tool.httpPublishTie(typeId, content, isDraft, files, sessionId, callback);
        }

        public void uploadFile(int type, File file, String sessionId, ResultJsonCallback callback) {
            // type is passed to the picture upload unchanged together with the file.
            tool.httpTieUploadPicture(type, file, sessionId, callback);
        }
    }
}
