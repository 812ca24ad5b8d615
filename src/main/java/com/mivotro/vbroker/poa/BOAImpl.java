package com.mivotro.vbroker.poa;

import com.mivotro.vbroker.orb.ORB;

import java.util.Properties;

/**
 * The base of the BOAs. Each names its server engine and moves its old properties to the names
 * that engine reads.
 */
public class BOAImpl
{
    protected String _seName;
    protected ORB _orb;
    protected Properties _props;

    public void init(ORB orb, Properties props) {
        _orb = orb;
        _props = props;
        migrateProperties();
    }

    protected void migrateProperties() {
    }

    /**
     * When oldName is set, in the given properties or else in the ORB's, newName takes its value.
     */
    protected void migrateProperty(String oldName, String newName) {
        String value = _props.getProperty(oldName);
        if (value == null)
            value = _orb.getPropertyManager().getString(oldName);
        if (value != null)
            _orb.getPropertyManager().setProperty(newName, value);
    }
}
