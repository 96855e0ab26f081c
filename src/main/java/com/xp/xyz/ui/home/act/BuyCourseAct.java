/*
 * Lets the user pick one or more classes from a course's class list, a teacher, an optional coupon
 * and an optional points deduction. It shows the resulting price and starts a WeChat or Alipay
 * payment. initData reads the launch data written by actionStart. initViewAndUtil then builds the
 * helpers and the list, and requests the page data; a successful response fills the class, teacher
 * and coupon lists. Changing a class selection, the coupon or the points switch recomputes the
 * price through calculationMoneyAndShowTv. The buy button validates the selection before it opens
 * the pay dialog.
 */
package com.xp.xyz.ui.home.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.BuyCourseAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.BuyClassBean;
import com.xp.xyz.bean.BuyCouponBean;
import com.xp.xyz.bean.BuyCourseBean;
import com.xp.xyz.bean.InstructorBean;
import com.xp.xyz.bean.UserData;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.OptionPickerUtil;
import com.xp.xyz.ui.curriculum.util.MyCourseUtil;
import com.xp.xyz.ui.home.util.FirstPageUtil;
import com.xp.xyz.utils.PayUtil;
import com.xp.xyz.widget.dialog.PayDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BuyCourseAct extends BaseTitleBarActivity {

    @BindView(R.id.tv_select_teacher) TextView tvSelectTeacher;
    @BindView(R.id.tv_select_conpon) TextView tvSelectConpon;
    @BindView(R.id.tv_select_integral) TextView tvSelectIntegral;
    @BindView(R.id.btn_buy) Button btnBuy;
    @BindView(R.id.recyclerView) NoScrollRecyclerView recyclerView;
    @BindView(R.id.tv_integral_money) TextView tvIntegralMoney;
    @BindView(R.id.tv_pay_money) TextView tvPayMoney;
    @BindView(R.id.tv_language_title) TextView tvLanguageTitle;
    private FirstPageUtil firstPageUtil;
    private OptionPickerUtil optionPickerUtil;
    private BuyCourseAdapter adapter;
    private MyCourseUtil myCourseUtil;
    PayUtil payUtil;
    /**
     * Mirrors the points switch. While it is true, reduceMoney holds the amount parsed from
     * tvIntegralMoney; otherwise reduceMoney is 0.
     */
    private boolean isIntegralSelect = false;
    /**
     * The adapter is built on this same list instance, so the list is cleared and refilled in
     * place and never replaced.
     */
    private List<BuyClassBean> list = new ArrayList<>();

    private int classId;        //主课程id
    private int selectIndex;    //选择的课程
    private double reduceMoney; //积分抵扣金额

    /**
     * Ids of the selected classes. checkCommitDataIsNull rebuilds this list right before the pay
     * dialog opens, and the purchase request sends it.
     */
    private List<Integer> classIdList = new ArrayList<>();
    private List<InstructorBean> customerList = new ArrayList<>();
    private String langTitle;
    /**
     * -1 means no teacher has been chosen yet. A purchase is refused until the teacher picker sets
     * a real id.
     */
    private int currentSelectCustomerId = -1;
    private List<BuyCouponBean> couponList = new ArrayList<>();
    /**
     * The coupon id sent with the purchase (-1 for none). currentSelectCouponIndex below is what
     * the price calculation uses to look up the coupon's amount in couponList.
     */
    private int currentSelectCouponId = -1;
    private int currentSelectCouponIndex = -1;

    /**
     * Created on the first purchase attempt and reused for later ones.
     */
    PayDialog payDialog;
    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.buy_course_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_buy_course;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // These keys must match the ones written by actionStart. selectIndex names the class to
        // preselect once the page data arrives.
        classId = bundle.getInt("classId");
        selectIndex = bundle.getInt("selectIndex");
        langTitle = bundle.getString("langTitle");
    }

    public static void actionStart(Context context, int classId, int selectIndex, String langTitle) {
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        bundle.putInt("selectIndex", selectIndex);
        bundle.putString("langTitle", langTitle);
        IntentUtil.intentToActivity(context, BuyCourseAct.class, bundle);
    }

    @Override
    public void initViewAndUtil() {
        // The helpers are created before the request below because the pickers and that request's
        // callback use them. The adapter must also exist before the success callback calls
        // notifyDataSetChanged.
        firstPageUtil = new FirstPageUtil(this);
        optionPickerUtil = new OptionPickerUtil(this);
        myCourseUtil = new MyCourseUtil(this);
        payUtil = new PayUtil(getActivity());
        tvLanguageTitle.setText(langTitle + getResources().getString(R.string.buy_course_language_title));
        initRecyclerView();
        getHttpCourseBuyPageData();
    }

    private void initRecyclerView(){
        // Sets up a vertical list with size 1. Nested scrolling is turned off so the list does not
        // take part in its parent's nested scrolling.
        new LayoutManagerTool.Builder(getActivity(), recyclerView).size(1).orientation(RecyclerView.VERTICAL).build().linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BuyCourseAdapter(list);
        // Tapping a row flips its selection. The price is recomputed before the list redraws, so
        // the total matches the rows shown.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            BuyClassBean buyClassBean = (BuyClassBean) adapter.getData().get(position);
            if(!buyClassBean.isSelect()){
                buyClassBean.setSelect(true);
            }else{
                buyClassBean.setSelect(false);
            }
            calculationMoneyAndShowTv();
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initNetLink() { }

    @OnClick({R.id.tv_select_teacher,  R.id.tv_select_conpon,  R.id.tv_select_integral, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_teacher:    //选择老师
                showSelectTeacherDialog();
                break;
            case R.id.tv_select_conpon:
                showSelectConponDialog();   //选择优惠券
                break;
            case R.id.tv_select_integral:   //选择使用积分
                // Turning points on parses the deduction from tvIntegralMoney, which the page-data
                // callback filled, so that text must be a valid number. Turning points off resets
                // the deduction to 0. Both paths recompute the price.
                if(!isIntegralSelect){
                    isIntegralSelect = true;
                    tvSelectIntegral.setBackgroundResource(R.drawable.mgym_icon_kaiqi_nor);
                    reduceMoney = Double.parseDouble(tvIntegralMoney.getText().toString());
                    calculationMoneyAndShowTv();
                }else{
                    isIntegralSelect = false;
                    tvSelectIntegral.setBackgroundResource(R.drawable.mgym_icon_guanbi_nor);
                    reduceMoney = 0.00;
                    calculationMoneyAndShowTv();
                }
                break;
            case R.id.btn_buy:              //去购买
                // A true result means validation failed and a toast has already been shown.
                if(checkCommitDataIsNull()){
                    return;
                }
                showBuyClassPayMoneyDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the purchase must not go ahead: no class is selected, or no teacher is
     * chosen. Along the way it rebuilds classIdList from the rows ticked at the moment of the
     * click, and the pay dialog sends that list. A coupon is not required.
     */
    private boolean checkCommitDataIsNull(){
        classIdList.clear();
        for(BuyClassBean buyClassBean : list){
            if(buyClassBean.isSelect()){
                classIdList.add(buyClassBean.getClassId());
            }
        }
        if(classIdList.size() == 0){
            ToastUtil.showToast(getResources().getString(R.string.please_select_need_buy_course));
            return true;
        }
        if(currentSelectCustomerId == -1){
            ToastUtil.showToast(getResources().getString(R.string.please_select_teacher));
            return true;
        }
        return false;
    }

    private void showBuyClassPayMoneyDialog(){
        if(payDialog == null){
            payDialog = new PayDialog(this);
        }
        // The listener is set again on every show. The chosen pay type goes to the server with the
        // class ids, the points deduction, the coupon id (-1 when none), the teacher id and the
        // user's share key. Which of the two callbacks runs depends on the server's response.
        payDialog.setCallbackListener(payType -> {
            myCourseUtil.httpBuyCourse(classIdList, payType, reduceMoney, currentSelectCouponId, currentSelectCustomerId, UserData.getInstance().getShareKey(), new MyCourseUtil.PayMoneyCallback() {
                @Override
                public void weiXin(JSONObject info) {
                    // Starts the WeChat payment with the server's JSON order info, then closes the
                    // dialog and finishes this screen. The Alipay branch does the same with a
                    // string.
                    payUtil.startWXPay(info);
                    payDialog.dismiss();
                    finish();
                }

                @Override
                public void zhiFuBao(String info) {
                    payUtil.startAlipayPay(info);
                    payDialog.dismiss();
                    finish();
                }
            });
        });
        payDialog.show();
    }



    /**
     * Names are added in customerList order, so the index returned by the picker maps straight
     * back to the same InstructorBean and its id.
     */
    private void showSelectTeacherDialog(){
        List<String> optionList = new ArrayList<>();
        optionList.clear();
        for(InstructorBean instructorBean : customerList){
            optionList.add(instructorBean.getName());
        }
        optionPickerUtil.initSelectData(optionList);
        optionPickerUtil.initOptionSelector(getResources().getString(R.string.select_teacher_dialog_title), (integer, s) -> {
            tvSelectTeacher.setText(s);
            currentSelectCustomerId = customerList.get(integer).getId();
        });
        optionPickerUtil.showOptionDialog();
    }

    /**
     * Uses the same index mapping as the teacher picker. Picking a coupon recomputes the price;
     * picking a teacher does not.
     */
    private void showSelectConponDialog(){
        List<String> optionList = new ArrayList<>();
        optionList.clear();
        for(BuyCouponBean conponBean : couponList){
            optionList.add(conponBean.getName());
        }
        optionPickerUtil.initSelectData(optionList);
        optionPickerUtil.initOptionSelector(getResources().getString(R.string.select_coupon_dialog_title), (integer, s) -> {
            tvSelectConpon.setText(s);
            currentSelectCouponId = couponList.get(integer).getId();
            currentSelectCouponIndex = integer;
            calculationMoneyAndShowTv();
        });
        optionPickerUtil.showOptionDialog();
    }

    private void getHttpCourseBuyPageData(){
        // On success every list is refilled in place. The amount shown in tvIntegralMoney here is
        // the value the points switch parses later.
        firstPageUtil.httpGetClassBuyData(classId, new ResultCallbackListener<BuyCourseBean>() {
            @Override
            public void success(BuyCourseBean buyCourseBean) {
                list.clear();
                list.addAll(buyCourseBean.getClassAll());

                if(list.size() != 0){
                    // selectIndex comes from the launching screen and is used as a direct index
                    // into the returned classes. That class starts selected, and its price is
                    // shown as the starting total.
                    list.get(selectIndex).setSelect(true);
                    tvPayMoney.setText(list.get(selectIndex).getMoney() + "");
                }
                adapter.notifyDataSetChanged();
                customerList.clear();
                customerList.addAll(buyCourseBean.getCustomers());
                couponList.clear();
                couponList.addAll(buyCourseBean.getCoupon());
                tvIntegralMoney.setText(buyCourseBean.getReduceMoney() + "");
            }
        });
    }

    /**
     * Rebuilds the total from scratch on every call: the sum of the selected class prices, minus a
     * multi-class discount, the points deduction and the coupon amount. A negative result is shown
     * as 0.00.
     */
    private void calculationMoneyAndShowTv(){
        int selectCount = 0;
        // The array is sized to at least 3 and at least list.size(). selectCount is always less
        // than the number of items visited so far, so indexing by it stays in range.
        boolean[] aboveRange = new boolean[Math.max(3, list.size())];
        double moneyPayment = 0.00;
        for(BuyClassBean buyClassBean : list){
            if(buyClassBean.isSelect()){
                // Records, in selection order, whether each selected class costs 100 or more.
                // Class prices are strings and must parse as doubles.
                if(Double.parseDouble(buyClassBean.getMoney()) >= 100){
                    aboveRange[selectCount] = true;
                }
                moneyPayment += Double.parseDouble(buyClassBean.getMoney());
                selectCount++;
            }
        }
        // The discount applies only when every selected class costs at least 100: two such classes
        // take off 100, three take off 200, and any other count gets none. For example, selecting
        // classes at 150 and 120 gives 270, minus 100 is 170. With a points deduction of 20 and a
        // coupon of 10, the screen shows 140.00.
        switch (selectCount){
            case 2:
                if(aboveRange[0] && aboveRange[1]){
                    moneyPayment = moneyPayment - 100.00;
                }
                break;
            case 3:
                if(aboveRange[0] && aboveRange[1] && aboveRange[2]){
                    moneyPayment = moneyPayment - 200.00;
                }
                break;
            default:break;
        }
        //判断积分
        moneyPayment = moneyPayment - reduceMoney;
        // -1 means no coupon. Otherwise the index recorded by the coupon picker selects the amount
        // to subtract.
        if(currentSelectCouponIndex != -1){
            moneyPayment = moneyPayment - Double.parseDouble(couponList.get(currentSelectCouponIndex).getMoney());
        }
        // Negative totals display as 0.00; any other total is formatted to two decimals.
        if(moneyPayment < 0){
            tvPayMoney.setText("0.00");
        }else{
            tvPayMoney.setText(String.format("%.2f", moneyPayment));
        }

    }


}
