package com.solravia.alt.intune.home;

import androidx.fragment.app.FragmentActivity;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.modelClasses.homeModel.MenuData;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the drawer menu from the server's menu (the menuList of the dashboard kept by the last
 * dashboard load), followed by the two rows LeftMenuAdapter1 draws itself: the account row and
 * the logout row. A tap opens the module the entry names; the last row logs out.
 */
class HomeMenuController {
    private final DrawerFragment fragment;
    private final List<MenuData> menu = new ArrayList<>();

    HomeMenuController(DrawerFragment fragment) {
        this.fragment = fragment;
        FragmentActivity activity = fragment.getActivity();
        String cached = PreferenceStore.getHomeData(activity);
        if (cached != null) {
            try {
                DashboardDataResponse data = new DashboardController().parseDashboard(new JSONObject(cached));
                if (data != null && data.menuList != null) {
                    menu.addAll(data.menuList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MenuData account = new MenuData();
        account.menuName = activity.getString(R.string.home_menu_account);
        account.fragmentClass = "SettingsFragment";
        account.setContentType(MenuData.ContentType.STATIC);
        menu.add(account);
        MenuData logout = new MenuData();
        logout.menuName = activity.getString(R.string.home_menu_logout);
        logout.appVersion = "v " + AppUtils2.getAppVersionName(activity);
        logout.setContentType(MenuData.ContentType.STATIC);
        menu.add(logout);
        fragment.showMenuItems(menu);
    }

    void openMenuItem(int position) {
        FragmentActivity activity = fragment.getActivity();
        if (position == menu.size() - 1) {
            AppUtils2.logout(activity);
            return;
        }
        MenuData item = menu.get(position);
        ((HomeActivity) activity).openFragment(item.fragmentClass, item.menuName);
    }
}
