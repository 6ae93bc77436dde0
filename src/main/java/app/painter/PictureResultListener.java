/*
 * Receives the gallery picker's result for the painter screen and starts the upload of each picked
 * image. For each item it first fills in a zero width or height by measuring the file, then shows
 * the image as the preview, hides the choose tip and shows the delete button. It then requests an
 * OSS token and observes it with OssTokenObserver type 0, which performs the upload and shows the
 * loading popup. A cancelled pick leaves the screen unchanged.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.telvonor.ai.databinding.FragmentPainterBinding;
import com.telvonor.ai.ui.create.fragment.PainterFragment;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.oss.ImageLoader;
import app.repository.ApiRepository;

public final class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
    public final PainterFragment fragment;

    public PictureResultListener(PainterFragment painterFragment) {
        this.fragment = painterFragment;
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onCancel() {
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onResult(ArrayList<LocalMedia> result) {
        MediaExtraInfo mediaSize;
        Intrinsics.checkNotNullParameter(result, "result");
        PainterFragment painterFragment = this.fragment;
        Iterator<LocalMedia> it = result.iterator();
        // The picker allows one image, so the loop normally runs once; each extra item would start
        // its own token request and upload.
        while (it.hasNext()) {
            LocalMedia media = it.next();
            // Measure the media when the picker did not report its size
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                // Image sizes and video sizes are measured by different MediaUtils calls; any
                // other MIME type keeps its zero size.
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    mediaSize = MediaUtils.getImageSize(painterFragment.requireContext(), media.getPath());
                    media.setWidth(mediaSize.getWidth());
                    media.setHeight(mediaSize.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    mediaSize = MediaUtils.getVideoSize(painterFragment.requireContext(), media.getPath());
                    media.setWidth(mediaSize.getWidth());
                    media.setHeight(mediaSize.getHeight());
                }
            }
            Context requireContext = painterFragment.requireContext();
            FragmentPainterBinding fragmentPainterBinding = painterFragment.binding;
            if (fragmentPainterBinding != null) {
                // The preview is loaded from the real path, which is also the path
                // OssTokenObserver later uploads.
                ImageLoader.load(requireContext, fragmentPainterBinding.chooseResultIm, media.getRealPath());
                FragmentPainterBinding fragmentPainterBinding2 = painterFragment.binding;
                if (fragmentPainterBinding2 != null) {
                    fragmentPainterBinding2.chooseResultTip.setVisibility(View.GONE);
                    FragmentPainterBinding fragmentPainterBinding3 = painterFragment.binding;
                    if (fragmentPainterBinding3 != null) {
                        fragmentPainterBinding3.deleteUpload.setVisibility(View.VISIBLE);
                        LiveData tokenData = ApiRepository.getOssToken();
                        FragmentActivity requireActivity = painterFragment.requireActivity();
                        // The token is observed with the activity as lifecycle owner, so the
                        // observer stays active after the fragment's view is gone, until the
                        // activity is destroyed.
                        tokenData.observe(requireActivity, new OssTokenObserver(painterFragment, media, 0));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
