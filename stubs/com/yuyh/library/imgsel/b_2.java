// Stand-in for the image selector library's entry point, under the obfuscated name the app calls
// (com.yuyh.library.imgsel.b_2): a() the shared instance, a(loader) the picture loader the list
// would show thumbnails with (this stand-in lists names only), a(fragment, config, requestCode)
// opens the picture list for a result.
package com.yuyh.library.imgsel;

import android.content.Intent;

import com.yuyh.library.imgsel.c.c_2;
import com.yuyh.library.imgsel.ui.ISListActivity;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private c_2 loader;

    public static b_2 a() {
        return INSTANCE;
    }

    public void a(c_2 loader) {
        this.loader = loader;
    }

    public void a(android.support.v4.app.Fragment fragment, com.yuyh.library.imgsel.d.b_2 config, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ISListActivity.class);
        intent.putExtra("config", config);
        fragment.startActivityForResult(intent, requestCode);
    }
}
