// Stand-in for the game host: a short example that plays the host's part. It starts the game,
// has ModLoader load the mod, opens a world with a floor and a player, opens a blue and an orange
// portal as a player would, walks the player into the blue one, and prints what happened.
package unnamed;

import java.util.Map;

public class Start
{
    public static void main(String[] args) throws ReflectiveOperationException
    {
        Minecraft game = ModLoader.getMinecraftInstance();
        ModLoader.loadMod(mod_PortalGun.class);
        World world = new World(new WorldProvider());
        for(int x = -8; x <= 8; x++)
        {
            for(int z = -8; z <= 8; z++)
            {
                world.f(x, 63, z, Block.stone.blockID);
            }
        }
        EntityPlayer player = new EntityPlayer(world);
        player.setPosition(0.5D, 64.0D, -2.5D);
        world.b(player);
        game.h = player;

        iz spawners = new iz(mod_PortalGun.PortalSpawner, 2);
        spawners.useItem(player, world, 0, 63, 0, 1);
        spawners.useItem(player, world, 4, 63, 4, 1);
        mod_PortalGun.PortalSpawner.blockActivated(world, 4, 64, 4, player);
        world.f(0, 62, 0, Block.torchRedstoneActive.blockID);
        world.f(4, 62, 4, Block.torchRedstoneActive.blockID);
        System.out.println("Blue portal opened at " + Portal_BlockPortal.c1coordX + ", " + Portal_BlockPortal.c1coordY + ", " + Portal_BlockPortal.c1coordZ);
        System.out.println("Orange portal opened at " + Portal_BlockPortal.c2coordX + ", " + Portal_BlockPortal.c2coordY + ", " + Portal_BlockPortal.c2coordZ);

        while(player.posZ < 0.5D)
        {
            player.a(0.0D, 0.0D, 0.25D);
        }
        System.out.println("Chat: " + player.chatLines);
        System.out.println("Sounds: " + world.sounds);
        System.out.println("The player came out at " + player.posX + ", " + player.posY + ", " + player.posZ + " with motion " + player.aP + ", " + player.aQ + ", " + player.aR);
        for(Map.Entry<StatBase, Integer> stat : player.stats.entrySet())
        {
            System.out.println("Stat " + stat.getKey().statName + ": " + stat.getValue());
        }
    }
}
