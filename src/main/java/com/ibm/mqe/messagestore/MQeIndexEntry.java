package com.ibm.mqe.messagestore;

import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeMsgObject;
import com.ibm.mqe.MQeQueueRule;
import com.ibm.mqe.MQeTrace;

import java.util.Enumeration;
import java.util.Vector;

final class MQeIndexEntry {
    // ...............................................Constants
    public static short[] version = { 2, 0, 1, 1 };

    public static final String INDEX_CONFIRMID = "°CI";
    public static final String INDEX_LOCKTYPE = "°LT";
    public static final String INDEX_PREVIOUS_CONFIRMID = "°PC";
    // time the entry was added, in milliseconds since epoch
    public static final String INDEX_TIME_ADDED = "°TA";

    // Message fields cached in the index entry
    public static final String[] INDEXED_FIELDS = { "\u00b2", "\u00b4", "\u00b1", "\u00b0", "\u00b3", "\u00ba",
            "\u00b8", "\u00b0DQM", "\u00b0DQ" };

    public static final String[] USER_INDEXED_FIELDS = { "\u00b2", "\u00b4", "\u00b1", "\u00b0", "\u00b3",
            "\u00ba" };

    private static final String INDEX_EFFECTIVE_PRIORITY = "°EP";
    private static final String INDEX_QUEUE_SEQUENCE = "°QS";

    // ..............................................Properties
    private MQeMessageStore parent;

    private byte priority = 4;
    private volatile boolean isLinked = false;
    private volatile boolean isOnDisk = false;
    private MQeIndexEntry nextEntry = null;
    private MQeIndexEntry previousEntry = null;
    private long ordinal = -1;

    // Cached index fields of the message; stored in the index file.
    private MQeFields matchData = null;

    private String messageFileName;
    private String indexFileName;

    // test if we can switch down to fast browse
    final static boolean CanFastBrowseOnFilter(MQeFields filterFields) {
        // A null filter or a filter with no fields allows fast browse. One name outside
        // INDEXED_FIELDS forbids it.
        if (filterFields == null)
            return true;
        // check each filter field name to see if it is an indexed field;
        // if any field name is not found, fast browse is not possible
        for (Enumeration fields = filterFields.fields(); fields.hasMoreElements();) {
            boolean isFound = false;
            String fieldName = fields.nextElement().toString();
            for (int i = 0; i < INDEXED_FIELDS.length && !isFound; i++)
                isFound = INDEXED_FIELDS[i].equals(fieldName);
            if (!isFound)
                return false;
        }
        return true;
    }

    // Is the message not expired, and do its cached
    // attributes match those in the filter?
    private final boolean _cachedDataMatches(MQeFields filterFields) throws Exception {
        return (null != matchData && !messageExpired() && matchData.overlapMatches(filterFields));
    }

    // Return the current lockLevel or 0 if none exist
    private final byte _getLockType() throws Exception {
        byte type = 0; // not locked
        if (null != matchData && matchData.contains(INDEX_LOCKTYPE))
            type = matchData.getByte(INDEX_LOCKTYPE);
        return type;
    }

    // Reads the message if both the cached index data and the full message
    // match the filter; returns null otherwise.
    private final MQeMsgObject _getMessageIfMatches(MQeFields filter, MQeAttribute attr) throws Exception {
        MQeMsgObject value = null;
        if (_cachedDataMatches(filter)) {
            try {
                value = (MQeMsgObject) parent._readObjectFile(messageFileName);
                if (null != attr)
                    value = value.unwrapMsgObject(attr);
                if (null != filter && filter.contains("\u00b8"))
                    value.copy(filter, true, "\u00b8");
                // And finally test the complete match.
                if (!value.includes(filter))
                    value = null;
                else if (null != filter && filter.contains("\u00b8"))
                    value.delete("\u00b8"); // Be sure has not got the filter attributes

                if (null != value && value.contains("\u00b3")) {
                    byte effectivePriority = value.getByte("\u00b3");
                    value.delete("\u00b3");
                    value.putByte("\u00b3", effectivePriority);
                }
            } catch (MQeException eMQ) {
                MQeTrace.trace(this, (short) -9205, 40960L, eMQ);
                value = null;
            } catch (Exception e) {
                MQeTrace.trace(this, (short) -9213, 40960L, e);
                // The check compares the exact class name, so subclasses of FileNotFoundException
                // are rethrown. A missing message file causes the entry to be deleted.
                if ("java.io.FileNotFoundException".equals(e.getClass().getName())) {
                    // externally deleted
                    linkUnlink();
                    value = null;
                } else
                    throw e;
            }
        }
        return value;
    } // end _getMessageIfMatches

