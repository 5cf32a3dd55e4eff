// Stand-in for a ConvenientBanner item-click listener as this app shipped it (renamed members).
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
