/*
 * Callback that receives one page of cached log lines from a paging read.
 */
package com.brabevio.abc.log;

import java.util.List;

public interface LogListener {
    /**
     * return the result
     */
    void onResult(List<String> result);
}
