/*
 * Hosts the app's main screen, with two bottom-navigation tabs, home and mine, each a fragment
 * placed in fragment_container. onCreate builds both fragments once with their arguments, wires
 * the navigation listener, and then triggers the home tab's click. currentTab records which tab is
 * shown, so Back from the mine tab returns home instead of leaving. The navigation's cancel action
 * opens CreateActivity, first fetching AppConfig.parameter when it has not been loaded.
 */
package com.telvonor.ai.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telvonor.ai.R;
import com.telvonor.ai.base.BaseActivity;
import com.telvonor.ai.data.app.AppParameter;
import com.telvonor.ai.databinding.ActivityMainBinding;
import com.telvonor.ai.ui.create.CreateActivity;
import com.telvonor.ai.ui.main.home.HomeFragment;
import com.telvonor.ai.ui.main.user.MineFragment;

import callback.SelectionListener;

import java.util.ArrayList;
import java.util.Objects;

import api.AppService;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import config.AppConfig;

import network.ApiClient;

public final class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;
    /**
     * Index 0 holds the home fragment and index 1 the mine fragment; the same instances are reused
     * on every switch.
     */
    public ArrayList fragmentList;
    public FragmentTransaction transaction;
    /**
     * 0 for home, 1 for mine. It starts at 0 and changes only on tab selection or Back.
     */
    public int currentTab;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        Objects.requireNonNull(binding);
        setContentView(binding.getRoot());
        ArrayList arrayList = new ArrayList();
        HomeFragment homeFragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("param1","home");
        args.putString("param2", "fragment");
        homeFragment.setArguments(args);
        arrayList.add(homeFragment);

        MineFragment mineFragment = new MineFragment();
        args = new Bundle();
        args.putString("param1","mine");
        args.putString("param2", "fragment");
        mineFragment.setArguments(args);
        arrayList.add(mineFragment);

        // Copies the two fragments into a Kotlin ArrayList in the same order.
        fragmentList = kotlin.collections.CollectionsKt.arrayListOf(arrayList.toArray(new Fragment[arrayList.size()]));
        Objects.requireNonNull(binding);
        binding.bottomNavigation.setOnListener(new SelectionListener() {
            @Override
            public void onItemSelected(int position) {
                // Positions other than 0 and 1 are ignored, leaving currentTab and the screen
                // unchanged.
                switch (position){
                    case 0:
                        currentTab = 0;
                        showFragment(((Fragment) fragmentList.get(0)));
                        break;
                    case 1:
                        currentTab = 1;
                        showFragment(((Fragment) fragmentList.get(1)));
                        break;
                }
            }

            @Override
            public void onCancel() {
                // When AppConfig.parameter is not loaded, it is fetched first. CreateActivity opens only
                // from the callback that stores response.body(). The other callback does nothing, so
                // AppConfig.parameter stays null and the next tap asks again.
                if (null == AppConfig.parameter){
                    ApiClient.INSTANCE.getRetrofit().create(AppService.class).getAppParameter()
                            .enqueue(new Callback<AppParameter>() {
                                @Override
                                public void onResponse(Call<AppParameter> call, Response<AppParameter> response) {
                                    // Retrofit's body() is null for a non-2xx status, so
                                    // CreateActivity still opens while parameter stays null, and
                                    // the next tap fetches it again.
                                    AppConfig.parameter = response.body();
                                    startActivity(new Intent(MainActivity.this, CreateActivity.class));
                                }

                                @Override
                                public void onFailure(Call<AppParameter> call, Throwable t) {
                                }
                            });
                }else {
                    startActivity(new Intent(MainActivity.this, CreateActivity.class));
                }
            }
        });

        Objects.requireNonNull(binding);
        // Calls the home tab's click handler so the screen starts on home.
        binding.bottomNavigation.homeTab.callOnClick();
    }

    public final void showFragment(Fragment fragment) {
        // Each call starts a new transaction; replace removes whatever fragment is in the
        // container before adding this one.
        transaction = getSupportFragmentManager().beginTransaction();
        Objects.requireNonNull(transaction);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // On the mine tab, Back returns to home. Only on home does it fall through to the default
        // behaviour.
        if (currentTab == 1){
            currentTab = 0;
            showFragment(((Fragment) fragmentList.get(0)));
        }else {
            super.onBackPressed();
        }
    }
}
