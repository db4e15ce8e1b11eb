/*
 * Screen where the user types a custom length, width and height and returns them to the calling
 * activity. Views are bound in onInitView and released in onDestroyView. On save, the handler
 * checks that each value is a whole number from 0 to 50. It then puts the three strings on the
 * result intent as extras length, width and height, sets RESULT_OK and finishes the activity.
 */
package com.brabevio.huolhw.party.feature;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.demo.base.config.TitleBarView;
import com.brabevio.huolhw.driver.R;

public class CustomCarSizeFragment extends AbsFragment{

    @BindView(2131493144)
    CommToolbar toolbar;
    @BindView(2131493145)
    LinearLayout toolbarWrapper;
    @BindView(R.id.edit_car_length)
    EditText editCarLength;
    @BindView(R.id.edit_car_width)
    EditText editCarWidth;
    @BindView(R.id.edit_car_height)
    EditText editCarHeight;
    @BindView(R.id.button_custom_size_save)
    Button buttonCustomSizeSave;
    Unbinder unbinder;

    /**
     * Raw text of the three inputs, captured on each save attempt and sent back unchanged as
     * strings.
     */
    String carLength;
    String carWidth;
    String carHeight;


    @Override
    protected int getLayoutId() {
        return R.layout.party_fragment_custom_car_size;
    }

    @Override
    protected void onInitView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        TitleBarView titleBar = new StatusBarHelper(toolbarWrapper).build();
        setTitleBar(titleBar);
        setupTitleBar("自定义", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the host activity without calling setResult, so no size extras are
                // returned on this path.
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
        unbinder.unbind();
    }

    @OnClick(2131492917)
    public void onViewClicked() {
        if (isClickAllowed()) {
            Intent intent = new Intent();
            carLength = editCarLength.getText().toString();
            carWidth = editCarWidth.getText().toString();
            carHeight = editCarHeight.getText().toString();

            // Integer.valueOf throws NumberFormatException on empty text, on decimals such as 2.5,
            // and on digits beyond int range. The catch turns all of these into the same toast as
            // an out-of-range value. For example, a length of 51 or -1 is rejected, while 0 and 50
            // pass.
            try {
                if (Integer.valueOf(carLength) > 50 || Integer.valueOf(carLength) < 0
                        || Integer.valueOf(carWidth) > 50 || Integer.valueOf(carWidth) < 0
                        || Integer.valueOf(carHeight) > 50 || Integer.valueOf(carHeight) < 0) {
                    showToast("请输入合理的大小!");
                    return;
                }
            } catch (Exception ex) {
                showToast("请输入合理的大小!");
                return;
            }

            intent.putExtra("length", carLength);
            intent.putExtra("width", carWidth);
            intent.putExtra("height", carHeight);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
