/*
 * Wraps a 104-byte native memory block and reads or writes its fields at fixed byte offsets
 * through OSBase, so Java code can fill or inspect the structure in place. The block is a union:
 * seven alternative layouts (interface info, interface stats, IP, ICMP, UDP and TCP stats, and
 * trace-event get) all start at offset 0, so writing through one group's setters overwrites fields
 * of the others. Instances either own a newly allocated block (the no-argument constructor and
 * newArray) or are based on existing memory (the pointer and MemPtr constructors, getElementAt).
 * Every accessor adds a constant offset to the inherited pointer field, so the object must be
 * based on valid memory before any get or set call.
 */
package com.ibm.oti.palmos;

public class NetMasterPBType extends MemPtr {
    // offsets and size of structure members
    public static final int sizeof = 104;
    /**
     * Interface-info layout: a 2-byte index at 0 is followed by a 4-byte creator at 2, which is
     * why the instance lands at 6 and the pointer at 8. Fields are packed with no 4-byte
     * alignment, as 4-byte values at offsets 2 and 70 show.
     */
    public static final int paramInterfaceInfoIndex = 0;
    public static final int paramInterfaceInfoCreator = 2;
    public static final int paramInterfaceInfoInstance = 6;
    public static final int paramInterfaceInfoNetIFP = 8;
    public static final int paramInterfaceInfoDrvrName = 12;
    /**
     * The length constants give the byte capacity of the inline arrays, and each array ends
     * exactly where the next field begins: 12 + 8 = 20 for the hardware name, and 20 + 16 = 36 for
     * the header length.
     */
    public static final int paramInterfaceInfoDrvrNameLength = 8;
    public static final int paramInterfaceInfoHwName = 20;
    public static final int paramInterfaceInfoHwNameLength = 16;
    /**
     * The fields at 36 and 37 are single bytes read with UChar accessors. The 2-byte max frame at
     * 38 then brings the offset to 40, where the interface name starts.
     */
    public static final int paramInterfaceInfoLocalNetHdrLen = 36;
    public static final int paramInterfaceInfoLocalNetTrailerLen = 37;
    public static final int paramInterfaceInfoLocalNetMaxFrame = 38;
    public static final int paramInterfaceInfoIfName = 40;
    /**
     * 40 + 10 = 50, where the two one-byte up flags begin. The flags end at 52, where the 2-byte
     * address length sits ahead of the address array at 54.
     */
    public static final int paramInterfaceInfoIfNameLength = 10;
    public static final int paramInterfaceInfoDriverUp = 50;
    public static final int paramInterfaceInfoIfUp = 51;
    public static final int paramInterfaceInfoHwAddrLen = 52;
    public static final int paramInterfaceInfoHwAddr = 54;
    /**
     * 54 + 14 = 68, the MTU offset. Five 4-byte values then follow from 70 through 86, so this
     * layout uses bytes 0 to 89 only.
     */
    public static final int paramInterfaceInfoHwAddrLength = 14;
    public static final int paramInterfaceInfoMtu = 68;
    public static final int paramInterfaceInfoSpeed = 70;
    public static final int paramInterfaceInfoLastStateChange = 74;
    public static final int paramInterfaceInfoIpAddr = 78;
    public static final int paramInterfaceInfoSubnetMask = 82;
    public static final int paramInterfaceInfoBroadcast = 86;
    /**
     * The interface-stats layout reuses offset 0 for its 2-byte index, then holds eleven 4-byte
     * counters from 2 to 42, ending at byte 46.
     */
    public static final int paramInterfaceStatsIndex = 0;
    public static final int paramInterfaceStatsInOctets = 2;
    public static final int paramInterfaceStatsInUcastPkts = 6;
    public static final int paramInterfaceStatsInNUcastPkts = 10;
    public static final int paramInterfaceStatsInDiscards = 14;
    public static final int paramInterfaceStatsInErrors = 18;
    public static final int paramInterfaceStatsInUnknownProtos = 22;
    public static final int paramInterfaceStatsOutOctets = 26;
    public static final int paramInterfaceStatsOutUcastPkts = 30;
    public static final int paramInterfaceStatsOutNUcastPkts = 34;
    public static final int paramInterfaceStatsOutDiscards = 38;
    public static final int paramInterfaceStatsOutErrors = 42;
    /**
     * The IP-stats layout has no leading index. It holds nineteen 4-byte values from 0 to 72 and
     * ends at byte 76.
     */
    public static final int paramIpStatsIpInReceives = 0;
    public static final int paramIpStatsIpInHdrErrors = 4;
    public static final int paramIpStatsIpInAddrErrors = 8;
    public static final int paramIpStatsIpForwDatagrams = 12;
    public static final int paramIpStatsIpInUnknownProtos = 16;
    public static final int paramIpStatsIpInDiscards = 20;
    public static final int paramIpStatsIpInDelivers = 24;
    public static final int paramIpStatsIpOutRequests = 28;
    public static final int paramIpStatsIpOutDiscards = 32;
    public static final int paramIpStatsIpOutNoRoutes = 36;
    public static final int paramIpStatsIpReasmReqds = 40;
    public static final int paramIpStatsIpReasmOKs = 44;
    public static final int paramIpStatsIpReasmFails = 48;
    public static final int paramIpStatsIpFragOKs = 52;
    public static final int paramIpStatsIpFragFails = 56;
    public static final int paramIpStatsIpFragCreates = 60;
    public static final int paramIpStatsIpRoutingDiscards = 64;
    public static final int paramIpStatsIpDefaultTTL = 68;
    public static final int paramIpStatsIpReasmTimeout = 72;
    /**
     * The ICMP layout holds twenty-six 4-byte values from 0 to 100 and ends at 104. It is the only
     * layout that spans the whole block.
     */
    public static final int paramIcmpStatsIcmpInMsgs = 0;
    public static final int paramIcmpStatsIcmpInErrors = 4;
    public static final int paramIcmpStatsIcmpInDestUnreachs = 8;
    public static final int paramIcmpStatsIcmpInTimeExcds = 12;
    public static final int paramIcmpStatsIcmpInParmProbs = 16;
    public static final int paramIcmpStatsIcmpInSrcQuenchs = 20;
    public static final int paramIcmpStatsIcmpInRedirects = 24;
    public static final int paramIcmpStatsIcmpInEchos = 28;
    public static final int paramIcmpStatsIcmpInEchoReps = 32;
    public static final int paramIcmpStatsIcmpInTimestamps = 36;
    public static final int paramIcmpStatsIcmpInTimestampReps = 40;
    public static final int paramIcmpStatsIcmpInAddrMasks = 44;
    public static final int paramIcmpStatsIcmpInAddrMaskReps = 48;
    public static final int paramIcmpStatsIcmpOutMsgs = 52;
    public static final int paramIcmpStatsIcmpOutErrors = 56;
    public static final int paramIcmpStatsIcmpOutDestUnreachs = 60;
    public static final int paramIcmpStatsIcmpOutTimeExcds = 64;
    public static final int paramIcmpStatsIcmpOutParmProbs = 68;
    public static final int paramIcmpStatsIcmpOutSrcQuenchs = 72;
    public static final int paramIcmpStatsIcmpOutRedirects = 76;
    public static final int paramIcmpStatsIcmpOutEchos = 80;
    public static final int paramIcmpStatsIcmpOutEchoReps = 84;
    public static final int paramIcmpStatsIcmpOutTimestamps = 88;
    public static final int paramIcmpStatsIcmpOutTimestampReps = 92;
    public static final int paramIcmpStatsIcmpOutAddrMasks = 96;
    public static final int paramIcmpStatsIcmpOutAddrMaskReps = 100;
    /**
     * The UDP layout holds four 4-byte values in bytes 0 to 15.
     */
    public static final int paramUdpStatsUdpInDatagrams = 0;
    public static final int paramUdpStatsUdpNoPorts = 4;
    public static final int paramUdpStatsUdpInErrors = 8;
    public static final int paramUdpStatsUdpOutDatagrams = 12;
    /**
     * The TCP layout holds fourteen 4-byte values from 0 to 52, using bytes 0 to 55.
     */
    public static final int paramTcpStatsTcpRtoAlgorithm = 0;
    public static final int paramTcpStatsTcpRtoMin = 4;
    public static final int paramTcpStatsTcpRtoMax = 8;
    public static final int paramTcpStatsTcpMaxConn = 12;
    public static final int paramTcpStatsTcpActiveOpens = 16;
    public static final int paramTcpStatsTcpPassiveOpens = 20;
    public static final int paramTcpStatsTcpAttemptFails = 24;
    public static final int paramTcpStatsTcpEstabResets = 28;
    public static final int paramTcpStatsTcpCurrEstab = 32;
    public static final int paramTcpStatsTcpInSegs = 36;
    public static final int paramTcpStatsTcpOutSegs = 40;
    public static final int paramTcpStatsTcpRetransSegs = 44;
    public static final int paramTcpStatsTcpInErrs = 48;
    public static final int paramTcpStatsTcpOutRsts = 52;
    /**
     * The trace-event layout puts a 2-byte index at 0 and a pointer at 2, so its pointer overlaps
     * the creator and counter slots of the interface layouts.
     */
    public static final int paramTraceEventGetIndex = 0;
    public static final int paramTraceEventGetTextP = 2;
    /**
     * Shared instance built through the int constructor with pointer 0, so nothing is allocated
     * for it. Its accessors would compute addresses starting from 0.
     */
    public static final NetMasterPBType NULL = new NetMasterPBType(0);

