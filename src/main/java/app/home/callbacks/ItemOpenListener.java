/*
 * Callback for opening a home gallery item; DetailNavigator implements it by launching the detail
 * screen.
 */
package app.home.callbacks;

import com.telvonor.ai.data.home.Data;

public interface ItemOpenListener {
    void openItem(Data data);
}
