/*
 * Shows a full-screen popup for logging in with a phone number and an SMS code. onCreate binds the
 * views and wires the listeners, then ticks the agreement box. onClick routes each tap: the
 * get-code and login buttons check the input and the agreed flag, then send a Retrofit request
 * whose result goes into a fresh MutableLiveData observed on lifecycleOwner. onLoginResult stores
 * the access token in MMKV and then requests user info the same way. Dismissing the popup notifies
 * an optional DismissListener.
 */
package com.telvonor.ai.ui.login;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.telvonor.ai.R;
import com.telvonor.ai.base.CQApplication;
import com.telvonor.ai.bean.LoginBean;
import com.telvonor.ai.bean.PhoneCodeBean;
import com.telvonor.ai.data.login.LoginCodeModel;
import com.telvonor.ai.data.login.LoginResultModel;
import com.telvonor.ai.data.user.UserInfoModel;
import com.telvonor.ai.view.titlebar.TitleBarView;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

import network.ApiClient;

import api.LoginService;
import api.UserService;

import app.oss.GradientTextUtil;
import app.painter.ClickActionListener;
import app.painter.ModelObserver;
import app.detail.callbacks.ActionClickListener;
import app.storage.AppLogStore;

import retrofit2.Call;

import titlebar.ActivityActions;

import viewmodel.LoginCodeCallback;
import viewmodel.LoginResultCallback;
import viewmodel.UserInfoCallback;
import viewmodel.ViewObserver;

public final class LoginPopWindow extends FullScreenPopupView implements ActivityActions, View.OnClickListener, TextWatcher {

    public final Context context;
    public final ViewModelStoreOwner viewModelStoreOwner;
    public LifecycleOwner lifecycleOwner;
    public static final int DEFAULT_STATE = 0;
    /**
     * Whether the agreement box is ticked. It starts false, each tap on the icon or its label
     * flips it, and both the get-code and login requests need it true.
     */
    public boolean agreed;

    public EditText phoneEditText;

    public TextView loginButton;

    public ImageView agreeCheckIcon;

    public TextView agreeTextView;
    public TextView userAgreementTextView;
    public TextView privacyPolicyTextView;
    public TextView getCodeTextView;
    public EditText codeEditText;
    public ImageView phoneDeleteIcon;
    public  TextView sloganTextView;

    public LoginViewModel loginViewModel;
    /**
     * Optional callback run from onDismiss after the superclass handling. It is set through
     * setListener, and while it is null nothing is notified.
     */
    public DismissListener dismissListener;

    /**
     * The view model is scoped to owner, so popups built with the same owner share one
     * LoginViewModel. lifecycleOwner must be non-null before any request, or requireNonNull throws
     * when results are observed.
     */
    public LoginPopWindow(@NonNull Context context, @NonNull ViewModelStoreOwner owner, LifecycleOwner lifecycleOwner) {
        super(context);
        this.context = context;
        this.viewModelStoreOwner = owner;
        this.lifecycleOwner = lifecycleOwner;
        loginViewModel = new ViewModelProvider(owner).get(LoginViewModel.class);
    }

