// Stand-in for a SwipeToLoadLayout callback interface as this app shipped it (renamed members).
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void d();

    void d_();
}
