/*
 * Handles three kinds of click on the painter screen, chosen by type: 0 submits a generation
 * request, 1 expands or collapses the style list and turns its control, and any other value raises
 * the image count up to 4. A submit needs a non-empty prompt and a saved user id. It then builds a
 * CreateBean from the fragment's current choices and posts it through ApiService.
 * PainterGenerationCallback feeds a fresh LiveData that PainterResultObserver type 0 watches. Each
 * branch throws UninitializedPropertyAccessException when the fragment's binding is not set.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.telvonor.ai.bean.CreateBean;
import com.telvonor.ai.databinding.FragmentPainterBinding;
import com.telvonor.ai.ui.create.CreateFrameSizeAdapter;
import com.telvonor.ai.ui.create.CreateStyleAdapter;
import com.telvonor.ai.ui.create.fragment.PainterFragment;
import com.telvonor.ai.ui.login.LoginPopWindow;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import frame.FrameSizeRepository;
import network.ApiClient;
import app.storage.AppLogStore;

/**
 * One class serves several buttons: type is fixed at construction and picks the branch in onClick,
 * while fragment supplies both the state that is read and the views that are updated.
 */
public final class CreateClickListener implements View.OnClickListener {
    public final int type;
    public final PainterFragment fragment;

    public CreateClickListener(PainterFragment painterFragment, int type) {
        this.type = type;
        this.fragment = painterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PainterFragment painterFragment = this.fragment;
                Intrinsics.checkNotNullParameter(painterFragment, "this$0");
                FragmentPainterBinding fragmentPainterBinding = painterFragment.binding;
                // A null binding means the fragment's view is not set up; the request is abandoned
                // with the exception thrown at the end of this branch.
                if (fragmentPainterBinding != null) {
                    CharSequence text = fragmentPainterBinding.createInputEt.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.createInputEt.text");
                    // An empty prompt shows a toast instead, so no request is built and no login
                    // check is made.
                    if (text.length() != 0) {
                        // The MMKV handle is created on first use and shared through
                        // AppLogStore.kvStore.
                        if (AppLogStore.kvStore == null) {
                            AppLogStore.kvStore = MMKV.defaultMMKV();
                        }
                        MMKV mmkv = AppLogStore.kvStore;
                        // A missing "id" key also reads as -101, so a store with no saved id
                        // counts as logged out; a null store makes checkNotNull throw.
                        Integer userId = mmkv != null ? mmkv.getInt("id", -101) : null;
                        Intrinsics.checkNotNull(userId);
                        // -101 means no user is logged in: show the login popup and send nothing
                        if (userId.intValue() == -101) {
                            painterFragment.getActivity();
                            PopupInfo popupInfo = new PopupInfo();
                            FragmentActivity requireActivity = painterFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            LifecycleOwner viewLifecycleOwner = painterFragment.getViewLifecycleOwner();
                            BasePopupView loginPopup = new LoginPopWindow(requireActivity, painterFragment, viewLifecycleOwner);
                            loginPopup.popupInfo = popupInfo;
                            loginPopup.show();
                            return;
                        }
                        // viewModel must be initialised before a submit, even though this branch
                        // only checks that it is present.
                        if (painterFragment.viewModel != null) {
                            // These fragment fields are copied as they are at the moment of the
                            // click, so later changes on screen do not affect the request being
                            // sent.
                            int count = painterFragment.count;
                            String inputImageUrl = painterFragment.inputImageUrl;
                            boolean autoInput = painterFragment.autoInput;
                            List<Integer> parameterValues = painterFragment.parameterValues;
                            FragmentPainterBinding fragmentPainterBinding2 = painterFragment.binding;
                            if (fragmentPainterBinding2 != null) {
                                String prompt = fragmentPainterBinding2.createInputEt.getText().toString();
                                CreateFrameSizeAdapter createFrameSizeAdapter = painterFragment.frameSizeAdapter;
                                // Frame size falls back to 1 when none is available
                                int frameSize = 1;
                                ArrayList frameSizes = createFrameSizeAdapter.frameSizes;
                                if (frameSizes != null) {
                                    // selectedPosition must be a valid index into frameSizes, or
                                    // get throws; for example, with a null list or a null entry
                                    // the request carries frame size 1.
                                    FrameSizeRepository.FrameSize selectedSize = (FrameSizeRepository.FrameSize) frameSizes.get(createFrameSizeAdapter.selectedPosition);
                                    if (selectedSize != null) {
                                        frameSize = selectedSize.value;
                                    }
                                }
                                CreateStyleAdapter createStyleAdapter = painterFragment.styleAdapter;
                                // A submit needs styleAdapter set and its selectedPosition inside
                                // styles; the chosen style's id becomes the last CreateBean
                                // argument.
                                Intrinsics.checkNotNull(createStyleAdapter);
                                int id = createStyleAdapter.styles.get(createStyleAdapter.selectedPosition).getId();
                                // Argument order matters: count, input image URL, autoInput flag,
                                // parameter values, prompt text, frame size, style id.
                                CreateBean createBean = new CreateBean(count, inputImageUrl, autoInput, parameterValues, prompt, frameSize, id);
                                MutableLiveData data = new MutableLiveData<>();
                                ApiClient apiClient = ApiClient.INSTANCE;
                                // PainterGenerationCallback posts the response body into data. A
                                // failed call posts null, which PainterResultObserver type 0 ignores.
                                apiClient.getRetrofit().create(ApiService.class).post(apiClient.getToken(), apiClient.toBody(createBean)).enqueue(new PainterGenerationCallback(data));
                                // Each submit creates its own LiveData and observer, tied to the
                                // fragment view's lifecycle, so it goes with the view.
                                data.observe(painterFragment.getViewLifecycleOwner(), new PainterResultObserver(painterFragment, 0));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ToastUtils.showToast(painterFragment.requireActivity(), "请输入描述语句");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                PainterFragment painterFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(painterFragment2, "this$0");
                CreateStyleAdapter createStyleAdapter2 = painterFragment2.styleAdapter;
                Intrinsics.checkNotNull(createStyleAdapter2);
                // toggleExpanded flips the adapter's state and returns the new one, which sets the
                // arrow to 180 degrees when expanded and to 0 when collapsed.
                boolean expanded = createStyleAdapter2.toggleExpanded();
                FragmentPainterBinding fragmentPainterBinding3 = painterFragment2.binding;
                if (fragmentPainterBinding3 != null) {
                    float rotation = 0.0f;
                    if (expanded) {
                        rotation = 180.0f;
                    }
                    fragmentPainterBinding3.createStyleControl.setRotation(rotation);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                PainterFragment painterFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(painterFragment3, "this$0");
                // The count stops at 4: a count of 3 becomes 4, while 4 stays 4, and the label is
                // refreshed in both cases.
                int currentCount = painterFragment3.count;
                if (currentCount < 4) {
                    painterFragment3.count = currentCount + 1;
                }
                FragmentPainterBinding fragmentPainterBinding4 = painterFragment3.binding;
                if (fragmentPainterBinding4 != null) {
                    fragmentPainterBinding4.createNumberTv.setText(String.valueOf(painterFragment3.count));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
