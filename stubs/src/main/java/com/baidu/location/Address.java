// Stand-in for the Baidu location SDK (not served by any registry): the address part of a position.
package com.baidu.location;

public class Address {

    public final String province;
    public final String city;
    public final String address;

    Address(String province, String city, String address) {
        this.province = province;
        this.city = city;
        this.address = address;
    }
}
