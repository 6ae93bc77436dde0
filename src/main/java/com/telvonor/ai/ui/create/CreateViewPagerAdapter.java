/*
 * Supplies ViewPager2 pages from a fixed list of fragments, so the page count and order follow
 * that list exactly.
 */
package com.telvonor.ai.ui.create;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class CreateViewPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    @Override
    public final Fragment createFragment(int position) {
        // Returns the instance already held in the list instead of building a new fragment on each
        // call.
        return this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    public CreateViewPagerAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);

        this.fragments = fragments;
    }
}
