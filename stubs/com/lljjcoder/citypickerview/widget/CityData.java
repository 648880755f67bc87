// Stand-in for the CityPicker library v1 (com.lljjcoder.citypickerview), which is not served here: a bottom dialog
// offers province, city and district from a small bundled list and hands the choice to the listener the app sets.
package com.lljjcoder.citypickerview.widget;

/** The bundled places: each province with its cities, each city with its districts and their postcodes. */
final class CityData {
    static final String[] PROVINCES = {"北京市", "上海市", "广东省", "江苏省", "浙江省"};
    /** [province][city]: the city's name. */
    static final String[][] CITIES = {
            {"北京市"},
            {"上海市"},
            {"广州市", "深圳市"},
            {"南京市", "苏州市"},
            {"杭州市", "宁波市"},
    };
    /** [province][city][district]: the district's name. */
    static final String[][][] DISTRICTS = {
            {{"东城区", "西城区", "朝阳区", "海淀区"}},
            {{"黄浦区", "徐汇区", "浦东新区"}},
            {{"越秀区", "天河区", "海珠区"}, {"福田区", "罗湖区", "南山区"}},
            {{"玄武区", "鼓楼区", "建邺区"}, {"姑苏区", "吴中区", "虎丘区"}},
            {{"上城区", "西湖区", "滨江区"}, {"海曙区", "江北区", "鄞州区"}},
    };
    /** [province][city][district]: the district's postcode. */
    static final String[][][] POSTCODES = {
            {{"100010", "100032", "100020", "100080"}},
            {{"200001", "200030", "200120"}},
            {{"510030", "510630", "510220"}, {"518000", "518001", "518051"}},
            {{"210018", "210009", "210019"}, {"215000", "215100", "215004"}},
            {{"310002", "310012", "310051"}, {"315000", "315020", "315100"}},
    };

    private CityData() {
    }

    /** Index of the name in the list, or 0 when it is not there. */
    static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }
}
