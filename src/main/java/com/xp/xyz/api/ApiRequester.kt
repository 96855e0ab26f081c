/*
 * Wraps the app's server endpoints for one BaseView. Each public method builds a list of
 * NameValuePair form fields, often starting with the stored user token, and passes them to the
 * HTTPCaller from getInstance(). It also passes a URL from one of the Api holders and a Type that
 * tells the caller how to parse the reply's data field. Replies arrive on a RequestDataCallback,
 * where every callback here treats code 0 as success and hands data to the caller's
 * ResultCallback. Other codes and transport failures mostly go to showError, which hides the
 * loading view and toasts the message. All methods drive the same view's loading indicator, and
 * endpoints whose data is an untyped list share postRequest.
 */
package com.xp.xyz.api

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.ToastUtil
import com.xp.lib.baseview.BaseView
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.assessment.ResultCourse
import com.xp.xyz.entity.common.ClickInResult
import com.xp.xyz.entity.common.Count
import com.xp.xyz.entity.course.ShoppingCarList
import com.xp.xyz.entity.forum.UploadResult
import com.xp.xyz.entity.home.HomeCourseSimplify
import com.xp.xyz.entity.httprequest.UploadUserInfo
import com.xp.xyz.entity.learn.CollectTopicChild
import com.xp.xyz.entity.learn.NewChapterData
import com.xp.xyz.entity.learn.Topic
import com.xp.xyz.entity.mine.FastTranslateOrderData
import com.xp.xyz.entity.mine.MineCourseList
import com.xp.xyz.entity.mine.SalesTranslateOrder
import com.xp.xyz.entity.mine.ShareToPrizeCover
import com.xp.xyz.entity.mine.ShareToPrizeData
import com.xp.xyz.entity.mine.TranslateLanguage
import com.xp.xyz.entity.mine.WechatNickName
import com.xp.xyz.entity.translate.TranslatorOrderDetail
import com.xp.xyz.entity.translate.TranslatorOrdersList
import java.lang.reflect.Type

/**
 * The view is the only state held, and is used only for the loading indicator. Requests are
 * independent and carry no per-call fields, so one instance can start several requests in a row.
 */
class ApiRequester(private val view: BaseView) {

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda. onResult receives the
     * reply's data field unchanged, and only when the server code is 0.
     */
    fun interface ResultCallback<T> {
        fun onResult(result: T)
    }

    /**
     * A subclass of Gson's TypeToken keeps its type argument in its generic superclass, so `.type`
     * yields the full parameterized type, such as List<SalesTranslateOrder>. A plain class literal
     * would lose the element type to erasure. Each method creates a new instance just to read
     * `.type`.
     */
    private class SalesTranslateOrderListType : TypeToken<List<SalesTranslateOrder>>()

    private class TranslatorOrdersListType : TypeToken<List<TranslatorOrdersList>>()

    private class ShoppingCarListType : TypeToken<List<ShoppingCarList>>()

    private class ResultCourseListType : TypeToken<List<ResultCourse>>()

    /**
     * Used by postRequest for replies whose data the callers treat as an opaque list, so no
     * element class is named.
     */
    private class AnyListType : TypeToken<List<*>>()

    private class HomeCourseSimplifyListType : TypeToken<List<HomeCourseSimplify>>()

    private class TopicListType : TypeToken<List<Topic>>()

    /**
     * The type argument is MutableList rather than List, and it is the token loadClassTopics
     * passes to the caller.
     */
    private class TopicStrictListType : TypeToken<MutableList<Topic>>()

    /**
     * Holds the same type argument as TranslateLanguageListType below.
     * loadTranslateLanguageOptions uses this one, and loadTranslateLanguages uses the other.
     */
    private class TranslateLanguageWildcardListType : TypeToken<List<TranslateLanguage>>()

    private class TranslateLanguageListType : TypeToken<List<TranslateLanguage>>()

    private class NewChapterDataListType : TypeToken<MutableList<NewChapterData>>()

    private class CollectTopicChildListType : TypeToken<List<CollectTopicChild>>()

