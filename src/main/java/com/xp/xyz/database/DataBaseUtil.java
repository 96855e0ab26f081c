/*
 * Local persistence layer over greenDAO: most methods fetch the DaoSession from BXApplication,
 * return null, 0 or nothing when it is missing, and otherwise read or write one entity table. User
 * and mobile data are kept as a single row, and the token read back also updates the JPush alias.
 * CacheParams acts as a key/value store whose text values are decoded with Gson, and
 * cacheAddressData uses a key in it as a write-once flag. Several writes reach outside the
 * database: the HTTP login flag, EventBus logout, and deletion of downloaded files.
 */
package com.xp.xyz.database;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.sobot.chat.camera.util.FileUtil;
import com.xp.lib.baseutil.FileUtils;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.httputil.HTTPCaller;
import com.xp.xyz.application.BXApplication;
import com.xp.xyz.entity.common.Address;
import com.xp.xyz.entity.common.CacheParams;
import com.xp.xyz.entity.common.TranslateCode;
import com.xp.xyz.entity.course.CompilationReadProgress;
import com.xp.xyz.entity.course.CourseReadProgress;
import com.xp.xyz.entity.course.PdfReadProgress;
import com.xp.xyz.entity.course.SaleServicePosition;
import com.xp.xyz.entity.download.FileDownloadEntity;
import com.xp.xyz.entity.forum.PostBarType;
import com.xp.xyz.entity.home.SalesServiceWechat;
import com.xp.xyz.entity.learn.AnswerProgress;
import com.xp.xyz.entity.learn.ChapterProgress;
import com.xp.xyz.entity.learn.ChapterRefinementChild;
import com.xp.xyz.entity.learn.ChapterRefinementTitle;
import com.xp.xyz.entity.learn.CollectTopic;
import com.xp.xyz.entity.learn.NewChapterData;
import com.xp.xyz.entity.learn.ServiceCollectTopic;
import com.xp.xyz.entity.learn.Topic;
import com.xp.xyz.entity.learn.WrongBook;
import com.xp.xyz.entity.login.Country;
import com.xp.xyz.entity.login.LoginMobile;
import com.xp.xyz.entity.login.UserInfo;
import com.xp.xyz.entity.mine.CompilationData;
import com.xp.xyz.entity.mine.MineCourse;
import com.xp.xyz.entity.mine.PushSetting;
import com.xp.xyz.entity.mine.RatesBean;
import com.xp.xyz.entity.order.ReceiptData;
import com.xp.xyz.entity.search.SearchHistory;
import com.xp.xyz.util.data.InitiateHttpDataUtil;
import com.xp.xyz.util.third.EventBusUtils;
import com.xp.xyz.util.third.GsonUtil;
import com.xp.xyz.util.view.LoginCheckUtil;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库操作
 */
public class DataBaseUtil {
    /**
     * Delegates with delete=true, so saving a user this way also closes the login screens through
     * LoginCheckUtil.finishAllLoginActivity.
     */
    public static void cacheUserInfo(final UserInfo userInfo) {
        cacheUserInfo(userInfo,true);
    }

