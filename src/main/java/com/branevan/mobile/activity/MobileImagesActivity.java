/*
 * Inflates the activity_mobile_images layout and stores its ViewPager in the viewPager field.
 */
package com.branevan.mobile.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.branevan.mobile.R;

public class MobileImagesActivity extends AppCompatActivity {
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_images);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

    }

}
