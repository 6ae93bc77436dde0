/*
 * Performs one-time view setup for FreeFragment once the host activity's lifecycle reports a move
 * to CREATED. It gets the view model, shows a random example prompt, wires the buttons and the
 * text watcher, and builds a three-column style grid. It also requests styles over the network
 * into a LiveData watched for the fragment's view, and fills the grid from cached config. It then
 * removes itself so the work is not repeated.
 */
package com.telvonor.ai.ui.create.fragment;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telvonor.ai.ui.create.CreateStyleAdapter;
import com.telvonor.ai.ui.create.CreateStyleDecoration;

import config.AppConfig;

import network.ApiClient;

import api.FreeStyleApi;

import app.painter.ActionClickListener;
import app.painter.ClickActionListener;
import app.painter.PayResultObserver;
import app.painter.PromptClickListener;
import app.painter.StyleCallback;

import ui.adapter.ClickHandler;

import kotlin.random.Random;
import kotlin.ranges.RangesKt;

/**
 * Sets up the fragment's views once the activity reaches CREATED, then unregisters itself.
 */
public final class FreeFragmentObserver implements LifecycleEventObserver {

    public FreeFragmentObserver(FreeFragment freeFragment) {

        fragment = freeFragment;

    }

    public final FreeFragment fragment;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        // Both ON_CREATE and ON_STOP target CREATED, but the observer unregisters after its first
        // run, so only the first of these does the setup. An activity already past CREATED replays
        // ON_CREATE to a newly added observer, so setup still happens.
        if (event.getTargetState() == Lifecycle.State.CREATED) {

            fragment.viewModel = new ViewModelProvider(fragment).get(FreeViewModel.class);

            if (AppConfig.parameter != null && AppConfig.parameter.getPre_prompts() != null) {
                // The index is drawn uniformly from 0 up to size minus one, e.g. four prompts give
                // an index from 0 to 3.
                fragment.binding.exampleText.setText(AppConfig.parameter.getPre_prompts().get(RangesKt.random(RangesKt.until(0, AppConfig.parameter.getPre_prompts().size()), Random.Default)).getPrompt());
            }

            fragment.binding.randomResetButton.setOnClickListener(new PromptClickListener(fragment,0));

            fragment.binding.randomInputButton.setOnClickListener(new ClickActionListener(fragment, 0));

            fragment.binding.createInputEt.addTextChangedListener(fragment);

            fragment.binding.clearInputButton.setOnClickListener(new ActionClickListener(fragment,0));

            fragment.adapter = new CreateStyleAdapter(fragment.requireContext());

            fragment.binding.frameStyleRv.addItemDecoration(new CreateStyleDecoration());

            fragment.binding.frameStyleRv.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 3));

            fragment.binding.frameStyleRv.setAdapter(fragment.adapter);

            fragment.binding.createStyleControl.setOnClickListener(new ClickHandler(fragment, 1));

            fragment.binding.createButton.setOnClickListener(new PromptClickListener(fragment,1));

            MutableLiveData result = new MutableLiveData<>();

            ApiClient.INSTANCE.getRetrofit().create(FreeStyleApi.class).getFreeStyles().enqueue(new StyleCallback(result));

            // Tied to the view lifecycle owner, so updates stop once the fragment's view is
            // destroyed.
            result.observe(fragment.getViewLifecycleOwner(), new PayResultObserver(fragment,0));

            if (AppConfig.parameter != null && AppConfig.parameter.getFree_styles() != null) {
                fragment.adapter.setData(AppConfig.parameter.getFree_styles());
                // Hides the style control when every style fits in one adapter page, e.g. with
                // pageSize 6, six styles hide it and seven show it.
                fragment.binding.createStyleControl.setVisibility(AppConfig.parameter.getFree_styles().size() <= fragment.adapter.pageSize ? View.GONE : View.VISIBLE);
            }

            fragment.requireActivity().getLifecycle().removeObserver(this);

        }
    }
}
