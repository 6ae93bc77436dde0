package app.task;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;

import com.alipay.sdk.app.PayTask;
import com.telvonor.ai.bean.UpdateUserAvatar;
import com.telvonor.ai.ui.mine.MineInfoActivity;
import com.telvonor.ai.ui.mine.UserViewModel;

import java.util.Map;
import java.util.Set;

import app.mine.UserInfoObserver;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that forwards to one of several targets selected by {@code mode}.
 */
public final class TaskRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object argument;

    /**
     * Argument order is owner, then argument, then mode.
     */
    public TaskRunnable(Object object, Object object2, int i) {
        this.mode = i;
        this.owner = object;
        this.argument = object2;
    }

    @Override
    public final void run() {
        // Modes map to owner and argument types. 0 is Camera2CameraControl with a Completer, and 1
        // is ConstantObservable with an Observer. 2 is LiveDataObservable with a Completer, and 3
        // is CameraController with a CameraSelector. 4 is ViewTransition with View[], and 5 is
        // FontCallback with a Typeface. 6 is MineInfoActivity with a String, and any other mode is
        // an Activity with an order String for PayTask.
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ConstantObservable.a((ConstantObservable) owner, (Observable.Observer) argument);
            } else if (i == 2) {
                LiveDataObservable.c((LiveDataObservable) owner, (CallbackToFutureAdapter.Completer) argument);
            } else if (i == 3) {
                CameraController.d((CameraController) owner, (CameraSelector) argument);
            } else if (i == 4) {
                ViewTransition.a((ViewTransition) owner, (View[]) argument);
            } else if (i == 5) {
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) owner, (Typeface) argument);
            } else if (i != 6) {
                Activity activity = (Activity) this.owner;
                String str = (String) this.argument;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Map<String, String> payV2 = new PayTask(activity).payV2(str, true);
                // A null result from payV2 throws here.
                Intrinsics.checkNotNullExpressionValue(payV2, "result");
                Set<String> keySet = payV2.keySet();
                for (String str2 : keySet) {
                    if (TextUtils.equals(str2, "resultStatus") || TextUtils.equals(str2, "result") || TextUtils.equals(str2, "memo")) {
                        String str3 = payV2.get(str2);
                    }
                }
            } else {
                MineInfoActivity mineInfoActivity = (MineInfoActivity) this.owner;
                String str4 = (String) this.argument;
                Intrinsics.checkNotNullParameter(mineInfoActivity, "this$0");
                UserViewModel userViewModel = mineInfoActivity.viewModel;
                Intrinsics.checkNotNull(userViewModel);
                // A null avatar string throws before any request is made.
                Intrinsics.checkNotNull(str4);
                // Observing with the activity as lifecycle owner ties the observer to that
                // activity.
                userViewModel.fetchUserInfo(new UpdateUserAvatar(str4)).observe(mineInfoActivity, new UserInfoObserver(mineInfoActivity, 1));
            }
        } else {
            Camera2CameraControl.a((Camera2CameraControl) this.owner, (CallbackToFutureAdapter.Completer) this.argument);
        }
    }
}
