package app.painter;

import androidx.lifecycle.Observer;

import app.bus.EventHub;
import app.event.RechargeEvent;
import app.task.TaskRunnable;

import com.telvonor.ai.data.detail.CreatorStyleAndParameterModel;
import com.telvonor.ai.data.pay.AliPayModel;
import com.telvonor.ai.ui.create.fragment.FreeFragment;
import com.telvonor.ai.ui.integral.RechargeActivity;

/**
 * Observer shared by two screens. kind picks the branch, and owner must be the type that branch
 * casts to.
 */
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
                s.c.g((Object) freeFragment, "this$0");
                FreeFragment.Companion companion = FreeFragment.Companion;
                return;
            default:
                RechargeActivity rechargeActivity = (RechargeActivity) this.owner;
                AliPayModel aliPayModel = (AliPayModel) obj;
                int i3 = RechargeActivity.REQUEST_CODE;
                s.c.g((Object) rechargeActivity, "this$0");
                // A null model starts nothing and posts no event.
                if (aliPayModel != null) {
                    // The task runs on a new thread. The RechargeEvent is posted right after the
                    // thread starts, without waiting for it to finish.
                    new Thread(new TaskRunnable(rechargeActivity, aliPayModel.getData(), 7)).start();
                    EventHub.getDefault().post(new RechargeEvent());
                    return;
                }
                return;
        }
    }

    public PayResultObserver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
