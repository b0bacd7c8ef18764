package com.a.a.d.d.e;

// Stand-in for the image loader library's bitmap-or-gif resource wrapper (named only).
public class a_2 {
}
