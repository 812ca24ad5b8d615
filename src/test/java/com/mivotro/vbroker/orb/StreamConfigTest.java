/*
 * Checks the shared default and GIOP 1.2 stream configurations. It also checks that a
 * configuration built from capabilities and an ORB's properties reflects the null-string and
 * tc3xAlignment settings, and that its setters refuse changes with INTERNAL.
 */
package com.mivotro.vbroker.orb;

import static org.junit.Assert.*;

import org.junit.Test;
import org.omg.CORBA.INTERNAL;

public class StreamConfigTest
{
  @Test
  public void configsTakeDefaultsAndPropertiesAndRefuseChanges() {
    StreamConfig dflt = ImmutableStreamConfigImpl.defaultConfiguration();
    assertSame(dflt, ImmutableStreamConfigImpl.defaultConfiguration());
    assertEquals(0, dflt.getTCSC());
    assertEquals(65801, dflt.getTCSW());
    assertTrue(dflt.isTcIndirection());
    assertEquals(65537, ImmutableStreamConfigImpl.giop12Configuration().getTCSC());

    ORB orb = ORBTest.init("vbroker.orb.enableNullString", "true", "vbroker.orb.tc3xAlignment", "true");
    Capabilities capabilities = new Capabilities(2);
    StreamConfig config = new ImmutableStreamConfigImpl(capabilities, orb.getPropertyManager());
    assertTrue(config.isEnableNullString());
    assertFalse(config.isAutoLocateStubs());
    assertTrue(config.isTcIndirection());
    // The vbroker.orb.tc3xAlignment property shows up as isXAlignment.
    assertTrue(config.isXAlignment());
    assertSame(capabilities, config.getCapabilities());
    // A clone is still an ImmutableStreamConfigImpl.
    assertTrue(((ImmutableStreamConfigImpl) config).clone() instanceof ImmutableStreamConfigImpl);
    try {
      config.setTCSC(1);
      fail();
    } catch (INTERNAL expected) {
    }
  }
}