    private final MQeFields _getMsgUIDFields() throws Exception {
        MQeFields uid = new MQeFields();
        uid.putLong("\u00b4", matchData.getLong("\u00b4"));
        uid.putAscii("\u00b2", matchData.getAscii("\u00b2"));
        return uid;
    }

    // If there exist a '°LT' attribute and it is set to the browse lock return true
    private final boolean _isLocked() throws Exception {
        boolean locked = false;
        if (null != matchData && matchData.contains(INDEX_LOCKTYPE))
            locked = -16 == matchData.getByte(INDEX_LOCKTYPE);
        return locked;
    }

    // PRECONDITION: this entry has been browse locked
    private final void _unlock() throws Exception {
        // This requires matchData to be non-null. The cleared state is written straight to the
        // index file.
        if (matchData.contains(INDEX_CONFIRMID))
            matchData.delete(INDEX_CONFIRMID);
        matchData.putByte(INDEX_LOCKTYPE, (byte) 0);
        matchData.delete("\u00b8");
        parent._writeObjectFile(matchData, indexFileName);
    } // end _unlock

    // Get a copy of the user defined fields
    MQeFields copyUserFields() {
        // On a dummy entry or any failure, this returns the fields copied so far, possibly none.
        MQeFields copy = new MQeFields();
        try {
            for (int i = 0; i < USER_INDEXED_FIELDS.length; i++)
                if (matchData.contains(USER_INDEXED_FIELDS[i]))
                    copy.copy(matchData, true, USER_INDEXED_FIELDS[i]);
        } catch (Exception e) {
            MQeTrace.trace(this,
                    (short) -9211,
                    2097152L,
                    e);
        }
        return copy;
    }

    // Completes the transaction for confirmId: a put-unconfirmed entry is
    // unlocked and moved to the end, a get-unconfirmed entry is deleted.
    final void confirm(long confirmId) throws Exception {
        // Nothing happens unless both the confirm ID and the lock type are present and the ID is
        // equal.
        if (!(null != matchData && matchData.contains(INDEX_CONFIRMID)
                && matchData.getLong(INDEX_CONFIRMID) == confirmId && matchData.contains(INDEX_LOCKTYPE)))
            return;

        // -14 is unlocked and moved to the end; moveInIndex writes the index file. -12 and -11 are
        // deleted. Other types are left as they are.
        switch (matchData.getByte(INDEX_LOCKTYPE)) {
            case -14:
                if (matchData.contains(INDEX_CONFIRMID))
                    matchData.delete(INDEX_CONFIRMID);
                matchData.putByte(INDEX_LOCKTYPE, (byte) 0);
                matchData.delete("\u00b8");
                moveInIndex();
                break;
            case -12:
            case -11:
                linkUnlink();
                break;
            default:
                break;
        } // end switch
    } // end confirm

    // PRECONDITION : this message must be locked
    final boolean confirmGetMessage(String messageSenderQM, long messageTime)
            throws Exception {
        boolean confirmed = false;
        boolean doit = false;
        if (null != matchData) {
            switch (_getLockType()) {
                case -12:
                case -11:
                    doit = true;
                    break;
            }
            // the message identity must match
            if (matchData.getLong("\u00b4") != messageTime)
                doit = false;
            if (!matchData.getAscii("\u00b2").equals(messageSenderQM))
                doit = false;
        }
        if (doit) {
            linkUnlink();
            confirmed = true;
        }
        return confirmed;
    }

    // PRECONDITION : this message must be locked
    final boolean confirmPendingMessage(String messageReceiver,
            String messageSenderQM, long messageTime) throws Exception {
        boolean confirmed = false;
        String pendingTarget = null != matchData ? matchData.getAscii("\u00b0DQM") : null;
        boolean doit = (null != matchData
                && -12 == _getLockType()
                && matchData.getAscii("\u00b2").equals(messageSenderQM)
                && pendingTarget.equals(messageReceiver) && matchData.getLong("\u00b4") == messageTime);
        if (doit) {
            MQeTrace.trace(this,
                    (short) -9200,
                    2097152L,
                    String.valueOf(messageTime));
            linkUnlink();
            confirmed = true;
        }
        return confirmed;
    }

