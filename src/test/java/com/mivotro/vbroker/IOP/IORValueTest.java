/*
 * Round-trips IORs through toIOR and decoding with the ORB, then checks copies, stripped copies
 * and template matching. Their IIOP profiles carry a HIOP component, a capabilities component, a
 * firewall component and an unregistered tag 99 component. A second test encodes a capabilities
 * component, decodes it through the entity registry, and checks its value, its matching by version
 * and the refusal of a wrong tag.
 */
package com.mivotro.vbroker.IOP;

import static org.junit.Assert.*;

import com.mivotro.vbroker.IIOP.ProfileBodyValue;
import com.mivotro.vbroker.orb.Capabilities;
import com.mivotro.vbroker.orb.ORB;
import com.mivotro.vbroker.orb.ORBTest;

import org.junit.Test;
import org.omg.CORBA.BAD_PARAM;
import org.omg.Firewall.MechanismValue;
import org.omg.Firewall.TcpMechanismValue;

public class IORValueTest
{
  private final ORB _orb = ORBTest.init();

  /**
   * Profiles differ only by port, so profile(1) and profile(2) expose any dependence on profile
   * order.
   */
  private ProfileBodyValue profile(int port) {
    ComponentValue firewall = new org.omg.Firewall.ComponentValue(new MechanismValue[] {
	new TcpMechanismValue(new ComponentValue[] { new com.mivotro.vbroker.HIOP.ComponentValue(8080, "") }) });
    return new ProfileBodyValue((short) 0x0102, "host", port, new byte[] { 1, 2, 3 }, new ComponentValue[] {
	new com.mivotro.vbroker.HIOP.ComponentValue(0, "tunnel"),
	new CapabilitiesComponentImpl(_orb, new Capabilities(1)),
	firewall,
	new TaggedComponent(99, new byte[] { 5 }) });
  }

  @Test
  public void iorValuesRoundTripCopyAndMatch() {
    IORValue ior = new IORValueImpl("IDL:A:1.0", new ProfileValue[] { profile(1), profile(2) });
    IORValue back = new IORValueImpl(_orb, ior.toIOR());
    assertEquals(ior, back);
    assertEquals(ior.hashCode(), back.hashCode());
    assertEquals(ior, ior.copy());
    assertTrue(back.prettyPrint().contains("Contains 2 profiles."));

    // copy2(false) keeps two of the four components, with the firewall component first;
    // copy2(true) gives an IOR equal to the original.
    ProfileBodyValue stripped = (ProfileBodyValue) ior.copy2(false).profiles[0];
    assertEquals(2, stripped.components.length);
    assertEquals(23, stripped.components[0].tag());
    assertEquals(ior, ior.copy2(true));

    assertTrue(back.matchesTemplate(ior));
    // Template matching follows profile order, so swapping the two profiles fails.
    assertFalse(back.matchesTemplate(new IORValueImpl("IDL:A:1.0", new ProfileValue[] { profile(2), profile(1) })));
    ProfileBodyValue template = new ProfileBodyValue((short) 0x0102, "host", 1, new byte[0],
	new ComponentValue[] { new CapabilitiesComponentImpl(_orb, new Capabilities(2)) });
    // A template whose capabilities carry version 2 does not match a profile built with version 1.
    assertFalse(back.profiles[0].matchesTemplate(template));
  }

  @Test
  public void capabilitiesDecodeLazilyAndMatchByVersion() {
    TaggedComponent encoded = new CapabilitiesComponentImpl(_orb, new Capabilities(3)).toTaggedComponent();
    CapabilitiesComponentImpl decoded = (CapabilitiesComponentImpl) _orb.getEntityRegistry().createComponent(encoded);
    // The decoded component hands back the very TaggedComponent it was built from rather than
    // encoding a new one.
    assertSame(encoded, decoded.toTaggedComponent());
    assertEquals(new Capabilities(3), decoded.value());
    assertTrue(decoded.matchesTemplate(new CapabilitiesComponentImpl(_orb, new Capabilities(3))));
    assertFalse(decoded.matchesTemplate(new CapabilitiesComponentImpl(_orb, new Capabilities(4))));
    try {
      // A tag other than the capabilities tag is refused with BAD_PARAM, even though the data
      // itself is valid.
      new CapabilitiesComponentImpl(_orb, _orb.getEntityRegistry(), new TaggedComponent(5, encoded.component_data));
      fail();
    } catch (BAD_PARAM expected) {
    }
  }
}
