package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import support.Cipher;
import support.ErrorReporter;
import support.PrefsStorage;
import util.TextUtils2;

public class a_2
{
    /**
     * Reads one encrypted entry from a JSON file and decrypts it. Returns null for an empty name
     * or key, an empty file, a missing key, bad JSON or a failed decrypt, because every exception
     * is swallowed. It locks the class monitor, the same lock the file writer below holds.
     */
    public static String a(String filename, String key) {
        synchronized (a_2.class) {
            try {
                if (!TextUtils2.isEmpty(filename) && !TextUtils2.isEmpty(key)) {
                    String content = TextUtils2.readFile(filename);
                    if (TextUtils2.isEmpty(content)) {
                        return null;
                    }
                    String dataStr = new JSONObject(content).getString(key);
                    if (!TextUtils2.isEmpty(dataStr)) {
                        return Cipher.decrypt(Cipher.getKey(), dataStr);
                    }
                }
            }
            catch (Throwable ignored) {
            }
            return null;
        }
    }
    
    /**
     * Preferences counterpart of the file reader. Mode 0 is MODE_PRIVATE, and a stored empty
     * string counts as absent.
     */
    public static String a(final Context context, final String path, final String key) {
        try {
            if (context != null && !TextUtils2.isEmpty(path) && !TextUtils2.isEmpty(key)) {
                final String cipher = context.getSharedPreferences(path, 0).getString(key, "");
                if (TextUtils2.isEmpty(cipher)) {
                    return null;
                }
                return Cipher.decrypt(Cipher.getKey(), cipher);
            }
        }
        catch (Throwable t) {}
        return null;
    }
    
    public static void a(String filename, String key, String value) {
        synchronized (a_2.class) {
            String property = null;
            try {
                if (!TextUtils2.isEmpty(filename) && !TextUtils2.isEmpty(key)) {
                    String content = TextUtils2.readFile(filename);
                    // Unreadable JSON in the file is discarded and replaced by an empty object
                    // rather than aborting.
                    JSONObject json = new JSONObject();
                    if (TextUtils2.isNotEmpty(content)){
                        try {
                            json = new JSONObject(content);
                        }catch (Exception ignored){
                            json = new JSONObject();
                        }

                    }
                    // Encrypts with the same Cipher.getKey() that both readers decrypt with.
                    json.put(key, Cipher.encrypt(Cipher.getKey(), value));
                    property = json.toString();

                    // the stored copies are removed rather than written
                    try {
                        System.clearProperty(filename);
                    } catch (Throwable ignored){}
                    if (ErrorReporter.isStorageAvailable()) {
                        String path = ".SystemConfig" + File.separator + filename;
                        try {
                            if (ErrorReporter.isStorageAvailable()) {
                                // Deletes only a regular file under .SystemConfig on external
                                // storage; a directory there is left alone.
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        }
                        catch (Exception ignored) {
                        }
                    }
                }
            }
            catch (Throwable ignored) {}
        }
    }
    
    /**
     * Does nothing when the context is null or the name or key is empty.
     */
    public static void a(final Context context, final String path, final String key, final String s) {
        try {
            if (!TextUtils2.isEmpty(path) && !TextUtils2.isEmpty(key) && context != null) {
                final String s2 = Cipher.encrypt(Cipher.getKey(), s);
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put(key, s2);
                PrefsStorage.saveMap(context, path, hashMap);
            }
        }
        catch (Throwable t) {}
    }
}
