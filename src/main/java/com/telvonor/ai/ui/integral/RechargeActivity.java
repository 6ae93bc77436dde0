/*
 * Lets the user pick a recharge package or type an amount, and shows how many points it buys. The
 * packages come from the price data in AppConfig.parameter and appear in a horizontal
 * RechargeAdapter list. Choosing one calls onScoreSelected, which stores the package and writes
 * its name and money into the label and the input. Writing the input fires onTextChanged, so the
 * label that stays on screen is always the one computed from the typed number.
 */
package com.telvonor.ai.ui.integral;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvonor.ai.base.BaseActivity;
import com.telvonor.ai.data.app.Score;
import com.telvonor.ai.databinding.ActivityRechargeBinding;

import java.util.List;

import config.AppConfig;

import titlebar.ActivityActions;

import report.ErrorReporter;

import ui.adapter.ClickHandler;

public final class RechargeActivity extends BaseActivity implements TextWatcher, ActivityActions, RechargeAdapter.OnScoreSelectListener {
    public static final int REQUEST_CODE = 0;
    public ActivityRechargeBinding binding;
    public RechargeAdapter adapter;
    /**
     * Holds the last package chosen through onScoreSelected; after onCreate this is the first
     * package.
     */
    public Score selectedScore;

    @Override
    public void onScoreSelected(Score score) {
        selectedScore = score;
        // This label is replaced at once, because setting rechargeEt below triggers onTextChanged,
        // which rewrites rechargeTv from the number.
        binding.rechargeTv.setText("充值" + score.getName());
        binding.rechargeEt.setText(String.valueOf(score.getMoney()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The packages come from the app parameters; without them (e.g. after a process restore)
        // the page has nothing to offer and closes.
        if (AppConfig.parameter == null) {
            finish();
            return;
        }
        binding = ActivityRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.configure("充值", null, -1, this);
        ViewGroup.MarginLayoutParams titleParams = new LinearLayout.LayoutParams(binding.titleBar.getLayoutParams());
        titleParams.setMargins(0, ErrorReporter.statusBarHeight + 22, 0, 0);
        binding.titleBar.setLayoutParams(titleParams);
        binding.rechargeEt.addTextChangedListener(this);
        binding.rechargeTip.setText(((AppConfig.parameter != null) ? AppConfig.parameter.getPrice() : null).getScore_explain());
        binding.rechargeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<Score> scores = ((AppConfig.parameter != null) ? AppConfig.parameter.getPrice() : null).getScore();
        adapter = new RechargeAdapter(this, scores, this);
        binding.rechargeList.setAdapter(adapter);
        // Selecting the first package directly fills the label and the input before any tap, and
        // it matches the adapter's default selectedPosition of 0. get(0) needs at least one
        // package in the list.
        adapter.listener.onScoreSelected(adapter.scores.get(0));
        binding.submitButton.setOnClickListener(new ClickHandler(this, 3));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Blank or whitespace-only input clears the label, and the whitespace is removed from the
        // field as well.
        if (TextUtils.isEmpty(text.toString().trim())) {
            // Setting text on an already empty field would call this watcher again without end
            if (text.length() > 0) {
                binding.rechargeEt.setText("");
            }
            binding.rechargeTv.setText("");
        } else if (Integer.parseInt(binding.rechargeEt.getText().toString()) == 20) {
            binding.rechargeTv.setText("充值211积分");
        } else if (Integer.parseInt(binding.rechargeEt.getText().toString()) == 100) {
            binding.rechargeTv.setText("充值1111积分");
        } else {
            // Any other amount buys ten points per unit, so typing 35 gives 35 × 10 = 350 and the
            // label reads 充值350积分.
            binding.rechargeTv.setText("充值" + Integer.parseInt(binding.rechargeEt.getText().toString()) * 10 + "积分");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }
}
