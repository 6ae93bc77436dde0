package com.telvonor.ai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import java.nio.file.Files;
import java.io.IOException;
import java.io.File;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import java.util.HexFormat;
import java.util.Collections;
import java.security.MessageDigest;
import java.io.InputStream;
import android.provider.MediaStore;
import android.net.Uri;
import android.database.Cursor;
import android.content.ContentUris;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.telvonor.ai.bean.DeleteBean;
import com.telvonor.ai.data.create.Normal;
import com.telvonor.ai.ui.search.SearchViewModel;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.storage.AppLogStore;
import backend.Backend;
import config.AppConfig;
import network.ApiClient;
import okhttp3.OkHttpClient;

/** What the app tests share: the in-process backend at the manifest's address, waiting, finding views. */
public final class AppTestSupport {
    public static final String PHONE = "13800000001";

    private static Backend backend;

    /**
     * The in-process backend, emptied, on a free port that the app's api_base_url setting is pointed
     * at (the manifest's own value, port 8080, is for running by hand).
     */
    public static Backend backend() {
        if (backend == null) {
            backend = Backend.start(0);
        }
        backend.reset();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString(ApiClient.BASE_URL_KEY, backend.baseUrl());
        // Requests an earlier test left running finish first, and their replies are handled now,
        // before this test's state is set up, not in the middle of this test.
        OkHttpClient http = (OkHttpClient) ApiClient.INSTANCE.getRetrofit().callFactory();
        waitFor("the earlier test's requests", () -> http.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().clear();
        AppConfig.parameter = null;
        AppConfig.detailInfo = null;
        AppConfig.selectedChoices.clear();
        // The picker ignores a tap within 600 ms of the last one it took; that time is a static that
        // outlives a test in Robolectric's shared sandbox, while each test's clock starts again near 0.
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -600);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return backend;
    }

    /** Stores a token and profile as a login does; returns the user's id. */
    public static int logIn(Backend backend) {
        int id = backend.userFor(PHONE);
        AppLogStore.saveString("token", backend.tokenFor(PHONE));
        AppLogStore.saveInt("id", id);
        return id;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown view with this id anywhere in the activity's window, or null. */
    public static <T extends View> T find(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** Every non-empty text shown in the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static String digest(byte[] bytes) throws Exception {
        return bytes.length + ":" + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
    }

    /** Digests of the finished pictures in the app's DCIM folder, sorted. */
    public static List<String> galleryPictures(Activity activity) {
        List<String> saved = new ArrayList<>();
        try (Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.IS_PENDING},
                null, null, null)) {
            while (c.moveToNext()) {
                if (c.getInt(2) == 0 && c.getString(1).replaceAll("/$", "").equals("DCIM/" + activity.getPackageName())) {
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0));
                    try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                        saved.add(digest(in.readAllBytes()));
                    }
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Collections.sort(saved);
        return saved;
    }

    /**
     * What the picture picker hands back when the user chooses one PNG file holding bytes: it goes
     * through the result listener the app gave the picker.
     */
    public static void pickImage(Activity activity, String name, byte[] bytes) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        media.setWidth(64);
        media.setHeight(64);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /**
     * The pictures with these ids are deleted elsewhere, through the app's own delete call, and
     * Glide forgets what it cached of them, so a later fetch of them finds nothing.
     */
    public static void deletePictures(Activity activity, List<Integer> ids) throws InterruptedException {
        MutableLiveData<Normal> deleted = new SearchViewModel().deleteItem(new DeleteBean(ids));
        waitFor("the delete", () -> deleted.getValue() != null);
        Glide.get(activity).clearMemory();
        Thread clear = new Thread(() -> Glide.get(activity).clearDiskCache());
        clear.start();
        clear.join();
    }
}