    /**
     * Owns one structure: alloc reserves 104 bytes, enough for any of the seven layouts.
     */
    public NetMasterPBType() {
        alloc(104);
    }

    /**
     * Builds a run of contiguous structures. The wrapper starts from pointer 0, then alloc
     * requests nrElements * 104 bytes, so 5 elements give 520 bytes. A count of 0 requests zero
     * bytes. The int product exceeds 2^31 - 1 once nrElements passes 20,648,881, and the size then
     * wraps.
     */
    static public NetMasterPBType newArray(int nrElements) {
        NetMasterPBType _obj = new NetMasterPBType(0);
        _obj.alloc(nrElements * 104);
        return _obj;
    }

    /**
     * Bases this structure offset bytes into the memory of another MemPtr.
     */
    public NetMasterPBType(MemPtr otherObj, int offset) {
        super(otherObj, offset);
    }

    /**
     * Wraps a raw native address. NULL, newArray and getElementAt use it with 0 as a starting
     * point before alloc or baseOn.
     */
    public NetMasterPBType(int otherPointer) {
        super(otherPointer);
    }

    /**
     * Bases this structure on another MemPtr's memory with no offset added.
     */
    public NetMasterPBType(MemPtr otherObj) {
        super(otherObj);
    }

    /**
     * Returns a new wrapper for element index of a block made by newArray. The wrapper starts at
     * pointer 0, then baseOn positions it index * 104 bytes past this object's start, so index 3
     * lands at byte 312. No range check is made here, so index must stay below the element count
     * used to allocate.
     */
    public NetMasterPBType getElementAt(int index) {
        NetMasterPBType _obj = new NetMasterPBType(0);
        _obj.baseOn(this, index * 104);
        return _obj;
    }

