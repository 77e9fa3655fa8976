/*
 * Loads the mobile brands from the server and shows them in a two-column grid through
 * BrandRecyclerAdapter. A progress dialog opens before the request and is dismissed in both the
 * success and failure callbacks, so it does not stay on screen after the call ends.
 */
package com.branevan.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branevan.mobile.AppController;
import com.branevan.R;
import com.branevan.adapter.BrandRecyclerAdapter;
import com.branevan.mobile.model.MobileBrand;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CateogryFragment extends Fragment {

    RecyclerView rvTopBrands;
    List<MobileBrand> list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cateogry, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvTopBrands = view.findViewById(R.id.rvTopBrands);
        // Called after the view lookup, so rvTopBrands is already set when the response callback
        // uses it.
        getCategories();
    }

    private void getCategories() {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        Call<List<MobileBrand>> call = AppController.getInstance().getApiInterface().getMobileBrands();
        call.enqueue(new Callback<List<MobileBrand>>() {
            @Override
            public void onResponse(Call<List<MobileBrand>> call, Response<List<MobileBrand>> response) {
                progressDialog.dismiss();
                // With a null body the dialog still closes, but no layout manager or adapter is
                // set and the grid stays empty.
                if (response.body() != null) {
                    list = response.body();
                    rvTopBrands.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    // The adapter is given the RecyclerView itself as well as the list and the
                    // host activity.
                    rvTopBrands.setAdapter(new BrandRecyclerAdapter(list, getActivity(), rvTopBrands));
                }
            }

            @Override
            public void onFailure(Call<List<MobileBrand>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
