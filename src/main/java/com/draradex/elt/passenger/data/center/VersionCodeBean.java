/*
 * Read-only update-check result: the newest version number, the package download URL, an
 * update-type code and release notes. All four fields have getters only.
 */
package com.draradex.elt.passenger.data.center;

/**
 * 版本检查结果（version/checkUpdate）。
 */
public class VersionCodeBean {

    private int version; // 最新版本号，与 versionCode 比较
    private String apkUrl; // 安装包地址
    private int updateType; // 更新类型，见 UpdataType
    private String updateInfo; // 更新说明

    public int getVersion() {
        return version;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }
}
