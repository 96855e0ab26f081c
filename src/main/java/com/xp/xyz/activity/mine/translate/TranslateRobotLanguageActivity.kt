/*
 * Shows a searchable list of TranslateCode rows and returns the tapped one to the activity that
 * opened it. initData loads all codes into languages and fills the adapter, and initAction
 * attaches the item-click and search listeners, so initData must run first or adapter!! throws. A
 * tap puts the item under "ENTITY" with RESULT_OK and finishes. Typing replaces the list with a
 * lookup by name, and clearing the search restores the full list.
 */
package com.xp.xyz.activity.mine.translate

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.wheel.TranslateCodeAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.TranslateCode
import com.xp.xyz.listener.EmptyTextWatcher
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration

import java.util.HashMap

class TranslateRobotLanguageActivity : BaseActivity() {
    override fun getLayoutResource(): Int = 2131558529

    private var viewCache: HashMap<Int, View?>? = null
    private var adapter: TranslateCodeAdapter? = null
    /**
     * The full list is kept so that an emptied search can restore it without another query.
     */
    private var languages: List<TranslateCode>? = null

    override fun initAction() {
        adapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            val translateCode = adapter!!.getItem(position)
            // A position with no item is ignored, and the screen stays open.
            if (translateCode != null) {
                val intent = Intent()
                intent.putExtra("ENTITY", translateCode)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        val editText = getCachedView(R.id.et_search) as EditText
        editText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // 监听用户输入
                if (!TextUtils.isEmpty(s)) {
                    // Each non-empty edit runs a new database lookup by name; a null or empty
                    // result leaves the adapter showing the empty view set in initData.
                    adapter!!.setList(DataBaseUtil.loadTranslateCodeByName(s.toString()))
                } else {
                    adapter!!.setList(languages)
                }
            }
        })
    }

    override fun initData() {
        //get the intent and then set the title text
        val intent = intent
        if (intent != null) {
            // Without the "TITLE" extra, the default resource id is used as the title.
            setTitleStr(intent.getIntExtra("TITLE", 2131887609))
        }
        //init the recyclerview
        languages = DataBaseUtil.loadAllTranslateCode()
        val recyclerView = getCachedView(R.id.rv_pick) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecoration())
        adapter = TranslateCodeAdapter()
        recyclerView.adapter = adapter
        adapter!!.setList(languages)
        adapter!!.setEmptyView(PlaceholderViews.createMessageView(this, R.string.empty_search))
    }

    // Looks up a view by id and caches it
    fun getCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        // A null lookup result is cached but still counts as a miss, so later calls search again.
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }
}
