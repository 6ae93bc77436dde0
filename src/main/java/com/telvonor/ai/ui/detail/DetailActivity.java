/*
 * Shows one generated work. On creation and on each new intent it checks for a stored user id,
 * then either binds the item or opens a login popup whose dismissal repeats the check. Binding
 * reads the item's ids from the intent and compares the stored id with the item's owner to choose
 * owner or visitor labels. It then starts a detail request, or a progress request for an owner's
 * fresh item, whose LiveData result is handled by the observer classes. AppConfig.detailInfo is
 * cleared on creation and whenever the user backs out or declines login.
 */
package com.telvonor.ai.ui.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.telvonor.ai.base.BaseActivity;
import com.telvonor.ai.data.detail.de.Image;
import com.telvonor.ai.databinding.ActivityDetailBinding;
import com.telvonor.ai.ui.login.LoginPopWindow;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Objects;

import api.DetailService;
import app.detail.callbacks.ActionClickListener;
import app.detail.callbacks.DetailActionClickListener;
import app.detail.callbacks.DetailClickListener;
import app.detail.callbacks.DetailObserver;
import callbacks.DetailRequestCallback;
import app.detail.callbacks.DownloadHandler;
import app.detail.callbacks.ProgressCallback;
import app.detail.callbacks.ProgressObserver;
import config.AppConfig;
import network.ApiClient;
import app.painter.ClickActionListener;
import com.lxj.xpopup.core.PopupInfo;
import report.ErrorReporter;
import app.storage.AppLogStore;
import titlebar.ActivityActions;

public final class DetailActivity extends BaseActivity implements ActivityActions, LoginPopWindow.DismissListener {
    public static final int NONE = 0;
    public String generationId;
    public DetailBannerAdapter bannerAdapter;
    public ActivityDetailBinding binding;
    public DetailViewModel viewModel;
    public List<Image> images;
    public LoadingPopupView loadingPopup;
    public int userId;
    public boolean isOwner;
    /**
     * Defaults to 1 and is overwritten from the "index" extra, which also defaults to 1, on each
     * bind.
     */
    public int index = 1;
    /** The stored "is_vip" flag, read by bindDetail: VIP users see the parameters and the download button. */
    public boolean isVip;

    public DetailActivity() {
        final Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so its messages run on the UI thread; it is created here, so
        // it exists before onCreate and finish use it.
        handler = new DownloadHandler(this, mainLooper);
    }

    public DownloadHandler handler;
    /** The latest detail request's result; an earlier one is no longer observed. */
    public MutableLiveData detailResult;

    public final void bindDetail() {
        // onNewIntent can reuse this activity for another item, so pending handler messages and
        // the old banner pages are dropped before the new item is read.
        handler.removeCallbacksAndMessages(null);
        if (!(bannerAdapter == null)) {
            bannerAdapter.setDatas(null);
        }

        userId = getIntent().getIntExtra("user_id", 0);
        // The id arrives as an int extra and is kept as text for the requests; a missing extra
        // gives "0".
        generationId = String.valueOf(getIntent().getIntExtra("generation_id", 0));
        index = getIntent().getIntExtra("index", 1);
        binding.downloadButton.setVisibility(View.GONE);

        // The shared default MMKV instance is created lazily; onCreate, onNewIntent and dismiss
        // repeat this step before reading the stored id.
        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.defaultMMKV();
        }
        final MMKV kvStore = AppLogStore.kvStore;
        // -101 means no user id is stored
        final Integer storedId = kvStore == null ? null : Integer.valueOf(kvStore.getInt("id", -101));

        final int id = storedId.intValue();
        // Ownership needs a real stored id: stored 42 with user_id 42 is the owner, stored 42 with
        // user_id 7 is not, and the -101 placeholder never counts even if user_id is also -101.
        isOwner = (id != -101) && (userId == id);
        isVip = kvStore.getInt("is_vip", 0) != 0;

        if (isOwner) {
            binding.buttonText.setText("再来一张");
            binding.buttonTip.setText("");
            binding.otherView.setVisibility(View.GONE);

            // The "progress" extra picks the progress request for the owner's item; visitors
            // always get the plain detail request.
            if (getIntent().getBooleanExtra("progress", false)) {
                loadWithProgress(true);
            } else {
                loadDetail();
            }
        } else {
            binding.buttonText.setText("一键同款");
            binding.buttonTip.setText("(支付1积分)");
            loadDetail();
        }

