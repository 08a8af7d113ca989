package unnamed;

/**
 * Base of the game's resources
 */
public abstract class Resource {
}