    /**
     * Keeps exactly one user row, because deleteAll runs before insertOrReplace; this is why
     * loadUserInfo, loadUserToken and deleteUserToken can take element 0. A null user returns
     * before the table is touched, and a missing session leaves the old row in place. Any
     * exception from the DAO or the follow-up calls is printed and swallowed, so callers get no
     * failure signal.
     */
    public static void cacheUserInfo(final UserInfo userInfo, boolean delete) {
        if (null == userInfo) {
            return;
        }
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        try {
            UserInfoDao userInfoDao = daoSession.getUserInfoDao();
            // Clearing first matters: without it, a login whose row has a different key would
            // leave two rows, and the first-row lookups could return the earlier account.
            userInfoDao.deleteAll();
            //判断用户是否登录成功
            HTTPCaller.getInstance().setLogin(userInfo.getToken() != null);
            userInfoDao.insertOrReplace(userInfo);
            // A pending login action is consumed here. Receipt data is reloaded, the runnable is
            // posted through UiUtil.post, and the field is set to null so the same action runs
            // once even if cacheUserInfo is called again.
            if(LoginCheckUtil.loginToDo != null){
                InitiateHttpDataUtil.loadAllReceiptData();
                UiUtil.post(LoginCheckUtil.loginToDo);
                LoginCheckUtil.loginToDo = null;
            }
            // With delete=false the login screens stay open; only the stored data and the pending
            // action above are handled.
            if (delete) {
                LoginCheckUtil.finishAllLoginActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same single-row pattern as cacheUserInfo: the table is emptied and the given mobile is
     * inserted, so loadMobile reads whichever value was saved last. Null input and a missing
     * session are both no-ops, and DAO exceptions are printed and swallowed.
     */
    public static void cacheMobile(final LoginMobile loginMobile) {
        if (null == loginMobile) {
            return;
        }
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        try {
            LoginMobileDao loginMobileDao = daoSession.getLoginMobileDao();
            loginMobileDao.deleteAll();
            loginMobileDao.insertOrReplace(loginMobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first stored row, or null when the table is empty or the session is missing.
     * Because cacheMobile keeps one row, this is the last saved mobile.
     */
    public static LoginMobile loadMobile() {
        LoginMobile loginMobile = null;
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        List<LoginMobile> loginMobiles = daoSession.getLoginMobileDao().queryBuilder().list();
        if (loginMobiles != null && loginMobiles.size() > 0) {
            loginMobile = loginMobiles.get(0);
        }
        return loginMobile;
    }

    /**
     * Upserts the whole list in one greenDAO transaction. Rows that are not in the list are left
     * as they are, so this call updates the table but does not prune it.
     */
    public static void cacheCountry(final List<Country> countries) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        CountryDao countryDao = daoSession.getCountryDao();
        countryDao.insertOrReplaceInTx(countries);
    }

    public static void cacheTranslateCode(final List<TranslateCode> translateCodes) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        TranslateCodeDao translateCodeDao = daoSession.getTranslateCodeDao();
        translateCodeDao.insertOrReplaceInTx(translateCodes);
    }

    public static void cacheTopic(Topic topic) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        daoSession.getTopicDao().insertOrReplace(topic);
    }

    /**
     * Batch upsert of topics in one transaction; a single topic goes through cacheTopic instead.
     */
    public static void cacheTopicList(final List<Topic> topicList) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        TopicDao topicDao = daoSession.getTopicDao();
        topicDao.insertOrReplaceInTx(topicList);
    }

    /**
     * Empties the Topic table only. Topics embedded in CollectTopic rows and the
     * ChapterRefinementChild rows are not touched.
     */
    public static void deleteTopicData() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        TopicDao topicDao = daoSession.getTopicDao();
        topicDao.deleteAll();
    }

    /**
     * The locale is upper-cased before the equality test, so "cn" and "CN" find the same row;
     * stored Locale values must be upper-case to match. An empty or null locale returns null
     * without a query. unique() returns null when nothing matches, and greenDAO throws if more
     * than one row matches.
     */
    public static Country loadCountryByLocal(final String locale) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null || TextUtils.isEmpty(locale)) return null;
        CountryDao countryDao = daoSession.getCountryDao();
        return countryDao.queryBuilder().where(CountryDao.Properties.Locale.eq(locale.toUpperCase())).unique();
    }

    /**
     * Substring match: classIds "12" becomes the pattern "%12%", which matches a ClassId value
     * such as "5,12,30". Because unique() is used, the pattern must hit at most one row; otherwise
     * greenDAO throws instead of returning a result.
     */
    public static SalesServiceWechat loadSaleDataByClassId(final String classIds) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        SalesServiceWechatDao salesServiceWechatDao = daoSession.getSalesServiceWechatDao();

        return salesServiceWechatDao.queryBuilder()
                .where(SalesServiceWechatDao.Properties.ClassId.like("%" + classIds + "%")).unique();
    }

    /**
     * Runs the same substring query on the ClassId column as loadSaleDataByClassId, using the
     * given text as the pattern; "7" becomes "%7%".
     */
    public static SalesServiceWechat loadSaleDataByCollId(final String collIds) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        SalesServiceWechatDao salesServiceWechatDao = daoSession.getSalesServiceWechatDao();

        return salesServiceWechatDao.queryBuilder()
                .where(SalesServiceWechatDao.Properties.ClassId.like("%" + collIds + "%")).unique();
    }

    /**
     * One query joins five LIKE conditions with OR, so the text can hit the English name, Name_in,
     * code, locale or Chinese name; "86" matches any of those columns that contain "86". An empty
     * or null input returns null rather than the full list; loadAllCountry returns everything.
     */
    public static List<Country> loadCountryByName(final String country) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null || TextUtils.isEmpty(country)) return null;
        CountryDao countryDao = daoSession.getCountryDao();
        QueryBuilder<Country> queryBuilder = countryDao.queryBuilder();
        return queryBuilder.where(queryBuilder.or(CountryDao.Properties.Name_en.like("%" + country + "%"),
                CountryDao.Properties.Name_in.like("%" + country + "%"),
                CountryDao.Properties.Code.like("%" + country + "%"),
                CountryDao.Properties.Locale.like("%" + country + "%"),
                CountryDao.Properties.Name_zh.like("%" + country + "%"))).list();
    }

    /**
     * Unlike loadCountryByName, this has no empty check. An empty string becomes "%%", which
     * matches every row where at least one of the three name columns is non-null.
     */
    public static List<TranslateCode> loadTranslateCodeByName(final String translateCode) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        TranslateCodeDao translateCodeDao = daoSession.getTranslateCodeDao();
        QueryBuilder<TranslateCode> queryBuilder = translateCodeDao.queryBuilder();
        return queryBuilder.where(queryBuilder.or(TranslateCodeDao.Properties.Name_en.like("%" + translateCode + "%"),
                TranslateCodeDao.Properties.Name_in.like("%" + translateCode + "%"),
                TranslateCodeDao.Properties.Name_zh.like("%" + translateCode + "%"))).list();
    }

    /**
     * Full table read, used where the whole country list is shown; null only when the session is
     * missing.
     */
    public static List<Country> loadAllCountry() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        CountryDao countryDao = daoSession.getCountryDao();
        return countryDao.loadAll();
    }

    public static List<TranslateCode> loadAllTranslateCode() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        TranslateCodeDao translateCodeDao = daoSession.getTranslateCodeDao();
        return translateCodeDao.loadAll();
    }

    public static List<Topic> loadAllTopic() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        TopicDao topicDao = daoSession.getTopicDao();
        return topicDao.loadAll();
    }

    /**
     * Sorts by time in descending order so the newest entry comes first, then keeps at most ten;
     * times 100, 300, 200 come back as 300, 200, 100. The ten-item cap also limits what
     * loadDataBaseSize counts for this table, even when more rows are stored.
     */
    public static List<SearchHistory> loadAllSearchHistory() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        SearchHistoryDao searchHistoryDao = daoSession.getSearchHistoryDao();
        List<SearchHistory> list = searchHistoryDao.loadAll();
        Collections.sort(list, (o1, o2) -> {
            return Long.compare(o2.getTime(), o1.getTime());
        });
        if (list.size() > 10) {
            // subList gives a view of the first ten elements; the older rows stay in the database
            // until clearAllSearchHistory removes them.
            list = list.subList(0, 10);
        }
        return list;
    }

    /**
     * Searches two currency-name columns and two name columns with substring patterns joined by
     * OR, so "dollar" can match either language's currency or country name. An empty or null name
     * returns null.
     */
    public static List<RatesBean> loadRateBuyName(final String name) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null || TextUtils.isEmpty(name)) return null;
        RatesBeanDao ratesBeanDao = daoSession.getRatesBeanDao();
        QueryBuilder<RatesBean> queryBuilder = ratesBeanDao.queryBuilder();
        return queryBuilder.where(queryBuilder.or(RatesBeanDao.Properties.Currency_name.like("%" + name + "%"),
                RatesBeanDao.Properties.Currency_name_zh.like("%" + name + "%"),
                RatesBeanDao.Properties.Name.like("%" + name + "%"),
                RatesBeanDao.Properties.Name_zh.like("%" + name + "%"))).list();
    }

    public static void clearAllSearchHistory() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        SearchHistoryDao searchHistoryDao = daoSession.getSearchHistoryDao();
        searchHistoryDao.deleteAll();
    }

    /**
     * insertOrReplace overwrites an entry that has the same primary key rather than adding a
     * second one; loadAllSearchHistory then orders entries by their time.
     */
    public static void cacheSearchHistory(final SearchHistory searchHistory) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        SearchHistoryDao searchHistoryDao = daoSession.getSearchHistoryDao();
        searchHistoryDao.insertOrReplace(searchHistory);
    }

    /**
     * Saves the whole collection row, including its embedded topic list; deleteCollectTopic calls
     * this to write an edited list back.
     */
    public static void cacheCollectTopic(final CollectTopic collectTopic) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        CollectTopicDao collectTopicDao = daoSession.getCollectTopicDao();
        collectTopicDao.insertOrReplace(collectTopic);
    }

    /**
     * Upserts the server's collected topics in one transaction, leaving stored rows that are not
     * in the list unchanged.
     */
    public static void cacheServiceCollectTopic(final List<ServiceCollectTopic> serviceCollectTopics) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        ServiceCollectTopicDao serviceCollectTopicDao = daoSession.getServiceCollectTopicDao();
        serviceCollectTopicDao.insertOrReplaceInTx(serviceCollectTopics);
    }

    public static List<NewChapterData> loadAllChapter() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        NewChapterDataDao newChapterDataDao = daoSession.getNewChapterDataDao();
        return newChapterDataDao.loadAll();
    }

    /**
     * load() looks up by primary key, so chapterId must be the entity key; returns null when the
     * row is absent.
     */
    public static NewChapterData loadChapterById(final long chapterId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        NewChapterDataDao newChapterDataDao = daoSession.getNewChapterDataDao();
        return newChapterDataDao.load(chapterId);
    }

    public static List<WrongBook> loadAllWrongBook() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        WrongBookDao wrongBookDao = daoSession.getWrongBookDao();
        return wrongBookDao.loadAll();
    }

    public static List<MineCourse> loadAllMineCourse() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        MineCourseDao mineCourseDao = daoSession.getMineCourseDao();
        return mineCourseDao.loadAll();
    }

    /**
     * Tries ClassId first. The name lookup runs only when the id finds nothing and className is
     * non-empty. Example: classId 5 with no matching row and className "A" returns the row whose
     * Class_name is "A", or null. Both queries use unique(), so each must match at most one row.
     */
    public static MineCourse loadMineCourse(final long classId, final String className) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        MineCourseDao mineCourseDao = daoSession.getMineCourseDao();
        MineCourse mineCourse = mineCourseDao.queryBuilder().where(MineCourseDao.Properties.ClassId.eq(classId)).unique();
        // 按课程id找不到时按课程名称查找
        if (mineCourse == null && !TextUtils.isEmpty(className)) {
            return mineCourseDao.queryBuilder().where(MineCourseDao.Properties.Class_name.eq(className)).unique();
        }
        return mineCourse;
    }

    /**
     * Adds the row counts of five tables into one number. Example: 3 chapters, 5 refinement
     * children, 12 stored searches (counted as 10 because loadAllSearchHistory caps its list), 2
     * wrong-book entries and 4 cache params give 24. Tables that return null because the session
     * is missing add nothing, so the result is 0 without a session.
     */
    public static long loadDataBaseSize() {
        long count = 0;
        List<NewChapterData> newChapterDatas = loadAllChapter();
        if (newChapterDatas != null) {
            count += newChapterDatas.size();
        }
        List<ChapterRefinementChild> refinementChildList = loadAllChapterChildList();
        if (refinementChildList != null) {
            count += refinementChildList.size();
        }

        List<SearchHistory> searchHistories = loadAllSearchHistory();
        if (searchHistories != null) {
            count += searchHistories.size();
        }
        List<WrongBook> wrongBooks = loadAllWrongBook();
        if (wrongBooks != null) {
            count += wrongBooks.size();
        }

        count += loadAllCacheParamsSize();

        return count;
    }

    /**
     * Loads every CacheParams row only to count them; returns 0 when the session is missing.
     */
    public static int loadAllCacheParamsSize() {
        int size = 0;
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return size;
        CacheParamsDao cacheParamsDao = daoSession.getCacheParamsDao();
        List<CacheParams> cacheParams = cacheParamsDao.loadAll();
        if (cacheParams != null) {
            size = cacheParams.size();
        }
        return size;
    }

    /**
     * Queries the Coll_id column rather than the primary key, so unique() needs Coll_id to be
     * distinct among stored rows. Because cacheCompilationData empties the table before each save,
     * the rows are those of the last saved list.
     */
    public static CompilationData loadCompilationDataById(final long collId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        CompilationDataDao compilationDataDao = daoSession.getCompilationDataDao();
        return compilationDataDao.queryBuilder().where(CompilationDataDao.Properties.Coll_id.eq(collId)).unique();
    }

    /**
     * All wrong-book entries whose Class_id equals classId; returns an empty list when none match.
     */
    public static List<WrongBook> loadWrongBookByClassId(final long classId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        WrongBookDao wrongBookDao = daoSession.getWrongBookDao();
        return wrongBookDao.queryBuilder().where(WrongBookDao.Properties.Class_id.eq(classId)).list();
    }

    /**
     * Lookup on the Id column with unique(); cacheWrongBookByService uses it to test whether an
     * entry already exists locally.
     */
    public static WrongBook loadWrongBookById(final long id) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        WrongBookDao wrongBookDao = daoSession.getWrongBookDao();
        return wrongBookDao.queryBuilder().where(WrongBookDao.Properties.Id.eq(id)).unique();
    }

    /**
     * Returns the saved position for the key, or 0 when there is no session or no saved row. A
     * stored position of 0 and a missing row therefore look the same to the caller.
     */
    public static int loadSaleServicePosition(final long id) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return 0;
        SaleServicePositionDao servicePositionDao = daoSession.getSaleServicePositionDao();
        SaleServicePosition servicePosition = servicePositionDao.load(id);
        if (servicePosition == null) return 0;
        return servicePosition.getPosition();
    }

    /**
     * Local writes replace any stored entry with the same key, unlike cacheWrongBookByService,
     * which only inserts new ones.
     */
    public static void cacheWrongBook(final WrongBook wrongBook) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        WrongBookDao wrongBookDao = daoSession.getWrongBookDao();
        wrongBookDao.insertOrReplace(wrongBook);
    }

    /**
     * wrongBook must not be null, since its id is read before any write. The existence check goes
     * through loadWrongBookById, and the insert follows only when that returns null.
     */
    public static void cacheWrongBookByService(final WrongBook wrongBook) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        WrongBookDao wrongBookDao = daoSession.getWrongBookDao();
        // 本地已有的错题不被服务器数据覆盖
        if (loadWrongBookById(wrongBook.getId()) == null) {
            wrongBookDao.insertOrReplace(wrongBook);
        }
    }

    /**
     * Example: delete=true with a null list empties the table and inserts nothing. delete=false
     * with a list upserts it and keeps courses that are not in it. The null check guards only the
     * insert, not the delete.
     */
    public static void cacheMineCourse(boolean delete, final List<MineCourse> mineCourse) {
        //delete==true删除原有数据，delete==false不删除原数据
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        MineCourseDao mineCourseDao = daoSession.getMineCourseDao();
        if (delete) {
            mineCourseDao.deleteAll();
        }
        if (mineCourse != null)
            mineCourseDao.insertOrReplaceInTx(mineCourse);
    }

    /**
     * Upserts sales-service entries; the ClassId substring lookups above read from this table.
     */
    public static void cacheSaleList(final List<SalesServiceWechat> salesServiceWechats) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        SalesServiceWechatDao salesServiceWechatDao = daoSession.getSalesServiceWechatDao();
        salesServiceWechatDao.insertOrReplaceInTx(salesServiceWechats);
    }

    /**
     * Replaces the whole table: deleteAll runs first, so compilations missing from the new list
     * disappear. The delete and the transactional insert are separate steps, so if the insert
     * throws, the table stays empty.
     */
    public static void cacheCompilationData(final List<CompilationData> compilationDataList) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        CompilationDataDao compilationDataDao = daoSession.getCompilationDataDao();
        compilationDataDao.deleteAll();//清除旧数据
        compilationDataDao.insertOrReplaceInTx(compilationDataList);
    }

    public static void cacheChapterRefinement(final List<ChapterRefinementTitle> chapterRefinementTitles) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        ChapterRefinementTitleDao chapterRefinementTitleDao = daoSession.getChapterRefinementTitleDao();
        chapterRefinementTitleDao.insertOrReplaceInTx(chapterRefinementTitles);
    }

    /**
     * The address list is written only once, using the "ADDRESS_LIST" key in CacheParams as a
     * done-flag. On the first call there is no flag, so the rows are upserted and the flag is set
     * to "true"; later calls see "true" and return before touching the DAO. The flag is written
     * after the insert, so a missing session leaves it unset. deleteAllCacheParams clears the
     * flag, and the next call then inserts again.
     */
    public static void cacheAddressData(final List<Address> addresses) {
        String cached = loadCacheParams("ADDRESS_LIST", String.class);
        if (!TextUtils.isEmpty(cached)) {
            return;
        }
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        AddressDao addressDao = daoSession.getAddressDao();
        addressDao.insertOrReplaceInTx(addresses);
        cacheCacheParams("ADDRESS_LIST", "true");
    }

    /**
     * Full list of refinement children; loadDataBaseSize counts it.
     */
    public static List<ChapterRefinementChild> loadAllChapterChildList() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        ChapterRefinementChildDao chapterRefinementChildDao = daoSession.getChapterRefinementChildDao();
        return chapterRefinementChildDao.loadAll();
    }

    /**
     * Refinement children of one class, matched on the Class_id column.
     */
    public static List<ChapterRefinementChild> loadAllChapterChildListByClassId(final int class_id) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        ChapterRefinementChildDao chapterRefinementChildDao = daoSession.getChapterRefinementChildDao();
        return chapterRefinementChildDao.queryBuilder().where(ChapterRefinementChildDao.Properties.Class_id.eq(class_id)).list();
    }

    /**
     * Removes every ChapterRefinementChild row whose Class_id equals class_id in one deleteInTx
     * transaction; the Topic table is not touched. The empty check skips the transaction when the
     * class has no rows.
     */
    public static void deleteCacheTopic(final int class_id) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        ChapterRefinementChildDao chapterRefinementChildDao = daoSession.getChapterRefinementChildDao();
        List<ChapterRefinementChild> childList = chapterRefinementChildDao.queryBuilder().where(ChapterRefinementChildDao.Properties.Class_id.eq(class_id)).list();
        if (childList != null && !childList.isEmpty()) {
            chapterRefinementChildDao.deleteInTx(childList);
        }
    }

    public static List<ReceiptData> loadAllReceiptList() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        ReceiptDataDao receiptDataDao = daoSession.getReceiptDataDao();
        return receiptDataDao.loadAll();
    }

    public static List<ChapterRefinementTitle> loadAllChapterRefinement() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        ChapterRefinementTitleDao chapterRefinementTitleDao = daoSession.getChapterRefinementTitleDao();
        return chapterRefinementTitleDao.loadAll();
    }

    /**
     * An empty or null parent_id selects the rows whose Parent column IS NULL, which is the top
     * level; any other value selects the direct children of that parent. Example: "" gives the
     * top-level entries, and "A1" gives the rows whose Parent is "A1".
     */
    public static List<Address> loadAddressById(String parent_id) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        AddressDao addressDao = daoSession.getAddressDao();

        if (TextUtils.isEmpty(parent_id)) {
            return addressDao.queryBuilder().where(AddressDao.Properties.Parent.isNull()).list();
        } else {
            return addressDao.queryBuilder().where(AddressDao.Properties.Parent.eq(parent_id)).list();
        }
    }

    /**
     * deleteByKey removes the chapter by primary key; a key that is not stored changes nothing.
     */
    public static void deleteChapter(final long chapterId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        NewChapterDataDao newChapterDataDao = daoSession.getNewChapterDataDao();
        newChapterDataDao.deleteByKey(chapterId);
    }

    /**
     * Removes every collection together with the topic lists embedded in those rows.
     */
    public static void deleteAllCollectTopic() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        CollectTopicDao collectTopicDao = daoSession.getCollectTopicDao();
        collectTopicDao.deleteAll();
    }

    public static void deleteAllChapter() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        NewChapterDataDao newChapterDataDao = daoSession.getNewChapterDataDao();
        newChapterDataDao.deleteAll();
    }

    public static void deleteAllWrongBook() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        WrongBookDao wrongBookDao = daoSession.getWrongBookDao();
        wrongBookDao.deleteAll();
    }

    public static void deleteAllMineCourse() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        MineCourseDao mineCourseDao = daoSession.getMineCourseDao();
        mineCourseDao.deleteAll();
    }

    /**
     * Also removes the "ADDRESS_LIST" flag, which lets cacheAddressData insert addresses again,
     * along with every cached response read by loadCacheParams and loadCacheParamsList.
     */
    public static void deleteAllCacheParams() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        CacheParamsDao cacheParamsDao = daoSession.getCacheParamsDao();
        cacheParamsDao.deleteAll();
    }


    public static void cacheChapter(final NewChapterData newChapterData) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        NewChapterDataDao newChapterDataDao = daoSession.getNewChapterDataDao();
        newChapterDataDao.insertOrReplace(newChapterData);
    }

    public static void cacheChapterChild(final ChapterRefinementChild child) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        ChapterRefinementChildDao chapterRefinementChildDao = daoSession.getChapterRefinementChildDao();
        chapterRefinementChildDao.insertOrReplace(child);
    }

    public static void cacheChapterList(final List<NewChapterData> newChapterDataList) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        NewChapterDataDao newChapterDataDao = daoSession.getNewChapterDataDao();
        newChapterDataDao.insertOrReplaceInTx(newChapterDataList);
    }

    /**
     * Progress is matched on the TopicId column, with at most one row per topic expected by
     * unique().
     */
    public static AnswerProgress loadAnswerProgress(final long topicId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        AnswerProgressDao answerProgressDao = daoSession.getAnswerProgressDao();
        return answerProgressDao.queryBuilder().where(AnswerProgressDao.Properties.TopicId.eq(topicId)).unique();
    }

    /**
     * Looks up by primary key, so chapterId must be the ChapterProgress key.
     */
    public static ChapterProgress loadChapterProgress(long chapterId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        ChapterProgressDao chapterProgressDao = daoSession.getChapterProgressDao();
        return chapterProgressDao.load(chapterId);
    }

    public static CompilationReadProgress loadCompilationReadProgress(long classId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        CompilationReadProgressDao compilationReadProgressDao = daoSession.getCompilationReadProgressDao();
        return compilationReadProgressDao.queryBuilder().where(CompilationReadProgressDao.Properties.ClassId.eq(classId)).unique();
    }

    public static CourseReadProgress loadCourseReadProgress(long classId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        CourseReadProgressDao courseReadProgressDao = daoSession.getCourseReadProgressDao();
        return courseReadProgressDao.queryBuilder().where(CourseReadProgressDao.Properties.ClassId.eq(classId)).unique();
    }

    public static PdfReadProgress loadPdfReadProgress(int fileId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        PdfReadProgressDao pdfReadProgressDao = daoSession.getPdfReadProgressDao();
        return pdfReadProgressDao.queryBuilder().where(PdfReadProgressDao.Properties.FileId.eq(fileId)).unique();
    }

    /**
     * Matches the bank id against the CollectTopic Id column and returns the whole collection with
     * its embedded topic list.
     */
    public static CollectTopic loadCollectTopic(long bankId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        CollectTopicDao collectTopicDao = daoSession.getCollectTopicDao();
        return collectTopicDao.queryBuilder().where(CollectTopicDao.Properties.Id.eq(bankId)).unique();
    }

    /**
     * Loads the collection, then scans its topic list for the first topic with the given id.
     * Returns null when the collection, its list or the topic is absent. These topics live inside
     * the CollectTopic row, not in the Topic table.
     */
    public static Topic loadCollectTopicById(long bankId, long topicId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        CollectTopicDao collectTopicDao = daoSession.getCollectTopicDao();
        CollectTopic collectTopic = collectTopicDao.queryBuilder().where(CollectTopicDao.Properties.Id.eq(bankId)).unique();
        if (collectTopic == null) return null;
        List<Topic> topicList = collectTopic.getTopicList();
        if (topicList != null) {
            for (Topic topic : topicList) {
                if (topic.getId() == topicId) {
                    return topic;
                }
            }
        }

        return null;
    }

    public static void cacheAnswerProgress(final AnswerProgress answerProgress) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        AnswerProgressDao answerProgressDao = daoSession.getAnswerProgressDao();
        answerProgressDao.insertOrReplace(answerProgress);
    }

    public static void cacheChapterProgress(final ChapterProgress chapterProgress) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        ChapterProgressDao chapterProgressDao = daoSession.getChapterProgressDao();
        chapterProgressDao.insertOrReplace(chapterProgress);
    }

    public static void cacheCompilationReadProgress(final CompilationReadProgress progress) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        CompilationReadProgressDao compilationReadProgressDao = daoSession.getCompilationReadProgressDao();
        compilationReadProgressDao.insertOrReplace(progress);
    }

    public static void cacheCourseProgress(final CourseReadProgress progress) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        CourseReadProgressDao courseReadProgressDao = daoSession.getCourseReadProgressDao();
        courseReadProgressDao.insertOrReplace(progress);
    }

    public static void cachePdfReadProgress(final PdfReadProgress progress) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        PdfReadProgressDao pdfReadProgressDao = daoSession.getPdfReadProgressDao();
        pdfReadProgressDao.insertOrReplace(progress);
    }

    /**
     * Read-modify-write on one collection: load it, drop the matching topics from its list, set
     * the list back and re-save the whole row through cacheCollectTopic. If the collection does
     * not exist, nothing is written. If its list is null, the row is re-saved unchanged.
     */
    public static void deleteCollectTopic(long collId, long topicId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        CollectTopicDao collectTopicDao = daoSession.getCollectTopicDao();
        CollectTopic collectTopic = collectTopicDao.queryBuilder().where(CollectTopicDao.Properties.Id.eq(collId)).unique();
        if (collectTopic != null) {
            List<Topic> topicList = collectTopic.getTopicList();
            if (topicList != null) {
                // Iterator.remove is used because removing from the list inside a for-each loop
                // would throw ConcurrentModificationException. Every entry with topicId is
                // removed, not only the first.
                Iterator<Topic> topicIterator = topicList.iterator();
                while (topicIterator.hasNext()) {
                    Topic topic = topicIterator.next();
                    if (topic.getId() == topicId) {
                        topicIterator.remove();
                    }
                }
                collectTopic.setTopicList(topicList);
            }

            cacheCollectTopic(collectTopic);
        }
    }

    /**
     * Clears the download rows first, then the files on disk. The picture folder is passed true,
     * and the audio, video and courseware download folders are passed false, as the second
     * argument of FileUtils.deleteFolderFile.
     */
    public static void deleteAllFileDownload() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        FileDownloadEntityDao fileDownloadEntityDao = daoSession.getFileDownloadEntityDao();
        fileDownloadEntityDao.deleteAll();
        //清理已下载文件
        FileUtils.deleteFolderFile(FileUtils.getPicturePath(), true);
        FileUtils.deleteFolderFile(FileUtils.getDownloadFolder("audio"), false);
        FileUtils.deleteFolderFile(FileUtils.getDownloadFolder("video"), false);
        FileUtils.deleteFolderFile(FileUtils.getDownloadFolder("courseware"), false);
    }

    /**
     * toString is called before anything else, so fileDownloadEntity must not be null. The entity
     * is upserted, replacing a stored row with the same key.
     */
    public static void cacheDownloadData(FileDownloadEntity fileDownloadEntity) {
        Logs.i("cacheDownloadData", fileDownloadEntity.toString());
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        FileDownloadEntityDao fileDownloadEntityDao = daoSession.getFileDownloadEntityDao();
        fileDownloadEntityDao.insertOrReplace(fileDownloadEntity);
    }

    /**
     * Finds the row by FileId, deletes its local file when a path is recorded, then deletes the
     * row. When there is no row, no file on disk is touched either.
     */
    public static void deleteFileDownloadEntity(long fileId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        FileDownloadEntityDao fileDownloadEntityDao = daoSession.getFileDownloadEntityDao();
        FileDownloadEntity fileDownloadEntity = fileDownloadEntityDao.queryBuilder().where(FileDownloadEntityDao.Properties.FileId.eq(fileId)).unique();
        if (fileDownloadEntity != null) {
            String filePath = fileDownloadEntity.getLocalPath();
            if (!TextUtils.isEmpty(filePath)) {
                FileUtil.deleteFile(filePath);
            }
            fileDownloadEntityDao.delete(fileDownloadEntity);
        }
    }

    /**
     * deleteByKey uses the primary key, while loadCourseReadProgress searches the ClassId column.
     * They reach the same row only when the progress entity's key is the class id.
     */
    public static void deleteCourseReaderProgress(long classId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        CourseReadProgressDao courseReadProgressDao = daoSession.getCourseReadProgressDao();
        courseReadProgressDao.deleteByKey(classId);
    }

    /**
     * Bulk SQL delete of every row with this FileType. Unlike deleteFileDownloadEntity, it leaves
     * local files on disk, and entities already held in the session's identity scope are not
     * detached.
     */
    public static void deleteFileDownloadEntityByType(int fileType) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        FileDownloadEntityDao fileDownloadEntityDao = daoSession.getFileDownloadEntityDao();
        fileDownloadEntityDao.queryBuilder().where(FileDownloadEntityDao.Properties.FileType.eq(fileType)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static FileDownloadEntity loadDownloadData(long fileId) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        FileDownloadEntityDao fileDownloadEntityDao = daoSession.getFileDownloadEntityDao();
        return fileDownloadEntityDao.queryBuilder().where(FileDownloadEntityDao.Properties.FileId.eq(fileId)).unique();
    }

    /**
     * String.valueOf turns a null url into the text "null", so a null argument matches no real
     * URL instead of an IS NULL query.
     */
    public static FileDownloadEntity loadDownloadDataByUrl(String url) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        FileDownloadEntityDao fileDownloadEntityDao = daoSession.getFileDownloadEntityDao();
        return fileDownloadEntityDao.queryBuilder().where(FileDownloadEntityDao.Properties.FileUrl.eq(String.valueOf(url))).unique();
    }

    /**
     * Rows of every file type whose DownloadState equals state.
     */
    public static List<FileDownloadEntity> loadDownloadDataWithState(int state) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        FileDownloadEntityDao fileDownloadEntityDao = daoSession.getFileDownloadEntityDao();
        return fileDownloadEntityDao.queryBuilder().where(FileDownloadEntityDao.Properties.DownloadState.eq(state)).list();
    }

    /**
     * Uses notEq, so it returns rows of the given type whose DownloadState differs from state.
     * Example: type 1 and state 3 give every type-1 entry not in state 3. The two-argument
     * loadDownloadDataWithState keeps the rows equal to state instead.
     */
    public static List<FileDownloadEntity> loadDownloadDataWithType(int type, int state) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        FileDownloadEntityDao fileDownloadEntityDao = daoSession.getFileDownloadEntityDao();
        QueryBuilder<FileDownloadEntity> queryBuilder = fileDownloadEntityDao.queryBuilder();
        return queryBuilder.where(queryBuilder.and(FileDownloadEntityDao.Properties.DownloadState.notEq(state), FileDownloadEntityDao.Properties.FileType.eq(type))).list();
    }

    public static List<FileDownloadEntity> loadDownloadDataWithState(int type, int state) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        FileDownloadEntityDao fileDownloadEntityDao = daoSession.getFileDownloadEntityDao();
        QueryBuilder<FileDownloadEntity> queryBuilder = fileDownloadEntityDao.queryBuilder();
        return queryBuilder.where(queryBuilder.and(FileDownloadEntityDao.Properties.DownloadState.eq(state), FileDownloadEntityDao.Properties.FileType.eq(type))).list();
    }

    /**
     * Adds a CourseName equality to the type and state filter. String.valueOf turns a null
     * courseName into the text "null", so a null argument matches only rows whose CourseName is
     * literally "null".
     */
    public static List<FileDownloadEntity> loadDownloadDataWithState(int type, int state, String courseName) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        FileDownloadEntityDao fileDownloadEntityDao = daoSession.getFileDownloadEntityDao();
        QueryBuilder<FileDownloadEntity> queryBuilder = fileDownloadEntityDao.queryBuilder();
        return queryBuilder.where(queryBuilder.and(FileDownloadEntityDao.Properties.DownloadState.eq(state), FileDownloadEntityDao.Properties.FileType.eq(type),
                FileDownloadEntityDao.Properties.CourseName.eq(String.valueOf(courseName)))).list();
    }

    /**
     * Reads the value stored under key url and decodes it. When c is String, the raw text is
     * returned; otherwise Gson parses the JSON into c. Returns null when the key is empty, the row
     * is missing or the value is empty. Example: after cacheAddressData has run,
     * loadCacheParams("ADDRESS_LIST", String.class) yields "true", and the class-name check keeps
     * that plain text from being parsed as JSON.
     */
    public static <T> T loadCacheParams(String url, Class<T> c) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null || TextUtils.isEmpty(url)) return null;
        CacheParamsDao cacheParamsDao = daoSession.getCacheParamsDao();
        CacheParams cacheParams = cacheParamsDao.queryBuilder().where(CacheParamsDao.Properties.Key.eq(url)).unique();
        if (cacheParams == null) return null;
        String response = cacheParams.getValue();
        if (TextUtils.isEmpty(response)) return null;
        if (c.getName().equals(String.class.getName())) {
            // The unchecked cast matches the requested type because this branch runs only when c
            // is String.
            return (T) response;
        }
        return GsonUtil.gsonToBean(response, c);
    }

    /**
     * Same lookup as loadCacheParams, but the value is always parsed as a JSON array into a List
     * of c through GsonUtil.gsonToList.
     */
    public static <T> List<T> loadCacheParamsList(final String url, Class<T> c) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null || TextUtils.isEmpty(url)) return null;
        CacheParamsDao cacheParamsDao = daoSession.getCacheParamsDao();
        CacheParams cacheParams = cacheParamsDao.queryBuilder().where(CacheParamsDao.Properties.Key.eq(url)).unique();
        if (cacheParams == null) return null;
        String response = cacheParams.getValue();
        if (TextUtils.isEmpty(response)) return null;
        return GsonUtil.gsonToList(response, c);
    }

    /**
     * Stores the response text under key url through insertOrReplace, replacing a row with the
     * same primary key; loadCacheParams and loadCacheParamsList read it back.
     */
    public static void cacheCacheParams(final String url, final String response) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        CacheParamsDao cacheParamsDao = daoSession.getCacheParamsDao();
        cacheParamsDao.insertOrReplace(new CacheParams(url, response));
    }

    /**
     * First user row, or null. cacheUserInfo keeps at most one row, so this is the current user.
     */
    public static UserInfo loadUserInfo() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        UserInfoDao userInfoDao = daoSession.getUserInfoDao();
        List<UserInfo> userInfoList = userInfoDao.loadAll();
        UserInfo userInfo = null;
        if (userInfoList != null && userInfoList.size() > 0) {
            userInfo = userInfoList.get(0);
        }
        return userInfo;
    }

    /**
     * Returns the stored token and, when a user row exists, sets the JPush alias to it with
     * sequence 106, the same value loadUserTokenOrZero passes. Returns null when there is no
     * session, no user row, or a row whose token is null.
     */
    public static String loadUserToken() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        UserInfoDao userInfoDao = daoSession.getUserInfoDao();
        List<UserInfo> userInfoList = userInfoDao.loadAll();
        String token = null;
        if (userInfoList != null && userInfoList.size() > 0) {
            UserInfo userInfo = userInfoList.get(0);
            token = userInfo.getToken();
            JPushInterface.setAlias(UiUtil.getContext(),106, token); //别名=token
        }
        return token;
    }

    /**
     * Never returns null: it falls back to "0" when there is no session, no row or a null token.
     * Example traces: token "abc" sets the alias and returns "abc"; token "" deletes the alias and
     * returns ""; token null deletes the alias and returns "0"; an empty table returns "0" without
     * touching the alias.
     */
    public static String loadUserTokenOrZero() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return "0";
        UserInfoDao userInfoDao = daoSession.getUserInfoDao();
        List<UserInfo> userInfoList = userInfoDao.loadAll();
        String token = "0";
        if (userInfoList != null && userInfoList.size() > 0) {
            UserInfo userInfo = userInfoList.get(0);
            token = userInfo.getToken();
            if(!TextUtils.isEmpty(token)){
                JPushInterface.setAlias(UiUtil.getContext(),106, token); //别名=token
            }else {
                JPushInterface.deleteAlias(UiUtil.getContext(),106);
            }
            // The null token is replaced only after the alias branch, so the JPush decision sees
            // the real value.
            if (token == null)
                token = "0";
        }
        return token;
    }

    /**
     * String.valueOf turns a null mobile into the text "null"; unique() expects at most one
     * setting per mobile.
     */
    public static PushSetting loadPushSetting(final String mobile) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        PushSettingDao pushSettingDao = daoSession.getPushSettingDao();
        return pushSettingDao.queryBuilder().where(PushSettingDao.Properties.Mobile.eq(String.valueOf(mobile))).unique();
    }

    public static void cachePushSetting(final PushSetting pushSetting) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        PushSettingDao pushSettingDao = daoSession.getPushSettingDao();
        pushSettingDao.insertOrReplace(pushSetting);
    }

    /**
     * The stored uid is narrowed to int; returns 0 when no user is stored.
     */
    public static int loadUserUid() {
        int uid = 0;
        UserInfo userInfo = loadUserInfo();
        if (userInfo != null) {
            uid = (int) userInfo.getUid();
        }
        return uid;
    }

    /**
     * Returns 0 when no user is stored, so a stored type of 0 and no user look the same.
     */
    public static int loadUserType() {
        int type = 0;
        UserInfo userInfo = loadUserInfo();
        if (userInfo != null) {
            type = userInfo.getUserType();
        }
        return type;
    }

    /**
     * Logout keeps the profile: the token is cleared and the same row is saved again. loadUserInfo
     * still returns the user, loadUserToken returns null and loadUserTokenOrZero returns "0". The
     * "LOGOUT" event is posted only when a row existed; the HTTPCaller login flag set in
     * cacheUserInfo is not changed here.
     */
    public static void deleteUserToken() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        UserInfoDao userInfoDao = daoSession.getUserInfoDao();
        List<UserInfo> userInfoList = userInfoDao.loadAll();
        if (userInfoList != null && userInfoList.size() > 0) {
            UserInfo userInfo = userInfoList.get(0);
            userInfo.setToken(null);
            userInfoDao.insertOrReplace(userInfo);
            EventBusUtils.post("LOGOUT");
        }

    }

    /**
     * Null or empty lists are ignored. Otherwise the rates are upserted in one transaction,
     * without clearing older rows.
     */
    public static void cacheRate(final List<RatesBean> ratesBean) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        RatesBeanDao ratesBeanDao = daoSession.getRatesBeanDao();
        if (ratesBean == null || ratesBean.isEmpty()) return;
        ratesBeanDao.insertOrReplaceInTx(ratesBean);
    }

    public static List<RatesBean> loadAllRate() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        RatesBeanDao ratesBeanDao = daoSession.getRatesBeanDao();
        return ratesBeanDao.loadAll();
    }

    public static void cachePostBarType(final List<PostBarType> postBarTypeList) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        PostBarTypeDao postBarTypeDao = daoSession.getPostBarTypeDao();
        postBarTypeDao.insertOrReplaceInTx(postBarTypeList);
    }

    /**
     * Post-bar types whose Type column equals type; returns an empty list when none match.
     */
    public static List<PostBarType> loadAllPostBarList(final int type) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        PostBarTypeDao postBarTypeDao = daoSession.getPostBarTypeDao();
        return postBarTypeDao.queryBuilder().where(PostBarTypeDao.Properties.Type.eq(type)).list();
    }

    /**
     * Upserts receipts in one transaction; cacheUserInfo reloads them through InitiateHttpDataUtil
     * when a pending login action exists.
     */
    public static void cacheReceiptData(final List<ReceiptData> receiptDatas) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        ReceiptDataDao receiptDataDao = daoSession.getReceiptDataDao();
        receiptDataDao.insertOrReplaceInTx(receiptDatas);
    }

    /**
     * The receipt whose Status equals 2; unique() requires that at most one stored receipt carries
     * that status.
     */
    public static ReceiptData loadDefaultReceiptData() {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return null;
        ReceiptDataDao receiptDataDao = daoSession.getReceiptDataDao();
        return receiptDataDao.queryBuilder().where(ReceiptDataDao.Properties.Status.eq(2)).unique();
    }

    /**
     * An empty or null id returns without a query. Otherwise the matching receipt is deleted, and
     * a missing row is a no-op.
     */
    public static void deleteReceiptData(final String id) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null || TextUtils.isEmpty(id)) return;
        ReceiptDataDao receiptDataDao = daoSession.getReceiptDataDao();
        ReceiptData receiptData = receiptDataDao.queryBuilder().where(ReceiptDataDao.Properties.Id.eq(id)).unique();
        if (receiptData != null) {
            receiptDataDao.delete(receiptData);
        }
    }

    /**
     * Upserts the position; loadSaleServicePosition reads it back by primary key.
     */
    public static void cacheSalePosition(final SaleServicePosition servicePosition) {
        DaoSession daoSession = BXApplication.getDaoSession(UiUtil.getContext());
        if (daoSession == null) return;
        SaleServicePositionDao servicePositionDao = daoSession.getSaleServicePositionDao();
        servicePositionDao.insertOrReplace(servicePosition);
    }
}
