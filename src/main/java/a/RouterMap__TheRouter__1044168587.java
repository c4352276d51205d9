/*
 * Registers one route, from a URL path to an activity class name, in the router's shared route map
 * when addRoute is called; the constants describe the same table as JSON and give the processor
 * version.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public class RouterMap__TheRouter__1044168587 implements IRouterMapAPT {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";
    /**
     * JSON array with one object per route, holding path, className, action, description and an
     * empty params map.
     */
    public static final String ROUTERMAP = "[{\"path\":\"http://mapsoft.com/module_settings/h5jiushuibusactivity\",\"className\":\"com.mapsoft.homemodule.ui.H5JiuShuiBusActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static void addRoute() {
        RouteItem tmpRouteItem;

        // com.cymeto.homemodule.ui.H5JiuShuiBusActivity
        tmpRouteItem = new RouteItem(
            "http://cymeto.com/module_settings/h5jiushuibusactivity",
            "com.cymeto.homemodule.ui.H5JiuShuiBusActivity",
            "",
            ""
        );
        // The RouteItem is handed over only here; until this call nothing is registered.
        RouteMapKt.addRouteItem(tmpRouteItem);
    }
}
