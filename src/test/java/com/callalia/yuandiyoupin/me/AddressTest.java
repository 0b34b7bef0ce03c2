/*
 * Robolectric tests for the delivery-address screens: the list, setting a default, editing,
 * deleting, choosing an address for a caller, and the add form with its region picker and contact
 * import. Addresses are seeded through the Addressin API, and the list screen is reloaded with a
 * pause and resume to show server changes. The static LocalUtils.ppcd array decides where the
 * region picker starts, so tests set it before opening the form and clear it afterwards. Contacts,
 * a small content provider, stands in for the phone book that the contact button reads.
 */
package com.callalia.yuandiyoupin.me;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.callalia.customeview.widgets.SwitchView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.amap.LocalUtils;
import com.callalia.yuandiyoupin.core.bean.addressin.AddressBean;
import com.callalia.yuandiyoupin.core.ui.me.address.AddAddressActivity;
import com.callalia.yuandiyoupin.core.ui.me.address.AddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses: list, choose, default, edit, delete, add with the region picker and a contact. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Reads the current text of any TextView by id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Seeds an address in province 440000 and city 440100 with only the district varying, always
     * created as non-default.
     */
    private static void add(String uid, String name, String district) {
        TestEnv.call("Addressin/addAddress", "user_id=" + uid + "&consignee=" + name + "&phone=13811112222&province=440000&city=440100&district="
                + district + "&address=路8号&is_default=0");
    }

    @Test
    public void addingTakesTheRegionFromThePicker() {
        String uid = TestEnv.login(Me.phone());
        // An empty located region keeps the picker from preselecting entries, so the choices below
        // start from the top level.
        LocalUtils.ppcd = new String[]{"", "", "", ""};
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class).setup();
        Me.drain();
        Me.click(list.get().findViewById(R.id.tv_right));
        AddAddressActivity a = Me.next(AddAddressActivity.class);
        assertEquals("添加地址", text(a, R.id.tv_title));
        Me.click(a.findViewById(R.id.btn_submit));
        Me.toast("请输入收货人姓名");
        set(a, R.id.et_name, "赵六");
        set(a, R.id.et_phone, "13955556666");
        set(a, R.id.et_address, "文三路100号");
        Me.click(a.findViewById(R.id.btn_submit));
        Me.toast("请选择地址");

        Me.click(a.findViewById(R.id.btn_address_sel));
        Me.choose("浙江省");
        Me.choose("杭州市");
        Me.choose("西湖区");
        // The form's label joins the three names with tabs, while the list row below joins them
        // without separators.
        assertEquals("浙江省\t杭州市\t西湖区", text(a, R.id.btn_address_sel));
        Me.click(a.findViewById(R.id.btn_submit));
        TestEnv.clickText(Me.dialog("添加完成"), "确定");
        assertTrue(a.isFinishing());

        list.pause().resume();
        String row = Me.rows(list.get().findViewById(R.id.list_content), 1);
        assertTrue(row, row.contains("赵六") && row.contains("浙江省杭州市西湖区文三路100号"));
    }

    /** The entry the showing picker has selected (drawn in the selected colour). */
    private static String selected() {
        // Takes the first child of the showing dialog's content view as the picker's ListView and
        // builds each row's view to read its colour. Returns null when no row is drawn opaque
        // black, 0xFF000000.
        ListView l = (ListView) ((android.view.ViewGroup) Me.dialog("").findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < l.getCount(); i++) {
            TextView tv = (TextView) l.getAdapter().getView(i, null, l);
            if (tv.getCurrentTextColor() == 0xFF000000) {
                return tv.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void addressesAreMadeDefaultEditedDeletedAndChosen() {
        String uid = TestEnv.login(Me.phone());
        add(uid, "甲", "440106");
        add(uid, "乙", "440104");
        ActivityController<AddressActivity> c = Robolectric.buildActivity(AddressActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.list_content);
        // Before any default is set, 甲 is listed first.
        assertTrue(Me.rows(list, 2).startsWith("甲"));

        Me.click(Me.row(list, 1));
        Me.choose("设为默认");
        // Making 乙 the default moves it to the top of the list.
        TestEnv.waitUntil(() -> Me.rows(list, 2).startsWith("乙"));

        Me.drain();
        Me.click(Me.row(list, 1).findViewById(R.id.ll_add_set));
        Me.choose("修改");
        AddAddressActivity edit = Me.next(AddAddressActivity.class);
        assertEquals("修改地址", text(edit, R.id.tv_title));
        assertEquals("甲", text(edit, R.id.et_name));
        assertEquals("广东省\t广州市\t天河区", text(edit, R.id.btn_address_sel));
        // 甲 was added with is_default=0, so the edit form opens with the default switch off.
        assertTrue(!((SwitchView) edit.findViewById(R.id.sv_default)).isOpened());
        set(edit, R.id.et_name, "甲改");
        Me.click(edit.findViewById(R.id.btn_submit));
        TestEnv.clickText(Me.dialog("修改完成"), "确定");
        assertTrue(edit.isFinishing());

        c.pause().resume();
        TestEnv.waitUntil(() -> Me.rows(list, 2).contains("甲改"));
        // Row 0 is now 乙, the default, so deleting it leaves only 甲改.
        Me.click(Me.row(list, 0));
        Me.choose("删除");
        Me.toast("删除完成");
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(Me.rows(list, 1).startsWith("甲改"));

        // The isChooser extra turns the list into a picker that returns the tapped address as its
        // result.
        AddressActivity chooser = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("isChooser", true)).setup().get();
        assertEquals("选择地址", text(chooser, R.id.tv_title));
        RecyclerView choices = chooser.findViewById(R.id.list_content);
        Me.rows(choices, 1);
        Me.click(Me.row(choices, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(chooser).getResultIntent().getSerializableExtra("address");
        assertEquals("甲改", picked.getConsignee());
        // After the default 乙 is deleted, the remaining address 甲改 comes back marked as default.
        assertEquals("1", picked.getIs_default());
    }

    @Test
    public void aSlowReloadShowsNoOldRows() {
        add(TestEnv.login(Me.phone()), "丙", "440106");
        ActivityController<AddressActivity> c = Robolectric.buildActivity(AddressActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.list_content);
        assertTrue(Me.rows(list, 1).startsWith("丙"));
        // The latch holds the Addressout/address reply, so the list stays empty while the reload
        // waits. This shows the old rows are cleared before the reload is answered.
        CountDownLatch slow = TestEnv.hold("Addressout/address");
        c.pause().resume();
        assertEquals("", Me.rows(list, 0));
        slow.countDown();
        assertTrue(Me.rows(list, 1).startsWith("丙"));
    }

    /** The phone book: one contact with two numbers. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Both rows share _id 7, so the picked contact has two numbers.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "data1"});
            c.addRow(new Object[]{7, "钱七", "138 0000 1111"});
            c.addRow(new Object[]{7, "钱七", "139 2222 3333"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void theFormStartsAtTheLocatedDistrictAndTakesAContact() {
        TestEnv.login(Me.phone());
        // Registered under the contacts authority so the picked URI below resolves to this
        // provider.
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        // Without the granted permission, tapping the contact button would not start the pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // as the location fix stores it: province, city, country, district
        LocalUtils.ppcd = new String[]{"广东省", "广州市", "中国", "海珠区"};
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        Me.click(a.findViewById(R.id.btn_address_sel));
        // The picker opens at the located province, then city, then district. The country in slot
        // 2 is skipped.
        assertEquals("广东省", selected());
        Me.choose("广东省");
        assertEquals("广州市", selected());
        Me.choose("广州市");
        assertEquals("海珠区", selected());
        // ppcd is static, so it is cleared before the other tests run.
        LocalUtils.ppcd = new String[]{"", "", "", ""};

        Me.click(a.findViewById(R.id.ibtn_add_contact));
        TestEnv.waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        assertEquals("钱七", text(a, R.id.et_name));
        // The form takes the second of the two numbers, with its spaces removed.
        assertEquals("13922223333", text(a, R.id.et_phone));
    }
}
