// Stand-in for the image selector library's image-loader callback, under the obfuscated name the
// app calls (com.yuyh.library.imgsel.c.c_2; the library is not served): a(context, path, view)
// shows the picture at path in view.
package com.yuyh.library.imgsel.c;

import android.content.Context;
import android.widget.ImageView;

public interface c_2 {
    void a(Context context, String path, ImageView imageView);
}
