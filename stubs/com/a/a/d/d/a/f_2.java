package com.a.a.d.d.a;

// Stand-in for the image loader library's downsampler; a is the default one.
public class f_2 {
    public static final f_2 a = new f_2();
}
