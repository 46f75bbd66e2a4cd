package com.draradex.elt.passenger.data;

/**
 * 常用城市，以 JSON 列表存于 SharedPref（最多 3 个）。
 */
public class CommonlyUsedCityData {

	private int id; // 城市ID
	private String name; // 城市名称

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
