/*
 * Shows a static "about" screen whose only runtime content is the app's version name. onInitView
 * binds the views, installs the status-bar title bar with a back action, then reads the version
 * from the PackageManager; onDestroyView releases the bindings.
 */
package com.brabevio.huolhw.party.feature;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.huolhw.driver.R;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class AboutUsFragment extends AbsFragment {

    /**
     * Set in onInitView and released in onDestroyView; the bound view fields are valid only
     * between those two calls.
     */
    Unbinder binding;

    @BindView(R.id.toolbar)
    CommToolbar toolbar;
    @BindView(R.id.toolbarWrapper)
    LinearLayout toolbarWrapper;
    @BindView(R.id.tv_web_site)
    TextView tvWebSite;
    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;


    public AboutUsFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getLayoutId() {
        return R.layout.party_fragment_about_us;
    }

    @Override
    protected void onInitView(View rootView) {
        // Binding must come first, because toolbarWrapper and tvVersionInfo are read just below.
        binding = ButterKnife.bind(this, rootView);

        setTitleBar(new StatusBarHelper(toolbarWrapper).build());
        setupTitleBar("关于我们", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host Activity, not just this fragment.
                getActivity().finish();
            }
        });

        // The app's own package is looked up with flags 0; if that lookup fails, the trace is
        // printed and tvVersionInfo keeps its layout text.
        try {
            String versionName = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            tvVersionInfo.setText("版本号:"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they no longer point at the destroyed view tree.
        binding.unbind();
    }
}
