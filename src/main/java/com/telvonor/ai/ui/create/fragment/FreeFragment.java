/*
 * Hosts a free-text prompt screen. It inflates its binding, then hands view setup to an observer
 * on the host activity's lifecycle, which fills in viewModel and adapter. As the input's own text
 * watcher, it keeps a character counter in step with the text.
 */
package com.telvonor.ai.ui.create.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telvonor.ai.databinding.FragmentFreeBinding;
import com.telvonor.ai.ui.create.CreateStyleAdapter;

import java.util.Objects;

public final class FreeFragment extends Fragment implements TextWatcher {


    public FragmentFreeBinding binding;
    public FreeViewModel viewModel;
    public int styleIndex;
    public CreateStyleAdapter adapter;

    public static final Companion companion = new Companion();


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentFreeBinding.inflate(inflater);

        // Registered only after binding exists, because the observer reads binding as soon as the
        // activity dispatches its CREATED event.
        requireActivity().getLifecycle().addObserver(new FreeFragmentObserver(this));

        return binding.getRoot();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        Objects.requireNonNull(s != null ? s.length() : null);

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public final void afterTextChanged(Editable s) {

        // Shows the current length against a 1000 limit, e.g. 42 typed characters read "42/1000".
        binding.inputCharLength.setText((s != null ? s.length() : null) + "/1000");

    }


    public static final class Companion {
    }

}
