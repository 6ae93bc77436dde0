/*
 * Maps numbered messages on the given looper to detail-screen updates: progress, completion with
 * reload, or a toast with popup dismissal; unknown codes are ignored.
 */
package app.detail.callbacks

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.telvonor.ai.ui.detail.DetailActivity
import com.luck.picture.lib.utils.ToastUtils
import java.lang.ref.WeakReference

class DownloadHandler (activity: DetailActivity, looper: Looper) : Handler(looper) {
    /**
     * Held weakly so queued messages do not keep the activity alive; once it is collected, get()
     * returns null and every branch is skipped.
     */
    var activityRef: WeakReference<DetailActivity> = WeakReference(activity)

    override fun handleMessage(msg: Message) {
        val activity = activityRef.get()
        when(msg.what) {
            // 进度更新
            1000 -> {
                // msg.obj must be a boxed Int percentage, so 42 shows "42%" and sets the bar to
                // 42; any other type throws ClassCastException.
                activity?.let { act ->
                    val progress = msg.obj as Int
                    act.binding!!.progressTv.text = "$progress%"
                    act.binding!!.progressView.progress = progress
                    act.loadWithProgress(false)
                }
            }
            // 进度结束
            1001 -> {
                // Only when isOwner is true is the bar forced to 100, the group hidden and details
                // reloaded; otherwise the message does nothing.
                activity?.let { act ->
                    if (act.isOwner){
                        act.binding!!.progressTv.text = "100%"
                        act.binding!!.progressView.progress = 100
                        act.binding!!.progressGroup.visibility = View.GONE
                        act.loadDetail()
                    }
                }
            }
            // 下载完成
            1003 -> {
                activity?.let { act ->
                    ToastUtils.showToast(act, "下载完成")
                    act.loadingPopup.delayDismiss(800)
                }
            }
            // 下载失败
            1004 -> {
                activity?.let { act ->
                    ToastUtils.showToast(act, "下载失败")
                    act.loadingPopup.dismiss()
                }
            }
        }
    }
}