    // PRECONDITION : this message must be locked put-unconfirmed
    // POSTCONDITION : unlocks the entry and returns the message data if :
    // (1) Message Sender is correct
    // (2) Message Time is correct
    // (3) Message data can be read
    final MQeMsgObject confirmPutMessage(String messageSenderQM, long messageTime)
            throws Exception {
        MQeMsgObject value = null;
        boolean doit = false;
        if (null != matchData) {
            int aLockType = _getLockType();
            doit = (-14 == aLockType);
            // did originator proceed with their put
            if (matchData.getLong("\u00b4") != messageTime)
                doit = false;
            if (!matchData.getAscii("\u00b2").equals(messageSenderQM))
                doit = false;
        }
        // The unlock changes stay in memory until moveInIndex writes them. If the read fails, the
        // entry is deleted and null is returned.
        if (doit) {
            if (matchData.contains(INDEX_CONFIRMID))
                matchData.delete(INDEX_CONFIRMID);
            matchData.putByte(INDEX_LOCKTYPE, (byte) 0);
            matchData.delete("\u00b8");
            try {
                value = (MQeMsgObject) parent._readObjectFile(messageFileName);
                if (null != value && value.contains("\u00b3")) {
                    byte effectivePriority = value.getByte("\u00b3");
                    // Spit and polish
                    value.delete("\u00b3");
                    value.putByte("\u00b3", effectivePriority);
                }
                moveInIndex();
            } catch (Exception e) {
                MQeTrace.trace(null, (short) -9217, 40960L, e);
                linkUnlink();
            }
        }
        return value;
    }

    // Copy the indexed fields
    static final void CopyIndexedFields(MQeMsgObject msgObject, MQeFields matchFields) {
        try {
            for (int i = 0; i < INDEXED_FIELDS.length; i++)
                if (msgObject.contains(INDEXED_FIELDS[i]))
                    matchFields.copy(msgObject, true, INDEXED_FIELDS[i]);
        } catch (Exception e) {
            // should not happen
            MQeTrace.trace(null, (short) -9204, 40960L, e);
        }
        return;
    } // end CopyIndexedFields

    // Any messages that match, and are in the correct unlocked state,
    // or browse locked if deleteID matches the lock ID,
    // are deleted.
    final boolean deleteMessage(String senderQM, long messageTime, long deleteID)
            throws Exception {
        boolean deleted = false;
        if (null != matchData) {
            boolean doit = true;
            if (-1 != deleteID)
                doit = (_getLockType() == -16 && matchData.contains("\u00b8")
                        && matchData.getLong("\u00b8") == deleteID);
            else
                // when deleteID == -1 the message must be unlocked
                doit = (_getLockType() == 0);

            if (matchData.getLong("\u00b4") != messageTime)
                doit = false;
            if (!matchData.getAscii("\u00b2").equals(senderQM))
                doit = false;

            if (doit) {
                linkUnlink();
                deleted = true;
            }
        }
        return deleted;
    }

    // get the message if there, checking the lock state
    final MQeMsgObject getMessage(MQeFields filter, long deleteID, MQeAttribute unwrapAttr) throws Exception {
        MQeMsgObject value = null;
        if (null != matchData) {
            boolean doit = false;
            byte lockType = _getLockType();
            switch (lockType) {
                case 0:
                case -16:
                    doit = (filter != null && filter.contains("\u00b8"));
                    doit = (doit == _isLocked());
                    break;
                default:
                    break;
            } // end switch
            if (doit)
                value = _getMessageIfMatches(filter, unwrapAttr);
            if (value != null && matchData.contains("\u00be"))
                value.putByte("\u00be", matchData.getByte("\u00be"));
        } // end if !null matchData
        return value;
    } // end getMessage