    /**
     * Index field of the interface-info layout. It shares bytes 0 and 1 with the interface-stats
     * and trace-event indexes, and with the first half of the first 4-byte value in the IP, ICMP,
     * UDP and TCP layouts.
     */
    public void setParamInterfaceInfoIndex(int _arg) {
        OSBase.setUShort(pointer + 0, _arg);
    }

    public int getParamInterfaceInfoIndex() {
        return OSBase.getUShort(pointer + 0);
    }

    /**
     * Writes the 4-byte creator at offset 2. The getter returns it as a Java int, so a 32-bit
     * value with its top bit set cannot come back as a positive int; the same holds for every
     * ULong getter in this class.
     */
    public void setParamInterfaceInfoCreator(int _arg) {
        OSBase.setULong(pointer + 2, _arg);
    }

    public int getParamInterfaceInfoCreator() {
        return OSBase.getULong(pointer + 2);
    }

    public void setParamInterfaceInfoInstance(int _arg) {
        OSBase.setUShort(pointer + 6, _arg);
    }

    public int getParamInterfaceInfoInstance() {
        return OSBase.getUShort(pointer + 6);
    }

    /**
     * Stores only the address held in _arg.pointer, not the Java wrapper. A null _arg throws
     * NullPointerException before anything is written.
     */
    public void setParamInterfaceInfoNetIFP(MemPtr _arg) {
        OSBase.setPointer(pointer + 8, _arg.pointer);
    }

    /**
     * Each call reads the 4-byte address at 8 and wraps it in a new MemPtr, so two calls give
     * distinct objects even for the same address.
     */
    public MemPtr getParamInterfaceInfoNetIFP() {
        return new MemPtr(OSBase.getPointer(pointer + 8));
    }

    /**
     * There is no setter for the driver name. This returns a CharPtr constructed from this
     * structure and offset 12. The array holds paramInterfaceInfoDrvrNameLength (8) bytes, so
     * anything written past them runs into the hardware name at 20.
     */
    public CharPtr getParamInterfaceInfoDrvrName() {
        CharPtr _obj = new CharPtr(this, 12);
        return _obj;
    }

    /**
     * Same pattern for the hardware name: 16 bytes from 20 up to the header length at 36.
     */
    public CharPtr getParamInterfaceInfoHwName() {
        CharPtr _obj = new CharPtr(this, 20);
        return _obj;
    }

    /**
     * One-byte field at 36, sitting directly before the trailer length at 37, so the value passed
     * must fit in one byte.
     */
    public void setParamInterfaceInfoLocalNetHdrLen(int _arg) {
        OSBase.setUChar(pointer + 36, _arg);
    }

    public int getParamInterfaceInfoLocalNetHdrLen() {
        return OSBase.getUChar(pointer + 36);
    }

    public void setParamInterfaceInfoLocalNetTrailerLen(int _arg) {
        OSBase.setUChar(pointer + 37, _arg);
    }

    public int getParamInterfaceInfoLocalNetTrailerLen() {
        return OSBase.getUChar(pointer + 37);
    }

    /**
     * 2-byte field at 38. Only values up to 65535 fit in the two bytes before the interface name
     * at 40.
     */
    public void setParamInterfaceInfoLocalNetMaxFrame(int _arg) {
        OSBase.setUShort(pointer + 38, _arg);
    }

