package com.a.a.d;

// Stand-in for the image loader library's transformation of a T resource (named only).
public interface g<T> {
}
