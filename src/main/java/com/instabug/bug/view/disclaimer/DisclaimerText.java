package com.instabug.bug.view.disclaimer;

import java.io.Serializable;

/**
 * <p>A disclaimer with a text and a title that the user can accept.</p>
 * <p>DisclaimerText.setText(text): changes the disclaimer text (String)</p>
 * <p>DisclaimerText.accept() marks the disclaimer as accepted.</p>
 */
public class DisclaimerText implements Serializable {
    private String text;
    private String title;
    /**
     * Starts false; only accept() sets it, and nothing in this class sets it back to false.
     */
    private boolean accepted = false;

    /**
     * Text and title are stored as given, without null checks; only text can be changed later,
     * because title has no setter.
     */
    public DisclaimerText(String text, String title) {
        this.text = text;
        this.title = title;
    }

    /**
     * marks the disclaimer as accepted.
     *
     * @return the same instance that has all the changes you make.
     */
    public final DisclaimerText accept() {
        // Accepting is one-way and returns this so calls can be chained.
        this.accepted = true;
        return this;
    }

    /**
     * set the text of the disclaimer.
     *
     * @param text String.
     * @return the same instance that has all the changes you make.
     */
    public final DisclaimerText setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * get the text of the disclaimer.
     *
     * @return String.
     */
    public final String getText() {
        return text;
    }

    /**
     * get the title of the disclaimer.
     *
     * @return String.
     */
    public final String getTitle() {
        return title;
    }

    /**
     * get if the user accepted the disclaimer or not.
     *
     * @return true if the user accepted and false else.
     */
    public final boolean isAccepted() {
        return accepted;
    }
}
