/*
 * Holds one advertisement's image path, which can only be read through its getter.
 */
package com.draradex.elt.passenger.data;

/**
 * 首页广告（ads/list 的返回项）。
 */
public class DesData {

	private String picPath; // 图片地址

	public String getPicPath() {
		return picPath;
	}
}
