/*
 * Observes user-info LiveData for MineInfoActivity. In both branches, it copies the
 * UserInfoModel's id, phone, name, avatar, VIP flag, VIP expiry and score into the shared static
 * MMKV store AppLogStore.kvStore, which is created with defaultMMKV() the first time it is needed.
 * The screen is then filled from the store rather than from the model. Type 0 reads the store
 * directly and sets the nickname and id text. Any other type also logs the model, reads through
 * AppLogStore helpers, and loads the stored avatar with Glide.
 */
package app.mine;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telvonor.ai.data.user.UserInfoModel;
import com.telvonor.ai.databinding.ActivityMineInfoBinding;
import com.telvonor.ai.ui.mine.MineInfoActivity;
import com.tencent.mmkv.MMKV;

import app.storage.AppLogStore;

public final class UserInfoObserver implements Observer {
    /**
     * Selects the onChanged branch. 0 refreshes only the nickname and id, and every other value
     * also reloads the avatar image.
     */
    public final int type;
    public final MineInfoActivity activity;

    public UserInfoObserver(MineInfoActivity mineInfoActivity, int type) {
        this.type = type;
        this.activity = mineInfoActivity;
    }

    @Override
    public final void onChanged(Object value) {
        MineInfoActivity mineInfoActivity;
        switch (this.type) {
            // Each field is written only when the model is non-null, and for strings only when the
            // value is non-null. A null model or a missing phone leaves the previously stored
            // value in place.
            case 0: {
                mineInfoActivity = this.activity;
                UserInfoModel userInfoModel = (UserInfoModel)value;
                Intrinsics.checkNotNullParameter(mineInfoActivity, "this$0");
                String savedName;
                if (userInfoModel != null) {
                    int id = userInfoModel.getId();
                    MMKV kv = AppLogStore.kvStore;
                    // kvStore is shared static state. It is set on first use and kept afterwards,
                    // so later steps and other callers reuse the same instance.
                    if (AppLogStore.kvStore == null) {
                        AppLogStore.kvStore = MMKV.defaultMMKV();
                    }

                    // This re-read picks up the instance that may have just been created above.
                    // The value read before the check is overwritten.
                    kv = AppLogStore.kvStore;
                    if (kv != null) {
                        kv.putInt("id", id);
                    }
                }

                String text;
                // The labelled block exits early only after the phone is stored. When nothing is
                // stored, it falls through to the same next step, so the outcome for later steps
                // is the same either way.
                savePhone: {
                    if (userInfoModel != null) {
                        text = userInfoModel.getPhone();
                        if (text != null) {
                            MMKV kv = AppLogStore.kvStore;
                            if (AppLogStore.kvStore == null) {
                                AppLogStore.kvStore = MMKV.defaultMMKV();
                            }

                            kv = AppLogStore.kvStore;
                            if (kv != null) {
                                kv.putString("phone", text);
                                break savePhone;
                            }
                        }
                    }
                }

                if (userInfoModel != null) {
                    text = userInfoModel.getName();
                    if (text != null) {
                        MMKV kv = AppLogStore.kvStore;
                        if (AppLogStore.kvStore == null) {
                            AppLogStore.kvStore = MMKV.defaultMMKV();
                        }

                        kv = AppLogStore.kvStore;
                        if (kv != null) {
                            kv.putString("name", text);
                        }
                    }
                }

                if (userInfoModel != null) {
                    text = userInfoModel.getAvatar();
                    if (text != null) {
                        MMKV kv = AppLogStore.kvStore;
                        if (AppLogStore.kvStore == null) {
                            AppLogStore.kvStore = MMKV.defaultMMKV();
                        }

                        kv = AppLogStore.kvStore;
                        if (kv != null) {
                            kv.putString("avatar", text);
                        }
                    }
                }

                if (userInfoModel != null) {
                    // is_vip, vip_expired_at and score are ints, so they are stored whenever the
                    // model is non-null, even when 0.
                    int is_vip = userInfoModel.is_vip();
                    MMKV kv = AppLogStore.kvStore;
                    if (AppLogStore.kvStore == null) {
                        AppLogStore.kvStore = MMKV.defaultMMKV();
                    }

                    kv = AppLogStore.kvStore;
                    if (kv != null) {
                        kv.putInt("is_vip", is_vip);
                    }
                }

                if (userInfoModel != null) {
                    int vip_expired_at = userInfoModel.getVip_expired_at();
                    MMKV kv = AppLogStore.kvStore;
                    if (AppLogStore.kvStore == null) {
                        AppLogStore.kvStore = MMKV.defaultMMKV();
                    }

                    kv = AppLogStore.kvStore;
                    if (kv != null) {
                        kv.putInt("vip_expired_at", vip_expired_at);
                    }
                }

                if (userInfoModel != null) {
                    int score = userInfoModel.getScore();
                    MMKV kv = AppLogStore.kvStore;
                    if (AppLogStore.kvStore == null) {
                        AppLogStore.kvStore = MMKV.defaultMMKV();
                    }

                    kv = AppLogStore.kvStore;
                    if (kv != null) {
                        kv.putInt("score", score);
                    }
                }

                // The UI reads back from the store, not the model. After a null model, the screen
                // still shows the last saved name and id.
                ActivityMineInfoBinding binding = mineInfoActivity.binding;
                Intrinsics.checkNotNull(binding);
                TextView textView = binding.userNickName;
                MMKV store = AppLogStore.kvStore;
                if (AppLogStore.kvStore == null) {
                    AppLogStore.kvStore = MMKV.defaultMMKV();
                }

                store = AppLogStore.kvStore;
                if (store != null) {
                    // A name key that was never written yields the default empty string.
                    savedName = store.getString("name", "");
                } else {
                    savedName = null;
                }

                // This throws only if the store is still null after defaultMMKV(), which leaves
                // savedName null.
                Intrinsics.checkNotNull(savedName);
                textView.setText(savedName);
                binding = mineInfoActivity.binding;
                Intrinsics.checkNotNull(binding);
                textView = binding.userId;
                store = AppLogStore.kvStore;
                if (AppLogStore.kvStore == null) {
                    AppLogStore.kvStore = MMKV.defaultMMKV();
                }

                store = AppLogStore.kvStore;
                Integer savedId;
                if (store != null) {
                    // -101 is the fallback when no id was ever stored. A first run with a null
                    // model therefore shows "-101" as the user id.
                    savedId = store.getInt("id", -101);
                } else {
                    savedId = null;
                }

                Intrinsics.checkNotNull(savedId);
                // The boxed id is unboxed and shown as decimal text, for example 12345 becomes
                // "12345".
                textView.setText(String.valueOf(savedId.intValue()));
                break;
            }
            // Writes the same keys as type 0, then refreshes the nickname, id and avatar through
            // the AppLogStore helpers.
            default: {
                mineInfoActivity = this.activity;
                UserInfoModel userInfoModel2 = (UserInfoModel)value;
                Intrinsics.checkNotNullParameter(mineInfoActivity, "this$0");
                // The model is logged before the null check, so a null result logs as "onUpload:
                // null".
                Log.d("UserAvatar", "onUpload: " + userInfoModel2);
                if (userInfoModel2 != null) {
                    int id = userInfoModel2.getId();
                    MMKV kv = AppLogStore.kvStore;
                    if (AppLogStore.kvStore == null) {
                        AppLogStore.kvStore = MMKV.defaultMMKV();
                    }

                    kv = AppLogStore.kvStore;
                    if (kv != null) {
                        kv.putInt("id", id);
                    }
                }

                String text;
                savePhone: {
                    if (userInfoModel2 != null) {
                        text = userInfoModel2.getPhone();
                        if (text != null) {
                            MMKV kv = AppLogStore.kvStore;
                            if (AppLogStore.kvStore == null) {
                                AppLogStore.kvStore = MMKV.defaultMMKV();
                            }

                            kv = AppLogStore.kvStore;
                            if (kv != null) {
                                kv.putString("phone", text);
                                break savePhone;
                            }
                        }
                    }
                }

                if (userInfoModel2 != null) {
                    text = userInfoModel2.getName();
                    if (text != null) {
                        MMKV kv = AppLogStore.kvStore;
                        if (AppLogStore.kvStore == null) {
                            AppLogStore.kvStore = MMKV.defaultMMKV();
                        }

                        kv = AppLogStore.kvStore;
                        if (kv != null) {
                            kv.putString("name", text);
                        }
                    }
                }

                if (userInfoModel2 != null) {
                    text = userInfoModel2.getAvatar();
                    if (text != null) {
                        MMKV kv = AppLogStore.kvStore;
                        if (AppLogStore.kvStore == null) {
                            AppLogStore.kvStore = MMKV.defaultMMKV();
                        }

                        kv = AppLogStore.kvStore;
                        if (kv != null) {
                            kv.putString("avatar", text);
                        }
                    }
                }

                if (userInfoModel2 != null) {
                    int is_vip = userInfoModel2.is_vip();
                    MMKV kv = AppLogStore.kvStore;
                    if (AppLogStore.kvStore == null) {
                        AppLogStore.kvStore = MMKV.defaultMMKV();
                    }

                    kv = AppLogStore.kvStore;
                    if (kv != null) {
                        kv.putInt("is_vip", is_vip);
                    }
                }

                if (userInfoModel2 != null) {
                    int vip_expired_at = userInfoModel2.getVip_expired_at();
                    MMKV kv = AppLogStore.kvStore;
                    if (AppLogStore.kvStore == null) {
                        AppLogStore.kvStore = MMKV.defaultMMKV();
                    }

                    kv = AppLogStore.kvStore;
                    if (kv != null) {
                        kv.putInt("vip_expired_at", vip_expired_at);
                    }
                }

                if (userInfoModel2 != null) {
                    int score = userInfoModel2.getScore();
                    MMKV kv = AppLogStore.kvStore;
                    if (AppLogStore.kvStore == null) {
                        AppLogStore.kvStore = MMKV.defaultMMKV();
                    }

                    kv = AppLogStore.kvStore;
                    if (kv != null) {
                        kv.putInt("score", score);
                    }
                }

                ActivityMineInfoBinding binding = mineInfoActivity.binding;
                Intrinsics.checkNotNull(binding);
                // The nickname and id come from the store through getString and getIntOrNeg101, so
                // they reflect the values just written, or older ones when the model was null.
                binding.userNickName.setText(AppLogStore.getString("name"));
                binding = mineInfoActivity.binding;
                Intrinsics.checkNotNull(binding);
                binding.userId.setText(String.valueOf(AppLogStore.getIntOrNeg101("id")));
                // Glide.with(activity) ties the request to the activity's lifecycle. The avatar
                // source is the stored string, so a null model still reloads the last saved
                // avatar.
                RequestBuilder<Drawable> request = Glide.with(mineInfoActivity).load(AppLogStore.getString("avatar"));
                binding = mineInfoActivity.binding;
                Intrinsics.checkNotNull(binding);
                // The binding is fetched again and checked before use, and the request is only
                // started once into() targets userIm.
                request.into(binding.userIm);
            }
        }
    }
}
