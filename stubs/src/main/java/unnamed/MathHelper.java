// Stand-in for the game host: its maths helpers.
package unnamed;

public class MathHelper
{
    public static int floor_double(double value)
    {
        return (int)Math.floor(value);
    }

    public static float sin(float value)
    {
        return (float)Math.sin(value);
    }

    public static float cos(float value)
    {
        return (float)Math.cos(value);
    }

    public static float sqrt_float(float value)
    {
        return (float)Math.sqrt(value);
    }
}