    public int getParamInterfaceInfoLocalNetMaxFrame() {
        return OSBase.getUShort(pointer + 38);
    }

    /**
     * Interface-name CharPtr at 40, spanning 10 bytes up to the driver-up flag at 50. No setter
     * exists.
     */
    public CharPtr getParamInterfaceInfoIfName() {
        CharPtr _obj = new CharPtr(this, 40);
        return _obj;
    }

    /**
     * The flags at 50 and 51 are single bytes, so an int passed in must fit in one byte to be
     * stored whole.
     */
    public void setParamInterfaceInfoDriverUp(int _arg) {
        OSBase.setUChar(pointer + 50, _arg);
    }

    public int getParamInterfaceInfoDriverUp() {
        return OSBase.getUChar(pointer + 50);
    }

    public void setParamInterfaceInfoIfUp(int _arg) {
        OSBase.setUChar(pointer + 51, _arg);
    }

    public int getParamInterfaceInfoIfUp() {
        return OSBase.getUChar(pointer + 51);
    }

    /**
     * 2-byte field at 52, immediately ahead of the hardware address bytes at 54.
     */
    public void setParamInterfaceInfoHwAddrLen(int _arg) {
        OSBase.setUShort(pointer + 52, _arg);
    }

    public int getParamInterfaceInfoHwAddrLen() {
        return OSBase.getUShort(pointer + 52);
    }

    /**
     * Returns an Int8Ptr constructed from this object and offset 54. The array spans 14 bytes up
     * to the MTU at 68, and there is no setter.
     */
    public Int8Ptr getParamInterfaceInfoHwAddr() {
        Int8Ptr _obj = new Int8Ptr(this, 54);
        return _obj;
    }

    public void setParamInterfaceInfoMtu(int _arg) {
        OSBase.setUShort(pointer + 68, _arg);
    }

    public int getParamInterfaceInfoMtu() {
        return OSBase.getUShort(pointer + 68);
    }

    /**
     * Speed, last state change, IP address, subnet mask and broadcast are consecutive 4-byte
     * values covering bytes 70 to 89. The last one ends at 90, short of the 104 bytes allocated.
     */
    public void setParamInterfaceInfoSpeed(int _arg) {
        OSBase.setULong(pointer + 70, _arg);
    }

    public int getParamInterfaceInfoSpeed() {
        return OSBase.getULong(pointer + 70);
    }

    public void setParamInterfaceInfoLastStateChange(int _arg) {
        OSBase.setULong(pointer + 74, _arg);
    }

    public int getParamInterfaceInfoLastStateChange() {
        return OSBase.getULong(pointer + 74);
    }

    public void setParamInterfaceInfoIpAddr(int _arg) {
        OSBase.setULong(pointer + 78, _arg);
    }

    public int getParamInterfaceInfoIpAddr() {
        return OSBase.getULong(pointer + 78);
    }

    public void setParamInterfaceInfoSubnetMask(int _arg) {
        OSBase.setULong(pointer + 82, _arg);
    }

    public int getParamInterfaceInfoSubnetMask() {
        return OSBase.getULong(pointer + 82);
    }

    public void setParamInterfaceInfoBroadcast(int _arg) {
        OSBase.setULong(pointer + 86, _arg);
    }

    public int getParamInterfaceInfoBroadcast() {
        return OSBase.getULong(pointer + 86);
    }

    /**
     * The interface-stats index occupies the same two bytes as the interface-info index, so one
     * structure cannot hold both layouts at once.
     */
    public void setParamInterfaceStatsIndex(int _arg) {
        OSBase.setUShort(pointer + 0, _arg);
    }

    public int getParamInterfaceStatsIndex() {
        return OSBase.getUShort(pointer + 0);
    }

    /**
     * The counters of this layout start at 2 and step by 4 up to OutErrors at 42. Setting one also
     * changes whatever interface-info field shares those offsets; for example, InOctets at 2
     * covers the same bytes as the creator.
     */
    public void setParamInterfaceStatsInOctets(int _arg) {
        OSBase.setULong(pointer + 2, _arg);
    }

    public int getParamInterfaceStatsInOctets() {
        return OSBase.getULong(pointer + 2);
    }

    public void setParamInterfaceStatsInUcastPkts(int _arg) {
        OSBase.setULong(pointer + 6, _arg);
    }

    public int getParamInterfaceStatsInUcastPkts() {
        return OSBase.getULong(pointer + 6);
    }

    public void setParamInterfaceStatsInNUcastPkts(int _arg) {
        OSBase.setULong(pointer + 10, _arg);
    }

    public int getParamInterfaceStatsInNUcastPkts() {
        return OSBase.getULong(pointer + 10);
    }

    public void setParamInterfaceStatsInDiscards(int _arg) {
        OSBase.setULong(pointer + 14, _arg);
    }

    public int getParamInterfaceStatsInDiscards() {
        return OSBase.getULong(pointer + 14);
    }

