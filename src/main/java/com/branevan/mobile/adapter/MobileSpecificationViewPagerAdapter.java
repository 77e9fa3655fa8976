/*
 * Supplies the two tabs of a phone's detail pager: a KeyFeaturesFragment at position 0 and a
 * SpecificationFragment at position 1. Each gets the same MobileDetail in its arguments under
 * mobileDetail. getCount and getPageTitle both read the titles array, so its length sets the
 * number of tabs and its order sets the labels.
 */
package com.branevan.mobile.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.branevan.mobile.fragment.KeyFeaturesFragment;
import com.branevan.mobile.fragment.SpecificationFragment;
import com.branevan.mobile.model.MobileDetail;

public class MobileSpecificationViewPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles = {"Key Features", "Specification"};
    private MobileDetail mobileDetail;
    private Context mContext;

    public MobileSpecificationViewPagerAdapter(FragmentManager fm, MobileDetail mobileDetail, Context mContext) {
        super(fm);
        this.mobileDetail = mobileDetail;
        this.mContext = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls through the switch and returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                KeyFeaturesFragment keyFeaturesFragment = new KeyFeaturesFragment();
                fragment = keyFeaturesFragment;
                Bundle bundle = new Bundle();
                // Arguments go with the fragment when FragmentStatePagerAdapter recreates it from
                // saved state, so the detail is still there.
                bundle.putParcelable("mobileDetail", mobileDetail);
                keyFeaturesFragment.setArguments(bundle);
                break;
            case 1:
                SpecificationFragment specificationFragment = new SpecificationFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("mobileDetail", mobileDetail);
                specificationFragment.setArguments(bundle2);
                fragment = specificationFragment;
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
        return titles[position];
    }

}
