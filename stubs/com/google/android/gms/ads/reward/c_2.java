// Stand-in for the rewarded video ad listener: d() loaded, b() closed, a(a_2) rewarded, a(int) failed to load.
package com.google.android.gms.ads.reward;

public interface c_2 {
    void a();

    void b();

    void c();

    void d();

    void e();

    void f();

    void a(a_2 reward);

    void a(int errorCode);
}
