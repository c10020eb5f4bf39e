// Stand-in for TextDrawable's com.amulyakhare.textdrawable.util.ColorGenerator (the library is
// not served by any registry here): picks a colour from a palette by a key's hash, so the same key
// always gets the same colour.
package com.amulyakhare.textdrawable.util;

public class ColorGenerator {

    /** Material design 300-shade palette. */
    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6, 0xff4fc3f7,
            0xff4dd0e1, 0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65, 0xffd4e157, 0xffffd54f,
            0xffffb74d, 0xffa1887f, 0xff90a4ae
    });

    private final int[] colors;

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        return colors[Math.abs(key.hashCode() % colors.length)];
    }
}
