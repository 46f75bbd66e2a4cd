/*
 * Drives the main screen's centre tab under Robolectric: the saved-address list and its map and
 * search picker, the sound and vibration switches, the update check, and the pages opened from
 * settings. centre() starts the app and taps a centre row, and next() builds the screen that tap
 * started. pick() taps a place in GetAddressActivity and hands its result back to
 * ChooseAddressActivity, and stored() reads the address list the app keeps in SharedPref. The
 * address tests log the demo customer in first through loginDemo.
 */
package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.daimajia.swipe.SwipeLayout;
import com.draradex.elt.passenger.data.address.AddressData;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.common.DealActivity;
import com.draradex.elt.passenger.ui.navicenter.address.ChooseAddressActivity;
import com.draradex.elt.passenger.ui.navicenter.address.GetAddressActivity;
import com.draradex.elt.passenger.ui.navicenter.setting.CommonProblemActivity;
import com.draradex.elt.passenger.ui.navicenter.setting.LawActivity;
import com.draradex.elt.passenger.ui.navicenter.setting.SettingActivity;
import com.draradex.elt.passenger.utils.SharedPref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

public class CentreTest extends AppTestBase {

    /** Starts the app, opens the centre tab and clicks one of its rows. */
    private static MainActivity centre(int row) {
        MainActivity main = startApp();
        showTab(main, 2);
        click(main, row);
        return main;
    }

    /** Waits for the picker's place list and taps the row whose big name holds the text. */
    private static void pick(ChooseAddressActivity choose, GetAddressActivity get, String name) {
        // The picker's place list uses the same view id as the saved-address list.
        ListView places = (ListView) get.findViewById(R.id.chooseaddress_listview);
        // Places come from the server after the screen opens, so the loop waits until the name is
        // listed.
        waitFor(() -> screenText(places).contains(name));
        for (int i = 0; i < places.getChildCount(); i++) {
            // startsWith matches the row whose first text, its big name, starts with the name, not
            // a row that only mentions it in its address.
            if (screenText(places.getChildAt(i)).startsWith(name)) {
                places.getChildAt(i).performClick();
                // Only the first matching row is tapped.
                break;
            }
        }
        // The tap finishes the picker, and giveBack delivers its result to the address list as the
        // system would.
        giveBack(choose, get);
    }

    private static List<AddressData> stored() {
        return SharedPref.getUserAddressList(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pickerStartsAtTheCurrentPositionAndReturnsTheTappedPlace() {
        // the location stand-in reports 五一广场; the map centre's reverse geocode lists the places near it
        System.setProperty("elt.location.lat", "28.1961");
        System.setProperty("elt.location.lng", "112.9829");
        try {
            loginDemo();
            MainActivity main = centre(R.id.center_tv_address);
            ChooseAddressActivity choose = next(main, ChooseAddressActivity.class);
            // no saved address yet: the picker opens at once
            GetAddressActivity get = next(choose, GetAddressActivity.class);
            ListView places = (ListView) get.findViewById(R.id.chooseaddress_listview);
            // The first two lines are the road and its full address; 五一广场 follows as the first
            // nearby place.
            waitFor(() -> screenText(places).startsWith("芙蓉区五一大道\n湖南省长沙市芙蓉区五一大道与黄兴中路交汇处\n五一广场\n"));
            pick(choose, get, "五一广场");
            // The picked place comes back as a Serializable extra named data.
            AddressData place = (AddressData) shadowOf(get).getResultIntent().getSerializableExtra("data");
            assertEquals(Activity.RESULT_OK, shadowOf(get).getResultCode());
            assertEquals("芙蓉区五一大道与黄兴中路交汇处", place.getAddress());
            assertEquals(28.1961, place.getLat(), 1e-6);
            assertTrue(place.getTag(), place.getTag().contains("长沙市"));
            // A place picked from an empty list is saved at once, with the place name as its
            // alias.
            assertEquals("五一广场", stored().get(0).getAnothername());
        } finally {
            // Cleared in finally so later tests never see this position, even when an assertion
            // fails.
            System.clearProperty("elt.location.lat");
            System.clearProperty("elt.location.lng");
        }
    }

    @Test
    public void savedAddressesAreAddedFromTheMapAndASearchRenamedAndDeleted() {
        loginDemo();
        MainActivity main = centre(R.id.center_tv_address);
        ChooseAddressActivity choose = next(main, ChooseAddressActivity.class);
        // With no saved address, the picker opens by itself, as in the test above.
        pick(choose, next(choose, GetAddressActivity.class), "银盆岭");

        // The add button opens the picker again; this time the place is found by search instead of
        // from the map.
        click(choose, R.id.chooseaddress_btn_add);
        GetAddressActivity get = next(choose, GetAddressActivity.class);
        click(get, R.id.getaddress_search_notactive);
        type(get, R.id.getaddress_search_input, "北京西");
        click(get, R.id.getaddress_search_serach_btn);
        pick(choose, get, "北京西站");
        ListView list = (ListView) choose.findViewById(R.id.chooseaddress_listview);
        // Each row reads 编辑 and 删除 (its swipe actions), then the alias, then the address; rows are
        // kept in the order they were added.
        assertEquals("编辑\n删除\n别名：银盆岭\n岳麓区银盆南路\n编辑\n删除\n别名：北京西站\n北京市丰台区莲花池东路118号\n", screenText(list));
        assertEquals(2, stored().size());

        // a row swiped open shows 编辑 and 删除
        ((SwipeLayout) list.getChildAt(1).findViewById(R.id.chooseaddress_swip)).open();
        // Edit on the second row opens the alias dialog.
        list.getChildAt(1).findViewById(R.id.chooseaddress_item_tv_edit).performClick();
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.chooseaddress_dialog_et_name)).setText("公司");
        // tap idles the looper after the click, so the list shows the new alias before the check.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screenText(list), screenText(list).contains("别名：公司\n北京市丰台区莲花池东路118号"));

        ((SwipeLayout) list.getChildAt(0).findViewById(R.id.chooseaddress_swip)).open();
        // Deleting the first row, 银盆岭, leaves only the renamed station.
        tap(list.getChildAt(0).findViewById(R.id.chooseaddress_item_tv_delete));
        assertEquals(1, stored().size());
        assertEquals("公司", stored().get(0).getAnothername());

        // the centre opens the kept list again
        click(main, R.id.center_tv_address);
        ChooseAddressActivity again = next(main, ChooseAddressActivity.class);
        // The reopened list reads the kept addresses, not the previous screen's state.
        assertEquals("编辑\n删除\n别名：公司\n北京市丰台区莲花池东路118号\n", screenText(again.findViewById(R.id.chooseaddress_listview)));
    }