    // Marks the entry as got-unconfirmed under confirmationID, or deletes it
    // when no confirmation is needed.
    final void gotMessage(long confirmationID) throws Exception {
        // A zero confirmation ID means nothing is kept, so the entry and its files are deleted at
        // once.
        if (0 != confirmationID) {
            byte aType = 0;
            byte newType = -12;
            long oldConfirmationID = 0;
            if (matchData.contains(INDEX_LOCKTYPE))
                aType = matchData.getByte(INDEX_LOCKTYPE);
            if (matchData.contains(INDEX_CONFIRMID))
                oldConfirmationID = matchData.getLong(INDEX_CONFIRMID);

            // A browse-locked entry becomes -11 (browseGetUnconfirmed); any other becomes -12. For
            // example, with browse lock confirm ID 7 and got confirm ID 9, the result is PC=7,
            // CI=9, LT=-11. undoLockState later restores CI=7 and LT=-16.
            if (-16 == aType)
                newType = -11;

            // save to disk so can confirm in the future
            matchData.putLong(INDEX_PREVIOUS_CONFIRMID, oldConfirmationID);
            // we need to store the confirmID + info
            matchData.putLong(INDEX_CONFIRMID, confirmationID);
            matchData.putByte(INDEX_LOCKTYPE, newType);
            parent._writeObjectFile(matchData, indexFileName);
        } else
            linkUnlink();
    } // end gotMessage

    /**
     * These getters return null (or -1 for the time) after tracing when the field or matchData is
     * missing.
     */
    final String getMsgOriginQMgr() {
        String rc = null;
        try {
            rc = matchData.getAscii("\u00b2");
        } catch (Exception e) {
            MQeTrace.trace(this, (short) -9209, 40960L, e);
        }
        return rc;
    }

    final String getMsgDestQMgr() {
        String rc = null;
        try {
            rc = matchData.getAscii("\u00b0DQM");
        } catch (Exception e) {
            MQeTrace.trace(this, (short) -9210, 40960L, e);
        }
        return rc;
    }

    final String getMsgDestQueue() {
        String rc = null;
        try {
            rc = matchData.getAscii("\u00b0DQ");
        } catch (Exception e) {
            MQeTrace.trace(this, (short) -9202, 40960L, e);
        }
        return rc;
    }

    final long getMsgTime() {
        long mTime = -1;
        try {
            mTime = matchData.getLong("\u00b4");
        } catch (Exception e) {
            MQeTrace.trace(this, (short) -9203, 40960L, e);
        }
        return mTime;
    }

    /**
     * The read is synchronized on the parent, which is the same lock the link changes use.
     */
    final MQeIndexEntry getNextEntry() {
        MQeIndexEntry addr = null;
        synchronized (parent) {
            addr = nextEntry;
        }
        return addr;
    }

    final MQeMsgObject getPendingMessage(String targetQmgrName, byte pendingLockLevel) throws Exception {
        MQeMsgObject msg = null;
        boolean doit = false;
        MQeTrace.trace(this, (short) -9221, 4L, targetQmgrName);

        if (null != matchData) {
            if (_getLockType() == pendingLockLevel) {
                if (null == targetQmgrName)
                    // Not interested in the targetQmgrName
                    doit = true;
                else if (matchData.contains("\u00b0DQM")
                        && targetQmgrName.equals(matchData.getAscii("\u00b0DQM")))
                    doit = true;
            }
            if (doit) {
                try {
                    msg = (MQeMsgObject) parent._readObjectFile(messageFileName);
                    if (null != msg && msg.contains("\u00b3")) {
                        byte effectivePriority = msg.getByte("\u00b3");
                        // Spit and polish
                        msg.delete("\u00b3");
                        msg.putByte("\u00b3", effectivePriority);
                    }
                } catch (Exception e) {
                    // something very bad has happened.
                    MQeTrace.trace(this, (short) -9212, 40960L, messageFileName, e);
                    linkUnlink();
                }
            }
        }
        MQeTrace.trace(this, (short) -9218, 4L);
        return msg;
    }

    final MQeIndexEntry getPreviousEntry() {
        MQeIndexEntry addr = null;
        synchronized (parent) {
            addr = previousEntry;
        }
        return addr;
    }

    final byte getPriority() {
        return priority;
    }

    final long getOrdinal() {
        return ordinal;
    }

    // PRECONDITION MUST be registered with parent
    // This doesn't move nor writeToDisk
    // WARNING : this routine assumes the parent knows what it is doing
    final void linkInsertAfter(MQeIndexEntry insertAfter) {
        synchronized (parent) {
            // A second insert is ignored while isLinked is true. insertAfter must not be null
            // because it is dereferenced.
            if (!isLinked) {
                isLinked = true;
                previousEntry = insertAfter;
                nextEntry = previousEntry.nextEntry;
                previousEntry.nextEntry = this;
                if (null != nextEntry)
                    nextEntry.previousEntry = this;
            }
        }
    }

