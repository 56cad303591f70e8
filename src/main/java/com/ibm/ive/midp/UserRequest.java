/*
 * A PlatformRequest whose performRequest hands the URL to the supplied IPlatformRequestHandler. It
 * reports true unless the handler throws.
 */
package com.ibm.ive.midp;

import com.ibm.ive.midp.ext.IPlatformRequestHandler;

import javax.microedition.midlet.MIDlet;

/**
 * Simple class to encapsulate handling of user specified request.
 *
 */
class UserRequest extends PlatformRequest {
    IPlatformRequestHandler fRequestHandler;
    
    UserRequest(MIDlet midlet,
        String url,
        IPlatformRequestHandler requestHandler) throws Exception {
        super(midlet, url, false);
        fRequestHandler = requestHandler;
    }
    
    protected boolean performRequest() {
        try {
            fRequestHandler.handleRequest(fUrl);
        } catch(Throwable t) {
            t.printStackTrace();
            return false;
        }
        
        return true;
    }
}
