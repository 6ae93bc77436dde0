/*
 * Handles two clicks on the painting fragment and changes its fields autoInput and inputImageUrl
 * along with the views. Each view change reads binding again, and any null read ends in
 * UninitializedPropertyAccessException after the earlier changes have already been applied. The
 * fragment field is set once, in the constructor.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.view.View;

import com.telvonor.ai.R;
import com.telvonor.ai.databinding.FragmentPainterBinding;
import com.telvonor.ai.ui.create.fragment.PainterFragment;

/**
 * Id 0 marks the first option as chosen; any other id clears the uploaded image and its URL.
 */
public final class PainterTabClickListener implements View.OnClickListener {
    public final int actionId;
    public final PainterFragment fragment;

    @Override
    public final void onClick(View view) {
        if (this.actionId == 0) {
            PainterFragment painterFragment = this.fragment;
            Intrinsics.checkNotNullParameter(painterFragment, "this$0");
            FragmentPainterBinding fragmentPainterBinding = painterFragment.binding;
            if (fragmentPainterBinding != null) {
                // Swaps backgrounds so createMfSc uses the chosen drawable and createJsSc the
                // normal one; the text colours that follow match each state.
                fragmentPainterBinding.createMfSc.setBackgroundResource(R.drawable.create_sc_choose_bg);
                FragmentPainterBinding fragmentPainterBinding2 = painterFragment.binding;
                if (fragmentPainterBinding2 != null) {
                    fragmentPainterBinding2.createMfScTv1.setTextColor(Color.parseColor("#11162E"));
                    FragmentPainterBinding fragmentPainterBinding3 = painterFragment.binding;
                    if (fragmentPainterBinding3 != null) {
                        fragmentPainterBinding3.createMfScTv2.setTextColor(Color.parseColor("#11162E"));
                        FragmentPainterBinding fragmentPainterBinding4 = painterFragment.binding;
                        if (fragmentPainterBinding4 != null) {
                            fragmentPainterBinding4.createJsSc.setBackgroundResource(R.drawable.create_sc_normal_bg);
                            FragmentPainterBinding fragmentPainterBinding5 = painterFragment.binding;
                            if (fragmentPainterBinding5 != null) {
                                fragmentPainterBinding5.createJsScTv1.setTextColor(Color.parseColor("#FFFFFF"));
                                FragmentPainterBinding fragmentPainterBinding6 = painterFragment.binding;
                                if (fragmentPainterBinding6 != null) {
                                    // The "#50FFFFFF" form carries an alpha byte before the RGB
                                    // part, so this line is a translucent white, while "#FFFFFF"
                                    // is fully opaque.
                                    fragmentPainterBinding6.createJsScTv2.setTextColor(Color.parseColor("#50FFFFFF"));
                                    // autoInput is set only after every view change has succeeded;
                                    // a missing binding throws before the flag changes.
                                    painterFragment.autoInput = true;
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the binding reads above is null. The call always throws.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PainterFragment painterFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(painterFragment2, "this$0");
        FragmentPainterBinding fragmentPainterBinding7 = painterFragment2.binding;
        if (fragmentPainterBinding7 != null) {
            // Removing the drawable and showing chooseResultTip again puts the upload area back to
            // its empty look.
            fragmentPainterBinding7.chooseResultIm.setImageDrawable(null);
            FragmentPainterBinding fragmentPainterBinding8 = painterFragment2.binding;
            if (fragmentPainterBinding8 != null) {
                fragmentPainterBinding8.chooseResultTip.setVisibility(View.VISIBLE);
                FragmentPainterBinding fragmentPainterBinding9 = painterFragment2.binding;
                if (fragmentPainterBinding9 != null) {
                    fragmentPainterBinding9.deleteUpload.setVisibility(View.GONE);
                    // inputImageUrl is cleared last, so if any binding read fails it keeps its old
                    // value.
                    painterFragment2.inputImageUrl = null;
                    return;
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Takes the fragment first and actionId second.
     */
    public PainterTabClickListener(PainterFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }
}