    /**
     * Sends an empty parameter list, so no token goes out. The reply's data is parsed as a list of
     * TranslateLanguage and passed on when the code is 0.
     */
    fun loadTranslateLanguageOptions(callBack: ResultCallback<List<TranslateLanguage>>) {
        showLoading()
        HTTPCaller.getInstance()
            .post(
                TranslateLanguageWildcardListType().type,
                HomeApi.HomeUrls.getClassType(),
                ArrayList(),
                object : RequestDataCallback<List<TranslateLanguage>>() {
                    // Handles the reply in three cases: a null result skips the callback, code 0
                    // delivers data, and any other code toasts msg. hideLoading runs after all
                    // three, so the indicator is cleared even for a null result. On the error
                    // branch showError has already hidden it, and the second call repeats that.
                    override fun onSuccess(result: HttpResult<List<TranslateLanguage>>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    // Reached when the request itself fails rather than returning a server code.
                    // showError hides the loading view and toasts msg, or shows nothing when msg
                    // is null; the caller's callback is not invoked, so callers see no result at
                    // all.
                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Posts the token and the topic id to the delete endpoint, with the reply's data parsed as a
     * String. The caller receives that data only on code 0.
     */
    fun removeCollectedTopic(topicId: String, callBack: ResultCallback<String>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        // The token field is always included here, whatever loadUserTokenOrZero returns. Methods
        // that use loadUserToken instead add it only when it is non-null.
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("id", topicId))
        HTTPCaller.getInstance()
            .post(String::class.java, BankApi.LearnUrls.delete(), params,
                object : RequestDataCallback<String>() {
                    override fun onSuccess(result: HttpResult<String>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Unlike loadTranslateLanguageOptions, this sends the token and targets the translation
     * class-type endpoint. It does not call showLoading or hideLoading, so it leaves the indicator
     * as it finds it on success.
     */
    fun loadTranslateLanguages(callBack: ResultCallback<List<TranslateLanguage>>) {
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance()
            .post(
                TranslateLanguageListType().type,
                MineApi.MineUrls.getTranslationClassType(),
                params,
                object : RequestDataCallback<List<TranslateLanguage>>() {
                    override fun onSuccess(result: HttpResult<List<TranslateLanguage>>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * The Int id is sent as its decimal string, so 12 goes out as "12". The reply is parsed as a
     * list of CollectTopicChild through CollectTopicChildListType.
     */
    fun loadCollectedTopics(id: Int, callBack: ResultCallback<List<CollectTopicChild>>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("id", id.toString()))
        HTTPCaller.getInstance()
            .post(
                CollectTopicChildListType().type,
                BankApi.LearnUrls.getCollectionQuestions(),
                params,
                object : RequestDataCallback<List<CollectTopicChild>>() {

                    override fun onSuccess(result: HttpResult<List<CollectTopicChild>>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Sends only the token, and parses the data as a list of NewChapterData. The token's type
     * argument is MutableList, while the caller receives it as a List.
     */
    fun loadChapters(callBack: ResultCallback<List<NewChapterData>>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance()
            .post(
                NewChapterDataListType().type,
                BankApi.LearnUrls.getClassIndex(),
                params,
                object : RequestDataCallback<List<NewChapterData>>() {
                    override fun onSuccess(result: HttpResult<List<NewChapterData>>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * The caller's id is sent as given, alongside the token. Only the URL depends on type, while
     * the parameters and parsing stay the same.
     */
    fun loadTopics(type: Int, id: String, callBack: ResultCallback<List<Topic>>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("id", id))
        // type 1 selects QuestionApi.getQuestions(). Every other value, for example 0 or 2,
        // selects the error-question-set list endpoint.
        HTTPCaller.getInstance().post(
            TopicListType().type,
            if (type == 1) QuestionApi.getQuestions() else BankApi.LearnUrls.getErrorQuestionsetList(),
            params,
            object : RequestDataCallback<List<Topic>>() {
                override fun onSuccess(result: HttpResult<List<Topic>>?) {
                    result?.let {
                        if (it.code == 0) {
                            callBack.onResult(it.data)
                        } else {
                            showError(it.msg)
                        }
                    }
                    hideLoading()
                }

                override fun onFailed(code: Int, msg: String?) {
                    showError(msg)
                }
            })
    }

    /**
     * Uses a GET with no parameters and a plain Kotlin function instead of ResultCallback. It
     * never touches the loading indicator.
     */
    fun loadHomeCourses(callBack: (List<HomeCourseSimplify>) -> Unit) {
        HTTPCaller.getInstance().get(
            HomeCourseSimplifyListType().type,
            SearchApi.hotClasses(),
            HomeCourseCallback(callBack)
        )
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to ApiRequester or its
     * view. It overrides only onSuccess, so it calls callBack with data on code 0 and does nothing
     * for a null result or any other code.
     */
    class HomeCourseCallback(private val callBack: (List<HomeCourseSimplify>) -> Unit) :
        RequestDataCallback<List<HomeCourseSimplify>>() {
        override fun onSuccess(result: HttpResult<List<HomeCourseSimplify>>?) {
            result?.let {
                if (it.code == 0) {
                    callBack.invoke(it.data)
                }
            }
        }
    }

    /**
     * classId is sent under the field name class_pid, and level as a decimal string, for example 3
     * becomes "3".
     */
    fun loadClassTopics(classId: String, level: Int, callBack: ResultCallback<List<Topic>>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("class_pid", classId))
        params.add(NameValuePair("level", level.toString()))
        HTTPCaller.getInstance().post(
            TopicStrictListType().type,
            HomeApi.HomeUrls.levelIndex(),
            params,
            object : RequestDataCallback<List<Topic>>() {
                override fun onSuccess(result: HttpResult<List<Topic>>?) {
                    result?.let {
                        if (it.code == 0) {
                            callBack.onResult(it.data)
                        } else {
                            showError(it.msg)
                        }
                    }
                    hideLoading()
                }

                override fun onFailed(code: Int, msg: String?) {
                    showError(msg)
                }
            })
    }

    /**
     * Collects a WeChat id, phone number and language id for the level endpoint, then hands the
     * request to postRequest. postRequest calls hideLoading after a reply to close the showLoading
     * opened here.
     */
    fun submitLevelContact(wechat: String, phone: String, langId: Int, callBack: ResultCallback<List<*>>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        // loadUserToken is called twice: once to test for null and once to read the value. The
        // token field is left out entirely when it returns null, rather than being sent empty.
        if (DataBaseUtil.loadUserToken() != null) {
            params.add(NameValuePair("token", DataBaseUtil.loadUserToken()))
        }
        params.add(NameValuePair("wx", wechat))
        params.add(NameValuePair("phone", phone))
        params.add(NameValuePair("langId", langId.toString()))
        postRequest(params, HomeApi.HomeUrls.addLevel(), callBack)
    }

    /**
     * The token is optional, as in submitLevelContact. points and langId are sent as decimal
     * strings.
     */
    fun loadResultCourses(points: Int, langId: Int, callBack: ResultCallback<List<ResultCourse>>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        if (DataBaseUtil.loadUserToken() != null) {
            params.add(NameValuePair("token", DataBaseUtil.loadUserToken()))
        }
        params.add(NameValuePair("points", points.toString()))
        params.add(NameValuePair("langId", langId.toString()))
        // The reply's data is parsed as a list of ResultCourse via ResultCourseListType, and is
        // passed on only when the code is 0.
        HTTPCaller.getInstance().post(
            ResultCourseListType().type,
            HomeApi.HomeUrls.getLevel(),
            params,
            object : RequestDataCallback<List<ResultCourse>>() {
                override fun onSuccess(result: HttpResult<List<ResultCourse>>?) {
                    result?.let {
                        if (it.code == 0) {
                            callBack.onResult(it.data)
                        } else {
                            showError(it.msg)
                        }
                    }
                    hideLoading()
                }

                override fun onFailed(code: Int, msg: String?) {
                    showError(msg)
                }
            })
    }

    /**
     * Joins the ids of the given cart items into one comma-separated field and removes them in a
     * single request through postRequest.
     */
    fun deleteCartItems(deleteData: List<ShoppingCarList>, callBack: ResultCallback<List<*>>) {
        val builder = StringBuilder()
        // Puts a comma after every id except the one at the last index. Ids 3, 7 and 9 give
        // "3,7,9", and a single item with id 5 gives "5" with no comma.
        deleteData.forEachIndexed { index, bean ->
            if (index == deleteData.size - 1) {
                builder.append(bean.id)
            } else {
                builder.append(bean.id).append(",")
            }
        }
        // The loading view is shown only after the ids string is built, just before the request
        // goes out.
        showLoading()
        val params = ArrayList<NameValuePair>()
        if (DataBaseUtil.loadUserToken() != null) {
            params.add(NameValuePair("token", DataBaseUtil.loadUserToken()))
        }
        params.add(NameValuePair("ids", builder.toString()))
        postRequest(params, ClassApi.CourseUrls.deleteShopClass(), callBack)
    }

    /**
     * The token is optional, as in submitLevelContact. This is the only parameter.
     */
    fun loadShoppingCart(callBack: ResultCallback<List<ShoppingCarList>>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        if (DataBaseUtil.loadUserToken() != null) {
            params.add(NameValuePair("token", DataBaseUtil.loadUserToken()))
        }
        // The token, when present, is the only field sent. The reply's data is parsed as a list of
        // ShoppingCarList.
        HTTPCaller.getInstance().post(
            ShoppingCarListType().type,
            ClassApi.CourseUrls.getShopClass(),
            params,
            object : RequestDataCallback<List<ShoppingCarList>>() {
                override fun onSuccess(result: HttpResult<List<ShoppingCarList>>?) {
                    result?.let {
                        if (it.code == 0) {
                            callBack.onResult(it.data)
                        } else {
                            showError(it.msg)
                        }
                    }
                    hideLoading()
                }

                override fun onFailed(code: Int, msg: String?) {
                    showError(msg)
                }
            })
    }

    /**
     * Sends the token and the page number as a decimal string. Each call fetches one page, and the
     * caller supplies the page index.
     */
    fun loadSalesTranslateOrders(page: Int, callBack: ResultCallback<List<SalesTranslateOrder>>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("page", page.toString()))
        HTTPCaller.getInstance()
            .post(
                SalesTranslateOrderListType().type,
                MineApi.MineUrls.getTranslationOrder(),
                params,
                object : RequestDataCallback<List<SalesTranslateOrder>>() {

                    override fun onSuccess(result: HttpResult<List<SalesTranslateOrder>>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Parses the data as a single SalesTranslateOrder via its class literal, since no generic type
     * is involved. It sends the token and the order id.
     */
    fun loadSalesTranslateOrder(id: Int, callBack: ResultCallback<SalesTranslateOrder>) {
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("id", id.toString()))
        HTTPCaller.getInstance()
            .post(
                SalesTranslateOrder::class.java,
                MineApi.MineUrls.getTranslationOrderDetails(),
                params,
                object : RequestDataCallback<SalesTranslateOrder>() {

                    override fun onSuccess(result: HttpResult<SalesTranslateOrder>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Sends the token and the order id to the add-translation-order endpoint through postRequest.
     * The caller gets the opaque list data on code 0.
     */
    fun acceptSalesTranslateOrder(id: Int, callBack: ResultCallback<List<*>>) {
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("id", id.toString()))
        postRequest(params, MineApi.MineUrls.addTranslationOrder(), callBack)
    }

    /**
     * Sends only uid as a decimal string and no token. The reply is parsed as a WechatNickName
     * object.
     */
    fun loadWechatNickName(uid: Int, callBack: ResultCallback<WechatNickName>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("uid", uid.toString()))
        HTTPCaller.getInstance()
            .post(
                WechatNickName::class.java,
                UserApi.isBindWechat(),
                params,
                object : RequestDataCallback<WechatNickName>() {

                    override fun onSuccess(result: HttpResult<WechatNickName>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * uid is a Long here, while loadWechatNickName takes an Int; both are sent as decimal strings.
     * On code 0 the callback receives the reply's msg field instead of data.
     */
    fun unbindWechat(uid: Long, callBack: ResultCallback<String>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("uid", uid.toString()))
        HTTPCaller.getInstance()
            .post(String::class.java, UserApi.untieWechat(), params,
                object : RequestDataCallback<String>() {
                    override fun onSuccess(result: HttpResult<String>?) {
                        result?.let {
                            if (it.code == 0) {
                                // the result is carried in msg, not in data
                                callBack.onResult(it.msg)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Sends the token, type and page, each numeric value as a decimal string. The reply is parsed
     * as a list of TranslatorOrdersList through TranslatorOrdersListType.
     */
    fun loadTranslatorOrders(
        page: Int,
        type: Int,
        callBack: ResultCallback<List<TranslatorOrdersList>>
    ) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("type", type.toString()))
        params.add(NameValuePair("page", page.toString()))
        HTTPCaller.getInstance().post(
            TranslatorOrdersListType().type,
            MineApi.MineUrls.getFastTranslationOrder(),
            params,
            object : RequestDataCallback<List<TranslatorOrdersList>>() {

                override fun onSuccess(result: HttpResult<List<TranslatorOrdersList>>?) {
                    result?.let {
                        if (it.code == 0) {
                            callBack.onResult(it.data)
                        } else {
                            showError(it.msg)
                        }
                    }
                    hideLoading()
                }

                override fun onFailed(code: Int, msg: String?) {
                    showError(msg)
                }
            })
    }

    /**
     * Fetches one translator order by id and parses the reply as a TranslatorOrderDetail object.
     */
    fun loadTranslatorOrderDetail(id: Int, callBack: ResultCallback<TranslatorOrderDetail>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("id", id.toString()))
        HTTPCaller.getInstance()
            .post(
                TranslatorOrderDetail::class.java,
                MineApi.MineUrls.getFastTranslationOrderDetails(),
                params,
                object : RequestDataCallback<TranslatorOrderDetail>() {

                    override fun onSuccess(result: HttpResult<TranslatorOrderDetail>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Sends only the token and parses the reply as a ShareToPrizeData object, showing the loading
     * view for the duration.
     */
    fun loadShareToPrizeData(callBack: ResultCallback<ShareToPrizeData>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance()
            .post(
                ShareToPrizeData::class.java,
                MineApi.MineUrls.getShareMoney(),
                params,
                object : RequestDataCallback<ShareToPrizeData>() {

                    override fun onSuccess(result: HttpResult<ShareToPrizeData>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Sends only the token to the energy endpoint and parses the reply as a ShareToPrizeCover
     * object.
     */
    fun loadShareToPrizeCover(callBack: ResultCallback<ShareToPrizeCover>) {
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance()
            .post(
                ShareToPrizeCover::class.java,
                MineApi.MineUrls.getEnergy(),
                params,
                object : RequestDataCallback<ShareToPrizeCover>() {

                    override fun onSuccess(result: HttpResult<ShareToPrizeCover>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * The page field is always the literal "1", so this only ever requests the first page of the
     * user's courses.
     */
    fun loadMineCourses(callBack: ResultCallback<MineCourseList>) {
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("page", "1"))
        HTTPCaller.getInstance()
            .post(
                MineCourseList::class.java,
                MineApi.MineUrls.mineClass(),
                params,
                object : RequestDataCallback<MineCourseList>() {

                    override fun onSuccess(result: HttpResult<MineCourseList>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Sends the token and the id to the fast-translation oauth order details endpoint. The reply
     * is parsed as a FastTranslateOrderData object.
     */
    fun loadFastTranslateOrder(id: Int, callBack: ResultCallback<FastTranslateOrderData>) {
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("id", id.toString()))
        HTTPCaller.getInstance()
            .post(
                FastTranslateOrderData::class.java,
                MineApi.MineUrls.getFastTranslationOauthOrderDetails(),
                params,
                object : RequestDataCallback<FastTranslateOrderData>() {

                    override fun onSuccess(result: HttpResult<FastTranslateOrderData>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Uploads the file at path as a multipart-style request through postFile, along with the token
     * and a type field fixed to "1". The reply is parsed as an UploadResult.
     */
    fun uploadFile(path: String, callBack: ResultCallback<UploadResult>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("type", "1"))
        // This is the only pair built with the extra true argument, and it carries the local path
        // rather than a form value.
        params.add(NameValuePair("file", path, true))
        Logs.i("params", params.toString())
        // Uses postFile, not post, which is the one place the file field above is sent.
        HTTPCaller.getInstance()
            .postFile(
                UploadResult::class.java,
                TieApi.uploadTie(),
                params,
                object : RequestDataCallback<UploadResult>() {
                    override fun onSuccess(result: HttpResult<UploadResult>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Sends profile fields taken directly from UploadUserInfo, with no token field in the request.
     */
    fun updateUserInfo(userInfo: UploadUserInfo, callBack: ResultCallback<List<*>>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("nickname", userInfo.nickname))
        params.add(NameValuePair("sex", userInfo.sex))
        params.add(NameValuePair("province", userInfo.province))
        params.add(NameValuePair("city", userInfo.city))
        params.add(NameValuePair("country", userInfo.country))
        params.add(NameValuePair("signature", userInfo.signature))
        // The property head_image is sent under the field name head_img.
        params.add(NameValuePair("head_img", userInfo.head_image))
        // Passes the raw List class cast to Type rather than a TypeToken, so the parser is given
        // no element type.
        HTTPCaller.getInstance()
            .post(
                List::class.java as Type,
                MineApi.MineUrls.updateUserInfo(), params,
                object : RequestDataCallback<List<*>>() {
                    override fun onSuccess(result: HttpResult<List<*>>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Sends the token, k_id and record to the add-record endpoint. It parses the reply with the
     * raw List class, and only code 0 reaches the callback.
     */
    fun submitRecord(k_id: String, record: String, callBack: ResultCallback<List<*>>) {
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("k_id", k_id))
        params.add(NameValuePair("record", record))
        HTTPCaller.getInstance()
            .post(
                List::class.java as Type, BankApi.LearnUrls.addRecord(), params,
                object : RequestDataCallback<List<*>>() {
                    override fun onSuccess(result: HttpResult<List<*>>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Targets MineApi.addFastTranslationOrder() directly rather than a MineUrls entry. The reply
     * is handled through postRequest.
     */
    fun acceptTranslatorOrder(id: Int, callBack: ResultCallback<List<*>>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("id", id.toString()))
        postRequest(params, MineApi.addFastTranslationOrder(), callBack)
    }

    /**
     * chapterId is sent as k_id, topicId as q_id, and class_id under its own name, together with
     * the token.
     */
    fun addCollectedTopic(
        chapterId: String,
        topicId: String,
        class_id: String,
        callBack: ResultCallback<String>
    ) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("k_id", chapterId))
        params.add(NameValuePair("q_id", topicId))
        params.add(NameValuePair("class_id", class_id))
        HTTPCaller.getInstance()
            .post(
                String::class.java,
                BankApi.LearnUrls.add(),
                params,
                object : RequestDataCallback<String>() {

                    override fun onSuccess(result: HttpResult<String>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Sends the token to the clock endpoint and parses the reply as a ClickInResult.
     */
    fun clockIn(callBack: ResultCallback<ClickInResult>) {
        val params = ArrayList<NameValuePair>()
        val token = DataBaseUtil.loadUserToken()
        // TextUtils.isEmpty is true for both null and a zero-length token. In either case the
        // method returns before sending anything, and the callback is never called.
        if (TextUtils.isEmpty(token)) {
            return
        }
        params.add(NameValuePair("token", token))
        HTTPCaller.getInstance().post(
            ClickInResult::class.java,
            HomeApi.HomeUrls.addClock(),
            params,
            object : RequestDataCallback<ClickInResult>() {
                override fun onSuccess(result: HttpResult<ClickInResult>?) {
                    result?.let {
                        if (it.code == 0) {
                            callBack.onResult(it.data)
                        } else {
                            showError(it.msg)
                        }
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    showError(msg)
                }
            })
    }

    /**
     * Posts class_id to the addShopClass endpoint. The token is optional, as in submitLevelContact.
     */
    fun loadClassInfo(classId: Int, callBack: ResultCallback<String>) {
        // Sends class_id to the add-shop-class endpoint and parses the reply's data as a String.
        // The loading view is shown first.
        showLoading()
        val params = ArrayList<NameValuePair>()
        if (DataBaseUtil.loadUserToken() != null) {
            params.add(NameValuePair("token", DataBaseUtil.loadUserToken()))
        }
        params.add(NameValuePair("class_id", classId.toString()))
        HTTPCaller.getInstance()
            .post(
                String::class.java,
                ClassApi.CourseUrls.addShopClass(),
                params,
                object : RequestDataCallback<String>() {

                    override fun onSuccess(result: HttpResult<String>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Looks up the counting URL by type and sends the token to it. No loading indicator is used.
     */
    fun loadCount(type: Int, callBack: ResultCallback<Count>) {
        val params: MutableList<NameValuePair> = ArrayList()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        var url: String? = null
        // type 1 selects the translation count URL and type 3 the fast-translation count URL. Any
        // other value, for example 2, leaves url null.
        if (type == 1) {
            url = HomeApi.HomeUrls.getTranslationCount()
        } else if (type == 3) {
            url = HomeApi.HomeUrls.getFastTranslationCount()
        }
        // With a null url no request is made and the callback is never invoked.
        if (url != null) {
            HTTPCaller.getInstance().post(
                Count::class.java,
                url,
                params,
                CountCallback(url, params, callBack)
            )
        }
    }

    /**
     * Sends the token, the id as a decimal string and the content text through postRequest, after
     * showing the loading view.
     */
    fun submitContent(id: Int, content: String, callBack: ResultCallback<List<*>>) {
        showLoading()
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        params.add(NameValuePair("id", id.toString()))
        params.add(NameValuePair("content", content))
        postRequest(params, MineApi.MineUrls.addFastTranslationContent(), callBack)

    }

    /**
     * Public so callers can drive the same indicator the request methods use. It delegates to the
     * view.
     */
    fun showLoading() {
        view.showLoadingView()
    }

    fun hideLoading() {
        view.hideLoadingView()
    }

    /**
     * Hides the loading view before toasting, so each error path clears the indicator. A null msg
     * hides the view but shows no toast.
     */
    fun showError(msg: String?) {
        hideLoading()
        msg?.let {
            ToastUtil.error(it)
        }
    }

    /**
     * Shared sender for endpoints whose data is read as an untyped list. createType is passed as
     * the URL argument. The reply handling matches the other methods: code 0 goes to callBack,
     * other codes and failures go to showError, and hideLoading runs after onSuccess.
     */
    private fun postRequest(
        params: List<NameValuePair>,
        createType: String,
        callBack: ResultCallback<List<*>>
    ) {
        HTTPCaller.getInstance()
            .post(
                AnyListType().type, createType, params,
                object : RequestDataCallback<List<*>>() {
                    override fun onSuccess(result: HttpResult<List<*>>?) {
                        result?.let {
                            if (it.code == 0) {
                                callBack.onResult(it.data)
                            } else {
                                showError(it.msg)
                            }
                        }
                        hideLoading()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        showError(msg)
                    }
                })
    }

    /**
     * Delivers the Count data to callBack on code 0. It keeps the url and params it was built with
     * alongside the callback.
     */
    private class CountCallback(
        private val url: String,
        private val params: List<NameValuePair>,
        private val callBack: ResultCallback<Count>
    ) :
        RequestDataCallback<Count>() {
        /**
         * Only code 0 reaches callBack. A null result or any other code ends here without a toast
         * and without touching the loading view.
         */
        override fun onSuccess(result: HttpResult<Count>?) {
            result?.let {
                if (it.code == 0) {
                    callBack.onResult(it.data)
                }
            }
        }
    }

}
