/*
 * Read-only holder for one selectable city's numeric id and display name.
 */
package com.draradex.elt.passenger.data;

import java.io.Serializable;

/**
 * 起点/终点城市列表中的一个城市（product/findOrigin、findDestination 的返回项）。
 * Serializable：整个列表作为 Intent extra 传给城市搜索页。
 */
public class ChoseCityData implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -2871562740150324313L;

	private int id; // 城市ID
	private String name; // 城市名称

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
