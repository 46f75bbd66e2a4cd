// Stand-in for the Baidu search SDK (not served by any registry): a keyword suggestion result (never produced here).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionResult extends SearchResult {
}
