package com.a.a.d.b.a;

// Stand-in for the image loader library's bitmap pool (named only).
public class c_2 {
}
