/*
 * Builds the membership screen: a four-column grid of feature tiles, a horizontal list of price
 * plans read from AppConfig.parameter, a submit button, and a row of four avatars with a total
 * text. The activity is the price list's selection listener, so whenever a plan is chosen,
 * onPriceSelected shows its prices and keeps it in selectedVip. onCreate fires that callback once
 * for the first plan, so the labels are filled before any tap.
 */
package com.telvonor.ai.ui.vip;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvonor.ai.base.BaseActivity;
import com.telvonor.ai.data.app.AppParameter;
import com.telvonor.ai.data.app.Price;
import com.telvonor.ai.data.app.Vip;
import com.telvonor.ai.databinding.ActivityVipCenterBinding;

import java.util.List;

import config.AppConfig;

import titlebar.ActivityActions;

import report.ErrorReporter;

import app.painter.ActionClickListener;

public final class VIPCenterActivity extends BaseActivity implements ActivityActions, VIPCenterPriceAdapter.OnPriceSelectedListener {

    public ActivityVipCenterBinding binding;
    public Vip selectedVip;
    public VIPCenterPriceAdapter priceAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityVipCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.configure("会员中心", null, -1, this);
        // Copy the title bar's layout params and push it below the status bar
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(binding.titleBar.getLayoutParams());
        // setMargins works in pixels, so the top gap is the status bar height plus 22 px. The
        // copied params carry only width and height, so no earlier margin survives.
        linearLayoutParams.setMargins(0, ErrorReporter.statusBarHeight + 22, 0, 0);
        binding.titleBar.setLayoutParams(linearLayoutParams);
        // 初始化RecyclerView和适配器
        binding.abilityGrid.setAdapter(new GridAdapter(this));
        binding.abilityGrid.addItemDecoration(new VipItemDecoration());
        // Four spans for eight tiles gives two rows. The decoration adds a top gap to every tile,
        // the first row included.
        binding.abilityGrid.setLayoutManager(new GridLayoutManager(this, 4));

        binding.priceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView priceList = binding.priceList;
        AppParameter params = AppConfig.parameter;
        if (params != null) {
            Price appParamsPrice = params.getPrice();
            if (appParamsPrice != null) {
                List<Vip> vipList = appParamsPrice.getVip();
                if (vipList != null) {
                    priceAdapter = new VIPCenterPriceAdapter(this, vipList, this);
                }
            }
        }
        // priceAdapter stays null when any step of the parameter chain is missing, and the list is
        // then given no adapter.
        priceList.setAdapter(priceAdapter);
        VIPCenterPriceAdapter adapter = priceAdapter;
        if (adapter != null) {
            // The adapter's selectedPosition starts at 0, so the first plan is both highlighted
            // and reported here. This keeps the price labels in step with the list.
            adapter.listener.onPriceSelected(adapter.vipList.get(0));
        }
        binding.submitButton.setOnClickListener(new ActionClickListener(this, 7));
        if (AppConfig.parameter != null) {
            Glide.with(binding.user1).load(AppConfig.parameter.getVip_info().getAvatars().get(0)).into(binding.user1);
            Glide.with(binding.user2).load(AppConfig.parameter.getVip_info().getAvatars().get(1)).into(binding.user2);
            Glide.with(binding.user3).load(AppConfig.parameter.getVip_info().getAvatars().get(2)).into(binding.user3);
            Glide.with(binding.user4).load(AppConfig.parameter.getVip_info().getAvatars().get(3)).into(binding.user4);
            binding.vipTotal.setText(AppConfig.parameter.getVip_info().getText());
        }
    }

    @Override
    public final void onPriceSelected(Vip item) {
        binding.nowPrice.setText(String.valueOf(item.getMoney()));
        binding.oldPrice.setText(item.getOriginal());
        selectedVip = item;
    }

    @Override
    public final void onRightClick() {

    }

    @Override
    public final void onBackClick() {
        finish();
    }

    public static final int INITIAL_VALUE = 0;

}
