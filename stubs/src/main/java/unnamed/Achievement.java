// Stand-in for the game host: an achievement, a statistic a player gains once.
package unnamed;

public class Achievement extends StatBase
{
    public Achievement(int id, String name)
    {
        super(id, name);
    }
}
