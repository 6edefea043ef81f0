/*
 * Registers two fragment routes in the module_flavors group, mapping each path to RouteMeta naming
 * its fragment class; loadInto only adds entries to the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zm.king.HwHomeDetailFragment;
import com.zm.king.HwHomeFragment;

import java.util.Map;

public class ARouter$$Group$$module_flavors implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each map key repeats the path given to RouteMeta.build; an existing key is overwritten.
    atlas.put("/module_flavors/home", RouteMeta.build(RouteType.FRAGMENT, HwHomeFragment.class, "/module_flavors/home", "module_flavors", null, -1, -2147483648));
    atlas.put("/module_flavors/homedetail", RouteMeta.build(RouteType.FRAGMENT, HwHomeDetailFragment.class, "/module_flavors/homedetail", "module_flavors", null, -1, -2147483648));
  }
}
