/*
 * Shows the user's question-bank summary and routes taps on its cards to the practice screens.
 * initData sizes the three cards and asks the presenter for the home data; the presenter answers
 * through showTopicHome or showError, and both stop the pull-to-refresh spinner. A pull and a
 * "LOGIN" event both request the same data again, while onStart refills the avatar, name and
 * introduction from the locally stored user info. Quick practice picks a random cached practice
 * that has not been served yet, and keeps the served indices under the "DONE_QUICK_TOPIC" cache
 * key between taps.
 */
package com.xp.xyz.fragment.learn

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xp.lib.baseutil.ToastUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.lib.image.ImageUrls
import com.xp.lib.widget.CircleImageView
import com.xp.xyz.R
import com.xp.xyz.activity.learn.AchievementActivity
import com.xp.xyz.activity.learn.AnswerActivity
import com.xp.xyz.activity.learn.ChapterActivity
import com.xp.xyz.activity.learn.CollectTopicActivity
import com.xp.xyz.activity.learn.RightChallengeActivity
import com.xp.xyz.activity.learn.WrongBookActivity
import com.xp.xyz.compilation.view.TopicHomeView
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.learn.ChapterRefinementChild
import com.xp.xyz.entity.learn.TopicHomeData
import com.xp.xyz.presenter2.TopicHomePresenter
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.third.GsonUtil
import com.xp.xyz.util.view.LoginCheckUtil
import java.util.Random

class TopicBankFragment : MVPBaseFragment<TopicHomeView, TopicHomePresenter>(), TopicHomeView, View.OnClickListener {

