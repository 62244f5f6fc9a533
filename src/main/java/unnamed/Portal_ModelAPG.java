package unnamed;

/**
 * Model of the APG. Its shape is missing art: it has no boxes.
 */
public class Portal_ModelAPG extends ModelBase
{
    public boolean hasGun = false;
}
