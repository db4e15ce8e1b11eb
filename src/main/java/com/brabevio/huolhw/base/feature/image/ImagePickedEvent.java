package com.brabevio.huolhw.base.feature.image;

import com.brabevio.abc.core.bus.BusEvent;

/**
 * Bus event carrying the chosen image path and the caller's key, so listeners can tell which
 * request it answers.
 */
public class ImagePickedEvent extends BusEvent {

    String path;
    String key;

    public ImagePickedEvent(String key, String path) {
        this.key = key;
        this.path = path;
    }

    @Override
    public int getType() {
        // Event type id that listeners filter on. It must stay unique among bus events.
        return 8193;
    }

    public String getPath() {
        return path;
    }

    public String getKey() {
        return key;
    }
}
