package com.a.a.e;

// Stand-in for the image loader library's request tracker (named only).
public class m {
}