    public void setParamInterfaceStatsInErrors(int _arg) {
        OSBase.setULong(pointer + 18, _arg);
    }

    public int getParamInterfaceStatsInErrors() {
        return OSBase.getULong(pointer + 18);
    }

    public void setParamInterfaceStatsInUnknownProtos(int _arg) {
        OSBase.setULong(pointer + 22, _arg);
    }

    public int getParamInterfaceStatsInUnknownProtos() {
        return OSBase.getULong(pointer + 22);
    }

    public void setParamInterfaceStatsOutOctets(int _arg) {
        OSBase.setULong(pointer + 26, _arg);
    }

    public int getParamInterfaceStatsOutOctets() {
        return OSBase.getULong(pointer + 26);
    }

    public void setParamInterfaceStatsOutUcastPkts(int _arg) {
        OSBase.setULong(pointer + 30, _arg);
    }

    public int getParamInterfaceStatsOutUcastPkts() {
        return OSBase.getULong(pointer + 30);
    }

    public void setParamInterfaceStatsOutNUcastPkts(int _arg) {
        OSBase.setULong(pointer + 34, _arg);
    }

    public int getParamInterfaceStatsOutNUcastPkts() {
        return OSBase.getULong(pointer + 34);
    }

    public void setParamInterfaceStatsOutDiscards(int _arg) {
        OSBase.setULong(pointer + 38, _arg);
    }

    public int getParamInterfaceStatsOutDiscards() {
        return OSBase.getULong(pointer + 38);
    }

    public void setParamInterfaceStatsOutErrors(int _arg) {
        OSBase.setULong(pointer + 42, _arg);
    }

    public int getParamInterfaceStatsOutErrors() {
        return OSBase.getULong(pointer + 42);
    }

    /**
     * The IP counters begin at 0 and step by 4. InReceives at 0 covers the same bytes as the
     * 2-byte index and the first half of the creator in the interface layouts.
     */
    public void setParamIpStatsIpInReceives(int _arg) {
        OSBase.setULong(pointer + 0, _arg);
    }

    public int getParamIpStatsIpInReceives() {
        return OSBase.getULong(pointer + 0);
    }

    public void setParamIpStatsIpInHdrErrors(int _arg) {
        OSBase.setULong(pointer + 4, _arg);
    }

    public int getParamIpStatsIpInHdrErrors() {
        return OSBase.getULong(pointer + 4);
    }

    public void setParamIpStatsIpInAddrErrors(int _arg) {
        OSBase.setULong(pointer + 8, _arg);
    }

    public int getParamIpStatsIpInAddrErrors() {
        return OSBase.getULong(pointer + 8);
    }

    public void setParamIpStatsIpForwDatagrams(int _arg) {
        OSBase.setULong(pointer + 12, _arg);
    }

    public int getParamIpStatsIpForwDatagrams() {
        return OSBase.getULong(pointer + 12);
    }

    public void setParamIpStatsIpInUnknownProtos(int _arg) {
        OSBase.setULong(pointer + 16, _arg);
    }

    public int getParamIpStatsIpInUnknownProtos() {
        return OSBase.getULong(pointer + 16);
    }

    public void setParamIpStatsIpInDiscards(int _arg) {
        OSBase.setULong(pointer + 20, _arg);
    }

    public int getParamIpStatsIpInDiscards() {
        return OSBase.getULong(pointer + 20);
    }

    public void setParamIpStatsIpInDelivers(int _arg) {
        OSBase.setULong(pointer + 24, _arg);
    }

    public int getParamIpStatsIpInDelivers() {
        return OSBase.getULong(pointer + 24);
    }

    public void setParamIpStatsIpOutRequests(int _arg) {
        OSBase.setULong(pointer + 28, _arg);
    }

    public int getParamIpStatsIpOutRequests() {
        return OSBase.getULong(pointer + 28);
    }

    public void setParamIpStatsIpOutDiscards(int _arg) {
        OSBase.setULong(pointer + 32, _arg);
    }

    public int getParamIpStatsIpOutDiscards() {
        return OSBase.getULong(pointer + 32);
    }

    public void setParamIpStatsIpOutNoRoutes(int _arg) {
        OSBase.setULong(pointer + 36, _arg);
    }

    public int getParamIpStatsIpOutNoRoutes() {
        return OSBase.getULong(pointer + 36);
    }

    public void setParamIpStatsIpReasmReqds(int _arg) {
        OSBase.setULong(pointer + 40, _arg);
    }

    public int getParamIpStatsIpReasmReqds() {
        return OSBase.getULong(pointer + 40);
    }

    public void setParamIpStatsIpReasmOKs(int _arg) {
        OSBase.setULong(pointer + 44, _arg);
    }

    public int getParamIpStatsIpReasmOKs() {
        return OSBase.getULong(pointer + 44);
    }

