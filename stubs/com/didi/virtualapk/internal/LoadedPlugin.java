// Stand-in for VirtualApk's record of a loaded plug-in (the plug-in host is not rebuilt).
package com.didi.virtualapk.internal;

public class LoadedPlugin {
    private final String location;

    public LoadedPlugin(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
