/*
 * Groups the visual settings of an authorization view into three parts, colors, corner radii and
 * layout, each with its own builder that fills gaps with defaults. AuthViewStyle only holds the
 * three parts and may carry nulls if constructed directly. Color.Builder uses -1 as its unset
 * marker and supplies fixed defaults, including an eight-entry black palette read by
 * getBlackColor; CornerRadius.Builder leaves unset values at 0; Layout.Builder defaults padding to
 * an all-zero Rect.
 */
package com.bytedance.bdp.appbase.auth.ui.entity;

import android.graphics.Rect;

import com.bytedance.bdp.bdpbase.util.UIUtils;

public class AuthViewStyle {
    public Color color;
    public CornerRadius cornerRadius;
    public Layout layout;

    public AuthViewStyle(Color color, CornerRadius cornerRadius, Layout layout) {
        this.color = color;
        this.cornerRadius = cornerRadius;
        this.layout = layout;
    }

    public static class Color {
        public int negativeTextColor;
        public int negativeBackgroundColor;
        public int positiveTextColor;
        public int positiveBackgroundColor;
        public int positiveColor;
        public int requiredCheckBoxColor;
        public int negativeCheckBoxColor;
        public int transparentColor;

        /**
         * Ordered palette looked up by 1-based level in getBlackColor; the reference is stored as
         * given, so later changes to the caller's array show through.
         */
        private int[] blackColorArray;

        public Color(int negativeTextColor, int negativeBackgroundColor, int positiveTextColor,
                     int positiveBackgroundColor, int positiveColor, int requiredCheckBoxColor,
                     int negativeCheckBoxColor, int transparentColor, int[] blackColorArray) {
            this.negativeTextColor = negativeTextColor;
            this.negativeBackgroundColor = negativeBackgroundColor;
            this.positiveTextColor = positiveTextColor;
            this.positiveBackgroundColor = positiveBackgroundColor;
            this.positiveColor = positiveColor;
            this.requiredCheckBoxColor = requiredCheckBoxColor;
            this.negativeCheckBoxColor = negativeCheckBoxColor;
            this.transparentColor = transparentColor;
            this.blackColorArray = blackColorArray;
        }

        // level is clamped to 1..blackColorArray.length
        public int getBlackColor(int level) {
            // With the default eight entries: level 0 becomes 1 and returns index 0, level 3
            // returns index 2, level 20 becomes 8 and returns index 7. An empty array clamps level
            // to 0 and the access at index -1 throws, and a null array, reachable only through the
            // public constructor, throws on length.
            if (level < 1) {
                level = 1;
            }
            if (level > blackColorArray.length) {
                level = blackColorArray.length;
            }
            return blackColorArray[level - 1];
        }

        public static class Builder {
            private int[] blackColorArray;
            /**
             * -1 stands for unset, so a field is defaulted when its setter was never called or was
             * given -1; an explicit 0xFFFFFFFF is the same int as -1 and is likewise replaced by
             * the default.
             */
            private int positiveTextColor = -1;
            private int positiveBackgroundColor = -1;
            private int negativeTextColor = -1;
            private int negativeBackgroundColor = -1;
            private int positiveColor = -1;
            private int requiredCheckBoxColor = -1;
            private int negativeCheckBoxColor = -1;
            private int transparentColor = -1;

            public Builder setPositiveTextColor(int positiveTextColor) {
                this.positiveTextColor = positiveTextColor;
                return this;
            }

            public Builder setPositiveBackgroundColor(int positiveBackgroundColor) {
                this.positiveBackgroundColor = positiveBackgroundColor;
                return this;
            }

            public Builder setNegativeTextColor(int negativeTextColor) {
                this.negativeTextColor = negativeTextColor;
                return this;
            }

            public Builder setNegativeBackgroundColor(int negativeBackgroundColor) {
                this.negativeBackgroundColor = negativeBackgroundColor;
                return this;
            }

            public Builder setPositiveColor(int positiveColor) {
                this.positiveColor = positiveColor;
                return this;
            }

            public Builder setRequiredCheckBoxColor(int requiredCheckBoxColor) {
                this.requiredCheckBoxColor = requiredCheckBoxColor;
                return this;
            }

            public Builder setNegativeCheckBoxColor(int negativeCheckBoxColor) {
                this.negativeCheckBoxColor = negativeCheckBoxColor;
                return this;
            }

            public Builder setTransparentColor(int transparentColor) {
                this.transparentColor = transparentColor;
                return this;
            }

            public Builder setBlackColorArray(int[] blackColorArray) {
                this.blackColorArray = blackColorArray;
                return this;
            }

            public Builder() {

            }

