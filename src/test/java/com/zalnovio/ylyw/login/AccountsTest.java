/*
 * Drives the sign-up, log-in and password-reset screens under Robolectric against the backend held
 * in the inherited server field. Each test builds a real activity, types into its fields and
 * clicks, calling settle() before it reads results. It then checks the toast text, whether the
 * activity finishes, and what reached the backend through server.requests, lastRequest and
 * server.sentCodes. Verification codes are never written into the tests: each one is read from
 * server.sentCodes after it has been asked for. Registration and reset both end by logging in with
 * the new password, so they rely on the backend keeping the account it just changed.
 */
package com.zalnovio.ylyw.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalnovio.ylyw.AppTest;
import com.zalnovio.ylyw.R;
import com.zalnovio.ylyw.activity.NewsActivity;
import com.zalnovio.ylyw.common.PrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AccountsTest extends AppTest {
    /**
     * The application context supplies the string resources, the connectivity service and the
     * preferences that the assertions read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Reads a spinner's entries back by position so a whole list can be compared at once,
     * including the 请选择 entry at index 0.
     */
    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add((String) spinner.getItemAtPosition(i));
        }
        return items;
    }

    /**
     * settle() follows each selection so that whatever the selection sets off has run before the
     * caller reads the next spinner's entries.
     */
    private void choose(Spinner spinner, int position) throws Exception {
        spinner.setSelection(position);
        settle();
    }

    private RegisterActivity register() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle();
        return register;
    }

    /** Chooses 广东省 深圳市 南山区 粤海街道, asks for a code for the phone and fills in the form. */
    private String fillIn(RegisterActivity register, String phone) throws Exception {
        // Positions count the 请选择 entry as 0, so 2, 2, 2 and 1 pick 广东省, 深圳市, 南山区 and 粤海街道 from
        // the lists checked in the first test.
        choose(register.spProvince, 2);
        choose(register.spCity, 2);
        choose(register.spCounty, 2);
        choose(register.spDist, 1);
        register.et_one.setText(phone);
        // The code has to be asked for and settled before it can be read. Until then
        // server.sentCodes holds nothing for the phone, and et_two would get null.
        click(register.btn_code);
        settle();
        register.et_two.setText(server.sentCodes.get(phone));
        register.et_three.setText("abc123");
        register.cb_agree.setChecked(true);
        return server.sentCodes.get(phone);
    }

    /**
     * Each call builds a fresh login screen with empty fields. Callers tell an accepted log-in
     * from a refused one by isFinishing() on the returned activity.
     */
    private WelActivity logIn(String phone, String password) throws Exception {
        WelActivity login = Robolectric.buildActivity(WelActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_pwd)).setText(password);
        click(login.findViewById(R.id.tv_login));
        settle();
        return login;
    }

    @Test
    public void registersWithACodeSentToThePhoneAndAChosenDistrict() throws Exception {
        RegisterActivity register = register();
        // The lower spinners fill only from the level above: each list is checked right after its
        // parent is chosen.
        assertEquals(Arrays.asList("请选择", "北京市", "广东省"), items(register.spProvince));
        choose(register.spProvince, 2);
        assertEquals(Arrays.asList("请选择", "广州市", "深圳市"), items(register.spCity));
        choose(register.spCity, 2);
        assertEquals(Arrays.asList("请选择", "福田区", "南山区"), items(register.spCounty));
        choose(register.spCounty, 2);
        assertEquals(Arrays.asList("请选择", "粤海街道"), items(register.spDist));

        fillIn(register, "13900001111");
        assertEquals(app.getString(R.string.get_verification_code_success), toast());
        // After a successful send, the code button's label changes to a countdown.
        assertTrue(register.btn_code.getText().toString().startsWith("倒计时"));
        click(register.tv_register);
        settle();
        assertEquals("注册成功", toast());
        assertTrue(register.isFinishing());
        Map<String, String> sent = lastRequest("/Main/GetUser_IsRegNew");
        // AreaName joins the four chosen names with no separator: 广东省 + 深圳市 + 南山区 + 粤海街道.
        assertEquals("440305002", sent.get("AreaCode"));
        assertEquals("广东省深圳市南山区粤海街道", sent.get("AreaName"));
        // The new account works at once: logging in with the registered phone and password
        // finishes the login screen.
        assertTrue(logIn("13900001111", "abc123").isFinishing());
    }

    @Test
    public void theFormIsCheckedInOrder() throws Exception {
        RegisterActivity register = register();
        // The phone is checked first when empty, then for its form; seven digits is refused as not
        // a valid number.
        click(register.btn_code);
        assertEquals("请输入您的手机号码", toast());
        register.et_one.setText("1234567");
        click(register.btn_code);
        assertEquals("请输入正确的手机号", toast());

        register.et_one.setText("");
        String[] expected = {"请输入您的手机号", "请输入验证码", "请输入6-18位数字、字母或符号的密码", "请勾选同意服务协议", "请选择所在地区"};
        TextView[] fields = {register.et_one, register.et_two, register.et_three};
        // Each click reports only the first failing check, and the loop then fills that field so
        // the next click reaches the next check. Click 1 reports the phone and et_one gets
        // 13900002222. Click 2 reports the code and et_two gets it. Click 3 reports the password,
        // and its 11 characters fit 6 to 18. Click 4 reports the agreement, which is then ticked.
        // Click 5 reports the area, since no district was chosen.
        for (int i = 0; i < expected.length; i++) {
            click(register.tv_register);
            assertEquals(expected[i], toast());
            if (i < fields.length) {
                fields[i].setText("13900002222");
            } else {
                register.cb_agree.setChecked(true);
            }
        }
        // No check was passed in full, so the screen stays open.
        assertFalse(register.isFinishing());
    }

    @Test
    public void theBackendRefusesAWrongCode() throws Exception {
        RegisterActivity register = register();
        fillIn(register, "13900003333");
        // Replaces the sent code with another, so every check on the screen passes and only the
        // backend's comparison refuses it.
        register.et_two.setText("000000");
        click(register.tv_register);
        settle();
        assertEquals("验证码错误", toast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void withoutANetworkNothingIsSentAndTheAgreementsOpen() throws Exception {
        RegisterActivity register = register();
        fillIn(register, "13900004444");
        // Counts what reached the backend before the network goes. An equal count after the click
        // shows the register call was stopped on the device.
        int requests = server.requests.size();
        // Setting the active network to null makes the connectivity shadow report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(register.tv_register);
        assertEquals(app.getString(R.string.error_network), toast());
        assertEquals(requests, server.requests.size());

        click(register.findViewById(R.id.txt_agreement));
        // The two agreement links open NewsActivity with ids "1" and "2".
        Intent terms = started(NewsActivity.class);
        assertEquals("1", terms.getStringExtra("id"));
        click(register.findViewById(R.id.txt_agreement2));
        assertEquals("2", started(NewsActivity.class).getStringExtra("id"));
    }

    @Test
    public void logInSavesTheSessionAndAWrongPasswordIsRefused() throws Exception {
        // The same phone is refused with 654321 and accepted with 123456 below, so only the
        // password decides the outcome.
        WelActivity refused = logIn("13800138000", "654321");
        assertEquals("用户名或密码错误", toast());
        assertFalse(refused.isFinishing());

        assertTrue(logIn("13800138000", "123456").isFinishing());
        // The login request must arrive over HTTPS; the backend records each request's scheme next
        // to its parameters.
        assertEquals("https", lastRequest("/Main/GetUser_Login").get("scheme"));
        // A successful log-in stores the uid and user name from the reply, a non-empty token and
        // the flag ff set to "1".
        assertEquals("1001", PrefsUtils.getString(app, "uid", ""));
        assertEquals("小明", PrefsUtils.getString(app, "User_Name", ""));
        assertFalse(PrefsUtils.getString(app, "token", "").isEmpty());
        assertEquals("1", PrefsUtils.get(app, "ff", "0"));

        // The refused login screen is still open, so it is reused to check where its register and
        // forgotten-password links lead.
        click(refused.findViewById(R.id.tv_register));
        started(RegisterActivity.class);
        click(refused.findViewById(R.id.tv_forget));
        started(RetrievePasswordActvity.class);
    }

    @Test
    public void aCodeSentToThePhoneResetsThePassword() throws Exception {
        RetrievePasswordActvity retrieve = Robolectric.buildActivity(RetrievePasswordActvity.class).setup().get();
        click(retrieve.tv_register);
        // An empty form is refused before any code is asked for.
        assertEquals("请填写手机号、验证码和新密码", toast());
        retrieve.et_one.setText("13800138000");
        click(retrieve.btn_code);
        settle();
        assertEquals("验证码已发送", toast());
        assertTrue(retrieve.btn_code.getText().toString().startsWith("倒计时"));
        retrieve.et_two.setText(server.sentCodes.get("13800138000"));
        retrieve.et_three.setText("newpass");
        // "newpas" differs from "newpass" by one letter, and the mismatch must be reported.
        retrieve.et_four.setText("newpas");
        click(retrieve.tv_register);
        assertEquals("两次输入的密码不一致", toast());
        retrieve.et_four.setText("newpass");
        click(retrieve.tv_register);
        settle();
        assertEquals("密码已重置", toast());
        assertTrue(retrieve.isFinishing());

        // After the reset, the new password is accepted and the old one 123456 is refused.
        assertTrue(logIn("13800138000", "newpass").isFinishing());
        assertFalse(logIn("13800138000", "123456").isFinishing());
    }

    @Test
    public void anUnknownPhoneGetsNoCode() throws Exception {
        RetrievePasswordActvity retrieve = Robolectric.buildActivity(RetrievePasswordActvity.class).setup().get();
        retrieve.et_one.setText("13900005555");
        click(retrieve.btn_code);
        settle();
        assertEquals("该手机号未注册", toast());
        // An unregistered phone gets the refusal toast, and no code is recorded for it.
        assertEquals(null, server.sentCodes.get("13900005555"));
        // tv_fnish closes the reset screen without sending anything.
        click(retrieve.tv_fnish);
        assertTrue(retrieve.isFinishing());
    }
}
