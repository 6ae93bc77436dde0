/*
 * Shows the user's creations in a three-column staggered grid that pages forward, can be narrowed
 * by a keyword search and can switch into a choice mode for deleting or downloading items. Each
 * query reads the page number from pagingState, asks SearchViewModel for a LiveData and observes
 * it with an observer that is given the refresh flag and this activity. isSearching records
 * whether the keyword search or the default list is active. ActivityHandler receives download
 * results on the main thread, and onChoiceChanged keeps the selection counter in step with the
 * adapter.
 */
package com.telvonor.ai.ui.mine

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telvonor.ai.R
import com.telvonor.ai.base.BaseActivity
import com.telvonor.ai.bean.SearchBean
import com.telvonor.ai.databinding.ActivityMineCreateBinding
import com.telvonor.ai.ui.main.home.HomeStaggeredGridLayoutManager
import com.telvonor.ai.ui.search.SearchAdapter
import com.telvonor.ai.ui.search.SearchDecoration
import com.telvonor.ai.ui.search.SearchRvMoreAdapter
import com.telvonor.ai.ui.search.SearchViewModel
import com.telvonor.ai.view.load.CustomLoadMoreView
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.impl.LoadingPopupView
import app.mine.CreateListObserver
import app.mine.SearchResultObserver
import app.painter.ActionClickListener
import app.task.MultiTaskHandler
import ui.adapter.ClickHandler
import titlebar.ActivityActions
import paging.PagingState
import com.lxj.xpopup.core.PopupInfo
import report.ErrorReporter
import java.lang.ref.WeakReference

class MineCreateActivity : BaseActivity(), ActivityActions, SearchAdapter.ChoiceListener {
    @JvmField
    var selectedCount = DEFAULT_VALUE
    @JvmField
    var pagingState = PagingState()
    @JvmField
    var isSearching = false
    lateinit var loadView: LoadingPopupView
    lateinit var handler: ActivityHandler
    lateinit var adapter: SearchRvMoreAdapter
    lateinit var viewModel: SearchViewModel
    lateinit var binding: ActivityMineCreateBinding

