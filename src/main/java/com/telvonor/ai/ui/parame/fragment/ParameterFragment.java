/*
 * Shows a three-column grid of parameter items inside a fragment. onCreateView inflates the
 * binding, adds the spacing decoration and builds the adapter from a copy of selectedIds, so later
 * edits to selectedIds do not reach the adapter. onResume only clears firstResume, and only on the
 * first resume after the fragment is created.
 */
package com.telvonor.ai.ui.parame.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telvonor.ai.databinding.FragmentParameterLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ParameterFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public FragmentParameterLayoutBinding binding;

    public ParameterSetListQAdapter adapter;

    /**
     * True until the first onResume runs, and false on every later resume.
     */
    public boolean firstResume = true;

    public List<Integer> selectedIds = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment's own inflater rather than the passed one, and gives no parent, so the
        // root is not attached to container here; the fragment attaches the returned view itself.
        binding = FragmentParameterLayoutBinding.inflate(getLayoutInflater());
        binding.parameterListRv.addItemDecoration(new ParameterSetListDecoration());
        // The span count of 3 matches ParameterSetListDecoration, which treats positions 0 to 2 as
        // the first row.
        binding.parameterListRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new ParameterSetListQAdapter(CollectionsKt.toMutableList(selectedIds));
        binding.parameterListRv.setAdapter(adapter);
        // Nothing opens this page, so its items have no click action.
        // Starts the grid with no items; rows appear only once a list is set later.
        adapter.setList(null);
        return binding.getRoot();

    }

    @Override
    public void onResume() {
        super.onResume();

        if (firstResume) {
            firstResume = false;
        }
    }

    public static final class Companion {}
}
