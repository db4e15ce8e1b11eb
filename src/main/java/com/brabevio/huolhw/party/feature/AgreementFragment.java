/*
 * Shows the user agreement as a fixed layout screen. Its only behavior is the title bar, whose
 * back action closes the host Activity, plus binding views in onInitView and releasing them in
 * onDestroyView.
 */
package com.brabevio.huolhw.party.feature;

import android.view.View;
import android.widget.LinearLayout;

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
public class AgreementFragment extends AbsFragment {
    Unbinder binding;

    @BindView(R.id.toolbar)
    CommToolbar toolbar;
    @BindView(R.id.toolbarWrapper)
    LinearLayout toolbarWrapper;

    public AgreementFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getLayoutId() {
        return R.layout.party_fragment_agreement;
    }

    @Override
    protected void onInitView(View rootView) {
        // Must run before toolbarWrapper is used on the next line, since the field is only set by
        // binding.
        binding = ButterKnife.bind(this, rootView);

        setTitleBar(new StatusBarHelper(toolbarWrapper).build());

        // Back finishes the host Activity instead of popping this fragment.
        setupTitleBar("用户协议", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls toolbar and toolbarWrapper after the view is destroyed.
        binding.unbind();
    }
}