    companion object {
        const val DEFAULT_VALUE = 0;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMineCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handler = ActivityHandler(this)
        // Loading popup shown while the selected items are downloaded
        val popupConfig = PopupInfo()
        val view = LoadingPopupView(this, 0)
        view.setTitle("正在下载")
        view.setStyle(LoadingPopupView.Style.ProgressBar)
        view.popupInfo = popupConfig
        loadView = view
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        with(binding.titleBar) {
            configure("我的创作", "选择", -1, this@MineCreateActivity)
            val layoutParams = binding.titleBar.layoutParams
            // The title bar's params are copied into LinearLayout.LayoutParams so that a top
            // margin can be set, pushing the bar below the status bar by
            // ErrorReporter.statusBarHeight plus 22.
            val marginLayoutParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(layoutParams)
            marginLayoutParams.setMargins(
                0,
                ErrorReporter.statusBarHeight + 22,
                0,
                0
            )
            binding.titleBar.layoutParams = marginLayoutParams
        }
        binding.searchResultRv.setHasFixedSize(true)
        binding.searchResultRv.addItemDecoration(
            SearchDecoration()
        )
        // Three spans per row; GAP_HANDLING_NONE stops the manager from moving items around to
        // fill gaps between columns.
        binding.searchResultRv.layoutManager = HomeStaggeredGridLayoutManager(3).apply {
            gapStrategy =
                StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        adapter = SearchRvMoreAdapter()
        adapter.setHasStableIds(true)
        adapter.setListener(this)
        binding.searchResultRv.adapter = adapter
        (binding.searchResultRv.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        binding.choiceResetButton.setOnClickListener(ActionClickListener(this, 2))
        binding.deleteButton.setOnClickListener(ClickHandler(this, 5))
        binding.downloadButton.setOnClickListener(
            app.detail.callbacks.ActionClickListener(
                this,
                3
            )
        )
        binding.editView.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is handled and consumed. Any other action
                // returns false and falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val editText = binding.editView.text
                    if (editText.isNotEmpty()) {
                        pagingState.page = 0
                        pagingState.refresh()
                        searchKeyword(binding.editView.text.toString(), false)
                    } else {
                        pagingState.page = 0
                        pagingState.refresh()
                        isSearching = false
                        loadDefaultList(false)
                    }
                    return true
                }
                return false
            }
        })
        with(adapter.loadMoreModule) {
            isEnableLoadMore = true
            // With preLoadNumber 1, the next page is requested once the list scrolls to within one
            // item of its end.
            preLoadNumber = 1
            isAutoLoadMore = true
        }
        with(adapter) {
            setEmptyView(R.layout.empty_view)
            isUseEmpty = true
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            // Allows loading more even when the first page does not fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        }
        adapter.loadMoreModule.setOnLoadMoreListener(MultiTaskHandler(this, 5))
        pagingState.page = 0
        pagingState.refresh()
        loadDefaultList(false)

    }

    /**
     * Each call observes a new LiveData tied to this activity's lifecycle. SearchResultObserver
     * receives isRefresh, and the current page is passed as a string.
     */
    fun loadDefaultList(isRefresh: Boolean) {
        isSearching = false
        val modelLiveData =
            viewModel.searchByPage(pagingState.page.toString())
        modelLiveData.observe(this, SearchResultObserver(isRefresh, this))
    }

    /**
     * Same flow as loadDefaultList, but the keyword and page go in a SearchBean and the result is
     * handled by CreateListObserver.
     */
    fun searchKeyword(keyword: String, isRefresh: Boolean) {
        isSearching = true
        val beanLiveData =
            viewModel.searchByBean(SearchBean(keyword, pagingState.page.toString()))
        beanLiveData.observe(this, CreateListObserver(isRefresh, this))
    }

    override fun onBackClick() {
        finish()
    }


    /**
     * Toggles choice mode. When leaving it, the reset button is clicked while choiceMode is still
     * true, then the search group comes back and the choice groups are hidden. Entering it does
     * the reverse.
     */
    override fun onRightClick() {
        if (adapter.choiceMode) {
            binding.choiceResetButton.callOnClick()
            adapter.choiceMode = false
            binding.searchGp.visibility = View.VISIBLE
            binding.chooseGp.visibility = View.GONE
            binding.choiceDealGp.visibility = View.GONE
            binding.titleBar.setRightText("选择")
        } else {
            adapter.choiceMode = true
            binding.searchGp.visibility = View.GONE
            binding.chooseGp.visibility = View.VISIBLE
            binding.choiceDealGp.visibility = View.VISIBLE
            binding.titleBar.setRightText("搜索")
        }
    }

    /**
     * Runs on the main looper so that UI calls made from messages are on the UI thread.
     */
    class ActivityHandler(activity: MineCreateActivity) : Handler(Looper.getMainLooper()) {
        /**
         * A weak reference lets pending messages avoid keeping a finished activity alive. If it
         * has been collected, get returns null and the message is ignored.
         */
        val activityRef: WeakReference<MineCreateActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            // 1009 signals that the download has finished
            if (msg.what == 1009) {
                val activity = activityRef.get()
                if (activity != null) {
                    activity.loadView.dismiss()
                    // Choice mode is on while downloading, so this toggle leaves it.
                    activity.onRightClick()
                    ToastUtils.showToast(activity, "下载完成")
                }
            }
            // 1010 signals that an item could not be saved; the choice stays for another try
            if (msg.what == 1010) {
                val activity = activityRef.get()
                if (activity != null) {
                    activity.loadView.dismiss()
                    ToastUtils.showToast(activity, "下载失败")
                }
            }
        }
    }

    /**
     * Adds or removes one per change. For example, checking two items and unchecking one leaves
     * the count at 1.
     */
    override fun onChoiceChanged(isChecked: Boolean) {
        selectedCount = if (isChecked) selectedCount + 1 else selectedCount - 1
        binding.choiceNumberTv.text = "已选 $selectedCount 项"
    }
}
