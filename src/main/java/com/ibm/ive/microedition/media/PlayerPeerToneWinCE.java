/*
 * Plays a tone sequence on a native MIDI player: setSequence compiles the caller's ToneControl
 * bytes into groups of four ints through ToneSequenceCompiler, prefetch passes that array to
 * OS.MidiWinCePlayerCreate, and start runs OS.MidiWinCePlayerPlayLooped on a new thread. The
 * player object itself is returned for the volume and tone controls. Native playback and native
 * destruction both synchronize on fCloseMutex, so a handle is destroyed only after a running play
 * call has returned. fExplicitlyStopped tells the playback thread whether it ended naturally, and
 * fMediaTime carries the position stored by stop into the next start.
 */
package com.ibm.ive.microedition.media;

import com.ibm.ive.midp.MidpMsg;

import javax.microedition.media.Control;
import javax.microedition.media.MediaException;
import javax.microedition.media.control.ToneControl;

public class PlayerPeerToneWinCE extends PlayerPeer implements ToneControl {
	/**
	 * Compiled sequence in groups of four ints, the third of each being a note length in
	 * milliseconds; deallocate reloads it from the native player.
	 */
	private int[] fMidiData;
	
	/**
	 * Value reported by getMediaTime; starts at -1 and changes only through setMediaTime.
	 */
	private long fLastMediaTime;

	public  PlayerPeerToneWinCE() {
		super(null,null);
		MediaManager.registerPlayer(this);	
		fLastMediaTime = -1;
	}

    public synchronized void setSequence(byte[] sequence) {
		if ((sequence == null) || (sequence.length == 0))
			throw new IllegalArgumentException(MidpMsg.getString("PlayerPeerToneWinCE.setSequence.iae1"));
		validateOperation(13);
		// Channel 0 and program 0 are passed, so the Settings default program, used only for -1,
		// does not apply here.
		fMidiData = ToneSequenceCompiler.compileToMidi(sequence, 0, 0);
		if (fMidiData == null)
			throw new IllegalArgumentException(MidpMsg.getString("PlayerPeerToneWinCE.setSequence.iae2"));
	}    

    public Control getControl(String controlType) {
		if (controlType == null)
			throw new IllegalArgumentException();
		
		validateOperation(1);
				
		if (controlType.equals("VolumeControl") ||
				controlType.equals("javax.microedition.media.control.VolumeControl"))
			return this;
				
		if (controlType.equals("ToneControl") ||
				controlType.equals("javax.microedition.media.control.ToneControl"))
			return this;
		
		return null;
	}

    public int getLevel() {
		return fVolumeLevel;			
	}

    public synchronized int setLevel(int level) {
		// Without a native player the level is left as it was, but a volumeChanged event is still
		// posted.
		if (fHandle == 0)
			{
				MediaManager.postEventVolumeControl(this, "volumeChanged");
				return fVolumeLevel;
			}

		// Clamped into 0–100: 150 is stored as 100 and -5 as 0.
		if (level < 0)
			level = 0;
		
		if (level >= 100)
			level = 100;
		
		fVolumeLevel = level;
				
		// While muted only the stored level changes; setMute writes it to the device when
		// unmuting.
		if (fVolumeMuted)
			return fVolumeLevel;
		
		// The previous device volume is read so an event fires only on a real change; a -1 result
		// means the query failed, and the new level is then not sent to the device.
		int tmpLevel = OS.MidiWinCePlayerGetVolume(fHandle);
		
		if (-1 == tmpLevel)
			{
				MediaManager.postEventVolumeControl(this, "volumeChanged");
				return fVolumeLevel;
			}
			
		OS.MidiWinCePlayerSetVolume(fHandle, level);
		
		if (-1 == fVolumeLevel)
			{
				MediaManager.postEventVolumeControl(this, "volumeChanged");
				fVolumeLevel = level;
				return fVolumeLevel;
			}				
		
		if (tmpLevel != fVolumeLevel)
			{
				MediaManager.postEventVolumeControl(this, "volumeChanged");
			}
		
		return fVolumeLevel;

	}

    public synchronized void setMute(boolean mute) {
		if (fHandle == 0)
			return;
		
		// A call with the current mute state does nothing.
		if (mute & fVolumeMuted)
			return;

		if (!mute & !fVolumeMuted)
			return;

		fVolumeMuted = mute;
		
		if (mute)
			{
				fVolumeLevel = getLevel();
				// The device is set to 0 but fVolumeLevel is kept, and unmuting writes it back.
				OS.MidiWinCePlayerSetVolume(fHandle, 0);						
			}
		else
			{
				OS.MidiWinCePlayerSetVolume(fHandle, fVolumeLevel);			
			}
	}

    /**
     * Stop failures are ignored so destruction still happens; taking fCloseMutex makes it wait for
     * a play call still running on the start thread.
     */
    public void _close() {
		try {
		    this.stop();
		} catch (MediaException e){
		} catch (IllegalStateException e){}

		synchronized(fCloseMutex)
		{
		    OS.MidiWinCePlayerDestroy( fHandle );
		}
		// A zero handle makes later volume, stop and duration calls return early.
		fHandle = 0;
	}
	
