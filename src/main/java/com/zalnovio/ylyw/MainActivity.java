/*
 * Hosts the bottom-tab screen. initLayout is called once from BaseActivity.onCreate; it builds one
 * label per title and then selects the first tab. TITLES, TABS and fragments are parallel arrays
 * indexed by tab position. showTab keeps the fragments array and the label colours in step with
 * the index picked.
 */
package com.zalnovio.ylyw;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovio.ylyw.base.BaseActivity;
import com.zalnovio.ylyw.fragments.HomeFragment;
import com.zalnovio.ylyw.fragments.KindFragment;
import com.zalnovio.ylyw.fragments.LocalFragment;
import com.zalnovio.ylyw.fragments.MyFragment;
import com.zalnovio.ylyw.fragments.MyFragment2;
import com.zalnovio.ylyw.fragments.OrderFragment;

/**
 * The start: a content frame and a bottom row of tabs, one per fragment. Each fragment is added the first
 * time its tab is shown (tagged with its class), then hidden and shown, so answers still on their way find it
 * attached; a recreated screen takes back the fragments the system restored. Permission results are handed on
 * to the fragments.
 */
public class MainActivity extends BaseActivity {
    /**
     * Must be as long as TABS: the setup loop counts over TITLES but uses the same index into TABS
     * and fragments.
     */
    private static final String[] TITLES = {"首页", "分类", "同城", "订单", "我的", "个人中心"};
    /**
     * showTab instantiates each class by name, so each needs a public no-argument constructor; the
     * class name also serves as the fragment tag.
     */
    private static final Class<?>[] TABS = {HomeFragment.class, KindFragment.class, LocalFragment.class,
            OrderFragment.class, MyFragment.class, MyFragment2.class};
    /**
     * Slot i holds tab i's fragment, or null until that tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];
    private LinearLayout tabBar;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.ll_tabs);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            // After recreation this finds the fragment the system restored under the same tag, so
            // showTab shows it rather than adding a second copy.
            fragments[i] = getFragmentManager().findFragmentByTag(TABS[i].getName());
            TextView tab = new TextView(this);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            // Padding is in pixels: 24 above and 24 below the label.
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            // A width of 0 with weight 1 splits the bar evenly, so each of the six labels gets a
            // sixth.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Must follow the loop, because showTab recolours every child of tabBar.
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Hides every other fragment that exists; tabs never opened are still null and are
            // skipped.
            if (fragment != null && fragment != fragments[index]) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = Fragment.instantiate(this, TABS[index].getName());
            transaction.add(R.id.fl_content, fragments[index], TABS[index].getName());
        } else {
            transaction.show(fragments[index]);
        }
        // commit schedules the transaction rather than running it at once, so the add or show
        // takes effect shortly afterwards.
        transaction.commit();
        // Red marks the chosen label and dark grey the rest; showTab(2), for example, turns the
        // third label red.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? Color.RED : Color.DKGRAY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every existing fragment gets every result, whichever tab asked, so each fragment must
        // check requestCode itself.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
