package com.a.a.g;

// Stand-in for the image loader library's load provider from model A via data T and resource Z to R (named only).
public class f_2<A, T, Z, R> {
}
