// Stand-in for Tencent MMKV's MMKV (com.tencent.mmkv, com.tencent:mmkv), whose served jar needs a
// native library that does not load on a desktop JVM: only the members this app calls, plus the
// rest of the SharedPreferences / SharedPreferences.Editor interfaces that MMKV implements.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * A key-value store kept in memory and written to a file under {@code <filesDir>/mmkv/} after every
 * change, so values survive a restart of the app.
 *
 * <p>File format (this stand-in's own): a java.util.Properties file named after the store id
 * ("mmkv.default" for the default store). Every value carries a one-letter type prefix: {@code i:}
 * int, {@code l:} long, {@code f:} float, {@code b:} boolean, {@code s:} String, {@code S:} string
 * set as a JSON array.
 *
 * <p>An instance looks its file up under the current root directory on every call: when
 * {@link #initialize(Context)} is called again with another files dir (a new Robolectric test, for
 * example), an instance cached by the app in a static field reloads from the new place instead of
 * keeping the old values.
 *
 * <p>All members are thread-safe (synchronized on the instance).
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    private static final String DEFAULT_MMAP_ID = "mmkv.default";

    private static volatile String rootDir;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final String mmapID;
    private final Map<String, Object> values = new HashMap<>();
    /** The file the values in memory belong to, or null before the first load. */
    private File loadedFile;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    // ------------------------------------------------------------------ static

    /**
     * Sets the root directory to {@code context.getFilesDir()/mmkv}, creating it when missing, and
     * returns its absolute path.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("MMKV: cannot create " + dir);
        }
        String path = dir.getAbsolutePath();
        rootDir = path;
        return path;
    }

    /**
     * The shared default store. Like the real library it needs {@link #initialize(Context)} first;
     * as a stand-in convenience it initializes itself from the current Application when that was
     * not done (and throws IllegalStateException when no Application can be found either).
     */
    public static MMKV defaultMMKV() {
        if (currentRootDir() == null) {
            Context app = findApplication();
            if (app == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            initialize(app);
        }
        MMKV kv;
        synchronized (INSTANCES) {
            kv = INSTANCES.get(DEFAULT_MMAP_ID);
            if (kv == null) {
                kv = new MMKV(DEFAULT_MMAP_ID);
                INSTANCES.put(DEFAULT_MMAP_ID, kv);
            }
        }
        kv.ensureLoaded();
        return kv;
    }

    private static String currentRootDir() {
        return rootDir;
    }

    private static Context findApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (Throwable e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ storage

    private synchronized void ensureLoaded() {
        String dir = currentRootDir();
        if (dir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(dir, mmapID);
        if (file.equals(loadedFile)) {
            return;
        }
        values.clear();
        loadedFile = file;
        if (!file.isFile()) {
            return;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            return;
        }
        for (String key : props.stringPropertyNames()) {
            Object value = decodeValue(props.getProperty(key));
            if (value != null) {
                values.put(key, value);
            }
        }
    }

    private synchronized void save() {
        Properties props = new Properties();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            String encoded = encodeValue(e.getValue());
            if (encoded != null) {
                props.setProperty(e.getKey(), encoded);
            }
        }
        File file = loadedFile;
        File tmp = new File(file.getPath() + ".tmp");
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory()) {
                parent.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(tmp)) {
                props.store(out, "MMKV stand-in " + mmapID);
            }
            if (!tmp.renameTo(file)) {
                file.delete();
                if (!tmp.renameTo(file)) {
                    throw new IOException("cannot rename " + tmp + " to " + file);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: cannot write " + file, e);
        }
    }

    private static String encodeValue(Object v) {
        if (v instanceof Integer) {
            return "i:" + v;
        } else if (v instanceof Long) {
            return "l:" + v;
        } else if (v instanceof Float) {
            return "f:" + v;
        } else if (v instanceof Boolean) {
            return "b:" + v;
        } else if (v instanceof String) {
            return "s:" + v;
        } else if (v instanceof Set) {
            JSONArray array = new JSONArray();
            for (Object item : (Set<?>) v) {
                array.put(item);
            }
            return "S:" + array;
        }
        return null;
    }

    private static Object decodeValue(String s) {
        if (s == null || s.length() < 2 || s.charAt(1) != ':') {
            return null;
        }
        String body = s.substring(2);
        try {
            switch (s.charAt(0)) {
                case 'i':
                    return Integer.valueOf(body);
                case 'l':
                    return Long.valueOf(body);
                case 'f':
                    return Float.valueOf(body);
                case 'b':
                    return Boolean.valueOf(body);
                case 's':
                    return body;
                case 'S': {
                    JSONArray array = new JSONArray(body);
                    Set<String> set = new HashSet<>();
                    for (int i = 0; i < array.length(); i++) {
                        set.add(array.isNull(i) ? null : array.getString(i));
                    }
                    return set;
                }
                default:
                    return null;
            }
        } catch (NumberFormatException | JSONException e) {
            return null;
        }
    }

    private synchronized Object get(String key) {
        ensureLoaded();
        return values.get(key);
    }

    private synchronized MMKV put(String key, Object value) {
        ensureLoaded();
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        save();
        return this;
    }

    // ------------------------------------------------------------------ SharedPreferences

    @Override
    public synchronized Map<String, ?> getAll() {
        ensureLoaded();
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            copy.put(e.getKey(), v instanceof Set ? new HashSet<>((Set<?>) v) : v);
        }
        return copy;
    }

    @Override
    public String getString(String key, String defValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Object v = get(key);
        return v instanceof Integer ? (Integer) v : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object v = get(key);
        return v instanceof Long ? (Long) v : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object v = get(key);
        return v instanceof Float ? (Float) v : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    @Override
    public synchronized boolean contains(String key) {
        ensureLoaded();
        return values.containsKey(key);
    }

    /** MMKV is its own editor: every put is stored at once. */
    @Override
    public Editor edit() {
        return this;
    }

    /** Not supported by MMKV. */
    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not support for MMKV");
    }

    /** Not supported by MMKV. */
    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not support for MMKV");
    }

    // ------------------------------------------------------------------ SharedPreferences.Editor

    /** A null value removes the key. */
    @Override
    public Editor putString(String key, String value) {
        return put(key, value);
    }

    /** A null set removes the key. */
    @Override
    public Editor putStringSet(String key, Set<String> values) {
        return put(key, values == null ? null : new HashSet<>(values));
    }

    @Override
    public Editor putInt(String key, int value) {
        return put(key, value);
    }

    @Override
    public Editor putLong(String key, long value) {
        return put(key, value);
    }

    @Override
    public Editor putFloat(String key, float value) {
        return put(key, value);
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        return put(key, value);
    }

    @Override
    public synchronized Editor remove(String key) {
        ensureLoaded();
        if (values.remove(key) != null) {
            save();
        }
        return this;
    }

    @Override
    public synchronized Editor clear() {
        ensureLoaded();
        values.clear();
        save();
        return this;
    }

    /** Values are already on disk; always true. */
    @Override
    public boolean commit() {
        return true;
    }

    /** Values are already on disk; nothing to do. */
    @Override
    public void apply() {
    }
}
