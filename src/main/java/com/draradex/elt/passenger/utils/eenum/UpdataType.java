/*
 * Update-type flag where 1 means a forced update and 0 does not.
 */
package com.draradex.elt.passenger.utils.eenum;

/**
 * Describe：强制更新类型枚举
 */
public enum UpdataType {
    ForceUpdata(1),     //强制更新
    NoForceUpdata(0);   //非强制更新

    private int value = 0;

    private UpdataType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Works on the raw int without the enum constants; any other value, such as 2 or -1, counts as
     * not forced.
     */
    public static boolean isForceUpdata(int value) {
        switch (value) {
            case 0:
                return false;
            case 1:
                return true;
        }
        return false;
    }

}
