package com.mivotro.vbroker.ProtocolEngine;

import java.util.Vector;

/**
 * The bids for one bind, lowest bid first; equal bids keep the order they came in.
 */
public class ClientEngineBidPortfolio
{
  private Vector _bids = new Vector();

  public void addBid(ClientEngineBid bid) {
    int i = 0;
    while (i < _bids.size() && ((ClientEngineBid) _bids.elementAt(i)).bid() <= bid.bid())
      i++;
    _bids.insertElementAt(bid, i);
  }

  public ClientEngineBid[] bids() {
    return (ClientEngineBid[]) _bids.toArray(new ClientEngineBid[_bids.size()]);
  }
}
