/*
 * Shows the signed-in user's past orders in a header list, or a message when the user is not
 * signed in or has no orders. Sign-in is judged by an "email" entry in shared preferences, and
 * that same email is sent with the orders request. The response decides which of the list and the
 * empty-state text is visible, while the progress bar is shown for the request and hidden on
 * either outcome.
 */
package com.branevan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.applidium.headerlistview.HeaderListView;
import com.branevan.mobile.AppController;
import com.branevan.R;
import com.branevan.adapter.OrderHistoryAdapter;
import com.branevan.mobile.model.history.OrderHistory;
import com.branevan.mobile.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryFragment extends Fragment {

    HeaderListView rvOrderHistory;
    ProgressBar progressBar;
    TextView tvEmptyView;

    public OrderHistoryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_history, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // Only the key's presence is checked; an empty stored email still leads to the request.
        if (Utils.getSharedPreference(getActivity()).contains("email")) {
            getOrderHistory();
        } else {
            tvEmptyView.setText("Please login to see your order history.");
            rvOrderHistory.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void getOrderHistory() {
        progressBar.setVisibility(View.VISIBLE);
        // The email is read again here, with an empty string as the fallback.
        Call<List<OrderHistory>> call = AppController.getInstance().getApiInterface().getOrders(
                Utils.getSharedPreference(getActivity()).getString("email", ""));
        call.enqueue(new Callback<List<OrderHistory>>() {
            @Override
            public void onResponse(Call<List<OrderHistory>> call, Response<List<OrderHistory>> response) {
                progressBar.setVisibility(View.GONE);
                // A null body hides the progress bar but leaves the list and empty view as they
                // were.
                if (response.body() != null) {
                    List<OrderHistory> orderHistories = response.body();
                    // An empty list shows a message instead of an empty header list.
                    if (orderHistories.isEmpty()) {
                        tvEmptyView.setText("No order has been placed.");
                        tvEmptyView.setVisibility(View.VISIBLE);
                        rvOrderHistory.setVisibility(View.GONE);
                    } else {
                        tvEmptyView.setVisibility(View.GONE);
                        rvOrderHistory.setVisibility(View.VISIBLE);
                        rvOrderHistory.setAdapter(new OrderHistoryAdapter(orderHistories, getActivity()));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<OrderHistory>> call, Throwable t) {
                // On failure only the spinner is hidden, so the screen shows neither orders nor a
                // message.
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    private void findViews(View view) {
        rvOrderHistory = view.findViewById(R.id.rvOrderHistory);
        progressBar = view.findViewById(R.id.progressBar);
        tvEmptyView = view.findViewById(R.id.tvEmptyView);
    }
}
