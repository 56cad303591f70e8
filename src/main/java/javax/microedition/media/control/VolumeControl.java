package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * The volume of a player: a level from 0 to 100, and muting.
 */
public interface VolumeControl extends Control {

	public void setMute(boolean mute);

	public boolean isMuted();

	/**
	 * @return the level set, clamped to 0..100
	 */
	public int setLevel(int level);

	public int getLevel();
}
