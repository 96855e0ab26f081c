/*
 * Runs the order screen for a long-text human translation. It shows a six-row list: two rows take
 * typed text, and the language, mode and expected-time rows open pickers whose choices go into
 * this activity's fields. Each change calls refreshSubmitState, which enables submit only when
 * every choice is filled. Language names come first from a local cache, then from the network,
 * which replaces them and refreshes the cache. Submit builds an AddTeacherTranslate, keeps it in
 * pendingTranslate for showSubmitResult and hands it to the presenter.
 */
package com.xp.xyz.activity.mine.translate

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter4.ArtificialTranslateAdapter
import com.xp.xyz.activity.mine.wallet.MineOrderActivity
import com.xp.xyz.activity.order.OrderTranslateArtificialPayResultActivity
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.dialog.DatePickerPopup
import com.xp.xyz.dialog.TimePickerDialog
import com.xp.xyz.dialog.WheelPickerDialog
import com.xp.xyz.mvp.view.RetryView
import com.xp.xyz.presenter.TeacherTranslatePresenter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.AddTeacherTranslate
import com.xp.xyz.entity.mine.ArtificialTranslateData
import com.xp.xyz.entity.mine.TranslateLanguage
import com.xp.xyz.util.third.GsonUtil

import kotlinx.android.synthetic.main.activity_translate_artificial.*

import java.util.Calendar

/**
 * 长文翻译
 */
class TranslateLongActivity: MVPBaseActivity<RetryView, TeacherTranslatePresenter>(), RetryView {
    /**
     * Replaced by a fresh adapter in initData. The row order set there puts the translate-type row
     * at index 0, which loadLanguages relies on.
     */
    private var adapter = ArtificialTranslateAdapter()
    /**
     * Kept in the same order as languages. indexOf on it gives the picker's start index, or -1
     * when nothing matching has been picked.
     */
    private val languageNames = mutableListOf<String>()
    private var languages = mutableListOf<TranslateLanguage>()
    /**
     * Holds two entries. On submit, the network entry maps to mode 1 and any other value to 2.
     */
    private var modeNames = mutableListOf<String>()
    //翻译类型
    private var selectedLanguage: String? = null
    private var firstInput:String? = null
    private var secondInput:String? = null
    private var translateMode: String? = null
    /**
     * Set only after both the date and the time pickers are confirmed, so it is the field that
     * gates submit for the expected time.
     */
    private var dateTimeText: String? = null
    // open the language picker once the languages have been loaded
    private var loadRequested = false

    /**
     * These start at the current date and time from initData, stored as 1-based month strings. For
     * example, Calendar.MONTH 2 is kept as "3", and submit subtracts 1 again.
     */
    private lateinit var selectYear:String
    private lateinit var selectMonth:String
    private lateinit var selectDay:String
    private lateinit var selectHour:String
    private lateinit var selectMinute:String
    /**
     * Written on submit and read back in showSubmitResult to pass the order on.
     */
    private var pendingTranslate: AddTeacherTranslate? = null

    override fun getLayoutResource(): Int {
        return R.layout.activity_translate_artificial
    }

    override fun initData() {
        setTitleStr(R.string.artificial_translate)
        titleBar.setRightTitle(R.string.artificial_translate_record)

        rvArtificialTranslate.layoutManager = LinearLayoutManager(this)
        adapter = ArtificialTranslateAdapter()
        rvArtificialTranslate.adapter = adapter
        // The title resource ids double as keys in the click and hint listeners. Rows whose title
        // has no branch there do nothing when tapped.
        adapter.setList(listOf(
                ArtificialTranslateData.getNormal(R.string.translate_type, null, true),
                ArtificialTranslateData.getNormal(R.string.language_original, null, false),
                ArtificialTranslateData.getInput(R.string.brief_describe_original),
                ArtificialTranslateData.getInput(R.string.describe_what_you_need),
                ArtificialTranslateData.getNormal(R.string.translate_mode, null, true),
                ArtificialTranslateData.getNormal(R.string.expect_time, null, true),
        ))
        // With no cache, both lists stay empty until loadLanguages returns, and a tap on the
        // language row then defers the picker.
        val cachedLanguages = DataBaseUtil.loadCacheParamsList("TRANSLATE_LANGUAGE", TranslateLanguage::class.java)
        if (cachedLanguages != null) {
            languages.addAll(cachedLanguages)
        }
        languages.forEach {
            languageNames.add(it.name)
        }
        modeNames.add(UiUtil.getString(R.string.artificial_translate_network))
        modeNames.add(UiUtil.getString(R.string.artificial_translate_file))
        val time = Calendar.getInstance()
        selectYear = time[Calendar.YEAR].toString()
        selectMonth = (time[Calendar.MONTH] + 1).toString()
        selectDay = time[Calendar.DAY_OF_MONTH].toString()
        selectHour = time[Calendar.HOUR_OF_DAY].toString()
        selectMinute = time[Calendar.MINUTE].toString()
        // Runs even when a cache exists, so the network list always replaces the cached one once
        // it arrives.
        loadLanguages()
    }

