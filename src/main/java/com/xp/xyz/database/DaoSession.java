/*
 * Builds one data-access object per stored entity type over a single greenDAO Database and keeps
 * them for the life of the session. The constructor takes the shared per-DAO configurations from
 * the map and clones each, so this session gets its own identity cache. It then creates the DAOs
 * from those clones and registers each one under its entity class, so the inherited generic
 * methods of AbstractDaoSession can route an entity to its DAO. Getters hand out the DAOs built
 * there, and clear() empties every identity cache at once; all fields are final and set only in
 * the constructor.
 */
package com.xp.xyz.database;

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
import com.xp.xyz.entity.mine.ExchangeCode;
import com.xp.xyz.entity.mine.MineCourse;
import com.xp.xyz.entity.mine.PushSetting;
import com.xp.xyz.entity.mine.RatesBean;
import com.xp.xyz.entity.order.ReceiptData;
import com.xp.xyz.entity.search.SearchHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned configuration per entity DAO, 29 in all; each holds that DAO's identity cache,
     * which is why clear() walks these configurations rather than the DAOs.
     */
    private final DaoConfig addressDaoConfig;
    private final DaoConfig cacheParamsDaoConfig;
    private final DaoConfig translateCodeDaoConfig;
    private final DaoConfig compilationReadProgressDaoConfig;
    private final DaoConfig courseReadProgressDaoConfig;
    private final DaoConfig pdfReadProgressDaoConfig;
    private final DaoConfig saleServicePositionDaoConfig;
    private final DaoConfig fileDownloadEntityDaoConfig;
    private final DaoConfig postBarTypeDaoConfig;
    private final DaoConfig salesServiceWechatDaoConfig;
    private final DaoConfig answerProgressDaoConfig;
    private final DaoConfig chapterProgressDaoConfig;
    private final DaoConfig chapterRefinementChildDaoConfig;
    private final DaoConfig chapterRefinementTitleDaoConfig;
    private final DaoConfig collectTopicDaoConfig;
    private final DaoConfig newChapterDataDaoConfig;
    private final DaoConfig serviceCollectTopicDaoConfig;
    private final DaoConfig topicDaoConfig;
    private final DaoConfig wrongBookDaoConfig;
    private final DaoConfig countryDaoConfig;
    private final DaoConfig loginMobileDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig compilationDataDaoConfig;
    private final DaoConfig exchangeCodeDaoConfig;
    private final DaoConfig mineCourseDaoConfig;
    private final DaoConfig pushSettingDaoConfig;
    private final DaoConfig ratesBeanDaoConfig;
    private final DaoConfig receiptDataDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;

    /**
     * The DAOs built from the cloned configurations above; each is created once per session and
     * returned unchanged by its getter, so every caller shares the same instance and its cache.
     */
    private final AddressDao addressDao;
    private final CacheParamsDao cacheParamsDao;
    private final TranslateCodeDao translateCodeDao;
    private final CompilationReadProgressDao compilationReadProgressDao;
    private final CourseReadProgressDao courseReadProgressDao;
    private final PdfReadProgressDao pdfReadProgressDao;
    private final SaleServicePositionDao saleServicePositionDao;
    private final FileDownloadEntityDao fileDownloadEntityDao;
    private final PostBarTypeDao postBarTypeDao;
    private final SalesServiceWechatDao salesServiceWechatDao;
    private final AnswerProgressDao answerProgressDao;
    private final ChapterProgressDao chapterProgressDao;
    private final ChapterRefinementChildDao chapterRefinementChildDao;
    private final ChapterRefinementTitleDao chapterRefinementTitleDao;
    private final CollectTopicDao collectTopicDao;
    private final NewChapterDataDao newChapterDataDao;
    private final ServiceCollectTopicDao serviceCollectTopicDao;
    private final TopicDao topicDao;
    private final WrongBookDao wrongBookDao;
    private final CountryDao countryDao;
    private final LoginMobileDao loginMobileDao;
    private final UserInfoDao userInfoDao;
    private final CompilationDataDao compilationDataDao;
    private final ExchangeCodeDao exchangeCodeDao;
    private final MineCourseDao mineCourseDao;
    private final PushSettingDao pushSettingDao;
    private final RatesBeanDao ratesBeanDao;
    private final ReceiptDataDao receiptDataDao;
    private final SearchHistoryDao searchHistoryDao;

    /**
     * The map is keyed by DAO class and must hold an entry for every one of the 29 DAO classes
     * used below; a missing key makes get return null and the following clone() throw
     * NullPointerException, so no session is built. The type decides whether loaded entities are
     * cached: with a session scope, loading the same row twice through one DAO yields the same
     * object until clear() runs.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Handing the database to the superclass first lets the inherited insert, load, update,
        // delete and transaction methods run against the same database the DAOs use.
        super(db);

        // Cloning leaves the map's entry untouched, so several sessions built from one map do not
        // share a single identity cache; scoping the map entry directly would let cached entities
        // cross between sessions.
        addressDaoConfig = daoConfigMap.get(AddressDao.class).clone();
        // The scope is set on the clone before the DAO is constructed, because a greenDAO DAO
        // takes the identity scope from its configuration when it is created; initializing it
        // later would leave the DAO without that cache.
        addressDaoConfig.initIdentityScope(type);

        // Every remaining entity repeats the same clone-then-scope pair. A new entity type needs
        // its own pair here, plus a field, a DAO construction, a registration and a
        // clearIdentityScope line in clear(); otherwise it is missing from one of those paths.
        cacheParamsDaoConfig = daoConfigMap.get(CacheParamsDao.class).clone();
        cacheParamsDaoConfig.initIdentityScope(type);

        translateCodeDaoConfig = daoConfigMap.get(TranslateCodeDao.class).clone();
        translateCodeDaoConfig.initIdentityScope(type);

        compilationReadProgressDaoConfig = daoConfigMap.get(CompilationReadProgressDao.class).clone();
        compilationReadProgressDaoConfig.initIdentityScope(type);

        courseReadProgressDaoConfig = daoConfigMap.get(CourseReadProgressDao.class).clone();
        courseReadProgressDaoConfig.initIdentityScope(type);

        pdfReadProgressDaoConfig = daoConfigMap.get(PdfReadProgressDao.class).clone();
        pdfReadProgressDaoConfig.initIdentityScope(type);

        saleServicePositionDaoConfig = daoConfigMap.get(SaleServicePositionDao.class).clone();
        saleServicePositionDaoConfig.initIdentityScope(type);

        fileDownloadEntityDaoConfig = daoConfigMap.get(FileDownloadEntityDao.class).clone();
        fileDownloadEntityDaoConfig.initIdentityScope(type);

        postBarTypeDaoConfig = daoConfigMap.get(PostBarTypeDao.class).clone();
        postBarTypeDaoConfig.initIdentityScope(type);

        salesServiceWechatDaoConfig = daoConfigMap.get(SalesServiceWechatDao.class).clone();
        salesServiceWechatDaoConfig.initIdentityScope(type);

        answerProgressDaoConfig = daoConfigMap.get(AnswerProgressDao.class).clone();
        answerProgressDaoConfig.initIdentityScope(type);

        chapterProgressDaoConfig = daoConfigMap.get(ChapterProgressDao.class).clone();
        chapterProgressDaoConfig.initIdentityScope(type);

        chapterRefinementChildDaoConfig = daoConfigMap.get(ChapterRefinementChildDao.class).clone();
        chapterRefinementChildDaoConfig.initIdentityScope(type);

        chapterRefinementTitleDaoConfig = daoConfigMap.get(ChapterRefinementTitleDao.class).clone();
        chapterRefinementTitleDaoConfig.initIdentityScope(type);

        collectTopicDaoConfig = daoConfigMap.get(CollectTopicDao.class).clone();
        collectTopicDaoConfig.initIdentityScope(type);

        newChapterDataDaoConfig = daoConfigMap.get(NewChapterDataDao.class).clone();
        newChapterDataDaoConfig.initIdentityScope(type);

        serviceCollectTopicDaoConfig = daoConfigMap.get(ServiceCollectTopicDao.class).clone();
        serviceCollectTopicDaoConfig.initIdentityScope(type);

        topicDaoConfig = daoConfigMap.get(TopicDao.class).clone();
        topicDaoConfig.initIdentityScope(type);

        wrongBookDaoConfig = daoConfigMap.get(WrongBookDao.class).clone();
        wrongBookDaoConfig.initIdentityScope(type);

        countryDaoConfig = daoConfigMap.get(CountryDao.class).clone();
        countryDaoConfig.initIdentityScope(type);

        loginMobileDaoConfig = daoConfigMap.get(LoginMobileDao.class).clone();
        loginMobileDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        compilationDataDaoConfig = daoConfigMap.get(CompilationDataDao.class).clone();
        compilationDataDaoConfig.initIdentityScope(type);

        exchangeCodeDaoConfig = daoConfigMap.get(ExchangeCodeDao.class).clone();
        exchangeCodeDaoConfig.initIdentityScope(type);

        mineCourseDaoConfig = daoConfigMap.get(MineCourseDao.class).clone();
        mineCourseDaoConfig.initIdentityScope(type);

        pushSettingDaoConfig = daoConfigMap.get(PushSettingDao.class).clone();
        pushSettingDaoConfig.initIdentityScope(type);

        ratesBeanDaoConfig = daoConfigMap.get(RatesBeanDao.class).clone();
        ratesBeanDaoConfig.initIdentityScope(type);

        receiptDataDaoConfig = daoConfigMap.get(ReceiptDataDao.class).clone();
        receiptDataDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        // DAOs are built only after every configuration is scoped; each receives this session as
        // its owner along with its own configuration.
        addressDao = new AddressDao(addressDaoConfig, this);
        cacheParamsDao = new CacheParamsDao(cacheParamsDaoConfig, this);
        translateCodeDao = new TranslateCodeDao(translateCodeDaoConfig, this);
        compilationReadProgressDao = new CompilationReadProgressDao(compilationReadProgressDaoConfig, this);
        courseReadProgressDao = new CourseReadProgressDao(courseReadProgressDaoConfig, this);
        pdfReadProgressDao = new PdfReadProgressDao(pdfReadProgressDaoConfig, this);
        saleServicePositionDao = new SaleServicePositionDao(saleServicePositionDaoConfig, this);
        fileDownloadEntityDao = new FileDownloadEntityDao(fileDownloadEntityDaoConfig, this);
        postBarTypeDao = new PostBarTypeDao(postBarTypeDaoConfig, this);
        salesServiceWechatDao = new SalesServiceWechatDao(salesServiceWechatDaoConfig, this);
        answerProgressDao = new AnswerProgressDao(answerProgressDaoConfig, this);
        chapterProgressDao = new ChapterProgressDao(chapterProgressDaoConfig, this);
        chapterRefinementChildDao = new ChapterRefinementChildDao(chapterRefinementChildDaoConfig, this);
        chapterRefinementTitleDao = new ChapterRefinementTitleDao(chapterRefinementTitleDaoConfig, this);
        collectTopicDao = new CollectTopicDao(collectTopicDaoConfig, this);
        newChapterDataDao = new NewChapterDataDao(newChapterDataDaoConfig, this);
        serviceCollectTopicDao = new ServiceCollectTopicDao(serviceCollectTopicDaoConfig, this);
        topicDao = new TopicDao(topicDaoConfig, this);
        wrongBookDao = new WrongBookDao(wrongBookDaoConfig, this);
        countryDao = new CountryDao(countryDaoConfig, this);
        loginMobileDao = new LoginMobileDao(loginMobileDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        compilationDataDao = new CompilationDataDao(compilationDataDaoConfig, this);
        exchangeCodeDao = new ExchangeCodeDao(exchangeCodeDaoConfig, this);
        mineCourseDao = new MineCourseDao(mineCourseDaoConfig, this);
        pushSettingDao = new PushSettingDao(pushSettingDaoConfig, this);
        ratesBeanDao = new RatesBeanDao(ratesBeanDaoConfig, this);
        receiptDataDao = new ReceiptDataDao(receiptDataDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        // Registration maps each entity class to its DAO, so a call such as insert(topic) on the
        // session looks up Topic.class and passes the object to topicDao. An entity class with no
        // registration has no DAO to route to, and registering a class a second time replaces the
        // earlier DAO in the map.
        registerDao(Address.class, addressDao);
        registerDao(CacheParams.class, cacheParamsDao);
        registerDao(TranslateCode.class, translateCodeDao);
        registerDao(CompilationReadProgress.class, compilationReadProgressDao);
        registerDao(CourseReadProgress.class, courseReadProgressDao);
        registerDao(PdfReadProgress.class, pdfReadProgressDao);
        registerDao(SaleServicePosition.class, saleServicePositionDao);
        registerDao(FileDownloadEntity.class, fileDownloadEntityDao);
        registerDao(PostBarType.class, postBarTypeDao);
        registerDao(SalesServiceWechat.class, salesServiceWechatDao);
        registerDao(AnswerProgress.class, answerProgressDao);
        registerDao(ChapterProgress.class, chapterProgressDao);
        registerDao(ChapterRefinementChild.class, chapterRefinementChildDao);
        registerDao(ChapterRefinementTitle.class, chapterRefinementTitleDao);
        registerDao(CollectTopic.class, collectTopicDao);
        registerDao(NewChapterData.class, newChapterDataDao);
        registerDao(ServiceCollectTopic.class, serviceCollectTopicDao);
        registerDao(Topic.class, topicDao);
        // Topic, WrongBook and CollectTopic each get a separate DAO and identity cache, so equal
        // ids in two of these classes never resolve to one shared object.
        registerDao(WrongBook.class, wrongBookDao);
        registerDao(Country.class, countryDao);
        registerDao(LoginMobile.class, loginMobileDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(CompilationData.class, compilationDataDao);
        registerDao(ExchangeCode.class, exchangeCodeDao);
        registerDao(MineCourse.class, mineCourseDao);
        registerDao(PushSetting.class, pushSettingDao);
        registerDao(RatesBean.class, ratesBeanDao);
        registerDao(ReceiptData.class, receiptDataDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }
    
    /**
     * Empties the identity cache of each of the 29 configurations, not the database. Afterwards,
     * loading a row returns a freshly read object, so an entity held from before is no longer the
     * instance the DAO hands out. Rows already written are unaffected, and unsaved changes on
     * objects held by callers are not written back by this call.
     */
    public void clear() {
        // The order of these calls carries no meaning, since each cache is independent; the list
        // must stay in step with the configuration fields above.
        addressDaoConfig.clearIdentityScope();
        cacheParamsDaoConfig.clearIdentityScope();
        translateCodeDaoConfig.clearIdentityScope();
        compilationReadProgressDaoConfig.clearIdentityScope();
        courseReadProgressDaoConfig.clearIdentityScope();
        pdfReadProgressDaoConfig.clearIdentityScope();
        saleServicePositionDaoConfig.clearIdentityScope();
        fileDownloadEntityDaoConfig.clearIdentityScope();
        postBarTypeDaoConfig.clearIdentityScope();
        salesServiceWechatDaoConfig.clearIdentityScope();
        answerProgressDaoConfig.clearIdentityScope();
        chapterProgressDaoConfig.clearIdentityScope();
        chapterRefinementChildDaoConfig.clearIdentityScope();
        chapterRefinementTitleDaoConfig.clearIdentityScope();
        collectTopicDaoConfig.clearIdentityScope();
        newChapterDataDaoConfig.clearIdentityScope();
        serviceCollectTopicDaoConfig.clearIdentityScope();
        topicDaoConfig.clearIdentityScope();
        wrongBookDaoConfig.clearIdentityScope();
        countryDaoConfig.clearIdentityScope();
        loginMobileDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        compilationDataDaoConfig.clearIdentityScope();
        exchangeCodeDaoConfig.clearIdentityScope();
        mineCourseDaoConfig.clearIdentityScope();
        pushSettingDaoConfig.clearIdentityScope();
        ratesBeanDaoConfig.clearIdentityScope();
        receiptDataDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor; because the field is final and assigned
     * there, this never returns null once the session exists.
     */
    public AddressDao getAddressDao() {
        return addressDao;
    }

    public CacheParamsDao getCacheParamsDao() {
        return cacheParamsDao;
    }

    /**
     * Returns the same DAO object on every call; its identity cache is the one that clear()
     * empties through translateCodeDaoConfig.
     */
    public TranslateCodeDao getTranslateCodeDao() {
        return translateCodeDao;
    }

    public CompilationReadProgressDao getCompilationReadProgressDao() {
        return compilationReadProgressDao;
    }

    public CourseReadProgressDao getCourseReadProgressDao() {
        return courseReadProgressDao;
    }

    public PdfReadProgressDao getPdfReadProgressDao() {
        return pdfReadProgressDao;
    }

    public SaleServicePositionDao getSaleServicePositionDao() {
        return saleServicePositionDao;
    }

    public FileDownloadEntityDao getFileDownloadEntityDao() {
        return fileDownloadEntityDao;
    }

    public PostBarTypeDao getPostBarTypeDao() {
        return postBarTypeDao;
    }

    public SalesServiceWechatDao getSalesServiceWechatDao() {
        return salesServiceWechatDao;
    }

    public AnswerProgressDao getAnswerProgressDao() {
        return answerProgressDao;
    }

    public ChapterProgressDao getChapterProgressDao() {
        return chapterProgressDao;
    }

    public ChapterRefinementChildDao getChapterRefinementChildDao() {
        return chapterRefinementChildDao;
    }

    public ChapterRefinementTitleDao getChapterRefinementTitleDao() {
        return chapterRefinementTitleDao;
    }

    public CollectTopicDao getCollectTopicDao() {
        return collectTopicDao;
    }

    public NewChapterDataDao getNewChapterDataDao() {
        return newChapterDataDao;
    }

    public ServiceCollectTopicDao getServiceCollectTopicDao() {
        return serviceCollectTopicDao;
    }

    /**
     * Queries through this DAO and insert(topic) on the session reach the same object, since
     * registerDao bound Topic.class to it.
     */
    public TopicDao getTopicDao() {
        return topicDao;
    }

    public WrongBookDao getWrongBookDao() {
        return wrongBookDao;
    }

    public CountryDao getCountryDao() {
        return countryDao;
    }

    public LoginMobileDao getLoginMobileDao() {
        return loginMobileDao;
    }

    /**
     * Like the other getters, this does no lookup in the registration map and costs only a field
     * read.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public CompilationDataDao getCompilationDataDao() {
        return compilationDataDao;
    }

    public ExchangeCodeDao getExchangeCodeDao() {
        return exchangeCodeDao;
    }

    /**
     * Writes through this DAO and through the other DAOs go to the same database, so they can be
     * grouped in one transaction with the session's inherited runInTx.
     */
    public MineCourseDao getMineCourseDao() {
        return mineCourseDao;
    }

    public PushSettingDao getPushSettingDao() {
        return pushSettingDao;
    }

    public RatesBeanDao getRatesBeanDao() {
        return ratesBeanDao;
    }

    public ReceiptDataDao getReceiptDataDao() {
        return receiptDataDao;
    }

    /**
     * The last of the accessors; each of the 29 DAOs has exactly one getter, matching its field,
     * configuration and registration.
     */
    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

}