    public void setParamIpStatsIpReasmFails(int _arg) {
        OSBase.setULong(pointer + 48, _arg);
    }

    public int getParamIpStatsIpReasmFails() {
        return OSBase.getULong(pointer + 48);
    }

    public void setParamIpStatsIpFragOKs(int _arg) {
        OSBase.setULong(pointer + 52, _arg);
    }

    public int getParamIpStatsIpFragOKs() {
        return OSBase.getULong(pointer + 52);
    }

    public void setParamIpStatsIpFragFails(int _arg) {
        OSBase.setULong(pointer + 56, _arg);
    }

    public int getParamIpStatsIpFragFails() {
        return OSBase.getULong(pointer + 56);
    }

    public void setParamIpStatsIpFragCreates(int _arg) {
        OSBase.setULong(pointer + 60, _arg);
    }

    public int getParamIpStatsIpFragCreates() {
        return OSBase.getULong(pointer + 60);
    }

    public void setParamIpStatsIpRoutingDiscards(int _arg) {
        OSBase.setULong(pointer + 64, _arg);
    }

    public int getParamIpStatsIpRoutingDiscards() {
        return OSBase.getULong(pointer + 64);
    }

    /**
     * The default TTL is stored in a full 4-byte slot at 68, like the counters around it.
     */
    public void setParamIpStatsIpDefaultTTL(int _arg) {
        OSBase.setULong(pointer + 68, _arg);
    }

    public int getParamIpStatsIpDefaultTTL() {
        return OSBase.getULong(pointer + 68);
    }

    public void setParamIpStatsIpReasmTimeout(int _arg) {
        OSBase.setULong(pointer + 72, _arg);
    }

    public int getParamIpStatsIpReasmTimeout() {
        return OSBase.getULong(pointer + 72);
    }

    /**
     * ICMP layout: the in counters run from 0 to 48 and the out counters from 52 to 100, each 4
     * bytes wide.
     */
    public void setParamIcmpStatsIcmpInMsgs(int _arg) {
        OSBase.setULong(pointer + 0, _arg);
    }

    public int getParamIcmpStatsIcmpInMsgs() {
        return OSBase.getULong(pointer + 0);
    }

    public void setParamIcmpStatsIcmpInErrors(int _arg) {
        OSBase.setULong(pointer + 4, _arg);
    }

    public int getParamIcmpStatsIcmpInErrors() {
        return OSBase.getULong(pointer + 4);
    }

    public void setParamIcmpStatsIcmpInDestUnreachs(int _arg) {
        OSBase.setULong(pointer + 8, _arg);
    }

    public int getParamIcmpStatsIcmpInDestUnreachs() {
        return OSBase.getULong(pointer + 8);
    }

    public void setParamIcmpStatsIcmpInTimeExcds(int _arg) {
        OSBase.setULong(pointer + 12, _arg);
    }

    public int getParamIcmpStatsIcmpInTimeExcds() {
        return OSBase.getULong(pointer + 12);
    }

    public void setParamIcmpStatsIcmpInParmProbs(int _arg) {
        OSBase.setULong(pointer + 16, _arg);
    }

    public int getParamIcmpStatsIcmpInParmProbs() {
        return OSBase.getULong(pointer + 16);
    }

    public void setParamIcmpStatsIcmpInSrcQuenchs(int _arg) {
        OSBase.setULong(pointer + 20, _arg);
    }

    public int getParamIcmpStatsIcmpInSrcQuenchs() {
        return OSBase.getULong(pointer + 20);
    }

    public void setParamIcmpStatsIcmpInRedirects(int _arg) {
        OSBase.setULong(pointer + 24, _arg);
    }

    public int getParamIcmpStatsIcmpInRedirects() {
        return OSBase.getULong(pointer + 24);
    }

    public void setParamIcmpStatsIcmpInEchos(int _arg) {
        OSBase.setULong(pointer + 28, _arg);
    }

    public int getParamIcmpStatsIcmpInEchos() {
        return OSBase.getULong(pointer + 28);
    }

    public void setParamIcmpStatsIcmpInEchoReps(int _arg) {
        OSBase.setULong(pointer + 32, _arg);
    }

    public int getParamIcmpStatsIcmpInEchoReps() {
        return OSBase.getULong(pointer + 32);
    }

    public void setParamIcmpStatsIcmpInTimestamps(int _arg) {
        OSBase.setULong(pointer + 36, _arg);
    }

    public int getParamIcmpStatsIcmpInTimestamps() {
        return OSBase.getULong(pointer + 36);
    }

    public void setParamIcmpStatsIcmpInTimestampReps(int _arg) {
        OSBase.setULong(pointer + 40, _arg);
    }

    public int getParamIcmpStatsIcmpInTimestampReps() {
        return OSBase.getULong(pointer + 40);
    }

    public void setParamIcmpStatsIcmpInAddrMasks(int _arg) {
        OSBase.setULong(pointer + 44, _arg);
    }

