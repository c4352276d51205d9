/*
 * Registers two login routes, each a URL path mapped to an activity class name, in the router's
 * shared route map when addRoute is called. The constants give a JSON description of both routes
 * and the processor version.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public class RouterMap__TheRouter__2089339067 implements IRouterMapAPT {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";
    /**
     * JSON array with two route objects, in the same order that addRoute registers them.
     */
    public static final String ROUTERMAP = "[{\"path\":\"http://mapsoft.com/module_login/forgetpasswordactivity\",\"className\":\"com.mapsoft.loginmodule.ui.RegistOrForgetPassWordActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"http://mapsoft.com/module_login/loginactivity\",\"className\":\"com.mapsoft.loginmodule.ui.LoginActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static void addRoute() {
        // One local is reused, so each RouteItem must be passed to addRouteItem before the next
        // assignment replaces it.
        RouteItem tmpRouteItem;

        // com.cymeto.loginmodule.ui.RegistOrForgetPassWordActivity
        tmpRouteItem = new RouteItem(
            "http://cymeto.com/module_login/forgetpasswordactivity",
            "com.cymeto.loginmodule.ui.RegistOrForgetPassWordActivity",
            "",
            ""
        );
        // First of the two registrations; the second route follows.
        RouteMapKt.addRouteItem(tmpRouteItem);

        // com.cymeto.loginmodule.ui.LoginActivity
        tmpRouteItem = new RouteItem(
            "http://cymeto.com/module_login/loginactivity",
            "com.cymeto.loginmodule.ui.LoginActivity",
            "",
            ""
        );
        RouteMapKt.addRouteItem(tmpRouteItem);
    }
}
