/*
 * Describes one tab icon: isLottie decides between playing the asset and showing iconRes. The
 * asset and the drawable are fixed at construction, while the progress range can be changed later
 * through its setters.
 */
package com.welsato.parents.module.nativetabs.bean.anim;

/**
 * A tab icon: a Lottie animation (its asset, played between two progress points) or a still
 * picture (its drawable; 0 for none).
 */
public class TabAnimationInfo {
    private final String lottieAsset;
    private final int iconRes;
    /**
     * Not final, unlike the asset and the drawable, because setters can change the play range
     * after construction.
     */
    private float startProgress;
    private float endProgress;

    public TabAnimationInfo(String lottieAsset, int iconRes, float startProgress, float endProgress) {
        this.lottieAsset = lottieAsset;
        this.iconRes = iconRes;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    public boolean isLottie() {
        // A null asset and an empty one both count as no animation, so then the still drawable
        // applies.
        return lottieAsset != null && !lottieAsset.isEmpty();
    }

    public String getLottieAsset() {
        // Null comes back as an empty string, so callers need no null check.
        return lottieAsset == null ? "" : lottieAsset;
    }

    public int getIconRes() {
        return iconRes;
    }

    public float getStartProgress() {
        return startProgress;
    }

    public void setStartProgress(float startProgress) {
        this.startProgress = startProgress;
    }

    public float getEndProgress() {
        return endProgress;
    }

    public void setEndProgress(float endProgress) {
        this.endProgress = endProgress;
    }
}
