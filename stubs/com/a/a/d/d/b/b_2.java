package com.a.a.d.d.b;

// Stand-in for the image loader library's drawable result type (named only).
public class b_2 {
}
