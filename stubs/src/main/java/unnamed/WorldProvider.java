// Stand-in for the game host: the provider of a world's dimension.
package unnamed;

public class WorldProvider
{
}