    // PRECONDITION MUST be registered with parent
    // This doesn't move nor writeToDisk
    // WARNING : this routine assumes the parent knows what it is doing
    final void linkInsertBefore(MQeIndexEntry insertBefore) {
        synchronized (parent) {
            // Same guard as linkInsertAfter. insertBefore must not be null.
            if (!isLinked) {
                isLinked = true;
                nextEntry = insertBefore;
                previousEntry = nextEntry.previousEntry;
                nextEntry.previousEntry = this;
                if (null != previousEntry)
                    previousEntry.nextEntry = this;
            }
        }
    }

    // Deletes the files of this entry and removes it from the list
    // WARNING : this routine assumes the parent knows what it is doing
    final void linkUnlink() throws Exception {
        // The files are deleted before the links are removed. If linkDelete throws, the entry
        // stays in the list.
        synchronized (parent) {
            linkDelete();

            if (isLinked) {
                isLinked = false;
                if (null != previousEntry)
                    previousEntry.nextEntry = nextEntry;
                if (null != nextEntry)
                    nextEntry.previousEntry = previousEntry;
            }
        }
    }

    // This doesn't unlink
    // WARNING : this routine assumes the parent knows what it is doing
    final void linkDelete() throws Exception {
        // The message file is erased before the index file. If that erase throws, the index file
        // stays and isOnDisk stays true, so a later call retries both files.
        if (isOnDisk) {
            // The message file is removed before the index file.
            if (null != messageFileName) {
                try {
                    // Delete the file
                    parent.getMsgLog().erase(messageFileName);
                } catch (Exception e) {
                    MQeTrace.trace(this,
                            (short) -9216,
                            40960L,
                            messageFileName,
                            e);
                    // An erase failure only counts if the log still lists the file. If the
                    // filtered list is empty, the file is treated as already gone and deletion
                    // continues.
                    parent.getMsgLog().control("<FILTER>", messageFileName);
                    String[] remains = (String[]) parent.getMsgLog().control("<LIST>", null);
                    if (0 < remains.length) {
                        MQeTrace.trace(this,
                                (short) -9215,
                                40960L,
                                messageFileName,
                                new Integer(remains.length));
                        throw e;
                    }
                } // end catch
            } // end != null(messageFileName)

            if (null != indexFileName) {
                try {
                    // Delete the file
                    parent.getMsgLog().erase(indexFileName);
                } catch (Exception e) {
                    // failing to delete the index file is only traced
                    MQeTrace.trace(this,
                            (short) -9214,
                            40960L,
                            indexFileName,
                            e);
                }
            } // end != null(indexFileName)
            // This is reached only after the message file is gone. A failure on the index file is
            // traced but still clears the flag.
            isOnDisk = false;
        } // end isOnDisk
    }

    // Will be true is all fields in this filter exist in message and are
    // equal in the value.
    final boolean matches(MQeFields filter) throws Exception {
        boolean isMatch = false;
        if (null == matchData)
            return false;
        else if (messageExpired())
            return false;
        else
            isMatch = matchData.includes(filter);
        return isMatch;
    } // end matches

