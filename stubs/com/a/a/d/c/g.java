package com.a.a.d.c;

// Stand-in for the image loader library's image/video data wrapper (named only).
public class g {
}