    @Test
    public void soundAndVibrationSwitchesAreKept() {
        MainActivity main = centre(R.id.center_tv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        CheckBox sound = (CheckBox) setting.findViewById(R.id.setting_check_switchsound);
        CheckBox vibrate = (CheckBox) setting.findViewById(R.id.setting_check_switchvibrate);
        // Both switches start on.
        assertTrue(sound.isChecked() && vibrate.isChecked());
        sound.performClick();
        vibrate.performClick();
        // Leaving with back and reopening from the centre shows only what settings kept.
        setting.onBackPressed();
        click(main, R.id.center_tv_setting);
        setting = next(main, SettingActivity.class);
        assertFalse(((CheckBox) setting.findViewById(R.id.setting_check_switchsound)).isChecked());
        assertFalse(((CheckBox) setting.findViewById(R.id.setting_check_switchvibrate)).isChecked());
    }

    @Test
    public void checkForUpdateDownloadsANewerVersionAndSaysAnEqualOneIsTheNewest() {
        SettingActivity setting = next(centre(R.id.center_tv_setting), SettingActivity.class);
        // The installed version is shown as V1.0.
        assertTrue(screen(setting).contains("当前版本 V1.0"));
        // the server offers version 1, as installed
        click(setting, R.id.setting_ll_updata);
        // An equal server version only gives a toast, with no dialog.
        waitFor(() -> "已是最新版本".equals(toast()));

        // an older installed version is offered the server's
        shadowOf(setting.getPackageManager()).getInternalMutablePackageInfo(setting.getPackageName()).versionCode = 0;
        // With versionCode set to 0 above, the server's version 1 is newer and the dialog appears.
        click(setting, R.id.setting_ll_updata);
        AlertDialog dialog = dialog();
        // The dialog's message is the server's change list.
        assertEquals("1. 优化订票流程\n2. 修复已知问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        // The download finishes off the main thread; the assignment inside the condition keeps the
        // intent that was started.
        waitFor(() -> (install[0] = shadowOf(setting).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install intent points at a downloaded package file that is not empty.
        assertTrue(new File(install[0].getData().getPath()).length() > 0);
    }

    @Test
    public void userGuideAboutUsCommonProblemsAndLawOpenTheirPages() {
        SettingActivity setting = next(centre(R.id.center_tv_setting), SettingActivity.class);
        // The offline map row opens the user guide page.
        click(setting, R.id.setting_tv_offlinemap);
        assertPage(next(setting, DealActivity.class), "用户指南", "100003");
        click(setting, R.id.setting_tv_aboutus);
        assertPage(next(setting, DealActivity.class), "关于我们", "100006");
        click(setting, R.id.setting_tv_commonproblem_help);
        assertPage(next(setting, CommonProblemActivity.class), "常见问题", "100002");
        click(setting, R.id.setting_tv_law);
        LawActivity law = next(setting, LawActivity.class);
        ListView terms = (ListView) law.findViewById(R.id.law_list);
        // Taps the second term at position 1 with id 1, which opens 用车协议.
        terms.performItemClick(terms.getChildAt(1), 1, 1);
        assertPage(next(law, DealActivity.class), "用车协议", "100005");
    }

    /**
     * Checks that the page shows the title and that its web view loaded common/agreement/ plus the
     * id from the server.
     */
    private static void assertPage(DealActivity page, String title, String id) {
        assertTrue(screen(page).contains(title));
        String url = shadowOf((WebView) page.findViewById(R.id.deal_webview)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "common/agreement/" + id, url);
    }
}