    public int getParamIcmpStatsIcmpInAddrMasks() {
        return OSBase.getULong(pointer + 44);
    }

    public void setParamIcmpStatsIcmpInAddrMaskReps(int _arg) {
        OSBase.setULong(pointer + 48, _arg);
    }

    public int getParamIcmpStatsIcmpInAddrMaskReps() {
        return OSBase.getULong(pointer + 48);
    }

    public void setParamIcmpStatsIcmpOutMsgs(int _arg) {
        OSBase.setULong(pointer + 52, _arg);
    }

    public int getParamIcmpStatsIcmpOutMsgs() {
        return OSBase.getULong(pointer + 52);
    }

    public void setParamIcmpStatsIcmpOutErrors(int _arg) {
        OSBase.setULong(pointer + 56, _arg);
    }

    public int getParamIcmpStatsIcmpOutErrors() {
        return OSBase.getULong(pointer + 56);
    }

    public void setParamIcmpStatsIcmpOutDestUnreachs(int _arg) {
        OSBase.setULong(pointer + 60, _arg);
    }

    public int getParamIcmpStatsIcmpOutDestUnreachs() {
        return OSBase.getULong(pointer + 60);
    }

    public void setParamIcmpStatsIcmpOutTimeExcds(int _arg) {
        OSBase.setULong(pointer + 64, _arg);
    }

    public int getParamIcmpStatsIcmpOutTimeExcds() {
        return OSBase.getULong(pointer + 64);
    }

    public void setParamIcmpStatsIcmpOutParmProbs(int _arg) {
        OSBase.setULong(pointer + 68, _arg);
    }

    public int getParamIcmpStatsIcmpOutParmProbs() {
        return OSBase.getULong(pointer + 68);
    }

    public void setParamIcmpStatsIcmpOutSrcQuenchs(int _arg) {
        OSBase.setULong(pointer + 72, _arg);
    }

    public int getParamIcmpStatsIcmpOutSrcQuenchs() {
        return OSBase.getULong(pointer + 72);
    }

    public void setParamIcmpStatsIcmpOutRedirects(int _arg) {
        OSBase.setULong(pointer + 76, _arg);
    }

    public int getParamIcmpStatsIcmpOutRedirects() {
        return OSBase.getULong(pointer + 76);
    }

    public void setParamIcmpStatsIcmpOutEchos(int _arg) {
        OSBase.setULong(pointer + 80, _arg);
    }

    public int getParamIcmpStatsIcmpOutEchos() {
        return OSBase.getULong(pointer + 80);
    }

    public void setParamIcmpStatsIcmpOutEchoReps(int _arg) {
        OSBase.setULong(pointer + 84, _arg);
    }

    public int getParamIcmpStatsIcmpOutEchoReps() {
        return OSBase.getULong(pointer + 84);
    }

    public void setParamIcmpStatsIcmpOutTimestamps(int _arg) {
        OSBase.setULong(pointer + 88, _arg);
    }

    public int getParamIcmpStatsIcmpOutTimestamps() {
        return OSBase.getULong(pointer + 88);
    }

    public void setParamIcmpStatsIcmpOutTimestampReps(int _arg) {
        OSBase.setULong(pointer + 92, _arg);
    }

    public int getParamIcmpStatsIcmpOutTimestampReps() {
        return OSBase.getULong(pointer + 92);
    }

    public void setParamIcmpStatsIcmpOutAddrMasks(int _arg) {
        OSBase.setULong(pointer + 96, _arg);
    }

    public int getParamIcmpStatsIcmpOutAddrMasks() {
        return OSBase.getULong(pointer + 96);
    }

    public void setParamIcmpStatsIcmpOutAddrMaskReps(int _arg) {
        OSBase.setULong(pointer + 100, _arg);
    }

    /**
     * Last field of the largest layout, covering bytes 100 to 103, which is what sets sizeof to
     * 104.
     */
    public int getParamIcmpStatsIcmpOutAddrMaskReps() {
        return OSBase.getULong(pointer + 100);
    }

    /**
     * The UDP layout uses only bytes 0 to 15. Its setters touch nothing beyond their own offsets,
     * so the remaining bytes keep whatever an earlier write left there.
     */
    public void setParamUdpStatsUdpInDatagrams(int _arg) {
        OSBase.setULong(pointer + 0, _arg);
    }

    public int getParamUdpStatsUdpInDatagrams() {
        return OSBase.getULong(pointer + 0);
    }

    public void setParamUdpStatsUdpNoPorts(int _arg) {
        OSBase.setULong(pointer + 4, _arg);
    }

    public int getParamUdpStatsUdpNoPorts() {
        return OSBase.getULong(pointer + 4);
    }

    public void setParamUdpStatsUdpInErrors(int _arg) {
        OSBase.setULong(pointer + 8, _arg);
    }

    public int getParamUdpStatsUdpInErrors() {
        return OSBase.getULong(pointer + 8);
    }

