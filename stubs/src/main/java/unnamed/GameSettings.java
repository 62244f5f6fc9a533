// Stand-in for the game host: the game's options.
package unnamed;

public class GameSettings
{
    public boolean thirdPersonView;
}
