// Stand-in for the Baidu search/location SDKs (not served by any registry): the small fixed place list around the default city (Changsha) that the stand-ins answer from.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StandInPlaces {

    public static final String PROVINCE = "湖南省";
    public static final String CITY = "长沙市";
    public static final double DEFAULT_LAT = 28.228;
    public static final double DEFAULT_LNG = 112.939;
    public static final String DEFAULT_ADDRESS = "湖南省长沙市岳麓区银盆南路";

    /** name, district, street, address, latitude, longitude */
    private static final Object[][] PLACES = {
            {"长沙汽车西站", "岳麓区", "枫林三路", "岳麓区枫林三路1号", 28.2152, 112.8975},
            {"长沙汽车南站", "天心区", "中意一路", "天心区中意一路6号", 28.1128, 112.9912},
            {"长沙汽车东站", "芙蓉区", "远大一路", "芙蓉区远大一路588号", 28.1973, 113.0601},
            {"长沙火车站", "芙蓉区", "车站北路", "芙蓉区车站北路", 28.1996, 113.0135},
            {"长沙南站", "雨花区", "花侯路", "雨花区花侯路", 28.1489, 113.0701},
            {"五一广场", "芙蓉区", "五一大道", "芙蓉区五一大道与黄兴中路交汇处", 28.1961, 112.9829},
            {"橘子洲头", "岳麓区", "橘子洲路", "岳麓区橘子洲路", 28.1874, 112.9664},
            {"岳麓山风景名胜区", "岳麓区", "登高路", "岳麓区登高路58号", 28.1862, 112.9445},
            {"湖南大学", "岳麓区", "麓山南路", "岳麓区麓山南路2号", 28.1823, 112.9481},
            {"银盆岭", "岳麓区", "银盆南路", "岳麓区银盆南路", 28.2231, 112.9462},
            {"湖南省博物馆", "开福区", "东风路", "开福区东风路50号", 28.2133, 112.9989},
            {"中南大学湘雅医院", "开福区", "湘雅路", "开福区湘雅路87号", 28.2118, 112.9903},
            {"梅溪湖国际文化艺术中心", "岳麓区", "梅溪湖路", "岳麓区梅溪湖路", 28.1993, 112.8812},
    };

    public static LatLng defaultCentre() {
        return new LatLng(DEFAULT_LAT, DEFAULT_LNG);
    }

    /** All places as PoiInfo, nearest to the given position first. */
    public static List<PoiInfo> nearest(final LatLng position) {
        List<PoiInfo> list = new ArrayList<>();
        for (Object[] p : PLACES) {
            list.add(poi(p));
        }
        Collections.sort(list, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(a.location, position), distance(b.location, position));
            }
        });
        return list;
    }

    /** district and street of the named place (from nearest()). */
    public static String[] districtAndStreet(PoiInfo info) {
        for (Object[] p : PLACES) {
            if (p[0].equals(info.name)) {
                return new String[]{(String) p[1], (String) p[2]};
            }
        }
        return new String[]{"", ""};
    }

    private static PoiInfo poi(Object[] p) {
        PoiInfo info = new PoiInfo();
        info.name = (String) p[0];
        info.address = (String) p[3];
        info.city = CITY;
        info.location = new LatLng((Double) p[4], (Double) p[5]);
        return info;
    }

    private static double distance(LatLng a, LatLng b) {
        double dLng = (a.longitude - b.longitude) * Math.cos(Math.toRadians(a.latitude));
        double dLat = a.latitude - b.latitude;
        return dLat * dLat + dLng * dLng;
    }
}
