package permission;

import com.telvonor.ai.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run when the first-run permission popup is confirmed: the splash screen goes on.
 */
public final class PermissionCallback implements Function0<Unit> {
    public final SplashActivity activity;

    public PermissionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.registerDevice();
        return Unit.INSTANCE;
    }
}
