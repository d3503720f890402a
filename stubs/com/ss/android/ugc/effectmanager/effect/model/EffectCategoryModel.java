// Stand-in for the effect platform SDK's category record (com.ss.android.ugc.effectmanager).
package com.ss.android.ugc.effectmanager.effect.model;

public class EffectCategoryModel {
    private String key;
    private String name;

    public EffectCategoryModel(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
