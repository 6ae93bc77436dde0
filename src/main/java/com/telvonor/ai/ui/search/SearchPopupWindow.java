/*
 * Full-screen search popup with a three-column result grid that loads more results as the user
 * scrolls, plus a choice mode for picking results. onCreate has to run first, because it finds the
 * views, builds the adapter and wires the title bar, buttons, editor and load-more callback. The
 * adapter reports each choose or unchoose through onChoiceChanged, which keeps selectedCount and
 * its label in step. The title bar's right button switches the popup between its search layout and
 * its choice layout.
 */
package com.telvonor.ai.ui.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;
import com.telvonor.ai.view.load.CustomLoadMoreView;
import com.telvonor.ai.view.titlebar.TitleBarView;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.Objects;

import app.task.UiCallback;

import app.painter.ClickActionListener;

import app.painter.ActionClickListener;

import titlebar.ActivityActions;

import report.ErrorReporter;

public final class SearchPopupWindow
        extends FullScreenPopupView
        implements SearchAdapter.ChoiceListener,
        ActivityActions {

    public static final int DEFAULT_COUNT = 0;

    public TitleBarView titleBar;
    public RecyclerView searchResultRv;
    public EditText editView;
    public TextView choiceNumberTv;
    public ImageView choiceResetButton;
    public LinearLayout choiceGroup;
    public LinearLayout choiceDealGroup;
    public LinearLayout searchGroup;
    public TextView downloadButton;
    public TextView deleteButton;

    public SearchRvMoreAdapter adapter;

    public SearchViewModel viewModel;

    /**
     * Running count of chosen cells, raised or lowered by one in each onChoiceChanged call.
     */
    public int selectedCount;

    public boolean pendingFlag;

    public SearchPopupWindow(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate() {
        // The popup's context must be a ViewModelStoreOwner such as an activity, or this cast
        // throws ClassCastException. The view model is then shared with anything else that asks
        // that owner for a SearchViewModel.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) getContext()).get(SearchViewModel.class);
        titleBar = findViewById(R.id.title_bar);
        searchResultRv = findViewById(R.id.search_result_rv);
        choiceResetButton = findViewById(R.id.choice_reset_button);
        deleteButton = findViewById(R.id.delete_button);
        editView = findViewById(R.id.edit_view);
        choiceNumberTv = findViewById(R.id.choice_number_tv);
        searchGroup = findViewById(R.id.search_gp);
        choiceGroup = findViewById(R.id.choose_gp);
        choiceDealGroup = findViewById(R.id.choice_deal_gp);
        downloadButton = findViewById(R.id.download_button);
        if (titleBar != null) {
            // Registers this popup as the title bar's action handler, and that is how onBackClick
            // and onRightClick get called.
            titleBar.configure("全部", "选择", -1, this);
        }
        // Copies the title bar's current params into LinearLayout params so that only the top
        // margin changes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(titleBar != null ? titleBar.getLayoutParams() : null);
        // Margins are in pixels: the top is statusBarHeight plus 22, which pushes the title bar
        // below the status bar.
        layoutParams.setMargins(0, ErrorReporter.statusBarHeight + 22, 0, 0);
        if (titleBar != null) {
            titleBar.setLayoutParams(layoutParams);
        }
        if (searchResultRv != null) {
            searchResultRv.addItemDecoration(new SearchDecoration());
        }
        if (searchResultRv != null) {
            searchResultRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        adapter = new SearchRvMoreAdapter();
        adapter.setListener(this);
        if (searchResultRv != null) {
            searchResultRv.setAdapter(adapter);
        }
        // requireNonNull makes a missing reset button fail here at once, while the other views are
        // null-checked.
        Objects.requireNonNull(choiceResetButton).setOnClickListener(new
                app.detail.callbacks.ActionClickListener(this, 7));
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new ClickActionListener(this, 5));
        }
        if (downloadButton != null) {
            downloadButton.setOnClickListener(new ActionClickListener(this, 6));
        }
        if (editView != null) {
            editView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean flag = false;
                    // Returning true consumes the search key, while other actions return false and
                    // get default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        EditText input = editView;
                        CharSequence text = input != null ? input.getText() : null;
                        if (text.length() > 0) {
                            flag = true;
                        }
                        if (flag) {
                            throw new NullPointerException();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
        // Load-more settings: loading starts when one item remains before the end, and it also
        // runs when the first page does not fill the screen, so a short result list still asks for
        // the next page.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new UiCallback(this, 5));
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.search_pop_window_layout;
    }

    @Override
    public void onChoiceChanged(boolean isChoice) {
        // Choosing three cells and then unchoosing one leaves 2.
        selectedCount += isChoice ? 1 : -1;
        // choiceNumberTv is used without a null check, so this must not run before onCreate has
        // found it.
        choiceNumberTv.setText("已选 " + selectedCount + " 项");
    }

    @Override
    public void onBackClick() {
        // Back closes the popup; onDismiss only defers to the parent.
        dismiss();
    }

    @Override
    public void onRightClick() {

        TitleBarView titleView;
        String rightText;
        // Leaving choice mode: callOnClick runs the listener that onCreate attached to the reset
        // button before choice mode is turned off, and then the search group comes back and both
        // choice groups hide.
        if (this.adapter.getChoiceMode()) {
            choiceResetButton.callOnClick();
            adapter.setChoiceMode(false);
            searchGroup.setVisibility(View.VISIBLE);
            choiceGroup.setVisibility(View.GONE);
            choiceDealGroup.setVisibility(View.GONE);
            titleView = titleBar;
            rightText = "选择";
        } else {
            // Entering choice mode hides the search group, shows the count and action groups, and
            // switches the right-hand label to its other text.
            adapter.setChoiceMode(true);
            searchGroup.setVisibility(View.GONE);
            choiceGroup.setVisibility(View.VISIBLE);
            choiceDealGroup.setVisibility(View.VISIBLE);
            titleView = titleBar;
            rightText = "搜索";
        }
        // Both branches assign titleView and rightText, so one call updates the label in either
        // case.
        titleView.setRightText(rightText);
    }

}
