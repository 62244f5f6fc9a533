// Stand-in for the game host: the readable name of the player gs, with its chat lines.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntityPlayer extends gs
{
    public final List<String> chatLines = new ArrayList<String>();
    public boolean sneaking;

    public EntityPlayer(World world)
    {
        super(world);
    }

    public void addChatMessage(String line)
    {
        chatLines.add(line);
    }

    public boolean isSneaking()
    {
        return sneaking;
    }
}
