// Stand-in for the effect platform SDK's answer for a sticker panel: its categories.
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.List;

public class PanelInfoModel {
    private List<EffectCategoryModel> categoryList;

    public PanelInfoModel(List<EffectCategoryModel> categoryList) {
        this.categoryList = categoryList;
    }

    public List<EffectCategoryModel> getCategoryList() {
        return categoryList;
    }
}