    // Test if a message has expired. If it has, the queue rule is told
    // and the entry is deleted.
    final boolean messageExpired() {
        // The check has side effects: an expired entry is reported to the queue rule and then
        // deleted through linkUnlink, so matches, _cachedDataMatches and the browse paths can
        // remove entries. Any exception is traced, and the result computed so far is returned.
        boolean isExpired = false;
        if (matchData != null)
            try {
                long when = System.currentTimeMillis();

                long expiry = 0;

                // Consult the message expiry date to determine expiry
                if (matchData.contains("\u00ba")) {
                    if (matchData.dataType("\u00ba") == '\u00c6') {
                        // Expiry date is relative interval
                        expiry = matchData.getInt("\u00ba");
                        if (expiry > 0) {
                            long putTime = matchData.getLong("\u00b4");
                            long expiryTime = when - putTime;

                            isExpired = (expiry <= expiryTime);
                        }
                    } else if (matchData.dataType("\u00ba") == '\u00c7') {
                        // Expiry date is interval from midnight jan 1 1970
                        expiry = matchData.getLong("\u00ba");
                        if (expiry > 0) {
                            isExpired = (expiry <= when);
                        }
                    }
                }
                // No message expiry date found consult the general expiry interval
                else if (matchData.contains(INDEX_TIME_ADDED) && parent.getExpiryInterval() > 0) {
                    isExpired = matchData.getLong(INDEX_TIME_ADDED) + parent.getExpiryInterval() <= when;
                }

                if (isExpired) {
                    MQeQueueRule queueRules = parent.getQueueRule();
                    if (null != queueRules) {
                        // Call the queue rule before deleting the message.
                        MQeMsgObject msg = null;
                        try {
                            msg = (MQeMsgObject) parent._readObjectFile(messageFileName);
                            if (msg != null && msg.contains("\u00b3")) {
                                byte effectivePriority = msg.getByte("\u00b3");
                                // Spit and polish
                                msg.delete("\u00b3");
                                msg.putByte("\u00b3", effectivePriority);
                            }
                        } catch (Throwable e1) {
                            MQeTrace.trace(this,
                                    (short) -9219,
                                    2097152L,
                                    e1);
                        }
                        // The rule is only told when the message file could be read. The entry is
                        // deleted either way.
                        if (null != msg) {
                            queueRules._messageExpired(matchData, msg);
                        }
                    }

                    MQeTrace.trace(this,
                            (short) -9201,
                            2097152L,
                            new Long(getMsgTime()));
                    linkUnlink();
                }
            } catch (Exception e) {
                MQeTrace.trace(this,
                        (short) -9208,
                        2097152L,
                        e);
            } // end catch
        return isExpired;
    } // end messageExpired

    // Moves this entry to the end of the index with a new ordinal
    // and rewrites the index file.
    private final void moveInIndex() throws Exception {
        if (null != previousEntry)
            previousEntry.nextEntry = nextEntry;
        if (null != nextEntry)
            nextEntry.previousEntry = previousEntry;

        // The new ordinal is what places the entry after the existing ones.
        ordinal = parent.getNextOrdinal();
        // break existing links
        isLinked = false;
        parent.addEntry(this);

        parent._writeObjectFile(matchData, indexFileName);
    } // end moveInIndex

    // A Dummy entry is an entry without message data,
    // used for null searches (ie empty ones)
    final void setAsDummyEntry(byte rightPriority) {
        priority = rightPriority;
    }

    /**
     * Only a missing matchData marks a dummy. setAsDummyEntry sets the priority alone.
     */
    final boolean isDummyEntry() {
        return (null == matchData);
    }

    final void setFromFile(String fileName) throws Exception {
        // These are set before the read, so a failed read still leaves the files known and
        // deletable.
        isOnDisk = true;
        matchData = new MQeFields();
        indexFileName = fileName;

        // Read the entire matchData
        // This can throw an exception, not much we can do about that!
        matchData = parent._readObjectFile(indexFileName);

        // The index name must contain '.', or substring throws. For example, "abc.x" gives "abc"
        // plus the message extension.
        int aNullPtr = indexFileName.indexOf('.');
        String baseFileName = indexFileName.substring(0, aNullPtr);
        messageFileName = baseFileName + parent.getMessageFileExtension();

        // Move the priority field to the end of the fields.
        if (matchData.contains("\u00b3")) {
            byte actualpriority = matchData.getByte("\u00b3");

            // Spit and polish
            matchData.delete("\u00b3");
            matchData.putByte("\u00b3", actualpriority);
        }

        // The ordinal and priority are restored from the fields written by setFromMessage.
        ordinal = matchData.getLong(INDEX_QUEUE_SEQUENCE);
        priority = matchData.getByte(INDEX_EFFECTIVE_PRIORITY);
    }