            // -1 marks a color that was not set
            public Color build() {
                // Defaults are written back into the builder's fields, so later builds on the same
                // builder reuse them.
                if (positiveTextColor == -1) {
                    positiveTextColor = UIUtils.parseColor("#FFFFFFFF", "#FFFFFFFF");
                }
                if (positiveBackgroundColor == -1) {
                    positiveBackgroundColor = UIUtils.parseColor("#3C88FF", "#3C88FF");
                }
                if (negativeTextColor == -1) {
                    negativeTextColor = UIUtils.parseColor("#FFFFFFFF", "#FFFFFFFF");
                }
                if (negativeBackgroundColor == -1) {
                    negativeBackgroundColor = UIUtils.parseColor("#0A000000", "#0A000000");
                }
                if (positiveColor == -1) {
                    positiveColor = UIUtils.parseColor("#3C88FF", "#3C88FF");
                }
                if (requiredCheckBoxColor == -1) {
                    requiredCheckBoxColor = UIUtils.parseColor("#3C88FF", "#3C88FF");
                }
                if (negativeCheckBoxColor == -1) {
                    negativeCheckBoxColor = UIUtils.parseColor("#FFFFFFFF", "#FFFFFFFF");
                }
                if (transparentColor == -1) {
                    transparentColor = UIUtils.parseColor("#00000000", "#00000000");
                }
                if (blackColorArray == null) {
                    // Default eight-entry palette; level n in getBlackColor returns entry n, so
                    // level 1 gives the first entry and any level of 8 or more the last.
                    blackColorArray = new int[]{
                            UIUtils.parseColor("#FF000000", "#FF000000"),
                            UIUtils.parseColor("#CD000000", "#CD000000"),   // black_80%
                            UIUtils.parseColor("#9A000000", "#9A000000"),   // black_60%
                            UIUtils.parseColor("#68000000", "#68000000"),   // black_40%
                            UIUtils.parseColor("#34000000", "#34000000"),   // black_20%
                            UIUtils.parseColor("#0c000000", "#0c000000"),   // black_5%
                            UIUtils.parseColor("#14000000", "#14000000"),   // black_8%
                            UIUtils.parseColor("#0A000000", "#0A000000"),   // black_4%
                    };
                }
                // The argument order differs from the setter order: negative text and background
                // come first, matching the constructor's parameter list.
                return new Color(negativeTextColor, negativeBackgroundColor, positiveTextColor,
                        positiveBackgroundColor, positiveColor, requiredCheckBoxColor, negativeCheckBoxColor,
                        transparentColor, blackColorArray);
            }
        }
    }

    /**
     * Holds two ratio values and one button radius, all floats that are 0 when built without
     * calling the setters.
     */
    public static class CornerRadius {
        public float appLogoCornerRadiusRatio;
        public float avatarCornerRadiusRatio;
        public float buttonCornerRadius;

        public CornerRadius(float appLogoCornerRadiusRatio, float avatarCornerRadiusRatio, float buttonCornerRadius) {
            this.appLogoCornerRadiusRatio = appLogoCornerRadiusRatio;
            this.avatarCornerRadiusRatio = avatarCornerRadiusRatio;
            this.buttonCornerRadius = buttonCornerRadius;
        }

        public boolean isRatioOval(float ratio) {
            // Exact float comparison: only 0.5F returns true, so 0.49F or a computed 0.50000006F
            // returns false. It checks only its argument, not this object's fields.
            if (ratio == 0.5F) {
                return true;
            }
            return false;
        }

        public static class Builder {
            private float appLogoCornerRadiusRatio;
            private float avatarCornerRadiusRatio;
            private float buttonCornerRadius;

            public Builder() {

            }

            public Builder setAppLogoCornerRadiusRatio(float appLogoCornerRadiusRatio) {
                this.appLogoCornerRadiusRatio = appLogoCornerRadiusRatio;
                return this;
            }

            public Builder setAvatarCornerRadiusRatio(float avatarCornerRadiusRatio) {
                this.avatarCornerRadiusRatio = avatarCornerRadiusRatio;
                return this;
            }

            public Builder setButtonCornerRadius(float buttonCornerRadius) {
                this.buttonCornerRadius = buttonCornerRadius;
                return this;
            }

            public CornerRadius build() {
                // No validation or defaults: unset values stay 0.0F and negative values pass
                // through.
                return new CornerRadius(appLogoCornerRadiusRatio, avatarCornerRadiusRatio, buttonCornerRadius);
            }
        }
    }

    /**
     * Visibility fields are plain ints passed through unchanged; contentPadding is never null when
     * built through Layout.Builder.
     */
    public static class Layout {
        public int bottomLayoutVisibility;
        public int userPrivacyTipVisibility;
        public Rect contentPadding;

        public Layout(int bottomLayoutVisibility, int userPrivacyTipVisibility, Rect contentPadding) {
            this.bottomLayoutVisibility = bottomLayoutVisibility;
            this.userPrivacyTipVisibility = userPrivacyTipVisibility;
            this.contentPadding = contentPadding;
        }

        public static class Builder {
            /**
             * Both visibility fields start at 0 and build never defaults them, so an unset
             * visibility reaches the view as 0.
             */
            private int bottomLayoutVisibility;
            private int userPrivacyTipVisibility;
            private Rect contentPadding;

            public Builder() {

            }

            public Builder setBottomLayoutVisibility(int bottomLayoutVisibility) {
                this.bottomLayoutVisibility = bottomLayoutVisibility;
                return this;
            }

            public Builder setContentPadding(Rect contentPadding) {
                this.contentPadding = contentPadding;
                return this;
            }


            public Builder setUserPrivacyTipsVisibility(int userPrivacyTipVisibility) {
                this.userPrivacyTipVisibility = userPrivacyTipVisibility;
                return this;
            }

            public Layout build() {
                if (contentPadding == null) {
                    // A fresh Rect is made when none was set and is then stored in the builder, so
                    // later builds share that same instance; a caller-supplied Rect is likewise
                    // shared by reference.
                    contentPadding = new Rect(0, 0, 0, 0);
                }
                return new Layout(bottomLayoutVisibility, userPrivacyTipVisibility, contentPadding);
            }
        }
    }
}
