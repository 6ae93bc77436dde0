/*
 * Handles the painter screen's secondary buttons, picking the branch by type. Type 0 puts a random
 * preset prompt from AppConfig.parameter into the example text, and type 1 puts one into the
 * prompt input. Type 2 highlights one option card, dims the other and clears autoInput. Any other
 * value opens a single-image gallery picker whose result goes to PictureResultListener. Branches 0
 * to 2 throw UninitializedPropertyAccessException when the fragment's binding is not set.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.ai.R;
import com.telvonor.ai.data.app.AppParameter;
import com.telvonor.ai.data.app.PrePrompt;
import com.telvonor.ai.databinding.FragmentPainterBinding;
import com.telvonor.ai.ui.create.fragment.PainterFragment;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import java.util.List;

import config.AppConfig;
import image.ImageEngineImpl;
import style.SelectorStyleFactory;

public final class PainterInputClickListener implements View.OnClickListener {
    public final int type;
    public final PainterFragment fragment;

    public PainterInputClickListener(PainterFragment painterFragment, int type) {
        this.type = type;
        this.fragment = painterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Shared by types 0 and 1 to hold the second read of the preset list, which supplies the
        // size for the random index.
        List<PrePrompt> prePrompts;
        switch (this.type) {
            case 0:
                PainterFragment painterFragment = this.fragment;
                Intrinsics.checkNotNullParameter(painterFragment, "this$0");
                FragmentPainterBinding fragmentPainterBinding = painterFragment.binding;
                if (fragmentPainterBinding != null) {
                    TextView textView = fragmentPainterBinding.exampleText;
                    AppParameter parameter = AppConfig.parameter;
                    // If AppConfig.parameter is not loaded yet, or has no preset list,
                    // checkNotNull throws before any text is set.
                    List<PrePrompt> prePrompts2 = parameter == null ? null : parameter.getPre_prompts();
                    Intrinsics.checkNotNull(prePrompts2);
                    AppParameter parameter2 = AppConfig.parameter;
                    if (parameter2 == null) {
                        prePrompts = null;
                    } else {
                        prePrompts = parameter2.getPre_prompts();
                    }
                    Intrinsics.checkNotNull(prePrompts);
                    // Pick a random preset prompt
                    kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, prePrompts.size());
                    kotlin.random.Random random = kotlin.random.Random.Default;
                    // The index range comes from the second read and the prompt from the first
                    // read; both read the same global field.
                    textView.setText(prePrompts2.get(kotlin.ranges.RangesKt.random(range, random)).getPrompt());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                PainterFragment painterFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(painterFragment2, "this$0");
                FragmentPainterBinding fragmentPainterBinding2 = painterFragment2.binding;
                if (fragmentPainterBinding2 != null) {
                    // Writing into createInputEt fills the text that CreateClickListener type 0
                    // checks and then sends as the prompt.
                    TextView textView2 = fragmentPainterBinding2.createInputEt;
                    AppParameter parameter3 = AppConfig.parameter;
                    List<PrePrompt> prePrompts3 = parameter3 == null ? null : parameter3.getPre_prompts();
                    Intrinsics.checkNotNull(prePrompts3);
                    AppParameter parameter4 = AppConfig.parameter;
                    if (parameter4 == null) {
                        prePrompts = null;
                    } else {
                        prePrompts = parameter4.getPre_prompts();
                    }
                    Intrinsics.checkNotNull(prePrompts);
                    // Pick a random preset prompt
                    kotlin.ranges.IntRange range2 = kotlin.ranges.RangesKt.until(0, prePrompts.size());
                    kotlin.random.Random random2 = kotlin.random.Random.Default;
                    textView2.setText(prePrompts3.get(kotlin.ranges.RangesKt.random(range2, random2)).getPrompt());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                PainterFragment painterFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(painterFragment3, "this$0");
                FragmentPainterBinding fragmentPainterBinding3 = painterFragment3.binding;
                if (fragmentPainterBinding3 != null) {
                    // Each step reads binding again and throws if it has become unset, so the card
                    // styles are changed one by one until a null is found.
                    fragmentPainterBinding3.createJsSc.setBackgroundResource(R.drawable.create_sc_choose_bg);
                    FragmentPainterBinding fragmentPainterBinding4 = painterFragment3.binding;
                    if (fragmentPainterBinding4 != null) {
                        // The chosen card gets the dark text colour to stand out on its
                        // highlighted background.
                        fragmentPainterBinding4.createJsScTv1.setTextColor(Color.parseColor("#11162E"));
                        FragmentPainterBinding fragmentPainterBinding5 = painterFragment3.binding;
                        if (fragmentPainterBinding5 != null) {
                            fragmentPainterBinding5.createJsScTv2.setTextColor(Color.parseColor("#11162E"));
                            FragmentPainterBinding fragmentPainterBinding6 = painterFragment3.binding;
                            if (fragmentPainterBinding6 != null) {
                                fragmentPainterBinding6.createMfSc.setBackgroundResource(R.drawable.create_sc_normal_bg);
                                FragmentPainterBinding fragmentPainterBinding7 = painterFragment3.binding;
                                if (fragmentPainterBinding7 != null) {
                                    // The other card is reset to white text, with the second line
                                    // in a translucent white.
                                    fragmentPainterBinding7.createMfScTv1.setTextColor(Color.parseColor("#FFFFFF"));
                                    FragmentPainterBinding fragmentPainterBinding8 = painterFragment3.binding;
                                    if (fragmentPainterBinding8 != null) {
                                        fragmentPainterBinding8.createMfScTv2.setTextColor(Color.parseColor("#50FFFFFF"));
                                        // autoInput is read by CreateClickListener and sent in
                                        // CreateBean, so this choice changes the next request.
                                        painterFragment3.autoInput = false;
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                PainterFragment painterFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(painterFragment4, "this$0");
                // The picker shows only images, allows at most one, and uses single selection. The
                // result goes to PictureResultListener, which shows the preview and requests the
                // upload token.
                PictureSelectionModel maxSelectNum = PictureSelector.create(painterFragment4).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1);
                FragmentActivity requireActivity = painterFragment4.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Single selection together with a maximum of one keeps the picker result to one
                // image, which PictureResultListener shows as the preview and uploads.
                maxSelectNum.setSelectorUIStyle(SelectorStyleFactory.selectorStyle(requireActivity)).setSelectionMode(SelectModeConfig.SINGLE).setImageEngine(ImageEngineImpl.Holder.instance).forResult(new PictureResultListener(painterFragment4));
                return;
        }
    }
}
