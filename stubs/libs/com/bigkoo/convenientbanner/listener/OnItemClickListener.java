// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.listener.OnItemClickListener), not served by any registry: only the members this app calls.
package com.bigkoo.convenientbanner.listener;

/** Told the position of a banner page that was tapped. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
