// Stand-in for the Baidu search SDK (not served by any registry): holds its listener; the app starts no suggestion query, so none is offered.
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {

    OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }
}
