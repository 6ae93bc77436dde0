/*
 * Observes two LiveData streams for the detail screen, and the kind chosen in the constructor
 * decides which. Kind 0 drives progress polling through the activity's handler: below 100 it sends
 * message 1000 after one second with the value attached, and at 100 or more it sends 1001 once.
 * Any other kind takes a created DetailInfoModel, stores its id, writes the user id, generation
 * id, progress flag and index into the activity's intent, and then calls bindDetail.
 */
package app.detail.callbacks;


import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Message;

import androidx.lifecycle.Observer;

import com.telvonor.ai.data.create.progress.GenerationProgress;
import com.telvonor.ai.data.detail.de.DetailInfoModel;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.tencent.mmkv.MMKV;

import app.storage.AppLogStore;

public final class ProgressObserver implements Observer {
    public final int kind;
    public final DetailActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                DetailActivity detailActivity = this.activity;
                GenerationProgress generationProgress = (GenerationProgress) value;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // A null value sends no message, so no further progress poll is scheduled.
                if ((generationProgress != null ? Integer.valueOf(generationProgress.getProgress()) : null) != null) {
                    if (generationProgress.getProgress() < 100) {
                        Message msg = Message.obtain(detailActivity.handler, 1000);
                        msg.obj = Integer.valueOf(generationProgress.getProgress());
                        // The one-second delay sets the polling rate, e.g. a value of 40 is
                        // rechecked after 1000 ms.
                        detailActivity.handler.sendMessageDelayed(msg, 1000L);
                        return;
                    }
                    // Progress of 100 or more ends polling with a single message.
                    detailActivity.handler.sendEmptyMessage(1001);
                }
                return;
            }
            default: {
                DetailActivity detailActivity = this.activity;
                DetailInfoModel model = (DetailInfoModel) value;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                if (model != null) {
                    detailActivity.generationId = String.valueOf(model.getId());
                    Intent intent = detailActivity.getIntent();
                    if (AppLogStore.kvStore == null) {
                        // The MMKV store is created lazily here and then shared through the
                        // AppLogStore field.
                        AppLogStore.kvStore = MMKV.defaultMMKV();
                    }
                    MMKV mmkv = AppLogStore.kvStore;
                    Integer userId = null;
                    if (mmkv != null) {
                        // -101 is returned when no "id" has been stored.
                        userId = mmkv.getInt("id", -101);
                    }
                    intent.putExtra("user_id", userId.intValue());
                    // All intent extras are written before bindDetail() is called.
                    detailActivity.getIntent().putExtra("generation_id", model.getId());
                    detailActivity.getIntent().putExtra("progress", true);
                    detailActivity.getIntent().putExtra("index", detailActivity.index);
                    // bindDetail runs last, so it reads the extras written above.
                    detailActivity.bindDetail();
                }
                return;
            }
        }
    }

    public ProgressObserver(DetailActivity detailActivity, int kind) {
        this.kind = kind;
        this.activity = detailActivity;
    }
}
