package callback;

import androidx.lifecycle.Observer;

/**
 * Observes the device upload answer and ignores it: the splash screen moves on without waiting.
 */
public final class DeviceObserver implements Observer<Object> {
    public static final DeviceObserver INSTANCE = new DeviceObserver();

    private DeviceObserver() {
    }

    @Override
    public final void onChanged(Object value) {
    }
}
