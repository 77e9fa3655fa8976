/*
 * Pages through the pictures of one phone, one ImageFragment per image.
 */
package com.branevan.mobile.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branevan.mobile.R;
import com.branevan.mobile.model.Image;

import java.util.List;

/**
 * FragmentStatePagerAdapter destroys off-screen page fragments and keeps only their saved state,
 * so a long gallery does not hold every image fragment in memory.
 */
public class MobileImagesAdapter extends FragmentStatePagerAdapter {

    /**
     * The list may be null; getCount treats that as zero pages.
     */
    private List<Image> images;

    public MobileImagesAdapter(FragmentManager fm, List<Image> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        // The path travels in arguments rather than a constructor because the framework re-creates
        // fragments through the no-argument constructor and restores only their arguments.
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("file_path", images.get(position).getFilePath());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * The class is static so the framework can instantiate it without an enclosing adapter.
     */
    public static class ImageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.view_mobile_image, container, false);
            // The stored file path is appended to a fixed host prefix. The logo is shown until the
            // image loads, and fitCenter scales the image to fit the view while keeping its aspect
            // ratio.
            Glide.with(this).load("http://phone-store.example/" + getArguments().getString("file_path"))
                    .placeholder(R.drawable.logo_big).fitCenter().into((ImageView) view.findViewById(R.id.ivMobileImage));
            return view;
        }
    }
}
