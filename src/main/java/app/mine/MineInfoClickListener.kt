/*
 * Handles two click behaviours chosen by the integer given at construction. Action 0 copies the
 * user id shown in the activity's binding to the clipboard and shows a toast. Any other value
 * opens a gallery picker limited to one image, and the picked result goes to a MediaSelectCallback
 * built with the same activity.
 */
package app.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.telvonor.ai.ui.mine.MineInfoActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.utils.ToastUtils
import image.ImageEngineImpl
import style.SelectorStyleFactory

class MineInfoClickListener(val activity: MineInfoActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            // 0: copy the user id to the clipboard
            0 -> {
                // The binding!! fails with a NullPointerException if the binding is unset when
                // clicked; the text is read at click time.
                val mUserId = activity.binding!!.userId.text.toString()
                val done: ClipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // AiPainter is only the clip's label, and the copied content is the id alone.
                val clipData = ClipData.newPlainText("AiPainter", mUserId);
                done.setPrimaryClip(clipData)
                ToastUtils.showToast(activity, "已复制到粘贴板")

            }
            // any other action: pick a single image from the gallery
            else -> {
                // SINGLE mode together with setMaxSelectNum(1) allows at most one image, and the
                // selection arrives later through the callback.
                PictureSelector
                    .create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(SelectorStyleFactory.selectorStyle(activity))
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setMaxSelectNum(1)
                    .setImageEngine(ImageEngineImpl.Holder.instance)
                    .forResult(MediaSelectCallback(activity))
            }

        }
    }
}
