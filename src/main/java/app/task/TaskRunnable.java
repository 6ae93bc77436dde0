/*
 * Runs one deferred action picked by mode. Mode 5 hands a loaded Typeface to a font callback. Mode
 * 6 asks MineInfoActivity's view model to update the avatar and observes the reply. Any mode above
 * 6 or below 0 runs a pay request for an Activity with the order string in argument.
 */
package app.task;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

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
    /**
     * It must match the owner and argument types. Mode 5 needs a FontCallback and a Typeface, mode
     * 6 a MineInfoActivity and a String, and other valid values an Activity and a String.
     */
    public final int mode;
    public final Object owner;
    public final Object argument;

    public TaskRunnable(Object owner, Object argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                // CameraX / ConstraintLayout private lambdas (modes 0 to 4): those libraries are not in
                // this build and nothing here starts these modes.
                throw new UnsupportedOperationException("TaskRunnable mode " + i);
            } else if (i == 2) {
                throw new UnsupportedOperationException("TaskRunnable mode " + i);
            } else if (i == 3) {
                throw new UnsupportedOperationException("TaskRunnable mode " + i);
            } else if (i == 4) {
                throw new UnsupportedOperationException("TaskRunnable mode " + i);
            } else if (i == 5) {
                ((ResourcesCompat.FontCallback) owner).onFontRetrieved((Typeface) argument);
            } else if (i != 6) {
                Activity activity = (Activity) this.owner;
                String str = (String) this.argument;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // payV2 runs synchronously on the thread executing run() and returns the result
                // fields as a map, which is checked to be non-null.
                Map<String, String> payV2 = new PayTask(activity).payV2(str, true);
                Intrinsics.checkNotNullExpressionValue(payV2, "result");
                Set<String> keySet = payV2.keySet();
                for (String str2 : keySet) {
                    if (TextUtils.equals(str2, "resultStatus") || TextUtils.equals(str2, "result") || TextUtils.equals(str2, "memo")) {
                        String str3 = payV2.get(str2);
                    }
                }
                // A paid recharge ("9000") tells the subscribers once the pay result is known.
                if (activity instanceof com.telvonor.ai.ui.integral.RechargeActivity && TextUtils.equals(payV2.get("resultStatus"), "9000")) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new app.event.RechargeEvent());
                }
            } else {
                MineInfoActivity mineInfoActivity = (MineInfoActivity) this.owner;
                String avatar = (String) this.argument;
                Intrinsics.checkNotNullParameter(mineInfoActivity, "this$0");
                UserViewModel userViewModel = mineInfoActivity.viewModel;
                Intrinsics.checkNotNull(userViewModel);
                // A null avatar throws here, before any update request is made.
                Intrinsics.checkNotNull(avatar);
                // Observing with the activity as lifecycle owner stops UserInfoObserver from
                // receiving once the activity is destroyed.
                userViewModel.updateUserInfo(new UpdateUserAvatar(avatar)).observe(mineInfoActivity, new UserInfoObserver(mineInfoActivity, 1));
            }
        } else {
            throw new UnsupportedOperationException("TaskRunnable mode " + i);
        }
    }
}
