/*
 * Reads the current active network info from the connectivity service, as a Callable whose call()
 * can run off the caller's thread.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.concurrent.Callable;

public final class ActiveNetworkCallable implements Callable {
  public final Context appContext;

  public ActiveNetworkCallable(Context appContext) {
    this.appContext = appContext;
  }

  @Override
  public final Object call() {
    ConnectivityManager connectivityManager = (ConnectivityManager)
        this.appContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    // Returns null when there is no active network.
    return connectivityManager.getActiveNetworkInfo();
  }
}
