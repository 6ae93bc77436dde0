package app.stat;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;

import java.util.LinkedHashMap;

/**
 * The Alipay SDK's statistics store (m.m.a). Its record member is public in the served jar and is
 * called directly; the nested sender and store are private there, so they are written here.
 */
public final class RecordStore {

    private RecordStore() {
    }

    public static void record(com.alipay.sdk.m.w.a tag, String type, String name, String value) {
        com.alipay.sdk.m.m.a.b(tag, type, name, value);
    }

    public static final class RecordValidator {
        private RecordValidator() {
        }

        /**
         * Sending a record is the SDK's private uploader (m.m.a$c), which no served member reaches,
         * so nothing is sent and false stops StatSendTask.
         */
        public static boolean send(Context context, String record) {
            return false;
        }
    }

    /**
     * Stored records, kept by the SDK under "alipay_cashier_statistic_record" as a JSON array of
     * [key, record] pairs. StatSendTask locks on this class.
     */
    public static final class RecordPref {
        private RecordPref() {
        }

        public static RecordSnapshot load(Context context) {
            RecordSnapshot snapshot = new RecordSnapshot();
            String stored = com.alipay.sdk.m.y.m.a(null, context, "alipay_cashier_statistic_record", null);
            if (!TextUtils.isEmpty(stored)) {
                try {
                    JSONArray pairs = new JSONArray(stored);
                    for (int i = 0; i < pairs.length(); i++) {
                        JSONArray pair = pairs.getJSONArray(i);
                        snapshot.records.put(pair.getString(0), pair.getString(1));
                    }
                } catch (Throwable th) {
                    com.alipay.sdk.m.y.g.a(th);
                }
            }
            return snapshot;
        }

        public static final class RecordSnapshot {
            public final LinkedHashMap<String, String> records = new LinkedHashMap<>();
        }
    }
}