    /**
     * 构建格式化文字
     *
     * @param unit    单位
     * @param bigText 数值
     * @return SpannableStringBuilder
     */
    private fun buildStyledText(unit: String, bigText: String): SpannableStringBuilder {
        // Appends the number, a space and the unit, then styles only the first unit character. For
        // bigText "85" and unit "%" the text is "85 %", captureStartIndex is 3, and the span [3,
        // 4) covers "%". Any later characters of a longer unit stay unstyled.
        val builder = SpannableStringBuilder()
        builder.append(bigText).append(" ").append(unit)
        val captureStartIndex = bigText.length + 1
        builder.setSpan(
            ForegroundColorSpan(UiUtil.getColor(R.color.complete_text_color)),
            captureStartIndex,
            captureStartIndex + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The size is 10 in dip units (second argument true), so the unit character scales with
        // screen density.
        builder.setSpan(
            AbsoluteSizeSpan(10, true), captureStartIndex, captureStartIndex + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    @SuppressLint("SetTextI18n")
    override fun showTopicHome(data: TopicHomeData) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlTopicBank).isRefreshing = false
        requireView().findViewById<TextView>(R.id.tvTopicBankComplete).text = "" + data.have
        requireView().findViewById<TextView>(R.id.tvTopicBankCorrectRate).text =
            buildStyledText("%", "" + data.accuracy)
        requireView().findViewById<TextView>(R.id.tvTopicBankSum).text = "" + data.count
        requireView().findViewById<TextView>(R.id.tvTopicBankAnswerProgress).text =
            UiUtil.getString(R.string.format_have_complete, data.have, data.count)
        requireView().findViewById<TextView>(R.id.tvHighestRight).text =
            UiUtil.getString(R.string.format_highest_right, data.record)
        // The completion percent is truncated toward zero: have 37 of count 120 gives 30.83, which
        // shows as 30. With count 0 and have 0 the division is NaN, and toInt() turns that into 0.
        val percent = ((data.have.toFloat() / data.count.toFloat()) * 100).toInt()
        requireView().findViewById<ProgressBar>(R.id.pbTopicBankAnswerProgress).progress = percent
    }

    override fun showError(errorMessage: String) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlTopicBank).isRefreshing = false
        toastError(errorMessage)
    }

    override fun getLayoutResource(): Int = R.layout.fragment_topic_bank

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initAction() {
        // A pull reloads the home data, and clicks on all six entries go to onClick below.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlTopicBank)
            .setOnRefreshListener { mPresenter.loadTopicHome() }
        requireView().findViewById<RelativeLayout>(R.id.rlTopicBankChapterRefinement).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlTopicBankHighest).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rTopicBankQuickPractice).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.tvTopicBankAchievementList).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.tvTopicBankCollectionLibrary).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.tvTopicBankWrongBook).setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val padding = UiUtil.getDimens(R.dimen.dp32)
        // Each of the three cards gets half of the screen width minus a dp32 margin. On a 1080 px
        // screen where dp32 resolves to 96 px, each card is 492 px wide.
        val topicBankWidth = (UiUtil.getScreenWidth() - padding) / 2
        requireView().findViewById<RelativeLayout>(R.id.rlTopicBankChapterRefinement).layoutParams.width =
            topicBankWidth
        requireView().findViewById<RelativeLayout>(R.id.rTopicBankQuickPractice).layoutParams.width =
            topicBankWidth
        requireView().findViewById<RelativeLayout>(R.id.rlTopicBankHighest).layoutParams.width = topicBankWidth
        rootView.setBackgroundResource(android.R.color.transparent)
        mPresenter.loadTopicHome()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The first three entries run only through LoginCheckUtil.isLogin with baseActivity.
            // The achievement, collection and wrong-book entries below open without that check.
            R.id.rlTopicBankChapterRefinement -> LoginCheckUtil.isLogin(baseActivity) {
                switchToActivity(ChapterActivity::class.java)
            }
            R.id.rlTopicBankHighest -> LoginCheckUtil.isLogin(baseActivity) {
                switchToActivity(RightChallengeActivity::class.java)
            }
            R.id.rTopicBankQuickPractice -> LoginCheckUtil.isLogin(baseActivity) {
                val allCacheChapter = DataBaseUtil.loadAllChapter()
                // Having no cached chapters, or (below) no cached practices, takes the same path:
                // a warning toast and a "REFRESH_TOPIC" event. return@isLogin then leaves only the
                // lambda.
                if (allCacheChapter == null) {
                    ToastUtil.warn(R.string.please_login)
                    EventBusUtils.post("REFRESH_TOPIC")
                    return@isLogin
                }
                //获取缓存回来的练习
                val allPractices: MutableList<ChapterRefinementChild> = ArrayList()
                // For each chapter in order, this flattens its questions_word practices and then
                // its questions practices. The saved indices point into this flattened list, so
                // they only refer to the same practices while this order stays the same between
                // taps.
                for (cacheChapter in allCacheChapter) {
                    if (cacheChapter.questions_word != null && cacheChapter.questions_word.practice != null) {
                        allPractices.addAll(cacheChapter.questions_word.practice)
                    }
                    if (cacheChapter.questions != null && cacheChapter.questions.practice != null) {
                        allPractices.addAll(cacheChapter.questions.practice)
                    }
                }
                if (allPractices.isEmpty()) {
                    ToastUtil.warn(R.string.please_login)
                    EventBusUtils.post("REFRESH_TOPIC")
                    return@isLogin
                }
                //获取已经做过了的随机快速答题
                val doneIndex = DataBaseUtil.loadCacheParamsList(
                    "DONE_QUICK_TOPIC", Int::class.java
                )
                val doneQuickTopicIndex = mutableSetOf<Int>()
                if (doneIndex != null) doneQuickTopicIndex.addAll(doneIndex)
                //全部练习的下标
                val allSortList = mutableListOf<Int>()
                for (i in allPractices.indices) allSortList.add(i)
                // This compares counts, not contents. With 5 practices and saved indices {0, 2},
                // the candidates become [1, 3, 4]. removeAll takes a collection here, so it
                // removes by value rather than by position. Once the saved set is as large as the
                // list, the cache is emptied and every index becomes eligible again.
                if (doneQuickTopicIndex.size < allSortList.size) {  //还有练习没有做过
                    allSortList.removeAll(doneQuickTopicIndex)
                } else { //全部做过了，全部从新来做
                    DataBaseUtil.cacheCacheParams(
                        "DONE_QUICK_TOPIC", GsonUtil.toJson(
                            mutableListOf<Int>()
                        )
                    )
                    doneQuickTopicIndex.clear()
                }
                val random = Random()
                // allSortList is not empty at this point, because allPractices was checked
                // non-empty and the reset branch keeps every index.
                val index = allSortList[random.nextInt(allSortList.size)]
                val entity = allPractices[index]
                doneQuickTopicIndex.add(index)
                // The chosen index is saved before the answer screen opens, so it is skipped on
                // the next tap even if the user leaves without answering.
                DataBaseUtil.cacheCacheParams("DONE_QUICK_TOPIC", GsonUtil.toJson(doneQuickTopicIndex))
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", entity)
                bundle.putString("TITLE", UiUtil.getString(R.string.quick_practice))
                bundle.putInt("TOPIC_TYPE", 2)
                switchToActivity(AnswerActivity::class.java, bundle)
            }
            R.id.tvTopicBankAchievementList -> switchToActivity(AchievementActivity::class.java)
            R.id.tvTopicBankCollectionLibrary -> switchToActivity(CollectTopicActivity::class.java)
            R.id.tvTopicBankWrongBook -> switchToActivity(WrongBookActivity::class.java)
            else -> {
            }
        }
    }

    override fun onReceiveEvent(key: String?) {
        // A "LOGIN" event reloads the summary; other keys are ignored.
        if ("LOGIN" == key) {
            mPresenter.loadTopicHome()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so changes to the stored profile show when the user returns to
        // this screen. With no stored user, the header keeps its previous contents.
        val userInfo = DataBaseUtil.loadUserInfo()
        userInfo?.let {
            ImageUrls.loadImage(it.headImg).placeholder(R.mipmap.ic_head).into(requireView().findViewById<CircleImageView>(R.id.ivTopicBankAvatar))
            val nickname = it.nickname
            requireView().findViewById<TextView>(R.id.tvTopicBankUserName)
                .text = if (TextUtils.isEmpty(nickname)) it.phone else nickname
            requireView().findViewById<TextView>(R.id.tvTopicBankUserInduction).text = if (!TextUtils.isEmpty(it.introduction)) {
                it.introduction
            } else {
                UiUtil.getString(R.string.student_login_tips)
            }
        }
    }
}
