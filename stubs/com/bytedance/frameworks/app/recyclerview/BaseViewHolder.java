// Stand-in for the app framework's BaseViewHolder: a RecyclerView holder of one item view.
package com.bytedance.frameworks.app.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