    public void setParamUdpStatsUdpOutDatagrams(int _arg) {
        OSBase.setULong(pointer + 12, _arg);
    }

    public int getParamUdpStatsUdpOutDatagrams() {
        return OSBase.getULong(pointer + 12);
    }

    /**
     * The TCP layout starts at 0 like the others, so writing RtoAlgorithm overwrites the first IP,
     * ICMP or UDP counter as well as the interface index and half the creator.
     */
    public void setParamTcpStatsTcpRtoAlgorithm(int _arg) {
        OSBase.setULong(pointer + 0, _arg);
    }

    public int getParamTcpStatsTcpRtoAlgorithm() {
        return OSBase.getULong(pointer + 0);
    }

    public void setParamTcpStatsTcpRtoMin(int _arg) {
        OSBase.setULong(pointer + 4, _arg);
    }

    public int getParamTcpStatsTcpRtoMin() {
        return OSBase.getULong(pointer + 4);
    }

    public void setParamTcpStatsTcpRtoMax(int _arg) {
        OSBase.setULong(pointer + 8, _arg);
    }

    public int getParamTcpStatsTcpRtoMax() {
        return OSBase.getULong(pointer + 8);
    }

    public void setParamTcpStatsTcpMaxConn(int _arg) {
        OSBase.setULong(pointer + 12, _arg);
    }

    public int getParamTcpStatsTcpMaxConn() {
        return OSBase.getULong(pointer + 12);
    }

    public void setParamTcpStatsTcpActiveOpens(int _arg) {
        OSBase.setULong(pointer + 16, _arg);
    }

    public int getParamTcpStatsTcpActiveOpens() {
        return OSBase.getULong(pointer + 16);
    }

    public void setParamTcpStatsTcpPassiveOpens(int _arg) {
        OSBase.setULong(pointer + 20, _arg);
    }

    public int getParamTcpStatsTcpPassiveOpens() {
        return OSBase.getULong(pointer + 20);
    }

    public void setParamTcpStatsTcpAttemptFails(int _arg) {
        OSBase.setULong(pointer + 24, _arg);
    }

    public int getParamTcpStatsTcpAttemptFails() {
        return OSBase.getULong(pointer + 24);
    }

    public void setParamTcpStatsTcpEstabResets(int _arg) {
        OSBase.setULong(pointer + 28, _arg);
    }

    public int getParamTcpStatsTcpEstabResets() {
        return OSBase.getULong(pointer + 28);
    }

    public void setParamTcpStatsTcpCurrEstab(int _arg) {
        OSBase.setULong(pointer + 32, _arg);
    }

    public int getParamTcpStatsTcpCurrEstab() {
        return OSBase.getULong(pointer + 32);
    }

    public void setParamTcpStatsTcpInSegs(int _arg) {
        OSBase.setULong(pointer + 36, _arg);
    }

    public int getParamTcpStatsTcpInSegs() {
        return OSBase.getULong(pointer + 36);
    }

    public void setParamTcpStatsTcpOutSegs(int _arg) {
        OSBase.setULong(pointer + 40, _arg);
    }

    public int getParamTcpStatsTcpOutSegs() {
        return OSBase.getULong(pointer + 40);
    }

    public void setParamTcpStatsTcpRetransSegs(int _arg) {
        OSBase.setULong(pointer + 44, _arg);
    }

    public int getParamTcpStatsTcpRetransSegs() {
        return OSBase.getULong(pointer + 44);
    }

    public void setParamTcpStatsTcpInErrs(int _arg) {
        OSBase.setULong(pointer + 48, _arg);
    }

    public int getParamTcpStatsTcpInErrs() {
        return OSBase.getULong(pointer + 48);
    }

    public void setParamTcpStatsTcpOutRsts(int _arg) {
        OSBase.setULong(pointer + 52, _arg);
    }

    /**
     * Last TCP field at 52, covering bytes 52 to 55.
     */
    public int getParamTcpStatsTcpOutRsts() {
        return OSBase.getULong(pointer + 52);
    }

    /**
     * The trace-event index at 0 uses the same two bytes as the interface indexes.
     */
    public void setParamTraceEventGetIndex(int _arg) {
        OSBase.setUShort(pointer + 0, _arg);
    }

    public int getParamTraceEventGetIndex() {
        return OSBase.getUShort(pointer + 0);
    }

    /**
     * Stores only the native address from _arg.pointer at offset 2. A null _arg throws
     * NullPointerException.
     */
    public void setParamTraceEventGetTextP(CharPtr _arg) {
        OSBase.setPointer(pointer + 2, _arg.pointer);
    }

    /**
     * Reads the address at 2 and wraps it in a new CharPtr on each call, so a stored address of 0
     * still yields a non-null CharPtr object.
     */
    public CharPtr getParamTraceEventGetTextP() {
        return new CharPtr(OSBase.getPointer(pointer + 2));
    }

}
