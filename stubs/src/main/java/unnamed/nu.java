// Stand-in for the game host: a tag compound that stores named values (obfuscated name nu).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class nu
{
    private final Map<String, Object> tags = new HashMap<String, Object>();

    public void a(String key, byte value)
    {
        tags.put(key, value);
    }

    public void a(String key, short value)
    {
        tags.put(key, value);
    }

    public void a(String key, int value)
    {
        tags.put(key, value);
    }

    public void setString(String key, String value)
    {
        tags.put(key, value);
    }

    /** A compound held in this one. */
    public void setCompoundTag(String key, nu value)
    {
        tags.put(key, value);
    }

    /** A missing key reads as 0, as in the game. */
    public byte c(String key)
    {
        return tags.containsKey(key) ? (Byte)tags.get(key) : 0;
    }

    public short d(String key)
    {
        return tags.containsKey(key) ? (Short)tags.get(key) : 0;
    }

    public int e(String key)
    {
        return tags.containsKey(key) ? (Integer)tags.get(key) : 0;
    }

    /** A missing compound reads as an empty one. */
    public nu getCompoundTag(String key)
    {
        return tags.containsKey(key) ? (nu)tags.get(key) : new nu();
    }

    public String getString(String key)
    {
        return tags.containsKey(key) ? (String)tags.get(key) : "";
    }
}
