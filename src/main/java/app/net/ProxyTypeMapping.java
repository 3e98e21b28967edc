/*
 * Switch table over Proxy.Type ordinals: DIRECT maps to case 1, HTTP to case 2, and any other
 * type, such as SOCKS, stays 0.
 */
package app.net;

import java.net.Proxy;

public abstract class ProxyTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[Proxy.Type.values().length];
        is[Proxy.Type.DIRECT.ordinal()] = 1;
        is[Proxy.Type.HTTP.ordinal()] = 2;
        $EnumSwitchMapping$0 = is;
    }
}
