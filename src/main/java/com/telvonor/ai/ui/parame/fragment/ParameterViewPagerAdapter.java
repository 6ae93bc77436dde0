/*
 * Serves a fixed list of fragments to a ViewPager2, one page per entry, with the page count taken
 * from the list size. The list is held by reference, so a caller that changes it has to notify the
 * adapter for the pager to follow.
 */
package com.telvonor.ai.ui.parame.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class ParameterViewPagerAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public ParameterViewPagerAdapter(Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }
}
