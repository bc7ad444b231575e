// Stand-in for AMap's PoiSearch: AMap's servers can't be reached, so the map's places are held here.
// The example and tests give the map its places with addPoi.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PoiSearch {
    public static final List<PoiItem> places = new ArrayList<>();
    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;

        /**
         * Ignores type, which AMap's Query searches by.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Ignores the page number, unlike AMap's Query, which pages by it.
         */
        public void setPageNum(int pageNum) {
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public static void addPoi(PoiItem item) {
        places.add(item);
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers before returning, unlike AMap's, which answers later.
     */
    public void searchPOIAsyn() {
        if (TextUtils.isEmpty(query.keyword)) {
            listener.onPoiSearched(null, 1901);
            return;
        }
        List<PoiItem> found = places.stream()
                .filter(p -> p.getTitle().contains(query.keyword))
                .filter(p -> TextUtils.isEmpty(query.city) || query.city.equals(p.getCityName()))
                .limit(query.pageSize)
                .collect(Collectors.toList());
        listener.onPoiSearched(new PoiResult(query, found), 1000);
    }
}
