// Stand-in for the Baidu location SDK's listener type (not served by a registry).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
