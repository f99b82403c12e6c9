/*
 * Inflates the order layout and binds it with ButterKnife in onCreateView, releases the binding in
 * onDestroyView, and leaves initData empty.
 */
package com.zalnovio.ylyw.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.base.BaseLazyFragment;

public class OrderFragment extends BaseLazyFragment {
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView runs first, then the binding saved in onCreateView is released.
        unbinder.unbind();
    }

    @Override
    protected void initData() {

    }
}
