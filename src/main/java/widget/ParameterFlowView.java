package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.telvonor.ai.databinding.ChoiceItemLayoutBinding;

/** One chosen parameter shown as a chip (choice_item_layout) whose delete icon removes it. */
public final class ParameterFlowView extends FrameLayout {
    public final ChoiceItemLayoutBinding binding;

    public ParameterFlowView(Context context) {
        super(context);
        binding = ChoiceItemLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Shows title; tapping the delete icon reports id to listener. */
    public final void bind(int id, String title, ItemChangeListener listener) {
        binding.titleView.setText(title);
        binding.deleteView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRemove(id);
            }
        });
    }

    /** Told the id of a chip whose delete icon was tapped. */
    public interface ItemChangeListener {
        void onRemove(int id);
    }
}
