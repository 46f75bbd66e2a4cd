// Stand-in for the Baidu search SDK (not served by any registry): a POI detail result (never produced here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