    final void setFromMessage(MQeMsgObject value,
            long confirmationID,
            byte effectivePriority,
            long aQueueSeq)
            throws Exception {
        MQeTrace.trace(this, (short) -9206, 4L);
        matchData = new MQeFields();
        CopyIndexedFields(value, matchData);

        // These values are internal cached fields
        matchData.putLong(INDEX_TIME_ADDED, System.currentTimeMillis());
        ordinal = aQueueSeq;
        priority = effectivePriority;

        String filePrefix = parent.uniqueNameGenerate(getOrdinal());
        indexFileName = filePrefix + parent.getCachedFileExtension();
        messageFileName = filePrefix + parent.getMessageFileExtension();

        matchData.putLong(INDEX_QUEUE_SEQUENCE, aQueueSeq);
        matchData.putByte(INDEX_EFFECTIVE_PRIORITY, effectivePriority);

        // Move the priority field to the end of the fields.
        if (matchData.contains("\u00b3")) {
            byte actualpriority = matchData.getByte("\u00b3");
            // Spit and polish
            matchData.delete("\u00b3");
            matchData.putByte("\u00b3", actualpriority);
        }

        // A nonzero confirmation ID stores the entry as -14 (putUnconfirmed) until confirm or
        // undo.
        if (0 != confirmationID) {
            matchData.putLong(INDEX_CONFIRMID, confirmationID);
            matchData.putByte(INDEX_LOCKTYPE, (byte) -14);
        }
        // ----- the following files are BOTH ON DISK -----
        parent._writeObjectFile(matchData, indexFileName);
        parent._writeObjectFile(value, messageFileName);
        isOnDisk = true;
        MQeTrace.trace(this, (short) -9207, 8L);
    }

    // Locks the entry as confirming and writes the index file
    final void setLockStateConfirmingTransmission() throws Exception {
        matchData.putLong(INDEX_CONFIRMID, 0L);
        matchData.putByte(INDEX_LOCKTYPE, (byte) -13);
        matchData.putLong("\u00b8", -17L);

        parent._writeObjectFile(matchData, indexFileName);
    }

    // Locks the entry as transmitting and writes the index file
    final void setLockStateTransmiting() throws Exception {
        matchData.putLong(INDEX_CONFIRMID, 0L);
        matchData.putByte(INDEX_LOCKTYPE, (byte) -15);
        matchData.putLong("\u00b8", -17L);
        parent._writeObjectFile(matchData, indexFileName);
    }

    final void setParent(MQeMessageStore store) {
        parent = store;
    }

    public final String toString() {
        String value = null;
        try {
            String fileName;
            if (null != indexFileName) {
                fileName = indexFileName;

                switch (_getLockType()) {
                    case -16:
                        fileName = fileName + " lockBrowse";
                        break;
                    case -15:
                        fileName = fileName + " transmitting";
                        break;
                    case -14:
                        fileName = fileName + " putUnconfirmed ";
                        break;
                    case -13:
                        fileName = fileName + " confirming ";
                        break;
                    case -12:
                        fileName = fileName + " getUnconfirmed ";
                        break;
                    case -11:
                        fileName = fileName + " browseGetUnconfirmed ";
                        break;
                    case 0:
                        fileName = fileName + " unlocked ";
                        break;
                    // Unknown lock types print as unlocked. An entry without an index file prints
                    // as dummy.
                    default:
                        fileName = fileName + " unlocked ";
                } // end switch
            } else
                fileName = "dummy";
            value = fileName + " (" + getPriority() + ")";
        } catch (Exception e) {
            value = super.toString();
        }

        return value;
    } // end toString

    // POSTCONDITION : restores the lock state before the get
    // get-unconfirmed -> unlocked, with the \u00be field set
    // browse-get-unconfirmed -> browse locked
    // any other state -> unlocked
    final void undoLockState() throws Exception {
        if (null != matchData) {
            byte aType = 0;
            byte newType = aType;

            aType = matchData.getByte(INDEX_LOCKTYPE);

            if (-12 == aType) {
                if (matchData.contains("\u00be"))
                    matchData.updateValue("\u00be", 1l);
                else
                    matchData.putByte("\u00be", (byte) 1);
            }

            else if (-11 == aType)
                newType = -16;

            long oldConfirmationID = 0;
            if (matchData.contains(INDEX_PREVIOUS_CONFIRMID)) {
                oldConfirmationID = matchData.getLong(INDEX_PREVIOUS_CONFIRMID);
                matchData.delete(INDEX_PREVIOUS_CONFIRMID);
            }

            // The current confirm ID is replaced by the one saved by gotMessage, or 0 if none was
            // saved.
            matchData.delete(INDEX_CONFIRMID);
            matchData.putLong(INDEX_CONFIRMID, oldConfirmationID);
            matchData.putByte(INDEX_LOCKTYPE, newType);

            parent._writeObjectFile(matchData, indexFileName);
        } // end if non null match Data
    } // end undoLockState

