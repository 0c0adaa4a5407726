/*
 * Search entry screen that loads the search history into a list when created. A search either
 * shows a toast for blank input or opens ProductListActivity with the keyword. A daemon Timer runs
 * SearchKeyboardTask once, half a second after creation, and is cancelled in onDestroy.
 * onSearchResults refills the list behind the shared resultAdapter, while performSearch reads the
 * typed text and clears the field before acting.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.request.SearchRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class SearchActivity extends BaseActivity {
    ListView resultList;
    TextView clearHistoryView;
    SearchRequest searchApi;
    SearchHistoryAdapter resultAdapter;
    LinearLayout.LayoutParams itemParams;
    List results;
    EditText searchEdit;
    Button searchButton;
    View resultContainer;
    String keyword;
    private Timer keyboardTimer;

    public SearchActivity() {
        this.searchApi = new SearchRequest();
        this.itemParams = new LinearLayout.LayoutParams(-1, 12);
        this.results = new ArrayList();
    }

    /**
     * The keyword is read before clearSearchInput empties the field, so these two steps cannot
     * swap.
     */
    protected final void performSearch() {
        this.keyword = this.searchEdit.getText().toString();
        this.clearSearchInput();
        if (TextUtils.isEmpty(this.keyword.trim())) {
            Toast.makeText(this, "请输入搜索名", Toast.LENGTH_SHORT).show();
        } else {
            // Spaces are stripped only when the keyword is saved, so the same input can reach
            // ProductListActivity in two forms: " red tea " goes as "redtea" when RequestManager
            // is running and unchanged otherwise.
            if (RequestManager.getInstance().running) {
                this.keyword = this.keyword.replaceAll(" ", "");
                this.searchApi.requestSaveKeyword(this.keyword, new SearchSuggestionCallback(this));
            }
            final Intent intent = new Intent(this, ProductListActivity.class);
            intent.putExtra("IntentKeyword", this.keyword);
            this.startActivity(intent);
        }
    }

    /**
     * Replaces the list contents; n is taken as the size of collection, and when it is zero or
     * less the list stays empty and the container's visibility is left as it was.
     */
    protected final void onSearchResults(final List collection, final int n) {
        this.results.clear();
        this.resultAdapter.notifyDataSetChanged();
        if (n > 0) {
            this.searchButton.setEnabled(true);
            this.searchButton.setBackgroundResource(R.drawable.shape_round_green_s);
            this.results.addAll(collection);
            this.resultAdapter.notifyDataSetChanged();
            this.resultContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops focus, empties the field and hides the soft keyboard for the field's window.
     */
    public final void clearSearchInput() {
        this.searchEdit.clearFocus();
        this.searchEdit.setText("");
        ((InputMethodManager) this.getSystemService("input_method")).hideSoftInputFromWindow(this.searchEdit.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_search);

        this.resultContainer = this.findViewById(R.id.search_result_container);
        this.resultAdapter = new SearchHistoryAdapter(this, (byte) 0);
        this.resultList = (ListView) this.findViewById(R.id.search_result_list);
        this.resultList.setAdapter(this.resultAdapter);
        (this.searchEdit = (EditText) this.findViewById(R.id.searchInput)).setFocusable(true);
        this.searchEdit.setEnabled(true);
        this.searchEdit.setFocusableInTouchMode(true);
        this.searchEdit.requestFocus();
        // 6 is IME_ACTION_DONE, so the keyboard offers a Done action, which
        // SearchEditorActionListener receives.
        this.searchEdit.setImeOptions(6);
        this.searchButton = (Button) this.findViewById(R.id.searchButton);

        // A daemon timer never keeps the process alive; it runs SearchKeyboardTask once after 500
        // ms.
        this.keyboardTimer = new Timer(true);
        this.keyboardTimer.schedule(new SearchKeyboardTask(this), 500L);
        this.searchButton.setOnClickListener(new SearchClearHistoryListener(this));
        this.searchApi.requestSearchHistory(new SearchQueryCallback(this));
        this.clearHistoryView = (TextView) this.findViewById(R.id.clearHistory);
        this.clearHistoryView.setOnClickListener(new SearchClickListener(this));
        this.resultList.setOnItemClickListener(new SearchItemClickListener(this));
        this.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    protected void onDestroy() {
        if (this.keyboardTimer != null) {
            this.keyboardTimer.cancel();
        }
        super.onDestroy();
    }
}
