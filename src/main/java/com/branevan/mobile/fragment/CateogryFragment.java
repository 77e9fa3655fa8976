/*
 * Loads all brands from the server and shows them in a two-column grid through
 * BrandRecyclerAdapter, with a progress dialog up while the request runs. onViewCreated finds the
 * grid and then starts the request, so the view exists before the callback touches it.
 */
package com.branevan.mobile.fragment;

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
import com.branevan.mobile.R;
import com.branevan.mobile.adapter.BrandRecyclerAdapter;
import com.branevan.mobile.model.MobileBrand;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CateogryFragment extends Fragment {


    RecyclerView rvTopBrands;
    List<MobileBrand> list;

    public CateogryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cateogry, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvTopBrands = (RecyclerView) view.findViewById(R.id.rvTopBrands);

        getCategories();
    }

    private void getCategories() {
        // Shown before the call is enqueued so the user sees it for the whole request.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        Call<List<MobileBrand>> call = AppController.getInstance().getApiInterface().getMobileBrands();
        call.enqueue(new Callback<List<MobileBrand>>() {
            @Override
            public void onResponse(Call<List<MobileBrand>> call, Response<List<MobileBrand>> response) {
                // Dismissed before the body is checked, so an error response still closes the
                // dialog.
                progressDialog.dismiss();

                if (response.body() != null) {
                    list = response.body();

                    // The grid's layout manager and adapter are set only once data arrives, two
                    // items per row.
                    rvTopBrands.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    // The adapter also receives the RecyclerView itself along with the brand list
                    // and context.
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
