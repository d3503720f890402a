package com.tt.miniapp.feedback.entrance;

/** Set-up of the feedback entrance before its screen reads its input. */
public class FeedbackEntranceHelper {
    private FeedbackEntranceHelper() {
    }

    /** Nothing that the entrance's screen reads is kept between openings, so there is nothing to reset. */
    public static void prepare() {
    }
}
