/*
 * Static storage and logging helpers shared by the app. The getters and setters lazily open the
 * default MMKV instance into kvStore and read or write single keys, and clearUserInfo removes a
 * fixed set of user keys. writeLogLines appends comma-joined lines to a size-capped file, and
 * logException feeds stack traces into it; both are skipped until logFileName and logTag are set.
 * packBytes joins byte chunks behind text length prefixes, and construct supplies empty ArrayDeque
 * instances through Gson's ObjectConstructor.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

import app.state.LoadState;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.google.gson.internal.ObjectConstructor;
import report.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

public final class AppLogStore implements ObjectConstructor {
    public static MMKV kvStore;
    public static String logDir = "";
    public static String logFileName = "";
    public static String logTag = "";
    public static final LoadState stateNone = new LoadState("NONE");
    public static final LoadState statePending = new LoadState("PENDING");

    /**
     * Returns a new empty ArrayDeque on every call, so each collection Gson fills gets its own
     * instance.
     */
    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        return new ArrayDeque();
    }

    // Each chunk is written as a five-digit decimal length followed by its bytes.
    public static byte[] packBytes(byte[]... chunks) {
        // With no chunks the caller gets null rather than an empty array.
        if (chunks.length == 0) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        DataOutputStream dataOutputStream = null;
        byte[] byteArray = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            for (byte[] chunk : chunks) {
                dataOutputStream.write(String.format(Locale.getDefault(), "%05d", Integer.valueOf(chunk.length)).getBytes());
                dataOutputStream.write(chunk);
            }
            dataOutputStream.flush();
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            ErrorReporter.report(e);
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception unused) {
                }
            }
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (Exception unused2) {
                }
            }
        }
        return byteArray;
    }

    public static synchronized void logException(Throwable throwable) {
        synchronized (AppLogStore.class) {
            // A null throwable still produces one empty entry, so the file gets a line such as
            // "tag, " with nothing after it.
            ArrayList arrayList = new ArrayList();
            String trace = "";
            if (throwable != null) {
                StringWriter stringWriter = new StringWriter();
                throwable.printStackTrace(new PrintWriter(stringWriter));
                trace = stringWriter.toString();
            }
            arrayList.add(trace);
            writeLogLines(arrayList);
        }
    }

    /**
     * Joins logTag and each element with ", " into one line. For example, tag "T" and elements "a"
     * and "b" give "T, a, b\n". Each element must be a String. The cast sits outside the try, so a
     * non-String element throws ClassCastException before any file work starts.
     */
    public static synchronized void writeLogLines(List<? extends Object> list) {
        synchronized (AppLogStore.class) {
            if (!TextUtils.isEmpty(logFileName) && !TextUtils.isEmpty(logTag)) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(logTag);
                Iterator<? extends Object> it = list.iterator();
                while (it.hasNext()) {
                    stringBuffer.append(", " + ((String) it.next()));
                }
                stringBuffer.append("\n");
                // Any I/O failure while creating the folder or file, or while writing, is
                // swallowed, and the line is lost.
                try {
                    File file = new File(logDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file2 = new File(logDir, logFileName);
                    if (!file2.exists()) {
                        file2.createNewFile();
                    }
                    // Append while the file stays within 50 KB, otherwise start it anew.
                    Writer fileWriter = ((long) stringBuffer.length()) + file2.length() <= ((long) 51200) ? new FileWriter(file2, true) : new FileWriter(file2);
                    try {
                        fileWriter.write(stringBuffer.toString());
                        fileWriter.flush();
                    } finally {
                        fileWriter.close();
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * Removes eight user keys. Each removal reads kvStore again and is skipped if no MMKV instance
     * could be opened.
     */
    public static final void clearUserInfo() {
        if (kvStore == null) {
            kvStore = MMKV.defaultMMKV();
        }
        MMKV mmkv = kvStore;
        if (mmkv != null) {
            mmkv.remove("id");
        }
        MMKV mmkv2 = kvStore;
        if (mmkv2 != null) {
            mmkv2.remove("phone");
        }
        MMKV mmkv3 = kvStore;
        if (mmkv3 != null) {
            mmkv3.remove("name");
        }
        MMKV mmkv4 = kvStore;
        if (mmkv4 != null) {
            mmkv4.remove("avatar");
        }
        MMKV mmkv5 = kvStore;
        if (mmkv5 != null) {
            mmkv5.remove("vip_expired_at");
        }
        MMKV mmkv6 = kvStore;
        if (mmkv6 != null) {
            mmkv6.remove("is_vip");
        }
        MMKV mmkv7 = kvStore;
        if (mmkv7 != null) {
            mmkv7.remove("score");
        }
        MMKV mmkv8 = kvStore;
        if (mmkv8 != null) {
            mmkv8.remove("token");
        }
    }

    public static final void saveInt(String key, int value) {
        if (kvStore == null) {
            kvStore = MMKV.defaultMMKV();
        }
        MMKV mmkv = kvStore;
        if (mmkv != null) {
            mmkv.putInt(key, value);
        }
    }

    public static final void saveString(String key, String value) {
        // A null value throws here, before the store is opened or touched.
        Intrinsics.checkNotNullParameter(value, "value");
        if (kvStore == null) {
            kvStore = MMKV.defaultMMKV();
        }
        MMKV kvStore2 = kvStore;
        if (kvStore2 != null) {
            kvStore2.putString(key, value);
        }
    }

    public static final String getString(String key) {
        if (kvStore == null) {
            kvStore = MMKV.defaultMMKV();
        }
        MMKV mmkv = kvStore;
        // A missing key yields "". If no MMKV instance is available, the null result makes
        // checkNotNull throw instead of returning.
        String string = mmkv != null ? mmkv.getString(key, "") : null;
        Intrinsics.checkNotNull(string);
        return string;
    }

    public static final int getIntOrNeg101(String key) {
        if (kvStore == null) {
            kvStore = MMKV.defaultMMKV();
        }
        MMKV mmkv = kvStore;
        // A missing key yields -101. As in getString, a null store makes checkNotNull throw.
        Integer value = mmkv != null ? Integer.valueOf(mmkv.getInt(key, -101)) : null;
        Intrinsics.checkNotNull(value);
        return value.intValue();
    }

    public static final int getIntOrZero(String key) {
        if (kvStore == null) {
            kvStore = MMKV.defaultMMKV();
        }
        MMKV mmkv = kvStore;
        // A missing key yields 0, so a stored 0 cannot be told apart from an absent key.
        Integer value = mmkv != null ? Integer.valueOf(mmkv.getInt(key, 0)) : null;
        Intrinsics.checkNotNull(value);
        return value.intValue();
    }
}