    @Override
    public void onCreate() {
        TitleBarView titleBarView = findViewById(R.id.title_bar);
        if (null != titleBarView) {
            // This popup is passed as the title bar's action receiver; it implements onBackClick,
            // which dismisses, and an empty onRightClick.
            titleBarView.configure(
                    null,
                    null,
                    -1,
                    this
            );
        }

        getCodeTextView = findViewById(R.id.get_code_tv);
        phoneDeleteIcon = findViewById(R.id.phone_del_icon);
        phoneEditText = findViewById(R.id.phone_et);
        codeEditText = findViewById(R.id.code_et);
        loginButton = findViewById(R.id.login_button);
        sloganTextView = findViewById(R.id.slogan_tv);
        agreeCheckIcon = findViewById(R.id.agree_im);
        agreeTextView = findViewById(R.id.agree_tv);
        userAgreementTextView = findViewById(R.id.yhxy);
        privacyPolicyTextView = findViewById(R.id.ysxy);
        GradientTextUtil.apply(sloganTextView,R.color.price_start,R.color.price_center);

        if (phoneEditText != null) {
            // Watching the phone field lets afterTextChanged show or hide the delete icon as the
            // text changes.
            phoneEditText.addTextChangedListener(this);
        }
        if (getCodeTextView != null) {
            getCodeTextView.setOnClickListener(this);
        }
        if (phoneDeleteIcon != null) {
            phoneDeleteIcon.setOnClickListener(this);
        }
        if (loginButton != null) {
            loginButton.setOnClickListener(this);
        }
        if (agreeCheckIcon != null) {
            agreeCheckIcon.setOnClickListener(this);
        }
        if (agreeTextView != null) {
            agreeTextView.setOnClickListener(this);
        }
        if (userAgreementTextView != null) {
            // The two agreement links take this popup and a tag (1 and 2) in their own listener
            // classes instead of going through onClick.
            userAgreementTextView.setOnClickListener(new ActionClickListener(this,1));
        }
        if (privacyPolicyTextView != null) {
            privacyPolicyTextView.setOnClickListener(new ClickActionListener(this,2));
        }
        // This must follow the listener setup, since callOnClick does nothing without a listener.
        // It flips agreed from false to true, so the popup opens with the agreement ticked.
        // Running onCreate() twice would untick it.
        if (agreeCheckIcon != null ){
            agreeCheckIcon.callOnClick();
        }
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which fails every branch below, so the tap is ignored.
        Integer viewId = view != null ? view.getId() : null;
        if (viewId != null && viewId == R.id.get_code_tv) {
            // 处理获取验证码按钮点击事件
            if (!agreed) {
                ToastUtils.showToast(getContext(),"请先同意勾选《用户协议》和《隐私证明》");
                return;
            }
            // Only the length is checked. An 11-character entry such as "13800000000" passes,
            // while 10 or 12 characters, or an empty field, shows the toast. A missing field gives
            // String.valueOf(null) = "null", which has 4 characters and fails.
            if (!TextUtils.isEmpty(String.valueOf(phoneEditText != null ? phoneEditText.getText() : null)) && String.valueOf(phoneEditText != null ? phoneEditText.getText() : null).length() == 11) {
                String phone = String.valueOf(phoneEditText != null ? phoneEditText.getText() : null);
                Objects.requireNonNull(loginViewModel);
                // Each tap makes a new LiveData that only this request's callback fills, so
                // repeated taps run independent requests, each with its own observer.
                MutableLiveData data = new MutableLiveData<>();
                ApiClient apiClient = ApiClient.INSTANCE;
                // The phone is wrapped in PhoneCodeBean and turned into the request body by
                // ApiClient.toBody.
                Call<LoginCodeModel> call = apiClient.getRetrofit().create(LoginService.class).sendCode(apiClient.toBody(new PhoneCodeBean(phone)));
                Objects.requireNonNull(call);
                call.enqueue(new LoginCodeCallback(data));
                Objects.requireNonNull(this.lifecycleOwner);
                // Registering the observer after enqueue still works: LiveData hands its latest
                // value to a new observer once the owner is at least started.
                data.observe(this.lifecycleOwner, new ModelObserver(LoginPopWindow.this,4));
            } else {
                ToastUtils.showToast(getContext(),"请输入正确的手机号");
            }
        }
        else if (viewId != null && viewId == R.id.phone_del_icon) {
            // 清空手机号输入框
            if (phoneEditText != null) {
                // Clearing the text fires afterTextChanged with length 0, which hides the delete
                // icon.
                phoneEditText.setText("");
            }
        }
        else if ((viewId != null && viewId == R.id.agree_im) || (viewId != null && viewId == R.id.agree_tv)) {
            // 处理勾选协议框和文本点击事件
            agreed = !agreed;
            if (agreeCheckIcon != null) {
                // The icon mirrors the new value of agreed: a check mark when true, an empty oval
                // when false.
                agreeCheckIcon.setImageResource(agreed ? R.mipmap.login_check_icon : R.mipmap.login_empty_ovel_icon);
            }
        }
        else if (viewId != null && viewId == R.id.login_button) {
            // 处理登录按钮点击事件
            if (!TextUtils.isEmpty(String.valueOf(phoneEditText != null ? phoneEditText.getText() : null)) && String.valueOf(phoneEditText != null ? phoneEditText.getText() : null).length() == 11) {
                // A code of 6 or more characters passes, while "12345" or an empty field shows
                // this toast. The code is checked before the agreement, so a short code is
                // reported first.
                if (TextUtils.isEmpty(String.valueOf(codeEditText != null ? codeEditText.getText() : null)) || String.valueOf(codeEditText != null ? codeEditText.getText() : null).length() < 6){
                    ToastUtils.showToast(getContext(),"请输入正确的验证码");
                } else if (!agreed) {
                    ToastUtils.showToast(getContext(),"请先同意勾选《用户协议》和《隐私证明》");
                } else {
                    String phone = String.valueOf(phoneEditText != null ? phoneEditText.getText() : null);
                    String code = String.valueOf(codeEditText != null ? codeEditText.getText() : null);
                    Objects.requireNonNull(loginViewModel);
                    MutableLiveData data = new MutableLiveData<>();
                    ApiClient apiClient = ApiClient.INSTANCE;
                    LoginService loginService = apiClient.getRetrofit().create(LoginService.class);
                    // The Android ID is read through the application's ContentResolver, so it does
                    // not depend on the popup's context.
                    Context application = CQApplication.instance;
                    Objects.requireNonNull(application);
                    ContentResolver contentResolver = application.getContentResolver();
                    String androidId;
                    try {
                        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
                        // Settings.Secure.getString can return null; requireNonNull turns that
                        // into an exception, so the catch below supplies the fallback and
                        // androidId is never null.
                        Objects.requireNonNull(androidId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        androidId = "undefine";
                    }
                    // LoginBean receives code, phone and device id in that order.
                    Call<LoginResultModel> call = loginService.login(apiClient.toBody(new LoginBean(code, phone, androidId)));
                    // A null call skips enqueue, but the observer is still registered and then
                    // receives nothing.
                    if (call != null) {
                        call.enqueue(new LoginResultCallback(data));
                    }
                    Objects.requireNonNull(this.lifecycleOwner);
                    data.observe(this.lifecycleOwner, new ViewObserver(LoginPopWindow.this,1));
                }
            } else {
                ToastUtils.showToast(getContext(),"请输入正确的手机号");
            }
        }

    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Reading the field into a local means the null check and the call use the same listener.
        DismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.dismiss();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    public final void setListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public interface DismissListener {
        void dismiss();
    }

    @Override
    public int getImplLayoutId() {
        // The popup's content layout is activity_login, which holds every view looked up in
        // onCreate.
        return R.layout.activity_login;
    }

    @Override
    public void onBackClick() {
        // Back in the title bar closes the popup; onDismiss then notifies the listener.
        dismiss();
    }

    /**
     * Static helper that takes the popup explicitly. A null model does nothing: no token is
     * written and no user info is requested.
     */
    public static void onLoginResult(LoginPopWindow loginPopWindow, LoginResultModel loginResultModel) {
        if (loginResultModel != null) {
            String accessToken = loginResultModel.getAccess_token();
            // The MMKV instance is created lazily and cached in AppLogStore.kvStore for later calls.
            if (AppLogStore.kvStore == null) {
                AppLogStore.kvStore = MMKV.defaultMMKV();
            }
            MMKV mmkv = AppLogStore.kvStore;
            if (mmkv != null) {
                mmkv.putString("token", accessToken);
            }
            // Runs only after the token has been written to MMKV.
            loginPopWindow.getUserInfo();
        }
    }

    /**
     * Follows the same pattern as the other requests: a fresh LiveData, an async call, and an
     * observer tagged 0 on lifecycleOwner.
     */
    private final void getUserInfo(){
        Objects.requireNonNull(loginViewModel);
        MutableLiveData data = new MutableLiveData<>();
        ApiClient apiClient = ApiClient.INSTANCE;
        // The token passed in the request comes from ApiClient.getToken().
        Call<UserInfoModel> call = apiClient.getRetrofit().create(UserService.class).getUserInfo(apiClient.getToken());
        if (call != null) {
            call.enqueue(new UserInfoCallback(data));
        }
        Objects.requireNonNull(this.lifecycleOwner);
        data.observe(this.lifecycleOwner, new ViewObserver(this,0));
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
        // Without a delete icon the text change is ignored.
        if (null != phoneDeleteIcon) {
            Integer length;
            if (editable != null) {
                String s = editable.toString();
                if (s != null) {
                    length = s.length();
                }else {
                    length = null;
                }
            }else {
                length = null;
            }
            // length is null only when editable is null, in which case this throws. The icon
            // shows only for non-empty text.
            Objects.requireNonNull(length);
            // Typing one digit makes the icon VISIBLE. Clearing the field makes it INVISIBLE,
            // which keeps its layout space.
            phoneDeleteIcon.setVisibility(length > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
