package com.a.a.d;

// Stand-in for the image loader library's resource decoder from T to Z (named only).
public interface e_2<T, Z> {
}
