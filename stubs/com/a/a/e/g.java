package com.a.a.e;

// Stand-in for the image loader library's lifecycle scope (named only).
public class g {
}