    // PRECONDITION : this message must be browse locked
    // Unlocks the message if all details match
    final boolean unlockMessage(String senderQM, long messageTime, long lockID)
            throws Exception {
        boolean unlocked = false;
        if (null != matchData && -1 != lockID) {
            boolean doit = _getLockType() == -16;
            long oldSpie = -1;
            if (matchData.getLong("\u00b4") != messageTime)
                doit = false;
            if (!matchData.getAscii("\u00b2").equals(senderQM))
                doit = false;
            // Unlock only the locks set with this lock ID
            if (matchData.contains("\u00b8"))
                oldSpie = matchData.getLong("\u00b8");

            if (oldSpie != lockID)
                doit = false;

            if (doit) {
                _unlock();
                unlocked = true;
            }
        } // end non null matchData
        return unlocked;
    }

    final boolean browseMessage(MQeFields filter, long confirmationID, long spie, boolean uid,
            MQeAttribute unwrapAttr, Vector messages) throws Exception {
        boolean abort = false;
        MQeMsgObject msg = null;
        if (null != matchData) {
            if (_getLockType() == 0 && !_isLocked()) {
                msg = _getMessageIfMatches(filter, unwrapAttr);
            }
        }

        if (null != msg) {
            MQeQueueRule queueRules = parent.getQueueRule();
            int rc = 0;

            // Rule result 2 aborts the browse, making this return false. 0 accepts the message.
            // Any other value skips it.
            if (null != queueRules)
                rc = queueRules._browseMessage(msg, confirmationID);
            if (2 == rc)
                abort = true;
            else if (0 == rc) {
                // A zero confirmationID browses without locking. Otherwise the entry is browse
                // locked under spie and written to disk.
                if (0 != confirmationID) {
                    matchData.putLong(INDEX_CONFIRMID, confirmationID);
                    matchData.putByte(INDEX_LOCKTYPE, (byte) -16);
                    matchData.putLong("\u00b8", spie);
                    parent._writeObjectFile(matchData, indexFileName);
                } // end if confirmation ID required

                if (uid)
                    messages.addElement(_getMsgUIDFields());
                else
                    messages.addElement(msg);
            } // end if rc = 0
        } // end non-null message
        return !abort;
    } // end browseMessage

    // Extract unlocked messages that match the criteria and add to the vector.
    // Does not lock any messages.
    final boolean fastBrowseMessage(MQeFields filter,
            Vector messages)
            throws Exception {
        // Only the cached fields are tested, so this is only valid when CanFastBrowseOnFilter
        // accepted the filter.
        if (null != matchData && _getLockType() == 0 && _cachedDataMatches(filter))
            messages.addElement(_getMsgUIDFields());
        return true;
    }

    // PRECONDITION : this message must be locked with confirmID
    final void undo(long confirmID) throws Exception {
        boolean doit = false;
        if (null != matchData && matchData.contains(INDEX_CONFIRMID)
                && matchData.getLong(INDEX_CONFIRMID) == confirmID && matchData.contains(INDEX_LOCKTYPE))
            doit = true;
        if (doit) {
            // The queue rule sees the fields before the lock state changes.
            MQeQueueRule queueRules = parent.getQueueRule();
            if (null != queueRules)
                queueRules._undo(matchData);
            switch (matchData.getByte(INDEX_LOCKTYPE)) {
                case -16:
                    _unlock();
                    break;
                // An unconfirmed put is removed along with its files.
                case -14:
                    linkUnlink(); // removed
                    break;
                // A restored get is announced to the parent. A failure there is only traced.
                case -12:
                    undoLockState();
                    try {
                        MQeFields fields = new MQeFields();
                        fields.putAscii("\u00b2", getMsgOriginQMgr());
                        fields.putLong("\u00b4", getMsgTime());
                        fields.putByte("\u00b3", getPriority());
                        parent.fireEntryStateChange(fields,
                                -12,
                                0);
                    } catch (Exception e) {
                        MQeTrace.trace(this,
                                (short) -9220,
                                40960L,
                                e);
                    }
                    break;
                case -11:
                    undoLockState();
                    break;
                default:
                    break;

            } // end switch
        } // end if doit
    } // end Undo

}   // end MQeIndexEntry
