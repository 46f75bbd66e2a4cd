// Stand-in for the Baidu search/location SDKs (not served by any registry): the small fixed place list around the default city (Changsha) and in the special lines' cities that the stand-ins answer from.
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
            // The cities of the backend replacement's special lines (their province and city follow).
            {"北京西站", "丰台区", "莲花池东路", "丰台区莲花池东路118号", 39.8946, 116.3220, "北京市", "北京市"},
            {"北京南站", "丰台区", "车站路", "丰台区永外大街车站路12号", 39.8652, 116.3787, "北京市", "北京市"},
            {"天安门广场", "东城区", "东长安街", "东城区东长安街", 39.9055, 116.3976, "北京市", "北京市"},
            {"王府井", "东城区", "王府井大街", "东城区王府井大街", 39.9149, 116.4108, "北京市", "北京市"},
            {"天津站", "河北区", "新纬路", "河北区新纬路1号", 39.1365, 117.2098, "天津市", "天津市"},
            {"天津之眼", "红桥区", "三岔河口", "红桥区三岔河口永乐桥", 39.1533, 117.1803, "天津市", "天津市"},
            {"廊坊万达广场", "广阳区", "新华路", "广阳区新华路50号", 39.5186, 116.7106, "河北省", "廊坊市"},
            {"保定站", "竞秀区", "东风西路", "竞秀区东风西路", 38.8637, 115.4838, "河北省", "保定市"},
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

    /** The province of the named place (from nearest()). */
    public static String province(PoiInfo info) {
        for (Object[] p : PLACES) {
            if (p[0].equals(info.name)) {
                return p.length > 6 ? (String) p[6] : PROVINCE;
            }
        }
        return PROVINCE;
    }

    private static PoiInfo poi(Object[] p) {
        PoiInfo info = new PoiInfo();
        info.name = (String) p[0];
        info.address = (String) p[3];
        info.city = p.length > 7 ? (String) p[7] : CITY;
        info.location = new LatLng((Double) p[4], (Double) p[5]);
        return info;
    }

    private static double distance(LatLng a, LatLng b) {
        double dLng = (a.longitude - b.longitude) * Math.cos(Math.toRadians(a.latitude));
        double dLat = a.latitude - b.latitude;
        return dLat * dLat + dLng * dLng;
    }
}
