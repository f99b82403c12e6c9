/*
 * Robolectric tests launch MainActivity and switch tabs with tab(main, i), which returns the
 * fragment shown for that index. They check that each of the six tab labels brings up a fragment
 * whose ButterKnife-bound fields are set, that the kind tab's title opens search, and that
 * MyFragment reads the name and uid from preferences when resumed and routes its clicks. The last
 * steps check the unbinder's contract: a second unbind throws and the bound fields are nulled.
 */
package com.zalnovio.ylyw.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalnovio.ylyw.AppTest;
import com.zalnovio.ylyw.MainActivity;
import com.zalnovio.ylyw.activity.SearchActivity;
import com.zalnovio.ylyw.activity.SysMessageActivity;
import com.zalnovio.ylyw.activity.YLWebViewActivity3;
import com.zalnovio.ylyw.api.ApiUrls;
import com.zalnovio.ylyw.common.PrefsUtils;
import com.zalnovio.ylyw.my.MyShareUrlActivity;
import com.zalnovio.ylyw.R;

import java.util.Arrays;

import org.junit.Test;

public class TabsTest extends AppTest {

    @Test
    public void eachTabShowsItsFragmentWithItsViewsBound() throws Exception {
        MainActivity main = launchMain();
        // The six labels fix the tab indices 0 to 5 used by tab() throughout these tests.
        assertEquals(Arrays.asList("首页", "分类", "同城", "订单", "我的", "个人中心"), texts(main.findViewById(R.id.ll_tabs)));
        assertNotNull(((HomeFragment) tab(main, 0)).homeRecyclerView);
        assertNotNull(((KindFragment) tab(main, 1)).verPage);
        assertNotNull(((LocalFragment) tab(main, 2)).webView);
        assertEquals(Arrays.asList("暂无订单"), texts(((OrderFragment) tab(main, 3)).getView()));
        assertNotNull(((MyFragment) tab(main, 4)).refreshLayout);
        assertNotNull(((MyFragment2) tab(main, 5)).refreshLayout);
    }

    @Test
    public void kindTitleOpensSearch() throws Exception {
        KindFragment kind = (KindFragment) tab(launchMain(), 1);
        click(kind.getView().findViewById(R.id.tv_title));
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myTabShowsTheUserAndRoutesItsClicks() throws Exception {
        MainActivity main = launchMain();
        MyFragment my = (MyFragment) tab(main, 4);
        assertEquals("", my.txtName.getText().toString());
        // The preferences are written while the activity is stopped; only the restart and resume
        // make the fragment read them again, so the fields change from empty to the stored values.
        mainController.pause().stop();
        PrefsUtils.putString(main, "User_Name", "小明");
        PrefsUtils.putString(main, "uid", "1001");
        mainController.restart().resume();
        assertEquals("小明", my.txtName.getText().toString());
        assertEquals("1001", my.txtCode.getText().toString());

        click(my.getView().findViewById(R.id.txt_mes));
        assertEquals(SysMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(my.getView().findViewById(R.id.txt_tj));
        assertEquals(MyShareUrlActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The copy button copies the bare uid and confirms with a toast.
        click(my.getView().findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        // set2 opens the user centre page with id=5, the same URL that MyFragment2 loads.
        click(my.set2);
        Intent page = nextStarted();
        assertEquals(YLWebViewActivity3.class.getName(), page.getComponent().getClassName());
        assertEquals(ApiUrls.h5Host + "/app/user/index.html?id=5", page.getStringExtra("url"));

        // A fresh binding is made so its unbinder can be checked: the first unbind nulls the bound
        // fields, and a second one throws IllegalStateException.
        Unbinder unbinder = ButterKnife.bind(my, my.getView());
        unbinder.unbind();
        assertThrows(IllegalStateException.class, unbinder::unbind);
        assertTrue(my.txtCode == null);
    }
}
