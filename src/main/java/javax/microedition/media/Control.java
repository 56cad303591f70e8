package javax.microedition.media;

/**
 * A control over some aspect of a player, such as its volume.
 */
public interface Control {
}
