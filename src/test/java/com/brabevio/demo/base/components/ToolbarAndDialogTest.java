package com.brabevio.demo.base.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevio.base.R;
import com.brabevio.demo.base.app.BaseActivity;
import com.brabevio.demo.base.components.dialog.CloseAlertDialogBuilder;
import com.brabevio.demo.base.components.item.CommItemLayout;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.demo.base.config.DialogFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * No graphics mode is set for the class. Only the wrapping-text test asks for native graphics.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolbarAndDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void toolbarShowsTitleAndItemShowsLabel() {
        // A screen's toolbar wrapper, as the screens' layouts hold it, and a labelled item row;
        // the item is made from attributes the way the inflater makes it.
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wrapper = new LinearLayout(activity);
        CommToolbar toolbar = new CommToolbar(activity);
        // The title is looked up later through the activity, so the toolbar has to sit inside its
        // content view.
        toolbar.setId(R.id.toolbar);
        wrapper.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        screen.addView(wrapper, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        CommItemLayout item = new CommItemLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.wil_lefttext, "车牌号").addAttribute(R.attr.wil_showArrow, "true").build());
        TextView content = new TextView(activity);
        content.setText("沪A12345");
        item.addView(content);
        screen.addView(item, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        activity.setContentView(screen);

        // The helper is handed the wrapper, not the toolbar itself.
        StatusBarHelper helper = new StatusBarHelper(wrapper);
        helper.build().setTitle("关于我们");
        // Runs posted work so the title text and layout are in place before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = (TextView) activity.findViewById(R.id.title);
        assertEquals("关于我们", title.getText().toString());
        assertTrue(title.isShown());
        assertEquals("车牌号", item.getLabel().getText().toString());
        // The content sits right of the label on the same row.
        assertTrue(content.getLeft() >= item.getLabel().getRight());
        // The same top as the label means the content sits on the label's row.
        assertEquals(item.getLabel().getTop(), content.getTop());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void itemRowWithTheArrowHoldsAValueThatWraps() {
        CommItemLayout car = new CommItemLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.wil_lefttext, "车辆").addAttribute(R.attr.wil_showArrow, "true").build());
        TextView plate = new TextView(activity);
        plate.setText("沪A12345");
        car.addView(plate);
        TextView body = new TextView(activity);
        body.setText("蓝牌厢式货车，车厢长四点二米");
        car.addView(body);
        activity.setContentView(car, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();

        // Past the label the body does not fit beside the plate: it goes below it, and the row
        // grows to hold all its lines.
        assertTrue(body.getTop() >= plate.getBottom());
        // The body needs two lines at this width. The bottom check shows the row grew to hold
        // both, inside its bottom padding.
        assertEquals(2, body.getLineCount());
        assertTrue(body.getBottom() <= car.getHeight() - car.getPaddingBottom());
    }

    @Test
    public void alertDialogShowsHeadingAndBodyAndItsButtonsAnswer() {
        final List<Integer> clicks = new ArrayList<>();
        // As BaseActivity/BaseFragment.showDialog and UpdatePresenter call it: the confirm action
        // as the positive button and the cancel action as the negative one.
        DialogFactory.DialogBuilder builder = new DefaultDialogFactory().createBuilder(activity);
        builder.setTitle("友情提示").setMessage("请允许使用相机权限").setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicks.add(which);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicks.add(which);
            }
        });
        // Several setters return the builder, so the title, message and positive button are set in
        // one chain.
        builder.showDialog();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("友情提示", text(dialog, R.id.txt_title));
        assertEquals("请允许使用相机权限", text(dialog, R.id.txt_msg));
        assertEquals("去设置", text(dialog, R.id.btn_pos));
        assertEquals("取消", text(dialog, R.id.btn_neg));
        // The split line only shows when both buttons are present.
        assertTrue(dialog.findViewById(R.id.img_line).isShown());

        dialog.findViewById(R.id.btn_pos).performClick();
        // The listener gets BUTTON_POSITIVE as which, and the click also dismisses the dialog.
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
        assertFalse(dialog.isShowing());

        builder = new DefaultDialogFactory().createBuilder(activity);
        // With a null listener the button still dismisses the dialog and records nothing.
        builder.setTitle("提示").setMessage("注册成功").setPositiveButton("确定", null).showDialog();
        dialog = ShadowDialog.getLatestDialog();
        // One button alone: no split line.
        assertFalse(dialog.findViewById(R.id.btn_neg).isShown());
        assertFalse(dialog.findViewById(R.id.img_line).isShown());
        dialog.findViewById(R.id.btn_pos).performClick();
        assertFalse(dialog.isShowing());
        // The one entry is the earlier positive click. The negative button was never pressed.
        assertEquals(1, clicks.size());

        // BaseActivity's one-button dialogs put each text where its name says.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The arguments go message, button, title, listener. The assertions below pin that order.
        screen.showSimpleDialog("注册成功", "确定", "提示", null);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", text(dialog, R.id.txt_title));
        assertEquals("注册成功", text(dialog, R.id.txt_msg));
        assertEquals("确定", text(dialog, R.id.btn_pos));
        // An icon resource of 0 still shows the title and button text.
        screen.showSimpleDialogWithIcon("密码重置成功", 0, "好的", "提示", null);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", text(dialog, R.id.txt_title));
        assertEquals("好的", text(dialog, R.id.btn_pos));
    }

    @Test
    public void closeDialogClosesFromItsIconWithoutAnswering() {
        final List<Integer> clicks = new ArrayList<>();
        CloseAlertDialogBuilder builder = new CloseAlertDialogBuilder(activity).build();
        builder.setTitle("提示").setMessage("确认退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicks.add(which);
            }
        });
        builder.showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认退出？", text(dialog, R.id.txt_msg));
        assertTrue(dialog.findViewById(R.id.btn_pos).isShown());

        // The close icon dismisses without calling the button listener.
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(clicks.isEmpty());
    }

    @Test
    public void loadingDialogShowsAndGoes() {
        DialogFactory.DialogWrapper loading = new DefaultDialogFactory().createDialog(activity);
        // Cancelability is set before show; the shadow reads it back from the shown dialog.
        loading.setCancelable(false);
        loading.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        loading.dismiss();
        assertFalse(dialog.isShowing());
    }

    /**
     * The id must name a TextView in the dialog. A missing id throws NullPointerException, and any
     * other view type throws ClassCastException.
     */
    private static String text(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
