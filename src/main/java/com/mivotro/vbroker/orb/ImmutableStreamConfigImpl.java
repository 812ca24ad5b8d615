/*
 * Stream configuration whose mutators throw INTERNAL, so an instance keeps the values it was built
 * with. Static fields hold process-wide flags that setStreamConfigProperties and the other static
 * setters change. Shared configurations for the default and GIOP 1.2 cases are created once, when
 * the class loads. Instances can also be built from a property manager's boolean options.
 */
package com.mivotro.vbroker.orb;

import com.mivotro.vbroker.properties.PropertyManager;

import java.util.HashMap;

import org.omg.CORBA.INTERNAL;
import org.omg.SendingContext.CodeBase;

public final class ImmutableStreamConfigImpl extends StreamConfigImpl {
    /**
     * These statics are shared across the whole process, not kept per instance, and the static
     * getters below read them.
     */
    private static boolean _backCompatPadding = false;
    private static boolean _enableNullString = false;
    private static boolean _autoLocateStubs = false;
    private static boolean _tcIndirection = true;
    private static boolean _tc3xAlignment = false;
    private static boolean _rtscEnabled = false;
    private static final StreamConfig _default = new StreamConfigImpl(
            0,
            65801,
            Capabilities.createEmptyCapabilities(),
            false,
            false,
            true,
            false
    );

    /**
     * Passes every value straight to StreamConfigImpl; nothing here checks them.
     */
    public ImmutableStreamConfigImpl(
            int tcsc,
            int tcsw,
            Capabilities capabilities,
            boolean enableNullString,
            boolean autoLocateStubs,
            boolean tcIndirection,
            boolean xAlignment) {
        super(tcsc, tcsw, capabilities, enableNullString, autoLocateStubs, tcIndirection, xAlignment);
    }

    /**
     * Sets tcsc and tcsw to 0 and takes the four flags from properties; only tc3xAlignment is read
     * with an explicit false argument.
     */
    public ImmutableStreamConfigImpl(Capabilities capabilities, PropertyManager propertyManager) {
        this(
                0,
                0,
                capabilities,
                propertyManager.getBoolean("vbroker.orb.enableNullString"),
                propertyManager.getBoolean("vbroker.orb.autoLocateStubs"),
                propertyManager.getBoolean("vbroker.orb.tcIndirection"),
                propertyManager.getBoolean("vbroker.orb.tc3xAlignment", false)
        );
    }

    /**
     * Returns the configuration built at class load; later changes to the static flags do not
     * alter it.
     */
    public static StreamConfig defaultConfiguration() {
        return _defined;
    }

    /**
     * Differs from _defined only in its first argument, 65537 instead of 0, and always uses the
     * fixed flags false, false, true, false.
     */
    private static final StreamConfig _giop12 = new StreamConfigImpl(65537, 65801, Capabilities.createEmptyCapabilities(), false, false, true, false);

    /**
     * Static initializers run in textual order, so this captures the flags' initial values, false,
     * false, true and false, when the class loads. Calling setStreamConfigProperties afterwards
     * leaves it unchanged.
     */
    private static final StreamConfig _defined = new StreamConfigImpl(
            0,
            65801,
            Capabilities.createEmptyCapabilities(),
            _enableNullString,
            _autoLocateStubs,
            _tcIndirection,
            _tc3xAlignment
    );

    public static StreamConfig giop12Configuration() {
        return _giop12;
    }

    public void setPeerCodeBaseUrlMap(HashMap map) {
        // Each mutator here throws INTERNAL, which keeps an instance unchanged after construction.
        throw new INTERNAL();
    }

    public String getPeerCodeBaseURL(String peer) {
        throw new INTERNAL();
    }

    public void setPeerCodeBaseURL(String peer, String url) {
        throw new INTERNAL();
    }

    public void setCodeBase(CodeBase codeBase) {
        throw new INTERNAL();
    }

    public void setTCSC(int tcsc) {
        throw new INTERNAL();
    }

    public void setTCSW(int tcsw) {
        throw new INTERNAL();
    }

    public void setCapabilities(Capabilities capabilities) {
        throw new INTERNAL();
    }

    public static boolean getBackCompatPadding() {
        return _backCompatPadding;
    }

    static void setBackCompatPadding(boolean backCompatPadding) {
        _backCompatPadding = backCompatPadding;
    }

    static void settc3xAlignment(boolean tc3xAlignment) {
        _tc3xAlignment = tc3xAlignment;
    }

    public static boolean gettc3xAlignment() {
        return _tc3xAlignment;
    }

    public Object clone() {
        return super.clone();
    }

    public static void setStreamConfigProperties(boolean enableNullString, boolean autoLocateStubs, boolean tcIndirection, boolean tc3xAlignment) {
        // Updates the shared flags that the getters below return; configurations already built are
        // not rebuilt.
        _enableNullString = enableNullString;
        _autoLocateStubs = autoLocateStubs;
        _tcIndirection = tcIndirection;
        _tc3xAlignment = tc3xAlignment;
    }

    public static boolean gettcIndirection() {
        return _tcIndirection;
    }

    public static boolean getautoLocateStubs() {
        return _autoLocateStubs;
    }

    public static boolean getenableNullString() {
        return _enableNullString;
    }

    public static boolean isRTSCEnabled() {
        return _rtscEnabled;
    }

    public static void isRTSCEnabled(boolean enabled) {
        // Overloaded with the getter above: this form sets the flag.
        _rtscEnabled = enabled;
    }

}
