/*
 * Form screen for ordering a human translation. Six list rows are edited through pickers and input
 * callbacks: language, a second plain row, two text inputs, service type and appointment
 * date-time. Each callback stores its value in a field, writes it back to the row and re-checks
 * whether submit may be enabled. Language names come first from a local cache and then from the
 * presenter, whose onLanguagesLoaded refreshes that cache. Submit turns the stored strings into an
 * AddTeacherTranslate, keeps it as pendingTranslate and hands it to the presenter;
 * onTranslateSubmitted then opens the pay result screen with that entity.
 */
package com.xp.xyz.activity.mine.translate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.enjoytoday.shadow.ShadowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.MVPBaseActivity;
import com.xp.xyz.adapter.mine.ArtificialTranslateAdapter;
import com.xp.xyz.activity.mine.wallet.MineOrderActivity;
import com.xp.xyz.activity.order.OrderTranslateArtificialPayResultActivity;
import com.xp.xyz.mvp.activity.presenter.TranslateArtificialPresenter;
import com.xp.xyz.mvp.activity.view.TranslateArtificialView;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.dialog.DatePickerPopupWindows;
import com.xp.xyz.dialog.SelectPickerListPopupWindows;
import com.xp.xyz.dialog.TimePickerPopupWindows;
import com.xp.xyz.entity.mine.AddTeacherTranslate;
import com.xp.xyz.entity.mine.ArtificialTranslateData;
import com.xp.xyz.entity.mine.TranslateLanguage;
import com.xp.xyz.util.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class TranslateArtificialActivity extends MVPBaseActivity<TranslateArtificialView, TranslateArtificialPresenter> implements TranslateArtificialView {
    @BindView(2131297064)
    RecyclerView rvArtificialTranslate;
    @BindView(2131297198)
    ShadowLayout slWithdraw;
    @BindView(2131296365)
    Button btArtificialTranslateSubmit;
    private ArtificialTranslateAdapter adapter;
    /**
     * Display names kept in the same order as languages, so a picker index maps back to a name.
     * The list is final, so it is cleared and refilled rather than replaced.
     */
    private final List<String> languageNames = new ArrayList<>();
    private List<TranslateLanguage> languages = new ArrayList<>();
    private String serviceType;
    private String content;
    private String contentExtra;
    private String selectedLanguage;
    private String appointmentTime;
    /**
     * Date-time parts are kept as strings. initData fills them with the current time, with the
     * month 1-based, and the pickers overwrite them; onClick parses them back into a Calendar.
     */
    private String year;
    private String month;
    private String day;
    private String hour;
    private String minute;
    /**
     * Two localized labels. On submit, the first maps to service code 1 and any other value maps
     * to 2.
     */
    private List<String> serviceTypeOptions;
    /**
     * 语言列表加载完成后是否弹出语言选择
     */
    private boolean awaitingLanguages = false;
    /**
     * The last entity sent to the presenter, passed on to the result screen after a successful
     * submit.
     */
    private AddTeacherTranslate pendingTranslate;

    @Override
    protected int getLayoutResource() {
        return 2131492981;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void initAction() {
        // adapter is only assigned in initData, so it must already exist before these listeners
        // are attached.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        adapter.setOnInputChangedListener((id, charSequence) -> onInputChanged(id, charSequence));
        // The right title button opens the orders list.
        getTitleBar().setOnRightClickListener(this::openOrders);
    }

    @Override
    protected void initData() {
        setTitleStr(2131820998);
        getTitleBar().setRightText(2131821009);
        rvArtificialTranslate.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArtificialTranslateAdapter();
        rvArtificialTranslate.setAdapter(adapter);
        /**
         * 设置表单条目
         */
        adapter.setList(Arrays.asList(
                ArtificialTranslateData.getNormal(2131820622, null, true),
                ArtificialTranslateData.getNormal(2131820614, null, false),
                ArtificialTranslateData.getInput(2131820616),
                ArtificialTranslateData.getInput(2131820617),
                ArtificialTranslateData.getNormal(2131820632, null, true),
                ArtificialTranslateData.getNormal(2131820619, null, true)
        ));
        /**
         * 从缓存中读取语言数据作为下拉列表名称，随后仍请求最新数据
         */
        languages = DataBaseUtil.loadCacheParamsList("TRANSLATE_LANGUAGE", TranslateLanguage.class);
        // The cached list fills the picker names right away. The presenter request below still
        // fetches fresh data, and onLanguagesLoaded replaces both lists.
        if (languages != null) {
            for (TranslateLanguage language : languages) {
                languageNames.add(language.getName());
            }
        }
        serviceTypeOptions = Arrays.asList(UiUtil.getString(2131820623), UiUtil.getString(2131820621));
        Calendar calendar = Calendar.getInstance();
        year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar months are 0-based, so one is added: index 2 is stored as "3", and onClick
        // subtracts it again.
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        minute = String.valueOf(calendar.get(Calendar.MINUTE));
        // The loading view stays until onLanguagesLoaded or showError hides it.
        showLoadingView();
        mPresenter.loadLanguages();

    }

    @OnClick({2131296365})
    public void onClick(View view) {
        if (view.getId() == 2131296365) {
            // If no loaded language has the chosen name, 0 is sent as the id. With duplicate
            // names, the last match wins.
            int selectedLanguageId = 0;
            for (TranslateLanguage language : languages) {
                if (language.getName().equals(selectedLanguage)) {
                    selectedLanguageId = language.getId();
                }
            }
            // Seconds and milliseconds keep the current clock values, because set only replaces
            // year through minute.
            Calendar calendar = Calendar.getInstance();
            // month is stored 1-based for display, Calendar expects 0-based
            calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(minute));
            // Service type code: the first option's label gives 1, and anything else gives 2, for
            // example the second option or a type never chosen.
            AddTeacherTranslate data = new AddTeacherTranslate(selectedLanguageId, selectedLanguage, content, contentExtra,
                    calendar.getTimeInMillis(), UiUtil.getString(2131820623).equals(serviceType) ? 1 : 2);
            // Stored before the request so that onTranslateSubmitted can pass the same entity on.
            pendingTranslate = data;
            showLoadingView();
            mPresenter.submitTranslate(data);
        }
    }

    @Override
    public void showError(String message) {
        // Hides the loading view of whichever request is pending, so a failed language load or
        // submit does not leave the screen blocked.
        hideLoadingView();
        toastError(message);
    }

    /**
     * Called from the picker opened on a row tap. It stores the name, shows it in that same row
     * and re-checks the submit state.
     */
    private void onLanguageChosen(ArtificialTranslateData data, int position, int id, String name) {
        selectedLanguage = name;
        data.setValue(name);
        this.adapter.notifyItemChanged(position);
        updateSubmitState();
    }

    public void updateSubmitState() {
        // All five form values must be non-empty. year is filled in initData, so that test alone
        // never blocks, and appointmentTime is only set once both the date and time pickers
        // finish.
        boolean enabled = !TextUtils.isEmpty(selectedLanguage) && !TextUtils.isEmpty(content)
                && !TextUtils.isEmpty(contentExtra) && !TextUtils.isEmpty(serviceType)
                && !TextUtils.isEmpty(appointmentTime) && !TextUtils.isEmpty(year);
        btArtificialTranslateSubmit.setEnabled(enabled);
        // The shadow colour follows the same flag, with one colour resource for disabled and
        // another for enabled.
        slWithdraw.getShadowConfig().setShadowColor(UiUtil.getColor(!enabled ? 2131099737 : 2131099741)).commit();
    }

    @Override
    public void onLanguagesLoaded(List<TranslateLanguage> languages) {
        hideLoadingView();
        // The fresh list replaces the cache-based list, and the names are cleared first so entries
        // are not duplicated.
        this.languages = languages;
        // Written back under the same key that initData reads, so the next opening starts from
        // this list.
        DataBaseUtil.cacheCacheParams("TRANSLATE_LANGUAGE", GsonUtil.toJson(languages));
        languageNames.clear();
        for (TranslateLanguage language : languages) {
            languageNames.add(language.getName());
        }
        // Set when the language row was tapped before any names existed. In that case the picker
        // opens here once, aimed at row 0.
        if (awaitingLanguages) {
            awaitingLanguages = false;
            ArtificialTranslateData data = this.adapter.getItem(0);
            // indexOf gives -1 when no language has been chosen yet or the chosen name is missing
            // from the new list.
            SelectPickerListPopupWindows selectLanguage = new SelectPickerListPopupWindows(this, languageNames.indexOf(selectedLanguage), languageNames,
                    (id, name) -> onLanguageLoadedChosen(data, id, name));
            selectLanguage.showPopup();
        }
    }

    @Override
    public void onTranslateSubmitted() {
        hideLoadingView();
        toastSuccess(2131820630);
        // finish only schedules the close, so the result screen below is still started from this
        // activity.
        finish();
        Bundle data = new Bundle();
        // onClick sets pendingTranslate before every submit, so this check only matters if the
        // callback arrives without one.
        if (pendingTranslate != null) {
            data.putParcelable("ENTITY", pendingTranslate);
        }
        switchToActivity(OrderTranslateArtificialPayResultActivity.class, data);
    }

    private void onLanguageLoadedChosen(ArtificialTranslateData data, int position, String name) {
        selectedLanguage = name;
        data.setValue(name);
        // Always refreshes row 0, the language row, because this picker was opened from
        // onLanguagesLoaded and has no row position of its own.
        this.adapter.notifyItemChanged(0);
        updateSubmitState();
    }

    private void openOrders(View view) {
        Bundle data = new Bundle();
        // Both positions are fixed values for MineOrderActivity to read.
        data.putInt("POSITION", 3);
        data.putInt("CHILD_POSITION", 1);
        switchToActivity(MineOrderActivity.class, data);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Dispatches on the row's title resource, so rows are identified by their title and not by
        // index. The second plain row and both input rows fall through to default.
        ArtificialTranslateData item = this.adapter.getItem(position);
        switch (item.getTitle()) {
            case 2131820622:
                // With no names yet, another load is requested and the picker opens from
                // onLanguagesLoaded instead. languageNames is final and never null, so only the
                // empty test decides.
                if (languageNames == null || languageNames.isEmpty()) {
                    awaitingLanguages = true;
                    showLoadingView();
                    mPresenter.loadLanguages();
                } else {
                    //已经请求到语言，进行选择语言操作
                    SelectPickerListPopupWindows selectLanguage = new SelectPickerListPopupWindows(this, languageNames.indexOf(selectedLanguage), languageNames,
                            (id, name) -> onLanguageChosen(item, position, id, name));
                    selectLanguage.setSelectedItem(UiUtil.getString(2131820622));
                    selectLanguage.showPopup();
                }
                break;
            case 2131820619: {
                // The date chosen here goes through onDateChosen, which then asks for the time.
                DatePickerPopupWindows date = new DatePickerPopupWindows(this, true);
                // Seeded with the stored parts, which start as the current date and later hold the
                // last confirmed choice.
                date.setDefaultDate(year, month, day);
                date.setTitleResId(2131820624);
                date.setOnDateSelectListener((gotoYear, gotoMonth, gotoDay) -> onDateChosen(item, position, gotoYear, gotoMonth, gotoDay));
                date.showPopup();
                break;
            }
            case 2131820632: {
                // indexOf gives -1 before any service type is chosen.
                SelectPickerListPopupWindows selectServiceType = new SelectPickerListPopupWindows(this, serviceTypeOptions.indexOf(serviceType), serviceTypeOptions,
                        (id, name) -> onServiceTypeChosen(item, position, id, name));
                selectServiceType.setSelectedItem(UiUtil.getString(2131820632));
                selectServiceType.showPopup();
                break;
            }
            default:
                break;
        }
    }

    private void onInputChanged(int id, CharSequence text) {
        // Inputs are told apart by the title resource given to getInput. Each change stores the
        // whole text and re-checks submit.
        switch (id) {
            case 2131820616:
                content = text.toString();
                updateSubmitState();
                break;
            case 2131820617:
                contentExtra = text.toString();
                updateSubmitState();
                break;
            default:
                break;
        }
    }

    private void onServiceTypeChosen(ArtificialTranslateData item, int position, int id, String name) {
        serviceType = name;
        item.setValue(name);
        this.adapter.notifyItemChanged(position);
        updateSubmitState();
    }

    /**
     * The date is stored only once a time is chosen; if the time picker is dismissed, the date and
     * appointmentTime keep their old values.
     */
    private void onDateChosen(ArtificialTranslateData item, int position, String gotoYear, String gotoMonth, String gotoDay) {
        TimePickerPopupWindows time = new TimePickerPopupWindows(this);
        // Seeded with the last stored hour and minute.
        time.setTime(hour, minute);
        time.setTitleRes(2131820624);
        // The lambda's hour and minute shadow the fields, and onTimeChosen copies them into the
        // fields.
        time.setOnTimeSelectedListener((hour, minute) -> {
            year = gotoYear;
            month = gotoMonth;
            day = gotoDay;
            onTimeChosen(item, position, hour, minute);
        });
        time.showPopup();
    }

    private void onTimeChosen(ArtificialTranslateData item, int position, String hour, String minute) {
        this.hour = hour;
        this.minute = minute;
        // Formats the five stored parts into the row text. This string only gates the submit
        // button; onClick rebuilds the timestamp from the parts.
        appointmentTime = UiUtil.getString(2131820620, year, month, day, hour, minute);
        item.setValue(appointmentTime);
        this.adapter.notifyItemChanged(position);
        updateSubmitState();
    }
}
