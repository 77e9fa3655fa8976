/*
 * Shows the mobile images layout and keeps its ViewPager in the package-visible viewPager field.
 */
package com.branevan.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.branevan.R;

public class MobileImagesActivity extends AppCompatActivity {

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_images);
        viewPager =  findViewById(R.id.viewPager);
    }
}
