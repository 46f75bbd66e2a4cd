// Stand-in for the WeChat SDK (not served by any registry): the lowest WeChat API level that can pay.
package com.tencent.mm.sdk.constants;

public final class Build {

    public static final int PAY_SUPPORTED_SDK_INT = 0x21020001;
}
