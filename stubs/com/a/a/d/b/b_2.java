package com.a.a.d.b;

// Stand-in for the image loader library's disk cache strategy (named only).
public class b_2 {
}
