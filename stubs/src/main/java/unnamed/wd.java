// Stand-in for the game host: the provider of the other dimension (obfuscated name wd).
package unnamed;

public class wd extends WorldProvider
{
}
