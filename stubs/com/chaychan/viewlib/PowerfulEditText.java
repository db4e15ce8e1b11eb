// Stand-in for com.chaychan.viewlib.PowerfulEditText (PowerfulViewLibrary, which no registry
// serves here): the password fields use it only as an EditText, so it is a plain EditText.
package com.chaychan.viewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PowerfulEditText extends EditText {

    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
