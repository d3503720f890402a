// Stand-in for the effect platform SDK's answer for one category: the stickers it holds.
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.List;

public class CategoryEffectModel {
    private List<Effect> effects;

    public CategoryEffectModel(List<Effect> effects) {
        this.effects = effects;
    }

    public List<Effect> getEffects() {
        return effects;
    }
}
