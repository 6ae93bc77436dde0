/*
 * Sends statistics records through RecordStore.RecordValidator.send. It sends the passed record
 * first, then repeatedly peeks a record from a RecordPref snapshot and sends it. Each peek runs
 * under a lock on the RecordPref class, while each send runs outside that lock.
 */
package app.stat;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import com.alipay.sdk.m.y.g;

/**
 * Sends the given record, then up to four stored records while sending succeeds.
 */
public final class StatSendTask implements Runnable {
    public final String recordKey;
    public final Context context;

    public StatSendTask(String recordKey, Context context) {
        this.recordKey = recordKey;
        this.context = context;
    }

    @Override
    public final void run() {
        // A null or empty recordKey skips the first send and goes straight to the stored records.
        if (!TextUtils.isEmpty(this.recordKey)) {
            if (!RecordStore.RecordValidator.send(this.context, this.recordKey)) {
                return;
            }
        }
        for (int i = 0; i < 4; i++) {
            String record = null;
            Context context = this.context;
            // Locking on the RecordPref class makes the load and peek wait for other code holding
            // the same lock.
            synchronized (RecordStore.RecordPref.class) {
                g.d("RecordPref", "stat peek");
                // With a null context, record stays null and the run ends.
                if (context != null) {
                    RecordStore.RecordPref.RecordSnapshot snapshot = RecordStore.RecordPref.load(context);
                    if (!snapshot.records.isEmpty()) {
                        try {
                            // Takes the value of whichever entry the map's iterator yields first.
                            // A failure here is caught and leaves record null, which ends the run
                            // at the check below.
                            record = (String) ((Map.Entry) snapshot.records.entrySet().iterator().next()).getValue();
                        } catch (Throwable th) {
                            g.a(th);
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(record)) {
                return;
            }
            if (!RecordStore.RecordValidator.send(this.context, record)) {
                return;
            }
        }
    }
}
