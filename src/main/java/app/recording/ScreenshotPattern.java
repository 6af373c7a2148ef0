/*
 * Holds the regex that finds a screenshot folder segment in paths.
 */
package app.recording;

import java.util.regex.Pattern;

public final class ScreenshotPattern {
    public static final Pattern SCREENSHOT_PATTERN = Pattern.compile("screenshot(s?| |$)\\/");
}
