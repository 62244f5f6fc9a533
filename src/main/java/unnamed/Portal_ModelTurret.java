package unnamed;

/**
 * Model of the turret. Its shape is missing art: it has no boxes.
 */
public class Portal_ModelTurret extends ModelBase
{
    public boolean retraction = false;
}
