package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public class RouterMap__TheRouter__qrcodemodule implements IRouterMapAPT {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";
    public static final String ROUTERMAP = "[{\"path\":\"http://cymeto.com/module_qrcode/h5customerserviceactivity\",\"className\":\"com.cymeto.qrcodemodule.ui.H5CustomerServiceActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static void addRoute() {
        RouteItem tmpRouteItem;

        // com.cymeto.qrcodemodule.ui.H5CustomerServiceActivity
        tmpRouteItem = new RouteItem(
            "http://cymeto.com/module_qrcode/h5customerserviceactivity",
            "com.cymeto.qrcodemodule.ui.H5CustomerServiceActivity",
            "",
            ""
        );
        RouteMapKt.addRouteItem(tmpRouteItem);
    }
}
