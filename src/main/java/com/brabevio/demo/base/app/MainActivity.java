/*
 * Tab-host activity that builds one tab view per entry in tabs and shows one fragment at a time in
 * a shared container, hiding the others instead of removing them. Clicking a tab marks it selected
 * and switches fragments. Fragments are created on first use and found again by the tag "tag" plus
 * the tab index. The selected index is saved and, after recreation, used to show the right
 * restored fragment. tabs is not assigned here, so a subclass must set it before this onCreate
 * runs.
 */
package com.brabevio.demo.base.app;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevio.abc.log.LogUtil;
import com.brabevio.base.R2;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    protected LinearLayout tabContainer;
    /**
     * Must be non-null by onCreate, since restoring state and building tabs both loop over it.
     */
    protected MainActivity.TabItem[] tabs;
    /**
     * Index of the tab whose fragment is showing; switchToTab hides this one before showing the
     * new one.
     */
    private int currentIndex = 0;
    private final List<View> tabViews = new ArrayList<>();

    public static class TabItem {

        private int iconRes;
        private Class<? extends Fragment> fragmentClass;
        private String title;

        public TabItem(int iconRes, String title, Class<? extends Fragment> cls) {

            this.iconRes = iconRes;
            this.title = title;
            this.fragmentClass = cls;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.layout.base_main_activity_mainpage);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("curIdx")) {
                currentIndex = savedInstanceState.getInt("curIdx");
            }
            // The fragment manager restores fragments with their tags, so this shows the saved
            // tab's fragment and hides the rest before the tab click below.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            for (int i = 0; i < tabs.length; ++i) {

                String tag = "tag" + i;
                Fragment fragment = getFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    if (currentIndex == i) {
                        transaction.show(fragment);
                    } else {
                        transaction.hide(fragment);
                    }
                }

            }
            transaction.commitAllowingStateLoss();
        }

        tabContainer = (LinearLayout) findViewById(R2.id.tabhost);
        initTabs();
        // Goes through performClick so the first selection takes the same path as a user tap;
        // because currentIndex already equals the tab, switchToTab only makes sure its fragment
        // exists.
        selectTab( currentIndex);

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curIdx", currentIndex);
    }

    private void initTabs() {

        for (int i = 0; i < tabs.length; ++i) {

            View v = createTabView(i);
            // The boxed index is the tag that selectTab searches for and onClick reads back.
            v.setTag(i);
            v.setOnClickListener(this);
            v.setLongClickable(false);
            // Zero width with weight 1 gives every tab an equal share of the row.
            v.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tabContainer.addView(v);
            tabViews.add(v);

        }
    }

    protected View createTabView(int i) {

        View v = LayoutInflater.from(this).inflate(R2.layout.base_home_tab_item, null);
        ((ImageView) v.findViewById(R2.id.imageview)).setImageResource(tabs[i].iconRes);
        ((TextView) v.findViewById(R2.id.txt_notification)).setVisibility(View.INVISIBLE);
        ((TextView) v.findViewById(R2.id.txt_tab_item_name)).setText(tabs[i].title);
        return v;

    }

    public void selectTab( int tabIndex) {
        // Example: after a restore with saved index 2, this clicks the view tagged 2, which finds
        // the restored fragment "tag2" and leaves it shown.
        tabContainer.findViewWithTag(tabIndex).performClick();
    }

    @Override
    public void onClick(View view) {

        Integer tag;
        tag = (Integer) view.getTag();

        for (int i = 0; i < tabs.length; ++i) {
            if (tag == i) {
                tabViews.get(i).setSelected(true);
            } else {
                tabViews.get(i).setSelected(false);
            }
        }
        switchToTab(tag);

    }

    private void switchToTab(int tag) {
        long startTime = System.currentTimeMillis();
        if (tag >= tabs.length || tag < 0) {
            return;
        }

        String tabKey = "tag" + tag;

        // On the first selection nothing is hidden; getOrCreateFragment adds the fragment if it is
        // missing.
        if (tag == currentIndex) {
            getOrCreateFragment(tag);
        } else {
            Fragment oldFragment = getOrCreateFragment(currentIndex);
            Fragment newFragment = getOrCreateFragment(tag);
            getFragmentManager().beginTransaction()
                    .hide(oldFragment)
                    .show(newFragment)
                    .commitAllowingStateLoss();
            // Runs the hide and show, plus any add queued by getOrCreateFragment, right away, so
            // the switch is complete before currentIndex moves.
            getFragmentManager().executePendingTransactions();
        }

        currentIndex = tag;
        // Logs the elapsed switch time at error level under the tab's tag.
        Log.e(tabKey, "tab 切换时间" + (System.currentTimeMillis() - startTime));

        return;
    }


    private Fragment getOrCreateFragment(int index) {
        String tabKey = "tag" + index;
        Fragment fragment = getFragmentManager().findFragmentByTag(tabKey);
        if (fragment == null) {
            try {
                // Needs a public no-argument constructor; if instantiation fails, the exception is
                // logged and null is returned.
                fragment = tabs[index].fragmentClass.newInstance();
                // Each new tab fragment receives the activity's launch extras as its arguments.
                fragment.setArguments(getIntent().getExtras());
                getFragmentManager().beginTransaction().add(R2.id.container, fragment, tabKey)
                        .commitAllowingStateLoss();

            } catch (InstantiationException e) {
                LogUtil.logThrowable("MainActivity", e);

            } catch (IllegalAccessException e) {
                LogUtil.logThrowable("MainActivity", e);
            }
        }
        return fragment;
    }

}
