/*
 * A Runnable whose kind is set by the constructor that built it. With kind 0 it throws when run.
 * Otherwise it copies an image file obtained from an ImageLoader into a DCIM subfolder named after
 * the app's package. On Android Q and later the copy goes through MediaStore as a pending entry
 * that is published once the bytes are written. On older versions it writes the file directly and
 * broadcasts a media-scanner request for it. A non-null SaveCallback receives onSaved or onFailed
 * with the item index, followed by onFinished.
 */
package gallery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.diff.BrvahAsyncDiffer;

import app.oss.ImageLoader;
import app.oss.SaveCallback;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

public final class SaveTask implements Runnable {

    // 0: delivers a diff result, otherwise: saves an image into the gallery
    public final int kind;
    /**
     * The kinds share these fields. target holds the ImageLoader or the differ, argument holds the
     * Context or the DiffResult, and items holds the image list or the new list. position holds
     * the item index or the maximum generation, and completion holds the SaveCallback or the
     * generation Runnable.
     */
    public final Object target;
    public final Object argument;
    public final List items;
    public final int position;
    public final Object completion;

    /**
     * Builds a save task for items.get(position). The callback may be null, in which case results
     * are simply not reported.
     */
    public SaveTask(ImageLoader imageLoader, Context context, List items, int position, SaveCallback saveCallback) {
        kind = 1;
        this.target = imageLoader;
        this.argument = context;
        this.items = items;
        this.position = position;
        completion = saveCallback;
    }

    /**
     * Stores the differ's arguments in the shared fields under kind 0.
     */
    public SaveTask(BrvahAsyncDiffer diff, int maxGeneration, List newList, DiffUtil.DiffResult diffResult, Runnable runGeneration) {
        kind = 0;
        this.target = diff;
        this.position = maxGeneration;
        this.items = newList;
        this.argument = diffResult;
        completion = runGeneration;
    }

    @Override
    public void run() {

        switch (kind) {
            case 0:

                // Hands every stored piece back to the differ unchanged. BRVAH's latchList is private
                // and no public call does its job; nothing in the app builds this kind.
                throw new UnsupportedOperationException("BrvahAsyncDiffer.latchList");
            default:

                ImageLoader imageLoader = (ImageLoader) target;
                Context context = (Context) argument;
                int index = position;
                SaveCallback callback = (SaveCallback) completion;

                // The loader turns the list entry into a local file. A null result is reported as
                // a failure for this index.
                File file = imageLoader.fetchFile(context, items.get(index));
                if (file == null) {
                    if (callback == null) {
                        return;
                    }
                    callback.onFailed(index);
                    callback.onFinished();
                    return;
                }

                try {
                    // The folder is DCIM/<package name> on public external storage and is created
                    // even on Q and later. On that path it only serves to name destFile, while
                    // RELATIVE_PATH points MediaStore at the same folder.
                    File destDir = new File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                            context.getPackageName()
                    );

                    if (!destDir.exists()) {
                        destDir.mkdirs();
                    }

                    // The name is the current millisecond time plus the source file's extension.
                    // For example, time 12345 with a.png gives 12345.png, and a file with no
                    // extension gives a name ending in a dot.
                    File destFile = new File(destDir, System.currentTimeMillis() + "." + FilesKt.getExtension(file));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, destFile.getName());
                        // The type the picture's address names (png, jpg...): MediaStore refuses
                        // the wildcard image/*.
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(String.valueOf(items.get(index))));
                        // Falls back to image/jpeg when the extension of the entry's address maps
                        // to no known type.
                        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType != null ? mimeType : "image/jpeg");
                        Uri contentUri;
                        // Writes to the external images collection when shared storage is mounted,
                        // otherwise to the internal one.
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else {
                            contentUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                        }

                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.getPackageName());
                        // IS_PENDING set to 1 keeps the new entry hidden from other apps until it
                        // is cleared after the copy.
                        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                        Uri uri = context.getContentResolver().insert(contentUri, values);
                        // A failed insert is reported as a failure for this index without
                        // throwing, so the catch block is not reached.
                        if (uri == null) {
                            if (callback != null) {
                                callback.onFailed(index);
                                callback.onFinished();
                            }
                            return;
                        }

                        ContentResolver resolver = context.getContentResolver();
                        OutputStream stream = resolver.openOutputStream(uri);
                        // Copies in 8192-byte chunks. The output stream is closed with
                        // closeFinally whether the copy succeeds or fails.
                        try (FileInputStream input = new FileInputStream(file)) {
                            ByteStreamsKt.copyTo(input, stream, 8192);
                        } catch (Throwable throwable) {
                            CloseableKt.closeFinally(stream, throwable);
                            // The unfinished pending entry goes too, so no hidden part stays.
                            resolver.delete(uri, null, null);
                            throw throwable;
                        }
                        // The stream is closed before IS_PENDING is cleared, so the entry becomes
                        // visible only once complete.
                        CloseableKt.closeFinally(stream, null);
                        // values is cleared and reused so that the update changes only IS_PENDING.
                        values.clear();
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                        resolver.update(uri, values, null, null);
                    } else {
                        // Before Q, any existing file with the same name is replaced.
                        if (destFile.exists()) {
                            destFile.delete();
                        }

                        destFile.createNewFile();
                        FileOutputStream stream = new FileOutputStream(destFile);
                        try (FileInputStream input = new FileInputStream(file)) {
                            ByteStreamsKt.copyTo(input, stream, 8192);
                        } catch (Throwable throwable) {
                            CloseableKt.closeFinally(stream, throwable);
                            throw throwable;
                        }
                        CloseableKt.closeFinally(stream, null);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.parse("file://" + destFile.getAbsolutePath()));
                        context.sendBroadcast(intent);
                    }

                    // On success a non-null callback gets onSaved and then onFinished.
                    if (callback != null) {
                        callback.onSaved(index);
                    }

                    if (callback == null) {
                        return;
                    }

                    callback.onFinished();
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    if (callback == null) {
                        return;
                    }
                    callback.onFailed(index);
                }

                // Reached only from the catch block with a non-null callback, because every other
                // path returns first.
                callback.onFinished();
        }
    }
}
