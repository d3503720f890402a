// Stand-in for BaseRecyclerViewAdapterHelper 3's item of a typed row (com.chad.library, not served).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
