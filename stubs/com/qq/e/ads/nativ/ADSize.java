/*
 * Stand-in for the Tencent GDT SDK's ADSize (com.qq.e.ads.nativ): the size asked of a native
 * express ad (-1 full width, -2 automatic height). The stand-in's placeholders do not read it.
 */
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
