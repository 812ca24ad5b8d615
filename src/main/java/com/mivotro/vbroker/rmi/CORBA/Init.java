/*
 * Adds Java codebase support to the ORB. It registers a factory that builds ComponentImpl objects
 * from received TAG_JAVA_CODEBASE components. It works out the local codebase once, then installs
 * a POA life cycle interceptor that appends a codebase component to the first IIOP profile of each
 * newly created POA's IOR. When no codebase is available, IORs are left unchanged.
 */
package com.mivotro.vbroker.rmi.CORBA;

import com.mivotro.vbroker.IIOP.ProfileBodyValue;
import com.mivotro.vbroker.IOP.ComponentValue;
import com.mivotro.vbroker.IOP.ComponentValueFactory;
import com.mivotro.vbroker.IOP.EntityRegistry;
import com.mivotro.vbroker.IOP.IORValue;
import com.mivotro.vbroker.IOP.IORValueHolder;
import com.mivotro.vbroker.IOP.TaggedComponent;
import com.mivotro.vbroker.PortableServerExt.POALifeCycleInterceptor;
import com.mivotro.vbroker.PortableServerExt.POALifeCycleInterceptorManager;
import com.mivotro.vbroker.interceptor.InterceptorManagerControl;
import com.mivotro.vbroker.interceptor.ServiceLoader;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.ORB;
import org.omg.CORBA.PolicyListHolder;
import org.omg.IOP.TAG_INTERNET_IOP;
import org.omg.IOP.TAG_JAVA_CODEBASE;
import org.omg.PortableServer.POA;

/** @exclude */
public class Init implements ServiceLoader
{

    public void init(ORB co) {
        // Fails with ClassCastException unless the ORB is com.mivotro.vbroker.orb.ORB.
        final com.mivotro.vbroker.orb.ORB orb = (com.mivotro.vbroker.orb.ORB)co;
        final EntityRegistry registry = orb.getEntityRegistry();
        // Every incoming tagged component with the Java codebase tag is turned into a
        // ComponentImpl bound to this ORB and registry.
        registry.registerComponentFactory(TAG_JAVA_CODEBASE.value, new ComponentValueFactory() {
                                                                            public ComponentValue create(TaggedComponent comp) {
                                                                                return new ComponentImpl(orb, registry, comp);
                                                                            }
                                                                        });

        String _codebase;
		// Any Throwable, errors included, leaves the codebase null, which turns the interceptor
		// into a no-op.
		try {
			_codebase = Util.getCodebase(null);
		} catch (Throwable t) {
			_codebase = null;
		}
		// Final copy so the anonymous interceptor can capture the value computed in the try block.
		final String codebase = _codebase;

        POALifeCycleInterceptorManager iceptMgr =
                (POALifeCycleInterceptorManager)orb.interceptorManager().get_manager("POALifeCycle");
        iceptMgr.add (new POALifeCycleInterceptor() {
                      public void create (POA poa, PolicyListHolder policies, IORValueHolder holder, InterceptorManagerControl control) {
                          if (codebase == null) return;
                          IORValue iorValue = holder.value;
                          // append the codebase component to the first IIOP profile
                          for(int i= 0; i < iorValue.profiles.length; i++) {
                              // Non-IIOP profiles are skipped; if an IOR has no IIOP profile,
                              // nothing is appended.
                              if (iorValue.profiles[i].tag() != TAG_INTERNET_IOP.value) continue;
                             
                              ProfileBodyValue profile = (ProfileBodyValue)iorValue.profiles[i];
                              // Builds a new array one longer, keeping the existing components in
                              // order, with the codebase last; e.g. 3 components become 4 with the
                              // codebase at index 3.
                              ComponentValue[] comps = new ComponentValue[profile.components.length + 1];
                              System.arraycopy(profile.components, 0, comps, 0, profile.components.length);
                              comps[comps.length - 1] = new ComponentImpl(orb,codebase);
                              profile.components = comps;
                              // Stops after the first IIOP profile, so later IIOP profiles get no
                              // codebase component.
                              break;
                          }
                      }

                      // Nothing was registered per POA, so there is nothing to undo.
                      public void destroy(POA poa) {}

          });



        if (orb.debug) orb.println("rmi/CORBA package has been initialized");
    }

    public void init_complete(ORB orb) {

    }

    public void shutdown(ORB orb) {
    }


}
