/*
 * Handles two clicks on the detail screen, chosen by type. Type 0 opens an empty input dialog
 * whose confirmed text goes to UiCallback mode 3. Every other type maps the activity's images to
 * their URLs, shows the loading popup, and saves each URL on its own single-thread executor. A
 * shared DownloadListener gets every index's progress.
 */
package app.detail.callbacks;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.telvonor.ai.data.detail.de.Image;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;

import gallery.SaveTask;
import app.oss.ImageLoader;
import app.task.UiCallback;

public final class DetailActionClickListener implements View.OnClickListener {
    /**
     * 0 opens the dialog; any other value runs the save path.
     */
    public final int type;
    public final DetailActivity activity;

    public DetailActionClickListener(DetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                DetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PopupInfo confirmOptions = new PopupInfo();
                // Passed as the dialog's confirm listener, so it receives the text the user
                // confirms.
                UiCallback uiCallback = new UiCallback(activity, 3);
                InputConfirmPopupView inputConfirmPopupView = new InputConfirmPopupView(activity, 0);
                inputConfirmPopupView.setTitleContent("举报", "", null);
                // A null input leaves the dialog empty, with no prefilled text.
                inputConfirmPopupView.inputContent = null;
                inputConfirmPopupView.setListener(uiCallback, null);
                inputConfirmPopupView.popupInfo = confirmOptions;
                inputConfirmPopupView.show();
                return;
            default:
                DetailActivity detailActivity = this.activity;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // A null image list leaves the URL list null, so no save task starts.
                Iterable<Image> images = detailActivity.images;
                List<String> list;
                if (images != null) {
                    // collectionSizeOrDefault gives the collection's size as the starting
                    // capacity, or 10 when images is an Iterable that is not a Collection.
                    list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
                    for (Image image : images) {
                        list.add(image.getUrl());
                    }
                } else {
                    list = null;
                }
                // loadingPopup must be set, or the branch ends by throwing for "loadingPopup".
                BasePopupView basePopupView = detailActivity.loadingPopup;
                if (basePopupView != null) {
                    basePopupView.show();
                    // Created before the null check, with the URL list it will report on.
                    DownloadListener listener = new DownloadListener(list, detailActivity);
                    if (list != null) {
                        ImageLoader saveWorker = new ImageLoader();
                        // An empty list shows the popup but starts no tasks.
                        if (list.size() > 0) {
                            int nextIndex = 0;
                            do {
                                int index = nextIndex;
                                nextIndex++;
                                // Each index's progress is reported before its task is submitted;
                                // 2 URLs give indexes 0 and 1 and two executors.
                                listener.showProgress(index);
                                // Each image is saved on its own background thread
                                ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
                                saveExecutor.execute(new SaveTask(saveWorker, detailActivity, list, index, listener));
                                // The thread ends once its task is done.
                                saveExecutor.shutdown();
                            } while (nextIndex < list.size());
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingPopup");
                throw null;
        }
    }
}
