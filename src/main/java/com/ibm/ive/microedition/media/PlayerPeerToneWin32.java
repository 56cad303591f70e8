package com.ibm.ive.microedition.media;

/**
 * The tone player of Win32 devices, which play the same compiled MIDI data as Windows CE ones.
 */
public class PlayerPeerToneWin32 extends PlayerPeerToneWinCE {
}
