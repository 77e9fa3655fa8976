/*
 * Supplies the two tabs of a phone's detail pager. Position 0 is a KeyFeaturesFragment and
 * position 1 is a SpecificationFragment, each given the same MobileDetail as a parcelable argument
 * under mobileDetail. Page count and titles both come from the titles array, whose order must
 * match the cases in getItem.
 */
package com.branevan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.branevan.fragment.KeyFeaturesFragment;
import com.branevan.fragment.SpecificationFragment;
import com.branevan.mobile.model.MobileDetail;

public class MobileSpecificationViewPagerAdapter extends FragmentStatePagerAdapter {
    private MobileDetail mobileDetail;
    private Context mContext;
    private String titles[] = {"Key Features", "Specification"};

    public MobileSpecificationViewPagerAdapter(FragmentManager fm, MobileDetail mobileDetail, Context mContext) {
        super(fm);
        this.mobileDetail = mobileDetail;
        this.mContext = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 returns null, so the count from titles must stay at two.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new KeyFeaturesFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("mobileDetail", mobileDetail);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new SpecificationFragment();
                bundle = new Bundle();
                bundle.putParcelable("mobileDetail", mobileDetail);
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title index lines up with getItem, so index 0 labels the key features page.
        return titles[position];
    }
}
