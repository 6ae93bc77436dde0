/*
 * Handles LiveData results for two owners, chosen by kind. Kind 0 only checks that its
 * FreeFragment is not null and ignores the style model it receives. Every other kind expects a
 * RechargeActivity and an AliPayModel, and passes the model's data to a TaskRunnable with id 7
 * started on its own thread. Each non-null result therefore starts one new thread.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.task.TaskRunnable;

import com.telvonor.ai.data.detail.CreatorStyleAndParameterModel;
import com.telvonor.ai.data.pay.AliPayModel;
import com.telvonor.ai.ui.create.fragment.FreeFragment;
import com.telvonor.ai.ui.integral.RechargeActivity;

public final class PayResultObserver implements Observer {
    public final int kind;
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                FreeFragment freeFragment = (FreeFragment) this.owner;
                CreatorStyleAndParameterModel creatorStyleAndParameterModel = (CreatorStyleAndParameterModel) obj;
                Intrinsics.checkNotNullParameter(freeFragment, "this$0");
                return;
            default:
                RechargeActivity rechargeActivity = (RechargeActivity) this.owner;
                AliPayModel aliPayModel = (AliPayModel) obj;
                int i3 = RechargeActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter((Object) rechargeActivity, "this$0");
                // A null model starts nothing.
                if (aliPayModel != null) {
                    // The task runs on a new thread; it posts the RechargeEvent once the pay
                    // result says paid.
                    new Thread(new TaskRunnable(rechargeActivity, aliPayModel.getData(), 7)).start();
                    return;
                }
                return;
        }
    }

    /**
     * Takes owner first and kind second.
     */
    public PayResultObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
