/*
 * Shows the signed-in user's profile card (name, ID, avatar, VIP badge and expiry) and a row of
 * VIP avatars, drawn from values kept in the AppLogStore key-value store. An id of -101, the
 * default when no id is stored, means no one is logged in. On view creation, on resume and on
 * login events with code 1 or 2, a logged-in state triggers loadUserInfo. That call fetches the
 * profile over Retrofit, writes its fields into the store, and then refreshUserViews redraws from
 * the store. Registration with EventBus happens in onCreateView and is undone in onDestroy.
 */
package com.telvonor.ai.ui.main.user;

import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.bumptech.glide.Glide;
import com.telvonor.ai.R;
import com.telvonor.ai.data.user.UserInfoModel;
import com.telvonor.ai.databinding.FragmentMineLayoutBinding;
import com.telvonor.ai.ui.login.LoginPopWindow;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;

import config.AppConfig;
import events.LoginEvent;
import app.ui.mine.MineHelpListener;
import app.ui.mine.MineInfoListener;
import app.ui.mine.MineIntegralListener;
import app.ui.mine.MineVipListener;
import network.ApiClient;
import api.UserService;
import report.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;
import app.storage.AppLogStore;

import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the login popup's dismiss callback so that closing the popup re-reads the login
 * state.
 */
public final class MineFragment extends Fragment implements LoginPopWindow.DismissListener {

    /**
     * Null until onCreateView runs; refreshUserViews and onResume both require it to be set.
     */
    public FragmentMineLayoutBinding binding;

    public static final Companion companion = new Companion();

    /**
     * Formats the VIP expiry as year-month-day text for the card.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Redraws the profile card from stored values only and makes no network call. The fragment's
     * binding must already be set. A fragment no longer in its activity (the user left the tab
     * before the profile answer came) is left alone.
     */
    public static final void refreshUserViews(MineFragment fragment) {
        Objects.requireNonNull(fragment);
        // requireActivity below would throw for a detached fragment, so the early return also
        // guards the Glide call.
        if (!fragment.isAdded()) {
            return;
        }
        // Any stored id other than the -101 default counts as logged in; the else branch shows the
        // login prompt.
        if (AppLogStore.getIntOrNeg101("id") != -101) {
            FragmentMineLayoutBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.userName.setText(AppLogStore.getString("name"));
            binding.userId.setText("ID:" + AppLogStore.getIntOrNeg101("id"));
            Glide.with(fragment.requireActivity()).load(AppLogStore.getString("avatar")).into(binding.userHeadIcon);
            binding.userId.setVisibility(View.VISIBLE);
            // A nonzero is_vip selects the VIP layout; vip_forever equal to 1 picks the forever
            // icon, and any other value picks the normal icon.
            if (AppLogStore.getIntOrZero("is_vip") != 0) {
                binding.vipStateGp.setBackgroundResource(AppLogStore.getIntOrNeg101("vip_forever") == 1 ? R.mipmap.forever_vip_icon : R.mipmap.normal_vip_icon);
                String str = "";
                // Expiry text is built only when vip_forever is exactly 0, so a missing flag
                // (-101) leaves the text empty.
                if (AppLogStore.getIntOrNeg101("vip_forever") == 0) {
                    StringBuilder sb = new StringBuilder("会员到期时间：");
                    // The stored expiry is in seconds, and Date wants milliseconds; the long cast
                    // comes before the multiply, so a value like 1,700,000,000 × 1000 does not
                    // overflow int.
                    sb.append(fragment.dateFormat.format(new Date((long) AppLogStore.getIntOrZero("vip_expired_at") * 1000)));
                    str = sb.toString();
                }
                binding.vipTime.setText(str);
                binding.vipNowState.setVisibility(View.VISIBLE);
                binding.vipButton.setVisibility(View.GONE);
            } else {
                binding.vipStateGp.setBackgroundResource(R.mipmap.vip_normal_bg2);
                binding.vipTime.setText("");
                binding.vipNowState.setVisibility(View.GONE);
                binding.vipButton.setVisibility(View.VISIBLE);
            }
        } else {
            FragmentMineLayoutBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.userName.setText("请登录");
            binding.userId.setText("");
            binding.userHeadIcon.setImageResource(R.drawable.normal_user_image);
            binding.userId.setVisibility(View.GONE);
            binding.vipButton.setVisibility(View.GONE);
            binding.vipTime.setText("");
            binding.vipStateGp.setBackgroundResource(R.mipmap.vip_normal_bg2);
        }

        // Runs whether or not a user is logged in. The four avatar views read list indices 0 to 3,
        // so the list must hold at least four entries, or get throws IndexOutOfBoundsException.
        if (AppConfig.parameter != null) {
            Glide.with(fragment.binding.user1).load(AppConfig.parameter.getVip_info().getAvatars().get(0)).into(fragment.binding.user1);
            Glide.with(fragment.binding.user2).load(AppConfig.parameter.getVip_info().getAvatars().get(1)).into(fragment.binding.user2);
            Glide.with(fragment.binding.user3).load(AppConfig.parameter.getVip_info().getAvatars().get(2)).into(fragment.binding.user3);
            Glide.with(fragment.binding.user4).load(AppConfig.parameter.getVip_info().getAvatars().get(3)).into(fragment.binding.user4);
            fragment.binding.vipTotal.setText(AppConfig.parameter.getVip_info().getText());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own inflater rather than the parameter, and without
        // attaching to the container.
        this.binding = FragmentMineLayoutBinding.inflate(getLayoutInflater());
        FragmentMineLayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ViewGroup.LayoutParams layoutParams = binding.rootGroup.getLayoutParams();
        // Copies the root group's current size into FrameLayout params, then pushes the content
        // below the status bar by its height plus 14 pixels.
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(layoutParams);
        params.setMargins(0, ErrorReporter.statusBarHeight + 14, 0, 0);
        binding.rootGroup.setLayoutParams(params);
        // Each listener class takes this fragment plus an index, and the index selects which
        // action that class performs; one class serves several rows.
        binding.userHeadIcon.setOnClickListener(new MineInfoListener(this, 0));
        binding.myIntegralGp.setOnClickListener(new MineIntegralListener(this, 0));
        binding.vipStateGp.setOnClickListener(new MineVipListener(this, 0));
        binding.settingIcon.setOnClickListener(new MineInfoListener(this, 1));
        binding.myCreateGp.setOnClickListener(new MineHelpListener(this, 1));
        binding.myServiceGp.setOnClickListener(new MineIntegralListener(this, 1));
        binding.about.setOnClickListener(new MineVipListener(this, 1));
        binding.feedBack.setOnClickListener(new MineInfoListener(this, 2));
        binding.policy.setOnClickListener(new MineHelpListener(this, 2));
        binding.agreement.setOnClickListener(new MineIntegralListener(this, 2));
        binding.myTutorialGp.setOnClickListener(new MineHelpListener(this, 0));
        // Creates the default MMKV instance lazily and shares it through AppLogStore.kvStore for
        // later reads.
        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.defaultMMKV();
        }
        MMKV store = AppLogStore.kvStore;
        Integer id;
        if (store != null) {
            id = store.getInt("id", -101);
        } else {
            id = null;
        }
        // Throws if no store could be obtained, rather than treating that case as logged out.
        Intrinsics.checkNotNull(id);
        // Fetches only when logged in; a logged-out card is drawn in onResume instead.
        if (id.intValue() != -101) {
            loadUserInfo();
        }
        // Register this fragment with the EventBus. A class with no public @Subscribe methods
        // fails here: onMessageEvent is what keeps this class valid.
        EventBus.getDefault().register(this);
        NestedScrollView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister this fragment from the EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(LoginEvent loginEvent) {
        // A null event counts as code 0 and is ignored; only codes 1 and 2 trigger a profile
        // refetch, delivered on the main thread.
        if ((loginEvent != null ? loginEvent.code : 0) != 1) {
            if ((loginEvent != null ? loginEvent.code : 0) != 2) {
                return;
            }
        }
        loadUserInfo();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Apply the immersion bar settings for this fragment: dark status-bar text. Throws if
        // the fragment has no host activity.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Repeats the login check on every resume, so a login or logout made elsewhere shows when
        // the tab returns.
        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.defaultMMKV();
        }
        MMKV store = AppLogStore.kvStore;
        Integer id;
        if (store != null) {
            id = store.getInt("id", -101);
        } else {
            id = null;
        }
        Intrinsics.checkNotNull(id);
        if (id.intValue() != -101) {
            // Returns without drawing; the card updates only when the network callback calls
            // refreshUserViews.
            loadUserInfo();
            return;
        }
        FragmentMineLayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Resets the card directly rather than through refreshUserViews, so the VIP avatar row and
        // vipTotal keep their previous contents.
        binding.userName.setText("请登录");
        binding.userId.setText("");
        binding.userHeadIcon.setImageResource(R.drawable.normal_user_image);
        binding.userId.setVisibility(View.GONE);
        binding.vipButton.setVisibility(View.GONE);
        binding.vipTime.setText("");
        binding.vipStateGp.setBackgroundResource(R.mipmap.vip_normal_bg2);
    }

