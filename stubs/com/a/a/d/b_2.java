package com.a.a.d;

// Stand-in for the image loader library's encoder of T (named only).
public interface b_2<T> {
}
