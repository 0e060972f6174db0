/*
 * Runs a search screen whose searches are kept as a keyword history in shared preferences under
 * "search_keywords", with results shown by a SearchFragment placed in the container. Each search,
 * whether from the keyboard action, the search button or a history row, replaces that fragment
 * with a new one carrying the keyword. The keyboard and button searches also save the keyword. The
 * text watcher picks the visible panel: empty text reloads and shows history, and any text hides
 * history and shows results. The stored list is read, changed and written back whole on each save
 * or delete, with the newest keyword first.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.search_back)
    View back;
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.search_clear)
    View clear;
    @BindView(R.id.search_cancel)
    View search;
    @BindView(R.id.history)
    View historyView;
    @BindView(R.id.history_search_list)
    RecyclerView recyclerView;
    @BindView(R.id.history_search_clear)
    View clearHistory;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Reads the stored list, removes the entry at position, and writes the shortened list back
     * under the same key. It does nothing when the key is absent.
     */
    private void removeKeyword(int position) {
        if (SharedPrefsUtils.contains2(this, "search_keywords")) {
            List<String> keywords = (List<String>) SharedPrefsUtils.getObject(this, "search_keywords");
            keywords.remove(position);
            SharedPrefsUtils.remove(this, "search_keywords");
            SharedPrefsUtils.putObject(this, "search_keywords", keywords);
        }
    }

    /**
     * Null or empty input hides the history panel. Otherwise a new layout manager and adapter are
     * set on every call, so the rows always show the list passed in.
     */
    private void showHistory(final List<String> keywords) {
        if (keywords == null || keywords.size() == 0) {
            historyView.setVisibility(View.GONE);
        } else {
            historyView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter(R.layout.layout_search_history, keywords) {
                @Override
                protected void convert(BaseViewHolder helper, Object item) {
                    bindItem(helper, (String) item);
                }

                protected void bindItem(final BaseViewHolder holder, final String item) {
                    // The position is read when the row is bound and kept for the delete handler
                    // below, which passes it to removeKeyword as an index into the stored list.
                    final int position = holder.getAdapterPosition();
                    // The last row hides its divider. With three keywords, position 2 hides it and
                    // positions 0 and 1 show it.
                    if (position == keywords.size() - 1) {
                        holder.getView(R.id.search_item_history_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.search_item_history_line).setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.search_item_history_name, item);
                    //删除
                    holder.getView(R.id.search_item_history_del).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deleting the only keyword removes the whole key rather than storing
                            // an empty list, so loadHistory then finds no key and keeps
                            // history hidden.
                            if (keywords.size() == 1) {
                                historyView.setVisibility(View.GONE);
                                SharedPrefsUtils.remove(SearchActivity.this, "search_keywords");
                            } else {
                                // loadHistory reloads the shortened list and rebuilds the
                                // adapter. Clearing the text then fires afterTextChanged, which
                                // shows history and hides results.
                                removeKeyword(position);
                                SearchActivity.this.loadHistory();
                                searchText.setText("");
                            }
                        }
                    });
                    //搜索
                    holder.getView(R.id.search_item_history_views).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Setting the text fires afterTextChanged with non-empty text, and the
                            // cursor is then moved to the end. The keyword is not saved again, so
                            // tapping a row leaves the history order unchanged.
                            searchText.setText(item);
                            searchText.setSelection(item.length());
                            showLogoutDialog(item);
                            historyView.setVisibility(View.GONE);
                            container.setVisibility(View.VISIBLE);
                            clear.setVisibility(View.VISIBLE);
                        }
                    });
                }
            };
            //绑定适配器
            recyclerView.setAdapter(baseQuickAdapter);
        }
    }

    /**
     * Each call replaces whatever is in the container with a fresh SearchFragment. That fragment
     * reads the keyword from its "keys_word" argument and starts its own load.
     */
    private void showLogoutDialog(String keysWord) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keys_word", keysWord);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Moves the keyword to the front. With stored ["b", "a", "c"] and keyword "a", the new list
     * starts as ["a"], removing "a" from the old list leaves ["b", "c"], and the copy yields ["a",
     * "b", "c"]. With no stored key, the list is just [keyword].
     */
    private void saveKeyword(String keyword) {
        if (SharedPrefsUtils.contains2(this, "search_keywords")) {
            List<String> newKeywords = new ArrayList<>();
            newKeywords.add(0, keyword);
            List<String> oldKeywords = (List<String>) SharedPrefsUtils.getObject(this, "search_keywords");
            for (int index = 0; index < oldKeywords.size(); index++) {
                if (keyword.equals(oldKeywords.get(index))) {
                    oldKeywords.remove(index);
                }
            }
            for (int i = 0; i < oldKeywords.size(); i++) {
                newKeywords.add(i + 1, oldKeywords.get(i));
            }
            SharedPrefsUtils.remove(this, "search_keywords");
            SharedPrefsUtils.putObject(this, "search_keywords", newKeywords);
        } else {
            List<String> keywords = new ArrayList<>();
            keywords.add(keyword);
            SharedPrefsUtils.putObject(this, "search_keywords", keywords);
        }
    }

    /**
     * A missing key is the empty-history state, because deleting the last keyword or clearing all
     * removes the key rather than storing an empty list.
     */
    private void loadHistory() {
        if (SharedPrefsUtils.contains2(this, "search_keywords")) {
            List<String> keywords = (List<String>) SharedPrefsUtils.getObject(this, "search_keywords");
            showHistory(keywords);
        } else {
            historyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // The clear button starts hidden because the box starts empty and afterTextChanged runs
        // only after an edit.
        clear.setVisibility(View.GONE);
        //搜索框
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to default handling. The keyboard is hidden even when the input is
                // empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchText.getText().toString().trim();
                    if (StringUtils.isEmpty(keyword)) {
                        showToast("请输入考试名称");
                    } else {
                        historyView.setVisibility(View.GONE);
                        container.setVisibility(View.VISIBLE);
                        clear.setVisibility(View.VISIBLE);
                        showLogoutDialog(keyword);
                        // Results are shown before the keyword is saved, and both use the trimmed
                        // text.
                        saveKeyword(keyword);
                    }
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(SearchActivity.this);
                    return true;
                }
                return false;
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check uses the untrimmed text, so spaces alone count as non-empty here and
                // show the results panel. The search actions trim the text before their own check.
                if (StringUtils.isEmpty(s.toString())) {
                    clear.setVisibility(View.GONE);
                    loadHistory();
                    container.setVisibility(View.GONE);
                } else {
                    historyView.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    clear.setVisibility(View.VISIBLE);
                }
            }
        });
        // The first history load happens here because the empty box never triggers
        // afterTextChanged on its own.
        loadHistory();
    }

    /**
     * One handler serves the four views the binder wires up, switching on the clicked view's id.
     */
    @OnClick({R.id.search_back, R.id.search_cancel, R.id.search_clear, R.id.history_search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_cancel:
                String keyword = searchText.getText().toString().trim();
                if (StringUtils.isEmpty(keyword)) {
                    showToast("请输入考试名称");
                } else {
                    // Unlike the keyboard action, this path saves before showing results and
                    // leaves the clear button's visibility to the text watcher.
                    saveKeyword(keyword);
                    showLogoutDialog(keyword);
                    historyView.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                }
                //隐藏键盘
                KeyboardUtils.hideSoftInput(SearchActivity.this);
                break;
            // Clearing the text already fires afterTextChanged with the same visibility.
            // loadHistory then rebuilds the list so it includes keywords saved since it was
            // last built.
            case R.id.search_clear:
                searchText.setText("");
                clear.setVisibility(View.GONE);
                historyView.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                loadHistory();
                break;
            case R.id.history_search_clear:
                // Removing the key empties the history. The adapter stays in place but hidden, and
                // the next loadHistory finds no key.
                historyView.setVisibility(View.GONE);
                SharedPrefsUtils.remove(this, "search_keywords");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

}
