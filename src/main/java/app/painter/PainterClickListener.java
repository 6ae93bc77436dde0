/*
 * Handles three click actions on the painting fragment, chosen by actionId. Id 0 opens
 * ParameterActivity, id 1 empties the prompt input, and any other id lowers the image count by one
 * and shows the new value. The last two actions read the fragment's binding, which must be set
 * when the click arrives or UninitializedPropertyAccessException is thrown.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.telvonor.ai.databinding.FragmentPainterBinding;
import com.telvonor.ai.ui.create.fragment.PainterFragment;
import com.telvonor.ai.ui.parame.ParameterActivity;

public final class PainterClickListener implements View.OnClickListener {
    public final int actionId;
    public final PainterFragment fragment;

    @Override
    public final void onClick(View view) {
        if (this.actionId == 0) {
            PainterFragment painterFragment = this.fragment;
            Intrinsics.checkNotNullParameter(painterFragment, "this$0");
            // The fragment starts the activity, with its host activity as the Intent's Context.
            painterFragment.startActivity(new Intent(painterFragment.requireActivity(), ParameterActivity.class));
        } else if (this.actionId == 1) {
            PainterFragment painterFragment = this.fragment;
            Intrinsics.checkNotNullParameter(painterFragment, "this$0");
            FragmentPainterBinding fragmentPainterBinding = painterFragment.binding;
            if (fragmentPainterBinding != null) {
                fragmentPainterBinding.createInputEt.setText("");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            PainterFragment painterFragment2 = this.fragment;
            Intrinsics.checkNotNullParameter(painterFragment2, "this$0");
            int count = painterFragment2.count;
            // The count never drops below 1 here: 3 becomes 2, and 1 stays 1. The label is
            // rewritten in both cases.
            if (count > 1) {
                painterFragment2.count = count - 1;
            }
            FragmentPainterBinding fragmentPainterBinding2 = painterFragment2.binding;
            if (fragmentPainterBinding2 != null) {
                fragmentPainterBinding2.createNumberTv.setText(String.valueOf(painterFragment2.count));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Takes the fragment first and actionId second.
     */
    public PainterClickListener(PainterFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }
}
