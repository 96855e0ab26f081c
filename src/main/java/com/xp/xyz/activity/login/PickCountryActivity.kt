/*
 * Lists the countries stored in the local database, filters them by name as the search text
 * changes, and returns the tapped country to the caller in the "COUNTRY" extra with RESULT_OK.
 * initData creates the adapter that initAction's listeners dereference with !!, so initData must
 * run first or those calls throw.
 */
package com.xp.xyz.activity.login

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.adapter3.CountryAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.login.Country
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_pick.*

/**
 *  国家选择页面
 */
class PickCountryActivity : BaseActivity() {

    private var adapter: CountryAdapter? = null
    override fun initAction() {
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Any non-empty text queries the database by name; clearing the field reloads the
                // full list.
                if (!TextUtils.isEmpty(s)) {
                    adapter!!.setList(DataBaseUtil.loadCountryByName(s.toString()))
                } else {
                    adapter!!.setList(DataBaseUtil.loadAllCountry())
                }
            }
        })
        adapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val intent = Intent()
                // The item is read from this activity's adapter field, which is the same adapter
                // the listener is registered on.
                intent.putExtra("COUNTRY", this@PickCountryActivity.adapter!!.getItem(position))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun initData() {
        setTitleStr(2131886820)
        // A null result from the database becomes an empty list, so the adapter is never built on
        // null.
        val list: List<Country> = DataBaseUtil.loadAllCountry() ?: ArrayList()
        adapter = CountryAdapter(list)
        rv_pick.setAdapter(adapter)
        rv_pick.setLayoutManager(LinearLayoutManager(this))
        rv_pick.setAdapter(adapter)
        rv_pick.addItemDecoration(SpaceItemDecoration())
    }

    override fun getLayoutResource(): Int {
        return 2131558500
    }
}
