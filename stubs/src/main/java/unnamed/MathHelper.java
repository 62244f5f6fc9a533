// Stand-in for the game host: its maths helpers.
package unnamed;

public class MathHelper
{
    public static int floor_double(double value)
    {
        return (int)Math.floor(value);
    }
}
