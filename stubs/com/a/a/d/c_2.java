package com.a.a.d;

// Stand-in for the image loader library's cache key (signature; named only).
public interface c_2 {
}
