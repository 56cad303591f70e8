/*
 * Plays wave audio through a native player: realize calls readData, prefetch passes fData to
 * OS.WavePlayerCreate and drops the Java copy, and start runs OS.WavePlayerPlayLooped on its own
 * thread. fMediaTime holds a position in milliseconds, set by stop, setMediaTime or a natural end,
 * and the next start resumes from it; getDuration, getMediaTime and setMediaTime work in
 * microseconds. Native play and native destroy share fCloseMutex so a handle is not destroyed
 * while a play call runs. deallocate pulls the data back from the native player and keeps the
 * handle, which prefetch then reuses.
 */
package com.ibm.ive.microedition.media;

import com.ibm.ive.midp.MidpMsg;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ContentConnection;
import javax.microedition.media.Control;
import javax.microedition.media.MediaException;

public class PlayerPeerWave extends PlayerPeer {
	
	public PlayerPeerWave(InputStream is, byte[] buffer) 
	{
	    super(is, buffer);
	    // Each player is registered with MediaManager on creation; close unregisters it.
	    MediaManager.registerPlayer(this);	
	}
	
    public PlayerPeerWave(InputStream media, ContentConnection is,
			    String contentEncoding, byte[] buffer) {
		super(media,is,contentEncoding,buffer);
		MediaManager.registerPlayer(this);	
	}


    public Control getControl(String controlType) {
        if (controlType == null)
            throw new IllegalArgumentException();
		
        validateOperation(1);
				
        // Only volume control is offered; any other name yields null.
        if (controlType.equals("VolumeControl") ||
            controlType.equals("javax.microedition.media.control.VolumeControl"))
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

        if (level > 100)
            level = 100;

        fVolumeLevel = level;
				
        // While muted only the stored level changes; setMute writes it to the device when
        // unmuting.
        if (fVolumeMuted)
            return fVolumeLevel;
		
        // The previous device volume is read so an event fires only on a real change; a -1 result
        // means the query failed, and the new level is then not sent.
        int tmpLevel = OS.WavePlayerGetVolume(fHandle);

        if (-1 == tmpLevel)
            {
                MediaManager.postEventVolumeControl(this, "volumeChanged");
                return fVolumeLevel;
            }
			
        OS.WavePlayerSetVolume(fHandle, level);

        if (-1 == fVolumeLevel)
            {
                MediaManager.postEventVolumeControl(this, "volumeChanged");
                fVolumeLevel = level;
                return fVolumeLevel;
            }				

        if (tmpLevel != fVolumeLevel)
            MediaManager.postEventVolumeControl(this, "volumeChanged");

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
		
	// Muting writes 0 to the device but leaves fVolumeLevel, which unmuting restores.
	if (mute)
            {
                OS.WavePlayerSetVolume(fHandle, 0);						
            }
	else
            {
            OS.WavePlayerSetVolume(fHandle, fVolumeLevel);			
            }
		
	fVolumeMuted = mute;
    }

    public synchronized void _close() {
		// Stop failures are ignored so destruction still happens; fCloseMutex makes it wait for a
		// play call still running on the start thread.
		try {
			this.stop();
		} catch (MediaException e){
		} catch (IllegalStateException e){}

		synchronized(fCloseMutex)
		{
			OS.WavePlayerDestroy(fHandle);
		}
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
				// A realize still reading media is told to abort through fInterruptReadingData.
				if (fReadingData)
					fInterruptReadingData = true;
				
				fState = UNREALIZED;
				return;
			}			

		if (fState == STARTED)
			{
				try {
					this.stop();

					// Short pause after stopping playback
					try {
						Thread.sleep(500);
					} catch(InterruptedException e) {}
					
				} catch (MediaException e){
					e.printStackTrace();
				} catch (IllegalStateException e){
					e.printStackTrace();
				}

			}

