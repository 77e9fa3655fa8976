/*
 * Lets the user pick a price range for the shared filter. onViewCreated first requests the
 * server's minimum and maximum price and uses them to set the labels, the seekbar bounds and
 * FilterActivity.mFilter's min and max price strings. After that, every seekbar move overwrites
 * the same filter fields and labels with the chosen values. The min and max fields are shared by
 * the response callback and the seekbar listener, and each writes them last.
 */
package com.branevan.mobile.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.branevan.mobile.AppController;
import com.branevan.mobile.R;
import com.branevan.mobile.activity.FilterActivity;
import com.branevan.mobile.util.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PriceFilter extends Fragment {

    CrystalRangeSeekbar rangeSeekbar;
    /**
     * Hold the latest bounds from either the server response or the seekbar.
     */
    float min, max;
    TextView tvMax, tvMin;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_price_filter, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvMax = (TextView) view.findViewById(R.id.tvMax);
        tvMin = (TextView) view.findViewById(R.id.tvMin);
        rangeSeekbar = (CrystalRangeSeekbar) view.findViewById(R.id.rangeSeekbar);
        Call<ResponseBody> call = AppController.getInstance().getApiInterface().getMinMaxPrice();

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    return;
                }
                try {
                    // The body must be a JSON object with "min" and "max"; getString also returns
                    // numeric values as text, so both "100" and 100 parse.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    min = Float.parseFloat(jsonObject.getString("min"));
                    max = Float.parseFloat(jsonObject.getString("max"));
                    tvMax.setText("Rs. " + Utils.formatMoney(max));
                    tvMin.setText("Rs. " + Utils.formatMoney(min));
                    // String concatenation of a float keeps the decimal part, so a max of 15000 is
                    // stored as "15000.0".
                    FilterActivity.mFilter.maxPrice = "" + max;
                    FilterActivity.mFilter.minPrice = "" + min;
                    // Sets the seekbar's bounds to the server range, after the labels and filter
                    // already hold those values.
                    rangeSeekbar.setMinValue(min);
                    rangeSeekbar.setMaxValue(max);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
        // Registered right away, before the price response arrives; each change replaces the
        // filter's price strings with the seekbar's current pair.
        rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                min = minValue.floatValue();
                max = maxValue.floatValue();
                FilterActivity.mFilter.maxPrice = "" + max;
                FilterActivity.mFilter.minPrice = "" + min;
                tvMax.setText("Rs. " + Utils.formatMoney(maxValue.floatValue()));
                tvMin.setText("Rs. " + Utils.formatMoney(minValue.floatValue()));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
