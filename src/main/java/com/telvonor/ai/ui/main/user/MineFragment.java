package com.telvonor.ai.ui.main.user;

import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.telvonor.ai.R;
import com.telvonor.ai.data.user.UserInfoModel;
import com.telvonor.ai.databinding.FragmentMineLayoutBinding;
import com.telvonor.ai.ui.login.LoginPopWindow;
import com.gyf.immersionbar.SupportRequestBarManagerFragment;
import com.gyf.immersionbar.f_2;
import com.gyf.immersionbar.h_2;
import com.gyf.immersionbar.n_2;
import com.tencent.mmkv.MMKV;

import config.AppConfig;
import errors.SubscriberException;
import eventbus.EventBus;
import eventbus.Subscribe;
import eventbus.SubscriberMethod;
import eventbus.SubscriberMethodFinder;
import eventbus.Subscription;
import events.LoginEvent;
import app.ui.mine.MineHelpListener;
import app.ui.mine.MineInfoListener;
import app.ui.mine.MineIntegralListener;
import app.ui.mine.MineVipListener;
import meta.SubscriberInfo;
import network.ApiClient;
import api.UserApi;
import report.ErrorReporter;
import runtime.Intrinsics;
import app.storage.AppLogStore;
import util.TextUtils2;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public final class MineFragment extends Fragment implements LoginPopWindow.DismissListener {

    public FragmentMineLayoutBinding binding;

    public static final Companion companion = new Companion();

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Redraws the profile card from stored values only and makes no network call. The fragment's
     * binding must already be set.
     */
    public static final void refreshUserViews(MineFragment fragment) {
        Objects.requireNonNull(fragment);
        // -101 is the value for no stored id, so any other id counts as logged in, including 0.
        if (AppLogStore.getIntOrNeg101("id") != -101) {
            FragmentMineLayoutBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.userName.setText(AppLogStore.getString("name"));
            FragmentMineLayoutBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.userId.setText("ID:" + AppLogStore.getIntOrNeg101("id"));
            RequestManager requestManager = Glide.with(fragment.requireActivity());
            RequestBuilder<Drawable> imageRequest = requestManager.load(AppLogStore.getString("avatar"));
            FragmentMineLayoutBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            imageRequest.into(binding3.userHeadIcon);
            FragmentMineLayoutBinding binding4 = fragment.binding;
            Intrinsics.checkNotNull(binding4);
            binding4.userId.setVisibility(View.VISIBLE);
            // is_vip reads as 0 when absent, so a missing flag shows the non-member state.
            if (AppLogStore.getIntOrZero("is_vip") != 0) {
                FragmentMineLayoutBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                // Only vip_forever equal to 1 gets the forever icon. 0, a missing value (-101) or
                // anything else gets the normal icon.
                binding5.vipStateGp.setBackgroundResource(AppLogStore.getIntOrNeg101("vip_forever") == 1 ? R.mipmap.forever_vip_icon : R.mipmap.normal_vip_icon);
                FragmentMineLayoutBinding binding6 = fragment.binding;
                Intrinsics.checkNotNull(binding6);
                String str = "";
                // Expiry text appears only when vip_forever is exactly 0. A missing vip_forever
                // leaves the label empty even for members.
                if (AppLogStore.getIntOrNeg101("vip_forever") == 0) {
                    StringBuilder sb = new StringBuilder("会员到期时间：");
                    // The stored expiry is in seconds. The cast to long comes before multiplying
                    // by 1000, because any value above 2,147,483 seconds would overflow an int.
                    // For example, 86400 becomes 86,400,000 ms, one day after the epoch, printed
                    // as yyyy-MM-dd in the device time zone.
                    sb.append(fragment.dateFormat.format(new Date((long) AppLogStore.getIntOrZero("vip_expired_at") * 1000)));
                    str = sb.toString();
                }
                binding6.vipTime.setText(str);
                FragmentMineLayoutBinding binding7 = fragment.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.vipNowState.setVisibility(View.VISIBLE);
                FragmentMineLayoutBinding binding8 = fragment.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.vipButton.setVisibility(View.GONE);
            } else {
                FragmentMineLayoutBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.vipStateGp.setBackgroundResource(R.mipmap.vip_normal_bg2);
                FragmentMineLayoutBinding binding6 = fragment.binding;
                Intrinsics.checkNotNull(binding6);
                binding6.vipTime.setText("");
                FragmentMineLayoutBinding binding7 = fragment.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.vipNowState.setVisibility(View.GONE);
                FragmentMineLayoutBinding binding8 = fragment.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.vipButton.setVisibility(View.VISIBLE);
            }
        } else {
            FragmentMineLayoutBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.userName.setText("请登录");
            FragmentMineLayoutBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.userId.setText("");
            FragmentMineLayoutBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.userHeadIcon.setImageResource(R.drawable.normal_user_image);
            FragmentMineLayoutBinding binding4 = fragment.binding;
            Intrinsics.checkNotNull(binding4);
            binding4.userId.setVisibility(View.GONE);
            FragmentMineLayoutBinding binding5 = fragment.binding;
            Intrinsics.checkNotNull(binding5);
            binding5.vipButton.setVisibility(View.GONE);
            FragmentMineLayoutBinding binding6 = fragment.binding;
            Intrinsics.checkNotNull(binding6);
            binding6.vipTime.setText("");
            FragmentMineLayoutBinding binding7 = fragment.binding;
            Intrinsics.checkNotNull(binding7);
            binding7.vipStateGp.setBackgroundResource(R.mipmap.vip_normal_bg2);
        }

        final AppConfig companion = AppConfig.instance;
        // The avatar row is filled only once app parameters are present; until then these views
        // keep their earlier content. Entries 0 to 3 are read, so the avatar list must hold at
        // least four URLs.
        if (AppConfig.appParameter != null) {
            RequestManager requestManager2 = Glide.with(fragment.binding.user1);
            RequestBuilder<Drawable> request2 = requestManager2.load((String) AppConfig.appParameter.getVip_info().getAvatars().get(0));
            request2.into(fragment.binding.user1);
            RequestManager requestManager3 = Glide.with(fragment.binding.user2);
            RequestBuilder<Drawable> request3 = requestManager3.load((String) AppConfig.appParameter.getVip_info().getAvatars().get(1));
            request3.into(fragment.binding.user2);
            RequestManager requestManager4 = Glide.with(fragment.binding.user3);
            RequestBuilder<Drawable> request4 = requestManager4.load((String) AppConfig.appParameter.getVip_info().getAvatars().get(2));
            request4.into(fragment.binding.user3);
            RequestManager requestManager5 = Glide.with(fragment.binding.user4);
            RequestBuilder<Drawable> request5 = requestManager5.load((String) AppConfig.appParameter.getVip_info().getAvatars().get(3));
            request5.into(fragment.binding.user4);
            fragment.binding.vipTotal.setText(AppConfig.appParameter.getVip_info().getText());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = FragmentMineLayoutBinding.inflate(getLayoutInflater());
        FragmentMineLayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ViewGroup.LayoutParams layoutParams = binding.rootGroup.getLayoutParams();
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(layoutParams);
        // The top margin is the status bar height plus 14 pixels, since setMargins takes pixels; a
        // 63-pixel status bar gives 77. The new FrameLayout params copy only the width and height
        // from the old ones.
        params.setMargins(0, ErrorReporter.statusBarHeight + 14, 0, 0);
        FragmentMineLayoutBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.rootGroup.setLayoutParams(params);
        FragmentMineLayoutBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.userHeadIcon.setOnClickListener(new MineInfoListener(this, 0));
        FragmentMineLayoutBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.myIntegralGp.setOnClickListener(new MineIntegralListener(this, 0));
        FragmentMineLayoutBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        binding5.vipStateGp.setOnClickListener(new MineVipListener(this, 0));
        FragmentMineLayoutBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.settingIcon.setOnClickListener(new MineInfoListener(this, 1));
        FragmentMineLayoutBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        binding7.myCreateGp.setOnClickListener(new MineHelpListener(this, 1));
        FragmentMineLayoutBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        binding8.myServiceGp.setOnClickListener(new MineIntegralListener(this, 1));
        FragmentMineLayoutBinding binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        binding9.about.setOnClickListener(new MineVipListener(this, 1));
        FragmentMineLayoutBinding binding10 = this.binding;
        Intrinsics.checkNotNull(binding10);
        binding10.feedBack.setOnClickListener(new MineInfoListener(this, 2));
        FragmentMineLayoutBinding binding11 = this.binding;
        Intrinsics.checkNotNull(binding11);
        binding11.policy.setOnClickListener(new MineHelpListener(this, 2));
        FragmentMineLayoutBinding binding12 = this.binding;
        Intrinsics.checkNotNull(binding12);
        binding12.agreement.setOnClickListener(new MineIntegralListener(this, 2));
        FragmentMineLayoutBinding binding13 = this.binding;
        Intrinsics.checkNotNull(binding13);
        binding13.myTutorialGp.setOnClickListener(new MineHelpListener(this, 0));
        // Filled only while still null, so later calls reuse the same store.
        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.a();
        }
        MMKV store = AppLogStore.kvStore;
        Integer id;
        if (store != null) {
            id = store.getInt("id", -101);
        } else {
            id = null;
        }
        Intrinsics.checkNotNull(id);
        // Signed-in users fetch fresh data as soon as the view exists.
        if (id.intValue() != -101) {
            loadUserInfo();
        }
        // Register this fragment with the EventBus
        final EventBus eventBus = EventBus.getDefault();
        // Reading a static field forces the class to load. A missing library then surfaces as the
        // RuntimeException below instead of failing later.
        if (TextUtils2.isEventBusAvailable()) {
            boolean classFound = true;
            try {
                if (false) {
                    throw new ClassNotFoundException();
                }
                // Loading AppComponentsImpl fails when the EventBus Android library is missing
                int componentsField = AndroidComponentsImpl.d;
            } catch (ClassNotFoundException e) {
                classFound = false;
            }
            if (!classFound) {
                throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
            }
        }
        final SubscriberMethodFinder finder = eventBus.subscriberMethodFinder;
        Objects.requireNonNull(finder);
        Class<?> subscriberClass = this.getClass();
        // Subscriber methods are looked up once per class and cached, so later instances skip the
        // walk below.
        List<SubscriberMethod> subscriberMethods = (List<SubscriberMethod>) SubscriberMethodFinder.METHOD_CACHE.get(subscriberClass);
        if (subscriberMethods == null) {
            final SubscriberMethodFinder.FindState findState = finder.prepareFindState();
            findState.clazz = subscriberClass;
            findState.skipSuperClasses = false;
            findState.subscriberInfo = null;
            // Walks from this class up through its superclasses. At each level an index entry is
            // used if its class matches that level; otherwise that class is scanned by reflection.
            while (findState.clazz != null) {
                final SubscriberInfo currentInfo = findState.subscriberInfo;
                SubscriberInfo superclassInfo;
                if (currentInfo != null && currentInfo.getSuperclassSubscriberInfo() != null) {
                    superclassInfo = findState.subscriberInfo.getSuperclassSubscriberInfo();
                    if (findState.clazz != superclassInfo.getSubscriberClass()) {
                        superclassInfo = null;
                    }
                } else {
                    superclassInfo = null;
                }
                findState.subscriberInfo = superclassInfo;
                if (superclassInfo != null) {
                    for (SubscriberMethod subscriberMethod : superclassInfo.getSubscriberMethods()) {
                        if (findState.checkAdd(subscriberMethod.method, subscriberMethod.eventType)) {
                            findState.subscriberMethods.add(subscriberMethod);
                        }
                    }
                } else {
                    finder.findUsingReflectionInSingleClass(findState);
                }
                findState.moveToSuperclass();
            }
            List<SubscriberMethod> returnedSubscriberMethods = (List<SubscriberMethod>) finder.getMethodsAndRelease(findState);
            // A class with no public @Subscribe methods fails here. onMessageEvent is what keeps
            // this class valid, so removing its annotation or making it non-public makes
            // onCreateView throw.
            if (returnedSubscriberMethods.isEmpty()) {
                throw new SubscriberException("Subscriber " + subscriberClass + " and its super classes have no public methods with the @Subscribe annotation");
            } else {
                SubscriberMethodFinder.METHOD_CACHE.put(subscriberClass, returnedSubscriberMethods);
            }
            subscriberMethods = returnedSubscriberMethods;
        }
        // Subscribing holds the bus lock so another register or unregister on the same bus cannot
        // interleave with these updates.
        synchronized (eventBus) {
            for (final SubscriberMethod subscriberMethod : subscriberMethods) {
                eventBus.subscribe(this, subscriberMethod);
            }
        }
        FragmentMineLayoutBinding binding14 = this.binding;
        Intrinsics.checkNotNull(binding14);
        NestedScrollView root = binding14.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
        return root;
    }

    @Override
    public final void onDestroy() {
        // Unregistering here pairs with registering in onCreateView. The bus keeps a reference to
        // this fragment until then.
        super.onDestroy();
        // Unregister this fragment from the EventBus
        final EventBus eventBus = EventBus.getDefault();
        final List<Class<?>> subscriberToSubscribedEvents;
        synchronized (eventBus) {
            // A fragment that never registered gets null here. Only a warning is logged and
            // nothing is thrown.
            subscriberToSubscribedEvents = (List<Class<?>>) eventBus.typesBySubscriber.get(this);
            if (subscriberToSubscribedEvents != null) {
                for (final Class<?> cls : subscriberToSubscribedEvents) {
                    final List<Subscription> lst1 = (List<Subscription>) eventBus.subscriptionsByEventType.get(cls);
                    if (lst1 != null) {
                        // Removing at i shifts later entries left, so i and t both step back to
                        // check the same index again against the shorter list. Without that, the
                        // entry right after a removed one would be skipped.
                        for (int i = 0, t = lst1.size(); i < t; i++) {
                            final Subscription subscription = lst1.get(i);
                            if (subscription.subscriber == this) {
                                // Marked inactive before removal so anything still holding this
                                // subscription can tell it has ended.
                                subscription.active = false;
                                lst1.remove(i);
                                i--;
                                t--;
                            }
                        }
                    }
                }
                eventBus.typesBySubscriber.remove(this);
            } else {
                eventBus.logger.log(Level.WARNING, "Subscriber to unregister was not registered before: " + this.getClass());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(LoginEvent loginEvent) {
        // Only codes 1 and 2 reload the profile. A null event counts as code 0 and is ignored.
        // This runs on the main thread because it ends in view updates.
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
        // Apply the immersion bar settings for this fragment
        final n_2 instance = n_2.a_2.a;
        Objects.requireNonNull(instance);
        // Throws if the fragment has no host activity.
        Objects.requireNonNull(getActivity(), "fragment.getActivity() is null");
        if ((Object) this instanceof DialogFragment) {
            Objects.requireNonNull(((DialogFragment) (Object) this).getDialog(), "fragment.getDialog() is null");
        }
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(instance.a);
        stringBuilder.append(this.getClass().getName());
        stringBuilder.append(System.identityHashCode(this));
        stringBuilder.append(".tag.notOnly.");
        // The tag joins a prefix, the class name and this instance's identity hash. Each fragment
        // instance therefore looks up its own child fragment and gets the same one on every
        // resume.
        final SupportRequestBarManagerFragment fragment = instance.b(this.getChildFragmentManager(), stringBuilder.toString());
        // Set only once and kept on that child fragment, so later resumes reuse it.
        if (fragment.c == null) {
            fragment.c = new h_2(this);
        }
        final h_2 requestor = fragment.c;
        final f_2 barConfig = requestor.c_3;
        final com.gyf.immersionbar.b_2 barParams = barConfig.n;
        barParams.i = true;
        barParams.j = barParams.j;
        barConfig.t = true;
        barConfig.e();
        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.a();
        }
        MMKV store = AppLogStore.kvStore;
        Integer id;
        if (store != null) {
            id = store.getInt("id", -101);
        } else {
            id = null;
        }
        Intrinsics.checkNotNull(id);
        // A logged-in user is refreshed from the server. The views update in its callback, not
        // here.
        if (id.intValue() != -101) {
            loadUserInfo();
            return;
        }
        // Logged out: reset to the placeholder state directly, with no network call.
        FragmentMineLayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.userName.setText("请登录");
        FragmentMineLayoutBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.userId.setText("");
        FragmentMineLayoutBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.userHeadIcon.setImageResource(R.drawable.normal_user_image);
        FragmentMineLayoutBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.userId.setVisibility(View.GONE);
        FragmentMineLayoutBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        binding5.vipButton.setVisibility(View.GONE);
        FragmentMineLayoutBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.vipTime.setText("");
        FragmentMineLayoutBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        binding7.vipStateGp.setBackgroundResource(R.mipmap.vip_normal_bg2);
    }

    /**
     * Fetches the profile asynchronously. If no call object comes back, nothing is requested and
     * the views are not touched.
     */
    public final void loadUserInfo() {
        final Call<UserInfoModel> call = ApiClient.instance.getRetrofit().create(UserApi.class).call(ApiClient.instance.getRequestParams());
        if (call != null) {
            call.enqueue(new Callback<UserInfoModel>() {

                @Override
                public final void onResponse(Call<UserInfoModel> call, Response<UserInfoModel> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    UserInfoModel body = response.body;
                    // A null body, such as from an unsuccessful response, keeps the stored values.
                    // The views are still redrawn from whatever is stored.
                    if (body != null) {
                        // These keys are the ones refreshUserViews reads, so a rename here must be
                        // matched there.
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
                    // On failure the views show the last stored profile instead of clearing it.
                    MineFragment.refreshUserViews(MineFragment.this);
                }
            });
        }
    }

    @Override
    public final void dismiss() {
        // Closing the login popup reruns the resume path, so the bar settings and login state are
        // applied again.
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