    private fun loadLanguages() {
        showLoadingView()
        val requester: ApiRequester = ApiRequester(this)
        requester.loadTranslateLanguages(object : ApiRequester.ResultCallback<List<TranslateLanguage>> {
            public override fun onResult(data: List<TranslateLanguage>) {
                hideLoadingView()
                // Both lists are cleared and refilled from the same data, so names and ids stay
                // aligned by position.
                languages.clear()
                languages.addAll(data)
                // Stores the fresh list as JSON under the key that initData reads on the next
                // start.
                DataBaseUtil.cacheCacheParams("TRANSLATE_LANGUAGE", GsonUtil.toJson(data))
                languageNames.clear()
                for (language in data) {
                    languageNames.add(language.name)
                }
                // True only when the language row was tapped while no names existed. It is reset
                // before the picker opens, so later reloads do not pop it up again.
                if (loadRequested) {
                    loadRequested = false
                    // Uses row 0 directly because this callback has no click position. It depends
                    // on the translate-type row staying first.
                    val selectLanguageItem = adapter.getItem(0)
                    WheelPickerDialog(this@TranslateLongActivity,
                            languageNames.indexOf(selectedLanguage),
                            languageNames,
                            object : WheelPickerDialog.WheelPickListener {
                                override fun onPicked(index: Int, value: String?) {
                                    selectedLanguage = value
                                    selectLanguageItem.value = selectedLanguage
                                    adapter.notifyItemChanged(0)
                                    refreshSubmitState()
                                }
                            })
                            .show()
                }
            }
        })
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    /**
     * Finishes this screen, then opens the result screen. ENTITY is added only if pendingTranslate
     * was set by submit.
     */
    override fun showSubmitResult() {
        hideLoadingView()
        toastSuccess(R.string.translate_success)
        finish()
        val bundle = Bundle()
        pendingTranslate?.let { bundle.putParcelable("ENTITY", it) }
        switchToActivity(OrderTranslateArtificialPayResultActivity::class.java, bundle)
    }

    @SuppressLint("DefaultLocale")
    override fun initAction() {
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val currentItem = this@TranslateLongActivity.adapter.getItem(position)
                when(currentItem.title) {
                    R.string.translate_type -> {
                        // An empty list means neither the cache nor the network has supplied
                        // languages yet. The request is recorded so that onResult opens the
                        // picker.
                        if (languageNames.isEmpty()) {
                            loadRequested = true
                            loadLanguages()
                        } else {
                            WheelPickerDialog(this@TranslateLongActivity,
                                    languageNames.indexOf(selectedLanguage),
                                    languageNames,
                                    object : WheelPickerDialog.WheelPickListener {
                                        override fun onPicked(index: Int, value: String?) {
                                            selectedLanguage = value
                                            // Writes into the clicked row's data and redraws only
                                            // that position.
                                            currentItem.setValue(selectedLanguage)
                                            this@TranslateLongActivity.adapter.notifyItemChanged(position)
                                            refreshSubmitState()
                                        }
                                    })
                                    .selectValue(UiUtil.getString(R.string.translate_type))
                                    .show()
                        }
                    }
                    // The mode picker needs no loading because modeNames is filled locally in
                    // initData.
                    R.string.translate_mode -> {
                        WheelPickerDialog(this@TranslateLongActivity,
                                modeNames.indexOf(translateMode),
                                modeNames, object : WheelPickerDialog.WheelPickListener {
                            override fun onPicked(index: Int, value: String?) {
                                translateMode = value
                                currentItem.setValue(translateMode)
                                this@TranslateLongActivity.adapter.notifyItemChanged(position)
                                refreshSubmitState()
                            }
                        }).selectValue(UiUtil.getString(R.string.translate_mode)).show()
                    }
                    R.string.expect_time -> {
                        DatePickerPopup(this@TranslateLongActivity)
                                .setSelectedDate(selectYear, selectMonth, selectDay)
                                .withTitleRes(2131886164)
                                .setListener(object : DatePickerPopup.OnDatePickListener {
                                    // The date, dateTimeText and with it the submit button
                                    // only update after the chained time picker is also confirmed.
                                    override fun onDatePicked(year: String?, month: String?, day: String?) {
                                        TimePickerDialog(this@TranslateLongActivity)
                                                .setSelectedTime(selectHour, selectMinute)
                                                .withTitleRes(2131886164)
                                                .setListener(object : TimePickerDialog.TimePickListener {
                                                    override fun onTimePicked(hour: String?, minute: String?) {
                                                        // The date values are held in the closure and saved
                                                        // together with the time, so cancelling the time
                                                        // picker leaves the earlier date and time untouched.
                                                        selectYear = year!!
                                                        selectMonth = month!!
                                                        selectDay = day!!
                                                        selectHour = hour!!
                                                        selectMinute = minute!!
                                                        // Builds the shown text from all five parts. The
                                                        // month is already 1-based here.
                                                        dateTimeText = UiUtil.getString(R.string.format_order_date,
                                                                selectYear, selectMonth, selectDay, selectHour, selectMinute)
                                                        currentItem.setValue(dateTimeText)
                                                        this@TranslateLongActivity.adapter.notifyItemChanged(position)
                                                        refreshSubmitState()
                                                    }
                                                }).show()
                                    }
                                }).show()
                    }
                }
            }
        })

        // The index passed here is compared with string resource ids, so each input row is told
        // apart by its title, not its position.
        adapter.setHintListener(object : ArtificialTranslateAdapter.HintListener {
            override fun onHintChanged(index: Int, text: CharSequence) {
                when (index) {
                    R.string.brief_describe_original -> {
                        firstInput = text.toString()
                        refreshSubmitState()
                    }
                    R.string.describe_what_you_need -> {
                        secondInput = text.toString()
                        refreshSubmitState()
                    }
                }
            }
        })

        // Opens the order list with fixed POSITION 3 and CHILD_POSITION 1 extras, whatever the
        // form state.
        titleBar.setRightClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putInt("POSITION", 3)
            bundle.putInt("CHILD_POSITION", 1)
            switchToActivity(MineOrderActivity::class.java, bundle)
        })

        btArtificialTranslateSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stays 0 if no loaded language has the selected name. With duplicate names, the
                // last match wins.
                var languageId = 0
                languages.forEach {
                    if (it.name == selectedLanguage) {
                        languageId = it.id
                    }
                }
                val time = Calendar.getInstance()
                // Kotlin's indexed set calls Calendar.set(year, month, day, hour, minute), with
                // the month shifted back to 0-based. For example, "3" becomes 2. Seconds and
                // milliseconds keep the values from getInstance.
                time[selectYear.toInt(), selectMonth.toInt() - 1, selectDay.toInt(), selectHour.toInt()] = selectMinute.toInt()
                // The mode becomes 1 only when translateMode equals the network label, otherwise
                // 2. The labels are compared as localized strings.
                pendingTranslate = AddTeacherTranslate(languageId, selectedLanguage, firstInput, secondInput, time.timeInMillis,
                        if (UiUtil.getString(R.string.artificial_translate_network).equals(translateMode)) 1 else 2)
                // The loading view is hidden again in showError or showSubmitResult.
                showLoadingView()
                mPresenter!!.submitTranslate(pendingTranslate!!)
            }
        })
    }

    /**
     * selectYear is filled in initData, so after that its check always passes. The other five
     * fields decide the result.
     */
    fun refreshSubmitState() {
        val available = !selectedLanguage.isNullOrEmpty()
                && !firstInput.isNullOrEmpty()
                && !secondInput.isNullOrEmpty()
                && !translateMode.isNullOrEmpty()
                && !dateTimeText.isNullOrEmpty()
                && !selectYear.isNullOrEmpty()
        // Enables the button and switches the shadow colour to match; commit applies the new
        // shadow setting.
        btArtificialTranslateSubmit.isEnabled = available
        slWithdraw.shadowConfig.setShadowColor(
                UiUtil.getColor(if (available) R.color.button_enable_color else R.color.button_shadow)
        ).commit()
    }
}