		if (fState == PREFETCHED)
			{
				fState = REALIZED;
				// prefetch dropped fData after handing it over, so it is fetched back from the
				// native player; the handle stays, and a later prefetch returns early because of
				// it.
				fData = OS.WavePlayerGetData(fHandle);
			}
	}

    public java.lang.String getContentType() {
            validateOperation(4);
            return "audio/x-wav";
	}

    public synchronized long getDuration() {
            validateOperation(5);
            // -1 means unknown, both without a player and when the native query fails; the native
            // millisecond value is scaled to microseconds in long arithmetic, so 2500 becomes
            // 2500000 without int overflow.
            if (fHandle == 0)
                return -1;

            int duration = OS.WavePlayerGetDuration(fHandle);
            if (-1 == duration)
                return -1;

            return duration * 1000L;
	}
	
    public synchronized long getMediaTime() {   
            validateOperation(6);
            if (fHandle == 0)
                return -1;

            // When not playing, the stored millisecond position is reported in microseconds; while
            // playing the native player is asked.
            if  (fState != STARTED)
                return fMediaTime * 1000L;			

            int mediaTime = OS.WavePlayerGetMediaTime( fHandle );
            if (-1 == mediaTime)
                return -1;

            return mediaTime * 1000L;
	}

    public synchronized void prefetch() throws javax.microedition.media.MediaException {
			validateOperation(7);
			
			if (fState == PREFETCHED)
				return;

			if (fState == STARTED)
				return;

			if (fState == UNREALIZED)
				realize();

			// An existing native player is kept and no new one is created.
			if (fHandle != 0)
				return;

			fHandle = OS.WavePlayerCreate(this, fData);

			if (fHandle == 0)
			{
				throw new MediaException(MidpMsg.getString("PlayerPeerWave.prefetch.MediaException"));
			}
			fState = PlayerPeer.PREFETCHED;
			// The Java copy of the media is released once the native player holds it; deallocate
			// fetches it back.
			fData = null;
	}

    public synchronized void realize() throws javax.microedition.media.MediaException {
            validateOperation(8);
            if ((fState == STARTED) || (fState == PREFETCHED))
                return;
            try {
                // The state moves to REALIZED only when readData reports success; a false result
                // leaves it unchanged without an exception.
                if (readData()) {
                    fState = PlayerPeer.REALIZED;
                }
            } catch (IOException e) {
                throw new MediaException(MidpMsg.getString("PlayerPeerWave.realize.MediaException")+e);
            }
        }

    public synchronized void setLoopCount(int count) {
		if (count == 0)
			throw new IllegalArgumentException();
		
		// -1, meaning play indefinitely, is mapped to Integer.MAX_VALUE loops.
		if (-1 == count)
			count = Integer.MAX_VALUE;

		validateOperation(9);
		fLoopCount = count;		
	}

    public synchronized long setMediaTime(long mTime) throws javax.microedition.media.MediaException {
		validateOperation(10);
		
		// Without a native player nothing is stored and 0 is returned.
		if (fHandle == 0)
			return 0;
		
		if (mTime < 0)
			mTime = 0;
		
		// The request is clamped into 0 to the duration in microseconds, then stored in
		// milliseconds: 2,500,999 becomes 2500.
		long duration = getDuration();
		
		if (mTime > duration)
			mTime = duration;
				
		if  (fState != STARTED)
			{
				fMediaTime = (int)(mTime / 1000);
				return mTime;
			}
		
		// While playing, the seek is a restart: stop stores the current position, which is then
		// overwritten before starting again.
		stop();
		fMediaTime = (int)(mTime / 1000);
		start();

		return mTime;
	}

    public synchronized void start() throws javax.microedition.media.MediaException {
		validateOperation(11);
		if (fState == STARTED)
			{
				return;
			}
		
		if ((fState == UNREALIZED) || (fState == REALIZED))
			prefetch();

		if (fHandle == 0)
			return;

                Thread t = new Thread() {
                        public void run() {
                                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

                                int loopCount = fLoopCount;
                                // Resuming from a nonzero position with more than one loop passes
                                // one loop fewer to the native call, e.g. 3 becomes 2.
                                if ((fMediaTime!=0) && (loopCount > 1))
                                        loopCount--;

                                synchronized (fCloseMutex)
                                {
                                    OS.WavePlayerPlayLooped(fHandle, fMediaTime, loopCount);
                                }

                                // The reset after a natural end runs under the player's lock so it
                                // cannot interleave with stop, deallocate or other synchronized
                                // calls.
                                synchronized (PlayerPeerWave.this)
                                {
                                if (! fExplicitlyStopped)
                                        {
                                                fMediaTime = 0;
                                                fState = PlayerPeer.PREFETCHED;
                                        }
                                }
                        }
                };

                fExplicitlyStopped = false;
    		
		fStartedEvent = new Object();	
                // The lock on fStartedEvent is held from before the thread starts until wait
                // releases it, so a notify on that object cannot slip in before waiting begins;
                // the player's own lock stays held meanwhile.
                synchronized( fStartedEvent )
                {
                        t.start();

                        try {
                            fStartedEvent.wait( 5000 ); // Wait up to 5 seconds for the start signal
                            fStartedEvent = new Object();
                        } catch( InterruptedException e)
                        {}
                }
	}

    public synchronized void stop() throws javax.microedition.media.MediaException {
		validateOperation(12);
		
		if (fHandle == 0)
			return;
		
		if (fState != STARTED)
			return;

		// The flag is set before the native stop so the playback thread skips its reset; the
		// returned position is kept for the next start.
		fExplicitlyStopped = true;
		fMediaTime = OS.WavePlayerStop( fHandle );
	}
}
