package com.a.a.h.a;

// Stand-in for the image loader library's cross-fade animation factory (named only).
public class a_2 {
}
