/*
 * Shows the full specification of the phone received as the parcelable extra "mobileDetail", in
 * two tabs: Key Features and Specification.
 */
package com.branevan.mobile.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.branevan.mobile.R;
import com.branevan.mobile.adapter.MobileSpecificationViewPagerAdapter;
import com.branevan.mobile.model.MobileDetail;

public class MobileSpecificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_specification);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // The extra must be present, or mobileDetail is null and the next line throws. CREATOR
        // rebuilds it from JSON, so this is a separate object from the sender's.
        MobileDetail mobileDetail = getIntent().getParcelableExtra("mobileDetail");
        getSupportActionBar().setTitle(mobileDetail.getMobileModel());

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // setupWithViewPager on the next line creates one tab per adapter page and takes each
        // tab's title from the adapter.
        viewPager.setAdapter(new MobileSpecificationViewPagerAdapter(getSupportFragmentManager(), mobileDetail, this));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
