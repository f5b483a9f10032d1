/*
 * Registers seven activity screens under the "app" group. When the router asks this group to load,
 * loadInto writes one route entry per screen into the caller's map, keyed by its path. Each path
 * is lowercase and starts with /app/, which matches the group name passed alongside it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalnenor.view.activity.HistoricalRecordActivity;
import com.dalnenor.view.activity.HotBroadcastActivity;
import com.dalnenor.view.activity.MyCollectionActivity;
import com.dalnenor.view.activity.OpenedVipActivity;
import com.dalnenor.view.activity.SearchTvActivity;
import com.dalnenor.view.activity.StartUpActivity;
import com.dalnenor.view.activity.UserSwitchActivity;

import java.util.Map;

/**
 * Holds no state, so loadInto can run more than once and simply rewrites the same seven keys.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path given to RouteMeta.build are the same string. Map.put overwrites,
    // so if two entries ever shared a path the later line would win. The null argument means this
    // screen declares no parameter map.
    atlas.put("/app/historicalrecordactivity", RouteMeta.build(RouteType.ACTIVITY, HistoricalRecordActivity.class, "/app/historicalrecordactivity", "app", null, -1, -2147483648));
    atlas.put("/app/hotbroadcastactivity", RouteMeta.build(RouteType.ACTIVITY, HotBroadcastActivity.class, "/app/hotbroadcastactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mycollectionactivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/app/mycollectionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/openedvipactivity", RouteMeta.build(RouteType.ACTIVITY, OpenedVipActivity.class, "/app/openedvipactivity", "app", null, -1, -2147483648));
    atlas.put("/app/searchtvactivity", RouteMeta.build(RouteType.ACTIVITY, SearchTvActivity.class, "/app/searchtvactivity", "app", null, -1, -2147483648));
    atlas.put("/app/startupactivity", RouteMeta.build(RouteType.ACTIVITY, StartUpActivity.class, "/app/startupactivity", "app", null, -1, -2147483648));
    atlas.put("/app/userswitchactivity", RouteMeta.build(RouteType.ACTIVITY, UserSwitchActivity.class, "/app/userswitchactivity", "app", null, -1, -2147483648));
  }
}
