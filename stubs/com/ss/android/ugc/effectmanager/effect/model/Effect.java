// Stand-in for the effect platform SDK's sticker record (com.ss.android.ugc.effectmanager): the
// members the sticker panel reads.
package com.ss.android.ugc.effectmanager.effect.model;

public class Effect {
    private String effectId;
    private String resourceId;
    private String name;

    public Effect() {
    }

    public Effect(String effectId, String resourceId, String name) {
        this.effectId = effectId;
        this.resourceId = resourceId;
        this.name = name;
    }

    public String getEffectId() {
        return effectId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getName() {
        return name;
    }
}
