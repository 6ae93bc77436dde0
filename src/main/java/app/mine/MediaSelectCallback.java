/*
 * Handles the media picker's result for MineInfoActivity. For each chosen LocalMedia, it fills in
 * a missing width or height by probing the file as an image or a video. It then calls
 * ApiRepository.getOssToken and observes the returned LiveData with an OssTokenObserver, bound to
 * the activity, that media, and mode 1. Cancelling the picker does nothing.
 */
package app.mine;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import com.telvonor.ai.ui.mine.MineInfoActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;

import java.util.ArrayList;
import java.util.Objects;

import app.painter.OssTokenObserver;
import app.repository.ApiRepository;

public final class MediaSelectCallback implements OnResultCallbackListener<LocalMedia> {
    public final MineInfoActivity activity;

    public MediaSelectCallback(MineInfoActivity mineInfoActivity) {
        this.activity = mineInfoActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(ArrayList<LocalMedia> result) {
        Intrinsics.checkNotNullParameter(result, "result");

        for (LocalMedia media : result) {
            Objects.requireNonNull(this.activity);
            // Sizes are probed only when width or height is 0. Media whose type is neither image
            // nor video keeps its zero sizes.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                MediaExtraInfo size;
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    size = MediaUtils.getImageSize(this.activity, media.getPath());
                    media.setWidth(size.getWidth());
                    media.setHeight(size.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    size = MediaUtils.getVideoSize(this.activity, media.getPath());
                    media.setWidth(size.getWidth());
                    media.setHeight(size.getHeight());
                }
            }

            // getOssToken is called once per chosen item, and each result gets its own observer
            // tied to the activity's lifecycle. Picking three files therefore creates three token
            // observers.
            LiveData tokenData = ApiRepository.getOssToken();
            MineInfoActivity owner = this.activity;
            tokenData.observe(owner, new OssTokenObserver(owner, media, 1));
        }
    }
}
