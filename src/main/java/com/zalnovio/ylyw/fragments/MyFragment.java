/*
 * Binds the "my" tab's views with ButterKnife and keeps the Unbinder to release them when the view
 * is destroyed. Each resume refills the name and code from stored preferences. One click handler
 * covers seventeen views. Three of them get their own action: messages, the share page and copying
 * the code. The other fourteen all open the same web page.
 */
package com.zalnovio.ylyw.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.activity.SysMessageActivity;
import com.zalnovio.ylyw.activity.YLWebViewActivity3;
import com.zalnovio.ylyw.api.ApiUrls;
import com.zalnovio.ylyw.base.BaseLazyFragment;
import com.zalnovio.ylyw.common.PrefsUtils;
import com.zalnovio.ylyw.my.MyShareUrlActivity;
import com.zalnovio.ylyw.utils.MyScrollView;
import com.zalnovio.ylyw.widget.CircleImageView;

/**
 * The "my" tab: the user's name and invite code (uid), and links to the user's pages.
 */
public class MyFragment extends BaseLazyFragment {
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.txt_name)
    TextView txtName;
    /**
     * Bound but distinct from txtName, which is the view onResume fills with the stored name.
     */
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.txt_market_income)
    TextView txtMarketIncome;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.view_three)
    View viewThree;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.fix_scol)
    MyScrollView myScrollView;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.ll_info)
    LinearLayout llINfo;
    @BindView(R.id.txt_set2)
    ImageView set2;
    /**
     * Shows the stored "uid"; btn_copy copies this view's text.
     */
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and used in onDestroyView, so views are released in step with the view's
     * lifetime.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        // Runs when the fragment resumes with its activity. MainActivity switches tabs with hide
        // and show, which does not call onResume, so values saved meanwhile appear only on the
        // next resume.
        super.onResume();
        // A missing key shows an empty string.
        txtName.setText(PrefsUtils.getString(context, "User_Name", ""));
        txtCode.setText(PrefsUtils.getString(context, "uid", ""));
    }

    @OnClick({R.id.civ_head, R.id.txt_market_income, R.id.txt_set2, R.id.txt_mes, R.id.txt_about, R.id.txt_hz,
            R.id.btn_copy, R.id.txt_collect, R.id.ll_vip, R.id.txt_market, R.id.txt_tj, R.id.txt_sy, R.id.txt_dd,
            R.id.txt_gg, R.id.txt_kf, R.id.txt_fk, R.id.txt_set})
    public void onViewClicked(View view) {
        // Any id in the OnClick list without its own case falls to default.
        switch (view.getId()) {
            case R.id.txt_mes:
                openActivity(SysMessageActivity.class);
                break;
            case R.id.txt_tj:
                openActivity(MyShareUrlActivity.class);
                break;
            case R.id.btn_copy:
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever txtCode shows right now, under the label "Label".
                cm.setPrimaryClip(ClipData.newPlainText("Label", txtCode.getText()));
                showToast("复制成功");
                break;
            default:
                // One shared destination for the fourteen remaining ids: an empty title and the h5
                // user page with id=5, whichever view was tapped.
                Intent i = new Intent(context, YLWebViewActivity3.class);
                i.putExtra("title", "");
                i.putExtra("url", ApiUrls.h5Host + "/app/user/index.html?id=5");
                startActivity(i);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null; the view must not be touched after this.
        unbinder.unbind();
    }
}
