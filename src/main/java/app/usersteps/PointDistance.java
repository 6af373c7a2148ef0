/*
 * Holds a labelled pair of floats and orders instances by the Euclidean length of that pair.
 */
package app.usersteps;

public final class PointDistance implements Comparable<PointDistance> {
    public String label;
    public float x;
    public float y;

    public PointDistance(String str, float f, float f2) {
        this.label = str;
        this.x = f2;
        this.y = f;
    }

    public final float length() {
        float f = this.y;
        float f2 = this.x;
        // Example: x = 3 and y = 4 give sqrt(9 + 16) = 5.
        return (float) Math.sqrt((f2 * f2) + (f * f));
    }

    @Override
    public final int compareTo(PointDistance pointDistance) {
        // A strictly longer point returns 1 at once; otherwise Float.compare yields a negative
        // value for shorter and 0 for equal lengths.
        if (length() > pointDistance.length()) {
            return 1;
        }
        // Equal lengths compare as equal.
        length();
        pointDistance.length();
        return Float.compare(length(), pointDistance.length());
    }
}
