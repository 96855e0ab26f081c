/*
 * Lets the user pick a translation language from a list loaded from the local database and returns
 * the choice to the caller. initData sets the title, loads all codes and fills the list.
 * initAction then adds the item click and the search filter, so it must run after initData has
 * created the adapter. A tap finishes the activity with RESULT_OK and the chosen TranslateCode in
 * the "ENTITY" extra.
 */
package com.xp.xyz.activity.mine.translate;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.lib.baseview.BaseActivity;
import com.xp.xyz.R;
import com.xp.xyz.adapter.mine.TranslateLanguageAdapter;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.common.TranslateCode;
import com.xp.xyz.listener.SimpleTextWatcher;
import com.xp.xyz.widget.DividerItemDecoration;
import com.xp.xyz.widget.EmptyViewFactory;

import java.util.List;

public class TranslateSelectLanguageActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_pick)
    RecyclerView rvPick;

    @Override
    protected int getLayoutResource() {
        return 2131492986;
    }

    private TranslateLanguageAdapter languageAdapter;
    /**
     * Full list kept so that clearing the search box restores it without another database query.
     */
    private List<TranslateCode> allLanguages;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without a "TITLE" extra the default title resource is used.
            setTitleStr(intent.getIntExtra("TITLE", 2131821907));
        }
        allLanguages = DataBaseUtil.loadAllTranslateCode();

        rvPick.setLayoutManager(new LinearLayoutManager(this));
        rvPick.addItemDecoration(new DividerItemDecoration());
        languageAdapter = new TranslateLanguageAdapter();
        rvPick.setAdapter(languageAdapter);
        languageAdapter.setList(allLanguages);
        languageAdapter.setEmptyView(EmptyViewFactory.createEmptyView(this, 2131820810));
    }

    private void onLanguageItemClick(BaseQuickAdapter adapter, View view, int position) {
        TranslateCode code = languageAdapter.getItem(position);
        // Finishes only when the adapter has an item at this position; otherwise the screen stays
        // open.
        if (code != null) {
            Intent intent = new Intent();
            intent.putExtra("ENTITY", code);

            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    protected void initAction() {
        languageAdapter.setOnItemClickListener((adapter, view, position) -> onLanguageItemClick(adapter, view, position));
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit queries the database by name; an empty box restores the full
                // list, and an empty result shows the empty view set in initData.
                if (!TextUtils.isEmpty(s)) {
                    List<TranslateCode> filterCodes = DataBaseUtil.loadTranslateCodeByName(s.toString());
                    languageAdapter.setList(filterCodes);
                } else {
                    languageAdapter.setList(allLanguages);
                }
            }
        });
    }
}
