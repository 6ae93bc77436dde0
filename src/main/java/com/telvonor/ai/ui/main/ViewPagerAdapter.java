/*
 * ViewPager2 FragmentStateAdapter subclass. Its constructor is protected and the class is final,
 * so only code in this package can create one.
 */
package com.telvonor.ai.ui.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ViewPagerAdapter extends FragmentStateAdapter {


    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public Fragment createFragment(int position) {
        throw null;
    }

    protected ViewPagerAdapter() {
        super((Fragment) null);
    }
}
