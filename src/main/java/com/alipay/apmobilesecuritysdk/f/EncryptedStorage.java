/*
 * Stores string values encrypted with the key returned by e0.c.a(), either as entries of a JSON
 * file or through SharedPreferences. readFromFile and discardFileCopies both hold the class
 * monitor, so a file read cannot interleave with the file update; the preference methods take no
 * lock. discardFileCopies merges the encrypted value into the file's JSON only in memory, then
 * removes the system property and the external-storage file that share the file's name. Every
 * method swallows all Throwables, so failure shows only as a null result or a silent return.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import support.ExternalStorage;

public class EncryptedStorage
{
    /**
     * Reads one encrypted entry from a JSON file and decrypts it. Returns null for an empty name
     * or key, an empty file, a missing key, bad JSON or a failed decrypt, because every exception
     * is swallowed. It locks the class monitor, the same lock discardFileCopies holds.
     */
    public static String readFromFile(String filename, String key) {
        synchronized (EncryptedStorage.class) {
            try {
                // When the check rejects either filename or key, control skips straight to the
                // final null.
                if (!com.alipay.sdk.m.d0.a.a(filename) && !com.alipay.sdk.m.d0.a.a(key)) {
                    // File content is looked up by name; content failing the same check as the
                    // names returns null before any JSON parsing.
                    String content = com.alipay.sdk.m.g0.b.a(filename);
                    if (com.alipay.sdk.m.d0.a.a(content)) {
                        return null;
                    }
                    // JSONObject.getString throws when the key is absent, and the catch below
                    // turns that into the null result.
                    String dataStr = new JSONObject(content).getString(key);
                    if (!com.alipay.sdk.m.d0.a.a(dataStr)) {
                        return com.alipay.sdk.m.e0.c.b(com.alipay.sdk.m.e0.c.a(), dataStr);
                    }
                }
            }
            catch (Throwable ignored) {
            }
            return null;
        }
    }
    
    /**
     * Preferences counterpart of the file reader. A stored empty string counts as absent.
     */
    public static String readFromPreferences(final Context context, final String path, final String key) {
        try {
            if (context != null && !com.alipay.sdk.m.d0.a.a(path) && !com.alipay.sdk.m.d0.a.a(key)) {
                final String cipher = context.getSharedPreferences(path, Context.MODE_PRIVATE).getString(key, "");
                if (com.alipay.sdk.m.d0.a.a(cipher)) {
                    return null;
                }
                return com.alipay.sdk.m.e0.c.b(com.alipay.sdk.m.e0.c.a(), cipher);
            }
        }
        catch (Throwable t) {}
        return null;
    }
    
    /**
     * Takes the class monitor shared with readFromFile, builds the merged JSON string in a local,
     * then deletes the system property and external file named by filename.
     */
    public static void discardFileCopies(String filename, String key, String value) {
        synchronized (EncryptedStorage.class) {
            String property = null;
            try {
                if (!com.alipay.sdk.m.d0.a.a(filename) && !com.alipay.sdk.m.d0.a.a(key)) {
                    String content = com.alipay.sdk.m.g0.b.a(filename);
                    JSONObject json = new JSONObject();
                    // Existing content seeds the object; unparsable content is replaced by an
                    // empty object so the merge still proceeds.
                    if (com.alipay.sdk.m.d0.a.b(content)){
                        try {
                            json = new JSONObject(content);
                        }catch (Exception ignored){
                            json = new JSONObject();
                        }

                    }
                    // Encrypts with the same key (e0.c.a()) that both readers decrypt with.
                    json.put(key, com.alipay.sdk.m.e0.c.a(com.alipay.sdk.m.e0.c.a(), value));
                    property = json.toString();

                    // the stored copies are removed rather than written
                    try {
                        // Failures here are ignored so the external file is still checked and
                        // deleted.
                        System.clearProperty(filename);
                    } catch (Throwable ignored){}
                    if (ExternalStorage.isStorageAvailable()) {
                        // Relative to the external storage root, so a filename of cfg points at
                        // <root>/.SystemConfig/cfg.
                        String path = ".SystemConfig" + File.separator + filename;
                        try {
                            if (ExternalStorage.isStorageAvailable()) {
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                // Only a regular file is deleted; a directory of that name is left
                                // alone, and the boolean result of delete is ignored.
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
     * Encrypts value with e0.c.a() and hands a one-entry map of key to ciphertext, together with
     * the context and path, to g0.e.a; any Throwable is swallowed.
     */
    public static void writeToPreferences(final Context context, final String path, final String key, final String value) {
        try {
            // All three inputs must pass; the context is checked last here but first in
            // readFromPreferences, which changes nothing since the conditions are joined by and.
            if (!com.alipay.sdk.m.d0.a.a(path) && !com.alipay.sdk.m.d0.a.a(key) && context != null) {
                final String cipher = com.alipay.sdk.m.e0.c.a(com.alipay.sdk.m.e0.c.a(), value);
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put(key, cipher);
                com.alipay.sdk.m.g0.e.a(context, path, hashMap);
            }
        }
        catch (Throwable t) {}
    }
}
