/*
 * Fetches network info, Wi-Fi info and two identifiers by passing CachedCall.get a validator, a
 * Callable and numeric and time arguments. Each validator accepts its expected type or null. Each
 * Callable reads its value from a system service or a lazily created provider. getUtdid and
 * getDeviceId guard their shared singletons with class locks. getDeviceId skips CachedCall
 * entirely and returns an empty string when its config check fails.
 */
package network;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import android.text.TextUtils;

import app.stat.RecordStore;

import utdid.UtdidInfo;
import utdid.UtdidProvider;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class NetworkHelper {
  public static NetworkInfo getActiveNetworkInfo(Context context) {
    Context appContext = CachedCall.appContext(context);
    // NetworkInfoValidator checks the result, and ActiveNetworkCallable reads it on the
    // application context.
    return (NetworkInfo) CachedCall.get(2, 10L, TimeUnit.SECONDS,
        new NetworkInfoValidator(),
        new ActiveNetworkCallable(appContext),
        false,
        10L, TimeUnit.SECONDS,
        null,
        false);
  }

  public static WifiInfo getWifiInfo(com.alipay.sdk.m.w.a tag, Context context) {
    Context appContext = CachedCall.appContext(context);
    return (WifiInfo) CachedCall.get(5, 10L, TimeUnit.SECONDS,
        new CachedCall.Validator() {
          @Override
          public final Object validate(Object value) {
            // Null passes, so a lookup that yields no connection info still counts as an accepted
            // result.
            return (value instanceof WifiInfo) || value == null;
          }
        },
        new Callable() {
          @Override
          public final Object call() {
            // Uses the application context captured above, not the caller's context.
            WifiManager wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo();
          }
        },
        false,
        10L, TimeUnit.SECONDS,
        tag,
        false);
  }

  public static String getUtdid(com.alipay.sdk.m.w.a tag, Context context) {
    Context appContext = CachedCall.appContext(context);
    return (String) CachedCall.get(3, 1L, TimeUnit.DAYS,
        new CachedCall.Validator() {
          @Override
          public final Object validate(Object value) {
            return value instanceof String || value == null;
          }
        },
        new Callable() {
          @Override
          public final Object call() {
            String realUtdid;
            try {
              UtdidInfo utdidProvider = UtdidProvider.instance;
              synchronized (UtdidProvider.class) {
                // The instance is read again inside the lock, so two threads cannot both create
                // it.
                utdidProvider = UtdidProvider.instance;
                if (null == utdidProvider) {
                  // With a null context nothing is created, and the fallback below applies.
                  if (appContext != null) {
                    utdidProvider = UtdidProvider.create(appContext);
                    UtdidProvider.instance = utdidProvider;
                  }
                }

                // Falls back to an all-f placeholder when no utdid is available
                if (null != utdidProvider && !TextUtils.isEmpty(utdidProvider.value)) {
                  realUtdid = utdidProvider.value;
                } else {
                  realUtdid = "ffffffffffffffffffffffff";
                }
              }

            } catch (Throwable e) {
              realUtdid = "";
              RecordStore.record(tag, "third", "GetUtdidEx", e.getClass().getName());
            }

            return realUtdid;
          }
        },
        true,
        3L, TimeUnit.SECONDS,
        tag,
        false);
  }

  public static String getDeviceId(com.alipay.sdk.m.w.a tag, Context context) {
    com.alipay.sdk.m.o.b appConfig = com.alipay.sdk.m.o.b.i();
    // The lookup runs only when z() on the config object returns true; otherwise the result is an
    // empty string.
    if (appConfig.z()) {
      Context appContext = CachedCall.appContext(context);
      return (String) CachedCall.get(1, 1L, TimeUnit.DAYS,
          new CachedCall.Validator() {
            @Override
            public final Object validate(Object value) {
              return value instanceof String || value == null;
            }
          },
          new Callable() {
            @Override
            public final Object call() {
              String readValue;
              synchronized (com.alipay.sdk.m.c.c.class) {
                if (null == appContext) {
                  throw new RuntimeException("Context is null");
                }

                // A call on the main thread throws out of this Callable.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                  throw new IllegalStateException("Cannot be called from the main thread");
                }

                // Lazily creates the device id source once
                if (null == com.alipay.sdk.m.c.c.a && !com.alipay.sdk.m.c.c.b) {
                  synchronized (com.alipay.sdk.m.c.c.class) {
                    if (null == com.alipay.sdk.m.c.c.a && !com.alipay.sdk.m.c.c.b) {
                      com.alipay.sdk.m.c.c.a = com.alipay.sdk.m.d.a.a(appContext);
                      com.alipay.sdk.m.c.c.b = true;
                    }
                  }

                }

                com.alipay.sdk.m.c.b provider = com.alipay.sdk.m.c.c.a;
                if (null != provider) {
                  // Exceptions from reading the value are swallowed and reported as null.
                  try {
                    readValue = provider.a(appContext);
                  } catch (Exception e) {
                    readValue = null;
                  }
                } else {
                  readValue = null;
                }

                return readValue;
              }
            }
          },
          true,
          200L, TimeUnit.MILLISECONDS,
          tag,
          true);
    }
    return "";
  }
}
