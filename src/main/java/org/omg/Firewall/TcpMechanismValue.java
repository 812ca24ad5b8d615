/*
 * Carries the TCP firewall mechanism as an array of tagged components. They are decoded from and
 * encoded to an encapsulation with a leading byte-order flag. The base class gets tag 1 and null
 * data because toData is overridden.
 */
package org.omg.Firewall;

import com.mivotro.vbroker.CORBA.portable.InputStream;
import com.mivotro.vbroker.IOP.ComponentValue;
import com.mivotro.vbroker.IOP.EntityRegistry;
import com.mivotro.vbroker.orb.CDROutputStream;
import com.mivotro.vbroker.orb.ORB;

/**
 * The TCP firewall mechanism (tag 1): the tagged components that describe the firewall.
 */
public class TcpMechanismValue extends MechanismValue
{
    public ComponentValue[] components;

    public TcpMechanismValue(ComponentValue[] components) {
	super(1, null);
	this.components = components;
    }

    public TcpMechanismValue(ORB orb, EntityRegistry registry, byte[] data) {
	super(1, null);
	InputStream in = orb.create_cdr_input_stream(data);
	in.byteOrder(in.read_boolean());
	components = registry.readComponents(in);
	in.destroy();
    }

    /**
     * The equals inherited from MechanismValue calls toData, so two TCP mechanisms compare by
     * their freshly encoded bytes and both hash as tag 1.
     */
    public byte[] toData() {
	CDROutputStream out = new CDROutputStream(null);
	out.write_boolean(false);
	EntityRegistry.writeComponents(out, components);
	byte[] data = out.toByteArray();
	out.destroy();
	return data;
    }
}
