// Stand-in for the game host: the readable name of the tag compound nu.
package unnamed;

public class NBTTagCompound extends nu
{
    public void setByte(String key, byte value)
    {
        a(key, value);
    }

    public void setShort(String key, short value)
    {
        a(key, value);
    }

    public void setInteger(String key, int value)
    {
        a(key, value);
    }

    public byte getByte(String key)
    {
        return c(key);
    }

    public short getShort(String key)
    {
        return d(key);
    }

    public int getInteger(String key)
    {
        return e(key);
    }
}
