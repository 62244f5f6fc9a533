// Stand-in for the game's renderer: puts one face of a block, from its bounds, in the Tessellator.
package unnamed;

/**
 * Adds a block face's four corners, from its bounds, to the Tessellator; the texture index is
 * ignored and no texture coordinates are set, unlike the game's RenderBlocks, which maps them from
 * it.
 */
public class RenderBlocks
{
    private void face(double[][] corners)
    {
        for(double[] corner : corners)
        {
            Tessellator.instance.addVertex(corner[0], corner[1], corner[2]);
        }
    }

    public void renderBlockBottom(Block block, double x, double y, double z, int texture)
    {
        double y1 = y + block.minY;
        face(new double[][] {{x + block.minX, y1, z + block.maxZ}, {x + block.minX, y1, z + block.minZ}, {x + block.maxX, y1, z + block.minZ}, {x + block.maxX, y1, z + block.maxZ}});
    }

    public void renderBlockTop(Block block, double x, double y, double z, int texture)
    {
        double y2 = y + block.maxY;
        face(new double[][] {{x + block.maxX, y2, z + block.maxZ}, {x + block.maxX, y2, z + block.minZ}, {x + block.minX, y2, z + block.minZ}, {x + block.minX, y2, z + block.maxZ}});
    }

    public void renderBlockNorth(Block block, double x, double y, double z, int texture)
    {
        double z1 = z + block.minZ;
        face(new double[][] {{x + block.minX, y + block.maxY, z1}, {x + block.maxX, y + block.maxY, z1}, {x + block.maxX, y + block.minY, z1}, {x + block.minX, y + block.minY, z1}});
    }

    public void renderBlockSouth(Block block, double x, double y, double z, int texture)
    {
        double z2 = z + block.maxZ;
        face(new double[][] {{x + block.minX, y + block.maxY, z2}, {x + block.minX, y + block.minY, z2}, {x + block.maxX, y + block.minY, z2}, {x + block.maxX, y + block.maxY, z2}});
    }

    public void renderBlockWest(Block block, double x, double y, double z, int texture)
    {
        double x1 = x + block.minX;
        face(new double[][] {{x1, y + block.maxY, z + block.maxZ}, {x1, y + block.maxY, z + block.minZ}, {x1, y + block.minY, z + block.minZ}, {x1, y + block.minY, z + block.maxZ}});
    }

    public void renderBlockEast(Block block, double x, double y, double z, int texture)
    {
        double x2 = x + block.maxX;
        face(new double[][] {{x2, y + block.minY, z + block.maxZ}, {x2, y + block.minY, z + block.minZ}, {x2, y + block.maxY, z + block.minZ}, {x2, y + block.maxY, z + block.maxZ}});
    }
}
