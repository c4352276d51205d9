/*
 * Registers one route, from a URL path to the main activity class name, in the router's shared
 * route map when addRoute is called; the constants give a JSON description and the processor
 * version.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public class RouterMap__TheRouter__18453980 implements IRouterMapAPT {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";
    /**
     * JSON array holding one route object with path, className, empty action and description, and
     * empty params.
     */
    public static final String ROUTERMAP = "[{\"path\":\"http://mapsoft.com/module_app/mainactivity\",\"className\":\"com.mapsoft.jiaxingbus.ui.MainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static void addRoute() {
        RouteItem tmpRouteItem;

        // com.cymeto.jiaxingbus.ui.MainActivity
        tmpRouteItem = new RouteItem(
            "http://cymeto.com/module_app/mainactivity",
            "com.cymeto.jiaxingbus.ui.MainActivity",
            "",
            ""
        );
        // Registration happens only when this call runs.
        RouteMapKt.addRouteItem(tmpRouteItem);
    }
}
