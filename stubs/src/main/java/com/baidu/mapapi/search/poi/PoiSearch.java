// Stand-in for the Baidu search SDK (not served by any registry): holds its listener; the app starts no POI query, so none is offered.
package com.baidu.mapapi.search.poi;

public class PoiSearch {

    OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }
}
