package com.tt.miniapp.subscribe.model;

/**
 * One template's switch on the subscription settings screen: its template id, its title (the
 * name shown) and whether the user accepts its messages (the switch's checked state).
 */
public class SubscriptionSwitch {
    private final String templateId;
    private String title;
    private boolean accept;

    public SubscriptionSwitch(String templateId) {
        this.templateId = templateId;
    }

    /**
     * A missing accept value (the server may leave it out) reads as not accepted.
     */
    public SubscriptionSwitch(String templateId, String title, Boolean accept) {
        this.templateId = templateId;
        this.title = title;
        this.accept = accept != null && accept;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The name shown on the screen is the template's title.
     */
    public String getName() {
        return title;
    }

    public boolean isAccept() {
        return accept;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    public boolean isChecked() {
        return accept;
    }

    public void toggle() {
        accept = !accept;
    }

    @Override
    public String toString() {
        return "SubscriptionSwitch{templateId=" + templateId + ", title=" + title + ", accept=" + accept + "}";
    }
}
