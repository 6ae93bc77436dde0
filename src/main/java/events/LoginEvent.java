package events;

/**
 * Posted on the default EventBus when the login state changes; MineFragment reloads the profile
 * for code 1 or 2.
 */
public final class LoginEvent {
    public final int code;

    public LoginEvent(int code) {
        this.code = code;
    }
}
