package com.mivotro.vbroker.ProtocolEngine;

import com.mivotro.vbroker.IOP.IORValue;

/**
 * A client transport: bids for the profiles of an IOR that it can reach.
 */
public interface ClientEngine
{
  void getBid(org.omg.CORBA.Object target, IORValue ior, NameValuePair[] policies,
	      ClientEngineBidPortfolio bidPortfolio);

  String transport();

  void shutdown();
}
