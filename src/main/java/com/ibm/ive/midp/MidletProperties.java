package com.ibm.ive.midp;

import com.ibm.oti.connection.file.FileInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class MidletProperties extends Hashtable {
    
    /**
     * Buffer state shared by loadManifest and readLine, reset for each stream and released
     * afterwards. fOffset is the next unread byte and fBufferLength the count of valid bytes.
     */
    private byte [] fBuffer;
    private int fOffset;
    private int fBufferLength;
    
    //
    // MidletProperties contains manifest attributes
    //
    
    private static final boolean gFlexibleParsing =
        true;
    private static final String ENCODING = "UTF8";  //$NON-NLS-1$
    
    public MidletProperties() {
    }
    
    /**
     * If the JAR path cannot be opened, an error is printed and only the JAD attributes are
     * loaded.
     */
    public MidletProperties(String jarname, InputStream jad_in) {
        FileInputStream jar_in = null;
        
        if (jarname != null) {
            try {
                jar_in = new FileInputStream(jarname);
            } catch (IOException e) {
                System.err.println(MidpMsg.getString("MidletProperties.loadProperties.readError","jar manifest")); //$NON-NLS-1$ //$NON-NLS-2$
                e.printStackTrace();
            }
        }
        
        // The success flag returned by loadProperties is dropped here.
        loadProperties(jar_in, jad_in);
    }
    
    public boolean loadProperties(InputStream jar_in, InputStream jad_in) {
        // A JAD read error also closes the JAR stream and returns false without reading the JAR.
        // The JAD stream is closed by the finally block in every case.
        if (jad_in != null) {    
            try {
                loadManifest(jad_in);
            } catch (IOException e) {
                System.err.println(MidpMsg.getString("MidletProperties.loadProperties.readError","jar manifest")); //$NON-NLS-1$ //$NON-NLS-2$
                e.printStackTrace();
                if (jar_in != null) {
                    try {
                        jar_in.close();
                    } catch (IOException ignore) {}
                }
                return false;
            } finally {
                try {
                    jad_in.close();
                } catch (IOException ignore) {}
            }
        }
        
        if (jar_in != null) {
            try {
                try {
                    loadManifest(jar_in);
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    try {
                        jar_in.close();
                    } catch (IOException ignore) {}
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
               
        return true;
    }
    
    private void loadManifest(InputStream rd) throws IOException
    {
        fOffset = 0;
        fBufferLength = 0;
        // The buffer starts at 500 bytes; readLine enlarges it when a line spans a refill.
        fBuffer = new byte[500];
        String s = readLine(rd);
        while(s != null) {
            String key = s;
            // Read all supplied continuation lines
            s = readLine(rd);
            // A continuation line is appended without its leading space, so "Key: ab" followed by
            // " cd" gives "Key: abcd".
            while ((s != null) && (s.length() > 0) && s.charAt(0) == ' ') {
                key = key += s.substring(1);
                s = readLine(rd);
            }
            String line = key;
            String value = ""; //$NON-NLS-1$
            int colon;
            // ': ' is preferred as the separator
            if ((colon = line.indexOf(": ")) > 0) { //$NON-NLS-1$
                key = line.substring(0, colon);
                // If there is no value deal with it as an empty string
                if (key.length() < line.length()) {
                    value = line.substring(colon + 2).trim();
                }
            } else {
                // Check whether the key was terminated with ':' only
                colon = line.indexOf(':');
                if (colon != -1) {
                    key = line.substring(0, colon);
                    if (key.length() < line.length()) {
                        // If there is no value deal with it as an empty string
                        value = line.substring(colon + 1).trim();
                    }
                } else
                    key = null;
            }
            // Lines with no colon, such as blank ones, and entries whose trimmed value is empty
            // are not stored.
            if ((key != null) && (value.length() > 0))
                put(key, value);
        }

        fBuffer = null;
    }  
    
    /**
     * Returns one line without its terminator, with '\r' dropped. Returns null only when the
     * stream has ended and no bytes are pending.
     */
    private String readLine(InputStream in) throws IOException {
        boolean eof = false;
        StringBuffer line = new StringBuffer(100);
        byte unicode = 0;
        int code = 0;
        int c = 0;
        int copyLength = 0;
        // copyStart marks the start of raw bytes not yet appended, so plain runs are decoded in
        // one go as UTF-8 rather than byte by byte.
        int copyStart = fOffset;

        while (!eof) {
            while (fOffset < fBufferLength) {
                c = fBuffer[fOffset];
                ++fOffset;
                if (unicode == 2) {
                    int value = Character.digit((char)c, 16);
                    if (value >= 0) {
                        code = (code << 4) + value;
                        if (++copyLength == 4) {
                            unicode = 0;
                            c = code;
                            if (c >= 0x20 && c != 0x7f)
                                line.append((char) c);
                            copyStart = fOffset;
                            continue;
                        }
                    }
                }
                // A backslash not followed by 'u' is kept literally, and the current byte is then
                // processed as normal text.
                if (unicode == 1) {
                    if (c == 'u') {
                        copyLength = 0;
                        code = 0;
                        unicode = 2;
                    } else {
                        line.append('\\');
                        unicode = 0;
                    }
                }
                if (unicode == 0) {
                    // The bytes pending before the terminator or backslash are appended before
                    // that byte is acted on.
                    if (c == '\n' || c == '\r' || c == '\\') {
                        copyLength = fOffset - 1 - copyStart;
                        if (copyLength > 0) {
                            line.append(new String(fBuffer, copyStart, copyLength, ENCODING));
                        }
                        if (c == '\n')
                            return line.toString();
                        if (c == '\\')
                            unicode = 1;
                        copyStart = fOffset;
                    } else if ((c & 0xFF) < 0x20 || (c & 0xFF) == 0x7f) {
                        // invalid character
                        if ((c & 0xFF) == 9) { // tab character...  try to recover from this one
                            // The tab stays inside the pending byte run and so is copied into the
                            // line.
                            continue;
                        }
                        // The rejected byte is shown as two hex digits, for example 5 becomes
                        // "0x05".
                        StringBuffer sb = new StringBuffer(4);
                        sb.append("0x"); //$NON-NLS-1$
                        c = c & 0xFF;
                    if (c <= 0xf) {
                        sb.append('0');
                    }
                    sb.append(Integer.toHexString(c));
                        throw new IOException(MidpMsg.getString("MidletProperties.readLine.invalid", sb.toString())); //$NON-NLS-1$
                }
            }
        }
            // When bytes of an unfinished line remain, they move to the front of a buffer twice
            // the size and new input is read after them. For example, 120 pending bytes in a
            // 500-byte buffer go into a 1000-byte one, with up to 880 bytes read after them. With
            // nothing pending, the existing buffer is refilled from its start.
            copyLength = fOffset - copyStart;
            int count;
            if (copyLength > 0) {
                byte [] newBuffer = new byte [fBuffer.length * 2];
                System.arraycopy(fBuffer, copyStart, newBuffer, 0, copyLength);
                count = in.read(newBuffer, copyLength, newBuffer.length - copyLength);
                fBufferLength = copyLength + count;
                fBuffer = newBuffer;
            fOffset = copyLength;
                copyStart = 0;        
        } else {
                count = in.read(fBuffer);
                fBufferLength = count;
            fOffset = 0;
            copyStart = 0;
        }
                // A count of -1 means end of stream, and the outer loop ends after this pass.
                if (count == -1)
                eof = true;
    }
	// At end of stream, any pending bytes form a final line without a newline. If there are none,
	// the method returns null, which ends the loadManifest loop.
	copyLength = fOffset - copyStart;
        if (copyLength > 0)
	line.append(new String(fBuffer, copyStart, copyLength, ENCODING));
	else
	return null;
    return line.toString();
    }
}
