/*
 * Immutable 2D point of doubles; without equals, instances compare by identity.
 */
package app.geometry;

public class Point2
{

    public final double x, y;

    @Override
    public String toString()
    {
        return "Point{" + "x=" + x + ", y=" + y + '}';
    }

    public Point2( double x, double y )
    {
        this.x = x;
        this.y = y;
    }
}