        // Only the owner's view is filled from intent extras, with blur and the VIP button hidden;
        // a null prompt becomes empty text.
        if (isOwner) {
            binding.blurView.setVisibility(View.GONE);
            binding.openVip.setVisibility(View.GONE);
            String prompt = getIntent().getStringExtra("prompt");
            if (prompt == null) prompt = "";
            binding.proTv.setText(prompt);
            binding.sizeName.setText(getIntent().getStringExtra("size_name"));
            binding.styleName.setText(getIntent().getStringExtra("style_name"));
            binding.modelTv.setText(getIntent().getStringExtra("param_str"));
            // The reference image is loaded only when the "ckt" extra exists, and its text label
            // is hidden then.
            if (getIntent().getStringExtra("ckt") != null) {
                Glide.with(binding.ckt).load(getIntent().getStringExtra("ckt")).into(binding.ckt);
                binding.cktTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each call makes a new LiveData observed with this activity as owner, so the observer stops
     * when the activity is destroyed.
     * The previous call's LiveData is dropped first, so a late answer for an earlier item cannot
     * bind over the new one.
     */
    public final void loadDetail() {
        // Load detail with specific paint ID
        Objects.requireNonNull(viewModel);
        String paintId = generationId;

        MutableLiveData result = new MutableLiveData<>();
        if (detailResult != null) {
            // Observers are removed only for this activity as owner, before the field is switched
            // to the new LiveData.
            detailResult.removeObservers(this);
        }
        detailResult = result;
        ApiClient apiClient = ApiClient.INSTANCE;
        // The answer reaches result through DetailRequestCallback; LiveData hands it to
        // DetailObserver on the main thread while the activity is at least started.
        apiClient.getRetrofit().create(DetailService.class).getDetail(apiClient.getToken(), paintId).enqueue(new DetailRequestCallback(result));
        result.observe(this, new DetailObserver(this, 0));
    }

    public final void loadWithProgress(boolean isCurrent) {
        // The bar is reset to 0% and shown only when it is hidden and isCurrent is false;
        // bindDetail passes true, so it keeps whatever the bar shows.
        if (!(binding.progressGroup.getVisibility() == View.GONE) || isCurrent) {

        } else {
            binding.progressTv.setText("0%");
            binding.progressView.setProgress(0);
            binding.progressGroup.setVisibility(View.VISIBLE);
        }

        Objects.requireNonNull(viewModel);
        final String paintId = generationId;

        // Unlike loadDetail, each call adds a fresh LiveData and observer, and earlier ones stay
        // observed until the activity is destroyed.
        MutableLiveData result = new MutableLiveData<>();
        ApiClient apiClient = ApiClient.INSTANCE;
        apiClient.getRetrofit().create(DetailService.class).getProgress(apiClient.getToken(), paintId).enqueue(new ProgressCallback(result));
        result.observe(this, new ProgressObserver(this, 0));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the shared detail info left by a previous screen before anything is bound.
        AppConfig.detailInfo = null;

        binding = ActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The loading popup is built once here and kept in loadingPopup for later use.
        PopupInfo popupOptions = new PopupInfo();
        LoadingPopupView popupView = new LoadingPopupView(this, 0);
        popupView.setTitle("正在下载");
        popupView.setStyle(LoadingPopupView.Style.Spinner);
        popupView.popupInfo = popupOptions;
        loadingPopup = popupView;

        viewModel = new ViewModelProvider(this).get(DetailViewModel.class);
        binding.titleBar.configure("作品详情", null, -1, this);
        ViewGroup.LayoutParams layoutParams = binding.titleBar.getLayoutParams();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutParams);
        // The top margin clears the status bar plus 22 px: a 60 px status bar gives 82.
        params.setMargins(0, ErrorReporter.statusBarHeight + 22, 0, 0);
        binding.titleBar.setLayoutParams(params);

        binding.detailBanner.addBannerLifecycleObserver(this);
        binding.detailBanner.setIndicator(binding.detailIndicator, false);

        // The listener classes are reused with tags 0 and 1 on different buttons.
        binding.expandButton.setOnClickListener(new DetailClickListener(this, 0));

        binding.reportButton.setOnClickListener(new DetailActionClickListener(this, 0));

        binding.submitButton.setOnClickListener(new ActionClickListener(this, 0));

        binding.aiPaint.setOnClickListener(new ClickActionListener(this, 1));

        binding.openVip.setOnClickListener(new DetailClickListener(this, 1));

        binding.downloadButton.setOnClickListener(new DetailActionClickListener(this, 1));

        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.defaultMMKV();
        }
        final Integer idValue = AppLogStore.kvStore == null ? null : Integer.valueOf(AppLogStore.kvStore.getInt("id", -101));

        // -101 is the default for a missing "id", so only a stored login binds straight away;
        // otherwise binding waits for the login popup's dismiss callback.
        if (idValue != -101) {
            bindDetail();
        } else {
            LoginPopWindow popWindow = new LoginPopWindow(this, this, this);
            popWindow.setListener(this);
            popWindow.popupInfo = new PopupInfo();
            popWindow.show();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets bindDetail read the new item's extras through getIntent.
        setIntent(intent);

        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.defaultMMKV();
        }
        final Integer idValue = AppLogStore.kvStore == null ? null : Integer.valueOf(AppLogStore.kvStore.getInt("id", -101));

        if (idValue != -101) {
            bindDetail();
        } else {
            LoginPopWindow popWindow = new LoginPopWindow(this, this, this);
            popWindow.setListener(this);
            popWindow.popupInfo = new PopupInfo();
            popWindow.show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackClick() {
        // Clears the shared detail info before finishing, as the back key path does.
        AppConfig.detailInfo = null;
        finish();
    }

    @Override
    public final void dismiss() {
        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.defaultMMKV();
        }
        final Integer idValue = AppLogStore.kvStore == null ? null : Integer.valueOf(AppLogStore.kvStore.getInt("id", -101));

        // Dismissing the popup without a stored id closes the screen, since nothing can be bound
        // without a login.
        if (idValue != -101) {
            bindDetail();
        } else {
            AppConfig.detailInfo = null;
            finish();
        }
    }

    @Override
    public final void onRightClick() {}

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Back key is consumed here and handled once on release
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            // Both press and release return true, so the back key never reaches the default
            // dispatch.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling has started finishing the activity.
        AppConfig.detailInfo = null;
    }

    @Override
    public final void finish() {
        super.finish();
        // Pending handler messages are dropped once finishing starts, so none run for a closing
        // screen.
        handler.removeCallbacksAndMessages(null);
    }
}
