package app.task

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.detail.callbacks.DetailObserver
import app.detail.callbacks.ReportCallback
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import network.ApiClient
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import api.ApiService
import com.telvonor.ai.bean.ReportBean
import com.telvonor.ai.data.create.Report
import com.telvonor.ai.data.home.HomeBannerItem
import com.telvonor.ai.ui.detail.DetailActivity
import com.telvonor.ai.ui.main.home.HomeFragment
import com.telvonor.ai.ui.search.SearchPopupWindow
import com.youth.banner.listener.OnBannerListener

/**
 * Each method casts target to the one class it expects, so a method called on an instance built
 * for another target throws ClassCastException.
 */
class UiCallback(private val target: Any, private val type: Int) :
    OnInputConfirmListener, OnBannerListener<Any?>, OnLoadMoreListener {

    override fun onConfirm(content: String) {
        val activity = target as DetailActivity
        // Empty content sends nothing and registers no observer.
        if (content.length > 0) {
            // Throws NullPointerException before any request when the activity has no viewModel.
            activity.viewModel!!
            val bean = ReportBean(activity.generationId, content)
            val reportResult = MutableLiveData<Report>()
            ApiClient.INSTANCE.getRetrofit().create(ApiService::class.java).report(ApiClient.INSTANCE.getToken(), ApiClient.INSTANCE.toBody(bean))
                    .enqueue(ReportCallback(reportResult))
            // The activity is the lifecycle owner, so results stop arriving once it is destroyed.
            reportResult.observe(activity, DetailObserver(activity, 1))
        }
    }

    override fun OnBannerClick(data: Any?, position: Int) {
        val fragment = target as HomeFragment
        val intent: Intent = Intent(fragment.context, DetailActivity::class.java)
        //不显示进度条
        intent.putExtra("progress", false)
        // Any data that is not a HomeBannerItem throws ClassCastException.
        val bannerItem: HomeBannerItem = data as HomeBannerItem
        intent.putExtra("generation_id", bannerItem.generation_id)
        intent.putExtra("user_id", bannerItem.user_id)
        intent.putExtra("index", bannerItem.index)
        fragment.startActivity(intent)
    }

    fun attachCompleter(completer: Any?): Any? {
        // type 0 expects a Camera2CameraControl target, 1 a CameraRepository, and any other value
        // a DeferrableSurface. CameraX internals, not linked into this app; nothing here calls it.
        throw UnsupportedOperationException("CameraX completer")
    }

    override fun onLoadMore() {
        val popup = target as SearchPopupWindow
        // The popup keeps no page count and has no next page to load, so load-more ends instead;
        // with pendingFlag set and empty text nothing is done. The !! below throws when editView
        // or its text is null.
        if (!popup.pendingFlag) {
            popup.adapter.loadMoreModule.loadMoreEnd()
        }else {
            val text: CharSequence? = popup.editView?.getText()
            if (text!!.length > 0) {
                popup.adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }
}
