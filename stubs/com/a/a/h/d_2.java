package com.a.a.h;

// Stand-in for the image loader library's request listener (named only).
public interface d_2<T, R> {
}
