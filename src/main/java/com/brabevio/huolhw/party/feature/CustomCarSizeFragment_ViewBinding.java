/*
 * Binds CustomCarSizeFragment's toolbar, three size inputs and save button from the inflated
 * layout. Debounced clicks on the save button go to the fragment's no-argument onViewClicked.
 * unbind nulls those fields, detaches the listener and clears target, and calling it twice throws
 * IllegalStateException.
 */
package com.brabevio.huolhw.party.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.toolbar.CommToolbar;

public class CustomCarSizeFragment_ViewBinding<T extends CustomCarSizeFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the save button's listener. The anonymous listener captures target,
   * so leaving it attached would keep the fragment reachable from the button.
   */
  private View buttonCustomSizeSaveView;

  @UiThread
  public CustomCarSizeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.toolbar, "field 'toolbar'", CommToolbar.class);
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
    target.editCarLength = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.edit_car_length, "field 'editCarLength'", EditText.class);
    target.editCarWidth = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.edit_car_width, "field 'editCarWidth'", EditText.class);
    target.editCarHeight = Utils.findRequiredViewAsType(source, com.brabevio.huolhw.party.R.id.edit_car_height, "field 'editCarHeight'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, com.brabevio.huolhw.party.R.id.button_custom_size_save, "field 'buttonCustomSizeSave' and method 'onViewClicked'");
    target.buttonCustomSizeSave = Utils.castView(view, com.brabevio.huolhw.party.R.id.button_custom_size_save, "field 'buttonCustomSizeSave'", Button.class);
    buttonCustomSizeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, and this save button is the only view wired to it.
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this allows one unbind per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarWrapper = null;
    target.editCarLength = null;
    target.editCarWidth = null;
    target.editCarHeight = null;
    target.buttonCustomSizeSave = null;

    buttonCustomSizeSaveView.setOnClickListener(null);
    buttonCustomSizeSaveView = null;

    this.target = null;
  }
}