    public final void loadUserInfo() {
        // Builds the UserService proxy on each call and sends the current token; the request runs
        // only if a Call comes back.
        final Call<UserInfoModel> call = ApiClient.INSTANCE.getRetrofit().create(UserService.class).getUserInfo(ApiClient.INSTANCE.getToken());
        if (call != null) {
            // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main
            // thread, so views can be touched directly.
            call.enqueue(new Callback<UserInfoModel>() {

                @Override
                public final void onResponse(Call<UserInfoModel> call, Response<UserInfoModel> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // The body is null for non-success responses; the store then stays unchanged,
                    // but the card is still redrawn from it.
                    UserInfoModel body = response.body();
                    if (body != null) {
                        // Every field is written before the redraw because refreshUserViews reads
                        // only from the store, never from the response.
                        AppLogStore.saveInt("id", body.getId());
                        AppLogStore.saveString("phone", body.getPhone());
                        AppLogStore.saveString("name", body.getName());
                        AppLogStore.saveString("avatar", body.getAvatar());
                        AppLogStore.saveInt("is_vip", body.is_vip());
                        AppLogStore.saveInt("vip_forever", body.getVip_forever());
                        AppLogStore.saveInt("vip_expired_at", body.getVip_expired_at());
                        AppLogStore.saveInt("score", body.getScore());
                    }
                    MineFragment.refreshUserViews(MineFragment.this);
                }

                @Override
                public final void onFailure(Call<UserInfoModel> call, Throwable cause) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(cause, "t");
                    // On network failure, the card is redrawn from whatever the store already
                    // holds, so the last known profile stays visible.
                    MineFragment.refreshUserViews(MineFragment.this);
                }
            });
        }
    }

    @Override
    public final void dismiss() {
        // Calling onResume re-applies the status-bar style and re-runs the login check and fetch.
        onResume();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            requireArguments().getString("param1");
            requireArguments().getString("param2");
        }
    }

    public static final class Companion {}
}
