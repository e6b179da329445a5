package com.amap.api.col.sl3;

/**
 * Stand-in for AMap's native-library loader callback (AMap's obfuscated internals): told whether
 * a library could be loaded.
 */
public interface jl {
    void a(String soName, boolean loaded);
}
