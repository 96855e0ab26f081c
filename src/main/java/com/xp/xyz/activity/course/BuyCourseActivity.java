/*
 * Screen for buying one or more classes of a course language. It reads classId, selectIndex and
 * langTitle from the launch bundle; initViews then sets up the list, and loadBuyData fetches the
 * classes, coupons and points deduction for classId. Taps on a class row, the points toggle or the
 * coupon picker change shared state (the select flags in classList, integralDiscount,
 * selectedCouponIndex), and each tap calls updatePayMoney to redraw the total. The buy button
 * first runs validateSelection, which fills selectedClassIds, and only then submitOrder, which
 * sends those ids with the chosen payment type.
 */
package com.xp.xyz.activity.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.framework.app.launch.ActivityLauncher;
import com.xp.lib.baseutil.ToastUtil;
import common.frame.base.util.recycler.CourseSearchHelper;

import com.xp.frame.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;
import com.xp.xyz.adapter.course.BuyClassAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.course.BuyClassBean;
import com.xp.xyz.bean.course.BuyCouponBean;
import com.xp.xyz.bean.course.BuyCourseBean;
import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.view.dialog.PaymentDialog;
import com.xp.xyz.utils.common.OptionPickerUtil;
import com.xp.xyz.utils.common.PayUtil;
import com.xp.xyz.utils.request.FirstPageUtil;
import com.xp.xyz.utils.request.MyCourseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买课程
 */
public class BuyCourseActivity extends BaseTitleBarActivity {

    /**
     * Packs the three extras that onReadExtras reads back under the same keys. selectIndex must be
     * a valid row in the class list that loadBuyData later receives, because that row gets marked
     * selected.
     */
    public static void start(Context context, int classId, int selectIndex, String langTitle) {
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        bundle.putInt("selectIndex", selectIndex);
        bundle.putString("langTitle", langTitle);
        ActivityLauncher.start(context, BuyCourseActivity.class, bundle);
    }

