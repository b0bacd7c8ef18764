package com.a.a.d;

// Stand-in for the image loader library's decode format (named only).
public class a_2 {
}
