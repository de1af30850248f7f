// Stand-in for the app's backend (mobileapp/ operations): the registry of operation names.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Ops {
    public static final Map<String, Op> REGISTRY = new LinkedHashMap<>();

    static void reg(String name, Op op) {
        if (REGISTRY.put(name, op) != null) System.err.println("stub: operation registered twice: " + name);
    }

    static {
        LoginOps.register();
        ProfileOps.register();
        PlaceOps.register();
        FriendOps.register();
        MessageOps.register();
        WallOps.register();
        SearchOps.register();
        ConfigOps.register();
        EventOps.register();
        GroupOps.register();
        ProOps.register();
        WalletOps.register();
        BookingOps.register();
    }
}
