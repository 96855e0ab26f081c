/*
 * Screen for adding a new shipping address or editing an existing one. When the intent carries a
 * ReceiptData under "ENTITY", initData fills the form from it, keeps its province, city and
 * county, and shows a delete action; otherwise the form starts empty with a preset region. Submit
 * builds a ReceiptData from the form and passes it to the presenter as a new record or as an
 * update, depending on whether one was loaded. The ReceiptView callbacks hide the loading view,
 * keep the local cache in step and close the screen. The submit button is enabled only while
 * isFormComplete holds.
 */
package com.xp.xyz.activity.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.dialog.DefaultDialog
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.R
import com.xp.xyz.dialog.AddressPickerDialog
import com.xp.xyz.mvp.view.ReceiptView
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.order.ReceiptData
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.presenter.ReceiptPresenter
import com.xp.xyz.util.data.InitiateHttpDataUtil
import com.xp.xyz.util.third.EventBusUtils

/**
 * 功能描述:新增/编辑收货地址页面
 */
class OrderAddReceiptActivity : MVPBaseActivity<ReceiptView, ReceiptPresenter>(), ReceiptView,
    View.OnClickListener {

    /**
     * Non-null means edit mode; it is set once in initData, and the update branch and the delete
     * confirmation read its id with !!.
     */
    private var receipt: ReceiptData? = null

    /**
     * Preset region so the picker has a starting selection; it is replaced by the loaded record's
     * region or by the picker's choice, and selectAddress is called with all three parts as
     * non-null.
     */
    private var province: String? = "广东省"
    private var city: String? = "广州市"
    private var county: String? = "天河区"

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    /**
     * The single saved record is wrapped in a list because cacheReceiptData takes a list.
     */
    override fun showReceipt(receiptData: ReceiptData) {
        hideLoadingView()
        //1.缓存到数据库
        val receiptList = ArrayList<ReceiptData>()
        receiptList.add(receiptData)
        DataBaseUtil.cacheReceiptData(receiptList)
        //2.完成
        finishAfterTransition()
    }

    /**
     * Removes the record with this id from the local cache, so the cached list stays in step with
     * the deletion before the screen closes.
     */
    override fun showWarning(id: String) {
        hideLoadingView()
        DataBaseUtil.deleteReceiptData(id)
        finishAfterTransition()
    }

    override fun getLayoutResource(): Int = R.layout.order_activity_add_receipt

    override fun initAction() {
        findViewById<AppCompatButton>(R.id.btOrderAddReceiptSubmit).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOrderAddReceiptCountry).setOnClickListener(this)
        // One watcher is shared by the three text fields, so an edit to any of them recomputes
        // whether submit is allowed.
        val textWatcher = object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                findViewById<AppCompatButton>(R.id.btOrderAddReceiptSubmit).isEnabled =
                    isFormComplete()
            }
        }
        findViewById<EditText>(R.id.etOrderAddReceiptName).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.etOrderAddReceiptMobile).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.etOrderAddReceiptAddress).addTextChangedListener(textWatcher)
        // The listener is always attached, but initData makes the right-hand action visible only
        // in its edit branch.
        titleBar.setRightClickListener(
            View.OnClickListener {
                DefaultDialogUtil.showDialog(this, R.string.DefaultText_Delete_Order,
                    object : DefaultDialog.OnButtonClickListener() {
                        override fun confirm(view: View) {
                            showLoadingView()
                            mPresenter.deleteReceipt(receipt!!.id.toString())
                        }
                    })
            }
        )
    }

    override fun initData() {
        setTitleStr(R.string.DefaultText_Add_Receipt)
        val intent = intent
        if (intent != null) {
            // With no "ENTITY" extra this is null, the let block is skipped, and the screen stays
            // in add mode with no delete action.
            val receiptData = intent.getParcelableExtra<ReceiptData>("ENTITY")
            receipt = receiptData
            receipt?.let {
                province = it.provinces
                city = it.city
                county = it.county
                findViewById<EditText>(R.id.etOrderAddReceiptName).setText(it.name)
                findViewById<EditText>(R.id.etOrderAddReceiptMobile).setText(it.phone)
                findViewById<TextView>(R.id.tvOrderAddReceiptCountry).text = it.country
                findViewById<EditText>(R.id.etOrderAddReceiptAddress).setText(it.address)
                // A status of 2 marks the default address and turns the switch on. Any other
                // status leaves it off, matching the 2/0 mapping used on submit.
                findViewById<SwitchCompat>(R.id.swReceiptSetDefault).isChecked =
                    it.status == 2
                titleBar.showRight().setRightText(R.string.DefaultText_Delete)

            }
        }
    }

    /**
     * Returns true only if all four texts have length above zero. TextUtils.isEmpty does not trim,
     * so a name of " " still counts as filled in.
     */
    fun isFormComplete(): Boolean {
        val name = findViewById<EditText>(R.id.etOrderAddReceiptName).text
        val mobile = findViewById<EditText>(R.id.etOrderAddReceiptMobile).text
        val address = findViewById<EditText>(R.id.etOrderAddReceiptAddress).text
        val country = findViewById<TextView>(R.id.tvOrderAddReceiptCountry).text
        return !(TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile)
                || TextUtils.isEmpty(address) || TextUtils.isEmpty(country))
    }

    /**
     * Posts the event first, then checks the cache. If it is empty, the full list is fetched,
     * cached, and its first entry is returned under "RECEIPT" with RESULT_OK. If the cache already
     * has entries, the screen finishes without setting a result.
     */
    override fun onFinish() {
        hideLoadingView()
        //完成
        EventBusUtils.post("ADD_RECEIPT_SUCCESS")
        val receiptList = DataBaseUtil.loadAllReceiptList()
        if (receiptList.isNullOrEmpty()) {
            //缓存没有数据才查询收货地址
            InitiateHttpDataUtil.loadAllReceiptData(object : RequestDataCallback<List<ReceiptData>>() {
                override fun onFailed(code: Int, errorMessage: String) {
                    toastError(errorMessage)
                }

                override fun onSuccess(result: HttpResult<List<ReceiptData>>?) {
                    // A response code of 0 is treated as success, and any other code shows the
                    // server message.
                    if (result!!.code == 0) {
                        val receiptDataList = result.data
                        DataBaseUtil.cacheReceiptData(receiptDataList)
                        val receiptData = receiptDataList[0]
                        val intent = Intent()
                        intent.putExtra("RECEIPT", receiptData)
                        setResult(Activity.RESULT_OK, intent)
                        finishAfterTransition()
                    } else {
                        toastError(result.msg)
                    }
                }
            })
        } else {
            finishAfterTransition()
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvOrderAddReceiptCountry -> {
                // The dialog opens preselected on the current region. On selection, the three
                // parts are stored and shown joined, e.g. 广东省 + 广州市 + 天河区 becomes 广东省广州市天河区.
                AddressPickerDialog(
                    activity as BaseActivity
                ).also {
                    it.setListener(object : AddressPickerDialog.AddressSelectListener {
                        override fun onAddressSelected(
                            province: String?,
                            city: String?,
                            county: String?
                        ) {
                            this@OrderAddReceiptActivity.province = province
                            this@OrderAddReceiptActivity.city = city
                            this@OrderAddReceiptActivity.county = county
                            findViewById<TextView>(R.id.tvOrderAddReceiptCountry).text =
                                this@OrderAddReceiptActivity.province + this@OrderAddReceiptActivity.city + this@OrderAddReceiptActivity.county
                            // The region text view has no watcher, so the button state must be
                            // recomputed here by hand.
                            findViewById<AppCompatButton>(R.id.btOrderAddReceiptSubmit).isEnabled =
                                isFormComplete()
                        }
                    })
                    it.selectAddress(province!!, city!!, county!!)
                }.showFromBottom()
            }
            R.id.btOrderAddReceiptSubmit -> {
                //提交
                val nameStr = findViewById<EditText>(R.id.etOrderAddReceiptName).text
                val mobileStr = findViewById<EditText>(R.id.etOrderAddReceiptMobile).text
                val addressStr = findViewById<EditText>(R.id.etOrderAddReceiptAddress).text
                // The loading view shown here is hidden again by whichever callback arrives next:
                // showError, showReceipt, showWarning or onFinish.
                showLoadingView()
                val isDefault = findViewById<SwitchCompat>(R.id.swReceiptSetDefault).isChecked
                // A new record is built without an id. An edit reuses the loaded record's id, so
                // the update targets that same record.
                if (receipt == null) {//新增
                    mPresenter.submitReceipt(
                        ReceiptData(
                            nameStr.toString(),
                            mobileStr.toString(),
                            province,
                            city,
                            county,
                            addressStr.toString(),
                            if (isDefault) 2 else 0
                        )
                    )
                } else {//编辑
                    mPresenter.updateReceipt(
                        ReceiptData(
                            receipt!!.id,
                            nameStr.toString(),
                            mobileStr.toString(),
                            province,
                            city,
                            county,
                            addressStr.toString(),
                            if (isDefault) 2 else 0
                        )
                    )
                }
            }
        }
    }

}
