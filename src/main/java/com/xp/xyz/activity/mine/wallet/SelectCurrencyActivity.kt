/*
 * Lets the user pick a currency rate entry from a searchable list and returns it to the caller.
 * The list starts with every rate from DataBaseUtil. Each text change in the search field replaces
 * the list with a name-filtered query, or with the full list again when the field is empty.
 * Tapping a row sets RESULT_OK with that item under "ENTITY" and finishes, so callers must start
 * this screen for a result; the close button finishes without setting one.
 */
package com.xp.xyz.activity.mine.wallet

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter4.RatesAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.mine_activity_search_currency.*

class SelectCurrencyActivity : BaseActivity() {

    private lateinit var currencyAdapter: RatesAdapter

    override fun getLayoutResource(): Int {
        return R.layout.mine_activity_search_currency
    }

    // The layout has its own close button and search bar in place of the base title bar.
    override fun isLoadTitleBar(): Boolean {
        return false
    }

    override fun initData() {
        currencyAdapter = RatesAdapter()
        rvCurrencyList.layoutManager = LinearLayoutManager(this)
        rvCurrencyList.addItemDecoration(SpaceItemDecoration())
        rvCurrencyList.adapter = currencyAdapter

        currencyAdapter.setList(DataBaseUtil.loadAllRate())

        // The placeholder appears whenever the current query returns no rates.
        val placeholder = PlaceholderViews.createMessageView(this, R.string.empty_search)
        currencyAdapter.setEmptyView(placeholder)
    }

    override fun initAction() {

        ivSearchClearCurrency.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Clearing the field fires afterTextChanged with empty text, which reloads the
                // full rate list.
                etSearchCurrency.setText("")
            }
        })

        ivClosePage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        currencyAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = Intent()
                // The item is cast to Parcelable so it can travel in the result intent, so every
                // entry RatesAdapter holds has to be Parcelable.
                data.putExtra("ENTITY", currencyAdapter.getItem(position) as Parcelable)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        })

        etSearchCurrency.addTextChangedListener(object : EmptyTextWatcher(){

            override fun afterTextChanged(editable: Editable) {
                // Any non-empty text, even a single space, runs the name query; only an empty
                // field restores all rates.
                if (!TextUtils.isEmpty(editable)) {
                    currencyAdapter.setList(DataBaseUtil.loadRateBuyName(editable.toString()))
                } else {
                    currencyAdapter.setList(DataBaseUtil.loadAllRate())
                }
            }
        })
    }

}
