package com.amap.api.col.sl3;

/**
 * Stand-in for AMap's native-library description (AMap's obfuscated internals): the library's
 * name, without "lib" and ".so".
 */
public class kx {
    private final String name;

    public kx(String name) {
        this.name = name;
    }

    public String a() {
        return name;
    }
}
