package titlebar;

/**
 * What a screen with a TitleBarView does when its back button or its right text or icon is tapped.
 */
public interface ActivityActions {
    void onBackClick();

    void onRightClick();
}