    public synchronized void close() {
		_close();
		fState = PlayerPeer.CLOSED;
		MediaManager.postEventNull(this,"closed");				
		MediaManager.unregisterPlayer(this);		
	}

    public synchronized void deallocate() {
		validateOperation(3);
		
		if (fState == UNREALIZED)
			{
				fState = UNREALIZED;
				return;
			}			

		if (fState == STARTED)
		{
		    try {
			    this.stop();
		    } catch (MediaException e){
			    e.printStackTrace();
		    } catch (IllegalStateException e){
			    e.printStackTrace();
		    }
		}

		// The native handle is kept and only the data is copied back, so a later prefetch finds
		// the handle and moves straight to PREFETCHED.
		if (fState == PREFETCHED)
			{
				fState = REALIZED;
				fMidiData = OS.MidiWinCePlayerGetData(fHandle);
			}
	}

    public java.lang.String getContentType() {
		validateOperation(4);
		
		return "audio/x-tone-seq";
	}


    public synchronized long getDuration() {
		validateOperation(5);
		if (fHandle == 0)
			return 0;
		
		if (fMidiData == null)
			return -1;

		int duration = 0;
		
		// Index 2 of each four-int group is a note length in milliseconds; the sum is scaled to
		// microseconds, so two 31 ms notes give 62000.
		for (int i=2; i < fMidiData.length; i+=4)
			duration += fMidiData[i];
		
		return duration * 1000;
	}
	
    public long getMediaTime() {   
		validateOperation(6);
		return fLastMediaTime;
	}

    public synchronized void prefetch() throws javax.microedition.media.MediaException {
		validateOperation(7);
		
		if ((fState == PREFETCHED) || (fState == STARTED))
			return;

		if (fState == UNREALIZED)
			realize();

		if (fHandle != 0)
			{
				fState = PREFETCHED;
				return;
			}
		
		// An empty array lets a native player be created even when no sequence was set.
		if (fMidiData == null)
			fMidiData = new int[0];

		fHandle = OS.MidiWinCePlayerCreate(this, fMidiData);

		if (fHandle == 0)
			throw new MediaException(MidpMsg.getString("PlayerPeerToneWinCE.prefetch.MediaException1"));

		fState = PREFETCHED;		
	}

    public synchronized void realize() throws javax.microedition.media.MediaException {
		validateOperation(8);
		
		if ((fState == PREFETCHED) || (fState == STARTED))
			return;

		fState = REALIZED;
	}

    public synchronized void setLoopCount(int count) {
		if (count == 0)
			throw new IllegalArgumentException();
		
		if (-1 == count)
			count = Integer.MAX_VALUE;

		validateOperation(9);
		fLoopCount = count;		
	}

    public synchronized long setMediaTime(long now) throws javax.microedition.media.MediaException {
		validateOperation(10);

		// No seek is done: a negative request yields 0, any other yields -1, and that value is
		// kept for getMediaTime.
		if (now < 0)
			fLastMediaTime= 0;
		else
			fLastMediaTime= -1;
		
		return fLastMediaTime;	
	}

    public synchronized void start() throws javax.microedition.media.MediaException {
		validateOperation(11);
		
		if ((fState == UNREALIZED) || (fState == REALIZED))
			prefetch();
		
		if (fState == STARTED)
			{
				return;
			}
		
		if (fHandle == 0)
			return;

		Thread t = new Thread() {
                    public void run() {
    		
		    Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
    		
		    int loops = fLoopCount;
		    // Resuming from a nonzero position with more than one loop passes one loop fewer to
		    // the native call, e.g. 3 becomes 2.
		    if ((fMediaTime!=0) && (loops > 1))
			    loops--;
    		
		    synchronized(fCloseMutex)
		    {
		        OS.MidiWinCePlayerPlayLooped( fHandle, fMediaTime, loops );
		    }

		    // Only a natural end resets the position and returns the state to PREFETCHED; after
		    // stop, fMediaTime keeps the stopped position.
		    if (! fExplicitlyStopped)
			    {
				    fMediaTime = 0;
				    fState = PREFETCHED;
			    }
                    }
	    };
    		
	    fExplicitlyStopped = false;
    		
	    fStartedEvent = new Object();
	    // The lock on fStartedEvent is held from before the thread starts until wait releases it,
	    // so a notify on that object cannot slip in before waiting begins; the player's own lock
	    // stays held, blocking other synchronized calls meanwhile.
	    synchronized( fStartedEvent )
	    {
		    t.start();
    		
		    try {
			    fStartedEvent.wait( 5000 ); // Wait up to 5 seconds for the start signal
			    fStartedEvent = new Object();
		    } catch( InterruptedException e) {}
	    }
    }

    public synchronized void stop() throws javax.microedition.media.MediaException {
		validateOperation(12);
		
		if (fHandle == 0)
			return;
		
		if (fState != STARTED)
			return;

		// The flag is set before the native stop so the playback thread skips its reset when the
		// play call returns; the position returned is kept for the next start.
		fExplicitlyStopped = true;
		fMediaTime = OS.MidiWinCePlayerStop( fHandle );
	}
}