    @BindView(2131297370)
    EditText tvSelectTeacher;
    @BindView(R.id.tv_select_conpon)
    TextView tvSelectConpon;
    @BindView(R.id.tv_select_integral)
    TextView tvSelectIntegral;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.recycler_view)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.tv_integral_money)
    TextView tvIntegralMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_language_title)
    TextView tvLanguageTitle;

    private FirstPageUtil firstPageUtil;
    PaymentDialog paymentDialog;
    private OptionPickerUtil optionPicker;
    private MyCourseUtil myCourseUtil;
    PayUtil payUtil;
    private int classId, selectIndex;
    private String langTitle;
    private boolean integralSelected = false;//是否使用积分
    private BuyClassAdapter classAdapter;
    private List<BuyClassBean> classList;
    /**
     * Rebuilt by validateSelection on each buy tap and sent as it stands by submitOrder.
     */
    private List<Integer> selectedClassIds = new ArrayList<>();
    private List<BuyCouponBean> couponList = new ArrayList<>();
    /**
     * Points deduction currently applied; it is 0 while the points toggle is off.
     */
    private double integralDiscount;
    /**
     * Both coupon fields stay -1 until a coupon is picked. updatePayMoney skips the coupon while
     * the index is -1, and submitOrder sends the -1 id as it is.
     */
    private int selectedCouponId;
    private int selectedCouponIndex;//选择的优惠券的下标值

    public BuyCourseActivity() {
        this.classList = new ArrayList<>();
        this.selectedCouponId = -1;
        this.selectedCouponIndex = -1;
    }

    @Override
    protected int getContentLayoutId() {
        return 2131492896;
    }

    @Override
    protected void onReadExtras(Bundle bundle) {
        super.onReadExtras(bundle);
        this.classId = bundle.getInt("classId");
        this.selectIndex = bundle.getInt("selectIndex");
        this.langTitle = bundle.getString("langTitle");
    }

    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(2131755074));
        setTitleBarColor(2131099868);
        setStatusBarColor(2131099868);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initViews() {
        this.firstPageUtil = new FirstPageUtil(this);
        this.optionPicker = new OptionPickerUtil(this);
        this.myCourseUtil = new MyCourseUtil(this);
        this.payUtil = new PayUtil(getActivity());
        this.tvLanguageTitle.setText(this.langTitle + getResources().getString(2131755069));
        this.initRecyclerView();
        this.loadBuyData();
    }

    /**
     * 选择两门且每门不少于100时减100，选择三门且每门不少于100时减200
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void updatePayMoney() {
        double payMoney = 0.0D;

        // isHundred[k] records whether the k-th selected class, in list order, costs at least 100.
        // Sizing the array to at least 3 and at least the list length keeps count in bounds for
        // every selected row.
        boolean isHundred[] = new boolean[Math.max(3, this.classList.size())];

        for (int i = 0; i < 3; i++) {
            isHundred[i] = false;
        }

        int count = 0;
        for (BuyClassBean buyClassBean : this.classList) {
            if (buyClassBean.isSelect()) {
                // Prices arrive as strings and are parsed on every call, so getMoney must hold a
                // number.
                if (Double.parseDouble(buyClassBean.getMoney()) >= 100) {
                    isHundred[count] = true;
                }
                payMoney += Double.parseDouble(buyClassBean.getMoney());
                count++;
            }
        }

        // Only exactly two or three selections get the multi-class reduction. With two classes at
        // 150 and 120, the sum 270 becomes 170; with 150 and 80, it stays 230. Any other count
        // keeps the plain sum.
        switch (count) {
            case 2: {
                //有两个都超过100的，减100
                if (isHundred[0] && isHundred[1]) {
                    payMoney -= 100;
                }
                break;
            }
            case 3: {
                //有三个都超过100的，减200
                if (isHundred[0] && isHundred[1] && isHundred[2]) {
                    payMoney -= 200;
                }
                break;
            }
        }

        // The points deduction and the chosen coupon's amount come off after the multi-class
        // reduction.
        payMoney -= this.integralDiscount;
        if (this.selectedCouponIndex != -1) {
            payMoney -= Double.parseDouble(couponList.get(selectedCouponIndex).getMoney());
        }
        // A total pushed below zero by the deductions shows as 0.00 instead of a negative amount;
        // otherwise two decimals are shown.
        if (payMoney < 0.0D) {
            this.tvPayMoney.setText("0.00");
        } else {
            this.tvPayMoney.setText(String.format("%.2f", payMoney));
        }
    }

    @OnClick({R.id.tv_select_integral, R.id.tv_select_conpon, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_integral://选择积分
                if (!this.integralSelected) {
                    this.integralSelected = true;
                    this.tvSelectIntegral.setBackgroundResource(2131231518);
                    // Uses the amount loadBuyData wrote into tvIntegralMoney, so the deduction
                    // matches what the user sees.
                    this.integralDiscount = Double.parseDouble(this.tvIntegralMoney.getText().toString());
                } else {
                    this.integralSelected = false;
                    this.tvSelectIntegral.setBackgroundResource(2131231519);
                    this.integralDiscount = 0.0D;
                }
                this.updatePayMoney();
                break;
            case R.id.tv_select_conpon://选择优惠券
                this.showCouponPicker();
                break;
            case R.id.btn_buy://立即购买
                // validateSelection returns true when nothing is selected, so the order is
                // submitted only when at least one class is chosen. It must run first because it
                // fills selectedClassIds.
                if (this.validateSelection()) {
                    return;
                }
                this.submitOrder();
                break;
        }

    }

    /**
     * 验证是否选择要购买的课程，未选择时返回true
     */
    private boolean validateSelection() {
        // Cleared first so that classes deselected since the last tap are not sent again.
        this.selectedClassIds.clear();
        for (BuyClassBean classBean : this.classList) {
            if (classBean.isSelect()) {
                this.selectedClassIds.add(classBean.getClassId());
            }
        }
        if (this.selectedClassIds.size() == 0) {//没有选择课程，返回true
            ToastUtil.show(this.getResources().getString(2131755502));
            return true;
        }
        return false;
    }

    /**
     * 加载购买课程的数据(课程列表，优惠券列表，积分抵扣金额)
     */
    private void loadBuyData() {
        this.firstPageUtil.httpGetClassBuyData(this.classId, new DataCallback<BuyCourseBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(BuyCourseBean buyCourseBean) {
                // Replaces the contents in place, because classAdapter holds this same list
                // object.
                classList.clear();
                classList.addAll(buyCourseBean.getClassAll());
                if (classList.size() != 0) {
                    // Preselects the row chosen on the previous screen and shows its raw price
                    // string as the first total, without the points or coupon deductions.
                    classList.get(selectIndex).setSelect(true);
                    tvPayMoney.setText("" + classList.get(selectIndex).getMoney());
                }
                classAdapter.notifyDataSetChanged();
                couponList.clear();
                // A later coupon pick indexes into this list, so the picker's order must match
                // this order.
                couponList.addAll(buyCourseBean.getCoupon());
                // The reduce amount is only displayed here; it is applied once the user turns
                // points on.
                tvIntegralMoney.setText("" + buyCourseBean.getReduceMoney());
            }
        });
    }

    @Override
    protected void initViewData() {

    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setSpanCount(1);
        builder.setOrientation(1);
        builder.build().applyLinear();
        recyclerView.setNestedScrollingEnabled(false);//禁止recyclerView嵌套滑动
        classAdapter = new BuyClassAdapter(classList);
        // A tap makes the tapped row the only selected one and clears every other row. It then
        // recomputes the total and redraws the list.
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectIndex = position;
            for (int i = 0; i < classAdapter.getData().size(); i++) {
                if (i == position) {
                    classAdapter.getItem(i).setSelect(true);
                } else {
                    classAdapter.getItem(i).setSelect(false);
                }
            }
            updatePayMoney();
            classAdapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(classAdapter);
    }

    /**
     * 最终提交订单
     */
    private void submitOrder() {
        //弹出支付对话框
        if (paymentDialog == null) {
            // The dialog is created once and reused on later buy taps.
            paymentDialog = new PaymentDialog(this);
        }
        // The listener is set again on each call. It reads the teacher code from tvSelectTeacher
        // only when a payment type is chosen, and sends an empty string if the field has no text.
        paymentDialog.setOnPayListener(payType -> {
            Editable editable = tvSelectTeacher.getText();
            String teacherCode = editable != null ? editable.toString() : "";
            // Sends the ids collected by validateSelection, with the current points deduction and
            // coupon id; BuyCourseCallback handles the outcome.
            myCourseUtil.httpBuyCourse(selectedClassIds, payType, integralDiscount, selectedCouponId, teacherCode, UserData.getInstance().getShareKey(), new BuyCourseCallback(BuyCourseActivity.this));
        });
        paymentDialog.showDialog();
    }

    /**
     * 选择优惠券
     */
    private void showCouponPicker() {
        List<String> couponNames = new ArrayList<>();
        couponNames.clear();
        // Names are added in couponList order, so the index the picker reports maps straight back
        // to couponList.
        for (BuyCouponBean couponBean : couponList) {
            couponNames.add(couponBean.getName());
        }
        this.optionPicker.initSelectData(couponNames);
        this.optionPicker.initOptionSelector(this.getResources().getString(2131755575), (index, title) -> {
            this.tvSelectConpon.setText(title);
            // Keeps the id, which is sent with the order, and the index, which updatePayMoney uses
            // to read the coupon amount.
            this.selectedCouponId = this.couponList.get(index).getId();
            this.selectedCouponIndex = index;
            updatePayMoney();
        });
        this.optionPicker.showOptionDialog();
    }
}
