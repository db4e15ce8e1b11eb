// Stand-in for the image selector library's shared selection, under the obfuscated name the app
// calls (com.yuyh.library.imgsel.c.b_2): a holds the paths picked last, which the selector
// checks again when the configuration asks it to remember them.
package com.yuyh.library.imgsel.c;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public static final List<String> a = new ArrayList<>();
}
