/*
 * The category tab. It inflates its layout, binds three views, and sends taps on the title to the
 * search screen.
 */
package com.zalnovio.ylyw.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.activity.SearchActivity;
import com.zalnovio.ylyw.base.BaseLazyFragment;
import com.zalnovio.ylyw.utils.VerticalViewPager;

public class KindFragment extends BaseLazyFragment {
    @BindView(R.id.ver_ll)
    LinearLayout verLl;
    @BindView(R.id.ver_page)
    VerticalViewPager verPage;
    @BindView(R.id.tv_right)
    ImageView tvRight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kind, container, false);
        // Fills the @BindView fields from the inflated view; they stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * tv_title has no field; the tap only opens SearchActivity, through the Context set when the
     * fragment was attached.
     */
    @OnClick(R.id.tv_title)
    public void onViewClicked() {
        openActivity(SearchActivity.class);
    }
}
